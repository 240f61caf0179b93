/*
 * Sends an OSGi Event carrying the requirements added to a project on the "syn" RequirementAdded
 * topic through EventAdminUtility.sendEvent. createEvent stores the requirements, the project and
 * the project's hashCode as a string. getRequirement and getProject return those entries cast back
 * to their types.
 */
package com.velrator.smc.service.dependence.event;

import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynRequirementAddedEvent extends Event
{
    public static final String topic = "com/velrator/smc/syn/RequirementAdded";
    public static final String addedRequirement = "AddedRequirement";
    public static final String smcProject = "Project";

    private static final String smcProjectId = "ProjectId";
    
    private SynRequirementAddedEvent(String topic, Map<String,?> properties)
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
        map.put(addedRequirement, requirements);
        map.put(smcProject, project);
        // Calling hashCode requires a non-null project, or NullPointerException is thrown before
        // sending. A hashCode of 42 becomes "42".
        Integer projectId = project.hashCode();
        map.put(smcProjectId, projectId.toString());
        return new SynRequirementAddedEvent(topic,map);
    }
    
    /**
     * The element type is not checked by this cast, and an absent property returns null.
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
