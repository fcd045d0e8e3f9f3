/*
 * Manages each user's favorite lists: their members, weighted links to child lists, and imports
 * and exports. Every route that takes a list id goes through own, which requires a signed-in user
 * and rejects lists owned by someone else. The CSV, LDAP, voter-list and exchange imports all turn
 * their input into Row values and pass them to addMembers. addMembers saves the good rows and
 * records the rest in a Report. Child links are made only through link, which uses descendants to
 * refuse cycles and refuses duplicates.
 */
package org.chorem.pollen.rest.api.v1;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.chorem.pollen.rest.api.ApiError;
import org.chorem.pollen.rest.api.Auth;
import org.chorem.pollen.rest.api.ExchangeList;
import org.chorem.pollen.rest.api.FavoriteChild;
import org.chorem.pollen.rest.api.FavoriteList;
import org.chorem.pollen.rest.api.FavoriteMember;
import org.chorem.pollen.rest.api.Member;
import org.chorem.pollen.rest.api.Store;
import org.chorem.pollen.rest.api.VoterList;

@Path("/v1/favoriteLists")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class FavoriteListApi {
    @Inject
    Store store;
    @Inject
    Auth auth;

    /**
     * Holds the LDAP server URL, the search base (null searches from the context the URL names)
     * and a search filter (null matches every entry).
     */
    public record LdapQuery(String url, String baseDn, String filter) {
    }

    /** One person to import; label names the line or entry in the report. */
    record Row(String label, String name, String email, String weight) {
    }

    /** The answer to an import: how many members (lists for importFavoriteLists) came in, and what was skipped. */
    public static class Report {
        /**
         * Counts the rows addMembers saved as members.
         */
        public int imported;
        /**
         * Holds one message per skipped row or refused child link, each starting with the row's
         * label or the list name.
         */
        public List<String> errors = new ArrayList<>();
    }

    @POST
    public Response createFavoriteList(FavoriteList body) {
        // The id is cleared and the owner is taken from the session, so the body chooses neither.
        body.id = null;
        body.ownerId = auth.requireUser().id;
        return Response.status(201).entity(store.save(body)).build();
    }

    @GET
    public List<FavoriteList> getFavoriteLists() {
        String userId = auth.requireUser().id;
        // Returns only the lists whose owner is the current user.
        return store.list(FavoriteList.class, l -> userId.equals(l.ownerId));
    }

    @GET
    @Path("/{listId}")
    public FavoriteList getFavoriteList(@PathParam("listId") String listId) {
        return own(listId);
    }

    @POST
    @Path("/{listId}")
    public FavoriteList editFavoriteListPost(@PathParam("listId") String listId, FavoriteList body) {
        FavoriteList list = own(listId);
        // Only name and weight are copied; the id and the owner stay as stored.
        list.name = body.name;
        list.weight = body.weight;
        return list;
    }

    @PUT
    @Path("/{listId}")
    public FavoriteList editFavoriteListPut(@PathParam("listId") String listId, FavoriteList body) {
        return editFavoriteListPost(listId, body);
    }

    @DELETE
    @Path("/{listId}")
    public void deleteFavoriteList(@PathParam("listId") String listId) {
        own(listId);
        // Members go first, then every link where this list is parent or child, so no link is left
        // pointing at the removed list. own has already checked ownership.
        store.removeAll(FavoriteMember.class, m -> listId.equals(m.listId));
        store.removeAll(FavoriteChild.class, c -> listId.equals(c.listId) || listId.equals(c.childListId));
        store.remove(listId);
    }

    @POST
    @Path("/{listId}/members")
    public Response addMember(@PathParam("listId") String listId, FavoriteMember body) {
        // This makes a new member: any id in the body is dropped, and listId is forced to the
        // owned list from the path.
        body.id = null;
        body.listId = own(listId).id;
        return Response.status(201).entity(store.save(body)).build();
    }

    @GET
    @Path("/{listId}/members")
    public List<FavoriteMember> getMembers(@PathParam("listId") String listId) {
        own(listId);
        return store.list(FavoriteMember.class, m -> listId.equals(m.listId));
    }

    @GET
    @Path("/{listId}/members/{memberId}")
    public FavoriteMember getMember(@PathParam("listId") String listId, @PathParam("memberId") String memberId) {
        own(listId);
        FavoriteMember member = store.get(FavoriteMember.class, memberId);
        // A member of another list is answered with 404 even if it exists, so the owned list in
        // the path cannot reach other lists' members.
        if (!listId.equals(member.listId)) {
            throw ApiError.of(404, "member " + memberId + " not in list " + listId);
        }
        return member;
    }

    @POST
    @Path("/{listId}/members/{memberId}")
    public FavoriteMember editMemberPost(@PathParam("listId") String listId, @PathParam("memberId") String memberId,
            FavoriteMember body) {
        FavoriteMember member = getMember(listId, memberId);
        member.name = body.name;
        member.email = body.email;
        member.weight = body.weight;
        return member;
    }

    @PUT
    @Path("/{listId}/members/{memberId}")
    public FavoriteMember editMemberPut(@PathParam("listId") String listId, @PathParam("memberId") String memberId,
            FavoriteMember body) {
        return editMemberPost(listId, memberId, body);
    }

    @DELETE
    @Path("/{listId}/members/{memberId}")
    public void removeMember(@PathParam("listId") String listId, @PathParam("memberId") String memberId) {
        store.remove(getMember(listId, memberId).id);
    }

    @POST
    @Path("/{listId}/children")
    public Response addChildList(@PathParam("listId") String listId, FavoriteChild body) {
        // Both the parent and the child must belong to the caller before link checks for cycles
        // and duplicates.
        own(listId);
        own(body.childListId);
        return Response.status(201).entity(link(listId, body.childListId, body.weight)).build();
    }

    @GET
    @Path("/{listId}/children")
    public List<FavoriteChild> getChildrenLists(@PathParam("listId") String listId) {
        own(listId);
        return children(listId);
    }

    @GET
    @Path("/{listId}/children/{childId}")
    public FavoriteChild getChildList(@PathParam("listId") String listId, @PathParam("childId") String childId) {
        // childId is the child list's id, not the link's id. getChildrenLists has already checked
        // ownership.
        return getChildrenLists(listId).stream().filter(c -> childId.equals(c.childListId)).findFirst()
                .orElseThrow(() -> ApiError.of(404, "list " + childId + " is not a child of " + listId));
    }

    @GET
    @Path("/{listId}/allChildren")
    public List<FavoriteList> getAllChildren(@PathParam("listId") String listId) {
        own(listId);
        // Returns the lists at every depth below this one, in the order the walk finds them.
        return descendants(listId).values().stream().toList();
    }

    @POST
    @Path("/{listId}/children/{childId}")
    public FavoriteChild editChildListPost(@PathParam("listId") String listId, @PathParam("childId") String childId,
            FavoriteChild body) {
        FavoriteChild child = getChildList(listId, childId);
        // Only the link's weight can be edited.
        child.weight = body.weight;
        return child;
    }

    @PUT
    @Path("/{listId}/children/{childId}")
    public FavoriteChild editChildListPut(@PathParam("listId") String listId, @PathParam("childId") String childId,
            FavoriteChild body) {
        return editChildListPost(listId, childId, body);
    }

    @DELETE
    @Path("/{listId}/children/{childId}")
    public void removeChildList(@PathParam("listId") String listId, @PathParam("childId") String childId) {
        // Removes the link, not the child list itself.
        store.remove(getChildList(listId, childId).id);
    }

    @POST
    @Path("/{listId}/importCsv")
    @Consumes("text/csv")
    public Report importFavoriteListMembersFromCsv(@PathParam("listId") String listId, String csv) {
        FavoriteList list = own(listId);
        List<Row> rows = new ArrayList<>();
        // A null body gives no rows. Lines are split on LF or on CRLF.
        String[] lines = csv == null ? new String[0] : csv.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            // Blank lines are skipped but still counted, so each label gives the physical line
            // number.
            if (!lines[i].isBlank()) {
                // Fields are split on every comma, with no quoting: name, e-mail, weight. The -1
                // keeps trailing empty fields, so "Ann,," gives an empty e-mail that addMembers
                // reports; "Ann" alone gives a null e-mail and a null weight.
                String[] f = lines[i].split(",", -1);
                rows.add(new Row("line " + (i + 1), f[0], f.length > 1 ? f[1] : null, f.length > 2 ? f[2] : null));
            }
        }
        return addMembers(list, rows, new Report());
    }

    @POST
    @Path("/{listId}/importLdap")
    public Report importFavoriteListMembersFromLdap(@PathParam("listId") String listId, LdapQuery query) {
        FavoriteList list = own(listId);
        Hashtable<String, String> env = new Hashtable<>();
        // Uses JNDI's LDAP provider with a connect timeout of 5000 ms and a read timeout of 10000
        // ms. An unreachable or slow server therefore ends in a NamingException.
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, query.url());
        env.put("com.sun.jndi.ldap.connect.timeout", "5000");
        env.put("com.sun.jndi.ldap.read.timeout", "10000");
        List<Row> rows = new ArrayList<>();
        try {
            DirContext context = new InitialDirContext(env);
            try {
                SearchControls controls = new SearchControls();
                // Searches the whole subtree and asks only for cn and mail.
                controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
                controls.setReturningAttributes(new String[] { "cn", "mail" });
                String filter = query.filter() == null ? "(objectClass=*)" : query.filter();
                // A null base searches from the context that the URL itself names.
                NamingEnumeration<SearchResult> results = context.search(Objects.toString(query.baseDn(), ""), filter,
                        controls);
                while (results.hasMore()) {
                    SearchResult entry = results.next();
                    Attributes attributes = entry.getAttributes();
                    // Each entry's full name labels its row. No weight is read, so addMembers
                    // leaves the default.
                    rows.add(new Row(entry.getNameInNamespace(), value(attributes.get("cn")),
                            value(attributes.get("mail")), null));
                }
            } finally {
                // The context is closed even when the search throws.
                context.close();
            }
        } catch (NamingException e) {
            // Any naming failure becomes a 400. The root cause's message is appended when there is
            // one.
            throw ApiError.of(400, "LDAP search failed: " + e.getMessage()
                    + (e.getRootCause() == null ? "" : " (" + e.getRootCause().getMessage() + ")"));
        }
        return addMembers(list, rows, new Report());
    }

    @POST
    @Path("/{listId}/importVoterList/{voterListId}")
    public Report importFavoriteListMembersFromVoterList(@PathParam("listId") String listId,
            @PathParam("voterListId") String voterListId) {
        FavoriteList list = own(listId);
        VoterList voterList = store.get(VoterList.class, voterListId);
        // The caller must own the target list and be an admin of the voter list's poll.
        auth.pollAdmin(voterList.pollId);
        // Members of that voter list become rows, with the weight as text that addMembers parses
        // back.
        List<Row> rows = store.list(Member.class, m -> voterListId.equals(m.listId)).stream()
                .map(m -> new Row("member " + m.id, m.name, m.email, String.valueOf(m.weight))).toList();
        return addMembers(list, rows, new Report());
    }

    @POST
    @Path("/import")
    public Report importFavoriteLists(List<ExchangeList> lists) {
        String userId = auth.requireUser().id;
        // Starts with the caller's current lists, so a child name can point at a list that existed
        // before the import.
        Map<String, FavoriteList> byName = new LinkedHashMap<>();
        getFavoriteLists().forEach(l -> byName.put(l.name, l));
        Report report = new Report();
        for (ExchangeList exchange : lists) {
            FavoriteList list = new FavoriteList();
            list.ownerId = userId;
            list.name = exchange.name;
            list.weight = exchange.weight;
            // A new list is saved every time, even if a list with that name exists. The name then
            // maps to the new list, and later lists replace earlier ones.
            byName.put(list.name, store.save(list));
            // Member rows are labelled with the list name, and their results go into the shared
            // report.
            addMembers(list, exchange.members.stream().map(p -> new Row(exchange.name + ": " + p.name, p.name,
                    p.email, String.valueOf(p.weight))).toList(), report);
        }
        // Links are made in a second pass, so a child may be named before its list appears in the
        // input.
        for (ExchangeList exchange : lists) {
            for (ExchangeList.Child child : exchange.children) {
                FavoriteList target = byName.get(child.name);
                // An unknown name, a cycle or a duplicate is recorded in the report, and the
                // import goes on.
                try {
                    if (target == null) {
                        throw ApiError.of(400, "no list named " + child.name);
                    }
                    // The parent is whichever list now holds exchange.name in byName. With two
                    // lists of one name, both sets of children go to the later one.
                    link(byName.get(exchange.name).id, target.id, child.weight);
                } catch (WebApplicationException e) {
                    report.errors.add(exchange.name + ": " + e.getMessage());
                }
            }
        }
        // The member count gathered above is replaced by the number of lists.
        report.imported = lists.size();
        return report;
    }

    @GET
    @Path("/export")
    public List<ExchangeList> exportFavoriteLists() {
        List<ExchangeList> lists = new ArrayList<>();
        for (FavoriteList list : getFavoriteLists()) {
            // Children are exported by name, which is the form importFavoriteLists resolves.
            ExchangeList exchange = ExchangeList.of(list.name, list.weight);
            store.list(FavoriteMember.class, m -> list.id.equals(m.listId))
                    .forEach(m -> exchange.addMember(m.name, m.email, m.weight));
            for (FavoriteChild link : children(list.id)) {
                ExchangeList.Child child = new ExchangeList.Child();
                child.name = store.get(FavoriteList.class, link.childListId).name;
                child.weight = link.weight;
                exchange.children.add(child);
            }
            lists.add(exchange);
        }
        return lists;
    }

    /**
     * Requires a signed-in user; a list owned by another user gives 403.
     */
    private FavoriteList own(String listId) {
        String userId = auth.requireUser().id;
        FavoriteList list = store.get(FavoriteList.class, listId);
        if (!userId.equals(list.ownerId)) {
            throw ApiError.of(403, "list " + listId + " belongs to another user");
        }
        return list;
    }

    /**
     * Returns direct links only, those where this list is the parent.
     */
    private List<FavoriteChild> children(String listId) {
        return store.list(FavoriteChild.class, c -> listId.equals(c.listId));
    }

    /** The lists below the given one, each once. */
    private Map<String, FavoriteList> descendants(String listId) {
        // The walk is breadth first. found is checked before a list is queued, so the walk ends
        // even if the links loop. The start list appears in the result only when a loop leads back
        // to it.
        Map<String, FavoriteList> found = new LinkedHashMap<>();
        List<String> pending = new ArrayList<>(List.of(listId));
        while (!pending.isEmpty()) {
            for (FavoriteChild link : children(pending.remove(0))) {
                if (!found.containsKey(link.childListId)) {
                    found.put(link.childListId, store.get(FavoriteList.class, link.childListId));
                    pending.add(link.childListId);
                }
            }
        }
        return found;
    }

    private FavoriteChild link(String listId, String childListId, double weight) {
        // A link is refused when it joins a list to itself or when the parent already lies below
        // the child. With B under A, making A a child of B fails, because B is among A's
        // descendants.
        if (listId.equals(childListId) || descendants(childListId).containsKey(listId)) {
            throw ApiError.of(400, "list " + childListId + " cannot be a child of " + listId + ": it makes a cycle");
        }
        // Adding the same child twice under one parent gives 409.
        if (children(listId).stream().anyMatch(c -> childListId.equals(c.childListId))) {
            throw ApiError.of(409, "list " + childListId + " is already a child of " + listId);
        }
        FavoriteChild link = new FavoriteChild();
        link.listId = listId;
        link.childListId = childListId;
        link.weight = weight;
        return store.save(link);
    }

    /** Adds each row with an e-mail (and a numeric weight, if any) as a member; the others are reported. */
    private Report addMembers(FavoriteList list, List<Row> rows, Report report) {
        for (Row row : rows) {
            FavoriteMember member = new FavoriteMember();
            member.listId = list.id;
            // A missing name or e-mail becomes an empty string before trimming.
            member.name = Objects.toString(row.name(), "").trim();
            member.email = Objects.toString(row.email(), "").trim();
            if (member.email.isEmpty()) {
                report.errors.add(row.label() + ": no e-mail");
                continue;
            }
            try {
                // A missing or blank weight keeps FavoriteMember's default.
                if (row.weight() != null && !row.weight().isBlank()) {
                    member.weight = Double.parseDouble(row.weight().trim());
                }
            } catch (NumberFormatException e) {
                report.errors.add(row.label() + ": weight " + row.weight() + " is not a number");
                continue;
            }
            store.save(member);
            report.imported++;
        }
        return report;
    }

    private static String value(Attribute attribute) throws NamingException {
        // Returns the attribute's first value, or null when the entry lacks the attribute.
        return attribute == null ? null : Objects.toString(attribute.get(), null);
    }
}
