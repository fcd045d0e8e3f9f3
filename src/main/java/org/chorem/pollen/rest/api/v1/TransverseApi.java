/*
 * Serves GET /v1/configuration as a JSON map. The map holds three injected settings (site URL,
 * contact email and maximum resource size) and a list of the id of every vote counting type, in
 * the enum's declared order.
 */
package org.chorem.pollen.rest.api.v1;

import java.util.Arrays;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.chorem.pollen.rest.api.VoteCountingType;
import org.eclipse.microprofile.config.inject.ConfigProperty;

@Path("/v1/configuration")
public class TransverseApi {
    @ConfigProperty(name = "app.site-url")
    String siteUrl;
    @ConfigProperty(name = "app.contact-email")
    String contactEmail;
    @ConfigProperty(name = "app.max-resource-size")
    long maxResourceSize;

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getConfiguration() {
        // Map.of throws NullPointerException on any null value, so both string settings must
        // resolve to non-null text. Map.of also gives no fixed key order in the JSON output.
        return Map.of("siteUrl", siteUrl, "contactEmail", contactEmail, "maxResourceSize", maxResourceSize,
                "voteCountingTypes", Arrays.stream(VoteCountingType.values()).map(VoteCountingType::id).toList());
    }
}
