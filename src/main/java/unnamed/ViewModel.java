package unnamed;

/**
 * A screen's data that a ModelFactory creates.
 */
public class ViewModel {
}
