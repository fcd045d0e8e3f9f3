/*
 * Implements the v2 poll comment endpoints on the Comments service, passing null as the second
 * argument in every call. Update and delete first fetch the comment by poll and id through
 * comments.get, then edit or delete it. Listing loads the poll's full comment list and lets
 * Page.of cut out the requested window.
 */
package org.chorem.pollen.rest.api.v2;

import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;

import org.chorem.pollen.rest.api.Comment;
import org.chorem.pollen.rest.api.Comments;
import org.chorem.pollen.rest.api.Page;
import org.chorem.pollen.rest.api.v2.api.CommentApi;

public class CommentResource implements CommentApi {
    @Inject
    Comments comments;

    @Override
    public Response createPollComment(String pollId, Comment body) {
        return comments.add(pollId, null, body);
    }

    @Override
    public Page<Comment> getPollComments(String pollId, int offset, int limit) {
        return Page.of(comments.list(pollId, null), offset, limit);
    }

    @Override
    public Comment updatePollComment(String pollId, String commentId, Comment body) {
        return comments.edit(comments.get(pollId, null, commentId), body);
    }

    @Override
    public void deletePollComment(String pollId, String commentId) {
        comments.delete(comments.get(pollId, null, commentId));
    }
}
