/*
 * Serves GET /v2/health by returning the v1 health check's response unchanged.
 */
package org.chorem.pollen.rest.api.v2;

import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;

import org.chorem.pollen.rest.api.v2.api.HealthApi;

public class HealthResource implements HealthApi {
    @Inject
    org.chorem.pollen.rest.api.v1.HealthApi v1;

    @Override
    public Response status() {
        return v1.getStatus();
    }
}
