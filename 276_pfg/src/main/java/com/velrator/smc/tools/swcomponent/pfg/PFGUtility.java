/*
 * Static helpers for reaching the project services of the tool. Most methods wrap a single call in
 * an anonymous ServiceReader or ServiceWriter for the needed service interface and hand back what
 * its run() returns. Beyond that, the class checks device groups against a support list, evaluates
 * script tooltips of options, asks the problem service to recheck configurations that are in use,
 * resolves bundle entries to file-system paths and checks for a Japanese locale. The public
 * supportList is the only state the class keeps.
 */
package com.velrator.smc.tools.swcomponent.pfg;

import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.peripheral.IPeripheralService;
import com.velrator.smc.service.peripheral.IPeripheralServiceEntry;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.component.logicparser.JavaScriptUtils;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Option;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 *
 * Pin Function PFGUtility
 *
 */
public class PFGUtility {

    /**
     * Device groups that isSupport accepts, starting with the single entry "RL78G23". The list is
     * public and mutable, so other code can add groups at runtime.
     */
    public static List<String> supportList = new ArrayList<String>(Arrays.asList("RL78G23"));

    /**
     * Returns the option's tooltip as it is, unless the tooltip holds a script expression.
     */
    public static String getTooltip(Option opt) {
        String tooltip = opt.getTooltip();
        // Checks the trimmed text, so leading and trailing blanks do not stop the match, and a
        // null tooltip is returned unchanged.
        if (tooltip != null && tooltip.trim().startsWith("%(") && tooltip.trim().endsWith(")")) {
            // Cuts the text between the first "%(" and the last ")", so "  %(a + b) " yields "a +
            // b" and nested parentheses inside the expression are kept.
            String js = tooltip.substring(tooltip.indexOf("%(") + 2, tooltip.lastIndexOf(')'));
            // The expression is evaluated against the option's own context, and the formula output
            // becomes the tooltip.
            tooltip = JavaScriptUtils.testFormulaOutput(js, opt.getContext());
        }
        return tooltip;
    }

    /**
     * Exact, case-sensitive lookup in supportList. A null group gives false unless null has been
     * added to the list.
     */
    public static boolean isSupport(String group) {
        if (supportList.contains(group)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gets the project's component service entry through a ServiceReader and returns whatever its
     * run() gives back.
     */
    public static IComponentServiceEntry getComponentServiceEntry(final ISMCProject project) {
        ServiceReader<IComponentService, IComponentServiceEntry> getComponentService = new ServiceReader<IComponentService, IComponentServiceEntry>(
                IComponentService.class) {
            @Override
            protected IComponentServiceEntry operation(IComponentService getService) {
                return getService.getServiceEntry(project);
            }
        };
        return getComponentService.run();
    }

    /**
     * Same pattern as above, but asks IComponentService for its whole component collection and
     * does not depend on a project.
     */
    public static Collection<IComponent> getComponents() {
        ServiceReader<IComponentService, Collection<IComponent>> getComponentService = new ServiceReader<IComponentService, Collection<IComponent>>(
                IComponentService.class) {
            @Override
            protected Collection<IComponent> operation(IComponentService getService) {
                return getService.getComponents();
            }
        };
        return getComponentService.run();
    }

    /**
     * Asks the component service to unload the given component.
     */
    public static boolean unloadComponents(final IComponent component) {
        ServiceReader<IComponentService, Boolean> getComponentService = new ServiceReader<IComponentService, Boolean>(IComponentService.class) {
            @Override
            protected Boolean operation(IComponentService getService) {
                getService.unloadComponent(component);
                // The operation always reports true after the unload call, so the return value
                // does not tell whether anything was actually unloaded.
                return true;
            }
        };
        return getComponentService.run();
    }

    /**
     * Sends a plain message through IMessageService, using a ServiceWriter because no result is
     * needed.
     */
    public static void sendMessage(final String message) {
        ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class) {
            @Override
            protected void operation(IMessageService setService) {
                setService.sendMessage(message);
            }
        };
        getService.run();
    }

    /**
     * Reads the family from the platform of the project's platform entry. The project must have a
     * platform service entry with a platform, because the chain is not checked for null.
     */
    public static String getFamilyName(final ISMCProject project) {
        ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
            @Override
            protected String operation(IPlatformService getService) {
                IPlatformServiceEntry platformEntry = getService.getServiceEntry(project);
                return platformEntry.getPlatform().getFamily();
            }
        };
        return platformService.run();
    }

    /**
     * Overload that also forwards a link offset, a link length and a file path to the message
     * service unchanged.
     */
    public static void sendMessage(final String message, final int linkOffset, final int linkLength, final String filePath) {
        ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class) {
            @Override
            protected void operation(IMessageService setService) {
                setService.sendMessage(message, linkOffset, linkLength, filePath);
            }
        };
        getService.run();
    }

    /**
     * Get device group
     *
     * @param project
     * @return
     */
    public static String getDeviceGroup(final ISMCProject project) {
        // Like getFamilyName, but returns the platform's group, which is the kind of value
        // isSupport checks.
        ServiceReader<IPlatformService, String> getService = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
            @Override
            protected String operation(IPlatformService setService) {
                IPlatformServiceEntry entry = setService.getServiceEntry(project);
                return entry.getPlatform().getGroup();
            }
        };
        return getService.run();
    }

    /**
     * Returns the whole platform object, for callers that need more than the family or the group.
     */
    public static IPlatform getPlatform(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> getService = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService setService) {
                return setService.getServiceEntry(project).getPlatform();
            }
        };
        return getService.run();
    }

    /*************** Pin Function ****************/
    public static IPinServiceEntry getPinServiceEntry(final ISMCProject project) {
        // The service-entry getters from here down all follow one pattern: look up the given
        // service and return its entry for the project.
        ServiceReader<IPinService, IPinServiceEntry> getService = new ServiceReader<IPinService, IPinServiceEntry>(IPinService.class) {
            @Override
            protected IPinServiceEntry operation(IPinService setService) {
                return setService.getServiceEntry(project);
            }
        };
        return getService.run();
    }

    /**
     * Interrupt service entry of the project.
     */
    public static IInterruptServiceEntry getIInterruptServiceEntry(final ISMCProject project) {
        ServiceReader<IInterruptService, IInterruptServiceEntry> getService = new ServiceReader<IInterruptService, IInterruptServiceEntry>(IInterruptService.class) {
            @Override
            protected IInterruptServiceEntry operation(IInterruptService setService) {
                return setService.getServiceEntry(project);
            }
        };
        return getService.run();
    }

    /**
     * Pin information service entry of the project.
     */
    public static IPinInformationServiceEntry getPinInformationServiceEntry(final ISMCProject project) {
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                IPinInformationService.class) {
            @Override
            protected IPinInformationServiceEntry operation(IPinInformationService setService) {
                return setService.getServiceEntry(project);
            }
        };
        return getService.run();
    }

    /**
     * Interrupt information service entry of the project.
     */
    public static IInterruptInformationServiceEntry getInterruptInformationServiceEntry(final ISMCProject project) {
        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
                IInterruptInformationService.class) {
            @Override
            protected IInterruptInformationServiceEntry operation(IInterruptInformationService setService) {
                return setService.getServiceEntry(project);
            }
        };
        return getService.run();
    }

    /**
     * Peripheral service entry of the project.
     */
    public static IPeripheralServiceEntry getPeripheralServiceEntry(final ISMCProject project) {
        ServiceReader<IPeripheralService, IPeripheralServiceEntry> getService = new ServiceReader<IPeripheralService, IPeripheralServiceEntry>(
                IPeripheralService.class) {
            @Override
            protected IPeripheralServiceEntry operation(IPeripheralService setService) {
                return setService.getServiceEntry(project);
            }
        };
        return getService.run();
    }

    /**
     * Dependence service entry of the project.
     */
    public static IDependenceServiceEntry getDependenceServiceEntry(final ISMCProject project) {
        ServiceReader<IDependenceService, IDependenceServiceEntry> getService = new ServiceReader<IDependenceService, IDependenceServiceEntry>(
                IDependenceService.class) {
            @Override
            protected IDependenceServiceEntry operation(IDependenceService setService) {
                return setService.getServiceEntry(project);
            }
        };
        return getService.run();
    }

    /**
     * Problem service entry of the project. handleProblem does the same lookup itself inside its
     * writer.
     */
    public static IProblemServiceEntry getProblemServiceEntry(final ISMCProject project) {
        ServiceReader<IProblemService, IProblemServiceEntry> getService = new ServiceReader<IProblemService, IProblemServiceEntry>(IProblemService.class) {
            @Override
            protected IProblemServiceEntry operation(IProblemService setService) {
                return setService.getServiceEntry(project);
            }
        };
        return getService.run();
    }

    /**
     * Starts the problem service's automatic check for the configuration's project. Only
     * PFGConfiguration instances with a project are handled, and the instanceof test must come
     * first so the cast cannot fail.
     */
    public static void handleProblem(final IConfiguration configuration) {
        if (configuration instanceof PFGConfiguration && ((PFGConfiguration) configuration).getProject() != null) {
            // Configurations that are not in use return here, so no check is started for them.
            if (!configuration.getInuse()) {
                return;
            }
            ServiceWriter<IProblemService> checkProblem = new ServiceWriter<IProblemService>(IProblemService.class) {
                @Override
                protected void operation(IProblemService service) {
                    IProblemServiceEntry problemServiceEntry = service.getServiceEntry(((PFGConfiguration) configuration).getProject());
                    // A project without a problem service entry is skipped, so autoCheck is never
                    // called on null.
                    if (problemServiceEntry == null) {
                        return;
                    }
                    problemServiceEntry.autoCheck();
                }
            };
            checkProblem.run();
        }
    }

    /**
     *
     * Description: Get bundle path
     *
     * @param subpath
     * @return
     */
    public static String getBundlePath(String pluginID, String subpath) {
        // Stays null, and is returned as null, when the bundle is not installed, the entry is
        // missing, or resolving the entry fails.
        String fullPath = null;
        Bundle bundle = Platform.getBundle(pluginID);
        try {
            if (bundle != null) {
                // getEntry looks only inside the bundle itself and returns null for a path that is
                // not there.
                URL url = bundle.getEntry(subpath);
                if (url != null) {
                    URL locatedURL = null;
                    // FileLocator.toFileURL turns the bundle URL into a file URL, extracting the
                    // entry to disk if needed, so that getPath gives a real file-system location.
                    locatedURL = FileLocator.toFileURL(url);
                    // Path.toOSString converts the separators to the form used by the running
                    // operating system.
                    fullPath = new Path(locatedURL.getPath()).toOSString();
                }
            }
        } catch (IOException e) {
            // An I/O failure is logged under this plug-in's id, not under pluginID, and the method
            // then returns null.
            PFGPlugin.logException(e);
        }
        return fullPath;
    }

    /**
     * Get it the env cultural of the system is Japanese.
     * @return
     */
    public static boolean isJaEnv() {
        // Compares only the language of the JVM's default locale, so ja_JP and plain ja both give
        // true.
        if ("ja".equals(Locale.getDefault().getLanguage())) {
            return true;
        }
        return false;
    }
}
