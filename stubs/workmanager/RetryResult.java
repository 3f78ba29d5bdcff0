package workmanager;

// Stand-in for WorkManager's ListenableWorker.Result.retry().
public class RetryResult {
}
