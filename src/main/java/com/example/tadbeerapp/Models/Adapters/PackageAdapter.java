/*
 * Lists Package objects as checkbox rows from package_layout and lets at most one package be
 * checked at a time. The checked row is kept as an index in selectedPosition. A tap updates that
 * index, reports the tapped package's id through SubSubServiceIDInterface, stores its price as the
 * charge in SharedPreferencesManager, and rebinds every row so each checkbox is reset from the
 * index. Each row also shows the package title and a price line in BD with three decimals.
 */
package com.example.tadbeerapp.Models.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Models.Classes.SubSubServiceIDInterface;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.DataServices;
import com.example.tadbeerapp.Models.Objects.DataSubServices;
import com.example.tadbeerapp.Models.Objects.Package;
import com.example.tadbeerapp.R;

import java.util.ArrayList;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.ServicesHolder> {

    SubSubServiceIDInterface subSubServiceIDInterface;
    Context context;
    ArrayList<DataServices> services;
    DataSubServices subServices = new DataSubServices();
    ArrayList<DataSubServices> sub_service;
    /**
     * Index of the checked package. It starts unset, so no row is checked when the list first
     * shows.
     */
    int selectedPosition = -1;
    ArrayList<Package> packages;

    public PackageAdapter(Context context, ArrayList<Package> packages, SubSubServiceIDInterface subSubServiceIDInterface) {
        this.packages = packages;
        this.context = context;
        this.subSubServiceIDInterface = subSubServiceIDInterface;
    }

    @NonNull
    @Override
    public ServicesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.package_layout, parent, false);
        return new ServicesHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull ServicesHolder holder, int position) {


        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap on the checked row clears the choice, and a tap on any other row moves the
                // choice there. Either way, the id and price sent below are those of the tapped
                // package.
                if (selectedPosition == position) {
                    // -1 means no package is selected
                    selectedPosition = -1;
                    holder.checkBox.setChecked(false);
                } else {
                    selectedPosition = position;
                }

                subSubServiceIDInterface.onSetSubSubServiceIdValue(packages.get(position).getId(), "");
                // The price is kept with three decimals, so a price of 12.5 is stored as "12.500".
                SharedPreferencesManager.getInstance(context).setCharge(String.format("%.3f", Double.valueOf(packages.get(position).getPrice())));

                // Rebinding all rows lets the previously checked row lose its check.
                notifyDataSetChanged();
            }
        });

        // Holders are reused, so the check state is set on every bind from selectedPosition rather
        // than left over from an earlier row.
        if (selectedPosition == position) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }


        if (packages.get(position).getTitle() != null) {
            if (packages.get(position).getTitle().length() > 0) {
                holder.text.setText(packages.get(position).getTitle());
            }
        }
        // Reads as the R.string.price label, a space, the price with three decimals and " BD"; a
        // price of 12.5 gives "12.500 BD" after the label.
        holder.price.setText(context.getResources().getString(R.string.price) + " " + String.format("%.3f", Double.valueOf(packages.get(position).getPrice())) + " BD");

    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    public class ServicesHolder extends RecyclerView.ViewHolder {

        public TextView text;
        public CheckBox checkBox;
        public TextView price;

        public ServicesHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.sub_sub_service_text);
            checkBox = itemView.findViewById(R.id.sub_sub_service_check_box);
            price = itemView.findViewById(R.id.price_text);

        }
    }
}
