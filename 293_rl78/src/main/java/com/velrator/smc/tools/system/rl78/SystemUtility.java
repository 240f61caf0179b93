/*
 * Static helpers for the RL78 system plugin. They cover finding bundle resources, writing errors
 * to the plugin log, and looking up OSGi services and per-project service entries through
 * ServiceReader and ServiceWriter wrappers. They also find the active editor, resolve "%key"
 * display strings through a SystemModel, trim decimal strings and read the board development
 * switch. Every member is static and the constructor is private, so the class is never
 * instantiated.
 */
package com.velrator.smc.tools.system.rl78;

import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.page.SystemIssueChecker;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;
import org.osgi.framework.ServiceReference;

public class SystemUtility {
	
	/**
	 * Bundle symbolic name, used both to look up this plugin's bundle and as the plugin id in
	 * every logged Status.
	 */
	public static final String PLUGINID="com.velrator.smc.tools.system.rl78";

	private SystemUtility() {
	};

	/**
	 * Platform.getBundle returns null when no resolved bundle carries this id.
	 */
	public static Bundle getBundle() {
		return Platform.getBundle(PLUGINID);
	}

	/**
	 * 
	 * @param path
	 *            entry path inside this plugin
	 * @return URL of the entry
	 */
	public static URL getEntry(String path) {
		// Delegates to the two-argument overload with this plugin's id.
		return getEntry(PLUGINID, path);
	}

	/**
	 * 
	 * @param path
	 *            entry path inside this plugin
	 * @return buffered stream of the entry, or null if it could not be opened
	 */
	public static InputStream getInputStream(String path) {
		try {
			// The caller owns the returned stream and must close it. An IOException from opening
			// the entry is logged and the method falls through to return null.
			return new BufferedInputStream(getEntry(path).openStream());
		} catch (IOException e) {
			logException(e);
		}
		return null;
	}

	/**
	 * Bundle.getEntry returns null when the bundle has no entry at the given path.
	 */
	public static URL getEntry(String pluginID, String path) {
		Bundle bundle = Platform.getBundle(pluginID);
		return bundle.getEntry(path);
	}

	public static void logException(Exception e) {
		// The exception's own message becomes the status text; use logExceptionWithMessage to
		// supply different text.
		Platform.getLog(getBundle()).log(
				new Status(IStatus.ERROR, PLUGINID, e.getMessage(), e));
	}
	
	public static void logExceptionWithMessage(Exception e, String message) {
        Platform.getLog(getBundle()).log(
                new Status(IStatus.ERROR, PLUGINID, message, e));
    }

	/**
	 * A null model is a no-op. Otherwise the model's IIssueChecker adapter is cast to
	 * SystemIssueChecker and its check runs at once.
	 */
	public static void checkIssue(SystemModel model) {
		if (model != null) {
			SystemIssueChecker checker = (SystemIssueChecker) model.getAdapter(IIssueChecker.class);
			checker.check();
		}
	}

	public static <T> T getService(Class<T> classId) {
		// The framework picks the reference for the class name, and the service is then fetched
		// through the same bundle context.
		ServiceReference<T> reference = getBundle().getBundleContext()
				.getServiceReference(classId);
		T service = getBundle().getBundleContext().getService(reference);
		return service;
	}
	
	/**
	 * common use method to get current editor
	 * 
	 * @return current editor, could be null if active window/page not exists
	 */
	public static IEditorPart getCurrentEditor(){
		// The workbench returns no active window when this is called off the UI thread or when no
		// window is active, and then null is returned.
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window == null) {
			return null;
		}
		final IWorkbenchPage page = window.getActivePage();
		if (page == null) {
			return null;
		}
		return page.getActiveEditor();
	}
	
	public static IProblemServiceEntry getProblemServiceEntry(final ISMCProject project){
	    // The anonymous reader's operation maps the looked-up IProblemService to the entry for the
	    // given project, and the result of run() is returned unchanged.
	    ServiceReader<IProblemService, IProblemServiceEntry> getService = new ServiceReader<IProblemService, IProblemServiceEntry>(IProblemService.class){
	        @Override
	        protected IProblemServiceEntry operation(IProblemService service){
	            return service.getServiceEntry(project);
	        }
	    };
	    return getService.run();
	}
	
	public static IPinServiceEntry getPinServiceEntry(final ISMCProject project){
        // Same pattern as getProblemServiceEntry, applied to the pin service.
        ServiceReader<IPinService, IPinServiceEntry> getService = new ServiceReader<IPinService, IPinServiceEntry>(IPinService.class){
            @Override
            protected IPinServiceEntry operation(IPinService service){
                return service.getServiceEntry(project);
            }
        };
        return getService.run();
    }
	
	/**
	 * Only a leading "%" that is not followed by "(" marks a language key. For example "%title"
	 * returns model.getLanguageByKey("title"), while "Title" and "%(x)" come back unchanged.
	 */
	public static String convertString(String name, SystemModel model){
	    if(!name.startsWith("%")){
	        return name;
	    }
	    if(name.startsWith("%(")){
	        return name;
	    }
	    return model.getLanguageByKey(name.substring(1));
	}
	
	public static void sendMessage(final String message){
	    // A writer is used because the message service call returns nothing.
	    ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class){
            @Override
            protected void operation(IMessageService service){
                service.sendMessage(message);
            }
        };
        getService.run();
	}
	
	/**
	 * Overload that also passes a link range (offset and length within the message) and a file
	 * path to the message service.
	 */
	public static void sendMessage(final String message, final int linkOffset,final int linkLength,final String filePath){
        ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class){
            @Override
            protected void operation(IMessageService service){
                service.sendMessage(message,linkOffset,linkLength,filePath);
            }
        };
        getService.run();
    }
	
	/**
	 * Returns null when the bundle is missing, the entry is absent, or resolving it throws. An
	 * IOException is logged rather than rethrown.
	 */
	public static String getBundlePath(String subpath) {
		String fullPath = null;
		Bundle bundle = Platform.getBundle(SystemUtility.PLUGINID);
		try {
			if (bundle != null) {
				URL url = bundle.getEntry(subpath);
				if (null != url) {
					URL locatedURL = null;
					// FileLocator.toFileURL turns a bundle URL into a file: URL and may extract
					// the entry to a local cache first.
					locatedURL = FileLocator.toFileURL(url);
					IPath path= new Path(locatedURL.getPath());
					// toOSString renders the path with the platform's separators.
					fullPath = path.toOSString();
				}
			}
		} catch (IOException e) {
			logException(e);
		}
		return fullPath;
	}

	public static IPlatform getPlatform(final ISMCProject project) {
	    ServiceReader<IPlatformService, IPlatform> getService = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){
            @Override
            protected IPlatform operation(IPlatformService service){
                // The platform comes from the project's platform service entry.
                return service.getServiceEntry(project).getPlatform();
            }
        };
        return getService.run();
	}
	
	public static String removeTrailingZero(String s) {
		// Strings without a decimal point return unchanged. Without this check "100" would lose
		// its zeros and become "1".
		if (s.indexOf('.') < 0) return s;
		// Trailing zeros go first, then a dangling point. For example "1.50" becomes "1.5" and
		// "2.000" becomes "2." and then "2".
		return s.replaceAll("0*$", "").replaceAll("\\.$", "");
	}
	
	/**
	 * Whether board development mode is enabled through the system property.
	 */
	public static boolean isBoardDevMode(){
	    // True only when the system property is exactly "true" (case-sensitive); an absent
	    // property gives false.
	    return Boolean.TRUE.toString().equals(System.getProperty("com.velrator.smc.enableBoardDevelopmentMode"));
	}
}
