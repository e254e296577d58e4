/*
 * Lets the user pick a booking day on a week-strip calendar and a time on a clock, then passes
 * that choice on with every order detail this screen was started with. onCreate runs first: it
 * places this screen's layout inside the drawer, wires the toolbar and bottom navigation, copies
 * each incoming intent extra into a field, and limits the calendar to today onward. The Next
 * button handler runs later and reads those same fields. It formats the selection as "yyyy-MM-dd
 * HH:mm" and starts either the saved-address screen or the login screen, depending on the login
 * flag stored at that moment.
 */
package com.example.tadbeerapp.Activities.DateAndTime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.Address.SavedAddressActivity;
import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.CleanersByHourOrder;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Booking step that sits between the earlier order screens and the address screen. Most fields
 * hold intent values copied in onCreate, only so the Next handler can send them forward under the
 * same keys.
 */
public class DateAndTimeActivity extends MoreActivity {
    MaterialCalendarView mcv;
    TimePicker timePicker;
    /**
     * Final "yyyy-MM-dd HH:mm" string built in the Next handler and sent to the next screen as
     * "time_date".
     */
    String date_time;
    /**
     * Raw calendar and clock values. The *String fields below hold the same values padded to two
     * digits.
     */
    int day;
    int month;
    int time_hour;
    int time_minint;
    /**
     * Stay null until the first valid Next click fills them.
     */
    String dayString = null;
    String monthString = null;
    String hourString = null;
    String minitString = null;

    /**
     * Kept unpadded, so it has as many digits as the calendar's year value.
     */
    String year;
    CleanersByHourOrder cleanersByHourOrder = new CleanersByHourOrder();
    DrawerLayout drawer;
    BottomNavigationView navView;
    /**
     * Captured once in onCreate and used only by the profile tab. The Next button reads the stored
     * flag again instead of using this field.
     */
    boolean isLoggedIn;
    String company_image;
    /**
     * Order details from the earlier screens. Int fields default to 0 and String fields to null
     * when the caller did not supply the extra.
     */
    int company_id;
    int serviceID;
    int sub_service_id;
    int sub_sub_service_id;
    String service_name;
    String model_name;
    String requerment_value;
    String cleaner_hour_value;
    String cleaner_number_value;
    int material_value;
    String service;

    String requirmentsValue_tanks;
    int tanksNumber_value;
    int filter_value;
    //Sofa
    int people_value;
    int sofa_value;
    String requirmentsValue_sofa;
    //Window
    String requirments_window_value;
    int quote_window_vlaue;
    //Full Month
    int cleaners_value;
    String requirmentsValue_fullmonth;
    String start_date_value;
    String end_date_value;
    int window_id;
    //ACs
    int number_value;
    int type_value;
    String requirmentsValue_acs;
    //Carpet
    int lenght_value;
    int width_value;
    String carpet_requirment_value;
    private int company_type;
    int service_id;
    //Floor
    private int quote_floor_vlaue;
    private int id_floor;
    private String requirments_floor_value;
    //Curtains
    private int quote_curtains_vlaue;
    private String requirments_curtains_value;
    /**
     * Passed through unchanged under the "realPathing" key.
     */
    String realPathing;
    /**
     * Bottom navigation handler. Home opens HomeActivity. More opens the drawer. Profile opens
     * ProfileActivity if the user was logged in when this screen was created, and the login screen
     * otherwise.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new
            BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean
                onNavigationItemSelected(@NonNull MenuItem item) {
                    // Set to false for More and for the login redirect, so that the highlighted
                    // tab does not move in those cases.
                    boolean isCheckable= true;
                    Intent intent ;
                    switch (item.getItemId()){
                        case R.id.navigation_home:
                            intent = new Intent(DateAndTimeActivity.this,HomeActivity.class);
                            startActivity(intent);
                            break;
                        case R.id.navigation_more:
                            // Looked up again by id on every tap rather than reusing the drawer
                            // field. Both refer to the same drawer_layout id.
                            DrawerLayout drawer_layout = findViewById(R.id.drawer_layout);
                            drawer_layout.openDrawer(Gravity.START);
                            isCheckable = false;
                            break;
                        case R.id.navigation_profile:
                            if (isLoggedIn){
                                intent = new Intent(DateAndTimeActivity.this, ProfileActivity.class);
                                startActivity(intent);
                            }else {
                                intent = new Intent(DateAndTimeActivity.this, LoginActivity.class);
                                startActivity(intent);
                                isCheckable = false;}
                            break;

                    }
                    // Sets the checked state by hand so that exactly the tapped item is marked and
                    // every other item is cleared.
                    if(isCheckable){
                        for ( int i = 0 ; i < navView.getMenu().size() ; i++){
                            navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());

                        }
                    }
                    // Returning false tells BottomNavigationView not to apply its own selection,
                    // so the loop above is the only thing that sets the checked state.
                    return false;
                }

            };

    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the lookups below: drawer_layout, bottom_nav_view and toolbar are
        // expected to exist once the parent's onCreate has finished.
        super.onCreate(savedInstanceState);


        drawer = findViewById(R.id.drawer_layout);
        // The layout is inflated with no parent and added by hand, because this screen shares the
        // drawer shell instead of setting its own content view.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
//Inflate the date and time layout and add it to the drawer
        View contentView = inflater.inflate(R.layout.activity_date_and_time, null, false);
        // Index 0 makes this view the drawer's first child. DrawerLayout treats its first child as
        // the main content, with the sliding panel drawn above it.
        drawer.addView(contentView,0);
        navView = findViewById(R.id.bottom_nav_view);

        //checkif the user is loggedIn or not
        isLoggedIn =SharedPreferencesManager.getInstance(this).getIsLoggedIn();

        //Click on bottom navigation
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        // Makes menu group 0 non-checkable, so no tab is shown as selected when this screen opens.
        navView.getMenu().setGroupCheckable(0, false, true);



        Toolbar toolbar = findViewById(R.id.toolbar);
        // Debug output only. It has no effect on the flow.
        Log.d("DateandTime",SharedPreferencesManager.getInstance(this).getCharge()+"    mmmm");

        toolbar.setTitle(R.string.title_date_time);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // In Arabic the layout runs right to left, so the back action uses the arrow that points
        // the other way.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }

        // The toolbar arrow behaves the same as the system back button and returns to the previous
        // screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Each extra is read with a default, so a missing int becomes 0 and a missing String
        // becomes null. Every key read here is sent forward later under the same name.
        company_image =getIntent().getStringExtra("company_image");
        company_id = getIntent().getIntExtra("company_id",0);
        serviceID = getIntent().getIntExtra("serviceID",0);
        sub_service_id = getIntent().getIntExtra("sub_service_id",0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id",0);
        service_name = getIntent().getStringExtra("service_name");
        model_name = getIntent().getStringExtra("model_name");
        cleaner_hour_value = getIntent().getStringExtra("hour");
        cleaner_number_value = getIntent().getStringExtra("number");
        requerment_value = getIntent().getStringExtra("requirements");
        material_value = getIntent().getIntExtra("material",0);
        service = getIntent().getStringExtra("service");
        requirmentsValue_tanks = getIntent().getStringExtra("requirements_tanks");
        filter_value = getIntent().getIntExtra("filter",0);
        tanksNumber_value = getIntent().getIntExtra("tank_number",0);
        // Overwrites the value read from "service_name" above, so service_name ends up holding the
        // "service_title" extra. Both keys are later sent with this one value.
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id",0);
        // Reads the same key as the earlier model_name line. The line after it does the same for
        // "service", so the result is unchanged.
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        people_value = getIntent().getIntExtra("people",0);
        sofa_value = getIntent().getIntExtra("sofa",0);
        requirmentsValue_sofa = getIntent().getStringExtra("requirements_sofa");
        requirments_window_value = getIntent().getStringExtra("requirements_window");
        quote_window_vlaue = getIntent().getIntExtra("quote_window",0);
        start_date_value = getIntent().getStringExtra("start_date");
        end_date_value = getIntent().getStringExtra("end_date");
        cleaners_value = getIntent().getIntExtra("cleaner_full_month",0);
        requirmentsValue_fullmonth= getIntent().getStringExtra("requirment_full_month");
        window_id = getIntent().getIntExtra("window_id",0);
        number_value = getIntent().getIntExtra("number_acs",0);
        type_value = getIntent().getIntExtra("type_acs",0);
        requirmentsValue_acs= getIntent().getStringExtra("requirment_acs");
        lenght_value =getIntent().getIntExtra("length",0);
        width_value =getIntent().getIntExtra("width",0);
        carpet_requirment_value =getIntent().getStringExtra("requirements_carpet");
        // Logged just below for debugging. It is forwarded as "company_type".
        company_type=getIntent().getIntExtra("company_type",0);
        Log.d("response",company_type+"  ");
        requirments_curtains_value =getIntent().getStringExtra("requirements_curtain");
        quote_curtains_vlaue =getIntent().getIntExtra("quote_curtain",0);
        id_floor =getIntent().getIntExtra("floor_id",0);
        quote_floor_vlaue =getIntent().getIntExtra("quote_floor",0);
        requirments_floor_value =getIntent().getStringExtra("requirements_floor");
        realPathing=getIntent().getStringExtra("realPathing");

        // The clock is read only when Next is clicked. Nothing is stored before then.
        timePicker = findViewById(R.id.clock);

        // The calendar's selection is also read only in the Next handler.
        mcv = findViewById(R.id.calendarView);


        // add date control
        //set min Date as today's date
        mcv.state().edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .setMinimumDate(CalendarDay.today())
                .commit();

        // next button click
        Button nextbtn = findViewById(R.id.nextdatetimebtn);
        // Nothing is sent until a date is chosen. The time picker always has a value, so it needs
        // no check.
        nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no date selected, the user sees a toast and stays on this screen.
                if(mcv.getSelectedDate() == null) {
                    Toast.makeText(DateAndTimeActivity.this, "Please choose a date", Toast.LENGTH_SHORT).show();
                }
                else {
                    year = String.valueOf(mcv.getSelectedDate().getYear());
                    day  = mcv.getSelectedDate().getDay();
                    // Adds one so that a zero-based month value becomes the usual 1–12 number, for
                    // example 0 becomes 1. Changing the calendar library may change this base.
                    month = mcv.getSelectedDate().getMonth() + 1;
                    // getHour gives a value from 0 to 23 even when the clock shows AM/PM, so the
                    // string always uses 24-hour time.
                    time_hour = timePicker.getHour();
                    time_minint = timePicker.getMinute();
                    // Each part below 10 gets a leading zero, so the fixed-width pattern holds.
                    // For example, day 5 becomes "05" and day 12 stays "12"; hour 9 and minute 7
                    // become "09" and "07".
                    if(day < 10){
                        dayString  = "0" + day;
                    }else{
                        dayString  = "" + day;
                    }

                    if(month < 10){
                        monthString = "0" + month;
                    }else{
                        monthString = ""+month;
                    }

                    if(time_hour < 10){
                        hourString = "0" + time_hour;
                    }else{
                        hourString = "" + time_hour;
                    }

                    if(time_minint < 10){
                        minitString = "0" + time_minint;
                    }else{
                        minitString = "" + time_minint;
                    }

                    // The result looks like "YYYY-03-05 09:07". The next screens receive only this
                    // string, not the separate parts.
                    date_time = year + "-" + monthString + "-" + dayString + " " + hourString + ":" + minitString;

                    // Reads the stored login flag at click time, so a login that happened while
                    // this screen was open is taken into account here, unlike on the profile tab.
                    if(SharedPreferencesManager.getInstance(DateAndTimeActivity.this).getIsLoggedIn()){
                        // Logged-in path: sends the chosen time and every copied order field on to
                        // the saved-address screen.
                        Intent intent = new Intent(DateAndTimeActivity.this, SavedAddressActivity.class);
                        intent.putExtra("time_date",date_time);
                        intent.putExtra("company_image",company_image);
                        intent.putExtra("company_id",company_id);
                        intent.putExtra("serviceID",serviceID);
                        intent.putExtra("sub_service_id",sub_service_id);
                        intent.putExtra("sub_sub_service_id",sub_sub_service_id);
                        // The next line, "service_title", is sent with this same service_name
                        // value.
                        intent.putExtra("service_name",service_name);
                        intent.putExtra("model_name",model_name);
                        intent.putExtra("hour",cleaner_hour_value);
                        intent.putExtra("number",cleaner_number_value);
                        intent.putExtra("requirements",requerment_value);
                        intent.putExtra("material",material_value);
                        intent.putExtra("service",service);
                        intent.putExtra("tank_number",tanksNumber_value);
                        intent.putExtra("filter",filter_value);
                        intent.putExtra("requirements_tanks",requirmentsValue_tanks);
                        intent.putExtra("service_title",service_name);
                        intent.putExtra("service_id",service_id);
                        intent.putExtra("model_name",model_name);
                        intent.putExtra("service",service);
                        intent.putExtra("people",people_value);
                        intent.putExtra("sofa",sofa_value);
                        intent.putExtra("requirements_sofa",requirmentsValue_sofa);
                        intent.putExtra("quote_window",quote_window_vlaue);
                        intent.putExtra("requirements_window",requirments_window_value);
                        intent.putExtra("cleaner_full_month",cleaners_value);
                        intent.putExtra("start_date",start_date_value);
                        intent.putExtra("end_date",end_date_value);
                        intent.putExtra("requirment_full_month",requirmentsValue_fullmonth);
                        intent.putExtra("window_id",window_id);
                        intent.putExtra("number_acs",number_value);
                        intent.putExtra("type_acs",type_value);
                        intent.putExtra("requirment_acs",requirmentsValue_acs);
                        intent.putExtra("length",lenght_value);
                        intent.putExtra("width",width_value);
                        intent.putExtra("requirements_carpet",carpet_requirment_value);
                        // These keys were already put above. A second put with the same key
                        // replaces the first, and the values here are identical, so the extras do
                        // not change.
                        intent.putExtra("window_id",window_id);
                        intent.putExtra("requirements_window",requirments_window_value);
                        intent.putExtra("length",lenght_value);
                        intent.putExtra("width",width_value);
                        intent.putExtra("requirements_carpet",carpet_requirment_value);
                        intent.putExtra("quote_curtain", quote_curtains_vlaue);
                        intent.putExtra("requirements_curtain", requirments_curtains_value);
                        intent.putExtra("quote_floor", quote_floor_vlaue);
                        intent.putExtra("requirements_floor",requirments_floor_value);
                        intent.putExtra("floor_id",id_floor);
                        intent.putExtra("company_type",company_type);
                        intent.putExtra("realPathing",realPathing);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(DateAndTimeActivity.this, LoginActivity.class);
                        intent.putExtra("flag" ,1);
                        intent.putExtra("time_date",date_time);
                        // From here on the list matches the logged-in branch key for key,
                        // including the repeated puts further down.
                        intent.putExtra("company_image",company_image);
                        intent.putExtra("company_id",company_id);
                        intent.putExtra("serviceID",serviceID);
                        intent.putExtra("sub_service_id",sub_service_id);
                        intent.putExtra("sub_sub_service_id",sub_sub_service_id);
                        intent.putExtra("service_name",service_name);
                        intent.putExtra("model_name",model_name);
                        intent.putExtra("hour",cleaner_hour_value);
                        intent.putExtra("number",cleaner_number_value);
                        intent.putExtra("requirements",requerment_value);
                        intent.putExtra("material",material_value);
                        intent.putExtra("service",service);
                        intent.putExtra("tank_number",tanksNumber_value);
                        intent.putExtra("filter",filter_value);
                        intent.putExtra("requirements_tanks",requirmentsValue_tanks);
                        intent.putExtra("service_title",service_name);
                        intent.putExtra("service_id",service_id);
                        intent.putExtra("model_name",model_name);
                        intent.putExtra("service",service);
                        intent.putExtra("people",people_value);
                        intent.putExtra("sofa",sofa_value);
                        intent.putExtra("requirements_sofa",requirmentsValue_sofa);
                        intent.putExtra("quote_window",quote_window_vlaue);
                        intent.putExtra("requirements_window",requirments_window_value);
                        intent.putExtra("cleaner_full_month",cleaners_value);
                        intent.putExtra("start_date",start_date_value);
                        intent.putExtra("end_date",end_date_value);
                        intent.putExtra("requirment_full_month",requirmentsValue_fullmonth);
                        intent.putExtra("window_id",window_id);
                        intent.putExtra("number_acs",number_value);
                        intent.putExtra("type_acs",type_value);
                        intent.putExtra("requirment_acs",requirmentsValue_acs);
                        intent.putExtra("length",lenght_value);
                        intent.putExtra("width",width_value);
                        intent.putExtra("requirements_carpet",carpet_requirment_value);
                        intent.putExtra("window_id",window_id);
                        intent.putExtra("requirements_window",requirments_window_value);
                        intent.putExtra("length",lenght_value);
                        intent.putExtra("width",width_value);
                        intent.putExtra("requirements_carpet",carpet_requirment_value);
                        intent.putExtra("quote_curtain", quote_curtains_vlaue);
                        intent.putExtra("requirements_curtain", requirments_curtains_value);
                        intent.putExtra("quote_floor", quote_floor_vlaue);
                        intent.putExtra("requirements_floor",requirments_floor_value);
                        intent.putExtra("floor_id",id_floor);
                        intent.putExtra("company_type",company_type);
                        intent.putExtra("realPathing",realPathing);
                        // This screen stays on the back stack under the started one, so pressing
                        // back returns here with the previous selection still shown.
                        startActivity(intent);
                    }
                }
            }
        });
    }
}
