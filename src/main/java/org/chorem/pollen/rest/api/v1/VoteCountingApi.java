/*
 * Serves poll results under /v1/results. One endpoint returns a single result over all votes; the
 * other returns one result per voter list, over the votes of that list's members. Both load the
 * poll's choices and filtered votes and hand them, with the poll's type, to VoteCounting.result.
 * votes() recomputes each member-bound vote's weight from current member and list weights, so
 * results follow later weight edits.
 */
package org.chorem.pollen.rest.api.v1;

import java.util.List;
import java.util.function.Predicate;

import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.chorem.pollen.rest.api.Choice;
import org.chorem.pollen.rest.api.Member;
import org.chorem.pollen.rest.api.Poll;
import org.chorem.pollen.rest.api.Store;
import org.chorem.pollen.rest.api.Vote;
import org.chorem.pollen.rest.api.VoteCounting;
import org.chorem.pollen.rest.api.VoterList;

@Path("/v1/results")
@Produces(MediaType.APPLICATION_JSON)
public class VoteCountingApi {
    @Inject
    Store store;

    @GET
    @Path("/{pollId}")
    public VoteCounting.Result getMainResult(@PathParam("pollId") String pollId) {
        Poll poll = store.get(Poll.class, pollId);
        // The null list argument marks the overall result; the group results pass their VoterList
        // instead.
        return VoteCounting.result(poll.type, choices(pollId), votes(pollId, v -> true), null);
    }

    @GET
    @Path("/{pollId}/groups")
    public List<VoteCounting.Result> getGroupResult(@PathParam("pollId") String pollId) {
        Poll poll = store.get(Poll.class, pollId);
        List<Choice> choices = choices(pollId);
        return store.list(VoterList.class, l -> pollId.equals(l.pollId)).stream().map(list -> {
            // Member ids of this list; a vote counts for the group when its memberId is among
            // them, so anonymous votes fall in no group.
            List<String> members = store.list(Member.class, m -> list.id.equals(m.listId)).stream()
                    .map(m -> m.id).toList();
            return VoteCounting.result(poll.type, choices, votes(pollId, v -> members.contains(v.memberId)), list);
        }).toList();
    }

    /** The poll's votes that pass the filter, each weighed by its member's and its list's current weights. */
    private List<Vote> votes(String pollId, Predicate<Vote> filter) {
        List<Vote> votes = store.list(Vote.class, v -> pollId.equals(v.pollId) && filter.test(v));
        for (Vote vote : votes) {
            // store.find may give null: a vote with no member, or whose member no longer exists,
            // keeps the weight it was stored with.
            Member member = store.find(Member.class, vote.memberId);
            if (member != null) {
                vote.weight = member.weight * store.get(VoterList.class, member.listId).weight;
            }
        }
        return votes;
    }

    private List<Choice> choices(String pollId) {
        return store.list(Choice.class, c -> pollId.equals(c.pollId));
    }
}
