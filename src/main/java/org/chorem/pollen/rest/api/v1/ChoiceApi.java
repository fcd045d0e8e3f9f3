/*
 * Lets anyone list and read a poll's choices, and lets a poll admin rename a choice or delete it
 * together with its traces. adminChoice loads the choice and checks admin rights on its poll
 * before either change.
 */
package org.chorem.pollen.rest.api.v1;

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

import org.chorem.pollen.rest.api.Auth;
import org.chorem.pollen.rest.api.Choice;
import org.chorem.pollen.rest.api.Comment;
import org.chorem.pollen.rest.api.Report;
import org.chorem.pollen.rest.api.Store;
import org.chorem.pollen.rest.api.Vote;

@Path("/v1/choices")
@Produces(MediaType.APPLICATION_JSON)
public class ChoiceApi {
    @Inject
    Store store;
    @Inject
    Auth auth;

    @GET
    public List<Choice> getChoices(@QueryParam("pollId") String pollId) {
        // A missing pollId matches no choice, since equals(null) is false.
        return store.list(Choice.class, c -> c.pollId.equals(pollId));
    }

    @GET
    @Path("/{choiceId}")
    public Choice getChoice(@PathParam("choiceId") String choiceId) {
        return store.get(Choice.class, choiceId);
    }

    @POST
    @Path("/{choiceId}")
    public Choice editChoicePost(@PathParam("choiceId") String choiceId, Choice body) {
        return editChoicePut(choiceId, body);
    }

    @PUT
    @Path("/{choiceId}")
    public Choice editChoicePut(@PathParam("choiceId") String choiceId, Choice body) {
        Choice choice = adminChoice(choiceId);
        // Only name and description are copied, so the choice stays in its poll.
        choice.name = body.name;
        choice.description = body.description;
        return choice;
    }

    @DELETE
    @Path("/{choiceId}")
    public void deleteChoice(@PathParam("choiceId") String choiceId) {
        Choice choice = adminChoice(choiceId);
        // Each vote in the poll loses its value for this choice, so no vote still names the
        // removed choice.
        store.list(Vote.class, v -> choice.pollId.equals(v.pollId)).forEach(v -> v.values.remove(choiceId));
        // The comment ids are gathered before the comments are removed, because the reports are
        // found through those ids.
        List<String> comments = store.list(Comment.class, c -> choiceId.equals(c.choiceId)).stream().map(c -> c.id)
                .toList();
        store.removeAll(Report.class, r -> comments.contains(r.commentId));
        store.removeAll(Comment.class, c -> choiceId.equals(c.choiceId));
        store.remove(choiceId);
    }

    private Choice adminChoice(String choiceId) {
        Choice choice = store.get(Choice.class, choiceId);
        auth.pollAdmin(choice.pollId);
        return choice;
    }
}
