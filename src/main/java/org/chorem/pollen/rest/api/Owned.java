package org.chorem.pollen.rest.api;

import com.fasterxml.jackson.annotation.JsonIgnore;

/** An item made by a user or an anonymous creator: its token is shown once, in {@link Created}. */
public abstract class Owned extends Entity {
    public String ownerId;
    @JsonIgnore
    public String token;
}
