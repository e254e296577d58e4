/*
 * Builds a sofa deep-cleaning order and hands it on to AllCompaniesActivity. The user picks a sofa
 * count, and one people spinner appears per sofa. The Next button then packs the chosen counts,
 * together with the service identifiers read from the launching intent, into an intent for
 * AllCompaniesActivity. onCreate runs its steps in order: it inflates the layout into the drawer
 * inherited from MoreActivity, copies the incoming extras into fields, and wires the spinners. The
 * button and bottom-navigation handlers read those fields later, when tapped.
 */
package com.example.tadbeerapp.Activities.Services.DeepCleaning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.SpinnerAdapter;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.CleanersByHourOrder;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

public class SofaActivity extends MoreActivity {
    /**
     * The sofa spinner drives how many of the five people spinners are visible, and the Next
     * button reads only the first N of them for a sofa count of N.
     */
    Spinner sofa_spinner, people_spinner1, people_spinner2, people_spinner3, people_spinner4, people_spinner5;
    ArrayList<String> sofa, people;
    int sofa_value, people_value1, people_value2, people_value3, people_value4, people_value5;
    EditText requirments;
    String requirmentsValue;
    /**
     * ids is rebuilt on every Next tap and serialised with toString, so its contents only matter
     * for the moment an intent is being built.
     */
    CleanersByHourOrder cleanersByHourOrder = new CleanersByHourOrder();
    ArrayList<Integer> ids = new ArrayList<>();
    String model_name, service;
    /**
     * Filled from the launching intent in onCreate. The int ids default to 0 when the extra is
     * absent, and they are forwarded unchanged to AllCompaniesActivity.
     */
    int company_type, service_id, sub_service_id, sub_sub_service_id;
    String service_name;
    BottomNavigationView navView;
    DrawerLayout drawer;
    /**
     * Captured once in onCreate and used by the profile tab to choose between the profile and
     * login screens.
     */
    boolean isLoggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The drawer layout is looked up after super.onCreate, because the parent activity's
        // content must already be set for findViewById to return it.
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater =
                (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with a null parent and attached by hand, so this screen's layout
        // goes inside the inherited drawer instead of replacing the whole content view.
        View child = inflater.inflate(R.layout.activity_sofa, null, false);
        // Index 0 places the sofa layout before the drawer's existing children, so it is laid out
        // as the main content and drawn beneath the views already there.
        drawer.addView(child, 0);
        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        // Group 0 of the bottom menu is made non-checkable, so no tab appears selected by default
        // on this screen; the listener below sets checked state itself.
        navView.getMenu().setGroupCheckable(0, false, true);
        Log.d("SofaActivity","mmmm");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.sofa);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // For the "ar" language setting, the back navigation icon is swapped to the
        // opposite-pointing arrow to suit right-to-left layout.
        if(SharedPreferencesManager.getInstance(this).getLang().equals("ar")){
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        requirments = findViewById(R.id.requirments);

        sofa_spinner = findViewById(R.id.sofa_spinner);

        // Each extra read here is copied straight into the outgoing intent on Next, so adding a
        // new key requires reading it here and putting it in every branch below.
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type", 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id", 0);

        // Position 0 holds the "choose" placeholder and positions 1 to 5 carry labels equal to
        // their index. That lets the listener treat the selected position as the sofa count, and
        // lets Next parse the label once position 0 is excluded.
        sofa = new ArrayList<>();
        sofa.add(getString(R.string.choose));
        sofa.add("1");
        sofa.add("2");
        sofa.add("3");
        sofa.add("4");
        sofa.add("5");
        SpinnerAdapter adapter = new SpinnerAdapter(SofaActivity.this, sofa);
        sofa_spinner.setAdapter(adapter);

        // Show one people spinner per selected sofa
        sofa_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i shows the first i people spinners and hides the rest. For example,
                // selecting position 3 shows spinners 1 to 3 and hides 4 and 5. Position 0, the
                // placeholder, matches no branch and leaves visibility as it was.
                if(i==1){
                    people_spinner1.setVisibility(View.VISIBLE);
                    people_spinner2.setVisibility(View.GONE);
                    people_spinner3.setVisibility(View.GONE);
                    people_spinner4.setVisibility(View.GONE);
                    people_spinner5.setVisibility(View.GONE);
                }else if(i==2){
                    people_spinner1.setVisibility(View.VISIBLE);
                    people_spinner2.setVisibility(View.VISIBLE);
                    people_spinner3.setVisibility(View.GONE);
                    people_spinner4.setVisibility(View.GONE);
                    people_spinner5.setVisibility(View.GONE);
                }
                else if(i==3){
                    people_spinner1.setVisibility(View.VISIBLE);
                    people_spinner2.setVisibility(View.VISIBLE);
                    people_spinner3.setVisibility(View.VISIBLE);
                    people_spinner4.setVisibility(View.GONE);
                    people_spinner5.setVisibility(View.GONE);
                }
                else if(i==4){
                    people_spinner1.setVisibility(View.VISIBLE);
                    people_spinner2.setVisibility(View.VISIBLE);
                    people_spinner3.setVisibility(View.VISIBLE);
                    people_spinner4.setVisibility(View.VISIBLE);
                    people_spinner5.setVisibility(View.GONE);
                }
                else if(i==5){
                    people_spinner1.setVisibility(View.VISIBLE);
                    people_spinner2.setVisibility(View.VISIBLE);
                    people_spinner3.setVisibility(View.VISIBLE);
                    people_spinner4.setVisibility(View.VISIBLE);
                    people_spinner5.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        people_spinner1 = findViewById(R.id.people_spinner1);
        people_spinner2 = findViewById(R.id.people_spinner2);
        people_spinner3 = findViewById(R.id.people_spinner3);
        people_spinner4 = findViewById(R.id.people_spinner4);
        people_spinner5 = findViewById(R.id.people_spinner5);

        // The people list has the same placeholder at position 0, followed by counts 1 to 8. The
        // same list backs all five adapters, and each spinner gets its own adapter instance.
        people = new ArrayList<>();
        people.add(getString(R.string.choose));
        people.add("1");
        people.add("2");
        people.add("3");
        people.add("4");
        people.add("5");
        people.add("6");
        people.add("7");
        people.add("8");
        SpinnerAdapter adapter1 = new SpinnerAdapter(SofaActivity.this, people);
        people_spinner1.setAdapter(adapter1);

        SpinnerAdapter adapter2 = new SpinnerAdapter(SofaActivity.this, people);
        people_spinner2.setAdapter(adapter2);

        SpinnerAdapter adapter3 = new SpinnerAdapter(SofaActivity.this, people);
        people_spinner3.setAdapter(adapter3);

        SpinnerAdapter adapter4 = new SpinnerAdapter(SofaActivity.this, people);
        people_spinner4.setAdapter(adapter4);

        SpinnerAdapter adapter5 = new SpinnerAdapter(SofaActivity.this, people);
        people_spinner5.setAdapter(adapter5);


        Button nexthourbtn = findViewById(R.id.nexthourbtn);
        nexthourbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is cleared first, so tapping Next again after going back does not
                // append to the counts from an earlier tap.
                ids.clear();
                // This outer guard rejects a sofa spinner still on its placeholder, and it also
                // ensures parseInt below only sees one of the numeric labels 1 to 5.
                if(people_spinner1.getSelectedItem() != null && sofa_spinner.getSelectedItem() != null && sofa_spinner.getSelectedItemPosition() != 0){
                    sofa_value = Integer.parseInt(sofa_spinner.getSelectedItem().toString());
                    requirmentsValue = requirments.getText().toString();
                    // Each branch requires the first N people spinners to be off their
                    // placeholder, where N is the sofa count; spinners beyond N are ignored even
                    // if they hold a value. For example, sofa 2 with people 3 and 5 yields ids [3,
                    // 5]. Sofa 2 with spinner 2 still on "choose" falls through to the
                    // missing-data toast.
                    if(sofa_value == 1 && people_spinner1.getSelectedItemPosition() != 0){
                        people_value1 = Integer.parseInt(people_spinner1.getSelectedItem().toString());
                        ids.add(Integer.parseInt(people_spinner1.getSelectedItem().toString()));

                        Intent intent = new Intent(SofaActivity.this, AllCompaniesActivity.class);
                        // "people" carries only the first spinner's count, while the full per-sofa
                        // list goes in "hours".
                        intent.putExtra("people", people_value1);
                        // The list is sent as its toString text, for example "[3, 5]", so the
                        // receiver must parse that bracketed, comma-separated form rather than
                        // receive an integer array.
                        intent.putExtra("hours", ids.toString());
                        Log.d("acsss",ids.toString());
                        intent.putExtra("sofa", sofa_value);
                        intent.putExtra("requirements", requirmentsValue);
                        intent.putExtra("service_title",service_name);
                        intent.putExtra("service_id",service_id);
                        intent.putExtra("sub_service_id",sub_service_id);
                        intent.putExtra("sub_sub_service_id",sub_sub_service_id);
                        intent.putExtra("model_name",model_name);
                        intent.putExtra("service",service);
                        intent.putExtra("company_type",company_type);

                        startActivity(intent);
                    }else if(sofa_value == 2 && people_spinner1.getSelectedItemPosition() != 0 && people_spinner2.getSelectedItemPosition() != 0){
                        people_value1 = Integer.parseInt(people_spinner1.getSelectedItem().toString());
                        sofa_value = Integer.parseInt(sofa_spinner.getSelectedItem().toString());
                        requirmentsValue = requirments.getText().toString();

                        // Values are appended in spinner order, so position k in the "hours" list
                        // corresponds to sofa k.
                        ids.add(Integer.parseInt(people_spinner1.getSelectedItem().toString()));
                        ids.add(Integer.parseInt(people_spinner2.getSelectedItem().toString()));

                        Intent intent = new Intent(SofaActivity.this, AllCompaniesActivity.class);
                        intent.putExtra("people", people_value1);
                        intent.putExtra("hours", ids.toString());
                        Log.d("acsss",ids.toString());
                        intent.putExtra("sofa", sofa_value);
                        intent.putExtra("requirements", requirmentsValue);
                        intent.putExtra("service_title",service_name);
                        intent.putExtra("service_id",service_id);
                        intent.putExtra("sub_service_id",sub_service_id);
                        intent.putExtra("sub_sub_service_id",sub_sub_service_id);
                        intent.putExtra("model_name",model_name);
                        intent.putExtra("service",service);
                        intent.putExtra("company_type",company_type);

                        startActivity(intent);
                    }
                    else if(sofa_value == 3 && people_spinner1.getSelectedItemPosition() != 0 && people_spinner2.getSelectedItemPosition() != 0 && people_spinner3.getSelectedItemPosition() != 0){
                        people_value1 = Integer.parseInt(people_spinner1.getSelectedItem().toString());
                        sofa_value = Integer.parseInt(sofa_spinner.getSelectedItem().toString());
                        requirmentsValue = requirments.getText().toString();

                        ids.add(Integer.parseInt(people_spinner1.getSelectedItem().toString()));
                        ids.add(Integer.parseInt(people_spinner2.getSelectedItem().toString()));
                        ids.add(Integer.parseInt(people_spinner3.getSelectedItem().toString()));

                        Intent intent = new Intent(SofaActivity.this, AllCompaniesActivity.class);
                        intent.putExtra("people", people_value1);
                        intent.putExtra("hours", ids.toString());
                        Log.d("acsss",ids.toString());
                        intent.putExtra("sofa", sofa_value);
                        intent.putExtra("requirements", requirmentsValue);
                        intent.putExtra("service_title",service_name);
                        intent.putExtra("service_id",service_id);
                        intent.putExtra("sub_service_id",sub_service_id);
                        intent.putExtra("sub_sub_service_id",sub_sub_service_id);
                        intent.putExtra("model_name",model_name);
                        intent.putExtra("service",service);
                        intent.putExtra("company_type",company_type);

                        startActivity(intent);
                    }
                    else if(sofa_value == 4 && people_spinner1.getSelectedItemPosition() != 0 && people_spinner2.getSelectedItemPosition() != 0 && people_spinner3.getSelectedItemPosition() != 0 && people_spinner4.getSelectedItemPosition() != 0){
                        people_value1 = Integer.parseInt(people_spinner1.getSelectedItem().toString());
                        sofa_value = Integer.parseInt(sofa_spinner.getSelectedItem().toString());
                        requirmentsValue = requirments.getText().toString();

                        ids.add(Integer.parseInt(people_spinner1.getSelectedItem().toString()));
                        ids.add(Integer.parseInt(people_spinner2.getSelectedItem().toString()));
                        ids.add(Integer.parseInt(people_spinner3.getSelectedItem().toString()));
                        ids.add(Integer.parseInt(people_spinner4.getSelectedItem().toString()));

                        Intent intent = new Intent(SofaActivity.this, AllCompaniesActivity.class);
                        intent.putExtra("people", people_value1);
                        intent.putExtra("hours", ids.toString());
                        Log.d("acsss",ids.toString());
                        intent.putExtra("sofa", sofa_value);
                        intent.putExtra("requirements", requirmentsValue);
                        intent.putExtra("service_title",service_name);
                        intent.putExtra("service_id",service_id);
                        intent.putExtra("sub_service_id",sub_service_id);
                        intent.putExtra("sub_sub_service_id",sub_sub_service_id);
                        intent.putExtra("model_name",model_name);
                        intent.putExtra("service",service);
                        intent.putExtra("company_type",company_type);

                        startActivity(intent);
                    }
                    else if(sofa_value == 5 && people_spinner1.getSelectedItemPosition() != 0 && people_spinner2.getSelectedItemPosition() != 0 && people_spinner3.getSelectedItemPosition() != 0 && people_spinner4.getSelectedItemPosition() != 0 && people_spinner5.getSelectedItemPosition() != 0){
                        people_value1 = Integer.parseInt(people_spinner1.getSelectedItem().toString());
                        sofa_value = Integer.parseInt(sofa_spinner.getSelectedItem().toString());
                        requirmentsValue = requirments.getText().toString();

                        ids.add(Integer.parseInt(people_spinner1.getSelectedItem().toString()));
                        ids.add(Integer.parseInt(people_spinner2.getSelectedItem().toString()));
                        ids.add(Integer.parseInt(people_spinner3.getSelectedItem().toString()));
                        ids.add(Integer.parseInt(people_spinner4.getSelectedItem().toString()));
                        ids.add(Integer.parseInt(people_spinner5.getSelectedItem().toString()));

                        Intent intent = new Intent(SofaActivity.this, AllCompaniesActivity.class);
                        intent.putExtra("people", people_value1);
                        intent.putExtra("hours", ids.toString());
                        Log.d("acsss",ids.toString());
                        intent.putExtra("sofa", sofa_value);
                        intent.putExtra("requirements", requirmentsValue);
                        intent.putExtra("service_title",service_name);
                        intent.putExtra("service_id",service_id);
                        intent.putExtra("sub_service_id",sub_service_id);
                        intent.putExtra("sub_sub_service_id",sub_sub_service_id);
                        intent.putExtra("model_name",model_name);
                        intent.putExtra("service",service);
                        intent.putExtra("company_type",company_type);

                        startActivity(intent);
                    }
                    else {
                        Log.d("eeee","eeeeeeeeeee");
                        Toast.makeText(SofaActivity.this,getResources().getString(R.string.missing_data),Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(SofaActivity.this,getResources().getString(R.string.missing_data),Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * check decides whether the tapped tab is shown as selected. Home and the logged-in profile
     * mark it, while opening the drawer or redirecting to login leaves the current marks
     * untouched.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // check starts true, so a menu id that matches none of the cases below still gets its
            // tab marked as selected.
            boolean check=true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent intent = new Intent(SofaActivity.this, HomeActivity.class);
                    startActivity(intent);
                    check=true;
                    break;
                case R.id.navigation_more:
                    // The More tab opens the inherited drawer from the start edge instead of
                    // launching a new screen.
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(GravityCompat.START);
                    check=false;
                    break;
                case R.id.navigation_profile:
                    // The login flag was read in onCreate, so a login made while this activity
                    // stays alive is not seen here until the activity is created again.
                    if(isLoggedIn){
                        Intent profileIntent = new Intent(SofaActivity.this, ProfileActivity.class);
                        startActivity(profileIntent);
                        check=true;
                    }else{
                        Intent loginIntent = new Intent(SofaActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                        check=false;
                    }
                    break;
            }
            if(check){
                // Each menu item is marked checked only if it is the tapped one, so exactly that
                // tab shows as selected and the rest are cleared.
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }
            // Returning false stops BottomNavigationView from applying its own selection, leaving
            // the checked state entirely to the loop above.
            return false;
        }
    };

}
