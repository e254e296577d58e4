/*
 * Lets a user set a new password for the account identified by the phone number of a User object
 * passed in the launching Intent, then sends them to LoginActivity. onCreate copies a long list of
 * booking-related extras into fields, stores the current Firebase instance token in preferences,
 * and wires two buttons. The submit button sends the user's phone and the trimmed input to the
 * API's updatePassword call asynchronously. On a "success" status it opens LoginActivity,
 * forwarding every saved extra when flag is 1. Any other status shows the server message in a
 * dialog that closes itself after two seconds.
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

import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.User;
import com.example.tadbeerapp.Models.Responses.SendOrdersResponse;
import com.example.tadbeerapp.R;
import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePasswordActivity extends AppCompatActivity {
    /**
     * Holds the new password text, although it is bound to the view whose id is signup_phone in
     * the layout.
     */
    EditText password ;
    public String phoneNumber;
    /**
     * Read from the "flag" extra and 0 when that extra is absent; only the value 1 makes a
     * successful update forward all booking extras to LoginActivity.
     */
    int flag ;
    /**
     * These fields are filled from the launching Intent in onCreate and are passed on unchanged
     * under the same keys when flag is 1. A missing extra leaves an int field at 0 and a String
     * field null.
     */
    String date_time ;
    String company_image ;
    int company_id ;
    int serviceID ;
    int sub_service_id ;
    int  sub_sub_service_id ;
    String service_name;
    String model_name;
    String service;
    String cleaner_hour_value;
    String cleaner_number_value;
    String requerment_value ;
    int material_value;
    int filter_value;
    String requirmentsValue_tanks ;
    int tanksNumber_value ;
    int service_id;
    int people_value;
    int sofa_value;
    String requirmentsValue_sofa;
    String requirments_window_value;
    int quote_window_vlaue ;
    String start_date_value ;
    String end_date_value;
    String requirmentsValue_fullmonth ;
    int cleaners_value ;
    int window_id;
    int number_value ;
    int type_value;
    String requirmentsValue_acs;
    int width_value ;
    int lenght_value ;
    private int id_floor;
    String carpet_requirment_value ;
    private int quote_curtains_vlaue ;
    private String requirments_curtains_value ;
    private int quote_floor_vlaue ;
    private String realPathing ;
    private int company_type ;
    /**
     * Its phone number identifies the account to update, so the submit handler needs this object
     * to be present in the launching Intent.
     */
    User user ;
    private String requirments_floor_value ;

    /**
     * Created in onCreate and used to store the messaging token; the language check uses the
     * shared getInstance accessor instead.
     */
    public SharedPreferencesManager sharedPref;
    public String token;
    public API api;
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        Button next = findViewById(R.id.createaccountbtrn);
        Button haveAccount = findViewById(R.id.haveaccountbtn);

        password=findViewById(R.id.signup_phone);
        // When the stored language is "ar", the text is aligned to the right for right-to-left
        // input.
        if(SharedPreferencesManager.getInstance(this).getLang().equals("ar")){
            password.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        }
        // Every extra is read once here so it can be written back after the network call, which
        // finishes after onCreate has returned.
        flag = getIntent().getIntExtra("flag",0);
        date_time = getIntent().getStringExtra("time_date");
        company_image = getIntent().getStringExtra("company_image");
        company_id = getIntent().getIntExtra("company_id",0);
        serviceID = getIntent().getIntExtra("serviceID",0);
        sub_service_id = getIntent().getIntExtra("sub_service_id",0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id",0);
        // This value is replaced a few lines below by the "service_title" extra, so service_name
        // ends up holding that extra, or null if it is absent.
        service_name = getIntent().getStringExtra("service_name");
        model_name = getIntent().getStringExtra("model_name");
        cleaner_hour_value = getIntent().getStringExtra("hour");
        cleaner_number_value = getIntent().getStringExtra("number");
        requerment_value = getIntent().getStringExtra("requirements");
        material_value = getIntent().getIntExtra("material",0);
        service = getIntent().getStringExtra("service");
        requirmentsValue_tanks  = getIntent().getStringExtra("requirements_tanks");
        filter_value = getIntent().getIntExtra("filter",0);
        tanksNumber_value = getIntent().getIntExtra("tank_number",0);
        // This read overwrites the earlier "service_name" value. When forwarding, the same value
        // is then written under both the "service_name" and "service_title" keys.
        service_name = getIntent().getStringExtra("service_title");
        service_id  = getIntent().getIntExtra("service_id",0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        people_value = getIntent().getIntExtra("people",0);
        sofa_value = getIntent().getIntExtra("sofa",0);
        requirmentsValue_sofa = getIntent().getStringExtra("requirements_sofa");
        requirments_window_value =getIntent().getStringExtra("requirements_window") ;
        quote_window_vlaue = getIntent().getIntExtra("quote_window",0);
        start_date_value =getIntent().getStringExtra("start_date");
        end_date_value =getIntent().getStringExtra("end_date");
        cleaners_value = getIntent().getIntExtra("cleaner_full_month",0);
        requirmentsValue_fullmonth =getIntent().getStringExtra("requirment_full_month");
        window_id = getIntent().getIntExtra("window_id",0);
        number_value = getIntent().getIntExtra("number_acs",0);
        type_value = getIntent().getIntExtra("type_acs",0);
        requirmentsValue_acs = getIntent().getStringExtra("requirment_acs");
        lenght_value = getIntent().getIntExtra("length",0);
        width_value = getIntent().getIntExtra("width",0);
        carpet_requirment_value = getIntent().getStringExtra("requirements_carpet");
        requirments_curtains_value = getIntent().getStringExtra("requirements_curtain") ;
        quote_curtains_vlaue = getIntent().getIntExtra("quote_curtain",0);
        id_floor = getIntent().getIntExtra("floor_id",0);
        quote_floor_vlaue = getIntent().getIntExtra("quote_floor",0);
        requirments_floor_value = getIntent().getStringExtra("requirements_floor") ;
        realPathing = getIntent().getStringExtra("realPathing");
        company_type = getIntent().getIntExtra("company_type",0);
        // The extra is cast to User, so whatever the caller puts under "userObject" has to be a
        // User or null.
        user = (User)getIntent().getSerializableExtra("userObject");
        sharedPref = new SharedPreferencesManager(this);

        // The current Firebase instance token is saved through the preferences manager so other
        // code can read it later.
        token = FirebaseInstanceId.getInstance().getToken();
        sharedPref.set_token(token);
        sharedPref.get_token();

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace is trimmed before the length check. For example, "   " trims to
                // length 0, which shows the enter_password toast and sends no request.
                if(password.getText().toString().trim().length()>0){
                    // Logs the phone number that will be sent, which also reads user before the
                    // request is built.
                    Log.d("phoone",user.getPhone());
                    // A new API instance is created from the Retrofit client on every click and
                    // stored in the api field.
                    api = RetrofitClient.getClient(UpdatePasswordActivity.this).create(API.class);
                    // enqueue runs the request off the main thread, and Retrofit on Android
                    // delivers onResponse and onFailure on the main thread, so the callbacks can
                    // touch views and show toasts directly.
                    api.updatePassword(
                            user.getPhone(),
                            password.getText().toString().trim()).enqueue(new Callback<SendOrdersResponse>() {
                        @Override
                        public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                            // A non-2xx status and a 2xx status with an empty body both show the
                            // same generic error toast.
                            if(response.isSuccessful()){
                                if(response.body()!=null){
                                    SendOrdersResponse sendOrdersResponse = response.body();
                                    // Only the exact status string "success" counts as success;
                                    // any other status is treated as a rejection and its message
                                    // is shown in the dialog.
                                    if(sendOrdersResponse.getStatus().equals("success")){
                                        Log.d("ssssss",sendOrdersResponse.getStatus() + "  ");
                                        // The server's own message is shown to the user before
                                        // navigating away.
                                        Toast.makeText(UpdatePasswordActivity.this, sendOrdersResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                        // With flag 1, LoginActivity receives "flag" 1 together
                                        // with every extra this screen was given, plus the user
                                        // object.
                                        if(flag == 1){
                                            // Several keys below are put more than once, such as
                                            // window_id, length, width and requirements_carpet.
                                            // Each later putExtra replaces the earlier entry with
                                            // the same value, so each key ends up with one entry.
                                            Intent intent = new Intent(UpdatePasswordActivity.this,LoginActivity.class);
                                            intent.putExtra("flag",1);

                                            intent.putExtra("time_date",date_time);
                                            intent.putExtra("company_image",company_image);
                                            intent.putExtra("company_id",company_id);
                                            intent.putExtra("serviceID",serviceID);
                                            intent.putExtra("sub_service_id",sub_service_id);
                                            intent.putExtra("sub_sub_service_id",sub_sub_service_id);
                                            intent.putExtra("service_name",service_name);
                                            intent.putExtra("model_name",model_name);
                                            intent.putExtra("hour",cleaner_hour_value);
                                            intent.putExtra("number",cleaner_number_value);
                                            intent.putExtra("requirements",requerment_value);
                                            intent.putExtra("material",material_value);
                                            intent.putExtra("service",service);
                                            intent.putExtra("tank_number",tanksNumber_value);
                                            intent.putExtra("filter",filter_value);
                                            intent.putExtra("requirements_tanks",requirmentsValue_tanks);
                                            intent.putExtra("service_title",service_name);
                                            intent.putExtra("service_id",service_id);
                                            intent.putExtra("model_name",model_name);
                                            intent.putExtra("service",service);
                                            intent.putExtra("people",people_value);
                                            intent.putExtra("sofa",sofa_value);
                                            intent.putExtra("requirements_sofa",requirmentsValue_sofa);
                                            intent.putExtra("quote_window",quote_window_vlaue);
                                            intent.putExtra("requirements_window",requirments_window_value);
                                            intent.putExtra("cleaner_full_month",cleaners_value);
                                            intent.putExtra("start_date",start_date_value);
                                            intent.putExtra("end_date",end_date_value);
                                            intent.putExtra("requirment_full_month",requirmentsValue_fullmonth);
                                            intent.putExtra("window_id",window_id);
                                            intent.putExtra("number_acs",number_value);
                                            intent.putExtra("type_acs",type_value);
                                            intent.putExtra("requirment_acs",requirmentsValue_acs);
                                            intent.putExtra("length",lenght_value);
                                            intent.putExtra("width",width_value);
                                            intent.putExtra("requirements_carpet",carpet_requirment_value);
                                            intent.putExtra("window_id",window_id);
                                            intent.putExtra("requirements_window",requirments_window_value);
                                            intent.putExtra("length",lenght_value);
                                            intent.putExtra("width",width_value);
                                            intent.putExtra("requirements_carpet",carpet_requirment_value);
                                            intent.putExtra("quote_curtain",quote_curtains_vlaue);
                                            intent.putExtra("requirements_curtain",requirments_curtains_value);
                                            intent.putExtra("quote_floor",quote_floor_vlaue);
                                            intent.putExtra("requirements_floor",requirments_floor_value) ;
                                            intent.putExtra("floor_id",id_floor);
                                            intent.putExtra("company_type",company_type);
                                            intent.putExtra("realPathing",realPathing);
                                            intent.putExtra("userObject",user);
                                            startActivity(intent);
                                            // Finishing removes this screen from the back stack,
                                            // so pressing back on the login screen does not return
                                            // here.
                                            finish();
                                        }else{
                                            // Without flag 1, only the user object is passed on.
                                            // This screen is not finished, so it stays on the back
                                            // stack behind LoginActivity.
                                            Intent intent = new Intent(UpdatePasswordActivity.this,LoginActivity.class);
                                            intent.putExtra("userObject",user);
                                            startActivity(intent);

                                        }
                                    }else{
                                        // A rejected update reuses the congratulations layout as a
                                        // message dialog and puts the server's message into its
                                        // txt1 view.
                                        final Dialog dialog = new Dialog(UpdatePasswordActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        // setCancelable is called again below with true, and that
                                        // later call is the one that takes effect.
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.congratulations);
                                        // A transparent window background lets the layout's own
                                        // shape show instead of the default dialog frame.
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(true);
                                        dialog.show();
                                        // The text view is looked up after show(), once the
                                        // content view has been set and inflated, and then filled
                                        // with the server message.
                                        TextView text = dialog.findViewById(R.id.txt1);
                                        text.setText(sendOrdersResponse.getMessage());
                                        dialog.show();
                                        // The Handler is created on the main thread, so the
                                        // delayed runnable runs there and can dismiss the dialog
                                        // 2000 milliseconds after it is posted.
                                        Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.dismiss();
                                            }
                                        }, 2000);
                                    }
                                }else{
                                    Toast.makeText(UpdatePasswordActivity.this,getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();

                                }
                            }else{
                                Toast.makeText(UpdatePasswordActivity.this,getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                            // String.valueOf turns a null exception message into the text "null"
                            // for the log call.
                            Log.i("onFailure", String.valueOf(t.getMessage()));
                            // Network or conversion errors show the throwable's message directly
                            // in a toast.
                            Toast.makeText(UpdatePasswordActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }else{
                    Toast.makeText(UpdatePasswordActivity.this,getResources().getString(R.string.enter_password), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // This button opens LoginActivity with no extras at all, so any booking data and the user
        // object are not carried over, and this screen is not finished.
        haveAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UpdatePasswordActivity.this,LoginActivity.class);
                startActivity(intent);
            }
        });

        // The title uses the sign-up string resource, the same one used as the screen title for
        // account creation.
        setTitle(R.string.title_sign_up);
    }
}
