/*
 * Shows a list of Items as rows, each with a checkbox and a name, and lets at most one row be
 * checked at a time. The checked index lives in selectedPosition. Each tap updates it, reports the
 * item's id or 0 through WindowIDInterface, and rebinds all rows so the checkboxes match.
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

import com.example.tadbeerapp.Models.Classes.WindowIDInterface;
import com.example.tadbeerapp.Models.Objects.Items;
import com.example.tadbeerapp.R;

import java.util.ArrayList;

public class WindowAdapter extends RecyclerView.Adapter<WindowAdapter.WindowHolder> {

    ArrayList<Items> items;
    Context context;
    WindowIDInterface windowIDInterface;
    /**
     * Index of the one checked row, or -1 when none; every holder's click listener and
     * onBindViewHolder share it.
     */
    private int selectedPosition = -1;

    public WindowAdapter(Context context,ArrayList<Items> items,WindowIDInterface  windowIDInterface){
        this.items = items;
        this.context = context;
        this.windowIDInterface = windowIDInterface;
    }
    /**
     * items is the list given to the constructor, so the removal changes that same list; only the
     * removed row is animated out.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public WindowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.windows_list_row, parent, false);
        return new WindowHolder(view);
    }

    @Override
    @SuppressLint("ResourceType")
    public void onBindViewHolder(@NonNull WindowHolder holder, final int position) {


        // The listener reads the holder's position when the tap happens, because the position
        // argument captured at bind time can be stale after rows are added or removed.
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition(); // the row it shows now
                // Tapping the selected row again clears the selection, which reports id 0
                if (selectedPosition == position) {
                    selectedPosition = -1;
                    holder.box.setChecked(false);
                } else {
                    selectedPosition = position;
                }
                windowIDInterface.onSetWindowIdValue(selectedPosition == -1 ? 0 : items.get(position).getId());
                // Rebinds every row so the old checked row is cleared; e.g. moving from row 2 to
                // row 5 sets selectedPosition to 5, and the rebind unchecks row 2.
                notifyDataSetChanged();
            }
        });
        // Each bind sets the checkbox from selectedPosition alone, so a recycled holder shows its
        // new row's state rather than the state of the row it showed before.
        if (selectedPosition == position) {
            holder.box.setChecked(true);
        } else {
            holder.box.setChecked(false);
        }


        // A null or empty name leaves the TextView's current text as it is.
        if (items.get(position).getName() != null){
            if (items.get(position).getName().length() > 0)
            holder.text.setText(items.get(position).getName());
        }


    }

    @Override
    public int getItemCount() {
        return  items.size();
    }

    public class WindowHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public CheckBox box;


        public WindowHolder(View view){
            super(view);
            text = view.findViewById(R.id.window_text);
            box = view.findViewById(R.id.windows_check_box);

        }
    }
}
