/*
 * Takes a JSON feedback message and mails it to the configured contact address, with the sender's
 * e-mail named in the subject. A missing body or a blank message is refused with a 400 before any
 * mail is sent.
 */
package org.chorem.pollen.rest.api.v1;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.MediaType;

import org.chorem.pollen.rest.api.ApiError;
import org.chorem.pollen.rest.api.Mails;
import org.eclipse.microprofile.config.inject.ConfigProperty;

@Path("/v1/feedback")
public class FeedbackApi {
    @Inject
    Mails mails;
    @ConfigProperty(name = "app.contact-email")
    String contactEmail;

    public record Feedback(String email, String message) {
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void addFeedBack(Feedback feedback) {
        if (feedback == null || feedback.message() == null || feedback.message().isBlank()) {
            throw ApiError.of(400, "a message is needed");
        }
        // A null or blank e-mail falls back to a fixed anonymous label, so the subject always
        // names a sender.
        String sender = feedback.email() == null || feedback.email().isBlank() ? "an anonymous user" : feedback.email();
        mails.send(contactEmail, "Pollen feedback from " + sender, feedback.message());
    }
}
