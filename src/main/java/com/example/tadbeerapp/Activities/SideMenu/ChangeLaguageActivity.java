/*
 * Lets the user switch the app between English and Arabic. Each language button calls
 * setAppLocale, which saves the code through SharedPreferencesManager, pushes the locale into the
 * current Resources configuration and restarts into HomeActivity as a new task, so screens are
 * rebuilt with the new strings. The saved language also picks the toolbar's back icon when this
 * screen opens.
 */
package com.example.tadbeerapp.Activities.SideMenu;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.User;
import com.example.tadbeerapp.R;

import java.util.Locale;

public class ChangeLaguageActivity extends MoreActivity {
    Locale locale;

    SharedPreferencesManager sharedPref;
    public API api;
    User user;
    String userName;
    String userPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View contentView = inflater.inflate(R.layout.activity_change_laguage, null, false);
        drawer.addView(contentView, 0);


        Log.d("ChangeLangActivity", "mmmm");


        Toolbar tb =  findViewById(R.id.toolbar);
        tb.setTitle(Html.fromHtml("<font color=\"#B1D74F\">" + getString(R.string.title_change_language) + "</font>"));
        tb.setNavigationIcon(R.drawable.backarrow);
        String lang = SharedPreferencesManager.getInstance(ChangeLaguageActivity.this).getLang();
        // For the saved language "ar" the back icon becomes next_arrow; any other code keeps
        // backarrow.
        if (lang.equals("ar"))
            tb.setNavigationIcon(R.drawable.next_arrow);

        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        final TextView english = findViewById(R.id.english);
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAppLocale("en");
                // The toast text is a fixed literal rather than a string resource, so it reads the
                // same whatever locale was active.
                Toast.makeText(ChangeLaguageActivity.this, "You Have Selected the English language", Toast.LENGTH_SHORT).show();

            }
        });

        final TextView arabic = findViewById(R.id.arabic);
        arabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAppLocale("ar");
                // The toast is shown after setAppLocale has already started HomeActivity and
                // called finish, and uses this activity as its context.
                Toast.makeText(ChangeLaguageActivity.this, "قمت بأختيار اللغة العربية", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Order matters here: the code is saved before HomeActivity starts, so screens that read
     * getLang see the new value. The Resources configuration is updated before the restart, so the
     * new task resolves strings in the chosen locale.
     */
    private void setAppLocale(String Lang) {


        SharedPreferencesManager.getInstance(ChangeLaguageActivity.this).setLang(Lang);


        // Builds the locale from the bare language code, for example "ar", with no country part.
        Locale newLocale = new Locale(Lang);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = newLocale;
        resources.updateConfiguration(configuration, dm);
        Intent intent = new Intent(ChangeLaguageActivity.this,HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so no screen
        // drawn in the old language stays on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Closes this screen; CLEAR_TASK already removes it from the task, and finish makes the
        // exit explicit.
        finish();
        configuration.setLayoutDirection(new Locale(Lang));


    }

}
