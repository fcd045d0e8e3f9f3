package org.chorem.pollen.rest.api;

/** A user's account at a login provider: the provider's subject ("sub") for that user. */
public class Credential extends Entity {
    public String userId;
    public String providerId;
    public String subject;
}
