package unnamed;

import android.os.AsyncTask;

/**
 * Stand-in for the host's background executor: each task runs off the main thread, on
 * AsyncTask's executor.
 */
public class TaskExecutor4 {
    public static void execute(final NamedRunnable task) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                task.run();
                return null;
            }
        }.execute();
    }
}
