/*
 * Shows a form where the user picks how many cars, from one to five, need a battery change and,
 * for each car, a type, a size and a model text, then hands the choices to the company list
 * screen. The screen's own content is inflated into the drawer layout that the parent activity
 * provides, and onCreate wires up the toolbar and the bottom navigation. The type and size options
 * come from an asynchronous lookup request. Only when that request succeeds do the spinners get
 * adapters and does the car-count spinner start showing and hiding the per-car rows. The next
 * button reads the first n rows, where n is the chosen count, checks them, and starts the next
 * activity with the rows encoded as list strings.
 */
package com.example.tadbeerapp.Activities.Services.CarServices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
 * Builds on MoreActivity; views such as drawer_layout and bottom_nav_view are looked up only after
 * the parent's onCreate has run.
 */
public class BatteryChangeActivity extends MoreActivity {
    /**
     * Retrofit service created in onCreate and used for the single lookup request.
     */
    API api;
    /**
     * Row i of the form is car_type_spinneri, car_size_spinneri and car_modeli taken together;
     * car_number_spinner decides how many of the five rows are shown and read.
     */
    Spinner car_number_spinner, car_type_spinner1,car_type_spinner2,car_type_spinner3,car_type_spinner4,car_type_spinner5  ;
    Spinner  car_size_spinner1,car_size_spinner2,car_size_spinner3,car_size_spinner4,car_size_spinner5;
    /**
     * requirments is free text that is sent on trimmed; the car_model fields hold one model text
     * per row.
     */
    EditText requirments,car_model1,car_model2,car_model3,car_model4,car_model5;
    /**
     * Copied from the launching intent and forwarded unchanged to the next screen; a missing
     * string extra leaves the field null.
     */
    String service_name,model_name,service;
    /**
     * Also read from the launching intent; each defaults to 0 when the extra is absent.
     */
    int service_id, sub_service_id,company_type;
    /**
     * Labels for the count spinner: the choose prompt at position 0, then "1" to "5", so a
     * position equals the number of cars.
     */
    ArrayList<String> car_number;
    /**
     * Lookup lists from the server with a choose placeholder inserted at index 0, so real options
     * start at position 1.
     */
    ArrayList<Items> car_size,car_type;
    /**
     * Ids and model texts gathered on each press of the next button, kept in the same row order
     * across the three lists.
     */
    ArrayList<Integer> sizes = new ArrayList<>();
    ArrayList<Integer> types = new ArrayList<>();
    ArrayList<String> models = new ArrayList<>();
    /**
     * Read once in onCreate, so a login made while this screen stays alive is not seen by the
     * profile tab.
     */
    boolean isLoggedIn;
    DrawerLayout drawer;
    BottomNavigationView navView;

    /**
     * Builds the view tree, reads the intent extras, starts the lookup request and attaches the
     * next-button handler; every spinner stays without an adapter until the lookup response
     * arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, so drawer_layout has to be in the layout the parent
        // installed; if it is absent, findViewById returns null and addView below throws.
        drawer = findViewById(R.id.drawer_layout); // drawer
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so it is not attached yet; it gets its parent through the
        // addView call that follows.
        View contentView = layoutInflater.inflate(R.layout.activity_battery_change, null, false);
        // Index 0 makes this content the first child, and DrawerLayout expects the main content
        // first with the drawer panels after it.
        drawer.addView(contentView, 0);
        navView = findViewById(R.id.bottom_nav_view);
        // The listener is a field set up when the object is built, so it already exists here; it
        // reads navView only when a tab is tapped, which is after this assignment.
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        Log.d("BatteryChangeActivity", "mmmm");
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn(); // Checking login
        // Makes group 0 of the bottom menu non-checkable, with the exclusive flag true, so no tab
        // is shown as current on this screen.
        navView.getMenu().setGroupCheckable(0, false, true);

        // Initializing the Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.battery_change);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // When the stored language is "ar", the back icon is replaced by the next_arrow drawable;
        // any other language keeps backarrow.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }
        // The toolbar's navigation icon behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Initializing Views
        car_size_spinner1 = this.findViewById(R.id.car_size_spinner1);
        car_size_spinner2 = this.findViewById(R.id.car_size_spinner2);
        car_size_spinner3 = this.findViewById(R.id.car_size_spinner3);
        car_size_spinner4 = this.findViewById(R.id.car_size_spinner4);
        car_size_spinner5 = this.findViewById(R.id.car_size_spinner5);

        // Five type spinners, one per row, matching the size spinners above and the model fields
        // below by their suffix.
        car_type_spinner1 = this.findViewById(R.id.car_type_spinner1);
        car_type_spinner2 = this.findViewById(R.id.car_type_spinner2);
        car_type_spinner3 = this.findViewById(R.id.car_type_spinner3);
        car_type_spinner4 = this.findViewById(R.id.car_type_spinner4);
        car_type_spinner5 = this.findViewById(R.id.car_type_spinner5);

        car_model1 = findViewById(R.id.car_model_text1);
        car_model2 = findViewById(R.id.car_model_text2);
        car_model3 = findViewById(R.id.car_model_text3);
        car_model4 = findViewById(R.id.car_model_text4);
        car_model5 = findViewById(R.id.car_model_text5);

        // Each of these extras is forwarded by the next button to AllCompaniesActivity.
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id", 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type", 0);
        Log.d("cleanByHourActivity", "mmmm  " + service_name + "  "
                + sub_service_id + "  " + service_id + "  " + model_name + "  " + service + "  " + company_type);

        car_number_spinner = this.findViewById(R.id.car_number_spinner);
        requirments = findViewById(R.id.requirments);
        // retrofit to get data from api to spinners
        api = RetrofitClient.getClient(this).create(API.class);
        // The request carries the stored language code as its argument.
        Call<LookUpResponse> call = api.getLookUp(SharedPreferencesManager.getInstance(this).getLang());
        // enqueue runs the request off the main thread, and Retrofit delivers these callbacks on
        // the Android main thread, which is why the callback can set adapters and listeners on the
        // views directly.
        call.enqueue(new Callback<LookUpResponse>() {
            @Override
            public void onResponse(Call<LookUpResponse> call, Response<LookUpResponse> response) {
                // Views are filled only when the HTTP call succeeded, the body is present and its
                // status is "success". In any other case the form gets no options, and the next
                // button then always shows the missing-data toast.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        LookUpResponse lookUpResponse = response.body();
                        if (response.body().getStatus().equals("success")) {
                            Log.i("Response_String", response.body().toString());
                            Log.i("onSuccess", response.body().toString());
                            // initializing the car type list
                            car_type = new ArrayList<>();
                            car_type = lookUpResponse.getCarType();
                            // One placeholder Items object, named with the choose string, becomes
                            // index 0 of both the type list and the size list. Validation rejects
                            // position 0, so the placeholder never reaches a started intent.
                            Items items = new Items();
                            items.setName(getString(R.string.choose));
                            car_type.add(0,items);
                            // Each spinner gets its own adapter, but all five share the car_type
                            // list, so every row offers the same options.
                            SpinnerItemsAdapter car_type_adapter = new SpinnerItemsAdapter(BatteryChangeActivity.this, car_type);
                            car_type_spinner1.setAdapter(car_type_adapter);
                            SpinnerItemsAdapter car_type_adapter2 = new SpinnerItemsAdapter(BatteryChangeActivity.this, car_type);
                            car_type_spinner2.setAdapter(car_type_adapter2);
                            SpinnerItemsAdapter car_type_adapter3 = new SpinnerItemsAdapter(BatteryChangeActivity.this, car_type);
                            car_type_spinner3.setAdapter(car_type_adapter3);
                            SpinnerItemsAdapter car_type_adapter4 = new SpinnerItemsAdapter(BatteryChangeActivity.this, car_type);
                            car_type_spinner4.setAdapter(car_type_adapter4);
                            SpinnerItemsAdapter car_type_adapter5 = new SpinnerItemsAdapter(BatteryChangeActivity.this, car_type);
                            car_type_spinner5.setAdapter(car_type_adapter5);
                            // initializing the array of car size which will be the car size
                            car_size = new ArrayList<>();
                            car_size = lookUpResponse.getCarSize();
                            // Sets the same name again on the shared placeholder before it is
                            // inserted as index 0 of the size list.
                            items.setName(getString(R.string.choose));
                            car_size.add(0,items);
                            SpinnerItemsAdapter car_size_adapter = new SpinnerItemsAdapter(BatteryChangeActivity.this, car_size);
                            car_size_spinner1.setAdapter(car_size_adapter);
                            SpinnerItemsAdapter car_size_adapter2 = new SpinnerItemsAdapter(BatteryChangeActivity.this, car_size);
                            car_size_spinner2.setAdapter(car_size_adapter2);
                            SpinnerItemsAdapter car_size_adapter3 = new SpinnerItemsAdapter(BatteryChangeActivity.this, car_size);
                            car_size_spinner3.setAdapter(car_size_adapter3);
                            SpinnerItemsAdapter car_size_adapter4 = new SpinnerItemsAdapter(BatteryChangeActivity.this, car_size);
                            car_size_spinner4.setAdapter(car_size_adapter4);
                            SpinnerItemsAdapter car_size_adapter5 = new SpinnerItemsAdapter(BatteryChangeActivity.this, car_size);
                            car_size_spinner5.setAdapter(car_size_adapter5);
                            // initializing the car number spinner
                            car_number = new ArrayList<>();
                            // Fixed list: position 0 is the prompt and position n holds the text
                            // "n". Both the visibility switch and the next button rely on this.
                            car_number.add(getString(R.string.choose));
                            car_number.add("1");
                            car_number.add("2");
                            car_number.add("3");
                            car_number.add("4");
                            car_number.add("5");
                                // Set inside the success branch, so the count spinner gets items
                                // only when the type and size spinners also have adapters. The
                                // next button's null check on the count selection depends on this.
                                SpinnerAdapter car_number_adapter = new SpinnerAdapter(BatteryChangeActivity.this, car_number);
                                car_number_spinner.setAdapter(car_number_adapter);
                                // controlling the views according to the selected number of cars
                                car_number_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // Shows rows 1 to position and hides the rest with GONE.
                                        // For example, position 3 shows the type, size and model
                                        // views of rows 1 to 3 and hides rows 4 and 5. Position 0,
                                        // the prompt, matches no branch, including the first call
                                        // Spinner makes once the adapter is set, so rows keep
                                        // their layout visibility. Hidden rows keep their text and
                                        // selections, but the next button reads only the first n
                                        // rows.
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
                                            car_model1.setVisibility(View.VISIBLE);
                                            car_model2.setVisibility(View.GONE);
                                            car_model3.setVisibility(View.GONE);
                                            car_model4.setVisibility(View.GONE);
                                            car_model5.setVisibility(View.GONE);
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
                                            car_model1.setVisibility(View.VISIBLE);
                                            car_model2.setVisibility(View.VISIBLE);
                                            car_model3.setVisibility(View.GONE);
                                            car_model4.setVisibility(View.GONE);
                                            car_model5.setVisibility(View.GONE);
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
                                            car_model1.setVisibility(View.VISIBLE);
                                            car_model2.setVisibility(View.VISIBLE);
                                            car_model3.setVisibility(View.VISIBLE);
                                            car_model4.setVisibility(View.GONE);
                                            car_model5.setVisibility(View.GONE);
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
                                            car_model1.setVisibility(View.VISIBLE);
                                            car_model2.setVisibility(View.VISIBLE);
                                            car_model3.setVisibility(View.VISIBLE);
                                            car_model4.setVisibility(View.VISIBLE);
                                            car_model5.setVisibility(View.GONE);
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
                                            car_model1.setVisibility(View.VISIBLE);
                                            car_model2.setVisibility(View.VISIBLE);
                                            car_model3.setVisibility(View.VISIBLE);
                                            car_model4.setVisibility(View.VISIBLE);
                                            car_model5.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    // Nothing to do; the row layout changes only through
                                    // onItemSelected.
                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                    }
                                });
                        }
                    }
                    else {
                        // Logged only for a successful reply with no body; a non-success HTTP code
                        // and a status other than "success" pass without any log.
                        Log.i("onEmptyResponse", "Returned empty response");}
                }
            }
            @Override
            public void onFailure(Call<LookUpResponse> call, Throwable t) {
                // Failures are only logged, and the form stays without options. String.valueOf
                // turns a null message into "null", which Log accepts.
                Log.i("onFailure", String.valueOf(t.getMessage()));
            }});


        // Builds the hand-off to AllCompaniesActivity from the visible rows.
        Button next_hour_btn = findViewById(R.id.nexthourbtn);
        next_hour_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lists are fields, so they are emptied on each press; otherwise entries from
                // an earlier press that failed validation would stay in them.
                types.clear();
                sizes.clear();
                models.clear();
                // Only the first model field and a chosen car count (not null, not "Choose") are
                // checked here. Every other row, and the type and size choices, are checked after
                // the intent is built.
                if (!TextUtils.isEmpty(car_model1.getText()) && car_number_spinner.getSelectedItem() != null && car_number_spinner.getSelectedItemPosition() != 0) {
                    // All ten selections are read even when fewer rows are visible, and only those
                    // for the chosen count are used. The casts assume the type and size adapters
                    // return the Items entries they were given.
                    Items car_type1 = (Items) car_type_spinner1.getSelectedItem();
                    Items car_type2 = (Items) car_type_spinner2.getSelectedItem();
                    Items car_type3 = (Items) car_type_spinner3.getSelectedItem();
                    Items car_type4 = (Items) car_type_spinner4.getSelectedItem();
                    Items car_type5 = (Items) car_type_spinner5.getSelectedItem();

                    Items car_size1 = (Items) car_size_spinner1.getSelectedItem();
                    Items car_size2 = (Items) car_size_spinner2.getSelectedItem();
                    Items car_size3 = (Items) car_size_spinner3.getSelectedItem();
                    Items car_size4 = (Items) car_size_spinner4.getSelectedItem();
                    Items car_size5 = (Items) car_size_spinner5.getSelectedItem();

                    // Adding the selected cars
                    if (car_number_spinner.getSelectedItem().toString().equals("1")) {
                        // Count "1" adds one entry to each list. The following blocks repeat the
                        // pattern for 2 to 5 rows, always in row order, so index i of types, sizes
                        // and models describes the same car.
                        types.add(car_type1.getId());
                        sizes.add(car_size1.getId());
                        models.add(car_model1.getText().toString().trim());
                    }
                    if (car_number_spinner.getSelectedItem().toString().equals("2")) {
                        types.add(car_type1.getId());
                        types.add(car_type2.getId());
                        sizes.add(car_size1.getId());
                        sizes.add(car_size2.getId());
                        models.add(car_model1.getText().toString().trim());
                        models.add(car_model2.getText().toString().trim());
                    }
                    if (car_number_spinner.getSelectedItem().toString().equals("3")) {
                        types.add(car_type1.getId());
                        types.add(car_type2.getId());
                        types.add(car_type3.getId());
                        sizes.add(car_size1.getId());
                        sizes.add(car_size2.getId());
                        sizes.add(car_size3.getId());
                        models.add(car_model1.getText().toString().trim());
                        models.add(car_model2.getText().toString().trim());
                        models.add(car_model3.getText().toString().trim());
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
                        models.add(car_model1.getText().toString().trim());
                        models.add(car_model2.getText().toString().trim());
                        models.add(car_model3.getText().toString().trim());
                        models.add(car_model4.getText().toString().trim());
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
                        models.add(car_model1.getText().toString().trim());
                        models.add(car_model2.getText().toString().trim());
                        models.add(car_model3.getText().toString().trim());
                        models.add(car_model4.getText().toString().trim());
                        models.add(car_model5.getText().toString().trim());
                    }
                    Log.d("car_number", car_number_spinner.getSelectedItem().toString());
                    Intent intent = new Intent(BatteryChangeActivity.this, AllCompaniesActivity.class);
                    // The extras reuse the keys hours, cleaners, start_date and end_date: hours
                    // carries the count text, cleaners the models, start_date the type ids and
                    // end_date the size ids.
                    intent.putExtra("hours", car_number_spinner.getSelectedItem().toString());
                    // ArrayList.toString joins entries as "[a, b]". For example, models Camry and
                    // Civic with type ids 3 and 7 are sent as "[Camry, Civic]" and "[3, 7]", so
                    // the lists travel as text, not as arrays.
                    intent.putExtra("cleaners", models.toString());
                    intent.putExtra("start_date", types.toString());
                    intent.putExtra("end_date", sizes.toString());
                    // Requirements are optional; an empty field is sent as an empty string.
                    intent.putExtra("requirements", requirments.getText().toString().trim());
                    intent.putExtra("service_title", service_name);
                    intent.putExtra("serviceID", service_id);
                    intent.putExtra("model_name", model_name);
                    intent.putExtra("service", service);
                    intent.putExtra("sub_service_id", sub_service_id);
                    intent.putExtra("company_type", company_type);
                    // The intent is built before these checks and is started only in the final
                    // else. For a count n, every row from 1 to n must have model text and type and
                    // size positions other than 0. For example, count 2 with row 2's size left on
                    // the prompt shows the missing-data toast, and nothing starts.
                    if (car_number_spinner.getSelectedItem().toString().equals("1") && (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0)) {
                        Toast.makeText(BatteryChangeActivity.this,  getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                    } else if (car_number_spinner.getSelectedItem().toString().equals("2") && (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0 ||
                            car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0 || car_size_spinner2.getSelectedItemPosition() == 0)) {
                        Toast.makeText(BatteryChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                    } else if (car_number_spinner.getSelectedItem().toString().equals("3") && (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0 ||
                            car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0 || car_size_spinner2.getSelectedItemPosition() == 0 ||
                            car_model3.getText().length() == 0 || car_type_spinner3.getSelectedItemPosition() == 0 || car_size_spinner3.getSelectedItemPosition() == 0)) {
                        Toast.makeText(BatteryChangeActivity.this,  getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                    }else if (car_number_spinner.getSelectedItem().toString().equals("4") &&(car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0 ||
                            car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0 || car_size_spinner2.getSelectedItemPosition() == 0 ||
                            car_model3.getText().length() == 0 || car_type_spinner3.getSelectedItemPosition() == 0 || car_size_spinner3.getSelectedItemPosition() == 0||
                            car_model4.getText().length() == 0 || car_type_spinner4.getSelectedItemPosition() == 0 || car_size_spinner4.getSelectedItemPosition() == 0 )) {
                        Toast.makeText(BatteryChangeActivity.this,  getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                    }else if (car_number_spinner.getSelectedItem().toString().equals("5") &&(car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0 ||
                            car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0 || car_size_spinner2.getSelectedItemPosition() == 0 ||
                            car_model3.getText().length() == 0 || car_type_spinner3.getSelectedItemPosition() == 0 || car_size_spinner3.getSelectedItemPosition() == 0||
                            car_model4.getText().length() == 0 || car_type_spinner4.getSelectedItemPosition() == 0 || car_size_spinner4.getSelectedItemPosition() == 0 ||
                            car_model5.getText().length() == 0 || car_type_spinner5.getSelectedItemPosition() == 0 || car_size_spinner5.getSelectedItemPosition() == 0)) {
                        Toast.makeText(BatteryChangeActivity.this,  getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // Reached only when every visible row passed; the intent carries the lists
                        // built above.
                        startActivity(intent);}
                }
                else {
                    // Shown when row 1's model is empty, when the count is still on the prompt, or
                    // when the count spinner has no selection because the lookup never filled it.
                    Toast.makeText(BatteryChangeActivity.this,  getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show(); }
            }
        });
    }


    // BottomNavigationView click listener
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        // Home opens HomeActivity. Profile opens ProfileActivity when logged in, otherwise
        // LoginActivity. More opens the drawer. Each activity is started on top without finishing
        // this one.
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Set to false for the login and more cases so the tapped tab is not marked; an id not
            // handled below leaves it true.
            boolean isItemSelected = true;
            switch (item.getItemId()) {
                case R.id.navigation_home: {
                    // if home clicked then move to home screen
                    Intent intent = new Intent(BatteryChangeActivity.this, HomeActivity.class);
                    startActivity(intent);
                    isItemSelected = true;

                    break;
                }

                case R.id.navigation_profile: {
                    // Uses the isLoggedIn value captured in onCreate.
                    if (isLoggedIn) { // checking if the user is logged in then move to profile screen otherwise move to login screen
                        Intent intent = new Intent(BatteryChangeActivity.this, ProfileActivity.class);
                        startActivity(intent);
                        isItemSelected = true;
                    } else {
                        Intent intent = new Intent(BatteryChangeActivity.this, LoginActivity.class);
                        startActivity(intent);
                        isItemSelected = false;
                    }
                    break;
                }
                case R.id.navigation_more: {
                    // opening the drawer if the user clicks on more
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    // GravityCompat.START follows the layout direction, so the drawer opens from
                    // the right edge in a right-to-left layout.
                    drawer.openDrawer(GravityCompat.START);
                    isItemSelected = false;
                    break;
                }
            }
            // Marks only the tapped item as checked by comparing ids across the whole menu.
            if (isItemSelected) {
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }
            // Returning false tells BottomNavigationView not to show the item as selected itself,
            // so the selection comes only from the loop above.
            return false;
        }
    };
}
