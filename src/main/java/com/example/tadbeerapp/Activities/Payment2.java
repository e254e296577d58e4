package com.example.tadbeerapp.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.tadbeerapp.Activities.Orders.OrderSuccessActivity;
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

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Payment2 extends AppCompatActivity {
    /**
     * One order object per service family is created with the activity; confirmOrder fills the
     * matching one just before sending it. curtainOrder is reused by many different branches, so
     * any value a branch sets on it stays on the object for a later branch in the same call.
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
     * Filled from Intent extras in onCreate with a default of 0 when the extra is absent, then
     * sent unchanged in every order branch and forwarded by goToSuccess.
     */
    int company_id;
    /**
     * date_value is a second reference to the same "time_date" string as date_time; only the
     * cleaners-by-hour branch reads date_value, while the other branches and goToSuccess read
     * date_time.
     */
    String date_value, date_time;
    int address_id;
    String company_image;
    /**
     * Defaults to 0 when the extra is missing; every branch except the sub_service_id 20 one
     * copies it into the order only when it is nonzero, while that branch passes it as a plain
     * argument even when it is 0.
     */
    int payment_id;
    String js;
    String ju;
    String company_image_value;
    String block_value;
    String road_value;
    String building_value;
    String region_value;
    String branch_id;
    int serviceID;
    int sub_service_id;
    int sub_sub_service_id;
    String service_name;
    String model_name;
    String model_name_value;
    /**
     * Filled from the "hour" extra and read by the branches as whatever their service needs: an
     * hour count, a filter count, a bracketed list, a carpet length, a car count, a room or floor
     * count, or a start date. Branches that call Integer.parseInt on it need it to hold digits
     * only.
     */
    String cleaner_hour_value;
    /**
     * Filled from the "number" extra and, like cleaner_hour_value, reused per branch: a cleaner
     * count, a carpet width, a building type id, a room count, or bracketed list text that is
     * split into separate items.
     */
    String cleaner_number_value;
    /**
     * Filled from the "material" extra with default 0; depending on the branch it is a materials
     * flag, a package id whose value 0 turns the order into a quotation request, a smell option,
     * or a number of cleaners.
     */
    int material_value;
    String requerment_value;
    String service;
    String service_type_value;
    int filter_value;
    int tanksNumber_value;
    String service_name_value;
    String sub_service_type_value;
    String requirmentsValue_tanks;
    int service_id;
    int people_value;
    int sofa_value;
    String requirmentsValue_sofa;
    String start_date_value;
    String end_date_value;
    int cleaners_value;
    String requirmentsValue_fullmonth;
    int window_id;
    int number_value;
    int type_value;
    String requirmentsValue_acs;
    String requirments_window_value;
    int lenght_value;
    int width_value;
    String carpet_requirment_value;
    private int id_floor;
    private int company_type;
    /**
     * Either a file path for the image upload in the sub_service_id 20 branch or a decimal area
     * parsed with Float.parseFloat in the sub_service_id 12 branch for company_type 3, so its
     * content depends on the service that launched this screen.
     */
    String realPathing;
    API api;
    /**
     * Holds the stored user's type value from SharedPreferencesManager; the payment URL sends the
     * same value as client_id, read again directly from the preferences there.
     */
    int user_id;
    /**
     * The stored user token, read once in onCreate and sent with check_result and with every order
     * request.
     */
    String token;
    ProgressBar progressBar;
    /**
     * Kept as a field so the OK button listener and the posted Runnable, both created inside the
     * check_result callback, can reach the popup after it has been built.
     */
    PopupWindow popupWindow;
    /**
     * Passed as the quotation flag by branches that do not derive it from material_value; it
     * starts at 0 and is set to 0 again in onCreate, and no code shown here assigns another value.
     */
    int qoute = 0;

    String cart_id;
    String deliver_id;
    String total;
    String order_id;
    String reorder;
    String car_number;
    /**
     * Written by the WebView client when a checkout URL is seen and read again from preferences by
     * check_result, so the two steps agree even though they run in separate callbacks.
     */
    String car_color, session_id;

    /**
     * Language code from SharedPreferencesManager; it picks the Arabic or English locale in
     * onCreate, and each API call reads the language again from the preferences rather than from
     * this field.
     */
    String lang;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first because the locale branch further down calls lang.equals, which needs a
        // non-null value before the layout is inflated.
        lang = SharedPreferencesManager.getInstance(this).getLang();


        // Reset so the quotation flag starts at 0 each time onCreate runs, matching the field
        // initializer.
        qoute = 0;
        // The chosen date and time string; extras that are absent come back as null here and are
        // sent as null in the order.
        date_time = getIntent().getStringExtra("time_date");

        payment_id = getIntent().getIntExtra("payment_id", 0);
        date_value = date_time;

        // The value stored in user_id comes from getUser().getType(), not from a user id getter.
        user_id = SharedPreferencesManager.getInstance(this).getUser().getType();
        token = SharedPreferencesManager.getInstance(this).get_user_token();

        company_image = getIntent().getStringExtra("company_image");

        company_id = getIntent().getIntExtra("company_id", 0);
        address_id = getIntent().getIntExtra("address_id", 0);

        service_id = getIntent().getIntExtra("service_id", 0);

        serviceID = getIntent().getIntExtra("serviceID", 0);
        sub_service_id = getIntent().getIntExtra("sub_service_id", 0);
        sub_sub_service_id = getIntent().getIntExtra("sub_sub_service_id", 0);

        material_value = getIntent().getIntExtra("material", 0);

        // This first read from "sub_service_title" is replaced further down by the "service_title"
        // read, so service_name ends up holding the "service_title" extra, or null when that extra
        // is absent.
        service_name = getIntent().getStringExtra("sub_service_title");
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");

        // Free-text special requirements, copied into every order branch as special_requirements.
        requerment_value = getIntent().getStringExtra("requirements");
        model_name = getIntent().getStringExtra("model_name");

        block_value = getIntent().getStringExtra("block");
        road_value = getIntent().getStringExtra("road");
        building_value = getIntent().getStringExtra("building");
        region_value = getIntent().getStringExtra("region");


        TextView cleaning_hours = findViewById(R.id.cleaning_hours);
        TextView cleaner_number = findViewById(R.id.cleaner_number);

        // The next four reads map generic extras onto fields: "number" and "hour" become the two
        // shared value slots, "service" the service type text, and "service_name" the name sent as
        // service_name in most order branches.
        cleaner_number_value = getIntent().getStringExtra("number");
        cleaner_hour_value = getIntent().getStringExtra("hour");
        service_type_value = getIntent().getStringExtra("service");
        sub_service_type_value = getIntent().getStringExtra("service_name");

        // filter_value decides in the tanks branch whether a filter count is sent, and becomes the
        // garden value in the sub_service_id 12 branch for company_type 3.
        filter_value = getIntent().getIntExtra("filter", 0);
        tanksNumber_value = getIntent().getIntExtra("tank_number", 0);

        service_name = getIntent().getStringExtra("service_title");
        // Reads service_id, model_name and service a second time with the same keys, so these
        // assignments store the same values as the earlier reads.
        service_id = getIntent().getIntExtra("service_id", 0);
        model_name = getIntent().getStringExtra("model_name");
        service = getIntent().getStringExtra("service");
        people_value = getIntent().getIntExtra("people", 0);
        sofa_value = getIntent().getIntExtra("sofa", 0);
        start_date_value = getIntent().getStringExtra("start_date");
        end_date_value = getIntent().getStringExtra("end_date");
        cleaners_value = getIntent().getIntExtra("cleaner_full_month", 0);
        window_id = getIntent().getIntExtra("window_id", 0);
        number_value = getIntent().getIntExtra("number_acs", 0);
        type_value = getIntent().getIntExtra("type_acs", 0);
        lenght_value = getIntent().getIntExtra("length", 0);
        width_value = getIntent().getIntExtra("width", 0);

        // id_floor becomes the resident id of the FCWL order, and company_type decides which of
        // the branches for sub_service_ids 9, 11 and 12 run in confirmOrder.
        id_floor = getIntent().getIntExtra("floor_id", 0);
        company_type = getIntent().getIntExtra("company_type", 0);
        realPathing = getIntent().getStringExtra("realPathing");
        // Retrofit service built here so check_result can use it; confirmOrder builds a fresh one
        // before sending.
        api = RetrofitClient.getClient(this).create(API.class);

        // Any language code other than "ar" falls back to English; the locale is applied to the
        // resources before setContentView so the inflated layout and the strings fetched later use
        // it.
        if (lang.equals("ar")) {
            Locale locale = new Locale("ar");
            Resources resources = getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, metrics);
            configuration.setLayoutDirection(new Locale("ar"));

        } else {
            Locale locale = new Locale("en");
            Resources resources = getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, metrics);
            configuration.setLayoutDirection(new Locale("en"));
        }

        // Layout inflated after the locale update so its text resources resolve in the chosen
        // language.
        setContentView(R.layout.activity_payment2);



        cart_id = getIntent().getStringExtra("cart_id");
        deliver_id = getIntent().getStringExtra("deliver_id");
        total = getIntent().getStringExtra("total");
        order_id = getIntent().getStringExtra("order_id");
        reorder=getIntent().getStringExtra("reorder");
        car_number=getIntent().getStringExtra("car_number");
        car_color=getIntent().getStringExtra("car_color");


        // The WebView and progress bar are looked up after setContentView, since findViewById can
        // only find views of the inflated layout.
        webView = findViewById(R.id.pdf);
        progressBar = findViewById(R.id.progressBar);
        // JavaScript is turned on so the scripts of the hosted payment page can run inside the
        // WebView.
        webView.getSettings().setJavaScriptEnabled(true);


        // SecureRandom gives the order number sent to the payment page; Java's remainder keeps the
        // sign of nextLong, so the value lies between 7000000001 and 8999999999. Example: nextLong
        // returns -1234567890123, the remainder is -567890123, and adding 8000000000 gives
        // 7432109877.
        SecureRandom random = new SecureRandom();
        long randomNumber = (random.nextLong() % 1000000000) + 8000000000L;
        // Logs the same URL that is loaded on the next statement, with the amount, client id and
        // random order number filled in.
        Log.d("hhhhhhhh"
                , "https://payments.example/credit_payment/init.php?amount=" +
                        SharedPreferencesManager.getInstance(this).getCharge() +
                        "&client_id=" +
                        SharedPreferencesManager.getInstance(getApplicationContext()).getUser().getType() +
                        "&orderID=" +
                        randomNumber

        );
        // Starts the payment: amount is the stored charge string, client_id the user type value
        // and orderID the random number above. The same charge string is later sent as the order
        // cost in confirmOrder, so the amount paid and the cost reported agree.
        webView.loadUrl("https://payments.example/credit_payment/init.php?amount=" +
                SharedPreferencesManager.getInstance(this).getCharge() +
                "&client_id=" +
                SharedPreferencesManager.getInstance(getApplicationContext()).getUser().getType() +
                "&orderID=" +
                randomNumber

        );
        // The client is attached right after loadUrl on the main thread, before any page callback
        // can be delivered, so the navigations of this first page already reach MyWebViewClient.
        webView.setWebViewClient(new MyWebViewClient());


    }

    /**
     * Inner class so its callbacks can reach the activity's webView, progressBar and session_id
     * fields and call check_result directly.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Only the default handling runs when a page finishes; the progress bar is hidden in
            // shouldOverrideUrlLoading instead.
            super.onPageFinished(view, url);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each navigation the page attempts arrives here, and the checks below compare the
            // lowercased URL against lowercased keywords, so matching ignores letter case.
            Log.d("kkkk", url);
            Uri uri = Uri.parse(url);
            // Pages whose URL holds "entry" are loaded explicitly; since this method returns true,
            // the WebView would not follow them on its own.
            if (url.toLowerCase().contains("entry".toLowerCase())) {
                webView.loadUrl(url);
            }
            // A checkout URL means the payment form is reached: the spinner is hidden, the page is
            // loaded, and the session value is saved for check_result.
            if (url.toLowerCase().contains("checkout".toLowerCase())) {
                progressBar.setVisibility(View.GONE);
                webView.loadUrl(url);

                // the session id starts at the first "S" of the checkout url
                session_id = url.substring(url.indexOf("S"), url.length());
                // Example of the cut: for the text "abcSxyz" the result is "Sxyz". The match is
                // case-sensitive, so the URL must contain an uppercase S; with none, indexOf
                // returns -1 and substring throws StringIndexOutOfBoundsException.
                Log.d("lll", session_id);
                // Stores the session in the private "pref1" file under "session"; apply writes it
                // asynchronously, and check_result reads the same key when the result URL arrives.
                SharedPreferences prefs = getSharedPreferences("pref1", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("session", session_id);
                editor.apply();
            }
            // A URL holding "sessionversion" in any case triggers the result check; the three
            // keyword checks are separate ifs, so a URL containing several keywords runs each
            // matching block.
            if (url.toLowerCase().contains("sessionVersion".toLowerCase())) {
                check_result();

            }

            // Returning true tells the WebView the navigation was handled here, so it never
            // follows a link by itself; only URLs passed to webView.loadUrl above are shown, and
            // every other one is dropped.
            return true;
        }
    }

    /**
     * Asks the server whether the payment finished; a "success" status hands control to
     * confirmOrder, any other status shows a popup that closes the screen, and a missing body or
     * network failure shows an error toast.
     */
    private void check_result() {

        SharedPreferences getPrefs = getSharedPreferences("pref1",
                Context.MODE_PRIVATE);
        // Reads back the value saved at checkout; if no checkout URL was seen, the default empty
        // string is used.
        session_id = getPrefs.getString("session", "");

        Log.d("sssssss", session_id);
        // Sends the current language, the constant 3 and the user token; the session value read
        // above is logged but is not an argument of this call.
        api.check_payment_result(SharedPreferencesManager.getInstance(this).getLang(), 3, token).enqueue(new Callback<SendOrdersResponse>() {
            @Override
            public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                // Retrofit gives a null body for non-2xx responses and for empty bodies, so both
                // cases reach the error toast below; no isSuccessful check is made here.
                SendOrdersResponse sendOrdersResponse = response.body();
                if (sendOrdersResponse != null) {
                    // getStatus must not be null, since equals is called on it; only the exact
                    // lowercase "success" confirms the order.
                    if (sendOrdersResponse.getStatus().equals("success")) {

                        // Creates the order on the server only after the payment check succeeds,
                        // so a refused payment never reaches confirmOrder from here.
                        confirmOrder();


                    } else {


                        // Builds a full-screen, focusable popup from the message_popup layout and
                        // fills its text with the unsuccess string resource.
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

                        View customView = inflater.inflate(R.layout.message_popup, null);

                        popupWindow = new PopupWindow(
                                customView,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                true
                        );
                        Button ok=customView.findViewById(R.id.ok);
                        TextView txt=customView.findViewById(R.id.text);
                        txt.setText(getResources().getString(R.string.unsuccess));
                        // Set a click listener for the popup window close button
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Dismiss the popup window
                                popupWindow.dismiss();
                                // Closing the popup also finishes the activity, returning the user
                                // to the previous screen after a failed payment.
                                finish();

                            }
                        });

                        // Finally, show the popup window on app
                        View mainRelativeLayout = findViewById(R.id.container);

                        // post defers showAtLocation to the view's message queue, so the popup is
                        // shown only once the container view is attached and has a window token to
                        // anchor to.
                        mainRelativeLayout.post(new Runnable() {
                            public void run() {
                                popupWindow.showAtLocation(mainRelativeLayout, Gravity.CENTER, 0, 0);
                            }
                        });




                    }


                } else {
                    // Reached for any response without a body, including HTTP error responses,
                    // because the status is never read in that case.
                    Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                // Network or conversion failure of the result check shows the same generic error
                // text as a missing body.
                Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Each if below is independent, so every block whose condition holds builds and sends its own
     * order; for sub_service_id 11 both the model_name test and the company_type test run, and for
     * 12 the company_type decides between the sofa order and the curtain-object order.
     */
    void confirmOrder() {

        // A new API instance from RetrofitClient replaces the one built in onCreate before any
        // order is sent.
        api = RetrofitClient.getClient(this).create(API.class);
        // Cleaners-by-hour order: hour count and cleaner count come from the two shared slots and
        // must parse as integers.
        if (sub_service_id == 6) {
            // Uses date_value, which holds the same "time_date" string as date_time.
            cleanersByHourOrder.setDate_time(date_value);
            cleanersByHourOrder.setCompany_id(company_id);
            cleanersByHourOrder.setAddress_id(address_id);
            cleanersByHourOrder.setService_id(sub_service_id);
            cleanersByHourOrder.setService_name(sub_service_type_value);
            cleanersByHourOrder.setToken(token);
            cleanersByHourOrder.setModel_name(model_name);
            // qoute is 0 here, so this order is never sent as a quotation request.
            cleanersByHourOrder.setRequest_qoutaion(qoute);
            // Integer.parseInt throws NumberFormatException for null or non-digit text, so the
            // "hour" and "number" extras must be plain integers for this service, for example "3"
            // hours and "2" cleaners.
            cleanersByHourOrder.setHours(Integer.parseInt(cleaner_hour_value));
            cleanersByHourOrder.setNumber_of_cleaners(Integer.parseInt(cleaner_number_value));
            cleanersByHourOrder.setSpecial_requirements(requerment_value);
            cleanersByHourOrder.setRequest_matrial(material_value);
            // payment_id 0 means no extra was passed, and the order then goes out without a
            // payment id set by this code.
            if (payment_id != 0) {
                cleanersByHourOrder.setPayment_id(payment_id);
            }
            // The stored charge is the amount sent to the payment page; when it is null or empty
            // the cost falls back to the string "0.000".
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {
                cleanersByHourOrder.setCost(SharedPreferencesManager.getInstance(this).getCharge());
            } else
                cleanersByHourOrder.setCost("0.000");
            // enqueue runs the request on a background thread, and Retrofit on Android delivers
            // onResponse and onFailure on the main thread, so the UI work inside them is done on
            // that thread.
            api.sendCleanersByHourOrder(SharedPreferencesManager.getInstance(this).getLang(), cleanersByHourOrder).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    // Only 2xx responses are examined; a 2xx response whose body is null falls
                    // through without any message to the user.
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null) {

                            Log.d("response", sendOrdersResponse.getMessage() + "value");
                            // A "success" status carries the server's new order id, which becomes
                            // the "order_id" extra of the success screen.
                            if (sendOrdersResponse.getStatus().equals("success")) {

                                Log.d("response", response.body() + "success");
                                goToSuccess(sendOrdersResponse.getOrder_id());

                            } else {
                                // For a non-success status the server message is shown in a
                                // title-less dialog with a transparent background built from the
                                // congratulations layout.
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                // setCancelable(false) is followed by setCancelable(true) further
                                // down, and the last call wins, so the user can dismiss the dialog
                                // before the timer does.
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                txt.setText(sendOrdersResponse.getMessage().toString());
                                // show is called again on a dialog that is already showing, which
                                // keeps it on screen.
                                dialog.show();
                                // A Handler created in this callback posts to the main looper,
                                // since Retrofit delivers this callback on the main thread; the
                                // Runnable closes the dialog.
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                // The message stays up for 2000 milliseconds, two seconds, unless
                                // the user cancels it first; the activity stays open so the user
                                // can try again.
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        // Non-2xx HTTP responses show the generic error string without the
                        // server's message.
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    // Network errors and conversion failures log and toast the throwable's own
                    // message, which may be null and then shows as empty or "null" text.
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }
        // Tanks order: the number of tanks comes from its own extra, and the filter count is taken
        // from the shared hour slot only when filter_value is 1.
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
            if (filter_value == 1) {
                // With filter_value 1 the "hour" extra must hold an integer such as "2", otherwise
                // parseInt throws before the request is built.
                tanksOrder.setFilter_numbers(Integer.parseInt(cleaner_hour_value));
            }
            if (payment_id != 0) {
                tanksOrder.setPayment_id(payment_id);
            }
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {
                tanksOrder.setCost(SharedPreferencesManager.getInstance(this).getCharge());
            } else
                tanksOrder.setCost("0.000");
            // Sent through sendTanksOrder; the callback below follows the same success,
            // message-dialog and error paths as the cleaners-by-hour order.
            api.sendTanksOrder(SharedPreferencesManager.getInstance(this).getLang(), tanksOrder).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    // Logs the raw Retrofit response, which includes the HTTP status, before the
                    // body is checked.
                    Log.d("response", response + " tanks");
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null) {

                            Log.d("response", sendOrdersResponse.getMessage() + "value");
                            if (sendOrdersResponse.getStatus().equals("success")) {

                                Log.d("response", response.body() + "success");
                                goToSuccess(sendOrdersResponse.getOrder_id());

                            } else {
                                // Server-side rejection of the tanks order is shown for two
                                // seconds through the same dialog layout.
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                txt.setText(sendOrdersResponse.getMessage().toString());
                                dialog.show();
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }
        // Windows order: the resident id is the "window_id" extra, and the quotation flag depends
        // on whether a package was chosen.
        if (sub_service_id == 14) {
            windowsOrder.setToken(token);
            windowsOrder.setService_name(sub_service_type_value);
            windowsOrder.setService_id(sub_service_id);

            // material_value 0 means no package, so the order is sent as a quotation request with
            // flag 1; any other value, for example 5, sends flag 0 and package id 5.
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
            if (payment_id != 0) {
                windowsOrder.setPayment_id(payment_id);
            }
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {
                windowsOrder.setCost(SharedPreferencesManager.getInstance(this).getCharge());
            } else
                windowsOrder.setCost("0.000");
            // Sent through sendWindows; on success goToSuccess opens the success screen with the
            // returned order id.
            api.sendWindows(SharedPreferencesManager.getInstance(this).getLang(), windowsOrder).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    Log.d("response", response + " tanks");
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null) {

                            Log.d("response", sendOrdersResponse.getMessage() + "value");
                            if (sendOrdersResponse.getStatus().equals("success")) {

                                goToSuccess(sendOrdersResponse.getOrder_id());

                            } else {
                                // A rejected windows order shows the server message for two
                                // seconds and leaves the user on this screen.
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                txt.setText(sendOrdersResponse.getMessage().toString());
                                dialog.show();
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }
        // Sofa order for every company_type except 3; company_type 3 with the same sub_service_id
        // uses the curtain-object branch further down instead.
        if (sub_service_id == 12 && company_type != 3) {
            sofaOrder.setToken(token);
            sofaOrder.setService_name(sub_service_type_value);
            sofaOrder.setService_id(sub_service_id);
            sofaOrder.setRequest_qoutaion(qoute);
            sofaOrder.setDate_time(date_time);
            // setSofa_number is called twice, first with sofa_value and then with people_value,
            // and the second call decides the number that is sent.
            sofaOrder.setSofa_number(sofa_value);
            sofaOrder.setSpecial_requirements(requerment_value);
            sofaOrder.setModel_name(model_name);
            sofaOrder.setCompany_id(company_id);
            sofaOrder.setAddress_id(address_id);
            sofaOrder.setSofa_number(people_value);
            if (payment_id != 0) {
                sofaOrder.setPayment_id(payment_id);
            }

            // Same cost rule as the other branches: the stored charge when present, otherwise
            // "0.000".
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {
                sofaOrder.setCost(SharedPreferencesManager.getInstance(this).getCharge());
            } else
                sofaOrder.setCost("0.000");

            // strip the surrounding brackets of the list text
            String text = cleaner_hour_value;
            // Needs at least two characters; for a null "hour" extra or a string shorter than two
            // characters this call throws before any request is made.
            String subtract = text.substring(1, text.length() - 1);


            Log.d("intaat", cleaner_hour_value + "  " + subtract);


            ArrayList<String> items = new ArrayList<String>();
            // Each comma-separated part is trimmed, so "[3, 5]" yields the items "3" and "5"; an
            // empty list "[]" leaves an empty string, and splitting it yields one empty item.
            for (String date : subtract.split(",")) {
                items.add(date.trim());
            }
            Log.d("intaaat", items.toString());
            // The parsed items go as a separate list argument next to the order object, so the
            // server receives the individual values rather than the bracketed text.
            api.sendSofaOrder(SharedPreferencesManager.getInstance(this).getLang(), sofaOrder, items).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    Log.d("response", response + " tanks");
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null) {

                            Log.d("response", sendOrdersResponse.getMessage() + "value");
                            if (sendOrdersResponse.getStatus().equals("success")) {

                                Log.d("response", response.body() + "success");
                                goToSuccess(sendOrdersResponse.getOrder_id());

                            } else {
                                // Rejected sofa orders show the server message for two seconds in
                                // the shared dialog layout.
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                txt.setText(sendOrdersResponse.getMessage().toString());
                                dialog.show();
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }
        // ACs order for model_name "DeepCleanAc"; model_name must be non-null whenever
        // sub_service_id is 11, because equals is called on it after the id matches.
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
            // The number of units comes from the "number_acs" extra, while the list sent beside
            // the order is built from the bracketed "hour" text.
            aCsOrder.setAcs_number(number_value);

            String text = cleaner_hour_value;
            // Same bracket stripping as in the sofa branch: "[1, 4]" becomes "1, 4", which the
            // loop below turns into the items "1" and "4".
            String subtract = text.substring(1, text.length() - 1);


            Log.d("intaat", cleaner_hour_value + "  " + subtract);


            ArrayList<String> items = new ArrayList<String>();
            for (String date : subtract.split(",")) {
                items.add(date.trim());
            }
            Log.d("intaaat", items.toString());
            if (payment_id != 0) {
                aCsOrder.setPayment_id(payment_id);
            }
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {
                aCsOrder.setCost(SharedPreferencesManager.getInstance(this).getCharge());
            } else
                aCsOrder.setCost("0.000");
            // sendACsOrder takes the order and the parsed item list as separate arguments.
            api.sendACsOrder(SharedPreferencesManager.getInstance(this).getLang(), aCsOrder, items).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null) {

                            Log.d("response", sendOrdersResponse.getMessage() + "value");
                            if (sendOrdersResponse.getStatus().equals("success")) {

                                Log.d("response", response.body() + "success");
                                goToSuccess(sendOrdersResponse.getOrder_id());

                            } else {
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                // The message is set without toString, which gives the same text
                                // as the other branches when getMessage returns a String.
                                txt.setText(sendOrdersResponse.getMessage());
                                dialog.show();
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }
        // Carpet order picked by the three-level id 1, 3, 6; unlike most branches it sends the
        // general service_id and the "service" extra as the name instead of the sub-service
        // values.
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
            if (payment_id != 0) {
                carpetOrder.setPayment_id(payment_id);
            }
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {
                carpetOrder.setCost(SharedPreferencesManager.getInstance(this).getCharge());
            } else
                carpetOrder.setCost("0.000");
            // Sent through sendCarpetOrder, the same endpoint the sub_service_id 13 carpet branch
            // uses.
            api.sendCarpetOrder(SharedPreferencesManager.getInstance(this).getLang(), carpetOrder).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    Log.d("response", response + " tanks");
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null) {

                            Log.d("response", sendOrdersResponse.getMessage() + "value");
                            if (sendOrdersResponse.getStatus().equals("success")) {

                                Log.d("response", response.body() + "success");
                                goToSuccess(sendOrdersResponse.getOrder_id());
                            } else {
                                // A rejected carpet order shows the server message for two seconds
                                // and leaves the screen open.
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                txt.setText(sendOrdersResponse.getMessage().toString());
                                dialog.show();
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }
        // Second carpet form: length comes from the "hour" slot and width from the "number" slot,
        // both passed as text without parsing, so no number format check happens here.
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
            if (payment_id != 0) {
                carpetOrder.setPayment_id(payment_id);
            }
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {

                carpetOrder.setCost(SharedPreferencesManager.getInstance(this).getCharge());
            } else
                carpetOrder.setCost("0.000");


            // Logs width then length, in the order of the two slots.
            Log.d("lengthandwidth", cleaner_number_value + "  " + cleaner_hour_value);

            // Uses carpetOrder, which the id 1, 3, 6 branch fills as well; when both conditions
            // match in one call the values set here replace the earlier ones before this send.
            api.sendCarpetOrder(SharedPreferencesManager.getInstance(this).getLang(), carpetOrder).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    Log.d("response", response + " tanks");
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null) {

                            Log.d("response", sendOrdersResponse.getMessage() + "value");
                            if (sendOrdersResponse.getStatus().equals("success")) {

                                goToSuccess(sendOrdersResponse.getOrder_id());


                            } else {
                                // Server rejection of this carpet order shows the same two-second
                                // dialog.
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                txt.setText(sendOrdersResponse.getMessage().toString());
                                dialog.show();
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }
        // Curtain order: the quotation flag and package follow the same rule as the windows order,
        // driven by material_value.
        if (sub_service_id == 16) {
            curtainOrder.setToken(token);
            curtainOrder.setService_name(sub_service_type_value);
            curtainOrder.setService_id(sub_service_id);
            // Example: material_value 0 sends flag 1 and no package id from this branch, while 7
            // sends flag 0 with package id 7.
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
            if (payment_id != 0) {
                curtainOrder.setPayment_id(payment_id);
            }
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {
                curtainOrder.setCost(SharedPreferencesManager.getInstance(this).getCharge());
            } else
                curtainOrder.setCost("0.000");
            // Sent through sendCurtainOrder, the endpoint many of the following branches also use
            // with curtainOrder.
            api.sendCurtainOrder(SharedPreferencesManager.getInstance(this).getLang(), curtainOrder).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    Log.d("response", response + " tanks  ");
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null) {

                            Log.d("response", sendOrdersResponse.getMessage() + "value");
                            if (sendOrdersResponse.getStatus().equals("success")) {

                                Log.d("response", response.body() + "success");

                                goToSuccess(sendOrdersResponse.getOrder_id());
                            } else {
                                // Rejected curtain orders show the server message for two seconds.
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                txt.setText(sendOrdersResponse.getMessage().toString());
                                dialog.show();
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }
        // FCWL order: the resident id is the "floor_id" extra and the package comes from
        // material_value.
        if (sub_service_id == 15) {
            fcwlOrder.setToken(token);
            fcwlOrder.setService_name(sub_service_type_value);
            fcwlOrder.setService_id(sub_service_id);

            // The flag follows material_value as in the windows branch, but the setPackage_id call
            // after this block sets the package id to material_value in both cases, including 0.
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
            if (payment_id != 0) {
                fcwlOrder.setPayment_id(payment_id);
            }
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {
                fcwlOrder.setCost(SharedPreferencesManager.getInstance(this).getCharge());
            } else
                fcwlOrder.setCost("0.000");
            // Sent through sendFcwlOrder; success opens the success screen with the server's order
            // id.
            api.sendFcwlOrder(SharedPreferencesManager.getInstance(this).getLang(), fcwlOrder).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    Log.d("response", response + " tanks");
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null) {

                            Log.d("response", sendOrdersResponse.getMessage() + "value");
                            if (sendOrdersResponse.getStatus().equals("success")) {
                                goToSuccess(sendOrdersResponse.getOrder_id());


                            } else {
                                // A rejected FCWL order shows the server message for two seconds.
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                txt.setText(sendOrdersResponse.getMessage().toString());
                                dialog.show();
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }
        // Sub-services 4, 5 and 26 always land here, while 9 does only for company_type 1;
        // company_type 2 goes to its own branch further down, and other types of 9 match neither.
        if (sub_service_id == 4 || (sub_service_id == 9 && company_type == 1) || sub_service_id == 5 || sub_service_id == 26) {
            curtainOrder.setToken(token);
            curtainOrder.setService_name(sub_service_type_value);
            curtainOrder.setService_id(sub_service_id);
            // Same rule as above: no package chosen means quotation flag 1, a package id means
            // flag 0 with that id; the two log lines only mark which path ran.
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
            // The building type id is parsed from the "number" extra, so for these services it
            // must be an integer string such as "2".
            curtainOrder.setBulding_type_id(Integer.parseInt(cleaner_number_value));
            if (payment_id != 0) {
                curtainOrder.setPayment_id(payment_id);
            }
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {
                curtainOrder.setCost(SharedPreferencesManager.getInstance(this).getCharge());
            } else
                curtainOrder.setCost("0.000");
            // Sent with sendCurtainOrder; the object may still carry values from an earlier
            // matching branch in the same call.
            api.sendCurtainOrder(SharedPreferencesManager.getInstance(this).getLang(), curtainOrder).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null) {

                            Log.d("response", sendOrdersResponse.getMessage() + "value");
                            if (sendOrdersResponse.getStatus().equals("success")) {
                                Log.d("response", response.body() + "success");
                                goToSuccess(sendOrdersResponse.getOrder_id());

                            } else {
                                // Server rejection for these sub-services shows the same
                                // two-second dialog.
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                txt.setText(sendOrdersResponse.getMessage().toString());
                                dialog.show();
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }
        if (sub_service_id == 18 || sub_service_id == 19 || sub_service_id == 21 || sub_service_id == 22) {

            // oil replacement, sent as a curtain order
            curtainOrder.setToken(token);
            // Covers sub-services 18, 19, 21 and 22; quotation is fixed at 0 and no package is set
            // by this block.
            curtainOrder.setService_name(sub_service_type_value);
            curtainOrder.setService_id(sub_service_id);
            curtainOrder.setRequest_qoutaion(0);
            curtainOrder.setSpecial_requirements(requerment_value);
            curtainOrder.setModel_name(model_name);
            curtainOrder.setCompany_id(company_id);
            curtainOrder.setAddress_id(address_id);
            curtainOrder.setDate_time(date_time);
            // The car count is parsed from the "hour" slot, while the "number" slot carries the
            // bracketed per-car list handled next.
            curtainOrder.setNumber_of_cars(Integer.parseInt(cleaner_hour_value));
            String text = cleaner_number_value;
            // Strips the outer brackets of the three list strings; each of "number", "start_date"
            // and "end_date" must be at least two characters long or substring throws.
            String number_of_cars = text.substring(1, text.length() - 1);
            String text1 = start_date_value;
            String start_date = text1.substring(1, text1.length() - 1);
            String text2 = end_date_value;

            String end_date = text2.substring(1, text2.length() - 1);

            Log.d("intaat", cleaner_hour_value + "  " + number_of_cars);


            // Builds three trimmed lists the same way; for example "[a, b]" and "[2024-01-01,
            // 2024-02-01]" style text gives two entries each, and the lists are meant to line up
            // by position.
            ArrayList<String> items = new ArrayList<String>();
            for (String date : number_of_cars.split(",")) {
                items.add(date.trim());
            }
            ArrayList<String> dates = new ArrayList<String>();
            for (String date : start_date.split(",")) {
                dates.add(date.trim());
            }
            ArrayList<String> endDates = new ArrayList<String>();
            for (String date : end_date.split(",")) {
                endDates.add(date.trim());
            }
            // Logs the three parsed lists together so their lengths can be compared.
            Log.d("intaaat", items.toString() + "  " + dates.toString() + "   " + endDates.toString());

            if (payment_id != 0) {
                curtainOrder.setPayment_id(payment_id);
            }
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {
                curtainOrder.setCost(SharedPreferencesManager.getInstance(this).getCharge());
            } else
                curtainOrder.setCost("0.000");

            // sendOilOrder takes the start dates, end dates and per-car items after the order
            // object, in that order, so swapping the lists would send dates into the wrong fields.
            api.sendOilOrder(SharedPreferencesManager.getInstance(this).getLang(), curtainOrder, dates, endDates, items).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null) {

                            Log.d("response", sendOrdersResponse.getMessage() + "value");
                            if (sendOrdersResponse.getStatus().equals("success")) {

                                goToSuccess(sendOrdersResponse.getOrder_id());

                            } else {
                                // A rejected order for these sub-services shows the server message
                                // for two seconds.
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                txt.setText(sendOrdersResponse.getMessage().toString());

                                dialog.show();
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }
        if (sub_service_id == 17) {

            ////  cars wash
            washOrder.setToken(token);
            // Built like the sub-services 18 to 22 branch, but on washOrder and sent through
            // sendCarOrder.
            washOrder.setService_name(sub_service_type_value);
            washOrder.setService_id(sub_service_id);
            washOrder.setRequest_qoutaion(0);
            washOrder.setSpecial_requirements(requerment_value);
            washOrder.setModel_name(model_name);
            washOrder.setCompany_id(company_id);
            washOrder.setAddress_id(address_id);
            washOrder.setDate_time(date_time);
            // As above, the car count comes from the "hour" slot and must parse as an integer.
            washOrder.setNumber_of_cars(Integer.parseInt(cleaner_hour_value));
            String text = cleaner_number_value;
            // The same bracket stripping and two-character minimum apply to the three list extras
            // of the wash order.
            String number_of_cars = text.substring(1, text.length() - 1);
            String text1 = start_date_value;
            String start_date = text1.substring(1, text1.length() - 1);
            String text2 = end_date_value;

            String end_date = text2.substring(1, text2.length() - 1);

            Log.d("intaat", cleaner_hour_value + "  " + number_of_cars);


            // Trimmed lists for items, start dates and end dates, built exactly as in the previous
            // branch.
            ArrayList<String> items = new ArrayList<String>();
            for (String date : number_of_cars.split(",")) {
                items.add(date.trim());
            }
            ArrayList<String> dates = new ArrayList<String>();
            for (String date : start_date.split(",")) {
                dates.add(date.trim());
            }
            ArrayList<String> endDates = new ArrayList<String>();
            for (String date : end_date.split(",")) {
                endDates.add(date.trim());
            }
            Log.d("intaaat", items.toString() + "  " + dates.toString() + "   " + endDates.toString());

            if (payment_id != 0) {
                washOrder.setPayment_id(payment_id);
            }
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {
                washOrder.setCost(SharedPreferencesManager.getInstance(this).getCharge());
            } else
                washOrder.setCost("0.000");


            // Arguments after the order are start dates, end dates and items, matching the
            // sendOilOrder call.
            api.sendCarOrder(SharedPreferencesManager.getInstance(this).getLang(), washOrder, dates, endDates, items).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null) {


                            if (sendOrdersResponse.getStatus().equals("success")) {

                                Log.d("response", response.body() + "success");
                                goToSuccess(sendOrdersResponse.getOrder_id());

                            } else {
                                // A rejected wash order shows the server message for two seconds.
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                txt.setText(sendOrdersResponse.getMessage().toString());

                                dialog.show();
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }

        // Sub-service 20 fills curtainOrder, but its request further down passes every value as a
        // separate argument together with an image file.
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
            // Requires the "hour" extra to be an integer car count; the same parsed value is
            // passed again in the request call.
            curtainOrder.setNumber_of_cars(Integer.parseInt(cleaner_hour_value));

            MultipartBody.Part body = MultipartBody.Part.createFormData("image", new java.io.File(realPathing).getName(),
                    okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"), new java.io.File(realPathing)));
            String text = cleaner_number_value;
            // Same bracket stripping as the other car branches, applied to the "number",
            // "start_date" and "end_date" strings.
            String number_of_cars = text.substring(1, text.length() - 1);
            String text1 = start_date_value;
            String start_date = text1.substring(1, text1.length() - 1);
            String text2 = end_date_value;

            String end_date = text2.substring(1, text2.length() - 1);

            Log.d("intaat", cleaner_hour_value + "  " + number_of_cars);

            ArrayList<String> items = new ArrayList<String>();
            for (String date : number_of_cars.split(",")) {
                items.add(date.trim());
            }
            ArrayList<String> dates = new ArrayList<String>();
            for (String date : start_date.split(",")) {
                dates.add(date.trim());
            }
            ArrayList<String> endDates = new ArrayList<String>();
            for (String date : end_date.split(",")) {
                endDates.add(date.trim());
            }
            // Local cost string with the same rule as the other branches: the stored charge when
            // present, otherwise "0.000".
            String cost = "0.000";
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {
                cost= SharedPreferencesManager.getInstance(this).getCharge();
            }



            Log.d("intaaat", items.toString() + "  " + dates.toString() + "   " + endDates.toString());

            // Arguments follow sendWheelOrder's order; the quotation flag is 1 when material_value
            // is 0, and the package is null in that case. Example: material_value 0 sends 1 and
            // null, material_value 4 sends 0 and 4. payment_id is passed as is, so 0 is sent when
            // no payment id came in.
            api.sendWheelOrder(SharedPreferencesManager.getInstance(this).getLang(), token, sub_service_type_value, sub_service_id, material_value == 0 ? 1 : 0, requerment_value, model_name, company_id, address_id, date_time, Integer.parseInt(cleaner_hour_value), dates, endDates, items, body, cost, payment_id, material_value == 0 ? null : material_value).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null) {


                            if (sendOrdersResponse.getStatus().equals("success")) {

                                Log.d("response", response.body() + "success");
                                goToSuccess(sendOrdersResponse.getOrder_id());


                            } else {
                                // A rejected order for sub-service 20 shows the server message for
                                // two seconds.
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                txt.setText(sendOrdersResponse.getMessage().toString());

                                dialog.show();
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }

        // Sub-service 11 with company_type 3 sends a curtain-object order with a room count from
        // the "hour" slot and material_value as the smell value; if model_name is also
        // "DeepCleanAc", the ACs order above is sent in the same call.
        if (sub_service_id == 11 && company_type == 3) {

            curtainOrder.setToken(token);
            curtainOrder.setService_name(sub_service_type_value);
            curtainOrder.setService_id(sub_service_id);
            curtainOrder.setRequest_qoutaion(0);
            curtainOrder.setSpecial_requirements(requerment_value);
            curtainOrder.setModel_name(model_name);
            curtainOrder.setCompany_id(company_id);
            curtainOrder.setAddress_id(address_id);
            curtainOrder.setDate_time(date_time);
            // parseInt needs the "hour" extra to be an integer here, for example "4" rooms.
            curtainOrder.setRooms_number(Integer.parseInt(cleaner_hour_value));

            curtainOrder.setSmell(material_value);

            if (payment_id != 0) {
                curtainOrder.setPayment_id(payment_id);
            }
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {

                curtainOrder.setCost(SharedPreferencesManager.getInstance(this).getCharge());
            } else
                curtainOrder.setCost("0.000");


            // Sent with sendCurtainOrder; success and failure follow the same paths as the other
            // branches.
            api.sendCurtainOrder(SharedPreferencesManager.getInstance(this).getLang(), curtainOrder).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null) {


                            if (sendOrdersResponse.getStatus().equals("success")) {

                                Log.d("response", response.body() + "success");
                                goToSuccess(sendOrdersResponse.getOrder_id());


                            } else {
                                // Server rejection shows the message for two seconds in the shared
                                // dialog layout.
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                txt.setText(sendOrdersResponse.getMessage().toString());

                                dialog.show();
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }

        // Sub-service 12 with company_type 3 describes a property: rooms from the "number" slot,
        // floors from the "hour" slot, smell from material_value and garden from filter_value.
        if (sub_service_id == 12 && company_type == 3) {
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
            // Here realPathing carries the area as decimal text, for example "120.5" becomes
            // 120.5f; a null or non-numeric value makes parseFloat throw before the request is
            // built.
            curtainOrder.setArea(Float.parseFloat(realPathing));

            if (payment_id != 0) {
                curtainOrder.setPayment_id(payment_id);
            }
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {

                curtainOrder.setCost(SharedPreferencesManager.getInstance(this).getCharge());
            } else
                curtainOrder.setCost("0.000");


            // Sent with sendCurtainOrder like the other curtain-object branches.
            api.sendCurtainOrder(SharedPreferencesManager.getInstance(this).getLang(), curtainOrder).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null) {


                            if (sendOrdersResponse.getStatus().equals("success")) {

                                Log.d("response", response.body() + "successsssss");
                                goToSuccess(sendOrdersResponse.getOrder_id());


                            } else {
                                // A rejected order for this property form shows the server message
                                // for two seconds.
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                txt.setText(sendOrdersResponse.getMessage().toString());

                                dialog.show();
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }
        // Sub-service 8 puts the "hour" text into start_date without parsing and sends
        // material_value as the number of cleaners.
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

            if (payment_id != 0) {
                curtainOrder.setPayment_id(payment_id);
            }
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {

                curtainOrder.setCost(SharedPreferencesManager.getInstance(this).getCharge());
            } else
                curtainOrder.setCost("0.000");


            // Sent with sendCurtainOrder; the order carries only the fields set above plus any
            // left from earlier matching branches.
            api.sendCurtainOrder(SharedPreferencesManager.getInstance(this).getLang(), curtainOrder).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null) {


                            if (sendOrdersResponse.getStatus().equals("success")) {

                                Log.d("response", response.body() + "successsssss");
                                goToSuccess(sendOrdersResponse.getOrder_id());


                            } else {
                                // A rejected order for sub-service 8 shows the server message for
                                // two seconds.
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                txt.setText(sendOrdersResponse.getMessage().toString());

                                dialog.show();
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }
        // Sub-service 9 with company_type 2 sends material_value as the number of cleaners plus a
        // list of selected items.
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
            if (payment_id != 0) {
                curtainOrder.setPayment_id(payment_id);
            }
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {

                curtainOrder.setCost(SharedPreferencesManager.getInstance(this).getCharge());
            } else
                curtainOrder.setCost("0.000");
            String text = cleaner_number_value;
            // Strips the outer brackets of the "number" text, which must be at least two
            // characters long.
            String number_of_cars = text.substring(1, text.length() - 1);
            // Unlike the other branches the parts are not trimmed, so "[2, 3]" yields "2" and " 3"
            // with the leading space kept.
            ArrayList<String> items = new ArrayList<>(Arrays.asList(number_of_cars.split(",")));
            // The Call is created first and stored, then enqueued below; this behaves the same as
            // the chained calls used in the other branches.
            Call<SendOrdersResponse> sendOrder = api.sendSelectiveOrder(SharedPreferencesManager.getInstance(this).getLang(), curtainOrder, items);
            Log.d("response", "   " + items.toString());
            sendOrder.enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    // Logs the server message whenever a body exists, before checking the HTTP
                    // status; getMessage must not be null here because toString is called on it.
                    if (sendOrdersResponse != null) {
                        Log.d("response", sendOrdersResponse.getMessage().toString() + "successsssss");
                    }
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null ) {




                            if (sendOrdersResponse.getStatus().equals("success")) {

                                Log.d("response", response.body() + "successsssss");
                                goToSuccess(sendOrdersResponse.getOrder_id());


                            } else {
                                // A rejected selective order shows the server message for two
                                // seconds.
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                txt.setText(sendOrdersResponse.getMessage().toString());

                                dialog.show();
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }
        // Sub-service 23 sends material_value as the package id with the quotation flag fixed at
        // 0.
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

            if (payment_id != 0) {
                curtainOrder.setPayment_id(payment_id);
            }
            if (SharedPreferencesManager.getInstance(this).getCharge() != null && SharedPreferencesManager.getInstance(this).getCharge().length() > 0) {

                curtainOrder.setCost(SharedPreferencesManager.getInstance(this).getCharge());
            } else
                curtainOrder.setCost("0.000");
            // Sent with sendCurtainOrder; success opens the success screen with the returned order
            // id.
            api.sendCurtainOrder(SharedPreferencesManager.getInstance(this).getLang(), curtainOrder).enqueue(new Callback<SendOrdersResponse>() {
                @Override
                public void onResponse(Call<SendOrdersResponse> call, Response<SendOrdersResponse> response) {
                    SendOrdersResponse sendOrdersResponse = response.body();
                    if (response.isSuccessful()) {
                        if (sendOrdersResponse != null) {


                            if (sendOrdersResponse.getStatus().equals("success")) {

                                Log.d("response", response.body() + "successsssss");
                                goToSuccess(sendOrdersResponse.getOrder_id());


                            } else {
                                // A rejected order for sub-service 23 shows the server message for
                                // two seconds.
                                final Dialog dialog = new Dialog(Payment2.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.congratulations);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(true);
                                dialog.show();
                                TextView txt = dialog.findViewById(R.id.txt1);
                                txt.setText(sendOrdersResponse.getMessage().toString());

                                dialog.show();
                                Handler handler = new Handler();

                                final Runnable r = new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                    }
                                };
                                handler.postDelayed(r, 2000);


                            }


                        }
                    } else {
                        Toast.makeText(Payment2.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<SendOrdersResponse> call, Throwable t) {
                    Log.i("onFailure", String.valueOf(t.getMessage()));
                    Toast.makeText(Payment2.this, t.getMessage(), Toast.LENGTH_SHORT).show();


                }
            });
        }

    }

    /**
     * Opens the success screen with the values this screen received plus the order id returned by
     * the server; the parameter hides the order_id field, so the server's id is the one forwarded.
     */
    void goToSuccess(String order_id) {
        Intent i = new Intent(Payment2.this, OrderSuccessActivity.class);
        // Keys mostly match the ones onCreate reads, so the success screen can read the values
        // under the same names this screen was given.
        i.putExtra("time_date", date_time);
        i.putExtra("company_image", company_image);
        i.putExtra("company_id", company_id);
        i.putExtra("address_id", address_id);
        i.putExtra("road", road_value);
        i.putExtra("block", block_value);
        i.putExtra("building", building_value);
        i.putExtra("region", region_value);
        i.putExtra("serviceID", serviceID);
        i.putExtra("sub_service_id", sub_service_id);
        i.putExtra("sub_sub_service_id", sub_sub_service_id);
        // service_name is sent under both "service_name" and "service_title", so either key gives
        // the value read from "service_title".
        i.putExtra("service_name", service_name);
        i.putExtra("model_name", model_name);
        i.putExtra("hour", cleaner_hour_value);
        i.putExtra("number", cleaner_number_value);
        i.putExtra("requirements", requerment_value);
        i.putExtra("material", material_value);
        i.putExtra("service", service);
        i.putExtra("tank_number", tanksNumber_value);
        i.putExtra("filter", filter_value);
        i.putExtra("requirements_tanks", requirmentsValue_tanks);
        i.putExtra("service_title", service_name);
        i.putExtra("service_id", service_id);
        // putExtra with a key already present replaces the earlier value; the repeated model_name,
        // service, window_id, length, width and requirement keys carry the same values, so the
        // Intent ends up the same.
        i.putExtra("model_name", model_name);
        i.putExtra("service", service);
        i.putExtra("people", people_value);
        i.putExtra("sofa", sofa_value);
        i.putExtra("requirements_sofa", requirmentsValue_sofa);
        i.putExtra("cleaner_full_month", cleaners_value);
        i.putExtra("start_date", start_date_value);
        i.putExtra("end_date", end_date_value);
        i.putExtra("requirment_full_month", requirmentsValue_fullmonth);
        i.putExtra("window_id", window_id);
        i.putExtra("number_acs", number_value);
        i.putExtra("type_acs", type_value);
        i.putExtra("requirment_acs", requirmentsValue_acs);
        i.putExtra("requirements_window", requirments_window_value);
        i.putExtra("length", lenght_value);
        i.putExtra("width", width_value);
        i.putExtra("requirements_carpet", carpet_requirment_value);
        i.putExtra("window_id", window_id);
        i.putExtra("requirements_window", requirments_window_value);
        i.putExtra("length", lenght_value);
        i.putExtra("width", width_value);
        i.putExtra("requirements_carpet", carpet_requirment_value);
        // floor_id, company_type and realPathing are forwarded so the next screen receives the
        // same branch inputs this one used.
        i.putExtra("floor_id", id_floor);
        i.putExtra("company_type", company_type);
        i.putExtra("realPathing", realPathing);
        i.putExtra("order_id",order_id);
        // finish after startActivity removes this payment screen from the back stack, so Back from
        // the success screen does not return to the payment page.
        startActivity(i);
        finish();
    }
}
