package com.tmall.wireless.executor.task;

import android.os.AsyncTask;

/**
 * Stand-in for the host's task executor: a plain android.os.AsyncTask (background work, result on
 * the main thread).
 */
public abstract class TMAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
