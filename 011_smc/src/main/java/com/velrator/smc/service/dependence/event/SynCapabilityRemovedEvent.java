/*
 * Reports capabilities removed from a project as an OSGi Event on the "syn" CapabilityRemoved
 * topic, handed to EventAdminUtility.sendEvent. The property keys are the same strings as in the
 * asyn removed-capability event, so getCapability and getProject read both kinds the same way.
 */
package com.velrator.smc.service.dependence.event;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynCapabilityRemovedEvent extends Event
{
    public static final String topic = "com/velrator/smc/syn/CapabilityRemoved";
    public static final String removedCapability = "RemovedCapability";
    public static final String smcProject = "Project";
    
    private static final String smcProjectId = "ProjectId";
    
    
    private SynCapabilityRemovedEvent(String topic,Map<String,?> properties)
    {
        super(topic, properties);
    }

    /**
     * The event is built first and then sent, so a null project throws inside createEvent before
     * anything is sent.
     */
    public static void sendEvent(ISMCProject project, Collection<ICapability> capabilities) 
    {
        Event event = createEvent(project, capabilities);
        EventAdminUtility.sendEvent(event);
    }

    private static Event createEvent(ISMCProject project, Collection<ICapability> capabilities)
    {
        Map<String,Object> map = new HashMap<String, Object>();
        map.put(removedCapability, capabilities);
        map.put(smcProject, project);
        // The project id is the hashCode in decimal, e.g. -7 gives "-7".
        Integer projectId = project.hashCode();
        map.put(smcProjectId,projectId.toString());
        return new SynCapabilityRemovedEvent(topic,map);
    }
    
    /**
     * The cast is unchecked, and a missing property yields null.
     */
    @SuppressWarnings("unchecked")
    public Collection<ICapability> getCapability()
    {
        return (Collection<ICapability>) this.getProperty(removedCapability);
    }

    public ISMCProject getProject()
    {
        return (ISMCProject)this.getProperty(smcProject);
    }
    
}
