/*
 * Declares v2 user reads: /v2/users/me for the session user and /v2/users/{userId} for a given
 * user; JAX-RS prefers the literal "me" path over the template.
 */
package org.chorem.pollen.rest.api.v2.api;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;

import org.chorem.pollen.rest.api.User;

@Path("/v2/users")
public interface UserApi {
    @GET
    @Path("/me")
    User getConnectedUser();

    @GET
    @Path("/{userId}")
    User getUser(@PathParam("userId") String userId);
}
