/*
 * Static helpers for the clock tool: trimming numeric and range strings, resolving tooltips
 * through formula evaluation and language keys, writing to the platform log under one bundle
 * identifier, sending messages, and fetching per-project platform, pin, dependence and problem
 * service entries. Service access goes through anonymous ServiceWriter and ServiceReader
 * subclasses. Their operation method receives the looked-up service and run executes it; readers
 * hand back the operation's result. Apart from three public static key strings, which
 * ClockPageService combines to match binding types and ids, the class holds no state.
 */
package com.velrator.smc.riscv.clocks.utils;

import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.riscv.clocks.model.Option;
import com.velrator.smc.riscv.clocks.page.ClockIssueChecker;
import com.velrator.smc.riscv.clocks.page.ClockModel;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.message.NoticeMessagePieceProcess;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class Utils
{

    /**
     * Private constructor; only the static members are meant to be used.
     */
    private Utils()
    {
    }

    /**
     * Used as a binding type on its own, and with rangeKey appended as a binding id, so changing
     * it changes which bindings ClockPageService matches.
     */
    public static String evddKey = "evdd";

    public static String vddKey = "vdd";

    public static String rangeKey = "Range";

    /**
     * Strings without a '.' come back unchanged, so "100" keeps its zeros. Otherwise trailing
     * zeros are stripped, then a dangling point: "12.500" gives "12.5", and "8.000" gives "8." and
     * then "8".
     */
    public static String removeTrailingZero(String s)
    {
        return s.indexOf('.') < 0 ? s : s.replaceAll("0*$", "").replaceAll("\\.$", "");
    }

    /**
     * Returns the text before the first '~', so a range "1.6~5.5" gives "1.6"; a value with no '~'
     * is returned whole.
     */
    public static String getVddMinimumValue(String value)
    {
        String[] valueStrings = value.split("~");
        return valueStrings[0];
    }

    /**
     * A tooltip written as "%(...)" is treated as a formula. The text between the first "%(" and
     * the last ')' is evaluated against the option's model, and a result that starts with '%' is
     * resolved as a language key from the rest of the string. Any other tooltip, including null,
     * is returned as it is.
     */
    public static String getTooltip(Option option)
    {
        String tooltip = option.getTooltip();
        if (tooltip != null && tooltip.trim().startsWith("%(") && tooltip.trim().endsWith(")"))
        {
            String js = tooltip.substring(tooltip.indexOf("%(") + 2, tooltip.lastIndexOf(')'));
            tooltip = JavaScriptUtils.testFormulaOutput(js, option.getClockAllocator());
            if (tooltip != null && tooltip.startsWith("%"))
            {
                tooltip = option.getClockAllocator().getLanguageByKey(tooltip.substring(1));
            }
        }
        return tooltip;
    }

    /**
     * A null model is ignored. The adapter for IIssueChecker is cast to ClockIssueChecker, so the
     * model must supply that type.
     */
    public static void checkIssue(ClockModel model)
    {
        if (model != null)
        {
            ClockIssueChecker checker = (ClockIssueChecker) model.getAdapter(IIssueChecker.class);
            checker.check();
        }
    }

    public static void logWarning(String message)
    {
        // The log is looked up on every call, and nothing is written when none is found.
        ILog log = Platform.getLog(Platform.getBundle("com.velrator.smc.tools.clocks.riscv"));
        if (log != null)
        {
            log.log(new Status(IStatus.WARNING, "com.velrator.smc.tools.clocks.riscv", message));
        }
    }

    public static void logException(Exception e)
    {
        ILog log = Platform.getLog(Platform.getBundle("com.velrator.smc.tools.clocks.riscv"));
        if (log != null)
        {
            // The exception's own message becomes the status text.
            log.log(new Status(IStatus.ERROR, "com.velrator.smc.tools.clocks.riscv", e.getMessage(), e));
        }
    }

    public static void logExceptionWithMessage(Exception e, String message)
    {
        ILog log = Platform.getLog(Platform.getBundle("com.velrator.smc.tools.clocks.riscv"));
        if (log != null)
        {
            log.log(new Status(IStatus.ERROR, "com.velrator.smc.tools.clocks.riscv", message, e));
        }
    }

    /**
     * Runs the message service through a ServiceWriter and passes the plain text to it.
     */
    public static void sendMessage(final String message)
    {
        ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class)
        {
            @Override
            protected void operation(IMessageService service)
            {
                service.sendMessage(message);
            }
        };
        getService.run();
    }

    public static void sendMessage(final String message, final int linkOffset, final int linkLength, final String filePath)
    {
        sendMessage(message, linkOffset, linkLength, filePath, false);
    }

    public static void sendMessage(final String message, final int linkOffset, final int linkLength, final String filePath, final boolean conflicted)
    {
        ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class)
        {
            @Override
            protected void operation(IMessageService service)
            {
                // A conflicted message is wrapped in a NoticeMessagePieceProcess carrying the same
                // link offset, length and file path. Otherwise the four-argument send is used.
                if (conflicted)
                {
                    service.sendMessage(new NoticeMessagePieceProcess(message, linkOffset, linkLength, filePath));
                }
                else
                {
                    service.sendMessage(message, linkOffset, linkLength, filePath);
                }
            }
        };
        getService.run();
    }

    public static BundleContext getContext()
    {
        // ClockTool registers its content-generated event handler with this context.
        return Platform.getBundle("com.velrator.smc.tools.clocks.riscv").getBundleContext();
    }

    public static String getDeviceGroup(final ISMCProject project)
    {
        ServiceReader<IPlatformService, String> getService = new ServiceReader<IPlatformService, String>(IPlatformService.class)
        {
            @Override
            protected String operation(IPlatformService service)
            {
                // The entry and its platform are used without null checks, so the project must
                // have a platform entry.
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform().getGroup();
            }
        };
        return getService.run();
    }

    public static IPlatform getPlatform(final ISMCProject project)
    {
        ServiceReader<IPlatformService, IPlatform> getService = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
        {
            @Override
            protected IPlatform operation(IPlatformService service)
            {
                // Same lookup as getDeviceGroup, but it returns the platform object itself;
                // isSupport passes this to DeviceType.findMatchType.
                return service.getServiceEntry(project).getPlatform();
            }
        };
        return getService.run();
    }

    public static IPinServiceEntry getPinServiceEntry(final ISMCProject project)
    {
        ServiceReader<IPinService, IPinServiceEntry> getService = new ServiceReader<IPinService, IPinServiceEntry>(IPinService.class)
        {
            @Override
            protected IPinServiceEntry operation(IPinService service)
            {
                // Each of these readers returns whatever the service's getServiceEntry gives for
                // the project.
                return service.getServiceEntry(project);
            }
        };
        return getService.run();
    }

    public static IDependenceServiceEntry getDependenceServiceEntry(final ISMCProject project)
    {
        ServiceReader<IDependenceService, IDependenceServiceEntry> getService = new ServiceReader<IDependenceService, IDependenceServiceEntry>(
                IDependenceService.class)
        {
            @Override
            protected IDependenceServiceEntry operation(IDependenceService service)
            {
                return service.getServiceEntry(project);
            }
        };
        return getService.run();
    }
    
    public static IProblemServiceEntry getProblemServiceEntry(final ISMCProject project)
    {
        ServiceReader<IProblemService, IProblemServiceEntry> getService = new ServiceReader<IProblemService, IProblemServiceEntry>(
                IProblemService.class)
        {
            @Override
            protected IProblemServiceEntry operation(IProblemService service)
            {
                return service.getServiceEntry(project);
            }
        };
        return getService.run();
    }
}
