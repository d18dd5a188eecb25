/*
 * Makes blank entries that LogEntry.fromJson can then fill.
 */
package unnamed;

/**
 * Creates an empty LogEntry of one type.
 */
public interface LogEntryFactory {
    LogEntry create();
}
