/*
 * OSGi event on a fixed topic that carries a configuration and its project as properties.
 * postEvent builds the event and passes it to EventAdminUtility.postEvent, and the getters read
 * the same keys back with casts. AbstractInput posts this event right after sending the
 * synchronous variant.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynConfigurationInputChangedEvent extends Event {

    public final static String topic = "com/velrator/smc/swcomponent/sms/asyn/ConfigurationInputChanged";

    /**
     * These are the property keys. Receivers must read the properties with these same constants,
     * as the getters do.
     */
    public final static String relocatedconfiguration = "Configuraiton";

    public final static String smcProject = "Project";

    public AsynConfigurationInputChangedEvent(String topic, Map<String, ?> properties) {
        super(topic, properties);
    }

    public static void postEvent(ISMCProject project, IConfiguration configuration) {
        Event event = createEvent(project, configuration);
        EventAdminUtility.postEvent(event);
    }

    private static Event createEvent(ISMCProject project, IConfiguration configuration) {

        Map<String, Object> map = new HashMap<String, Object>();

        map.put(relocatedconfiguration, configuration);
        map.put(smcProject, project);

        return new AsynConfigurationInputChangedEvent(topic, map);
    }

    public IConfiguration getConfiguration() {
        // Returns null if the property is missing, and a value of another type throws
        // ClassCastException.
        return (IConfiguration)this.getProperty(relocatedconfiguration);
    }



    public ISMCProject getProject() {
        return (ISMCProject)this.getProperty(smcProject);
    }
}
