/*
 * Static helpers for the plug-in identified by PLUGINID: they find its bundle and resources, log
 * errors to the bundle log, and reach OSGi and workbench services. Most service calls build a
 * one-shot anonymous ServiceReader or ServiceWriter whose operation does the work on the looked-up
 * service. getService instead returns the service object itself. Text helpers localize
 * percent-prefixed keys through a SystemModel and trim numeric strings.
 */
package com.velrator.smc.tools.system.riscv;

import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.riscv.model.SystemModel;
import com.velrator.smc.tools.system.riscv.page.SystemIssueChecker;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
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

    public static final String PLUGINID = "com.velrator.smc.tools.system.riscv";

    private SystemUtility() {
    }

    public static Bundle getBundle() {
        return Platform.getBundle(PLUGINID);
    }

    public static URL getEntry(final String name) {
        return getEntry(PLUGINID, name);
    }

    /**
     * Returns a buffered stream over the named bundle entry, or null after logging an IOException;
     * the caller owns and must close a returned stream.
     */
    public static InputStream getInputStream(final String name) {
        InputStream stream;
        try {
            stream = new BufferedInputStream(getEntry(name).openStream());
        } catch (final IOException e) {
            logExceptionWithMessage(e, "");
            stream = null;
        }
        return stream;
    }

    public static URL getEntry(final String pluginId, final String name) {
        final Bundle bundle = Platform.getBundle(pluginId);
        return bundle.getEntry(name);
    }

    /**
     * Wraps the exception in an ERROR status tagged with PLUGINID and writes it to this bundle's
     * platform log.
     */
    public static void logExceptionWithMessage(final Exception exception, final String message) {
        Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGINID, message, exception));
    }

    /**
     * A null model is ignored; otherwise the model's IIssueChecker adapter is cast to
     * SystemIssueChecker and run.
     */
    public static void checkIssue(final SystemModel model) {
        if (model != null) {
            final SystemIssueChecker checker = (SystemIssueChecker) model.getAdapter(IIssueChecker.class);
            checker.check();
        }
    }

    /**
     * Asks this bundle's context for the highest-ranked registered service of the given class.
     */
    public static <T> T getService(final Class<T> classId) {
        final ServiceReference<T> reference = SystemUtility.getBundle().getBundleContext().getServiceReference(classId);
        final T service = SystemUtility.getBundle().getBundleContext().getService(reference);
        return service;
    }

    /**
     * Walks from the active window to the active page to the active editor, and returns null at
     * the first missing level.
     */
    public static IEditorPart getCurrentEditor() {
        final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (window == null)
            return null;

        final IWorkbenchPage page = window.getActivePage();
        if (page == null)
            return null;

        return page.getActiveEditor();

    }

    /**
     * The anonymous reader's operation asks the IProblemService for this project's entry, and
     * run() yields that entry.
     */
    public static IProblemServiceEntry getProblemServiceEntry(final ISMCProject project) {
        final ServiceReader<IProblemService, IProblemServiceEntry> getService = new ServiceReader<IProblemService, IProblemServiceEntry>(IProblemService.class) {
            @Override
            protected IProblemServiceEntry operation(final IProblemService service) {
                return service.getServiceEntry(project);
            }
        };
        return getService.run();

    }

    public static IPinServiceEntry getPinServiceEntry(final ISMCProject project) {
        final ServiceReader<IPinService, IPinServiceEntry> getService = new ServiceReader<IPinService, IPinServiceEntry>(IPinService.class) {
            @Override
            protected IPinServiceEntry operation(final IPinService service) {
                return service.getServiceEntry(project);
            }
        };
        return getService.run();

    }

    /**
     * Localizes a key written as a percent sign plus key: "%title" becomes the model's language
     * text for "title". Names starting with "%(" or without a leading percent come back unchanged;
     * name must not be null.
     */
    public static String convertString(String name, SystemModel systemModel) {
        if ((name.startsWith("%")) && (!name.startsWith("%("))) {
            name = systemModel.getLanguageByKey(name.substring(1));
        }
        return name;
    }

    /**
     * The final local is captured by the anonymous writer, whose operation forwards it to the
     * IMessageService.
     */
    public static void sendMessage(String message) {
        final String msg = message;
        final ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class) {
            protected void operation(final IMessageService service) {
                service.sendMessage(msg);
            }
        };
        getService.run();
    }

    /**
     * Also forwards a link span and a system path, passed on as given.
     */
    public static void sendMessage(String message, int linkOffset, int linkLength, String systemPath) {
        final String msg = message;
        final int offset = linkOffset;
        final String path = systemPath;
        final int length = linkLength;
        final ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class) {
            @Override
            protected void operation(final IMessageService service) {
                service.sendMessage(msg, offset, length, path);
            }
        };
        getService.run();
    }

    /**
     * Maps a bundle resource to an OS-specific path: FileLocator.toFileURL yields a file: URL and
     * Path.toOSString applies the platform's separators. Returns null when the bundle or resource
     * is absent, or after logging an IOException.
     */
    public static String getBundlePath(String resource) {
        String path = null;
        final Bundle bnudle = Platform.getBundle(PLUGINID);
        try {
            if (bnudle != null) {
                final URL tempURL = bnudle.getEntry(resource);
                URL resultURL = null;
                if (tempURL != null) {
                    resultURL = FileLocator.toFileURL(tempURL);
                    final Path temp = new Path(resultURL.getPath());
                    path = temp.toOSString();
                }
            }
        } catch (IOException e) {
            logExceptionWithMessage(e, "");
        }
        return path;
    }

    /**
     * Goes from the platform service's entry for the project to its IPlatform.
     */
    public static IPlatform getPlatform(final ISMCProject project) {
        final ServiceReader<IPlatformService, IPlatform> getService = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
            @Override
            protected IPlatform operation(final IPlatformService service) {
                return service.getServiceEntry(project).getPlatform();
            }
        };
        return getService.run();
    }

    /**
     * Strips trailing zeros, then a dangling dot: "1.500" gives "1.5", and "2.00" gives "2." then
     * "2". Strings without a dot, such as "100", are returned untouched, so their zeros are kept.
     */
    public static String removeTrailingZero(String str) {
        if (str.indexOf('.') < 0) {
            return str;
        }
        return str.replaceAll("0*$", "").replaceAll("\\.$", "");
    }
}
