/*
 * Lists the user's orders in a fragment. onCreateView inflates the layout, starts an asynchronous
 * Retrofit request with the stored language, the value 0 and the stored user token, and returns
 * the view at once. When the reply arrives with status "success", a non-empty order list is handed
 * to OrdersAdapter and shown as a vertical list, while an empty or null list shows the placeholder
 * image and text instead.
 */
package com.example.tadbeerapp.Activities.SideMenu;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Models.Adapters.OrdersAdapter;
import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Responses.GetOrderResponse;
import com.example.tadbeerapp.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentOrdersFragment extends Fragment {
    RecyclerView ordersRecycler;
    API api;
    ImageView empty_img;
    TextView empty_text;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_orders, container, false);
        ordersRecycler = root.findViewById(R.id.recycler_orders);
        // The placeholder views are only ever made visible in this code, never hidden again; each
        // created view makes one request.
        empty_img = root.findViewById(R.id.empty_img);
        empty_text = root.findViewById(R.id.empty_text);


        api = RetrofitClient.getClient(getContext()).create(API.class);


        // The language and the token are read from SharedPreferencesManager when the call is made;
        // the 0 is passed as it stands.
        api.getOrder(SharedPreferencesManager.getInstance(getContext()).getLang(), 0,SharedPreferencesManager.getInstance(getContext()).get_user_token())
                .enqueue(new Callback<GetOrderResponse>() {
                    @Override
                    public void onResponse(Call<GetOrderResponse> call, Response<GetOrderResponse> response) {
                        // Non-2xx responses only log, so the screen stays as inflated, without
                        // the list or the placeholder. A failure shows the error toast.
                        if (response.isSuccessful()) {

                            if (response.body() != null) {

                                GetOrderResponse getOrderResponse = response.body();
                                // Any status other than "success" leaves the screen blank, with
                                // neither list nor placeholder.
                                if (response.body().getStatus().equals("success")) {
                                    // The size must be above zero, so an empty array from the
                                    // server is treated the same as a null list.
                                    if (getOrderResponse != null && getOrderResponse.getOrders() != null && getOrderResponse.getOrders().size() > 0) {
                                        OrdersAdapter ordersAdapter = new OrdersAdapter(getContext(), getOrderResponse.getOrders());
                                        // The layout manager is attached together with the
                                        // adapter, because RecyclerView draws nothing until both
                                        // are set.
                                        ordersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                                        ordersRecycler.setAdapter(ordersAdapter);
                                    }
                                    else {
                                        empty_img.setVisibility(View.VISIBLE);
                                        empty_text.setVisibility(View.VISIBLE);
                                    }


                                }
                            } else {
                                // A 2xx reply without a body is only logged, and the user sees no
                                // change.
                                Log.i("onEmptyResponse", "Returned empty response");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetOrderResponse> call, Throwable t) {
                        Log.i("onFailure", String.valueOf(t.getMessage()));
                        // Failures show the localised error string rather than the exception text.
                        Toast.makeText(getContext(), getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();

                    }
                });

        // Returned before the reply arrives; the callback fills in these views later.
        return root;
    }


}
