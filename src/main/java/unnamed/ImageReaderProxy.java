/*
 * Contract for an image source; a listener is passed the reader itself, so it can call
 * acquireLatestImage on it.
 */
package unnamed;

/**
 * A source of camera images.
 */
public interface ImageReaderProxy {

    /** The newest image, or null when there is none. */
    ImageProxy acquireLatestImage();

    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReaderProxy);
    }
}
