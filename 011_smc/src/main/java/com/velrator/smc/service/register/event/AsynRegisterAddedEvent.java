/*
 * Builds an OSGi Event reporting register bindings added to a project and hands it to
 * EventAdminUtility.postEvent. The constructor is private, so createEvent is the only way to make
 * one. It fills three properties: the bindings, the project and a text project id. Handlers read
 * the first two back through getRegister and getProject.
 */
package com.velrator.smc.service.register.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.register.IRegisterBinding;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * Register added events are asynchronous
 * 
 */
public class AsynRegisterAddedEvent extends Event {
	public final static String topic = "com/velrator/smc/asyn/RegisterAdded"; //$NON-NLS-1$

	public final static String addedRegister = "AddedRegister"; //$NON-NLS-1$
	public final static String smcProject = "Project"; //$NON-NLS-1$

	private final static String smcProjectId = "ProjectId"; //$NON-NLS-1$

	private AsynRegisterAddedEvent(final String topic, final Map<String, ?> properties) {
		super(topic, properties);
	}

	/**
	 * Emit asynchronous event
	 * 
	 * @param project
	 * @param registers
	 */
	public static void postEvent(ISMCProject project, Collection<IRegisterBinding> registers) {
		Event event = createEvent(project, registers);

		EventAdminUtility.postEvent(event);
	}

	private static Event createEvent(ISMCProject project, Collection<IRegisterBinding> registers) {
		Map<String, Object> map = new HashMap<String, Object>();

		map.put(addedRegister, registers);
		map.put(smcProject, project);

		// ProjectId is the project's hashCode written as decimal text; a hash of -17 becomes
		// "-17". A null project fails here with a NullPointerException.
		Integer projectId = project.hashCode();
		map.put(smcProjectId, projectId.toString());

		Event event = new AsynRegisterAddedEvent(topic, map);
		
		return event;
	}

	public Collection<IRegisterBinding> getRegister() {
		// The cast is unchecked, so an element of the wrong type fails only later, when a handler
		// uses it.
		return (Collection<IRegisterBinding>)getProperty(addedRegister);
	}

	public ISMCProject getProject() {
		return (ISMCProject)getProperty(smcProject);
	}
}
