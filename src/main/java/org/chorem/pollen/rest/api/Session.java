package org.chorem.pollen.rest.api;

/** A login session: its id is the bearer token. */
public class Session extends Entity {
    public String userId;
}
