/*
 * Tests how OAuth2 login providers are administered and how users sign in through them, against a
 * local OAuth2Stub HTTP server started once for the class. provider() builds a configuration that
 * points at the stub's current port. addProvider() registers it as the Admin session, and code()
 * follows the provider's authorization URL to the stub to read back an authorization code.
 * signIn() then trades a fresh code at the provider's login route. signInRules briefly swaps the
 * static stub for another one, then restores it for the other tests and for stopStub().
 */
package org.chorem.pollen.rest.api;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.notNullValue;
import static org.hamcrest.Matchers.nullValue;

import java.io.IOException;
import java.util.Map;

import jakarta.inject.Inject;

import org.chorem.pollen.stubs.OAuth2Stub;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;

@QuarkusTest
class LoginProviderTest {
    /**
     * The same redirect URI is sent both when asking for the authorization URL and when trading
     * the code.
     */
    static final String BACK = "http://localhost/back";
    /**
     * Shared by all tests; provider() reads its port each time, so swapping this field changes
     * where newly added providers point.
     */
    static HttpServer stub;
    @Inject
    Store store;

    @BeforeAll
    static void startStub() throws IOException {
        // Port 0 lets the system pick a free port. Later assertions expect this stub to sign users
        // in as ann@localhost.
        stub = OAuth2Stub.start(0, "sub-ann", "ann@localhost", "Ann");
    }

    @AfterAll
    static void stopStub() {
        stub.stop(0);
    }

    @Test
    void providersAreAdministered() {
        String admin = TestSupport.session(store, "Admin", "admin@localhost");
        String id = addProvider(admin, true);
        // provider() returns a mutable HashMap, so the name can be changed here and removed
        // further down.
        Map<String, Object> edit = provider(false);
        edit.put("name", "Renamed");
        given().header("Authorization", admin).contentType(ContentType.JSON).body(edit)
                .post("/v1/auth/providers/" + id).then().statusCode(200).body("name", equalTo("Renamed"));
        // With its name removed, the same body cannot create a provider and gets 400.
        edit.remove("name");
        given().header("Authorization", admin).contentType(ContentType.JSON).body(edit)
                .post("/v1/auth/providers").then().statusCode(400);
        given().header("Authorization", admin).contentType(ContentType.JSON).body(provider(true))
                .put("/v1/auth/providers/" + id).then().statusCode(200).body("active", equalTo(true));
        given().header("Authorization", admin).get("/v1/auth/providers").then().statusCode(200)
                .body("id", hasItem(id)).body("clientSecret", not(hasItem(notNullValue())));
        // The active list needs no session, unlike the admin listing and the available list.
        given().get("/v1/auth/providers/active").then().statusCode(200).body("id", hasItem(id));
        given().header("Authorization", admin).get("/v1/auth/providers/available").then().body("id", hasItem(id));
        given().header("Authorization", admin).delete("/v1/auth/providers/" + id).then().statusCode(204);
        given().get("/v1/auth/providers/active").then().body("id", not(hasItem(id)));
    }

    @Test
    void signInThroughProvider() {
        String admin = TestSupport.session(store, "Admin", "admin@localhost");
        String id = addProvider(admin, true);
        // The authorization URL carries the clientId "pollen" and asks for the code flow.
        given().queryParam("redirectUri", BACK).get("/v1/auth/providers/" + id + "/url").then().statusCode(200)
                .body("url", containsString("client_id=pollen")).body("url", containsString("response_type=code"));
        // The first sign-in creates a user whose e-mail comes from the stub's user info.
        String userId = signIn(id).then().statusCode(200).body("token", notNullValue())
                .body("user.emails[0].email", equalTo("ann@localhost")).extract().path("user.id");
        // A second sign-in through the same provider lands on the same user id.
        signIn(id).then().statusCode(200).body("user.id", equalTo(userId));
        given().header("Authorization", admin).delete("/v1/users/" + userId).then().statusCode(204);
        // Once that user is deleted, signing in again creates a new user with a different id.
        signIn(id).then().statusCode(200).body("user.id", not(userId));
    }

    @Test
    void credentialsAreAddedAndDeleted() {
        String id = addProvider(TestSupport.session(store, "Admin", "admin@localhost"), true);
        String bob = TestSupport.session(store, "Bob", "bob@localhost");
        // Links the provider to Bob's account with a fresh code; the new credential's id is used
        // to remove it later.
        String credentialId = given().header("Authorization", bob).contentType(ContentType.JSON)
                .body(Map.of("providerId", id, "code", code(id), "redirectUri", BACK))
                .post("/v1/users/me/credentials").then().statusCode(201).extract().path("id");
        // available leaves out the providers the caller has already linked, and the provider
        // reappears once the credential is deleted.
        given().header("Authorization", bob).get("/v1/auth/providers/available").then().body("id", not(hasItem(id)));
        given().header("Authorization", bob).delete("/v1/users/me/credentials/" + credentialId).then()
                .statusCode(204);
        given().header("Authorization", bob).get("/v1/auth/providers/available").then().body("id", hasItem(id));
    }

    @Test
    void signInRules() throws IOException {
        // Carl is an ordinary user, so creating a provider answers 403.
        given().header("Authorization", TestSupport.session(store, "Carl", "carl@localhost"))
                .contentType(ContentType.JSON).body(provider(true)).post("/v1/auth/providers").then().statusCode(403);
        String admin = TestSupport.session(store, "Admin", "admin@localhost");
        String inactive = addProvider(admin, false);
        // Signing in through an inactive provider answers 409.
        signIn(inactive).then().statusCode(409);
        // A code the stub never issued fails with 401, and the response carries no token.
        given().contentType(ContentType.JSON).body(Map.of("code", "forged", "redirectUri", BACK))
                .post("/v1/auth/providers/" + addProvider(admin, true) + "/login").then().statusCode(401)
                .body("token", nullValue());
        HttpServer annStub = stub;
        // Temporarily replaces the shared stub with one whose first seeded value is empty. A
        // provider added now points at it, and signing in through it answers 401.
        stub = OAuth2Stub.start(0, "", "dan@localhost", "Dan");
        signIn(addProvider(admin, true)).then().statusCode(401);
        stub.stop(0);
        // Puts Ann's stub back so the other tests and stopStub() use the original server.
        stub = annStub;
    }

    private Map<String, Object> provider(boolean active) {
        String base = "http://127.0.0.1:" + stub.getAddress().getPort();
        // Copies into a HashMap because Map.of returns an immutable map, and callers need to put
        // and remove keys.
        return new java.util.HashMap<>(Map.of("name", "Stub", "clientId", "pollen", "clientSecret", "s3cret",
                "authorizationUrl", base + "/authorize", "tokenUrl", base + "/token", "userInfoUrl",
                base + "/userinfo", "active", active));
    }

    private String addProvider(String admin, boolean active) {
        // The create response must hide clientSecret even though the request body sent one.
        return given().header("Authorization", admin).contentType(ContentType.JSON).body(provider(active))
                .post("/v1/auth/providers").then().statusCode(201).body("clientSecret", nullValue())
                .extract().path("id");
    }

    private String code(String providerId) {
        String url = given().queryParam("redirectUri", BACK).get("/v1/auth/providers/" + providerId + "/url").path("url");
        // Redirects are not followed, so the 302 Location with the code can be read. URL encoding
        // is off because the URL returned by the server is already encoded.
        String location = given().urlEncodingEnabled(false).redirects().follow(false).get(url).then().statusCode(302).extract()
                .header("Location");
        // Keeps only the value of the code query parameter. If there were no code parameter, the
        // whole Location string would come back unchanged.
        return location.replaceAll(".*[?&]code=([^&]+).*", "$1");
    }

    private io.restassured.response.Response signIn(String providerId) {
        // Each call fetches a new code first, so repeated sign-ins never reuse one.
        return given().contentType(ContentType.JSON).body(Map.of("code", code(providerId), "redirectUri", BACK))
                .post("/v1/auth/providers/" + providerId + "/login");
    }
}
