/*
 * Static helpers for the system tool bundle: they resolve entries and file paths inside the
 * bundle, write errors to its log, look up OSGi services, and reach project-level services through
 * ServiceReader and ServiceWriter wrappers that each override a single operation. Several helpers
 * chain together: getInputStream and getBundlePath first resolve a bundle entry, and logException
 * records the IOExceptions they catch. The class also translates %-prefixed resource keys through
 * a SystemModel, trims trailing zeros from decimal strings, and reads the board development mode
 * flag from a system property.
 */
package com.velrator.smc.tools.system.rx;

import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rx.model.SystemModel;
import com.velrator.smc.tools.system.rx.page.SystemIssueChecker;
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
  /**
   * Private because the class holds only static members and is never instantiated.
   */
  private SystemUtility() {
  }

  public static Bundle getBundle() {
    return Platform.getBundle("com.velrator.smc.tools.system.rx");
  }

  /**
   * Resolves a path against this tool's own bundle by delegating to the two-argument overload.
   */
  public static URL getEntry(String path) {
    return getEntry("com.velrator.smc.tools.system.rx", path);
  }

  /**
   * Opens the bundle entry that getEntry finds and wraps it in a BufferedInputStream, which the
   * caller owns and must close; an IOException is logged and null is returned instead.
   */
  public static InputStream getInputStream(String path) {
    try {
      URL url = getEntry(path);
      InputStream inputStream = new BufferedInputStream(url.openStream());
      return inputStream;
    } catch (IOException e) {
      logException(e);
    }
    return null;
  }

  /**
   * Looks up the bundle by its symbolic name and returns its entry for the path; Bundle.getEntry
   * yields null when no such entry exists.
   */
  public static URL getEntry(String pluginId, String path) {
    Bundle bundle = Platform.getBundle(pluginId);
    return bundle.getEntry(path);
  }

  /**
   * Logs at ERROR severity under this bundle, using the exception's own message as the status
   * text.
   */
  public static void logException(Exception e) {
    Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, "com.velrator.smc.tools.system.rx", e.getMessage(), e));
  }

  /**
   * Same as the one-argument form, but the status text is the caller-supplied message instead of
   * the exception's.
   */
  public static void logException(Exception e, String message) {
    Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, "com.velrator.smc.tools.system.rx", message, e));
  }

  /**
   * Does nothing for a null model; otherwise it gets the model's issue checker adapter, casts it
   * to SystemIssueChecker and runs its check.
   */
  public static void checkIssue(SystemModel model) {
    if (model != null) {
      SystemIssueChecker checker = (SystemIssueChecker)model.getAdapter(IIssueChecker.class);
      checker.check();
    }
  }

  /**
   * Resolves the service registered for the class through this bundle's context, first getting the
   * ServiceReference and then the service object itself.
   */
  public static <T> T getService(Class<T> classId) {
    ServiceReference<T> reference = getBundle().getBundleContext().getServiceReference(classId);
    T service = getBundle().getBundleContext().getService(reference);
    return service;
  }

  /**
   * Walks from the workbench to the active window, the active page and then the active editor,
   * returning null as soon as there is no active window or page.
   */
  public static IEditorPart getCurrentEditor() {
    IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    if (window == null) {
      return null;
    }

    IWorkbenchPage page = window.getActivePage();
    if (page == null) {
      return null;
    }

    return page.getActiveEditor();
  }

  /**
   * Builds a ServiceReader for IProblemService whose operation asks that service for this
   * project's entry, and returns the value that run yields.
   */
  public static IProblemServiceEntry getProblemServiceEntry(final ISMCProject project) {
    ServiceReader<IProblemService, IProblemServiceEntry> getService =
      new ServiceReader<IProblemService, IProblemServiceEntry>(IProblemService.class) {
        protected IProblemServiceEntry operation(IProblemService service) {
          return service.getServiceEntry(project);
        }
      };
    return getService.run();
  }

  /**
   * Same pattern as getProblemServiceEntry, but reads the project's entry from IPinService.
   */
  public static IPinServiceEntry getPinServiceEntry(final ISMCProject project) {
    ServiceReader<IPinService, IPinServiceEntry> getService =
        new ServiceReader<IPinService, IPinServiceEntry>(IPinService.class) {
      protected IPinServiceEntry operation(IPinService service) {
        return service.getServiceEntry(project);
      }
    };
    return getService.run();
  }

  /**
   * Convert string with a resource key like %message to regular language
   */
  public static String convertString(String string, SystemModel systemModel) {
    // Only a leading % marks a key. Text without it, or text starting with %( , is returned
    // unchanged. For "%title" the lookup key is "title".
    if ( !string.startsWith("%") || string.startsWith("%(")) {
      return string;
    }
    string = systemModel.getLanguageByKey(string.substring(1));
    return string;
  }

  /**
   * The operation forwards the message to IMessageService, and it is invoked through the
   * ServiceWriter's run.
   */
  public static void sendMessage(final String message) {
    ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class) {
      @Override
      protected void operation(IMessageService service) {
        service.sendMessage(message);
      }
    };
    getService.run();

  }

  /**
   * Same as the one-argument form, but it also passes a link offset, a link length and a file path
   * to the message service.
   */
  public static void sendMessage(final String message, final int linkOffset, final int linkLength, final String filePath) {
    ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class) {
      @Override
      protected void operation(IMessageService service) {
        service.sendMessage(message, linkOffset, linkLength, filePath);
      }
    };
    getService.run();

  }

  /**
   * Returns the bundle entry for subpath as an operating-system file path. It returns null when
   * the bundle or the entry is missing, or when the conversion fails with an IOException, which is
   * logged.
   */
  public static String getBundlePath(String subpath) {
    Bundle bundle = null;
    String fullPath = null;

    bundle = Platform.getBundle("com.velrator.smc.tools.system.rx");

    try {
      if (bundle != null) {
        URL url = bundle.getEntry(subpath);
        if (url != null) {
          URL locatedURL = null;
          // FileLocator.toFileURL turns a bundle URL into a file: URL, extracting the entry to
          // disk if needed, so that a plain path can be read from it; Path.toOSString then applies
          // the platform's separators.
          locatedURL = FileLocator.toFileURL(url);
          fullPath = new Path(locatedURL.getPath()).toOSString();
        }
      }
    } catch (IOException e) {
      logException(e);
    }
    return fullPath;
  }

  /**
   * Asks IPlatformService for the project's entry and returns that entry's platform.
   */
  public static IPlatform getPlatform(final ISMCProject project) {
    ServiceReader<IPlatformService, IPlatform> getService =
      new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
        protected IPlatform operation(IPlatformService service) {
          return service.getServiceEntry(project).getPlatform();
        }
      };
    return getService.run();
  }

  /**
   * Reads the project's entry from IPinInformationService, following the same ServiceReader
   * pattern.
   */
  public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
    ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {
      protected IPinInformationServiceEntry operation(IPinInformationService service) {
        return service.getServiceEntry(project);
      }
    };
    return getPinInfoService.run();
  }

  /**
   * Remove trailing zero from string ex: 100.000 -> 100 , 100. -> 100 , 100 -> 100 , 100.1 -> 100.1
   */
  public static String removeTrailingZero(String s) {
    // Without a decimal point the zeros are significant, so the string is returned as is;
    // otherwise "100" would be trimmed to "1".
    if (s.indexOf('.') < 0) {
      return s;
    }
    // First strips every trailing 0, then any dot left at the end. For example, "2.50" becomes
    // "2.5", and "3.0" becomes "3." and then "3".
    return s.replaceAll("0*$", "").replaceAll("\\.$", "");
  }

  public static boolean isBoardDevMode() {
    // True only when the property is set to exactly "true", which is case-sensitive; an absent
    // property gives false.
    return Boolean.TRUE.toString().equals(System.getProperty("com.velrator.smc.enableBoardDevelopmentMode"));
  }
}
