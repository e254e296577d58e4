/*
 * Lets the user pick a location on a Google map and forwards it, with the booking details received
 * from the previous screen, to SelectAddressDetailsActivity. onCreate places this screen's layout
 * inside the drawer, asks for the map asynchronously and copies the incoming Intent extras into
 * fields. onMapReady then sets a default point and lets taps or long presses move a single marker,
 * storing the point in selectedLatLng. The Next button copies every field and that point into a
 * new Intent. Back goes to SavedAddressActivity, and the bottom bar switches between Home, Profile
 * (or Login) and the drawer.
 */
package com.example.tadbeerapp.Activities.Address;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.Address;
import com.example.tadbeerapp.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class SelectYourAddressActivity extends MoreActivity implements OnMapReadyCallback {

    DrawerLayout drawer;
    BottomNavigationView navView;
    boolean isLoggedIn;
    double curlat;
    GoogleMap googleMap;
    double curlog;
    String token;
    /**
     * Holds the map handed to onMapReady; it stays null until that callback runs, and moveMap and
     * the tap listeners depend on it.
     */
    private GoogleMap map;
    /**
     * One marker is reused for every selection: it is created on the first placement, and later
     * placements only move it.
     */
    private Marker marker;
    /**
     * Stays null until onMapReady assigns the default point, so a Next press before the map loads
     * sends no coordinates.
     */
    private LatLng selectedLatLng ;
    private GoogleApiClient googleApiClient;
    String company_image;
    int company_id;
    String date_time;
    int cleaners_value;
    int number_value;
    int tanksNumber_value;
    String cleaner_number_value;
    String cleaner_hour_value;
    String requerment_value;
    int sofa_value;
    int people_value;
    String requirmentsValue_fullmonth;
    String requirmentsValue_tanks;
    String requirmentsValue_acs;
    String requirments_window_value;
    String carpet_requirment_value;
    String requirmentsValue_sofa;
    String start_date_value;
    String end_date_value;
    private String requirments_curtains_value;
    private String requirments_floor_value;
    int lenght_value;
    int width_value;
    int type_value;
    int quote_window_vlaue;
    int window_id;
    int material_value;
    int filter_value;
    int serviceID;
    String service;
    String service_name;
    String model_name;
    int address_id;
    int service_id;
    int sub_service_id;
    int sub_sub_service_id;
    String road_value;
    String block_value;
    String building_value;
    String region_value;
    Address address = new Address();
    private int quote_floor_vlaue;
    private int id_floor;
    private int quote_curtains_vlaue;
    private int company_type;
    private String realPathing;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This class never sets its own content view, so drawer_layout, toolbar and
        // bottom_nav_view can only be found after the superclass onCreate has installed them.
        super.onCreate(savedInstanceState);

        drawer = findViewById(R.id.drawer_layout);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and not attached, so the view can be added by hand at a chosen
        // position below.
        View view = inflater.inflate(R.layout.activity_select_your_address, null, false);
        // Index 0 makes this view the drawer's first child, which DrawerLayout treats as the main
        // content, keeping any drawer panels layered above it.
        drawer.addView(view, 0);

        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        // Makes menu group 0 non-checkable (exclusive flag true), so no bottom tab shows as
        // selected on this screen.
        navView.getMenu().setGroupCheckable(0, false, true);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs later, once the map is loaded; no map call can be made here because map
        // is still null.
        mapFragment.getMapAsync(this);

        Log.d("SelectYourAddress", "mmmm");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_select_address);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        String language = SharedPreferencesManager.getInstance(this).getLang();
        // For the Arabic setting, the next_arrow drawable replaces the back arrow set just above.
        if (language.equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes to the overridden onBackPressed below, so the toolbar arrow and the
                // system back key behave the same.
                onBackPressed();
            }
        });

        // A missing int extra falls back to 0 and a missing String extra to null, and those
        // defaults are forwarded unchanged on Next.
        company_image = getIntent().getStringExtra("company_image");
        company_id = getIntent().getIntExtra("company_id", 0);
        date_time = getIntent().getStringExtra("time_date");

        serviceID = getIntent().getIntExtra("serviceID", 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id", 0);
        service_name = getIntent().getStringExtra("service_name");
        model_name = getIntent().getStringExtra("model_name");
        cleaner_hour_value = getIntent().getStringExtra("hour");
        cleaner_number_value = getIntent().getStringExtra("number");
        requerment_value = getIntent().getStringExtra("requirements");
        material_value = getIntent().getIntExtra("material", 0);
        service = getIntent().getStringExtra("service");
        requirmentsValue_tanks = getIntent().getStringExtra("requirements_tanks");
        filter_value = getIntent().getIntExtra("filter", 0);
        tanksNumber_value = getIntent().getIntExtra("tank_number", 0);
        // Overwrites the value read from "service_name", so service_name ends up holding the
        // "service_title" extra, or null if that key is absent.
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id", 0);
        // Re-reads the same keys read above, so these fields keep the same values.
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        people_value = getIntent().getIntExtra("people", 0);
        sofa_value = getIntent().getIntExtra("sofa", 0);
        requirmentsValue_sofa = getIntent().getStringExtra("requirements_sofa");

        requirments_window_value = getIntent().getStringExtra("requirements_window");
        quote_window_vlaue = getIntent().getIntExtra("quote_window", 0);
        start_date_value = getIntent().getStringExtra("start_date");
        end_date_value = getIntent().getStringExtra("end_date");
        cleaners_value = getIntent().getIntExtra("cleaner_full_month", 0);
        requirmentsValue_fullmonth = getIntent().getStringExtra("requirment_full_month");
        window_id = getIntent().getIntExtra("window_id", 0);
        number_value = getIntent().getIntExtra("number_acs", 0);
        type_value = getIntent().getIntExtra("type_acs", 0);
        requirmentsValue_acs = getIntent().getStringExtra("requirment_acs");
        lenght_value = getIntent().getIntExtra("length", 0);
        width_value = getIntent().getIntExtra("width", 0);
        carpet_requirment_value = getIntent().getStringExtra("requirements_carpet");

        requirments_curtains_value = getIntent().getStringExtra("requirements_curtain");
        quote_curtains_vlaue = getIntent().getIntExtra("quote_curtain",0);
        id_floor = getIntent().getIntExtra("floor_id", 0);
        quote_floor_vlaue = getIntent().getIntExtra("quote_floor", 0);
        requirments_floor_value = getIntent().getStringExtra("requirements_floor");
        company_type = getIntent().getIntExtra("company_type",0);
        realPathing = getIntent().getStringExtra("realPathing");

        // Logs company_type, which is 0 when the extra was absent.
        Log.d("response",company_type+"  " );
        Button nextbtn= findViewById(R.id.nextbtnaddress);
        nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectYourAddressActivity.this, SelectAddressDetailsActivity.class);
                // Coordinates are attached only when a point exists, so the next screen gets no
                // "lat"/"long" extras if Next is pressed before onMapReady.
                if(selectedLatLng != null) {
                    intent.putExtra("lat", selectedLatLng.latitude);
                    intent.putExtra("long", selectedLatLng.longitude);
                }
                intent.putExtra("time_date", date_time);
                intent.putExtra("company_image", company_image);
                intent.putExtra("company_id", company_id);
                intent.putExtra("address_id", address_id);
                intent.putExtra("road", road_value);
                intent.putExtra("block", block_value);
                intent.putExtra("building", building_value);
                intent.putExtra("region", region_value);
                intent.putExtra("serviceID", serviceID);
                intent.putExtra("sub_service_id", sub_service_id);
                intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                // service_name is sent under both "service_name" and "service_title", so the next
                // screen can read it under either key.
                intent.putExtra("service_name", service_name);
                intent.putExtra("model_name", model_name);
                intent.putExtra("hour", cleaner_hour_value);
                intent.putExtra("number", cleaner_number_value);
                intent.putExtra("requirements", requerment_value);
                intent.putExtra("material", material_value);
                intent.putExtra("service", service);
                intent.putExtra("tank_number", tanksNumber_value);
                intent.putExtra("filter", filter_value);
                intent.putExtra("requirements_tanks", requirmentsValue_tanks);
                intent.putExtra("service_title", service_name);
                intent.putExtra("service_id", service_id);
                intent.putExtra("model_name", model_name);
                intent.putExtra("service", service);
                intent.putExtra("people", people_value);
                intent.putExtra("sofa", sofa_value);
                intent.putExtra("requirements_sofa", requirmentsValue_sofa);
                intent.putExtra("cleaner_full_month", cleaners_value);
                intent.putExtra("start_date", start_date_value);
                intent.putExtra("end_date", end_date_value);
                intent.putExtra("requirment_full_month", requirmentsValue_fullmonth);
                intent.putExtra("window_id", window_id);
                intent.putExtra("number_acs", number_value);
                intent.putExtra("type_acs", type_value);
                intent.putExtra("requirment_acs", requirmentsValue_acs);

                intent.putExtra("requirements_window", requirments_window_value);
                intent.putExtra("length", lenght_value);
                intent.putExtra("width", width_value);
                intent.putExtra("requirements_carpet", carpet_requirment_value);


                // Putting a key a second time replaces the earlier entry with the same value, so
                // the Intent's extras are the same either way.
                intent.putExtra("window_id", window_id);
                intent.putExtra("requirements_window", requirments_window_value);
                intent.putExtra("length", lenght_value);
                intent.putExtra("width", width_value);
                intent.putExtra("requirements_carpet", carpet_requirment_value);

                intent.putExtra("quote_curtain", quote_curtains_vlaue);

                intent.putExtra("quote_window", quote_window_vlaue);
                intent.putExtra("requirements_curtain", requirments_curtains_value);

                intent.putExtra("quote_floor", quote_floor_vlaue);
                intent.putExtra("requirements_floor", requirments_floor_value);
                intent.putExtra("floor_id", id_floor);
                intent.putExtra("company_type", company_type);
                intent.putExtra("realPathing", realPathing);



                if (selectedLatLng != null) {
                    Log.d("lattt",selectedLatLng.latitude+"  "+ selectedLatLng.longitude);
                }
                // The Intent carries the map point plus every forwarded value; this activity stays
                // on the stack behind the details screen.
                startActivity(intent);
            }

        });
    }



    /**
     * Does not call super, so back never simply finishes this screen. With
     * FLAG_ACTIVITY_CLEAR_TOP, if SavedAddressActivity is already in the task, it and the
     * activities above it, this one included, are cleared back to it; otherwise a new instance
     * opens on top.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, SavedAddressActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Keeps the map in a field so the listeners and moveMap can use it after this callback
        // returns.
        map = googleMap;


        if (map != null) {
            // The lambda parameter has the same name as the field, so the field must be written
            // through this.selectedLatLng below.
            map.setOnMapLongClickListener(selectedLatLng -> {
                if (marker != null) {
                    marker.setPosition(selectedLatLng);
                } else {
                    marker = map.addMarker(new MarkerOptions().position(selectedLatLng).title("Your Destination").draggable(true));
                }
                // A long press both moves the marker and records the point, so the marker and the
                // forwarded coordinates stay in step.
                this.selectedLatLng = selectedLatLng;
            });


            // A plain tap does the same as a long press. Here the parameter is named latLng, so
            // selectedLatLng below refers to the field.
            map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    if (marker != null) {
                        marker.setPosition(latLng);
                    } else {
                        marker = map.addMarker(new MarkerOptions().position(latLng).title("Your Destination").draggable(true));
                    }
                    selectedLatLng = latLng;
                }

            });

            // Default location until the user picks one on the map
            selectedLatLng = new LatLng(26.0667,50.557701);
            // On the first call the marker is still null, so moveMap creates it at the default
            // point and centres the camera there.
            moveMap(selectedLatLng.latitude,selectedLatLng.longitude);
        }


    }

    /**
     * Assumes map is non-null; its only call comes after the null check in onMapReady.
     */
    private void moveMap(double lat,double lng) {
        LatLng point = new LatLng(lat, lng);
        if (marker != null) {
            // Moving the existing marker instead of adding another keeps at most one marker on the
            // map.
            marker.setPosition(point);
        } else {
            marker = map.addMarker(new MarkerOptions().position(point).title("Your Destination").draggable(true));
        }
        // moveCamera centres on the point immediately. The animated zoom that follows changes only
        // the zoom level, to 5, a wide view around that centre.
        map.moveCamera(CameraUpdateFactory.newLatLng(point));
        map.animateCamera(CameraUpdateFactory.zoomTo(5));
        // Turns on the on-screen zoom buttons so the user can zoom in from the wide default view
        // to pick an exact spot.
        map.getUiSettings().setZoomControlsEnabled(true);

    }








    /**
     * Handles bottom-bar taps. result decides whether the check-mark loop below runs, and the
     * listener always returns false, so the bar itself never marks the tapped item as selected.
     * For example, tapping Home opens HomeActivity and sets the check on Home in the loop, while
     * tapping More opens the drawer and skips the loop.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = item -> {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.navigation_home:
                Intent intent = new Intent(SelectYourAddressActivity.this, HomeActivity.class);
                startActivity(intent);
                break;


            case R.id.navigation_profile:
                // isLoggedIn is read once in onCreate, so a login made elsewhere is not seen here
                // until this activity is created again.
                if (isLoggedIn) {
                    intent = new Intent(SelectYourAddressActivity.this, ProfileActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(SelectYourAddressActivity.this, LoginActivity.class);
                    startActivity(intent);
                    // A guest tap on Profile opens LoginActivity and leaves the check marks
                    // unchanged.
                    result = false;
                }
                break;

            case R.id.navigation_more:
                // Looks up the same drawer_layout view as the drawer field, then slides the drawer
                // in from the start edge.
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.openDrawer(Gravity.START);
                result = false;
                break;
        }
        if (result) {
            // Checks only the item whose id matches the tapped one and unchecks all others.
            for (int i = 0; i < navView.getMenu().size(); i++) {
                navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
            }
        }

        return false;
    };




}
