/*
 * Exercises the poll API end to end: poll administration, choices, votes and their rules, results
 * for each counting type, restricted voting through weighted voter lists, and the export,
 * invalid-email and Atom feed routes. poll() creates a three-choice poll and returns its id, admin
 * token and choice ids in one array. ballot() and vote() use that array to turn positional values
 * into votes. A "token" query parameter grants poll-admin or voter rights, while as() uses a
 * session header instead. list() writes voter lists and members straight into the Store so
 * restricted polls can be set up without the API.
 */
package org.chorem.pollen.rest.api;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Instant;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jakarta.inject.Inject;

import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.path.json.JsonPath;
import io.restassured.response.ValidatableResponse;
import io.restassured.specification.RequestSpecification;

@QuarkusTest
class PollTest {
    @Inject
    Store store;

    static RequestSpecification json(String token) {
        // The token query parameter is added only when a token is given; null sends none, as an
        // anonymous caller.
        return given().contentType("application/json").queryParams(token == null ? Map.of() : Map.of("token", token));
    }

    static RequestSpecification as(String session) {
        return given().header("Authorization", session);
    }

    /** A new poll with choices A, B, C: {pollId, adminToken, A, B, C}. */
    String[] poll(String type) {
        // Created anonymously; the test relies on choices.id coming back in the order A, B, C.
        JsonPath p = json(null).body(Map.of("title", "T", "type", type, "choices",
                List.of(Map.of("name", "A"), Map.of("name", "B"), Map.of("name", "C"))))
                .post("/v1/polls").then().statusCode(201).extract().jsonPath();
        List<String> c = p.getList("choices.id");
        return new String[] { p.getString("id"), p.getString("adminToken"), c.get(0), c.get(1), c.get(2) };
    }

    static Map<String, Object> ballot(String[] p, double... v) {
        // Value i goes to choice p[i + 2], and zeros are left out. For example, ballot(p, 1, 0, 1)
        // gives {A: 1.0, C: 1.0}.
        Map<String, Double> values = new HashMap<>();
        for (int i = 0; i < v.length; i++) {
            if (v[i] != 0) {
                values.put(p[i + 2], v[i]);
            }
        }
        // Every ballot uses the voter name "V", which the feed test later finds as "V voted".
        return Map.of("pollId", p[0], "voterName", "V", "values", values);
    }

    static ValidatableResponse vote(String[] p, String token, double... v) {
        return json(token).body(ballot(p, v)).post("/v1/votes").then();
    }

    @Test
    void voteCountingTypes() {
        given().get("/v1/voteCountingTypes").then().body("", contains("majority", "percentage", "borda", "condorcet"));
        // The lookup ignores case ("BorDA" finds borda) and answers with a JSON string, hence the
        // quoted expected body.
        given().get("/v1/voteCountingTypes/BorDA").then().body(equalTo("\"borda\""));
        given().get("/v1/voteCountingTypes/nope").then().statusCode(404);
    }

    @Test
    void pollsNeedTheirAdminTokenOrOwner() {
        String alice = TestSupport.session(store, "A", "a@example.org");
        // A poll body without a title is rejected with 400.
        json(null).body(Map.of("type", "borda")).post("/v1/polls").then().statusCode(400);
        String[] p = poll("MAJORITY");
        String path = "/v1/polls/" + p[0];
        // The type given as "MAJORITY" reads back in lower case, and an anonymous read never shows
        // the admin token.
        given().get(path).then().body("type", equalTo("majority")).body("choices", hasSize(3))
                .body("adminToken", nullValue());
        json(null).body(Map.of("title", "U")).put(path).then().statusCode(403);
        json(p[1]).body(Map.of("title", "U", "type", "borda")).put(path).then().body("type", equalTo("borda"));
        // With no type in this POST body, the poll comes back as majority rather than the borda
        // set just before.
        json(p[1]).body(Map.of("title", "V")).post(path).then().body("type", equalTo("majority"));
        given().get("/v1/polls").then().statusCode(401);
        // The admin token lets Alice claim the poll, after which it shows in her own poll list.
        as(alice).queryParam("token", p[1]).put(path + "/assign").then().statusCode(200);
        as(alice).get("/v1/polls").then().body("id", contains(p[0]));
        as(alice).put(path + "/close").then().body("closed", equalTo(true));
        as(alice).put(path + "/reopen").then().body("closed", equalTo(false));
        // The clone gets its own admin token but copies the three choices.
        String clone = as(alice).post(path + "/clone").then().statusCode(201).body("choices", hasSize(3))
                .body("adminToken", not(p[1])).extract().path("id");
        // total counts both polls, while the one-item first page holds only the clone.
        as(alice).get("/v2/polls?limit=1").then().body("total", equalTo(2)).body("items.id", contains(clone));
        as(alice).delete(path).then().statusCode(204);
        given().get(path).then().statusCode(404);
        // Once the poll is deleted, its choices are gone too.
        given().get("/v1/choices?pollId=" + p[0]).then().body("", hasSize(0));
    }

    @Test
    void choices() {
        String[] p = poll("majority");
        // Votes for A and B, so the vote later shows what happens when B is deleted.
        vote(p, null, 1, 1, 0).statusCode(201);
        given().get("/v1/choices?pollId=" + p[0]).then().body("name", contains("A", "B", "C"));
        json(null).body(Map.of("name", "X")).put("/v1/choices/" + p[2]).then().statusCode(403);
        // Only the admin token may edit a choice; here A is renamed X, which the read further down
        // confirms.
        json(p[1]).body(Map.of("name", "X")).post("/v1/choices/" + p[2]).then().body("name", equalTo("X"));
        json(p[1]).body(Map.of("name", "D")).post("/v1/polls/" + p[0] + "/choices").then().statusCode(201);
        // A question is attached to choice B (p[3]) and reported, so the test can check that
        // deleting the choice also removes both of them.
        String q = json(null).body(Map.of("text", "?")).post("/v1/comments/questions?choiceId=" + p[3]).path("id");
        json(null).body(Map.of("reason", "r")).post("/v1/comments/questions/" + q + "/reports").then().statusCode(201);
        json(p[1]).delete("/v1/choices/" + p[3]).then().statusCode(204);
        given().get("/v1/comments/questions/" + q).then().statusCode(404);
        assertEquals(List.of(), store.list(Report.class, r -> q.equals(r.commentId)));
        given().get("/v1/choices/" + p[2]).then().body("name", equalTo("X"));
        // The earlier vote keeps only its value for A (now X); B's entry left with the choice.
        given().get("/v1/votes?pollId=" + p[0]).then().body("[0].values", allOf(hasKey(p[2]), aMapWithSize(1)));
    }

    @Test
    void votesFollowTheRulesAndDates() {
        String[] p = poll("majority");
        // The vote response carries the vote's own token, which is needed to edit or delete it.
        JsonPath v = vote(p, null, 1, 0, 1).statusCode(201).extract().jsonPath();
        String path = "/v1/votes/" + v.getString("id");
        given().get(path).then().statusCode(200);
        json(null).body(ballot(p, 0, 1, 0)).put(path).then().statusCode(403);
        json(v.getString("token")).body(ballot(p, 0, 1, 0)).post(path).then().body("values", hasKey(p[3]));
        json(v.getString("token")).delete(path).then().statusCode(204);
        given().get(path).then().statusCode(404);
        JsonPath w = vote(p, null, 1, 0, 0).statusCode(201).extract().jsonPath();
        // With a vote stored, changing the type to borda answers 409, while a title-only change
        // succeeds.
        json(p[1]).body(Map.of("title", "T", "type", "borda")).put("/v1/polls/" + p[0]).then().statusCode(409);
        json(p[1]).body(Map.of("title", "U")).put("/v1/polls/" + p[0]).then().statusCode(200);
        // Value 2 is rejected for majority. Percentage 50 and 40 (a total of 90) is rejected,
        // while 60 and 40 passes in resultsOfEachType. Borda rejects two choices given the same
        // value 1.
        vote(p, null, 2, 0, 0).statusCode(400);
        vote(poll("percentage"), null, 50, 40, 0).statusCode(400);
        vote(poll("borda"), null, 1, 1, 0).statusCode(400);
        json(p[1]).put("/v1/polls/" + p[0] + "/close").then().statusCode(200);
        // On a closed poll both new votes and deleting a vote answer 409.
        vote(p, null, 1, 0, 0).statusCode(409);
        json(w.getString("token")).delete("/v1/votes/" + w.getString("id")).then().statusCode(409);
        // Changes the end date on the object returned by store.get, with no save. The checks below
        // rely on the server seeing this past date: reopening succeeds, yet voting still answers
        // 409.
        store.get(Poll.class, p[0]).endDate = Instant.now().minusSeconds(60);
        json(p[1]).put("/v1/polls/" + p[0] + "/reopen").then().statusCode(200);
        vote(p, null, 1, 0, 0).statusCode(409);
    }

    @Test
    void resultsOfEachType() {
        String[] types = { "majority", "percentage", "borda", "condorcet" }, winners = { "A", "B", "AB", "ABC" };
        // Worked results. Majority: A gets 2, B 1, C 1. Percentage: averages of 30, 50, 20. Borda,
        // counting rank 1 as 3 points and an unranked choice as 0: A 3+2, B 2+3, C 1+0, giving 5,
        // 5, 1. Condorcet: A beats B, B beats C and C beats A, so each choice wins one duel and
        // all tie.
        double[][][] votes = { { { 1, 1, 0 }, { 1, 0, 0 }, { 0, 0, 1 } }, { { 60, 40, 0 }, { 0, 60, 40 } },
                { { 1, 2, 3 }, { 2, 1, 0 } }, { { 1, 2, 3 }, { 3, 1, 2 }, { 2, 0, 1 } } };
        String[] scoresAndRanks = { "[2.0, 1.0, 1.0] [1, 2, 2]", "[30.0, 50.0, 20.0] [2, 1, 3]",
                "[5.0, 5.0, 1.0] [1, 1, 3]", "[1.0, 1.0, 1.0] [1, 1, 1]" };
        for (int i = 0; i < 4; i++) {
            String[] p = poll(types[i]);
            for (double[] v : votes[i]) {
                vote(p, null, v).statusCode(201);
            }
            JsonPath r = given().get("/v1/results/" + p[0]).then().body("type", equalTo(types[i])).extract().jsonPath();
            // Each winner letter is mapped to its choice id; for example "AB" becomes [p[2],
            // p[3]]. The expected string is then compared with the scores, ranks and winners
            // joined the same way.
            assertEquals(scoresAndRanks[i] + " " + winners[i].chars().mapToObj(l -> p[l - 'A' + 2]).toList(),
                    r.getList("scores.score") + " " + r.getList("scores.rank") + " " + r.getList("winners"));
        }
    }

    @Test
    void restrictedVotingWeighsMembers() {
        String[] p = poll("majority");
        // l1 has weight 2 with members t1 (weight 3) and t2 (weight 1); l2 has weight 1 with t3
        // (weight 1).
        VoterList l1 = list(p, 2, 3, "t1", 1, "t2"), l2 = list(p, 1, 1, "t3");
        // Once voter lists exist, a vote without a member token answers 403.
        vote(p, null, 1, 0, 0).statusCode(403);
        // The weight is the list weight times the member weight, 2 × 3 = 6. Voting again with t1
        // answers 409.
        vote(p, "t1", 1, 0, 0).statusCode(201).body("weight", equalTo(6f));
        vote(p, "t1", 1, 0, 0).statusCode(409);
        vote(p, "t2", 0, 1, 0).statusCode(201);
        vote(p, "t3", 0, 0, 1).statusCode(201);
        // A gets 6 from t1, B gets 2 × 1 from t2 and C gets 1 × 1 from t3.
        given().get("/v1/results/" + p[0]).then().body("scores.score", contains(6f, 2f, 1f));
        // Groups come in list creation order, and each one counts only its own members' votes.
        given().get("/v1/results/" + p[0] + "/groups").then().body("listId", contains(l1.id, l2.id))
                .body("scores.score", contains(contains(6f, 2f, 0f), contains(0f, 0f, 1f)));
    }

    @Test
    void exportFeedAndInvalidEmails() {
        String[] p = poll("majority");
        vote(p, null, 1, 0, 0).statusCode(201);
        Comment c = new Comment();
        c.pollId = p[0];
        // The angle brackets let the feed check show that the text is escaped.
        c.text = "a <b> idea";
        store.save(c);
        // "no address" is used as a member e-mail so the invalidEmails route has an entry to
        // report.
        list(p, 1, 1, "ok@example.org", 1, "no address");
        json(p[1]).get("/v1/polls/" + p[0] + "/export").then().header("Content-Disposition", startsWith("attachment"))
                .body("votes", hasSize(1)).body("comments.text", contains("a <b> idea"))
                .body("voterLists[0].members", hasSize(2));
        json(p[1]).get("/v1/polls/" + p[0] + "/invalidEmails").then().body("", contains("no address"));
        given().get("/v1/polls/" + p[0] + "/feed").then().contentType("application/atom+xml")
                .body(stringContainsInOrder("<feed", "a &lt;b&gt; idea", "V voted", "</feed>"));
    }

    /** A voter list; members as weight, token pairs (token = e-mail). */
    VoterList list(String[] p, double weight, Object... members) {
        // members alternates weight and token. Each weight must be boxed as an Integer for the
        // (int) cast, and the token is also stored as the e-mail.
        VoterList l = new VoterList();
        l.pollId = p[0];
        l.weight = weight;
        store.save(l);
        for (int i = 0; i < members.length; i += 2) {
            Member m = new Member();
            m.listId = l.id;
            m.pollId = p[0];
            m.weight = (int) members[i];
            m.email = m.token = (String) members[i + 1];
            store.save(m);
        }
        return l;
    }
}
