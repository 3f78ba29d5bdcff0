/*
 * Turns a JSON config object, read with the given reader, into one ConfigSnapshot. Malformed input
 * surfaces as a JSONException.
 */
package config;

import settings.JsonReader;

import org.json.JSONException;
import org.json.JSONObject;

public interface ConfigParser {
    ConfigSnapshot parse(JsonReader reader, JSONObject root) throws JSONException;
}
