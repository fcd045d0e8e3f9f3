/*
 * Checks that each health route, both under /q and under the versioned /v1 and /v2 paths, answers
 * 200 with status UP, and that the public configuration exposes the contact e-mail, the resource
 * size limit and the vote counting types.
 */
package org.chorem.pollen.rest.api;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItems;

import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;

@QuarkusTest
class HealthAndConfigurationTest {

    @Test
    void healthRoutesAnswerUp() {
        for (String path : new String[] { "/q/health", "/q/health/live", "/q/health/ready", "/q/health/started",
                "/q/health/well", "/q/health/group", "/v1/health", "/v2/health" }) {
            // Each route is checked on its own inside the loop, so a failure points to the first
            // path that did not answer UP.
            given().get(path).then().statusCode(200).body("status", equalTo("UP"));
        }
    }

    @Test
    void configurationListsSettingsAndTypes() {
        given().get("/v1/configuration").then().statusCode(200)
                .body("contactEmail", equalTo("contact@localhost"))
                .body("maxResourceSize", equalTo(1048576))
                .body("voteCountingTypes", hasItems("majority", "percentage", "borda", "condorcet"));
    }
}
