/*
 * Lists every vote counting type, or returns the one named in the path, under
 * /v1/voteCountingTypes. JAX-RS converts the path segment into the enum constant, so the second
 * method only echoes it back.
 */
package org.chorem.pollen.rest.api.v1;

import java.util.List;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.chorem.pollen.rest.api.VoteCountingType;

@Path("/v1/voteCountingTypes")
@Produces(MediaType.APPLICATION_JSON)
public class VoteCountingTypeApi {

    @GET
    public List<VoteCountingType> getVoteCountingTypes() {
        return List.of(VoteCountingType.values());
    }

    @GET
    @Path("/{type}")
    public VoteCountingType getVoteCountingType(@PathParam("type") VoteCountingType type) {
        return type;
    }
}
