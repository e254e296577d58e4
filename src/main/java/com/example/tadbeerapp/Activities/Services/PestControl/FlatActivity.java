/*
 * Collects the details of a pest-control request for a flat and passes them on to
 * AllCompaniesActivity. onCreate inflates the form into the drawer that the parent's layout
 * supplies, reads the service context from the launching intent, and fills the room spinner with a
 * placeholder followed by "1" to "10". The yes/no buttons share flag and material fields that the
 * next button reads later. The next button starts the company list only when a real room count and
 * a material answer are both set; otherwise it shows a missing-data toast.
 */
package com.example.tadbeerapp.Activities.Services.PestControl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.SpinnerAdapter;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

public class FlatActivity extends MoreActivity {
    DrawerLayout drawer;
    Spinner room_spinner;
    EditText requirments;
    /**
     * Room choices for the spinner; index 0 is the localized "choose" placeholder, so spinner
     * positions 1 to 10 map to the strings "1" to "10".
     */
    ArrayList<String> numbers_room ;
    Button yes, no;
    /**
     * Both flags stay false until the user taps yes or no, and the next button refuses to continue
     * while both are false; each tap sets one and clears the other.
     */
    boolean yesTrue, noTrue;
    String requirmentsValue,flat_no;
    /**
     * Holds 0 after yes and 1 after no; the field's default of 0 is never sent on its own because
     * the flags above must be set first.
     */
    int materialValue ;
    int company_type;
    String service_name,model_name,service;
    int service_id,sub_service_id,sub_sub_service_id;
    /**
     * The bottom bar listener opens Home or Profile as new activities, or opens the side drawer
     * for "more"; returning true marks the tapped item as handled.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent intent = new Intent(FlatActivity.this, HomeActivity.class);
                    startActivity(intent);
                    return true;
                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    return true;
                case R.id.navigation_profile:
                    Intent profileIntent = new Intent(FlatActivity.this, ProfileActivity.class);
                    startActivity(profileIntent);
                    return true;
            }
            // Any other item id returns false, so the bar does not treat it as selected.
            return false;
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate must run first, because the lookups below rely on the drawer,
        // toolbar and bottom bar it supplies.
        super.onCreate(savedInstanceState);
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent, so its root layout params are not resolved against
        // a container here.
        View contentView = inflater.inflate(R.layout.activity_flat, null, false);
        // Index 0 makes the form the drawer's first child, which DrawerLayout uses as main
        // content, so the side panel slides over it.
        drawer.addView(contentView, 0);
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav_view);
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        Toolbar topToolBar = findViewById(R.id.toolbar);
        topToolBar.setTitle(R.string.flat);
        topToolBar.setNavigationIcon(R.drawable.backarrow);
        // When the saved language is "ar", the back icon is swapped for a mirrored arrow to fit
        // right-to-left layout.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar")){
            topToolBar.setNavigationIcon(R.drawable.next_arrow);
        }
        topToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        service_name = getIntent().getStringExtra("service_title");
        // Missing integer extras fall back to 0, and missing string extras come back as null; both
        // are forwarded as they are.
        service_id = getIntent().getIntExtra("service_id",0);
        sub_service_id = getIntent().getIntExtra("sub_service_id",0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id",0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type",0);
        Log.d("Flat", "mmmm  "+service_name+"  "+sub_service_id+"  "+service_id+"  "+model_name+"  "+service+"  "+company_type);


        Log.d("FlatActivity", "mmmm");
        room_spinner = findViewById(R.id.room_spinner);
        requirments = findViewById(R.id.requirments);
        numbers_room = new ArrayList<>();
        // The placeholder goes in first so that position 0 can be rejected as "nothing chosen".
        numbers_room.add(getString(R.string.choose)); numbers_room.add("1"); numbers_room.add("2");
        numbers_room.add("3"); numbers_room.add("4"); numbers_room.add("5");
        numbers_room.add("6"); numbers_room.add("7"); numbers_room.add("8");
        numbers_room.add("9"); numbers_room.add("10");
        SpinnerAdapter adapter = new SpinnerAdapter(this,
                numbers_room);
        room_spinner.setAdapter(adapter);
        yes = findViewById(R.id.yesbtn);
        no = findViewById(R.id.nobtn);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yes.setTextColor(Color.GREEN);
                no.setTextColor(Color.BLACK);
                yesTrue = true;
                noTrue = false;
                materialValue = 0;
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no.setTextColor(Color.GREEN);
                yes.setTextColor(Color.BLACK);
                noTrue = true;
                yesTrue = false;
                materialValue = 1;
            }
        });



        Button nextBtn = findViewById(R.id.nexthourbtn);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three checks must pass: for example, room "3" at position 3 with "no" tapped
                // passes, while position 0 or no yes/no tap shows the toast.
                if (room_spinner.getSelectedItem() != null && (yesTrue || noTrue)  && room_spinner.getSelectedItemPosition() != 0) {
                    flat_no = room_spinner.getSelectedItem().toString();
                    // Blank or whitespace-only text sends null.
                    requirmentsValue = requirments.getText().toString().trim().length() > 0 ? requirments.getText().toString() : null;

                    Intent intent = new Intent(FlatActivity.this, AllCompaniesActivity.class);
                    // The room count travels under the key "hours", which is the key the receiving
                    // screen reads for this value.
                    intent.putExtra("hours", flat_no);
                    intent.putExtra("material", materialValue);
                    intent.putExtra("requirements", requirmentsValue);
                    intent.putExtra("service_title",service_name);
                    // The id read from "service_id" is forwarded under the key "serviceID".
                    intent.putExtra("serviceID",service_id);
                    intent.putExtra("model_name",model_name);
                    intent.putExtra("service",service);
                    intent.putExtra("sub_service_id",sub_service_id);
                    // sub_sub_service_id is read in onCreate but is not among the extras sent
                    // here.
                    intent.putExtra("company_type",company_type);
                    startActivity(intent);
                } else {
                    // The toast is the only feedback; nothing on the form is reset or highlighted.
                    Toast.makeText(FlatActivity.this,
                            getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                }


            }
        });
    }













}
