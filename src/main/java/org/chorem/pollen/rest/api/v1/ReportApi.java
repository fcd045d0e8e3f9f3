/*
 * Maps report routes for three targets onto the Reports service. Each add, save and list route
 * passes the pollId, choiceId and commentId its path has and null for the rest: a poll report has
 * choiceId and commentId null, a poll comment report has only choiceId null, and a question
 * comment report has all three set. Adding answers the Response that Reports builds, while saving
 * and listing return reports directly.
 */
package org.chorem.pollen.rest.api.v1;

import java.util.List;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.chorem.pollen.rest.api.Report;
import org.chorem.pollen.rest.api.Reports;

/** Reports by target: a poll, a poll comment or a question comment (a comment on one choice). */
@Path("/v1/reports")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class ReportApi {
    /**
     * The templates build on each other, so QUESTION expands to
     * /polls/{pollId}/questions/{choiceId}/comments/{commentId}.
     */
    private static final String POLL = "/polls/{pollId}";
    private static final String COMMENT = POLL + "/comments/{commentId}";
    private static final String QUESTION = POLL + "/questions/{choiceId}/comments/{commentId}";

    @Inject
    Reports reports;

    @POST
    @Path(POLL)
    public Response addReport(@PathParam("pollId") String pollId, Report body) {
        // E.g. POST /v1/reports/polls/p1 calls add(p1, null, null, body).
        return reports.add(pollId, null, null, body);
    }

    @POST
    @Path(COMMENT)
    public Response addReport(@PathParam("pollId") String pollId, @PathParam("commentId") String commentId,
            Report body) {
        return reports.add(pollId, null, commentId, body);
    }

    @POST
    @Path(QUESTION)
    public Response addReport(@PathParam("pollId") String pollId, @PathParam("choiceId") String choiceId,
            @PathParam("commentId") String commentId, Report body) {
        return reports.add(pollId, choiceId, commentId, body);
    }

    @POST
    @Path(POLL + "/{reportId}")
    public Report saveReport(@PathParam("pollId") String pollId, @PathParam("reportId") String reportId,
            Report body) {
        return reports.save(pollId, null, null, reportId, body);
    }

    @POST
    @Path(COMMENT + "/{reportId}")
    public Report saveReport(@PathParam("pollId") String pollId, @PathParam("commentId") String commentId,
            @PathParam("reportId") String reportId, Report body) {
        return reports.save(pollId, null, commentId, reportId, body);
    }

    @POST
    @Path(QUESTION + "/{reportId}")
    public Report saveReport(@PathParam("pollId") String pollId, @PathParam("choiceId") String choiceId,
            @PathParam("commentId") String commentId, @PathParam("reportId") String reportId, Report body) {
        return reports.save(pollId, choiceId, commentId, reportId, body);
    }

    @GET
    @Path(POLL)
    public List<Report> getReports(@PathParam("pollId") String pollId) {
        // Lists with the same null pattern as add, so a poll listing passes null for both choiceId
        // and commentId.
        return reports.list(pollId, null, null);
    }

    @GET
    @Path(COMMENT)
    public List<Report> getReports(@PathParam("pollId") String pollId, @PathParam("commentId") String commentId) {
        return reports.list(pollId, null, commentId);
    }

    @GET
    @Path(QUESTION)
    public List<Report> getReports(@PathParam("pollId") String pollId, @PathParam("choiceId") String choiceId,
            @PathParam("commentId") String commentId) {
        // E.g. GET /v1/reports/polls/p1/questions/q1/comments/c1 calls list(p1, q1, c1).
        return reports.list(pollId, choiceId, commentId);
    }
}
