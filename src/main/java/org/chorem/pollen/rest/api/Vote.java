package org.chorem.pollen.rest.api;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

/** A vote: a number per choice id, weighted by its voter-list member (1 without voter lists). */
public class Vote extends Owned {
    public String pollId;
    public String voterName;
    public Map<String, Double> values = new LinkedHashMap<>();
    public double weight = 1;
    public String memberId;
    public Instant createdDate = Instant.now();
}
