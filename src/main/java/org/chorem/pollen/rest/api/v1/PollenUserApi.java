/*
 * REST endpoints for user accounts: sign-up, profile reads and edits, e-mail addresses, password
 * change, avatar, uploads and external login credentials. Several /me routes resolve the caller
 * with auth.requireUser and forward its id to the matching /{userId} route, which mostly gets the
 * user through auth.checkUser and changes it in place. E-mail handling keeps one default address
 * and refuses to remove the last one; each new or changed address gets a validation mail whose
 * token, when presented, marks it validated. An avatar is stored as a resource, and the user keeps
 * only its id.
 */
package org.chorem.pollen.rest.api.v1;

import java.util.List;
import java.util.Map;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.chorem.pollen.rest.api.ApiError;
import org.chorem.pollen.rest.api.Auth;
import org.chorem.pollen.rest.api.Credential;
import org.chorem.pollen.rest.api.EmailAddress;
import org.chorem.pollen.rest.api.LoginProviders;
import org.chorem.pollen.rest.api.Passwords;
import org.chorem.pollen.rest.api.Resources;
import org.chorem.pollen.rest.api.Session;
import org.chorem.pollen.rest.api.Store;
import org.chorem.pollen.rest.api.User;
import org.chorem.pollen.rest.api.Users;
import org.jboss.resteasy.reactive.RestForm;
import org.jboss.resteasy.reactive.multipart.FileUpload;

@Path("/v1/users")
public class PollenUserApi {
    @Inject
    Store store;
    @Inject
    Auth auth;
    @Inject
    Users users;
    @Inject
    Resources resources;
    @Inject
    LoginProviders providers;

    @POST
    public Response createUser(Map<String, String> body) {
        // Only the password is checked here; name and e-mail go to users.create as given.
        String password = body.get("password");
        if (password == null || password.isEmpty()) {
            throw ApiError.of(400, "a password is needed");
        }
        User user = users.create(body.get("name"), body.get("email"), password);
        // The validation mail goes to the new user's first address.
        users.sendValidation(user, user.emails.get(0));
        return Response.status(201).entity(user).build();
    }

    @GET
    @Path("/me")
    public User getConnectedUser() {
        return auth.requireUser();
    }

    /** E-mail addresses only for the user themselves or an administrator. */
    @GET
    @Path("/{userId}")
    public User getUser(@PathParam("userId") String userId) {
        User user = store.get(User.class, userId);
        User caller = auth.user();
        if (caller != null && (caller.id.equals(userId) || auth.isAdmin(caller))) {
            return user;
        }
        // The copy carries only id, name and avatarId; every other field keeps the defaults of a
        // new User, so e-mail addresses stay hidden.
        User shown = new User();
        shown.id = user.id;
        shown.name = user.name;
        shown.avatarId = user.avatarId;
        return shown;
    }

    @GET
    public List<User> getUsers() {
        auth.requireAdmin();
        // The predicate accepts every user, so all stored users are listed.
        return store.list(User.class, u -> true);
    }

    @POST
    @Path("/{userId}")
    public User editUser(@PathParam("userId") String userId, Map<String, String> body) {
        User user = auth.checkUser(userId);
        // Only the name changes; a body without a name sets it to null.
        user.name = body.get("name");
        return user;
    }

    @DELETE
    @Path("/{userId}")
    public void deleteUser(@PathParam("userId") String userId) {
        // checkUser runs first, so if it throws nothing is removed; then the avatar resource, the
        // user, and all sessions and credentials with that userId go.
        removeAvatar(auth.checkUser(userId));
        store.remove(userId);
        store.removeAll(Session.class, s -> userId.equals(s.userId));
        store.removeAll(Credential.class, c -> userId.equals(c.userId));
    }

    @POST
    @Path("/me/emails")
    public Response addEmailAddress(Map<String, String> body) {
        return addEmailAddress(auth.requireUser().id, body);
    }

    @POST
    @Path("/{userId}/emails")
    public Response addEmailAddress(@PathParam("userId") String userId, Map<String, String> body) {
        User user = auth.checkUser(userId);
        EmailAddress address = users.newAddress(body.get("email"));
        user.emails.add(address);
        users.sendValidation(user, address);
        // The 201 answer is the new address, whose id the other e-mail routes take.
        return Response.status(201).entity(address).build();
    }

    @POST
    @Path("/me/emails/{emailId}")
    public EmailAddress saveEmailAddress(@PathParam("emailId") String emailId, Map<String, String> body) {
        return saveEmailAddress(auth.requireUser().id, emailId, body);
    }

    /** A changed address is unvalidated again and gets a new validation mail. */
    @POST
    @Path("/{userId}/emails/{emailId}")
    public EmailAddress saveEmailAddress(@PathParam("userId") String userId, @PathParam("emailId") String emailId,
            Map<String, String> body) {
        User user = auth.checkUser(userId);
        EmailAddress address = address(user, emailId);
        // The comparison uses the normalized form of the submitted value, so a value that differs
        // only in what Auth.normalize changes keeps the address, its validated flag and its token.
        if (!address.email.equals(Auth.normalize(body.get("email")))) {
            // freeEmail gets the raw value, and what it returns is stored.
            address.email = users.freeEmail(body.get("email"));
            address.validated = false;
            users.sendValidation(user, address);
        }
        return address;
    }

    @DELETE
    @Path("/me/emails/{emailId}")
    public void removeEmailAddress(@PathParam("emailId") String emailId) {
        removeEmailAddress(auth.requireUser().id, emailId);
    }

    @DELETE
    @Path("/{userId}/emails/{emailId}")
    public void removeEmailAddress(@PathParam("userId") String userId, @PathParam("emailId") String emailId) {
        User user = auth.checkUser(userId);
        EmailAddress address = address(user, emailId);
        // The address is looked up first, so an unknown id gives 404 before this 409 for a lone
        // address.
        if (user.emails.size() == 1) {
            throw ApiError.of(409, "the last e-mail address can't be removed");
        }
        user.emails.remove(address);
        // If the removed address was the default, the first remaining one takes over; e.g. with A,
        // B (default) and C, removing B makes A the default.
        if (address.defaultAddress) {
            user.emails.get(0).defaultAddress = true;
        }
    }

    @PUT
    @Path("/me/emails/{emailId}/default")
    public EmailAddress setDefaultEmailAddress(@PathParam("emailId") String emailId) {
        return setDefaultEmailAddress(auth.requireUser().id, emailId);
    }

    @PUT
    @Path("/{userId}/emails/{emailId}/default")
    public EmailAddress setDefaultEmailAddress(@PathParam("userId") String userId,
            @PathParam("emailId") String emailId) {
        User user = auth.checkUser(userId);
        EmailAddress address = address(user, emailId);
        // Each address's flag is set from an identity comparison, so the chosen address ends up
        // the only default and any other default is cleared.
        user.emails.forEach(e -> e.defaultAddress = e == address);
        return address;
    }

    @PUT
    @Path("/me/emails/{emailId}/validate")
    public EmailAddress validateUserEmail(@PathParam("emailId") String emailId, @QueryParam("token") String token) {
        return validateUserEmail(auth.requireUser().id, emailId, token);
    }

    /** Needs no session: the token of the validation mail is the proof. */
    @PUT
    @Path("/{userId}/emails/{emailId}/validate")
    public EmailAddress validateUserEmail(@PathParam("userId") String userId, @PathParam("emailId") String emailId,
            @QueryParam("token") String token) {
        // The user comes straight from the store, not through checkUser.
        EmailAddress address = address(store.get(User.class, userId), emailId);
        // An address with no token, such as one already validated here, rejects every token with
        // 403, a null token included.
        if (address.validationToken == null || !address.validationToken.equals(token)) {
            throw ApiError.of(403, "wrong validation token");
        }
        address.validated = true;
        // Clearing the token makes it single-use.
        address.validationToken = null;
        return address;
    }

    @POST
    @Path("/me/password")
    public void changePasswordPost(Map<String, String> body) {
        changePasswordPut(body);
    }

    @PUT
    @Path("/me/password")
    public void changePasswordPut(Map<String, String> body) {
        User user = auth.requireUser();
        String newPassword = body.get("newPassword");
        if (newPassword == null || newPassword.isEmpty()) {
            throw ApiError.of(400, "the new password is empty");
        }
        // An empty new password is refused before the old one is checked; the old password is
        // compared with the stored hash, and only the new hash is kept.
        if (!Passwords.matches(body.get("oldPassword"), user.passwordHash)) {
            throw ApiError.of(403, "wrong password");
        }
        user.passwordHash = Passwords.hash(newPassword);
    }

    private static EmailAddress address(User user, String emailId) {
        // Searches only this user's addresses, so the id of another user's address gives 404.
        return user.emails.stream().filter(e -> e.id.equals(emailId)).findFirst()
                .orElseThrow(() -> ApiError.of(404, "EmailAddress " + emailId + " not found"));
    }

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
        // Runs on the raw bytes before anything is saved, so if it throws no resource is stored.
        Resources.image(image);
        // The new avatar is saved before the old one is removed, so if the save fails the user
        // keeps the old avatar.
        String avatarId = resources.save("avatar", contentType, image, user.id).id;
        removeAvatar(user);
        user.avatarId = avatarId;
        return user;
    }

    @GET
    @Path("/{userId}/avatar")
    public Response getUserAvatar(@PathParam("userId") String userId) {
        User user = store.get(User.class, userId);
        // A user without an avatar gets a 404 rather than an empty body.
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
        // Does nothing when there is no avatar; otherwise the resource is removed and the id
        // cleared.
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
        // Provider id, code and redirect URI go to LoginProviders as sent; the 201 answer is the
        // new credential.
        Credential credential = providers.addCredential(user, body.get("providerId"), body.get("code"),
                body.get("redirectUri"));
        return Response.status(201).entity(credential).build();
    }

    @DELETE
    @Path("/me/credentials/{credentialId}")
    public void deleteUserCredential(@PathParam("credentialId") String credentialId) {
        User user = auth.requireUser();
        Credential credential = store.get(Credential.class, credentialId);
        // Ownership is compared by user id; another user's credential gives 403 and stays.
        if (!credential.userId.equals(user.id)) {
            throw ApiError.of(403, "not your credential");
        }
        store.remove(credential.id);
    }
}
