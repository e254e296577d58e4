/*
 * Collects a tank-cleaning order (number of tanks, a yes/no filters answer with a second spinner
 * shown only after Yes, and free-text requirements) and passes it, with the service identifiers
 * this screen received, to AllCompaniesActivity. It reuses MoreActivity's drawer and bottom
 * navigation by inflating activity_tanks into the parent's drawer layout after super.onCreate. The
 * yes/no buttons set shared flags and filter_value, which the next button's handler later checks
 * and forwards. Both spinners are filled from one list whose first entry is a prompt.
 */
package com.example.tadbeerapp.Activities.Services.DeepCleaning;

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
import android.widget.RelativeLayout;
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
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.TanksOrder;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

/**
 * Form state lives in fields so that the click handlers, which run after onCreate returns, can
 * read and change it. yesTrue and noTrue are never both true once a button has been pressed, and
 * both false means no answer yet.
 */
public class TanksActivity extends MoreActivity {
    ArrayList<String> tanksNumbers;
    Spinner tanksSpinner, filtersSpinner;
    EditText requirments;
    BottomNavigationView navView;
    boolean isLoggedIn;
    DrawerLayout drawer;
    RelativeLayout filtersRel;
    boolean yesTrue, noTrue;
    Button yes, no;
    /**
     * filter_value is 1 after Yes and 0 after No. It stays 0 if neither was pressed, but the next
     * button will not continue in that case.
     */
    int filter_value;
    TanksOrder tanksOrder = new TanksOrder();
    int tanksNumber_value;
    String requirmentsValue;
    String service_name,service,model_name;
    int service_id, sub_service_id, sub_sub_service_id,company_type;
    /**
     * The listener returns false, so the bottom view does not select the tapped item itself. Which
     * item looks selected is decided here through isCheckable.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean isCheckable = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    isCheckable = true;
                    Intent intent = new Intent(TanksActivity.this, HomeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.navigation_more:
                    // More only opens the side drawer from the start edge, so the highlighted tab
                    // is left as it was.
                    isCheckable = false;
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    break;
                case R.id.navigation_profile:
                    // isLoggedIn is read once in onCreate, so a login made after this screen
                    // opened is not seen here until onCreate runs again.
                    if (isLoggedIn) {
                        isCheckable = true;
                        Intent profileIntent = new Intent(TanksActivity.this, ProfileActivity.class);
                        startActivity(profileIntent);

                    } else {
                        isCheckable = false;
                        Intent loginIntent = new Intent(TanksActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                    }

                    break;
            }
            if (isCheckable) {
                // Checks the tapped item and unchecks every other one, which replaces the
                // selection the view skipped because of the false return.
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run first: the drawer_layout, bottom_nav_view and toolbar looked
        // up below must already be in the content view it sets, or findViewById returns null.
        super.onCreate(savedInstanceState);

        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_tanks, null, false);
        // Index 0 puts this screen's content before the drawer pane, since DrawerLayout treats its
        // first child as the main content.
        drawer.addView(contentView, 0);

        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);


        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();


        // Turns off checking for menu group 0 (exclusive mode), so no tab appears selected until
        // the listener checks one.
        navView.getMenu().setGroupCheckable(0, false, true);


        filtersRel = findViewById(R.id.filters_rel);
        filtersSpinner = findViewById(R.id.filters_spinner);

        Log.d("TanksActivity", "mmmm");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.tanks);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // When the stored language is "ar", the back icon is swapped for next_arrow.
        if (SharedPreferencesManager.getInstance(TanksActivity.this).getLang().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);

        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Int extras fall back to 0 and string extras are null when the caller did not send them.
        // They are only forwarded unchanged by the next button.
        service_name=getIntent().getStringExtra("service_title");
        service_id=getIntent().getIntExtra("service_id",0);
        sub_service_id=getIntent().getIntExtra("sub_service_id",0);
        sub_sub_service_id=getIntent().getIntExtra("sub_sub_service_id",0);
        model_name=getIntent().getStringExtra("model_name");
        service=getIntent().getStringExtra("service");
        company_type=getIntent().getIntExtra("company_type",0);
        Log.d("TanksActivity", "mmmm  "+service_name+"  "+sub_service_id+"  "+service_id+"  "+model_name+"  "+service+"  "+company_type);


        yes = findViewById(R.id.yesbtn);
        no = findViewById(R.id.nobtn);
        requirments = findViewById(R.id.requirments);


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yes.setTextColor(Color.GREEN);
                no.setTextColor(Color.BLACK);
                yesTrue = true;
                noTrue = false;
                // Yes reveals the filters section so its spinner can be chosen. No hides it, and
                // the next-button check then ignores that spinner.
                filtersRel.setVisibility(View.VISIBLE);
                filter_value = 1;


            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                no.setTextColor(Color.GREEN);
                yes.setTextColor(Color.BLACK);
                noTrue = true;
                yesTrue = false;
                filtersRel.setVisibility(View.GONE);
                filter_value = 0;


            }
        });

        tanksSpinner = findViewById(R.id.tans_spinner);


        tanksNumbers = new ArrayList<String>();

        // Position 0 is the prompt and positions 1 to 10 hold "1" to "10", so any non-zero
        // selection parses as an int. For example, position 4 gives "4" and tanksNumber_value 4.
        tanksNumbers.add(getString(R.string.choose));
        tanksNumbers.add("1");
        tanksNumbers.add("2");
        tanksNumbers.add("3");
        tanksNumbers.add("4");
        tanksNumbers.add("5");
        tanksNumbers.add("6");
        tanksNumbers.add("7");
        tanksNumbers.add("8");
        tanksNumbers.add("9");
        tanksNumbers.add("10");


        SpinnerAdapter tanksAdapter = new SpinnerAdapter(this, tanksNumbers);
        tanksSpinner.setAdapter(tanksAdapter);

        // The filters spinner has its own adapter over the same list, so it offers the same prompt
        // and 1 to 10.
        SpinnerAdapter filtersAdapter = new SpinnerAdapter(this, tanksNumbers);
        filtersSpinner.setAdapter(filtersAdapter);


        Button button = findViewById(R.id.nexthourbtn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Moving on needs a yes/no answer and a non-zero position in the tanks spinner, and
                // in the filters spinner too after "Yes" (after "No" it is hidden).
                if (tanksSpinner.getSelectedItem()!=null&&(yesTrue || noTrue) && tanksSpinner.getSelectedItemPosition() != 0 && (noTrue || filtersSpinner.getSelectedItemPosition() != 0)) {

                    // Safe to parse only because the check above rules out position 0, the one
                    // non-numeric entry.
                    tanksNumber_value = Integer.parseInt(tanksSpinner.getSelectedItem().toString());
                    requirmentsValue = requirments.getText().toString();

                    tanksOrder.setSpecial_requirements(requirmentsValue);
                    tanksOrder.setTanks_number(tanksNumber_value);
                    Intent intent = new Intent(TanksActivity.this, AllCompaniesActivity.class);
                    // "hours" carries the filters spinner's displayed text on both answers, and
                    // "filter" tells the receiver whether the answer was Yes (1) or No (0).
                    intent.putExtra("hours", filtersSpinner.getSelectedItem().toString());
                    intent.putExtra("tank_number", tanksNumber_value);
                    intent.putExtra("filter", filter_value);
                    intent.putExtra("requirements", requirmentsValue);
                    intent.putExtra("service_title", service_name);
                    intent.putExtra("service_id", service_id);
                    intent.putExtra("sub_service_id", sub_service_id);
                    intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                    intent.putExtra("model_name", model_name);
                    intent.putExtra("service", service);
                    intent.putExtra("company_type", company_type);
                    startActivity(intent);
                } else {
                    // Shown when any required choice is missing; the screen stays open with its
                    // current selections.
                    Toast.makeText(TanksActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                }


            }
        });


    }
}
