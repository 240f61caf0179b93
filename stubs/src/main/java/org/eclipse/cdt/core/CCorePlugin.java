// Stand-in for CDT core's plug-in class: the CDT core on Maven Central (io.joern re-release) carries it without the accessors that the host's CDT offers; this one adds them over that jar's own classes, and launch.py puts it in that jar's place at run time.
package org.eclipse.cdt.core;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.cdt.core.cdtvariables.ICdtVariableManager;
import org.eclipse.cdt.core.envvar.IEnvironmentVariableManager;
import org.eclipse.cdt.core.index.IIndexManager;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.resources.IPathEntryVariableManager;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager;
import org.eclipse.cdt.internal.core.CdtVarPathEntryVariableManager;
import org.eclipse.cdt.internal.core.cdtvariables.CdtVariableManager;
import org.eclipse.cdt.internal.core.cdtvariables.UserVarSupplier;
import org.eclipse.cdt.internal.core.envvar.EnvironmentVariableManager;
import org.eclipse.cdt.internal.core.settings.model.CProjectDescriptionManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.content.IContentType;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Version;

public class CCorePlugin extends Plugin {

	public static final String PLUGIN_ID = "org.eclipse.cdt.core";

	private static final CCorePlugin DEFAULT = new CCorePlugin();

	public static CCorePlugin getDefault() {
		return DEFAULT;
	}

	public ICdtVariableManager getCdtVariableManager() {
		return CdtVariableManager.getDefault();
	}

	private CdtVarPathEntryVariableManager pathEntryVariableManager;

	/** The path entry variables over the jar's CDT variables, started when first asked for. */
	public synchronized IPathEntryVariableManager getPathEntryVariableManager() {
		if (pathEntryVariableManager == null) {
			pathEntryVariableManager = new CdtVarPathEntryVariableManager();
			pathEntryVariableManager.startup();
		}
		return pathEntryVariableManager;
	}

	public IEnvironmentVariableManager getBuildEnvironmentManager() {
		return EnvironmentVariableManager.getDefault();
	}

	/** The content type of a file name: the project's own content type settings first, then the workspace's. */
	public static IContentType getContentType(IProject project, String filename) {
		if (project != null) {
			try {
				IContentType type = project.getContentTypeMatcher().findContentTypeFor(filename);
				if (type != null)
					return type;
			} catch (CoreException e) {
				// the workspace's settings below
			}
		}
		return Platform.getContentTypeManager().findContentTypeFor(filename);
	}

	public CoreModel getCoreModel() {
		return CoreModel.getDefault();
	}

	/** The project settings (.cproject) through the jar's own project description manager. */
	public ICProjectDescriptionManager getProjectDescriptionManager() {
		return CProjectDescriptionManager.getInstance();
	}

	public ICProjectDescription getProjectDescription(IProject project) {
		return CProjectDescriptionManager.getInstance().getProjectDescription(project);
	}

	public ICProjectDescription getProjectDescription(IProject project, boolean write) {
		return CProjectDescriptionManager.getInstance().getProjectDescription(project, write);
	}

	public void setProjectDescription(IProject project, ICProjectDescription des) throws CoreException {
		CProjectDescriptionManager.getInstance().setProjectDescription(project, des);
	}

	public void setProjectDescription(IProject project, ICProjectDescription des, boolean force,
			IProgressMonitor monitor) throws CoreException {
		CProjectDescriptionManager.getInstance().setProjectDescription(project, des, force, monitor);
	}

	/** The host's indexer is not rebuilt: there is no index manager here. */
	public static IIndexManager getIndexManager() {
		return null;
	}

	public static UserVarSupplier getUserVarSupplier() {
		return UserVarSupplier.getInstance();
	}

	/** The CDT core's messages, which the jar carries as CCorePluginResources.properties. */
	public static String getResourceString(String key) {
		try {
			return ResourceBundle.getBundle("org.eclipse.cdt.internal.core.CCorePluginResources").getString(key);
		} catch (MissingResourceException e) {
			return "!" + key + "!";
		}
	}

	public static String getFormattedString(String key, String arg) {
		return MessageFormat.format(getResourceString(key), arg);
	}

	public static String getFormattedString(String key, String[] args) {
		return MessageFormat.format(getResourceString(key), (Object[]) args);
	}

	public static Version getCDTFeatureVersion() {
		return Version.emptyVersion;
	}

	public static IStatus createStatus(String msg) {
		return createStatus(msg, null);
	}

	public static IStatus createStatus(String msg, Throwable e) {
		return new Status(IStatus.ERROR, PLUGIN_ID, msg, e);
	}

	public static void log(String e) {
		log(createStatus(e));
	}

	public static void log(int severity, String msg) {
		log(new Status(severity, PLUGIN_ID, msg));
	}

	public static void logStackTrace(int severity, String msg) {
		log(new Status(severity, PLUGIN_ID, msg, new Exception()));
	}

	public static void log(String message, Throwable e) {
		log(createStatus(message, e));
	}

	public static void log(Throwable e) {
		log(createStatus(e.getMessage(), e));
	}

	public static void log(IStatus status) {
		System.err.println(status);
	}
}
