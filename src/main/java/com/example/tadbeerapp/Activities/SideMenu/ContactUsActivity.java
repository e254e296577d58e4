/*
 * Shows the contact screen inside the drawer layout that this class gets from MoreActivity.
 * onCreate inflates the content, wires the bottom navigation and toolbar, requests the contact
 * details through Retrofit and starts loading the map. The network callback and the map-ready
 * callback run later on the main thread, independently of each other, so either may finish first.
 * The network callback fills the text views and fields, while the map is centred on the device's
 * network location. The back action and the Home tab both lead to HomeActivity, and the map view
 * is forwarded each lifecycle event it needs.
 */
package com.example.tadbeerapp.Activities.SideMenu;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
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
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Classes.AppLocationService;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Responses.ContactUsResponse;
import com.example.tadbeerapp.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsActivity extends MoreActivity {
    BottomNavigationView navView;
    /**
     * Read once in onCreate, so a login or logout while this screen exists does not change which
     * screen the Profile tab opens.
     */
    boolean isLoggedIn;
    /**
     * The seven address strings hold the fetched contact values and stay null until a reply
     * arrives with status "success" and every field present.
     */
    String facebook_address;
    String instagram_address;
    String twitter_address;
    String snapchat_address;
    String phone_address;
    String location_address;
    String email_address;
    API api;
    MapView mMapView;
    /**
     * Coordinates kept as the strings the server returns, without parsing.
     */
    String lat, lng;
    /**
     * Set only when onMapReady runs, so it is null before then.
     */
    GoogleMap googleMap;
    LatLng latLng;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and without attaching, then added at index 0 so it becomes the
        // drawer's first child, which DrawerLayout treats as the main content beneath the sliding
        // drawer.
        View activityView = inflater.inflate(R.layout.activity_contact_us, null, false);
        // Add the new layout to the DrawerLayout,
        drawer.addView(activityView, 0);

        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(this);

        isLoggedIn = sharedPreferencesManager.getIsLoggedIn();

        // Items in group 0, the default group, are made non-checkable, so this screen opens with
        // no tab marked as the current one.
        navView.getMenu().setGroupCheckable(0, false, true);


        //Set Action Bar Title
        Toolbar toolbar = findViewById(R.id.toolbar);

        // The title is wrapped in an HTML font tag so the toolbar draws it in the colour #B1D74F.
        toolbar.setTitle(Html.fromHtml("<font color=\"" + "#B1D74F" + "\">" + getString(R.string.title_contact_us) + "</font>"));
        Log.d("ContactUsActivity", "mmmm");
        toolbar.setNavigationIcon(R.drawable.backarrow);

        // When the stored language is "ar", this second setNavigationIcon call replaces the icon
        // set just above.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar"))
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden onBackPressed, so the toolbar arrow also opens
                // HomeActivity.
                onBackPressed();
            }
        });


        api = RetrofitClient.getClient(this).create(API.class);
        // The stored language code is the only argument; the call is asynchronous, so onCreate
        // goes on to set up the map at once.
        api.getContact(SharedPreferencesManager.getInstance(this).getLang())
                .enqueue(new Callback<ContactUsResponse>() {
                    @Override
                    public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {

                        ContactUsResponse contactUsResponse = new ContactUsResponse();
                        Log.i("Response_String", contactUsResponse.getStatus()+"bbbbbb");

                        // A non-2xx reply falls through with no log or toast, leaving the text
                        // views as inflated.
                        if (response.isSuccessful()) {

                            if (response.body() != null) {

                                ContactUsResponse contactUsRespons = response.body();


                                // The screen is filled only when status is "success" and all nine
                                // contact fields are non-null; a reply with, for example, a null
                                // snapchat value leaves every text view as inflated and shows no
                                // toast.
                                if (response.body().getStatus().equals("success") && contactUsRespons != null
                                        && contactUsRespons.getContactUs() != null&& contactUsRespons.getContactUs().getFacebook()!=null
                                        && contactUsRespons.getContactUs().getInstagram()!=null
                                        && contactUsRespons.getContactUs().getTwitter()!=null
                                        && contactUsRespons.getContactUs().getSnapchat()!=null
                                        && contactUsRespons.getContactUs().getPhoneNumber()!=null
                                        && contactUsRespons.getContactUs().getAddress()!=null
                                        && contactUsRespons.getContactUs().getEmail()!=null
                                        && contactUsRespons.getContactUs().getLocationLat()!=null
                                        && contactUsRespons.getContactUs().getLocationLong()!=null) {

                                    Log.i("Response_String", response.body().toString());
                                    Log.i("onSuccess", response.body().toString());


                                    facebook_address = contactUsRespons.getContactUs().getFacebook();
                                    instagram_address = contactUsRespons.getContactUs().getInstagram();
                                    twitter_address = contactUsRespons.getContactUs().getTwitter();
                                    snapchat_address = contactUsRespons.getContactUs().getSnapchat();
                                    phone_address = contactUsRespons.getContactUs().getPhoneNumber();
                                    location_address = contactUsRespons.getContactUs().getAddress();
                                    email_address = contactUsRespons.getContactUs().getEmail();
                                    lat = contactUsRespons.getContactUs().getLocationLat();
                                    lng = contactUsRespons.getContactUs().getLocationLong();



                                    // The views are looked up here, after the reply, in the layout
                                    // that onCreate added to the drawer.
                                    TextView facebook = findViewById(R.id.facebook);
                                    TextView instgram = findViewById(R.id.instgram);
                                    TextView twitter = findViewById(R.id.twitter);
                                    TextView snapchat = findViewById(R.id.snapchat);
                                    TextView phone = findViewById(R.id.phone);
                                    TextView location = findViewById(R.id.location);
                                    TextView email = findViewById(R.id.email);

                                    facebook.setText(facebook_address);
                                    instgram.setText(instagram_address);
                                    twitter.setText(twitter_address);
                                    snapchat.setText(snapchat_address);
                                    phone.setText(phone_address);
                                    location.setText(location_address);
                                    email.setText(email_address);
                                }


                            }
                            else {
                                // Reached for a 2xx reply with no body, the only non-failure path
                                // that warns the user.
                                Log.i("onEmptyResponse", "Returned empty response");
                                Toast.makeText(ContactUsActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();


                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                        Log.i("onFailure", String.valueOf(t.getMessage()));
                        // Shows the raw exception message, unlike the body-less case, which shows
                        // the localised error string.
                        Toast.makeText(ContactUsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

        mMapView = findViewById(R.id.contactusmap);
        // The saved state is forwarded so the MapView can restore itself; onCreate must reach the
        // view before getMapAsync is called.
        mMapView.onCreate(savedInstanceState);


        // Perform any camera updates here
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap gMap) {
                googleMap = gMap;
                googleMap.getUiSettings().setZoomGesturesEnabled(true);
                googleMap.getUiSettings().setMapToolbarEnabled(false);
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                // Only the network provider is asked; if it gives no location, the map keeps its
                // default camera and shows no marker.
                AppLocationService appLocationService = new AppLocationService(ContactUsActivity.this);

                Location nwLocation = appLocationService.getLocation(LocationManager.NETWORK_PROVIDER);

                if (nwLocation != null) {
                    double latitude = nwLocation.getLatitude();
                    double longitude = nwLocation.getLongitude();
                    Log.d("current_location", latitude + "  ----" + longitude);
                    LatLng currentLocation = new LatLng(latitude, longitude);

                    googleMap.addMarker(new MarkerOptions().position(currentLocation).title("Your location"));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(currentLocation));

                    // After the camera jumps to the location, two animations are started; the
                    // second replaces the first, so the view settles at zoom 15, rotated 90
                    // degrees and tilted 40 degrees.
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 5.0f));
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                            new CameraPosition.Builder().
                                    target(new LatLng(latitude, longitude)).zoom(15.0f).bearing(90).tilt(40).
                                    build()));
                }

            }

        });
    }



    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
    = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Stays 0 for the More tab and for the login route, so those taps leave the tabs'
            // checked states unchanged; Home, Profile when logged in, and any other item id set it
            // to 1.
            int updateChecked = 0;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent homeIntent = new Intent(ContactUsActivity.this, HomeActivity.class);

                    startActivity(homeIntent);
                    updateChecked = 1;
                    break;
                case R.id.navigation_more:
                    ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
                    break;
                case R.id.navigation_profile:
                    if (isLoggedIn) {
                        Intent profileIntent = new Intent(ContactUsActivity.this, ProfileActivity.class);
                        startActivity(profileIntent);
                        updateChecked = 1;
                    } else {
                        Intent loginIntent = new Intent(ContactUsActivity.this, LoginActivity.class);
                        startActivity(loginIntent);

                    }
                    break;
                default:
                    updateChecked = 1;
                    break;


            }
            if (updateChecked != 0) {
                // Checks only the tapped item and unchecks every other one by comparing item ids.
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }
            // Returning false tells BottomNavigationView not to mark the item as selected itself,
            // so the loop above is the only place where check marks change.
            return false;
        }
    };

    @Override
    public void onBackPressed() {
        Intent in = new Intent(ContactUsActivity.this, HomeActivity.class);
        // super is not called, so back never simply closes this screen; if a HomeActivity is
        // already in the task, the activities above it, this one included, are cleared, otherwise
        // a new one is started on top.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);

    }

    // MapView follows the screen's life cycle, as the Maps SDK requires.
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the superclass call, the reverse of the order in onResume.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
