package org.chorem.pollen.rest.api;

import com.fasterxml.jackson.annotation.JsonProperty;

/** An OAuth2 sign-in provider; its client secret is read from requests, never shown. */
public class LoginProvider extends Entity {
    public String name;
    public String clientId;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    public String clientSecret;
    public String authorizationUrl;
    public String tokenUrl;
    public String userInfoUrl;
    public boolean active;
}
