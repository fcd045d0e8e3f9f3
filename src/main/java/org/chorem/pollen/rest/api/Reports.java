/*
 * Creates, updates and lists reports, and each call first resolves its target, so a comment
 * outside the given poll or choice gives 404. Creating a report needs no permission; listing
 * reports and setting their status need the poll's administrator.
 */
package org.chorem.pollen.rest.api;

import java.util.List;
import java.util.Objects;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;

/**
 * Reports on a poll (commentId null), on a poll comment or on a question comment (choiceId set):
 * anyone reports, the poll's administrator reads them and sets their status.
 */
@ApplicationScoped
public class Reports {
    @Inject
    Store store;
    @Inject
    Auth auth;
    @Inject
    Comments comments;

    public Response add(String pollId, String choiceId, String commentId, Report body) {
        // Only checks that the target exists; choiceId is not stored on the report.
        target(pollId, choiceId, commentId);
        Report report = new Report();
        report.pollId = pollId;
        report.commentId = commentId;
        report.reason = body.reason;
        report.ownerId = auth.userId();
        report.token = Store.newId();
        return Response.status(201).entity(Created.of(store.save(report))).build();
    }

    public Report save(String pollId, String choiceId, String commentId, String reportId, Report body) {
        Poll poll = target(pollId, choiceId, commentId);
        Report report = store.get(Report.class, reportId);
        // Objects.equals lets a poll report, with a null commentId, match only when the path also
        // has no commentId.
        if (!pollId.equals(report.pollId) || !Objects.equals(commentId, report.commentId)) {
            throw ApiError.of(404, "report " + reportId + " not found there");
        }
        // Checked after the lookups, so an unknown report gives 404 before any 403.
        auth.checkPollAdmin(poll);
        if (body.status == null) {
            throw ApiError.of(400, "a report needs a status");
        }
        report.status = body.status;
        return report;
    }

    public List<Report> list(String pollId, String choiceId, String commentId) {
        auth.checkPollAdmin(target(pollId, choiceId, commentId));
        // A poll-level listing leaves out comment reports, because a null commentId must match
        // exactly.
        return store.list(Report.class, r -> pollId.equals(r.pollId) && Objects.equals(commentId, r.commentId));
    }

    private Poll target(String pollId, String choiceId, String commentId) {
        if (commentId != null) {
            // Throws 404 unless the comment belongs to this poll and, when choiceId is set, to
            // that choice.
            comments.get(pollId, choiceId, commentId);
        }
        return store.get(Poll.class, pollId);
    }
}
