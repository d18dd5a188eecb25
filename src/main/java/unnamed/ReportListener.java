/*
 * uploadLog reports success as a boolean; reportData can be interrupted while it waits for its
 * result.
 */
package unnamed;

import org.json.JSONException;

/**
 * The device-report calls: upload an error log, report device data.
 */
public interface ReportListener {

    boolean uploadLog(String log) throws JSONException;

    ReportResult reportData(ReportParams params) throws InterruptedException;
}
