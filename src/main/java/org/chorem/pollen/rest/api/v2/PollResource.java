/*
 * Serves the v2 poll listing: it takes v1's polls, orders them by creation date, newest first, and
 * pages them.
 */
package org.chorem.pollen.rest.api.v2;

import java.util.Comparator;
import java.util.List;

import jakarta.inject.Inject;

import org.chorem.pollen.rest.api.Page;
import org.chorem.pollen.rest.api.Poll;
import org.chorem.pollen.rest.api.v2.api.PollApi;

public class PollResource implements PollApi {
    @Inject
    org.chorem.pollen.rest.api.v1.PollApi v1;

    @Override
    public Page<Poll> getPolls(int offset, int limit) {
        List<Poll> polls = v1.getPolls();
        // Sorting is in place on the list v1 returned, so that list must be mutable; a poll with a
        // null createdDate makes the comparison throw.
        polls.sort(Comparator.comparing((Poll p) -> p.createdDate).reversed());
        return Page.of(polls, offset, limit);
    }
}
