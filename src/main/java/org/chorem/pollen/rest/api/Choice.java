/*
 * An option of the poll whose id pollId holds, with its name and description.
 */
package org.chorem.pollen.rest.api;

public class Choice extends Entity {
    public String pollId;
    public String name;
    public String description;
}
