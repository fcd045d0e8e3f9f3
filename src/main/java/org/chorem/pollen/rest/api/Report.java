package org.chorem.pollen.rest.api;

import java.time.Instant;
import java.util.Locale;

import com.fasterxml.jackson.annotation.JsonValue;

/** A report on a poll, or on one of its comments when commentId is set. */
public class Report extends Owned {
    public String pollId;
    public String commentId;
    public String reason;
    public Status status = Status.NEW;
    public Instant createdDate = Instant.now();

    public enum Status {
        NEW, ACCEPTED, REJECTED;

        @JsonValue
        public String id() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
