/*
 * Pest-control entry screen that lets the user choose between residential and commercial service.
 * onCreate places its layout in the drawer supplied by the parent activity and connects the bottom
 * bar. It then makes each of the two panels open its own follow-up activity, with no extras. Back
 * navigation from both the system button and the toolbar arrow goes to HomeActivity instead of the
 * previous screen.
 */
package com.example.tadbeerapp.Activities.Services.PestControl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class PestControlActivity extends MoreActivity {
    DrawerLayout drawer;
    /**
     * Public fields, so code outside this class can also reach these two tappable panels.
     */
    public RelativeLayout residentialLayout,commercialLayout;
    /**
     * The bottom bar starts Home or Profile, or opens the side drawer for "more"; any other id
     * returns false.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent intent = new Intent(PestControlActivity.this, HomeActivity.class);
                    startActivity(intent);
                    return true;
                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    return true;
                case R.id.navigation_profile:
                    Intent profileIntent = new Intent(PestControlActivity.this, ProfileActivity.class);
                    startActivity(profileIntent);
                    return true;
            }
            return false;
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before findViewById, because drawer_layout, bottom_nav_view and
        // toolbar come from the parent's layout.
        super.onCreate(savedInstanceState);
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_pest_control, null, false);
        // Index 0 makes the choice screen the drawer's main content, under the side panel.
        drawer.addView(contentView, 0);
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav_view);
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        Log.d("PestControlActivity", "mmmm");
        residentialLayout = findViewById(R.id.residential_layout);
        commercialLayout = findViewById(R.id.commercial_layout);


        Toolbar topToolBar = findViewById(R.id.toolbar);
        topToolBar.setTitle(R.string.pest_control);
        topToolBar.setNavigationIcon(R.drawable.backarrow);
        topToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This calls the override below, so the toolbar arrow also goes to HomeActivity.
                onBackPressed();
            }
        });

        residentialLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are attached, so the residential screen starts without any service id
                // or title from here.
                Intent intent = new Intent(PestControlActivity.this, PestControlResidentialActivity.class);
                startActivity(intent);
            }
        });

        commercialLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PestControlActivity.this, PestControlCommercialActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * The default back handling is replaced and super is not called, so back always opens
     * HomeActivity. This activity is not finished directly.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        // With CLEAR_TOP, if a HomeActivity is already in the task, the activities above it, this
        // one included, are removed instead of stacking a new Home on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
