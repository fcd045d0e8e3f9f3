/*
 * Declares the v2 login routes: POST /v2/auth/login signs in with a map body, and DELETE on the
 * same path signs out.
 */
package org.chorem.pollen.rest.api.v2.api;

import java.util.Map;

import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;

@Path("/v2/auth")
public interface AuthApi {
    @POST
    @Path("/login")
    Map<String, Object> login(Map<String, String> body);

    @DELETE
    @Path("/login")
    void logout();
}
