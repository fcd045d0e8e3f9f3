/*
 * Keeps uploaded files as Resource entities in the Store and serves them back. upload reads the
 * multipart temporary file and hands it to save, which enforces the size limit and issues the
 * owner token returned in the 201 body. content serves the stored bytes inline or as an
 * attachment, and preview decodes them through image and re-encodes a shrunken copy as PNG.
 */
package org.chorem.pollen.rest.api;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.Response;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.resteasy.reactive.multipart.FileUpload;

/** Stores resources within app.max-resource-size, serves their bytes and makes PNG previews of images. */
@ApplicationScoped
public class Resources {
    @Inject
    Store store;
    @ConfigProperty(name = "app.max-resource-size")
    long maxSize;

    public Resource save(String name, String contentType, byte[] content, String ownerId) {
        // The limit is inclusive: content exactly maxSize bytes long is accepted.
        if (content.length > maxSize) {
            throw ApiError.of(413, "a resource may hold at most " + maxSize + " bytes");
        }
        Resource resource = new Resource();
        resource.name = name;
        // A blank type is stored as null rather than as blank text.
        resource.contentType = contentType == null || contentType.isBlank() ? null : contentType;
        resource.size = content.length;
        resource.content = content;
        resource.ownerId = ownerId;
        resource.token = Store.newId();
        return store.save(resource);
    }

    /** A multipart upload stored as a new resource: 201 with its token. */
    public Response upload(FileUpload file, String ownerId) {
        if (file == null) {
            throw ApiError.of(400, "a file part is needed");
        }
        try {
            // The whole file is read into memory before save checks its size.
            byte[] content = Files.readAllBytes(file.uploadedFile());
            return Response.status(201).entity(Created.of(save(file.fileName(), file.contentType(), content, ownerId)))
                    .build();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Response content(String id, boolean attachment) {
        Resource resource = store.get(Resource.class, id);
        // Control characters, double quotes and backslashes in the name become underscores so they
        // cannot break the quoted filename; a"b.txt becomes a_b.txt, and a null name is sent as
        // null.
        return Response.ok(resource.content, resource.contentType).header(HttpHeaders.CONTENT_DISPOSITION,
                (attachment ? "attachment" : "inline") + "; filename=\""
                        + String.valueOf(resource.name).replaceAll("[\\p{Cntrl}\"\\\\]", "_") + "\"").build();
    }

    public static BufferedImage image(byte[] content) {
        BufferedImage image = null;
        try {
            // ImageIO returns null for formats it has no reader for, and read errors fall into the
            // same 415.
            image = ImageIO.read(new ByteArrayInputStream(content));
        } catch (IOException e) {
            // unreadable: not an image
        }
        if (image == null) {
            throw ApiError.of(415, "not an image");
        }
        return image;
    }

    /** The image scaled down to fit size x size pixels, aspect kept, as PNG. */
    public Response preview(String id, int size) {
        BufferedImage image = image(store.get(Resource.class, id).content);
        // Never enlarges: an 800x600 image at size 100 gets scale 0.125 and becomes 100x75, while
        // a 50x40 image keeps scale 1.
        double scale = Math.min(1, (double) size / Math.max(image.getWidth(), image.getHeight()));
        // The floor of 1 keeps thin images drawable: 1000x2 at size 100 gives height round(0.2)=0,
        // raised to 1, and a size of 0 or below yields 1x1.
        int width = Math.max(1, (int) Math.round(image.getWidth() * scale));
        int height = Math.max(1, (int) Math.round(image.getHeight() * scale));
        // ARGB carries the source's transparency into the PNG.
        BufferedImage preview = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = preview.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        graphics.drawImage(image, 0, 0, width, height, null);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(preview, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Response.ok(out.toByteArray(), "image/png").build();
    }
}
