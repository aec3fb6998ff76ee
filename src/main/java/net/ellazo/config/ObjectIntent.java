/*
 * Holds one key and value pair of strings that MainAdsFullScreen adds as an extra to the next
 * screen's intent.
 */
package net.ellazo.config;

public class ObjectIntent {
    String keyIntent;

    public String getKey() {
        return keyIntent;
    }

    public void setKey(String keyIntent) {
        this.keyIntent = keyIntent;
    }

    String valueIntent;

    public String getValue() {
        return valueIntent;
    }

    public void setValue(String valueIntent) {
        this.valueIntent = valueIntent;
    }
}
