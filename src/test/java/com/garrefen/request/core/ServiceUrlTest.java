/*
 * Checks that ServiceUrl splits a full URL into scheme plus host, path, and query with its leading
 * question mark. It also checks that an unparseable string is reported invalid, with an empty host
 * and a bare question mark as the query.
 */
package com.garrefen.request.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ServiceUrlTest {

    @Test
    public void splitsUrlIntoHostPathAndQuery() {
        ServiceUrl parts = new ServiceUrl("https://marketplace.example/api/rest/products?category=7&page=2");

        assertTrue(parts.isValid());
        assertEquals("https://marketplace.example", parts.getBaseHostURL());
        assertEquals("/api/rest/products", parts.getBasePathURL());
        assertEquals("?category=7&page=2", parts.getQueryURL());
    }

    @Test
    public void unparseableUrlIsInvalidWithBareQuery() {
        ServiceUrl parts = new ServiceUrl("not a url");

        assertFalse(parts.isValid());
        assertEquals("", parts.getBaseHostURL());
        // Even with nothing parsed, the query part is expected to come back as the lone separator,
        // not as an empty string.
        assertEquals("?", parts.getQueryURL());
    }
}
