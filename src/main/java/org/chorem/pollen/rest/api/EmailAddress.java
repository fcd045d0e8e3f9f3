/*
 * One address of a user; validationToken stays out of JSON and is set and mailed in a link by
 * Users.sendValidation.
 */
package org.chorem.pollen.rest.api;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class EmailAddress {
    public String id;
    public String email;
    public boolean validated;
    public boolean defaultAddress;
    @JsonIgnore
    public String validationToken;
}
