/*
 * Creates, reads, edits and deletes votes under /v1/votes. Every write path passes the poll
 * through openPoll before it changes anything. setValues then checks the submitted values against
 * the poll's counting type and choices, and copies them into the vote. On a poll that has at least
 * one voter list, addVote binds the vote to the member whose token the request carries, and
 * weights it by that member and its list. Edits and deletes first require auth.checkOwner to
 * accept the caller for the vote and poll.
 */
package org.chorem.pollen.rest.api.v1;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;

import jakarta.inject.Inject;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.chorem.pollen.rest.api.ApiError;
import org.chorem.pollen.rest.api.Auth;
import org.chorem.pollen.rest.api.Choice;
import org.chorem.pollen.rest.api.Created;
import org.chorem.pollen.rest.api.Member;
import org.chorem.pollen.rest.api.Passwords;
import org.chorem.pollen.rest.api.Poll;
import org.chorem.pollen.rest.api.Store;
import org.chorem.pollen.rest.api.Vote;
import org.chorem.pollen.rest.api.VoteCounting;
import org.chorem.pollen.rest.api.VoterList;

@Path("/v1/votes")
@Produces(MediaType.APPLICATION_JSON)
public class VoteApi {
    @Inject
    Store store;
    @Inject
    Auth auth;

    /** On a poll with voter lists, the token query parameter names the voting member: one vote each. */
    @POST
    public Response addVote(Vote body) {
        // A fresh Vote is built rather than saving the body, so client-sent ids, owner, token,
        // member and weight are ignored.
        Poll poll = openPoll(store.get(Poll.class, body.pollId));
        Vote vote = new Vote();
        vote.pollId = poll.id;
        // Having any voter list switches the poll to member voting; on a poll without lists,
        // memberId and weight are left unset here.
        if (!store.list(VoterList.class, l -> poll.id.equals(l.pollId)).isEmpty()) {
            String token = auth.token();
            Member member = store.list(Member.class, m -> poll.id.equals(m.pollId) && m.token != null
                    && m.token.equals(token)).stream().findFirst()
                    .orElseThrow(() -> ApiError.of(403, "a voter-list member token is needed"));
            // A member gets one vote: any stored vote with its member id makes a second attempt
            // fail with 409.
            if (!store.list(Vote.class, v -> member.id.equals(v.memberId)).isEmpty()) {
                throw ApiError.of(409, "this member has already voted");
            }
            vote.memberId = member.id;
            // Example: member weight 2 in a list of weight 3 gives the vote weight 6.
            vote.weight = member.weight * store.get(VoterList.class, member.listId).weight;
        }
        vote.ownerId = auth.userId();
        vote.token = Passwords.randomToken();
        // setValues validates before store.save, so invalid values throw and nothing is stored.
        setValues(vote, poll, body);
        return Response.status(201).entity(Created.of(store.save(vote))).build();
    }

    @GET
    @Path("/{voteId}")
    public Vote getVote(@PathParam("voteId") String voteId) {
        return store.get(Vote.class, voteId);
    }

    @GET
    public List<Vote> getVotes(@QueryParam("pollId") String pollId) {
        return store.list(Vote.class, v -> v.pollId.equals(pollId));
    }

    /**
     * POST on a vote id is an alias of PUT and follows the same checks.
     */
    @POST
    @Path("/{voteId}")
    public Vote editVotePost(@PathParam("voteId") String voteId, Vote body) {
        return editVotePut(voteId, body);
    }

    @PUT
    @Path("/{voteId}")
    public Vote editVotePut(@PathParam("voteId") String voteId, Vote body) {
        Vote vote = store.get(Vote.class, voteId);
        Poll poll = store.get(Poll.class, vote.pollId);
        // Ownership is checked before openPoll, so a caller who fails the owner check is refused
        // even when the poll is closed.
        auth.checkOwner(vote, poll);
        setValues(vote, openPoll(poll), body);
        return vote;
    }

    @DELETE
    @Path("/{voteId}")
    public void deleteVote(@PathParam("voteId") String voteId) {
        Vote vote = store.get(Vote.class, voteId);
        Poll poll = store.get(Poll.class, vote.pollId);
        auth.checkOwner(vote, poll);
        // The open-poll check runs before removal, so votes on a closed or out-of-window poll
        // cannot be deleted.
        openPoll(poll);
        store.remove(voteId);
    }

    private static Poll openPoll(Poll poll) {
        Instant now = Instant.now();
        // Each date bound applies only when set: a null beginDate or endDate leaves that side of
        // the window open.
        if (poll.closed || poll.beginDate != null && now.isBefore(poll.beginDate)
                || poll.endDate != null && now.isAfter(poll.endDate)) {
            throw ApiError.of(409, "the poll takes no vote now");
        }
        return poll;
    }

    private void setValues(Vote vote, Poll poll, Vote body) {
        VoteCounting.validate(poll.type, body.values, store.list(Choice.class, c -> poll.id.equals(c.pollId)));
        vote.voterName = body.voterName;
        // Copying into a LinkedHashMap keeps the body's value order and gives the vote its own
        // map.
        vote.values = new LinkedHashMap<>(body.values);
    }
}
