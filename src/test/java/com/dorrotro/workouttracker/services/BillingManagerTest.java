/*
 * Tests BillingManager when no Play Store is installed. setUp joins an EventBusImpl, a Recorder
 * that keeps every event it is given, a SharedPrefHelper and a fake receipt server, then connects
 * and runs the main looper. The fake server answers synchronously with whatever JSON the test last
 * put in serverAnswer. owned drives checkPurchased and buy drives onPurchasesUpdated. Each of them
 * runs the main looper before returning, so work posted to the main thread has finished before the
 * asserts read results, events or prefs.
 */
package com.dorrotro.workouttracker.services;

import static com.dorrotro.workouttracker.AppStartTest.into;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.inappbilling.impl.BillingManager;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.db.model.ResultCallback;
import app.events.impl.EventBusImpl;
import app.signin.AuthProviderImpl;
import billing.BillingHandler;
import billing.InAppBilling;
import prefs.SharedPrefHelper;
import validation.ValidationResponse;

/** Purchases without the Play Store: nothing is owned, and only a validated purchase is bought. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /**
     * The handler's parameter type is Object, so any event the bus delivers to it is added to
     * events in delivery order.
     */
    public static class Recorder {
        public final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onEvent(Object event) {
            events.add(event);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final Recorder recorder = new Recorder();
    private SharedPrefHelper prefs;
    /** The receipt server's answer, as JSON; set by each test. */
    private String serverAnswer;
    private BillingManager billing;

    @Before
    public void setUp() {
        EventBusImpl bus = new EventBusImpl();
        bus.register(recorder);
        prefs = new SharedPrefHelper(context);
        // Ignores productId and token and parses serverAnswer at call time, so a test must set
        // serverAnswer before calling buy; while it is still null, Gson returns null and the
        // callback receives null.
        BillingHandler server = new BillingHandler() {
            @Override
            public void validate(String productId, String token, ResultCallback<ValidationResponse> callback) {
                callback.onResult(new Gson().fromJson(serverAnswer, ValidationResponse.class));
            }
        };
        billing = new BillingManager(context, bus, prefs, server, new AuthProviderImpl(context, false));
        billing.connect();
        // Runs the main looper so the outcome of connect has been posted before any test starts;
        // withoutTheStoreNothingIsOwned reads that outcome as the first recorded event.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The AtomicReference is a holder the callback built by into can fill. If no answer arrives
     * before the looper is idle, this returns null, and assertTrue or assertFalse then fails with
     * a NullPointerException when the null is unboxed.
     */
    private Boolean owned(String sku) {
        AtomicReference<Boolean> answer = new AtomicReference<>();
        billing.checkPurchased(sku, into(answer));
        ShadowLooper.idleMainLooper();
        return answer.get();
    }

    private void buy(String sku, String token) throws Exception {
        // Clearing the recorder first means events.get(0) is the first event caused by this
        // purchase, not one left over from setUp or an earlier buy.
        recorder.events.clear();
        Purchase purchase = new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":1,\"acknowledged\":false}", "signature");
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withoutTheStoreNothingIsOwned() {
        // Nothing clears the recorder before this test, so the first event is the one posted while
        // setUp connected.
        InAppBilling.PurchaseResultEvent error = (InAppBilling.PurchaseResultEvent) recorder.events.get(0);
        assertEquals(2, error.code);
        assertEquals(context.getString(R.string.message_billing_service_error), error.message);
        assertFalse(owned("backups_upgrade"));
        assertFalse(owned("generate_wods_upgrade"));
    }

    @Test
    public void onlyAPurchaseTheServerValidatesIsBought() throws Exception {
        // Case one: the server refuses the purchase. Exactly one result event with code 4 must
        // follow, and no token may be stored.
        serverAnswer = "{\"isValid\":false,\"paymentState\":0,\"cancellationReason\":1}";
        buy("open_wods_upgrade", "refunded-token");
        assertEquals(1, recorder.events.size());
        assertEquals(4, ((InAppBilling.PurchaseResultEvent) recorder.events.get(0)).code);
        assertNull(prefs.getOpenWodsUpgradeToken());
        assertFalse(owned("open_wods_upgrade"));

        // Case two: the same sku with a new token after the refusal. A refused attempt must leave
        // nothing that blocks a later valid one. Only the bought sku becomes owned;
        // backups_upgrade stays unowned.
        serverAnswer = "{\"isValid\":true,\"paymentState\":1,\"cancellationReason\":0}";
        buy("open_wods_upgrade", "paid-token");
        assertEquals("open_wods_upgrade", ((InAppBilling.PurchaseRefreshEvent) recorder.events.get(0)).sku);
        assertEquals("paid-token", prefs.getOpenWodsUpgradeToken());
        assertTrue(owned("open_wods_upgrade"));
        assertFalse(owned("backups_upgrade"));
    }
}
