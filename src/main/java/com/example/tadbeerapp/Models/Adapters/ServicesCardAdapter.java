/*
 * Shows DataServices entries as clickable cards from services_list_row, each with a name and an
 * image, and opens a screen for the tapped service. Binding fills only the name and the image. The
 * click handler is set once per holder and looks the service up by its current adapter position.
 * Services of type "2" go straight to one of four activities chosen by id, with id, title, model
 * name and company type passed as extras. Every other type first reports its id through
 * ServiceIDInterface and then opens SubServiceActivity with the id, the title and the getNameEn
 * value.
 */
package com.example.tadbeerapp.Models.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Activities.Services.CleanersByHourActivity;
import com.example.tadbeerapp.Activities.Services.CommercialCleaningActivity;
import com.example.tadbeerapp.Activities.Services.PostConstructionActivity;
import com.example.tadbeerapp.Activities.Services.SubServiceActivity;
import com.example.tadbeerapp.Activities.Services.ThermalInsulationActivity;
import com.example.tadbeerapp.Models.Classes.ServiceIDInterface;
import com.example.tadbeerapp.Models.Objects.DataServices;
import com.example.tadbeerapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ServicesCardAdapter extends RecyclerView.Adapter<ServicesCardAdapter.ServicesHolder> {

    ArrayList<DataServices> services;
    Context context;

    /**
     * Told the service id before SubServiceActivity starts, for services whose type is not "2".
     */
    ServiceIDInterface serviceIDInterface;

    /**
     * All three arguments are kept as given; the list is read by index on every bind and every
     * click.
     */
    public ServicesCardAdapter(Context context, ArrayList<DataServices> services, ServiceIDInterface serviceIDInterface) {
        this.services = services;
        this.context = context;
        this.serviceIDInterface = serviceIDInterface;
    }

    @NonNull
    @Override
    public ServicesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.services_list_row, parent, false);
        return new ServicesHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull ServicesHolder holder, int position) {
        // A null or empty name leaves the text empty.
        holder.textone.setText("");
        if (services.get(position).getName() != null) {
            if (services.get(position).getName().length() > 0) {
                holder.textone.setText(services.get(position).getName());
            }
        }
        // A non-empty image string is loaded by Picasso as a URL, with the hourlycleaning drawable
        // shown while it loads and if loading fails. A null or empty string loads that drawable
        // directly.
        if (services.get(position).getImage() != null && services.get(position).getImage().length() > 0) {

            Picasso.get().load(services.get(position).getImage()).error(R.drawable.hourlycleaning).placeholder(R.drawable.hourlycleaning)
                    .into(holder.imageone);
        } else {
            Picasso.get().load(R.drawable.hourlycleaning).into(holder.imageone);

        }
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public class ServicesHolder extends RecyclerView.ViewHolder {

        public CardView cardtwo;
        public ImageView imagetwo;
        public LinearLayout linetwo;
        public TextView texttwo;
        public CardView cardone;
        public ImageView imageone;
        public TextView textone;
        public LinearLayout lineone;

        public ServicesHolder(View itemView) {
            super(itemView);
            // Only the first card's views are looked up here, and binding uses just its image and
            // text.
            cardone = itemView.findViewById(R.id.service_card);
            imageone = itemView.findViewById(R.id.hourlycleaningimage);
            textone = itemView.findViewById(R.id.hourlycleaning);
            lineone = itemView.findViewById(R.id.firstcard);


            // The listener is attached once per holder, and getAdapterPosition is read at click
            // time, so a recycled holder acts on the service it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type "2" services open a dedicated activity picked by id. An id other than
                    // 6, 5, 4 or 9 matches no case, and the click then does nothing.
                    if (services.get(getAdapterPosition()).getType().equals("2")) {

                        // Each case sends the same four extras, "service_id", "service_title",
                        // "model_name" and "company_type"; only the target activity differs.
                        switch (services.get(getAdapterPosition()).getId()) {
                            case 6:
                                Intent intent = new Intent(context, CleanersByHourActivity.class);
                                intent.putExtra("service_id", services.get(getAdapterPosition()).getId());
                                intent.putExtra("service_title", services.get(getAdapterPosition()).getName());
                                intent.putExtra("model_name", services.get(getAdapterPosition()).getModel_name());
                                intent.putExtra("company_type", services.get(getAdapterPosition()).getCompany_service_type());
                                context.startActivity(intent);
                                break;

                            case 5:
                                Intent intentPC = new Intent(context, PostConstructionActivity.class);
                                intentPC.putExtra("service_id", services.get(getAdapterPosition()).getId());
                                intentPC.putExtra("service_title", services.get(getAdapterPosition()).getName());
                                intentPC.putExtra("model_name", services.get(getAdapterPosition()).getModel_name());
                                intentPC.putExtra("company_type", services.get(getAdapterPosition()).getCompany_service_type());
                                context.startActivity(intentPC);
                                break;

                            case 4:
                                Intent intentthermal = new Intent(context, ThermalInsulationActivity.class);
                                intentthermal.putExtra("service_id", services.get(getAdapterPosition()).getId());
                                intentthermal.putExtra("service_title", services.get(getAdapterPosition()).getName());
                                intentthermal.putExtra("model_name", services.get(getAdapterPosition()).getModel_name());
                                intentthermal.putExtra("company_type", services.get(getAdapterPosition()).getCompany_service_type());
                                context.startActivity(intentthermal);

                                break;
                            // Id 9 goes to CommercialCleaningActivity. Case order does not matter,
                            // since each case ends in break.
                            case 9:
                                Intent intententcommercialcleaning = new Intent(context, CommercialCleaningActivity.class);
                                intententcommercialcleaning.putExtra("service_id", services.get(getAdapterPosition()).getId());
                                intententcommercialcleaning.putExtra("service_title", services.get(getAdapterPosition()).getName());
                                intententcommercialcleaning.putExtra("model_name", services.get(getAdapterPosition()).getModel_name());
                                intententcommercialcleaning.putExtra("company_type", services.get(getAdapterPosition()).getCompany_service_type());
                                context.startActivity(intententcommercialcleaning);
                                break;

                        }
                    } else {

                        // The id is reported before the activity starts, so the interface receives
                        // it before SubServiceActivity opens.
                        serviceIDInterface.onSetServiceIdValue(services.get(getAdapterPosition()).getId());
                        Intent intent = new Intent(context, SubServiceActivity.class);
                        intent.putExtra("service_id", services.get(getAdapterPosition()).getId());
                        intent.putExtra("service_title", services.get(getAdapterPosition()).getName());
                        // The "lang" extra carries the getNameEn value rather than the name shown
                        // on the card.
                        intent.putExtra("lang", services.get(getAdapterPosition()).getNameEn());

                        // Unlike the type "2" branch, this intent has no model name or company
                        // type extras.
                        context.startActivity(intent);
                    }


                }
            });

        }
    }
}
