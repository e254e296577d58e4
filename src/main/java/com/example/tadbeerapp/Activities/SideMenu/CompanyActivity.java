/*
 * Lists companies fetched from the server in a RecyclerView on a drawer screen built on
 * MoreActivity. onCreate expects super.onCreate to have provided a view with id drawer_layout, and
 * inserts this screen's layout into it as the main content. It then sets up the bottom navigation
 * and toolbar and asks the API for companies in the saved language. A CompanyAdapter is attached
 * only when the reply contains at least one company. isLoggedIn, read once in onCreate, decides
 * whether the profile tab opens ProfileActivity or LoginActivity. Both the toolbar arrow and the
 * system back button go through onBackPressed.
 */
package com.example.tadbeerapp.Activities.SideMenu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.CompanyAdapter;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Responses.CompaniesResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyActivity extends MoreActivity {

    TextView text;
    /**
     * Saved language code; it is read in onCreate before use, both to pick the back icon and to
     * choose the request language.
     */
    String lang;

    BottomNavigationView navView;
    /**
     * Login flag read once in onCreate; a later login is not seen until this screen is recreated.
     */
    boolean isLoggedIn;


    Button confirm;

    int service_id, filter_value, material_value, tanksNumber_value, sofa_value, people_value, cleaners_value, company_type, service_id_value, company_id_value, quote_window_vlaue;
    String end_date_value, start_date_value, requerment_value, requirmentsValue_tanks, requirmentsValue_sofa, requirmentsValue_fullmonth, requirments_window_value,
            cleaner_hour_value, cleaner_number_value, model_name, model_name_value, service_name, service_name_value, service;


    /**
     * Gets its layout manager and adapter only after a successful, non-empty reply; until then it
     * has neither and shows nothing.
     */
    private RecyclerView recyclerView;
    private CompanyAdapter cardAdapter;
    API api;

    ArrayList<String> list = new ArrayList<>();


    /**
     * Bottom-bar handler: home opens HomeActivity, more opens the side drawer, and profile goes to
     * ProfileActivity or LoginActivity depending on isLoggedIn.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            Intent intent;
            // Cleared for the drawer and login cases, so opening the drawer or being sent to log
            // in does not move the tab highlight.
            boolean updateChecked = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    intent = new Intent(CompanyActivity.this, HomeActivity.class);
                    startActivity(intent);
                    break;

                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    updateChecked = false;
                    break;

                case R.id.navigation_profile:
                    if (isLoggedIn) {
                        intent = new Intent(CompanyActivity.this, ProfileActivity.class);
                        startActivity(intent);
                    } else {
                        updateChecked = false;
                        intent = new Intent(CompanyActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
            if (updateChecked) {

                // Leaves exactly one item checked, the one whose id equals the tapped item's id.
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }
            // Returning false stops BottomNavigationView from selecting the item on its own, so
            // the loop above controls the check state.
            return false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View contentView = inflater.inflate(R.layout.activity_company, null, false);
        // Index 0 puts the list layout first among the drawer's children, the slot DrawerLayout
        // uses as its main content.
        drawer.addView(contentView, 0);

        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        Log.d("CompanyActivity", "mmmm");

        SharedPreferencesManager sharedPref = SharedPreferencesManager.getInstance(CompanyActivity.this);

        isLoggedIn = sharedPref.getIsLoggedIn();

        Menu menu = navView.getMenu();
        // Sets menu group 0 to not checkable, with the exclusive flag set to true.
        menu.setGroupCheckable(0, false, true);

        Toolbar tb =  findViewById(R.id.toolbar);
        // Html.fromHtml parses the font tag so the toolbar title is drawn in that colour.
        tb.setTitle(Html.fromHtml("<font color=\"#B1D74F\">" + getString(R.string.title_all_companies) + "</font>"));
        tb.setNavigationIcon(R.drawable.backarrow);
        lang = SharedPreferencesManager.getInstance(CompanyActivity.this).getLang();
        // The saved language "ar" swaps the back icon for next_arrow; every other value keeps
        // backarrow.
        if (lang.equals("ar"))
            tb.setNavigationIcon(R.drawable.next_arrow);
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        confirm = findViewById(R.id.confirm_company_btn);
        recyclerView = findViewById(R.id.companies_recycler_view);

        api = RetrofitClient.getClient(this).create(API.class);
        // Reads the language again right before the request, so the list is fetched in the saved
        // language.
        lang = SharedPreferencesManager.getInstance(CompanyActivity.this).getLang();

        Call<CompaniesResponse> callCompany = api.getCompanies(lang);

        callCompany.enqueue(new Callback<CompaniesResponse>() {
            @Override
            public void onResponse(Call<CompaniesResponse> call, Response<CompaniesResponse> response) {

                // Here a non-2xx reply shows the error toast, while a null body below returns
                // silently.
                if (!response.isSuccessful()) {
                    Log.i("onEmptyResponse", "Returned empty response");
                    Toast.makeText(CompanyActivity.this, getResources().getString(R.string.error),Toast.LENGTH_SHORT).show();
                    return;
                }

                if (response.body() == null){
                    return;
                }

                CompaniesResponse companiesResponse = response.body();
                // The list is built only when the status is "success" and the data is non-null
                // with size above zero; an empty list leaves the RecyclerView blank with no
                // message.
                if (response.body().getStatus().equals("success") && companiesResponse.getData() != null && companiesResponse.getData().size() > 0) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(CompanyActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());


                    // The adapter receives the response list as returned, with this activity as
                    // its context.
                    cardAdapter = new CompanyAdapter(CompanyActivity.this, companiesResponse.getData());
                    recyclerView.setAdapter(cardAdapter);
                }
            }

            @Override
            public void onFailure(Call<CompaniesResponse> call, Throwable t) {
                // String.valueOf logs "null" when the failure has no message.
                Log.i("onFailure", String.valueOf(t.getMessage()));
                Toast.makeText(CompanyActivity.this, t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Hands back handling to MoreActivity; the toolbar arrow calls this method too, so both
        // back paths behave the same.
        super.onBackPressed();
    }
}
