/*
 * Declares GET /v2/health with a JSON body, returning a whole Response rather than a plain entity.
 */
package org.chorem.pollen.rest.api.v2.api;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

@Path("/v2/health")
public interface HealthApi {
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    Response status();
}
