package org.chorem.pollen.rest.api;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

/** The response to a create call: the item with the token that later allows changing it. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Created {
    @JsonUnwrapped
    public Object item;
    public String token;
    public String adminToken;

    public static Created of(Owned item) {
        Created created = new Created();
        created.item = item;
        created.token = item.token;
        return created;
    }
}
