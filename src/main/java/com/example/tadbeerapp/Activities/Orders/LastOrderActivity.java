/*
 * Shows the past-orders screen inside the drawer layout that MoreActivity supplies. onCreate
 * inflates this screen's own layout into that drawer, then wires the bottom navigation, the
 * toolbar back arrow, a RecyclerView whose adapter is built over the list field, a button that
 * switches to the current orders screen, and a plus image that expands or collapses a section of a
 * card with an animated transition. The toolbar arrow and the system back key both go to
 * OrdersActivity and finish this activity.
 */
package com.example.tadbeerapp.Activities.Orders;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.example.tadbeerapp.Activities.SideMenu.OrdersActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.LastOrdersCardAdapter;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

public class LastOrderActivity extends MoreActivity {
    /**
     * Backing list for the recycler adapter; the adapter receives this same reference in onCreate.
     */
    ArrayList<String> list = new ArrayList<>();
    LinearLayout expandableView;
    ImageView plusImg;
    CardView cardView;
    private RecyclerView recyclerView;
    private LastOrdersCardAdapter lastorderadapter;
    DrawerLayout drawer;

    /**
     * Home and profile start their screen and finish this one, so it leaves the back stack, while
     * more only opens the side drawer and keeps this screen. These three ids return true, which
     * lets the bar mark the item selected; any other id returns false.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent h = new Intent(LastOrderActivity.this,HomeActivity.class);
                    startActivity(h);
                    finish();
                    return true;
                case R.id.navigation_profile:
                    Intent i = new Intent(LastOrderActivity.this,ProfileActivity.class);

                    startActivity(i);
                    finish();

                    return true;
                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START); // OPEN Drawer

                    return true;
            }
            return false;
        }
    };
    @Override
    @SuppressLint({"RestrictedApi", "ResourceType"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This lookup runs before this screen's layout is inflated, so drawer_layout has to exist
        // in the content that super.onCreate has already set.
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View activityView = inflater.inflate(R.layout.activity_last_order, null, false);
        // Index 0 makes the inflated screen the drawer's first child, placed before the drawer
        // panels that come after it.
        drawer.addView(activityView, 0);
        BottomNavigationView navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle (R.string.title_last_order);
        toolbar.setNavigationIcon (R.drawable.backarrow);
        // The arrow calls the overridden onBackPressed, so it reaches the same destination as the
        // system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        Log.d("LastOrderActivity","mmmm");
        recyclerView = findViewById(R.id.last_order_recycler_view);
        // A LinearLayoutManager with only a context lays the order cards out in one vertical
        // column.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator ());
        lastorderadapter = new LastOrdersCardAdapter(list);
        recyclerView.setAdapter(lastorderadapter);
        Button currentBtn = findViewById(R.id.currentbtn);
        // Replaces this screen with the current orders screen instead of stacking on top of it.
        currentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LastOrderActivity.this,OrdersActivity.class);
                startActivity(intent);
                finish();

            }
        });
        expandableView = findViewById(R.id.expandableView);
        plusImg = findViewById(R.id.plusimage);
        cardView = findViewById(R.id.lastorderscard);

        // The section starts expanded, so the first tap on the plus image collapses it.
        expandableView.setVisibility(View.VISIBLE);
        plusImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE means collapsed, so the tap shows the section and sets the minus icon; any
                // other state hides it and sets the plus icon. beginDelayedTransition must run
                // before the visibility change so AutoTransition can animate the card's size
                // change; called afterwards, the change would happen without animation.
                if(expandableView.getVisibility()==View.GONE){
                    // its collapsed - expand it
                    TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                    expandableView.setVisibility(View.VISIBLE);
                    plusImg.setBackgroundResource(R.drawable.minuscircle);

                }else {
                    // collapse
                    TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                    expandableView.setVisibility(View.GONE);
                    plusImg.setBackgroundResource(R.drawable.pluscircle);
                }
            }
        });



    }
    @Override

    public void onBackPressed(){

        // super.onBackPressed is not called, so back always opens OrdersActivity and finishes this
        // activity rather than simply popping the stack.
        startActivity(new Intent(LastOrderActivity.this, OrdersActivity.class));
        finish();
    }


}
