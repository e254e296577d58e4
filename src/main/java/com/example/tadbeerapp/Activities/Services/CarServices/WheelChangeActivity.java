/*
 * Collects a type, a size and a model for one to five cars, plus a required photo, and hands them
 * with the service context to AllCompaniesActivity. onCreate adds the form to the inherited drawer
 * and reads the service data from the launching intent. It then fills the type and size spinners
 * from an asynchronous lookup call, after which the count spinner shows only the first n rows. The
 * photo comes from the camera or the gallery through startActivityForResult, with a permission
 * round trip when needed, and onActivityResult stores its file path in realPathing. The quote and
 * fixed buttons both rebuild the shared types, sizes and models lists from the visible rows, check
 * them, and forward everything as intent extras.
 */
package com.example.tadbeerapp.Activities.Services.CarServices;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.SideMenu.AllCompaniesActivity;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.SpinnerAdapter;
import com.example.tadbeerapp.Models.Adapters.SpinnerItemsAdapter;
import com.example.tadbeerapp.Models.Classes.RealPathUtil;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.Items;
import com.example.tadbeerapp.Models.Responses.LookUpResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends MoreActivity, which supplies the drawer and the bottom bar. The fields hold the form
 * views, the lookup lists behind the spinners, and the photo state that onActivityResult fills and
 * the two buttons read.
 */
public class WheelChangeActivity extends MoreActivity {

    /**
     * Found in the inherited layout. The form view is added into it instead of being set as the
     * content view.
     */
    DrawerLayout drawer;
    /**
     * Bottom tab bar. Its selection listener is the navigationItemSelectedListener field at the
     * end of the class.
     */
    BottomNavigationView navView;

    /**
     * Retrofit service built in onCreate and used once, for the lookup call that fills the
     * spinners.
     */
    API api;

    /**
     * Row i of the form is car_modeli, car_type_spinneri and car_size_spinneri. Rows above the
     * chosen count are hidden with GONE, not removed, so their views keep their state. requirments
     * is a free-text field forwarded as typed.
     */
    EditText car_model1, car_model2, car_model3, car_model4, car_model5, requirments;
    Spinner car_type_spinner1, car_type_spinner2, car_type_spinner3, car_type_spinner4 , car_type_spinner5;
    Spinner car_size_spinner1, car_size_spinner2, car_size_spinner3, car_size_spinner4 , car_size_spinner5;
    Spinner car_number_spinner;
    /**
     * Lookup results with a placeholder Items inserted at index 0. Each of the five spinners of a
     * kind gets its own adapter over the same list, so position 0 in any of them means nothing
     * chosen.
     */
    ArrayList<Items> car_type, car_size;
    /**
     * Holds the placeholder followed by the strings "1" to "5", so a spinner position equals the
     * number of rows it reveals.
     */
    ArrayList<String> car_number;

    Button upload_photo, quote;
    ImageView photo;
    /**
     * Decoded gallery image, used only for the preview. Camera photos are loaded by path through
     * Glide instead.
     */
    Bitmap bitmap;
    /**
     * Request codes 1 and 2 only need to differ from each other; onActivityResult tells camera and
     * gallery apart by them.
     */
    int CAMERA_REQUEST = 1;
    int Gallery_REQUEST = 2;
    /**
     * Content URI returned by the gallery picker.
     */
    Uri selectedImage;
    /**
     * Absolute path of the last file made by createImageFile. It becomes the photo path only after
     * the camera returns RESULT_OK.
     */
    String imagePath;
    /**
     * File path of the chosen photo. It is null until a gallery or camera result succeeds. Both
     * buttons refuse to continue while it is null, and they forward it under the realPathing key.
     */
    String realPathing;

    /**
     * Service context copied from the launching intent and passed on unchanged to
     * AllCompaniesActivity.
     */
    String service_name, model_name, service;
    /**
     * Read with a default of 0, so a missing extra is forwarded as 0.
     */
    int service_id, sub_service_id, company_type;

    /**
     * Per-car ids and models, rebuilt on each button tap. Both buttons share these lists and clear
     * them first.
     */
    ArrayList<Integer> sizes = new ArrayList<>();
    ArrayList<Integer> types = new ArrayList<>();
    ArrayList<String> models = new ArrayList<>();

    /**
     * Read once in onCreate. The profile tab uses this value even if the login state changes later
     * while the screen is open.
     */
    boolean isLoggedIn;

    /**
     * Second submit button. It follows the same flow as quote but adds the extra fixed = 1.
     */
    Button fixed_btn;


    /**
     * Sets up the screen in a fixed order: drawer and navigation, then intent data, view lookups,
     * the lookup request and the click listeners. The listeners may run before the request
     * returns, while the spinners are still empty, and the submit checks allow for that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because drawer_layout, bottom_nav_view and toolbar are found by id right
        // after it. The layout holding them has to be in place by then.
        super.onCreate(savedInstanceState);
        drawer = findViewById(R.id.drawer_layout);
        // Inflated with a null root and attachToRoot false, then added by hand, so its position
        // among the drawer's children can be chosen.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_wheel_change, null, false);
        // Index 0 makes the form the first child, beneath drawer panels added after it, so the
        // side menu opens on top of it.
        drawer.addView(contentView, 0);

        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        Log.d("WheelChangeActivity", "mmmm");


        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();            // Getting status of user login (If user has logged in or not)
        // Makes the menu items that have no group (group id 0) non-checkable, so no tab appears
        // selected when this screen opens.
        navView.getMenu().setGroupCheckable(0,false, true);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.wheel_change);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // When the stored language is "ar", the back arrow drawable is swapped for next_arrow,
        // matching a right-to-left layout where back points the other way.
        if (SharedPreferencesManager.getInstance(this).getLang().equals("ar"))
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar arrow behaves the same as the system back button.
                onBackPressed();
            }
        });

        fixed_btn = findViewById(R.id.fixed_btn);


        // receive the data from the previous screen
        service_name = getIntent().getStringExtra("service_title");
        // A missing int extra arrives as 0 here and is forwarded as 0.
        service_id = getIntent().getIntExtra("service_id", 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        company_type = getIntent().getIntExtra("company_type", 0);
        Log.d("cleanByHourActivity", "mmmm  " + service_name + "  " + sub_service_id + "  " + service_id + "  " + model_name + "  "  + service + "  " + company_type);

        car_size_spinner1 = findViewById(R.id.car_size_spinner1);
        car_size_spinner2 = findViewById(R.id.car_size_spinner2);
        car_size_spinner3 = findViewById(R.id.car_size_spinner3);
        car_size_spinner4 = findViewById(R.id.car_size_spinner4);
        car_size_spinner5 = findViewById(R.id.car_size_spinner5);

        car_type_spinner1 = findViewById(R.id.car_type_spinner1);
        car_type_spinner2 = findViewById(R.id.car_type_spinner2);
        car_type_spinner3 = findViewById(R.id.car_type_spinner3);
        car_type_spinner4 = findViewById(R.id.car_type_spinner4);
        car_type_spinner5 = findViewById(R.id.car_type_spinner5);

        car_model1 = findViewById(R.id.car_model_text1);
        car_model2 = findViewById(R.id.car_model_text2);
        car_model3 = findViewById(R.id.car_model_text3);
        car_model4 = findViewById(R.id.car_model_text4);
        car_model5 = findViewById(R.id.car_model_text5);

        // Drives the visibility of all fifteen row views, but only once the lookup call has given
        // it an adapter.
        car_number_spinner = findViewById(R.id.car_number_spinner);

        requirments = findViewById(R.id.requirments);


    // make GET API request for get car types and car sizes spinners contents for this service, by sending client language

        api = RetrofitClient.getClient(this).create(API.class);

        // The request runs asynchronously. Retrofit on Android delivers the callback on the main
        // thread, so onResponse can set the spinner adapters directly. Until it succeeds, no
        // spinner has an adapter.
        api.getLookUp(SharedPreferencesManager.getInstance(this).getLang()).enqueue(new Callback<LookUpResponse>() {
            @Override
            public void onResponse(Call<LookUpResponse> call, Response<LookUpResponse> response) {

                // HTTP errors are dropped without a log. Every spinner stays empty, so both
                // buttons show missing_data.
                if (!response.isSuccessful()) {
                    return;
                }
                if (response.body() != null){
                    LookUpResponse lookup = response.body();

                    // A body whose status is not "success" also leaves the form unfilled, and
                    // nothing is logged.
                    if (response.body().getStatus().equals("success")) {            // If response status equal success



                        Log.i("Response_String",response.body().toString());
                        Log.i("onSuccess", response.body().toString());


                        car_type = new ArrayList<>();
                        car_type = lookup.getCarType();

                        // The same placeholder object is inserted at the head of both car_type and
                        // car_size. Both spinner kinds therefore start on the choose entry at
                        // position 0, which the submit checks treat as unselected.
                        Items defaultItem = new Items();
                        defaultItem.setName(getString(R.string.choose));
                        car_type.add(0, defaultItem);
                        // Each type spinner gets its own adapter instance, all built over the one
                        // car_type list.
                        SpinnerItemsAdapter carTypeAdapter = new SpinnerItemsAdapter(WheelChangeActivity.this, car_type);
                        car_type_spinner1.setAdapter(carTypeAdapter);

                        SpinnerItemsAdapter carTypeAdapter2 = new SpinnerItemsAdapter(WheelChangeActivity.this, car_type);
                        car_type_spinner2.setAdapter(carTypeAdapter2);

                        SpinnerItemsAdapter carTypeAdapter3 = new SpinnerItemsAdapter(WheelChangeActivity.this, car_type);
                        car_type_spinner3.setAdapter(carTypeAdapter3);

                        SpinnerItemsAdapter carTypeAdapter4 = new SpinnerItemsAdapter(WheelChangeActivity.this, car_type);
                        car_type_spinner4.setAdapter(carTypeAdapter4);

                        SpinnerItemsAdapter carTypeAdapter5 = new SpinnerItemsAdapter(WheelChangeActivity.this, car_type);
                        car_type_spinner5.setAdapter(carTypeAdapter5);


                        car_size = new ArrayList<>();
                        car_size = lookup.getCarSize();

                        defaultItem.setName(getString(R.string.choose));
                        car_size.add(0, defaultItem);
                        // Same pattern as the type spinners: five adapters, one per row, all over
                        // car_size.
                        SpinnerItemsAdapter carSizeAdapter = new SpinnerItemsAdapter(WheelChangeActivity.this, car_size);
                        car_size_spinner1.setAdapter(carSizeAdapter);

                        SpinnerItemsAdapter carSizeAdapter2 = new SpinnerItemsAdapter(WheelChangeActivity.this, car_size);
                        car_size_spinner2.setAdapter(carSizeAdapter2);

                        SpinnerItemsAdapter carSizeAdapter3 = new SpinnerItemsAdapter(WheelChangeActivity.this, car_size);
                        car_size_spinner3.setAdapter(carSizeAdapter3);

                        SpinnerItemsAdapter carSizeAdapter4 = new SpinnerItemsAdapter(WheelChangeActivity.this, car_size);
                        car_size_spinner4.setAdapter(carSizeAdapter4);

                        SpinnerItemsAdapter carSizeAdapter5 = new SpinnerItemsAdapter(WheelChangeActivity.this, car_size);
                        car_size_spinner5.setAdapter(carSizeAdapter5);


    // create car number spinner and fill it with numbers and call the other elements according to car number

                        car_number = new ArrayList<>();
                        // Index 0 is the placeholder, and indexes 1 to 5 hold "1" to "5". The
                        // submit buttons compare the selected string while this listener compares
                        // the position; the two agree because of this layout.
                        car_number.add(0, getString(R.string.choose));
                        car_number.add("1");
                        car_number.add("2");
                        car_number.add("3");
                        car_number.add("4");
                        car_number.add("5");


                        // This SpinnerAdapter is the app's string adapter imported from the Models
                        // package, not the android.widget interface.
                        SpinnerAdapter carNumberAdapter = new SpinnerAdapter(WheelChangeActivity.this, car_number);
                        car_number_spinner.setAdapter(carNumberAdapter);

                        car_number_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Position n shows rows 1 to n and hides the rest; position 3, for
                                // example, shows rows 1 to 3 and hides rows 4 and 5. Position 0
                                // matches no branch and leaves visibility as it was. Hidden rows
                                // keep their text and selections, but the submit buttons read only
                                // rows up to the count.
                                if (position == 1){
                                    car_type_spinner1.setVisibility(View.VISIBLE);
                                    car_type_spinner2.setVisibility(View.GONE);
                                    car_type_spinner3.setVisibility(View.GONE);
                                    car_type_spinner4.setVisibility(View.GONE);
                                    car_type_spinner5.setVisibility(View.GONE);

                                    car_size_spinner1.setVisibility(View.VISIBLE);
                                    car_size_spinner2.setVisibility(View.GONE);
                                    car_size_spinner3.setVisibility(View.GONE);
                                    car_size_spinner4.setVisibility(View.GONE);
                                    car_size_spinner5.setVisibility(View.GONE);

                                    car_model1.setVisibility(View.VISIBLE);
                                    car_model2.setVisibility(View.GONE);
                                    car_model3.setVisibility(View.GONE);
                                    car_model4.setVisibility(View.GONE);
                                    car_model5.setVisibility(View.GONE);

                                }else if (position == 2){
                                    car_type_spinner1.setVisibility(View.VISIBLE);
                                    car_type_spinner2.setVisibility(View.VISIBLE);
                                    car_type_spinner3.setVisibility(View.GONE);
                                    car_type_spinner4.setVisibility(View.GONE);
                                    car_type_spinner5.setVisibility(View.GONE);

                                    car_size_spinner1.setVisibility(View.VISIBLE);
                                    car_size_spinner2.setVisibility(View.VISIBLE);
                                    car_size_spinner3.setVisibility(View.GONE);
                                    car_size_spinner4.setVisibility(View.GONE);
                                    car_size_spinner5.setVisibility(View.GONE);

                                    car_model1.setVisibility(View.VISIBLE);
                                    car_model2.setVisibility(View.VISIBLE);
                                    car_model3.setVisibility(View.GONE);
                                    car_model4.setVisibility(View.GONE);
                                    car_model5.setVisibility(View.GONE);


                                }else if (position == 3){
                                    car_type_spinner1.setVisibility(View.VISIBLE);
                                    car_type_spinner2.setVisibility(View.VISIBLE);
                                    car_type_spinner3.setVisibility(View.VISIBLE);
                                    car_type_spinner4.setVisibility(View.GONE);
                                    car_type_spinner5.setVisibility(View.GONE);

                                    car_size_spinner1.setVisibility(View.VISIBLE);
                                    car_size_spinner2.setVisibility(View.VISIBLE);
                                    car_size_spinner3.setVisibility(View.VISIBLE);
                                    car_size_spinner4.setVisibility(View.GONE);
                                    car_size_spinner5.setVisibility(View.GONE);

                                    car_model1.setVisibility(View.VISIBLE);
                                    car_model2.setVisibility(View.VISIBLE);
                                    car_model3.setVisibility(View.VISIBLE);
                                    car_model4.setVisibility(View.GONE);
                                    car_model5.setVisibility(View.GONE);


                                }else if (position == 4){
                                    car_type_spinner1.setVisibility(View.VISIBLE);
                                    car_type_spinner2.setVisibility(View.VISIBLE);
                                    car_type_spinner3.setVisibility(View.VISIBLE);
                                    car_type_spinner4.setVisibility(View.VISIBLE);
                                    car_type_spinner5.setVisibility(View.GONE);

                                    car_size_spinner1.setVisibility(View.VISIBLE);
                                    car_size_spinner2.setVisibility(View.VISIBLE);
                                    car_size_spinner3.setVisibility(View.VISIBLE);
                                    car_size_spinner4.setVisibility(View.VISIBLE);
                                    car_size_spinner5.setVisibility(View.GONE);

                                    car_model1.setVisibility(View.VISIBLE);
                                    car_model2.setVisibility(View.VISIBLE);
                                    car_model3.setVisibility(View.VISIBLE);
                                    car_model4.setVisibility(View.VISIBLE);
                                    car_model5.setVisibility(View.GONE);


                                }else if (position == 5){

                                    // Every row is shown; 5 is the highest count the spinner
                                    // offers.
                                    car_type_spinner1.setVisibility(View.VISIBLE);
                                    car_type_spinner2.setVisibility(View.VISIBLE);
                                    car_type_spinner3.setVisibility(View.VISIBLE);
                                    car_type_spinner4.setVisibility(View.VISIBLE);
                                    car_type_spinner5.setVisibility(View.VISIBLE);

                                    car_size_spinner1.setVisibility(View.VISIBLE);
                                    car_size_spinner2.setVisibility(View.VISIBLE);
                                    car_size_spinner3.setVisibility(View.VISIBLE);
                                    car_size_spinner4.setVisibility(View.VISIBLE);
                                    car_size_spinner5.setVisibility(View.VISIBLE);

                                    car_model1.setVisibility(View.VISIBLE);
                                    car_model2.setVisibility(View.VISIBLE);
                                    car_model3.setVisibility(View.VISIBLE);
                                    car_model4.setVisibility(View.VISIBLE);
                                    car_model5.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                } else {
                    // A successful HTTP response with no body is only logged, and the spinners
                    // stay empty.
                    Log.i("onEmptyResponse", "Returned empty response");
                }
            }

            @Override
            public void onFailure(Call<LookUpResponse> call, Throwable t) {
                // On a network or parsing failure only the message is logged. The form stays
                // unusable because the count spinner has no items.
                Log.i("onFailure", String.valueOf(t.getMessage()));
            }
        });


        // Preview image, made visible once a photo result arrives.
        photo = findViewById(R.id.photo_img);

        upload_photo = findViewById(R.id.upload_photo_btn);
        quote = findViewById(R.id.quote_btn);



        // Opens a small dialog offering camera or gallery. Each choice checks its permission and
        // either asks for it or starts the picker directly.
        upload_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog camera_sheet = new Dialog(WheelChangeActivity.this);
                camera_sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The later setCancelable(true) takes effect, so back or a tap outside closes the
                // sheet.
                camera_sheet.setCancelable(false);
                camera_sheet.setContentView(R.layout.camera_sheet);
                // A transparent window background lets the camera_sheet layout's own shape show
                // instead of the default dialog frame.
                camera_sheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                camera_sheet.setCancelable(true);
                camera_sheet.show();

                RelativeLayout camera_layout, gallery_layout;

                camera_layout = camera_sheet.findViewById(R.id.camera_layout);
                gallery_layout = camera_sheet.findViewById(R.id.gallery_layout);


                camera_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Without CAMERA permission the code 200 is used, and
                        // onRequestPermissionsResult repeats the camera launch for that code once
                        // it is granted. The sheet stays open in this branch.
                        if (ActivityCompat.checkSelfPermission(WheelChangeActivity.this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(WheelChangeActivity.this, new String[]{Manifest.permission.CAMERA}, 200);

                        }else {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


                            // The output file must exist before the camera starts, because the
                            // camera app writes the full-size image to the URI passed in
                            // EXTRA_OUTPUT. createImageFile also records the file's path in
                            // imagePath.
                            File photoFile = null;
                            try {
                                photoFile = createImageFile();
                            } catch (IOException ex) {
                                // Error occurred while creating the File

                            }
                            // Continue only if the File was successfully created
                            if (photoFile != null) {
                                // FileProvider turns the app-private file into a content URI the
                                // camera app may write to. The authority must match a provider
                                // declared in the manifest, or getUriForFile throws.
                                Uri photoURI = FileProvider.getUriForFile(WheelChangeActivity.this,
                                        "com.example.android.authhProvider",
                                        photoFile);
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                // CAMERA_REQUEST makes onActivityResult take the path from
                                // imagePath rather than from the returned intent.
                                startActivityForResult(cameraIntent, CAMERA_REQUEST);
                            }

                            // The sheet closes whether or not the file could be created.
                            camera_sheet.dismiss();
                        }
                    }
                });

                gallery_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 2000 pairs with the gallery case in onRequestPermissionsResult,
                        // which opens the picker after a grant.
                        if (ActivityCompat.checkSelfPermission(WheelChangeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(WheelChangeActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);

                        }else {
                            Intent intent = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // The picked image's URI comes back as the result intent's data, under
                            // Gallery_REQUEST.
                            startActivityForResult(intent, Gallery_REQUEST);
                        }

                        // Unlike the camera choice, this closes the sheet even when only the
                        // permission prompt was shown.
                        camera_sheet.dismiss();
                    }
                });
            }
        });



        // collect the entered cars and open the matching companies

        quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so repeated taps, including ones that failed the checks, don't
                // append a second copy of each row.
                types.clear();
                sizes.clear();
                models.clear();

                // A photo is required: realPathing is only set in onActivityResult. The count
                // spinner returns null until the lookup call succeeds, and position 0 is its
                // placeholder. That call sets the type and size adapters at the same time, so once
                // this check passes, every getSelectedItem below is non-null, hidden rows included.
                if (!TextUtils.isEmpty(car_model1.getText()) && car_number_spinner.getSelectedItem() != null && car_number_spinner.getSelectedItemPosition() != 0 && realPathing != null){
                    // All ten spinners are read even when fewer rows are visible; only the first n
                    // are used below.
                    Items car_type1 = (Items) car_type_spinner1.getSelectedItem();
                    Items car_type2 = (Items) car_type_spinner2.getSelectedItem();
                    Items car_type3 = (Items) car_type_spinner3.getSelectedItem();
                    Items car_type4 = (Items) car_type_spinner4.getSelectedItem();
                    Items car_type5 = (Items) car_type_spinner5.getSelectedItem();

                    Items car_size1 = (Items) car_size_spinner1.getSelectedItem();
                    Items car_size2 = (Items) car_size_spinner2.getSelectedItem();
                    Items car_size3 = (Items) car_size_spinner3.getSelectedItem();
                    Items car_size4 = (Items) car_size_spinner4.getSelectedItem();
                    Items car_size5 = (Items) car_size_spinner5.getSelectedItem();

                    // Exactly one of these five blocks matches the count string. For count "2"
                    // with type ids 3 and 7, size ids 1 and 2 and models m1 and m2, the lists
                    // become [3, 7], [1, 2] and [m1, m2].
                    if (car_number_spinner.getSelectedItem().toString().equals("1")){
                        types.add(car_type1.getId());
                        sizes.add(car_size1.getId());
                        // Index i of types, sizes and models always describes the same car, so
                        // these three lists must be filled in the same row order.
                        models.add(car_model1.getText().toString().trim());
                    }
                    if (car_number_spinner.getSelectedItem().toString().equals("2")){
                        types.add(car_type1.getId());
                        types.add(car_type2.getId());
                        sizes.add(car_size1.getId());
                        sizes.add(car_size2.getId());
                        models.add(car_model1.getText().toString().trim());
                        models.add(car_model2.getText().toString().trim());


                    }
                    if (car_number_spinner.getSelectedItem().toString().equals("3")){
                        types.add(car_type1.getId());
                        types.add(car_type2.getId());
                        types.add(car_type3.getId());
                        sizes.add(car_size1.getId());
                        sizes.add(car_size2.getId());
                        sizes.add(car_size3.getId());
                        models.add(car_model1.getText().toString().trim());
                        models.add(car_model2.getText().toString().trim());
                        models.add(car_model3.getText().toString().trim());


                    }
                    if (car_number_spinner.getSelectedItem().toString().equals("4")){
                        types.add(car_type1.getId());
                        types.add(car_type2.getId());
                        types.add(car_type3.getId());
                        types.add(car_type4.getId());
                        sizes.add(car_size1.getId());
                        sizes.add(car_size2.getId());
                        sizes.add(car_size3.getId());
                        sizes.add(car_size4.getId());
                        models.add(car_model1.getText().toString().trim());
                        models.add(car_model2.getText().toString().trim());
                        models.add(car_model3.getText().toString().trim());
                        models.add(car_model4.getText().toString().trim());

                    }

                    if (car_number_spinner.getSelectedItem().toString().equals("5")){
                        types.add(car_type1.getId());
                        types.add(car_type2.getId());
                        types.add(car_type3.getId());
                        types.add(car_type4.getId());
                        types.add(car_type5.getId());
                        sizes.add(car_size1.getId());
                        sizes.add(car_size2.getId());
                        sizes.add(car_size3.getId());
                        sizes.add(car_size4.getId());
                        sizes.add(car_size5.getId());

                        models.add(car_model1.getText().toString().trim());
                        models.add(car_model2.getText().toString().trim());
                        models.add(car_model3.getText().toString().trim());
                        models.add(car_model4.getText().toString().trim());
                        models.add(car_model5.getText().toString().trim());

                    }




                    Log.d("car_number", car_number_spinner.getSelectedItem().toString());

                    // The intent is built before the per-row checks below, but it is started only
                    // if they pass.
                    Intent intent = new Intent(WheelChangeActivity.this, AllCompaniesActivity.class);
                    // The count goes under the key hours. Models, types and sizes go under
                    // cleaners, start_date and end_date as List.toString text, so type ids 3 and 7
                    // arrive as the single string "[3, 7]", not as a list.
                    intent.putExtra("hours", car_number_spinner.getSelectedItem().toString());
                    intent.putExtra("cleaners", models.toString());
                    intent.putExtra("start_date", types.toString());
                    intent.putExtra("end_date", sizes.toString());
                    // Sent as a file path string, not as a URI.
                    intent.putExtra("realPathing", realPathing);
                    intent.putExtra("requirements", requirments.getText().toString().trim());
                    intent.putExtra("service_title", service_name);
                    // The id goes under the key serviceID here, while the launching intent used
                    // service_id.
                    intent.putExtra("serviceID", service_id);
                    intent.putExtra("model_name", model_name);
                    intent.putExtra("service", service);
                    intent.putExtra("sub_service_id", sub_service_id);
                    intent.putExtra("company_type", company_type);


                    // Every visible row needs a non-empty model and a type and size off the
                    // placeholder; rows beyond the count are not checked. For count 2, if row 2's
                    // size is still at position 0, missing_data is shown and nothing starts.
                    if (car_number_spinner.getSelectedItem().toString().equals("1")){
                        if (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0){
                            Toast.makeText(WheelChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                        }else {
                            startActivity(intent);
                        }
                    }else if (car_number_spinner.getSelectedItem().toString().equals("2")){
                        if (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0
                                || car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0 || car_size_spinner2.getSelectedItemPosition() == 0){
                            Toast.makeText(WheelChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                        }else {
                            startActivity(intent);
                        }
                    }else if (car_number_spinner.getSelectedItem().toString().equals("3")){
                        if (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0
                                || car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0 || car_size_spinner2.getSelectedItemPosition() == 0
                                || car_model3.getText().length() == 0 || car_type_spinner3.getSelectedItemPosition() == 0 || car_size_spinner3.getSelectedItemPosition() == 0){
                            Toast.makeText(WheelChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                        }else {
                            startActivity(intent);
                        }
                    }else if (car_number_spinner.getSelectedItem().toString().equals("4")){
                        if (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0
                                || car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0 || car_size_spinner2.getSelectedItemPosition() == 0
                                || car_model3.getText().length() == 0 || car_type_spinner3.getSelectedItemPosition() == 0 || car_size_spinner3.getSelectedItemPosition() == 0
                                || car_model4.getText().length() == 0 || car_type_spinner4.getSelectedItemPosition() == 0 || car_size_spinner4.getSelectedItemPosition() == 0){
                            Toast.makeText(WheelChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                        }else {
                            startActivity(intent);
                        }
                    }else if (car_number_spinner.getSelectedItem().toString().equals("5")){
                        if (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0
                                || car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0 || car_size_spinner2.getSelectedItemPosition() == 0
                                || car_model3.getText().length() == 0 || car_type_spinner3.getSelectedItemPosition() == 0 || car_size_spinner3.getSelectedItemPosition() == 0
                                || car_model4.getText().length() == 0 || car_type_spinner4.getSelectedItemPosition() == 0 || car_size_spinner4.getSelectedItemPosition() == 0
                                || car_model5.getText().length() == 0 || car_type_spinner5.getSelectedItemPosition() == 0 || car_size_spinner5.getSelectedItemPosition() == 0){
                            Toast.makeText(WheelChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                        }else {
                            startActivity(intent);
                        }
                    }else {
                        startActivity(intent);
                    }

                }else {
                    // Reached when the first model is empty, the count spinner is unloaded or on
                    // its placeholder, or no photo has been chosen.
                    Toast.makeText(WheelChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                }



            }
        });




        // Same collection and checks as the quote button. The extra fixed = 1 is the only
        // difference in what the next screen receives.
        fixed_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared for the same reason as in the quote listener; both listeners share these
                // three lists.
                types.clear();
                sizes.clear();
                models.clear();

                // Same gate as the quote button: a first model, a loaded and chosen count, and a
                // photo path.
                if (!TextUtils.isEmpty(car_model1.getText()) && car_number_spinner.getSelectedItem() != null && car_number_spinner.getSelectedItemPosition() != 0 && realPathing != null){
                    Items car_type1 = (Items) car_type_spinner1.getSelectedItem();
                    Items car_type2 = (Items) car_type_spinner2.getSelectedItem();
                    Items car_type3 = (Items) car_type_spinner3.getSelectedItem();
                    Items car_type4 = (Items) car_type_spinner4.getSelectedItem();
                    Items car_type5 = (Items) car_type_spinner5.getSelectedItem();

                    Items car_size1 = (Items) car_size_spinner1.getSelectedItem();
                    Items car_size2 = (Items) car_size_spinner2.getSelectedItem();
                    Items car_size3 = (Items) car_size_spinner3.getSelectedItem();
                    Items car_size4 = (Items) car_size_spinner4.getSelectedItem();
                    Items car_size5 = (Items) car_size_spinner5.getSelectedItem();

                    if (car_number_spinner.getSelectedItem().toString().equals("1")){
                        types.add(car_type1.getId());
                        sizes.add(car_size1.getId());
                        models.add(car_model1.getText().toString().trim());
                    }
                    if (car_number_spinner.getSelectedItem().toString().equals("2")){
                        types.add(car_type1.getId());
                        types.add(car_type2.getId());
                        sizes.add(car_size1.getId());
                        sizes.add(car_size2.getId());
                        models.add(car_model1.getText().toString().trim());
                        models.add(car_model2.getText().toString().trim());


                    }
                    if (car_number_spinner.getSelectedItem().toString().equals("3")){
                        types.add(car_type1.getId());
                        types.add(car_type2.getId());
                        types.add(car_type3.getId());
                        sizes.add(car_size1.getId());
                        sizes.add(car_size2.getId());
                        sizes.add(car_size3.getId());
                        models.add(car_model1.getText().toString().trim());
                        models.add(car_model2.getText().toString().trim());
                        models.add(car_model3.getText().toString().trim());


                    }
                    if (car_number_spinner.getSelectedItem().toString().equals("4")){
                        types.add(car_type1.getId());
                        types.add(car_type2.getId());
                        types.add(car_type3.getId());
                        types.add(car_type4.getId());
                        sizes.add(car_size1.getId());
                        sizes.add(car_size2.getId());
                        sizes.add(car_size3.getId());
                        sizes.add(car_size4.getId());
                        models.add(car_model1.getText().toString().trim());
                        models.add(car_model2.getText().toString().trim());
                        models.add(car_model3.getText().toString().trim());
                        models.add(car_model4.getText().toString().trim());

                    }

                    if (car_number_spinner.getSelectedItem().toString().equals("5")){
                        types.add(car_type1.getId());
                        types.add(car_type2.getId());
                        types.add(car_type3.getId());
                        types.add(car_type4.getId());
                        types.add(car_type5.getId());
                        sizes.add(car_size1.getId());
                        sizes.add(car_size2.getId());
                        sizes.add(car_size3.getId());
                        sizes.add(car_size4.getId());
                        sizes.add(car_size5.getId());

                        models.add(car_model1.getText().toString().trim());
                        models.add(car_model2.getText().toString().trim());
                        models.add(car_model3.getText().toString().trim());
                        models.add(car_model4.getText().toString().trim());
                        models.add(car_model5.getText().toString().trim());

                    }




                    Log.d("car_number", car_number_spinner.getSelectedItem().toString());

                    Intent intent = new Intent(WheelChangeActivity.this, AllCompaniesActivity.class);
                    // The only extra that differs from the quote button's intent.
                    intent.putExtra("fixed", 1);
                    intent.putExtra("hours", car_number_spinner.getSelectedItem().toString());
                    intent.putExtra("cleaners", models.toString());
                    intent.putExtra("start_date", types.toString());
                    intent.putExtra("end_date", sizes.toString());
                    intent.putExtra("realPathing", realPathing);
                    intent.putExtra("requirements", requirments.getText().toString().trim());
                    intent.putExtra("service_title", service_name);
                    intent.putExtra("serviceID", service_id);
                    intent.putExtra("model_name", model_name);
                    intent.putExtra("service", service);
                    intent.putExtra("sub_service_id", sub_service_id);
                    intent.putExtra("company_type", company_type);


                    // Same per-row checks as quote: rows 1 to n each need a model, a type and a
                    // size.
                    if (car_number_spinner.getSelectedItem().toString().equals("1")){
                        if (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0){
                            Toast.makeText(WheelChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                        }else {
                            startActivity(intent);
                        }
                    }else if (car_number_spinner.getSelectedItem().toString().equals("2")){
                        if (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0
                                || car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0 || car_size_spinner2.getSelectedItemPosition() == 0){
                            Toast.makeText(WheelChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                        }else {
                            startActivity(intent);
                        }
                    }else if (car_number_spinner.getSelectedItem().toString().equals("3")){
                        if (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0
                                || car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0 || car_size_spinner2.getSelectedItemPosition() == 0
                                || car_model3.getText().length() == 0 || car_type_spinner3.getSelectedItemPosition() == 0 || car_size_spinner3.getSelectedItemPosition() == 0){
                            Toast.makeText(WheelChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                        }else {
                            startActivity(intent);
                        }
                    }else if (car_number_spinner.getSelectedItem().toString().equals("4")){
                        if (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0
                                || car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0 || car_size_spinner2.getSelectedItemPosition() == 0
                                || car_model3.getText().length() == 0 || car_type_spinner3.getSelectedItemPosition() == 0 || car_size_spinner3.getSelectedItemPosition() == 0
                                || car_model4.getText().length() == 0 || car_type_spinner4.getSelectedItemPosition() == 0 || car_size_spinner4.getSelectedItemPosition() == 0){
                            Toast.makeText(WheelChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                        }else {
                            startActivity(intent);
                        }
                    }else if (car_number_spinner.getSelectedItem().toString().equals("5")){
                        if (car_model1.getText().length() == 0 || car_type_spinner1.getSelectedItemPosition() == 0 || car_size_spinner1.getSelectedItemPosition() == 0
                                || car_model2.getText().length() == 0 || car_type_spinner2.getSelectedItemPosition() == 0 || car_size_spinner2.getSelectedItemPosition() == 0
                                || car_model3.getText().length() == 0 || car_type_spinner3.getSelectedItemPosition() == 0 || car_size_spinner3.getSelectedItemPosition() == 0
                                || car_model4.getText().length() == 0 || car_type_spinner4.getSelectedItemPosition() == 0 || car_size_spinner4.getSelectedItemPosition() == 0
                                || car_model5.getText().length() == 0 || car_type_spinner5.getSelectedItemPosition() == 0 || car_size_spinner5.getSelectedItemPosition() == 0){
                            Toast.makeText(WheelChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                        }else {
                            startActivity(intent);
                        }
                    }else {
                        startActivity(intent);
                    }

                }else {
                    // Same missing_data message as the quote button when the gate fails.
                    Toast.makeText(WheelChangeActivity.this, getResources().getString(R.string.missing_data), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



// Handle permission result

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Codes 200 and 2000 come from the camera and gallery choices in the photo sheet. On a
        // grant the matching action is retried here, so the user doesn't have to tap again. A
        // denial, or an empty grantResults from a cancelled request, does nothing.
        switch (requestCode){
            case 200:
                if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


                    // Same steps as the camera choice in onCreate: create the output file first,
                    // then launch with its content URI.
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                    } catch (IOException ex) {
                        // Error occurred while creating the File

                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        Uri photoURI = FileProvider.getUriForFile(WheelChangeActivity.this,
                                "com.example.android.authhProvider",
                                photoFile);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(cameraIntent, CAMERA_REQUEST);
                    }
                }
                break;
            case 2000:
                if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Same gallery picker as the sheet's gallery choice, with the same request
                    // code.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, Gallery_REQUEST);
                }
                break;
        }


    }



    @Override
    public void onActivityResult (int requestCode, int resultCode, @Nullable Intent intent)
    {
        // The parent's handler runs for every result before the checks below.
        super.onActivityResult(requestCode, resultCode, intent);

        // A cancelled camera or picker leaves the previous preview and realPathing untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        // resultCode is already RESULT_OK here, so the request code alone picks the branch; any
        // other code is ignored.
        if (requestCode == Gallery_REQUEST && resultCode == RESULT_OK)
        {

            // The returned intent carries the picked image's content URI.
            selectedImage = intent.getData();
            try {
                // The bitmap is decoded only for the preview. realPathing is set after it, so a
                // decode failure keeps the previous path.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                // The returned string is stored as the path both buttons forward.
                realPathing = RealPathUtil.getRealPath(WheelChangeActivity.this, intent.getData());
                photo.setImageBitmap(bitmap);
                photo.setVisibility(View.VISIBLE);

            } catch (FileNotFoundException e) {

                // Only a missing file gets a message for the user; other I/O errors are only
                // printed.
                Toast.makeText(getApplicationContext(), "Error happened ", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK){

            // The camera's result intent is not read. The image was written to the file whose path
            // createImageFile stored, so that path becomes the photo path.
            realPathing = imagePath;
            // Glide loads the file by path in the background and puts it into the preview.
            Glide.with(WheelChangeActivity.this).load(realPathing).into(photo);

            photo.setVisibility(View.VISIBLE);

        }
    }



    //////    Create photo file

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // createTempFile adds a random part between this prefix and the .jpg suffix. Two photos
        // taken in the same second therefore still get distinct names, in the form
        // IMG_<timestamp>_<digits>.jpg.
        String imageFileName = "IMG_" + timeStamp + "_";
        // App-specific pictures folder on external storage; writing there needs no storage
        // permission.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Creates the empty file on disk now, so FileProvider has a real file to map before the
        // camera runs.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Keep the path for the camera result
        imagePath = image.getAbsolutePath();
        return image;
    }



    /**
     * Handles bottom tab taps on this screen. isCheckable decides whether the tapped tab is shown as
     * checked afterwards.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            // Starts true. Only the drawer and login cases turn it off, so those taps leave the
            // current tab highlight unchanged.
            boolean isCheckable = true;

            switch (item.getItemId()) {
                case R.id.navigation_home:

                    // Home is started on top of this screen, which stays in the back stack.
                    Intent myIntent = new Intent(WheelChangeActivity.this, HomeActivity.class);
                    startActivity(myIntent);
                    break;

                case R.id.navigation_more:

                    isCheckable = false;
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    // START follows the layout direction, so the drawer opens from the leading
                    // edge.
                    drawer.openDrawer(Gravity.START);
                    break;

                case R.id.navigation_profile:
                    // Uses isLoggedIn as it was read in onCreate. A guest is sent to LoginActivity
                    // and the tab is not marked.
                    if (isLoggedIn) {

                        Intent intent = new Intent(WheelChangeActivity.this, ProfileActivity.class);
                        startActivity(intent);
                    } else {
                        isCheckable = false;
                        Intent intent = new Intent(WheelChangeActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    break;
            }

            if (isCheckable) {
                // Checks only the tapped item and unchecks every other item in the menu. Ids that
                // match no case above also reach this loop, since isCheckable stays true for them.
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }

            // Returning false tells BottomNavigationView not to mark the item as selected itself,
            // so the loop above is the only place checks change.
            return false;
        }
    };
}
