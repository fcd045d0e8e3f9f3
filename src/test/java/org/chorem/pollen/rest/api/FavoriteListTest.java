/*
 * Runs the favorite-list REST endpoints against the running Quarkus app, covering members, nested
 * child lists, CSV/LDAP/voter-list imports and the JSON export/import round trip. Each test makes
 * user sessions with TestSupport.session on the injected Store. It then sends every authenticated
 * call through as(), with the session string as the Authorization header. list() creates a named
 * list and hands back its id, which later calls build into their paths, so each test's calls must
 * run in the order written. Some fixtures, such as a poll and its voter list, are written straight
 * into the Store rather than through the API.
 */
package org.chorem.pollen.rest.api;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetAddress;
import java.util.Map;

import jakarta.inject.Inject;

import org.junit.jupiter.api.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.specification.RequestSpecification;

@QuarkusTest
class FavoriteListTest {
    /**
     * Base path; member, child and import routes are built by appending the list id and a suffix
     * to it.
     */
    static final String P = "/v1/favoriteLists";
    @Inject
    Store store;

    /**
     * Sets JSON as the content type; the CSV import overrides it with text/csv on its own request.
     */
    RequestSpecification as(String session) {
        return given().header("Authorization", session).contentType(ContentType.JSON);
    }

    /**
     * Fails the test unless creation answers 201, so callers can rely on the returned id being a
     * real list.
     */
    String list(String session, String name) {
        return as(session).body(Map.of("name", name)).post(P).then().statusCode(201).extract().path("id");
    }

    @Test
    void listsAndMembers() {
        String ann = TestSupport.session(store, "Ann", "ann@fav.org");
        String id = list(ann, "friends");
        // The weight comes back as a decimal, which RestAssured's JSON path reads as a Float,
        // hence 2f rather than 2.
        as(ann).body(Map.of("name", "close friends", "weight", 2)).put(P + "/" + id).then().body("weight", equalTo(2f));
        String m = as(ann).body(Map.of("name", "Bob", "email", "bob@fav.org")).post(P + "/" + id + "/members")
                .then().statusCode(201).extract().path("id");
        // A member is updated by POST to its own path, and the response already shows the new
        // e-mail.
        as(ann).body(Map.of("name", "Bob", "email", "b@fav.org", "weight", 3)).post(P + "/" + id + "/members/" + m)
                .then().body("email", equalTo("b@fav.org"));
        // Listing members shows the weight 3 from the update, so that update was stored, not just
        // echoed.
        as(ann).get(P + "/" + id + "/members").then().body("weight", contains(3f));
        as(ann).get(P).then().body("name", contains("close friends"));
        String joe = TestSupport.session(store, "Joe", "joe@fav.org");
        // Joe is a valid user but not the owner, so reading Ann's list gives 403; a missing header
        // gives 401 instead.
        as(joe).get(P + "/" + id).then().statusCode(403);
        given().get(P).then().statusCode(401);
        as(ann).delete(P + "/" + id + "/members/" + m).then().statusCode(204);
        as(ann).delete(P + "/" + id).then().statusCode(204);
        // The path "" addresses the root JSON array, so after both deletes Ann owns no lists at
        // all.
        as(ann).get(P).then().body("", hasSize(0));
    }

    @Test
    void childListsAndCycles() {
        String ann = TestSupport.session(store, "Ann", "ann@fav.org");
        String a = list(ann, "a"), b = list(ann, "b"), c = list(ann, "c");
        // Links a→b with weight 2, then b→c. The direct a→c link is also accepted, although c is
        // already reachable through b.
        as(ann).body(Map.of("childListId", b, "weight", 2)).post(P + "/" + a + "/children").then().statusCode(201);
        as(ann).body(Map.of("childListId", c)).post(P + "/" + b + "/children").then().statusCode(201);
        as(ann).body(Map.of("childListId", c)).post(P + "/" + a + "/children").then().statusCode(201);
        // Adding the same a→c link a second time is a duplicate and answers 409.
        as(ann).body(Map.of("childListId", c)).post(P + "/" + a + "/children").then().statusCode(409);
        // allChildren walks the link graph; c is reached twice (directly and through b) but
        // appears once, after b.
        as(ann).get(P + "/" + a + "/allChildren").then().body("name", contains("b", "c"));
        // c→a would close the loop a→b→c→a and a→a links a list to itself, so both answer 400.
        as(ann).body(Map.of("childListId", a)).post(P + "/" + c + "/children").then().statusCode(400);
        as(ann).body(Map.of("childListId", a)).post(P + "/" + a + "/children").then().statusCode(400);
        as(ann).body(Map.of("weight", 5)).put(P + "/" + a + "/children/" + b).then().body("weight", equalTo(5f));
        as(ann).delete(P + "/" + a + "/children/" + b).then().statusCode(204);
        // After the a→b link is removed, only the direct a→c link is left among a's children.
        as(ann).get(P + "/" + a + "/children").then().body("childListId", contains(c));
    }

    @Test
    void importsAndExports() throws Exception {
        String ann = TestSupport.session(store, "Ann", "ann@fav.org");
        String id = list(ann, "team"), sub = list(ann, "sub");
        as(ann).body(Map.of("childListId", sub, "weight", 2)).post(P + "/" + id + "/children");
        as(ann).contentType("text/csv").body("Bob,bob@fav.org,2\nNo Mail,\n").post(P + "/" + id + "/importCsv")
                .then().body("imported", equalTo(1)).body("errors", contains(containsString("line 2")));

        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=fav,dc=org");
        // A null schema turns off schema checking in the in-memory directory, so the bare person
        // entries below are accepted as written.
        config.setSchema(null);
        // Port 0 lets the listener take any free loopback port; the real port is read back with
        // getListenPort().
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(),
                0, null));
        InMemoryDirectoryServer ldap = new InMemoryDirectoryServer(config);
        ldap.add("dn: dc=fav,dc=org", "objectClass: domain", "dc: fav");
        ldap.add("dn: cn=Cy,dc=fav,dc=org", "objectClass: person", "cn: Cy", "mail: cy@fav.org");
        // Di has no mail attribute, so the import is expected to report her entry by its DN.
        ldap.add("dn: cn=Di,dc=fav,dc=org", "objectClass: person", "cn: Di");
        ldap.startListening();
        try {
            // The base DN is given in its own field here; Cy is imported and the error for Di
            // contains cn=Di.
            as(ann).body(Map.of("url", "ldap://127.0.0.1:" + ldap.getListenPort(), "baseDn", "dc=fav,dc=org",
                    "filter", "(objectClass=person)")).post(P + "/" + id + "/importLdap")
                    .then().body("imported", equalTo(1)).body("errors", contains(containsString("cn=Di")));
            // This second form carries the base DN in the URL path instead, and the (mail=*)
            // filter matches only Cy.
            as(ann).body(Map.of("url", "ldap://127.0.0.1:" + ldap.getListenPort() + "/dc=fav,dc=org", "filter",
                    "(mail=*)")).post(P + "/" + sub + "/importLdap").then().statusCode(200).body("imported", equalTo(1));
        } finally {
            // Inside finally, so the directory server is stopped even when an import assertion
            // fails.
            ldap.shutDown(true);
        }

        Poll poll = new Poll();
        // Drops the first seven characters of the session header value and uses the rest as the
        // Session key, so the poll belongs to Ann's user.
        poll.ownerId = store.find(Session.class, ann.substring(7)).userId;
        VoterList voters = new VoterList();
        // Each save supplies the id the next object needs, so the poll must be saved before the
        // voter list and the list before Ed.
        voters.pollId = store.save(poll).id;
        Member member = new Member();
        member.listId = store.save(voters).id;
        member.name = "Ed";
        member.email = "ed@fav.org";
        store.save(member);
        as(ann).post(P + "/" + id + "/importVoterList/" + voters.id).then().body("imported", equalTo(1));
        // Bob comes from the CSV, Cy from the first LDAP import and Ed from the voter list. The
        // second LDAP import went into sub, so it adds nothing here.
        as(ann).get(P + "/" + id + "/members").then()
                .body("email", contains("bob@fav.org", "cy@fav.org", "ed@fav.org"));

        String export = as(ann).get(P + "/export").then().statusCode(200).extract().asString();
        String joe = TestSupport.session(store, "Joe", "joe@fav.org");
        // imported counts lists: Ann's export holds team and sub, giving 2.
        as(joe).body(export).post(P + "/import").then().body("imported", equalTo(2)).body("errors", hasSize(0));
        // Joe's re-export must equal Ann's text exactly, so the export cannot depend on which user
        // owns the lists.
        assertEquals(export, as(joe).get(P + "/export").asString());
        as(joe).get(P).then().body("name", containsInAnyOrder("team", "sub"));
    }
}
