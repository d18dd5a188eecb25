package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Each constructor fills the one `backing` field with a different object: a HashMap of type names
 * to factories (2), a LinkedHashSet of listener tokens (3), or a view overlay. Every method casts
 * `backing` to the type it needs, so a method that doesn't match the constructor throws
 * ClassCastException. Any other kind leaves `backing` null.
 */
public class LogRegistry
    {
        public LogRegistry(int kind)
        {
            switch(kind)
            {
            default:
                return;

            case 2:
                backing = new HashMap();
                return;

            case 3:
                backing = new LinkedHashSet();
            break;
            }
        }

        /**
         * Wraps the entry's fields in a single JSON object and returns the same stringer so calls
         * can be chained.
         */
        public JSONStringer writeJson(JSONStringer stringerToWriteTo, LogEntry loggable)
            throws JSONException
        {
            stringerToWriteTo.object();
            loggable.writeTo(stringerToWriteTo);
            stringerToWriteTo.endObject();
            return stringerToWriteTo;
        }

        public String toJson(LogEntry loggable)
            throws JSONException
        {
            return writeJson(new JSONStringer(), loggable).toString();
        }

        public void removeOverlayView(View view)
        {
            ((ViewGroupOverlay)backing).remove(view);
        }

        public LogEntry entryFromJson(JSONObject jsonEntry, String forceType)
            throws JSONException
        {
            // A non-null forceType takes precedence over the entry's own "type" field.
            if (forceType == null)
                forceType = jsonEntry.getString("type");
            LogEntryFactory logEntryFactory = (LogEntryFactory)((Map)backing).get(forceType);
            // An unregistered type name fails with JSONException rather than returning null.
            if (logEntryFactory == null)
                throw new JSONException((new StringBuilder(32 + forceType.length())).append("Unknown log type: ").append(forceType).toString());
            LogEntry logEntry = logEntryFactory.create();
            logEntry.fromJson(jsonEntry);
            return logEntry;
        }

        public LogEntry parseEntry(String jsonEntry, String forceType)
            throws JSONException
        {
            return entryFromJson(new JSONObject(jsonEntry), forceType);
        }

        public synchronized void removeListener(ListenerToken token)
        {
            ((Set)backing).remove(token);
        }

        public void registerType(String typename, LogEntryFactory factory)
        {
            ((Map)backing).put(typename, factory);
        }

        public Object backing;

        public LogRegistry(ViewGroup view)
        {
            backing = view.getOverlay();
        }
    }
