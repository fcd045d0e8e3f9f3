/*
 * REST endpoints for polls: creating, reading, editing, cloning, closing, reopening, reassigning,
 * deleting and exporting a poll with its choices, votes, comments and voter lists, plus an Atom
 * feed of its activity. Routes that change an existing poll get it from auth.pollAdmin and change
 * the returned object in place. applySettings is the one place that copies user-supplied settings
 * and rejects a missing title. Both new and cloned polls pass through created, which sets the
 * owner and a fresh admin token, saves the poll and then saves each choice under its id.
 */
package org.chorem.pollen.rest.api.v1;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.inject.Inject;
import jakarta.mail.internet.AddressException;
import jakarta.mail.internet.InternetAddress;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.chorem.pollen.rest.api.ApiError;
import org.chorem.pollen.rest.api.Auth;
import org.chorem.pollen.rest.api.Choice;
import org.chorem.pollen.rest.api.Comment;
import org.chorem.pollen.rest.api.Created;
import org.chorem.pollen.rest.api.Member;
import org.chorem.pollen.rest.api.Passwords;
import org.chorem.pollen.rest.api.Poll;
import org.chorem.pollen.rest.api.Report;
import org.chorem.pollen.rest.api.Store;
import org.chorem.pollen.rest.api.User;
import org.chorem.pollen.rest.api.Vote;
import org.chorem.pollen.rest.api.VoteCountingType;
import org.chorem.pollen.rest.api.VoterList;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import com.fasterxml.jackson.annotation.JsonUnwrapped;

@Path("/v1/polls")
@Produces(MediaType.APPLICATION_JSON)
public class PollApi {
    @Inject
    Store store;
    @Inject
    Auth auth;
    @ConfigProperty(name = "app.site-url")
    String siteUrl;

    /** A poll with its choices: the body of createPoll and the answer of getPoll. */
    public static class PollWithChoices {
        /**
         * Flattens the poll's fields into the top level of the JSON object, beside choices,
         * instead of nesting them under a poll key.
         */
        @JsonUnwrapped
        public Poll poll = new Poll();
        public List<Choice> choices = new ArrayList<>();
    }

    @POST
    public Response createPoll(PollWithChoices body) {
        Poll poll = new Poll();
        // A null body reaches applySettings as null and throws the 400 there, before body.choices
        // is read.
        applySettings(poll, body == null ? null : body.poll);
        return created(poll, body.choices);
    }

    @GET
    @Path("/{pollId}")
    public PollWithChoices getPoll(@PathParam("pollId") String pollId) {
        PollWithChoices found = new PollWithChoices();
        found.poll = store.get(Poll.class, pollId);
        // Choices are found by scanning for a matching pollId; the poll itself holds no list of
        // them.
        found.choices = store.list(Choice.class, c -> pollId.equals(c.pollId));
        return found;
    }

    @GET
    public List<Poll> getPolls() {
        User user = auth.requireUser();
        // Only polls whose ownerId equals the caller's id are listed.
        return store.list(Poll.class, p -> user.id.equals(p.ownerId));
    }

    @POST
    @Path("/{pollId}")
    public Poll editPollPost(@PathParam("pollId") String pollId, Poll body) {
        return editPollPut(pollId, body);
    }

    @PUT
    @Path("/{pollId}")
    public Poll editPollPut(@PathParam("pollId") String pollId, Poll body) {
        Poll poll = auth.pollAdmin(pollId);
        // The normalized types are compared, so a body with a null type counts as MAJORITY:
        // sending no type to a MAJORITY poll is no change and passes even when votes exist. The
        // 409 needs both a real change and at least one vote for this poll.
        if (body != null && type(body) != poll.type
                && !store.list(Vote.class, v -> pollId.equals(v.pollId)).isEmpty()) {
            throw ApiError.of(409, "the counting type can't change once the poll has votes");
        }
        // With a null body the type check is skipped, but applySettings still answers 400.
        applySettings(poll, body);
        return poll;
    }

    @POST
    @Path("/{pollId}/clone")
    public Response clonePoll(@PathParam("pollId") String pollId) {
        Poll copy = new Poll();
        // Only title, description, type and dates come from the source; created then gives the
        // copy the caller as owner and a new admin token, and each source choice is saved again as
        // a new choice of the copy.
        applySettings(copy, store.get(Poll.class, pollId));
        return created(copy, store.list(Choice.class, c -> pollId.equals(c.pollId)));
    }

    @PUT
    @Path("/{pollId}/close")
    public Poll closePoll(@PathParam("pollId") String pollId) {
        return setClosed(pollId, true);
    }

    @PUT
    @Path("/{pollId}/reopen")
    public Poll reopenPoll(@PathParam("pollId") String pollId) {
        return setClosed(pollId, false);
    }

    private Poll setClosed(String pollId, boolean closed) {
        // Shared by close and reopen: the flag is set on the object pollAdmin returns, and that
        // same object is the answer.
        Poll poll = auth.pollAdmin(pollId);
        poll.closed = closed;
        return poll;
    }

    @PUT
    @Path("/{pollId}/assign")
    public Poll assignPoll(@PathParam("pollId") String pollId) {
        User user = auth.requireUser();
        Poll poll = auth.pollAdmin(pollId);
        // Ownership moves to the user resolved first, once pollAdmin has returned the poll.
        poll.ownerId = user.id;
        return poll;
    }

    @DELETE
    @Path("/{pollId}")
    public void deletePoll(@PathParam("pollId") String pollId) {
        // Called before any removal, so if pollAdmin throws nothing is deleted.
        auth.pollAdmin(pollId);
        // Every record tied to the poll by pollId is removed before the poll itself.
        store.removeAll(Report.class, r -> pollId.equals(r.pollId));
        store.removeAll(Comment.class, c -> pollId.equals(c.pollId));
        store.removeAll(Choice.class, c -> pollId.equals(c.pollId));
        store.removeAll(Vote.class, v -> pollId.equals(v.pollId));
        store.removeAll(Member.class, m -> pollId.equals(m.pollId));
        store.removeAll(VoterList.class, l -> pollId.equals(l.pollId));
        store.remove(pollId);
    }

    @POST
    @Path("/{pollId}/choices")
    public Response addChoice(@PathParam("pollId") String pollId, Choice body) {
        auth.pollAdmin(pollId);
        // saveChoice copies only name and description, so an id or pollId sent in the body is
        // ignored; the answer is 201 with the saved choice.
        return Response.status(201).entity(saveChoice(pollId, body)).build();
    }

    @GET
    @Path("/{pollId}/export")
    public Response exportPoll(@PathParam("pollId") String pollId) {
        Map<String, Object> export = new LinkedHashMap<>();
        // The poll is put first, so pollAdmin runs before any other lookup; LinkedHashMap keeps
        // this insertion order in the JSON output.
        export.put("poll", auth.pollAdmin(pollId));
        export.put("choices", store.list(Choice.class, c -> pollId.equals(c.pollId)));
        List<VoterList> lists = store.list(VoterList.class, l -> pollId.equals(l.pollId));
        // Members are attached to each voter list by listId, so the export nests them inside their
        // lists.
        lists.forEach(l -> l.members = store.list(Member.class, m -> l.id.equals(m.listId)));
        export.put("voterLists", lists);
        export.put("votes", store.list(Vote.class, v -> pollId.equals(v.pollId)));
        export.put("comments", store.list(Comment.class, c -> pollId.equals(c.pollId)));
        // Content-Disposition makes a browser save the body as a file, e.g. poll-p1.json for
        // pollId p1.
        return Response.ok(export).header("Content-Disposition", "attachment; filename=\"poll-" + pollId + ".json\"")
                .build();
    }

    @GET
    @Path("/{pollId}/feed")
    @Produces("application/atom+xml")
    public String getFeedForPoll(@PathParam("pollId") String pollId) {
        Poll poll = store.get(Poll.class, pollId);
        // Votes and comments are mapped into one local type so they can be sorted together by
        // date.
        record Entry(Instant date, String id, String title, String text) {
        }
        List<Entry> entries = new ArrayList<>();
        store.list(Vote.class, v -> pollId.equals(v.pollId))
                .forEach(v -> entries.add(new Entry(v.createdDate, v.id, v.voterName + " voted", "")));
        store.list(Comment.class, c -> pollId.equals(c.pollId))
                .forEach(c -> entries.add(new Entry(c.createdDate, c.id, c.author, c.text)));
        // Newest first, so the feed's updated value is the first entry's date, or the poll's
        // creation date when there are no entries.
        entries.sort(Comparator.comparing(Entry::date).reversed());
        // The site URL is escaped once and reused as the link of the feed and of every entry.
        String link = escape(siteUrl + "/polls/" + pollId);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<feed xmlns=\"http://www.w3.org/2005/Atom\">\n<id>urn:uuid:").append(pollId)
                .append("</id>\n<title>").append(escape(poll.title)).append("</title>\n<updated>")
                .append(entries.isEmpty() ? poll.createdDate : entries.get(0).date())
                .append("</updated>\n<link href=\"").append(link).append("\"/>\n");
        for (Entry e : entries) {
            // Instant values append in their ISO-8601 form, the form Atom's updated element uses.
            xml.append("<entry><id>urn:uuid:").append(e.id()).append("</id><title>").append(escape(e.title()))
                    .append("</title><updated>").append(e.date()).append("</updated><link href=\"").append(link)
                    .append("\"/><content>").append(escape(e.text())).append("</content></entry>\n");
        }
        return xml.append("</feed>\n").toString();
    }

    @GET
    @Path("/{pollId}/invalidEmails")
    public List<String> getInvalidEmails(@PathParam("pollId") String pollId) {
        auth.pollAdmin(pollId);
        // Only this poll's members whose address fails validEmail are listed, as the raw strings.
        return store.list(Member.class, m -> pollId.equals(m.pollId) && !validEmail(m.email)).stream()
                .map(m -> m.email).toList();
    }

    private Choice saveChoice(String pollId, Choice body) {
        Choice choice = new Choice();
        choice.pollId = pollId;
        choice.name = body.name;
        choice.description = body.description;
        return store.save(choice);
    }

    /**
     * Copies only title, description, type and dates; owner, token and closed state on poll are
     * left as they are. A null source or blank title throws before any field is assigned, so poll
     * is then unchanged.
     */
    private static void applySettings(Poll poll, Poll from) {
        if (from == null || from.title == null || from.title.isBlank()) {
            throw ApiError.of(400, "a poll needs a title");
        }
        poll.title = from.title;
        poll.description = from.description;
        poll.type = type(from);
        poll.beginDate = from.beginDate;
        poll.endDate = from.endDate;
    }

    /** The counting type that the settings give: majority unless named. */
    private static VoteCountingType type(Poll from) {
        return from.type == null ? VoteCountingType.MAJORITY : from.type;
    }

    private Response created(Poll poll, List<Choice> choices) {
        // Owner and admin token are set before the save, so the stored poll carries both.
        poll.ownerId = auth.userId();
        poll.adminToken = Passwords.randomToken();
        PollWithChoices item = new PollWithChoices();
        item.poll = store.save(poll);
        // Choices are saved after the poll, each under poll.id.
        choices.forEach(c -> item.choices.add(saveChoice(poll.id, c)));
        Created created = new Created();
        created.item = item;
        // The admin token is returned beside the item in the 201 answer.
        created.adminToken = poll.adminToken;
        return Response.status(201).entity(created).build();
    }

    private static boolean validEmail(String email) {
        // A string without '@' is rejected before parsing; InternetAddress in strict mode then
        // checks RFC 822 syntax, and an AddressException counts as invalid.
        if (email == null || !email.contains("@")) {
            return false;
        }
        try {
            new InternetAddress(email, true);
            return true;
        } catch (AddressException e) {
            return false;
        }
    }

    /**
     * Ampersand is replaced first, so the entities added by the later replacements aren't escaped
     * again; e.g. "a < b & c" becomes "a &lt; b &amp; c". Null becomes an empty string, so a
     * missing title or text gives an empty element.
     */
    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
