/*
 * Stand-in for the payment SDK's error-log service, which no registry reached here serves: it
 * answers as an unreachable server would, with nothing.
 */
package com.alipay.tscenter.biz.rpc.deviceFp;

public class BugTrackMessageService {

    /** Uploads a log; a reachable server answers JSON with "success". */
    public String logCollect(String log) {
        return null;
    }
}
