/*
 * Drives the resource and avatar HTTP endpoints of the running Quarkus app through RestAssured and
 * checks status codes, headers and bodies. The helpers build in-memory PNGs, fetch and decode
 * previews, and upload multipart files. The tests cover anonymous uploads, base64 uploads, owned
 * uploads, avatars and the failure statuses. The injected Store creates sessions directly and
 * reads back what the endpoints saved.
 */
package org.chorem.pollen.rest.api;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

import jakarta.inject.Inject;

import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.response.ExtractableResponse;
import io.restassured.response.Response;

@QuarkusTest
class ResourceTest {
    /**
     * The app's own Store, so a test can create logged-in users without HTTP and check persisted
     * fields such as ownerId.
     */
    @Inject
    Store store;

    /**
     * A blank RGB image of the given size, encoded as PNG; its byte length is what the upload's
     * reported size must match.
     */
    static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    static BufferedImage image(String path) throws Exception {
        return ImageIO.read(new ByteArrayInputStream(given().get(path).then().statusCode(200)
                .contentType("image/png").extract().asByteArray()));
    }

    /**
     * Every upload is sent as multipart field "file" named a.png whatever the bytes or type, so
     * the stored name is a.png; it fails unless the status matches.
     */
    static ExtractableResponse<Response> upload(String path, byte[] bytes, String type, int status) {
        return given().multiPart("file", "a.png", bytes, type).post(path).then().statusCode(status).extract();
    }

    @Test
    void resources() throws Exception {
        // A 4:1 image: the default preview is expected at 200×50, which keeps the ratio (100 × 200
        // / 400 = 50).
        byte[] png = png(400, 100);
        var created = upload("/v1/resources", png, "image/png", 201);
        // The creation response carries id, size and a token; the token is the only credential for
        // the anonymous delete at the end.
        String id = created.path("id");
        assertEquals(png.length, (int) created.path("size"));
        assertArrayEquals(png, given().get("/v1/resources/" + id).then().statusCode(200)
                .contentType("image/png").extract().asByteArray());
        given().get("/v1/resources/" + id + "/meta").then().statusCode(200)
                .body("name", equalTo("a.png")).body("contentType", equalTo("image/png")).body("size", equalTo(png.length));
        BufferedImage preview = image("/v1/resources/" + id + "/preview");
        assertEquals(200, preview.getWidth());
        assertEquals(50, preview.getHeight());
        // The v2 preview takes an explicit size, expected as the width of this wide image.
        assertEquals(40, image("/v2/resources/" + id + "/preview?size=40").getWidth());

        // The name holds a quote and a newline and the content type is blank; "hello" decodes to 5
        // bytes, hence size 5.
        String text = given().contentType("application/json").body(Map.of("name", "a \"b\"\nc.txt", "contentType", "",
                "content", Base64.getEncoder().encodeToString("hello".getBytes()))).post("/v1/resources/base64")
                .then().statusCode(201).body("size", equalTo(5)).extract().path("id");
        // The expected filename replaces each quote and the newline with an underscore: a "b" +
        // newline + c.txt becomes a _b__c.txt.
        given().get("/v1/resources/" + text + "/download").then().statusCode(200)
                .header("Content-Disposition", containsString("attachment; filename=\"a _b__c.txt\"")).body(equalTo("hello"));

        String session = TestSupport.session(store, "Ann", "ann@localhost");
        // The same endpoint without an Authorization header must refuse with 401.
        upload("/v1/users/me/resources", png, "image/png", 401);
        String own = given().header("Authorization", session).multiPart("file", "b.txt", "b".getBytes(), "text/plain")
                .post("/v1/users/me/resources").then().statusCode(201).extract().path("id");
        // Only a logged-in upload is expected to record an owner.
        assertNotNull(store.get(Resource.class, own).ownerId);

        given().queryParam("token", created.path("token").toString()).delete("/v1/resources/" + id).then().statusCode(204);
        given().get("/v1/resources/" + id).then().statusCode(404);
    }

    @Test
    void avatars() throws Exception {
        String session = TestSupport.session(store, "Bob", "bob@localhost");
        String admin = TestSupport.session(store, "Admin", "admin@localhost");
        byte[] png = png(10, 10);
        // A raw image body, not multipart; the response is read as the user, whose id names the
        // public avatar path.
        String userId = given().header("Authorization", session).contentType("image/png").body(png)
                .post("/v1/users/me/avatar").then().statusCode(200).extract().path("id");
        assertArrayEquals(png, given().get("/v1/users/" + userId + "/avatar").then().statusCode(200).extract().asByteArray());
        given().header("Authorization", session).delete("/v1/users/me/avatar").then().statusCode(204);
        given().get("/v1/users/" + userId + "/avatar").then().statusCode(404);
        // Re-uploads so the next step has an avatar to delete; its status is not checked.
        given().header("Authorization", session).contentType("image/png").body(png).post("/v1/users/me/avatar");
        // A second, separate session deletes Bob's avatar, so this endpoint is expected to accept
        // a user other than the owner.
        given().header("Authorization", admin).delete("/v1/users/" + userId + "/avatar").then().statusCode(204);
        given().get("/v1/users/" + userId + "/avatar").then().statusCode(404);
        String avatar = given().header("Authorization", session).contentType("image/png").body(png)
                .post("/v1/users/me/avatar").path("avatarId");
        given().header("Authorization", admin).delete("/v1/users/" + userId).then().statusCode(204);
        // Deleting the user is expected to remove the avatar resource too.
        given().get("/v1/resources/" + avatar).then().statusCode(404);
    }

    @Test
    void previewsNeedImagesUploadsAreBoundedAndDeletesNeedTheToken() {
        String text = upload("/v1/resources", "text".getBytes(), "text/plain", 201).path("id");
        given().get("/v1/resources/" + text + "/preview").then().statusCode(415);
        // One byte over 1 MiB (1,048,577) must be rejected with 413.
        upload("/v1/resources", new byte[1048577], "application/octet-stream", 413);
        given().queryParam("token", "wrong").delete("/v1/resources/" + text).then().statusCode(403);
    }
}
