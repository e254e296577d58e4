/*
 * Spinner adapter for plain strings that draws both the closed spinner and its drop-down rows from
 * spinner_item, putting each string into the layout's txt view.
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

import com.example.tadbeerapp.R;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter<String> {


    public SpinnerAdapter(@NonNull Context context, @NonNull ArrayList<String> items) {
        // Resource id 0 is passed because getView and getDropDownView inflate spinner_item
        // themselves instead of using ArrayAdapter's own layout.
        super(context, 0, items);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new view is inflated on every call; convertView is not reused.
        View currentItemView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item, parent, false);
        TextView textView = currentItemView.findViewById(R.id.txt);
        textView.setText(getItem(position));
        return currentItemView;

    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View currentItemView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item, parent, false);
        TextView textView = currentItemView.findViewById(R.id.txt);
        textView.setText(getItem(position));
        return currentItemView;
    }
}
