/*
 * OSGi event on the asyn ProblemClean topic that carries one project and its hash code as a
 * string. Only the static postEvent creates it: it builds the property map, wraps it through the
 * private constructor and passes it to EventAdminUtility.postEvent. getProject reads the project
 * back from the event properties.
 */
package com.velrator.smc.service.problem.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynProblemCleanEvent extends Event{
	public static final String topic = "com/velrator/smc/asyn/ProblemClean";
	public static final String eventType = "Type";
	public static final String smcProject = "Project";
	private static final String smcProjectId = "ProjectId";
	
	private AsynProblemCleanEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}
	
	public static void postEvent(ISMCProject project){
		Event event = createEvent(project);
		EventAdminUtility.postEvent(event);
	}
	
	private static Event createEvent(ISMCProject project){
		Map<String, Object> map =  new HashMap<String, Object>();
		map.put(smcProject, project);
		// A null project fails here with NullPointerException, so callers must pass a real
		// project.
		Integer projectId = project.hashCode();
		map.put(smcProjectId, projectId.toString());
		return new AsynProblemCleanEvent(topic, map);
	}
	
	public ISMCProject getProject(){
		return (ISMCProject)this.getProperty(smcProject);
	}
}
