package o1;

import com.google.android.gms.tasks.Task;

// Stand-in for the AppSetIdClient interface.
public interface a_2 {
    Task c();
}
