/*
 * Holds the SettingsPanel passed in, in a final field, and implements no methods itself.
 */
package unnamed;

/**
 * Carries the RSS row that opened the link dialog to its save button.
 */
public class RssLinkCallback implements ShareLinkDialog.Callback {

    public final SettingsPanel controller;

    public RssLinkCallback(SettingsPanel controller) {
        this.controller = controller;
    }
}
