/*
 * Keeps a static registry of event handlers per native cookie and event name, as a map from cookie
 * to a map from event name to a handler set. addEventHandler and removeEventHandler share one
 * validating routine that creates missing map levels while holding the lock on the outer map.
 * getEventHandlers only reads and never creates entries. remove(cookie) drops every event of one
 * cookie at once, as the cleanup handler in ProjectedObjectCache does.
 */
package com.azure.android.communication.calling;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

class ProjectedObjectEventHandlerCache {
    private enum HandlerType {
        Add,
        Remove
    }

    /**
     * Shared by all callers; every lookup and change here except isEmpty synchronizes on this map.
     */
    private static HashMap<Long, HashMap<String, Set<Object>>> tracked = new HashMap<>();

    static void addEventHandler(Object projectedObject, long cookie, String eventName, Object eventHandler) {
        addOrRemoveEventHandler(HandlerType.Add, projectedObject, cookie, eventName, eventHandler);
    }

    /**
     * Returns true when the handler set is empty after the change. Because the set is created
     * before the add or remove, removing from an event name never used before leaves an empty set
     * registered and still returns true. Adding a handler already present changes nothing, since
     * the set is a HashSet.
     */
    private static boolean addOrRemoveEventHandler(HandlerType type, Object projectedObject, long cookie,
            String eventName, Object eventHandler) {
        if (projectedObject == null) {
            throw new IllegalArgumentException("Invalid instance");
        }

        if (cookie == 0) {
            throw new IllegalArgumentException(
                    String.format("The value of %s is not valid.", projectedObject.toString()));
        }

        // Names made only of whitespace are rejected the same way as null or empty names.
        if (eventName == null || eventName.trim().isEmpty()) {
            throw new IllegalArgumentException(
                    String.format("The argument is either null, empty, or whitespace.", projectedObject.toString()));
        }

        if (eventHandler == null) {
            throw new IllegalArgumentException("The event handler cannot be null");
        }

        synchronized (tracked) {
            Set<Object> eventHandlers = getOrInitializeEventHandlers(projectedObject, cookie, eventName);
            if (type == HandlerType.Add) {
                eventHandlers.add(eventHandler);
            } else {
                eventHandlers.remove(eventHandler);
            }
            return eventHandlers.isEmpty();
        }
    }

    static <T> Set<T> getEventHandlers(Object projectedObject, long cookie, String eventName) {
        if (projectedObject == null) {
            throw new IllegalArgumentException("Invalid instance");
        }

        if (cookie == 0) {
            throw new IllegalArgumentException(
                    String.format("The value of %s is not valid.", projectedObject.toString()));
        }

        if (eventName == null || eventName.trim().isEmpty()) {
            throw new IllegalArgumentException(String.format("The argument is either null, empty, or whitespace."));
        }

        synchronized (tracked) {
            HashMap<String, Set<Object>> events = tracked.get(cookie);
            if (events == null) {
                // An unknown cookie or event name yields an immutable empty set rather than null,
                // and no map entry is created.
                return Collections.emptySet();
            }

            Set<Object> eventHandlers = events.get(eventName);
            if (eventHandlers == null) {
                return Collections.emptySet();
            }

            // The stored set itself is returned, so later adds and removes made through this class
            // show up in it.
            return (Set<T>) eventHandlers;
        }
    }

    /**
     * Callers must already hold the lock on tracked, as addOrRemoveEventHandler does, because both
     * map levels may be modified here.
     */
    private static Set<Object> getOrInitializeEventHandlers(Object projectedObject, long cookie, String eventName) {
        HashMap<String, Set<Object>> events = getOrInitializeEvents(projectedObject, cookie);
        Set<Object> eventHandlers = events.get(eventName);
        if (eventHandlers == null) {
            eventHandlers = new HashSet<>();
            events.put(eventName, eventHandlers);
        }

        return eventHandlers;
    }

    private static HashMap<String, Set<Object>> getOrInitializeEvents(Object projectedObject, long cookie) {
        HashMap<String, Set<Object>> events = tracked.get(cookie);
        if (events == null) {
            events = new HashMap<>();
            tracked.put(cookie, events);
        }

        return events;
    }

    static boolean isEmpty() {
        return tracked.size() == 0;
    }

    static void remove(long cookie) {
        if (cookie == 0) {
            throw new IllegalArgumentException(String.format("The cookie is not valid: %d.", cookie));
        }

        synchronized (tracked) {
            tracked.remove(cookie);
        }
    }

    static boolean removeEventHandler(Object projectedObject, long cookie, String eventName, Object eventHandler) {
        return addOrRemoveEventHandler(HandlerType.Remove, projectedObject, cookie, eventName, eventHandler);
    }
}
