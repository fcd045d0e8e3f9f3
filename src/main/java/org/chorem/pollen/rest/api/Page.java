package org.chorem.pollen.rest.api;

import java.util.List;

/** A page of a list for the v2 API: the whole count and the items from offset, at most limit of them. */
public record Page<T>(int total, List<T> items) {

    public static <T> Page<T> of(List<T> all, int offset, int limit) {
        return new Page<>(all.size(), all.stream().skip(Math.max(offset, 0)).limit(Math.max(limit, 0)).toList());
    }
}
