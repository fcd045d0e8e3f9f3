/*
 * Runs the OAuth2 authorization-code sign-in against stored login providers and links their
 * accounts to users. authorizationUrl builds the browser redirect. signIn and addCredential both
 * use account, which posts the code to the token URL and then reads the user-info URL with the
 * access token, through call. The provider's subject (sub) identifies an account: find looks for
 * its Credential, and link stores a new one.
 */
package org.chorem.pollen.rest.api;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/** Login providers: their authorization URL, and the OAuth2 code flow that finds the provider's account. */
@ApplicationScoped
public class LoginProviders {
    /**
     * One client is shared by every provider call; its 10-second limit covers connecting, and call
     * adds a 20-second limit on each request.
     */
    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();

    @Inject
    Store store;
    @Inject
    ObjectMapper mapper;
    @Inject
    Users users;

    public List<Map<String, String>> summaries(List<LoginProvider> providers) {
        // Only id and name go out, so URLs and client secrets are not shown to callers.
        return providers.stream().map(p -> Map.of("id", p.id, "name", p.name)).toList();
    }

    public String authorizationUrl(LoginProvider provider, String redirectUri) {
        // Appends with & when the stored URL already has a query, so .../authorize?prompt=login
        // becomes .../authorize?prompt=login&client_id=..., and with ? otherwise; state is a fresh
        // random token on each call.
        return provider.authorizationUrl + (provider.authorizationUrl.contains("?") ? "&" : "?")
                + "client_id=" + encode(provider.clientId) + "&redirect_uri=" + encode(redirectUri)
                + "&response_type=code&state=" + Passwords.randomToken();
    }

    /** The user holding the provider account, else the user with its validated e-mail, else a new user. */
    public User signIn(String providerId, String code, String redirectUri) {
        LoginProvider provider = store.get(LoginProvider.class, providerId);
        JsonNode account = account(provider, code, redirectUri);
        String subject = account.path("sub").asText();
        Credential credential = find(provider.id, subject);
        if (credential != null) {
            return store.get(User.class, credential.userId);
        }
        // asText(null) leaves a missing e-mail null; normalizing matches the lowercase form that
        // Users stores.
        String email = Auth.normalize(account.path("email").asText(null));
        // Only a validated address links an existing user. With no match, the provider's name, or
        // else the e-mail, names the new user, and a null e-mail makes Users.create fail with 400.
        User user = store.list(User.class, u -> u.emails.stream().anyMatch(e -> e.validated && e.email.equalsIgnoreCase(email)))
                .stream().findFirst().orElseGet(() -> newUser(account.path("name").asText(email), email));
        // Linking the subject sends later sign-ins down the credential path above.
        link(user, provider.id, subject);
        return user;
    }

    public Credential addCredential(User user, String providerId, String code, String redirectUri) {
        LoginProvider provider = store.get(LoginProvider.class, providerId);
        String subject = account(provider, code, redirectUri).path("sub").asText();
        // A subject already linked to any user, this one included, is refused with 409.
        if (find(provider.id, subject) != null) {
            throw ApiError.of(409, "this provider account is already linked to a user");
        }
        return link(user, provider.id, subject);
    }

    private JsonNode account(LoginProvider provider, String code, String redirectUri) {
        if (!provider.active) {
            throw ApiError.of(409, "login provider " + provider.name + " is not active");
        }
        String form = "grant_type=authorization_code&code=" + encode(code) + "&redirect_uri=" + encode(redirectUri)
                + "&client_id=" + encode(provider.clientId) + "&client_secret=" + encode(provider.clientSecret);
        // Exchanges the code for tokens; only access_token is read, to authenticate the user-info
        // request.
        JsonNode token = call(HttpRequest.newBuilder(URI.create(provider.tokenUrl))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)));
        JsonNode account = call(HttpRequest.newBuilder(URI.create(provider.userInfoUrl))
                .header("Authorization", "Bearer " + token.path("access_token").asText()).GET());
        if (account.path("sub").asText().isEmpty()) {
            throw ApiError.of(401, "the login provider named no account (sub)");
        }
        return account;
    }

    private JsonNode call(HttpRequest.Builder request) {
        try {
            HttpResponse<String> response = CLIENT.send(request.header("Accept", "application/json")
                    .timeout(Duration.ofSeconds(20)).build(), HttpResponse.BodyHandlers.ofString());
            // Any status other than 200, other 2xx codes included, reaches the client as 401.
            if (response.statusCode() != 200) {
                throw ApiError.of(401, "the login provider refused the sign-in (" + response.statusCode() + ")");
            }
            // A body that is not JSON throws an IOException subtype and ends in the 401 below.
            return mapper.readTree(response.body());
        } catch (IOException e) {
            throw ApiError.of(401, "the login provider could not be reached: " + e.getMessage());
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching cleared, so the worker thread still sees
            // it.
            Thread.currentThread().interrupt();
            throw ApiError.of(401, "the sign-in was interrupted");
        }
    }

    private Credential find(String providerId, String subject) {
        return store.list(Credential.class, c -> c.providerId.equals(providerId) && c.subject.equals(subject))
                .stream().findFirst().orElse(null);
    }

    private Credential link(User user, String providerId, String subject) {
        Credential credential = new Credential();
        credential.userId = user.id;
        credential.providerId = providerId;
        credential.subject = subject;
        return store.save(credential);
    }

    private User newUser(String name, String email) {
        User user = users.create(name, email, null);
        // The store holds this same object, so marking the address validated here updates the
        // saved user without another save.
        user.emails.get(0).validated = true;
        return user;
    }

    private static String encode(String value) {
        // Null values, such as an unset client secret, become empty parameters instead of the text
        // null.
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }
}
