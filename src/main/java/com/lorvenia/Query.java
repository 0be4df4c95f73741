package com.lorvenia;

/**
 * Denotes a minimal definition of a query that an API caller might call.
 * @param <T> The type expected to query against.
 */
public interface Query<T> {

    /**
     * Performs the query.
     * @return T representative of the client's desired reference.
     */
    T query();

    /**
     * Refreshes a reference.
     * @param model the reference to refresh.
     * @return the refreshed reference.
     */
    T refresh(T model);
}
