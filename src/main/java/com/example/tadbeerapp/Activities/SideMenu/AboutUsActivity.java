/*
 * Shows the about-us text from the server on a drawer screen built on MoreActivity. onCreate
 * relies on super.onCreate having put a view with id drawer_layout on screen, since it looks it up
 * straight away and inserts this screen's layout into it. It then wires the bottom navigation and
 * toolbar and requests the content in the saved language. The TextView is filled only when the
 * reply arrives. isLoggedIn is read once in onCreate and later decides where the profile tab
 * leads. The toolbar arrow and the system back button both end in onBackPressed, which goes to
 * HomeActivity.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Responses.AboutUSResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsActivity extends MoreActivity {


    /**
     * Bottom bar looked up in onCreate; the listener below reads its menu, so it must be set
     * before any tap.
     */
    BottomNavigationView navView;
    /**
     * Snapshot of the stored login flag taken in onCreate; a login made while this screen stays
     * alive is not seen until it is recreated.
     */
    boolean isLoggedIn;

    API api;
    /**
     * Last content text received from the server, kept after it is placed in the TextView.
     */
    String about_text;


    /**
     * Routes bottom-bar taps: home opens HomeActivity, more opens the side drawer, and profile
     * opens ProfileActivity or LoginActivity depending on isLoggedIn.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            Intent intent;
            // Stays true only for taps that leave the tab highlight meaningful; the drawer and
            // login cases clear it so the current check marks are left untouched.
            boolean updateChecked = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    intent = new Intent(AboutUsActivity.this, HomeActivity.class);
                    startActivity(intent);
                    break;

                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                    updateChecked = false;
                    break;

                case R.id.navigation_profile:
                    if (isLoggedIn) {
                        intent = new Intent(AboutUsActivity.this, ProfileActivity.class);
                        startActivity(intent);
                    } else {
                        updateChecked = false;
                        intent = new Intent(AboutUsActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
            if (updateChecked) {
                // Checks exactly the item whose id matches the tapped one and unchecks the rest;
                // for example, tapping home leaves only navigation_home checked.
                for (int i = 0; i < navView.getMenu().size(); i++) {

                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }
            // Returning false tells BottomNavigationView not to mark the item selected itself, so
            // the loop above is the only thing that changes the check state.
            return false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View contentView = inflater.inflate(R.layout.activity_about_us, null, false);
        // Index 0 makes the inflated layout the drawer's first child, which DrawerLayout treats as
        // its main content, under any drawer panels already in it.
        drawer.addView(contentView, 0);


        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        Log.d("AboutUsActivity", "mmmm");

        SharedPreferencesManager sharedPref = SharedPreferencesManager.getInstance(AboutUsActivity.this);
        isLoggedIn = sharedPref.getIsLoggedIn();


        Menu menu = navView.getMenu();
        // Sets menu group 0 to not checkable, with the exclusive flag set to true.
        menu.setGroupCheckable(0, false, true);

        Toolbar tb =  findViewById(R.id.toolbar);
        // The title is wrapped in a font tag and parsed by Html.fromHtml so the toolbar shows it
        // in that colour.
        tb.setTitle(Html.fromHtml("<font color=\"#B1D74F\">" + getString(R.string.title_about_us) + "</font>"));
        tb.setNavigationIcon(R.drawable.backarrow);
        String lang = SharedPreferencesManager.getInstance(AboutUsActivity.this).getLang();
        // For the saved language "ar" the back icon becomes next_arrow; any other value keeps
        // backarrow.
        if (lang.equals("ar"))
            tb.setNavigationIcon(R.drawable.next_arrow);

        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        api = RetrofitClient.getClient(this).create(API.class);
        // The saved language code is sent with the request, so the returned text matches the
        // current app language.
        Call<AboutUSResponse> callAbout = api.getAbout(SharedPreferencesManager.getInstance(AboutUsActivity.this).getLang());

        callAbout.enqueue(new Callback<AboutUSResponse>() {
            @Override
            public void onResponse(Call<AboutUSResponse> call, Response<AboutUSResponse> response) {

                // A non-2xx reply ends here with no message to the user, and the TextView keeps
                // its layout text.
                if (!response.isSuccessful()) {
                    return;
                }

                if (response.body() == null){
                    Log.i("onEmptyResponse", "Returned empty response");
                    Toast.makeText(AboutUsActivity.this, getResources().getString(R.string.error),Toast.LENGTH_SHORT).show();
                    return;
                }

                AboutUSResponse aboutUSResponse = response.body();
                // Text is shown only when the status is "success" and the content is non-empty;
                // otherwise nothing changes and no error is shown.
                if (response.body().getStatus().equals("success") && aboutUSResponse.getAboutUs().getContent() != null && aboutUSResponse.getAboutUs().getContent().length() > 0) {
                    Log.i("Response_String", response.body().toString());
                    Log.i("onSuccess", response.body().toString());

                    about_text = aboutUSResponse.getAboutUs().getContent();
                    TextView about = findViewById(R.id.about);
                    about.setText(about_text);

                }
            }

            @Override
            public void onFailure(Call<AboutUSResponse> call, Throwable t) {
                // String.valueOf turns a null exception message into the text "null" for the log.
                Log.i("onFailure", String.valueOf(t.getMessage()));
                Toast.makeText(AboutUsActivity.this, t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the inherited back handling is skipped. CLEAR_TOP removes the
        // activities above HomeActivity when it is already in the task.
        Intent i = new Intent(this, HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

}
