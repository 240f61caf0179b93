/*
 * Builds an OSGi Event for capabilities added to a project on the "syn" CapabilityAdded topic and
 * delivers it through EventAdminUtility.sendEvent rather than postEvent. createEvent fills the map
 * with the capabilities, the project and a project id string, and getCapability and getProject
 * cast those entries back.
 */
package com.velrator.smc.service.dependence.event;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynCapabilityAddedEvent extends Event
{
    public static final String topic = "com/velrator/smc/syn/CapabilityAdded";
    public static final String addedCapability = "AddedCapability";
    public static final String smcProject = "Project";
    
    private static final String smcProjectId = "ProjectId";
    
    /**
     * The constructor is private, so instances here are built only by createEvent.
     */
    private SynCapabilityAddedEvent(String topic,Map<String,?> properties)
    {
        super(topic, properties);
    }

    public static void sendEvent(ISMCProject project, Collection<ICapability> capabilities) 
    {
        Event event = createEvent(project, capabilities);
        EventAdminUtility.sendEvent(event);
    }
    
    private static Event createEvent(ISMCProject project, Collection<ICapability> capabilities)
    {
        Map<String,Object> map = new HashMap<String, Object>();
        map.put(addedCapability, capabilities);
        map.put(smcProject, project);
        // hashCode is called on project, so a null project fails with NullPointerException before
        // sending. A hashCode of 42 is stored as "42".
        Integer projectId = project.hashCode();
        map.put(smcProjectId,projectId.toString());
        return new SynCapabilityAddedEvent(topic,map);
    }
    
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
