/*
 * Static helpers that fetch a project's toolchain id, workspace project, platform and
 * software-component entry through service lookups. They also read Eclipse CDT managed-build data
 * for a workspace project and write error statuses to the plugin log. The FAA helpers build on the
 * component entry. One reports whether any FAA configuration is in use. The other turns each
 * in-use configuration's generated folder that exists on disk into a workspace-variable include
 * path.
 */
package com.velrator.smc.tools.system.rl78.e2studio;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class SystemUtility {

    /**
     * Symbolic name of this plugin's bundle, used both to find the bundle and as the plugin id in
     * logged statuses.
     */
    private static final String PLUGINID = "com.velrator.smc.tools.system.rl78.e2studio"; //$NON-NLS-1$
    
    /**
     * Workspace-variable prefix standing for the project folder; its outer brace is left open, so
     * callers append the rest of the path and a closing "}".
     */
    public final static String PREPATHSTR = "${workspace_loc:/${ProjName}"; //$NON-NLS-1$
    
    /**
     * Private constructor: the class only holds static helpers.
     */
    private SystemUtility() {
        
    }
    
    public static Bundle getBundle() {
        // Platform.getBundle yields null when no bundle with this symbolic name is installed.
        return Platform.getBundle(PLUGINID);
    }
    
    public static void logException(Exception e) {
        // The logged status carries the exception's own message and the exception itself, so the
        // stack trace is kept.
        Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGINID, e.getMessage(), e));
    }
    
    public static void logException(Exception e, String details) {
        // Same as above but with a caller-supplied message, and the log is looked up from this
        // class rather than from the bundle id.
        Platform.getLog(SystemUtility.class).log(new Status(IStatus.ERROR, PLUGINID, details, e));
    }
    
    /**
     * Precondition: the toolchain service has an entry with an active toolchain for the project,
     * since each call in the chain is dereferenced.
     */
    public static String getToolChainId(final ISMCProject project) {
        ServiceReader<IToolchainService, String> getService = 
            new ServiceReader<IToolchainService, String>(IToolchainService.class) {
            @Override
            protected String operation(IToolchainService service) {
                IToolchainServiceEntry entry = service.getServiceEntry(project);
                return entry.getActive().getToolchain().getId();
            }
        };
        return getService.run();
    }
    
    public static IProject getIProject(final ISMCProject project)
    {
        ServiceReader<IProjectService, Object> getProjectKey =
            new ServiceReader<IProjectService, Object>(IProjectService.class) {
            @Override
            protected Object operation(IProjectService service) {
                return service.getAttachment(project);
            }
        };
        
        // The attachment is cast to a workspace project; an attachment of another type throws
        // ClassCastException.
        return (IProject)getProjectKey.run();
    }
    
    /**
     * Reads the platform recorded in the platform service's entry for the project; the entry is
     * dereferenced directly.
     */
    public static IPlatform getPlatform(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> getService = 
            new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                return service.getServiceEntry(project).getPlatform();
            }
        };
        
        return getService.run();
    }
    
    /**
     * Delegates to the CDT build manager; the four build helpers below all start from this info.
     */
    public static IManagedBuildInfo getManagedBuildInfo(IProject project){
        return ManagedBuildManager.getBuildInfo(project);
    }
    
    public static IManagedProject getManagedProject(IProject project){
        IManagedBuildInfo info = getManagedBuildInfo(project);
        return info.getManagedProject();
    }
    
    public static IConfiguration[] getConfigurations(IProject project) {
        IManagedProject m_Project = getManagedProject(project);
        return m_Project.getConfigurations();
    }
    
    public static String getProjectType(IProject project)
    {
        IManagedProject m_Project = getManagedProject(project);
        return m_Project.getProjectType().getId();
    }
    
    /**
     * Returns what the build info reports as its default configuration.
     */
    public static IConfiguration getActiveConfiguration(IProject project)
    {
        IManagedBuildInfo info = getManagedBuildInfo(project);
        return info.getDefaultConfiguration();
    }
    
    public static boolean canExcute(ISMCProject project){

        // The match is case-sensitive and may occur anywhere in the group name, so any group whose
        // name includes "RL" passes.
        if(getPlatform(project).getGroup().contains("RL"))  //$NON-NLS-1$
        {
        	return true;
        }
        return false;
    }
    
    /**
     * Fetches the component service's entry for the project, which the FAA helpers below query for
     * configurations.
     */
    public static IComponentServiceEntry getComponentServiceEntry(final ISMCProject project) {
        
        ServiceReader<IComponentService, IComponentServiceEntry> getComponentService =
            new ServiceReader<IComponentService, IComponentServiceEntry>(IComponentService.class) {

            @Override
            protected IComponentServiceEntry operation(IComponentService service) {
                return service.getServiceEntry(project);
            }
         };
         
         return getComponentService.run();
    }
    
    public static boolean includeFAAConfiguration(ISMCProject project) {
        IComponentServiceEntry componentServiceEntry = getComponentServiceEntry(project);
        Collection<com.velrator.smc.tools.swcomponent.component.IConfiguration> configurations = componentServiceEntry.getConfigurations("com.velrator.smc.tools.swcomponent.faa"); //$NON-NLS-1$
        for (com.velrator.smc.tools.swcomponent.component.IConfiguration iFAAConfiguration : configurations) {
            // Returns true at the first configuration marked in use; an empty collection, or one
            // with none in use, gives false.
            if(iFAAConfiguration.getInuse()) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Each path is the folder named after the configuration under the generate path, and it is
     * kept only if it exists on disk. The result is in the order the configurations are returned.
     * An empty list means no FAA include path is needed.
     */
    public static List<String> getAllNeedAddListFAAConfigPath(ISMCProject project, IGenerationSetting generationSetting) {
        List<String> relativePaths = new ArrayList<String>();
        IComponentServiceEntry componentServiceEntry = getComponentServiceEntry(project);
        Collection<com.velrator.smc.tools.swcomponent.component.IConfiguration> configurations = componentServiceEntry.getConfigurations("com.velrator.smc.tools.swcomponent.faa"); //$NON-NLS-1$
        for (com.velrator.smc.tools.swcomponent.component.IConfiguration iFAAConfiguration : configurations) {
            if(iFAAConfiguration.getInuse()) {
                IPath faaFolderPath = generationSetting.getGeneratePath().append(iFAAConfiguration.getName());
                if(faaFolderPath.toFile().exists()) {
                    // The project path text is swapped for PREPATHSTR and the brace is closed:
                    // with project path /ws/p and folder /ws/p/gen/f1 the entry becomes
                    // ${workspace_loc:/${ProjName}/gen/f1}.
                    relativePaths.add(faaFolderPath.toPortableString().replace(project.getPath().toPortableString(), SystemUtility.PREPATHSTR) + "}"); //$NON-NLS-1$
                }
            }
        }
        return relativePaths;
    }
}
