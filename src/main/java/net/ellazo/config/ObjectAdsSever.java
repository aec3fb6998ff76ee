/*
 * Holds one promoted app's fields as plain strings; nameapp, subtitle and other have setters only.
 * The fields are package-private, so code in net.ellazo.config can also read them directly. The
 * tests fill instances through Hosts.apps and read title, packetapp and logoapp back after a
 * fetch.
 */
package net.ellazo.config;

/**
 * One promoted app from the ads server's list, as AdsNetworkAPI reads it into CodeData.
 */
public class ObjectAdsSever {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    String desapp;

    public String getDesapp() {
        return desapp;
    }

    public void setDesapp(String desapp) {
        this.desapp = desapp;
    }

    String logoapp;

    public String getLogoapp() {
        return logoapp;
    }

    public void setLogoapp(String logoapp) {
        this.logoapp = logoapp;
    }

    String nameapp;

    public void setNameapp(String nameapp) {
        this.nameapp = nameapp;
    }

    String packetapp;

    public String getPacketapp() {
        return packetapp;
    }

    public void setPacketapp(String packetapp) {
        this.packetapp = packetapp;
    }

    String subtitle;

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    String other;

    public void setOther(String other) {
        this.other = other;
    }
}
