/*
 * Packs a project and the capabilities added to it into an OSGi Event on the "asyn"
 * CapabilityAdded topic, then publishes it through EventAdminUtility.postEvent. Handlers read the
 * payload back with getCapability and getProject, which use the same public keys that createEvent
 * fills.
 */
package com.velrator.smc.service.dependence.event;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynCapabilityAddedEvent extends Event
{
    public static final String topic = "com/velrator/smc/asyn/CapabilityAdded";
    public static final String addedCapability = "AddedCapability";
    public static final String smcProject = "Project";
    
    private static final String smcProjectId = "ProjectId";

    private AsynCapabilityAddedEvent(String topic,Map<String,?> properties)
    {
        super(topic, properties);
    }

    public static void postEvent(ISMCProject project, Collection<ICapability> capabilities) 
    {
        Event event = createEvent(project, capabilities);
        EventAdminUtility.postEvent(event);
    }

    private static Event createEvent(ISMCProject project, Collection<ICapability> capabilities)
    {
        Map<String,Object> map = new HashMap<String, Object>();
        map.put(addedCapability, capabilities);
        map.put(smcProject, project);
        // The project id is its hashCode as a decimal string, e.g. 42 becomes "42". A null project
        // fails here with NullPointerException, so nothing is posted.
        Integer projectId = project.hashCode();
        map.put(smcProjectId, projectId.toString());
        return new AsynCapabilityAddedEvent(topic,map);
    }
    
    /**
     * The cast is unchecked, so element types are not verified, and a missing property returns
     * null.
     */
    @SuppressWarnings("unchecked")
    public Collection<ICapability> getCapability()
    {
        return (Collection<ICapability>) this.getProperty(addedCapability);
    }

    public ISMCProject getProject()
    {
        return (ISMCProject)this.getProperty(smcProject);
    }
}
