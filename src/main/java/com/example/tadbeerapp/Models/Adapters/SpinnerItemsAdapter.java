/*
 * Spinner adapter for Items objects that shows each item's name, using look_up_spinner_item for
 * both the closed spinner and the drop-down list. The two view methods do the same work: inflate a
 * new row, find its txt view and fill in the name.
 */
package com.example.tadbeerapp.Models.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.tadbeerapp.Models.Objects.Items;
import com.example.tadbeerapp.R;

import java.util.ArrayList;

public class SpinnerItemsAdapter extends ArrayAdapter<Items> {


    public SpinnerItemsAdapter(@NonNull Context context, @NonNull ArrayList<Items> items) {
        // The 0 resource id goes unused, since both view methods inflate their own layout.
        super(context, 0, items);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View currentItemView = LayoutInflater.from(getContext()).inflate(R.layout.look_up_spinner_item, parent, false);
        TextView textView = currentItemView.findViewById(R.id.txt);
        Items item = getItem(position);

        // A null or empty name skips setText, so the freshly inflated row keeps whatever text the
        // layout defines.
        if (item.getName() != null) {
            if (item.getName().length() > 0) {
                textView.setText(item.getName());
            }
        }

        return currentItemView;

    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View currentItemView = LayoutInflater.from(getContext()).inflate(R.layout.look_up_spinner_item, parent, false);
        TextView textView = currentItemView.findViewById(R.id.txt);
        Items item = getItem(position);

        if (item.getName() != null) {
            if (item.getName().length() > 0) {
                textView.setText(item.getName());
            }
        }
        return currentItemView;
    }
}
