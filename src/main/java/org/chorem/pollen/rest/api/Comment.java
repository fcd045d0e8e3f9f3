package org.chorem.pollen.rest.api;

import java.time.Instant;

/** A comment on a poll, or on one of its choices (a question comment) when choiceId is set. */
public class Comment extends Owned {
    public String pollId;
    public String choiceId;
    public String author;
    public String text;
    public Instant createdDate = Instant.now();
}
