/*
 * Reads and writes per-project code generation settings for an SMC project whose attachment is a
 * workspace IProject. Each method does its work inside a ServiceReader or ServiceWriter bound to
 * IProjectService and fetches the attached IProject. It then either queries that project directly
 * (charset, C++ nature, device name) or goes through loadGenerationProperties and
 * saveGenerationProperties. Those two share one properties file in the project-scope settings
 * folder. Every save reloads that file first and changes a single key, so keys written by the
 * other methods are kept.
 */
package com.velrator.smc.ui.pgsupport.launch;

import com.velrator.common.utils.DeviceNameUtils;
import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.content.ContentUtility;
import com.velrator.smc.service.launch.IGenerationSettingHelper;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.ui.pgsupport.utility.PGSupportUtils;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

@SuppressWarnings("restriction")
public class GenerationSettingHelper implements IGenerationSettingHelper
{
    private static final String PRE_GENERATION_PATH = "PreGenerationPath";
    private static final String CPP_NATURE = "org.eclipse.cdt.core.ccnature";
    private static final String DEVICE_SUFFIX_DUAL = "_DUAL";
    public static final String FIRST_GENERATION = "FirstGeneration";
    /**
     * This is the name of the properties file, placed in the folder that ProjectScope.getLocation
     * gives for the project.
     */
    public static final String FILE_NAME = "com.velrator.smc.generationsetting.properties";

    @Override
    public String getEncode(ISMCProject project)
    {
        ServiceReader<IProjectService, String> getEncode = new ServiceReader<IProjectService, String>(
                IProjectService.class)
        {
            @Override
            protected String operation(IProjectService service)
            {
                try
                {
                    // The attachment must be an IProject, as in every method here; otherwise the
                    // cast throws ClassCastException.
                    return ((IProject) service.getAttachment(project)).getDefaultCharset();
                }
                catch (CoreException e)
                {
                    Activator.getDefault().logException("Fail to get encoding from eclipse project", e);
                }
                // This is reached only after a CoreException: the failure is logged and the UTF8
                // key is returned instead.
                return EncodeType.UTF8.getKey();
            }
        };
        return getEncode.run();
    }

    @Override
    public IPath loadPreGenerationPath(final ISMCProject smcProject)
    {
        ServiceReader<IProjectService, IPath> loadPreGenerationPath = new ServiceReader<IProjectService, IPath>(
                IProjectService.class)
        {
            @Override
            protected IPath operation(IProjectService service)
            {
                IProject project = (IProject) service.getAttachment(smcProject);
                Properties properties = loadGenerationProperties(project);
                // Order of choice: a path saved earlier wins; next, for a project that
                // PGSupportUtils.isAmazonFreeRTOSProject accepts, the resolved generated location;
                // otherwise the default generation path.
                if (properties.containsKey(PRE_GENERATION_PATH))
                {
                    return new Path(properties.getProperty(PRE_GENERATION_PATH));
                }
                else if (PGSupportUtils.isAmazonFreeRTOSProject(smcProject))
                {
                	// The generated location is made relative to the SMC project's folder. For
                	// example, project /ws/p and location /ws/p/src/gen give "src/gen".
                	return new org.eclipse.core.runtime.Path(
                			Paths.get(smcProject.getPath().toOSString())
                			.relativize(
                					Paths.get(PGSupportUtils.getResolvedGeneratedLocInPathVariable(project))
                					)
                			.toString()
                			);
                }

                return ContentUtility.getDefaultGenerationPath();
            }
        };
        
        return loadPreGenerationPath.run();
    }

    @Override
    public void savePreGenerationPath(final ISMCProject smcProject, final IPath path)
    {
        ServiceWriter<IProjectService> savePreGenerationPath = new ServiceWriter<IProjectService>(
                IProjectService.class)
        {
            @Override
            protected void operation(IProjectService service)
            {
                IProject project = (IProject) service.getAttachment(smcProject);
                // The file is reloaded before the change, so other keys such as FirstGeneration
                // are written back unchanged.
                Properties properties = loadGenerationProperties(project);
                // The path is stored as IPath.toString text, which loadPreGenerationPath turns
                // back into a Path.
                properties.setProperty(PRE_GENERATION_PATH, path.toString());
                saveGenerationProperties(project, properties);
            }
        };
        savePreGenerationPath.run();
    }

    @Override
    public boolean getCPPLanguage(ISMCProject project)
    {
        ServiceReader<IProjectService, Boolean> getCppLanguage = new ServiceReader<IProjectService, Boolean>(
                IProjectService.class)
        {
            @Override
            protected Boolean operation(IProjectService service)
            {
                IProject ideProject = (IProject) service.getAttachment(project);
                IProjectDescription desc;
                try
                {
                    desc = ideProject.getDescription();
                    // Returns true only when the project has the CDT C++ nature. If the
                    // description cannot be read, the error is logged and false is returned.
                    return desc.hasNature(CPP_NATURE);
                }
                catch (CoreException e)
                {
                    Activator.getDefault().logException("Fail to check CPP nature of c project", e);
                }
                return false;
            }
        };
        return getCppLanguage.run();
    }

    @Override
    public boolean loadFirstGeneration(final ISMCProject smcProject)
    {
        ServiceReader<IProjectService, Boolean> loadFirstGeneration = new ServiceReader<IProjectService, Boolean>(
                IProjectService.class)
        {
            @Override
            protected Boolean operation(IProjectService service)
            {
                IProject project = (IProject) service.getAttachment(smcProject);
                Properties properties = loadGenerationProperties(project);
                // A missing key gives false, and so does any stored value other than "true" in any
                // letter case, through Boolean.valueOf.
                if (properties.containsKey(FIRST_GENERATION))
                {
                    return Boolean.valueOf(properties.getProperty(FIRST_GENERATION));
                }
                return false;
            }
        };
        return loadFirstGeneration.run();
    }

    @Override
    public void saveFirstGeneration(final ISMCProject smcProject, final boolean isFirstGeneration)
    {
        ServiceWriter<IProjectService> saveFirstGeneration = new ServiceWriter<IProjectService>(
                IProjectService.class)
        {
            @Override
            protected void operation(IProjectService service)
            {
                IProject project = (IProject) service.getAttachment(smcProject);
                // This uses the same reload-then-write as savePreGenerationPath, so a saved
                // generation path survives.
                Properties properties = loadGenerationProperties(project);
                // Saved as the text "true" or "false".
                properties.setProperty(FIRST_GENERATION, Boolean.toString(isFirstGeneration));
                saveGenerationProperties(project, properties);
            }
        };
        saveFirstGeneration.run();
    }

    @Override
    public boolean getDual(ISMCProject project)
    {
        ServiceReader<IProjectService, Boolean> getDual = new ServiceReader<IProjectService, Boolean>(
                IProjectService.class)
        {
            @Override
            protected Boolean operation(IProjectService service)
            {
                IProject ideProject = (IProject) service.getAttachment(project);
                String deviceName = DeviceNameUtils.getProjectDevice(ideProject, true, false);
                // No device name gives false; otherwise the result is true only for a name ending
                // in _DUAL, e.g. "ABC_DUAL".
                return deviceName == null ? false : deviceName.endsWith(DEVICE_SUFFIX_DUAL);
            }
        };
        return getDual.run();
    }

    /**
     * Returns an empty Properties when the file does not exist. A read error is logged, not
     * thrown, so callers always get a Properties object to read or change.
     */
    private Properties loadGenerationProperties(IProject project)
    {
        ProjectScope projectScope = new ProjectScope(project);
        IPath scopePath = projectScope.getLocation();
        IPath settingPath = scopePath.append(FILE_NAME);
        Properties properties = new Properties();
        File settingFile = settingPath.toFile();
        if(settingFile.exists())
        {
            try (InputStream in = new FileInputStream(settingFile))
            {
                properties.load(in);
            }
            catch (IOException e)
            {
                Activator.getDefault().logException("Fail to load property file:" + settingFile, e);
            }
        }
        return properties;
    }

    /**
     * Callers pass the result of loadGenerationProperties with one key changed, so this write
     * carries every key the file held.
     */
    private void saveGenerationProperties(IProject project, Properties properties)
    {
        ProjectScope projectScope = new ProjectScope(project);
        IPath scopePath = projectScope.getLocation();
        IPath settingPath = scopePath.append(FILE_NAME);
        File settingFile = settingPath.toFile();
        // FileOutputStream replaces the whole file. A missing settings folder is created first. An
        // IOException is logged and nothing is saved.
        settingFile.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(settingFile))
        {
            // Properties.store writes the empty comment and a timestamp comment line ahead of the
            // entries, so the file changes on every save even when the values do not.
            properties.store(out, "");
        }
        catch (IOException e)
        {
            Activator.getDefault().logException("Fail to save property file:" + settingFile, e);
        }
    }

}
