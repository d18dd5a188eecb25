/*
 * writeTo and fromJson must use the same field names, or a written entry can't be read back.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * A log record that writes its fields as JSON and reads them back.
 */
public interface LogEntry {

    void writeTo(JSONStringer writer) throws JSONException;

    void fromJson(JSONObject json) throws JSONException;
}
