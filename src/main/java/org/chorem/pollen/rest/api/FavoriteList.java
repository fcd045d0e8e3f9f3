package org.chorem.pollen.rest.api;

/** A user's own list of people to invite; members and child lists are separate entities. */
public class FavoriteList extends Entity {
    public String ownerId;
    public String name;
    public double weight = 1;
}
