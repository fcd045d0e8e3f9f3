package org.chorem.pollen.rest.api;

import java.time.Instant;

import com.fasterxml.jackson.annotation.JsonIgnore;

/** An uploaded file (an attachment, an avatar...): its bytes are served by the resource endpoints. */
public class Resource extends Owned {
    public String name;
    public String contentType;
    public long size;
    @JsonIgnore
    public byte[] content;
    public Instant createdDate = Instant.now();
}
