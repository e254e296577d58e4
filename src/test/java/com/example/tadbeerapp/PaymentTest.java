/*
 * Tests card payment from the order summary. gateway books a logged-in order, confirms it with a
 * payment method number and returns the gateway screen. redirect then feeds that screen's
 * WebViewClient the page events a gateway page would cause. refused and paidOrder check the two
 * outcomes against the server's orders and payments maps. Method 2 leads to Payment and method 3
 * to Payment2. The debit outcome follows from the redirect URL alone, while the credit outcome
 * depends on whether the server already holds a payment for the user.
 */
package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.tadbeerapp.Activities.Orders.OrderSuccessActivity;
import com.example.tadbeerapp.Activities.Orders.OrderSummaryActivity;
import com.example.tadbeerapp.Activities.Payment;
import com.example.tadbeerapp.Activities.Payment2;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 46 and 47: card payments from the order summary. The gateway's page is played by handing
 * its redirect to the activity's WebViewClient; only a success redirect here pays.
 */
public class PaymentTest extends BookingSupport {

    /**
     * Requires a fresh booking each call: it logs in with an address, builds a summary at 12.500
     * and returns the screen the confirm step started, cast to the expected class.
     */
    private <T extends Activity> T gateway(int method, Class<T> screen) throws Exception {
        loggedInWithAddress();
        OrderSummaryActivity s = summary("12.500", CLEANERS_BY_HOUR);
        confirm(s, method);
        return next(s, screen);
    }

    /** The gateway's redirect; the debit gateway first shows its response page, whose PaymentID the screen keeps. */
    private static void redirect(Activity a, String url) {
        // The gateway page lives in the WebView with id pdf. Its client is read from the shadow
        // because the screen installs it itself.
        WebView web = a.findViewById(R.id.pdf);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // When the URL carries PaymentID, every word-then-.php script name is swapped for
        // response.php, keeping the query. For example, success.php?PaymentID=700100200 becomes
        // response.php?PaymentID=700100200, which is reported as finished before the override
        // call.
        if (url.contains("PaymentID")) client.onPageFinished(web, url.replaceAll("\\w+\\.php", "response.php"));
        client.shouldOverrideUrlLoading(web, url);
    }

    /** The popup with the gateway's reason, and no order. */
    private PopupWindow refused(String message) throws Exception {
        // Read after settle so that the popup raised by the refusal is the latest one.
        settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's text view holds "Unsuccessful", followed on a new line by the gateway's
        // decoded errortext when one is given.
        assertEquals(message, ((TextView) popup.getContentView().findViewById(R.id.text)).getText().toString());
        // An empty orders map shows that a refused payment placed no order.
        assertTrue(server.orders.isEmpty());
        return popup;
    }

    private JsonObject paidOrder(Activity a, int method) throws Exception {
        // On success the screen moves on to OrderSuccessActivity with order_id "1". The first
        // order on a fresh server gets id 1, and so does its payment record.
        waitForNext(a);
        assertEquals("1", next(a, OrderSuccessActivity.class).getIntent().getStringExtra("order_id"));
        JsonObject o = placed(1), p = server.payments.get(1);
        // The order stores the method number as payment_id and paid as 1. The payment record links
        // back by order_id with result "success".
        assertEquals(method, o.get("payment_id").getAsInt());
        assertEquals(1, o.get("paid").getAsInt());
        assertEquals(1, p.get("order_id").getAsInt());
        assertEquals("success", p.get("result").getAsString());
        return o;
    }

    @Test
    public void debitCardSuccessPlacesTheOrderAndRecordsThePayment() throws Exception {
        Payment pay = gateway(2, Payment.class);
        redirect(pay, "http://www.pay.example/debit/success.php?PaymentID=700100200");
        assertEquals("700100200", paidOrder(pay, 2).get("payment_ref").getAsString());

        // a second card payment whose page carried no PaymentID reports none, not the first one's
        OrderSummaryActivity s = summary("12.500", CLEANERS_BY_HOUR);
        confirm(s, 2);
        redirect(next(s, Payment.class), "http://www.pay.example/debit/success.php");
        // Waits on the payment count rather than calling paidOrder, whose checks are fixed to
        // order and payment 1.
        waitFor(() -> server.payments.size() == 2);
        assertEquals("", server.payments.get(2).get("payment_id").getAsString());
    }

    @Test
    public void debitCardFailureOrErrorShowsTheReasonAndPlacesNothing() throws Exception {
        Payment pay = gateway(2, Payment.class);
        // Both error.php and failed.php refuse, with or without a PaymentID. The errortext is
        // URL-decoded, so %20 becomes a space. The same screen takes three redirects in a row,
        // each raising a new popup.
        redirect(pay, "http://www.pay.example/debit/error.php?errortext=Timeout");
        refused("Unsuccessful\nTimeout");
        redirect(pay, "http://www.pay.example/debit/failed.php?errortext=Transaction%20unsuccessful");
        refused("Unsuccessful\nTransaction unsuccessful");
        redirect(pay, "http://www.pay.example/debit/failed.php?PaymentID=700100201&errortext=Card%20declined");
        // Pressing OK on the popup finishes the payment screen, and none of the three failures
        // wrote a payment record.
        refused("Unsuccessful\nCard declined").getContentView().findViewById(R.id.ok).performClick();
        assertTrue(pay.isFinishing());
        assertTrue(server.payments.isEmpty());
    }

    @Test
    public void creditCardPaidAtTheGatewayPlacesTheOrderWithItsPayment() throws Exception {
        Payment2 pay = gateway(3, Payment2.class);
        // the bank's notice of a successful payment reaching the backend, as the gateway sends it
        server.recordPayment(prefs().get_user_token(),
                null, "success", "CR-5501", 3);
        // This result URL carries no outcome itself. The screen checks with the server, which
        // finds the CR-5501 payment recorded above for this token, and the placed order takes that
        // reference.
        redirect(pay, "https://payments.example/credit_payment/result.php?resultIndicator=a1&sessionVersion=2");
        assertEquals("CR-5501", paidOrder(pay, 3).get("payment_ref").getAsString());
    }

    @Test
    public void creditCardNotPaidShowsThePopupAndPlacesNothing() throws Exception {
        Payment2 pay = gateway(3, Payment2.class);
        // With no recorded payment, the check comes back unpaid and the popup shows only
        // "Unsuccessful", with no reason line.
        redirect(pay, "https://payments.example/credit_payment/result.php?resultIndicator=a1&sessionVersion=2");
        refused("Unsuccessful").getContentView().findViewById(R.id.ok).performClick();
        assertTrue(pay.isFinishing());

        server.stop(); // the result cannot be checked: the user is told so
        // The redirect still triggers the server check after the screen finished, and the failed
        // request raises the toast.
        redirect(pay, "https://payments.example/credit_payment/result.php?resultIndicator=a1&sessionVersion=2");
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
    }
}
