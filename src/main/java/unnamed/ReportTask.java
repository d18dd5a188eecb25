/*
 * Runs one data report through the holder's report service on whichever thread executes it, then
 * stores the answer in a static field.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

/**
 * Sends one device report and puts the answer in ServiceHolder.reportResult.
 */
public class ReportTask implements Runnable {

    public final ServiceHolder services;
    public final DataReportRequest request;

    public ReportTask(ServiceHolder services, DataReportRequest request) {
        this.services = services;
        this.request = request;
    }

    @Override
    public void run() {
        // The slot is static and shared by every task, so each finished report replaces the
        // previous answer.
        ServiceHolder.reportResult = services.dataReportService.reportData(request);
    }
}
