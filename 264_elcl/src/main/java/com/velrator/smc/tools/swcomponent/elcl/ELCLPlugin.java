/*
 * Static helpers shared by the ELCL component. They look up bundle entries and images, write
 * errors and warnings to the Eclipse log, and send error messages through the message service.
 * They also start the two checks the event handlers rely on. handleIsues runs the configuration's
 * own issue checker, and handleProblem asks the project's problem entry to re-check. Both silently
 * ignore configurations that are not ELCL or have no project.
 */
package com.velrator.smc.tools.swcomponent.elcl;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.utility.ServiceWriter;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

/**
 * Class name: <B>ELCLPlugin</B><BR>
 * Description: ELCL plugin <BR>
 */
public class ELCLPlugin {
	/**
	 * The class is never instantiated, so every member is used statically.
	 */
	private ELCLPlugin() {
	}

	public static final String PLUGIN_ID = Constants.COMPONENT_ID;

	public static URL getEntry(String path) {
		return getEntry(PLUGIN_ID, path);
	}

	/**
	 * The id is only tested for null. The bundle searched is always the one that loaded
	 * ELCLPlugin, and getEntry returns null when the path has no entry.
	 */
	public static URL getEntry(String plguinId, String path) {
		if (plguinId == null || path == null)
			return null;
		Bundle bundle = FrameworkUtil.getBundle(ELCLPlugin.class);
		return bundle.getEntry(path);
	}

	public static BundleContext getContext() {
		return FrameworkUtil.getBundle(ELCLPlugin.class).getBundleContext();
	}

	/**
	 * Log exception message to ILog.
	 * 
	 * @param logClass
	 * @param message
	 * @param e
	 */
	public static void logException(Class<?> logClass, String message, Exception e) {
		ILog log = ILog.of(logClass);
		if (log != null) {
			log.error(message, e);
		}
	}

	/**
	 * Log exception message to Warning.
	 * 
	 * @param logClass
	 * @param messages
	 * @param e
	 */
	public static void logWarningMessage(Class<?> logClass, String messages, Exception e) {

		ILog log = ILog.of(logClass);
		// The warning is tagged with this plugin's id rather than logClass, while logClass only
		// selects which log receives it.
		if (log != null)
			log.log(new Status(IStatus.WARNING, PLUGIN_ID, messages, e));
	}

	/**
	 * Walks list2 and keeps each element that list1 contains, so the result follows list2's order
	 * and keeps its duplicates. For example, list1 [a, b] and list2 [b, c, b] give [b, b].
	 */
	public static List<String> getIntersections(List<String> list1, List<String> list2) {
		List<String> list3 = new ArrayList<String>();
		for (String object : list2) {
			if (list1.contains(object))
				list3.add(object);
		}
		return list3;
	}

	public static ImageDescriptor getImageDescriptor(String relativePath) {

		if (relativePath == null)
			return null;
		return ImageDescriptor.createFromURL(getEntry(PLUGIN_ID, relativePath));

	}

	public static void sendMessage(String key, String... replace) {
		// The ServiceWriter subclass receives the IMessageService in operation. key and replace
		// are captured from this call and turned into the error text there.
		ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class) {
			@Override
			protected void operation(IMessageService service) {
				service.sendMessage(service.getErrorMessage(key, replace));
			}
		};
		getService.run();
	} 
	
	/**
	 * check issues
	 * 
	 * @param configuration
	 */
	public static void handleIsues(IConfiguration configuration){
		
		// The event handlers pass every configuration in an event, so configurations of other
		// components stop here.
		if (!(configuration instanceof ELCLConfiguration)){
			return;
		}
		
		// A configuration not yet attached to a project has nothing to check.
		if (configuration.getProject() == null){
			return;
		}
		
		// The checker comes from the configuration's adapter lookup, and a null result means no
		// checker is available, so nothing runs.
		IConfigurationIssueChecker issueChecker = configuration.getAdapter(IConfigurationIssueChecker.class);
		if (issueChecker != null){
			issueChecker.check();
		}
	}
	
	/**
	 * Check the problems
	 * 
	 * @param configuration
	 */
	public static void handleProblem(IConfiguration configuration){
		if (!(configuration instanceof ELCLConfiguration ) ){
			return;
		}

		if (configuration.getProject() == null){
			return;
		}
		
		// Configurations that are not in use are skipped, so no problem check starts for them.
		if (!configuration.getInuse()){
			return;
		}
		
		ServiceWriter<IProblemService> checkProblem = new ServiceWriter<IProblemService>(IProblemService.class) {
			@Override
			protected void operation(IProblemService service) {
				// The entry belongs to the whole project, so autoCheck re-checks at project level
				// rather than only this configuration.
				IProblemServiceEntry problemServiceEntry = service.getServiceEntry(configuration.getProject());
				if (problemServiceEntry == null) {
					return;
				}
				problemServiceEntry.autoCheck();
			}
		};
		checkProblem.run();
	}
}
