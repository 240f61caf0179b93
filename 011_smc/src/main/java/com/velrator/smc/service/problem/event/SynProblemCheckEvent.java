/*
 * OSGi event on the syn ProblemCheck topic holding one project and its hash code as text. The
 * static sendEvent builds it through the private constructor and hands it to
 * EventAdminUtility.sendEvent, not postEvent as the asyn variants do. getProject casts the stored
 * property back.
 */
package com.velrator.smc.service.problem.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynProblemCheckEvent extends Event{

	public static final String topic = "com/velrator/smc/syn/ProblemCheck";
	public static final String smcProject = "Project";
	private static final String smcProjectId = "ProjectId";
	
	private SynProblemCheckEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}
	
	public static void sendEvent(ISMCProject project){
		Event event = createEvent(project);
		EventAdminUtility.sendEvent(event);
	}
	
	private static Event createEvent(ISMCProject project){
		Map<String, Object> map =  new HashMap<String, Object>();
		map.put(smcProject, project);
		// Calling hashCode here means a null project throws NullPointerException before any event
		// is sent.
		Integer projectId = project.hashCode();
		map.put(smcProjectId, projectId.toString());
		return new SynProblemCheckEvent(topic, map);
	}
	
	public ISMCProject getProject(){
		return (ISMCProject)this.getProperty(smcProject);
	}
}
