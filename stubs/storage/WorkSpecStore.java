package storage;

import java.util.List;

import workspec.WorkSpecRecord;

/** Stand-in for WorkManager's work-spec DAO; states are ordinal + 1 (3 succeeded, 4 failed, 6 cancelled). */
public interface WorkSpecStore {
    int getState(String id);

    void setState(int state, String id);

    List<String> getWorkIdsForTag(String tag);

    List<String> getWorkIdsForName(String name);

    WorkSpecRecord getWorkSpec(String id);
}
