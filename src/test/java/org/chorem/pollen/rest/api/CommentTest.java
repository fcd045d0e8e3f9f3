/*
 * Runs comment and report endpoints under /v1 and /v2 against the running app. Each test builds a
 * fresh poll with an admin token and one choice directly in the Store, then adds comments over
 * HTTP. add() asserts 201 and returns the new id and its edit token, which later calls pass as
 * ?token=. The tests cover poll comments, comments on a choice (the "questions" paths), moderation
 * reports, and which callers may edit a comment or settle a report.
 */
package org.chorem.pollen.rest.api;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.notNullValue;

import java.util.List;
import java.util.Map;

import jakarta.inject.Inject;

import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.specification.RequestSpecification;

@QuarkusTest
class CommentTest {
    @Inject
    Store store;
    Poll poll;
    Choice choice;

    void poll() {
        poll = new Poll();
        // The admin token is set before saving so tests can act as poll admin with ?token=.
        poll.adminToken = Store.newId();
        store.save(poll);
        choice = new Choice();
        choice.pollId = poll.id;
        store.save(choice);
    }

    static RequestSpecification json(Object body) {
        return given().contentType(ContentType.JSON).body(body);
    }

    static Map<String, String> text(String text) {
        return Map.of("author", "ann", "text", text);
    }

    static String[] add(RequestSpecification request, String path) {
        // Every creation must answer 201 with a token; element 0 of the result is the id, element
        // 1 the token.
        var body = request.post(path).then().statusCode(201).body("token", notNullValue()).extract().jsonPath();
        return new String[] { body.getString("id"), body.getString("token") };
    }

    @Test
    void pollComments() {
        poll();
        String[] c = add(json(text("hi")), "/v1/comments?pollId=" + poll.id);
        given().get("/v1/comments?pollId=" + poll.id).then().statusCode(200).body("text", equalTo(List.of("hi")));
        given().get("/v1/comments/" + c[0]).then().statusCode(200).body("author", equalTo("ann"));
        json(text("b")).post("/v1/comments/" + c[0] + "?token=" + c[1]).then().statusCode(200).body("text", equalTo("b"));
        json(text("c")).put("/v1/comments/" + c[0] + "?token=" + c[1]).then().statusCode(200).body("text", equalTo("c"));
        given().delete("/v1/comments/" + c[0] + "?token=" + c[1]).then().statusCode(204);
        // Once deleted, the comment is gone: reading it gives 404.
        given().get("/v1/comments/" + c[0]).then().statusCode(404);

        String v2 = "/v2/polls/" + poll.id + "/comments";
        add(json(text("one")), v2);
        String[] two = add(json(text("two")), v2);
        // With two comments, offset 1 and limit 1 give total 2 and the single item "two", so the
        // v2 list keeps creation order.
        given().get(v2 + "?offset=1&limit=1").then().statusCode(200).body("total", equalTo(2))
                .body("items[0].text", equalTo("two"));
        json(text("2")).put(v2 + "/" + two[0] + "?token=" + two[1]).then().statusCode(200).body("text", equalTo("2"));
        given().delete(v2 + "/" + two[0] + "?token=" + two[1]).then().statusCode(204);
    }

    @Test
    void questionComments() {
        poll();
        String q = "/v1/comments/questions";
        String[] c = add(json(text("why?")), q + "?choiceId=" + choice.id);
        given().get(q + "?choiceId=" + choice.id).then().statusCode(200).body("[0].pollId", equalTo(poll.id));
        given().get(q + "/" + c[0]).then().statusCode(200).body("text", equalTo("why?"));
        // A comment on a choice is not reachable through the poll-comment path.
        given().get("/v1/comments/" + c[0]).then().statusCode(404);
        json(text("b")).post(q + "/" + c[0] + "?token=" + c[1]).then().statusCode(200).body("text", equalTo("b"));
        json(text("c")).put(q + "/" + c[0] + "?token=" + c[1]).then().statusCode(200).body("text", equalTo("c"));
        given().delete(q + "/" + c[0] + "?token=" + c[1]).then().statusCode(204);
    }

    @Test
    void reports() {
        poll();
        String c = add(json(text("spam")), "/v1/comments?pollId=" + poll.id)[0];
        String q = add(json(text("spam")), "/v1/comments/questions?choiceId=" + choice.id)[0];
        String admin = "?token=" + poll.adminToken;
        Map<String, String> reason = Map.of("reason", "rude");
        Map<String, String> accepted = Map.of("status", "accepted");
        // The same report flow runs for a poll comment and for a choice comment.
        for (String base : new String[] { "/v1/comments/" + c, "/v1/comments/questions/" + q }) {
            String r = add(json(reason), base + "/reports")[0];
            given().get(base + "/reports" + admin).then().statusCode(200).body("[0].status", equalTo("new"));
            // The save path drops the comment id: "/v1/comments/C" becomes
            // "/v1/comments/reports/R", and the questions path likewise.
            String save = base.replace("/" + c, "").replace("/" + q, "") + "/reports/" + r + admin;
            json(accepted).post(save).then().statusCode(200).body("status", equalTo("accepted"));
            // A report status of null is refused with 400.
            json("{\"status\":null}").post(save).then().statusCode(400);
        }
        String p = "/v1/reports/polls/" + poll.id;
        for (String base : new String[] { p, p + "/comments/" + c, p + "/questions/" + choice.id + "/comments/" + q }) {
            String r = add(json(reason), base)[0];
            // The poll-wide listing holds the one report just added; each comment's listing holds
            // 2, since the first loop already reported it once.
            given().get(base + admin).then().statusCode(200).body("reason", hasSize(base.equals(p) ? 1 : 2));
            json(accepted).post(base + "/" + r + admin).then().statusCode(200).body("status", equalTo("accepted"));
        }
    }

    @Test
    void commentAndReportRights() {
        poll();
        String ann = TestSupport.session(store, "ann", "ann@localhost");
        String bob = TestSupport.session(store, "bob", "bob@localhost");
        String[] c = add(json(text("hi")).header("Authorization", ann), "/v1/comments?pollId=" + poll.id);
        String path = "/v1/comments/" + c[0];
        // Editing needs a right: no session and another user's session get 403, the author's
        // session and the poll admin token succeed.
        json(text("x")).put(path).then().statusCode(403);
        json(text("x")).header("Authorization", bob).put(path).then().statusCode(403);
        json(text("x")).header("Authorization", ann).put(path).then().statusCode(200);
        json(text("y")).put(path + "?token=" + poll.adminToken).then().statusCode(200);
        // Blank or empty text is refused with 400 on edit and on create.
        json(text(" ")).put(path + "?token=" + c[1]).then().statusCode(400);
        json(text("")).post("/v1/comments?pollId=" + poll.id).then().statusCode(400);

        String r = add(json(Map.of("reason", "rude")), path + "/reports")[0];
        String save = "/v1/comments/reports/" + r;
        // Neither the author's session nor the comment token may settle a report; a session for
        // admin@localhost may.
        json(Map.of("status", "rejected")).header("Authorization", ann).post(save).then().statusCode(403);
        json(Map.of("status", "rejected")).post(save + "?token=" + c[1]).then().statusCode(403);
        json(Map.of("status", "rejected")).header("Authorization", TestSupport.session(store, "root", "admin@localhost"))
                .post(save).then().statusCode(200).body("status", equalTo("rejected"));
        // An unknown status value gives 400, and a comment report id under the questions path
        // gives 404.
        json(Map.of("status", "odd")).post(save + "?token=" + poll.adminToken).then().statusCode(400);
        json(Map.of("status", "new")).post("/v1/comments/questions/reports/" + r + "?token=" + poll.adminToken)
                .then().statusCode(404);
    }
}
