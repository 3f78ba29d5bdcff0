package result;

import com.google.android.gms.tasks.Task;

/**
 * Provides access to a {@link Task}.
 */
public interface TaskProvider {
    /**
     * Returns the Task this object gives access to.
     */
    public abstract Task getTask();
}
