/*
 * Lets a user who already has a phone number finish signing up by entering a name, password and
 * email, then registers them with the server and stores the session. onCreate reads a large set of
 * booking details from the launching intent into fields and wires the save button. The button
 * handler copies the form into the User passed in, checks that nothing is blank, and calls
 * createUser, which sends the request through Retrofit. On a success status, the user, login flag
 * and token are saved in SharedPreferencesManager. After a two-second dialog the screen either
 * forwards every booking field to the address screen or opens the home screen, depending on the
 * "flag" extra.
 */
package com.example.tadbeerapp.Activities.Registration;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.Address.SavedAddressActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.User;
import com.example.tadbeerapp.Models.Responses.LoginResponse;
import com.example.tadbeerapp.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends MoreActivity and reuses its drawer layout and toolbar, adding this screen's own form
 * inside that drawer instead of calling setContentView itself.
 */
public class CompleteYourProfileActivity extends MoreActivity {

    /**
     * The User handed over as the "userObject" extra. It supplies the phone number, gets the typed
     * name, password and email, and is the object stored in preferences once registration
     * succeeds.
     */
    User user;

    API api;
    public String emailValue;
    public String passwordValue, nameValue;

    /**
     * Taken from the "flag" extra, defaulting to 0. Only the value 1 sends the user on to
     * SavedAddressActivity after registration; any other value opens HomeActivity.
     */
    int flag;

    /**
     * This field and the fields below hold booking details from the intent. They are not used on
     * this screen and are copied back into the intent for the address screen when flag is 1.
     */
    String realPathing, requerment_value, service, carpet_requirment_value, requirments_window_value, requirmentsValue_sofa, requirmentsValue_tanks, requirmentsValue_fullmonth, requirmentsValue_acs;
    int window_id, company_type,serviceID, sub_service_id, sub_sub_service_id, number_value, filter_value, lenght_value,width_value,service_id,sofa_value,people_value, quote_window_vlaue;
    private String requirments_floor_value, requirments_curtains_value;
    private int quote_curtains_vlaue, quote_floor_vlaue, id_floor;
    String service_name, model_name,company_image;
    int material_value, type_value;
    String date_time, start_date_value, end_date_value, cleaner_hour_value, cleaner_number_value;
    int cleaners_value, company_id, tanksNumber_value;

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because it inflates the parent layout that provides
        // drawer_layout and toolbar, which are looked up next.
        super.onCreate(savedInstanceState);

        DrawerLayout drawerView = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The form is inserted at child index 0. DrawerLayout treats its first child as the main
        // content, so the drawers stay on top of it.
        drawerView.addView(inflater.inflate(R.layout.activity_complete_your_profile, null, false), 0);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        // The title string is wrapped in an HTML font tag so the toolbar shows it in that colour
        // rather than the theme's default.
        myToolbar.setTitle(Html.fromHtml("<font color=\"#B1D74F\">" + getString(R.string.title_complete_your_profile) + "</font>"));
        myToolbar.setNavigationIcon(R.drawable.backarrow);
        // When the saved language is "ar", the back-arrow icon is swapped for the next-arrow
        // drawable.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar")) {
            myToolbar.setNavigationIcon(R.drawable.next_arrow);
        }
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the overridden onBackPressed, which is empty, so tapping the toolbar arrow
                // does nothing either.
                onBackPressed();
            }
        });
// Missing int extras become 0 and missing string extras become null. These values are later passed
// forward as they are.
flag=getIntent().getIntExtra("flag",0);
        date_time = getIntent().getStringExtra("time_date");

        company_image = getIntent().getStringExtra("company_image");
        company_id = getIntent().getIntExtra("company_id", 0);
        serviceID = getIntent().getIntExtra("serviceID", 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id", 0);

        service_name = getIntent().getStringExtra("service_name");
        model_name = getIntent().getStringExtra("model_name");
        cleaner_hour_value = getIntent().getStringExtra("hour");
        cleaner_number_value = getIntent().getStringExtra("number");
        requerment_value = getIntent().getStringExtra("requirements");
        material_value = getIntent().getIntExtra("material", 0);
        service = getIntent().getStringExtra("service");
        requirmentsValue_tanks = getIntent().getStringExtra("requirements_tanks");

        filter_value = getIntent().getIntExtra("filter", 0);
        tanksNumber_value = getIntent().getIntExtra("tank_number", 0);
        // service_name was already read from "service_name" above. This line replaces it with the
        // "service_title" value, so the later key wins when both are present.
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        people_value = getIntent().getIntExtra("people", 0);
        sofa_value = getIntent().getIntExtra("sofa", 0);
        requirmentsValue_sofa = getIntent().getStringExtra("requirements_sofa");
        requirments_window_value = getIntent().getStringExtra("requirements_window");
        quote_window_vlaue = getIntent().getIntExtra("quote_window", 0);
        start_date_value = getIntent().getStringExtra("start_date");
        end_date_value = getIntent().getStringExtra("end_date");
        cleaners_value = getIntent().getIntExtra("cleaner_full_month", 0);
        requirmentsValue_fullmonth = getIntent().getStringExtra("requirment_full_month");
        window_id = getIntent().getIntExtra("window_id", 0);
        number_value = getIntent().getIntExtra("number_acs", 0);
        type_value = getIntent().getIntExtra("type_acs", 0);
        requirmentsValue_acs = getIntent().getStringExtra("requirment_acs");
        lenght_value = getIntent().getIntExtra("length", 0);
        width_value = getIntent().getIntExtra("width", 0);
        carpet_requirment_value = getIntent().getStringExtra("requirements_carpet");
        requirments_curtains_value = getIntent().getStringExtra("requirements_curtain");
        quote_curtains_vlaue = getIntent().getIntExtra("quote_curtain", 0);
        id_floor = getIntent().getIntExtra("floor_id", 0);
        quote_floor_vlaue = getIntent().getIntExtra("quote_floor", 0);
        requirments_floor_value = getIntent().getStringExtra("requirements_floor");
        company_type = getIntent().getIntExtra("company_type", 0);
        realPathing = getIntent().getStringExtra("realPathing");

        EditText name, password, email;
        name = findViewById(R.id.name);

        password = findViewById(R.id.password);

        email = findViewById(R.id.emailvalue);
        // The handler below calls setters and getPhone on this object, so the launching screen
        // must always pass a User in "userObject".
        user = (User) getIntent().getSerializableExtra("userObject");
        Button savebtn = findViewById(R.id.saveeditbtn);
        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nameValue = name.getText().toString();

                passwordValue = password.getText().toString();

                emailValue = email.getText().toString();
                // The trimmed values go into the user before validation. If the check fails, the
                // user still keeps whatever was typed, blank entries included.
                user.setName(name.getText().toString().trim());
                user.setPassword(password.getText().toString().trim());
                user.setEmail(email.getText().toString().trim());
                // All three fields must be non-blank after trimming, and the passed-in user must
                // have a non-empty phone. For example, an email of "   " trims to length 0, so the
                // missing-data toast is shown and no request is sent.
                if (name.getText().toString().trim().length() > 0
                        && password.getText().toString().trim().length() > 0
                        && email.getText().toString().trim().length() > 0
                        && user.getPhone() != null
                        && user.getPhone().length() > 0) {
                    Log.d("userdataaaa", user.getEmail());
                    Log.d("userdataaaa", user.getName());
                    Log.d("userdataaaa", user.getPhone());
                    Log.d("userdataaaa", SharedPreferencesManager.getInstance(CompleteYourProfileActivity.this).getLang());

                    createUser();
                } else {
                    Toast.makeText(CompleteYourProfileActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                }
                // These logs run after either branch, including when validation failed.
                Log.d("userdataaaa", user.getEmail());
                Log.d("userdataaaa", user.getName());
                Log.d("userdataaaa", String.valueOf(user.getPhone()));
                Log.d("userdataaaa", SharedPreferencesManager.getInstance(CompleteYourProfileActivity.this).getLang());
            }
        });

    }


    /**
     * Sends the registration request and decides what happens next. Retrofit delivers the
     * callbacks on the main thread, so they can touch views, show dialogs and start activities
     * directly.
     */
    private void createUser() {

        //creating api object
        api = RetrofitClient.getClient(this).create(API.class);
        // A new User is built with only the phone, name, email, password and the fixed device type
        // "android". Any other data on the passed-in user is not sent.
        User user_send = new User();
        user_send.setPhone(user.getPhone());
        user_send.setName(user.getName());
        user_send.setEmail(user.getEmail());
        user_send.setDevice_type("android");

        user_send.setPassword(user.getPassword());

        api.registerUser(user_send).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Only a successful HTTP status with a parsed body goes on to the status check.
                // Any other HTTP status leaves the callback without showing a message.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        LoginResponse loginResponse = response.body();
                        // The registration outcome depends on the body's status text. Anything
                        // other than exactly "success" is shown as the server's message in the
                        // else branch.
                        if (loginResponse.getStatus().equals("success")) {
                            Log.d("clientdataaaa", "" + user.getEmail());
                            Log.d("clientdataaaa", "" + user.getName());
                            Log.d("clientdataaaa", "" + user.getPhone());
                            // The user is saved once here and again below after its type is set,
                            // so the stored copy ends up including the type from the response.
                            SharedPreferencesManager.getInstance(CompleteYourProfileActivity.this).setUser(user);
                            SharedPreferencesManager.getInstance(CompleteYourProfileActivity.this).setIsLoggedIn(true);
                            // The token and the user type come from the response data. Both calls
                            // assume the server fills in data and data.user when the status is
                            // success.
                            String token = loginResponse.getData().getToken();
                            SharedPreferencesManager.getInstance(CompleteYourProfileActivity.this).set_user_token(token);
                            int type = loginResponse.getData().getUser().getType();

                            user.setType(type);
                            SharedPreferencesManager.getInstance(CompleteYourProfileActivity.this).setUser(user);

                            Log.d("ID", "" + type);


                            final Dialog dialog = new Dialog(CompleteYourProfileActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.congratulations);
                            // A transparent window background lets the congratulations layout's
                            // own shape show instead of the default dialog frame.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            // This overrides the earlier setCancelable(false), so the dialog can
                            // be dismissed with back or an outside tap before the timer runs.
                            dialog.setCancelable(true);
                            dialog.show();
                            TextView txt = dialog.findViewById(R.id.txt1);

                            txt.setText(getResources().getString(R.string.user_created));

                            dialog.show();

                            // Handler() with no argument uses the current thread's looper, which
                            // is the main thread here. The runnable therefore runs on the UI
                            // thread about 2000 ms later.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {

                                    dialog.dismiss();
                                    // Navigation happens only after the delay, once the dialog has
                                    // been dismissed. Both branches call finish(), so this screen
                                    // is removed from the back stack.
                                    if (flag==1) {
                                        Intent intent = new Intent(CompleteYourProfileActivity.this, SavedAddressActivity.class);
                                        intent.putExtra("time_date", date_time);
                                        intent.putExtra("company_image", company_image);
                                        intent.putExtra("company_id", company_id);
                                        intent.putExtra("serviceID", serviceID);
                                        intent.putExtra("sub_service_id", sub_service_id);
                                        intent.putExtra("sub_sub_service_id", sub_sub_service_id);

                                        intent.putExtra("service_name", service_name);
                                        intent.putExtra("model_name", model_name);
                                        //for cleaning
                                        intent.putExtra("hour", cleaner_hour_value);
                                        intent.putExtra("number", cleaner_number_value);
                                        intent.putExtra("requirements", requerment_value);
                                        intent.putExtra("material", material_value);
                                        intent.putExtra("service", service);

                                        //for tanks
                                        intent.putExtra("tank_number", tanksNumber_value);
                                        intent.putExtra("filter", filter_value);
                                        intent.putExtra("requirements_tanks", requirmentsValue_tanks);
                                        // The address screen receives the same service_name value
                                        // under both "service_name" and "service_title". Likewise,
                                        // "service" and "model_name" are written twice with the
                                        // same values.
                                        intent.putExtra("service_title", service_name);
                                        intent.putExtra("service_id", service_id);
                                        intent.putExtra("model_name", model_name);
                                        intent.putExtra("service", service);

                                        //for sofa and mattress
                                        intent.putExtra("people", people_value);
                                        intent.putExtra("sofa", sofa_value);
                                        intent.putExtra("requirements_sofa", requirmentsValue_sofa);

                                        //for windows
                                        intent.putExtra("quote_window", quote_window_vlaue);
                                        intent.putExtra("requirements_window", requirments_window_value);

                                        //for full month
                                        intent.putExtra("cleaner_full_month", cleaners_value);
                                        intent.putExtra("start_date", start_date_value);
                                        intent.putExtra("end_date", end_date_value);
                                        intent.putExtra("requirment_full_month", requirmentsValue_fullmonth);
                                        intent.putExtra("window_id", window_id);

                                        //for ac
                                        intent.putExtra("number_acs", number_value);
                                        intent.putExtra("type_acs", type_value);
                                        intent.putExtra("requirment_acs", requirmentsValue_acs);

                                        //for carpet
                                        intent.putExtra("length", lenght_value);
                                        intent.putExtra("width", width_value);
                                        intent.putExtra("requirements_carpet", carpet_requirment_value);

                                        // These keys were already put above. putExtra replaces the
                                        // earlier entries with identical values, so the intent
                                        // holds a single copy of each.
                                        intent.putExtra("window_id", window_id);
                                        intent.putExtra("requirements_window", requirments_window_value);
                                        intent.putExtra("length", lenght_value);
                                        intent.putExtra("width", width_value);
                                        intent.putExtra("requirements_carpet", carpet_requirment_value);


                                        intent.putExtra("quote_curtain", quote_curtains_vlaue);
                                        intent.putExtra("requirements_curtain", requirments_curtains_value);
                                        intent.putExtra("quote_floor", quote_floor_vlaue);
                                        intent.putExtra("requirements_floor", requirments_floor_value);
                                        intent.putExtra("floor_id", id_floor);

                                        // The forwarded user now carries the name, email, password
                                        // and type set during this registration.
                                        intent.putExtra("userObject", user);

                                        intent.putExtra("company_type", company_type);
                                        intent.putExtra("realPathing", realPathing);
                                        startActivity(intent);
                                        finish();
                                    }
                                    else {
                                        Intent intent = new Intent(CompleteYourProfileActivity.this, HomeActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }

                            }, 2000);
                        } else {
                            // A non-success status reuses the congratulations layout to show the
                            // server's message. The user stays on this screen and can edit the
                            // form and submit again.
                            final Dialog dialog = new Dialog(CompleteYourProfileActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.congratulations);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            dialog.setCancelable(true);
                            dialog.show();
                            TextView txt = dialog.findViewById(R.id.txt1);

                            txt.setText(loginResponse.getMessage());

                            dialog.show();

                            // This timer only closes the dialog and does not navigate. Tapping
                            // save again sends a new request and creates a new dialog.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    dialog.dismiss();
                                }

                            }, 2000);
                        }
                    } else {
                        // A successful HTTP status with an empty body gets only the generic error
                        // toast.
                        Toast.makeText(CompleteYourProfileActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // onFailure covers cases where no usable response arrived, such as a network or
                // conversion error. String.valueOf keeps the log call working when getMessage
                // returns null.
                Log.i("onFailure", String.valueOf(t.getMessage()));
                Toast.makeText(CompleteYourProfileActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }


}
