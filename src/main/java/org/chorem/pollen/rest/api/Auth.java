/*
 * Decides, for each request, who the caller is and what they may touch. The caller is the user
 * behind the Bearer header's session. The token query parameter is compared with poll admin tokens
 * and with the tokens of owned items. The check methods throw 401 when a needed session is missing
 * and 403 when no rule allows the action; the is- methods only answer.
 */
package org.chorem.pollen.rest.api;

import java.util.List;
import java.util.Locale;

import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.UriInfo;

import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * The permission helper: who calls (the Bearer session), with which token (the "token" query
 * parameter), and what that allows.
 */
@RequestScoped
public class Auth {
    @Inject
    Store store;
    @Inject
    HttpHeaders headers;
    @Inject
    UriInfo uriInfo;
    @ConfigProperty(name = "app.admin-emails")
    List<String> adminEmails;

    public String sessionToken() {
        String header = headers.getHeaderString(HttpHeaders.AUTHORIZATION);
        // Only the exact prefix "Bearer " counts: "Bearer abc " yields "abc", while any other
        // scheme or a missing header gives null.
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    public User user() {
        // A null or unknown token, or the id of another entity type, makes find return null, so
        // the caller counts as anonymous.
        Session session = store.find(Session.class, sessionToken());
        return session == null ? null : store.find(User.class, session.userId);
    }

    public User requireUser() {
        User user = user();
        if (user == null) {
            throw ApiError.of(401, "a session is needed");
        }
        return user;
    }

    public String userId() {
        User user = user();
        return user == null ? null : user.id;
    }

    public User requireAdmin() {
        // Checked first, so a caller with no session gets 401 rather than 403.
        User user = requireUser();
        if (!isAdmin(user)) {
            throw ApiError.of(403, "only administrators may do this");
        }
        return user;
    }

    public String token() {
        return uriInfo.getQueryParameters().getFirst("token");
    }

    public boolean isAdmin(User user) {
        return user != null && user.emails.stream().anyMatch(e -> e.validated && adminEmails.stream()
                .anyMatch(a -> a.trim().equalsIgnoreCase(e.email)));
    }

    public boolean admin() {
        return isAdmin(user());
    }

    public boolean isPollAdmin(Poll poll) {
        User user = user();
        // Three ways in: a site administrator, the poll's owner, or a token query parameter equal
        // to the poll's admin token.
        return isAdmin(user) || user != null && user.id.equals(poll.ownerId)
                || poll.adminToken != null && poll.adminToken.equals(token());
    }

    /** The poll, when the caller administers it. */
    public Poll pollAdmin(String pollId) {
        Poll poll = store.get(Poll.class, pollId);
        checkPollAdmin(poll);
        return poll;
    }

    public void checkPollAdmin(Poll poll) {
        if (!isPollAdmin(poll)) {
            throw ApiError.of(403, "only the poll's administrator may do this");
        }
    }

    /** The item's own token, its owner's session, the poll's administrator (if any) or an administrator. */
    public void checkOwner(Owned item, Poll poll) {
        User user = user();
        boolean allowed = item.token != null && item.token.equals(token())
                || user != null && user.id.equals(item.ownerId)
                || poll != null && isPollAdmin(poll) || isAdmin(user);
        if (!allowed) {
            throw ApiError.of(403, "not allowed to change this item");
        }
    }

    /** The user themselves or an administrator. */
    public User checkUser(String userId) {
        User user = requireUser();
        // Permission is tested before the lookup, so another user's unknown id gives a
        // non-administrator 403 and an administrator 404.
        if (!user.id.equals(userId) && !isAdmin(user)) {
            throw ApiError.of(403, "not allowed for another user");
        }
        return store.get(User.class, userId);
    }

    public static String normalize(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }
}
