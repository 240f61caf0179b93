/*
 * Works like the added-capability event, but for removals. createEvent puts the removed
 * capabilities, the project and a project id string into a map under the "asyn" CapabilityRemoved
 * topic, and postEvent passes the built event to EventAdminUtility.postEvent. getCapability and
 * getProject cast the stored values back.
 */
package com.velrator.smc.service.dependence.event;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynCapabilityRemovedEvent extends Event
{
    public static final String topic = "com/velrator/smc/asyn/CapabilityRemoved";
    public static final String removedCapability = "RemovedCapability";
    public static final String smcProject = "Project";
    
    private static final String smcProjectId = "ProjectId";

    /**
     * The constructor is private, so the static factory is the only way this type is built here.
     */
    private AsynCapabilityRemovedEvent(String topic, Map<String,?> properties)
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
        map.put(removedCapability, capabilities);
        map.put(smcProject, project);
        // hashCode dereferences project, so a null project throws before posting. A hashCode of -7
        // is stored as "-7".
        Integer projectId = project.hashCode();
        map.put(smcProjectId,projectId.toString());
        return new AsynCapabilityRemovedEvent(topic,map);
    }
    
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
