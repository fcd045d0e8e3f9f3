package org.chorem.pollen.rest.api.v1;

import java.util.List;
import java.util.Map;

import jakarta.inject.Inject;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.chorem.pollen.rest.api.ApiError;
import org.chorem.pollen.rest.api.Auth;
import org.chorem.pollen.rest.api.Credential;
import org.chorem.pollen.rest.api.LoginProvider;
import org.chorem.pollen.rest.api.LoginProviders;
import org.chorem.pollen.rest.api.Session;
import org.chorem.pollen.rest.api.Store;
import org.chorem.pollen.rest.api.User;

@Path("/v1/auth")
@Produces(MediaType.APPLICATION_JSON)
public class AuthApi {
    @Inject
    Store store;
    @Inject
    Auth auth;
    @Inject
    LoginProviders providers;

    @POST
    @Path("/providers")
    public Response addLoginProvider(LoginProvider provider) {
        checkAdmin();
        provider.id = null;
        return Response.status(201).entity(store.save(provider)).build();
    }

    @POST
    @Path("/providers/{providerId}")
    public LoginProvider saveLoginProviderPost(@PathParam("providerId") String providerId, LoginProvider provider) {
        checkAdmin();
        LoginProvider saved = store.get(LoginProvider.class, providerId);
        provider.id = saved.id;
        if (provider.clientSecret == null) {
            provider.clientSecret = saved.clientSecret;
        }
        return store.save(provider);
    }

    @PUT
    @Path("/providers/{providerId}")
    public LoginProvider saveLoginProviderPut(@PathParam("providerId") String providerId, LoginProvider provider) {
        return saveLoginProviderPost(providerId, provider);
    }

    @DELETE
    @Path("/providers/{providerId}")
    public void deleteLoginProvider(@PathParam("providerId") String providerId) {
        checkAdmin();
        store.remove(store.get(LoginProvider.class, providerId).id);
        store.removeAll(Credential.class, c -> c.providerId.equals(providerId));
    }

    @GET
    @Path("/providers")
    public List<LoginProvider> getAllLoginProviders() {
        checkAdmin();
        return store.list(LoginProvider.class, p -> true);
    }

    @GET
    @Path("/providers/active")
    public List<Map<String, String>> getActiveLoginProviders() {
        return providers.summaries(store.list(LoginProvider.class, p -> p.active));
    }

    @GET
    @Path("/providers/available")
    public List<Map<String, String>> getAvailableLoginProviders() {
        User user = auth.requireUser();
        return providers.summaries(store.list(LoginProvider.class, p -> p.active && store.list(Credential.class,
                c -> c.userId.equals(user.id) && c.providerId.equals(p.id)).isEmpty()));
    }

    @GET
    @Path("/providers/{providerId}/url")
    public Map<String, String> getLoginProviderUrl(@PathParam("providerId") String providerId,
            @QueryParam("redirectUri") String redirectUri) {
        return Map.of("url", providers.authorizationUrl(store.get(LoginProvider.class, providerId), redirectUri));
    }

    @POST
    @Path("/providers/{providerId}/login")
    public Map<String, Object> loginProvider(@PathParam("providerId") String providerId, Map<String, String> body) {
        return openSession(providers.signIn(providerId, body.get("code"), body.get("redirectUri")));
    }

    private void checkAdmin() {
        if (!auth.isAdmin(auth.requireUser())) {
            throw ApiError.of(403, "only an administrator may manage login providers");
        }
    }

    private Map<String, Object> openSession(User user) {
        Session session = new Session();
        session.userId = user.id;
        return Map.of("token", store.save(session).id, "user", user);
    }
}
