package com.dorrotro.workouttracker.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

/**
 * Test only: puts a Play Store on the device whose billing service lets the billing client connect
 * and answers every later call with no data, so nothing is owned unless the test stores the
 * product's token in SharedPrefHelper.
 */
public final class TestPlayStore {

    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "com.android.vending";
        service.serviceInfo.name = "InAppBillingService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), service);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name), new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        // every call answers 0: "supported" for the version checks, "no bundle" for queries
                        reply.writeNoException();
                        reply.writeInt(0);
                        return true;
                    }
                });
    }
}
