/*
 * Collects details of one to five cars for a filter-change service and passes them, along with the
 * service data from the launching Intent, to AllCompaniesActivity. onCreate first places its form
 * inside the drawer layout that exists after the parent setup and wires the bottom navigation and
 * toolbar. It then fetches car types and sizes asynchronously. Only when that lookup succeeds do
 * the type, size and count spinners get adapters, and only then does choosing a count show or hide
 * rows. The next button copies the first n rows, where n is the chosen count, into the shared
 * types, sizes and models lists, validates them, and starts the next screen with each list
 * flattened to a string.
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
 * Extends MoreActivity, and onCreate relies on super.onCreate having already set a view hierarchy
 * containing drawer_layout and bottom_nav_view; the form's own views are only findable after the
 * inflated layout has been added to that drawer.
 */
public class FilterChangeActivity extends MoreActivity {

    /**
     * Created in onCreate from RetrofitClient and used only for the single lookup request made
     * there.
     */
    API api;
    /**
     * Row k of the form is car_type_spinnerk, car_size_spinnerk and car_modelk together; rows
     * above the chosen count are hidden and never read.
     */
    Spinner car_type_spinner1,car_type_spinner2,car_type_spinner3,car_type_spinner4,car_type_spinner5;
    Spinner car_size_spinner1,car_size_spinner2,car_size_spinner3,car_size_spinner4,car_size_spinner5;
    /**
     * Position 0 holds the "choose" placeholder and positions 1 to 5 hold the strings "1" to "5",
     * so a position equals the number of cars it stands for.
     */
    Spinner car_number_spinner;
    EditText car_model1,car_model2,car_model3,car_model4,car_model5;
    EditText requirments;
    /**
     * Both lists come from the lookup response with a placeholder inserted at index 0; they stay
     * null until a successful response arrives.
     */
    ArrayList<Items> car_type;
    ArrayList<Items> car_size;
    ArrayList<String> car_number;
    /**
     * Rebuilt on every button press as parallel lists: index i holds the type id, size id and
     * trimmed model text of row i+1.
     */
    ArrayList<Integer> sizes = new ArrayList<>();
    ArrayList<Integer> types = new ArrayList<>();
    ArrayList<String> models = new ArrayList<>();
    /**
     * Read from the launching Intent in onCreate and forwarded unchanged; missing int extras
     * become 0 and missing string extras become null.
     */
    String service_name,service;
    int service_id,sub_service_id,company_type;
    String model_name;
    /**
     * Read once in onCreate and not refreshed anywhere in this class, so the profile tab acts on
     * the login state at creation time.
     */
    boolean isLoggedIn;
    BottomNavigationView navView;
    DrawerLayout drawer;

    /**
     * Handles bottom navigation taps: home opens HomeActivity, profile opens ProfileActivity or
     * LoginActivity depending on isLoggedIn, and more opens the drawer from the start edge.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean isCheckable = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent intent = new Intent(FilterChangeActivity.this, HomeActivity.class);
                    startActivity(intent);
                    break;

                case R.id.navigation_profile:
                    // A logged-out user is sent to LoginActivity instead, and that tab is not
                    // marked as checked.
                    if (isLoggedIn == true) {
                        Intent profile_intent = new Intent(FilterChangeActivity.this, ProfileActivity.class);
                        startActivity(profile_intent);
                    }
                    else {
                        Intent login_intent = new Intent (FilterChangeActivity.this, LoginActivity.class);
                        startActivity(login_intent);
                        isCheckable = false;
                    }
                    break;

                case R.id.navigation_more:
                    // Looks the drawer up again by the same id into a local variable that shadows
                    // the drawer field.
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    isCheckable = false;
                    break;
            }

            // isCheckable skips the checked-state update for the login and drawer cases, since
            // neither switches to another tab.
            if (isCheckable) {
                // Marks only the tapped item as checked and clears the rest, because the listener
                // returns false and the view does not update the selection itself.
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }

            // Returning false tells BottomNavigationView not to display the item as selected, so
            // the checked state comes only from the loop above.
            return false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the lookups below, since drawer_layout and bottom_nav_view come from the
        // hierarchy that the parent setup provides.
        super.onCreate(savedInstanceState);
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated detached and then inserted as the drawer's first child; if drawer_layout were
        // absent, the field would be null and addView would throw.
        View view = inflater.inflate(R.layout.activity_filter_change, null, false);
        drawer.addView(view, 0);
        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        Log.d("FilterChangeActivity", "mmmm");
        // Captured once here and used by the profile branch of the navigation listener.
        isLoggedIn = SharedPreferencesManager.getInstance(FilterChangeActivity.this).getIsLoggedIn();
        // Makes the items in menu group 0 non-checkable, with the group still flagged as
        // exclusive.
        navView.getMenu().setGroupCheckable(0,false , true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.filter_change);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // When the saved language is "ar" the back icon is swapped for next_arrow; any other
        // language keeps backarrow.
        if (SharedPreferencesManager.getInstance(FilterChangeActivity.this).getLang().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow behaves exactly like the system back action.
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

        // Note the incoming key names; some are renamed when forwarded, for example service_id is
        // sent on as serviceID.
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id",0);
        sub_service_id = getIntent().getIntExtra("sub_service_id",0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type",0);
        Log.d("cleanByHourActivity","mmmm  "+service_name+"  "+sub_service_id+"  "+service_id+"  "+model_name+"  "+service+"  "+company_type);

        // The lookup runs asynchronously and Retrofit delivers its callback on the Android main
        // thread, so touching the spinners inside it is allowed. Until it returns, no spinner has
        // an adapter and nothing can be selected.
        api = RetrofitClient.getClient(FilterChangeActivity.this).create(API.class);
        // The saved language is sent with the request, so the type and size names come back in
        // that language.
        api.getLookUp(SharedPreferencesManager.getInstance(FilterChangeActivity.this).getLang()).enqueue(new retrofit2.Callback<LookUpResponse>() {
            @Override
            public void onResponse(Call<LookUpResponse> call, Response<LookUpResponse> response) {
                // A non-2xx response, a null body or any status other than "success" does nothing
                // visible. The spinners stay empty, and the button then reports missing data
                // because the count spinner has no selection.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        LookUpResponse lookUpResponse = response.body();
                        if (response.body().getStatus().equals("success")) {
                            Log.i("Response_String", response.body().toString());
                            Log.i("onSuccess", response.body().toString());
                            car_type = new ArrayList<>();
                            // The list object from the response is used as is and mutated by the
                            // insert below, and the freshly created ArrayList is discarded.
                            car_type=  lookUpResponse.getCarType();
                            // The placeholder has only a name set. Placing it at index 0 makes
                            // position 0 mean "not chosen", which is what the validation in the
                            // button handler checks for.
                            Items item = new Items();
                            item.setName(getString(R.string.choose));
                            car_type.add(0,item);
                            // Each spinner gets its own adapter, but all five share the same
                            // car_type list, so all five always offer the same choices.
                            SpinnerItemsAdapter adapter = new SpinnerItemsAdapter(FilterChangeActivity.this,car_type);
                            car_type_spinner1.setAdapter(adapter);
                            SpinnerItemsAdapter adapter2 = new SpinnerItemsAdapter(FilterChangeActivity.this,car_type);
                            car_type_spinner2.setAdapter(adapter2);
                            SpinnerItemsAdapter adapter3 = new SpinnerItemsAdapter(FilterChangeActivity.this,car_type);
                            car_type_spinner3.setAdapter(adapter3);
                            SpinnerItemsAdapter adapter4 = new SpinnerItemsAdapter(FilterChangeActivity.this,car_type);
                            car_type_spinner4.setAdapter(adapter4);
                            SpinnerItemsAdapter adapter5 = new SpinnerItemsAdapter(FilterChangeActivity.this,car_type);
                            car_type_spinner5.setAdapter(adapter5);

                            car_size = new ArrayList<>();
                            car_size=  lookUpResponse.getCarSize();
                            // Reuses the same Items object as the type placeholder, so index 0 of
                            // car_type and index 0 of car_size are one shared instance.
                            item.setName(getString(R.string.choose));
                            car_size.add(0,item);
                            SpinnerItemsAdapter adapter6 = new SpinnerItemsAdapter(FilterChangeActivity.this,car_size);
                            car_size_spinner1.setAdapter(adapter6);
                            SpinnerItemsAdapter adapter7 = new SpinnerItemsAdapter(FilterChangeActivity.this,car_size);
                            car_size_spinner2.setAdapter(adapter7);
                            SpinnerItemsAdapter adapter8 = new SpinnerItemsAdapter(FilterChangeActivity.this,car_size);
                            car_size_spinner3.setAdapter(adapter8);
                            SpinnerItemsAdapter adapter9 = new SpinnerItemsAdapter(FilterChangeActivity.this,car_size);
                            car_size_spinner4.setAdapter(adapter9);
                            SpinnerItemsAdapter adapter10 = new SpinnerItemsAdapter(FilterChangeActivity.this,car_size);
                            car_size_spinner5.setAdapter(adapter10);

                            // Built locally rather than from the response, so the maximum of five
                            // cars is fixed by this list and by the five rows in the layout.
                            car_number = new ArrayList<String>();
                            car_number.add(0,getString(R.string.choose));
                            car_number.add("1");
                            car_number.add("2");
                            car_number.add("3");
                            car_number.add("4");
                            car_number.add("5");
                            // Set after the type and size adapters in the same callback. A
                            // non-null count selection in the button handler therefore implies
                            // that every type and size spinner already has an adapter and a
                            // selected item.
                            SpinnerAdapter number_adapter = new SpinnerAdapter(FilterChangeActivity.this,car_number);
                            car_number_spinner.setAdapter(number_adapter);
                            // Attached only after a successful lookup, so the row visibility
                            // changes only work once the data has loaded.
                            car_number_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Position n shows rows 1 to n and hides the rest. For
                                    // example, position 3 shows type, size and model rows 1 to 3
                                    // and hides rows 4 and 5. Position 0 matches no branch, so the
                                    // visibility from the layout or from the previous choice stays
                                    // as it was.
                                    if(position==1){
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
                                }else if(position==2){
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
                                }else if(position==3){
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
                                }else if(position==4){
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
                                }else if(position==5){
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

                                // No reset is done here; the rows keep whatever visibility they
                                // last had.
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });



                        }

                    } else {
                        // Reached only when the request succeeded but the body was null.
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

            }

            @Override
            public void onFailure(Call<LookUpResponse> call, Throwable t) {
                // String.valueOf keeps a throwable with no message from causing a failure while
                // logging; such a message is logged as "null".
                Log.i("onFailure", String.valueOf(t.getMessage()));
            }
        });

        // Collects, validates and forwards the form. A failed check shows the missing_data toast
        // and keeps the user on this screen.
        Button nexthourbtn = findViewById(R.id.nexthourbtn);
        nexthourbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cleared first so that repeated presses, for example after a failed validation,
                // do not append duplicates to the lists carried by the next Intent.
                types.clear();
                sizes.clear();
                models.clear();

                // Entry requires a non-empty first model and a real count (position not 0). The
                // null check covers a press before the lookup has succeeded, when the count
                // spinner has no adapter.
                if (!TextUtils.isEmpty(car_model1.getText()) && car_number_spinner.getSelectedItem() != null && car_number_spinner.getSelectedItemPosition() != 0) {
                    // The casts hold because the adapters are built on Items lists. A spinner
                    // still at its placeholder returns the placeholder, so its id can reach the
                    // lists here; the validation below then stops the Intent from being sent.
                    Items type1 = (Items)car_type_spinner1.getSelectedItem();
                    Items type2 = (Items)car_type_spinner2.getSelectedItem();
                    Items type3 = (Items)car_type_spinner3.getSelectedItem();
                    Items type4 = (Items)car_type_spinner4.getSelectedItem();
                    Items type5 = (Items)car_type_spinner5.getSelectedItem();
                    Items size1 = (Items)car_size_spinner1.getSelectedItem();
                    Items size2 = (Items)car_size_spinner2.getSelectedItem();
                    Items size3 = (Items)car_size_spinner3.getSelectedItem();
                    Items size4 = (Items)car_size_spinner4.getSelectedItem();
                    Items size5 = (Items)car_size_spinner5.getSelectedItem();

                    // Compares the selected string, which matches the position for "1" to "5".
                    // Exactly one of these five blocks runs, and it fills the lists with rows 1 to
                    // n in order.
                    if(car_number_spinner.getSelectedItem().toString().equals("1")) {
                        types.add(type1.getId());
                        sizes.add(size1.getId());
                        // Models are trimmed here, but the validation below checks the untrimmed
                        // length.
                        models.add(car_model1.getText().toString().trim());

                    }
                    if(car_number_spinner.getSelectedItem().toString().equals("2")){
                        types.add(type1.getId());
                        types.add(type2.getId());
                        sizes.add(size1.getId());
                        sizes.add(size2.getId());
                        models.add(car_model1.getText().toString().trim());
                        models.add(car_model2.getText().toString().trim());
                    }
                    if(car_number_spinner.getSelectedItem().toString().equals("3")){
                        types.add(type1.getId());
                        types.add(type2.getId());
                        types.add(type3.getId());
                        sizes.add(size1.getId());
                        sizes.add(size2.getId());
                        sizes.add(size3.getId());
                        models.add(car_model1.getText().toString().trim());
                        models.add(car_model2.getText().toString().trim());
                        models.add(car_model3.getText().toString().trim());
                    }
                    if(car_number_spinner.getSelectedItem().toString().equals("4")){
                        types.add(type1.getId());
                        types.add(type2.getId());
                        types.add(type3.getId());
                        types.add(type4.getId());
                        sizes.add(size1.getId());
                        sizes.add(size2.getId());
                        sizes.add(size3.getId());
                        sizes.add(size4.getId());
                        models.add(car_model1.getText().toString().trim());
                        models.add(car_model2.getText().toString().trim());
                        models.add(car_model3.getText().toString().trim());
                        models.add(car_model4.getText().toString().trim());
                    }
                    if(car_number_spinner.getSelectedItem().toString().equals("5")){
                        types.add(type1.getId());
                        types.add(type2.getId());
                        types.add(type3.getId());
                        types.add(type4.getId());
                        types.add(type5.getId());
                        sizes.add(size1.getId());
                        sizes.add(size2.getId());
                        sizes.add(size3.getId());
                        sizes.add(size4.getId());
                        sizes.add(size5.getId());
                        models.add(car_model1.getText().toString().trim());
                        models.add(car_model2.getText().toString().trim());
                        models.add(car_model3.getText().toString().trim());
                        models.add(car_model4.getText().toString().trim());
                        models.add(car_model5.getText().toString().trim());
                    }

                    Log.d("car_number", car_number_spinner.getSelectedItem().toString());
                    // The Intent is built before validation but only started from the final else
                    // branch.
                    Intent intent = new Intent(FilterChangeActivity.this, AllCompaniesActivity.class);
                    // The chosen count is sent as a string under "hours".
                    intent.putExtra("hours", car_number_spinner.getSelectedItem().toString());
                    // Each list is flattened with ArrayList.toString. For example, two cars with
                    // models "Corolla" and "Civic", type ids 3 and 5 and size ids 1 and 2 give
                    // "[Corolla, Civic]" under "cleaners", "[3, 5]" under "start_date" and "[1,
                    // 2]" under "end_date".
                    intent.putExtra("cleaners", models.toString());
                    intent.putExtra("start_date", types.toString());
                    intent.putExtra("end_date", sizes.toString());
                    // Optional free text, trimmed; an empty string is sent if nothing was typed.
                    intent.putExtra("requirements",requirments.getText().toString().trim());
                    intent.putExtra("service_title", service_name);
                    // The id received as service_id is forwarded under the key serviceID, while
                    // sub_service_id keeps its name.
                    intent.putExtra("serviceID", service_id);
                    intent.putExtra("model_name",model_name);
                    intent.putExtra("service",service);
                    intent.putExtra("sub_service_id",sub_service_id);
                    intent.putExtra("company_type",company_type);

                    // Each branch checks rows 1 to n for the chosen count n and rejects an empty
                    // model or a type or size still at position 0. The model check uses the raw
                    // text length, so a model made only of spaces passes and is sent as an empty
                    // string after trimming.
                    if(car_number_spinner.getSelectedItem().toString().equals("1") && (car_model1.getText().length()==0 || car_type_spinner1.getSelectedItemPosition()==0 || car_size_spinner1.getSelectedItemPosition()==0)){
                        Toast.makeText(FilterChangeActivity.this, getResources().getString(R.string.missing_data),
                                Toast.LENGTH_SHORT).show();
                    }
                    else if(car_number_spinner.getSelectedItem().toString().equals("2") && (car_model1.getText().length()==0 || car_type_spinner1.getSelectedItemPosition()==0 || car_size_spinner1.getSelectedItemPosition()==0 ||
                            car_model2.getText().length()==0 || car_type_spinner2.getSelectedItemPosition()==0 || car_size_spinner2.getSelectedItemPosition()==0)){
                        Toast.makeText(FilterChangeActivity.this, getResources().getString(R.string.missing_data),
                                Toast.LENGTH_SHORT).show();
                    }
                    else if(car_number_spinner.getSelectedItem().toString().equals("3") && (car_model1.getText().length()==0 || car_type_spinner1.getSelectedItemPosition()==0 || car_size_spinner1.getSelectedItemPosition()==0 ||
                            car_model2.getText().length()==0 || car_type_spinner2.getSelectedItemPosition()==0 || car_size_spinner2.getSelectedItemPosition()==0 ||
                            car_model3.getText().length()==0 || car_type_spinner3.getSelectedItemPosition()==0 || car_size_spinner3.getSelectedItemPosition()==0)){
                        Toast.makeText(FilterChangeActivity.this, getResources().getString(R.string.missing_data),
                                Toast.LENGTH_SHORT).show();
                    }
                    else if(car_number_spinner.getSelectedItem().toString().equals("4") && (car_model1.getText().length()==0 || car_type_spinner1.getSelectedItemPosition()==0 || car_size_spinner1.getSelectedItemPosition()==0 ||
                            car_model2.getText().length()==0 || car_type_spinner2.getSelectedItemPosition()==0 || car_size_spinner2.getSelectedItemPosition()==0 ||
                            car_model3.getText().length()==0 || car_type_spinner3.getSelectedItemPosition()==0 || car_size_spinner3.getSelectedItemPosition()==0 ||
                            car_model4.getText().length()==0 || car_type_spinner4.getSelectedItemPosition()==0 || car_size_spinner4.getSelectedItemPosition()==0)){
                        Toast.makeText(FilterChangeActivity.this, getResources().getString(R.string.missing_data),
                                Toast.LENGTH_SHORT).show();
                    }
                    else if(car_number_spinner.getSelectedItem().toString().equals("5") && (car_model1.getText().length()==0 || car_type_spinner1.getSelectedItemPosition()==0 || car_size_spinner1.getSelectedItemPosition()==0 ||
                            car_model2.getText().length()==0 || car_type_spinner2.getSelectedItemPosition()==0 || car_size_spinner2.getSelectedItemPosition()==0 ||
                            car_model3.getText().length()==0 || car_type_spinner3.getSelectedItemPosition()==0 || car_size_spinner3.getSelectedItemPosition()==0 ||
                            car_model4.getText().length()==0 || car_type_spinner4.getSelectedItemPosition()==0 || car_size_spinner4.getSelectedItemPosition()==0 ||
                            car_model5.getText().length()==0 || car_type_spinner5.getSelectedItemPosition()==0 || car_size_spinner5.getSelectedItemPosition()==0)){
                        Toast.makeText(FilterChangeActivity.this, getResources().getString(R.string.missing_data),
                                Toast.LENGTH_SHORT).show();
                    }else{
                        // The only path that leaves this screen with data, reached when every
                        // visible row for the chosen count is complete.
                        startActivity(intent);
                    }

                } else {
                    // Covers an empty first model, a count left at the placeholder, and a press
                    // before the lookup succeeded.
                    Toast.makeText(FilterChangeActivity.this, getResources().getString(R.string.missing_data),
                            Toast.LENGTH_SHORT).show();
                }

            }
        });


    }


}
