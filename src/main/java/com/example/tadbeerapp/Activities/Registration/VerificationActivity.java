/*
 * Runs the SMS verification step of registration. On creation it reads booking details and a
 * serialized User from the launching Intent, signs out any Firebase user, and asks Firebase to
 * text a code to the user's number with the +973 prefix. The user types six digits into six fields
 * that pass focus along. Next joins them with the verification id saved by an onCodeSent callback,
 * and signInWithPhoneAuthCredential signs in with that credential, as it also does for automatic
 * verification. After sign-in it opens CompleteYourProfileActivity, forwarding every booking value
 * when flag is 1 and only the user otherwise, while Resend replaces the verification id that Next
 * reads.
 */
package com.example.tadbeerapp.Activities.Registration;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.example.tadbeerapp.Models.Objects.User;
import com.example.tadbeerapp.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

/**
 * The fields hold verification state shared by the Firebase callbacks and the click handlers, plus
 * booking values copied from the incoming Intent so they can be put back on the outgoing one.
 */
public class VerificationActivity extends AppCompatActivity {


    public FirebaseAuth mAuth;
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    /**
     * Written by every onCodeSent, from the first request and from resends, and null until the
     * first one arrives; Next reads whatever it holds at click time.
     */
    String verificationId;
    /**
     * The six digits joined on the most recent Next click.
     */
    String code;
    User user;
    String mVerificationId;
    /**
     * Token from the most recent onCodeSent, null until one arrives; Resend passes it to
     * verifyPhone so Firebase treats the request as a resend.
     */
    PhoneAuthProvider.ForceResendingToken mResendToken;
    /**
     * 1 means a booking is in progress and all its values must go to the next screen; any other
     * value, including the default 0 when the extra is absent, forwards only the user.
     */
    int flag;

    /**
     * From here to company_type the values are only carried through: onCreate reads them from the
     * incoming Intent and sign-in writes them back under the same keys, so a missing extra arrives
     * as null or 0 and leaves the same way.
     */
    String date_time;
    String model_name;
    String service_name;
    int serviceID;
    int sub_service_id;
    int sub_sub_service_id;
    String company_image;
    int company_id;
    String cleaner_hour_value;
    String cleaner_number_value;
    int material_value;
    String requerment_value;
    String service;
    String requirmentsValue_tanks;
    int tanksNumber_value;
    int filter_value;
    int service_id;
    int people_value;
    int sofa_value;
    String requirmentsValue_sofa;
    int quote_window_vlaue;
    String requirments_window_value;
    String start_date_value;
    String end_date_value;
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
    private int id_floor;
    private int quote_floor_vlaue;
    private String requirments_floor_value;
    int company_type;

    /**
     * Read and forwarded as a string, not used on this screen.
     */
    String realPathing;


    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);

        final EditText firstnumber = findViewById(R.id.firstnumber);
        final EditText secondnumber = findViewById(R.id.secondnumber);
        final EditText thirdnumber = findViewById(R.id.thirdnumber);
        final EditText fourthnumber = findViewById(R.id.fourthnumber);
        final EditText fifthnumber = findViewById(R.id.fifthnumber);
        final EditText sixthnumber = findViewById(R.id.sixthnumber);


        // Read first because it decides, after sign-in, whether the booking values are forwarded
        // at all.
        flag = getIntent().getIntExtra("flag",0);


        date_time = getIntent().getStringExtra("time_date");
        company_image = getIntent().getStringExtra("company_image");
        company_id = getIntent().getIntExtra("company_id",0);
        serviceID =getIntent().getIntExtra("serviceID" ,0);
        sub_service_id = getIntent().getIntExtra("sub_service_id" ,0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id" ,0);
        // This value does not last: the read of "service_title" below overwrites service_name, so
        // it ends up holding that extra, or null if only "service_name" was sent.
        service_name = getIntent().getStringExtra("service_name");
        model_name= getIntent().getStringExtra("model_name");
        cleaner_hour_value = getIntent().getStringExtra("hour");
        cleaner_number_value = getIntent().getStringExtra("number");
        requerment_value = getIntent().getStringExtra("requirements");
        material_value = getIntent().getIntExtra("material",0);
        service = getIntent().getStringExtra("service");
        requirmentsValue_tanks = getIntent().getStringExtra("requirements_tanks");
        filter_value = getIntent().getIntExtra("filter",0);
        tanksNumber_value = getIntent().getIntExtra("tank_number",0);
        // service_name now holds the "service_title" extra, and both outgoing keys "service_name"
        // and "service_title" get this one value.
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id",0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        people_value = getIntent().getIntExtra("people",0);
        sofa_value =getIntent().getIntExtra("sofa",0);
        requirmentsValue_sofa = getIntent().getStringExtra("requirements_sofa");
        requirments_window_value = getIntent().getStringExtra("requirements_window");
        quote_window_vlaue = getIntent().getIntExtra("quote_window" ,0);
        start_date_value = getIntent().getStringExtra("start_date");
        end_date_value = getIntent().getStringExtra("end_date");
        cleaners_value = getIntent().getIntExtra("cleaner_full_month", 0);
        requirmentsValue_fullmonth = getIntent().getStringExtra("requirment_full_month");
        window_id = getIntent().getIntExtra("window_id", 0);
        number_value = getIntent().getIntExtra("number_acs",0);
        type_value = getIntent().getIntExtra("type_acs" , 0);
        requirmentsValue_acs  = getIntent().getStringExtra("requirment_acs");
        lenght_value = getIntent().getIntExtra("length", 0);
        width_value = getIntent().getIntExtra("width" , 0);
        carpet_requirment_value = getIntent().getStringExtra("requirements_carpet");
        requirments_curtains_value = getIntent().getStringExtra("requirements_curtain");
        quote_curtains_vlaue = getIntent().getIntExtra("quote_curtain" , 0);
        id_floor = getIntent().getIntExtra("floor_id" , 0);
        quote_floor_vlaue = getIntent().getIntExtra("quote_floor" , 0);
        requirments_floor_value = getIntent().getStringExtra("requirements_floor");
        company_type = getIntent().getIntExtra("company_type" , 0);
        realPathing = getIntent().getStringExtra("realPathing");







        // The shared FirebaseAuth instance; signInWithPhoneAuthCredential later uses the same
        // object.
        mAuth = FirebaseAuth.getInstance();
        mAuth.signOut(); // only a code entered here may open the next screen
        // These callbacks serve only resend requests made through verifyPhone. The new
        // verification id also replaces verificationId, which the Next button reads, so the resent
        // code is the one accepted.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                // Resend failures are only logged and show nothing to the user, unlike the first
                // request, which shows a toast.
                Log.i("verification_failed", e.toString());
            }

            @Override
            public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                mVerificationId = s;
                verificationId = s;
                // The next Resend uses this newer token.
                mResendToken = forceResendingToken;
            }

        };

        // The user's phone number for both the first request and resends comes from this object,
        // which is also forwarded unchanged to the next screen.
        user = (User) getIntent().getSerializableExtra("userObject");

        // The first request waits up to 120 seconds, against 60 for a resend. Passing this
        // activity binds the callbacks to its lifecycle, and the anonymous callbacks here, not
        // mCallbacks, handle only this first request.
        PhoneAuthProvider.getInstance().verifyPhoneNumber("+973" + user.getPhone(), 120, TimeUnit.SECONDS,
                this, new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                    @Override
                    public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {


                        // Firebase can verify some numbers without the user typing a code, for
                        // example by reading the SMS itself; that credential then takes the same
                        // sign-in path as a typed code.
                        signInWithPhoneAuthCredential(phoneAuthCredential);
                    }

                    @Override
                    public void onVerificationFailed(@NonNull FirebaseException e) {
                        // Any failure of the first request shows Firebase's message in a toast,
                        // and the screen stays open.
                        Toast.makeText(VerificationActivity.this, e.getMessage(),
                                Toast.LENGTH_SHORT).show();

                        if (e instanceof FirebaseAuthInvalidCredentialsException) {
                            // Invalid request
                        } else if (e instanceof FirebaseTooManyRequestsException) {
                            // The SMS quota for the project has been exceeded
                        }
                    }

                    @Override
                    public void onCodeSent(@NonNull String verificationId, @NonNull PhoneAuthProvider.ForceResendingToken token) {
                        super.onCodeSent(verificationId, token);
                        // onMyCodeSent stores the id that Next reads; the token goes in as its
                        // string form and onMyCodeSent ignores it.
                        onMyCodeSent(verificationId , token.toString());
                        // Stores the same id again, qualified with the outer class because the
                        // parameter hides the field.
                        VerificationActivity.this.verificationId = verificationId;
                        // Keeps the token so Resend can force a new SMS.
                        mResendToken = token;
                    }
                });

        Button next = findViewById(R.id.nextbtnverification);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Fields are joined in order, so digits 4, 8, 1, 5, 9, 2 give "481592". An empty
                // field adds nothing, so a half-filled form gives a shorter code and Firebase then
                // rejects the credential.
                code = firstnumber.getText().toString() +
                        secondnumber.getText().toString() +
                        thirdnumber.getText().toString() +
                        fourthnumber.getText().toString() +
                        fifthnumber.getText().toString() +
                        sixthnumber.getText().toString();
                // Covers building the credential and starting sign-in; whether the code itself is
                // right is learned later, in signInWithPhoneAuthCredential's completion listener.
                try{

                    // Pairs the typed code with the id of the latest request, so after a Resend
                    // only the newest SMS code matches.
                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);

                    signInWithPhoneAuthCredential(credential);
                }catch (Exception e){
                    // Any exception here, such as one thrown when no id has arrived yet, ends in
                    // the generic error toast and the user stays on this screen.
                    Toast.makeText(VerificationActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Debug log of the number being verified, without the country prefix.
        Log.d("phooone", "" +user.getPhone());

        Button resend = findViewById(R.id.resendbtn);
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resend sends the number without the prefix because verifyPhone adds "+973"
                // itself, so passing the full number would double the prefix.
                verifyPhone(user.getPhone(),mResendToken);
            }
        });

        // The five watchers form a chain: a field that grows to exactly one character hands focus
        // to the next. Deleting a digit does not move focus back.
        firstnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()==1){
                    secondnumber.requestFocus();
                }
            }
        });

        secondnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()==1){
                    thirdnumber.requestFocus();
                }
            }
        });


        thirdnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()==1){
                    fourthnumber.requestFocus();
                }
            }
        });

        fourthnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()==1){
                    fifthnumber.requestFocus();
                }
            }
        });


        // The last link: the sixth field has no watcher, so focus stays there after its digit and
        // the user then taps Next.
        fifthnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()==1){
                    sixthnumber.requestFocus();
                }
            }
        });



    }

    /**
     * Starts a new verification for the same number with mCallbacks, whose new verification id
     * replaces verificationId. The token from the last request forces a new SMS.
     */
    public void verifyPhone(String phone ,PhoneAuthProvider.ForceResendingToken token){

        // Same prefix rule as the first request, but with a 60-second timeout; the results arrive
        // in mCallbacks, not in the callbacks built in onCreate.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                "+973" + phone, // Phone number to verify
                60, // Timeout duration
                TimeUnit.SECONDS, // Unit of timeout
                this, // Activity (for callback binding)
                mCallbacks,
                token);
    }


    public void signInWithPhoneAuthCredential(PhoneAuthCredential phoneAuthCredential) {

        // Because onCreate signed out first, a successful task here means this credential signed
        // the user in, not a session left from before.
        mAuth.signInWithCredential(phoneAuthCredential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // Success leads to CompleteYourProfileActivity either way; flag only
                        // decides how much is passed along and whether this screen closes.
                        if (task.isSuccessful()) {
                            Intent intent;
                            if (flag == 1) {
                                // Every booking value goes back under the key it was read with, so
                                // the next screen can read the same extras. Any key added or
                                // renamed here must also change in the copy inside the auth-state
                                // listener below.
                                intent = new Intent(VerificationActivity.this, CompleteYourProfileActivity.class);
                                intent.putExtra("flag",1);
                                intent.putExtra("time_date" ,date_time);
                                intent.putExtra("company_image",company_image);
                                intent.putExtra("company_id" ,company_id);
                                intent.putExtra("serviceID" , serviceID);
                                intent.putExtra("sub_service_id" , sub_service_id);
                                intent.putExtra("sub_sub_service_id" , sub_sub_service_id);
                                // Both this key and "service_title" below carry service_name,
                                // which already holds the "service_title" extra.
                                intent.putExtra("service_name", service_name);
                                intent.putExtra("model_name", model_name);
                                intent.putExtra("hour", cleaner_hour_value);
                                intent.putExtra("number", cleaner_number_value);
                                intent.putExtra("requirements" ,requerment_value);
                                intent.putExtra("material" ,material_value);
                                intent.putExtra("service", service);
                                intent.putExtra("tank_number" , tanksNumber_value);
                                intent.putExtra("filter" , filter_value);
                                intent.putExtra("requirements_tanks" ,requirmentsValue_tanks);
                                intent.putExtra("service_title" ,service_name);
                                intent.putExtra("service_id" ,service_id);
                                intent.putExtra("model_name" , model_name);
                                intent.putExtra("service" ,service);
                                intent.putExtra("people", people_value);
                                intent.putExtra("sofa" ,sofa_value);
                                intent.putExtra("requirements_sofa" , requirmentsValue_sofa);
                                intent.putExtra("quote_window" , quote_window_vlaue);
                                intent.putExtra("requirements_window" ,  requirments_window_value);
                                intent.putExtra("cleaner_full_month" , cleaners_value);
                                intent.putExtra("start_date" ,start_date_value);
                                intent.putExtra("end_date" ,end_date_value);
                                intent.putExtra("requirment_full_month" ,requirmentsValue_fullmonth );
                                intent.putExtra("window_id" ,window_id);
                                intent.putExtra("number_acs" , number_value);
                                intent.putExtra("type_acs" ,type_value);
                                intent.putExtra("requirment_acs", requirmentsValue_acs);
                                intent.putExtra("length" , lenght_value);
                                intent.putExtra("width", width_value);
                                intent.putExtra("requirements_carpet" , carpet_requirment_value);
                                // Later puts with a key already set replace the earlier value;
                                // since these write the same fields again, the Intent's contents
                                // stay the same.
                                intent.putExtra("window_id" ,window_id);
                                intent.putExtra("requirements_window" ,  requirments_window_value);
                                intent.putExtra("length" , lenght_value);
                                intent.putExtra("width", width_value);
                                intent.putExtra("requirements_carpet" , carpet_requirment_value);
                                intent.putExtra("quote_curtain" , quote_curtains_vlaue);
                                intent.putExtra("requirements_curtain" , requirments_curtains_value);
                                intent.putExtra("quote_floor" , quote_floor_vlaue);
                                intent.putExtra("requirements_floor" , requirments_floor_value);
                                intent.putExtra("floor_id" , id_floor);
                                intent.putExtra("company_type" , company_type);
                                // The user is forwarded with the booking so the next screen has
                                // both.
                                intent.putExtra("userObject" , user);
                                intent.putExtra("realPathing" ,realPathing );
                                startActivity(intent);
                                // Closing this screen means Back from the next screen skips
                                // verification.
                                finish();
                            } else {
                                // Without a booking only the user is forwarded, and this activity
                                // is not finished, so it stays on the back stack below the next
                                // screen.
                                intent = new Intent(VerificationActivity.this, CompleteYourProfileActivity.class);
                                intent.putExtra("userObject" ,user);
                                startActivity(intent);

                            }
                        } else if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                            // continue once a user is signed in
                            mAuth.addAuthStateListener(new FirebaseAuth.AuthStateListener() {
                                // Firebase calls an AuthStateListener once when it is registered,
                                // with the current state. So if a user is already signed in
                                // despite the invalid-credential error, navigation still happens.
                                // Otherwise the error toast shows at once. The listener removes
                                // itself on that first call, so later sign-ins do not reach it.
                                @Override
                                public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                                    firebaseAuth.removeAuthStateListener(this);
                                    // A user is present only if some sign-in succeeded despite the
                                    // invalid-credential result.
                                    if (firebaseAuth.getCurrentUser() != null) {
                                        Intent intent;

                                        // A copy of the success branch above; both must forward
                                        // the same keys or the next screen sees different extras
                                        // depending on the path taken.
                                        if(flag==1){
                                            intent = new Intent(VerificationActivity.this, CompleteYourProfileActivity.class);
                                            intent.putExtra("flag",1);
                                            intent.putExtra("time_date" ,date_time);
                                            intent.putExtra("company_image",company_image);
                                            intent.putExtra("company_id" ,company_id);
                                            intent.putExtra("serviceID" , serviceID);
                                            intent.putExtra("sub_service_id" , sub_service_id);
                                            intent.putExtra("sub_sub_service_id" , sub_sub_service_id);
                                            intent.putExtra("service_name", service_name);
                                            intent.putExtra("model_name", model_name);
                                            intent.putExtra("hour", cleaner_hour_value);
                                            intent.putExtra("number", cleaner_number_value);
                                            intent.putExtra("requirements" ,requerment_value);
                                            intent.putExtra("material" ,material_value);
                                            intent.putExtra("service", service);
                                            intent.putExtra("tank_number" , tanksNumber_value);
                                            intent.putExtra("filter" , filter_value);
                                            intent.putExtra("requirements_tanks" ,requirmentsValue_tanks);
                                            intent.putExtra("service_title" ,service_name);
                                            intent.putExtra("service_id" ,service_id);
                                            intent.putExtra("model_name" , model_name);
                                            intent.putExtra("service" ,service);
                                            intent.putExtra("people", people_value);
                                            intent.putExtra("sofa" ,sofa_value);
                                            intent.putExtra("requirements_sofa" , requirmentsValue_sofa);
                                            intent.putExtra("quote_window" , quote_window_vlaue);
                                            intent.putExtra("requirements_window" ,  requirments_window_value);
                                            intent.putExtra("cleaner_full_month" , cleaners_value);
                                            intent.putExtra("start_date" ,start_date_value);
                                            intent.putExtra("end_date" ,end_date_value);
                                            intent.putExtra("requirment_full_month" ,requirmentsValue_fullmonth );
                                            intent.putExtra("window_id" ,window_id);
                                            intent.putExtra("number_acs" , number_value);
                                            intent.putExtra("type_acs" ,type_value);
                                            intent.putExtra("requirment_acs", requirmentsValue_acs);
                                            intent.putExtra("length" , lenght_value);
                                            intent.putExtra("width", width_value);
                                            intent.putExtra("requirements_carpet" , carpet_requirment_value);
                                            intent.putExtra("window_id" ,window_id);
                                            intent.putExtra("requirements_window" ,  requirments_window_value);
                                            intent.putExtra("length" , lenght_value);
                                            intent.putExtra("width", width_value);
                                            intent.putExtra("requirements_carpet" , carpet_requirment_value);
                                            intent.putExtra("quote_curtain" , quote_curtains_vlaue);
                                            intent.putExtra("requirements_curtain" , requirments_curtains_value);
                                            intent.putExtra("quote_floor" , quote_floor_vlaue);
                                            intent.putExtra("requirements_floor" , requirments_floor_value);
                                            intent.putExtra("floor_id" , id_floor);
                                            intent.putExtra("company_type" , company_type);
                                            intent.putExtra("userObject" , user);
                                            intent.putExtra("realPathing" ,realPathing );
                                            startActivity(intent);
                                            finish();
                                        } else{
                                            // As in the success path, this screen stays on the
                                            // back stack when there is no booking.
                                            intent = new Intent(VerificationActivity.this, CompleteYourProfileActivity.class);
                                            intent.putExtra("userObject" ,user);
                                            startActivity(intent);

                                        }

                                    } else {
                                        // user not signed in
                                        Log.i("", "Failure");
                                        // No user is signed in, so the code is treated as wrong
                                        // and the user can retype it or press Resend.
                                        Toast.makeText(VerificationActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                        } else {
                            // Any failure other than invalid credentials shows the same generic
                            // toast, without the listener step.
                            Log.i("", "Failure");
                            Toast.makeText(VerificationActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }



    /**
     * Called only from the first request's onCodeSent. It stores the id that Next pairs with the
     * typed code, and the token string is not kept; the token object is saved by the caller.
     */
    public void onMyCodeSent(String myVerificationId, String forceResendingToken){
        verificationId = myVerificationId;
    }

}
