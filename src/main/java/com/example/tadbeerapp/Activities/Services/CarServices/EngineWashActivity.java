/*
 * Collects the cars for an engine-wash request and hands them to the company list screen. The
 * screen's layout is added into a drawer inherited from MoreActivity, and one lookup call fills
 * the car-type, car-size and car-count spinners asynchronously. Choosing a count from 1 to 5 shows
 * that many rows of type, size and model inputs. The next button rebuilds three parallel lists
 * from the visible rows and checks that each of those rows is complete. It then starts
 * AllCompaniesActivity with the lists as strings, plus the service values this screen received in
 * its own intent.
 */
package com.example.tadbeerapp.Activities.Services.CarServices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
 * Reuses MoreActivity's drawer and navigation setup, and adds up to five rows of car inputs for
 * one engine-wash request.
 */
public class EngineWashActivity extends MoreActivity {
    BottomNavigationView navView;
    /**
     * Row k of the form is car_size_spinnerk, car_type_spinnerk and car_modelk; the count spinner
     * decides how many rows are shown and read.
     */
    Spinner car_size_spinner1, car_size_spinner2, car_size_spinner3, car_size_spinner4, car_size_spinner5;
    Spinner car_type_spinner1, car_type_spinner2, car_type_spinner3, car_type_spinner4, car_type_spinner5;
    Spinner car_number_spinner;
    EditText car_model1, car_model2, car_model3, car_model4, car_model5;
    /**
     * Holds the placeholder text at position 0 and then the strings "1" to "5"; the button handler
     * compares the selected text against these strings.
     */
    ArrayList<String> car_number;
    /**
     * Lookup results with a placeholder at position 0; car_type below is built the same way.
     */
    ArrayList<Items> car_size;
    ArrayList<Items> car_type;
    /**
     * These three lists are refilled on every button tap, and index i of each describes car i+1.
     */
    ArrayList<Integer> sizes = new ArrayList<>();
    ArrayList<Integer> types = new ArrayList<>();
    ArrayList<String> models = new ArrayList<>();
    API api;
    EditText requirments;
    /**
     * Copied from the incoming intent in onCreate and passed on unchanged to the next screen.
     */
    String service_name, model_name, service;
    int service_id, sub_service_id, company_type;
    DrawerLayout drawer;
    /**
     * Read once in onCreate, so a login made after this screen opened is not seen by the profile
     * tab until the activity is recreated.
     */
    boolean isLoggedIn;


    /**
     * The screen is built in a fixed order: attach the layout, wire navigation and the toolbar,
     * find the inputs, read the extras, then start the lookup and wire the button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This class never sets a content view itself, so drawer_layout can only be found after
        // the parent's onCreate has set up its layout.
        super.onCreate(savedInstanceState);
        drawer = findViewById(R.id.drawer_layout);
        // The layout is inflated with no parent and attached by hand. Index 0 makes it the
        // drawer's first child, which DrawerLayout treats as the main content beneath the sliding
        // panel.
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_engine_wash, null, false);
        drawer.addView(contentView, 0);
        navView = findViewById(R.id.bottom_nav_view);
        // The listener is a field initialised when the object is constructed, so it already exists
        // here.
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        // Makes menu group 0 non-checkable, so this screen shows no bottom tab as the current one.
        navView.getMenu().setGroupCheckable(0, false, true);
        Log.d("EngineWashActivity", "mmmm");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.engine_wash);

        // The back arrow is the default; the check below replaces it only for Arabic.
        toolbar.setNavigationIcon(R.drawable.backarrow);
        if(SharedPreferencesManager.getInstance(this).getLang().equals("ar")) // to make next arrow if lang is arabic
            toolbar.setNavigationIcon(R.drawable.next_arrow);

        // The toolbar's navigation icon acts like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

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

        car_model1 = findViewById(R.id.car_model_text1);
        car_model2 = findViewById(R.id.car_model_text2);
        car_model3 = findViewById(R.id.car_model_text3);
        car_model4 = findViewById(R.id.car_model_text4);
        car_model5 = findViewById(R.id.car_model_text5);

        car_number_spinner = findViewById(R.id.car_number_spinner);

        requirments = findViewById(R.id.requirments);


        // Missing string extras come back as null and missing int extras as 0. These values are
        // forwarded to the next screen as they are.
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id", 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type", 0);

        Log.d("cleanByHourActivity", "mmmm  " + service_name + "  " + sub_service_id + "  " + service_id + "  " + model_name + "  " + service + "  " + company_type);


        // The request carries the stored language code. Retrofit on Android runs these callbacks
        // on the main thread, so the spinners can be changed directly inside them.
        api = RetrofitClient.getClient(this).create(API.class);
        api.getLookUp(SharedPreferencesManager.getInstance(EngineWashActivity.this).getLang()).enqueue(new Callback<LookUpResponse>() {
            @Override
            public void onResponse(Call<LookUpResponse> call, Response<LookUpResponse> response) {
                // An unsuccessful HTTP status, or a status field other than "success", does
                // nothing at all. The spinners are then left without adapters.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        LookUpResponse lookUpResponse = response.body();
                        if (response.body().getStatus().equals("success")) {
                            Log.i("Response_String", response.body().toString());
                            Log.i("onSuccess", response.body().toString());


                            // The list from the response gets a placeholder at position 0, so the
                            // server's items start at position 1. Position 0 therefore means
                            // nothing has been chosen, and the button handler checks for it.
                            car_type = new ArrayList<>();
                            car_type = lookUpResponse.getCarType();
                            Items item = new Items();
                            item.setName(getString(R.string.choose));
                            car_type.add(0, item);
                            // Each spinner gets its own adapter, but all five adapters share the
                            // same car_type list.
                            SpinnerItemsAdapter adapter = new SpinnerItemsAdapter(EngineWashActivity.this, car_type);
                            car_type_spinner1.setAdapter(adapter);
                            SpinnerItemsAdapter adapter1 = new SpinnerItemsAdapter(EngineWashActivity.this, car_type);
                            car_type_spinner2.setAdapter(adapter1);
                            SpinnerItemsAdapter adapter2 = new SpinnerItemsAdapter(EngineWashActivity.this, car_type);
                            car_type_spinner3.setAdapter(adapter2);
                            SpinnerItemsAdapter adapter3 = new SpinnerItemsAdapter(EngineWashActivity.this, car_type);
                            car_type_spinner4.setAdapter(adapter3);
                            SpinnerItemsAdapter adapter4 = new SpinnerItemsAdapter(EngineWashActivity.this, car_type);
                            car_type_spinner5.setAdapter(adapter4);


                            car_size = new ArrayList<>();
                            car_size = lookUpResponse.getCarSize();
                            // The same placeholder object from the car-type list is renamed and
                            // inserted at position 0 of the size list, so both lists hold that one
                            // instance.
                            item.setName(getString(R.string.choose));
                            car_size.add(0, item);
                            SpinnerItemsAdapter adapter5 = new SpinnerItemsAdapter(EngineWashActivity.this, car_size);
                            car_size_spinner1.setAdapter(adapter5);
                            SpinnerItemsAdapter adapter6 = new SpinnerItemsAdapter(EngineWashActivity.this, car_size);
                            car_size_spinner2.setAdapter(adapter6);
                            SpinnerItemsAdapter adapter7 = new SpinnerItemsAdapter(EngineWashActivity.this, car_size);
                            car_size_spinner3.setAdapter(adapter7);
                            SpinnerItemsAdapter adapter8 = new SpinnerItemsAdapter(EngineWashActivity.this, car_size);
                            car_size_spinner4.setAdapter(adapter8);
                            SpinnerItemsAdapter adapter9 = new SpinnerItemsAdapter(EngineWashActivity.this, car_size);
                            car_size_spinner5.setAdapter(adapter9);


                            // The count list exists only here, and only after a successful lookup.
                            // Until then the count spinner has no adapter and its selected item is
                            // null.
                            car_number = new ArrayList<>();
                            car_number.add(0, EngineWashActivity.this.getString(R.string.choose));
                            car_number.add("1");
                            car_number.add("2");
                            car_number.add("3");
                            car_number.add("4");
                            car_number.add("5");
                            SpinnerAdapter adapter10 = new SpinnerAdapter(EngineWashActivity.this, car_number);
                            car_number_spinner.setAdapter(adapter10);
                            // Selecting count k shows rows 1 to k and sets the rest to GONE, which
                            // also removes them from the layout. For example, position 3 shows
                            // rows 1–3 and hides rows 4 and 5. Position 0, the placeholder,
                            // matches no branch and leaves visibility as it was.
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
                                        car_model1.setVisibility(View.VISIBLE);
                                        car_model2.setVisibility(View.GONE);
                                        car_model3.setVisibility(View.GONE);
                                        car_model4.setVisibility(View.GONE);
                                        car_model5.setVisibility(View.GONE);
                                    }
                                    else if (position == 2) {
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
                                    }
                                    else if (position == 3) {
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
                                    }
                                    else if (position == 4) {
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
                                    }
                                    else if (position == 5) {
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
                                // Nothing is done here, so the rows keep whatever visibility they
                                // last had.
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        }
                    } else {
                        // Reached only when the HTTP status was successful but the body was null.
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }
            }

            // A failed call leaves every spinner without an adapter, and the null check in the
            // button handler then stops the user from going on.
            @Override
            public void onFailure(Call<LookUpResponse> call, Throwable t) {
                // getMessage can be null for some Throwables; String.valueOf logs it as "null".
                Log.i("onFailure", String.valueOf(t.getMessage()));
            }
        });


        // All validation and the hand-off to the next screen happen here. The button can be tapped
        // again after a failed check, so every tap starts from cleared lists.
        Button nexthourbtn = findViewById(R.id.nexthourbtn);
        nexthourbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The lists are fields, so without clearing them a second tap would append the
                // cars again. For example, two taps with count "2" would produce four entries.
                types.clear();
                sizes.clear();
                models.clear();

                // The first gate needs row 1's model and a real count. A null count item means the
                // lookup never succeeded, and position 0 is the placeholder.
                if(TextUtils.isEmpty(car_model1.getText()) || car_number_spinner.getSelectedItem()==null || car_number_spinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(EngineWashActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                } else {
                    // The count spinner only gets an adapter in the same success branch as these
                    // ten spinners, so passing the gate above means they all have adapters. Rows
                    // that are hidden are read too, but only the first n are used.
                    Items car_type1 = (Items)car_type_spinner1.getSelectedItem();
                    Items car_type2 = (Items)car_type_spinner2.getSelectedItem();
                    Items car_type3 = (Items)car_type_spinner3.getSelectedItem();
                    Items car_type4 = (Items)car_type_spinner4.getSelectedItem();
                    Items car_type5 = (Items)car_type_spinner5.getSelectedItem();

                    Items car_size1 = (Items)car_size_spinner1.getSelectedItem();
                    Items car_size2 = (Items)car_size_spinner2.getSelectedItem();
                    Items car_size3 = (Items)car_size_spinner3.getSelectedItem();
                    Items car_size4 = (Items)car_size_spinner4.getSelectedItem();
                    Items car_size5 = (Items)car_size_spinner5.getSelectedItem();

                    // The selected text is "1" to "5", counting the placeholder row at position 0.
                    // The first n type, size and model rows are read in order, so index i of
                    // types, sizes and models always describes the same car.
                    if (car_number_spinner.getSelectedItem().toString().equals("1")){
                        types.add(car_type1.getId());
                        sizes.add(car_size1.getId());
                        models.add(car_model1.getText().toString().trim());
                    }
                    // These checks are separate ifs rather than else-ifs, but the selected text
                    // matches only one of them, so exactly one block adds entries.
                    if (car_number_spinner.getSelectedItem().toString().equals("2")){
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
                    if (car_number_spinner.getSelectedItem().toString().equals("5")){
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
                    // The intent is built before the per-row check below and is only started if
                    // that check passes. Several extra keys carry car data: "hours" holds the
                    // count text, "cleaners" the models, "start_date" the type ids and "end_date"
                    // the size ids.
                    Intent intent = new Intent(EngineWashActivity.this, AllCompaniesActivity.class);
                    intent.putExtra("hours", car_number_spinner.getSelectedItem().toString());
                    // ArrayList.toString formats each list. For example, models Corolla and Civic
                    // become "[Corolla, Civic]", and type ids 4 and 9 become "[4, 9]".
                    intent.putExtra("cleaners", models.toString());
                    intent.putExtra("start_date", types.toString());
                    intent.putExtra("end_date", sizes.toString());
                    intent.putExtra("requirements", requirments.getText().toString().trim());
                    intent.putExtra("service_title", service_name);
                    // The value read from "service_id" is sent on under the key "serviceID", while
                    // sub_service_id and company_type keep their original key names.
                    intent.putExtra("serviceID", service_id);
                    intent.putExtra("model_name", model_name);
                    intent.putExtra("service", service);
                    intent.putExtra("sub_service_id", sub_service_id);
                    intent.putExtra("company_type", company_type);

                    // Each visible row must have a non-empty model and a type and a size away from
                    // the placeholder position. Rows beyond the count are ignored even if they are
                    // filled. For example, with count "2" and row 2's size left on the
                    // placeholder, a toast appears and nothing is started.
                    if (car_number_spinner.getSelectedItem().toString().equals("1") && (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 ||car_size_spinner1.getSelectedItemPosition() == 0)) {
                        Toast.makeText(EngineWashActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                    } else if (car_number_spinner.getSelectedItem().toString().equals("2") && (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0 ||
                            car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0 || car_size_spinner2.getSelectedItemPosition() == 0)) {
                        Toast.makeText(EngineWashActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                    } else if (car_number_spinner.getSelectedItem().toString().equals("3") && (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0 ||
                            car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0 || car_size_spinner2.getSelectedItemPosition() == 0 ||
                            car_model3.getText().length() == 0 || car_type_spinner3.getSelectedItemPosition() == 0 || car_size_spinner3.getSelectedItemPosition() == 0)) {
                        Toast.makeText(EngineWashActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                    } else if (car_number_spinner.getSelectedItem().toString().equals("4") && (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0 ||
                            car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0 || car_size_spinner2.getSelectedItemPosition() == 0 ||
                            car_model3.getText().length() == 0 || car_type_spinner3.getSelectedItemPosition() == 0 || car_size_spinner3.getSelectedItemPosition() == 0 ||
                            car_model4.getText().length() == 0 || car_type_spinner4.getSelectedItemPosition() == 0 || car_size_spinner4.getSelectedItemPosition() == 0)) {
                        Toast.makeText(EngineWashActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                    } else if (car_number_spinner.getSelectedItem().toString().equals("5") && (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0 ||
                            car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0 || car_size_spinner2.getSelectedItemPosition() == 0 ||
                            car_model3.getText().length() == 0 || car_type_spinner3.getSelectedItemPosition() == 0 || car_size_spinner3.getSelectedItemPosition() == 0 ||
                            car_model4.getText().length() == 0 || car_type_spinner4.getSelectedItemPosition() == 0 || car_size_spinner4.getSelectedItemPosition() == 0 ||
                            car_model5.getText().length() == 0 || car_type_spinner5.getSelectedItemPosition() == 0 || car_size_spinner5.getSelectedItemPosition() == 0)) {
                        Toast.makeText(EngineWashActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                    } else {
                            // Reached only when every row up to the chosen count is complete.
                            startActivity(intent);
                    }
                }
            }});
    }

    /**
     * Handles the bottom tabs for this screen. It returns false on every path, and the home case
     * sets the checked state itself in the loop below.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // Home is the only case that breaks out of the switch, so it is the only one
                    // that reaches the loop that sets checked states.
                    Intent intent = new Intent(EngineWashActivity.this, HomeActivity.class);
                    startActivity(intent);

                    break;

                case R.id.navigation_more:
                    // This looks up the drawer again instead of using the drawer field, and finds
                    // the same view. Returning false keeps the More tab from being marked.
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);

                    drawer.openDrawer(Gravity.START);
                    return false;
                case R.id.navigation_profile:
                    // Uses the login state read in onCreate to choose between the profile screen
                    // and the login screen.
                    if (isLoggedIn) {
                        Intent profileIntent = new Intent(EngineWashActivity.this, ProfileActivity.class);
                        startActivity(profileIntent);
                    } else {
                        Intent loginIntent = new Intent(EngineWashActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                    }
                    return false;
            }

            // Marks as checked only the item whose id matches the tapped one, and clears every
            // other item.
            for (int x = 0; x < navView.getMenu().size(); x++) {
                navView.getMenu().getItem(x).setChecked(navView.getMenu().getItem(x).getItemId() == item.getItemId());
            }
            return false;
        }

    };



}
