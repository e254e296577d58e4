/*
 * Collects a full-month cleaners booking (start date, end date, number of cleaners and free-text
 * requirements) and passes it to AllCompaniesActivity together with the service identifiers this
 * screen received. Two date picker dialogs write into the two Calendar fields, and
 * updateStartLabel and updateEndLabel copy those calendars into the date fields as yyyy-MM-dd
 * text. The next button reads that text and the spinner back rather than the calendars, so the
 * calendars matter only through the labels they produce. checkDates is a standalone static helper
 * that compares two such date strings.
 */
package com.example.tadbeerapp.Activities.Services.CleanersByMonth;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.SpinnerAdapter;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.CleanersByHourOrder;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class FullMonthActivity extends MoreActivity {
    /**
     * Both calendars start at the moment the activity is created and then hold the last date
     * picked; the dialogs open on their current values.
     */
    Calendar fromDateCalender = Calendar.getInstance();
    Calendar toDateClaender = Calendar.getInstance();
    Spinner cleaners_spinner;
    EditText requirments, start, end;
    /**
     * Index 0 holds the prompt string and indexes 1 to 10 hold "1" to "10", so every real entry's
     * position equals its number.
     */
    ArrayList<String> cleaners_number;

    String model_name, service;
    int company_type;
    String start_date_value, end_date_value;
    /**
     * Set only when the next button passes validation.
     */
    int cleaners_value;
    int service_id, sub_service_id, sub_sub_service_id;
    String service_name;
    String requirmentsValue_fullmonth;
    DrawerLayout drawer;
    boolean isLoggedIn;
    BottomNavigationView navView;
    /**
     * Same bottom bar handling as the other booking screens: home, drawer, or profile and login
     * depending on isLoggedIn, with the tab highlight managed by hand because the listener returns
     * false.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean isCheckable = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent intent = new Intent(FullMonthActivity.this, HomeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.navigation_more:
                    DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
                    drawerLayout.openDrawer(GravityCompat.START);
                    isCheckable =false;
                    break;
                case R.id.navigation_profile:
                    if (isLoggedIn) {
                        Intent profileIntent = new Intent(FullMonthActivity.this, ProfileActivity.class);
                        startActivity(profileIntent);
                    } else {
                        Intent loginIntent = new Intent(FullMonthActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                        isCheckable =false;
                    }
                    break;
            }
            if (isCheckable) {
                for (int x = 0; x < navView.getMenu().size(); x++) {
                    navView.getMenu().getItem(x).setChecked(navView.getMenu().getItem(x).getItemId() == item.getItemId());
                }
            }
            return false;
        }
    };
    /**
     * Both formatters are created again on every label update, always with the yyyy-MM-dd pattern
     * and Locale.UK.
     */
    SimpleDateFormat sdf_start;
    SimpleDateFormat sdf_end;
    CleanersByHourOrder cleanersByHourOrder = new CleanersByHourOrder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_full_month, null, false);
        drawer.addView(contentView, 0);

        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        navView.getMenu().setGroupCheckable(0, false, true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.full_month);

        toolbar.setNavigationIcon(R.drawable.backarrow);
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar"))
            toolbar.setNavigationIcon(R.drawable.next_arrow);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        Log.d("FullMonthActivity", "mmmm");

        // Missing int extras default to 0 and missing string extras come back null. All of these
        // values are forwarded unchanged when the next button is pressed.
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id", 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type",0);
        // The log line prints every received extra on one line, so missing extras show up as null
        // or 0.
        Log.d("TanksActivity", "mmmm  " + service_name + "  " + sub_service_id + "  " + service_id + "  " + model_name + "  " + service+"  " +company_type);

        cleaners_spinner = findViewById(R.id.cleaners_spinner);
        cleaners_number = new ArrayList<String>();
        cleaners_number.add(getString(R.string.choose));
        cleaners_number.add("1");
        cleaners_number.add("2");
        cleaners_number.add("3");
        cleaners_number.add("4");
        cleaners_number.add("5");
        cleaners_number.add("6");
        cleaners_number.add("7");
        cleaners_number.add("8");
        cleaners_number.add("9");
        cleaners_number.add("10");

        // The adapter gets the whole list, prompt included, so the prompt appears as the spinner's
        // first and initially selected entry.
        SpinnerAdapter adapter = new SpinnerAdapter(FullMonthActivity.this, cleaners_number);
        cleaners_spinner.setAdapter(adapter);
        start = findViewById(R.id.start_date);
        end = findViewById(R.id.end_date);

        // Taken once here, so both dialogs block days earlier than the moment the screen was
        // created, not the moment a dialog is opened.
        final Calendar calendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener start_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                view.setMinDate(calendar.getTimeInMillis());
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged; month
                // 0 later formats as "01".
                fromDateCalender.set(Calendar.YEAR, year);
                fromDateCalender.set(Calendar.MONTH, monthOfYear);
                fromDateCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // updateStartLabel declares ParseException, so the call must be wrapped here even
                // though formatting a date does not parse anything.
                try {
                    updateStartLabel();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        };

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the start calendar, so after a first pick it reopens on that
                // chosen day.
                DatePickerDialog dialog = new DatePickerDialog(FullMonthActivity.this, start_date,
                        fromDateCalender.get(Calendar.YEAR), fromDateCalender.get(Calendar.MONTH),
                        fromDateCalender.get(Calendar.DAY_OF_MONTH));
                // The picker's minimum is the creation time captured above.
                dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                dialog.show();
            }
        });
        final DatePickerDialog.OnDateSetListener end_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The same zero-based month handling as the start listener applies here before the
                // end label is refreshed.
                toDateClaender.set(Calendar.YEAR, year);
                toDateClaender.set(Calendar.MONTH, monthOfYear);
                toDateClaender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateEndLabel();
            }

        };

        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(FullMonthActivity.this, end_date,
                        toDateClaender.get(Calendar.YEAR), fromDateCalender.get(Calendar.MONTH),
                        fromDateCalender.get(Calendar.DAY_OF_MONTH));
                // Like the start picker, this minimum is the screen's creation time.
                dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                dialog.show();
            }
        });
        Button button = findViewById(R.id.nexthourbtn);
        requirments = findViewById(R.id.requirments);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the start field and the spinner are checked. Position 0 is the prompt, so
                // the parseInt below always receives one of "1" to "10"; choosing "4" at position
                // 4 gives cleaners_value 4. The end field and the requirements are not checked and
                // may be empty.
                if (!TextUtils.isEmpty(start.getText()) && cleaners_spinner.getSelectedItem() != null && cleaners_spinner.getSelectedItemPosition() != 0) {
                    start_date_value = start.getText().toString();
                    end_date_value = end.getText().toString();
                    cleaners_value = Integer.parseInt(cleaners_spinner.getSelectedItem().toString());

                    Intent intent = new Intent(FullMonthActivity.this, AllCompaniesActivity.class);
                    // The key names stand as they are: "hours" carries the start date text,
                    // "cleaners" the end date text, and "material" the cleaner count as an int.
                    intent.putExtra("hours", start_date_value);
                    intent.putExtra("cleaners", end_date_value);
                    intent.putExtra("material", Integer.parseInt(cleaners_spinner.getSelectedItem().toString()));
                    // Requirements are trimmed of surrounding whitespace and are sent even when
                    // empty.
                    intent.putExtra("requirements", requirments.getText().toString().trim());

                    intent.putExtra("service_title", service_name);
                    intent.putExtra("service_id", service_id);
                    intent.putExtra("sub_service_id", sub_service_id);
                    intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                    intent.putExtra("model_name", model_name);
                    intent.putExtra("service", service);
                    intent.putExtra("company_type",company_type);
                    // This screen is not finished, so it stays beneath AllCompaniesActivity.
                    startActivity(intent);
                } else {

                    // On failed validation the user stays on this screen with the entered values
                    // kept.
                    Toast.makeText(FullMonthActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();


                }
            }

        });

    }

    private void updateStartLabel() throws ParseException {
        // A fixed Locale.UK keeps the output independent of the device language; the pattern drops
        // the calendar's time of day, leaving only year, month and day.
        sdf_start = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        start.setText(sdf_start.format(fromDateCalender.getTime()));
    }

    private void updateEndLabel() {
        // Same formatting as the start label, applied to the end calendar.
        sdf_end = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        end.setText(sdf_end.format(toDateClaender.getTime()));
    }


    /**
     * Returns true when the start date falls on or before the end date. It also returns false when
     * either string does not begin with a parsable yyyy-MM-dd date, because the exception is
     * caught and inOrder keeps its initial false.
     */
    public static boolean checkDates(String startDate, String endDate) {
        // This formatter uses the default locale. The pattern has no time part, so each string
        // parses to midnight of its day and only whole days are compared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        boolean inOrder = false;
        try {
            // Each string is parsed again in each branch. Two equal days give the same midnight,
            // so before is false and equals is true, which reaches the second branch.
            if (sdf.parse(startDate).before(sdf.parse(endDate))) {
                inOrder = true;//If start date is before end date
            } else if (sdf.parse(startDate).equals(sdf.parse(endDate))) {
                inOrder = true;//If two dates are equal
            } else {
                inOrder = false; //If start date is after the end date
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return inOrder;
    }
}
