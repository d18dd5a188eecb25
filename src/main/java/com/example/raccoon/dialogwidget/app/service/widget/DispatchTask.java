/*
 * The background step of click routing. It reads the tap count gathered during the window, calls
 * at most one of the service's four click hooks, then clears the window state for the next tap.
 */
package com.example.raccoon.dialogwidget.app.service.widget;

/**
 * 单独的分发任务（实现了 Runnable，可直接投到线程池）
 */
public class DispatchTask implements Runnable {
    public final DelayedDispatch delayedDispatch;
    
    public DispatchTask(DelayedDispatch delayedDispatch) {
        this.delayedDispatch = delayedDispatch;
    }
    
    @Override
    public void run() {
        
        // 按键振动
        if (CommonService.vibrateEnabled) {
            // Runs before any hook is called, including when the action matches no branch.
            delayedDispatch.service.vibrator.vibrate(50L);
        }
        // 按键事件分发
        if (delayedDispatch.service.pendingClickCount < 2 &&
                "ACTION_WIDGET_CLOCK".equals(delayedDispatch.action)) {
            // 小部件中心按键分发
            delayedDispatch.service.onWidgetClick(delayedDispatch.intent);
        } else if (delayedDispatch.service.pendingClickCount < 2 &&
                "ACTION_WIDGET_ITEM_CLOCK".equals(delayedDispatch.action)) {
            // 小部件内容分发
            delayedDispatch.service.onWidgetItemClick(delayedDispatch.intent);
        } else if (delayedDispatch.service.pendingClickCount >= 2 &&
                "ACTION_WIDGET_CLOCK".equals(delayedDispatch.action) && CommonService.doubleClickEnabled) {
            // 小部件中心按键分发（双击）
            delayedDispatch.service.onWidgetDoubleClick(delayedDispatch.intent);
        } else if (delayedDispatch.service.pendingClickCount >= 2 &&
            "ACTION_WIDGET_ITEM_CLOCK".equals(delayedDispatch.action) && CommonService.doubleClickEnabled) {
            // 小部件内容分发（双击）
            delayedDispatch.service.onWidgetItemDoubleClick(delayedDispatch.intent);
        }
        // 重置双击状态
        delayedDispatch.service.pendingClickCount = 0;
        // Worked cases: a count of 1 with "ACTION_WIDGET_CLOCK" calls onWidgetClick, and a count
        // of 3 with the same action calls onWidgetDoubleClick only if doubleClickEnabled is true.
        // Any other action calls nothing, but still reaches this reset. After the reset, the next
        // tap opens a new window with a count of 1.
        delayedDispatch.service.dispatchScheduled = false;
    }
}
