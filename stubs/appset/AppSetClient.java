package appset;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for the AppSet ID client with its fallback; no AppSet service exists here. */
public class AppSetClient {
    public Object fallback;

    public Task getAppSetIdInfo() {
        return Tasks.forException(new Exception("AppSet ID unavailable"));
    }
}
