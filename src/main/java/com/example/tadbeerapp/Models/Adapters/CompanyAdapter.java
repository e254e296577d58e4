/*
 * Binds DataCompanies entries to company cards, reading the name, image and cost directly from
 * each entry. No selection state is kept. Each bind resets the recycled row's defaults, then
 * applies the entry's data. A tap on the row's root view reports the entry's id through
 * companyIDInterface, using the holder's current position.
 */
package com.example.tadbeerapp.Models.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Models.Classes.CompanyIDInterface;
import com.example.tadbeerapp.Models.Objects.DataCompanies;
import com.example.tadbeerapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.CompanyHolder> {

    /**
     * Stored by reference, so changes the caller makes to the list show after the adapter is
     * notified.
     */
    ArrayList<DataCompanies> companies;
    Context context;
    CompanyIDInterface companyIDInterface;


    public CompanyAdapter(Context context, ArrayList<DataCompanies> companies) {
        this.context = context;
        this.companies = companies;

    }

     private int selectedPosition;

    @NonNull
    @Override
    public CompanyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(parent.getContext()) .inflate(R.layout.companies_list_row, parent, false);

        return new CompanyHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull CompanyHolder holder, final int position) {
        // Recycled holders carry the previous row's text and image, so defaults are restored
        // first.
        holder.companyImage.setImageResource(R.drawable.deepcleaning);
        holder.companyButton.setText("");
        holder.companyImage.setImageResource(R.drawable.deepcleaning);
        holder.companyButton.setBackgroundColor(R.color.colorTittle);

        holder.companyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


      // The button keeps the blank text set above when the name is null or empty.
      if(companies.get(position).getName() != null && companies.get(position).getName().length()>0)
            holder.companyButton.setText(companies.get(position).getName());


        // Without an image URL, the hourlycleaning drawable is loaded; with one, deepcleaning
        // serves as the placeholder and error image.
        if(companies.get(position).getIamge() != null && companies.get(position).getIamge().length()>0)
            Picasso.get().load(companies.get(position).getIamge()).error(R.drawable.deepcleaning).placeholder(R.drawable.deepcleaning).into(holder.companyImage);
        else
            Picasso.get().load(R.drawable.hourlycleaning).into(holder.companyImage);

        Log.d("postttt", companies.get(position).getCost()+ "   blaa");

        // The cost is hidden when null, empty or exactly "0.000"; otherwise it gets a " BD"
        // suffix, so "3.000" shows as "3.000 BD".
        if(companies.get(position).getCost() != null && companies.get(position).getCost().length() > 0 && !companies.get(position).getCost().equals("0.000"))
        {

            holder.cost.setVisibility(View.VISIBLE);
            holder.cost.setText(companies.get(position).getCost() + " BD" );
        }
        else {
            holder.cost.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return companies.size();
    }





    public class CompanyHolder extends RecyclerView.ViewHolder {
        public Button companyButton;
        public ImageView companyImage;
        public CardView companyCard;
        TextView cost;



        public CompanyHolder(View view) {
            super(view);

            companyButton = view.findViewById(R.id.company_button);
            companyImage = view.findViewById(R.id.company_image);
            companyCard = view.findViewById(R.id.companycard);
            cost = view.findViewById(R.id.cost);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Reads the current adapter position at tap time, not the position passed to
                    // onBindViewHolder.
                    int position = getAdapterPosition();

                    companyIDInterface.onSetCompanyIdValue(companies.get(position).getId());


                }
            });


        }
    }



}
