/*
 * Carries the requirements removed from a project in an OSGi Event on the "asyn"
 * RequirementRemoved topic. postEvent has createEvent build the map with the removed requirements,
 * the project and a project id string, then hands the event to EventAdminUtility.postEvent.
 * getRequirement and getProject read those entries back by key.
 */
package com.velrator.smc.service.dependence.event;

import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynRequirementRemovedEvent extends Event
{
    public static final String topic = "com/velrator/smc/asyn/RequirementRemoved";
    public static final String removedRequirement = "RemovedRequirement";
    public static final String smcProject = "Project";
    
    private static final String smcProjectId = "ProjectId";

    private AsynRequirementRemovedEvent(String topic, Map<String, ?> properties)
    {
        super(topic, properties);
    }

    /**
     * The project must be non-null because createEvent calls its hashCode.
     */
    public static void postEvent(ISMCProject project, Collection<IRequirement> requirements) 
    {
        Event event = createEvent(project, requirements);
        EventAdminUtility.postEvent(event);
    }

    private static Event createEvent(ISMCProject project, Collection<IRequirement> requirements)
    {
        Map<String,Object> map = new HashMap<String, Object>();
        map.put(removedRequirement, requirements);
        map.put(smcProject, project);
        // The id is the decimal form of hashCode, e.g. -7 becomes "-7".
        Integer projectId = project.hashCode();
        map.put(smcProjectId, projectId.toString());
        return new AsynRequirementRemovedEvent(topic,map);
    }
    
    
    /**
     * The cast is unchecked and returns null if the property is absent.
     */
    @SuppressWarnings("unchecked")
    public Collection<IRequirement> getRequirement()
    {
        return (Collection<IRequirement>) this.getProperty(removedRequirement);
    }

    public ISMCProject getProject()
    {
        return (ISMCProject)this.getProperty(smcProject);
    }
    
}
