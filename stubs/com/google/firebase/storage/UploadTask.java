package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

/** Stand-in for Firebase Storage's UploadTask (not served here): the upload of one object. */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    UploadTask(Callable<TaskSnapshot> work) {
        super(work);
    }

    public static class TaskSnapshot {
    }
}
