package com.dorrotro.workouttracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.AppStartTest;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.services.TestPlayStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import app.db.model.Movement;
import app.db.model.Wod;
import app.db.model.WodChoice;
import prefs.SharedPrefHelper;

/**
 * PurchaseActivity as a gate opens it. The class is named, not linked, while it waits outside the
 * build for the app class and GenerateWodRepository.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    private static final String PURCHASE = "com.dorrotro.workouttracker.activities.PurchaseActivity";
    private final Context context = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private ActivityController<Activity> purchase(String sku) throws Exception {
        Intent intent = new Intent().setClassName(context, PURCHASE).putExtra("productSku", sku);
        return Robolectric.buildActivity((Class<Activity>) Class.forName(PURCHASE), intent);
    }

    private static boolean validated(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getBooleanExtra("didValidatePurchased", true);
    }

    /** Runs the main looper until the billing client's background answers have arrived. */
    private static void settle(BooleanSupplier arrived) throws InterruptedException {
        for (int i = 0; i < 500 && !arrived.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void withoutTheStoreTheProductIsNotPurchased() throws Exception {
        Activity activity = purchase("custom_exercises_upgrade").setup().get();
        ShadowLooper.idleMainLooper();
        MaterialDialog alert = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.message_billing_service_error), alert.getContentView().getText().toString());
        assertFalse(activity.isFinishing());

        alert.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(validated(activity));
    }

    @Test
    public void generatedWodsShowTheUpsellFirst() throws Exception {
        TestPlayStore.install();
        Wod wod = new Wod();
        wod.setMovement(new Movement(1, "AMRAP", null, null));
        wod.setDescription("20 min: 5 pull-ups, 10 push-ups");
        ActivityController<Activity> controller = purchase("generate_wods_upgrade").create();
        Class<?> repository = Class.forName("com.dorrotro.workouttracker.generatewod.GenerateWodRepository");
        Object generated = Proxy.newProxyInstance(repository.getClassLoader(), new Class<?>[]{repository},
                (proxy, method, args) -> method.getName().equals("getSettingsFlow") ? new WodChoice(wod, true) : null);
        controller.get().getClass().getMethod("setGenerateWodService", repository).invoke(controller.get(), generated);
        Activity activity = controller.start().resume().get();
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        Dialog upsell = ShadowDialog.getLatestDialog();
        assertTrue(AppStartTest.visibleTexts(upsell.getWindow().getDecorView())
                .contains(context.getString(R.string.dialog_title_wod_generated)));
        ((AlertDialog) upsell).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(validated(activity));
    }

    @Test
    public void aProductSetPaidIsPurchased() throws Exception {
        TestPlayStore.install();
        new SharedPrefHelper(context).setBackupsUpgradeToken("token-set-by-the-test");
        Activity activity = purchase("backups_upgrade").setup().get();
        settle(activity::isFinishing);
        assertTrue(validated(activity));
    }
}
