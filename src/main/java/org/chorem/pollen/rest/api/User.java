/*
 * A signed-up person with addresses and a profile; passwordHash is hidden from JSON and is null
 * for users created without a password.
 */
package org.chorem.pollen.rest.api;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class User extends Entity {
    public String name;
    public List<EmailAddress> emails = new ArrayList<>();
    public String avatarId;
    public String gtuVersion;
    @JsonIgnore
    public String passwordHash;
}
