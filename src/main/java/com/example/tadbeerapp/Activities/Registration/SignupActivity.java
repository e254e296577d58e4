/*
 * Collects a phone number for sign-up and passes it to the verification screen, along with any
 * booking details the previous screen put in the launching intent. onCreate copies dozens of
 * intent extras into fields, stores the current Firebase instance token through
 * SharedPreferencesManager, and wires two buttons. When flag is 1, the create-account click sends
 * every copied field under the same keys as they were read, plus a User holding only the phone
 * number, and then finishes this screen. Any other flag value sends only the User and leaves this
 * screen on the back stack.
 */
package com.example.tadbeerapp.Activities.Registration;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.User;
import com.example.tadbeerapp.R;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * The fields hold copies of launch extras so the click listener can forward them later. An int
 * field stays 0 and a String field stays null when its extra was not supplied.
 */
public class SignupActivity extends AppCompatActivity {
public String phoneNumber;
/**
 * Selects the outgoing path: 1 forwards the booking data, and any other value, including the
 * default 0 when the extra is missing, sends only the phone number.
 */
int flag;
    public API api;
    public SharedPreferencesManager sharedPref;
    public String token;
    EditText phone;
    String date_time;
    String company_image;
    int company_id;
    int serviceID;
    int sub_service_id;
    int sub_sub_service_id;
    String service_name;
    String model_name;
    String cleaner_hour_value;
    String cleaner_number_value;
    String requerment_value;
    int material_value;
    String service;
    String requirmentsValue_tanks;
    int filter_value;
    int tanksNumber_value;
    int service_id;
    int people_value;
    int sofa_value;
    String requirmentsValue_sofa;
    String requirments_window_value;
    int quote_window_vlaue;
    String end_date_value;
    String start_date_value;
    int cleaners_value;
    String requirmentsValue_fullmonth;
    int window_id;
    int number_value;
    int type_value;
    String requirmentsValue_acs;
    int lenght_value;
    int width_value;
    String carpet_requirment_value;
    private String requirments_curtains_value;
    private int quote_curtains_vlaue;
    private int quote_floor_vlaue;
    private String requirments_floor_value;
    private String realPathing;
    private int id_floor;
    private int company_type;



    /**
     * Built during construction from the six attributes of the stored user. The click handler
     * declares its own local User, and that local object is what goes into the outgoing intent.
     */
    final User user = new User(SharedPreferencesManager. getInstance(this).getUser().getName(),
            SharedPreferencesManager.getInstance(this).getUser().getEmail(),
            SharedPreferencesManager.getInstance(this).getUser().getPhone(),
            SharedPreferencesManager.getInstance(this).getUser().getPassword(),
            SharedPreferencesManager.getInstance(this).getUser().getType(),
            SharedPreferencesManager.getInstance(this).getUser().getStatus());


    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        final Button createAccount = findViewById(R.id.createaccountbtrn);
        final Button account = findViewById(R.id.haveaccountbtn);
        phone = findViewById(R.id.signup_phone);

        // For the Arabic language setting, phone input text is aligned to the right edge and
        // centred vertically.
        if (SharedPreferencesManager. getInstance(this).getLang().equals("ar")){
            phone.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }

        // Every read below supplies a default of 0 for ints, and getStringExtra returns null for a
        // missing key, so a partial booking from any single service leaves the other service
        // fields at these defaults.
        flag= getIntent().getIntExtra("flag",0);
        date_time = getIntent().getStringExtra("time_date");
        company_image = getIntent().getStringExtra("company_image");
        company_id = getIntent().getIntExtra("company_id", 0);

        ///general
       serviceID = getIntent().getIntExtra("serviceID", 0);
       // The sub-service ids stay 0 when the caller booked directly under a top-level service.
       sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
       sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id", 0);
       service_name = getIntent().getStringExtra("service_name");
       model_name = getIntent().getStringExtra("model_name");

        ///general

        ///cleaning
        cleaner_hour_value = getIntent().getStringExtra("hour");
        cleaner_number_value = getIntent().getStringExtra("number");
        requerment_value = getIntent().getStringExtra("requirements");
        material_value = getIntent().getIntExtra("material",0);
        service = getIntent().getStringExtra("service");

        ///cleaning

        ///tanks
        requirmentsValue_tanks = getIntent().getStringExtra("requirements_tanks");
        filter_value = getIntent().getIntExtra("filter",0);
        tanksNumber_value = getIntent().getIntExtra("tank_number",0);
        // This reassigns service_name from the "service_title" key, so the value read from
        // "service_name" above is replaced, and it becomes null if the caller set only
        // "service_name".
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id",0);
        // Reads the same key as the general block, so the value is unchanged; the same holds for
        // "service" on the next line.
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");

        ///tanks

        ///sofa
        people_value = getIntent().getIntExtra("people",0);
        sofa_value = getIntent().getIntExtra("sofa",0);
        requirmentsValue_sofa = getIntent().getStringExtra("requirements_sofa");

        ///sofa

        ///window
        requirments_window_value = getIntent().getStringExtra("requirements_window");
        // The window quote and requirements are later forwarded under these same keys.
        quote_window_vlaue= getIntent().getIntExtra("quote_window",0);

        ///window


        ///full month
        start_date_value = getIntent().getStringExtra("start_date");

        end_date_value = getIntent().getStringExtra("end_date");
        cleaners_value= getIntent().getIntExtra("cleaner_full_month",0);
        requirmentsValue_fullmonth  = getIntent().getStringExtra("requirment_full_month");
        // window_id is read once here but forwarded twice, under the full-month and carpet
        // headings, both with the same key and value.
        window_id= getIntent().getIntExtra("window_id",0);

        ///full month

        ///air

        number_value= getIntent().getIntExtra("number_acs",0);
        // AC number and type are ints that default to 0, and the requirements text defaults to
        // null.
        type_value= getIntent().getIntExtra("type_acs",0);
        requirmentsValue_acs= getIntent().getStringExtra("requirment_acs");


        ///air

        ///carpet
        lenght_value= getIntent().getIntExtra("length",0);
        // Carpet length and width arrive as separate ints, each 0 when absent.
        width_value= getIntent().getIntExtra("width",0);
        carpet_requirment_value= getIntent().getStringExtra("requirements_carpet");

        ///carpet

        ///curtains

        quote_curtains_vlaue = getIntent().getIntExtra("quote_curtain",0);
        // The curtain keys are singular ("quote_curtain", "requirements_curtain"), unlike the
        // field names, and the forward uses the same spelling.
        requirments_curtains_value = getIntent().getStringExtra("requirements_curtain" );


        ///curtains

        ///floor_quotes

        quote_floor_vlaue= getIntent().getIntExtra("quote_floor",0);
        requirments_floor_value= getIntent().getStringExtra("requirements_floor");
        // The floor id is stored as id_floor and sent back out under "floor_id".
        id_floor= getIntent().getIntExtra("floor_id",0);



        ///floor_quotes

        ///general

        realPathing= getIntent().getStringExtra("realPathing");
        // realPathing and company_type are forwarded unchanged at the end of the booking intent.
        company_type= getIntent().getIntExtra("company_type",0);



        // A fresh SharedPreferencesManager is created here for the token, separate from the
        // getInstance calls used for the language and the stored user.
        sharedPref= new SharedPreferencesManager(this);
        // The token fetched at creation is saved through set_token, so it may be null if Firebase
        // has not produced one yet; the get_token call that follows has its result ignored.
        token = FirebaseInstanceId.getInstance().getToken();
        sharedPref.set_token(token);
        sharedPref.get_token();




        createAccount.setOnClickListener(new View.OnClickListener() {//go to activity
            @Override
            public void onClick(View view) {
                // Whitespace is trimmed before the check, so an input of "   " trims to length 0
                // and shows the toast instead of continuing.
                if (phone.getText().toString().trim().length()>0) {
                    {
                        // This User gets only the phone number set; its other properties keep
                        // whatever the no-argument constructor gives them.
                        User user = new User();
                        user.setPhone(phone.getText().toString().trim());
                        // Logs the trimmed phone number that will be sent.
                        Log.d("phoone" , user.getPhone());
                        if (flag==1)
                    {
                        // Each value goes back out under the key it was read from, so
                        // VerificationActivity can read it with the same names. Putting a key
                        // twice, as with model_name or length, keeps only the last value, which
                        // here is the same one.
                        startActivity(new Intent(SignupActivity.this, VerificationActivity.class)
                                .putExtra("flag",1)
                                .putExtra("time_date",date_time)
                                .putExtra("company_image",company_image)
                                .putExtra("company_id",company_id)
                                .putExtra("serviceID",serviceID)
                                .putExtra("sub_service_id",sub_service_id)
                                .putExtra("sub_sub_service_id",sub_sub_service_id)
                                .putExtra("service_name",service_name)
                                .putExtra("model_name",model_name)

                                //cleaning
                                .putExtra("hour",cleaner_hour_value)
                                .putExtra("number",cleaner_number_value)
                                .putExtra("requirements",requerment_value)
                                .putExtra("material",material_value)
                                .putExtra("service",service)
                                //tanks
                                .putExtra("tank_number",tanksNumber_value)
                                .putExtra("filter",filter_value)
                                .putExtra("requirements_tanks",requirmentsValue_tanks)
                                .putExtra("service_title",service_name)
                                .putExtra("service_id",service_id)
                                .putExtra("model_name",model_name)
                                .putExtra("service",service)
                                .putExtra("people",people_value)
                                //sofa
                                .putExtra("sofa",sofa_value)
                                .putExtra("requirements_sofa",requirmentsValue_sofa)
                                //window
                                .putExtra("quote_window",quote_window_vlaue)
                                .putExtra("requirements_window",requirments_window_value)
                                //full month
                                .putExtra("cleaner_full_month",cleaners_value)
                                .putExtra("start_date",start_date_value)
                                .putExtra("end_date",end_date_value)
                                .putExtra("requirment_full_month",requirmentsValue_fullmonth)
                                .putExtra("window_id",window_id)
                                //air
                                .putExtra("number_acs",number_value)
                                .putExtra("type_acs",type_value)
                                .putExtra("requirment_acs",requirmentsValue_acs)
                                //carpet
                                .putExtra("length",lenght_value)
                                .putExtra("width",width_value)
                                .putExtra("requirements_carpet",carpet_requirment_value)
                                .putExtra("window_id",window_id)
                                .putExtra("requirements_window",requirments_window_value)
                                .putExtra("length",lenght_value)
                                .putExtra("width",width_value)
                                .putExtra("requirements_carpet",carpet_requirment_value)
                                //curtains
                                .putExtra("quote_curtain",quote_curtains_vlaue)
                                .putExtra("requirements_curtain",requirments_curtains_value)
                                //floor
                                .putExtra("quote_floor",quote_floor_vlaue)
                                .putExtra("requirements_floor",requirments_floor_value)
                                .putExtra("floor_id",id_floor)
                                //genral
                                .putExtra("company_type",company_type)
                                .putExtra("realPathing",realPathing)
                                .putExtra("userObject",user));
                        // Finishing after the booking path removes this screen, so pressing back
                        // from verification does not return to sign-up.
                        finish();
                    }
                    else {
                            // On the non-booking path this screen is not finished and stays
                            // reachable with back; only the User object is sent.
                            startActivity(new Intent(SignupActivity.this, VerificationActivity.class).putExtra("userObject",user));
                        }

                }
                    }
                else {
                    // The message comes from the localized enter_phone string resource.
                    Toast.makeText(SignupActivity.this, getResources().getString(R.string.enter_phone), Toast.LENGTH_SHORT).show();
                }
            }
        });


        // This button is for users who already have an account and opens login.
        account.setOnClickListener(new View.OnClickListener() {//go to activity
            @Override
            public void onClick(View v) {

                // Login is started without finishing this screen, so back returns here.
                startActivity(new Intent(SignupActivity.this,LoginActivity.class));
            }
        });



        // The action-bar title is set from a string resource after the listeners are attached.
        setTitle(R.string.title_sign_up);
    }
}
