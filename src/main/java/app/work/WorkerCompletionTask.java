package app.work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import concurrent.ResultCompleter;

/**
 * Runs the completion step for a ConstraintTrackingWorker, choosing what is handed to its f based
 * on the worker's e flag.
 */
public final class WorkerCompletionTask implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ResultCompleter completer;

    @Override
    public final void run() {
        // Both the check of e and the handoff to f happen under the lock on d, so they act as one
        // step.
        synchronized (worker.d) {
            if (worker.e) {
                ConstraintTrackingWorker worker = this.worker;
                worker.getClass();
                ListenableWorker.Result.b_2 result = new ListenableWorker.Result.b_2();
                worker.f.i(result);
            } else {
                worker.f.k(completer);
            }
            return;
        }
    }

    public WorkerCompletionTask(final ConstraintTrackingWorker worker, final ResultCompleter completer) {
        super();
        this.worker = worker;
        this.completer = completer;
    }
}
