/*
 * Endpoints to upload, describe, fetch, preview and delete stored resources. An upload arrives
 * either as a multipart file or as JSON with the bytes inline, and both forms are handed to
 * Resources with the caller's user id. Fetching delegates to Resources.content, where download and
 * plain fetch differ only by the flag they pass. Deletion calls auth.checkOwner on the stored
 * record before the store removes it.
 */
package org.chorem.pollen.rest.api.v1;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.chorem.pollen.rest.api.Auth;
import org.chorem.pollen.rest.api.Created;
import org.chorem.pollen.rest.api.Resource;
import org.chorem.pollen.rest.api.Resources;
import org.chorem.pollen.rest.api.Store;
import org.jboss.resteasy.reactive.RestForm;
import org.jboss.resteasy.reactive.multipart.FileUpload;

@Path("/v1/resources")
public class PollenResourceApi {
    @Inject
    Store store;
    @Inject
    Auth auth;
    @Inject
    Resources resources;

    /**
     * JSON upload body: Jackson reads content from a base64 string, which is why this form sits
     * under /base64.
     */
    public static class Upload64 {
        public String name;
        public String contentType;
        public byte[] content;
    }

    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createResource(@RestForm("file") FileUpload file) {
        return resources.upload(file, auth.userId());
    }

    @POST
    @Path("/base64")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createResource64(Upload64 upload) {
        Resource resource = resources.save(upload.name, upload.contentType,
                upload.content == null ? new byte[0] : upload.content, auth.userId());
        return Response.status(201).entity(Created.of(resource)).build();
    }

    @GET
    @Path("/{id}/download")
    public Response getDownloadResource(@PathParam("id") String id) {
        return resources.content(id, true);
    }

    @GET
    @Path("/{id}/meta")
    @Produces(MediaType.APPLICATION_JSON)
    public Resource getMetaResource(@PathParam("id") String id) {
        // Answers the stored record as JSON, not its bytes.
        return store.get(Resource.class, id);
    }

    @GET
    @Path("/{id}/preview")
    public Response getPreviewResource(@PathParam("id") String id) {
        return resources.preview(id, 200);
    }

    @GET
    @Path("/{id}")
    public Response getResource(@PathParam("id") String id) {
        return resources.content(id, false);
    }

    @DELETE
    @Path("/{id}")
    public void deleteResource(@PathParam("id") String id) {
        auth.checkOwner(store.get(Resource.class, id), null);
        // Removal happens only after checkOwner has returned; if it throws, the record stays.
        store.remove(id);
    }
}
