/*
 * Shows companies as cards, each with a name button, a logo and a price, and highlights one
 * selected card. A card tap toggles the adapter-wide selectedPosition, sets the entry's flag, and
 * reports the company id and image to companyIDInterface. The same tap stores the entry's cost as
 * the charge in SharedPreferencesManager, then rebinds every row so only the selected card keeps
 * the green background. A second listener on the row's root view reports only the id and image,
 * without touching the flag, the charge or the highlight.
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
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.DataCompanies;
import com.example.tadbeerapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CompaniesCardAdapter extends RecyclerView.Adapter<CompaniesCardAdapter.CompanyHolder> {

    ArrayList<DataCompanies> companies;
    Context context;
    CompanyIDInterface companyIDInterface;


    public CompaniesCardAdapter(Context context, ArrayList<DataCompanies> companies, CompanyIDInterface companyIDInterface) {
        this.context = context;
        this.companies = companies;
        this.companyIDInterface = companyIDInterface;
    }

    /**
     * -1 means no card is highlighted.
     */
    private int selectedPosition = -1;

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
        // Holders are recycled, so the text and image are reset to defaults before this entry's
        // data is applied.
        holder.companyImage.setImageResource(R.drawable.deepcleaning);
        holder.companyButton.setText("");
        holder.companyImage.setImageResource(R.drawable.deepcleaning);
        holder.companyButton.setBackgroundColor(R.color.colorTittle);



        // The green_shape background marks the selected card; resource 0 removes any background
        // left over from a previous binding.
        if(selectedPosition == position)
        {
            holder.companyImage.setBackgroundResource(R.drawable.green_shape);

        }
        else {
            holder.companyImage.setBackgroundResource(0);

        }


        holder.companyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the position captured at bind time, not the holder's current adapter
                // position.
                if(selectedPosition == position)
                    selectedPosition = -1;
                else
                    selectedPosition = position;
                // Highlights at once; notifyDataSetChanged then rebinds every row, and the check
                // above settles the final state, so a deselecting tap loses the highlight again.
                holder.companyImage.setBackgroundResource(R.drawable.green_shape);
                // Set to 1 on every tap, deselecting or not, and never reset on other entries.
                companies.get(position).setFlag(1);

                notifyDataSetChanged();

                companyIDInterface.onSetCompanyIdValue(companies.get(position).getCompany().getId());
                companyIDInterface.onSetCompanyImage(companies.get(position).getCompany().getIamge());
                // Each tap overwrites the stored charge with this entry's cost string, so the last
                // card tapped wins.
                SharedPreferencesManager.getInstance(context).setCharge(companies.get(position).getCost());


            }
        });


        // An empty or null name leaves the button text blank from the reset above.
        if(companies.get(position).getCompany().getName() != null && companies.get(position).getCompany().getName().length()>0)
            holder.companyButton.setText(companies.get(position).getCompany().getName());


        // A URL loads through Picasso, showing deepcleaning while loading or on error; without a
        // URL, the hourlycleaning drawable is shown.
        if(companies.get(position).getCompany().getIamge() != null && companies.get(position).getCompany().getIamge().length()>0)
            Picasso.get().load(companies.get(position).getCompany().getIamge()).error(R.drawable.deepcleaning).placeholder(R.drawable.deepcleaning).into(holder.companyImage);
        else
            Picasso.get().load(R.drawable.hourlycleaning).into(holder.companyImage);

        Log.d("preeee", companies.get(position).getCost()+ "   blaa");

        // The price is hidden when null, empty or exactly "0.000"; "5.500" shows as "5.500 BD",
        // while "0.00" would still show.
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
        Log.d("sizeeee",companies.size()+"  nn");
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


                    // Uses the holder's current adapter position, so it follows the row even after
                    // items shift.
                    int position = getAdapterPosition();

                    companyIDInterface.onSetCompanyIdValue(companies.get(position).getCompany().getId());
                    companyIDInterface.onSetCompanyImage(companies.get(position).getCompany().getIamge());
                }
            });


        }
    }



}
