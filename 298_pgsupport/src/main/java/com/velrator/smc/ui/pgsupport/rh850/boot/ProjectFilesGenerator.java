/*
 * Prepares a new project's startup files and settings. It can delete the .asm files and the
 * src/<project name>.c file under the project's src folder. It renders boot.asm and a cstart file
 * from FreeMarker templates chosen through DevicesPGInfo, and writes the matching linker section
 * string into every build configuration. Device lookup takes an ID, which getSCDeviceId can
 * resolve from a name through the platform service, plus a suffix that getDeviceSpecialSuffix cuts
 * from a name at its last underscore. Generation never overwrites an existing file, so old output
 * must be deleted before it can be replaced. IO, template and build-option errors are logged
 * rather than thrown.
 */
package com.velrator.smc.ui.pgsupport.rh850.boot;

import com.velrator.cdt.managedbuild.core.internal.utils.MBSHelper;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.ui.pgsupport.setting.PGSetting;
import com.velrator.smc.ui.pgsupport.setting.SCClassTemplateLoader;
import com.velrator.smc.utility.ServiceReader;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

/**
 * ClassName: ProjectFilesGenerator<br>
 * Description: Responsible to generate project files and settings: boot file, cstart file, link section
 * order<br>
 */
public class ProjectFilesGenerator {

    /**
     * Base path given to SCClassTemplateLoader, under which the .ftl names from DevicesPGInfo are
     * looked up.
     */
    private static final String BOOT_FILE_TEMPLATE_PATH = "/resources/RH850_BootFilesTemplate";

    private ProjectFilesGenerator() {

    }

    /**
     * Deletes only files directly inside src whose names end in '.asm' (case-sensitive). Returns
     * true if at least one file was deleted, and false if src is absent or nothing matched.
     */
    public static boolean deleteAsmFiles(final IProject project) {
        boolean hasDeleted = false;

        IPath srcPath = project.getLocation().append("src");
        File srcFolder = new File(srcPath.toString());
        if (!srcFolder.exists()) {
            return hasDeleted;
        }

        for (File subFile : srcFolder.listFiles()) {
            if (!subFile.getName().endsWith(".asm")) {
                continue;
            }

            if (subFile.delete()) {
                hasDeleted = true;
            }
        }

        return hasDeleted;
    }

    /**
     * Targets src/<project name>.c only, and returns false if that file is missing or cannot be
     * deleted.
     */
    public static boolean deleteMainFile(final IProject project) {
        IPath projectMainFilePath = project.getLocation().append("src").append(project.getName() + ".c");
        File projectMainFile = new File(projectMainFilePath.toString());

        if (!projectMainFile.exists()) {
            return false;
        }

        if (projectMainFile.delete()) {
            return true;
        }

        return false;
    }

    /**
     * 
     * createBootFiles: create the boot files for created project.
     * 
     * @param project
     */
    public static void createBootFiles(final IProject project, final String deviceId,String specialSuffix) {
        // An unknown ID or an unmatched suffix yields null, and then no file is generated.
        DevicesPGInfo bootInfo = DevicesPGInfo.getDevicesPGInfo(deviceId,specialSuffix);

        if (bootInfo == null) {
            return;
        }

        generateBootFiles(project, bootInfo);
    }

    private static void generateBootFiles(final IProject project, final DevicesPGInfo bootInfo) {
        // The config and the date tag are shared by both files, so both get the same current-day
        // date formatted as yyyy-MM-dd.
        Configuration config = new Configuration(Configuration.VERSION_2_3_22);
        SCClassTemplateLoader templateLoader = new SCClassTemplateLoader(PGSetting.class, BOOT_FILE_TEMPLATE_PATH);

        config.setTemplateLoader(templateLoader);
        Map<String, Object> tags = new HashMap<String, Object>();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        tags.put("date", dateFormat.format(new Date()));

        // If createNewFileInSystem returns null, generateFile skips that file, so the boot file
        // and the cstart file succeed or fail independently.
        File bootFile = createNewFileInSystem(project, bootInfo.getBootFileName());
        generateFile(config, tags, bootFile, bootInfo.getBootTemplateName());

        File cstartFile = createNewFileInSystem(project, bootInfo.getCStartFileName());
        generateFile(config, tags, cstartFile, bootInfo.getCStartTemplateName());
    }

    private static File createNewFileInSystem(final IProject project, final String genFileName) {
        IPath genFilePath = project.getLocation().append("src").append(genFileName);

        File genFile = new File(genFilePath.toString());

        try {
            File srcFile = genFile.getParentFile();
            if (!srcFile.exists()) {
                srcFile.mkdirs();
            }
            // createNewFile returns false when the file already exists, so existing output is left
            // untouched and null is returned. The mkdirs result is not checked; a missing folder
            // then surfaces as an IOException, which is logged.
            return genFile.createNewFile() ? genFile : null;
        } catch (IOException e) {
            Activator.getDefault().logException(e);
        }
        return null;
    }

    private static void generateFile(final Configuration config, final Map<String, Object> tags, final File genFile,
            final String templateName) {
        if (genFile == null) {
            return;
        }

        // The writer opens and truncates the file before the template is fetched, so a missing or
        // failing template leaves an empty or partial file behind. The writer uses the platform
        // default charset.
        try (FileWriter fileWriter = new FileWriter(genFile)) {
            Template template = config.getTemplate(templateName);
            template.process(tags, fileWriter);
        } catch (Exception e) {
            Activator.getDefault().logException(e);
        }
    }

    public static void setBuildSettingForConfig(final IProject project, final String deviceId,String specialSuffix) {
        DevicesPGInfo bootInfo = DevicesPGInfo.getDevicesPGInfo(deviceId,specialSuffix);
        if (bootInfo == null) {
            return;
        }

        // ID of the linker section option that receives the section string from DevicesPGInfo.
        String linkerStartSectionId = "com.velrator.cdt.managedbuild.velrator.ccrh.linker.option.linkerSection";

        String linkerStartSectionValue = bootInfo.getLinkSectionValue();

        IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);

        if (buildInfo == null) {
            return;
        }

        IConfiguration[] configurations = buildInfo.getManagedProject().getConfigurations();

        // Each configuration is set separately. A BuildException on one of them is logged with the
        // option and config IDs, and the loop continues with the rest.
        for (IConfiguration config : configurations) {
            try {
                MBSHelper.setOptionForConfig(linkerStartSectionId, linkerStartSectionValue, config);
            } catch (BuildException e) {
                Activator.getDefault().logException(
                        MessageFormat.format("Failed to set option {0} on config {1}", linkerStartSectionId, config.getId()),
                        e);
            }
        }
    }

    /**
     * getSCDeviceId: get the id of the specified device.
     * 
     * @param deviceName
     * @return
     */
    public static String getSCDeviceId(final String deviceName) {
        if (deviceName == null) {
            return null;
        }

        ServiceReader<IPlatformService, String> platformIdReader = new ServiceReader<IPlatformService, String>(
                IPlatformService.class) {

            @Override
            protected String operation(IPlatformService service) {
                // Returns the ID of the first platform, in the service's order, whose ID equals
                // the name or whose name contains it. Because containment counts, a short fragment
                // matches whichever containing platform comes first. With no match, the input name
                // is returned unchanged.
                for (IPlatform platform : service.getPlatforms()) {
                    if (platform.getId().equals(deviceName) || platform.getName().contains(deviceName)) {
                        return platform.getId();
                    }
                }
                return deviceName;
            }
        };
        return platformIdReader.run();
    }
    
    /**
     * Returns the tail from the last underscore, underscore kept: 'Name_Fusa' gives '_Fusa', which
     * getDevicesPGInfo upper-cases to match U2B10_FUSA. A null input or a name without an
     * underscore gives null, which means the first matching constant is taken.
     */
    public static String getDeviceSpecialSuffix(String deviceNameFullOriginal) {
        if (deviceNameFullOriginal != null&&deviceNameFullOriginal.contains("_")) {
            int splitCharIndex = deviceNameFullOriginal.lastIndexOf("_");
            return deviceNameFullOriginal.substring(splitCharIndex);

        }
        
        return null;
    }
}
