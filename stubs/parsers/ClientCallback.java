package parsers;

import config.ConfigParser;
import config.ConfigSnapshot;
import settings.JsonReader;

import org.json.JSONObject;

/** Stand-in for the Crashlytics settings-v3 parser; no settings are fetched in the app. */
public class ClientCallback implements ConfigParser {
    public ClientCallback(int kind) {
    }

    @Override
    public ConfigSnapshot parse(JsonReader reader, JSONObject root) {
        return null;
    }
}
