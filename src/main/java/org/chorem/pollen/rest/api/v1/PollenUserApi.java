package org.chorem.pollen.rest.api.v1;

import java.util.Map;

import jakarta.inject.Inject;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.chorem.pollen.rest.api.ApiError;
import org.chorem.pollen.rest.api.Auth;
import org.chorem.pollen.rest.api.Credential;
import org.chorem.pollen.rest.api.LoginProviders;
import org.chorem.pollen.rest.api.Store;
import org.chorem.pollen.rest.api.User;

@Path("/v1/users")
@Produces(MediaType.APPLICATION_JSON)
public class PollenUserApi {
    @Inject
    Store store;
    @Inject
    Auth auth;
    @Inject
    LoginProviders providers;

    @POST
    @Path("/me/credentials")
    public Response addUserCredential(Map<String, String> body) {
        User user = auth.requireUser();
        Credential credential = providers.addCredential(user, body.get("providerId"), body.get("code"),
                body.get("redirectUri"));
        return Response.status(201).entity(credential).build();
    }

    @DELETE
    @Path("/me/credentials/{credentialId}")
    public void deleteUserCredential(@PathParam("credentialId") String credentialId) {
        User user = auth.requireUser();
        Credential credential = store.get(Credential.class, credentialId);
        if (!credential.userId.equals(user.id)) {
            throw ApiError.of(403, "not your credential");
        }
        store.remove(credential.id);
    }
}
