/*
 * Builds an OSGi Event reporting register bindings added to a project and passes it to
 * EventAdminUtility.sendEvent. It differs from the posting variant only in that call and in the
 * topic string. The property keys are the same, so handler code reads both alike. createEvent is
 * the only way to make an instance, and getRegister and getProject unpack it.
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
 * Register added events are synchronous
 * 
 */
public class SynRegisterAddedEvent extends Event {
	public final static String topic = "com/velrator/smc/syn/RegisterAdded"; //$NON-NLS-1$

	public final static String addedRegister = "AddedRegister"; //$NON-NLS-1$
	public final static String smcProject = "Project"; //$NON-NLS-1$

	private final static String smcProjectId = "ProjectId"; //$NON-NLS-1$

	private SynRegisterAddedEvent(final String topic, final Map<String, ?> properties) {
		super(topic, properties);
	}

	/**
	 * Emit synchronous event
	 * 
	 * @param project
	 * @param registers
	 */
	public static void sendEvent(ISMCProject project, Collection<IRegisterBinding> registers) {
		Event event = createEvent(project, registers);

		EventAdminUtility.sendEvent(event);
	}

	private static Event createEvent(ISMCProject project, Collection<IRegisterBinding> registers) {
		Map<String, Object> map = new HashMap<String, Object>();

		map.put(addedRegister, registers);
		map.put(smcProject, project);

		// The hashCode is stored as decimal text, so a hash of 8 becomes "8". A null project stops
		// the send here with a NullPointerException.
		Integer projectId = project.hashCode();
		map.put(smcProjectId, projectId.toString());

		Event event = new SynRegisterAddedEvent(topic, map);
		
		return event;
	}

	public Collection<IRegisterBinding> getRegister() {
		// The element type comes only from this unchecked cast, so a mismatch shows up later, when
		// a handler reads the elements.
		return (Collection<IRegisterBinding>)getProperty(addedRegister);
	}

	public ISMCProject getProject() {
		return (ISMCProject)getProperty(smcProject);
	}
}
