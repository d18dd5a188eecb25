package unnamed;

/**
 * Marks where camera images are written.
 */
public interface ImageOutput {
}
