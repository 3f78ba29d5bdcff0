package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

// Stand-in for the GMS measurement session API.
public interface MeasurementSession {
    void setUserId(String id);

    void setCurrentScreen(String name);

    Map getUserProperties(String packageName, String name, boolean includeInternal);

    void setDefaultEventParameters(Bundle bundle);

    void logEvent(String origin, String name, Bundle bundle);

    void logEventInternal(String origin, String name, Bundle bundle);

    List getConditionalUserProperties(String packageName, String name);

    int getMaxUserProperties(String packageName);

    long generateEventId();

    String getAppInstanceId();

    String getGmpAppId();

    String getCurrentScreenName();

    String getCurrentScreenClass();
}
