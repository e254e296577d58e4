/*
 * Lets the signed-in user edit name, password, email and phone and send the changes to the server.
 * onCreate puts the form inside the drawer layout set up by the parent activity, fills it from the
 * user held by SharedPreferencesManager and wires the save button. The save button calls
 * updateUser only when name, email and phone are non-blank. updateUser posts a User built from the
 * form through Retrofit; when the response status is "success" it stores that User, shows a
 * confirmation dialog and opens HomeActivity two seconds later.
 */
package com.example.tadbeerapp.Activities.SideMenu;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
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
import com.example.tadbeerapp.Models.Objects.User;
import com.example.tadbeerapp.Models.Responses.UpdateProfileResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import retrofit2.Call;
import retrofit2.Response;

public class EditProfileActivity extends MoreActivity {

    BottomNavigationView navView;
    boolean isLoggedIn;
    EditText name, password, email, phone;
    /**
     * Filled once in onCreate. The save handler and updateUser reuse token, id and lang, so these
     * keep the values from when the screen was created.
     */
    String user_name, user_email, user_phone, user_password, token, lang;
    /**
     * Holds the stored user's getType() value, which updateUser passes as the first argument of
     * updateProfile.
     */
    int id;
    String update_user_name, update_user_password, update_user_email, update_user_phone;
    API api;

    /**
     * Built during construction, with this activity as the context. onCreate reads it only for log
     * output, and updateUser declares a local of the same name that shadows it.
     */
    User user = new User(SharedPreferencesManager.getInstance(this).getUser().getName(),
            SharedPreferencesManager.getInstance(this).getUser().getEmail(),
            SharedPreferencesManager.getInstance(this).getUser().getPhone(),
            SharedPreferencesManager.getInstance(this).getUser().getPassword(),
            SharedPreferencesManager.getInstance(this).getUser().getType(),
            SharedPreferencesManager.getInstance(this).getUser().getStatus());

    /**
     * Home opens HomeActivity and more opens the side drawer. Profile opens ProfileActivity when
     * logged in and LoginActivity otherwise. proceed stays false for the drawer and for the login
     * redirect, so the marked item only moves to a screen that was actually opened.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean proceed = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent intent = new Intent(EditProfileActivity.this, HomeActivity.class);
                    startActivity(intent);
                    proceed = true;
                    break;
                case R.id.navigation_more:
                    DrawerLayout dl = findViewById(R.id.drawer_layout);
                    dl.openDrawer(Gravity.START);
                    proceed = false;
                    break;
                case R.id.navigation_profile:
                    if (isLoggedIn) {
                        intent = new Intent(EditProfileActivity.this, ProfileActivity.class);
                        startActivity(intent);
                        proceed = true;
                    } else {
                        intent = new Intent(EditProfileActivity.this, LoginActivity.class);
                        startActivity(intent);
                        proceed = false;
                    }
                    break;
            }
            if (proceed) {
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }
            // Returning false keeps BottomNavigationView from marking the item by itself, so the
            // loop above is the only place the selection changes.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Has to run first, because the drawer_layout lookup below finds a view in the layout the
        // parent activity sets.
        super.onCreate(savedInstanceState);
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, then inserted at index 0. That makes the form the drawer's
        // first child, which DrawerLayout treats as the main content under the sliding panel.
        @SuppressLint("InflateParams") View contentView = inflater.inflate(R.layout.activity_edit_profile, null, false);
        drawer.addView(contentView, 0);

        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        SharedPreferencesManager sharedPref = SharedPreferencesManager.getInstance(this);
        // Read only once. The navigation listener uses this cached flag, so a login change made
        // while the screen is open is not seen.
        isLoggedIn = sharedPref.getIsLoggedIn();

        navView.getMenu().setGroupCheckable(0, false, true);

        //Tool Bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title is wrapped in an HTML font tag with the given hex color, so Html.fromHtml
        // returns styled text.
        toolbar.setTitle(Html.fromHtml("<font color=\"#B1D74F\">" + this.getString(R.string.title_edit_profile) + "</font>"));

        Log.d("EditProfileActivity", "mmmm");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // With the "ar" language setting the next_arrow drawable replaces the back arrow. Either
        // way a tap goes to onBackPressed.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar")) {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        SharedPreferencesManager.getInstance(this).getUser();
        Log.d("Userrrr", user.getEmail() + "");
        Log.d("Userrrr", user.getName() + "");
        Log.d("Userrrr", user.getPhone() + "");
        Log.d("Userrrr", user.getType() + "");

        name = findViewById(R.id.name_text);
        password = findViewById(R.id.password_text);
        email = findViewById(R.id.email_text);
        phone = findViewById(R.id.phone_text);
        // The boxes, including the password, are filled from the stored user, so saving an
        // untouched form resends the stored values.
        user_name = SharedPreferencesManager.getInstance(this).getUser().getName();
        user_password = SharedPreferencesManager.getInstance(this).getUser().getPassword();
        user_email = SharedPreferencesManager.getInstance(this).getUser().getEmail();
        user_phone = SharedPreferencesManager.getInstance(this).getUser().getPhone();
        token = SharedPreferencesManager.getInstance(this).get_user_token();
        id = SharedPreferencesManager.getInstance(this).getUser().getType();
        lang = SharedPreferencesManager.getInstance(this).getLang();
        name.setText(user_name);
        password.setText(user_password);
        email.setText(user_email);
        phone.setText(user_phone);
        User currentUser = new User();
        currentUser.setPhone(phone.getText().toString().trim());
        currentUser.setName(name.getText().toString().trim());
        currentUser.setEmail(email.getText().toString().trim());
        currentUser.setPassword(password.getText().toString().trim());
        currentUser.setToken(token);
        currentUser.setType(id);


        Button saveeditbtn = findViewById(R.id.saveeditbtn);
        saveeditbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Captures the raw text of all four boxes. The setText calls below write the same
                // strings back, so the visible text does not change.
                update_user_name = name.getText().toString();
                Log.d("nameeeee", update_user_name = name.getText().toString());
                update_user_password = password.getText().toString();
                update_user_email = email.getText().toString();
                update_user_phone = phone.getText().toString();
                name.setText(update_user_name);
                password.setText(update_user_password);
                email.setText(update_user_email);
                phone.setText(update_user_phone);

                // These setters act on whatever object getUser returns. The values kept after a
                // successful save are the ones updateUser passes to setUser.
                SharedPreferencesManager.getInstance(EditProfileActivity.this).getUser().setName(update_user_name);
                SharedPreferencesManager.getInstance(EditProfileActivity.this).getUser().setPassword(update_user_password);
                SharedPreferencesManager.getInstance(EditProfileActivity.this).getUser().setEmail(update_user_email);
                SharedPreferencesManager.getInstance(EditProfileActivity.this).getUser().setPhone(update_user_phone);

                SharedPreferencesManager.getInstance(EditProfileActivity.this).getUser().setToken(token);
                SharedPreferencesManager.getInstance(EditProfileActivity.this).getUser().setType(id);
                Log.d("iddddd", id + "");
                SharedPreferencesManager.getInstance(EditProfileActivity.this).setLang(lang);

                if (!name.getText().toString().trim().isEmpty() &&
                        !email.getText().toString().trim().isEmpty() &&
                        !phone.getText().toString().trim().isEmpty()) {

                    updateUser();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP instead of calling super. If
        // HomeActivity is already in the task, every activity above it is finished, this one
        // included.
        Intent intent = new Intent(EditProfileActivity.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void updateUser() {
        api = RetrofitClient.getClient(this).create(API.class);
        // Built fresh from the trimmed form, so what is stored on success is exactly what was
        // sent. The type is read from storage at call time, while the id argument is the value
        // cached in onCreate.
        final User user = new User();
        user.setPhone(phone.getText().toString().trim());
        user.setName(name.getText().toString().trim());
        user.setEmail(email.getText().toString().trim());
        user.setToken(token);
        user.setType(SharedPreferencesManager.getInstance(this).getUser().getType());
        // A blank or whitespace-only password box keeps the stored password instead of sending an
        // empty one.
        if (password.getText().toString().trim().length() > 0) {
            user.setPassword(password.getText().toString().trim());
        } else {
            user.setPassword(SharedPreferencesManager.getInstance(this).getUser().getPassword());
        }

        Call<UpdateProfileResponse> call = api.updateProfile(id, lang, user);
        Log.d("ID", id + "");
        // Retrofit runs the request in the background and delivers these callbacks on the main
        // thread on Android, so the UI can be touched directly.
        call.enqueue(new retrofit2.Callback<UpdateProfileResponse>() {
            @Override
            public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                Log.d("clientdataaaa", response + "    responseValue");

                // Only 2xx responses are examined. Any other status code leaves the screen
                // unchanged with no message.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        UpdateProfileResponse responseValue = response.body();
                        // The status must equal "success" exactly. Any other value shows the
                        // server's message as a toast.
                        if (responseValue.getStatus().equals("success")) {
                            Log.d("clientdataaaa", user.getEmail() + "");
                            Log.d("clientdataaaa", user.getName() + "");
                            Log.d("clientdataaaa", user.getPhone() + "");
                            Log.d("clientdataaaa", user.getType() + "");

                            // Stores the sent User (trimmed fields, resolved password, token and
                            // type) and sets the logged-in flag.
                            SharedPreferencesManager.getInstance(EditProfileActivity.this).setUser(user);
                            SharedPreferencesManager.getInstance(EditProfileActivity.this).setIsLoggedIn(true);
                            final Dialog dialog = new Dialog(EditProfileActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.congratulations);

                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            // This overrides the earlier setCancelable(false), so a back press or
                            // an outside touch can close the dialog before the timer runs out.
                            dialog.setCancelable(true);
                            dialog.show();
                            TextView dialogText = dialog.findViewById(R.id.txt1);
                            dialogText.setText(getResources().getString(R.string.user_updated));
                            dialog.show();

                            // The no-argument Handler uses the current thread's looper, which here
                            // is the main thread. After 2000 ms it dismisses the dialog and opens
                            // HomeActivity.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    dialog.dismiss();
                                    Intent intent = new Intent(EditProfileActivity.this, HomeActivity.class);
                                    startActivity(intent);
                                }
                            }, 2000);
                        } else {
                            Toast.makeText(EditProfileActivity.this, responseValue.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(EditProfileActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                // Called for network errors or when the response cannot be converted. The
                // throwable's message is shown unchanged.
                Log.i("onFailure", String.valueOf(t.getMessage()));
                Toast.makeText(EditProfileActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
