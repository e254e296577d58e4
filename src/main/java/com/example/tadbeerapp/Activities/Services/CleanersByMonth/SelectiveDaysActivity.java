/*
 * Collects a monthly cleaning booking for chosen individual days: the user picks several future
 * days on a calendar, a cleaner count and a day count, then moves on to the companies list.
 * onCreate places this screen's layout inside the drawer inherited from MoreActivity and wires the
 * calendar, spinners and buttons. The calendar listeners keep the shared selected_dates list of
 * "yyyy-MM-dd" strings up to date. The next button reads that list and the two spinners, and
 * forwards them with the service identifiers received in the launching Intent. The bottom
 * navigation listener handles home, drawer and profile/login moves.
 */
package com.example.tadbeerapp.Activities.Services.CleanersByMonth;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.SpinnerAdapter;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectiveDaysActivity extends MoreActivity {

    MaterialCalendarView mcv;
    String start_date_value,end_date_value;
    int cleaners_value;
    DrawerLayout drawer;
    EditText requirments;
    Spinner cleaners_spinner,days_spinner;
    BottomNavigationView navView;
    ArrayList<String> cleaners_numbers ,days_number;
    String yearString,monthString,dayString,selected_range,selected_date;
    final Calendar calendar = Calendar.getInstance();
    boolean isLoggedIn ;
    String lang;
    String model_name, service ,service_name;
    int company_type, service_id, sub_service_id ,sub_sub_service_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on super.onCreate having set a layout that contains drawer_layout. This screen's
        // layout is added at index 0 because a DrawerLayout treats its first child as the main
        // content and later children as sliding panels.
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_selective_days, null, false);
        drawer.addView(contentView, 0);
        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        mcv = findViewById(R.id.calendarView);
        // Multiple mode lets the user tap separate, non-contiguous days. Each tap or untap reaches
        // onDateSelected below.
        mcv.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        isLoggedIn = SharedPreferencesManager.getInstance(SelectiveDaysActivity.this).getIsLoggedIn();
        Menu menuNav = navView.getMenu();
        // Makes the items in menu group 0 non-checkable, so that no tab appears selected when this
        // screen opens.
        menuNav.setGroupCheckable(0, false, true);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.selective_days);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        String lang = SharedPreferencesManager.getInstance(SelectiveDaysActivity.this).getLang();
        // Arabic is laid out right to left, so the back action uses the arrow that points the
        // other way.
        if (lang.equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Missing int extras fall back to 0 and missing strings to null. These values are not used
        // here; they are passed unchanged to AllCompaniesActivity.
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id",0);
        sub_service_id = getIntent().getIntExtra("sub_service_id",0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id",0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type",0);

        Log.d("TanksActivity","mmmm  "+service_name +"  "+sub_service_id+"  "+service_id+"  "+model_name+"  "+service+"  "+company_type);
        Log.d("\u064dSelectiveDaysActivity","mmmm");
        requirments = findViewById(R.id.requirments);
        cleaners_spinner = findViewById(R.id.cleaners_spinner);
        cleaners_numbers = new ArrayList<String>();
        // Index 0 is a "choose" placeholder. The next button treats position 0 as nothing
        // selected, so every later position holds a numeric string that parseInt can read.
        cleaners_numbers.add(getString(R.string.choose));
        cleaners_numbers.add("1");
        cleaners_numbers.add("2");
        cleaners_numbers.add("3");
        cleaners_numbers.add("4");
        cleaners_numbers.add("5");
        cleaners_numbers.add("6");
        cleaners_numbers.add("7");
        cleaners_numbers.add("8");
        cleaners_numbers.add("9");
        cleaners_numbers.add("10");

        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, cleaners_numbers);
        cleaners_spinner.setAdapter(spinnerAdapter);

        days_spinner = findViewById(R.id.days_spinner);
        // The day choices run from 2 to 20, so a booking needs at least two selected days.
        days_number = new ArrayList<String>();
        days_number.add(getString(R.string.choose));
        days_number.add("2");
        days_number.add("3");
        days_number.add("4");
        days_number.add("5");
        days_number.add("6");
        days_number.add("7");
        days_number.add("8");
        days_number.add("9");
        days_number.add("10");
        days_number.add("11");
        days_number.add("12");
        days_number.add("13");
        days_number.add("14");
        days_number.add("15");
        days_number.add("16");
        days_number.add("17");
        days_number.add("18");
        days_number.add("19");
        days_number.add("20");
        SpinnerAdapter daysAdapter = new SpinnerAdapter(this, days_number);
        days_spinner.setAdapter(daysAdapter);


        // date
        final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Copies the picked year, month and day into the shared calendar field. The month
                // arrives zero-based, as DatePicker reports it, and is stored that way because
                // Calendar.MONTH is also zero-based.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);

            }


        };

        // Setting today as the minimum date keeps earlier days from being selected, so only
        // current or future days can enter selected_dates.
        mcv.state().edit()
                .setMinimumDate(CalendarDay.today())
                .commit();

        mcv.setOnRangeSelectedListener(new OnRangeSelectedListener() {
            @Override
            public void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates) {
                // A reported range replaces whatever single-day picks were collected before. The
                // list is rebuilt from the given days in order.
                selected_dates.clear();
                selected_dates.clear();
                for (int i = 0; i < dates.size(); i++) {
                    // The month is incremented because this CalendarDay month is zero-based. Day
                    // and month are padded to two digits; for example, month index 2 and day 5
                    // give "Y-03-05" for year Y.
                    int month = dates.get(i).getMonth() + 1;
                    int year = dates.get(i).getYear();
                    int day = dates.get(i).getDay();
                    if (day < 10) {
                        dayString = "0" + day;
                    } else {
                        dayString = day + "";
                    }
                    if (month < 10) {
                        monthString = "0" + month;
                    } else {
                        monthString = month + "";
                    }
                    yearString = year + "";
                    selected_date = year + "-" + monthString + "-" + dayString;
                    selected_dates.add(selected_date);
                    Log.d("datesss", selected_date);
                }
                // Joins the first and last formatted days with "_", for example "Y-03-05_Y-03-09".
                selected_range = selected_dates.get(0) + "_" + selected_dates.get(selected_dates.size() - 1);
                Log.d("datessssssss", selected_dates.toString());

            }
        });

        mcv.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Uses the same zero-padded "yyyy-MM-dd" formatting as the range listener, so that
                // strings added here match those removed later.
                int month = date.getMonth() + 1;
                int year = date.getYear();
                int day = date.getDay();
                if (day < 10) {
                    dayString = "0" + day;
                } else {
                    dayString = day + "";
                }
                if (month < 10) {
                    monthString = "0" + month;
                } else {
                    monthString = month + "";
                }
                yearString = year + "";
                selected_date = year + "-" + monthString + "-" + dayString;
                Log.d("day", selected_date);

                // On a tap that selects a day, its string is appended. On an untap, the first
                // equal string is removed by String equality; if the string is absent, the list
                // stays unchanged.
                if (selected) {
                    selected_dates.add(selected_date);
                } else {
                    selected_dates.remove(selected_date);
                }

                Log.d("dayyyyy", selected_dates.toString());

            }
        });


        Button next_btn = findViewById(R.id.nexthourbtn);
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // if there is no value
                if (cleaners_spinner.getSelectedItem() == null || days_spinner.getSelectedItem() == null || selected_dates.size() == 0 ||
                        cleaners_spinner.getSelectedItemPosition() == 0 || days_spinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(SelectiveDaysActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                } else {
                    // The chosen day count must equal the number of calendar days picked. For
                    // example, "3" on the spinner with three days tapped passes, while "3" with
                    // two days shows the please_choose_days message.
                    if (Integer.parseInt(days_spinner.getSelectedItem().toString()) != selected_dates.size()){
                        Toast.makeText(SelectiveDaysActivity.this, getResources().getString(R.string.please_choose_days), Toast.LENGTH_SHORT).show();

                    }else {
                        cleaners_value = Integer.parseInt(cleaners_spinner.getSelectedItem().toString());
                        Intent intent = new Intent(SelectiveDaysActivity.this, AllCompaniesActivity.class);
                        // The "hours" extra carries the day count as a string. "cleaners" carries
                        // the list's toString form, such as "[Y-03-05, Y-03-07]". "material"
                        // carries the cleaner count as an int.
                        intent.putExtra("hours", days_spinner.getSelectedItem().toString());
                        intent.putExtra("cleaners", selected_dates.toString());
                        intent.putExtra("material", Integer.parseInt(cleaners_spinner.getSelectedItem().toString()));
                        intent.putExtra("requirements", requirments.getText().toString().trim());
                        intent.putExtra("service_title", service_name);
                        intent.putExtra("service_id", service_id);
                        intent.putExtra("sub_service_id", sub_service_id);
                        intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                        intent.putExtra("model_name", model_name);
                        intent.putExtra("service", service);
                        intent.putExtra("company_type", company_type);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * Handles taps on the bottom bar. Home opens HomeActivity. More opens the inherited drawer.
     * Profile opens ProfileActivity when logged in and LoginActivity otherwise.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            // Starts true, so a tap re-highlights the tapped item. Cases that only open the drawer
            // or redirect to login set it to false, which leaves the highlighting unchanged.
            boolean isCheckableItem = true;

            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent homeIntent = new Intent(SelectiveDaysActivity.this, HomeActivity.class);
                    startActivity(homeIntent);
                    break;

                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    isCheckableItem = false;
                    break;

                case R.id.navigation_profile:
                    // isLoggedIn is read once in onCreate, so a login made elsewhere while this
                    // screen stays open is not seen here.
                    if (isLoggedIn) {
                        Intent profileIntent = new Intent(SelectiveDaysActivity.this, ProfileActivity.class);
                        startActivity(profileIntent);
                    } else {
                        Intent profileIntent = new Intent(SelectiveDaysActivity.this, LoginActivity.class);
                        startActivity(profileIntent);
                        isCheckableItem = false;
                    }
                    break;
            }

            if (isCheckableItem) {
                Menu menu = navView.getMenu();
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    MenuItem menuItem = menu.getItem(i);
                    // Checks only the tapped item and unchecks all others, by comparing item ids.
                    menuItem.setChecked(menuItem.getItemId() == item.getItemId());
                }
            }

            // Returning false tells BottomNavigationView not to mark the item selected itself, so
            // the loop above is the only place that sets the checked state.
            return false;
        }
    };


    /**
     * This initializer runs during construction, before onCreate. The list is therefore non-null
     * when the calendar listeners and the next button first use it, and all three share this one
     * list.
     */
    ArrayList<String> selected_dates = new ArrayList<>();

}
