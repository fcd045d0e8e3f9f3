/*
 * Manages a poll's voter lists and their members under /v1/voterLists. Each access first passes
 * auth.pollAdmin for the poll the list or member belongs to. saveVoters replaces all lists and
 * members of a poll in one call, keeping the ids, tokens and invited flags of members it already
 * knew. The other endpoints read, edit or delete single lists and members, export lists, and mail
 * invitation links. The helpers list, members and withMembers load a list after the admin check
 * and attach its members, which are kept in the store apart from the list.
 */
package org.chorem.pollen.rest.api.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.chorem.pollen.rest.api.Auth;
import org.chorem.pollen.rest.api.ExchangeList;
import org.chorem.pollen.rest.api.Mails;
import org.chorem.pollen.rest.api.Member;
import org.chorem.pollen.rest.api.Passwords;
import org.chorem.pollen.rest.api.Poll;
import org.chorem.pollen.rest.api.Store;
import org.chorem.pollen.rest.api.VoterList;
import org.eclipse.microprofile.config.inject.ConfigProperty;

/** A poll's voter lists and their members, stored apart (a member holds its listId and pollId). */
@Path("/v1/voterLists")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class VoterListApi {
    @Inject
    Store store;
    @Inject
    Auth auth;
    @Inject
    Mails mails;
    @ConfigProperty(name = "app.site-url")
    String siteUrl;

    @PUT
    public List<VoterList> saveVoters(@QueryParam("pollId") String pollId, List<VoterList> lists) {
        // pollAdmin both authorizes the caller and returns the poll whose id scopes every query
        // below.
        Poll poll = auth.pollAdmin(pollId);
        // Old members are indexed by id before deletion so their tokens and invited flags can be
        // carried over to the rewritten members.
        Map<String, Member> old = store.list(Member.class, m -> poll.id.equals(m.pollId)).stream()
                .collect(Collectors.toMap(m -> m.id, Function.identity()));
        List<String> oldLists = store.list(VoterList.class, l -> poll.id.equals(l.pollId)).stream().map(l -> l.id)
                .toList();
        // Every member and list of the poll is removed first, then rebuilt from the body, so
        // anything missing from the body is gone afterwards.
        store.removeAll(Member.class, m -> poll.id.equals(m.pollId));
        store.removeAll(VoterList.class, l -> poll.id.equals(l.pollId));
        for (VoterList list : lists) {
            // Only an id that already named a list of this poll is kept; any other id is cleared
            // so the list is saved as new.
            if (!oldLists.contains(list.id)) {
                list.id = null;
            }
            list.pollId = poll.id;
            // Members are detached before the list is saved, so the stored list holds none; they
            // are saved as separate records linked by listId.
            List<Member> members = list.members;
            list.members = new ArrayList<>();
            store.save(list);
            for (Member member : members) {
                Member before = old.get(member.id);
                // A member keeps its id and token only when its id matched an old member of this
                // poll, else it gets a new id and random token. Example: member m1 moved to
                // another list keeps m1's token and invited flag.
                member.id = before == null ? null : before.id;
                member.token = before == null ? Passwords.randomToken() : before.token;
                member.invited = before != null && before.invited;
                member.listId = list.id;
                member.pollId = poll.id;
                store.save(member);
            }
        }
        // Reading back returns the stored ids and the members attached from the store.
        return getVoterLists(pollId);
    }

    @GET
    public List<VoterList> getVoterLists(@QueryParam("pollId") String pollId) {
        Poll poll = auth.pollAdmin(pollId);
        return store.list(VoterList.class, l -> poll.id.equals(l.pollId)).stream().map(this::withMembers).toList();
    }

    @GET
    @Path("/{listId}")
    public VoterList getVoterList(@PathParam("listId") String listId) {
        return withMembers(list(listId));
    }

    @POST
    @Path("/{listId}")
    public VoterList editVoterListPost(@PathParam("listId") String listId, VoterList edit) {
        // Only name and weight are taken from the body; members and poll are left as they are.
        VoterList list = list(listId);
        list.name = edit.name;
        list.weight = edit.weight;
        return withMembers(list);
    }

    @PUT
    @Path("/{listId}")
    public VoterList editVoterListPut(@PathParam("listId") String listId, VoterList edit) {
        return editVoterListPost(listId, edit);
    }

    @DELETE
    @Path("/{listId}")
    public void deleteVoterList(@PathParam("listId") String listId) {
        VoterList list = list(listId);
        // The list's members are removed before the list itself.
        store.removeAll(Member.class, m -> list.id.equals(m.listId));
        store.remove(list.id);
    }

    @POST
    @Path("/{listId}/members")
    public Response addMember(@PathParam("listId") String listId, Member member) {
        VoterList list = list(listId);
        // Clearing id, list, poll, token and invited means a client cannot choose them; the member
        // starts uninvited with a fresh token.
        member.id = null;
        member.listId = list.id;
        member.pollId = list.pollId;
        member.token = Passwords.randomToken();
        member.invited = false;
        return Response.status(201).entity(store.save(member)).build();
    }

    @GET
    @Path("/members/{memberId}")
    public Member getMember(@PathParam("memberId") String memberId) {
        Member member = store.get(Member.class, memberId);
        // The member is loaded first because the admin check needs its pollId.
        auth.pollAdmin(member.pollId);
        return member;
    }

    @GET
    @Path("/{listId}/members")
    public List<Member> getMembers(@PathParam("listId") String listId) {
        return members(list(listId));
    }

    @GET
    @Path("/members")
    public List<Member> getMembers(@QueryParam("pollId") UUID pollId) {
        // A missing pollId becomes the string "null" before the admin check; a malformed value
        // fails UUID conversion.
        Poll poll = auth.pollAdmin(String.valueOf(pollId));
        return store.list(Member.class, m -> poll.id.equals(m.pollId));
    }

    @POST
    @Path("/members/{memberId}")
    public Member editMemberPost(@PathParam("memberId") String memberId, Member edit) {
        // Going through getMember applies the poll admin check for edits, deletes and
        // single-member invitations.
        Member member = getMember(memberId);
        member.name = edit.name;
        member.email = edit.email;
        member.weight = edit.weight;
        return member;
    }

    @PUT
    @Path("/members/{memberId}")
    public Member editMemberPut(@PathParam("memberId") String memberId, Member edit) {
        return editMemberPost(memberId, edit);
    }

    @DELETE
    @Path("/members/{memberId}")
    public void deleteMember(@PathParam("memberId") String memberId) {
        store.remove(getMember(memberId).id);
    }

    @GET
    @Path("/export")
    public List<ExchangeList> exportFavoriteLists(@QueryParam("pollId") String pollId) {
        // Export reuses getVoterLists, so it has the same admin check and members attached to each
        // list.
        return getVoterLists(pollId).stream().map(list -> {
            ExchangeList exported = ExchangeList.of(list.name, list.weight);
            list.members.forEach(m -> exported.addMember(m.name, m.email, m.weight));
            return exported;
        }).toList();
    }

    @GET
    @Path("/{listId}/sendInvitations")
    public List<Member> sendInvitationVoterList(@PathParam("listId") String listId) {
        // again=false mails only members not yet marked invited.
        return invite(members(list(listId)), false);
    }

    @GET
    @Path("/{listId}/resendInvitations")
    public List<Member> resendInvitationVoterList(@PathParam("listId") String listId) {
        return invite(members(list(listId)), true);
    }

    @GET
    @Path("/members/{memberId}/sendInvitation")
    public List<Member> sendInvitationMember(@PathParam("memberId") String memberId) {
        return invite(List.of(getMember(memberId)), false);
    }

    @GET
    @Path("/members/{memberId}/resendInvitation")
    public List<Member> resendInvitationMember(@PathParam("memberId") String memberId) {
        return invite(List.of(getMember(memberId)), true);
    }

    /** Mails each member (only those not invited yet unless again) a link holding its token: the members mailed. */
    private List<Member> invite(List<Member> members, boolean again) {
        List<Member> mailed = new ArrayList<>();
        for (Member member : members) {
            // The poll is loaded per member for its title and id in the mail.
            Poll poll = store.get(Poll.class, member.pollId);
            String text = "Hello " + member.name + ",\n\nyou are invited to vote in the poll \"" + poll.title + "\":\n"
                    + siteUrl + "/polls/" + poll.id + "/vote/" + member.token + "\n";
            // A member is mailed only when it is uninvited or again is set, has an email, and send
            // reports success; a failed send leaves invited false so a later call retries.
            if ((again || !member.invited) && member.email != null
                    && mails.send(member.email, "Invitation to vote: " + poll.title, text)) {
                member.invited = true;
                mailed.add(member);
            }
        }
        return mailed;
    }

    private VoterList list(String listId) {
        VoterList list = store.get(VoterList.class, listId);
        // The list is loaded first because the admin check needs its pollId.
        auth.pollAdmin(list.pollId);
        return list;
    }

    private List<Member> members(VoterList list) {
        return store.list(Member.class, m -> list.id.equals(m.listId));
    }

    private VoterList withMembers(VoterList list) {
        list.members = members(list);
        return list;
    }
}
