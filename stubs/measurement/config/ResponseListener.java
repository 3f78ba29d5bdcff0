package measurement.config;

import java.io.IOException;
import java.util.Map;

/** Stand-in for the measurement network response listener. */
public interface ResponseListener {
    void onResponse(String appId, int status, IOException error, byte[] body, Map headers);
}
