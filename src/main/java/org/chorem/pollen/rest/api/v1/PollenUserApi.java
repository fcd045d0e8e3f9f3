package org.chorem.pollen.rest.api.v1;

import java.util.Map;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.chorem.pollen.rest.api.ApiError;
import org.chorem.pollen.rest.api.Auth;
import org.chorem.pollen.rest.api.Credential;
import org.chorem.pollen.rest.api.LoginProviders;
import org.chorem.pollen.rest.api.Resources;
import org.chorem.pollen.rest.api.Store;
import org.chorem.pollen.rest.api.User;
import org.jboss.resteasy.reactive.RestForm;
import org.jboss.resteasy.reactive.multipart.FileUpload;

@Path("/v1/users")
public class PollenUserApi {
    @Inject
    Store store;
    @Inject
    Auth auth;
    @Inject
    Resources resources;
    @Inject
    LoginProviders providers;

    @POST
    @Path("/me/resources")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createResource(@RestForm("file") FileUpload file) {
        return resources.upload(file, auth.requireUser().id);
    }

    @POST
    @Path("/me/avatar")
    @Consumes("image/*")
    @Produces(MediaType.APPLICATION_JSON)
    public User setAvatar(byte[] image, @HeaderParam(HttpHeaders.CONTENT_TYPE) String contentType) {
        User user = auth.requireUser();
        Resources.image(image);
        String avatarId = resources.save("avatar", contentType, image, user.id).id;
        removeAvatar(user);
        user.avatarId = avatarId;
        return user;
    }

    @GET
    @Path("/{userId}/avatar")
    public Response getUserAvatar(@PathParam("userId") String userId) {
        User user = store.get(User.class, userId);
        if (user.avatarId == null) {
            throw ApiError.of(404, "user " + userId + " has no avatar");
        }
        return resources.content(user.avatarId, false);
    }

    @DELETE
    @Path("/me/avatar")
    public void deleteUserAvatar() {
        removeAvatar(auth.requireUser());
    }

    @DELETE
    @Path("/{userId}/avatar")
    public void deleteUserAvatar(@PathParam("userId") String userId) {
        removeAvatar(auth.checkUser(userId));
    }

    private void removeAvatar(User user) {
        if (user.avatarId != null) {
            store.remove(user.avatarId);
            user.avatarId = null;
        }
    }

    @POST
    @Path("/me/credentials")
    @Produces(MediaType.APPLICATION_JSON)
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
