/*
 * Plain request fields for reportData; deviceData holds extra string pairs, and every field is
 * null until set.
 */
package unnamed;

import java.util.Map;

public class ReportParams {
    public String os;
    public String rpcVersion;
    public String apdid;
    public String apdidToken;
    public String umidToken;
    public String dynamicKey;
    public Map<String, String> deviceData;
}
