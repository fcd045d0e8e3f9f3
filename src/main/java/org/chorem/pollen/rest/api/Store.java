/*
 * Holds every entity in one map keyed by id, guarded by the instance lock on each synchronized
 * method. Lookups check the class, so an id of another type reads as absent: find returns null and
 * get turns that into a 404.
 */
package org.chorem.pollen.rest.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import jakarta.enterprise.context.ApplicationScoped;

/** The one in-memory store of the service: every entity under its random UUID, in insertion order. */
@ApplicationScoped
public class Store {
    private final Map<String, Entity> items = new LinkedHashMap<>();

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    public synchronized <T extends Entity> T save(T item) {
        if (item.id == null) {
            item.id = newId();
        }
        // Saving an existing id replaces the entry but keeps its place in the insertion order.
        items.put(item.id, item);
        return item;
    }

    public synchronized <T extends Entity> T find(Class<T> type, String id) {
        Entity item = id == null ? null : items.get(id);
        return type.isInstance(item) ? type.cast(item) : null;
    }

    /**
     * Not synchronized itself; the lock is taken inside find.
     */
    public <T extends Entity> T get(Class<T> type, String id) {
        T item = find(type, id);
        if (item == null) {
            throw ApiError.of(404, type.getSimpleName() + " " + id + " not found");
        }
        return item;
    }

    public synchronized <T extends Entity> List<T> list(Class<T> type, Predicate<T> filter) {
        // A fresh list, so callers may change it without touching the map; the filter runs while
        // the lock is held.
        List<T> found = new ArrayList<>();
        for (Entity item : items.values()) {
            if (type.isInstance(item) && filter.test(type.cast(item))) {
                found.add(type.cast(item));
            }
        }
        return found;
    }

    public synchronized void remove(String id) {
        items.remove(id);
    }

    public synchronized <T extends Entity> void removeAll(Class<T> type, Predicate<T> filter) {
        items.values().removeIf(item -> type.isInstance(item) && filter.test(type.cast(item)));
    }
}
