/*
 * Signs a user in with a phone number and password through a Retrofit API call, then picks the
 * next screen from how the activity was launched. When the "flag" extra is 1, login is a step
 * inside an order: the order details arrive as intent extras and are copied into fields in
 * onCreate. Each exit (saved addresses after a successful login, password recovery, or signup)
 * then receives them again so the order can continue. Otherwise a successful login opens the home
 * screen. On success the user, a logged-in marker and the token are saved through
 * SharedPreferencesManager. Failures show a dialog that closes itself, or a toast.
 */
package com.example.tadbeerapp.Activities.Login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.tadbeerapp.Activities.Address.SavedAddressActivity;
import com.example.tadbeerapp.Activities.Registration.SignupActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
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
 * All state lives in plain instance fields. onCreate fills them once, and the click and network
 * callbacks read them later, so they keep the values the activity was launched with.
 */
public class LoginActivity extends AppCompatActivity {

    public String number, password;
    /**
     * Each login response replaces this with a new SharedPreferencesManager. The storage calls
     * below go through SharedPreferencesManager.getInstance instead of this field.
     */
    public SharedPreferencesManager sharedPref;
    /**
     * This is rebuilt from RetrofitClient on every tap of the login button, so it stays null until
     * the first tap.
     */
    public API api;
    public String token;
    TextView forget, welcome;
    /**
     * A value of 1 means the screen was opened from an order flow. Any other value, including the
     * default 0 when the extra is missing, means a plain login.
     */
    int flag;
    /**
     * The order fields from here down are copies of intent extras. A string is null and an int is
     * 0 when its key is absent, and each value is sent on under the same key it was read from.
     */
    String date_time, company_image, service_name, model_name;
    int company_id, serviceID, sub_service_id, sub_sub_service_id;
    String cleaner_hour_value, cleaner_number_value, requerment_value;
    /**
     * This is filled from the "cleaner_full_month" extra, not from a key named after the field.
     */
    int cleaners_value;

    //material
    int material_value;
    String service;

    //acs
    int number_value;
    int type_value;
    String requirmentsValue_acs;

    //buildup

    int lenght_value, window_id;
    String carpet_requirment_value;
    private String requirments_curtains_value;
    private int quote_curtains_vlaue;
    //floor
    private String requirments_floor_value;
    private int quote_floor_vlaue;
    private int id_floor;
    /**
     * This string is passed through unchanged from the launching intent to the next screen. This
     * class never interprets it.
     */
    String realPathing;

    //tanks
    String requirmentsValue_tanks;
    int filter_value;
    int tanksNumber_value;

    //window
    int quote_window_vlaue , service_id,width_value;
    String requirments_window_value;

    // monthly
    String requirmentsValue_fullmonth , start_date_value , end_date_value;

    //sofa
    int people_value;
    String requirmentsValue_sofa;
    int sofa_value;
    private int company_type;



    /**
     * Reads the launch mode and every order extra, binds the views and wires the three buttons.
     * Nothing touches the network until the login button is tapped.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        forget = findViewById(R.id.forget);
        welcome = findViewById(R.id.welcome);
        // With no "flag" extra this is 0, so the screen behaves as a plain login.
        flag = getIntent().getIntExtra("flag",0);

        if (flag == 1){
            // In order mode the welcome heading is replaced with the login_order string resource,
            // so the text tells the user they must log in to continue the order.
            welcome.setText(getResources().getString(R.string.login_order));
        }

        // Each extra is read once here. The listeners below reuse these fields instead of reading
        // the intent again.
        date_time = getIntent().getStringExtra("time_date");
        company_image = getIntent().getStringExtra("company_image");
        company_id = getIntent().getIntExtra("company_id" , 0);
        serviceID = getIntent().getIntExtra("serviceID" , 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id" , 0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id" , 0);
        // service_name is assigned again later from "service_title", and the later read wins. For
        // example, with "service_name"="A" and "service_title"="B" the field ends as "B". If
        // "service_title" is missing, the field ends as null even when "service_name" was set.
        service_name = getIntent().getStringExtra("service_name");
        model_name = getIntent().getStringExtra("model_name");
        cleaner_hour_value = getIntent().getStringExtra("hour");
        cleaner_number_value = getIntent().getStringExtra("number");
        requerment_value = getIntent().getStringExtra("requirements");

        //material
        material_value = getIntent().getIntExtra("material" , 0);
        // "service" is read here and again below from the same key, so both reads give the same
        // value.
        service = getIntent().getStringExtra("service");

        requirmentsValue_tanks = getIntent().getStringExtra("requirements_tanks");
        filter_value = getIntent().getIntExtra("filter" , 0);
        tanksNumber_value = getIntent().getIntExtra("tank_number" , 0);
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id",0);
        // This reads "model_name" a second time from the same key, so the value does not change.
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        //window
        quote_window_vlaue = getIntent().getIntExtra("quote_window",0);
        requirments_window_value = getIntent().getStringExtra("requirements_window");

        //sofa


        people_value = getIntent().getIntExtra("people" , 0);
        sofa_value = getIntent().getIntExtra("sofa" , 0);
        requirmentsValue_sofa = getIntent().getStringExtra("requirements_sofa");

        start_date_value = getIntent().getStringExtra("start_date");
        end_date_value = getIntent().getStringExtra("end_date");
        // The monthly-plan values come from keys named "start_date", "end_date",
        // "cleaner_full_month" and "requirment_full_month". The same spellings must be used when
        // they are put back out.
        cleaners_value = getIntent().getIntExtra("cleaner_full_month" , 0);
        requirmentsValue_fullmonth = getIntent().getStringExtra("requirment_full_month");

        window_id = getIntent().getIntExtra("window_id" , 0);
        number_value = getIntent().getIntExtra("number_acs" , 0);
        type_value = getIntent().getIntExtra("type_acs" , 0);
        requirmentsValue_acs = getIntent().getStringExtra("requirment_acs");

        lenght_value = getIntent().getIntExtra("length" , 0);
        width_value = getIntent().getIntExtra("width" , 0);
        carpet_requirment_value = getIntent().getStringExtra("requirements_carpet");

        //curtain
        requirments_curtains_value = getIntent().getStringExtra("requirements_curtain");
        quote_curtains_vlaue = getIntent().getIntExtra("quote_curtain" , 0);

        //floor
        id_floor = getIntent().getIntExtra("floor_id" , 0);
        quote_floor_vlaue = getIntent().getIntExtra("quote_floor" , 0);
        requirments_floor_value = getIntent().getStringExtra("requirements_floor");
        // company_type is read with a default of 0, like the other int extras, and is forwarded
        // unchanged.
        company_type = getIntent().getIntExtra("company_type" , 0);

        realPathing = getIntent().getStringExtra("realPathing");

        // Both input fields are captured by the login listener. Their text is read when the button
        // is tapped, not when the screen is created.
        EditText phoneNumber = findViewById(R.id.phone_number);
        final EditText password_value = findViewById(R.id.password_value);
        Button btnLogin = findViewById(R.id.loginbtn);
        Button forgetpass = findViewById(R.id.forgetpassbtn);
        Button btnSignUp = findViewById(R.id.haveaccountbtn);

        //AR
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar")) {
            // When the stored language is "ar", both inputs are aligned to the right and centred
            // vertically, so Arabic text starts at the reading edge.
            phoneNumber.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            password_value.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }

        //onClick
        btnLogin.setOnClickListener(new View.OnClickListener() {
            // Builds the login request from the current inputs, sends it asynchronously and
            // handles the outcome in the callback below.
            @Override
            public void onClick(View v) {
                // A new API instance is created from RetrofitClient on every tap. It is built with
                // this activity as context.
                api = RetrofitClient
                        .getClient(LoginActivity.this)
                        .create(API.class);

                // Phone and password are trimmed before sending, so an entry of " abc " goes out
                // as "abc".
                final User user = new User();
                user.setPhone(phoneNumber.getText().toString().trim());
                user.setPassword(password_value.getText().toString().trim());

                // The account type is not typed by the user. It is copied from the user record
                // already held in SharedPreferencesManager.
                user.setType( SharedPreferencesManager.getInstance(LoginActivity.this).getUser().getType());
                // enqueue returns at once. On Android, Retrofit delivers onResponse and onFailure
                // on the main thread, which is why the callbacks can change views and start
                // activities directly.
                api.loginUser(user)
                        .enqueue(new Callback<LoginResponse>() {
                            // There are four outcomes. A 2xx reply with a body follows its
                            // "status". A 2xx reply without a body shows an error toast. A 401
                            // shows the wrong-credentials dialog. Any other HTTP code reaches
                            // neither branch and shows nothing.
                            @Override
                            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                                // Retrofit fills body() only for successful responses. For error
                                // codes such as 401 it is null, and the error payload is not read
                                // here.
                                LoginResponse loginResponse = response.body();
                                sharedPref = new SharedPreferencesManager(LoginActivity.this);
                                if (response.isSuccessful()) {
                                    if (loginResponse != null) {

                                        // Only the exact string "success" counts as a login. Any
                                        // other status text is shown to the user in the dialog
                                        // below.
                                        if (loginResponse.getStatus().equals("success")) {
                                            User loginUser = loginResponse.getData().getUser();
                                            // The password saved with the user is read from the
                                            // input field when the response arrives, not when the
                                            // button was tapped. If the field was edited in
                                            // between, the new text is what gets stored.
                                            loginUser.setPassword(password_value.getText().toString().trim());
                                            Log.d("clientdataaaa",""+loginUser.getEmail());
                                            Log.d("clientdataaaa",""+loginUser.getName());
                                            Log.d("clientdataaaa",""+loginUser.getPhone());
                                            Log.d("clientdataaaa",""+loginUser.getType());

                                            // The user from the response is stored first, then the
                                            // logged-in marker, then the token. Later screens read
                                            // these through SharedPreferencesManager.
                                            SharedPreferencesManager.getInstance(LoginActivity.this).setUser(loginUser);
                                            SharedPreferencesManager.getInstance(LoginActivity.this).getUser();
                                                                                 Log.d("clientdataaaa",""+SharedPreferencesManager.getInstance(LoginActivity.this).getUser());

                                                 // This marks the session as logged in in shared
                                                 // storage. It is separate from storing the user
                                                 // object.
                                                 SharedPreferencesManager.getInstance(LoginActivity.this)
                                                    .setIsLoggedIn(true);

                                            // This local token shadows the public token field,
                                            // which stays unchanged. The value goes straight into
                                            // storage on the next line.
                                            String token = loginResponse.getData().getToken();
                                            SharedPreferencesManager.getInstance(LoginActivity.this).set_user_token(token);
                                            // The type is taken from the response's user rather
                                            // than from the type that was sent in the request.
                                            int type = loginResponse.getData().getUser().getType();
                                            SharedPreferencesManager.getInstance(LoginActivity.this).getUser().setType(type);
                                            Log.d("ID", "" + type);

                                            // In order mode, login is not the end of the flow. The
                                            // user continues to choosing a saved address with
                                            // every order value copied from the fields.
                                            if(flag == 1){
                                                // Keys and values here mirror what onCreate read.
                                                // Any extra added to the order flow must be read in
                                                // onCreate and put here, or it is lost at this step.
                                                Intent i = new Intent(LoginActivity.this, SavedAddressActivity.class);
                                                i.putExtra("time_date" , date_time);
                                                i.putExtra("company_image" , company_image);
                                                i.putExtra("company_id" , company_id);
                                                i.putExtra("serviceID" , serviceID);
                                                i.putExtra("sub_service_id" , sub_service_id);
                                                i.putExtra("sub_sub_service_id" , sub_sub_service_id);
                                                i.putExtra("service_name" , service_name);
                                                i.putExtra("model_name",model_name);
                                                i.putExtra("hour" , cleaner_hour_value);
                                                i.putExtra("number" , cleaner_number_value);
                                                i.putExtra("requirements" , requerment_value);
                                                //material
                                                i.putExtra("material" , material_value);
                                                i.putExtra("service" , service);
                                                //tanks cle
                                                i.putExtra("tank_number" , tanksNumber_value);
                                                i.putExtra("filter" ,filter_value);
                                                i.putExtra("requirements_tanks" , requirmentsValue_tanks);
                                                // service_name goes out under both "service_name"
                                                // and "service_title", so the next screen gets the
                                                // same value whichever key it reads.
                                                i.putExtra("service_title" , service_name);
                                                i.putExtra("service_id" , service_id);
                                                i.putExtra("model_name", model_name);
                                                i.putExtra("service" , service);
                                                //sofa
                                                i.putExtra("people" , people_value);
                                                i.putExtra("sofa" , sofa_value);
                                                i.putExtra("requirements_sofa" , requirmentsValue_sofa);
                                                //window
                                                i.putExtra("quote_window" , quote_window_vlaue);
                                                i.putExtra("requirements_window" , requirments_window_value);
                                                //monthly
                                                i.putExtra("cleaner_full_month" ,cleaners_value );
                                                i.putExtra("start_date" ,start_date_value );
                                                i.putExtra("end_date" ,end_date_value );
                                                i.putExtra("requirment_full_month" ,requirmentsValue_fullmonth );
                                                //acs
                                                i.putExtra("window_id" , window_id);
                                                i.putExtra("number_acs" , number_value);
                                                i.putExtra("type_acs" , type_value);
                                                i.putExtra("requirment_acs" , requirmentsValue_acs);
                                                //buildup
                                                i.putExtra("length" , lenght_value);
                                                i.putExtra("width" , width_value);
                                                i.putExtra("requirements_carpet" , carpet_requirment_value);
                                                i.putExtra("window_id" , window_id);
                                                i.putExtra("requirements_window" , requirments_window_value);
                                                i.putExtra("length" , lenght_value);
                                                i.putExtra("width" , width_value);
                                                i.putExtra("requirements_carpet" , carpet_requirment_value);
                                                //curtain
                                                i.putExtra("quote_curtain" , quote_curtains_vlaue);
                                                i.putExtra("requirements_curtain" , requirments_curtains_value);
                                                //floor
                                                i.putExtra("quote_floor" , quote_floor_vlaue);
                                                i.putExtra("requirements_floor" , requirments_floor_value);
                                                i.putExtra("floor_id" , id_floor);
                                                i.putExtra("company_type" , company_type );
                                                i.putExtra("realPathing" , realPathing);
                                                // finish() removes the login screen from the back
                                                // stack, so pressing back on the address screen does
                                                // not return here.
                                                startActivity(i);
                                                finish();

                                            }
                                            else {
                                                // For a plain login the user goes to HomeActivity.
                                                // No order extras are passed, and login is finished
                                                // so back does not return to it.
                                                Intent i = new Intent(LoginActivity.this, HomeActivity.class);
                                                startActivity(i);
                                                finish();
                                            }
                                        } else {
                                            // The server answered but did not report success. Its
                                            // status text is shown in a small dialog built from
                                            // the congratulations layout.
                                            final Dialog dialog = new Dialog(LoginActivity.this);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.setCancelable(false);
                                            dialog.setContentView(R.layout.congratulations);
                                            // The window background is made transparent, so only
                                            // the layout's own drawn shape is visible.
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            // This second call overrides the setCancelable(false)
                                            // above. The final setting lets the back button close
                                            // the dialog before the timer does.
                                            dialog.setCancelable(true);
                                            dialog.show();

                                            TextView message = dialog.findViewById(R.id.txt1);
                                            // The raw status string from the response is shown as
                                            // the message, so the text comes from the server
                                            // rather than from app resources.
                                            message.setText(loginResponse.getStatus());
                                            dialog.show();
                                            // new Handler() binds to the looper of the current
                                            // thread, which is the main thread here. The posted
                                            // dismiss therefore runs on the UI thread 2000 ms
                                            // later.
                                            final Handler handler  = new Handler();

                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dialog.dismiss();
                                                }
                                            }, 2000);
                                        }
                                    }

                                    else {
                                        // The HTTP call succeeded but the body could not be read
                                        // or was empty, so a generic error string from resources
                                        // is shown.
                                        Toast.makeText(LoginActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                                    }
                                } else if (response.code() == 401) {
                                    // A 401 is treated as a wrong phone or password. The same
                                    // self-closing dialog is shown, with the password_phone string
                                    // instead of server text.
                                    final Dialog dialog = new Dialog(LoginActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.congratulations);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setCancelable(true);
                                    dialog.show();

                                    TextView message = dialog.findViewById(R.id.txt1);
                                    message.setText(getString(R.string.password_phone));
                                    dialog.show();
                                    // As above, the dialog closes itself after 2000 ms on the main
                                    // thread.
                                    final Handler handler = new Handler();

                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                        }
                                    }, 2000);
                                }
                            }

                            // This runs when no HTTP response was received, for example on a
                            // network error or when the body cannot be converted.
                            @Override
                            public void onFailure(Call<LoginResponse> call, Throwable t) {
                                // String.valueOf turns a null message into the text "null", so the
                                // log call still gets a string. The toast then shows the raw
                                // exception message.
                                Log.i("onFailure", String.valueOf(t.getMessage()));
                                Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        // Opens phone verification for password recovery. In order mode it carries the whole order
        // along so the flow can resume after recovery.
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag == 1) {
                    // "flag" is set to 1 again so the next screen also knows it sits inside an
                    // order flow. Without it, that screen would see the default and treat the
                    // visit as a plain login.
                    Intent intent = new Intent(LoginActivity.this, CheckPhoneActivity.class);
                    intent.putExtra("flag",1);

                    // This is the same key-for-key copy of the order fields as in the login
                    // success path. Both copies must change together when an order value is added.
                    intent.putExtra("time_date" , date_time);
                    intent.putExtra("company_image" , company_image);
                    intent.putExtra("company_id" , company_id);
                    intent.putExtra("serviceID" , serviceID);
                    intent.putExtra("sub_service_id" , sub_service_id);
                    intent.putExtra("sub_sub_service_id" , sub_sub_service_id);
                    intent.putExtra("service_name" , service_name);
                    intent.putExtra("model_name",model_name);
                    intent.putExtra("hour" , cleaner_hour_value);
                    intent.putExtra("number" , cleaner_number_value);
                    intent.putExtra("requirements" , requerment_value);
                    //material
                    intent.putExtra("material" , material_value);
                    intent.putExtra("service" , service);
                    //tanks cle
                    intent.putExtra("tank_number" , tanksNumber_value);
                    intent.putExtra("filter" ,filter_value);
                    intent.putExtra("requirements_tanks" , requirmentsValue_tanks);
                    intent.putExtra("service_title" , service_name);
                    intent.putExtra("service_id" , service_id);
                    intent.putExtra("model_name", model_name);
                    intent.putExtra("service" , service);
                    //sofa
                    intent.putExtra("people" , people_value);
                    intent.putExtra("sofa" , sofa_value);
                    intent.putExtra("requirements_sofa" , requirmentsValue_sofa);
                    //window
                    intent.putExtra("quote_window" , quote_window_vlaue);
                    intent.putExtra("requirements_window" , requirments_window_value);
                    //monthly
                    intent.putExtra("cleaner_full_month" ,cleaners_value );
                    intent.putExtra("start_date" ,start_date_value );
                    intent.putExtra("end_date" ,end_date_value );
                    intent.putExtra("requirment_full_month" ,requirmentsValue_fullmonth );
                    //acs
                    intent.putExtra("window_id" , window_id);
                    intent.putExtra("number_acs" , number_value);
                    intent.putExtra("type_acs" , type_value);
                    intent.putExtra("requirment_acs" , requirmentsValue_acs);
                    //buildup
                    intent.putExtra("length" , lenght_value);
                    intent.putExtra("width" , width_value);
                    intent.putExtra("requirements_carpet" , carpet_requirment_value);
                    intent.putExtra("window_id" , window_id);
                    intent.putExtra("requirements_window" , requirments_window_value);
                    intent.putExtra("length" , lenght_value);
                    intent.putExtra("width" , width_value);
                    intent.putExtra("requirements_carpet" , carpet_requirment_value);
                    //curtain
                    intent.putExtra("quote_curtain" , quote_curtains_vlaue);
                    intent.putExtra("requirements_curtain" , requirments_curtains_value);
                    //floor
                    intent.putExtra("quote_floor" , quote_floor_vlaue);
                    intent.putExtra("requirements_floor" , requirments_floor_value);
                    intent.putExtra("floor_id" , id_floor);
                    intent.putExtra("company_type" , company_type );
                    intent.putExtra("realPathing" , realPathing);
                    // In order mode login is finished, so the order continues from the next screen
                    // and back does not return here.
                    startActivity(intent);
                    finish();
                }
                else {
                    // For a plain login no extras are sent and login is not finished, so back from
                    // recovery returns to this screen.
                    Intent intent = new Intent(LoginActivity.this, CheckPhoneActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Opens signup. It uses the same split as the recovery button: forward the order and
        // finish in order mode, or just open signup otherwise.
        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(flag == 1) {
                    Intent intent = new Intent(LoginActivity.this, SignupActivity.class);
                    // Passing 1 lets SignupActivity know a registration is part of an order. The
                    // extras below give it everything it needs to pass the order on.
                    intent.putExtra("flag",1);

                    intent.putExtra("time_date" , date_time);
                    intent.putExtra("company_image" , company_image);
                    intent.putExtra("company_id" , company_id);
                    intent.putExtra("serviceID" , serviceID);
                    intent.putExtra("sub_service_id" , sub_service_id);
                    intent.putExtra("sub_sub_service_id" , sub_sub_service_id);
                    intent.putExtra("service_name" , service_name);
                    intent.putExtra("model_name",model_name);
                    intent.putExtra("hour" , cleaner_hour_value);
                    intent.putExtra("number" , cleaner_number_value);
                    intent.putExtra("requirements" , requerment_value);
                    //material
                    intent.putExtra("material" , material_value);
                    intent.putExtra("service" , service);
                    //tanks cle
                    intent.putExtra("tank_number" , tanksNumber_value);
                    intent.putExtra("filter" ,filter_value);
                    intent.putExtra("requirements_tanks" , requirmentsValue_tanks);
                    intent.putExtra("service_title" , service_name);
                    intent.putExtra("service_id" , service_id);
                    intent.putExtra("model_name", model_name);
                    intent.putExtra("service" , service);
                    //sofa
                    intent.putExtra("people" , people_value);
                    intent.putExtra("sofa" , sofa_value);
                    intent.putExtra("requirements_sofa" , requirmentsValue_sofa);
                    //window
                    intent.putExtra("quote_window" , quote_window_vlaue);
                    intent.putExtra("requirements_window" , requirments_window_value);
                    //monthly
                    intent.putExtra("cleaner_full_month" ,cleaners_value );
                    intent.putExtra("start_date" ,start_date_value );
                    intent.putExtra("end_date" ,end_date_value );
                    intent.putExtra("requirment_full_month" ,requirmentsValue_fullmonth );
                    //acs
                    intent.putExtra("window_id" , window_id);
                    intent.putExtra("number_acs" , number_value);
                    intent.putExtra("type_acs" , type_value);
                    intent.putExtra("requirment_acs" , requirmentsValue_acs);
                    //buildup
                    intent.putExtra("length" , lenght_value);
                    intent.putExtra("width" , width_value);
                    intent.putExtra("requirements_carpet" , carpet_requirment_value);
                    intent.putExtra("window_id" , window_id);
                    intent.putExtra("requirements_window" , requirments_window_value);
                    intent.putExtra("length" , lenght_value);
                    intent.putExtra("width" , width_value);
                    intent.putExtra("requirements_carpet" , carpet_requirment_value);
                    //curtain
                    intent.putExtra("quote_curtain" , quote_curtains_vlaue);
                    intent.putExtra("requirements_curtain" , requirments_curtains_value);
                    //floor
                    intent.putExtra("quote_floor" , quote_floor_vlaue);
                    intent.putExtra("requirements_floor" , requirments_floor_value);
                    intent.putExtra("floor_id" , id_floor);
                    intent.putExtra("company_type" , company_type );
                    intent.putExtra("realPathing" , realPathing);
                    // Finishing here means a new user who signs up inside an order does not come
                    // back to this login screen by pressing back.
                    startActivity(intent);
                    finish();
                }
                else {
                    // Outside an order flow, signup is opened with no extras and login stays on
                    // the back stack.
                    Intent intent = new Intent(LoginActivity.this, SignupActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
}
