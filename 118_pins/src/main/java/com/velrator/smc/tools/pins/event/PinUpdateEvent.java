/*
 * Reports which pins of a project changed, together with a highlight flag, through the plugin's
 * EventAdmin. postEvent posts nothing when the pin set is empty. Otherwise createEvent stores the
 * set, the flag, the project and its hash-based text id in one property map and posts it
 * asynchronously.
 */
package com.velrator.smc.tools.pins.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.PAPlugin;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;

public class PinUpdateEvent extends Event {

    public static final String TOPIC = "com/velrator/smc/pinallocator/onpinchange";

    public PinUpdateEvent(String topic, Map<String, ?> properties) {
        super(topic, properties);
    }

    public static void postEvent(ISMCProject smcProject,
            Set<String> pinLst,
            Boolean isHighlighted) {
        // An empty pin set leaves nothing to redraw, so the post is skipped. A null set throws
        // NullPointerException.
        if (!pinLst.isEmpty()) {
            Event event = createEvent(smcProject, pinLst, isHighlighted);
            getEventAdmin().postEvent(event);
        }
    }

    private static Event createEvent(ISMCProject smcProject, Set<String> pinLst, Boolean isHighlighted) {
        Map<String, Object> properties = new HashMap<String, Object>();
        // These keys are literals here, unlike FunctionUpdateEvent.FUN_LIST, so handlers must
        // repeat the same strings to read them.
        properties.put("PIN_LIST", pinLst);
        properties.put("key.highlighted", isHighlighted);
        properties.put("SmcProject", smcProject);
        // ProjectId lets a handler ignore events for other open projects by comparing hash-code
        // text.
        properties.put("ProjectId", String.valueOf(smcProject.hashCode()));
        return new PinUpdateEvent(TOPIC, properties);
    }

    private static EventAdmin getEventAdmin() {
        return PAPlugin.getDefault().getEventAdmin();
    }

}
