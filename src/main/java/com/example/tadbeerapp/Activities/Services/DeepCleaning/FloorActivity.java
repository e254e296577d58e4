/*
 * Shows a residence-type picker inside the drawer layout inherited from MoreActivity. It loads the
 * options from the lookup API and lists them through WindowAdapter, which reports the picked id
 * back through onSetWindowIdValue. The extras read from the incoming intent in onCreate are
 * forwarded, with the picked id and the typed requirements, to AllCompaniesActivity when either
 * the quote or the fixed-price button is pressed. id_floor starts at 0 and is assigned only in
 * onSetWindowIdValue, so both buttons refuse to navigate until the adapter has reported a choice.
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
import com.example.tadbeerapp.Models.Objects.FCWLOrder;
import com.example.tadbeerapp.Models.Responses.LookUpResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing WindowIDInterface lets this activity be passed to WindowAdapter as the listener
 * that receives the selected row's id.
 */
public class FloorActivity extends MoreActivity implements WindowIDInterface{
    Button quote,fixed_btn;
     EditText requirments;
    String requirments_floor_value;
    /**
     * id_floor stays 0 while nothing is selected; both button handlers treat 0 as "no choice yet".
     */
    int id_floor,quote_floor_vlaue;
    CheckBox house,flat;
    RecyclerView recyclerView;
    WindowAdapter windowAdapter;
    API api;
    DrawerLayout drawer;
    BottomNavigationView navView;
    boolean isLoggedIn;
    int sub_service_id,sub_sub_service_id,company_type,service_id;
    String service_name,model_name,service;
    FCWLOrder fcwlOrder=new FCWLOrder();

    //inflate activity with navigation drawer by @link onCreate method
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This class never calls setContentView, so drawer_layout, the toolbar and the bottom nav
        // found below come from the hierarchy the superclass sets up, which is why super.onCreate
        // must run first.
        super.onCreate(savedInstanceState);
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_floor, null, false);
        // Index 0 puts the floor content first among the drawer's children, so it sits as the main
        // content beneath the sliding panel.
        drawer.addView(contentView, 0);
        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        // Makes the items in menu group 0 non-checkable, so no tab shows as selected when this
        // screen opens.
        navView.getMenu().setGroupCheckable(0, false, true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.floor);

        isLoggedIn= SharedPreferencesManager.getInstance(this).getIsLoggedIn();

        toolbar.setNavigationIcon(R.drawable.backarrow);
        // Arabic is laid out right to left, so the back action uses the arrow pointing the other
        // way.
        if(SharedPreferencesManager.getInstance(this)
                .getLang()
                .equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        fixed_btn = findViewById(R.id.fixed_btn);
        requirments = findViewById(R.id.requirments);
        flat = findViewById(R.id.flat_check_box);
        house = findViewById(R.id.house_check_box);
        quote = findViewById(R.id.quote_btn);
        recyclerView = findViewById(R.id.floors_recycler_view);

        // Missing int extras default to 0 and missing string extras come back null; all of them
        // are forwarded unchanged to the next screen.
        sub_service_id = getIntent().getIntExtra("sub_service_id",0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id",0);
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id",0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type",0);

        /*Creating object to RetroFit @link RetroFitClient
         *in order to setup connection to server(external API) */
        api= RetrofitClient.getClient(FloorActivity.this).create(API.class);

        /*getting lookup in order to show available floors*/
        api.getLookUp(SharedPreferencesManager.getInstance(this).getLang()).enqueue(new Callback<LookUpResponse>() {
            @Override
            public void onResponse(Call<LookUpResponse> call, Response<LookUpResponse> response) {
                // Only a non-2xx response shows the error toast. A 2xx response with a null body,
                // or with a status other than "success", leaves the list empty without any
                // message.
                if (response.isSuccessful()){
                    if (response.body() != null){
                        LookUpResponse lookUpResponse=response.body();
                        if (response.body().getStatus().equals("success")){
                            Log.i("Response_String",response.body().toString());
                            Log.i("onSuccess", response.body().toString());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(FloorActivity.this);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            // The activity is passed twice: once as the Context and once as the
                            // WindowIDInterface callback that receives the selected id.
                            windowAdapter = new WindowAdapter(FloorActivity.this, lookUpResponse.getResident(),FloorActivity.this);
                            recyclerView.setAdapter(windowAdapter);

                        }

                    }

                } else {
                    Log.i("onEmptyResponse", "Returned empty response");
                    Toast.makeText(FloorActivity.this,getResources().getString(R.string.error),Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<LookUpResponse> call, Throwable t) {
                // String.valueOf keeps the log call from receiving a null message when the
                // throwable has none.
                Log.i("onFailure", String.valueOf(t.getMessage()));
                Toast.makeText(FloorActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });

//make order whether it's company created order or FCWL order and move to AllCompanies using
        // onClick event
        quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quote.isEnabled()) {
                    quote_floor_vlaue=1;//request quotation
                    fcwlOrder.setRequest_qoutaion(1);
                }
                else {
                    quote_floor_vlaue=0;
                    fcwlOrder.setRequest_qoutaion(0);
                }
                // With no resident selected, the user sees a prompt and stays on this screen.
                if(id_floor == 0){
                    Toast.makeText(FloorActivity.this,getResources().getString(R.string.choose_resident),Toast.LENGTH_SHORT).show();

                } else {
                    // The requirements text is read at click time, so edits made after selecting a
                    // resident are included. It may be an empty string.
                    requirments_floor_value = requirments.getText().toString();
                    // The quote path sends no "fixed" extra, which is how the next screen can tell
                    // it apart from the fixed-price path.
                    Intent intent=new Intent(FloorActivity.this, AllCompaniesActivity.class);
                    intent.putExtra("requirements",requirments_floor_value);
                    intent.putExtra("floor_id",id_floor);
                    intent.putExtra("service_title",service_name);
                    intent.putExtra("service_id",service_id);
                    intent.putExtra("sub_service_id",sub_service_id);
                    intent.putExtra("sub_sub_service_id",sub_sub_service_id);
                    intent.putExtra("model_name",model_name);
                    intent.putExtra("service",service);
                    intent.putExtra("company_type",company_type);
                    startActivity(intent);
                }
            }
        });

//make order whether it's company created order or FCWL order and move to AllCompanies using
        // onClick event , FIXED PRICE
        fixed_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same quotation flag as the quote handler and is decided by the
                // quote button's enabled state.
                if (quote.isEnabled()) {
                    quote_floor_vlaue=1;//request quotation
                    fcwlOrder.setRequest_qoutaion(1);
                }
                else {
                    quote_floor_vlaue=0;
                    fcwlOrder.setRequest_qoutaion(0);
                }
                if(id_floor == 0){
                    Toast.makeText(FloorActivity.this,getResources().getString(R.string.choose_resident),Toast.LENGTH_SHORT).show();

                } else {
                    requirments_floor_value = requirments.getText().toString();
                    Intent intent=new Intent(FloorActivity.this, AllCompaniesActivity.class);
                    // Apart from this "fixed" = 1 extra, this intent carries exactly the same
                    // extras as the quote path.
                    intent.putExtra("fixed",1);
                    intent.putExtra("requirements",requirments_floor_value);
                    intent.putExtra("floor_id",id_floor);
                    intent.putExtra("service_title",service_name);
                    intent.putExtra("service_id",service_id);
                    intent.putExtra("sub_service_id",sub_service_id);
                    intent.putExtra("sub_sub_service_id",sub_sub_service_id);
                    intent.putExtra("model_name",model_name);
                    intent.putExtra("service",service);
                    intent.putExtra("company_type",company_type);
                    startActivity(intent);
                }
            }
        });


    }
//handle bottom navigation item selection
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // This flag decides whether the highlight loop below runs. Opening the drawer, or
            // being sent to login, leaves the current highlight unchanged.
            boolean menuItemClickFinished = true;
            switch (item.getItemId()){

                case R.id.navigation_home:
                    Intent intent=new Intent(FloorActivity.this, HomeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    menuItemClickFinished = false ;
                    break;
                case R.id.navigation_profile:
                    // isLoggedIn is read once in onCreate. A login completed after this screen was
                    // created still routes to LoginActivity until the activity is recreated.
                    if(isLoggedIn) {
                        intent=new Intent(FloorActivity.this, ProfileActivity.class);
                        startActivity(intent);
                    } else{
                        intent=new Intent(FloorActivity.this, LoginActivity.class);
                        startActivity(intent);
                        menuItemClickFinished = false ;
                    }
                    break;
            }

            if(menuItemClickFinished) {
                for(int i = 0; i< navView.getMenu().size(); i++){
                    // Checks only the tapped item and unchecks every other item, keeping a single
                    // tab marked.
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }
            // Returning false tells BottomNavigationView not to mark the item selected itself,
            // leaving the highlight to the loop above.
            return false;
        }
    };


    @Override
    public void onSetWindowIdValue(int id) {
        // WindowAdapter calls this when a row is chosen. Each call overwrites the previous id, so
        // the last pick is the one both buttons send.
        id_floor=id;
    }
}
