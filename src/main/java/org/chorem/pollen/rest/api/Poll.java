/*
 * A poll's settings and state; adminToken is hidden from JSON, and when sent as the token
 * parameter it grants admin rights through Auth.
 */
package org.chorem.pollen.rest.api;

import java.time.Instant;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class Poll extends Entity {
    public String title;
    public String description;
    public VoteCountingType type = VoteCountingType.MAJORITY;
    public String ownerId;
    public boolean closed;
    public Instant beginDate;
    public Instant endDate;
    public Instant createdDate = Instant.now();
    @JsonIgnore
    public String adminToken;
}
