package org.chorem.pollen.rest.api;

/** The link from a favorite list to one of its child lists. */
public class FavoriteChild extends Entity {
    public String listId;
    public String childListId;
    public double weight = 1;
}
