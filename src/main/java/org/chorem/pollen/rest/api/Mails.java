/*
 * Sends one plain-text UTF-8 mail per call over SMTP to the configured host and port, from the
 * configured sender. Failures are logged and returned as false instead of thrown, so the caller's
 * request goes on.
 */
package org.chorem.pollen.rest.api;

import java.util.Properties;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

/** Sends the service's mails to the SMTP server that app.mail.* names. */
@ApplicationScoped
public class Mails {
    private static final Logger LOG = Logger.getLogger(Mails.class);

    @ConfigProperty(name = "app.mail.host")
    String host;
    @ConfigProperty(name = "app.mail.port")
    int port;
    @ConfigProperty(name = "app.mail.from")
    String from;

    public boolean send(String to, String subject, String text) {
        Properties properties = new Properties();
        properties.put("mail.smtp.host", host);
        properties.put("mail.smtp.port", String.valueOf(port));
        // Both limits are in milliseconds, so an unreachable server fails the call after about
        // five seconds instead of holding the request.
        properties.put("mail.smtp.connectiontimeout", "5000");
        properties.put("mail.smtp.timeout", "5000");
        try {
            // A new mail Session is built from these properties on each call.
            MimeMessage message = new MimeMessage(Session.getInstance(properties));
            message.setFrom(new InternetAddress(from));
            // parse accepts a comma-separated list; a malformed address throws AddressException, a
            // MessagingException, and so ends in the false branch.
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
            message.setSubject(subject, "UTF-8");
            message.setText(text, "UTF-8");
            Transport.send(message);
            return true;
        } catch (MessagingException e) {
            LOG.warnf("mail to %s not sent: %s", to, e.getMessage());
            return false;
        }
    }
}
