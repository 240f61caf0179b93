/*
 * Reports pin bindings removed from a project by handing a topic event to
 * EventAdminUtility.postEvent. The static postEvent is the only entry point. createEvent packs the
 * binding collection, the project and a text project id into a property map, and the private
 * constructor wraps that map under the fixed topic. Handlers read the payload back through getPin
 * and getProject.
 */
package com.velrator.smc.service.pin.event;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynPinRemovedEvent extends Event {

	public static final String topic = "com/velrator/smc/asyn/PinRemoved";
	public static final String removedPin = "RemovedPin";
	public static final String smcProject = "Project";
    /**
     * Private, so callers outside this class have no constant for this key.
     */
    private static final String smcProjectId = "ProjectId";
	
    private AsynPinRemovedEvent(final String topic, final Map<String, ?> properties) {
        super(topic, properties);
    }
    
    public static void postEvent(ISMCProject project,Collection<IPinBinding> pin){
		Event event = createEvent(project,pin);
		EventAdminUtility.postEvent(event);
    }
    
    private static Event createEvent(ISMCProject project,Collection<IPinBinding> pin){
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put(removedPin, pin);
    	map.put(smcProject, project);
    	// The id is the project's hashCode as decimal text, so a hash of 42 is stored as "42". A
    	// null project throws NullPointerException here.
    	Integer projectId = project.hashCode();
    	map.put(smcProjectId, projectId.toString());
    	return new AsynPinRemovedEvent(topic,map);
    }
    
    public Collection<IPinBinding> getPin()
    {
    	// Returns whatever object is stored under the RemovedPin key, cast without a check.
    	return (Collection<IPinBinding>)this.getProperty(removedPin);
    }
    public ISMCProject getProject()
    {
    	return (ISMCProject) this.getProperty(smcProject);
    }
}
