/*
 * Shows payment methods as radio-button rows from cell_payment, with icons picked by method id,
 * and lets one method be chosen. The chosen index lives in selectedPos. A click sets that index,
 * hands the clicked Paymentt to the PaymentAdapterListener, and rebinds all rows so only the
 * chosen row stays checked. No method is chosen until the first click.
 */
package com.example.tadbeerapp.Models.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Models.Objects.Paymentt;
import com.example.tadbeerapp.R;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {

    /**
     * Index of the chosen method, -1 before any click.
     */
    private int selectedPos = -1;
    /**
     * May be null; clicks then still move the check but report to no one.
     */
    private PaymentAdapterListener listener;
    private List<Paymentt> paymenttMethodList;
    private Context context;

    public PaymentAdapter(Context context, List<Paymentt> paymenttMethodList, PaymentAdapterListener listener) {
        this.context = context;
        this.paymenttMethodList = paymenttMethodList;
        this.listener = listener;
        Log.d("sizeee", paymenttMethodList.size() + " ");
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so no parent layout params are applied to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_payment, null);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        Log.d("position", "pooo" + position);
        holder.paymentMethodRadio.setText(paymenttMethodList.get(position).getName());

        // The radio state is set on every bind from selectedPos, since a reused holder may still
        // carry another row's check.
        if (selectedPos == position) {
            holder.paymentMethodRadio.setChecked(true);
        } else {
            holder.paymentMethodRadio.setChecked(false);
        }
        holder.paymentMethodRadio.setOnClickListener(view -> {

            // Selecting is one-way. Clicking the chosen row again keeps it chosen and reports it
            // again.
            selectedPos = position;
            if (listener != null)
                listener.onPaymentMethodSelected(paymenttMethodList.get(position));
            notifyDataSetChanged();
        });


        // Icons are chosen by method id: 1 shows cash, 2 shows benefit, and 3 shows three card
        // brands. The second and third icons are cleared first, as holders are reused.
        holder.icon2.setImageDrawable(null);
        holder.icon3.setImageDrawable(null);
        // An id other than 1, 2 or 3 leaves icon1 with whatever image the holder already had.
        if (paymenttMethodList.get(position).getId() == 1) {
            holder.icon1.setImageResource(R.drawable.cash);
        }

        if (paymenttMethodList.get(position).getId() == 2) {
            holder.icon1.setImageResource(R.drawable.benefit);
        }

        if (paymenttMethodList.get(position).getId() == 3) {
            holder.icon1.setImageResource(R.drawable.master_card);
            holder.icon2.setImageResource(R.drawable.visa);
            holder.icon3.setImageResource(R.drawable.jcb);
        }
    }

    @Override
    public int getItemCount() {
        Log.d("paymentadapter", paymenttMethodList.size() + "    bbb");
        return paymenttMethodList.size();
    }

    public static class PaymentViewHolder extends RecyclerView.ViewHolder {
        RadioButton paymentMethodRadio;
        ImageView icon1, icon2, icon3;

        public PaymentViewHolder(@NonNull View itemView) {
            super(itemView);
            paymentMethodRadio = itemView.findViewById(R.id.radio_payment_method);
            icon1 = itemView.findViewById(R.id.icon1);
            icon2 = itemView.findViewById(R.id.icon2);
            icon3 = itemView.findViewById(R.id.icon3);


        }
    }
}
