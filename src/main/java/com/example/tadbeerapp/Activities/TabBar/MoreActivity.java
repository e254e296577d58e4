/*
 * Sets up the frame for every screen that extends it: the layout, the side drawer's item handling
 * and a default bottom bar listener. Drawer items are handled by the activity itself, so
 * subclasses inherit them without extra code. Logout is asynchronous: the server call goes first
 * and the stored user is cleared only in its response callback, after which Home is opened again.
 */
package com.example.tadbeerapp.Activities.TabBar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.SideMenu.AboutUsActivity;
import com.example.tadbeerapp.Activities.SideMenu.ChangeLaguageActivity;
import com.example.tadbeerapp.Activities.SideMenu.CompanyActivity;
import com.example.tadbeerapp.Activities.SideMenu.ContactUsActivity;
import com.example.tadbeerapp.Activities.SideMenu.EditProfileActivity;
import com.example.tadbeerapp.Activities.SideMenu.OrdersActivity;
import com.example.tadbeerapp.Activities.SideMenu.ServicesActivity;
import com.example.tadbeerapp.Activities.TremsAndConditions.TermsAndConditionsActivity;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Responses.LogoutResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The frame every tab and side-menu screen shares: drawer_layout, toolbar, bottom_nav_view and the
 * side drawer. Subclasses call super.onCreate first, then add their own content at index 0 of
 * drawer_layout. The bottom bar opens Home, the drawer or Profile (Login when logged out) unless a
 * subclass sets its own listener after super.onCreate.
 */
public class MoreActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, so a subclass's findViewById calls after super.onCreate find drawer_layout,
        // toolbar and bottom_nav_view.
        setContentView(R.layout.activity_more);

        NavigationView navigationView = findViewById(R.id.nav_view);
        // The activity itself is the drawer listener, so each subclass handles the drawer through
        // onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        BottomNavigationView navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        // No intent flags, so each tap starts another HomeActivity on top of the
                        // back stack.
                        startActivity(new Intent(MoreActivity.this, HomeActivity.class));
                        break;
                    case R.id.navigation_more:
                        DrawerLayout drawer = findViewById(R.id.drawer_layout);
                        drawer.openDrawer(Gravity.START);
                        break;
                    case R.id.navigation_profile:
                        // Reads the login state at tap time, so a logout done moments earlier
                        // sends the user to Login.
                        if (SharedPreferencesManager.getInstance(MoreActivity.this).getIsLoggedIn()) {
                            startActivity(new Intent(MoreActivity.this, ProfileActivity.class));
                        } else {
                            startActivity(new Intent(MoreActivity.this, LoginActivity.class));
                        }
                        break;
                }
                // False leaves the tapped item unselected, so the bar keeps its current highlight
                // after opening another screen or the drawer.
                return false;
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Closed before the switch, so the drawer also closes for ids that match no case.
        drawer.closeDrawer(GravityCompat.START);

        switch (item.getItemId()) {
            case R.id.nav_services:
                startActivity(new Intent(this, ServicesActivity.class));
                break;
            case R.id.nav_companies:
                startActivity(new Intent(this, CompanyActivity.class));
                break;
            case R.id.nav_orders:
                startActivity(new Intent(this, OrdersActivity.class));
                break;
            case R.id.nav_edit_profile:
                startActivity(new Intent(this, EditProfileActivity.class));
                break;
            case R.id.nav_language:
                startActivity(new Intent(this, ChangeLaguageActivity.class));
                break;
            case R.id.nav_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.nav_contact:
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case R.id.nav_terms:
                startActivity(new Intent(this, TermsAndConditionsActivity.class));
                break;
            case R.id.nav_logout:
                // Asynchronous; the drawer is already closed and the screen stays until the server
                // answers.
                logout();
                break;
        }
        // True shows the tapped entry as selected in the drawer.
        return true;
    }

    /**
     * Drops the token on the server, then clears the stored user and goes Home.
     */
    private void logout() {
        SharedPreferencesManager sharedPref = SharedPreferencesManager.getInstance(this);
        API api = RetrofitClient.getClient(this).create(API.class);
        // Sends the stored language and the stored token so the server can end that session.
        api.logout(sharedPref.getLang(), sharedPref.get_user_token()).enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                // Runs for any HTTP response, including error statuses, so the stored user is
                // cleared whatever the server answered.
                SharedPreferencesManager.getInstance(MoreActivity.this).logout();
                Intent intent = new Intent(MoreActivity.this, HomeActivity.class);
                // With this flag, if a HomeActivity is already in the task, the activities above
                // it are finished and, under the standard launch mode, it is recreated, so its
                // onResume reads the logged-out state.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                // On a network failure only a log line and a toast follow; the stored user stays
                // and the app remains logged in.
                Log.i("onFailure", String.valueOf(t.getMessage()));
                Toast.makeText(MoreActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
