/*
 * Runs account endpoints end to end against the running app, with an in-process GreenMail server
 * catching outgoing mail. Tests sign up or log in, then use link(n) to pull user ids, address ids
 * and tokens out of the received mails for follow-up calls. Sessions come either from password
 * logins or from TestSupport.session, which sets a user up through the injected Store. as(...)
 * sends the given Authorization header with a JSON content type. link(n) indexes mails in arrival
 * order, so each lookup depends on how many mails were sent before it.
 */
package org.chorem.pollen.rest.api;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jakarta.inject.Inject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.specification.RequestSpecification;

@QuarkusTest
class AccountTest {
    @RegisterExtension
    static GreenMailExtension mail = TestSupport.mailServer();
    @Inject
    Store store;

    /** Groups of the n-th mail's link: user id, address id, token. */
    Matcher link(int n) {
        // \S+ stops each group at whitespace; find is asserted so a mail without a link fails here
        // rather than at group().
        Matcher m = Pattern.compile("users/(\\S+)/emails/(\\S+)/validate\\?token=(\\S+)")
                .matcher(GreenMailUtil.getBody(mail.getReceivedMessages()[n]));
        assertTrue(m.find());
        return m;
    }

    RequestSpecification as(String session) {
        // "-" is sent as an Authorization value that carries no session, for anonymous calls.
        return given().header("Authorization", session).contentType(ContentType.JSON);
    }

    String signUp(String email) {
        // Sign-up must answer 201 with its first address not yet validated; the new user's id is
        // returned.
        return as("-").body(Map.of("name", "Ann", "email", email, "password", "pw")).post("/v1/users").then()
                .statusCode(201).body("emails[0].validated", equalTo(false)).extract().path("id");
    }

    @Test
    void accounts() {
        // A mixed-case address is used; the later lowercase login and the lowercase email read
        // back show addresses are matched and stored lowercased.
        String id = signUp("Ann@Localhost");
        Matcher link = link(0);
        assertEquals(id, link.group(1));
        as("-").put("/v1/users/" + id + "/emails/" + link.group(2) + "/validate?token=" + link.group(3)).then()
                .statusCode(200).body("validated", equalTo(true));
        // login2 takes a JSON body and returns a token, which is turned into a Bearer header.
        String ann = "Bearer " + as("-").body(Map.of("login", "ann@localhost", "password", "pw"))
                .post("/v1/auth/login2").path("token");
        String admin = TestSupport.session(store, "Admin", "admin@localhost");
        String bob = TestSupport.session(store, "Bob", "bob@localhost");
        as(ann).get("/v1/users/me").then().body("id", equalTo(id));
        as(ann).get("/v2/users/me").then().body("emails[0].email", equalTo("ann@localhost"));
        // Another user sees Ann's name but an empty email list; the admin session on the next line
        // does see the address.
        as(bob).get("/v2/users/" + id).then().body("name", equalTo("Ann")).body("emails", empty());
        as(admin).get("/v1/users/" + id).then().body("emails[0].email", equalTo("ann@localhost"));
        as(bob).get("/v1/users").then().statusCode(403);
        as(admin).get("/v1/users").then().statusCode(200).body("id", hasItem(id));
        as(bob).body(Map.of("name", "X")).post("/v1/users/" + id).then().statusCode(403);
        as(bob).delete("/v1/users/" + id).then().statusCode(403);
        as(ann).body(Map.of("name", "Anna")).post("/v1/users/" + id).then().body("name", equalTo("Anna"));
        // After the admin deletes the account, Ann's session is refused with 401.
        as(admin).delete("/v1/users/" + id).then().statusCode(204);
        as(ann).get("/v1/users/me").then().statusCode(401);
    }

    @Test
    void emailAddresses() {
        String sue = TestSupport.session(store, "Sue", "sue@localhost");
        String id = as(sue).get("/v1/users/me").path("id");
        String first = as(sue).get("/v1/users/me").path("emails[0].id");
        // Both address prefixes, "me" and the explicit user id, run the same steps.
        String[] prefixes = { "/v1/users/me/emails", "/v1/users/" + id + "/emails" };
        for (int i = 0; i < 2; i++) {
            String p = prefixes[i];
            String e = as(sue).body(Map.of("email", "sue" + i + "@x.org")).post(p).then().statusCode(201)
                    .extract().path("id");
            // In round i, mail 2i is the validation mail for the added address and mail 2i+1 is
            // sent for its changed value.
            as(sue).put(p + "/" + e + "/validate?token=" + link(2 * i).group(3)).then().body("validated", equalTo(true));
            // Changing an address's text makes it unvalidated again, and its new mail carries the
            // same address id (checked next).
            as(sue).body(Map.of("email", "new" + i + "@x.org")).post(p + "/" + e).then()
                    .body("email", equalTo("new" + i + "@x.org")).body("validated", equalTo(false));
            assertEquals(e, link(2 * i + 1).group(2));
            as(sue).put(p + "/" + e + "/default").then().body("defaultAddress", equalTo(true));
            as(sue).delete(p + "/" + e).then().statusCode(204);
        }
        // After each added address is made default and then deleted, only the first address
        // remains and it is default again.
        as(sue).get("/v1/users/me").then().body("emails.id", contains(first)).body("emails[0].defaultAddress", equalTo(true));
        // Deleting the user's last address is refused with 409.
        as(sue).delete(prefixes[1] + "/" + first).then().statusCode(409);
    }

    @Test
    void sessionsAndPasswords() {
        TestSupport.session(store, "Tom", "tom@localhost");
        // /v1/auth/login takes form parameters, unlike login2; TestSupport sessions log in with
        // the password "secret".
        String tom = "Bearer " + given().formParam("login", "tom@localhost").formParam("password", "secret")
                .post("/v1/auth/login").then().statusCode(200).body("user.name", equalTo("Tom")).extract().path("token");
        // Password change: an empty new password gives 400, a wrong old one 403, and both POST and
        // PUT reach it.
        as(tom).body(Map.of("oldPassword", "secret", "newPassword", "")).post("/v1/users/me/password").then().statusCode(400);
        as(tom).body(Map.of("oldPassword", "bad", "newPassword", "pw")).put("/v1/users/me/password").then().statusCode(403);
        as(tom).body(Map.of("oldPassword", "secret", "newPassword", "pw")).post("/v1/users/me/password").then().statusCode(204);
        // login2 also answers PUT.
        as(tom).body(Map.of("login", "tom@localhost", "password", "pw")).put("/v1/auth/login2").then().statusCode(200);
        as(tom).delete("/v1/auth/login").then().statusCode(204);
        as(tom).get("/v1/users/me").then().statusCode(401);
        as("-").body(Map.of("email", "tom@localhost")).post("/v1/auth/lostPassword").then().statusCode(204);
        // The lost-password mail ends with the new password after its last ": ", which the greedy
        // (?s).* strips up to.
        String password = GreenMailUtil.getBody(mail.getReceivedMessages()[0]).replaceAll("(?s).*: ", "").trim();
        String v2 = "Bearer " + as("-").body(Map.of("login", "tom@localhost", "password", password))
                .post("/v2/auth/login").then().statusCode(200).extract().path("token");
        as(v2).delete("/v2/auth/login").then().statusCode(204);
        signUp("uma@localhost");
        as("-").body(Map.of("email", "uma@localhost")).put("/v1/auth/resendValidation").then().statusCode(204);
        // Mail 0 is the lost-password mail; mails 1 and 2 are the sign-up and resent validation
        // mails, and both carry the same address id.
        assertEquals(link(1).group(2), link(2).group(2));
        // With the mail server stopped, lostPassword still answers 204 and the emailed password
        // keeps working, so a failed send leaves the password unchanged.
        mail.stop();
        as("-").body(Map.of("email", "tom@localhost")).post("/v1/auth/lostPassword").then().statusCode(204);
        as("-").body(Map.of("login", "tom@localhost", "password", password)).post("/v2/auth/login").then().statusCode(200);
    }

    @Test
    void refusedLoginsAndWrongValidationToken() {
        String id = signUp("val@localhost");
        String email = link(0).group(2);
        TestSupport.session(store, "Vic", "vic@localhost");
        // A wrong password, an unknown login, and a correct password on an unvalidated address are
        // each refused with 401.
        for (String[] login : new String[][] { { "vic@localhost", "bad" }, { "nobody@localhost", "secret" },
                { "val@localhost", "pw" } }) {
            as("-").body(Map.of("login", login[0], "password", login[1])).post("/v1/auth/login2").then().statusCode(401);
        }
        // A wrong validation token gives 403 and leaves the address unvalidated in the store.
        as("-").put("/v1/users/" + id + "/emails/" + email + "/validate?token=bad").then().statusCode(403);
        assertFalse(store.get(User.class, id).emails.get(0).validated);
    }
}
