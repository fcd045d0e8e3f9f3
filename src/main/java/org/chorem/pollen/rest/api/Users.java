package org.chorem.pollen.rest.api;

import java.util.Map;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;

/** User accounts: creation, e-mail addresses and their validation, sessions. */
@ApplicationScoped
public class Users {
    @Inject
    Store store;
    @Inject
    Mails mails;
    @ConfigProperty(name = "app.site-url")
    String siteUrl;

    /** A new user with one unvalidated default address; a null password leaves the user without one. */
    public User create(String name, String email, String password) {
        User user = new User();
        user.name = name;
        user.passwordHash = password == null ? null : Passwords.hash(password);
        EmailAddress address = newAddress(email);
        address.defaultAddress = true;
        user.emails.add(address);
        return store.save(user);
    }

    /** A new session for the user: {token, user}. */
    public Map<String, Object> openSession(User user) {
        Session session = new Session();
        session.userId = user.id;
        return Map.of("token", store.save(session).id, "user", user);
    }

    public User findByEmail(String email) {
        return store.list(User.class, u -> withEmail(u, email) != null).stream().findFirst().orElse(null);
    }

    /** The user's address equal to this e-mail, or null. */
    public static EmailAddress withEmail(User user, String email) {
        String normalized = Auth.normalize(email);
        return user.emails.stream().filter(e -> e.email.equals(normalized)).findFirst().orElse(null);
    }

    /** The normalized e-mail: 400 if empty, 409 if a user has it already. */
    public String freeEmail(String email) {
        if (email == null || email.isBlank()) {
            throw ApiError.of(400, "an e-mail address is needed");
        }
        if (findByEmail(email) != null) {
            throw ApiError.of(409, "this e-mail address is already used");
        }
        return Auth.normalize(email);
    }

    public EmailAddress newAddress(String email) {
        EmailAddress address = new EmailAddress();
        address.id = Store.newId();
        address.email = freeEmail(email);
        return address;
    }

    /** Gives the address a new validation token and mails the link that holds it. */
    public void sendValidation(User user, EmailAddress address) {
        address.validationToken = Passwords.randomToken();
        mails.send(address.email, "Pollen: validate your e-mail address", "Open this link to validate "
                + address.email + ":\n" + siteUrl + "/users/" + user.id + "/emails/" + address.id
                + "/validate?token=" + address.validationToken);
    }
}
