package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A registry for Transcoders.
 */
public class TranscoderRegistry {
    /**
     * Entries are checked in the order they were added.
     */
    public final List<Entry<?, ?>> transcoders = new ArrayList<>();

    public static final class Entry<Z, R> {
        /** The class of the resource that will be transcoded. */
        public final Class<Z> fromClass;
        /** The class of the resource that will be produced by the transcoder. */
        public final Class<R> toClass;

        public final Transcoder<Z, R> transcoder;

        public Entry(Class<Z> fromClass, Class<R> targetClass, Transcoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = targetClass;
            this.transcoder = transcoder;
        }

        /** Returns true if this transcoder handles the given from and to types. */
        public boolean handles(Class<?> fromClass, Class<?> toClass) {
            // Both checks are subtype checks that point opposite ways. The entry's input must
            // accept the resource class, and the entry's output must be assignable to the wanted
            // class.
            return this.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(this.toClass);
        }
    }

    /**
     * Returns the transcode class once if the resource class is already assignable to it,
     * otherwise once for every registered transcoder that handles the two classes.
     *
     * @param resourceClass        The resource class to get transcode classes for.
     * @param transcodeResourceClass The class that the resource should be transcoded to.
     * @param <R>                  The type that the resource should be transcoded to.
     * @param <Z>                  The type of resource that will be transcoded from.
     * @return a non-null list of classes.
     */
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            Class<Z> resourceClass, Class<R> transcodeResourceClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        // When no transcoding is needed, exactly one element is returned and the registered
        // transcoders are not consulted.
        if (transcodeResourceClass.isAssignableFrom(resourceClass)) {
            transcodeClasses.add(transcodeResourceClass);
            return transcodeClasses;
        }

        for (Entry<?, ?> entry : transcoders) {
            if (entry.handles(resourceClass, transcodeResourceClass)) {
                // Adds the requested class, not entry.toClass, so the list holds one equal element
                // per matching transcoder. An empty list means no transcoder matched.
                transcodeClasses.add(transcodeResourceClass);
            }
        }
        return transcodeClasses;
    }

}
