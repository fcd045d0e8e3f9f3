/*
 * A person on the favorite list listId, with a name, an e-mail and a weight defaulting to 1.
 */
package org.chorem.pollen.rest.api;

public class FavoriteMember extends Entity {
    public String listId;
    public String name;
    public String email;
    public double weight = 1;
}
