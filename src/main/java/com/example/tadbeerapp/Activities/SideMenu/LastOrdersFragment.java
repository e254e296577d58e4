/*
 * Shows the user's orders in a list fetched from the server when the fragment's view is created.
 * onCreateView inflates the layout and starts an asynchronous getOrder call with the stored
 * language, the constant 1 and the user token. It returns the view at once, and the callback later
 * either fills the RecyclerView or reveals the empty-state image and text.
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

public class LastOrdersFragment extends Fragment {

    RecyclerView ordersRecycler;
    API api;
    ImageView empty_img;
    TextView empty_text;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_orders, container, false);
        ordersRecycler = view.findViewById(R.id.recycler_orders);
        empty_img = view.findViewById(R.id.empty_img);
        empty_text = view.findViewById(R.id.empty_text);

        api = RetrofitClient.getClient(getContext()).create(API.class);
        // The request is made on every view creation, so recreating the view fetches the list
        // again.
        Call<GetOrderResponse> call = api.getOrder(SharedPreferencesManager.getInstance(getContext()).getLang(),
                1, SharedPreferencesManager.getInstance(getContext()).get_user_token());


        call.enqueue(new Callback<GetOrderResponse>() {
            @Override
            public void onResponse(Call<GetOrderResponse> call, Response<GetOrderResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        GetOrderResponse responseValue = response.body();
                        if (response.body().getStatus().equals("success")) {
                            // A null or empty list reveals the empty-state views instead. A body
                            // whose status is not "success" changes nothing on screen.
                            if (responseValue.getOrders() != null && responseValue.getOrders().size() > 0) {
                                OrdersAdapter adapter = new OrdersAdapter(getContext(), responseValue.getOrders());
                                // The layout manager is attached together with the adapter, only
                                // when there are orders to show.
                                ordersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                                ordersRecycler.setAdapter(adapter);
                            } else {
                                empty_img.setVisibility(View.VISIBLE);
                                empty_text.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Reached for a 2xx response with no body. Responses outside 2xx produce
                        // neither a log entry nor a message.
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetOrderResponse> call, Throwable t) {
                Log.i("onFailure", String.valueOf(t.getMessage()));
                // Network or conversion failures show the generic error string as a toast.
                Toast.makeText(getContext(), getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}
