/*
 * Hosts WodAddOrEditFragment in a single container and routes the action-bar commands to it. The
 * title and the visible menu items depend on repository state, such as whether an existing WOD is
 * being edited and whether the current WOD choice is open-ended. The fragment itself does the
 * save, delete and rename. onStart closes the activity when the repository holds neither a current
 * workout nor a WOD choice.
 */
package com.dorrotro.workouttracker.activities;

import app.calc.WorkoutHelper;
import app.util.MenuIcons;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.WorkoutTrackerApplication;
import com.dorrotro.workouttracker.fragments.WodAddOrEditFragment;

import logging.Logger2;

import repository.DataStore;

public class WodAddOrEditActivity extends AppCompatActivity {

    private WodAddOrEditFragment fragment;
    /**
     * Injected in onCreate before any use; the title, menu and onStart checks all read it.
     */
    DataStore repository;

    private void setupCloseIcon() {
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar == null) {
            return;
        }
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24px);
    }

    @Override
    public void onBackPressed() {
        // fragment is set in onCreate, so this relies on onCreate having run. Discarding takes a
        // positive answer in the dialog.
        if(fragment.hasUnsavedChanges()) {
            // prompt to confirm loss of data
            new MaterialDialog.Builder(this)
                .content(getString(R.string.discard_changes))
                .positiveText(R.string.discard)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        WodAddOrEditActivity.super.onBackPressed();
                    }
                })
                .show();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_container);
        WorkoutTrackerApplication.getAppComponent().injectWodAddOrEditActivity(this);
        // The title can only be chosen after injection, because it reads the repository.
        setTitle(repository.isEditingExistingWod() ? R.string.title_activity_wod_edit : R.string.title_activity_wod_add);
        setupCloseIcon();

        // A fresh fragment is added on every create; the activity keeps it so menu actions and
        // back presses can reach it.
        fragment = new WodAddOrEditFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_wod_add_or_edit, menu);

        if(!repository.isEditingExistingWod()) {
            // new WOD entry: nothing to delete yet
            MenuIcons.removeItem(menu, R.id.action_delete);
        }
        // When the current choice is not open-ended, renaming and deleting are both hidden, even
        // while an existing WOD is being edited.
        if(repository.getCurrentWodChoice() != null && !WorkoutHelper.isOpenEnded(repository.getCurrentWodChoice().getWod())) {
            // built-in WOD: no renaming or deleting
            MenuIcons.removeItem(menu, R.id.action_name);
            MenuIcons.removeItem(menu, R.id.action_delete);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
        case android.R.id.home:
            onBackPressed();
            return true;
        // Save and name break out to the superclass call, while delete and home return true
        // directly.
        case R.id.action_save:
            fragment.saveWod();
            break;
        case R.id.action_delete:
            fragment.confirmDelete();
            return true;
        case R.id.action_name:
            fragment.toggleNameField();
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Finishes only when both are null; either one alone is enough to stay open.
        if(repository.getCurrentWorkout() == null && repository.getCurrentWodChoice() == null) {
            Logger2.log("no working workout or wod, finish activity");
            finish();
        }
    }
}
