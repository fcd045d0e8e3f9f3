package org.chorem.pollen.rest.api.v1;

import java.util.List;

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
        return VoteCounting.result(poll.type, choices(pollId), store.list(Vote.class, v -> pollId.equals(v.pollId)),
                null);
    }

    @GET
    @Path("/{pollId}/groups")
    public List<VoteCounting.Result> getGroupResult(@PathParam("pollId") String pollId) {
        Poll poll = store.get(Poll.class, pollId);
        List<Choice> choices = choices(pollId);
        return store.list(VoterList.class, l -> pollId.equals(l.pollId)).stream().map(list -> {
            List<String> members = store.list(Member.class, m -> list.id.equals(m.listId)).stream()
                    .map(m -> m.id).toList();
            return VoteCounting.result(poll.type, choices,
                    store.list(Vote.class, v -> pollId.equals(v.pollId) && members.contains(v.memberId)), list);
        }).toList();
    }

    private List<Choice> choices(String pollId) {
        return store.list(Choice.class, c -> pollId.equals(c.pollId));
    }
}
