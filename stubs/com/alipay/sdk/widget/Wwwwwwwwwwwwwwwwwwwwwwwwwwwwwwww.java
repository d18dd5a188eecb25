/*
 * Stand-in for the payment SDK widget that EnableViewRunnable names; the SDK is served by no
 * registry reached here.
 */
package com.alipay.sdk.widget;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {
}
