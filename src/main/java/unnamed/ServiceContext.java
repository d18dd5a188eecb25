package unnamed;

/**
 * The payment SDK's shared service context.
 */
public class ServiceContext {
}
