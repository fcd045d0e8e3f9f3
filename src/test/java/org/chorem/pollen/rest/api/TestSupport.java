package org.chorem.pollen.rest.api;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetup;

/** Test helpers: an SMTP server on loopback and a ready session for a user. */
public final class TestSupport {

    private TestSupport() {
    }

    /** GreenMail on the port that app.mail.port names in tests (test.smtp.port, 3025 by default). */
    public static GreenMailExtension mailServer() {
        return new GreenMailExtension(new ServerSetup(Integer.getInteger("test.smtp.port", 3025), "127.0.0.1",
                ServerSetup.PROTOCOL_SMTP));
    }

    /** A user with the given validated address, logged in: returns the "Bearer ..." header value. */
    public static String session(Store store, String name, String email) {
        User user = new User();
        user.name = name;
        EmailAddress address = new EmailAddress();
        address.id = Store.newId();
        address.email = email;
        address.validated = true;
        address.defaultAddress = true;
        user.emails.add(address);
        user.passwordHash = Passwords.hash("secret");
        store.save(user);
        Session session = new Session();
        session.userId = user.id;
        return "Bearer " + store.save(session).id;
    }
}
