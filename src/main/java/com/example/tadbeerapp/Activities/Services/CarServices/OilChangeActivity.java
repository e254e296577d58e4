/*
 * Collects details of one to five cars for an oil-change request and passes them to
 * AllCompaniesActivity. onCreate places its own layout inside the drawer that the MoreActivity
 * base class provides, sets up the toolbar and bottom navigation, and reads the service extras. It
 * then requests lookup data asynchronously, and the type, size and count spinners get adapters
 * only if that reply arrives with status "success". The count spinner's listener shows rows 1 to n
 * of type, size and model fields and hides the rest. The next button turns the visible rows into
 * three parallel lists, checks every visible row, and only then starts the next screen with the
 * lists and the received extras.
 */
package com.example.tadbeerapp.Activities.Services.CarServices;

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
import retrofit2.Response;

/**
 * Subclass of MoreActivity, whose onCreate must have set a content view containing drawer_layout,
 * because that view is looked up right after super.onCreate and used without a null check.
 */
public class OilChangeActivity extends MoreActivity {
    API api;
    /**
     * Row widgets come in fixed numbered sets of five: row k is car_type_spinnerk,
     * car_size_spinnerk and car_modelk. car_number_spinner picks how many rows, from 1 to 5, are
     * shown and submitted.
     */
    Spinner car_size_spinner1,car_size_spinner2,car_size_spinner3,car_size_spinner4,car_size_spinner5,car_type_spinner1,car_type_spinner2,car_type_spinner3,car_type_spinner4,car_type_spinner5,car_number_spinner;
    /**
     * Lookup lists from the server, each with a placeholder item inserted at index 0. They stay
     * null until a successful lookup reply arrives.
     */
    ArrayList<Items> car_size,car_type;
    /**
     * Ids taken from the visible rows' size and type selections, in row order. Both lists are
     * cleared at the start of every button tap, so repeated taps do not pile up entries.
     */
    ArrayList<Integer> sizes = new ArrayList<>();
    ArrayList<Integer> types= new ArrayList<>();
    /**
     * Only models is initialised here. car_number stays null until the lookup reply builds the
     * count entries.
     */
    ArrayList<String> car_number,models = new ArrayList<>();
    /**
     * One free-text model field per row, plus the requirements text, which is sent on but never
     * validated.
     */
    EditText car_model1,car_model2,car_model3,car_model4,car_model5,requirments ;
    String service_name;
    /**
     * Read from the starting Intent, with 0 when an extra is absent, and passed unchanged to the
     * next screen.
     */
    int service_id,sub_service_id,company_type;
    String model_name,service;
    DrawerLayout drawer;
    BottomNavigationView navView;
    /**
     * Read once in onCreate and never refreshed, so the profile tab routes by the login state seen
     * when this screen was created.
     */
    boolean isLoggedIn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first because it makes drawer_layout findable below. Without
        // it drawer is null and addView throws.
        super.onCreate(savedInstanceState);
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, because the view is attached to the drawer by hand on the next
        // line.
        View view = inflater.inflate(R.layout.activity_oil_change, null, false);
        // Index 0 makes this screen's content the drawer's first child, the position DrawerLayout
        // uses for its main content. Any drawer panes the base layout added therefore stay after
        // it.
        drawer.addView(view, 0);
        navView = findViewById(R.id.bottom_nav_view);
        // The listener field is already set when this runs, because field initialisers finish
        // before onCreate is called.
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        // Makes the items of menu group 0 non-checkable, so no tab shows as selected when this
        // screen opens.
        navView.getMenu().setGroupCheckable(0, false, true);


        Log.d("OilChangeActivity","mmmm");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.oil_change);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // When the stored language is "ar", next_arrow replaces the icon set on the line above.
        // Otherwise backarrow stays.
        if (SharedPreferencesManager.getInstance(OilChangeActivity.this).getLang().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);

        }
        // The toolbar arrow acts the same as the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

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

        car_model1 = findViewById(R.id.car_model_text1);
        car_model2 = findViewById(R.id.car_model_text2);
        car_model3 = findViewById(R.id.car_model_text3);
        car_model4 = findViewById(R.id.car_model_text4);
        car_model5 = findViewById(R.id.car_model_text5);

        requirments = findViewById(R.id.requirments);

        // getStringExtra gives null for a missing extra and getIntExtra gives 0. None of these
        // values is checked before being sent on.
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id", 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);

        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type", 0);
        Log.d("cleanByHourActivity","mmmm  " + service_name + "  " + sub_service_id + "  " + service_id + "  " + model_name + "  " + service + "  " + company_type);

        // The lookup call is asynchronous, so onCreate returns before any spinner has an adapter.
        // The button handler below has to cope with a tap that comes earlier, or with a reply that
        // never arrives.
        api = RetrofitClient.getClient(this).create(API.class);
        // Retrofit on Android delivers these callbacks on the main thread by default, which is why
        // the code below can touch views directly.
        api.getLookUp(SharedPreferencesManager.getInstance(this).getLang()).enqueue(new retrofit2.Callback<LookUpResponse>() {
            @Override
            public void onResponse(Call<LookUpResponse> call, Response<LookUpResponse> response) {
                // Three nested checks guard all spinner setup: a successful HTTP code, a non-null
                // body and a status equal to "success". An unsuccessful code or any other status
                // logs nothing and leaves every spinner without an adapter. Only a null body
                // reaches the log in the else branch.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        LookUpResponse lookUpResponse = response.body();
                        if (response.body().getStatus().equals("success")){


                            Log.i("Response_String",response.body().toString());
                            Log.i("onSuccess", response.body().toString());




                            car_type = new ArrayList<>();
                            // The list returned by getCarType is used directly, so inserting the
                            // placeholder below changes that list object itself.
                            car_type = lookUpResponse.getCarType();
                            // Placeholder shown as the "choose" text at position 0. The button
                            // handler treats position 0 in any type or size spinner as nothing
                            // chosen, so real items sit at positions 1 and up.
                            Items car_type_item = new Items();
                            car_type_item.setName(getString(R.string.choose));
                            car_type.add(0,car_type_item);
                            // Each spinner gets its own adapter, but all five adapters wrap the
                            // same car_type list. Every type spinner therefore offers the same
                            // choices in the same order.
                            SpinnerItemsAdapter car_type_adapter = new SpinnerItemsAdapter(OilChangeActivity.this, car_type);
                            car_type_spinner1.setAdapter(car_type_adapter);

                            SpinnerItemsAdapter car_type_adapter1 = new SpinnerItemsAdapter(OilChangeActivity.this, car_type);
                            car_type_spinner2.setAdapter(car_type_adapter1);

                            SpinnerItemsAdapter car_type_adapter2 = new SpinnerItemsAdapter(OilChangeActivity.this, car_type);
                            car_type_spinner3.setAdapter(car_type_adapter2);

                            SpinnerItemsAdapter car_type_adapter3 = new SpinnerItemsAdapter(OilChangeActivity.this, car_type);
                            car_type_spinner4.setAdapter(car_type_adapter3);

                            SpinnerItemsAdapter car_type_adapter4 = new SpinnerItemsAdapter(OilChangeActivity.this, car_type);
                            car_type_spinner5.setAdapter(car_type_adapter4);



                            car_size = new ArrayList<>();
                            car_size = lookUpResponse.getCarSize();

                            // The placeholder object created above is reused here, so position 0
                            // of car_type and of car_size is one shared Items object.
                            car_type_item.setName(getString(R.string.choose));
                            car_size.add(0,car_type_item);
                            // As with the types, five separate adapters share the single car_size
                            // list.
                            SpinnerItemsAdapter car_size_adapter = new SpinnerItemsAdapter(OilChangeActivity.this, car_size);
                            car_size_spinner1.setAdapter(car_size_adapter);

                            SpinnerItemsAdapter car_size_adapter1 = new SpinnerItemsAdapter(OilChangeActivity.this, car_size);
                            car_size_spinner2.setAdapter(car_size_adapter1);

                            SpinnerItemsAdapter car_size_adapter2 = new SpinnerItemsAdapter(OilChangeActivity.this, car_size);
                            car_size_spinner3.setAdapter(car_size_adapter2);

                            SpinnerItemsAdapter car_size_adapter3 = new SpinnerItemsAdapter(OilChangeActivity.this, car_size);
                            car_size_spinner4.setAdapter(car_size_adapter3);

                            SpinnerItemsAdapter car_size_adapter4 = new SpinnerItemsAdapter(OilChangeActivity.this, car_size);
                            car_size_spinner5.setAdapter(car_size_adapter4);


                            // Count choices: position 0 is the "choose" text and positions 1 to 5
                            // hold the strings "1" to "5", so position p means p cars. The button
                            // handler compares these strings, not positions, when it builds the
                            // lists.
                            car_number = new ArrayList<String>();
                            car_number.add(0, getString(R.string.choose));
                            car_number.add("1");
                            car_number.add("2");
                            car_number.add("3");
                            car_number.add("4");
                            car_number.add("5");
                            SpinnerAdapter car_number_adapter = new SpinnerAdapter(OilChangeActivity.this, car_number);
                            car_number_spinner.setAdapter(car_number_adapter);
                            // Row visibility is driven by this listener, so the number of rows
                            // shown always follows the current count selection.
                            car_number_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Position p shows rows 1 to p and sets rows p+1 to 5 to GONE,
                                    // which also removes their space from the layout. For example,
                                    // position 3 shows three type, size and model fields and hides
                                    // rows 4 and 5. Position 0 matches no branch, so visibility
                                    // keeps whatever the layout or an earlier selection set.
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

                                // Clearing the selection changes nothing, and the last visibility
                                // state stays in place.
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }
            }

            @Override
            public void onFailure(Call<LookUpResponse> call, Throwable t) {
                // String.valueOf turns a null message into the text "null" before logging.
                Log.i("onFailure", String.valueOf(t.getMessage()));
                // After a failure no spinner has an adapter, so the count spinner has no selection
                // and every later button tap ends in the missing_data message.
                Toast.makeText(OilChangeActivity.this, "not_Received", Toast.LENGTH_SHORT).show();
            }
        });

        final Button nexthourbtn = findViewById(R.id.nexthourbtn);
        nexthourbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the three lists first means each tap rebuilds them from the current
                // rows only.
                types.clear();
                sizes.clear();
                models.clear();
                // Outer check: row 1's model must be non-empty, a count selection must exist and
                // it must not be "choose". The null test comes before every later toString() on
                // the selection. It is null when the lookup never set an adapter, so such a tap
                // shows missing_data instead of throwing.
                if (!TextUtils.isEmpty(car_model1.getText()) && car_number_spinner.getSelectedItem() != null && car_number_spinner.getSelectedItemPosition() != 0) {
                    // All ten selections are read, hidden rows included. After the lookup every
                    // spinner has a selection, position 0 unless changed earlier, so these reads
                    // are not null. The casts assume SpinnerItemsAdapter hands back Items objects.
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

                    // At most one of these branches matches. Each appends in row order, so index i
                    // of types, sizes and models always describes the same car. For example, a
                    // count of "2" gives types [t1, t2], sizes [s1, s2] and models [m1, m2].
                    if (car_number_spinner.getSelectedItem().toString().equals("1")) {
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
                    // Five is the largest count the count spinner offers, so this branch reads
                    // every row.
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
                    // The Intent is filled in completely before validation, but it is started only
                    // in the final else below, when no visible row is incomplete.
                    Intent intent = new Intent(OilChangeActivity.this, AllCompaniesActivity.class);

                    // The lists travel as their toString forms, so models [A, B] becomes "[A, B]"
                    // and types [4, 9] becomes "[4, 9]". Under the keys as they stand, hours gets
                    // the count string, cleaners the model list, start_date the type ids and
                    // end_date the size ids.
                    intent.putExtra("hours", car_number_spinner.getSelectedItem().toString());
                    intent.putExtra("cleaners", models.toString());
                    intent.putExtra("start_date", types.toString());
                    intent.putExtra("end_date", sizes.toString());
                    // "material" always takes row 1's type id and "filter" row 1's size id,
                    // whatever the car count.
                    intent.putExtra("material", car_type1.getId());
                    intent.putExtra("filter",car_size1.getId());

                    // An empty requirements field sends an empty string.
                    intent.putExtra("requirements", requirments.getText().toString().trim());

                    intent.putExtra("service_title", service_name);
                    // The id received under service_id goes out under the key serviceID, while the
                    // other received extras keep their keys.
                    intent.putExtra("serviceID", service_id);
                    intent.putExtra("model_name", model_name);
                    intent.putExtra("service", service);
                    intent.putExtra("sub_service_id", sub_service_id);
                    intent.putExtra("company_type", company_type);

                    // Per-count check: for count n, rows 1 to n each need a non-empty model and
                    // type and size positions other than 0, and rows above n are not checked. For
                    // example, with count "2", row 1 complete and row 2's size still on "choose",
                    // the second branch matches and only the toast appears.
                    if (car_number_spinner.getSelectedItem().toString().equals("1") && (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0
                            || car_size_spinner1.getSelectedItemPosition() == 0)) {
                        Toast.makeText(OilChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                    } else if (car_number_spinner.getSelectedItem().toString().equals("2") && (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0
                            || car_size_spinner1.getSelectedItemPosition() == 0
                            || car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0
                            || car_size_spinner2.getSelectedItemPosition() == 0)) {
                        Toast.makeText(OilChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                    } else if (car_number_spinner.getSelectedItem().toString().equals("3") && (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0
                            || car_size_spinner1.getSelectedItemPosition() == 0
                            || car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0
                            || car_size_spinner2.getSelectedItemPosition() == 0
                            || car_model3.getText().length() == 0 || car_type_spinner3.getSelectedItemPosition() == 0
                            || car_size_spinner3.getSelectedItemPosition() == 0)) {
                        Toast.makeText(OilChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                    } else if (car_number_spinner.getSelectedItem().toString().equals("4") && (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0
                            || car_size_spinner1.getSelectedItemPosition() == 0
                            || car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0
                            || car_size_spinner2.getSelectedItemPosition() == 0
                            || car_model3.getText().length() == 0 || car_type_spinner3.getSelectedItemPosition() == 0
                            || car_size_spinner3.getSelectedItemPosition() == 0
                            || car_model4.getText().length() == 0 || car_type_spinner4.getSelectedItemPosition() == 0
                            || car_size_spinner4.getSelectedItemPosition() == 0)) {
                        Toast.makeText(OilChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                    } else if (car_number_spinner.getSelectedItem().toString().equals("5") && (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0
                            || car_size_spinner1.getSelectedItemPosition() == 0
                            || car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0
                            || car_size_spinner2.getSelectedItemPosition() == 0
                            || car_model3.getText().length() == 0 || car_type_spinner3.getSelectedItemPosition() == 0
                            || car_size_spinner3.getSelectedItemPosition() == 0
                            || car_model4.getText().length() == 0 || car_type_spinner4.getSelectedItemPosition() == 0
                            || car_size_spinner4.getSelectedItemPosition() == 0
                            || car_model5.getText().length() == 0 || car_type_spinner5.getSelectedItemPosition() == 0
                            || car_size_spinner5.getSelectedItemPosition() == 0)) {
                        Toast.makeText(OilChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                    } else {
                        // The outer check excludes "choose", so the count here is one of "1" to
                        // "5". This line runs only when all of that count's rows are complete.
                        startActivity(intent);
                    }
                } else {
                    // Reached when row 1's model is empty, no lookup data arrived, or the count is
                    // still on "choose".
                    Toast.makeText(OilChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();

                }
            }

        });
    }

    /**
     * Handles bottom tab taps. Each branch starts another screen or opens the drawer, and no
     * branch finishes this activity.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Stays true unless a branch clears it. Only taps that lead to a screen whose tab
            // should show as checked keep it true.
            boolean isCheckable = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // No Intent flags are set, so HomeActivity is started as a new screen on top
                    // of this one.
                    Intent home = new Intent(OilChangeActivity.this, HomeActivity.class);
                    startActivity(home);
                    break;
                case R.id.navigation_profile:
                    // A logged-out user is sent to LoginActivity instead. isCheckable is cleared so the
                    // tap does not mark the profile tab.
                    if (isLoggedIn) {
                        Intent profile = new Intent(OilChangeActivity.this, ProfileActivity.class);
                        startActivity(profile);
                    } else {
                        Intent login = new Intent(OilChangeActivity.this, LoginActivity.class);
                        startActivity(login);
                        isCheckable = false;
                    }
                    break;
                case R.id.navigation_more:
                    // This local variable shadows the drawer field but looks up the same
                    // drawer_layout. Opening the drawer is not a navigation, so isCheckable is cleared.
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    isCheckable = false;
                    break;
            }
            if (isCheckable) {
                // Marks the tapped item as checked and every other item as unchecked by comparing
                // item ids.
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }
            // Returning false tells BottomNavigationView not to select the item itself, so the
            // loop above is the only place that changes the checked state.
            return false;
        }
    };

}
