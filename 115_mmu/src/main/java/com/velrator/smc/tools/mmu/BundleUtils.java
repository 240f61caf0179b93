package com.velrator.smc.tools.mmu;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.IMementoService;
import com.velrator.smc.service.serialize.IMementoServiceEntry;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.utility.ServiceReader;

import java.util.HashMap;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.Bundle;

/**
 * Utility class to store bundle information and expose it to the other parts of
 * the plugin.
 */
public class BundleUtils {
	/**
	 * The plug-in ID
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.mmu"; //$NON-NLS-1$
	/**
	 * Cached after the first non-null lookup. If the bundle is not yet available the field stays
	 * null, so the next call looks it up again.
	 */
	private static Bundle fBundle;
	/**
	 * One page per project; adding again replaces it. This is a plain HashMap with no locking,
	 * unlike the synchronized getters.
	 */
	private static HashMap<ISMCProject, IConfigurationPage> projectPageMap = new HashMap<ISMCProject, IConfigurationPage>();
	
	/**
	 * The plug-in preference store
	 */
	private static IPreferenceStore preferences = null;

	/**
	 * Retrieves the bundle information.
	 * 
	 * @return the bundle object
	 */
	public synchronized static Bundle getBundle() {
		if (fBundle == null) {
			fBundle = Platform.getBundle(PLUGIN_ID);
		}
		return fBundle;
	}

	/**
	 * Retrieves the bundle log.
	 * 
	 * @return the bundle log, or null if the bundle is not available
	 */
	private static ILog getLog() {
		// Returns null when the bundle is not available. Exceptions logged then are dropped
		// without any output.
		final Bundle bdl = getBundle();
		if (bdl != null) {
			return Platform.getLog(bdl);
		}
		return null;
	}

	/**
	 * Logs an exception.
	 * 
	 * @param e
	 *            the exception to log
	 */
	public static void logException(final Exception e) {
		ILog log = getLog();
		if (log != null) {
			log.log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
		}
	}
	
	
	/**
	 * Retrieve the page for the current project.
	 * 
	 * @return The page if the page exists otherwise null.
	 */
	public static IConfigurationPage getPage(ISMCProject project) {
		if (project != null) {
			// The isEmpty test only short-circuits; get alone would give the same result.
			if (!projectPageMap.isEmpty()
					&& (projectPageMap.get(project) != null)) {
				return projectPageMap.get(project);
			}
		}
		return null;
	}
	
	/**
	 * Add the page for the current project.
	 * 
	 * @param project
	 *            Project currently interacting with.
	 * @param page
	 *            The page to add.
	 */
	public static void addPage(ISMCProject project, IConfigurationPage page) {
		// Nulls are never stored, so a null from get always means the project has no page.
		if (project == null || page == null){
			return;
		}
		
		projectPageMap.put(project, page);
	}
	
	/**
	 * Remove the page for the current project.
	 * 
	 * @param project
	 *            Project currently interacting with.
	 */
	public static void removePage(ISMCProject project) {
		// A project with no page, including null, is a no-op.
		if (projectPageMap.get(project) == null) {
			return;
		}
		projectPageMap.remove(project);
	}
	
	/**
	 * Gets the platform device display name for this project.
	 * 
	 * @return the device display name.
	 */
	public static String getDevice(ISMCProject project) {
		ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
				// Expects the service to hold an entry with a platform for this project. Neither
				// is checked for null here.
				return platformEntry.getPlatform().getDisplay();
			}
		};
		return platformService.run();
	}
	
	
	/**
	 * Gets the platform device group for this project.
	 * 
	 * @return the device group.
	 */
	public static String getDeviceGroup(ISMCProject project) {
		ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
				// Same lookup as getDevice, but returns the group rather than the display name.
				return platformEntry.getPlatform().getGroup();
			}
		};
		return platformService.run();
	}
	
	/**
	 * Returns the root memento in project.
	 * 
	 * @return Memento the root memento in project.
	 */
	public static Memento getRootMemento(ISMCProject project) {
		ServiceReader<IMementoService, Memento> getRootMemento = new ServiceReader<IMementoService, Memento>(
				IMementoService.class) {
			@Override
			protected Memento operation(IMementoService service) {
				IMementoServiceEntry mementoEntry = service.getServiceEntry(project);
				// Expects a memento entry for the project. It is not checked for null.
				return mementoEntry.getRoot();
			}

		};
		return getRootMemento.run();
	}
	
	
	/**
	 * Should be called to retrieve preferences
	 */
	public synchronized static IPreferenceStore getPreferences() {
		// One store is created for the whole plug-in and shared by all projects. It uses instance
		// scope, not project scope.
		if (preferences == null) {
			preferences = new ScopedPreferenceStore(InstanceScope.INSTANCE, PLUGIN_ID);
		}
		return preferences;
	}

	/**
	 * Constructor
	 */
	private BundleUtils() {
		// Utility class with all static methods and fields
	}
}
