package workmanager;

// Stand-in for WorkManager's ListenableWorker.Result.failure().
public class FailureResult {
}
