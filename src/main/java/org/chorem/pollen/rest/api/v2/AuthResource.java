/*
 * Serves v2 login and logout by calling the v1 AuthApi bean: login goes to v1's login2Post with
 * the same map body.
 */
package org.chorem.pollen.rest.api.v2;

import java.util.Map;

import jakarta.inject.Inject;

import org.chorem.pollen.rest.api.v2.api.AuthApi;

public class AuthResource implements AuthApi {
    @Inject
    org.chorem.pollen.rest.api.v1.AuthApi v1;

    @Override
    public Map<String, Object> login(Map<String, String> body) {
        return v1.login2Post(body);
    }

    @Override
    public void logout() {
        v1.logout();
    }
}
