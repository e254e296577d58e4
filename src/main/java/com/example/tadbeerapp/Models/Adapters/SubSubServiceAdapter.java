/*
 * Lists DataSubSubServices as checkbox rows from sub_sub_service_list_row and allows at most one
 * row to be checked. The checked row is held as an index in selectedPosition. A tap updates that
 * index, then sends the id and name, the model name and the company type through
 * SubSubServiceIDInterface. It then rebinds all rows so each checkbox is reset from the index.
 * Rows show only the entry's name.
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
import com.example.tadbeerapp.Models.Objects.DataServices;
import com.example.tadbeerapp.Models.Objects.DataSubServices;
import com.example.tadbeerapp.Models.Objects.DataSubSubServices;
import com.example.tadbeerapp.R;

import java.util.ArrayList;

public class SubSubServiceAdapter extends RecyclerView.Adapter<SubSubServiceAdapter.ServicesHolder> {


    SubSubServiceIDInterface subSubServiceIDInterface;
    Context context;
    ArrayList<DataServices> services;
    DataSubServices subServices = new DataSubServices();
    ArrayList<DataSubServices> sub_service;
    /**
     * Index of the checked row. It starts unset, so no row is checked when the list first shows.
     */
    int selectedPosition = -1;
    ArrayList<DataSubSubServices> sub_sub_services;

    /**
     * The list is kept as given and read by index on every bind and every tap.
     */
    public SubSubServiceAdapter(Context context, ArrayList<DataSubSubServices> sub_sub_services, SubSubServiceIDInterface subSubServiceIDInterface) {
        this.sub_sub_services = sub_sub_services;
        this.context = context;
        this.subSubServiceIDInterface = subSubServiceIDInterface;
    }

    @NonNull
    @Override
    public ServicesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_sub_service_list_row, parent, false);
        return new ServicesHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull ServicesHolder holder, int position) {


        // Tapping the checked row unchecks it, and tapping another row moves the check there. The
        // callbacks below fire in both cases with the tapped row's values, but an unchecked row
        // reports id 0, which is no choice.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (selectedPosition == position) {
                    // -1 means no sub-sub-service is selected
                    selectedPosition = -1;
                    holder.checkBox.setChecked(false);
                } else {
                    selectedPosition = position;
                }

                subSubServiceIDInterface.onSetSubSubServiceIdValue(selectedPosition == -1 ? 0 : sub_sub_services.get(position).getId(), sub_sub_services.get(position).getName());
                // The model name and company type are sent for the tapped row whether the tap
                // checked it or unchecked it.
                subSubServiceIDInterface.onSetSubSubServiceModelName(sub_sub_services.get(position).getModel_name());
                // The company type arrives as a string and is parsed to int, so it must hold an
                // integer. Integer.parseInt throws NumberFormatException otherwise, for example on
                // "" or null.
                subSubServiceIDInterface.onSetSubSubServicecCompanyTypeValue(Integer.parseInt(sub_sub_services.get(position).getCompany_service_type()));

                // Rebinding every row lets the previously checked row drop its check.
                notifyDataSetChanged();
            }
        });

        // Holders are reused, so each bind sets the checkbox from selectedPosition instead of
        // keeping a previous row's state.
        if (selectedPosition == position) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }


        // A null or empty name leaves the TextView's current text in place.
        if (sub_sub_services.get(position).getName() != null) {
            if (sub_sub_services.get(position).getName().length() > 0) {
                holder.text.setText(sub_sub_services.get(position).getName());
            }
        }


    }

    @Override
    public int getItemCount() {
        return sub_sub_services.size();
    }

    public class ServicesHolder extends RecyclerView.ViewHolder {

        public TextView text;
        public CheckBox checkBox;

        public ServicesHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.sub_sub_service_text);
            checkBox = itemView.findViewById(R.id.sub_sub_service_check_box);

        }
    }
}
