/*
 * Names the four counting rules; JSON carries each as its lower-case name, and of reads one back
 * in any case.
 */
package org.chorem.pollen.rest.api;

import java.util.Locale;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum VoteCountingType {
    MAJORITY, PERCENTAGE, BORDA, CONDORCET;

    @JsonValue
    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    @JsonCreator
    public static VoteCountingType of(String id) {
        return valueOf(id.toUpperCase(Locale.ROOT));
    }
}
