/*
 * Reply of ReportListener.reportData as plain public fields, each starting at its Java default,
 * false or null.
 */
package unnamed;

public class ReportResult {
    public boolean success;
    public String resultCode;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String webrtcUrl;
    public String drmStatus;
    public String drmFirst;
    public String drmThird;
    public String apseDegrade;
}
