/*
 * Stand-in for the payment SDK's error-log service, which no registry reached here serves.
 */
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    /** Uploads a log; the answer is JSON with "success". */
    String logCollect(String log);
}
