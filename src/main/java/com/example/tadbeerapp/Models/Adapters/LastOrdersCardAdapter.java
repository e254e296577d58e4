/*
 * Shows one order card whose plus button expands or collapses a details section with an animated
 * transition. The holder's view references are static fields that each new holder overwrites, and
 * onBindViewHolder works through those statics rather than through its holder argument. Each bind
 * resets the card to white and collapsed, then installs the toggle listener.
 */
package com.example.tadbeerapp.Models.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.example.tadbeerapp.R;

import java.util.ArrayList;

public class LastOrdersCardAdapter extends RecyclerView.Adapter<LastOrdersCardAdapter.LastOrderHolder> {

    ArrayList<String> list;
    Context context;

    public LastOrdersCardAdapter(ArrayList<String> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public LastOrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(parent.getContext()) .inflate(R.layout.orders_list_row, parent, false);

        return new LastOrderHolder(view);

    }



    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull LastOrderHolder holder, int position) {

        // Each bind restores the collapsed state, so an expanded card collapses whenever it is
        // rebound.
        LastOrderHolder.cardView.setCardBackgroundColor(Color.WHITE);
        LastOrderHolder.expandableView.setVisibility(View.GONE);
        LastOrderHolder.plusImg.setBackgroundResource(R.drawable.pluscircle);

        // Toggles the expandable details section of the card
        LastOrderHolder.plusImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Toggles from the current visibility, so the icon always matches the state:
                // collapsed shows the plus icon and expanded shows the minus icon.
                if(LastOrderHolder.expandableView.getVisibility() == View.GONE){

                    // Starting the transition before the visibility change lets AutoTransition
                    // animate the card's resize instead of jumping.
                    TransitionManager.beginDelayedTransition(LastOrderHolder.cardView, new AutoTransition());

                    LastOrderHolder.expandableView.setVisibility(View.VISIBLE);
                    LastOrderHolder.plusImg.setBackgroundResource(R.drawable.minuscircle);


                }else{

                    TransitionManager.beginDelayedTransition(LastOrderHolder.cardView , new AutoTransition());

                    LastOrderHolder.expandableView.setVisibility(View.GONE);
                    LastOrderHolder.plusImg.setBackgroundResource(R.drawable.pluscircle);


                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A fixed count of one row, regardless of how many strings the list holds.
        return 1;
    }

    /**
     * Static fields are shared by all instances, so they always refer to the views of the most
     * recently constructed holder.
     */
    public static class LastOrderHolder extends RecyclerView.ViewHolder {
       public static LinearLayout expandableView, line;
        public static CardView cardView;
        public static TextView pickeddate,pickedpayment, pickedtime;
        public static TextView companyName, cleaningdate;
        public static TextView cleaningtime,cleanersbyhours,paymentmethod;
        public static ImageView plusImg, plusImage;
        public static View lineView;



        /**
         * Only expandableView, plusImg and cardView are assigned; the other static fields keep
         * whatever they held before, null at first.
         */
        public LastOrderHolder(View view) {
            super(view);

            expandableView = view.findViewById(R.id.expandableView);

            plusImg = view.findViewById(R.id.plusimage);
            cardView = view.findViewById(R.id.lastorderscard);



        }
    }
}
