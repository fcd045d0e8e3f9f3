package org.chorem.pollen.rest.api;

import java.util.List;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;

/** Comments on a poll, and question comments (on one of its choices), for the v1 and v2 resources. */
@ApplicationScoped
public class Comments {
    @Inject
    Store store;
    @Inject
    Auth auth;

    /** A comment on the poll, or on the choice when choiceId is set. */
    public Response add(String pollId, String choiceId, Comment body) {
        Comment comment = new Comment();
        comment.pollId = choiceId == null ? store.get(Poll.class, pollId).id : store.get(Choice.class, choiceId).pollId;
        comment.choiceId = choiceId;
        comment.author = body.author;
        comment.text = text(body);
        comment.ownerId = auth.userId();
        comment.token = Store.newId();
        return Response.status(201).entity(Created.of(store.save(comment))).build();
    }

    public List<Comment> list(String pollId, String choiceId) {
        if (choiceId == null) {
            store.get(Poll.class, pollId);
            return store.list(Comment.class, c -> pollId.equals(c.pollId) && c.choiceId == null);
        }
        store.get(Choice.class, choiceId);
        return store.list(Comment.class, c -> choiceId.equals(c.choiceId));
    }

    /** The comment, unknown (404) unless it is a question comment exactly when question is true. */
    public Comment get(String commentId, boolean question) {
        Comment comment = store.get(Comment.class, commentId);
        if (question != (comment.choiceId != null)) {
            throw ApiError.of(404, (question ? "question comment " : "poll comment ") + commentId + " not found");
        }
        return comment;
    }

    /** The comment of that poll, and of that choice when choiceId is set (a question comment). */
    public Comment get(String pollId, String choiceId, String commentId) {
        Comment comment = get(commentId, choiceId != null);
        if (!comment.pollId.equals(pollId) || choiceId != null && !choiceId.equals(comment.choiceId)) {
            throw ApiError.of(404, "comment " + commentId + " not found there");
        }
        return comment;
    }

    public Comment edit(Comment comment, Comment body) {
        auth.checkOwner(comment, store.find(Poll.class, comment.pollId));
        comment.text = text(body);
        if (body.author != null) {
            comment.author = body.author;
        }
        return comment;
    }

    public void delete(Comment comment) {
        auth.checkOwner(comment, store.find(Poll.class, comment.pollId));
        store.remove(comment.id);
        store.removeAll(Report.class, r -> comment.id.equals(r.commentId));
    }

    private static String text(Comment body) {
        if (body.text == null || body.text.isBlank()) {
            throw ApiError.of(400, "a comment needs a text");
        }
        return body.text;
    }
}
