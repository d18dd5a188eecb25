/*
 * The only instance is TIMEOUT_3, holding 3 attempts; the private constructor keeps other counts
 * from being made.
 */
package unnamed;

/**
 * How often an enqueued call is tried before a failure to connect is given up on.
 */
public final class RetryConfig {

    public static final RetryConfig TIMEOUT_3 = new RetryConfig(3);
    public final int attempts;

    private RetryConfig(int attempts) {
        this.attempts = attempts;
    }
}
