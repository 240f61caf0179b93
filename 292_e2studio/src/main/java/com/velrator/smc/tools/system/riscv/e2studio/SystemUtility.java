/*
 * Static helpers for the RISC-V plugin. Some use ServiceReader lookups to map a tool project to
 * its active toolchain id, its Eclipse IProject and its component entry. Others walk CDT managed
 * build data from an IProject to its managed project, configurations and project type. Errors go
 * to the Eclipse log under the plugin id, and canExcute limits the work to projects whose family
 * id names RISC-V.
 */
package com.velrator.smc.tools.system.riscv.e2studio;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class SystemUtility {
    /**
     * Plugin id attached to each status that logException writes, so log entries are attributed to
     * this bundle.
     */
    public static final String PLUGINID             = "com.velrator.smc.tools.system.riscv.e2studio";

    public static final String PREPATHSTR = "${workspace_loc:/${ProjName}";
    /**
     * Private constructor keeps the class from being instantiated outside itself.
     */
    private SystemUtility() {
    }

    public static Bundle getBundle() {
        return FrameworkUtil.getBundle(SystemUtility.class);
    }

    private static ILog getLog() {
        return Platform.getLog(SystemUtility.class);
    }

    /**
     * Records the message and exception as an ERROR status; when no log is available the call does
     * nothing and the exception is dropped.
     */
    public static void logException(String message, Exception ex) {
        ILog log = getLog();
        if (log != null) {
            log.log(new Status(Status.ERROR, PLUGINID, message, ex));
        }
    }

    /**
     * The anonymous reader's operation takes the project's service entry and returns the id of its
     * active toolchain, and run() yields that value; SynContentGeneratedHandler compares it with
     * the LLVM RISC-V toolchain id.
     */
    public static String getToolChainId(ISMCProject project) {
        ServiceReader<IToolchainService, String> getService = new ServiceReader<IToolchainService, String>(
                IToolchainService.class) {

            @Override
            protected String operation(IToolchainService service) {
                IToolchainServiceEntry entry = service.getServiceEntry(project);
                return entry.getActive().getToolchain().getId();
            }

        };
        return getService.run();
    }

    /**
     * Returns the object the project service keeps as the tool project's attachment, cast to
     * IProject; an attachment of another type throws ClassCastException.
     */
    public static org.eclipse.core.resources.IProject getIProject(ISMCProject project) {
        ServiceReader<IProjectService, Object> getProjectKey = new ServiceReader<IProjectService, Object>(
                IProjectService.class) {

            @Override
            protected Object operation(IProjectService service) {
                return service.getAttachment(project);
            }
        };
        return (IProject) getProjectKey.run();
    }

    public static IManagedBuildInfo
            getManagedBuildInfo(org.eclipse.core.resources.IProject project) {
        return ManagedBuildManager.getBuildInfo(project);
    }

    /**
     * Each CDT helper here goes IProject to build info to managed project, so all of them need the
     * project to carry managed build info.
     */
    public static IManagedProject getManagedProject(org.eclipse.core.resources.IProject project) {
        IManagedBuildInfo info = getManagedBuildInfo(project);
        return info.getManagedProject();
    }

    public static IConfiguration[]
            getConfigurations(org.eclipse.core.resources.IProject project) {
        IManagedProject managedProject = getManagedProject(project);
        return managedProject.getConfigurations();
    }

    /**
     * Returns the id of the managed project's project type, not a display name.
     */
    public static String getProjectType(org.eclipse.core.resources.IProject project) {
        IManagedProject managedProject = getManagedProject(project);
        return managedProject.getProjectType().getId();
    }

    /**
     * This system is only supported by RISC-V family series
     */
    public static boolean canExcute(ISMCProject project) {
        // Case-sensitive substring test on the family id: an id such as "RISCV32" passes, while
        // "riscv" does not.
        return PlatformUtility.getFamilyId(project).contains("RISCV");
    }

    /**
     * Returns the component service's entry for the project, fetched the same way as the toolchain
     * id.
     */
    public static IComponentServiceEntry getComponentServiceEntry(ISMCProject project) {
        ServiceReader<IComponentService, IComponentServiceEntry> getComponentService = new ServiceReader<IComponentService, IComponentServiceEntry>(
                IComponentService.class) {

            @Override
            protected IComponentServiceEntry operation(IComponentService service) {
                return service.getServiceEntry(project);
            }

        };
        return getComponentService.run();
    }
}
