/*
 * Orders screen with two tab labels, current and previous, above a ViewPager whose pages come from
 * OrderPagerAdapter. onCreate adds its content to the drawer layout set up by the parent activity,
 * wires the bottom navigation and toolbar, and links the labels to the pager. Tapping a label
 * calls selectCurrentPackages or selectPrevPackages, which recolor both labels and move the pager.
 * Swiping the pager fires onPageSelected, which applies the same colors, so labels and page stay
 * in step either way.
 */
package com.example.tadbeerapp.Activities.SideMenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.OrderPagerAdapter;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.CleanerByHour;
import com.example.tadbeerapp.Models.Objects.CleanersByHourOrder;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class OrdersActivity extends MoreActivity {

    BottomNavigationView navView;
    boolean isLoggedIn;
    API api;
    ViewPager viewPager;
    /**
     * current leads to pager page 0 and last to page 1.
     */
    TextView current, last;
    CleanersByHourOrder cleanersByHourOrder;
    CleanerByHour cleanerByHour;

    /**
     * proceed stays false for the drawer and for the login redirect, so only a screen that was
     * actually opened gets its item marked. Returning false leaves all marking to the loop below.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean proceed = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent intent = new Intent(OrdersActivity.this, HomeActivity.class);
                    startActivity(intent);
                    proceed = true;
                    break;
                case R.id.navigation_more:
                    DrawerLayout dl = findViewById(R.id.drawer_layout);
                    dl.openDrawer(Gravity.START);
                    proceed = false;
                    break;
                case R.id.navigation_profile:
                    if (isLoggedIn) {
                        intent = new Intent(OrdersActivity.this, ProfileActivity.class);
                        startActivity(intent);
                        proceed = true;
                    } else {
                        intent = new Intent(OrdersActivity.this, LoginActivity.class);
                        startActivity(intent);
                        proceed = false;
                    }
                    break;
            }
            if (proceed) {
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Has to run before the drawer_layout lookup, which depends on the layout the parent
        // activity sets.
        super.onCreate(savedInstanceState);
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and inserted at index 0, the drawer's main-content position
        // under the sliding panel.
        @SuppressLint("InflateParams") View contentView = inflater.inflate(R.layout.activity_orders, null, false);
        drawer.addView(contentView, 0);

        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        SharedPreferencesManager sharedPref = SharedPreferencesManager.getInstance(this);
        // Cached once, so the profile tab keeps using this value for as long as the screen stays
        // open.
        isLoggedIn = sharedPref.getIsLoggedIn();

        navView.getMenu().setGroupCheckable(0, false, true);

        //Tool Bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        current = findViewById(R.id.txtview_my_packages);
        last = findViewById(R.id.txtview_prev_packages);
        viewPager = findViewById(R.id.viewpager);

        // Html.fromHtml renders the font tag so the title shows in the given hex color.
        toolbar.setTitle(Html.fromHtml("<font color=\"#B1D74F\">" + this.getString(R.string.title_orders) + "</font>"));

        toolbar.setNavigationIcon(R.drawable.backarrow);
        // The "ar" language setting swaps in the next_arrow drawable. A tap on the icon goes to
        // onBackPressed.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Log.d("OrdersActivity", "mmmm");

        // Called before the adapter is attached below. ViewPager ignores setCurrentItem while it
        // has no adapter, so this call only sets the starting colors: current highlighted,
        // previous plain.
        selectCurrentPackages();

        last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPrevPackages();

            }
        });

        current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCurrentPackages();

            }
        });


        // Uses the activity's fragment manager, so each page is a fragment. onPageSelected styles
        // only positions 0 and 1; any other position leaves the labels as they were.
        OrderPagerAdapter pageadapter = new OrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageadapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Page 0 gives the current label the colorNavheader background with white text and
                // shows the previous label the opposite way. Page 1 swaps the two.
                if (position == 0) {
                    current.setBackgroundColor(getResources().getColor(R.color.colorNavheader));
                    current.setTextColor(getResources().getColor(R.color.white));
                    last.setBackgroundColor(getResources().getColor(R.color.white));
                    last.setTextColor(getResources().getColor(R.color.colorNavheader));


                } else if (position == 1) {
                    current.setBackgroundColor(getResources().getColor(R.color.white));
                    current.setTextColor(getResources().getColor(R.color.colorNavheader));
                    last.setBackgroundColor(getResources().getColor(R.color.colorNavheader));
                    last.setTextColor(getResources().getColor(R.color.white));

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * These colors must match the position == 0 branch of onPageSelected, which also runs when
     * setCurrentItem changes the page.
     */
    private void selectCurrentPackages() {
        current.setBackgroundColor(getResources().getColor(R.color.colorNavheader));
        current.setTextColor(getResources().getColor(R.color.white));
        last.setBackgroundColor(getResources().getColor(R.color.white));
        last.setTextColor(getResources().getColor(R.color.colorNavheader));
        viewPager.setCurrentItem(0);
    }

    /**
     * These colors must match the position == 1 branch of onPageSelected.
     */
    private void selectPrevPackages() {
        current.setBackgroundColor(getResources().getColor(R.color.white));
        current.setTextColor(getResources().getColor(R.color.colorNavheader));
        last.setBackgroundColor(getResources().getColor(R.color.colorNavheader));
        last.setTextColor(getResources().getColor(R.color.white));
        viewPager.setCurrentItem(1);
    }
}
