package settings;

import config.ConfigParser;
import config.ConfigSnapshot;

import org.json.JSONObject;

/**
 * Fallback settings parser for unknown settings versions (crash-reporting plumbing; no job of the app reaches it).
 */
public final class JsonReader implements ConfigParser {
    public final int kind;

    public JsonReader(int kind) {
        this.kind = kind;
    }

    @Override
    public ConfigSnapshot parse(JsonReader reader, JSONObject root) {
        return null;
    }
}
