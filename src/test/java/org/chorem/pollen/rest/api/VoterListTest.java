/*
 * Tests the voter-list API of a poll: bulk save of lists and members, list and member updates,
 * export, invitation mail and votes restricted to member tokens with weighted results. save()
 * creates a fresh poll and fills the poll, adm and c fields, which admin() and vote() then read,
 * so each test calls save() first. Mail goes to a local GreenMail SMTP server, whose received
 * messages the invitation test counts and reads.
 */
package org.chorem.pollen.rest.api;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.path.json.JsonPath;
import io.restassured.response.ValidatableResponse;
import io.restassured.specification.RequestSpecification;

@QuarkusTest
class VoterListTest {
    /**
     * Static, as the extension must be registered before the app sends mail to the test SMTP port.
     */
    @RegisterExtension
    static GreenMailExtension mail = TestSupport.mailServer();

    /**
     * Single quotes keep the JSON readable and are swapped for double quotes in save(). List A has
     * weight 2 and member a2 weight 3; B and the other members give none.
     */
    static final String V = "/v1/voterLists/", LISTS = "[{'name':'A','weight':2,'members':[{'name':'a1','email':"
            + "'a1@x.org'},{'name':'a2','email':'a2@x.org','weight':3}]},{'name':'B','members':[{'name':'b1',"
            + "'email':'b1@x.org'}]}]";

    String poll, adm;
    List<String> c;

    RequestSpecification admin() {
        return given().contentType(ContentType.JSON).queryParam("token", adm);
    }

    JsonPath save() {
        JsonPath p = given().contentType(ContentType.JSON).body(Map.of("title", "Lunch", "choices",
                List.of(Map.of("name", "X"), Map.of("name", "Y")))).post("/v1/polls").then().extract().jsonPath();
        poll = p.getString("id");
        adm = p.getString("adminToken");
        c = p.getList("choices.id");
        // Freshly saved members are expected not to be invited yet.
        return admin().queryParam("pollId", poll).body(LISTS.replace('\'', '"')).put(V).then().statusCode(200)
                .body("[0].members[0].invited", equalTo(false)).extract().jsonPath();
    }

    @Test
    void voterListsAndMembers() {
        String a = save().getString("[0].id");
        // Without the admin token the poll's lists may not be replaced.
        given().contentType(ContentType.JSON).queryParam("pollId", poll).body("[]").put(V).then().statusCode(403);
        admin().queryParam("pollId", poll).get(V).then().body("members.name",
                equalTo(List.of(List.of("a1", "a2"), List.of("b1"))));
        // POST and PUT on a list both update it. Weights come back as decimals, which JsonPath
        // reads as Float, hence 3f.
        admin().body(Map.of("name", "A2", "weight", 3)).post(V + a).then().body("weight", equalTo(3f));
        admin().body(Map.of("name", "A3", "weight", 4)).put(V + a).then().body("name", equalTo("A3"));
        admin().get(V + a).then().body("weight", equalTo(4f)).body("members", hasSize(2));
        String m = admin().body(Map.of("name", "a3")).post(V + a + "/members").then().statusCode(201)
                .extract().path("id");
        admin().body(Map.of("name", "c", "weight", 5)).put(V + "members/" + m).then().body("name", equalTo("c"));
        admin().body(Map.of("name", "d", "weight", 6)).post(V + "members/" + m).then().body("weight", equalTo(6f));
        admin().get(V + "members/" + m).then().body("name", equalTo("d")).body("listId", equalTo(a));
        admin().get(V + a + "/members").then().body("name", equalTo(List.of("a1", "a2", "d")));
        admin().queryParam("pollId", poll).get(V + "export").then().body("name", equalTo(List.of("A3", "B")))
                .body("[0].members[2].weight", equalTo(6f));
        admin().delete(V + "members/" + m).then().statusCode(204);
        // m is already gone; deleting list A also removes a1 and a2, leaving only b1 in the poll.
        admin().delete(V + a).then().statusCode(204);
        admin().queryParam("pollId", poll).get(V + "members").then().body("name", equalTo(List.of("b1")));
        admin().get(V + "members/" + m).then().statusCode(404);
    }

    @Test
    void invitationsMailTokenLinks() throws Exception {
        JsonPath lists = save();
        String a = lists.getString("[0].id"), b1 = lists.getString("[1].members[0].id");
        // Returns the members it mailed; each mail holds the poll's vote link ending in that
        // member's token.
        admin().get(V + a + "/sendInvitations").then().body("name", equalTo(List.of("a1", "a2")));
        assertEquals("a1@x.org", mail.getReceivedMessages()[0].getAllRecipients()[0].toString());
        assertTrue(GreenMailUtil.getBody(mail.getReceivedMessages()[0]).contains(
                "http://localhost:8080/polls/" + poll + "/vote/" + lists.getString("[0].members[0].token")));
        // Already invited members are skipped, while resend mails all of the list's members again.
        admin().get(V + a + "/sendInvitations").then().body("", hasSize(0));
        admin().get(V + a + "/resendInvitations").then().body("", hasSize(2));
        admin().get(V + "members/" + b1 + "/sendInvitation").then().body("invited", equalTo(List.of(true)));
        admin().get(V + "members/" + b1 + "/sendInvitation").then().body("", hasSize(0));
        admin().get(V + "members/" + b1 + "/resendInvitation").then().body("", hasSize(1));
        // Six mails: 2 for list A, 0, 2 resent, 1 for b1, 0, 1 resent.
        assertEquals(6, mail.getReceivedMessages().length);
        given().get(V + "members/" + b1 + "/resendInvitation").then().statusCode(403);
    }

    @Test
    void restrictedVotingWeightedResultsAndInvalidEmails() {
        JsonPath lists = save();
        String a1 = lists.getString("[0].members[0].token");
        // A vote without a member token is refused, and a second vote with the same token
        // conflicts (409).
        vote("", 0).statusCode(403);
        vote(a1, 0).statusCode(201);
        vote(a1, 0).statusCode(409);
        vote(lists.getString("[0].members[1].token"), 1).statusCode(201);
        vote(lists.getString("[1].members[0].token"), 0).statusCode(201);
        // The expected scores are list weight times member weight, a missing weight counting as 1:
        // X gets a1 2×1 plus b1 1×1 = 3, Y gets a2 2×3 = 6, so Y wins.
        given().get("/v1/results/" + poll).then().body("scores.score", equalTo(List.of(3f, 6f)))
                .body("winners", equalTo(List.of(c.get(1))));
        given().get("/v1/results/" + poll + "/groups").then().body("[0].scores.score", equalTo(List.of(2f, 6f)))
                .body("[1].listName", equalTo("B")).body("[1].scores.score", equalTo(List.of(1f, 0f)));
        admin().body(Map.of("name", "A", "weight", 1)).put(V + lists.getString("[0].id"));
        // a2 is sent without a weight; the expected scores (X 1+1 = 2, Y 1) mean a2 then counts
        // with weight 1.
        admin().body(Map.of("name", "a2", "email", "a2@x.org")).put(V + "members/" + lists.getString("[0].members[1].id"));
        given().get("/v1/results/" + poll).then().body("scores.score", equalTo(List.of(2f, 1f)));
        given().get("/v1/results/" + poll + "/groups").then().body("[0].scores.score", equalTo(List.of(1f, 1f)));
        // A malformed address is still stored and then reported by the poll's invalidEmails
        // endpoint.
        admin().body(Map.of("email", "b1.x.org")).put(V + "members/" + lists.getString("[1].members[0].id"));
        admin().get("/v1/polls/" + poll + "/invalidEmails").then().body("", equalTo(List.of("b1.x.org")));
    }

    ValidatableResponse vote(String token, int choice) {
        return given().contentType(ContentType.JSON).queryParam("token", token)
                .body(Map.of("pollId", poll, "values", Map.of(c.get(choice), 1))).post("/v1/votes").then();
    }
}
