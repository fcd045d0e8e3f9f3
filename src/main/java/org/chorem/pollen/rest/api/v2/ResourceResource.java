/*
 * Serves v2 resource previews by passing the id and requested size (200 when absent) to the
 * Resources service.
 */
package org.chorem.pollen.rest.api.v2;

import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;

import org.chorem.pollen.rest.api.Resources;
import org.chorem.pollen.rest.api.v2.api.ResourceApi;

public class ResourceResource implements ResourceApi {
    @Inject
    Resources resources;

    @Override
    public Response getPreview(String id, int size) {
        return resources.preview(id, size);
    }
}
