/*
 * Collects the details of a pest-control request for a house and forwards them to
 * AllCompaniesActivity. onCreate places the form in the parent's drawer and reads the service
 * context from the launching intent. It then fills separate room and floor spinners, each with a
 * placeholder followed by "1" to "10". The yes/no buttons and the garden checkbox store their
 * choices in fields. The next button checks that both spinners are past the placeholder, that a
 * size has been entered and that a material answer was given, and then packs everything into the
 * intent. Otherwise it shows a missing-data toast.
 */
package com.example.tadbeerapp.Activities.Services.PestControl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

public class HouseActivity extends MoreActivity {
    DrawerLayout drawer;
    /**
     * Both spinners use the same layout of choices: position 0 is a placeholder and positions 1 to
     * 10 hold "1" to "10".
     */
    Spinner room_spinner,floor_spinner;
    CheckBox garden;
    EditText requirments,house_size;
    ArrayList<String> numbers_room,numbers_floor;
    Button yes, no;
    /**
     * Both stay false until yes or no is tapped; the next button needs one of them true.
     */
    boolean yesTrue, noTrue;
    /**
     * Stays 0 (unchecked) until the checkbox changes, so a form submitted without touching the
     * garden box sends 0.
     */
    int gardenValue;
    /**
     * Holds 0 after yes and 1 after no.
     */
    int materialValue;
    int company_type;
    String service_name,model_name,service;
    int service_id,sub_service_id,sub_sub_service_id;
    /**
     * The bottom bar goes to Home or Profile, or opens the side drawer for "more"; ids not handled
     * here return false.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent intent = new Intent(HouseActivity.this, HomeActivity.class);
                    startActivity(intent);
                    return true;
                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    return true;
                case R.id.navigation_profile:
                    Intent profileIntent = new Intent(HouseActivity.this, ProfileActivity.class);
                    startActivity(profileIntent);
                    return true;
            }
            return false;
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate has to run first, since drawer_layout, toolbar and bottom_nav_view
        // are looked up from its layout.
        super.onCreate(savedInstanceState);
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_house, null, false);
        // Adding at index 0 makes the form the drawer's main content view beneath the sliding
        // panel.
        drawer.addView(contentView, 0);
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav_view);
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        Toolbar topToolBar = findViewById(R.id.toolbar);
        topToolBar.setTitle(R.string.house);
        // Unlike the flat form, this screen keeps the same back icon whatever the saved language.
        topToolBar.setNavigationIcon(R.drawable.backarrow);
        topToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        Log.d("HouseActivity", "mmmm");
        service_name = getIntent().getStringExtra("service_title");
        // Absent int extras become 0 and absent strings become null; both are forwarded unchanged.
        service_id = getIntent().getIntExtra("service_id",0);
        sub_service_id = getIntent().getIntExtra("sub_service_id",0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id",0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type",0);
        Log.d("Flat", "mmmm  "+service_name+"  "+sub_service_id+"  "+service_id+"  "+model_name+"  "+service+"  "+company_type);


        room_spinner = findViewById(R.id.room_spinner);
        floor_spinner =findViewById(R.id.floors_spinner);
        garden = findViewById(R.id.garden_check_box);
        house_size = findViewById(R.id.house_size_text);
        requirments = findViewById(R.id.requirments);
        numbers_room = new ArrayList<>();
        numbers_room.add(getString(R.string.choose)); numbers_room.add("1"); numbers_room.add("2");
        numbers_room.add("3"); numbers_room.add("4"); numbers_room.add("5");
        numbers_room.add("6"); numbers_room.add("7"); numbers_room.add("8");
        numbers_room.add("9"); numbers_room.add("10");
        SpinnerAdapter adapter = new SpinnerAdapter(this,
                numbers_room);
        room_spinner.setAdapter(adapter);
        numbers_floor = new ArrayList<>();
        // The floor list is a separate list object from the room list, even though the contents
        // are the same, and each spinner gets its own adapter.
        numbers_floor.add(getString(R.string.choose)); numbers_floor.add("1"); numbers_floor.add("2");
        numbers_floor.add("3"); numbers_floor.add("4"); numbers_floor.add("5");
        numbers_floor.add("6"); numbers_floor.add("7"); numbers_floor.add("8");
        numbers_floor.add("9"); numbers_floor.add("10");
        SpinnerAdapter floorsAdapter = new SpinnerAdapter(this,
                numbers_floor);
        floor_spinner.setAdapter(floorsAdapter);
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
        // The checkbox state is copied into a 0/1 int, because the intent carries the garden flag
        // as an int.
        garden.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    gardenValue = 1;

                } else {
                    gardenValue = 0;
                }
            }
        });


        Button nextBtn = findViewById(R.id.nexthourbtn);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TextUtils.isEmpty only rejects zero-length text, so a size of "   " passes here
                // and is then sent as an empty string after trimming.
                if (room_spinner.getSelectedItem() != null && floor_spinner.getSelectedItem() != null && !TextUtils.isEmpty(house_size.getText()) && (yesTrue || noTrue) && room_spinner.getSelectedItemPosition() != 0 && floor_spinner.getSelectedItemPosition() != 0) {
                    Intent intent = new Intent(HouseActivity.this, AllCompaniesActivity.class);
                    // The floor count is sent under "hours" and the room count under "cleaners",
                    // the keys the receiving screen reads for these values.
                    intent.putExtra("hours", floor_spinner.getSelectedItem().toString());
                    intent.putExtra("cleaners", room_spinner.getSelectedItem().toString());
                    intent.putExtra("material", materialValue);
                    // The garden flag is sent under "filter", and the house size under
                    // "realPathing".
                    intent.putExtra("filter", gardenValue);
                    intent.putExtra("realPathing", house_size.getText().toString().trim());
                    // Requirements are trimmed and always sent as a string, so blank input arrives
                    // as "" rather than null as on the flat screen.
                    intent.putExtra("requirements", requirments.getText().toString().trim());
                    intent.putExtra("service_title",service_name);
                    // The id read from "service_id" is forwarded under the key "serviceID".
                    intent.putExtra("serviceID",service_id);
                    intent.putExtra("model_name",model_name);
                    intent.putExtra("service",service);
                    intent.putExtra("sub_service_id",sub_service_id);
                    intent.putExtra("company_type",company_type);
                    startActivity(intent);
                } else {
                    // Any failed check leads to this single toast; it does not say which field is
                    // missing.
                    Toast.makeText(HouseActivity.this,
                            getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                }


            }
        });
    }






}
