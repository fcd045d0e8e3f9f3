/*
 * An invitee of a poll or list, with a weight defaulting to 1, a token and an invited flag.
 */
package org.chorem.pollen.rest.api;

public class Member extends Entity {
    public String listId;
    public String pollId;
    public String name;
    public String email;
    public double weight = 1;
    public String token;
    public boolean invited;
}
