/*
 * Serves authentication over REST: password login by form or by JSON, logout, password-reset and
 * validation mails, and sign-in through external login providers. Both kinds of login end in
 * users.openSession, and the map it returns goes back to the client. Adding, editing, deleting and
 * listing all providers need an admin. Listing the active providers needs nobody, and the
 * available list depends on the current user's credentials. Several routes accept both POST and
 * PUT, with the PUT handler delegating to the POST one.
 */
package org.chorem.pollen.rest.api.v1;

import java.util.List;
import java.util.Map;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.chorem.pollen.rest.api.ApiError;
import org.chorem.pollen.rest.api.Auth;
import org.chorem.pollen.rest.api.Credential;
import org.chorem.pollen.rest.api.EmailAddress;
import org.chorem.pollen.rest.api.LoginProvider;
import org.chorem.pollen.rest.api.LoginProviders;
import org.chorem.pollen.rest.api.Mails;
import org.chorem.pollen.rest.api.Passwords;
import org.chorem.pollen.rest.api.Store;
import org.chorem.pollen.rest.api.User;
import org.chorem.pollen.rest.api.Users;

@Path("/v1/auth")
public class AuthApi {
    @Inject
    Store store;
    @Inject
    Auth auth;
    @Inject
    Users users;
    @Inject
    Mails mails;
    @Inject
    LoginProviders providers;

    /** The login is a validated e-mail address of the user. */
    @POST
    @Path("/login")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Map<String, Object> login(@FormParam("login") String login, @FormParam("password") String password) {
        User user = users.findByEmail(login);
        // The null check comes first, so withEmail never sees a null user. An unknown address, an
        // unvalidated one and a wrong password all get the same 401.
        if (user == null || !Users.withEmail(user, login).validated || !Passwords.matches(password, user.passwordHash)) {
            throw ApiError.of(401, "wrong login or password, or unvalidated address");
        }
        return users.openSession(user);
    }

    @POST
    @Path("/login2")
    public Map<String, Object> login2Post(Map<String, String> body) {
        // This is the same check with a JSON body. Keys missing from the body reach login as null.
        return login(body.get("login"), body.get("password"));
    }

    @PUT
    @Path("/login2")
    public Map<String, Object> login2Put(Map<String, String> body) {
        return login2Post(body);
    }

    @DELETE
    @Path("/login")
    public void logout() {
        auth.requireUser();
        // requireUser rejects a call with no signed-in user before the store entry keyed by the
        // session token is removed.
        store.remove(auth.sessionToken());
    }

    @POST
    @Path("/lostPassword")
    public void lostPassword(Map<String, String> body) {
        // An unknown address fails with 404 through known, before any password is made.
        User user = known(body.get("email"));
        String password = Passwords.randomToken();
        // The stored hash changes only when the mail goes out, so a failed send leaves the old
        // password working.
        if (mails.send(Auth.normalize(body.get("email")), "Pollen: your new password",
                "Your new password: " + password)) {
            user.passwordHash = Passwords.hash(password);
        }
    }

    @POST
    @Path("/resendValidation")
    public void resendValidationPost(Map<String, String> body) {
        User user = known(body.get("email"));
        EmailAddress address = Users.withEmail(user, body.get("email"));
        if (address.validated) {
            throw ApiError.of(409, "this address is already validated");
        }
        users.sendValidation(user, address);
    }

    @PUT
    @Path("/resendValidation")
    public void resendValidationPut(Map<String, String> body) {
        resendValidationPost(body);
    }

    private User known(String email) {
        User user = users.findByEmail(email);
        if (user == null) {
            throw ApiError.of(404, "no user with this e-mail address");
        }
        return user;
    }

    @POST
    @Path("/providers")
    public Response addLoginProvider(LoginProvider provider) {
        auth.requireAdmin();
        // Any id in the body is dropped before the save.
        provider.id = null;
        return Response.status(201).entity(store.save(named(provider))).build();
    }

    @POST
    @Path("/providers/{providerId}")
    public LoginProvider saveLoginProviderPost(@PathParam("providerId") String providerId, LoginProvider provider) {
        auth.requireAdmin();
        LoginProvider saved = store.get(LoginProvider.class, providerId);
        // The stored id is kept whatever the body says. A null clientSecret keeps the saved
        // secret, so an edit need not resend it.
        provider.id = saved.id;
        if (provider.clientSecret == null) {
            provider.clientSecret = saved.clientSecret;
        }
        return store.save(named(provider));
    }

    @PUT
    @Path("/providers/{providerId}")
    public LoginProvider saveLoginProviderPut(@PathParam("providerId") String providerId, LoginProvider provider) {
        return saveLoginProviderPost(providerId, provider);
    }

    private static LoginProvider named(LoginProvider provider) {
        if (provider.name == null || provider.name.isBlank()) {
            throw ApiError.of(400, "a login provider needs a name");
        }
        return provider;
    }

    @DELETE
    @Path("/providers/{providerId}")
    public void deleteLoginProvider(@PathParam("providerId") String providerId) {
        auth.requireAdmin();
        // The provider is removed by the id of the stored one, and then every credential linked to
        // that provider id is removed.
        store.remove(store.get(LoginProvider.class, providerId).id);
        store.removeAll(Credential.class, c -> c.providerId.equals(providerId));
    }

    @GET
    @Path("/providers")
    public List<LoginProvider> getAllLoginProviders() {
        auth.requireAdmin();
        return store.list(LoginProvider.class, p -> true);
    }

    @GET
    @Path("/providers/active")
    public List<Map<String, String>> getActiveLoginProviders() {
        // Needs no signed-in user and returns only the active providers, as summaries.
        return providers.summaries(store.list(LoginProvider.class, p -> p.active));
    }

    @GET
    @Path("/providers/available")
    public List<Map<String, String>> getAvailableLoginProviders() {
        User user = auth.requireUser();
        // Returns the active providers the user has no credential with yet, that is, those the
        // user can still link.
        return providers.summaries(store.list(LoginProvider.class, p -> p.active && store.list(Credential.class,
                c -> c.userId.equals(user.id) && c.providerId.equals(p.id)).isEmpty()));
    }

    @GET
    @Path("/providers/{providerId}/url")
    public Map<String, String> getLoginProviderUrl(@PathParam("providerId") String providerId,
            @QueryParam("redirectUri") String redirectUri) {
        // Needs no signed-in user.
        return Map.of("url", providers.authorizationUrl(store.get(LoginProvider.class, providerId), redirectUri));
    }

    @POST
    @Path("/providers/{providerId}/login")
    public Map<String, Object> loginProvider(@PathParam("providerId") String providerId, Map<String, String> body) {
        // signIn takes the code and the redirect URI from the body, and the user it returns gets a
        // new session.
        return users.openSession(providers.signIn(providerId, body.get("code"), body.get("redirectUri")));
    }
}
