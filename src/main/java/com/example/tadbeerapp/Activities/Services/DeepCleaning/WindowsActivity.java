/*
 * Collects a window-cleaning order: the resident type chosen from a server lookup list, plus
 * free-text requirements. It then opens AllCompaniesActivity through either a quote button or a
 * fixed-price button. It reuses MoreActivity's drawer and bottom navigation by inflating
 * activity_windows into the parent's drawer layout. The lookup call fills a RecyclerView through
 * WindowAdapter, which receives this activity. The chosen id comes back through onSetWindowIdValue
 * into the shared field id, and both buttons refuse to continue while id is still 0.
 */
package com.example.tadbeerapp.Activities.Services.DeepCleaning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.WindowAdapter;
import com.example.tadbeerapp.Models.Classes.WindowIDInterface;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.WindowsOrder;
import com.example.tadbeerapp.Models.Responses.LookUpResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements WindowIDInterface so that the selected resident id can be delivered into the id field
 * that both buttons check.
 */
public class WindowsActivity extends MoreActivity implements WindowIDInterface {
    BottomNavigationView navView;
    boolean isLoggedIn;
    DrawerLayout drawer;
    EditText requirments_windows;
    CheckBox flat, house;
    WindowsOrder windowsOrder = new WindowsOrder();
    Button quote_window, fixed_btn;
    /**
     * id starts at 0, meaning no resident chosen. quote_window_vlaue holds whatever
     * windowsOrder.setRequest_qoutaion returns.
     */
    int quote_window_vlaue, id;
    String requirments_window_value;
    RecyclerView recyclerView;
    WindowAdapter windowAdapter;
    API api;
    String service_name,model_name,service;
    int service_id, sub_service_id, sub_sub_service_id,company_type;
    /**
     * Returns false so the bottom view does not select items itself. The loop below checks only
     * the tapped item when isCheckable stays true, and More leaves the selection unchanged.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean isCheckable = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    isCheckable = true;
                    Intent intent = new Intent(WindowsActivity.this, HomeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.navigation_more:
                    isCheckable = false;
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    break;
                case R.id.navigation_profile:
                    // isLoggedIn is read once in onCreate, so a login made after this screen
                    // opened is not reflected here.
                    if (isLoggedIn) {
                        isCheckable = true;
                        Intent profileIntent = new Intent(WindowsActivity.this, ProfileActivity.class);
                        startActivity(profileIntent);

                    } else {
                        isCheckable = false;
                        Intent loginIntent = new Intent(WindowsActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                    }

                    break;
            }
            if (isCheckable) {
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because drawer_layout, bottom_nav_view and toolbar are
        // looked up in the layout it sets.
        super.onCreate(savedInstanceState);

        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_windows, null, false);

        // Index 0 keeps this content as the DrawerLayout's first child, which DrawerLayout uses as
        // the main content ahead of the drawer pane.
        drawer.addView(contentView, 0);


        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();

        // Disables checking for menu group 0 in exclusive mode, so no tab is highlighted until the
        // listener sets one.
        navView.getMenu().setGroupCheckable(0, false, true);

        fixed_btn = findViewById(R.id.fixed_btn);


        Log.d("WindowsActivity", "mmmm");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.windows);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // Arabic ("ar") swaps the back icon for next_arrow.
        if (SharedPreferencesManager.getInstance(WindowsActivity.this).getLang().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);

        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        //connect with the id's

        requirments_windows = findViewById(R.id.requirments);
        flat = findViewById(R.id.flat_check_box);
        house = findViewById(R.id.house_check_box);
        quote_window = findViewById(R.id.quote_btn);
        recyclerView = findViewById(R.id.window_recycler_view);

        // Missing int extras become 0 and missing strings become null. They are not used on this
        // screen except to be forwarded.
        sub_service_id=getIntent().getIntExtra("sub_service_id",0);
        sub_sub_service_id=getIntent().getIntExtra("sub_sub_service_id",0);
       service_name=getIntent().getStringExtra("service_title");
        service_id=getIntent().getIntExtra("service_id",0);
        model_name=getIntent().getStringExtra("model_name");
        service=getIntent().getStringExtra("service");
        company_type=getIntent().getIntExtra("company_type",0);
        // The lookup request passes the stored language code, and the callback runs later on the
        // main thread. Until it succeeds, the RecyclerView has no layout manager or adapter and
        // shows nothing.
        api = RetrofitClient.getClient(this).create(API.class);


        //fill the resident list from the lookup data
        api.getLookUp(SharedPreferencesManager.getInstance(this).getLang()).enqueue(new Callback<LookUpResponse>() {
            @Override
            public void onResponse(Call<LookUpResponse> call, Response<LookUpResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        LookUpResponse lookUpResponse = response.body();
                        // Only a "success" status fills the list. A 2xx reply with a null body or
                        // another status shows nothing and no message.
                        if (response.body().getStatus().equals("success")) {

                            Log.i("Response_String", response.body().toString());


                            Log.i("onSuccess", response.body().toString());

                            LinearLayoutManager linearLayoutManager =
                                    new LinearLayoutManager(WindowsActivity.this);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            // This activity is passed as the third argument, and id stays 0 unless
                            // onSetWindowIdValue is called with another value.
                            windowAdapter = new WindowAdapter(WindowsActivity.this, lookUpResponse.getResident(), WindowsActivity.this);
                            recyclerView.setAdapter(windowAdapter);


                        }


                    }


                } else {
                    Log.i("onEmptyResponse", "Returned empty response");
                    // A non-2xx HTTP reply is reported with the generic error string, while
                    // transport failures below show the exception message instead.
                    Toast.makeText(WindowsActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();


                }
            }

            @Override
            public void onFailure(Call<LookUpResponse> call, Throwable t) {
                Log.i("onFailure", String.valueOf(t.getMessage()));
                Toast.makeText(WindowsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }

        });

        quote_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The quotation flag on windowsOrder follows quote_window's enabled state: 1 when
                // enabled, 0 otherwise.
                if (quote_window.isEnabled()) {
                    quote_window_vlaue = windowsOrder.setRequest_qoutaion(1);

                } else {
                    quote_window_vlaue = windowsOrder.setRequest_qoutaion(0);
                }

                // 0 is the "nothing chosen" value, so a resident id of 0 from the adapter would
                // also be refused here.
                if(id==0){
                    Toast.makeText(WindowsActivity.this, getResources().getString(R.string.choose_resident), Toast.LENGTH_SHORT).show();
                }else{
                    requirments_window_value = requirments_windows.getText().toString();
                    // The quote path sends no "fixed" extra, which is the only difference from the
                    // fixed button's intent.
                    Intent intent = new Intent(WindowsActivity.this, AllCompaniesActivity.class);
                    intent.putExtra("requirements", requirments_window_value);
                    intent.putExtra("window_id", id);
                    intent.putExtra("service_title", service_name);
                    intent.putExtra("service_id", service_id);
                    intent.putExtra("sub_service_id", sub_service_id);
                    intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                    intent.putExtra("model_name", model_name);
                    intent.putExtra("service", service);
                    intent.putExtra("company_type", company_type);
                    startActivity(intent);
                }
            }

        });

        fixed_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same quotation-flag and id checks as the quote button, so both paths keep
                // windowsOrder and the resident rule in step.
                if (quote_window.isEnabled()) {
                    quote_window_vlaue = windowsOrder.setRequest_qoutaion(1);

                } else {
                    quote_window_vlaue = windowsOrder.setRequest_qoutaion(0);
                }

                if(id==0){
                    Toast.makeText(WindowsActivity.this, getResources().getString(R.string.choose_resident), Toast.LENGTH_SHORT).show();
                }else{
                    requirments_window_value = requirments_windows.getText().toString();
                    Intent intent = new Intent(WindowsActivity.this, AllCompaniesActivity.class);
                    // "fixed" = 1 marks a fixed-price request. The other extras match the quote
                    // button's exactly.
                    intent.putExtra("fixed", 1);
                    intent.putExtra("requirements", requirments_window_value);
                    intent.putExtra("window_id", id);
                    intent.putExtra("service_title", service_name);
                    intent.putExtra("service_id", service_id);
                    intent.putExtra("sub_service_id", sub_service_id);
                    intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                    intent.putExtra("model_name", model_name);
                    intent.putExtra("service", service);
                    intent.putExtra("company_type", company_type);
                    startActivity(intent);
                }
            }

        });


    }

    /**
     * Stores the selected resident id for the two buttons. A later call overwrites an earlier
     * choice, and nothing here resets id back to 0.
     */
    @Override
    public void onSetWindowIdValue(int id) {
        this.id = id;

    }
}
