/*
 * Supplies project configurations for projects that have the saved configurator settings file, and
 * relays generation events to per-project listeners. Construction registers this object with the
 * OSGi event service for the asynchronous component-generated topic. handleEvent maps the event's
 * project to an IProject and sends each listener registered for it an UPDATED event. getConfig
 * returns a ProjectConfiguration when the file exists and the shared empty configuration
 * otherwise.
 */
package com.velrator.smc.configuration.internal.qe;

import com.velrator.cdt.qe.project.config.proxy.EmptyProjectConfiguration;
import com.velrator.cdt.qe.project.config.proxy.IProjectConfiguration;
import com.velrator.cdt.qe.project.config.proxy.IProjectConfigurationEvent;
import com.velrator.cdt.qe.project.config.proxy.IProjectConfigurationListener;
import com.velrator.cdt.qe.project.config.proxy.IProjectConfigurationProvider;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.tools.swcomponent.code.event.AsynSWCGeneratedEvent;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

public class ProjectConfigurationProvider implements IProjectConfigurationProvider, EventHandler {
	private ServiceRegistration<?> configService;
	/**
	 * Wrapped with Collections.synchronizedMap so that single get, put and computeIfAbsent calls
	 * are serialized; the map holds one ListenerList per project.
	 */
	private final Map<IProject, ListenerList<IProjectConfigurationListener>> configListeners = Collections
			.synchronizedMap(new HashMap<>());
	private static final String PLUGIN_ID = "com.velrator.smc.configuration.internal";
	private static final String RELATIVE_PATH = "/.settings/com.velrator.smc.e2studio.qe.xml";
	private static final String TASK_NAME = "Getting Smart Configurator project confiugration";

	public ProjectConfigurationProvider() {
		String[] generatedTopics = new String[] { "com/velrator/smc/swcomponent/asyn/Generated" };
		Hashtable<String, String[]> generatedProperty = new Hashtable<>();
		generatedProperty.put(EventConstants.EVENT_TOPIC, generatedTopics);

		// The registration is kept so that finalize can withdraw it.
		configService = Platform.getBundle(PLUGIN_ID).getBundleContext().registerService(EventHandler.class.getName(),
				this, generatedProperty);
	}

	@Override
	public boolean appliesTo(IProject project) {
		if(project != null && cfgMemotoFileExists(project)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public IProjectConfiguration getConfig(IProject project, IProgressMonitor pm) {
		// The monitor receives exactly one unit of work and done on both paths, so pm must be
		// non-null.
		pm.beginTask(TASK_NAME, 1);

		if (appliesTo(project)) {
			pm.worked(1);
			pm.done();
			return new ProjectConfiguration(project);
		}
		pm.worked(1);
		pm.done();
		return EmptyProjectConfiguration.INSTANCE;
	}

	@Override
	public void addListener(IProjectConfigurationListener listener, IProject project) {
		// The project's list is created on first use; adding an equal listener twice keeps one
		// entry.
		configListeners.computeIfAbsent(project, p -> new ListenerList<>()).add(listener);
	}

	@Override
	public void removeListener(IProjectConfigurationListener listener, IProject project) {
		// Removing a listener for a project with no listeners does nothing, and an emptied list
		// stays in the map.
		ListenerList<IProjectConfigurationListener> list = configListeners.get(project);
		if (list != null) {
			list.remove(listener);
		}
	}

	@Override
	public void handleEvent(Event event) {
		// The event must be an AsynSWCGeneratedEvent; its project object is translated to an
		// IProject through the IProjectService attachment.
		AsynSWCGeneratedEvent asynEvent = (AsynSWCGeneratedEvent) event;
		ServiceReader<IProjectService, IProject> getProject = new ServiceReader<IProjectService, IProject>(
				IProjectService.class) {

			@Override
			protected IProject operation(IProjectService service) {
				return (IProject) service.getAttachment(asynEvent.getProject());
			}
		};

		IProject project = getProject.run();
		// When no listener was registered for the resolved project, the event is dropped.
		ListenerList<IProjectConfigurationListener> list = configListeners.get(project);
		if (list != null) {
			// Each listener gets its own event object reporting UPDATED and the resolved project.
			list.forEach(l -> l.projectConfigChanged(new IProjectConfigurationEvent() {

				@Override
				public EventType getType() {
					return IProjectConfigurationEvent.EventType.UPDATED;
				}

				@Override
				public IProject getProject() {
					return project;
				}
			}));
		}
	}

	@Override
	protected void finalize() {
		if (configService != null) {
			configService.unregister();
		}
	}

	private boolean cfgMemotoFileExists(IProject project) {
		// The settings file is looked up on disk under the project's location joined with
		// RELATIVE_PATH, not through the workspace resource tree.
		IPath path = project.getProject().getLocation();
		path = path.append(RELATIVE_PATH);
		if(path.toFile().exists()) {
			return true;
		} else {
			return false;
		}
	}
}
