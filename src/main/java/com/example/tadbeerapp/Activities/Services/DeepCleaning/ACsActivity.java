/*
 * Collects an air-conditioner cleaning order: the user picks how many units, from one to five,
 * picks a type for each, and adds free-text requirements, then moves on to a company list.
 * onCreate builds the screen inside the drawer layout set up by MoreActivity and asks the server
 * for lookup data in the current language. The success callback fills five type spinners from one
 * list and wires the count spinner so that it shows only as many type spinners as units chosen.
 * The type spinners' listeners write into shared int fields, which the next button's handler
 * reads, checks and sends on as intent extras together with the ids passed in from the previous
 * screen.
 */
package com.example.tadbeerapp.Activities.Services.DeepCleaning;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.tadbeerapp.Models.Objects.ACsOrder;
import com.example.tadbeerapp.Models.Objects.Items;
import com.example.tadbeerapp.Models.Responses.LookUpResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inherits the drawer, toolbar and bottom navigation layout from MoreActivity and inserts its own
 * form into that drawer instead of calling setContentView itself.
 */
public class ACsActivity extends MoreActivity {

    DrawerLayout drawer;
    Spinner type_spinner1, type_spinner2, type_spinner3, type_spinner4, type_spinner5, number_spinner;
    boolean isLoggedIn;
    /**
     * One id per type spinner plus the parsed unit count; they start at 0, and the submit handler
     * treats 0 as "no type chosen", so a spinner that never reported a selection blocks
     * submission.
     */
    int type_value1, type_value2, type_value3, type_value4, type_value5, number_value;
    ArrayList<String> numbers;
    /**
     * Filled only by the lookup callback, with a placeholder at index 0; all five type adapters
     * share this one list.
     */
    ArrayList<Items> types;
    ACsOrder aCsOrder = new ACsOrder();
    /**
     * Reused on every press of the next button and cleared at the start of each press, so ids from
     * an earlier attempt never leak into the next one.
     */
    ArrayList<Integer> ids = new ArrayList<>();
    String requirmentsValue, service_name, model_name, service;
    EditText requirments;
    int service_id, sub_service_id, sub_sub_service_id, company_type;
    API api;
    BottomNavigationView navView;
    /**
     * Handles bottom navigation taps by hand and keeps the checked state itself, because
     * onNavigationItemSelected returns false and so the view never marks the tapped item on its
     * own.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Stays true only for taps that leave this screen for a real tab; opening the drawer,
            // or redirecting a logged-out user to login, must not move the highlight.
            boolean isCheckable = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent intent = new Intent(ACsActivity.this, HomeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.navigation_more:
                    DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
                    // The More tab opens the side drawer on the start edge rather than starting an
                    // activity.
                    drawerLayout.openDrawer(Gravity.START);
                    isCheckable = false;
                    break;
                case R.id.navigation_profile:
                    // Uses the login flag read once in onCreate, so a login that happens while
                    // this screen stays open is not seen here until the activity is created again.
                    if (isLoggedIn == false) {
                        Intent loginIntent = new Intent(ACsActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                        isCheckable = false;
                    } else {
                        Intent profileIntent = new Intent(ACsActivity.this, ProfileActivity.class);
                        startActivity(profileIntent);
                    }
                    break;
            }
            if (isCheckable){
                // Checks exactly one item, the one whose id matches the tapped item, and unchecks
                // all others, for example tapping Home checks Home and clears Profile and More.
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }
            // Returning false stops BottomNavigationView from selecting the item itself; the loop
            // above already set the checked state.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawer = findViewById(R.id.drawer_layout);
        // The form layout is inflated without a parent and added at child index 0 of the drawer,
        // so it sits under the drawer panel as the main content.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.activity_acs, null, false);
        drawer.addView(v, 0);
        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        Log.d("ACsActivity", "mmmm");
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        // Turns off checking for menu group 0 so that none of the tabs shows as selected when this
        // screen opens.
        navView.getMenu().setGroupCheckable(0, false, true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.acs);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // For Arabic the back icon is swapped for the opposite-facing arrow; every other language
        // keeps the default back arrow.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        requirments = findViewById(R.id.requirments);

        type_spinner1 = findViewById(R.id.type_spinner1);
        type_spinner2 = findViewById(R.id.type_spinner2);
        type_spinner3 = findViewById(R.id.type_spinner3);
        type_spinner4 = findViewById(R.id.type_spinner4);
        type_spinner5 = findViewById(R.id.type_spinner5);
        // Values forwarded unchanged to the next screen; missing int extras fall back to 0 and
        // missing string extras come back null.
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id", 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type", 0);
        api = RetrofitClient.getClient(ACsActivity.this).create(API.class);
        // The lookup request is sent in the saved language so that the type names come back ready
        // to display; the response is handled on the callback after onCreate has already returned.
        Call<LookUpResponse> call = api.getLookUp(SharedPreferencesManager.getInstance(ACsActivity.this).getLang());
        call.enqueue(new Callback<LookUpResponse>() {
            @Override
            public void onResponse(Call<LookUpResponse> call, Response<LookUpResponse> response) {
                // An unsuccessful HTTP response, or a body whose status is not "success", leaves
                // the spinners without adapters and shows nothing to the user; only a null body
                // raises the error toast.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        LookUpResponse lookUpResponse = response.body();
                        if (response.body().getStatus().equals("success")) {
                            Log.i("Response_String", response.body().toString());
                            Log.i("onSuccess", response.body().toString());
                            types = new ArrayList<>();
                            // The new list created just before is replaced at once by the list
                            // from the response, so the placeholder below is inserted into the
                            // server's list itself.
                            types = lookUpResponse.getAcs();
                            // The placeholder only gets a display name and its id is never set
                            // here, so whether picking it counts as "not chosen" depends on Items'
                            // default id matching the 0 check in the submit handler.
                            Items noItem = new Items();
                            noItem.setName(getString(R.string.choose));
                            types.add(0, noItem);
                            // A separate adapter is made for each spinner so that each spinner
                            // keeps its own selection, while all of them read the same types list.
                            SpinnerItemsAdapter typeAdapter = new SpinnerItemsAdapter(ACsActivity.this, types);
                            type_spinner1.setAdapter(typeAdapter);
                            typeAdapter = new SpinnerItemsAdapter(ACsActivity.this, types);
                            type_spinner2.setAdapter(typeAdapter);
                            typeAdapter = new SpinnerItemsAdapter(ACsActivity.this, types);
                            type_spinner3.setAdapter(typeAdapter);
                            typeAdapter = new SpinnerItemsAdapter(ACsActivity.this, types);
                            type_spinner4.setAdapter(typeAdapter);
                            typeAdapter = new SpinnerItemsAdapter(ACsActivity.this, types);
                            type_spinner5.setAdapter(typeAdapter);
                            type_spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Each listener stores the id of the chosen item in its own
                                    // field; nothing validates it here, as the submit handler
                                    // checks the ids later.
                                    Items type = (Items) type_spinner1.getItemAtPosition(position);
                                    type_value1 = type.getId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                            type_spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    Items type = (Items) type_spinner2.getItemAtPosition(position);
                                    type_value2 = type.getId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            type_spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    Items type = (Items) type_spinner3.getItemAtPosition(position);
                                    type_value3 = type.getId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            type_spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    Items type = (Items) type_spinner4.getItemAtPosition(position);
                                    type_value4 = type.getId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            type_spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    Items type = (Items) type_spinner5.getItemAtPosition(position);
                                    type_value5 = type.getId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });


                            // Looked up only inside this success callback, so until the lookup
                            // succeeds number_spinner stays null, and the submit handler's null
                            // check covers that case.
                            number_spinner = findViewById(R.id.number_spinner);

                            // Position 0 is the "choose" placeholder and positions 1 to 5 hold the
                            // strings "1" to "5", so a position equals the unit count it shows,
                            // and the submit handler relies on that when it parses the selected
                            // text.
                            numbers = new ArrayList<>();
                            numbers.add(getString(R.string.choose));
                            numbers.add("1");
                            numbers.add("2");
                            numbers.add("3");
                            numbers.add("4");
                            numbers.add("5");
                            SpinnerAdapter numberAdapter = new SpinnerAdapter(ACsActivity.this, numbers);
                            number_spinner.setAdapter(numberAdapter);
                            // show as many type spinners as the chosen number of ACs
                            number_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Position 0 falls through every branch and leaves visibility
                                    // as it was; hidden spinners keep their last selection and
                                    // their type_value field, but the submit handler only reads
                                    // the first N values.
                                    if (position == 1) {
                                        type_spinner1.setVisibility(View.VISIBLE);
                                        type_spinner2.setVisibility(View.GONE);
                                        type_spinner3.setVisibility(View.GONE);
                                        type_spinner4.setVisibility(View.GONE);
                                        type_spinner5.setVisibility(View.GONE);
                                    } else if (position == 2) {
                                        type_spinner1.setVisibility(View.VISIBLE);
                                        type_spinner2.setVisibility(View.VISIBLE);
                                        type_spinner3.setVisibility(View.GONE);
                                        type_spinner4.setVisibility(View.GONE);
                                        type_spinner5.setVisibility(View.GONE);
                                    } else if (position == 3) {
                                        type_spinner1.setVisibility(View.VISIBLE);
                                        type_spinner2.setVisibility(View.VISIBLE);
                                        type_spinner3.setVisibility(View.VISIBLE);
                                        type_spinner4.setVisibility(View.GONE);
                                        type_spinner5.setVisibility(View.GONE);
                                    } else if (position == 4) {
                                        type_spinner1.setVisibility(View.VISIBLE);
                                        type_spinner2.setVisibility(View.VISIBLE);
                                        type_spinner3.setVisibility(View.VISIBLE);
                                        type_spinner4.setVisibility(View.VISIBLE);
                                        type_spinner5.setVisibility(View.GONE);
                                    } else if (position == 5) {
                                        type_spinner1.setVisibility(View.VISIBLE);
                                        type_spinner2.setVisibility(View.VISIBLE);
                                        type_spinner3.setVisibility(View.VISIBLE);
                                        type_spinner4.setVisibility(View.VISIBLE);
                                        type_spinner5.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }

                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        Toast.makeText(ACsActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<LookUpResponse> call, Throwable t) {
                // String.valueOf keeps the log call from failing when the throwable has no
                // message; the toast then shows whatever getMessage returns.
                Log.i("onFailure", String.valueOf(t.getMessage()));
                Toast.makeText(ACsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // The button is wired straight away, even before the lookup returns; until then the guard
        // below sends every press to the missing-data toast.
        Button nextHour = findViewById(R.id.nexthourbtn);
        nextHour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first means the list holds only the ids gathered by this press.
                ids.clear();
                // Requires the count spinner to exist and hold a real count, position 0 being the
                // placeholder, and the first type spinner to have a selection; any failure goes to
                // the outer missing-data toast.
                if (number_spinner != null && number_spinner.getSelectedItem() != null && type_spinner1.getSelectedItem() != null && number_spinner.getSelectedItemPosition() != 0) {
                    // Safe to parse because the position is not 0, so the selected text is one of
                    // "1" to "5"; for example position 3 gives number_value 3.
                    number_value = Integer.parseInt(number_spinner.getSelectedItem().toString());
                    // Each branch needs exactly the first N type ids to be non-zero for a count of
                    // N, and the ids go into the list in spinner order; a count of 2 with
                    // type_value1 = 4 and type_value2 = 0 falls through to the missing-data toast.
                    if (number_value == 1 && type_value1 != 0) {
                        ids.add(type_value1);
                        requirmentsValue = requirments.getText().toString();
                        // The order object is filled with the requirements and the count, but the
                        // next screen receives this data only through the intent extras below.
                        aCsOrder.setSpecial_requirements(requirmentsValue);
                        aCsOrder.setAcs_number(number_value);
                        Intent intent;
                        intent = new Intent(ACsActivity.this, AllCompaniesActivity.class);
                        intent.putExtra("requirements", requirmentsValue);
                        intent.putExtra("number_acs", number_value);
                        // The ids are sent as the list's string form under the "hours" key, so
                        // with ids 4 and 7 the extra is the text "[4, 7]" rather than an int
                        // array.
                        intent.putExtra("hours", ids.toString());
                        Log.d("acsss", ids.toString());
                        // The service ids, names and company type received from the previous
                        // screen are passed on unchanged so that the company list keeps the same
                        // service context.
                        intent.putExtra("service_title", service_name);
                        intent.putExtra("service_id", service_id);
                        intent.putExtra("sub_service_id", sub_service_id);
                        intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                        intent.putExtra("model_name", model_name);
                        intent.putExtra("service", service);
                        intent.putExtra("company_type", company_type);
                        startActivity(intent);
                    } else if (number_value == 2 && type_value1 != 0 && type_value2 != 0) {
                        ids.add(type_value1);
                        ids.add(type_value2);
                        requirmentsValue = requirments.getText().toString();
                        aCsOrder.setSpecial_requirements(requirmentsValue);
                        aCsOrder.setAcs_number(number_value);
                        Intent intent;
                        intent = new Intent(ACsActivity.this, AllCompaniesActivity.class);
                        intent.putExtra("requirements", requirmentsValue);
                        intent.putExtra("number_acs", number_value);
                        intent.putExtra("hours", ids.toString());
                        Log.d("acsss", ids.toString());
                        intent.putExtra("service_title", service_name);
                        intent.putExtra("service_id", service_id);
                        intent.putExtra("sub_service_id", sub_service_id);
                        intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                        intent.putExtra("model_name", model_name);
                        intent.putExtra("service", service);
                        intent.putExtra("company_type", company_type);
                        startActivity(intent);
                    } else if (number_value == 3 && type_value1 != 0 && type_value2 != 0 && type_value3 != 0) {
                        ids.add(type_value1);
                        ids.add(type_value2);
                        ids.add(type_value3);
                        requirmentsValue = requirments.getText().toString();
                        aCsOrder.setSpecial_requirements(requirmentsValue);
                        aCsOrder.setAcs_number(number_value);
                        Intent intent;
                        intent = new Intent(ACsActivity.this, AllCompaniesActivity.class);
                        intent.putExtra("requirements", requirmentsValue);
                        intent.putExtra("number_acs", number_value);
                        intent.putExtra("hours", ids.toString());
                        Log.d("acsss", ids.toString());
                        intent.putExtra("service_title", service_name);
                        intent.putExtra("service_id", service_id);
                        intent.putExtra("sub_service_id", sub_service_id);
                        intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                        intent.putExtra("model_name", model_name);
                        intent.putExtra("service", service);
                        intent.putExtra("company_type", company_type);
                        startActivity(intent);
                    } else if (number_value == 4 && type_value1 != 0 && type_value2 != 0 && type_value3 != 0 && type_value4 != 0) {
                        ids.add(type_value1);
                        ids.add(type_value2);
                        ids.add(type_value3);
                        ids.add(type_value4);
                        requirmentsValue = requirments.getText().toString();
                        aCsOrder.setSpecial_requirements(requirmentsValue);
                        aCsOrder.setAcs_number(number_value);
                        Intent intent;
                        intent = new Intent(ACsActivity.this, AllCompaniesActivity.class);
                        intent.putExtra("requirements", requirmentsValue);
                        intent.putExtra("number_acs", number_value);
                        intent.putExtra("hours", ids.toString());
                        Log.d("acsss", ids.toString());
                        intent.putExtra("service_title", service_name);
                        intent.putExtra("service_id", service_id);
                        intent.putExtra("sub_service_id", sub_service_id);
                        intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                        intent.putExtra("model_name", model_name);
                        intent.putExtra("service", service);
                        intent.putExtra("company_type", company_type);
                        startActivity(intent);
                    } else if (number_value == 5 && type_value1 != 0 && type_value2 != 0 && type_value3 != 0 && type_value4 != 0 && type_value5 != 0) {
                        ids.add(type_value1);
                        ids.add(type_value2);
                        ids.add(type_value3);
                        ids.add(type_value4);
                        ids.add(type_value5);
                        requirmentsValue = requirments.getText().toString();
                        aCsOrder.setSpecial_requirements(requirmentsValue);
                        aCsOrder.setAcs_number(number_value);
                        Intent intent;
                        intent = new Intent(ACsActivity.this, AllCompaniesActivity.class);
                        intent.putExtra("requirements", requirmentsValue);
                        intent.putExtra("number_acs", number_value);
                        intent.putExtra("hours", ids.toString());
                        Log.d("acsss", ids.toString());
                        intent.putExtra("service_title", service_name);
                        intent.putExtra("service_id", service_id);
                        intent.putExtra("sub_service_id", sub_service_id);
                        intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                        intent.putExtra("model_name", model_name);
                        intent.putExtra("service", service);
                        intent.putExtra("company_type", company_type);
                        startActivity(intent);
                    } else {
                        // Reached when the count is valid but one of the first N type ids is still
                        // 0.
                        Toast.makeText(ACsActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached when the lookup has not filled the spinners yet or the count is
                    // still on its placeholder.
                    Toast.makeText(ACsActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
