/*
 * Stand-in for the payment SDK's device-report service, which no registry reached here serves:
 * it answers as an unreachable server would, with no data and no success.
 */
package com.alipay.tscenter.biz.rpc.report.general;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class DataReportService {

    public DataReportResult reportData(DataReportRequest request) {
        return new DataReportResult();
    }
}
