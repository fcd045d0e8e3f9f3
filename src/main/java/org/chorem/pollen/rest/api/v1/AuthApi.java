package org.chorem.pollen.rest.api.v1;

import java.util.Map;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.MediaType;

import org.chorem.pollen.rest.api.ApiError;
import org.chorem.pollen.rest.api.Auth;
import org.chorem.pollen.rest.api.EmailAddress;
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

    /** The login is a validated e-mail address of the user. */
    @POST
    @Path("/login")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Map<String, Object> login(@FormParam("login") String login, @FormParam("password") String password) {
        User user = users.findByEmail(login);
        if (user == null || !Users.withEmail(user, login).validated || !Passwords.matches(password, user.passwordHash)) {
            throw ApiError.of(401, "wrong login or password, or unvalidated address");
        }
        return users.openSession(user);
    }

    @POST
    @Path("/login2")
    public Map<String, Object> login2Post(Map<String, String> body) {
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
        store.remove(auth.sessionToken());
    }

    @POST
    @Path("/lostPassword")
    public void lostPassword(Map<String, String> body) {
        User user = known(body.get("email"));
        String password = Passwords.randomToken();
        user.passwordHash = Passwords.hash(password);
        mails.send(Auth.normalize(body.get("email")), "Pollen: your new password", "Your new password: " + password);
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
}
