/*
 * Exposes the SmallRye health report as JSON, answering 503 when the overall state is down and 200
 * otherwise, so a caller can read the state from the status code alone.
 */
package org.chorem.pollen.rest.api.v1;

import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import io.smallrye.health.SmallRyeHealth;
import io.smallrye.health.SmallRyeHealthReporter;

@Path("/v1/health")
public class HealthApi {
    @Inject
    SmallRyeHealthReporter reporter;

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getStatus() {
        SmallRyeHealth health = reporter.getHealth();
        return Response.status(health.isDown() ? 503 : 200).entity(health.getPayload().toString()).build();
    }
}
