/*
 * Declares the v2 comment routes nested under one poll at /v2/polls/{pollId}/comments, with JSON
 * in and out. Create, list, update and delete each take the poll id from the path, and update and
 * delete also take the comment id. Listing is paged by offset and limit query parameters, which
 * default to 0 and 20.
 */
package org.chorem.pollen.rest.api.v2.api;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.chorem.pollen.rest.api.Comment;
import org.chorem.pollen.rest.api.Page;

@Path("/v2/polls/{pollId}/comments")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public interface CommentApi {
    /**
     * Create returns a whole Response so the status can be set; the tests expect 201 with the new
     * id and token.
     */
    @POST
    Response createPollComment(@PathParam("pollId") String pollId, Comment body);

    /** {total, items}: the poll's comments from offset, at most limit of them. */
    @GET
    Page<Comment> getPollComments(@PathParam("pollId") String pollId,
            @QueryParam("offset") @DefaultValue("0") int offset, @QueryParam("limit") @DefaultValue("20") int limit);

    @PUT
    @Path("/{commentId}")
    Comment updatePollComment(@PathParam("pollId") String pollId, @PathParam("commentId") String commentId,
            Comment body);

    @DELETE
    @Path("/{commentId}")
    void deletePollComment(@PathParam("pollId") String pollId, @PathParam("commentId") String commentId);
}
