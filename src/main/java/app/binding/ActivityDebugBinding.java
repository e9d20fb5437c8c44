/*
 * Binds the activity_debug layout, a ScrollView root with twelve required children: eleven Buttons
 * and one LinearLayout. Both inflate overloads defer to bind, which resolves each id in the order
 * the fields are declared. bind stops at the first id that is absent and throws a
 * NullPointerException naming it. A returned instance therefore always has all twelve references
 * set; the binding itself attaches no listeners and changes no state on these views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dorrotro.workouttracker.R;

public final class ActivityDebugBinding {
    /**
     * The ScrollView handed to bind; it is the root itself, so it is never searched for.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button convertWeightliftingPrsForUserButton;

    @NonNull
    public final Button dumpBackupJsonToLogButton;

    @NonNull
    public final Button forceCrashButton;

    @NonNull
    public final Button launchGenerateWodButton;

    @NonNull
    public final Button launchPurchaseOpenWods;

    /**
     * The only child that is not a Button; it is typed LinearLayout, so a layout where mainList is
     * some other view type fails at its lookup below.
     */
    @NonNull
    public final LinearLayout mainList;

    @NonNull
    public final Button showBackupDatalossConfirmDialogButton;

    @NonNull
    public final Button showGenerateWodUpsellDialog;

    @NonNull
    public final Button showPrSplashDialogButton;

    @NonNull
    public final Button showRestoreDatalossConfirmDialogButton;

    @NonNull
    public final Button toggleFrequentFeedNotificationButton;

    @NonNull
    public final Button triggerFeedNotificationButton;

    /**
     * Private: bind is the sole caller and passes each argument only after its null check.
     */
    private ActivityDebugBinding(@NonNull ScrollView rootView,
            @NonNull Button convertWeightliftingPrsForUserButton,
            @NonNull Button dumpBackupJsonToLogButton, @NonNull Button forceCrashButton,
            @NonNull Button launchGenerateWodButton, @NonNull Button launchPurchaseOpenWods,
            @NonNull LinearLayout mainList, @NonNull Button showBackupDatalossConfirmDialogButton,
            @NonNull Button showGenerateWodUpsellDialog,
            @NonNull Button showPrSplashDialogButton,
            @NonNull Button showRestoreDatalossConfirmDialogButton,
            @NonNull Button toggleFrequentFeedNotificationButton,
            @NonNull Button triggerFeedNotificationButton) {
        this.rootView = rootView;
        this.convertWeightliftingPrsForUserButton = convertWeightliftingPrsForUserButton;
        this.dumpBackupJsonToLogButton = dumpBackupJsonToLogButton;
        this.forceCrashButton = forceCrashButton;
        this.launchGenerateWodButton = launchGenerateWodButton;
        this.launchPurchaseOpenWods = launchPurchaseOpenWods;
        this.mainList = mainList;
        this.showBackupDatalossConfirmDialogButton = showBackupDatalossConfirmDialogButton;
        this.showGenerateWodUpsellDialog = showGenerateWodUpsellDialog;
        this.showPrSplashDialogButton = showPrSplashDialogButton;
        this.showRestoreDatalossConfirmDialogButton = showRestoreDatalossConfirmDialogButton;
        this.toggleFrequentFeedNotificationButton = toggleFrequentFeedNotificationButton;
        this.triggerFeedNotificationButton = triggerFeedNotificationButton;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false means inflate returns the layout root itself; with
        // true it would return the parent, which bind could not use as this binding's root.
        View root = inflater.inflate(R.layout.activity_debug, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebugBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // With twelve lookups, the labeled block keeps one exit path: every break lands on the
        // single throw after the block, so the error handling is written once.
        missingId: {
            id = R.id.convertWeightliftingPrsForUserButton;
            // findChildViewById is generic, so the Button type here is enforced by a cast at this
            // assignment; a view with this id that is not a Button throws ClassCastException
            // instead of being reported as missing.
            Button convertWeightliftingPrsForUserButton = ViewBindings.findChildViewById(rootView, id);
            if (convertWeightliftingPrsForUserButton == null) {
                break missingId;
            }

            id = R.id.dumpBackupJsonToLogButton;
            Button dumpBackupJsonToLogButton = ViewBindings.findChildViewById(rootView, id);
            if (dumpBackupJsonToLogButton == null) {
                break missingId;
            }

            id = R.id.forceCrashButton;
            Button forceCrashButton = ViewBindings.findChildViewById(rootView, id);
            if (forceCrashButton == null) {
                break missingId;
            }

            id = R.id.launchGenerateWodButton;
            Button launchGenerateWodButton = ViewBindings.findChildViewById(rootView, id);
            if (launchGenerateWodButton == null) {
                break missingId;
            }

            id = R.id.launchPurchaseOpenWods;
            Button launchPurchaseOpenWods = ViewBindings.findChildViewById(rootView, id);
            if (launchPurchaseOpenWods == null) {
                break missingId;
            }

            id = R.id.mainList;
            // Same pattern, with LinearLayout as the expected type; a null here reports
            // R.id.mainList.
            LinearLayout mainList = ViewBindings.findChildViewById(rootView, id);
            if (mainList == null) {
                break missingId;
            }

            id = R.id.showBackupDatalossConfirmDialogButton;
            Button showBackupDatalossConfirmDialogButton = ViewBindings.findChildViewById(rootView, id);
            if (showBackupDatalossConfirmDialogButton == null) {
                break missingId;
            }

            id = R.id.showGenerateWodUpsellDialog;
            Button showGenerateWodUpsellDialog = ViewBindings.findChildViewById(rootView, id);
            if (showGenerateWodUpsellDialog == null) {
                break missingId;
            }

            id = R.id.showPrSplashDialogButton;
            Button showPrSplashDialogButton = ViewBindings.findChildViewById(rootView, id);
            if (showPrSplashDialogButton == null) {
                break missingId;
            }

            id = R.id.showRestoreDatalossConfirmDialogButton;
            Button showRestoreDatalossConfirmDialogButton = ViewBindings.findChildViewById(rootView, id);
            if (showRestoreDatalossConfirmDialogButton == null) {
                break missingId;
            }

            id = R.id.toggleFrequentFeedNotificationButton;
            Button toggleFrequentFeedNotificationButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleFrequentFeedNotificationButton == null) {
                break missingId;
            }

            id = R.id.triggerFeedNotificationButton;
            Button triggerFeedNotificationButton = ViewBindings.findChildViewById(rootView, id);
            if (triggerFeedNotificationButton == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the lookup order;
            // swapping two Buttons here would still compile, since they share a type.
            return new ActivityDebugBinding((ScrollView) rootView, convertWeightliftingPrsForUserButton,
                    dumpBackupJsonToLogButton, forceCrashButton, launchGenerateWodButton,
                    launchPurchaseOpenWods, mainList, showBackupDatalossConfirmDialogButton,
                    showGenerateWodUpsellDialog, showPrSplashDialogButton,
                    showRestoreDatalossConfirmDialogButton, toggleFrequentFeedNotificationButton,
                    triggerFeedNotificationButton);
        }
        // Example: if the first eleven lookups succeed and triggerFeedNotificationButton is
        // absent, id is R.id.triggerFeedNotificationButton and getResourceName turns it into the
        // full name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
