/*
 * Declares the v2 poll listing at GET /v2/polls, paged by offset and limit query parameters that
 * default to 0 and 20 when absent.
 */
package org.chorem.pollen.rest.api.v2.api;

import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import org.chorem.pollen.rest.api.Page;
import org.chorem.pollen.rest.api.Poll;

@Path("/v2/polls")
public interface PollApi {
    /** The session user's polls, newest first: {total, items}. */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    Page<Poll> getPolls(@QueryParam("offset") @DefaultValue("0") int offset,
            @QueryParam("limit") @DefaultValue("20") int limit);
}
