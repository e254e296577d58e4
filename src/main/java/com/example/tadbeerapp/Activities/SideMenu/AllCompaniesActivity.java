/*
 * Shows the companies that can handle an order the user has been building, then hands the chosen
 * company on to the next booking step. onCreate copies a long list of intent extras into fields,
 * picks one request shape from sub_service_id and company_type, builds the matching order object
 * and asks the API for companies; a successful, non-empty reply fills the RecyclerView through a
 * CompaniesCardAdapter. The adapter receives this activity as its CompanyIDInterface, and
 * onSetCompanyIdValue and onSetCompanyImage store what it reports in two fields. The confirm
 * button reads those fields and forwards them, with every extra received, to PackagesActivity or
 * DateAndTimeActivity. The bottom navigation listener handles tab taps while this screen is open.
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
import com.example.tadbeerapp.Models.Adapters.CompaniesCardAdapter;
import com.example.tadbeerapp.Models.Classes.CompanyIDInterface;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.ACsOrder;
import com.example.tadbeerapp.Models.Objects.CarpetOrder;
import com.example.tadbeerapp.Models.Objects.CleanersByHourOrder;
import com.example.tadbeerapp.Models.Objects.CurtainOrder;
import com.example.tadbeerapp.Models.Objects.SofaOrder;
import com.example.tadbeerapp.Models.Objects.TanksOrder;
import com.example.tadbeerapp.Models.Objects.WashOrder;
import com.example.tadbeerapp.Models.Responses.CompaniesResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends MoreActivity, so super.onCreate runs that activity's setup before this screen adds its
 * own layout into the drawer. Implementing CompanyIDInterface lets the companies adapter report
 * the chosen company back through the two callback methods at the end of the class.
 */
public class AllCompaniesActivity extends MoreActivity implements CompanyIDInterface {

    Button confirm;

    /**
     * Read once in onCreate from SharedPreferencesManager. The profile tab keeps using this
     * snapshot for the life of the activity, so a login completed elsewhere is not seen until
     * onCreate runs again.
     */
    boolean isLoggedIn;

    API api;
    /**
     * Language code read from SharedPreferencesManager. It is sent as the first argument of every
     * company request, so the server's reply follows the app language.
     */
    String lang;
    /**
     * Read from the "service" extra and passed on unchanged under the same key by both confirm
     * routes. Nothing else in this screen uses it.
     */
    String service;

    private CompaniesCardAdapter cardAdapter;
    /**
     * Stays 0, the field default, until the adapter calls onSetCompanyIdValue. The confirm handler
     * treats 0 as "no company chosen" and shows the choose_company toast instead of moving on.
     */
    int company_id_value;
    /**
     * Set only through onSetCompanyImage, so it is null until the adapter reports an image. It is
     * forwarded as "company_image" whether or not it was set.
     */
    String company_image_value;

    /**
     * Holds the "hours" extra, but the request branches read it in different ways. Depending on
     * sub_service_id it is parsed as a room count, floor count, filter count or car count, sent
     * raw as a start date or carpet length, or stripped of brackets and split into a list.
     */
    String cleaner_hour_value;
    /**
     * Holds the "cleaners" extra. Branches parse it as a cleaner or room count, send it raw as a
     * carpet width, or treat it as a bracketed, comma-separated list, so its format must match
     * what the chosen branch expects.
     */
    String cleaner_number_value;
    String requerment_value;
    String requirments_window_value;

    String requirmentsValue_sofa;
    String requirmentsValue_tanks;

    String carpet_requirment_value;
    private String requirments_curtains_value;
    private String requirments_floor_value;

    String requirmentsValue_fullmonth;

    String requirmentsValue_acs;


    //fullMonth
    String start_date_value;
    /**
     * For sub-services 17, 18, 19, 21 and 22 this and start_date_value must be bracketed,
     * comma-separated strings. Those branches drop the first and last characters and split on
     * commas, so a null value or one shorter than two characters throws.
     */
    String end_date_value;
    int cleaners_value;

    //acs
    int number_value;
    int type_value;

    //shared wndow
    int window_id;
    /**
     * Read from "company_type" and 0 when absent. Together with sub_service_id it picks the
     * request branch: 3 with sub-service 12 or 11, and 2 with sub-service 9, select the
     * CurtainOrder variants. The fallback request also sends it, and both confirm routes forward
     * it.
     */
    int company_type;
    int quote_window_vlaue;

    //shared carpet
    int lenght_value;
    int width_value;

    //shared curtains
    private int quote_floor_vlaue;
    private int quote_curtains_vlaue;
    private int id_floor;
    private String realPathing;

    //tanks
    int filter_value, tanksNumber_value;

    /**
     * The "material" int is reused across branches: as the requested material for sub-service 6,
     * as number_of_cleaners for 8 and 9, and as the smell value for 11 when company_type is 3.
     */
    int material_value;

    String service_name;
    String service_name_value;
    String model_name_value;
    String model_name;

    int building_id;
    int service_id;
    int sub_service_id;
    int sub_sub_service_id;

    /**
     * Read from the "serviceID" key, while service_id comes from "service_id". Both are forwarded
     * under their own keys, so a caller that sets only one of them leaves the other at 0.
     */
    int service_id_value;
    int sofa_value;
    int people_value;
    /**
     * When the "fixed" extra is 1, confirm sends the user to PackagesActivity whatever the
     * sub-service. Any other value, including the default 0, leaves the choice to sub_service_id.
     */
    int fixed;
    private RecyclerView recyclerView;

    TextView text;
    ArrayList<String> list = new ArrayList<>();
    BottomNavigationView navView;
    /**
     * Handles bottom-navigation taps. Home always opens HomeActivity. Profile opens
     * ProfileActivity for a logged-in user and LoginActivity otherwise. More opens the side drawer
     * instead of starting a screen.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Starts as true, so a tapped item whose id matches no case still goes through the
            // checked-state loop below.
            boolean updateChecked = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent dashboardActivity = new Intent(AllCompaniesActivity.this, HomeActivity.class);
                    startActivity(dashboardActivity);
                    updateChecked = true;
                    break;
                case R.id.navigation_profile:
                    // Uses the login flag read in onCreate. A guest is sent to LoginActivity and
                    // the profile tab is left unchecked, because the user has not really arrived
                    // on the profile screen.
                    if (isLoggedIn) {
                        Intent profileActivity = new Intent(AllCompaniesActivity.this, ProfileActivity.class);
                        startActivity(profileActivity);
                        updateChecked = true;
                    } else {
                        Intent loginActivity = new Intent(AllCompaniesActivity.this, LoginActivity.class);
                        startActivity(loginActivity);
                        updateChecked = false;
                    }
                    break;
                case R.id.navigation_more:
                    // The drawer is looked up on every tap rather than kept in a field.
                    // Gravity.START follows layout direction, so in a right-to-left locale the
                    // drawer opens from the right edge.
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    updateChecked = false;
                    break;
            }

            // Login and drawer taps clear updateChecked, so they do not change the checked state.
            if (updateChecked) {
                // Checks exactly the tapped item and unchecks all others. For example, tapping
                // home in a three-item menu leaves home checked and the other two unchecked.
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }


            // Returning false tells BottomNavigationView not to mark the item as selected itself.
            // This leaves the loop above as the only code that changes the checked state.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the findViewById calls below: drawer_layout has to be in the view
        // hierarchy already for the lookup to return a view.
        super.onCreate(savedInstanceState);

        // Inflate the content layout
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // The screen layout is inflated with no parent and attachToRoot false, then inserted at
        // child index 0 of the drawer. DrawerLayout treats a child with no layout gravity as its
        // main content, and the drawer panels stay above it.
        drawerLayout.addView(
                ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.activity_all_companies, null, false), 0
        );

        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        // The login flag is read once here. The navigation listener consults only this field, not
        // the preferences, when profile is tapped.
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        // Group id 0 is the group of menu items that declare none. This call turns checkability
        // off for those items, with exclusive set to true.
        navView.getMenu().setGroupCheckable(0, false, true);
        Log.d("AllCompaniesActivity", "mmmm");


        Toolbar toolbar = findViewById(R.id.toolbar);
        // Html.fromHtml wraps the localized title in a font tag, so the toolbar renders it in that
        // color instead of the default title color.
        toolbar.setTitle(Html.fromHtml("<font color=\"#B1D74F\">" + getString(R.string.title_all_companies) + "</font>"));
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // For Arabic the navigation icon is switched to next_arrow, so the back control points the
        // right way in a right-to-left layout. The icon's click still calls onBackPressed either
        // way.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Every extra is copied into a field now, so the request branches and the later confirm
        // click can both use it. Missing int extras become 0 and missing string extras become
        // null; which extras must be present depends on the branch taken below.
        building_id = getIntent().getIntExtra("building_id", 0);
        // "hours" and "cleaners" arrive under these keys, but the confirm handler forwards them as
        // "hour" and "number", so the next screen must read the new names.
        cleaner_hour_value = getIntent().getStringExtra("hours");
        cleaner_number_value = getIntent().getStringExtra("cleaners");
        requerment_value = getIntent().getStringExtra("requirements");
        material_value = getIntent().getIntExtra("material", 0);
        service_name_value = getIntent().getStringExtra("service_title");
        service_id_value = getIntent().getIntExtra("serviceID", 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id", 0);
        model_name_value = getIntent().getStringExtra("model_name");
        requirmentsValue_tanks = getIntent().getStringExtra("requirements_tanks");
        filter_value = getIntent().getIntExtra("filter", 0);
        tanksNumber_value = getIntent().getIntExtra("tank_number", 0);
        // "service_title" is read a second time here, into service_name. Both copies go forward:
        // service_name_value as "service_name" and service_name as "service_title".
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id", 0);
        // "model_name" is also read into two fields holding the same value. The request objects
        // use model_name, and both copies are later put under the same "model_name" key.
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        people_value = getIntent().getIntExtra("people", 0);
        sofa_value = getIntent().getIntExtra("sofa", 0);
        requirmentsValue_sofa = getIntent().getStringExtra("requirements_sofa");

        requirments_window_value = getIntent().getStringExtra("requirements_window");
        quote_window_vlaue = getIntent().getIntExtra("quote_window", 0);

        //full month
        start_date_value = getIntent().getStringExtra("start_date");
        end_date_value = getIntent().getStringExtra("end_date");
        cleaners_value = getIntent().getIntExtra("cleaner_full_month", 0);
        requirmentsValue_fullmonth = getIntent().getStringExtra("requirment_full_month");

        company_type = getIntent().getIntExtra("company_type", 0);

        //shared window
        window_id = getIntent().getIntExtra("window_id", 0);

        //acs
        number_value = getIntent().getIntExtra("number_acs", 0);
        type_value = getIntent().getIntExtra("type_acs", 0);
        requirmentsValue_acs = getIntent().getStringExtra("requirment_acs");


        lenght_value = getIntent().getIntExtra("length", 0);
        width_value = getIntent().getIntExtra("width", 0);
        carpet_requirment_value = getIntent().getStringExtra("requirements_carpet");

        requirments_curtains_value = getIntent().getStringExtra("requirements_curtain");
        quote_curtains_vlaue = getIntent().getIntExtra("quote_curtain", 0);

        id_floor = getIntent().getIntExtra("floor_id", 0);
        quote_floor_vlaue = getIntent().getIntExtra("quote_floor", 0);
        requirments_floor_value = getIntent().getStringExtra("requirements_floor");
        realPathing = getIntent().getStringExtra("realPathing");

        fixed = getIntent().getIntExtra("fixed", 0);

        Log.d("response", company_type + "  " + fixed);


        confirm = findViewById(R.id.confirm_company_btn);

        recyclerView = findViewById(R.id.companies_recycler_view);


        // The API proxy is created from the shared Retrofit client. Exactly one of the branches
        // below sends one asynchronous request on it, so the list fills only after that reply
        // arrives.
        api = RetrofitClient.getClient(this).create(API.class);
        lang = SharedPreferencesManager.getInstance(this).getLang();


        Log.d("cleanByHourActivity", "  " + sub_service_id + "  " + company_type);
        // Branch order matters. This test and the sub-service 11 test with company_type 3 must
        // stay ahead of the plain 12 and 11 checks further down, or those broader checks would
        // catch these cases first and build a different order type.
        if (sub_service_id == 12 && company_type == 3) {
            CurtainOrder curtainOrder = new CurtainOrder();
            curtainOrder.setModel_name(model_name);
            // Rooms come from "cleaners" and floors from "hours". Both must be integer text:
            // parseInt turns "3" into 3 but throws on null or "", which would end onCreate before
            // any request is sent.
            curtainOrder.setRooms_number(Integer.parseInt(cleaner_number_value));
            curtainOrder.setFloors_number(Integer.parseInt(cleaner_hour_value));

            // On Android, Retrofit delivers these callbacks on the main thread, which is why they
            // can configure the RecyclerView directly. The layout manager and adapter are attached
            // only once a reply with data arrives.
            api.getCompaniesService(lang, curtainOrder).enqueue(new Callback<CompaniesResponse>() {
                @Override
                public void onResponse(Call<CompaniesResponse> call, Response<CompaniesResponse> response) {
                    Log.d("companies", response.code() + "");
                    // There are four outcomes. A non-empty list fills the screen. An empty or null
                    // list shows no_companies. A non-2xx HTTP code shows error. A 2xx reply with a
                    // null body, or with a status other than "success", changes nothing on screen.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CompaniesResponse data = response.body();
                            if (data.getStatus().equals("success")) {
                                if (data.getData() != null && data.getData().size() > 0) {
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AllCompaniesActivity.this);
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    // The adapter receives this activity twice: once as its
                                    // Context and once as the CompanyIDInterface through which
                                    // onSetCompanyIdValue and onSetCompanyImage are called.
                                    cardAdapter = new CompaniesCardAdapter(AllCompaniesActivity.this, data.getData(), AllCompaniesActivity.this);
                                    recyclerView.setAdapter(cardAdapter);
                                } else {
                                    Log.i("onEmptyResponse", "Returned empty response");
                                    Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.no_companies), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<CompaniesResponse> call, Throwable t) {
                    // String.valueOf turns a null message into "null" before logging, because
                    // android.util.Log does not accept a null message. The toast gets the raw
                    // message.
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(AllCompaniesActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else if (sub_service_id == 6) {
            // Hours and cleaner count must both parse as integers. The material flag is copied as
            // the int received, 0 when the extra is missing.
            CleanersByHourOrder order = new CleanersByHourOrder();
            order.setModel_name(model_name);
            order.setHours(Integer.parseInt(cleaner_hour_value));
            order.setNumber_of_cleaners(Integer.parseInt(cleaner_number_value));
            order.setRequest_matrial(material_value);


            api.getCompaniesService(lang, order).enqueue(new Callback<CompaniesResponse>() {
                @Override
                public void onResponse(Call<CompaniesResponse> call, Response<CompaniesResponse> response) {
                    Log.d("companies", response.code() + "");
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CompaniesResponse data = response.body();
                            if (data.getStatus().equals("success")) {
                                if (data.getData() != null && data.getData().size() > 0) {
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AllCompaniesActivity.this);
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    cardAdapter = new CompaniesCardAdapter(AllCompaniesActivity.this, data.getData(), AllCompaniesActivity.this);
                                    recyclerView.setAdapter(cardAdapter);
                                } else {
                                    Log.i("onEmptyResponse", "Returned empty response");
                                    Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.no_companies), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<CompaniesResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(AllCompaniesActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } else if (sub_service_id == 8) {
            CurtainOrder order = new CurtainOrder();
            order.setModel_name(model_name);

            // Here the "hours" string is sent unparsed as the start date, and number_of_cleaners
            // carries the "material" int rather than the "cleaners" string.
            order.setStart_date(cleaner_hour_value);

            order.setNumber_of_cleaners(material_value);
            api.getCompaniesService(lang, order).enqueue(new Callback<CompaniesResponse>() {
                @Override
                public void onResponse(Call<CompaniesResponse> call, Response<CompaniesResponse> response) {
                    Log.d("companies", response.code() + "");
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CompaniesResponse data = response.body();
                            if (data.getStatus().equals("success")) {
                                if (data.getData() != null && data.getData().size() > 0) {
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AllCompaniesActivity.this);
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    cardAdapter = new CompaniesCardAdapter(AllCompaniesActivity.this, data.getData(), AllCompaniesActivity.this);
                                    recyclerView.setAdapter(cardAdapter);
                                } else {
                                    Log.i("onEmptyResponse", "Returned empty response");
                                    Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.no_companies), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<CompaniesResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(AllCompaniesActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } else if (sub_service_id == 9 && company_type == 2) {
            CurtainOrder curtainOrder = new CurtainOrder();
            curtainOrder.setModel_name(model_name);

            // As in sub-service 8, the cleaner count comes from the "material" int. The "cleaners"
            // string is used only for the list built below.
            curtainOrder.setNumber_of_cleaners(material_value);


            // strip the surrounding brackets of the list string
            String numbers = cleaner_number_value.substring(1, cleaner_number_value.length() - 1);
            ArrayList<String> listItems = new ArrayList<String>(Arrays.asList(numbers.split(",")));

            // This overload takes the parsed list as a third argument next to the order object.
            api.getCompaniesService(lang, curtainOrder, listItems).enqueue(new Callback<CompaniesResponse>() {
                @Override
                public void onResponse(Call<CompaniesResponse> call, Response<CompaniesResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CompaniesResponse data = response.body();
                            Log.d("companies99", response.code() + "  ");

                            if (data.getStatus().equals("success")) {
                                if (data.getData() != null && data.getData().size() > 0) {
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AllCompaniesActivity.this);
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    cardAdapter = new CompaniesCardAdapter(AllCompaniesActivity.this, data.getData(), AllCompaniesActivity.this);
                                    recyclerView.setAdapter(cardAdapter);
                                } else {
                                    Log.i("onEmptyResponse", "Returned empty response");
                                    Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.no_companies), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<CompaniesResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(AllCompaniesActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else if (sub_service_id == 10) {

            TanksOrder tanksOrder = new TanksOrder();
            tanksOrder.setTanks_number(tanksNumber_value);
            tanksOrder.setModel_name(model_name);
            tanksOrder.setFilter(filter_value);
            // filter_numbers is set only when filter is 1, so "hours" has to be integer text only
            // in that case. Any other filter value, including the default 0, leaves it unset and
            // skips the parse.
            if (filter_value == 1)
                tanksOrder.setFilter_numbers(Integer.parseInt(cleaner_hour_value));

            api.getCompaniesService(lang, tanksOrder).enqueue(new Callback<CompaniesResponse>() {
                @Override
                public void onResponse(Call<CompaniesResponse> call, Response<CompaniesResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CompaniesResponse data = response.body();
                            Log.d("companies99", response.code() + "  ");

                            if (data.getStatus().equals("success")) {
                                if (data.getData() != null && data.getData().size() > 0) {
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AllCompaniesActivity.this);
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    cardAdapter = new CompaniesCardAdapter(AllCompaniesActivity.this, data.getData(), AllCompaniesActivity.this);
                                    recyclerView.setAdapter(cardAdapter);
                                } else {
                                    Log.i("onEmptyResponse", "Returned empty response");
                                    Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.no_companies), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<CompaniesResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(AllCompaniesActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else if (sub_service_id == 11 && company_type == 3) {

            // Rooms come from the "hours" extra, which must parse as an integer, and smell comes
            // from "material".
            CurtainOrder curtainOrder = new CurtainOrder();
            curtainOrder.setModel_name(model_name);
            curtainOrder.setRooms_number(Integer.parseInt(cleaner_hour_value));
            curtainOrder.setSmell(material_value);


            // Uses the same response handling as the first request: a list on success,
            // no_companies when empty, error on a non-2xx code.
            api.getCompaniesService(lang, curtainOrder).enqueue(new Callback<CompaniesResponse>() {
                @Override
                public void onResponse(Call<CompaniesResponse> call, Response<CompaniesResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CompaniesResponse data = response.body();
                            Log.d("companies99", response.code() + "  ");

                            if (data.getStatus().equals("success")) {
                                if (data.getData() != null && data.getData().size() > 0) {
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AllCompaniesActivity.this);
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    cardAdapter = new CompaniesCardAdapter(AllCompaniesActivity.this, data.getData(), AllCompaniesActivity.this);
                                    recyclerView.setAdapter(cardAdapter);
                                } else {
                                    Log.i("onEmptyResponse", "Returned empty response");
                                    Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.no_companies), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<CompaniesResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(AllCompaniesActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else if (sub_service_id == 11) {
            // The AC count comes from the "number_acs" int extra. The bracketed "hours" string
            // becomes a separate list argument.
            ACsOrder acsOrder = new ACsOrder();
            acsOrder.setModel_name(model_name);
            acsOrder.setAcs_number(number_value);
            // Drops the first and last characters and trims each comma-separated piece. For
            // example, "[2, 3]" gives "2" and "3", and "[]" gives one empty string.
            String values = this.cleaner_hour_value.substring(1, this.cleaner_hour_value.length() - 1);
            Log.d("intaat", this.cleaner_hour_value + "  " + values);
            ArrayList<String> itemList = new ArrayList<>();
            String[] items = values.split(",");
            for (String item : items) {
                itemList.add(item.trim());
            }
            Log.d("intaaat", itemList.toString());


            api.getCompaniesService(lang, acsOrder, itemList).enqueue(new Callback<CompaniesResponse>() {
                @Override
                public void onResponse(Call<CompaniesResponse> call, Response<CompaniesResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CompaniesResponse data = response.body();
                            Log.d("companies99", response.code() + "  ");

                            if (data.getStatus().equals("success")) {
                                if (data.getData() != null && data.getData().size() > 0) {
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AllCompaniesActivity.this);
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    cardAdapter = new CompaniesCardAdapter(AllCompaniesActivity.this, data.getData(), AllCompaniesActivity.this);
                                    recyclerView.setAdapter(cardAdapter);
                                } else {
                                    Log.i("onEmptyResponse", "Returned empty response");
                                    Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.no_companies), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<CompaniesResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(AllCompaniesActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else if (sub_service_id == 12) {
            SofaOrder sofaOrder = new SofaOrder();
            sofaOrder.setSofa_number(sofa_value);
            sofaOrder.setModel_name(model_name);
            sofaOrder.setSofa_number(people_value);
            // Uses the same bracket stripping and trimming as the AC branch, applied to "hours",
            // and sends the result as the list argument of the sofa request.
            String values = this.cleaner_hour_value.substring(1, this.cleaner_hour_value.length() - 1);
            Log.d("intaat", this.cleaner_hour_value + "  " + values);
            ArrayList<String> itemList = new ArrayList<>();
            String[] items = values.split(",");
            for (String item : items) {
                itemList.add(item.trim());
            }
            Log.d("intaaat", itemList.toString());

            api.getCompaniesService(lang, sofaOrder, itemList).enqueue(new Callback<CompaniesResponse>() {
                @Override
                public void onResponse(Call<CompaniesResponse> call, Response<CompaniesResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CompaniesResponse data = response.body();
                            Log.d("companies99", response.code() + "  ");

                            if (data.getStatus().equals("success")) {
                                if (data.getData() != null && data.getData().size() > 0) {
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AllCompaniesActivity.this);
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    cardAdapter = new CompaniesCardAdapter(AllCompaniesActivity.this, data.getData(), AllCompaniesActivity.this);
                                    recyclerView.setAdapter(cardAdapter);
                                } else {
                                    Log.i("onEmptyResponse", "Returned empty response");
                                    Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.no_companies), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<CompaniesResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(AllCompaniesActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else if (sub_service_id == 13) {
            CarpetOrder carpetOrder = new CarpetOrder();
            // Length and width are passed as the raw "hours" and "cleaners" strings, so this
            // branch parses nothing and cannot throw NumberFormatException. The int "length" and
            // "width" extras read earlier are only forwarded on confirm.
            carpetOrder.setLength(cleaner_hour_value);
            carpetOrder.setModel_name(model_name);
            carpetOrder.setWidth(cleaner_number_value);

            api.getCompaniesService(lang, carpetOrder).enqueue(new Callback<CompaniesResponse>() {
                @Override
                public void onResponse(Call<CompaniesResponse> call, Response<CompaniesResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CompaniesResponse data = response.body();
                            Log.d("companies99", response.code() + "  ");

                            if (data.getStatus().equals("success")) {
                                if (data.getData() != null && data.getData().size() > 0) {
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AllCompaniesActivity.this);
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    cardAdapter = new CompaniesCardAdapter(AllCompaniesActivity.this, data.getData(), AllCompaniesActivity.this);
                                    recyclerView.setAdapter(cardAdapter);
                                } else {
                                    Log.i("onEmptyResponse", "Returned empty response");
                                    Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.no_companies), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<CompaniesResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(AllCompaniesActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else if (sub_service_id == 17) {
            WashOrder washOrder = new WashOrder();
            washOrder.setModel_name(model_name);

            // The car count must be integer text from "hours". The "cleaners", "start_date" and
            // "end_date" strings must each be bracketed lists, because all three are stripped and
            // split below.
            washOrder.setNumber_of_cars(Integer.parseInt(cleaner_hour_value));


            String numbers = cleaner_number_value.substring(1, cleaner_number_value.length() - 1);
            String startDates = start_date_value.substring(1, start_date_value.length() - 1);
            String endDates = end_date_value.substring(1, end_date_value.length() - 1);
            Log.d("intaat", cleaner_hour_value + "  " + numbers);


            // All three lists are built the same way: strip the brackets, split on commas, trim
            // each piece. For example, "[x, y]" gives "x" and "y". The code does not check that
            // the three lists have the same length.
            ArrayList<String> itemList = new ArrayList<>();
            String[] items = numbers.split(",");
            for (String item : items) {
                itemList.add(item.trim());
            }

            ArrayList<String> startDateList = new ArrayList<>();
            String[] startDateItems = startDates.split(",");
            for (String item : startDateItems) {
                startDateList.add(item.trim());
            }

            ArrayList<String> endDateList = new ArrayList<>();
            String[] endDateItems = endDates.split(",");
            for (String item : endDateItems) {
                endDateList.add(item.trim());
            }
            Log.d("intaaat", itemList.toString() + "  " + startDateList.toString() + "   " + endDateList.toString());

            // The lists are passed in the order start dates, end dates, items, which is not the
            // order they are built in above.
            api.getCompaniesService(lang, washOrder, startDateList, endDateList, itemList).enqueue(new Callback<CompaniesResponse>() {
                @Override
                public void onResponse(Call<CompaniesResponse> call, Response<CompaniesResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CompaniesResponse data = response.body();
                            Log.d("companies99", response.code() + "  ");

                            if (data.getStatus().equals("success")) {
                                if (data.getData() != null && data.getData().size() > 0) {
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AllCompaniesActivity.this);
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    cardAdapter = new CompaniesCardAdapter(AllCompaniesActivity.this, data.getData(), AllCompaniesActivity.this);
                                    recyclerView.setAdapter(cardAdapter);
                                } else {
                                    Log.i("onEmptyResponse", "Returned empty response");
                                    Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.no_companies), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<CompaniesResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(AllCompaniesActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else if (sub_service_id == 18 ||
                sub_service_id == 19 ||
                sub_service_id == 21 ||
                sub_service_id == 22) {
            // Same parsing as the sub-service 17 branch, but a CurtainOrder carries the car count
            // instead of a WashOrder. Four sub-service ids share this one request shape.
            CurtainOrder curtainOrder = new CurtainOrder();
            curtainOrder.setModel_name(model_name);

            curtainOrder.setNumber_of_cars(Integer.parseInt(cleaner_hour_value));


            String numbers = cleaner_number_value.substring(1, cleaner_number_value.length() - 1);
            String startDates = start_date_value.substring(1, start_date_value.length() - 1);
            String endDates = end_date_value.substring(1, end_date_value.length() - 1);
            Log.d("intaat", cleaner_hour_value + "  " + numbers);


            ArrayList<String> itemList = new ArrayList<>();
            String[] items = numbers.split(",");
            for (String item : items) {
                itemList.add(item.trim());
            }

            ArrayList<String> startDateList = new ArrayList<>();
            String[] startDateItems = startDates.split(",");
            for (String item : startDateItems) {
                startDateList.add(item.trim());
            }

            ArrayList<String> endDateList = new ArrayList<>();
            String[] endDateItems = endDates.split(",");
            for (String item : endDateItems) {
                endDateList.add(item.trim());
            }
            Log.d("intaaat", itemList.toString() + "  " + startDateList.toString() + "   " + endDateList.toString());

            api.getCompaniesService(lang, curtainOrder, startDateList, endDateList, itemList).enqueue(new Callback<CompaniesResponse>() {
                @Override
                public void onResponse(Call<CompaniesResponse> call, Response<CompaniesResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CompaniesResponse data = response.body();
                            Log.d("companies99", response.code() + "  ");

                            if (data.getStatus().equals("success")) {
                                if (data.getData() != null && data.getData().size() > 0) {
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AllCompaniesActivity.this);
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    cardAdapter = new CompaniesCardAdapter(AllCompaniesActivity.this, data.getData(), AllCompaniesActivity.this);
                                    recyclerView.setAdapter(cardAdapter);
                                } else {
                                    Log.i("onEmptyResponse", "Returned empty response");
                                    Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.no_companies), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<CompaniesResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(AllCompaniesActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Handles every other sub-service, including 0 when the extra is missing. This request
            // sends only sub_service_id and company_type, so none of the string extras need to be
            // present or parseable here.
            api.getCompaniesService(lang, sub_service_id, company_type).enqueue(new Callback<CompaniesResponse>() {
                @Override
                public void onResponse(Call<CompaniesResponse> call, Response<CompaniesResponse> response) {
                    Log.d("companies", response.code() + "");
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CompaniesResponse data = response.body();
                            if (data.getStatus().equals("success")) {
                                if (data.getData() != null && data.getData().size() > 0) {
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AllCompaniesActivity.this);
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    cardAdapter = new CompaniesCardAdapter(AllCompaniesActivity.this, data.getData(), AllCompaniesActivity.this);
                                    recyclerView.setAdapter(cardAdapter);
                                } else {
                                    Log.i("onEmptyResponse", "Returned empty response");
                                    Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.no_companies), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<CompaniesResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(AllCompaniesActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });

        }


        // The click reads whatever company the adapter reported last. Tapping before the list
        // loads, or before any company is reported, lands in the choose_company toast below.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 0 is the field default, so it means the adapter has not reported a company yet.
                // A company whose real id is 0 would be treated the same way.
                if (company_id_value != 0) {
                    // Sub-services 23 and 15, or fixed equal to 1, go to PackagesActivity. Every
                    // other case goes to DateAndTimeActivity with an identical set of extras.
                    if (sub_service_id == 23 || sub_service_id == 15 || fixed == 1) {
                        Intent intent = new Intent(AllCompaniesActivity.this, PackagesActivity.class);
                        intent.putExtra("company_type", company_type);
                        // "hours" and "cleaners" leave this screen under the new keys "hour" and
                        // "number".
                        intent.putExtra("hour", cleaner_hour_value);
                        intent.putExtra("number", cleaner_number_value);
                        intent.putExtra("requirements", requerment_value);
                        intent.putExtra("material", material_value);
                        intent.putExtra("serviceID", service_id_value);
                        intent.putExtra("sub_service_id", sub_service_id);
                        intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                        intent.putExtra("service_name", service_name_value);
                        intent.putExtra("model_name", model_name_value);
                        intent.putExtra("service", service);
                        intent.putExtra("company_id", company_id_value);
                        intent.putExtra("company_image", company_image_value);
                        intent.putExtra("company_image", company_image_value);


                        // The remaining extras pass on what onCreate received, under the same
                        // keys, so the next screen can read them as they arrived here. Where a key
                        // is put more than once, the last put wins; these repeats write the same
                        // field again.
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
                        intent.putExtra("quote_window", quote_window_vlaue);
                        intent.putExtra("requirements_window", requirments_window_value);
                        //full month
                        intent.putExtra("cleaner_full_month", cleaners_value);
                        intent.putExtra("start_date", start_date_value);
                        intent.putExtra("end_date", end_date_value);
                        intent.putExtra("requirment_full_month", requirmentsValue_fullmonth);
                        intent.putExtra("window_id", window_id);
                        //acs
                        intent.putExtra("number_acs", number_value);
                        intent.putExtra("type_acs", type_value);
                        intent.putExtra("requirment_acs", requirmentsValue_acs);

                        intent.putExtra("requirements_window", requirments_window_value);
                        intent.putExtra("length", lenght_value);
                        intent.putExtra("width", width_value);
                        intent.putExtra("requirements_carpet", carpet_requirment_value);
                        intent.putExtra("window_id", window_id);
                        intent.putExtra("requirements_window", requirments_window_value);
                        intent.putExtra("length", lenght_value);
                        intent.putExtra("width", width_value);
                        intent.putExtra("requirements_carpet", carpet_requirment_value);
                        intent.putExtra("quote_curtain", quote_curtains_vlaue);
                        intent.putExtra("requirements_curtain", requirments_curtains_value);

                        intent.putExtra("quote_floor", quote_floor_vlaue);
                        intent.putExtra("requirements_floor", requirments_floor_value);
                        intent.putExtra("floor_id", id_floor);
                        intent.putExtra("realPathing", realPathing);
                        startActivity(intent);
                    } else {
                        // Builds the same extras as the packages route, so a key added to or
                        // renamed in one route has to be changed in the other as well.
                        Intent intent = new Intent(AllCompaniesActivity.this, DateAndTimeActivity.class);
                        intent.putExtra("company_type", company_type);
                        intent.putExtra("hour", cleaner_hour_value);
                        intent.putExtra("number", cleaner_number_value);
                        intent.putExtra("requirements", requerment_value);
                        intent.putExtra("material", material_value);
                        intent.putExtra("serviceID", service_id_value);
                        intent.putExtra("sub_service_id", sub_service_id);
                        intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                        intent.putExtra("service_name", service_name_value);
                        intent.putExtra("model_name", model_name_value);
                        intent.putExtra("service", service);
                        intent.putExtra("company_id", company_id_value);
                        intent.putExtra("company_image", company_image_value);
                        intent.putExtra("company_image", company_image_value);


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
                        intent.putExtra("quote_window", quote_window_vlaue);
                        intent.putExtra("requirements_window", requirments_window_value);
                        //full month
                        intent.putExtra("cleaner_full_month", cleaners_value);
                        intent.putExtra("start_date", start_date_value);
                        intent.putExtra("end_date", end_date_value);
                        intent.putExtra("requirment_full_month", requirmentsValue_fullmonth);
                        intent.putExtra("window_id", window_id);
                        //acs
                        intent.putExtra("number_acs", number_value);
                        intent.putExtra("type_acs", type_value);
                        intent.putExtra("requirment_acs", requirmentsValue_acs);

                        intent.putExtra("requirements_window", requirments_window_value);
                        intent.putExtra("length", lenght_value);
                        intent.putExtra("width", width_value);
                        intent.putExtra("requirements_carpet", carpet_requirment_value);
                        intent.putExtra("window_id", window_id);
                        intent.putExtra("requirements_window", requirments_window_value);
                        intent.putExtra("length", lenght_value);
                        intent.putExtra("width", width_value);
                        intent.putExtra("requirements_carpet", carpet_requirment_value);
                        intent.putExtra("quote_curtain", quote_curtains_vlaue);
                        intent.putExtra("requirements_curtain", requirments_curtains_value);

                        intent.putExtra("quote_floor", quote_floor_vlaue);
                        intent.putExtra("requirements_floor", requirments_floor_value);
                        intent.putExtra("floor_id", id_floor);
                        intent.putExtra("realPathing", realPathing);
                        startActivity(intent);
                    }


                    Log.d("response", cleaner_number_value + "  com");
                } else {
                    // Reached only when company_id_value is still 0. The user stays on this screen
                    // and no intent is started.
                    Toast.makeText(AllCompaniesActivity.this, getResources().getString(R.string.choose_company), Toast.LENGTH_SHORT).show();
                }


            }
        });
    }


    @Override
    public void onSetCompanyIdValue(int company_id_value) {
        this.company_id_value = company_id_value;
        Log.d("companyyyyyy", this.company_id_value + " ");
    }

    @Override
    public void onSetCompanyImage(String company_image_value) {
        this.company_image_value = company_image_value;
    }
}
