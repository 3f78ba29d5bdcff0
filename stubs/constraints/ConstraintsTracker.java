package constraints;

import android.content.Context;

import java.util.List;

import androidx.work.impl.workers.ConstraintTrackingWorker;

// Stand-in for WorkManager's WorkConstraintsTracker; no constraint is tracked, so all are met.
public class ConstraintsTracker {
    public ConstraintsTracker(Context context, Object taskExecutor, ConstraintTrackingWorker callback) {
    }

    public void replace(List workSpecs) {
    }

    public boolean areAllConstraintsMet(String workSpecId) {
        return true;
    }
}
