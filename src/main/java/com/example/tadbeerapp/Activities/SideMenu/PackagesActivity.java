/*
 * Shows the packages one company offers and passes the user's pick on to the date-and-time step.
 * onCreate places the package layout inside the drawer from the parent screen and copies a long
 * set of booking extras from the launching Intent into fields. It then requests the company's
 * packages and fills a RecyclerView, handing the adapter this activity as its
 * SubSubServiceIDInterface so a pick can come back through onSetSubSubServiceIdValue into
 * package_id. The confirm button reads that shared field: a nonzero id forwards every stored value
 * plus the package id to DateAndTimeActivity, and 0 shows the please_choose_package message.
 */
package com.example.tadbeerapp.Activities.SideMenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.DateAndTime.DateAndTimeActivity;
import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.PackageAdapter;
import com.example.tadbeerapp.Models.Classes.SubSubServiceIDInterface;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.PackageResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackagesActivity extends MoreActivity implements SubSubServiceIDInterface {
    String company_image_value;
    /**
     * Booking details copied from the launching Intent in onCreate and sent on to
     * DateAndTimeActivity on confirm; string fields stay null and int fields 0 when the sender
     * left an extra out.
     */
    String cleaner_hour_value,cleaner_number_value,start_date_value,end_date_value,requerment_value;
    int material_value,service_id_value,window_id;
    String service_name_value,model_name_value,carpet_requirment_value;
    private String realPathing,requirments_curtains_value,requirments_floor_value;
    String lang;
    BottomNavigationView navView;
    int company_type;
    Button confirm;
    int  building_id;
    int cleaners_value;
    int company_id_value,number_value,type_value,lenght_value,width_value,quote_window_vlaue;
    private int id_floor,quote_floor_vlaue,quote_curtains_vlaue;
    String requirmentsValue_tanks,requirmentsValue_sofa,requirmentsValue_fullmonth,requirmentsValue_acs,requirments_window_value;
    private RecyclerView recyclerView;
    TextView text;
    private PackageAdapter cardAdapter;
    API api;
    int filter_value,tanksNumber_value,service_id,sub_service_id,sub_sub_service_id,people_value,sofa_value;
    /**
     * Id of the picked package, written only by onSetSubSubServiceIdValue; the field default 0
     * doubles as "nothing chosen", so confirming stays blocked until a nonzero id arrives.
     */
    int package_id;
    String service_name,model_name,service;
    ArrayList<String> list = new ArrayList<>();
    /**
     * Read once in onCreate; the profile tab chooses between ProfileActivity and LoginActivity
     * from this snapshot rather than a fresh read.
     */
    boolean isLoggedIn;
    /**
     * Handles bottom-tab taps and keeps the checked tab in sync by hand; returning false stops the
     * view from applying its own selection, so the loop below is the only place items get checked.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Intent intent;
            // Stays true only for taps that lead to Home or Profile; opening the drawer or being
            // sent to login leaves the current highlight alone.
            boolean isModify = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    intent = new Intent(PackagesActivity.this, HomeActivity.class);
                    startActivity(intent);
                    break;

                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    isModify = false;
                    break;

                case R.id.navigation_profile:
                    if(isLoggedIn){
                        intent = new Intent(PackagesActivity.this, ProfileActivity.class);
                        startActivity(intent);
                    }
                    else{
                        intent = new Intent(PackagesActivity.this, LoginActivity.class);
                        startActivity(intent);
                        isModify = false;
                    }
                    break;
            }

            if (isModify) {
                // Checks exactly the tapped item and unchecks the rest, e.g. a Home tap checks
                // Home and clears every other item in the menu.
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: this class sets no content view of its own, so the drawer found next
        // comes from the parent's setup.
        super.onCreate(savedInstanceState);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and attached by hand; index 0 makes it the drawer's first child,
        // the main content drawn beneath children added after it such as the sliding menu.
        View contentView = inflater.inflate(R.layout.activity_all_companies, null, false);
        drawer.addView(contentView, 0);

        navView =  findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        isLoggedIn = SharedPreferencesManager.getInstance(PackagesActivity.this).getIsLoggedIn();
        navView.getMenu().setGroupCheckable(0, false, true);



        Log.d("AllCompaniesActivity","mmmm");
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title is wrapped in a font tag and parsed with Html.fromHtml so the toolbar shows it
        // in that colour without a custom style.
        String colorToolbarText = "<font color=\"#B1D74F\">"+getString(R.string.packages)+"</font>";
        toolbar.setTitle(Html.fromHtml(colorToolbarText));

        toolbar.setNavigationIcon(R.drawable.backarrow);

        if(SharedPreferencesManager.getInstance(PackagesActivity.this).getLang().equals("ar")){

            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }

        // The toolbar arrow behaves like the system Back key by delegating to onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Missing extras come back as 0 from getIntExtra and null from getStringExtra, and those
        // defaults are forwarded as they are on confirm.
        Intent intent = getIntent();
        building_id=intent.getIntExtra("building_id",0);
        cleaner_hour_value = getIntent().getStringExtra("hour");
        cleaner_number_value = getIntent().getStringExtra("number");
        requerment_value = getIntent().getStringExtra("requirements");
        material_value = getIntent().getIntExtra("material",0);
        // service_title and model_name are each read twice; on confirm service_name_value goes out
        // as service_name and service_name as service_title, so both keys carry the same text, and
        // both model_name copies hold the same value.
        service_name_value  = getIntent().getStringExtra("service_title");
        service_id_value  = getIntent().getIntExtra("serviceID",0);
        sub_service_id  = getIntent().getIntExtra("sub_service_id",0);
        sub_sub_service_id  = getIntent().getIntExtra("sub_sub_service_id",0);
        model_name_value = getIntent().getStringExtra("model_name");
        requirmentsValue_tanks = getIntent().getStringExtra("requirements_tanks");
        filter_value = getIntent().getIntExtra("filter",0);
        tanksNumber_value = getIntent().getIntExtra("tank_number",0);
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id",0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        people_value = getIntent().getIntExtra("people",0);
        sofa_value = getIntent().getIntExtra("sofa",0);
        requirmentsValue_sofa = getIntent().getStringExtra("requirements_sofa");
        requirments_window_value = getIntent().getStringExtra("requirements_window");
        quote_window_vlaue=getIntent().getIntExtra("quote_window",0);
        start_date_value=getIntent().getStringExtra("start_date");
        end_date_value=getIntent().getStringExtra("end_date");
        cleaners_value=getIntent().getIntExtra("cleaner_full_month",0);
        requirmentsValue_fullmonth=getIntent().getStringExtra("requirment_full_month");
        company_type = getIntent().getIntExtra("company_type",0);
        window_id=getIntent().getIntExtra("window_id",0);
        number_value=getIntent().getIntExtra("number_acs",0);
        type_value=getIntent().getIntExtra("type_acs",0);
        requirmentsValue_acs=getIntent().getStringExtra("requirment_acs");
        lenght_value=getIntent().getIntExtra("length",0);
        width_value=getIntent().getIntExtra("width",0);
        carpet_requirment_value=getIntent().getStringExtra("requirements_carpet");
        requirments_curtains_value=getIntent().getStringExtra("requirements_curtain");
        quote_curtains_vlaue=getIntent().getIntExtra("quote_curtain",0);
        id_floor=getIntent().getIntExtra("floor_id",0);
        quote_floor_vlaue=getIntent().getIntExtra("quote_floor",0);
        requirments_floor_value=getIntent().getStringExtra("requirements_floor");
        // Selects whose packages are requested below; a missing extra sends 0 to the API.
        company_id_value = getIntent().getIntExtra("company_id",0);
        realPathing=getIntent().getStringExtra("realPathing");




        Log.d("response", company_type + "  ");

        confirm=findViewById(R.id.confirm_company_btn);


        recyclerView = findViewById(R.id.companies_recycler_view);


        api = RetrofitClient.getClient(PackagesActivity.this).create(API.class);
        // The saved language code is sent with the package request.
        lang = SharedPreferencesManager.getInstance(PackagesActivity.this).getLang();



        Log.d("cleanByHourActivity","  "+sub_service_id+"  "+company_type);


                // Asynchronous; Retrofit on Android delivers these callbacks on the main thread,
                // so onResponse can build the list and show Toasts directly. Until it returns the
                // list is empty and package_id stays 0.
                api.getPackages(lang,company_id_value)
                .enqueue(new Callback<PackageResponse>() {
                    @Override
                    public void onResponse(Call<PackageResponse> call, Response<PackageResponse> response) {

                        Log.d("companies",response.code()+"   "+company_id_value);
                        // Only a 2xx code with a body whose status is "success" fills the list; a
                        // 2xx with a null body or any other status shows nothing, while a non-2xx
                        // code shows the generic error message.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                PackageResponse packageResponse = response.body();
                                if (packageResponse.getStatus().equals("success")) {


                                    // A null list and an empty list are treated alike and reported
                                    // with the no_companies message instead of an empty screen.
                                    if (packageResponse.getCompany_packages() != null && packageResponse.getCompany_packages().size() > 0) {
                                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(PackagesActivity.this);
                                            recyclerView.setLayoutManager(mLayoutManager);
                                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                                            // The third argument is this activity as
                                            // SubSubServiceIDInterface, the route by which a
                                            // chosen package can reach onSetSubSubServiceIdValue.
                                            cardAdapter = new PackageAdapter(PackagesActivity.this, packageResponse.getCompany_packages(),PackagesActivity.this);
                                            recyclerView.setAdapter(cardAdapter);

                                    } else {
                                        Log.i("onEmptyResponse", "Returned empty response");
                                        Toast.makeText(PackagesActivity.this, getResources().getString(R.string.no_companies), Toast.LENGTH_SHORT).show();
                                    }
                                }


                            }
                        }
                        else {
                            Log.i("onEmptyResponse", "Returned empty response");
                            Toast.makeText(PackagesActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<PackageResponse> call, Throwable t) {
                        // Reached on transport errors or errors while handling the response;
                        // String.valueOf keeps the log call working when the throwable's message
                        // is null.
                        Log.i("onFailure", String.valueOf(t.getMessage()));
                        Toast.makeText(PackagesActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });






        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 is the unset value of package_id, so confirming before any package is picked
                // only shows the please_choose_package message.
                if (package_id!=0) {

                    Intent i = new Intent(PackagesActivity.this, DateAndTimeActivity.class);
                    // Each key read in onCreate is forwarded under the same name, with material
                    // replaced by the package id and service_name and company_image added.
                    i.putExtra("company_type", company_type);
                    i.putExtra("building_id", building_id);
                    i.putExtra("hour", cleaner_hour_value);
                    i.putExtra("number", cleaner_number_value);
                    i.putExtra("requirements", requerment_value);
                    // The material key carries the chosen package id, not the material extra read
                    // in onCreate; picking package 7, for example, sends material=7.
                    i.putExtra("material",package_id);
                    i.putExtra("serviceID", service_id_value);
                    i.putExtra("sub_service_id",sub_service_id);
                    i.putExtra("sub_sub_service_id",sub_sub_service_id);
                    i.putExtra("service_name", service_name_value);
                    i.putExtra("model_name", model_name_value);
                    i.putExtra("service", service);
                    i.putExtra("company_id", company_id_value);
                    i.putExtra("company_image", company_image_value);
                    i.putExtra("company_image", company_image_value);
                    i.putExtra("tank_number", tanksNumber_value);
                    i.putExtra("filter", filter_value);
                    i.putExtra("requirements_tanks", requirmentsValue_tanks);
                    i.putExtra("service_title", service_name);
                    i.putExtra("service_id", service_id);
                    i.putExtra("model_name", model_name);
                    i.putExtra("service", service);
                    i.putExtra("people", people_value);
                    i.putExtra("sofa", sofa_value);
                    i.putExtra("requirements_sofa", requirmentsValue_sofa);
                    i.putExtra("quote_window",quote_window_vlaue);
                    i.putExtra("requirements_window",requirments_window_value);
                    i.putExtra("cleaner_full_month",cleaners_value);
                    i.putExtra("start_date",start_date_value);
                    i.putExtra("end_date",end_date_value);
                    i.putExtra("requirment_full_month",requirmentsValue_fullmonth);
                    i.putExtra("window_id",window_id);
                    i.putExtra("number_acs",number_value);
                    i.putExtra("type_acs",type_value);
                    i.putExtra("requirment_acs",requirmentsValue_acs);
                    i.putExtra("requirements_window",requirments_window_value);
                    i.putExtra("length",lenght_value);
                    i.putExtra("width",width_value);
                    i.putExtra("requirements_carpet",carpet_requirment_value);
                    i.putExtra("window_id",window_id);
                    i.putExtra("requirements_window",requirments_window_value);
                    i.putExtra("length",lenght_value);
                    i.putExtra("width",width_value);
                    i.putExtra("requirements_carpet",carpet_requirment_value);
                    i.putExtra("quote_curtain",quote_curtains_vlaue);
                    i.putExtra("requirements_curtain",requirments_curtains_value);
                    i.putExtra("quote_floor",quote_floor_vlaue);
                    i.putExtra("requirements_floor",requirments_floor_value);
                    i.putExtra("floor_id",id_floor);
                    i.putExtra("realPathing",realPathing);


                    // This activity is not finished, so Back from the date screen returns here
                    // with package_id still set.
                    startActivity(i);

                    Log.d("response", cleaner_number_value + "  pack");
                }
                else
                {
                    Toast.makeText(PackagesActivity.this, getResources().getString(R.string.please_choose_package), Toast.LENGTH_SHORT).show();

                }
            }
        });

    }
    /**
     * Receives the picked package's id; the text argument is not used here, and each later pick
     * overwrites the earlier id.
     */
    @Override
    public void onSetSubSubServiceIdValue(int sub_sub_service_id_value, String sub_sub_service_text_value) {
        package_id=sub_sub_service_id_value;
        Log.d("companyyyyyy", package_id + " ");
    }
    /**
     * The model-name and company-type callbacks are required by the interface but change nothing
     * on this screen.
     */
    @Override
    public void onSetSubSubServiceModelName(String models_name_value) {

    }

    @Override
    public void onSetSubSubServicecCompanyTypeValue(int sub_sub_service_id_value) {

    }

}
