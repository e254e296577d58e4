/*
 * Collects a street address for a booking, posts it to the server, and then sends the user to the
 * saved-address screen with every booking value it was launched with. onCreate builds the screen
 * inside the drawer layout and fills the phone field from the stored user. It also loads regions
 * into a spinner from the lookup endpoint and copies many intent extras into fields. The confirm
 * button reads coordinates from the launching intent, fills the shared Address object and sends
 * it. On a success reply with filled fields and positive coordinates, a dialog shows the server
 * message for 2000 ms, then SavedAddressActivity starts with the same extras and this screen
 * finishes. The bottom navigation listener opens home, profile or login, or opens the drawer.
 */
package com.example.tadbeerapp.Activities.Address;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.SpinnerItemsAdapter;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.Address;
import com.example.tadbeerapp.Models.Objects.Items;
import com.example.tadbeerapp.Models.Responses.LookUpResponse;
import com.example.tadbeerapp.Models.Responses.SendAddressResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most fields below only carry intent extras from onCreate to the forward intent in the confirm
 * callback; apart from a log of company_type, nothing else here reads them.
 */
public class SelectAddressDetailsActivity extends MoreActivity {
    API api;
    /**
     * Null until the lookup call succeeds, then the region list from the response, which the
     * spinner adapter displays.
     */
    ArrayList<Items> region;
    Items items = new Items();
    Spinner region_spinner;
    public String phoneValue;
    public String blockValue;
    public String roadValue;
    public String buildingValue;
    public String flat_officeValue;
    public String notesValue;
    /**
     * Id of the chosen region, sent as region_id; it stays 0 until the spinner's selection
     * listener runs.
     */
    int regionValue;
   public String user_phone;
    private String realPathing;
    DrawerLayout drawer;
    BottomNavigationView navView;
    // login or not
    boolean isLoggedIn;

    /**
     * Read once in onCreate and copied into address, so a token stored later is not picked up by
     * this screen.
     */
    public String token;
    /**
     * One Address object is reused for every confirm click; each click overwrites all the fields
     * it sends.
     */
    Address address = new Address();

    // Cleaning Home Material Request  variable values
    int serviceID;
    String service_name;
    int sub_service_id, sub_sub_service_id;
    String model_name;
    String cleaner_hour_value;
    String cleaner_number_value;
    String requerment_value;
    int material_value;

    String service;
    String company_image;
    int company_id;
    String date_time;

    // Air Conditional request service variable values
    String requirmentsValue_tanks;
    int tanksNumber_value;
    int filter_value;

    /**
     * Starts at 0 and is then replaced by the "service_id" extra, which also defaults to 0.
     */
    int service_id = 0;
    /**
     * lng holds the "long" extra and lat the "lat" extra. Both are 0 until the confirm button is
     * pressed.
     */
    double lng, lat;
    private int company_type;

    int number_value;
    int people_value;

    int sofa_value;
    String requirmentsValue_sofa;

    String end_date_value;
    String start_date_value;
    int cleaners_value;
    String requirmentsValue_fullmonth;


    String requirments_window_value;
    int window_id, width_value, lenght_value, quote_window_vlaue;
   String carpet_requirment_value;

   private String requirments_curtains_value;
   private int quote_curtains_vlaue;
    private String requirments_floor_value;
    String requirmentsValue_acs;

    private int quote_floor_vlaue;
    private int id_floor;
    int type_value;
    String road_value;
    String block_value;
    String building_value;
    String region_value;




    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // super.onCreate runs first so that findViewById below can find drawer_layout and
        // bottom_nav_view.
        super.onCreate(savedInstanceState);
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_select_address_details, null, false);
        // Index 0 makes the inflated screen the first child, which DrawerLayout treats as its main
        // content, so the drawer panel still slides over it.
        drawer.addView(contentView, 0);
        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        // Group 0 is made non-checkable, so no tab is highlighted on entry; the listener below
        // sets checked states itself.
        navView.getMenu().setGroupCheckable(0, false, true);
         isLoggedIn = SharedPreferencesManager.getInstance(SelectAddressDetailsActivity.this).getIsLoggedIn();
         token = SharedPreferencesManager.getInstance(this).get_user_token();
         address.setToken(token);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_select_address);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // For Arabic the layout runs right to left, so a different arrow image is used for back.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Log.d("SelectAddressDetails", "mmmm");
        // Edit text id
        final EditText phone = findViewById(R.id.phoneaddress);
        final EditText block = findViewById(R.id.block);
        final EditText road = findViewById(R.id.road);
        final EditText building = findViewById(R.id.building);
        final EditText flatOffice = findViewById(R.id.flat_office);
        final EditText notes = findViewById(R.id.notes);
        region_spinner = findViewById(R.id.region_spinner);

        // Pre-fills the phone with the stored user's number; the user may edit it before
        // confirming.
        user_phone = SharedPreferencesManager.getInstance(SelectAddressDetailsActivity.this).getUser().getPhone();
     phone.setText(user_phone);

        api = RetrofitClient.getClient(this).create(API.class);
        // Asynchronous: the spinner stays empty and no selection listener exists until this
        // response arrives. The language is passed so region names come back in the current
        // language.
        api.getLookUp(SharedPreferencesManager.getInstance(SelectAddressDetailsActivity.this).getLang()).enqueue(new Callback<LookUpResponse>() {
            @Override
            public void onResponse(Call<LookUpResponse> call, Response<LookUpResponse> response) {
                // A non-2xx reply and a status other than "success" both end silently; only a null
                // body shows the error toast.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        LookUpResponse dataResponse = response.body();
                        if (response.body().getStatus().equals("success")) {
                            int size = 0;
                            if (dataResponse.getRegions() != null)
                                size = dataResponse.getRegions().size();
                            Log.i("Response_String", response.body().toString());
                            Log.i("onSuccess", response.body().toString());
                            region = new ArrayList<Items>();
                            // This assignment replaces the list allocated on the line above, so
                            // the spinner shows exactly the server's list.
                            region = dataResponse.getRegions();
                            SpinnerItemsAdapter spinnerItemsAdapter = new SpinnerItemsAdapter(SelectAddressDetailsActivity.this, region);
                            region_spinner.setAdapter(spinnerItemsAdapter);

                            // The listener is attached only after the adapter is set, so
                            // selections can only come from the loaded regions.
                            region_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                                                           long id) {
                                    Items selectedRegion = (Items) region_spinner.getItemAtPosition(position);
                                    // The region's id is stored, not its position: if position 2
                                    // holds a region with id 7, regionValue becomes 7.
                                    regionValue = selectedRegion.getId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                }
                            });
                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        Toast.makeText(SelectAddressDetailsActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();

                    }
                }
            }
            @Override
            public void onFailure(Call<LookUpResponse> call, Throwable t) {
                Log.i("onFailure", String.valueOf(t.getMessage()));
                Toast.makeText(SelectAddressDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

        //Button
        final Button button = findViewById(R.id.confirmbtnaddress);
        // Extras are read once here. A missing int extra becomes 0 and a missing string becomes
        // null, and both are passed on unchanged when forwarding.
        company_image = getIntent().getStringExtra("company_image");
        company_id = getIntent().getIntExtra("company_id", 0);
        date_time = getIntent().getStringExtra("time_date");


        // Cleaning Home Material Request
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
     // AC Service request
        requirmentsValue_tanks = getIntent().getStringExtra("requirements_tanks");
        filter_value = getIntent().getIntExtra("filter", 0);
        tanksNumber_value = getIntent().getIntExtra("tank_number", 0);
        // Reading order matters: this overwrites the "service_name" value read above, so a
        // launcher that sets only "service_name" leaves service_name null here.
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id", 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
    // sofa value
        people_value = getIntent().getIntExtra("people", 0);
        sofa_value = getIntent().getIntExtra("sofa", 0);
        requirmentsValue_sofa = getIntent().getStringExtra("requirements_sofa");
 // full month value
        requirments_window_value = getIntent().getStringExtra("requirements_window");
        quote_window_vlaue = getIntent().getIntExtra("quote_window", 0);
        start_date_value = getIntent().getStringExtra("start_date");
        end_date_value = getIntent().getStringExtra("end_date");
        cleaners_value = getIntent().getIntExtra("cleaner_full_month", 0);
        requirmentsValue_fullmonth = getIntent().getStringExtra("requirment_full_month");
        // acs
        window_id = getIntent().getIntExtra("window_id",0);

        number_value = getIntent().getIntExtra("number_acs",0);
        type_value = getIntent().getIntExtra("type_acs",0);
        requirmentsValue_acs = getIntent().getStringExtra("requirment_acs");
        // carpet
        lenght_value = getIntent().getIntExtra("length", 0);
        width_value = getIntent().getIntExtra("width", 0);
        carpet_requirment_value = getIntent().getStringExtra("requirements_carpet");

     //    curtains
        requirments_curtains_value = getIntent().getStringExtra("requirements_curtain");
        quote_curtains_vlaue = getIntent().getIntExtra("quote_curtain",0) ;

        // floor value
        id_floor= getIntent().getIntExtra("floor_id", 0);
         quote_floor_vlaue= getIntent().getIntExtra("quote_floor", 0);
         requirments_floor_value = getIntent().getStringExtra("requirements_floor");
         company_type=getIntent().getIntExtra("company_type",0);
        realPathing = getIntent().getStringExtra("realPathing");

        // Logs the company type received so it can be checked against the value forwarded later.
        Log.d("response", company_type + "  ");





        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Coordinates are read from the intent on every click, not from this screen. The 0F
               // default widens to 0.0, so a missing extra yields 0 and fails the
               // positive-coordinate check later.
               lat = getIntent().getDoubleExtra("lat", 0F);
                lng = getIntent().getDoubleExtra("long", 0F);

                // A fresh API instance is created for each click.
                api = RetrofitClient.getClient(SelectAddressDetailsActivity.this).create(API.class);
                // Required fields are only trimmed, so "  12 " becomes "12". Empty values are
                // still sent, and the fields are checked only after the server replies.
                phoneValue = phone.getText().toString().trim();
                blockValue = block.getText().toString().trim();
                roadValue = road.getText().toString().trim();
                buildingValue = building.getText().toString().trim();

                // empty optional fields are sent as "no"
                if (flatOffice.getText().toString().trim().length() == 0) {
                    flat_officeValue = "no";
                } else {
                    flat_officeValue = flatOffice.getText().toString().trim();
                }

                if (notes.getText().toString().trim().length() == 0) {
                    notesValue = "no";
                } else {
                    notesValue = notes.getText().toString().trim();

                }

                // Every field is set on each click, so values from an earlier attempt never carry
                // over into the request.
                address.setPhone_number(phoneValue);
                address.setBlock(blockValue);
                address.setBuilding(buildingValue);
                address.setFlat_number(flat_officeValue);
                address.setNote(notesValue);
                address.setRegion_id(regionValue);
                address.setRoad(roadValue);
                address.setLocation_lat(lat);
                address.setLocation_lang(lng);

                // The current language goes with the request, so the server message shown
                // afterwards is in that language.
                api.sendAddress(SharedPreferencesManager.getInstance(SelectAddressDetailsActivity.this).getLang(), address).enqueue(new Callback<SendAddressResponse>() {
                    @Override
                    public void onResponse(Call<SendAddressResponse> call, final Response<SendAddressResponse> response) {
                        // Both names refer to the same body object; errorResponse is only used for
                        // the failure toast.
                        SendAddressResponse errorResponse = response.body();
                        final SendAddressResponse dataResponse = response.body();

                        // A non-2xx HTTP reply falls through with no message to the user.
                        if (response.isSuccessful()) {
                            if (dataResponse != null) {
                                if (dataResponse.getStatus().equals("success")) {
                                    // The forward to the next screen happens only when phone,
                                    // block, road and building hold text and both coordinates are
                                    // strictly positive. For example, lat 26.2 and lng 50.5 pass,
                                    // while a missing extra (0) or a negative value fails.
                                    if (phone != null && phone.length() > 0 && block != null && block.length() > 0 && road != null && road.length() > 0 && building != null && building.length() > 0 && lng != 0 && lng > 0 && lat != 0 && lat > 0) {
                                        final Dialog dialog = new Dialog(SelectAddressDetailsActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.congratulations);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        // This later call wins, so the dialog can be dismissed by
                                        // tapping outside or back; the delayed task still runs
                                        // afterwards.
                                        dialog.setCancelable(true);
                                        dialog.show();
                                        // txt1 shows the server's own success message rather than
                                        // a fixed string.
                                        TextView txt = dialog.findViewById(R.id.txt1);
                                        txt.setText(dataResponse.getMessage());
                                        dialog.show();
                                        // The Handler posts to the current thread's looper, which
                                        // is the main thread in a Retrofit callback on Android.
                                        // After 2000 ms it dismisses the dialog and forwards.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.dismiss();
                                                // Extras are put under the same keys they were read
                                                // with, so the next screen can read them the same
                                                // way this one did.
                                                Intent intent = new Intent(SelectAddressDetailsActivity.this, SavedAddressActivity.class);
                                                intent.putExtra("time_date", date_time);
                                                intent.putExtra("company_image", company_image);
                                                intent.putExtra("company_id", company_id);
                                                intent.putExtra("address_id", address_id);
                                                intent.putExtra("road", road_value);
                                                intent.putExtra("block", block_value);
                                                intent.putExtra("building", building_value);
                                                intent.putExtra("region", region_value);
                                                // home cleaning values back
                                                intent.putExtra("serviceID", serviceID);
                                                intent.putExtra("sub_service_id", sub_service_id);
                                                intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                                                intent.putExtra("service_name", service_name);
                                                intent.putExtra("model_name", model_name);
                                                intent.putExtra("hour", cleaner_hour_value);
                                                intent.putExtra("number", cleaner_number_value);
                                                intent.putExtra("requirements", requerment_value);
                                                intent.putExtra("material", material_value);
                                                intent.putExtra("service", service);

                                                // Ac Service
                                                intent.putExtra("tank_number", tanksNumber_value);
                                                intent.putExtra("filter", filter_value);
                                                intent.putExtra("requirements_tanks",requirmentsValue_tanks);
                                                intent.putExtra("service_title", service_name);
                                                intent.putExtra("service_id",service_id);
                                                intent.putExtra("model_name", model_name);
                                                intent.putExtra("service",service);

                                                // sofa values
                                                intent.putExtra("people", people_value);
                                                intent.putExtra("sofa", sofa_value);
                                                intent.putExtra("requirements_sofa",requirmentsValue_sofa);
                                                // full month values
                                                intent.putExtra("cleaner_full_month",cleaners_value);
                                                intent.putExtra("start_date",start_date_value);
                                                intent.putExtra("end_date",end_date_value);
                                                intent.putExtra("requirment_full_month",requirmentsValue_fullmonth);
                                                intent.putExtra("window_id",window_id);
                                                intent.putExtra("number_acs",number_value);
                                                intent.putExtra("type_acs",type_value);
                                                intent.putExtra("requirment_acs",  requirmentsValue_acs);
                                                intent.putExtra("requirements_window",requirments_window_value);
                                                intent.putExtra("length",lenght_value);
                                                intent.putExtra("width",width_value);
                                                intent.putExtra("requirements_carpet",carpet_requirment_value);
                                                intent.putExtra("window_id",window_id);
                                                intent.putExtra("requirements_window",requirments_window_value);
                                                intent.putExtra("length",lenght_value);
                                                intent.putExtra("width",width_value);
                                                intent.putExtra("requirements_carpet",carpet_requirment_value);
                                                // cutain
                                                intent.putExtra("quote_curtain",quote_curtains_vlaue);
                                                intent.putExtra("quote_window", quote_window_vlaue);
                                                intent.putExtra("requirements_curtain",requirments_curtains_value);
                                                intent.putExtra("quote_floor",quote_floor_vlaue);
                                                intent.putExtra("requirements_floor",requirments_floor_value);
                                                intent.putExtra("floor_id",id_floor);
                                                intent.putExtra("company_type",company_type);
                                                intent.putExtra("realPathing",realPathing);
                                                startActivity(intent);
                                                // Finishing removes this screen from the back stack,
                                                // so pressing back on the saved-address screen does
                                                // not return to the form.
                                                finish();
                                            }
                                        }, 2000);

                                    } else {
                                        // Same dialog and message, but with no navigation: it just
                                        // closes after 2000 ms and the user stays on the form.
                                        final Dialog dialog = new Dialog(SelectAddressDetailsActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.congratulations);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(true);
                                        dialog.show();
                                        TextView txt = dialog.findViewById(R.id.txt1);
                                        txt.setText(dataResponse.getMessage());
                                        dialog.show();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.dismiss();
                                            }
                                        }, 2000);
                                    }

                                } else {
                                    // The server answered with a status other than "success"; its
                                    // message is shown as is.
                                    Toast.makeText(SelectAddressDetailsActivity.this, errorResponse.getMessage(), Toast.LENGTH_SHORT).show();

                                }

                            } else {
                                // A successful HTTP reply with no body gets the generic error
                                // text.
                                Toast.makeText(SelectAddressDetailsActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<SendAddressResponse> call, Throwable t) {
                        // Network or conversion failures end here and show the exception message.
                        Log.i("onFailure", String.valueOf(t.getMessage()));
                        Toast.makeText(SelectAddressDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                    }});



            }
        });


    }// ON Create

    /**
     * Declared outside onCreate but read in the delayed forward task, which sends it as
     * "address_id".
     */
    int address_id;


    //Navigation view
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Decides whether the loop below updates checked states; cases that only open the
            // drawer or the login screen leave it false.
            boolean isCheckable = false;
            switch (item.getItemId()) {

                case R.id.navigation_home:
                    isCheckable = true;
                    // Home opens on top of this screen, and this activity is not finished.
                    Intent homeIntent = new Intent(SelectAddressDetailsActivity.this, HomeActivity.class);
                    startActivity(homeIntent);
                    break;
                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    // "More" only opens the drawer from the start edge. isCheckable stays false, so the
                    // checked state of the menu is left alone.
                    drawer.openDrawer(Gravity.START);
                    break;
                case R.id.navigation_profile:
                    // Profile needs a logged-in user. Otherwise the login screen opens and isCheckable
                    // stays false.
                    if (isLoggedIn){
                        isCheckable = true;
                        Intent profileIntent = new Intent(SelectAddressDetailsActivity.this, ProfileActivity.class);
                        startActivity(profileIntent);
                        break; }  else {
                        Intent loginIntent = new Intent(SelectAddressDetailsActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                        break;
                    }
                default:
                    // Any other item id is treated as a normal tab and gets highlighted by the
                    // loop below.
                    isCheckable = true;
                    break;
            }
            if (isCheckable) {
                // Checks the tapped item and unchecks the rest: with three items and the second
                // tapped, only index 1 ends up checked.
                for (int i = 0; i < navView.getMenu().size(); i++)
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
            }
            // Returning false stops the view from marking the tapped item itself. Checked state is
            // set only through the loop above, and only when isCheckable is true.
            return false;
        }
    };







}
