/*
 * Binds each saved Address to a row that shows its parts joined by commas, next to a checkbox. The
 * adapter-wide selectedPosition is the only record of which row is checked. A checkbox tap updates
 * it, pushes that address's id and parts to the callback, and rebinds every row, and each bind
 * derives the checkbox state from selectedPosition. The list is the caller's own reference, so
 * removeItem changes the caller's data as well.
 */
package com.example.tadbeerapp.Models.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Models.Classes.AddressIDInterface;
import com.example.tadbeerapp.Models.Objects.Address;
import com.example.tadbeerapp.R;

import java.util.ArrayList;

/**
 * Lists saved addresses with a single-choice checkbox and reports the tapped address's fields
 * through addressIDInterface.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {

    ArrayList<Address> addresses;
    Context context;
    AddressIDInterface addressIDInterface;

    public AddressAdapter(Context context, ArrayList<Address> addresses, AddressIDInterface addressIDInterface) {
        this.addresses = addresses;
        this.context = context;
        this.addressIDInterface = addressIDInterface;

    }

    /**
     * -1 means no row is selected; any other value is an adapter position.
     */
    private int selectedPosition = -1;
    /**
     * Scratch values overwritten on every bind, so they hold the parts of whichever row was bound
     * last.
     */
    String region,building,block,road,full_address;

    /**
     * Removes from the caller's list; a position outside 0..size-1 throws
     * IndexOutOfBoundsException before the adapter is notified.
     */
    public void removeItem(int position) {
        addresses.remove(position);
        notifyItemRemoved(position);
    }
    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(parent.getContext()) .inflate(R.layout.saved_addresses_list_row, parent, false);

        return new AddressHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull AddressHolder holder, final int position) {
        holder.trash_image.setImageResource(R.drawable.trash);
        holder.pen_image.setImageResource(R.drawable.pen);

        // Set on every bind, so a recycled holder's old listener is replaced.
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition(); // the row it shows now
                // A second tap on the selected row clears the selection; a tap on any other row
                // moves it there.
                if(selectedPosition == position){
                    selectedPosition = -1;
                    holder.box.setChecked(false);
                }
                else{
                    selectedPosition = position;

                }


            // The callback receives this address's values on every tap, including a tap that
            // deselects it. getRegion() must be non-null or getName() throws.
            addressIDInterface.onSetId(addresses.get(position).getId());
                addressIDInterface.onSetRegion(addresses.get(position).getRegion().getName());
                addressIDInterface.onSetBlock(addresses.get(position).getBlock());
                addressIDInterface.onSetBuilding(addresses.get(position).getBuilding());
                addressIDInterface.onSetRoad(addresses.get(position).getRoad());

                // Rebinding every row lets the check below uncheck the previously selected row.
                notifyDataSetChanged();
            }
        });


        // Recycled holders keep the last checkbox state, so it is reset from selectedPosition on
        // each bind.
        if(selectedPosition == position)
            holder.box.setChecked(true);
        else
            holder.box.setChecked(false);

        region=addresses.get(position).getRegion().getName();
        block=addresses.get(position).getBlock();
        building=addresses.get(position).getBuilding();
        road=addresses.get(position).getRoad();
        // Null parts become the word "null" through string concatenation; for example, region "A",
        // block "12", building null and road "5" give "A, 12, null, 5".
        full_address=region+", "+block+", "+building+", "+road;
        // The address is shown only if at least one of its parts is non-empty
        if (region!= null && region.length()>0) {
            holder.text.setText(full_address); }
        else if (block!= null && block.length()>0) {
            holder.text.setText(full_address); }
        else if (building!= null && building.length()>0) {
            holder.text.setText(full_address); }
        else if (road!= null && road.length()>0) {
            holder.text.setText(full_address); }
        else if (region== null && block== null && building== null && road== null) {
            // When no branch matches, the text is left as the holder last showed it.
            return; }
    }


    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public class AddressHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView text;
        public ImageView trash_image,pen_image;
        public CheckBox box;

        public AddressHolder(View view) {
            super(view);

            card = view.findViewById(R.id.orderscard);
            trash_image = view.findViewById(R.id.trashimg);
            pen_image = view.findViewById(R.id.penimg);
            text=view.findViewById(R.id.savesaddress);
            box=view.findViewById(R.id.addresscheckbox);


        }
    }

}
