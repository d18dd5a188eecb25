/*
 * Holds the SDK's two service proxies per instance, plus one static volatile slot that ReportTask
 * writes each report answer into, shared by all instances.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * The SDK's service proxies, and the one slot a device report's answer lands in.
 */
public class ServiceHolder extends ServiceContext {

    public static volatile DataReportResult reportResult;
    public BugTrackMessageService bugTrackService;
    public DataReportService dataReportService;
}
