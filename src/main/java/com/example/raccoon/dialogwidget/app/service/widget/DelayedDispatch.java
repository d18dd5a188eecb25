/*
 * A main-thread callback that scheduleDispatch posts once per tap window. When it fires, it only
 * wraps itself in a DispatchTask and submits that task to the service's executor.
 */
package com.example.raccoon.dialogwidget.app.service.widget;

import android.content.Intent;

/**
 * DelayedDispatch 在单击延迟时间到后，交给线程池执行分发动作
 */
public class DelayedDispatch implements Runnable {
    public final CommonService service;
    public final String action;
    public final Intent intent;
    
    public DelayedDispatch(CommonService service, String action, Intent intent) {
        this.service = service;
        this.action = action;
        this.intent = intent;
    }
    
    @Override
    public void run() {
        // 注意：到这里为止，仍然在主线程中，我们只投递给线程池，把真正的工作放在后台线程执行
        service.dispatchExecutor.execute(new DispatchTask(this));
    }
}
