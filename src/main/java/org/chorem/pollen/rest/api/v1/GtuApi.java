/*
 * Serves the terms-of-use versions read from a classpath JSON file and tells whether the calling
 * user has accepted the latest one. load fills the list once, before any endpoint reads it, and
 * every endpoint treats the last entry as the current version. Accepting copies that entry's
 * version into the user's gtuVersion, and the validated check compares the two.
 */
package org.chorem.pollen.rest.api.v1;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.chorem.pollen.rest.api.Auth;
import org.chorem.pollen.rest.api.Gtu;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.runtime.Startup;

/** The terms of use: the versions of gtus.json, oldest first, read once at startup. */
@Startup
@Path("/v1/gtus")
@Produces(MediaType.APPLICATION_JSON)
public class GtuApi {
    @Inject
    Auth auth;
    @Inject
    ObjectMapper mapper;
    List<Gtu> gtus;

    @PostConstruct
    void load() throws IOException {
        try (InputStream in = GtuApi.class.getResourceAsStream("/gtus.json")) {
            // List.copyOf gives an unmodifiable list, so getGtus can return the shared field
            // without callers changing it.
            gtus = List.copyOf(mapper.readValue(in, new TypeReference<List<Gtu>>() {
            }));
        }
    }

    @GET
    public List<Gtu> getGtus() {
        return gtus;
    }

    @GET
    @Path("/current")
    public Gtu getGtu() {
        // The versions are stored oldest first, so the last element is the current terms.
        return gtus.get(gtus.size() - 1);
    }

    @GET
    @Path("/validated")
    public Map<String, Boolean> isGtu() {
        // True only on an exact match: a user who accepted an earlier version reads false once a
        // newer entry is added to the file.
        return Map.of("validated", getGtu().version.equals(auth.requireUser().gtuVersion));
    }

    @POST
    @Path("/validate")
    public Map<String, Boolean> validateGtuPost() {
        // The user's record is changed in place and no save call follows here; PUT and POST both
        // end here.
        auth.requireUser().gtuVersion = getGtu().version;
        return Map.of("validated", true);
    }

    @PUT
    @Path("/validate")
    public Map<String, Boolean> validateGtuPut() {
        return validateGtuPost();
    }
}
