/*
 * Offers two buttons that both open AllCompaniesActivity with the trimmed requirements text and
 * the service ids this screen received from its launching intent. The second button also adds a
 * "fixed" flag. onCreate places the screen inside the parent's drawer, reads those ids into fields
 * and attaches one listener to each button. Both listeners first record a 0 or 1 quotation value
 * taken from the quote button's enabled state. The bottom-bar listener is separate and handles
 * Home, Profile or Login, or opens the side drawer.
 */
package com.example.tadbeerapp.Activities.Services.DeepCleaning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.CurtainOrder;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class CurtainsActivity extends MoreActivity {
    EditText requirments;
    Button quote_curtain, fixed_btn;
    DrawerLayout drawer;
    BottomNavigationView navView;
    int service_id;
    int sub_service_id;
    String service;
    String service_name;
    String model_name;
    int company_type;
    /**
     * Filled in onCreate from the launching intent and forwarded unchanged by both buttons. When
     * DeepCleaningActivity opens this screen with no extras, the ints are 0 and the strings are
     * null.
     */
    int sub_sub_service_id;
    boolean isLoggedIn;
    /**
     * Created along with the activity and updated by both button listeners, so it holds the 0 or 1
     * quotation value set by the most recent click.
     */
    CurtainOrder curtainOrder = new CurtainOrder();
    String requirments_curtains_value;
    int quote_curtains_vlaue;
    /**
     * Bottom bar handler. isCheckable stays true only for Home, and for Profile when logged in. Opening
     * login or the drawer leaves the check state as it was.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    boolean isCheckable = true;
                    switch (item.getItemId()) {
                        case R.id.navigation_home:
                            isCheckable = true;
                            Intent homeIntent = new Intent(CurtainsActivity.this, HomeActivity.class);
                            startActivity(homeIntent);
                            break;
                        case R.id.navigation_profile:
                            isCheckable = true;
                            if (isLoggedIn) {
                                Intent profileIntent = new Intent(CurtainsActivity.this, ProfileActivity.class);
                                startActivity(profileIntent);
                            } else {
                                Intent loginIntent = new Intent(CurtainsActivity.this, LoginActivity.class);
                                startActivity(loginIntent);
                                isCheckable = false;
                            }
                            break;
                        case R.id.navigation_more:
                            isCheckable = false;
                            DrawerLayout drawer = findViewById(R.id.drawer_layout);
                            drawer.openDrawer(GravityCompat.START);
                            break;
                    }
                    // Only the tapped item ends up checked and every other item is cleared, giving
                    // a single highlighted tab.
                    if (isCheckable) {
                        for (int i = 0; i < navView.getMenu().size(); i++) {
                            navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                        }
                    }
                    // Returning false keeps the bar from marking the item by itself.
                    return false;
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first because the drawer looked up next is only present once the parent has set its
        // layout.
        super.onCreate(savedInstanceState);
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_curtains, null, false);
        // Index 0 places the content as the drawer's first child, where DrawerLayout expects its
        // main view.
        drawer.addView(contentView, 0);
        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        // Items in menu group 0, the default group, are made uncheckable with exclusive mode kept.
        navView.getMenu().setGroupCheckable(0, false, true);
        fixed_btn = findViewById(R.id.fixed_btn);
        // Read once here, so the Profile tab uses the login state from when this screen was
        // created.
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.curtains);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // For Arabic the icon becomes next_arrow, to suit right-to-left reading.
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
        quote_curtain = findViewById(R.id.quote_btn);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id", 0);
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type", 0);

        quote_curtain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Recomputed on every click from the quote button's enabled state: 1 when it is
                // enabled, 0 otherwise. A disabled button receives no taps, so this handler
                // normally takes the first branch.
                if (quote_curtain.isEnabled()) {
                    quote_curtains_vlaue = 1;
                    curtainOrder.setRequest_qoutaion(1);
                } else {
                    quote_curtains_vlaue = 0;
                    curtainOrder.setRequest_qoutaion(0);

                }
                Intent intent = new Intent(CurtainsActivity.this, AllCompaniesActivity.class);
                // Requirements are trimmed and sent even when empty, because nothing on this
                // screen must be filled in before leaving.
                intent.putExtra("requirements", requirments.getText().toString().trim());
                intent.putExtra("service_title", service_name);
                intent.putExtra("service_id", service_id);
                intent.putExtra("sub_service_id", sub_service_id);
                intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                intent.putExtra("model_name", model_name);
                intent.putExtra("service", service);
                intent.putExtra("company_type", company_type);
                startActivity(intent);
            }
        });
        fixed_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value here depends on the quote button's state, not this button's own, so a
                // tap here still records 1 while the quote button is enabled.
                if (quote_curtain.isEnabled()) {
                    quote_curtains_vlaue = 1;
                    curtainOrder.setRequest_qoutaion(1);
                } else {
                    quote_curtains_vlaue = 0;
                    curtainOrder.setRequest_qoutaion(0);

                }
                Intent intent = new Intent(CurtainsActivity.this, AllCompaniesActivity.class);
                // This is the only difference between the two paths: "fixed" is 1 here and absent
                // from the quote button's intent, and all other keys match.
                intent.putExtra("fixed",1);
                intent.putExtra("requirements", requirments.getText().toString().trim());
                intent.putExtra("service_title", service_name);
                intent.putExtra("service_id", service_id);
                intent.putExtra("sub_service_id", sub_service_id);
                intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                intent.putExtra("model_name", model_name);
                intent.putExtra("service", service);
                intent.putExtra("company_type", company_type);
                startActivity(intent);
            }
        });
    }
}
