/*
 * Verifies a phone number by SMS code through Firebase Auth and, once a code signs the user in,
 * opens UpdatePasswordActivity. onCreate copies many booking values from the starting intent into
 * fields, signs out any current Firebase user, and requests a code for "+973" plus the phone of
 * the User passed as userObject. Two callback objects feed the shared verificationId and
 * mResendToken fields: the inline one serves the first request and can sign in by itself, while
 * mCallbacks serves resends made through verifyPhone. Next joins the six single-digit boxes into a
 * code and passes the resulting credential to signInWithPhoneAuthCredential. On success that
 * method forwards every booking value when flag is 1, or only the user otherwise.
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

import com.example.tadbeerapp.Activities.Login.UpdatePasswordActivity;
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
 * Screen state lives in fields because the anonymous callbacks and listeners created in onCreate
 * read and write it after onCreate has returned.
 */
public class Verification2Activity extends AppCompatActivity {
    /**
     * Id that a typed code is paired with to build a credential; it is null until an onCodeSent
     * callback stores one, and each newly sent code replaces it.
     */
    String verificationId;
    /**
     * Text booking values copied from the starting intent in onCreate and sent on unchanged when
     * flag is 1; any that the intent lacks stay null.
     */
    String model_name,requerment_value,service,
            cleaner_number_value,requirmentsValue_tanks,
            service_name,requirmentsValue_sofa,
            requirments_window_value,
           end_date_value,start_date_value,
            requirmentsValue_fullmonth,
            requirmentsValue_acs,carpet_requirment_value,
            cleaner_hour_value,requirments_curtains_value,
            requirments_floor_value,date_time,company_image,realPathing;
    /**
     * Numeric booking values read with getIntExtra, so an absent extra becomes 0 rather than null;
     * flag decides how much of this is forwarded after sign-in.
     */
    int number_value,type_value,lenght_value,width_value,
            quote_curtains_vlaue,id_floor,quote_floor_vlaue, flag,
            quote_window_vlaue,cleaners_value,filter_value, company_type,
            tanksNumber_value,service_id,sofa_value,people_value,
            window_id,company_id,serviceID,sub_service_id,sub_sub_service_id,material_value;
    /**
     * Token from the latest onCodeSent, handed to verifyPhone so Resend can ask for a new code for
     * the same number.
     */
    PhoneAuthProvider.ForceResendingToken mResendToken;
    /**
     * User read from the userObject extra; its phone builds the number to verify, and the object
     * is forwarded to the next screen in every success branch.
     */
    User user;
    /**
     * code holds the six boxes joined in order, rebuilt each time Next is pressed.
     */
    String code,first_digit,second_digit,third_digit,fourth_digit,fifth_digit,sixth_digit;
    /**
     * Callbacks used only for resends through verifyPhone; the first request in onCreate passes
     * its own inline callback object instead.
     */
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks  mCallbacks;
    /**
     * Shared FirebaseAuth instance, set in onCreate before any sign-in can start.
     */
    public FirebaseAuth mAuth;
    /**
     * Written only by mCallbacks.onCodeSent, at the same time as verificationId.
     */
    String mVerificationId;
    /**
     * Builds the screen, loads the intent values, starts verification, and wires the buttons and
     * digit boxes. The order matters: user must be set before verifyPhoneNumber reads its phone,
     * and mAuth must exist before any sign-in can complete.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        // The six boxes hold one digit each in order; Next reads them left to right, and the
        // watchers below move focus from one box to the next.
        EditText one=findViewById(R.id.firstnumber);
        EditText two=findViewById(R.id.secondnumber);
        EditText three=findViewById(R.id.thirdnumber);
        EditText four=findViewById(R.id.fourthnumber);
        EditText five=findViewById(R.id.fifthnumber);
        EditText six=findViewById(R.id.sixthnumber);

        // Without a flag extra this is 0, which after sign-in takes the branch that forwards only
        // the user.
        flag=getIntent().getIntExtra("flag",0);
        date_time=getIntent().getStringExtra("time_date");
        company_image=getIntent().getStringExtra("company_image");
        company_id=getIntent().getIntExtra("company_id",0);
        serviceID=getIntent().getIntExtra("serviceID",0);
        sub_service_id=getIntent().getIntExtra("sub_service_id",0);
        sub_sub_service_id=getIntent().getIntExtra("sub_sub_service_id",0);
        service_name=getIntent().getStringExtra("service_name");
        model_name=getIntent().getStringExtra("model_name");
        cleaner_hour_value=getIntent().getStringExtra("hour");
        cleaner_number_value=getIntent().getStringExtra("number");
        requerment_value=getIntent().getStringExtra("requirements");
        material_value=getIntent().getIntExtra("material",0);
        service=getIntent().getStringExtra("service");
        requirmentsValue_tanks=getIntent().getStringExtra("requirements_tanks");
        filter_value=getIntent().getIntExtra("filter",0);
        tanksNumber_value=getIntent().getIntExtra("tank_number",0);
        // This overwrites the value read from service_name above, so service_name ends up holding
        // the service_title extra and is later sent under both keys.
        service_name=getIntent().getStringExtra("service_title");
        service_id=getIntent().getIntExtra("service_id",0);
        // model_name and service are read again with the same keys, which leaves their values as
        // they were.
        model_name=getIntent().getStringExtra("model_name");
        service=getIntent().getStringExtra("service");
        people_value=getIntent().getIntExtra("people",0);
        sofa_value=getIntent().getIntExtra("sofa",0);
        requirmentsValue_sofa=getIntent().getStringExtra("requirements_sofa");
        requirments_window_value=getIntent().getStringExtra("requirements_window");
        quote_window_vlaue=getIntent().getIntExtra("quote_window",0);
        start_date_value=getIntent().getStringExtra("start_date");
        end_date_value=getIntent().getStringExtra("end_date");
        cleaners_value=getIntent().getIntExtra("cleaner_full_month",0);
        requirmentsValue_fullmonth=getIntent().getStringExtra("requirment_full_month");
        window_id=getIntent().getIntExtra("window_id",0);
        number_value=getIntent().getIntExtra("number_acs",0);
        type_value=getIntent().getIntExtra("type_acs",0);
        requirmentsValue_acs=getIntent().getStringExtra("requirment_acs");
        lenght_value=getIntent().getIntExtra("length",0);
        width_value=getIntent().getIntExtra("width",0);
        carpet_requirment_value=getIntent().getStringExtra("requirements_carpet");
        requirments_curtains_value=getIntent().getStringExtra("requirements_curtain");
        quote_curtains_vlaue=getIntent().getIntExtra("quote_curtain",0);
        id_floor=getIntent().getIntExtra("floor_id",0);
        quote_floor_vlaue=getIntent().getIntExtra("quote_floor",0);
        requirments_floor_value=getIntent().getStringExtra("requirements_floor");
        company_type=getIntent().getIntExtra("company_type",0);
        realPathing=getIntent().getStringExtra("realPathing");

        // Signing out straight after getting the instance keeps getCurrentUser null until one of
        // this screen's credentials signs in, which the invalid-code branch later checks.
        mAuth=FirebaseAuth.getInstance();
        mAuth.signOut(); // only a code entered here may open the next screen
        // Built before any resend is possible. Its onVerificationCompleted does nothing, so a code
        // retrieved automatically after a resend does not sign in, and the user must press Next.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {


            }

            @Override
            public void onVerificationFailed(FirebaseException e) {

                // Resend failures are only logged under verification_failed; nothing is shown to
                // the user.
                Log.i("verification_failed",e.toString());

            }

            @Override
            public void onCodeSent(String verificationId,
                                   PhoneAuthProvider.ForceResendingToken token) {
                // The SMS verification code has been sent to the provided phone number, we
                // now need to ask the user to enter the code and then construct a credential
                // by combining the code with a verification ID.

                // Save verification ID and resending token so we can use them later
                mVerificationId = verificationId;
                Verification2Activity.this.verificationId = verificationId; // the id Next reads
                // Keeping the newest token lets every later Resend build on the most recent
                // request.
                mResendToken = token;
            }
        };



        // The intent must carry a User under userObject; if it is absent, user is null and the
        // getPhone call just below throws.
        user=(User)getIntent().getSerializableExtra("userObject");
        // The first request waits up to 120 seconds, twice the 60 used by verifyPhone. The number
        // is +973 followed by the stored phone, so a stored phone that already starts with that
        // prefix would carry it twice.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                "+973"+user.getPhone(),
                120,
                TimeUnit.SECONDS,
                this,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {
                        // When Firebase obtains the credential without the user typing it, sign-in
                        // runs straight away and Next is not needed.
                        signInWithPhoneAuthCredential(phoneAuthCredential);
                    }

                    @Override
                    public void onVerificationFailed(@NonNull FirebaseException e) {
                        // Every failure of the first request shows the exception message as a
                        // toast.
                        Toast.makeText(Verification2Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (e instanceof FirebaseAuthInvalidCredentialsException) {
                        } else if (e instanceof FirebaseTooManyRequestsException) {
                        }
                    }

                    @Override
                    public void onCodeSent(@NonNull String s, @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                        super.onCodeSent(s, forceResendingToken);
                        // verificationId is set here and again by onMyCodeSent with the same value
                        // s; once this runs, Next can build a credential.
                        verificationId = s;
                        mResendToken = forceResendingToken;
                        onMyCodeSent(s, forceResendingToken.toString());
                    }
                });


        Button nextbtn=findViewById(R.id.nextbtnverification);
        nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the boxes in order, so 1,2,3,4,5,6 gives "123456". An empty box only
                // shortens the string, so 1,2,empty,4,5,6 gives "12456", which is sent as is
                // because no length check is made here.
                code=one.getText().toString()+two.getText().toString()+three.getText().toString()+
                        four.getText().toString()+five.getText().toString()+six.getText().toString();
                // Any exception thrown while building the credential or starting sign-in is caught
                // and shown as the generic error toast, and nothing else happens.
                try {

                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
                    signInWithPhoneAuthCredential(credential);
                }catch (Exception e){
                    Toast.makeText(Verification2Activity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Logs the phone as stored, without the +973 prefix.
        Log.d("phooone",""+user.getPhone());


        Button resendbtn=findViewById(R.id.resendbtn);
        resendbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resends to the same number with the token from the latest onCodeSent. Results
                // come back through mCallbacks, whose onCodeSent replaces verificationId with the
                // id of the new request.
                verifyPhone(user.getPhone(),mResendToken);
            }
        });
        // Each watcher moves focus to the next box only when its own box holds exactly one
        // character. Deleting (length 0) or pasting two characters (length 2) leaves focus where
        // it is.
        one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()==1){
                    two.requestFocus();
                }
            }
        });
        two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()==1){
                    three.requestFocus();
                }
            }
        });
        three.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()==1){
                    four.requestFocus();
                }
            }
        });
        four.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()==1){
                    five.requestFocus();
                }
            }
        });
        five.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The chain ends at the sixth box, which has no watcher, so focus stays there;
                // nothing moves focus back to an earlier box or on to Next.
                if (editable.length()==1){
                    six.requestFocus();
                }
            }
        });
    }
    /**
     * Requests a new code for +973 plus phone with a 60-second timeout, passing token to force a
     * resend. Outcomes arrive through mCallbacks instead of the inline callbacks used by the first
     * request.
     */
    public void verifyPhone(String phone, PhoneAuthProvider.ForceResendingToken token){


        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                "+973"+phone,        // Phone number to verify
                60,                 // Timeout duration
                TimeUnit.SECONDS,   // Unit of timeout
                this,               // Activity (for callback binding)
                mCallbacks,
                token

        );    }
    /**
     * Signs in with the credential and routes on completion. Success opens UpdatePasswordActivity;
     * an invalid-credential error first checks whether some user is signed in anyway; any other
     * error shows the generic error toast. Both the automatic onVerificationCompleted path and
     * Next lead here.
     */
    public void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener( new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {


                        if (task.isSuccessful()) {

                            // flag 1 forwards every booking value read in onCreate under its
                            // original key, plus the user, then finishes, so going back from the
                            // next screen does not return here.
                            if (flag == 1) {
                                // Keys such as model_name, service, window_id, length, width,
                                // requirements_window and requirements_carpet are put twice with
                                // the same value; each later put replaces the earlier one, so the
                                // extras match a single put per key.
                                startActivity(new Intent(Verification2Activity.this, UpdatePasswordActivity.class)
                                        .putExtra("flag", 1)
                                        .putExtra("time_date", date_time)
                                        .putExtra("company_image", company_image)
                                        .putExtra("company_id", company_id)
                                        .putExtra("serviceID", serviceID)
                                        .putExtra("sub_service_id", sub_service_id)
                                        .putExtra("sub_sub_service_id", sub_sub_service_id)
                                        .putExtra("service_name", service_name)
                                        .putExtra("model_name", model_name)
                                        .putExtra("hour", cleaner_hour_value)
                                        .putExtra("number", cleaner_number_value)
                                        .putExtra("requirements", requerment_value)
                                        .putExtra("material", material_value)
                                        .putExtra("service", service)
                                        .putExtra("tank_number", tanksNumber_value)
                                        .putExtra("filter", filter_value)
                                        .putExtra("requirements_tanks", requirmentsValue_tanks)
                                        .putExtra("service_title", service_name)
                                        .putExtra("service_id",service_id)
                                        .putExtra("model_name",model_name)
                                        .putExtra("service",service)
                                        .putExtra("people",people_value)
                                        .putExtra("sofa",sofa_value)
                                        .putExtra("requirements_sofa",requirmentsValue_sofa)
                                        .putExtra("quote_window",quote_window_vlaue)
                                        .putExtra("requirements_window",requirments_window_value)
                                        .putExtra("cleaner_full_month",cleaners_value)
                                        .putExtra("start_date",start_date_value)
                                        .putExtra("end_date",end_date_value)
                                        .putExtra("requirment_full_month",requirmentsValue_fullmonth)
                                        .putExtra("window_id",window_id)
                                        .putExtra("number_acs",number_value)
                                        .putExtra("type_acs",type_value)
                                        .putExtra("requirment_acs",requirmentsValue_acs)
                                        .putExtra("length",lenght_value)
                                        .putExtra("width",width_value)
                                        .putExtra("requirements_carpet",carpet_requirment_value)
                                        .putExtra("window_id",window_id)
                                        .putExtra("requirements_window",requirments_window_value)
                                        .putExtra("length",lenght_value)
                                        .putExtra("width",width_value)
                                        .putExtra("requirements_carpet",carpet_requirment_value)
                                        .putExtra("quote_curtain",quote_curtains_vlaue)
                                        .putExtra("requirements_curtain",requirments_curtains_value)
                                        .putExtra("quote_floor",quote_floor_vlaue)
                                        .putExtra("requirements_floor",requirments_floor_value)
                                        .putExtra("floor_id",id_floor)
                                        .putExtra("company_type",company_type)
                                        .putExtra("userObject", user)
                                        .putExtra("realPathing",realPathing));

                                finish();
                            } else {
                                // Any other flag forwards only the user and does not finish, so
                                // this screen stays beneath the next one.
                                startActivity(new Intent(Verification2Activity.this, UpdatePasswordActivity.class)
                                        .putExtra("userObject", user));
                            }
                        } else {

                            // An invalid credential does not end the flow at once. A one-shot
                            // auth-state listener checks whether a user is signed in at the moment
                            // it is called, and shows the error only if none is.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {

                                mAuth.addAuthStateListener( new FirebaseAuth.AuthStateListener(){
                                    @Override
                                    public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                                        // Removing itself first makes the listener act on a single
                                        // callback, so later sign-ins or sign-outs do not start
                                        // UpdatePasswordActivity again.
                                        firebaseAuth.removeAuthStateListener(this);
                                        if (firebaseAuth.getCurrentUser()==null){

                                            Log.i("","Failure");
                                            Toast.makeText(Verification2Activity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                                        }else {


                                            // Same routing as on success: flag 1 sends all values
                                            // and finishes, while any other flag sends only the
                                            // user.
                                            if (flag == 1) {
                                                startActivity(new Intent(Verification2Activity.this, UpdatePasswordActivity.class)
                                                        .putExtra("flag", 1)
                                                        .putExtra("time_date", date_time)
                                                        .putExtra("company_image", company_image)
                                                        .putExtra("company_id", company_id)
                                                        .putExtra("serviceID", serviceID)
                                                        .putExtra("sub_service_id", sub_service_id)
                                                        .putExtra("sub_sub_service_id", sub_sub_service_id)
                                                        .putExtra("service_name", service_name)
                                                        .putExtra("model_name", model_name)
                                                        .putExtra("hour", cleaner_hour_value)
                                                        .putExtra("number", cleaner_number_value)
                                                        .putExtra("requirements", requerment_value)
                                                        .putExtra("material", material_value)
                                                        .putExtra("service", service)
                                                        .putExtra("tank_number", tanksNumber_value)
                                                        .putExtra("filter", filter_value)
                                                        .putExtra("requirements_tanks", requirmentsValue_tanks)
                                                        .putExtra("service_title", service_name)
                                                        .putExtra("service_id",service_id)
                                                        .putExtra("model_name",model_name)
                                                        .putExtra("service",service)
                                                        .putExtra("people",people_value)
                                                        .putExtra("sofa",sofa_value)
                                                        .putExtra("requirements_sofa",requirmentsValue_sofa)
                                                        .putExtra("quote_window",quote_window_vlaue)
                                                        .putExtra("requirements_window",requirments_window_value)
                                                        .putExtra("cleaner_full_month",cleaners_value)
                                                        .putExtra("start_date",start_date_value)
                                                        .putExtra("end_date",end_date_value)
                                                        .putExtra("requirment_full_month",requirmentsValue_fullmonth)
                                                        .putExtra("window_id",window_id)
                                                        .putExtra("number_acs",number_value)
                                                        .putExtra("type_acs",type_value)
                                                        .putExtra("requirment_acs",requirmentsValue_acs)
                                                        .putExtra("length",lenght_value)
                                                        .putExtra("width",width_value)
                                                        .putExtra("requirements_carpet",carpet_requirment_value)
                                                        .putExtra("window_id",window_id)
                                                        .putExtra("requirements_window",requirments_window_value)
                                                        .putExtra("length",lenght_value)
                                                        .putExtra("width",width_value)
                                                        .putExtra("requirements_carpet",carpet_requirment_value)
                                                        .putExtra("quote_curtain",quote_curtains_vlaue)
                                                        .putExtra("requirements_curtain",requirments_curtains_value)
                                                        .putExtra("quote_floor",quote_floor_vlaue)
                                                        .putExtra("requirements_floor",requirments_floor_value)
                                                        .putExtra("floor_id",id_floor)
                                                        .putExtra("company_type",company_type)
                                                        .putExtra("userObject", user)
                                                        .putExtra("realPathing",realPathing));

                                                finish();
                                            } else {
                                                startActivity(new Intent(Verification2Activity.this, UpdatePasswordActivity.class)
                                                        .putExtra("userObject", user));
                                            }
                                        }
                                    }

                                });
                            } else {

                                // Every other sign-in error ends here with the generic toast; the
                                // boxes keep their text, so the user can correct them and press
                                // Next again.
                                Log.i("","Failure");
                                Toast.makeText(Verification2Activity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                });
    }
    /**
     * Called from the first request's onCodeSent just after that callback stored the same id, so
     * verificationId keeps its value; the resendingToken string is received but not stored.
     */
    public void onMyCodeSent(String verificationId, String resendingToken) {
        this.verificationId=verificationId;
    }
}
