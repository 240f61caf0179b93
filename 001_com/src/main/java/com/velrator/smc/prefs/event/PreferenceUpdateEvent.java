/*
 * Wraps a topic in an OSGi event with no properties and hands it to the shared EventAdmin, either
 * queued for asynchronous delivery (postEvent) or delivered before returning (sendEvent).
 */
package com.velrator.smc.prefs.event;

import com.velrator.smc.prefs.BundleUtils;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;

public class PreferenceUpdateEvent extends Event {
    private PreferenceUpdateEvent(final String topic, final Map<String, ?> properties) {
        super(topic, properties);
    }

    public static void postEvent(final String topic) {
        final Event event = createEvent(topic);
        getEventAdmin().postEvent(event);
    }

    public static void sendEvent(final String topic) {
        final Event event = createEvent(topic);
        getEventAdmin().sendEvent(event);
    }

    private static Event createEvent(final String topic) {
        // The map is empty, so subscribers learn only which topic changed and must read new values
        // from the preference store themselves.
        final Map<String, Object> properties = new HashMap<String, Object>();
        return new PreferenceUpdateEvent(topic, properties);
    }

    private static EventAdmin getEventAdmin() {
        return BundleUtils.getEventAdmin();
    }


}
