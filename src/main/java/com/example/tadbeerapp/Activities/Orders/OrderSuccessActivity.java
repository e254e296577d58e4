/*
 * Shows a summary of an order and lets the user confirm it. onCreate inflates its layout into the
 * inherited drawer, then reads the address, date, service and cleaner details from the launching
 * Intent and displays them. It shows the cleaner hour and count rows only when sub_service_id is
 * 6, and copies some of the values into carpetOrder. The confirm button sends order_id with the
 * status "2" through api.cancelOrder and shows the server's message in a dialog for two seconds,
 * going on to HomeActivity only when the status is "success". The dismiss button goes home without
 * calling the server.
 */
package com.example.tadbeerapp.Activities.Orders;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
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
import com.example.tadbeerapp.Models.Objects.ACsOrder;
import com.example.tadbeerapp.Models.Objects.CarpetOrder;
import com.example.tadbeerapp.Models.Objects.CleanersByHourOrder;
import com.example.tadbeerapp.Models.Objects.CurtainOrder;
import com.example.tadbeerapp.Models.Objects.FCWLOrder;
import com.example.tadbeerapp.Models.Objects.SofaOrder;
import com.example.tadbeerapp.Models.Objects.TanksOrder;
import com.example.tadbeerapp.Models.Objects.WashOrder;
import com.example.tadbeerapp.Models.Objects.WindowsOrder;
import com.example.tadbeerapp.Models.Responses.SendOrdersResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderSuccessActivity extends MoreActivity {
    /**
     * Filled from the stored user's getType() value in onCreate.
     */
    int user_id;
    int company_id;
    int address_id;
    String token;
    int material_value;
    int service_id;
    String model_name;
    API api;
    TextView region,road,building,block,date,cleaner_hour,cleaner_number,service_type,sub_service_type;
    String region_value,road_value,building_value,block_value,date_value,cleaner_hour_value,
            cleaner_number_value,service_type_value,sub_service_type_value,start_date_value,end_date_value;
    Button confirm,dismiss;
    String company_image,company_image_value,model_name_value,realPathing;
    int cleaners_value,window_id;
    private int id_floor;
    ImageView logo;
    String requirmentsValue_sofa, requirmentsValue_acs, requirmentsValue_tanks,requirmentsValue_fullmonth;
    /**
     * Set to 0 in onCreate and passed to carpetOrder as the quotation request flag.
     */
    int qoute;
    /**
     * Read as a String from the "order_id" extra; it identifies the order in the confirm request.
     */
    String order_id;
    DrawerLayout drawer;
    int filter_value;
    int tanksNumber_value;
    int sofa_value;
    int people_value;
    int number_value;
    /**
     * Read once in onCreate, so a login that happens while this activity is alive is not seen by
     * the profile tab until the activity is recreated.
     */
    boolean isLoggedIn;
    int serviceID,sub_service_id,sub_sub_service_id;
    String requerment_value,service, requirments_window_value, service_name_value,service_name;
    String carpet_requirment_value,date_time;
    int width_value, lenght_value, type_value;
    private int company_type;

    /**
     * Each order object is created along with the activity; carpetOrder is the one filled in
     * onCreate.
     */
    CleanersByHourOrder cleanersByHourOrder = new CleanersByHourOrder ();
    TanksOrder tanksOrder = new TanksOrder();
    WindowsOrder windowsOrder = new WindowsOrder();
    SofaOrder sofaOrder = new SofaOrder();
    ACsOrder aCsOrder = new ACsOrder();
    CarpetOrder carpetOrder = new CarpetOrder ();
    FCWLOrder fcwlOrder = new FCWLOrder ();
    CurtainOrder curtainOrder = new CurtainOrder ();
    WashOrder washOrder = new WashOrder ();
    /**
     * Kept as a field because the navigation listener walks its menu to reset the checked states.
     */
    BottomNavigationView navView;

    /**
     * The return value is always false, so the bar never applies its own selection. The checked
     * state is set by hand only while isCheckable stays true: home, or profile when logged in. The
     * login redirect and the drawer leave the selection untouched.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean isCheckable=true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent h = new Intent(OrderSuccessActivity.this,HomeActivity.class);
                    startActivity(h);
                    break;
                case R.id.navigation_profile:

                    // Without a login, the profile tab opens LoginActivity instead and leaves the
                    // highlight where it was.
                    if (isLoggedIn){
                        Intent i = new Intent(OrderSuccessActivity.this,ProfileActivity.class);
                        startActivity(i);
                        break;

                    }else {
                        Intent i = new Intent(OrderSuccessActivity.this,LoginActivity.class);
                        startActivity(i);
                        isCheckable=false;
                        break;


                    }
                case R.id.navigation_more:
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START); // OPEN Drawer

                    isCheckable=false;
                    break;

            }
            if (isCheckable){
                // Checks the item whose id matches the tapped one and unchecks every other item,
                // so only the tapped tab shows as selected.
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());}
            }
            return false;

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As in the other screens built on MoreActivity, drawer_layout comes from the content that
        // super.onCreate set, before this layout is added at index 0.
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View activityView = inflater.inflate(R.layout.activity_order_success, null, false);
        drawer.addView(activityView, 0);
        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        isLoggedIn = SharedPreferencesManager.getInstance (OrderSuccessActivity.this).getIsLoggedIn ();

        // Makes the items in menu group 0 non-checkable, with the exclusive flag on, so the
        // listener's hand-set checks control what the bar shows.
        navView.getMenu().setGroupCheckable(0, false, true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle (R.string.title_order_success);
        toolbar.setNavigationIcon (R.drawable.backarrow);
        // getLang() is dereferenced here, so the stored language must not be null; for "ar" the
        // back icon is swapped for next_arrow.
        if (SharedPreferencesManager.getInstance(OrderSuccessActivity.this).getLang().equals("ar")){
            toolbar.setNavigationIcon (R.drawable.next_arrow);
        }
        // No onBackPressed override appears in this class, so the arrow uses the inherited
        // behaviour.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        Log.d("OrderSumActivity","mmmm");
        region = findViewById(R.id.region_value);
        road = findViewById(R.id.road_value);
        building = findViewById(R.id.building_value);
        block = findViewById(R.id.block_value);
        date = findViewById(R.id.picked_date);
        cleaner_hour = findViewById(R.id.cleaning_time);
        cleaner_number = findViewById(R.id.cleaners_num);
        service_type = findViewById(R.id.service);
        sub_service_type = findViewById(R.id.sub_service_choosen);
        confirm = findViewById (R.id.confirm_order);
        logo = findViewById(R.id.logo);
        dismiss = findViewById(R.id.dismiss);

        qoute = 0;
        // The same string is displayed and later handed to carpetOrder as its date and time.
        date_time = getIntent().getStringExtra("time_date");
        date_value = date_time;
        date.setText(date_value);
        user_id = SharedPreferencesManager.getInstance(OrderSuccessActivity.this).getUser().getType();
        token = SharedPreferencesManager.getInstance(OrderSuccessActivity.this).get_user_token();
        company_image = getIntent().getStringExtra("company_image");
        // Integer extras that are absent become 0.
        company_id = getIntent().getIntExtra("company_id",0);
        address_id = getIntent().getIntExtra("address_id",0);
        service_id = getIntent().getIntExtra("service_id",0);
        serviceID = getIntent().getIntExtra("serviceID",0);
         sub_service_id = getIntent().getIntExtra("sub_service_id",0);
         sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id",0);
        material_value = getIntent().getIntExtra("material",0);
        service_name = getIntent().getStringExtra("sub_service_title");
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        requerment_value = getIntent().getStringExtra("requirements");
        model_name = getIntent().getStringExtra("model_name");
        block_value = getIntent().getStringExtra("block");
        block.setText(block_value);
        road_value = getIntent().getStringExtra("road");
        road.setText(road_value);
        building_value = getIntent().getStringExtra("building");
        building.setText(building_value);
        region_value = getIntent().getStringExtra("region");
        region.setText(region_value);

        TextView cleaning_hour = findViewById(R.id.cleaning_hours);
        TextView cleaning_number = findViewById(R.id.cleaner_number);
        cleaner_number_value  = getIntent().getStringExtra("number");
        cleaner_hour_value = getIntent().getStringExtra("hour");
        order_id = getIntent().getStringExtra("order_id");
        // The order_id extra is required: Android's Log.d throws a NullPointerException when the
        // message is null.
        Log.d("order_iddddd",order_id);


        // Only sub service 6 keeps the hour and count rows, and each row is hidden on its own when
        // its string is null or empty. For example, with id 6, hour "4" and no number, the hour
        // row shows "4" while both views of the count row are hidden; with id 3, all four views
        // are hidden.
        if (sub_service_id == 6){
            if (cleaner_hour_value!=null&&!cleaner_hour_value.isEmpty()){
                cleaner_hour.setText(cleaner_hour_value); }
            else {
                cleaner_hour.setVisibility(View.GONE);
                cleaning_hour.setVisibility(View.GONE);
            }if (cleaner_number_value!=null&&!cleaner_number_value.isEmpty()){
                cleaner_number.setText (cleaner_number_value);}
            else { cleaning_number.setVisibility(View.GONE);
                cleaner_number.setVisibility(View.GONE);

            }
        }else {
            cleaner_number.setVisibility(View.GONE);
            cleaning_number.setVisibility(View.GONE);
            cleaning_hour.setVisibility(View.GONE);
            cleaner_hour.setVisibility(View.GONE);

        }



        // Reads the same "service" extra already stored in service.
        service_type_value = getIntent().getStringExtra("service");
        service_type.setText(service_type_value);

        // The "service_name" extra fills the sub-service line and later becomes carpetOrder's
        // service name.
        sub_service_type_value = getIntent().getStringExtra("service_name");
        sub_service_type.setText(sub_service_type_value);

        filter_value = getIntent().getIntExtra("filter",0);
        tanksNumber_value = getIntent().getIntExtra("tank_number",0);
        // Replaces the value read earlier from the "sub_service_title" extra.
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id",0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        people_value = getIntent().getIntExtra("people",0);
        sofa_value = getIntent().getIntExtra("sofa",0);
        start_date_value = getIntent().getStringExtra("start_date");
        end_date_value = getIntent().getStringExtra("end_date");
        cleaners_value = getIntent().getIntExtra("cleaner_full_month",0);
        window_id = getIntent().getIntExtra("window_id",0);
        number_value = getIntent().getIntExtra("number_acs",0);
        type_value = getIntent().getIntExtra("type_acs",0);
        lenght_value = getIntent().getIntExtra("length",0);
        width_value = getIntent().getIntExtra("width",0);
        id_floor = getIntent().getIntExtra("floor_id",0);
        company_type = getIntent().getIntExtra("company_type",0);
        realPathing = getIntent().getStringExtra("realPathing");
        Log.d("response", company_type + "   "+ cleaner_number_value + "  "+start_date_value + "   "+end_date_value);

        // Fills carpetOrder from the values read above. The cleaner hour string becomes the
        // length, the cleaner number string becomes the width, and sub_service_id becomes the
        // service id.
        carpetOrder.setToken(token);
        carpetOrder.setService_name(sub_service_type_value);
        carpetOrder.setService_id(sub_service_id);
        carpetOrder.setRequest_qoutaion(qoute);
        carpetOrder.setDate_time(date_time);
        carpetOrder.setLength(cleaner_hour_value);
        carpetOrder.setSpecial_requirements(requerment_value);
        carpetOrder.setModel_name(model_name);
        carpetOrder.setCompany_id(company_id);
        carpetOrder.setAddress_id(address_id);
        carpetOrder.setWidth(cleaner_number_value);
        Log.d("lengthandwidth", cleaner_number_value + "  "+cleaner_hour_value);

        // Built before the confirm listener can fire; the listener reads this field when it is
        // clicked.
        api = RetrofitClient.getClient(this).create(API.class);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the stored language, order_id, status "2" and the token, read again from
                // preferences, asynchronously. Retrofit on Android delivers the callback on the
                // main thread, which lets the dialogs below be created directly.
                api.cancelOrder (SharedPreferencesManager.getInstance (OrderSuccessActivity.this).getLang (),order_id,"2",SharedPreferencesManager.getInstance(OrderSuccessActivity.this).get_user_token()).enqueue (new Callback <SendOrdersResponse> () {
                    @Override
                    public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                        SendOrdersResponse sendOrdersResponse = response.body();
                        Log.d("response",response +" tanks  "+ response.code());
                        // A non-2xx reply shows the error toast. A 2xx reply with a null body
                        // shows nothing. getStatus() is dereferenced, so a body without a status
                        // would throw.
                        if (response.isSuccessful()) {
                            if (sendOrdersResponse != null) {
                                Log.d("response", sendOrdersResponse.getMessage() + "value");
                                if (sendOrdersResponse.getStatus().equals("success")) {
                                    Log.d("response",String.valueOf (response.body()) + "success");
                                    // setCancelable(false) is overridden by the later
                                    // setCancelable(true), so the back key can close the dialog
                                    // early. The second show() finds the dialog already showing.
                                    final Dialog dialog = new Dialog(OrderSuccessActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.congratulations);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setCancelable(true);
                                    dialog.show();
                                    TextView mText = dialog.findViewById(R.id.txt1);
                                    mText.setText(sendOrdersResponse.getMessage().toString());
                                    dialog.show();

                                    // The Handler binds to the main looper because this callback
                                    // runs there. After 2000 ms it closes the dialog, opens
                                    // HomeActivity and finishes this screen.
                                    final Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();

                                            Intent intent = new Intent(OrderSuccessActivity.this,HomeActivity.class);
                                            startActivity(intent);
                                            finish();

                                        }

                                    }, 2000);

                                } else {
                                    // A reply whose status is not "success" shows the same dialog
                                    // with the server message. It closes after 2000 ms and leaves
                                    // the user on this screen, so confirm can be tapped again.
                                    final Dialog dialog = new Dialog(OrderSuccessActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.congratulations);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setCancelable(true);
                                    dialog.show();
                                    TextView mText = dialog.findViewById(R.id.txt1);
                                    mText.setText(sendOrdersResponse.getMessage().toString());
                                    dialog.show();

                                    final Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();

                                        }
                                    }, 2000);


                                }


                            }

                        } else{

                            // Covers any non-2xx HTTP reply, using a generic string resource
                            // rather than the server's message.
                            Toast.makeText(OrderSuccessActivity.this,getResources().getString(R.string.error),Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                        // A network or conversion failure is only logged; the user sees no
                        // feedback and stays on this screen.
                        Log.i ("onFailure", String.valueOf(t.getMessage ()));
                    }
                });

            }
        });


        // Leaves for HomeActivity without contacting the server and finishes this screen.
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderSuccessActivity.this,HomeActivity.class);
                startActivity(intent);
                finish();

            }
        });
    }




}
