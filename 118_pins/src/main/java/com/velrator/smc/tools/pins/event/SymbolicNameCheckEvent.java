/*
 * Asks listeners to re-check symbolic names for one project by posting an event through the
 * plugin's EventAdmin. The event holds only the project and a hash-based text id, and it is sent
 * on every call with no filtering, so each call triggers one asynchronous delivery.
 */
package com.velrator.smc.tools.pins.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.PAPlugin;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;

public class SymbolicNameCheckEvent extends Event {

    public static final String TOPIC = "com/velrator/smc/pinallocator/symbolicnameupdate";

    public SymbolicNameCheckEvent(String topic, Map<String, ?> properties) {
        super(topic, properties);
    }

    public static void postEvent(ISMCProject smcProject) {
        Event event = createEvent(smcProject);
        getEventAdmin().postEvent(event);
    }

    private static Event createEvent(ISMCProject smcProject) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("SmcProject", smcProject);
        // String.valueOf gives the decimal hash-code text. A null project throws before the event
        // is built.
        properties.put("ProjectId", String.valueOf(smcProject.hashCode()));
        return new SymbolicNameCheckEvent(TOPIC, properties);
    }

    private static EventAdmin getEventAdmin() {
        return PAPlugin.getDefault().getEventAdmin();
    }

}
