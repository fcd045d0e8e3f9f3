/*
 * Checks the terms-of-use routes and the feedback form, which is sent as mail. The first test
 * lists the terms versions and reads the current one. It then checks the per-user validated flag
 * before and after validation, with one user calling the POST form and the other the PUT form. The
 * second test posts feedback and reads the message from the GreenMail SMTP server registered on
 * the class.
 */
package org.chorem.pollen.rest.api;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jakarta.inject.Inject;
import jakarta.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;

@QuarkusTest
class GtuFeedbackTest {
    @RegisterExtension
    static GreenMailExtension mail = TestSupport.mailServer();
    @Inject
    Store store;

    @Test
    void termsOfUseAreListedAndAccepted() {
        // Exactly two terms versions exist, and the one at index 1 is expected to be the current
        // version.
        String latest = given().get("/v1/gtus").then().statusCode(200).body("size()", equalTo(2))
                .extract().path("[1].version");
        given().get("/v1/gtus/current").then().statusCode(200).body("version", equalTo(latest));
        // Reading one's own validation status requires a session, so an anonymous call gets 401.
        given().get("/v1/gtus/validated").then().statusCode(401);
        String ann = TestSupport.session(store, "Ann", "ann@localhost");
        given().header("Authorization", ann).get("/v1/gtus/validated").then().body("validated", equalTo(false));
        given().header("Authorization", ann).post("/v1/gtus/validate").then().statusCode(200);
        given().header("Authorization", ann).get("/v1/gtus/validated").then().body("validated", equalTo(true));
        String bob = TestSupport.session(store, "Bob", "bob@localhost");
        // Validation is accepted through PUT as well as POST, shown with a second user so Ann's
        // state plays no part.
        given().header("Authorization", bob).put("/v1/gtus/validate").then().statusCode(200);
        given().header("Authorization", bob).get("/v1/gtus/validated").then().body("validated", equalTo(true));
    }

    @Test
    void feedbackIsMailedToTheContact() throws Exception {
        given().contentType(ContentType.JSON).body("{\"email\":\"ann@localhost\",\"message\":\"Nice polls\"}")
                .post("/v1/feedback").then().statusCode(204);
        // Waits up to 5000 ms for one message, because the 204 reply may come before the mail is
        // delivered.
        assertTrue(mail.waitForIncomingEmail(5000, 1));
        MimeMessage message = mail.getReceivedMessages()[0];
        // The message goes to the configured contact address, and the sender's e-mail appears in
        // the subject line.
        assertEquals("contact@localhost", message.getAllRecipients()[0].toString());
        assertTrue(message.getSubject().contains("ann@localhost"));
        assertEquals("Nice polls", GreenMailUtil.getBody(message).trim());
        // An empty message is rejected with 400.
        given().contentType(ContentType.JSON).body("{\"email\":\"ann@localhost\",\"message\":\"\"}")
                .post("/v1/feedback").then().statusCode(400);
    }
}
