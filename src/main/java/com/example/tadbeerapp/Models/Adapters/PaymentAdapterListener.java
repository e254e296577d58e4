/*
 * Callback that receives the payment method a user taps in PaymentAdapter.
 */
package com.example.tadbeerapp.Models.Adapters;

import com.example.tadbeerapp.Models.Objects.Paymentt;

public interface PaymentAdapterListener {
    void onPaymentMethodSelected(Paymentt paymentMethod);
}
