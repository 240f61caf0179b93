/*
 * Tells listeners that the board of one project was updated, using the OSGi EventAdmin. postEvent
 * builds a property map with the project and a text id made from its hash code, wraps it in this
 * event on the fixed topic, and hands it to the plugin's EventAdmin for asynchronous delivery.
 */
package com.velrator.smc.tools.pins.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.PAPlugin;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;

public class BoardChangeEvent extends Event {

    /**
     * Handlers subscribe to this exact slash-separated topic string.
     */
    public static final String TOPIC = "com/velrator/smc/pinallocator/onboardupdate";

    public BoardChangeEvent(String topic, Map<String, ?> properties) {
        super(topic, properties);
    }

    public static void postEvent(ISMCProject smcProject) {
        Event event = createEvent(smcProject);
        getEventAdmin().postEvent(event);
    }

    private static Event createEvent(ISMCProject smcProject) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("SmcProject", smcProject);
        // The id is the hash code as decimal text, so 12345 becomes "12345". A null project throws
        // NullPointerException here, so nothing is posted.
        properties.put("ProjectId", String.valueOf(smcProject.hashCode()));
        return new BoardChangeEvent(TOPIC, properties);
    }

    private static EventAdmin getEventAdmin() {
        return PAPlugin.getDefault().getEventAdmin();
    }

}
