/*
 * Publishes the requirements removed from a project as an OSGi Event on the "syn"
 * RequirementRemoved topic via EventAdminUtility.sendEvent. sendEvent builds the event with
 * createEvent, which stores the requirements, the project and a project id string under fixed
 * keys. getRequirement and getProject use those keys to read them back.
 */
package com.velrator.smc.service.dependence.event;

import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynRequirementRemovedEvent extends Event
{
	
    public static final String topic = "com/velrator/smc/syn/RequirementRemoved";
    public static final String removedRequirement = "RemovedRequirement";
    public static final String smcProject = "Project";
    
    private static final String smcProjectId = "ProjectId";

    /**
     * The constructor is private, so createEvent is the only builder here.
     */
    private SynRequirementRemovedEvent(String topic, Map<String,?> properties)
    {
        super(topic, properties);
    }

    public static void sendEvent(ISMCProject project, Collection<IRequirement> requirements) 
    {
        Event event = createEvent(project, requirements);
        EventAdminUtility.sendEvent(event);
    }
    
    private static Event createEvent(ISMCProject project, Collection<IRequirement> requirements)
    {
        Map<String,Object> map = new HashMap<String, Object>();
        map.put(removedRequirement, requirements);
        map.put(smcProject, project);
        // A null project throws NullPointerException here, so no event is sent. A hashCode of -7
        // is stored as "-7".
        Integer projectId = project.hashCode();
        map.put(smcProjectId, projectId.toString());
        return new SynRequirementRemovedEvent(topic,map);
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
