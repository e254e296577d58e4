/*
 * Shows an order summary built from the starting Intent's extras and submits the order to the
 * server. onCreate copies the extras into fields, fills the address and service lines, hides the
 * payment card unless a nonzero charge is stored, and starts an asynchronous lookup that fills the
 * payment list. A chosen method arrives through onPaymentMethodSelected as payment_id. The confirm
 * button uses payment_id to call confirmOrder or to forward all fields to Payment or Payment2.
 * confirmOrder fills an order object according to sub_service_id and related ids and enqueues the
 * request. A "success" reply leads to goToSuccess, and any other status to a short dialog.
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
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Login.LoginActivity;
import com.example.tadbeerapp.Activities.Payment;
import com.example.tadbeerapp.Activities.Payment2;
import com.example.tadbeerapp.Activities.TabBar.HomeActivity;
import com.example.tadbeerapp.Activities.TabBar.MoreActivity;
import com.example.tadbeerapp.Activities.TabBar.ProfileActivity;
import com.example.tadbeerapp.Models.Adapters.PaymentAdapter;
import com.example.tadbeerapp.Models.Adapters.PaymentAdapterListener;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.ACsOrder;
import com.example.tadbeerapp.Models.Objects.CarpetOrder;
import com.example.tadbeerapp.Models.Objects.CleanersByHourOrder;
import com.example.tadbeerapp.Models.Objects.CurtainOrder;
import com.example.tadbeerapp.Models.Objects.FCWLOrder;
import com.example.tadbeerapp.Models.Objects.Paymentt;
import com.example.tadbeerapp.Models.Objects.SofaOrder;
import com.example.tadbeerapp.Models.Objects.TanksOrder;
import com.example.tadbeerapp.Models.Objects.WashOrder;
import com.example.tadbeerapp.Models.Objects.WindowsOrder;
import com.example.tadbeerapp.Models.Responses.LookUpResponse;
import com.example.tadbeerapp.Models.Responses.SendOrdersResponse;
import com.example.tadbeerapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends MoreActivity, whose onCreate must run first. This class never sets a content view of its
 * own, yet it looks up the drawer, toolbar and bottom navigation, so they come from the layout
 * already in place after super.onCreate. As the PaymentAdapterListener it receives the user's
 * payment choice. Most fields are copies of Intent extras. They let the confirm listener,
 * confirmOrder and goToSuccess use those values long after onCreate has returned.
 */
public class OrderSummaryActivity extends MoreActivity implements PaymentAdapterListener {
    BottomNavigationView navView;
    DrawerLayout drawer;
    /**
     * serviceID and service_id are separate values, read from the "serviceID" and "service_id"
     * extras. Both are passed on to the next screens under their own keys. Only service_id takes
     * part in choosing a request in confirmOrder, through the block that matches service_id 1,
     * sub-service 3 and sub-sub-service 6.
     */
    int serviceID;
    /**
     * Read from the "filter" extra, defaulting to 0. For sub_service_id 10 it is sent as the
     * filter flag, and the value 1 also makes the filter count get parsed from the "hour" string.
     * For sub_service_id 12 with company_type 3 it is sent as the garden value instead.
     */
    int filter_value;
    /**
     * Request bodies, one object per order type. Each is created once with the activity and reused
     * on every confirmOrder call. curtainOrder is shared by most blocks in confirmOrder and
     * carpetOrder by two of them. A field set by one block therefore stays on the object until a
     * later setter overwrites it.
     */
    CleanersByHourOrder cleanersByHourOrder = new CleanersByHourOrder();
    TanksOrder tanksOrder = new TanksOrder();
    WindowsOrder windowsOrder = new WindowsOrder();
    SofaOrder sofaOrder = new SofaOrder();
    ACsOrder aCsOrder = new ACsOrder();
    CarpetOrder carpetOrder = new CarpetOrder();
    FCWLOrder fcwlOrder = new FCWLOrder();
    CurtainOrder curtainOrder = new CurtainOrder();
    WashOrder washOrder = new WashOrder();
    /**
     * token is the stored user token, put into every order request. date_time and date_value both
     * hold the "time_date" extra. date_value feeds the displayed date and the sub_service_id 6
     * request; date_time feeds the other requests and the forwarded Intents. The address strings
     * are shown as received and forwarded unchanged.
     */
    String token, date_time,model_name, block_value, road_value, building_value, region_value,date_value;
    TextView region, cleaner_hour, cleaner_number, road, building, block,
            service_type,date,sub_service_type;
    /**
     * The "hour" and "number" extras behind cleaner_hour_value and cleaner_number_value change
     * meaning with the sub-service. For 6 they are hour and cleaner counts; for the sofa and
     * DeepCleanAc blocks "hour" is a bracketed list. For 17 to 22 "hour" is a car count and
     * "number" a bracketed list; for 13 they are length and width. For 8 "hour" is a start date.
     * The start and end dates are bracketed lists for the 17 to 22 blocks.
     */
    String cleaner_number_value, cleaner_hour_value, service_type_value, sub_service_type_value, company_image_value,end_date_value,start_date_value,model_name_value;
    /**
     * service holds the "service" extra and is only forwarded. requerment_value is the
     * special-requirements text that every order block sends. service_name ends up holding the
     * "service_title" extra, because onCreate reads it a second time further down and the later
     * read wins.
     */
    String service, requerment_value,requirmentsValue_acs,requirmentsValue_sofa,realPathing,service_name;
    Button confirm;
    ImageView logo;
    CardView item_cardview;
    RecyclerView recycler_payment;

    String service_name_value;
    /**
     * Integer extras cached for later use. In confirmOrder only number_value and window_id are
     * sent: number_value as the AC count for the DeepCleanAc block, window_id as the resident id
     * for sub_service_id 14. The remaining ones in this line are passed on to Payment, Payment2
     * and OrderSuccessActivity without being read here.
     */
    int cleaners_value,window_id,number_value,type_value,lenght_value,width_value;
    String requirmentsValue_fullmonth,carpet_requirment_value,requirments_window_value;
    /**
     * user_id takes the stored user's getType() value. qoute is set to 0 in onCreate and is the
     * quotation flag for blocks that do not derive it from material_value. address_id and
     * company_id fall back to 0 when their extras are absent. material_value changes role per
     * sub-service: package id, quotation switch, smell value or number of cleaners.
     */
    int user_id,service_id,qoute,address_id,company_id,sub_service_id,sub_sub_service_id,tanksNumber_value
            ,people_value,sofa_value,id_floor,material_value;
    String company_image,requirmentsValue_tanks;
    /**
     * The payment method picked in the list. It stays 0 until onPaymentMethodSelected runs, the
     * only place it is assigned. With a payable charge, the confirm listener reads it to choose
     * between submitting here (1), Payment (2) and Payment2 (3). confirmOrder sends it only when
     * nonzero, except for sub_service_id 20, which passes the value as it is.
     */
    int payment_id;
    /**
     * From the "company_type" extra, default 0. It splits sub_service_id 9 (1 versus 2), 11 (3)
     * and 12 (3 versus anything else) into different requests. For 9, a value other than 1 or 2
     * leaves no request for that id.
     */
    private int company_type;
    /**
     * Read once in onCreate and never refreshed. The profile tab uses it to choose between the
     * profile and login screens, so a login that happens while this activity is alive is not seen
     * by this listener.
     */
    boolean isLoggedIn;
    /**
     * Retrofit service for the API interface, created again in getPaymentMethods and at the start
     * of each confirmOrder call.
     */
    API api;


    /**
     * Builds the screen and caches the Intent extras. super.onCreate must come first so the drawer
     * and toolbar exist. The summary layout is added before its views are looked up.
     * getPaymentMethods is started before the extras are read; that is harmless, because its reply
     * arrives later on the main thread and only touches recycler_payment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root and attachToRoot false returns the layout without a parent,
        // so it can be added to the drawer. Index 0 matters because DrawerLayout treats its first
        // child as the main content and the drawer panels as later children.
        View contentView = inflater.inflate(R.layout.activity_order_summary, null,
                false);
        // Add the new layout to the DrawerLayout
        drawer.addView(contentView, 0);
        // The bottom navigation uses the listener defined at the end of the class, which does its
        // own item checking.
        navView = findViewById(R.id.bottom_nav_view);
        navView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        isLoggedIn = SharedPreferencesManager.getInstance(this).getIsLoggedIn();
        // Makes the items of menu group 0 non-checkable, so no tab appears selected while this
        // screen is shown.
        navView.getMenu().setGroupCheckable(0, false, true);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_order_summary);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // The first setNavigationIcon is replaced for the "ar" language setting, which uses the
        // next_arrow drawable instead of backarrow.
        if(SharedPreferencesManager.getInstance(this).getLang().equals("ar"))
        {
            toolbar.setNavigationIcon(R.drawable.next_arrow);
        }
        // The toolbar's navigation icon acts like the system back button and leaves this screen
        // without sending anything.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        Log.d("OrderSumActivity","mmmm");

        // These views belong to the summary layout added to the drawer above; the lookups find
        // them only because addView ran first.
        region = findViewById(R.id.region_value);
        road = findViewById(R.id.road_value);
        building = findViewById(R.id.building_value);
        block = findViewById(R.id.block_value);
        date = findViewById(R.id.picked_date);
        cleaner_hour = findViewById(R.id.cleaning_time);
        cleaner_number = findViewById(R.id.cleaners_num);
        service_type = findViewById(R.id.service);
        sub_service_type = findViewById(R.id.sub_service_choosen);
        confirm = findViewById(R.id.confirm_order);
        logo = findViewById(R.id.logo);
        item_cardview = findViewById(R.id.item_cardview);
        recycler_payment = findViewById(R.id.recycler_payment);
        // Decides whether a payment method has to be chosen. The charge counts as payable when it
        // is non-null, non-empty and not exactly "0.000". So "7.250" shows the payment card, while
        // null, "" or "0.000" hide it. The test compares text, not numbers, so "0" or "0.00" would
        // still count as payable. The confirm listener repeats this test at click time rather than
        // relying on the card's visibility.
        if(SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0 && !SharedPreferencesManager.getInstance(this).getCharge().equals("0.000"))
        {
            item_cardview.setVisibility(View.VISIBLE);

        }
        else {
            item_cardview.setVisibility(View.GONE);

        }
        // Starts the asynchronous payment-method lookup; the list stays empty until the reply
        // arrives. If the lookup fails, the list stays empty, and with a payable charge every
        // confirm tap ends in the "choose payment method" toast.
        getPaymentMethods();
        // The quotation flag for the blocks that use qoute; nothing else in the class changes it,
        // so they all send 0.
        qoute = 0;
        // The date string is shown on screen and sent unchanged; no parsing or formatting happens
        // in this class.
        date_time = getIntent().getStringExtra("time_date");
        date_value =date_time;
        date.setText(date_value);
        // user_id is filled from getUser().getType() of the stored user.
        user_id = SharedPreferencesManager.getInstance(this).getUser().getType();
        token = SharedPreferencesManager.getInstance(this).get_user_token();
        company_image = getIntent().getStringExtra("company_image");
        // company_id and address_id fall back to 0 when their extras are missing, and that 0 is
        // sent as is with the order.
        company_id = getIntent().getIntExtra("company_id", 0);
        address_id = getIntent().getIntExtra("address_id", 0);
        service_id = getIntent().getIntExtra("service_id", 0);
        serviceID = getIntent().getIntExtra("serviceID", 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id", 0);
        material_value = getIntent().getIntExtra("material", 0);
        // This first read of service_name is replaced by the "service_title" read further down, so
        // the "sub_service_title" extra has no lasting effect. model_name and service are also
        // read more than once with the same keys, which yields the same values each time.
        service_name = getIntent().getStringExtra("sub_service_title");
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        requerment_value = getIntent().getStringExtra("requirements");
        model_name = getIntent().getStringExtra("model_name");
        // Each address part is shown and later forwarded. A missing extra yields null, which
        // TextView.setText displays as an empty line.
        block_value = getIntent().getStringExtra("block");
        block.setText(block_value);

        road_value = getIntent().getStringExtra("road");
        road.setText(road_value);

        building_value = getIntent().getStringExtra("building");
        building.setText(building_value);

        region_value = getIntent().getStringExtra("region");
        region.setText(region_value);
        // Labels for the hour and cleaner-count values; they are hidden together with their
        // values.
        TextView cleaning_hours,cleaner_number_holder;
        cleaning_hours = findViewById(R.id.cleaning_hours);
        cleaner_number_holder = findViewById(R.id.cleaner_number);
        cleaner_number_value = getIntent().getStringExtra("number");
        cleaner_hour_value = getIntent().getStringExtra("hour");
        // Only sub_service_id 6 shows the hour and cleaner-count lines, each only when its extra
        // is non-empty. For example, hour "3" with an empty number shows the hours line and hides
        // both cleaner-count views. For every other sub-service all four views are hidden, because
        // there "hour" and "number" carry the other data described at the field declarations.
        if (sub_service_id == 6) {
            if(cleaner_hour_value != null && !cleaner_hour_value.isEmpty())
            {
                cleaner_hour.setText(cleaner_hour_value);

            }
            else {
                cleaner_hour.setVisibility(View.GONE);
                cleaning_hours.setVisibility(View.GONE);
            }
            if(cleaner_number_value != null && !cleaner_number_value.isEmpty())
            {
                cleaner_number.setText(cleaner_number_value);

            }
            else {
                cleaner_number_holder.setVisibility(View.GONE);
                cleaner_number.setVisibility(View.GONE);

            }
        } else {
            cleaner_number.setVisibility(View.GONE);
            cleaner_number_holder.setVisibility(View.GONE);
            cleaning_hours.setVisibility(View.GONE);
            cleaner_hour.setVisibility(View.GONE);
        }
        // The "service" extra appears as the service line. The same text is sent as the order's
        // service name by the block for service_id 1, sub-service 3 and sub-sub-service 6.
        service_type_value = getIntent().getStringExtra("service");
        service_type.setText(service_type_value);

        sub_service_type_value = getIntent().getStringExtra("service_name");

        // The sub-service line shows the "service_name" extra. Most orders are also sent with that
        // value as their service name.
        sub_service_type.setText(sub_service_type_value);

        // Integer extras used by confirmOrder or only forwarded; each falls back to 0 when absent.
        filter_value = getIntent().getIntExtra("filter", 0);
        tanksNumber_value = getIntent().getIntExtra("tank_number", 0);
        // This read overwrites the "sub_service_title" value taken earlier. From here on
        // service_name holds the "service_title" text, and the next screens receive it under both
        // the "service_name" and "service_title" keys.
        service_name = getIntent().getStringExtra("service_title");
        service_id = getIntent().getIntExtra("service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        people_value = getIntent().getIntExtra("people", 0);
        sofa_value = getIntent().getIntExtra("sofa", 0);

        // For sub-services 17 to 22 these are bracketed, comma-separated lists that confirmOrder
        // splits. The other sub-services only forward them.
        start_date_value =getIntent().getStringExtra("start_date");
        end_date_value =getIntent().getStringExtra("end_date");
        cleaners_value = getIntent().getIntExtra("cleaner_full_month", 0);
        window_id = getIntent().getIntExtra("window_id", 0);
        number_value = getIntent().getIntExtra("number_acs", 0);
        type_value = getIntent().getIntExtra("type_acs", 0);
        lenght_value = getIntent().getIntExtra("length", 0);
        width_value = getIntent().getIntExtra("width", 0);

        id_floor = getIntent().getIntExtra("floor_id", 0);
        company_type = getIntent().getIntExtra("company_type", 0);
        // realPathing carries different data per service: the photo's file path for sub-service 20, and
        // the area parsed as a float for sub-service 12 with company_type 3.
        realPathing = getIntent().getStringExtra("realPathing");
        Log.d("response", cleaner_number_value + "  " + material_value);
        // Re-reads the stored charge at click time and applies the same payable test as onCreate.
        // With a payable charge, payment_id picks the route: 1 submits here, 2 opens Payment, 3
        // opens Payment2. Any other value, including the initial 0, only shows a toast. Without a
        // payable charge, confirmOrder runs directly, with payment_id still 0 unless a method was
        // picked.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 && !SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().equals("0.000")) {
                    // Route 1 places the order from this screen. Routes 2 and 3 do not call
                    // confirmOrder here; they hand the same cached values to the next screen as
                    // extras.
                    if (payment_id == 1) {
                        confirmOrder();

                    } else if (payment_id == 2) {
                        // This activity is not finished here, so it stays below Payment on the
                        // back stack with its fields intact.
                        Intent intent = new Intent(OrderSummaryActivity.this, Payment.class);
                        intent.putExtra("time_date", date_time);
                        intent.putExtra("company_image", company_image);
                        intent.putExtra("company_id", company_id);
                        intent.putExtra("address_id", address_id);
                        intent.putExtra("road", road_value);
                        intent.putExtra("block", block_value);

                        intent.putExtra("building", building_value);
                        intent.putExtra("region", region_value);
                        intent.putExtra("serviceID", serviceID);
                        intent.putExtra("sub_service_id", sub_service_id);
                        intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                        intent.putExtra("service_name", service_name);
                        intent.putExtra("model_name", model_name);
                        intent.putExtra("hour", cleaner_hour_value);
                        intent.putExtra("number", cleaner_number_value);
                        intent.putExtra("requirements", requerment_value);
                        intent.putExtra("material", material_value);
                        intent.putExtra("service", service);
                        intent.putExtra("tank_number", tanksNumber_value);
                        intent.putExtra("filter", filter_value);
                        intent.putExtra("requirements_tanks", requirmentsValue_tanks);
                        intent.putExtra("service_title", service_name);
                        intent.putExtra("service_id", service_id);
                        intent.putExtra("model_name", model_name);
                        intent.putExtra("service", service);
                        intent.putExtra("people", people_value);
                        intent.putExtra("sofa", sofa_value);
                        intent.putExtra("requirements_sofa", requirmentsValue_sofa);
                        intent.putExtra("cleaner_full_month", cleaners_value);
                        intent.putExtra("start_date", start_date_value);
                        intent.putExtra("end_date", end_date_value);
                        intent.putExtra("requirment_full_month", requirmentsValue_fullmonth);
                        intent.putExtra("window_id", window_id);
                        intent.putExtra("number_acs", number_value);
                        intent.putExtra("type_acs", type_value);
                        intent.putExtra("requirment_acs", requirmentsValue_acs);
                        intent.putExtra("requirements_window", requirments_window_value);
                        intent.putExtra("length", lenght_value);
                        intent.putExtra("width", width_value);
                        intent.putExtra("requirements_carpet", carpet_requirment_value);
                        intent.putExtra("window_id", window_id);
                        intent.putExtra("requirements_window", requirments_window_value);
                        intent.putExtra("length", lenght_value);
                        intent.putExtra("width", width_value);
                        intent.putExtra("requirements_carpet", carpet_requirment_value);
                        intent.putExtra("floor_id", id_floor);
                        intent.putExtra("company_type", company_type);
                        intent.putExtra("realPathing", realPathing);
                        // The extras up to here match the ones goToSuccess sends. Payment also
                        // gets payment_id, and it gets no order_id, because no order has been sent
                        // from this route yet.
                        intent.putExtra("payment_id", payment_id);
                        startActivity(intent);
                    } else if (payment_id == 3) {
                        // Payment2 receives the same extras as Payment. payment_id is put first
                        // here, which makes no difference, because extras are looked up by key.
                        Intent intent = new Intent(OrderSummaryActivity.this, Payment2.class);

                        intent.putExtra("payment_id", payment_id);
                        intent.putExtra("time_date", date_time);
                        intent.putExtra("company_image", company_image);
                        intent.putExtra("company_id", company_id);
                        intent.putExtra("address_id", address_id);
                        intent.putExtra("road", road_value);
                        intent.putExtra("block", block_value);
                        intent.putExtra("building", building_value);
                        intent.putExtra("region", region_value);
                        intent.putExtra("serviceID", serviceID);
                        intent.putExtra("sub_service_id", sub_service_id);
                        intent.putExtra("sub_sub_service_id", sub_sub_service_id);
                        intent.putExtra("service_name", service_name);
                        intent.putExtra("model_name", model_name);
                        intent.putExtra("hour", cleaner_hour_value);
                        intent.putExtra("number", cleaner_number_value);
                        intent.putExtra("requirements", requerment_value);
                        intent.putExtra("material", material_value);
                        intent.putExtra("service", service);
                        intent.putExtra("tank_number", tanksNumber_value);
                        intent.putExtra("filter", filter_value);
                        intent.putExtra("requirements_tanks", requirmentsValue_tanks);
                        intent.putExtra("service_title", service_name);
                        intent.putExtra("service_id", service_id);
                        intent.putExtra("model_name", model_name);
                        intent.putExtra("service", service);
                        intent.putExtra("people", people_value);
                        intent.putExtra("sofa", sofa_value);
                        intent.putExtra("requirements_sofa", requirmentsValue_sofa);
                        intent.putExtra("cleaner_full_month", cleaners_value);
                        intent.putExtra("start_date", start_date_value);
                        intent.putExtra("end_date", end_date_value);
                        intent.putExtra("requirment_full_month", requirmentsValue_fullmonth);
                        intent.putExtra("window_id", window_id);
                        intent.putExtra("number_acs", number_value);
                        intent.putExtra("type_acs", type_value);
                        intent.putExtra("requirment_acs", requirmentsValue_acs);
                        intent.putExtra("requirements_window", requirments_window_value);
                        intent.putExtra("length", lenght_value);
                        intent.putExtra("width", width_value);
                        intent.putExtra("requirements_carpet", carpet_requirment_value);
                        intent.putExtra("window_id", window_id);
                        intent.putExtra("requirements_window", requirments_window_value);
                        intent.putExtra("length", lenght_value);
                        intent.putExtra("width", width_value);
                        intent.putExtra("requirements_carpet", carpet_requirment_value);
                        intent.putExtra("floor_id", id_floor);
                        intent.putExtra("company_type", company_type);
                        intent.putExtra("realPathing", realPathing);
                        startActivity(intent);
                    } else {

                        // Reached when the charge is payable and payment_id is none of 1, 2 or 3,
                        // for example when no method has been picked yet; nothing is sent.
                        Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.choose_payment_method), Toast.LENGTH_SHORT).show();

                    }
                }
                else {
                    // No payment screen is involved when the charge is not payable. confirmOrder
                    // sends payment_id only if a method was picked, and the cost falls back to the
                    // stored charge or "0.000".
                    confirmOrder();

                }
            }
        });

    }

    /**
     * Builds and enqueues the request for the current order. Most blocks copy the common values
     * (token, service name, id, date, requirements, model name, company, address) into an order
     * object, then add service-specific fields, payment and cost before enqueueing. Calls run in
     * the background, so the method returns at once and each block's callback later handles its
     * own reply on the main thread. Another call, such as a second confirm tap in route 1,
     * enqueues the order again.
     */
    void confirmOrder() {
        api = RetrofitClient.getClient(this).create(API.class);
        // Each service block below is a separate if, not an else-if. A sub_service_id that meets
        // two conditions therefore sends two orders. Sub-service 11 with model_name
        // "DeepCleanAc" and company_type 3 runs both the AC block and the rooms block. An id that
        // matches no block sends nothing and shows no message.
        if (sub_service_id == 6) {
            // For sub_service_id 6 the date comes from date_value and the service name from the
            // sub-service line text. Hours and cleaner count are parsed from the "hour" and
            // "number" strings, so "4" and "2" become 4 and 2. An empty or null string makes
            // Integer.parseInt throw NumberFormatException before anything is enqueued.
            cleanersByHourOrder.setDate_time(date_value);
            cleanersByHourOrder.setCompany_id(company_id);
            cleanersByHourOrder.setAddress_id(address_id);
            cleanersByHourOrder.setService_id(sub_service_id);
            cleanersByHourOrder.setService_name(sub_service_type_value);
            cleanersByHourOrder.setToken(token);
            cleanersByHourOrder.setModel_name(model_name);
            cleanersByHourOrder.setRequest_qoutaion(qoute);
            cleanersByHourOrder.setHours(Integer.parseInt(cleaner_hour_value));
            cleanersByHourOrder.setNumber_of_cleaners(Integer.parseInt(cleaner_number_value));
            cleanersByHourOrder.setSpecial_requirements(requerment_value);
            cleanersByHourOrder.setRequest_matrial(material_value);
            // payment_id 0 means no method was chosen. The setter is then skipped, and the object
            // keeps whatever payment value it already had.
            if(payment_id!=0)
            {
                cleanersByHourOrder.setPayment_id(payment_id);
            }
            // The cost is the stored charge whenever that is non-null and non-empty, including
            // "0.000"; only a missing or empty charge is replaced by "0.000". For example, a
            // stored "7.250" is sent as "7.250". This test is looser than the payable test in
            // onCreate, which treats "0.000" as nothing to pay.
            if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 )
            {
                cleanersByHourOrder.setCost(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge());

            }
            else {
                cleanersByHourOrder.setCost("0.000");
            }
            // The language code is passed as the first argument of every order call. enqueue runs
            // the request off the main thread and reports to the callback below.
            api.sendCleanersByHourOrder(SharedPreferencesManager.getInstance(this).getLang(), cleanersByHourOrder)

                    .enqueue(new Callback<SendOrdersResponse>() {
                        // Four outcomes. An HTTP success whose body has status "success" moves to
                        // the success screen with the returned order id. A body with any other
                        // status shows the server's message in a dialog. An HTTP error shows the
                        // generic error toast. A successful HTTP reply with no body does nothing,
                        // and the user stays on this screen.
                        @Override
                        public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                            SendOrdersResponse model = response.body();
                            if (response.isSuccessful()) {
                                if (model != null) {
                                    Log.d("response", model.getMessage() + "value");
                                    // The status must equal "success" exactly; any other text, for
                                    // example "Success" or "error", takes the dialog path.
                                    if (model.getStatus().equals("success")) {
                                        Log.d("response", response.body() + "success");
                                        // goToSuccess finishes this activity, so after a
                                        // successful order the back button does not return to this
                                        // summary.
                                        goToSuccess(model.getOrder_id());

                                    } else {
                                        // The dialog reuses the congratulations layout to show the
                                        // server's message in its txt1view. Cancelable is set to
                                        // true last, so the user can close it before the timer
                                        // does.
                                        final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.congratulations);
                                        Window window = dialog.getWindow();
                                        // A transparent window background lets the layout's own
                                        // shape show instead of the default dialog frame.
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(true);
                                        dialog.show();
                                        TextView message = dialog.findViewById(R.id.txt1);
                                        message.setText(model.getMessage().toString());
                                        dialog.show();
                                        // new Handler() binds to the looper of the calling thread,
                                        // which is the main thread where these callbacks run, so
                                        // the dismiss runs there 2000 ms later. If the user has
                                        // already closed the dialog, the later dismiss has no
                                        // visible effect.
                                        final Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.dismiss();
                                            }
                                        }, 2000);


                                    }
                                }
                            } else {
                                // A non-2xx reply, for example a 500, shows only the generic error
                                // string; the error body is never read.
                                Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }
                        }


                        // Network failures and replies that cannot be converted end up here. The
                        // exception message is logged and toasted. String.valueOf turns a null
                        // message into the text "null" before logging.
                        @Override
                        public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                            Log.i("onFailure", String.valueOf(t.getMessage()));
                            Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
        }
        // For sub_service_id 10 the tank count comes from the "tank_number" extra and the flag
        // from "filter". When the flag is 1, the filter count is parsed from the "hour" string:
        // filter 1 with hour "2" sends flag 1 and count 2. With any other flag the count setter is
        // skipped.
        if (sub_service_id == 10) {
            tanksOrder.setToken(token);
            tanksOrder.setService_name(sub_service_type_value);
            tanksOrder.setService_id(sub_service_id);
            tanksOrder.setRequest_qoutaion(qoute);
            tanksOrder.setDate_time(date_time);
            tanksOrder.setTanks_number(tanksNumber_value);
            tanksOrder.setSpecial_requirements(requerment_value);
            tanksOrder.setModel_name(model_name);
            tanksOrder.setCompany_id(company_id);
            tanksOrder.setAddress_id(address_id);
            tanksOrder.setFilter(filter_value);
            if(filter_value==1)
            {
                tanksOrder.setFilter_numbers(Integer.parseInt(cleaner_hour_value));

            }
            if(payment_id!=0)
            {
                tanksOrder.setPayment_id(payment_id);
            }
            if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 )
            {
                tanksOrder.setCost(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge());

            }
            else {
                tanksOrder.setCost("0.000");
            }
            api.sendTanksOrder(SharedPreferencesManager.getInstance(this).getLang(), tanksOrder)

                    .enqueue(new Callback<SendOrdersResponse>() {
                        @Override
                        public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                            // response.body() is null for HTTP error replies. That is why the body
                            // is read up front but only used inside the isSuccessful branch.
                            SendOrdersResponse model = response.body();
                            Log.d("response", response + " tanks");
                            if (response.isSuccessful()) {
                                if (model != null) {
                                    Log.d("response", model.getMessage() + "value");
                                    if (model.getStatus().equals("success")) {
                                        Log.d("response", response.body() + "success");
                                        goToSuccess(model.getOrder_id());

                                    } else {
                                        final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.congratulations);
                                        Window window = dialog.getWindow();
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(true);
                                        dialog.show();
                                        TextView message = dialog.findViewById(R.id.txt1);
                                        message.setText(model.getMessage().toString());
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
                            } else {
                                Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }
                        }


                        @Override
                        public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                            Log.i("onFailure", String.valueOf(t.getMessage()));
                            Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
        }
        // For sub_service_id 14, window_id from the "window_id" extra is sent as the resident id.
        // material_value chooses between a quotation and a package. With 0 the order sends
        // quotation 1 and the package setter is skipped. Any other value, for example 3, sends
        // quotation 0 with package 3.
        if (sub_service_id == 14) {
            windowsOrder.setToken(token);
            windowsOrder.setService_name(sub_service_type_value);
            windowsOrder.setService_id(sub_service_id);
            if (material_value == 0) {
                windowsOrder.setRequest_qoutaion(1);

            } else {
                windowsOrder.setRequest_qoutaion(0);

                windowsOrder.setPackage_id(material_value);

            }
            windowsOrder.setDate_time(date_time);
            windowsOrder.setResident_id(window_id);
            windowsOrder.setSpecial_requirements(requerment_value);
            windowsOrder.setModel_name(model_name);
            windowsOrder.setCompany_id(company_id);
            windowsOrder.setAddress_id(address_id);
            if(payment_id!=0)
            {
                windowsOrder.setPayment_id(payment_id);
            }
            if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 )
            {
                windowsOrder.setCost(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge());

            }
            else {
                windowsOrder.setCost("0.000");
            }
            // sendWindows has its own endpoint; the reply is handled the same way as in the other
            // blocks.
            api.sendWindows(SharedPreferencesManager.getInstance(this).getLang(), windowsOrder)

                    .enqueue(new Callback<SendOrdersResponse>() {
                        @Override
                        public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                            SendOrdersResponse model = response.body();
                            Log.d("response", response + " tanks");
                            if (response.isSuccessful()) {
                                if (model != null) {
                                    Log.d("response", model.getMessage() + "value");
                                    if (model.getStatus().equals("success")) {
                                        goToSuccess(model.getOrder_id());

                                    } else {
                                        final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.congratulations);
                                        Window window = dialog.getWindow();
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(true);
                                        dialog.show();
                                        TextView message = dialog.findViewById(R.id.txt1);
                                        message.setText(model.getMessage().toString());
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
                            } else {
                                Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }
                        }


                        @Override
                        public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                            Log.i("onFailure", String.valueOf(t.getMessage()));
                            Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
        }
        // Sofa order. The per-item list is parsed from the "hour" extra below. Sub-service 12 with
        // company_type 3 is the house pest control, sent by the rooms-and-floors block further down.
        if (sub_service_id == 12 && company_type != 3) {
            // Builds the sofa order from the common fields and a count, then sends the per-item
            // list parsed below as a separate argument to sendSofaOrder.
            sofaOrder.setToken(token);
            sofaOrder.setService_name(sub_service_type_value);
            sofaOrder.setService_id(sub_service_id);
            sofaOrder.setRequest_qoutaion(qoute);
            sofaOrder.setDate_time(date_time);
            sofaOrder.setSofa_number(sofa_value);
            sofaOrder.setSpecial_requirements(requerment_value);
            sofaOrder.setModel_name(model_name);
            sofaOrder.setCompany_id(company_id);
            sofaOrder.setAddress_id(address_id);
            sofaOrder.setSofa_number(people_value);
            if(payment_id!=0)
            {
                sofaOrder.setPayment_id(payment_id);
            }
            if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 )
            {
                sofaOrder.setCost(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge());

            }
            else {
                sofaOrder.setCost("0.000");
            }
            // strip the surrounding brackets of the list text and split it into items
            String numbers = cleaner_hour_value.substring(
                    1, cleaner_hour_value.length() - 1);
            Log.d("intaat", cleaner_hour_value + "  " + numbers);

            ArrayList<String> myList = new ArrayList<String>();

            // Worked example: an "hour" value of "[2, 1, 3]" becomes "2, 1, 3" after the
            // substring, splits into "2", " 1", " 3", and trims to the string list [2, 1, 3]. "[]"
            // yields a list with one empty string. A value shorter than two characters makes
            // substring throw, and so does a null value, before the request is built.
            String[] parts = numbers.split(",");
            for (String part : parts) {
                myList.add(part.trim());
            }
            Log.d("intaaat",  myList.toString());
            // The list travels as its own argument next to the order object. How it is encoded
            // into the request is decided by the API interface.
            api.sendSofaOrder(SharedPreferencesManager.getInstance(this).getLang(), sofaOrder, myList)

                    .enqueue(new Callback<SendOrdersResponse>() {
                        @Override
                        public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                            // Each enqueued call has its own anonymous callback. When two blocks
                            // run for one tap, their replies are handled independently, and each
                            // can reach goToSuccess or its own dialog.
                            SendOrdersResponse model = response.body();
                            Log.d("response", response + " tanks");
                            if (response.isSuccessful()) {
                                if (model != null) {
                                    Log.d("response", model.getMessage() + "value");
                                    if (model.getStatus().equals("success")) {
                                        Log.d("response", response.body() + "success");
                                        goToSuccess(model.getOrder_id());

                                    } else {
                                        final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.congratulations);
                                        Window window = dialog.getWindow();
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(true);
                                        dialog.show();
                                        TextView message = dialog.findViewById(R.id.txt1);
                                        message.setText(model.getMessage().toString());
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
                            } else {
                                Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }
                        }


                        @Override
                        public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                            Log.i("onFailure", String.valueOf(t.getMessage()));
                            Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
        }
        // Runs only for sub_service_id 11 when model_name is exactly "DeepCleanAc". The && tests
        // the id first, so model_name is only dereferenced for id 11, and a null model_name throws
        // only in that case.
        if (sub_service_id == 11 && model_name.equals("DeepCleanAc")) {
            aCsOrder.setToken(token);
            aCsOrder.setService_name(sub_service_type_value);
            aCsOrder.setService_id(sub_service_id);
            aCsOrder.setRequest_qoutaion(qoute);
            aCsOrder.setDate_time(date_time);
            aCsOrder.setSpecial_requirements(requerment_value);
            aCsOrder.setModel_name(model_name);
            aCsOrder.setCompany_id(company_id);
            aCsOrder.setAddress_id(address_id);
            // The AC count comes from the "number_acs" extra. The per-unit list is cut from "hour"
            // with the same bracket-stripping and trimming as in the sofa block.
            aCsOrder.setAcs_number(number_value);
            String numbers = cleaner_hour_value.substring(
                    1, cleaner_hour_value.length() - 1);
            Log.d("intaat", cleaner_hour_value + "  " + numbers);
            ArrayList<String> myList = new ArrayList<String>();
            String[] parts = numbers.split(",");
            for (String part : parts) {
                myList.add(part.trim());
            }
            Log.d("intaaat",  myList.toString());
            if(payment_id!=0)
            {
                aCsOrder.setPayment_id(payment_id);
            }
            if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 )
            {
                aCsOrder.setCost(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge());

            }
            else {
                aCsOrder.setCost("0.000");
            }
            // sendACsOrder takes the parsed list as a separate argument after the order object, as
            // sendSofaOrder does.
            api.sendACsOrder(SharedPreferencesManager.getInstance(this).getLang(), aCsOrder, myList)

                    .enqueue(new Callback<SendOrdersResponse>() {
                        @Override
                        public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                            SendOrdersResponse model = response.body();
                            if (response.isSuccessful()) {
                                if (model != null) {
                                    Log.d("response", model.getMessage() + "value");
                                    if (model.getStatus().equals("success")) {
                                        Log.d("response", response.body() + "success");
                                        goToSuccess(model.getOrder_id());

                                    } else {
                                        final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.congratulations);
                                        Window window = dialog.getWindow();
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(true);
                                        dialog.show();
                                        TextView message = dialog.findViewById(R.id.txt1);
                                        message.setText(model.getMessage());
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
                            } else {
                                Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }
                        }


                        @Override
                        public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                            Log.i("onFailure", String.valueOf(t.getMessage()));
                            Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
        }
        // Matches three ids at once: service_id 1, sub_service_id 3 and sub_sub_service_id 6.
        // Unlike the sub_service_id 13 block, which also uses carpetOrder, this one sends
        // service_id as the id and the service line text as the name, and it adds no sizes.
        if (service_id == 1 && sub_service_id == 3 && sub_sub_service_id == 6) {
            carpetOrder.setToken(token);
            carpetOrder.setService_name(service_type_value);
            carpetOrder.setService_id(service_id);
            carpetOrder.setRequest_qoutaion(qoute);
            carpetOrder.setDate_time(date_time);
            carpetOrder.setSpecial_requirements(requerment_value);
            carpetOrder.setModel_name(model_name);
            carpetOrder.setCompany_id(company_id);
            carpetOrder.setAddress_id(address_id);
            if(payment_id!=0)
            {
                carpetOrder.setPayment_id(payment_id);
            }
            if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 )
            {
                carpetOrder.setCost(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge());

            }
            else {
                carpetOrder.setCost("0.000");
            }
            // This block and the one for 13 share carpetOrder and sendCarpetOrder. Their
            // sub_service_id conditions (3 and 13) cannot both hold, so at most one of them runs
            // per call.
            api.sendCarpetOrder(SharedPreferencesManager.getInstance(this).getLang(), carpetOrder)

                    .enqueue(new Callback<SendOrdersResponse>() {
                        @Override
                        public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                            SendOrdersResponse model = response.body();
                            Log.d("response", response + " tanks");
                            if (response.isSuccessful()) {
                                if (model != null) {
                                    Log.d("response", model.getMessage() + "value");
                                    if (model.getStatus().equals("success")) {
                                        Log.d("response", response.body() + "success");
                                        goToSuccess(model.getOrder_id());

                                    } else {
                                        final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.congratulations);
                                        Window window = dialog.getWindow();
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(true);
                                        dialog.show();
                                        TextView message = dialog.findViewById(R.id.txt1);
                                        message.setText(model.getMessage().toString());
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
                            } else {
                                Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }
                        }


                        @Override
                        public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                            Log.i("onFailure", String.valueOf(t.getMessage()));
                            Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
        }
        // For sub_service_id 13 the "hour" and "number" strings are sent unparsed as length and
        // width, so "4" and "3" go out as text. Nothing here checks that they are numeric.
        if (sub_service_id == 13) {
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
            if(payment_id!=0)
            {
                carpetOrder.setPayment_id(payment_id);
            }
            if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 )
            {
                carpetOrder.setCost(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge());

            }
            else {
                carpetOrder.setCost("0.000");
            }
            Log.d("lengthandwidth", cleaner_number_value + "  " + cleaner_hour_value);
            api.sendCarpetOrder(SharedPreferencesManager.getInstance(this).getLang(), carpetOrder)

                    .enqueue(new Callback<SendOrdersResponse>() {
                        @Override
                        public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                            SendOrdersResponse model = response.body();
                            Log.d("response", response + " tanks");

                            if (response.isSuccessful()) {
                                if (model != null) {
                                    Log.d("response", model.getMessage() + "value");
                                    if (model.getStatus().equals("success")) {
                                        goToSuccess(model.getOrder_id());

                                    } else {
                                        final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.congratulations);
                                        Window window = dialog.getWindow();
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(true);

                                        dialog.show();
                                        TextView message = dialog.findViewById(R.id.txt1);
                                        message.setText(model.getMessage().toString());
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
                            } else {
                                Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }

                        }


                        @Override
                        public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                            Log.i("onFailure", String.valueOf(t.getMessage()));
                            Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
        }
        // For sub_service_id 16 the curtain order uses the material switch: 0 asks for a
        // quotation, and any other value is sent as the package id. No count or list is added.
        if (sub_service_id == 16) {

            curtainOrder.setToken(token);
            curtainOrder.setService_name(sub_service_type_value);
            curtainOrder.setService_id(sub_service_id);

            if (material_value == 0) {
                curtainOrder.setRequest_qoutaion(1);
            } else {
                curtainOrder.setRequest_qoutaion(0);

                curtainOrder.setPackage_id(material_value);

            }
            curtainOrder.setSpecial_requirements(requerment_value);
            curtainOrder.setModel_name(model_name);
            curtainOrder.setCompany_id(company_id);
            curtainOrder.setAddress_id(address_id);
            curtainOrder.setDate_time(date_time);
            if(payment_id!=0)
            {
                curtainOrder.setPayment_id(payment_id);
            }
            if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 )
            {
                curtainOrder.setCost(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge());

            }
            else {
                curtainOrder.setCost("0.000");
            }
            // sendCurtainOrder also serves the blocks for 4, 5 and 26, for 9 with company_type 1,
            // for 11 and 12 with company_type 3, and for 8 and 23. Each of these fills different
            // fields of the same curtainOrder object.
            api.sendCurtainOrder(SharedPreferencesManager.getInstance(this).getLang(), curtainOrder)

                    .enqueue(new Callback<SendOrdersResponse>() {
                        @Override
                        public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                            SendOrdersResponse model = response.body();
                            Log.d("response", response + " tanks  ");
                            if (response.isSuccessful()) {
                                if (model != null) {
                                    Log.d("response", model.getMessage() + "value");
                                    if (model.getStatus().equals("success")) {
                                        Log.d("response", response.body() + "success");

                                        goToSuccess(model.getOrder_id());
                                    } else {
                                        final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.congratulations);
                                        Window window = dialog.getWindow();
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(true);
                                        dialog.show();
                                        TextView message = dialog.findViewById(R.id.txt1);
                                        message.setText(model.getMessage().toString());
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
                            } else {
                                Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }

                        }


                        @Override
                        public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                            Log.i("onFailure", String.valueOf(t.getMessage()));
                            Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
        }
        // For sub_service_id 15 the material switch applies as in the block for 16. id_floor from
        // the "floor_id" extra is sent as the resident id.
        if (sub_service_id == 15) {
            fcwlOrder.setToken(token);
            fcwlOrder.setService_name(sub_service_type_value);
            fcwlOrder.setService_id(sub_service_id);
            if (material_value == 0) {
                fcwlOrder.setRequest_qoutaion(1);
            } else {
                fcwlOrder.setRequest_qoutaion(0);
                fcwlOrder.setPackage_id(material_value);

            }
            fcwlOrder.setDate_time(date_time);
            fcwlOrder.setSpecial_requirements(requerment_value);
            fcwlOrder.setModel_name(model_name);
            fcwlOrder.setCompany_id(company_id);
            fcwlOrder.setAddress_id(address_id);
            fcwlOrder.setResident_id(id_floor);
            fcwlOrder.setPackage_id(material_value);
            if(payment_id!=0)
            {
                fcwlOrder.setPayment_id(payment_id);
            }
            if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 )
            {
                fcwlOrder.setCost(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge());

            }
            else {
                fcwlOrder.setCost("0.000");
            }
            // The fcwlOrder request goes to its own endpoint, sendFcwlOrder; the reply is handled
            // as in the other blocks.
            api.sendFcwlOrder(SharedPreferencesManager.getInstance(this).getLang(), fcwlOrder)

                    .enqueue(new Callback<SendOrdersResponse>() {
                        @Override
                        public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                            SendOrdersResponse model = response.body();
                            Log.d("response", response + " tanks");
                            if (response.isSuccessful()) {
                                if (model != null) {
                                    Log.d("response", model.getMessage() + "value");
                                    if (model.getStatus().equals("success")) {
                                        goToSuccess(model.getOrder_id());
                                    } else {
                                        final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.congratulations);
                                        Window window = dialog.getWindow();
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(true);
                                        dialog.show();
                                        TextView message = dialog.findViewById(R.id.txt1);
                                        message.setText(model.getMessage().toString());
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
                            } else {
                                Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }
                        }


                        @Override
                        public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                            Log.i("onFailure", String.valueOf(t.getMessage()));
                            Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
        }
        // Covers sub_service_ids 4, 5 and 26, and 9 when company_type is 1. The material switch
        // picks quotation or package as in the block for 16. A building type id is parsed from the
        // "number" string, so "2" becomes 2, and a non-numeric value throws NumberFormatException
        // before sending.
        if (sub_service_id == 4 || (sub_service_id == 9 && company_type == 1) || sub_service_id == 5 || sub_service_id == 26) {
            curtainOrder.setToken(token);
            curtainOrder.setService_name(sub_service_type_value);
            curtainOrder.setService_id(sub_service_id);
            if (material_value == 0) {
                curtainOrder.setRequest_qoutaion(1);
                Log.d("gggg", "ggg");
            } else {
                curtainOrder.setRequest_qoutaion(0);

                curtainOrder.setPackage_id(material_value);
                Log.d("gggg", "hhhh");

            }
            curtainOrder.setSpecial_requirements(requerment_value);
            curtainOrder.setModel_name(model_name);
            curtainOrder.setCompany_id(company_id);
            curtainOrder.setAddress_id(address_id);
            curtainOrder.setDate_time(date_time);
            curtainOrder.setBulding_type_id(Integer.parseInt(cleaner_number_value));
            if(payment_id!=0)
            {
                curtainOrder.setPayment_id(payment_id);
            }
            if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 )
            {
                curtainOrder.setCost(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge());

            }
            else {
                curtainOrder.setCost("0.000");
            }
            // Sent through sendCurtainOrder. Because the object is shared, fields that other
            // curtain blocks set earlier on this activity stay on it unless overwritten here.
            api.sendCurtainOrder(SharedPreferencesManager.getInstance(this).getLang(), curtainOrder)

                    .enqueue(new Callback<SendOrdersResponse>() {
                        @Override
                        public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                            SendOrdersResponse model = response.body();
                            if (response.isSuccessful()) {
                                if (model != null) {
                                    Log.d("response", model.getMessage() + "value");
                                    if (model.getStatus().equals("success")) {
                                        Log.d("response", response.body() + "success");

                                        goToSuccess(model.getOrder_id());

                                    } else {
                                        final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.congratulations);
                                        Window window = dialog.getWindow();
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(true);
                                        dialog.show();
                                        TextView message = dialog.findViewById(R.id.txt1);
                                        message.setText(model.getMessage().toString());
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
                            } else {
                                Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }

                        }


                        @Override
                        public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                            Log.i("onFailure", String.valueOf(t.getMessage()));
                            Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
        }
        // For sub_service_ids 18, 19, 21 and 22 the order goes to sendOilOrder. The car count is
        // parsed from "hour", and the "number", "start_date" and "end_date" extras each hold a
        // bracketed list that becomes its own list.
        if (sub_service_id == 18 || sub_service_id == 19 || sub_service_id == 21 || sub_service_id == 22) {
            curtainOrder.setToken(token);
            curtainOrder.setService_name(sub_service_type_value);
            curtainOrder.setService_id(sub_service_id);

            // The quotation flag is fixed at 0 for 17, 18, 19, 21 and 22. Only 20 among the
            // car-type blocks uses the material switch.
            curtainOrder.setRequest_qoutaion(0);

            curtainOrder.setSpecial_requirements(requerment_value);
            curtainOrder.setModel_name(model_name);
            curtainOrder.setCompany_id(company_id);
            curtainOrder.setAddress_id(address_id);
            curtainOrder.setDate_time(date_time);
            curtainOrder.setNumber_of_cars(Integer.parseInt(cleaner_hour_value));

            // Worked example: hour "2" with number "[4, 7]" sends two cars and the list [4, 7].
            // The start and end lists are cut the same way. The three lists are built
            // independently, and nothing here compares their lengths with each other or with the
            // car count.
            String numbers = cleaner_number_value.substring(
                    1, cleaner_number_value.length() - 1);
            String start_dates = start_date_value.substring(
                    1, start_date_value.length() - 1);
            String end_dates = end_date_value.substring(
                    1, end_date_value.length() - 1);
            Log.d("intaat", cleaner_hour_value + "  " + numbers);

            ArrayList<String> myList = new ArrayList<String>();
            ArrayList<String> startDateList = new ArrayList<String>();
            ArrayList<String> endDateList = new ArrayList<String>();
            String[] parts = numbers.split(",");
            for (String part : parts) {
                myList.add(part.trim());
            }
            String[] partsStart = start_dates.split(",");
            for (String part : partsStart) {
                startDateList.add(part.trim());
            }
            String[] partsEnd = end_dates.split(",");
            for (String part : partsEnd) {
                endDateList.add(part.trim());
            }
            Log.d("intaaat", myList.toString() + "  " + startDateList.toString() + "   " + endDateList.toString());
            if(payment_id!=0)
            {
                curtainOrder.setPayment_id(payment_id);
            }
            if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 )
            {
                curtainOrder.setCost(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge());

            }
            else {
                curtainOrder.setCost("0.000");
            }
            // The three lists follow the order object as start dates, end dates and the number
            // list, in that argument order.
            api.sendOilOrder(SharedPreferencesManager.getInstance(this).getLang(), curtainOrder, startDateList, endDateList, myList)

                    .enqueue(new Callback<SendOrdersResponse>() {
                        @Override
                        public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                            SendOrdersResponse model = response.body();
                            if (response.isSuccessful()) {
                                if (model != null) {
                                    Log.d("response", model.getMessage() + "value");
                                    if (model.getStatus().equals("success")) {

                                        goToSuccess(model.getOrder_id());
                                    } else {
                                        final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.congratulations);
                                        Window window = dialog.getWindow();
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(true);
                                        dialog.show();
                                        TextView message = dialog.findViewById(R.id.txt1);
                                        message.setText(model.getMessage().toString());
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
                            } else {
                                Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }

                        }


                        @Override
                        public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                            Log.i("onFailure", String.valueOf(t.getMessage()));
                            Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
        }
        // Sub_service_id 17 builds the same car count and three lists as the oil block, but fills
        // washOrder and sends it through sendCarOrder.
        if (sub_service_id == 17) {
            washOrder.setToken(token);
            washOrder.setService_name(sub_service_type_value);
            washOrder.setService_id(sub_service_id);

            // washOrder always asks for no quotation here, whatever material_value holds.
            washOrder.setRequest_qoutaion(0);

            washOrder.setSpecial_requirements(requerment_value);
            washOrder.setModel_name(model_name);
            washOrder.setCompany_id(company_id);
            washOrder.setAddress_id(address_id);
            washOrder.setDate_time(date_time);
            washOrder.setNumber_of_cars(Integer.parseInt(cleaner_hour_value));

            String numbers = cleaner_number_value.substring(
                    1, cleaner_number_value.length() - 1);
            String start_dates = start_date_value.substring(
                    1, start_date_value.length() - 1);
            String end_dates = end_date_value.substring(
                    1, end_date_value.length() - 1);
            Log.d("intaat", cleaner_hour_value + "  " + numbers);

            ArrayList<String> myList = new ArrayList<String>();
            ArrayList<String> startDateList = new ArrayList<String>();
            ArrayList<String> endDateList = new ArrayList<String>();
            String[] parts = numbers.split(",");
            for (String part : parts) {
                myList.add(part.trim());
            }
            String[] partsStart = start_dates.split(",");
            for (String part : partsStart) {
                startDateList.add(part.trim());
            }
            String[] partsEnd = end_dates.split(",");
            for (String part : partsEnd) {
                endDateList.add(part.trim());
            }
            Log.d("intaaat", myList.toString() + "  " + startDateList.toString() + "   " + endDateList.toString());
            if(payment_id!=0)
            {
                washOrder.setPayment_id(payment_id);
            }
            if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 )
            {
                washOrder.setCost(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge());

            }
            else {
                washOrder.setCost("0.000");
            }
            // sendCarOrder takes the same argument order as sendOilOrder: order, start dates, end
            // dates, number list.
            api.sendCarOrder(SharedPreferencesManager.getInstance(this).getLang(), washOrder, startDateList, endDateList, myList)

                    .enqueue(new Callback<SendOrdersResponse>() {
                        @Override
                        public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                            SendOrdersResponse model = response.body();
                            if (response.isSuccessful()) {
                                if (model != null) {
                                    if (model.getStatus().equals("success")) {
                                        Log.d("response", response.body() + "success");

                                        goToSuccess(model.getOrder_id());
                                    } else {
                                        final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.congratulations);
                                        Window window = dialog.getWindow();
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(true);
                                        dialog.show();
                                        TextView message = dialog.findViewById(R.id.txt1);
                                        message.setText(model.getMessage().toString());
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
                            } else {
                                Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }

                        }


                        @Override
                        public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                            Log.i("onFailure", String.valueOf(t.getMessage()));
                            Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
        }

        // Sub_service_id 20 combines the car count and three lists of the oil block with the
        // material switch and a photo upload.
        if (sub_service_id == 20) {
            curtainOrder.setToken(token);
            curtainOrder.setService_name(sub_service_type_value);
            curtainOrder.setService_id(sub_service_id);
            if (material_value == 0) {

                curtainOrder.setRequest_qoutaion(1);

            } else {
                curtainOrder.setRequest_qoutaion(0);

                curtainOrder.setPackage_id(material_value);
            }
            curtainOrder.setSpecial_requirements(requerment_value);
            curtainOrder.setModel_name(model_name);
            curtainOrder.setCompany_id(company_id);
            curtainOrder.setAddress_id(address_id);
            curtainOrder.setDate_time(date_time);
            // The car count is parsed from "hour" as in the oil block; for example, "1" becomes 1.
            curtainOrder.setNumber_of_cars(Integer.parseInt(cleaner_hour_value));

            // The photo at the realPathing file path is sent as the "image" file part.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", new java.io.File(realPathing).getName(),
                    okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"), new java.io.File(realPathing)));


            String numbers = cleaner_number_value.substring(
                    1, cleaner_number_value.length() - 1);
            String start_dates = start_date_value.substring(
                    1, start_date_value.length() - 1);
            String end_dates = end_date_value.substring(
                    1, end_date_value.length() - 1);
            Log.d("intaat", cleaner_hour_value + "  " + numbers);

            ArrayList<String> myList = new ArrayList<String>();
            ArrayList<String> startDateList = new ArrayList<String>();
            ArrayList<String> endDateList = new ArrayList<String>();
            String[] parts = numbers.split(",");
            for (String part : parts) {
                myList.add(part.trim());
            }
            String[] partsStart = start_dates.split(",");
            for (String part : partsStart) {
                startDateList.add(part.trim());
            }
            String[] partsEnd = end_dates.split(",");
            for (String part : partsEnd) {
                endDateList.add(part.trim());
            }
            // sendWheelOrder takes each field as its own argument, so the curtainOrder setters
            // above do not reach this request; the quotation flag and package are passed again.
            // Payment id 0 and cost "0.000" are sent when nothing else is set, whereas the other
            // blocks skip the payment setter instead.
            String cost = "0.000";

            // Same cost rule as the other blocks, written as a "0.000" default that a non-null,
            // non-empty stored charge replaces.
            if (SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0) {
                cost = SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge();

            }
            Log.d("intaaat", myList.toString() + "  " + startDateList.toString() + "   " + endDateList.toString());
            // The arguments are language, token, service name, id, and the quotation flag (1 when
            // material_value is 0, else 0). They continue with requirements, model name, company,
            // address, date, car count, the three lists, the photo part, cost and payment_id. Last
            // comes the package: null when material_value is 0, otherwise that value. With
            // material 5 the call sends quotation 0 and package 5.
            api.sendWheelOrder(SharedPreferencesManager.getInstance(this).getLang(), token, sub_service_type_value,
                    sub_service_id, material_value == 0 ? 1 : 0, requerment_value, model_name, company_id, address_id,
                    date_time, Integer.parseInt(cleaner_hour_value), startDateList, endDateList, myList,filePart, cost, payment_id,
                    material_value == 0 ? null : material_value)

                    .enqueue(new Callback<SendOrdersResponse>() {
                        @Override
                        public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                            SendOrdersResponse model = response.body();
                            if (response.isSuccessful()) {
                                if (model != null) {
                                    if (model.getStatus().equals("success")) {
                                        Log.d("response", response.body() + "success");

                                        goToSuccess(model.getOrder_id());
                                    } else {
                                        final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(false);
                                        dialog.setContentView(R.layout.congratulations);
                                        Window window = dialog.getWindow();
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(true);
                                        dialog.show();
                                        TextView message = dialog.findViewById(R.id.txt1);
                                        message.setText(model.getMessage().toString());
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
                            } else {
                                Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }

                        }


                        @Override
                        public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                            Log.i("onFailure", String.valueOf(t.getMessage()));
                            Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
        }
        // For sub_service_id 11 with company_type 3, the rooms count is parsed from "hour" and
        // material_value is sent as the smell value, with quotation 0. If model_name is also
        // "DeepCleanAc", the AC block above has already enqueued its own order.
        if ((sub_service_id == 11 && company_type == 3)) {
            curtainOrder.setToken(token);
            curtainOrder.setService_name(sub_service_type_value);
            curtainOrder.setService_id(sub_service_id);

            curtainOrder.setRequest_qoutaion(0);

            curtainOrder.setSpecial_requirements(requerment_value);
            curtainOrder.setModel_name(model_name);
            curtainOrder.setCompany_id(company_id);
            curtainOrder.setAddress_id(address_id);
            curtainOrder.setDate_time(date_time);
            curtainOrder.setRooms_number(Integer.parseInt(cleaner_hour_value));
            curtainOrder.setSmell(material_value);
            if(payment_id!=0)
            {
                curtainOrder.setPayment_id(payment_id);
            }
            if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 )
            {
                curtainOrder.setCost(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge());

            }
            else {
                curtainOrder.setCost("0.000");
            }
            // Sent through sendCurtainOrder with the rooms and smell fields set on the shared
            // object.
            api.sendCurtainOrder(SharedPreferencesManager.getInstance(this).getLang(), curtainOrder).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse model = response.body();
                    if (response.isSuccessful()) {

                        if (model != null) {
                            if (model.getStatus().equals("success")) {
                                Log.d("response", response.body() + "success");

                                goToSuccess(model.getOrder_id());
                            } else {
                                final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                Window window = dialog.getWindow();
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView message = dialog.findViewById(R.id.txt1);
                                message.setText(model.getMessage().toString());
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
                    } else {
                        Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }


                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        }
        // Sub-service 12 with company_type 3 (house pest control); the sofa block above skips it.
        if (sub_service_id == 12 && company_type == 3) {
            // Rooms are parsed from "number" and floors from "hour", so "4" and "2" send four
            // rooms and two floors. material_value becomes the smell value and filter_value the
            // garden value. The area is parsed from realPathing as a float, for example "120.5"
            // becomes 120.5f; a non-numeric string throws NumberFormatException.
            curtainOrder.setToken(token);
            curtainOrder.setService_name(sub_service_type_value);
            curtainOrder.setService_id(sub_service_id);

            curtainOrder.setRequest_qoutaion(0);

            curtainOrder.setSpecial_requirements(requerment_value);
            curtainOrder.setModel_name(model_name);
            curtainOrder.setCompany_id(company_id);
            curtainOrder.setAddress_id(address_id);
            curtainOrder.setDate_time(date_time);
            curtainOrder.setRooms_number(Integer.parseInt(cleaner_number_value));
            curtainOrder.setFloors_number(Integer.parseInt(cleaner_hour_value));
            curtainOrder.setSmell(material_value);
            curtainOrder.setGarden(filter_value);
            curtainOrder.setArea(Float.parseFloat(realPathing));

            if(payment_id!=0)
            {
                curtainOrder.setPayment_id(payment_id);
            }
            if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 )
            {
                curtainOrder.setCost(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge());

            }
            else {
                curtainOrder.setCost("0.000");
            }
            // Sent through sendCurtainOrder; the parsing above must succeed first, otherwise
            // nothing is enqueued.
            api.sendCurtainOrder(SharedPreferencesManager.getInstance(this).getLang(), curtainOrder).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse model = response.body();
                    if (response.isSuccessful()) {

                        if (model != null) {
                            if (model.getStatus().equals("success")) {
                                Log.d("response", response.body() + "successsssss");

                                goToSuccess(model.getOrder_id());
                            } else {
                                final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                Window window = dialog.getWindow();
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView message = dialog.findViewById(R.id.txt1);
                                message.setText(model.getMessage().toString());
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
                    } else {
                        Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }


                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        }
        // For sub_service_id 8 the "hour" string is sent unchanged as the start date, and
        // material_value as the number of cleaners, with quotation 0.
        if (sub_service_id == 8) {
            curtainOrder.setToken(token);
            curtainOrder.setService_name(sub_service_type_value);
            curtainOrder.setService_id(sub_service_id);

            curtainOrder.setRequest_qoutaion(0);

            curtainOrder.setSpecial_requirements(requerment_value);
            curtainOrder.setModel_name(model_name);
            curtainOrder.setCompany_id(company_id);
            curtainOrder.setAddress_id(address_id);
            curtainOrder.setDate_time(date_time);
            curtainOrder.setStart_date(cleaner_hour_value);
            curtainOrder.setNumber_of_cleaners(material_value);
            if(payment_id!=0)
            {
                curtainOrder.setPayment_id(payment_id);
            }
            if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 )
            {
                curtainOrder.setCost(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge());

            }
            else {
                curtainOrder.setCost("0.000");
            }
            // Sent through sendCurtainOrder; no list or count is parsed in this block, so no parse
            // step can stop the request.
            api.sendCurtainOrder(SharedPreferencesManager.getInstance(this).getLang(), curtainOrder).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse model = response.body();
                    if (response.isSuccessful()) {

                        if (model != null) {
                            if (model.getStatus().equals("success")) {
                                Log.d("response", response.body() + "successsssss");

                                goToSuccess(model.getOrder_id());
                            } else {
                                final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                Window window = dialog.getWindow();
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView message = dialog.findViewById(R.id.txt1);
                                message.setText(model.getMessage().toString());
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
                    } else {
                        Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }


                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        }
        // For sub_service_id 9 with company_type 2, material_value is sent as the number of
        // cleaners. The order goes to sendSelectiveOrder together with a list cut from the
        // "number" string.
        if (sub_service_id == 9 && company_type == 2) {
            curtainOrder.setToken(token);
            curtainOrder.setService_name(sub_service_type_value);
            curtainOrder.setService_id(sub_service_id);

            curtainOrder.setRequest_qoutaion(0);

            curtainOrder.setSpecial_requirements(requerment_value);
            curtainOrder.setModel_name(model_name);
            curtainOrder.setCompany_id(company_id);
            curtainOrder.setAddress_id(address_id);
            curtainOrder.setDate_time(date_time);
            curtainOrder.setNumber_of_cleaners(material_value);
            if(payment_id!=0)
            {
                curtainOrder.setPayment_id(payment_id);
            }
            if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 )
            {
                curtainOrder.setCost(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge());

            }
            else {
                curtainOrder.setCost("0.000");
            }
            // This list is built inline with Arrays.asList and is not trimmed. "[3, 8]" gives "3"
            // and " 8", with the second item keeping its leading space, unlike the lists in the
            // other blocks. The ArrayList copy hands the call a resizable list.
            Call<SendOrdersResponse> selectiveCall = api.sendSelectiveOrder(SharedPreferencesManager.getInstance(this).getLang(), curtainOrder,new ArrayList<>(Arrays.asList(cleaner_number_value.substring(
                    1, cleaner_number_value.length() - 1).split(","))));
            Log.d("response", "   " + new ArrayList<>(Arrays.asList(cleaner_number_value.substring(
                    1, cleaner_number_value.length() - 1).split(","))).toString());
            // The call is held in a variable before enqueue. In the reply, the message is logged
            // before the HTTP status is checked; the rest matches the other blocks.
            selectiveCall.enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse model = response.body();
                    if (model != null) {
                        Log.d("response", model.getMessage() + "successsssss");
                    }

                    if (response.isSuccessful()) {

                        if (model != null) {
                            if (model.getStatus().equals("success")) {
                                Log.d("response", response.body() + "successsssss");

                                goToSuccess(model.getOrder_id());
                            } else {
                                final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                Window window = dialog.getWindow();
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView message = dialog.findViewById(R.id.txt1);
                                message.setText(model.getMessage().toString());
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
                    } else {
                        Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }


                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        }
        // For sub_service_id 23, material_value is sent directly as the package id with quotation
        // 0; no quotation switch applies.
        if (sub_service_id == 23) {
            curtainOrder.setToken(token);
            curtainOrder.setService_name(sub_service_type_value);
            curtainOrder.setService_id(sub_service_id);

            curtainOrder.setRequest_qoutaion(0);

            curtainOrder.setSpecial_requirements(requerment_value);
            curtainOrder.setModel_name(model_name);
            curtainOrder.setCompany_id(company_id);
            curtainOrder.setAddress_id(address_id);
            curtainOrder.setDate_time(date_time);
            curtainOrder.setPackage_id(material_value);
            if(payment_id!=0)
            {
                curtainOrder.setPayment_id(payment_id);
            }
            if(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge() != null && SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge().length() > 0 )
            {
                curtainOrder.setCost(SharedPreferencesManager.getInstance(OrderSummaryActivity.this).getCharge());

            }
            else {
                curtainOrder.setCost("0.000");
            }
            // Sent through sendCurtainOrder; the reply is handled as in the other blocks.
            api.sendCurtainOrder(SharedPreferencesManager.getInstance(this).getLang(), curtainOrder).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse model = response.body();
                    if (response.isSuccessful()) {

                        if (model != null) {
                            if (model.getStatus().equals("success")) {
                                Log.d("response", response.body() + "successsssss");

                                goToSuccess(model.getOrder_id());
                            } else {
                                final Dialog dialog = new Dialog(OrderSummaryActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                Window window = dialog.getWindow();
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView message = dialog.findViewById(R.id.txt1);
                                message.setText(model.getMessage().toString());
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
                    } else {
                        Toast.makeText(OrderSummaryActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }


                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(OrderSummaryActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

    /**
     * Opens OrderSuccessActivity with the same extras the payment screens get, plus the order_id
     * from the server reply. It then finishes this activity, so back from the success screen does
     * not return to a summary whose order has already been sent.
     */
    void goToSuccess(String order_id) {
        Intent intent = new Intent(OrderSummaryActivity.this, OrderSuccessActivity.class);
        intent.putExtra("time_date", date_time);
        intent.putExtra("company_image", company_image);
        intent.putExtra("company_id", company_id);
        intent.putExtra("address_id", address_id);
        intent.putExtra("road", road_value);
        intent.putExtra("block", block_value);

        intent.putExtra("building", building_value);
        intent.putExtra("region", region_value);
        intent.putExtra("serviceID", serviceID);
        intent.putExtra("sub_service_id", sub_service_id);
        intent.putExtra("sub_sub_service_id", sub_sub_service_id);
        intent.putExtra("service_name", service_name);
        intent.putExtra("model_name", model_name);
        intent.putExtra("hour", cleaner_hour_value);
        intent.putExtra("number", cleaner_number_value);
        intent.putExtra("requirements", requerment_value);
        intent.putExtra("material", material_value);
        intent.putExtra("service", service);
        intent.putExtra("tank_number", tanksNumber_value);
        intent.putExtra("filter", filter_value);
        intent.putExtra("requirements_tanks", requirmentsValue_tanks);
        intent.putExtra("service_title", service_name);
        intent.putExtra("service_id", service_id);
        intent.putExtra("model_name", model_name);
        intent.putExtra("service", service);
        intent.putExtra("people", people_value);
        intent.putExtra("sofa", sofa_value);
        intent.putExtra("requirements_sofa", requirmentsValue_sofa);
        intent.putExtra("cleaner_full_month", cleaners_value);
        intent.putExtra("start_date", start_date_value);
        intent.putExtra("end_date", end_date_value);
        intent.putExtra("requirment_full_month", requirmentsValue_fullmonth);
        intent.putExtra("window_id", window_id);
        intent.putExtra("number_acs", number_value);
        intent.putExtra("type_acs", type_value);
        intent.putExtra("requirment_acs", requirmentsValue_acs);
        intent.putExtra("requirements_window", requirments_window_value);
        intent.putExtra("length", lenght_value);
        intent.putExtra("width", width_value);
        intent.putExtra("requirements_carpet", carpet_requirment_value);
        intent.putExtra("window_id", window_id);
        intent.putExtra("requirements_window", requirments_window_value);
        intent.putExtra("length", lenght_value);
        intent.putExtra("width", width_value);
        intent.putExtra("requirements_carpet", carpet_requirment_value);
        intent.putExtra("floor_id", id_floor);
        intent.putExtra("company_type", company_type);
        intent.putExtra("realPathing", realPathing);
        // order_id is whatever getOrder_id() returned in the reply; it is passed on without
        // checks, so it may be null.
        intent.putExtra("order_id", order_id);
        startActivity(intent);
        finish();

    }

    /**
     * Loads lookup data for the current language and fills the payment list with the methods whose
     * display flag is 1. A reply with three methods flagged 1, 0, 1 shows two rows. The adapter
     * gets this activity as its listener, which is how a choice reaches onPaymentMethodSelected.
     * Nothing is shown after an HTTP error, a failed call or a non-"success" status.
     */
    void getPaymentMethods() {
        api = RetrofitClient.getClient(this).create(API.class);
        api.getLookUp(SharedPreferencesManager.getInstance(this).getLang())
                .enqueue(new Callback<LookUpResponse>() {
                    @Override
                    public void onResponse(Call<LookUpResponse> call, Response<LookUpResponse> response) {
                        // An unsuccessful HTTP reply falls through without any log. Only a null
                        // body on a successful reply reaches the "empty response" log below.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                LookUpResponse model = response.body();
                                if (response.body().getStatus().equals("success")) {
                                    Log.i("Response_String", response.body().toString());
                                    Log.i("onSuccess", response.body().toString());

                                    // payments holds only the displayable methods. When some are
                                    // filtered out, positions in the adapter no longer match
                                    // positions in model.getPaymentts().
                                    ArrayList<Paymentt> payments = new ArrayList<>();

                                    Log.d("pppp", model.getPaymentts() + "   bbb");

                                    if (model != null) {
                                        if (model.getPaymentts() != null) {
                                            // only payment methods flagged for display are offered
                                            for (int i = 0; i < model.getPaymentts().size(); i++) {
                                                if (model.getPaymentts().get(i).getDisplay() == 1) {
                                                    payments.add(model.getPaymentts().get(i));
                                                }
                                            }
                                            Log.d("pppp", payments.size() + "   bbb");

                                            // The adapter and layout manager are set when the
                                            // reply arrives. getPaymentMethods is only called from
                                            // onCreate, so this happens once per activity.
                                            PaymentAdapter paymentAdapter = new PaymentAdapter(OrderSummaryActivity.this, payments, OrderSummaryActivity.this);
                                            recycler_payment.setLayoutManager(new LinearLayoutManager(OrderSummaryActivity.this));
                                            recycler_payment.setAdapter(paymentAdapter);

                                        }

                                    }
                                }
                            } else {
                                Log.i("onEmptyResponse", "Returned empty response");
                            }
                        }
                    }

                    // A failed lookup is only logged: no toast appears, and the payment list stays
                    // empty.
                    @Override
                    public void onFailure(Call<LookUpResponse> call, Throwable t) {
                        Log.i("onFailure", String.valueOf(t.getMessage()));

                    }
                });

    }
    /**
     * Handles bottom navigation taps. Home opens HomeActivity, more opens the drawer, and profile
     * opens ProfileActivity or LoginActivity depending on isLoggedIn. Returning false tells
     * BottomNavigationView not to select the tapped item itself. The loop near the end marks the
     * item instead, and only while navigate is still true.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // navigate is cleared for the drawer and the login screen, so those taps leave the
            // check state unchanged. Home, and profile with a logged-in user, mark their item.
            boolean navigate = true;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent intent = new Intent(OrderSummaryActivity.this, HomeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.navigation_more:
                    // openDrawer(Gravity.START) opens the panel on the layout's start side, which
                    // follows the layout direction.
                    DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
                    mDrawerLayout.openDrawer(Gravity.START);
                    navigate = false;
                    break;

                case R.id.navigation_profile:
                    // Goes to ProfileActivity only when isLoggedIn, the value read once in
                    // onCreate.
                    if (isLoggedIn) {
                        Intent profileIntent = new Intent(OrderSummaryActivity.this, ProfileActivity.class);
                        startActivity(profileIntent);
                        break;
                    } else {
                        Intent loginIntent = new Intent(OrderSummaryActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                        navigate = false;
                        break;
                    }


            }

            if (navigate) {
                // Checks only the item whose id matches the tap and unchecks all the others. An
                // item id with no case above keeps navigate true and is marked as well.
                for (int i = 0; i < navView.getMenu().size(); i++) {
                    navView.getMenu().getItem(i).setChecked(navView.getMenu().getItem(i).getItemId() == item.getItemId());
                }
            }
            return false;
        }
    };

    /**
     * Receives the chosen Paymentt and keeps only its id; a later pick replaces it. The value is
     * read at confirm time, so a method picked after a first tap applies to the next tap.
     */
    @Override
    public void onPaymentMethodSelected(Paymentt paymentt) {
        payment_id=paymentt.getId();
        Log.d("paymemntttttt", payment_id + "   bbbb");

    }
}
