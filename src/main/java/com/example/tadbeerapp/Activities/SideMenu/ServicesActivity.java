/*
 * Serves as the services menu: the services layout is placed inside the drawer from the parent
 * screen, the bottom tabs are wired with the same check-mark handling as the package screen, and
 * each service card starts its booking activity with an Intent that carries no extras. Back,
 * whether from the key or the toolbar arrow, opens HomeActivity instead of returning to the
 * previous screen.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.Services.CarServices.CarServiceActivity;
import com.example.tadbeerapp.Activities.Services.CleanersByHourActivity;
import com.example.tadbeerapp.Activities.Services.CleanersByMonth.CleanersByMonthActivity;
import com.example.tadbeerapp.Activities.Services.CommercialCleaningActivity;
import com.example.tadbeerapp.Activities.Services.DeepCleaning.DeepCleaningActivity;
import com.example.tadbeerapp.Activities.Services.PestControl.PestControlActivity;
import com.example.tadbeerapp.Activities.Services.PostConstructionActivity;
import com.example.tadbeerapp.Activities.Services.ThermalInsulationActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.ServicesCardAdapter;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.DataServices;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

public class ServicesActivity extends MoreActivity {
    private ServicesCardAdapter cardAdapter;
    API api;
    BottomNavigationView navView;
    boolean isLoggedIn;
    String coming_services;
    private RecyclerView recyclerView;
    ArrayList<DataServices> services = new ArrayList<>();

    /**
     * Returning false keeps the view from selecting items itself, so only taps that lead to Home,
     * or to Profile when logged in, move the check mark.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Intent intent;
            boolean isModify = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    intent = new Intent(ServicesActivity.this, HomeActivity.class);
                    startActivity(intent);
                    break;

                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    isModify = false;
                    break;

                case R.id.navigation_profile:
                    if(isLoggedIn){
                        intent = new Intent(ServicesActivity.this, ProfileActivity.class);
                        startActivity(intent);
                    }
                    else{
                        intent = new Intent(ServicesActivity.this, LoginActivity.class);
                        startActivity(intent);
                        isModify = false;
                    }
                    break;
            }

            // Checks the tapped item and clears the others; a Profile tap that ends at
            // LoginActivity skips this and leaves the earlier check in place.
            if (isModify) {
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Needed before the lookup below, since this class sets no content view and the drawer
        // comes from the parent's setup.
        super.onCreate(savedInstanceState);


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_services, null, false);
        // Child 0 of the drawer is the main content, drawn beneath anything added after it such as
        // the side menu.
        drawer.addView(contentView, 0);


        // Read once; the profile tab uses this value for the life of this instance, so a login
        // made elsewhere is only seen once onCreate runs again.
        isLoggedIn = SharedPreferencesManager.getInstance(ServicesActivity.this).getIsLoggedIn();

        navView =  findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Html.fromHtml turns the font tag into coloured text for the toolbar title.
        String colorToolbarText = "<font color=\"#B1D74F\">" + getString(R.string.title_services)+ "</font>";
        toolbar.setTitle(Html.fromHtml(colorToolbarText));


        toolbar.setNavigationIcon(R.drawable.backarrow);

        if(SharedPreferencesManager.getInstance(ServicesActivity.this).getLang().equals("ar")){

            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }

        // Delegates to onBackPressed, which this class overrides to open HomeActivity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Every card below follows the same pattern: one click starts one service screen with a
        // fresh Intent carrying no extras.
        CardView hourlycleaningcard = findViewById(R.id.hourlycleaningcard);
        hourlycleaningcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ServicesActivity.this, CleanersByHourActivity.class);
                startActivity(intent);
            }
        });
        CardView deepcleaningcard = findViewById(R.id.deepcleaningcard);
        deepcleaningcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ServicesActivity.this, DeepCleaningActivity.class);
                startActivity(intent);
            }
        });

        CardView cleanersbymonthscard = findViewById(R.id.cleanersbymonthscard);
        cleanersbymonthscard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ServicesActivity.this, CleanersByMonthActivity.class);
                startActivity(intent);
            }
        });
        CardView pestcontrolcard = findViewById(R.id.pestcontrolcard);
        pestcontrolcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ServicesActivity.this, PestControlActivity.class);
                startActivity(intent);
            }
        });
        Log.d("ServicesActivity","mmmm");
        CardView postconstructionscard = findViewById(R.id.postconstructionscard);
        postconstructionscard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ServicesActivity.this, PostConstructionActivity.class);
                startActivity(intent);
            }
        });

        CardView commercialcard = findViewById(R.id.commercialcard);
        commercialcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ServicesActivity.this, CommercialCleaningActivity.class);
                startActivity(intent);
            }
        });

        CardView carwashcard = findViewById(R.id.carwashcard);
        carwashcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ServicesActivity.this, CarServiceActivity.class);
                startActivity(intent);
            }
        });
        CardView thermalcard = findViewById(R.id.thermalcard);
        thermalcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ServicesActivity.this, ThermalInsulationActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Replaces the default Back: super is not called, so this screen is never finished directly.
     * HomeActivity is started with FLAG_ACTIVITY_CLEAR_TOP, which closes every activity above
     * Home, this one included, when Home is already in the task; if it is not, a new Home goes on
     * top and this screen stays beneath it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ServicesActivity.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
