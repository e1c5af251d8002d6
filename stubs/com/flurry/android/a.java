package com.flurry.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics service's agent. No network here: it keeps the session's events and
 * properties in memory.
 */
public final class a {
    /** Each event logged, as its name followed by its parameters. */
    public static final List<String> events = new ArrayList<>();
    /** The properties set. */
    public static final Map<String, String> properties = new HashMap<>();

    private static boolean sessionOn;

    private a() {
    }

    /** Starts a session and tells the listener. */
    public static void a(b listener) {
        sessionOn = true;
        listener.a();
    }

    /** Whether a session is on. */
    public static boolean a() {
        return sessionOn;
    }

    /** Logs an event with its parameters. */
    public static void a(String event, Map<String, String> params) {
        events.add(event + " " + params);
    }

    /** Sets a property. */
    public static void a(String key, String value) {
        properties.put(key, value);
    }

    /** Ends the session. */
    public static void b() {
        sessionOn = false;
    }
}
