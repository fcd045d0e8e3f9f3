/*
 * Declares GET /v2/resources/{id}/preview, where size is an int query parameter that falls back to
 * 200 when absent.
 */
package org.chorem.pollen.rest.api.v2.api;

import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Response;

@Path("/v2/resources")
public interface ResourceApi {
    @GET
    @Path("/{id}/preview")
    Response getPreview(@PathParam("id") String id, @QueryParam("size") @DefaultValue("200") int size);
}
