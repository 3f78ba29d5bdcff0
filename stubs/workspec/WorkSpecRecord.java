package workspec;

// Stand-in for WorkManager's WorkSpec row.
public class WorkSpecRecord {
}
