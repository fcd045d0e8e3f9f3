/*
 * Serves the v2 user reads, the connected user and a user by id, by delegating each call to the v1
 * PollenUserApi bean.
 */
package org.chorem.pollen.rest.api.v2;

import jakarta.inject.Inject;

import org.chorem.pollen.rest.api.User;
import org.chorem.pollen.rest.api.v1.PollenUserApi;
import org.chorem.pollen.rest.api.v2.api.UserApi;

public class UserResource implements UserApi {
    @Inject
    PollenUserApi v1;

    @Override
    public User getConnectedUser() {
        return v1.getConnectedUser();
    }

    @Override
    public User getUser(String userId) {
        return v1.getUser(userId);
    }
}
