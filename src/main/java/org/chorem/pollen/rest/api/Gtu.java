package org.chorem.pollen.rest.api;

/** One version of the terms of use, as shipped in gtus.json. */
public class Gtu {
    public String version;
    public String date;
    public String text;
}
