/*
 * Base of every stored item; Store.save gives a null id a random UUID.
 */
package org.chorem.pollen.rest.api;

public abstract class Entity {
    public String id;
}
