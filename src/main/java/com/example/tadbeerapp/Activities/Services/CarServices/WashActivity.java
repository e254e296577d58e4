/*
 * Shows a car wash booking form inside the drawer layout that the parent activity sets up. It
 * loads car type, car size and cleaning type lists from the API in the saved language, then lets
 * the user choose 1 to 5 cars and a type, size and cleaning choice for each. Intent extras are
 * read into fields in onCreate, the lookup response fills the spinner adapters, and the Next
 * button reads the spinners, checks every visible row, and collects the chosen ids into three
 * parallel lists. Those lists and the incoming service values are then passed to
 * AllCompaniesActivity. The bottom tab listener and the toolbar handle navigation, using a login
 * flag that is read once in onCreate.
 */
package com.example.tadbeerapp.Activities.Services.CarServices;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.example.tadbeerapp.Models.Adapters.SpinnerItemsAdapter;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.Items;
import com.example.tadbeerapp.Models.Responses.LookUpResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Never calls setContentView itself: it relies on MoreActivity's onCreate to set a layout that
 * contains drawer_layout, which this class looks up right after calling super.
 */
public class WashActivity extends MoreActivity {

    /**
     * Copied from the launching intent in onCreate and forwarded unchanged to
     * AllCompaniesActivity; the ints default to 0 when an extra is absent, and the strings are
     * null then.
     */
    int service_id, sub_service_id, company_type;
    String service_name, model_name, service;
    /**
     * One count spinner plus three columns of five row spinners; row n in each column belongs to
     * car n, and only rows 1 up to the chosen count are shown, checked and read.
     */
    Spinner car_number_spinner, car_size_spinner1, car_size_spinner2, car_size_spinner3, car_size_spinner4, car_size_spinner5,
            car_type_spinner1, car_type_spinner2, car_type_spinner3, car_type_spinner4, car_type_spinner5,
            clean_spinner1, clean_spinner2, clean_spinner3, clean_spinner4, clean_spinner5;

    API api;
    DrawerLayout drawer;

    /**
     * Read once in onCreate; the profile tab branches on this cached value instead of reading
     * preferences on each tap.
     */
    boolean isLoggedIn;
    BottomNavigationView navView;

    /**
     * Labels for the count spinner: a prompt at index 0, then "1" to "5", so the selected position
     * equals the number of cars.
     */
    ArrayList<String> car_number;
    /**
     * Lookup lists from the API, each with the same placeholder item at index 0, so position 0 in
     * any row spinner means nothing was chosen.
     */
    ArrayList<Items> car_size, car_type, deep_soft;

    EditText requirments;
    /**
     * Ids gathered on each Next tap, one entry per car in row order; all three are cleared at the
     * start of every tap so a second tap does not append to the first tap's ids.
     */
    ArrayList<Integer> sizes = new ArrayList<>();
    ArrayList<Integer> types = new ArrayList<>();
    ArrayList<Integer> cleans = new ArrayList<>();
    /**
     * Handles the bottom tabs: home opens HomeActivity, profile opens ProfileActivity or
     * LoginActivity depending on the cached login flag, and more opens the side drawer.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Decides whether the tapped tab becomes the checked one; the login branch and the
            // drawer branch leave it false, so the previous check mark stays where it was.
            boolean isItemSelected = false;
            switch (item.getItemId()) {
                case R.id.navigation_home:

                    Intent intent = new Intent(WashActivity.this, HomeActivity.class);
                    startActivity(intent);
                    isItemSelected = true;
                    break;

                case R.id.navigation_profile:
                    if (isLoggedIn) {

                        Intent profileIntent = new Intent(WashActivity.this, ProfileActivity.class);
                        startActivity(profileIntent);
                        isItemSelected = true;
                    } else {
                        Intent loginIntent = new Intent(WashActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                    }
                    break;

                // GravityCompat.START resolves against layout direction, so in a right-to-left
                // layout the drawer opens from the right edge; the drawer is found again by id
                // here instead of through the drawer field.
                case R.id.navigation_more:

                    ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
                    break;

                // Any other item id is only marked checked, with no navigation.
                default:
                    isItemSelected = true;
                    break;
            }
            // Walks the whole menu and checks only the item whose id matches the tapped one,
            // unchecking all the others.
            if (isItemSelected) {
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }
            // Returning false tells BottomNavigationView not to show the item as selected on its
            // own, which leaves the check state entirely to the loop above.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, because the parent's onCreate sets the layout holding drawer_layout,
        // which is looked up on the next line.
        super.onCreate(savedInstanceState);

        drawer = findViewById(R.id.drawer_layout);

        // The wash form is inflated with no parent and added at index 0 of the drawer, so it draws
        // below the drawer's existing children.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View contentView = inflater.inflate(R.layout.activity_wash, null, false);

        drawer.addView(contentView, 0);
        navView = findViewById(R.id.bottom_nav_view);

        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        // The only place the login flag is read; the tab listener uses whatever value was stored
        // here.
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();

        // Menu group 0 is set non-checkable with the exclusive flag on, right after the listener
        // is attached.
        navView.getMenu().setGroupCheckable(0, false, true);

        Log.d("WashActivity", "mmmm");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.wash);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // When the saved language is Arabic, the arrow image is swapped to next_arrow to match a
        // right-to-left layout.
        if (SharedPreferencesManager.getInstance(WashActivity.this).getLang().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }

        // The toolbar arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Extras from the caller; missing ints fall back to 0, missing strings stay null, and the
        // Next button forwards all six.
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id", 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type", 0);

        Log.d("cleanByHourActivity", "mmmm" + "  " + service_name + "  " + sub_service_id + "  " + service_id + "  " + model_name + "  " + service + "  " + company_type);

        clean_spinner1 = findViewById(R.id.clean_spinner1);
        clean_spinner2 = findViewById(R.id.clean_spinner2);
        clean_spinner3 = findViewById(R.id.clean_spinner3);
        clean_spinner4 = findViewById(R.id.clean_spinner4);
        clean_spinner5 = findViewById(R.id.clean_spinner5);

        car_number_spinner = findViewById(R.id.car_number_spinner);

        car_size_spinner1 = findViewById(R.id.car_size_spinner1);
        car_size_spinner2 = findViewById(R.id.car_size_spinner2);
        car_size_spinner3 = findViewById(R.id.car_size_spinner3);
        car_size_spinner4 = findViewById(R.id.car_size_spinner4);
        car_size_spinner5 = findViewById(R.id.car_size_spinner5);

        car_type_spinner1 = findViewById(R.id.car_type_spinner1);
        car_type_spinner2 = findViewById(R.id.car_type_spinner2);
        car_type_spinner3 = findViewById(R.id.car_type_spinner3);
        car_type_spinner4 = findViewById(R.id.car_type_spinner4);
        car_type_spinner5 = findViewById(R.id.car_type_spinner5);

        requirments = findViewById(R.id.requirments);

        // The lookup call below is asynchronous, so until its response arrives no spinner on this
        // screen has an adapter.
        api = RetrofitClient
                .getClient(this)
                .create(API.class);

        // Fetches the three lookup lists in the saved language. Adapters and the count listener
        // are set only when the HTTP call succeeds, the body is present, and its status is
        // "success". Any other result only logs, or does nothing, and leaves every spinner empty.
        // The Next button check then stops at the null selection.
        api.getLookUp(SharedPreferencesManager.getInstance(WashActivity.this).getLang()).enqueue(new Callback<LookUpResponse>() {
            @Override
            public void onResponse(Call<LookUpResponse> call, Response<LookUpResponse> response) {
                // A response that is not successful at the HTTP level falls through silently, with
                // nothing logged.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        LookUpResponse lookUpResponse = response.body();
                        if (response.body().getStatus().equals("success")) {
                            Log.i("Response_String", response.body().toString());
                            Log.i("onSuccess", response.body().toString());

                            car_type = new ArrayList<>();
                            car_type = lookUpResponse.getCarType();
                            // A single placeholder object is created here and later put at index 0
                            // of car_type, car_size and deep_soft alike, so the same instance
                            // appears in all three lists.
                            Items placeholder = new Items();
                            placeholder.setName(getString(R.string.choose));
                            car_type.add(0, placeholder);
                            // Each of the five spinners gets its own adapter, but all five
                            // adapters wrap the same car_type list.
                            SpinnerItemsAdapter spinnerItemsAdapter1 = new SpinnerItemsAdapter(WashActivity.this, car_type);
                            car_type_spinner1.setAdapter(spinnerItemsAdapter1);

                            SpinnerItemsAdapter spinnerItemsAdapter2 = new SpinnerItemsAdapter(WashActivity.this, car_type);
                            car_type_spinner2.setAdapter(spinnerItemsAdapter2);
                            SpinnerItemsAdapter spinnerItemsAdapter3 = new SpinnerItemsAdapter(WashActivity.this, car_type);
                            car_type_spinner3.setAdapter(spinnerItemsAdapter3);
                            SpinnerItemsAdapter spinnerItemsAdapter4 = new SpinnerItemsAdapter(WashActivity.this, car_type);
                            car_type_spinner4.setAdapter(spinnerItemsAdapter4);
                            SpinnerItemsAdapter spinnerItemsAdapter5 = new SpinnerItemsAdapter(WashActivity.this, car_type);
                            car_type_spinner5.setAdapter(spinnerItemsAdapter5);

                            // Same pattern for the size column, reusing the placeholder created
                            // above for index 0.
                            car_size = new ArrayList<>();
                            car_size = lookUpResponse.getCarSize();
                            placeholder.setName(getString(R.string.choose));
                            car_size.add(0, placeholder);
                            SpinnerItemsAdapter spinnerItemsAdapter6 = new SpinnerItemsAdapter(WashActivity.this, car_size);
                            car_size_spinner1.setAdapter(spinnerItemsAdapter6);
                            SpinnerItemsAdapter spinnerItemsAdapter7 = new SpinnerItemsAdapter(WashActivity.this, car_size);
                            car_size_spinner2.setAdapter(spinnerItemsAdapter7);
                            SpinnerItemsAdapter spinnerItemsAdapter8 = new SpinnerItemsAdapter(WashActivity.this, car_size);
                            car_size_spinner3.setAdapter(spinnerItemsAdapter8);
                            SpinnerItemsAdapter spinnerItemsAdapter9 = new SpinnerItemsAdapter(WashActivity.this, car_size);
                            car_size_spinner4.setAdapter(spinnerItemsAdapter9);
                            SpinnerItemsAdapter spinnerItemsAdapter10 = new SpinnerItemsAdapter(WashActivity.this, car_size);
                            car_size_spinner5.setAdapter(spinnerItemsAdapter10);

                            // The labels are plain strings; the Next button parses the selected
                            // one back to an int, and index n holds the text of n for n from 1 to
                            // 5.
                            car_number = new ArrayList<>();
                            car_number.add(getString(R.string.choose));
                            car_number.add("1");
                            car_number.add("2");
                            car_number.add("3");
                            car_number.add("4");
                            car_number.add("5");

                            SpinnerAdapter spinnerAdapter = new SpinnerAdapter(WashActivity.this, car_number);
                            car_number_spinner.setAdapter(spinnerAdapter);

                            // Shows rows 1 up to the chosen count in all three columns and sets
                            // the rest to GONE so they take no space. For example, position 3
                            // shows type, size and clean rows 1 to 3 and hides rows 4 and 5.
                            // Position 0, the prompt, matches no branch and leaves visibility as
                            // it was.
                            car_number_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    if (position == 1) {
                                        car_type_spinner1.setVisibility(View.VISIBLE);
                                        car_type_spinner2.setVisibility(View.GONE);
                                        car_type_spinner3.setVisibility(View.GONE);
                                        car_type_spinner4.setVisibility(View.GONE);
                                        car_type_spinner5.setVisibility(View.GONE);

                                        car_size_spinner1.setVisibility(View.VISIBLE);
                                        car_size_spinner2.setVisibility(View.GONE);
                                        car_size_spinner3.setVisibility(View.GONE);
                                        car_size_spinner4.setVisibility(View.GONE);
                                        car_size_spinner5.setVisibility(View.GONE);

                                        clean_spinner1.setVisibility(View.VISIBLE);
                                        clean_spinner2.setVisibility(View.GONE);
                                        clean_spinner3.setVisibility(View.GONE);
                                        clean_spinner4.setVisibility(View.GONE);
                                        clean_spinner5.setVisibility(View.GONE);
                                    } else if (position == 2) {
                                        car_type_spinner1.setVisibility(View.VISIBLE);
                                        car_type_spinner2.setVisibility(View.VISIBLE);
                                        car_type_spinner3.setVisibility(View.GONE);
                                        car_type_spinner4.setVisibility(View.GONE);
                                        car_type_spinner5.setVisibility(View.GONE);

                                        car_size_spinner1.setVisibility(View.VISIBLE);
                                        car_size_spinner2.setVisibility(View.VISIBLE);
                                        car_size_spinner3.setVisibility(View.GONE);
                                        car_size_spinner4.setVisibility(View.GONE);
                                        car_size_spinner5.setVisibility(View.GONE);

                                        clean_spinner1.setVisibility(View.VISIBLE);
                                        clean_spinner2.setVisibility(View.VISIBLE);
                                        clean_spinner3.setVisibility(View.GONE);
                                        clean_spinner4.setVisibility(View.GONE);
                                        clean_spinner5.setVisibility(View.GONE);
                                    } else if (position == 3) {
                                        car_type_spinner1.setVisibility(View.VISIBLE);
                                        car_type_spinner2.setVisibility(View.VISIBLE);
                                        car_type_spinner3.setVisibility(View.VISIBLE);
                                        car_type_spinner4.setVisibility(View.GONE);
                                        car_type_spinner5.setVisibility(View.GONE);

                                        car_size_spinner1.setVisibility(View.VISIBLE);
                                        car_size_spinner2.setVisibility(View.VISIBLE);
                                        car_size_spinner3.setVisibility(View.VISIBLE);
                                        car_size_spinner4.setVisibility(View.GONE);
                                        car_size_spinner5.setVisibility(View.GONE);

                                        clean_spinner1.setVisibility(View.VISIBLE);
                                        clean_spinner2.setVisibility(View.VISIBLE);
                                        clean_spinner3.setVisibility(View.VISIBLE);
                                        clean_spinner4.setVisibility(View.GONE);
                                        clean_spinner5.setVisibility(View.GONE);
                                    } else if (position == 4) {
                                        car_type_spinner1.setVisibility(View.VISIBLE);
                                        car_type_spinner2.setVisibility(View.VISIBLE);
                                        car_type_spinner3.setVisibility(View.VISIBLE);
                                        car_type_spinner4.setVisibility(View.VISIBLE);
                                        car_type_spinner5.setVisibility(View.GONE);

                                        car_size_spinner1.setVisibility(View.VISIBLE);
                                        car_size_spinner2.setVisibility(View.VISIBLE);
                                        car_size_spinner3.setVisibility(View.VISIBLE);
                                        car_size_spinner4.setVisibility(View.VISIBLE);
                                        car_size_spinner5.setVisibility(View.GONE);

                                        clean_spinner1.setVisibility(View.VISIBLE);
                                        clean_spinner2.setVisibility(View.VISIBLE);
                                        clean_spinner3.setVisibility(View.VISIBLE);
                                        clean_spinner4.setVisibility(View.VISIBLE);
                                        clean_spinner5.setVisibility(View.GONE);
                                    } else if (position == 5) {
                                        car_type_spinner1.setVisibility(View.VISIBLE);
                                        car_type_spinner2.setVisibility(View.VISIBLE);
                                        car_type_spinner3.setVisibility(View.VISIBLE);
                                        car_type_spinner4.setVisibility(View.VISIBLE);
                                        car_type_spinner5.setVisibility(View.VISIBLE);

                                        car_size_spinner1.setVisibility(View.VISIBLE);
                                        car_size_spinner2.setVisibility(View.VISIBLE);
                                        car_size_spinner3.setVisibility(View.VISIBLE);
                                        car_size_spinner4.setVisibility(View.VISIBLE);
                                        car_size_spinner5.setVisibility(View.VISIBLE);

                                        clean_spinner1.setVisibility(View.VISIBLE);
                                        clean_spinner2.setVisibility(View.VISIBLE);
                                        clean_spinner3.setVisibility(View.VISIBLE);
                                        clean_spinner4.setVisibility(View.VISIBLE);
                                        clean_spinner5.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                            // Cleaning types fill the third column the same way, with the shared
                            // placeholder at index 0 and one list shared by all five adapters.
                            // This runs in the same callback, before the user can pick anything.
                            deep_soft = new ArrayList<>();
                            deep_soft = lookUpResponse.getCleanType();
                            placeholder.setName(getString(R.string.choose));
                            deep_soft.add(0, placeholder);
                            SpinnerItemsAdapter spinnerItemsAdapterA = new SpinnerItemsAdapter(WashActivity.this, deep_soft);
                            clean_spinner1.setAdapter(spinnerItemsAdapterA);
                            SpinnerItemsAdapter spinnerItemsAdapterB = new SpinnerItemsAdapter(WashActivity.this, deep_soft);
                            clean_spinner2.setAdapter(spinnerItemsAdapterB);
                            SpinnerItemsAdapter spinnerItemsAdapterC = new SpinnerItemsAdapter(WashActivity.this, deep_soft);
                            clean_spinner3.setAdapter(spinnerItemsAdapterC);
                            SpinnerItemsAdapter spinnerItemsAdapterD = new SpinnerItemsAdapter(WashActivity.this, deep_soft);
                            clean_spinner4.setAdapter(spinnerItemsAdapterD);
                            SpinnerItemsAdapter spinnerItemsAdapterE = new SpinnerItemsAdapter(WashActivity.this, deep_soft);
                            clean_spinner5.setAdapter(spinnerItemsAdapterE);
                        }
                    } else {
                        // Response body is empty
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }
            }

            // A network or conversion failure is only logged; the spinners stay without adapters.
            @Override
            public void onFailure(Call<LookUpResponse> call, Throwable t) {
                Log.i("onFailure", String.valueOf(t.getMessage()));
            }
        });

        // Validates the visible rows, collects the chosen ids, and opens AllCompaniesActivity with
        // them.
        Button nexthourbtn = findViewById(R.id.nexthourbtn);
        nexthourbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sizes.clear();
                types.clear();
                cleans.clear();

                // With no adapter yet, getSelectedItem is null and the first test ends the check.
                // That avoids calling toString on null in the later tests. Position 0 means no
                // count was chosen. Every row up to the chosen count must be filled.
                if (car_number_spinner.getSelectedItem() == null
                        || car_number_spinner.getSelectedItemPosition() == 0

                        || (Integer.parseInt(car_number_spinner.getSelectedItem().toString()) >= 1
                        && (car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0 || clean_spinner1.getSelectedItemPosition() == 0))

                        || (Integer.parseInt(car_number_spinner.getSelectedItem().toString()) >= 2
                        && (car_type_spinner2.getSelectedItemPosition() == 0 || car_size_spinner2.getSelectedItemPosition() == 0 || clean_spinner2.getSelectedItemPosition() == 0))

                        || (Integer.parseInt(car_number_spinner.getSelectedItem().toString()) >= 3
                        && (car_type_spinner3.getSelectedItemPosition() == 0 || car_size_spinner3.getSelectedItemPosition() == 0 || clean_spinner3.getSelectedItemPosition() == 0))

                        || (Integer.parseInt(car_number_spinner.getSelectedItem().toString()) >= 4
                        && (car_type_spinner4.getSelectedItemPosition() == 0 || car_size_spinner4.getSelectedItemPosition() == 0 || clean_spinner4.getSelectedItemPosition() == 0))

                        || (Integer.parseInt(car_number_spinner.getSelectedItem().toString()) >= 5
                        && (car_type_spinner5.getSelectedItemPosition() == 0 || car_size_spinner5.getSelectedItemPosition() == 0 || clean_spinner5.getSelectedItemPosition() == 0))) {
                    // Reached when no count is chosen or any row up to the count still shows its
                    // placeholder. For example, with count 2 and car 2's size at position 0, the
                    // tap stops here; rows 3 to 5 are never tested.
                    Toast.makeText(WashActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                } else {
                    // Getting past the check means the lookup succeeded, so every row spinner has
                    // an adapter and getSelectedItem returns an Items even for hidden rows, whose
                    // selection sits at the placeholder. Only rows up to the count are read below.
                    Items car_type1, car_type2, car_type3, car_type4, car_type5,
                            car_size1, car_size2, car_size3, car_size4, car_size5, clean1, clean2, clean3, clean4, clean5;

                    car_type1 = (Items) car_type_spinner1.getSelectedItem();
                    car_type2 = (Items) car_type_spinner2.getSelectedItem();
                    car_type3 = (Items) car_type_spinner3.getSelectedItem();
                    car_type4 = (Items) car_type_spinner4.getSelectedItem();
                    car_type5 = (Items) car_type_spinner5.getSelectedItem();

                    car_size1 = (Items) car_size_spinner1.getSelectedItem();
                    car_size2 = (Items) car_size_spinner2.getSelectedItem();
                    car_size3 = (Items) car_size_spinner3.getSelectedItem();
                    car_size4 = (Items) car_size_spinner4.getSelectedItem();
                    car_size5 = (Items) car_size_spinner5.getSelectedItem();

                    clean1 = (Items) clean_spinner1.getSelectedItem();
                    clean2 = (Items) clean_spinner2.getSelectedItem();
                    clean3 = (Items) clean_spinner3.getSelectedItem();
                    clean4 = (Items) clean_spinner4.getSelectedItem();
                    clean5 = (Items) clean_spinner5.getSelectedItem();

                    // Exactly one of these five tests matches, because the validated count text is
                    // one of "1" to "5". Each adds the ids of rows 1 to n in order, so index i of
                    // types, sizes and cleans describes the same car. For example, count 2 gives
                    // types [type1, type2], sizes [size1, size2] and cleans [clean1, clean2].
                    if (car_number_spinner.getSelectedItem().toString().equals("1")) {

                        types.add(car_type1.getId());
                        sizes.add(car_size1.getId());
                        cleans.add(clean1.getId());
                    }
                    if (car_number_spinner.getSelectedItem().toString().equals("2")) {
                        types.add(car_type1.getId());
                        types.add(car_type2.getId());
                        sizes.add(car_size1.getId());
                        sizes.add(car_size2.getId());
                        cleans.add(clean1.getId());
                        cleans.add(clean2.getId());
                    }
                    if (car_number_spinner.getSelectedItem().toString().equals("3")) {
                        types.add(car_type1.getId());
                        types.add(car_type2.getId());
                        types.add(car_type3.getId());
                        sizes.add(car_size1.getId());
                        sizes.add(car_size2.getId());
                        sizes.add(car_size3.getId());
                        cleans.add(clean1.getId());
                        cleans.add(clean2.getId());
                        cleans.add(clean3.getId());
                    }
                    if (car_number_spinner.getSelectedItem().toString().equals("4")) {
                        types.add(car_type1.getId());
                        types.add(car_type2.getId());
                        types.add(car_type3.getId());
                        types.add(car_type4.getId());
                        sizes.add(car_size1.getId());
                        sizes.add(car_size2.getId());
                        sizes.add(car_size3.getId());
                        sizes.add(car_size4.getId());
                        cleans.add(clean1.getId());
                        cleans.add(clean2.getId());
                        cleans.add(clean3.getId());
                        cleans.add(clean4.getId());
                    }
                    if (car_number_spinner.getSelectedItem().toString().equals("5")) {
                        types.add(car_type1.getId());
                        types.add(car_type2.getId());
                        types.add(car_type3.getId());
                        types.add(car_type4.getId());
                        types.add(car_type5.getId());
                        sizes.add(car_size1.getId());
                        sizes.add(car_size2.getId());
                        sizes.add(car_size3.getId());
                        sizes.add(car_size4.getId());
                        sizes.add(car_size5.getId());
                        cleans.add(clean1.getId());
                        cleans.add(clean2.getId());
                        cleans.add(clean3.getId());
                        cleans.add(clean4.getId());
                        cleans.add(clean5.getId());
                    }
                    Log.d("car_number", car_number_spinner.getSelectedItem().toString());
                    Intent intent = new Intent(WashActivity.this, AllCompaniesActivity.class);
                    // The lists are sent as their toString text, so ids 4 and 9 become "[4, 9]".
                    // The count goes under hours, cleaning ids under cleaners, type ids under
                    // start_date, and size ids under end_date.
                    intent.putExtra("hours", car_number_spinner.getSelectedItem().toString());
                    intent.putExtra("cleaners", cleans.toString());
                    intent.putExtra("start_date", types.toString());
                    intent.putExtra("end_date", sizes.toString());
                    // Free text from the requirments field, trimmed of leading and trailing
                    // whitespace; it is optional and is not part of the check above.
                    intent.putExtra("requirements", requirments.getText().toString().trim());

                    // Incoming values are passed through; service_id is put under the key
                    // serviceID, not under the key it was read from.
                    intent.putExtra("service_title", service_name);
                    intent.putExtra("serviceID", service_id);
                    intent.putExtra("model_name", model_name);
                    intent.putExtra("service", service);
                    intent.putExtra("sub_service_id", sub_service_id);
                    intent.putExtra("company_type", company_type);

                    // Nothing finishes this activity, so going back from the companies screen
                    // returns to this form.
                    startActivity(intent);
                }
            }
        });

    }
}
