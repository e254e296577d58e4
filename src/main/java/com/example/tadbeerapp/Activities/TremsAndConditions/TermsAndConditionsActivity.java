/*
 * Shows the terms-and-conditions text fetched from the server, inside a screen that shares its
 * drawer and bottom navigation with other screens. onCreate builds the layout, reads the login
 * flag once, sets up the toolbar, and then enqueues an asynchronous Retrofit request in the user's
 * stored language. The callback fills the term_condition TextView only when the response carries
 * status "success". The bottom-navigation listener chooses between profile and login using the
 * flag captured in onCreate, so a login made while this screen is open takes effect only when the
 * activity is created again.
 */
package com.example.tadbeerapp.Activities.TremsAndConditions;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Responses.TermsAndConditionsResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsAndConditionsActivity extends AppCompatActivity {
    
    BottomNavigationView navView;
    /**
     * Read once in onCreate; the navigation listener reads this copy, not the stored preference.
     */
    boolean isLoggedIn;
    API api;
    /**
     * Set only on a successful response, so it stays null until the request succeeds.
     */
    String term_condition_text;

    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditons);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // DrawerLayout treats its first child as the main content, so inserting the inflated
        // activity_about_us layout at index 0 makes it the content behind the drawer.
        drawer.addView(((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_about_us ,null, false), 0);
        navView=findViewById(R.id.bottom_nav_view);
        // The listener is a field initializer, which runs during construction, so it is already
        // non-null when onCreate reaches this line.
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        // Group id 0 with checkable false means no bottom item appears selected when this screen
        // opens.
        navView.getMenu().setGroupCheckable(0, false, true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Wrapping the title in a font tag lets Html.fromHtml return styled text that colors the
        // title.
        toolbar.setTitle(Html.fromHtml("<font color=\"#B1D74F\">" +getString(R.string.title_terms_conditions)+ "</font>"));
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){@Override public void onClick(View v){
            onBackPressed();}
        });



        api = RetrofitClient.getClient(this).create(API.class);

        // The request runs off the main thread; Retrofit on Android delivers onResponse and
        // onFailure on the main thread, so the callbacks can touch views directly.
        api.getTermsandConditions(SharedPreferencesManager.getInstance(this).getLang()).enqueue(new Callback<TermsAndConditionsResponse>() {
            @Override
            public void onResponse(Call<TermsAndConditionsResponse> call, Response<TermsAndConditionsResponse> response) {
                // Shown for every HTTP response, including error codes, before any checks run.
                Toast.makeText(TermsAndConditionsActivity.this, "Received", Toast.LENGTH_SHORT).show();

                // A non-2xx response produces only the toast above and leaves the text unchanged.
                if(response.isSuccessful())
                {
                    if(response.body() != null)
                    {
                        TermsAndConditionsResponse termsAndConditionsResponse = response.body();

                        // Any status other than "success" falls through silently, with no toast
                        // and no text.
                        if(response.body().getStatus().equals("success")){

                            int contentLength;

                            if(null != termsAndConditionsResponse.getTermsAndConditions().getContent())
                            contentLength=termsAndConditionsResponse.getTermsAndConditions().getContent().length();


                            Log.i("Response_String" , response.body().toString());
                            Log.i("onSuccess", response.body().toString());
                            Toast.makeText(TermsAndConditionsActivity.this, "SUCCESSFUL", Toast.LENGTH_SHORT).show();
                            term_condition_text = termsAndConditionsResponse.getTermsAndConditions().getContent();

                            TextView terms = findViewById(R.id.term_condition);

                            // setText shows the content as plain text, so any markup in it appears
                            // literally; a null content leaves the view empty.
                            terms.setText(term_condition_text);


                        }
                    }
                    else
                    {
                        // Reached only for a 2xx response whose body deserialized to null.
                        Log.i("onEmptyResponse","Returned empty response");
                        Toast.makeText(TermsAndConditionsActivity.this, "FAILED", Toast.LENGTH_SHORT).show();
                    }
                }
            }


            @Override
            public void onFailure(Call<TermsAndConditionsResponse> call, Throwable t) {
                // Called for network or conversion errors; String.valueOf turns a null message
                // into the text "null" rather than throwing.
                Log.i("onFailure", String.valueOf(t.getMessage()));
                Toast.makeText(TermsAndConditionsActivity.this, "not_Received", Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Returning false stops the menu from checking the tapped item itself. Only the loop below
     * changes the checked state, and only when isCheckable is still true.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            // Home, a logged-in profile tap and any unmatched item id leave this true, so only
            // those taps move the checked mark.
            boolean isCheckable = true;
            Intent intent;

            switch (item.getItemId()) {
                case R.id.navigation_home:
                    intent = new Intent(TermsAndConditionsActivity.this, HomeActivity.class);
                    startActivity(intent);
                    break;


                case R.id.navigation_profile:
                    // Uses the login flag captured in onCreate to choose between the profile and
                    // login screens.
                    if(isLoggedIn){
                        intent = new Intent(TermsAndConditionsActivity.this, ProfileActivity.class);
                        startActivity(intent);
                    }else{
                        intent = new Intent(TermsAndConditionsActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // A login detour leaves the checked item where it was.
                        isCheckable = false;
                    }

                    break;

                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    // Opens the drawer from the start edge without starting an activity, so the
                    // selection is left unchanged.
                    drawer.openDrawer(Gravity.START);
                    isCheckable = false;
                    break;

            }
            if(isCheckable)
                for(int i=0;i<navView.getMenu().size();i++)
                {
                    // Checks only the item whose id matches the tap; for example, tapping home in
                    // a home/profile/more menu checks home and unchecks the other two.
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            return false;
        }
    };
}
