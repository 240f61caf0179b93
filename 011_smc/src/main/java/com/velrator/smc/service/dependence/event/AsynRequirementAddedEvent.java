/*
 * Publishes the requirements added to a project as an OSGi Event on the "asyn" RequirementAdded
 * topic, posting it through EventAdminUtility.postEvent. createEvent stores the requirement
 * collection, the project and the project's hashCode as a string. getRequirement and getProject
 * read those entries back using the public key constants.
 */
package com.velrator.smc.service.dependence.event;

import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynRequirementAddedEvent extends Event
{
    public static final String topic = "com/velrator/smc/asyn/RequirementAdded";
    public static final String addedRequirement = "AddedRequirement";
    public static final String smcProject = "Project";
    
    private static final String smcProjectId = "ProjectId";
    
    private AsynRequirementAddedEvent(String topic,Map<String, ?> properties)
    {
        super(topic, properties);
    }

    public static void postEvent(ISMCProject project, Collection<IRequirement> requirements) 
    {
        Event event = createEvent(project, requirements);
        EventAdminUtility.postEvent(event);
    }

    private static Event createEvent(ISMCProject project, Collection<IRequirement> requirements)
    {
        Map<String,Object> map = new HashMap<String, Object>();
        map.put(addedRequirement, requirements);
        map.put(smcProject, project);
        // A null project throws NullPointerException here, so no event is posted. A hashCode of 42
        // is stored as "42".
        Integer projectId = project.hashCode();
        map.put(smcProjectId, projectId.toString());
        return new AsynRequirementAddedEvent(topic,map);
    }
    
    /**
     * The cast cannot check element types, and a missing property gives null instead of an empty
     * collection.
     */
    @SuppressWarnings("unchecked")
    public Collection<IRequirement> getRequirement()
    {
        return (Collection<IRequirement>) this.getProperty(addedRequirement);
    }

    public ISMCProject getProject()
    {
        return (ISMCProject)this.getProperty(smcProject);
    }
}
