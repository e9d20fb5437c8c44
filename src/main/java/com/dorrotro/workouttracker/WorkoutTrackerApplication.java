/*
 * Sets up app-wide services once when the process starts. It turns on vector drawables from
 * resources and registers a drawer image loader that fetches images with Glide, using a tinted
 * person icon as the placeholder. It then builds the dependency component, which activities later
 * read through getAppComponent. Finally it starts the launcher, the workout repository and the
 * notification service.
 */
package com.dorrotro.workouttracker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;

import android.app.Application;

import app.di.AppModule;
import app.di.DaggerWorkoutComponent;
import app.di.WorkoutComponent;

import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

public class WorkoutTrackerApplication extends Application {

    /**
     * Null until onCreate runs; activities read it during their own onCreate, which comes after
     * this.
     */
    private static WorkoutComponent appComponent;

    public static WorkoutComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Glide loads the uri into the drawer's image view and shows the given drawable until the
        // load completes.
        DrawerImageLoader.init(new AbstractDrawerImageLoader() {

            @Override
            public void set(ImageView imageView, Uri uri, Drawable drawable, String tag) {
                Glide.with(imageView.getContext()).load(uri).apply(new RequestOptions().placeholder(drawable)).into(imageView);
            }

            @Override
            public Drawable placeholder(Context ctx) {
                return new IconicsDrawable(ctx, GoogleMaterial.Icon.gmd_person).colorRes(R.color.accent).backgroundColorRes(R.color.colorAccentLight).sizeDp(56).paddingDp(16);
            }
        });

        // The component must exist before the repository and notification service are fetched from
        // it below.
        appComponent = DaggerWorkoutComponent.newBuilder()
                                             .applicationComponent(new AppModule(this))
                                             .build();
        AppLauncher.contextLauncher.init(this);

        appComponent.workoutRepository().setDisabled(false);
        appComponent.notificationService().start();
    }
}
