/*
 * Shows a list of CleanersByHourOrder objects as RecyclerView rows built from order_layout, with
 * one row per list entry. onCreateViewHolder inflates the row, and CompanyHolder looks up its
 * three TextViews once. onBindViewHolder then copies the company name, a labelled service name and
 * the date into those views. The adapter keeps the list it was given, so the row count and the
 * rows follow that list's current contents.
 */
package com.example.tadbeerapp.Models.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Models.Objects.CleanersByHourOrder;
import com.example.tadbeerapp.R;

import java.util.ArrayList;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.CompanyHolder> {

    Context context;
    /**
     * The list passed in by the caller, read by index on every bind and sized in getItemCount.
     */
    ArrayList<CleanersByHourOrder> orders;

    public OrdersAdapter(Context context, ArrayList<CleanersByHourOrder> orders) {
        this.context = context;
        this.orders = orders;
    }

    @NonNull
    @Override
    public CompanyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_layout, parent, false);
        return new CompanyHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull CompanyHolder holder, int position) {
        // Each field is written only when it is present. A null company or company name, or a null
        // or empty service name or date, leaves that TextView's current text untouched.
        CleanersByHourOrder cleanersByHourOrder = orders.get(position);

        if (cleanersByHourOrder.getCompany() != null) {
            if (cleanersByHourOrder.getCompany().getName() != null) {
                holder.company.setText(cleanersByHourOrder.getCompany().getName());

            }

        }
        if (cleanersByHourOrder.getService_name() != null) {
            if (cleanersByHourOrder.getService_name().length() > 0) {
                // The service text is the R.string.service_name label, then " : ", then the
                // order's service name.
                holder.service_name.setText(context.getResources().getString(R.string.service_name) + " : " + cleanersByHourOrder.getService_name());

            }

        }
        if (cleanersByHourOrder.getDate_time() != null) {
            if (cleanersByHourOrder.getDate_time().length() > 0) {
                holder.date.setText(cleanersByHourOrder.getDate_time());

            }

        }

    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class CompanyHolder extends RecyclerView.ViewHolder {

        TextView company, date;
        TextView service_name;

        public CompanyHolder(View itemView) {
            super(itemView);
            company = itemView.findViewById(R.id.txtview_company);
            date = itemView.findViewById(R.id.txtview_date);
            service_name = itemView.findViewById(R.id.txtview_service_name);

        }
    }
}
