/*
 * Maps comment and report routes onto the Comments and Reports services. Poll comments sit under
 * the root path and question comments under /questions. When adding or listing, each route passes
 * a null for the id it lacks; when fetching one comment, it passes a boolean naming the kind it
 * expects. Report routes first fetch the comment of that kind, then give Reports the comment's
 * poll, its choice (for questions) and its id. Edits accept both POST and PUT.
 */
package org.chorem.pollen.rest.api.v1;

import java.util.List;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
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

import org.chorem.pollen.rest.api.Comment;
import org.chorem.pollen.rest.api.Comments;
import org.chorem.pollen.rest.api.Report;
import org.chorem.pollen.rest.api.Reports;
import org.chorem.pollen.rest.api.Store;

/** Comments on a poll, question comments (on one choice), and the reports on both. */
@Path("/v1/comments")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class CommentApi {
    @Inject
    Comments comments;
    @Inject
    Reports reports;
    @Inject
    Store store;

    @POST
    public Response addComment(@QueryParam("pollId") String pollId, Comment body) {
        // A poll comment carries no choice id.
        return comments.add(pollId, null, body);
    }

    @POST
    @Path("/questions")
    public Response addQuestionComment(@QueryParam("choiceId") String choiceId, Comment body) {
        // A question comment is addressed by its choice alone, so pollId is null here.
        return comments.add(null, choiceId, body);
    }

    @GET
    public List<Comment> getComments(@QueryParam("pollId") String pollId) {
        return comments.list(pollId, null);
    }

    @GET
    @Path("/questions")
    public List<Comment> getQuestionComments(@QueryParam("choiceId") String choiceId) {
        return comments.list(null, choiceId);
    }

    @GET
    @Path("/{commentId}")
    public Comment getComment(@PathParam("commentId") String commentId) {
        // false asks for a poll comment; the question routes pass true.
        return comments.get(commentId, false);
    }

    @GET
    @Path("/questions/{commentId}")
    public Comment getQuestionComment(@PathParam("commentId") String commentId) {
        return comments.get(commentId, true);
    }

    @POST
    @Path("/{commentId}")
    public Comment editCommentPost(@PathParam("commentId") String commentId, Comment body) {
        // The stored comment is fetched as a poll comment first, then edited with the body.
        return comments.edit(comments.get(commentId, false), body);
    }

    @PUT
    @Path("/{commentId}")
    public Comment editCommentPut(@PathParam("commentId") String commentId, Comment body) {
        return editCommentPost(commentId, body);
    }

    @POST
    @Path("/questions/{commentId}")
    public Comment editQuestionCommentPost(@PathParam("commentId") String commentId, Comment body) {
        return comments.edit(comments.get(commentId, true), body);
    }

    @PUT
    @Path("/questions/{commentId}")
    public Comment editQuestionCommentPut(@PathParam("commentId") String commentId, Comment body) {
        return editQuestionCommentPost(commentId, body);
    }

    @DELETE
    @Path("/{commentId}")
    public void deleteComment(@PathParam("commentId") String commentId) {
        comments.delete(comments.get(commentId, false));
    }

    @DELETE
    @Path("/questions/{commentId}")
    public void deleteQuestionComment(@PathParam("commentId") String commentId) {
        comments.delete(comments.get(commentId, true));
    }

    @POST
    @Path("/{commentId}/reports")
    public Response addReport(@PathParam("commentId") String commentId, Report body) {
        Comment comment = comments.get(commentId, false);
        // Reports on a poll comment get a null choice id.
        return reports.add(comment.pollId, null, commentId, body);
    }

    @POST
    @Path("/questions/{commentId}/reports")
    public Response addQuestionReport(@PathParam("commentId") String commentId, Report body) {
        Comment comment = comments.get(commentId, true);
        // Reports on a question comment carry the comment's choice id as well as its poll.
        return reports.add(comment.pollId, comment.choiceId, commentId, body);
    }

    @GET
    @Path("/{commentId}/reports")
    public List<Report> getReports(@PathParam("commentId") String commentId) {
        Comment comment = comments.get(commentId, false);
        // The reports are listed in the same context that addReport uses, so each path reads back
        // the reports it adds.
        return reports.list(comment.pollId, null, commentId);
    }

    @GET
    @Path("/questions/{commentId}/reports")
    public List<Report> getQuestionReports(@PathParam("commentId") String commentId) {
        Comment comment = comments.get(commentId, true);
        return reports.list(comment.pollId, comment.choiceId, commentId);
    }

    @POST
    @Path("/reports/{reportId}")
    public Report saveReport(@PathParam("reportId") String reportId, Report body) {
        // The root path and the /questions path share the private saveReport and differ only in
        // the kind they pass.
        return saveReport(reportId, false, body);
    }

    @POST
    @Path("/questions/reports/{reportId}")
    public Report saveQuestionReport(@PathParam("reportId") String reportId, Report body) {
        return saveReport(reportId, true, body);
    }

    private Report saveReport(String reportId, boolean question, Report body) {
        // The report is loaded only to find its comment, which is then fetched as the kind the
        // path names.
        Comment comment = comments.get(store.get(Report.class, reportId).commentId, question);
        // The poll, choice and comment ids come from the stored comment, not from the body.
        return reports.save(comment.pollId, comment.choiceId, comment.id, reportId, body);
    }
}
