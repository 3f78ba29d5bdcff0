package measurement.config;

import java.io.IOException;
import java.util.Map;

/** Stand-in for the measurement upload response handler. */
public class ResponseHandler {
    public void handleResponse(String appId, int status, IOException error, byte[] body, Map headers) {
    }
}
