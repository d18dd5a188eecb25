package unnamed;

/**
 * Stands for one registered listener until it is removed.
 */
public class ListenerToken {
}
