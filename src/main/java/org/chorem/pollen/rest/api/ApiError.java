/*
 * Builds the exceptions the API throws for failed requests; each carries a ready JSON response
 * whose body repeats the same status and message.
 */
package org.chorem.pollen.rest.api;

import java.util.Map;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

public final class ApiError {

    private ApiError() {
    }

    public static WebApplicationException of(int status, String message) {
        return new WebApplicationException(message, Response.status(status)
                .entity(Map.of("status", status, "message", message)).type(MediaType.APPLICATION_JSON).build());
    }
}
