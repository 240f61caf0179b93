/*
 * Reports which pin functions of a project changed, through the plugin's EventAdmin on its own
 * topic. postEvent posts nothing when the set is empty. Otherwise createEvent puts the set under
 * FUN_LIST, next to the project and its hash-based text id, and the event is posted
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

public class FunctionUpdateEvent extends Event {

    public static final String TOPIC = "com/velrator/smc/pinallocator/onfunctionchange";

    /**
     * This key is public so handlers can read the changed-function set back out of the event.
     */
    public static final String FUN_LIST = "FUN_LIST";

    public FunctionUpdateEvent(String topic, Map<String, ?> properties) {
        super(topic, properties);
    }

    public static void postEvent(ISMCProject smcProject, Set<String> funLst) {
        // An empty set sends no event at all. A null set throws here.
        if (!funLst.isEmpty()) {
            Event event = createEvent(smcProject, funLst);
            getEventAdmin().postEvent(event);
        }
    }

    private static Event createEvent(ISMCProject smcProject, Set<String> funLst) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(FUN_LIST, funLst);
        properties.put("SmcProject", smcProject);
        properties.put("ProjectId", String.valueOf(smcProject.hashCode()));
        return new FunctionUpdateEvent(TOPIC, properties);
    }

    private static EventAdmin getEventAdmin() {
        return PAPlugin.getDefault().getEventAdmin();
    }

}
