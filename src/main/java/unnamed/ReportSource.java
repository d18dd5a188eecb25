package unnamed;

/**
 * Where a DeviceReporter's reports come from.
 */
public interface ReportSource {
}
