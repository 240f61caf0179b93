/*
 * Generates the RTOS configuration files for one RTOS configuration. initialize chooses the files
 * to process according to the RTOS type and stores them in the static mapPath under the
 * configuration name; it also sets the source and target folders that backup uses. generateCode
 * runs the template generation only when the target folder has neither a "config_files" nor an
 * "frtos_config" folder. It then rewrites the macros in each listed file that exists, passes
 * builder settings to every CDT support extension, and removes the map entry. For AmazonFreeRTOS
 * configurations whose name contains "aws", it also applies the package's application setup.
 * initialize has to run before generateCode and backup for the same configuration.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.generate;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.launch.LauncherType;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.CustomFilterOuter;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ConfigGenPath;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ExtensionUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.IRTOSSupportProcess;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;

import java.io.File;
import java.io.FileFilter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;

/**
 * RTOS component code generator.<br>
 * Perform operation necessary for code generation.
 */
public class RTOSCodeGenerator extends AbstractCodeGeneration {

    /**
     * Folder prefix for the default generated files, and one of the two folder names that
     * checkFileExist looks for.
     */
    private static final String CONFIG_FILES = "config_files";
    /**
     * FreeRTOS header path used for launchers other than CubeSuite and standalone;
     * RCP_CONFIG_HEADER is used for those two.
     */
    private static final String CONFIG_HEADER = "src/frtos_config/FreeRTOSConfig.h";
    private static final String RCP_CONFIG_HEADER = "src/RTOS/frtos_config/FreeRTOSConfig.h";

    private RTOSConfiguration configuration;
    /**
     * Filled by excludeBuildConfiguration and passed to the application setup hooks; because it is
     * a field, values from an earlier call are overwritten key by key.
     */
    private Map<String, Object> settingSupportAttribute = new HashMap<String, Object>();

    /**
     * Store path will generate with name configuration
     */
    static Map<String, List<IPath>> mapPath = new HashMap<String, List<IPath>>();

    /**
     * Target folder for backup
     */
    private IPath targetFolder = null;

    /**
     * Source folder for backup
     */
    private IPath sourceFolder = null;

    /**
     * Constructor
     * 
     * @param configuration RTOS component configuration
     */
    public RTOSCodeGenerator(RTOSConfiguration configuration) {
        super(configuration);
        this.configuration = configuration;
    }

    @Override
    public void initialize(IGenerationSetting setting) {
        super.initialize(setting);
        List<IPath> lstPath = new ArrayList<IPath>();
        switch (configuration.getRtosType()) {
        case AMAZONFREERTOS:
            Set<String> genFiles = new HashSet<String>();
            // Returns before anything is stored, so mapPath gets no entry for this configuration
            // and generateCode finds no file list for it.
            if (configuration.getRtosType() == null || configuration.getRtosVersion() == null) {
                return;
            }
            IPath rootPath = FileUtility.getAWSRoot(configuration.getProject());
            RTOS rtos = RTOSManager.getRtosByType(configuration.getRtosType().toString(), configuration.getRtosVersion());
            // Falls back to building the RTOS from the Amazon main XML found under the AWS root
            // when no registered RTOS matches the type and version.
            if (rtos == null) {
                File afrXmlFile = ModuleRegistry.getAmazonMainXMLFile(rootPath, configuration.getRtosVersion());
                if (afrXmlFile != null) {
                    rtos = new RTOS(rootPath, afrXmlFile);
                }
            }

            // Collects the lib paths of every ConfigGenPath for this component's name; the set
            // drops duplicates.
            if (rtos != null && rtos.getPackage() != null && rtos.getPackage().getConfigGenPaths() != null) {
                for (ConfigGenPath config : rtos.getPackage().getConfigGenPaths()) {
                    for (String libPath : config.getLibPaths(configuration.getRtosComponent().getComponentName())) {
                        genFiles.add(libPath);
                    }
                }
            }

            // With no package paths, the component's own generation paths are prefixed with
            // config_files, e.g. "a.h" becomes "config_files/a.h".
            if (genFiles.isEmpty()) {
                List<String> defaultGenFiles = new LinkedList<String>();
                for (String file : configuration.getRtosComponent().getGenPath()) {
                    IPath genPath = new Path(CONFIG_FILES).append(file);
                    defaultGenFiles.add(genPath.toString());
                }
                genFiles = new HashSet<String>(defaultGenFiles);
            }

            for (String file : genFiles) {
                // Each file is resolved first against the SC project directory; if it is not
                // there, it is looked up in the workspace project, and a file missing from both is
                // logged at INFO level and skipped.
                if (!FileUtility.getSCProjectDirectory(configuration.getProject()).append(file).toFile().exists()) {
                    IFile genFile = FileUtility.getProject(configuration.getProject()).getFile(new Path(file));
                    if (genFile.exists()) {
                        lstPath.add(genFile.getLocation());
                        // Two segments up from the file location, e.g. /p/config_files/a.h gives
                        // /p; when there are several files, the last one resolved sets
                        // sourceFolder.
                        sourceFolder = genFile.getLocation().removeLastSegments(2);
                    } else {
                        RTOSConfiguratorPlugin.log(new Status(IStatus.INFO,
                                "com.velrator.smc.tools.swcomponent.rtosconfigurator", MessageFormat
                                .format(Messages.fileNotExistMsg, file)));
                    }
                } else {
                    lstPath.add(FileUtility.getSCProjectDirectory(configuration.getProject()).append(file));
                    sourceFolder = configuration.getProject().getPath();
                }
            }
            targetFolder = trashPath;
            mapPath.put(configuration.getName(), lstPath);
            break;
        case FREERTOS:
            // CubeSuite and standalone launchers keep the header under src/RTOS, while other
            // launchers use src directly.
            if (PlatformUtils.getLauncherType() == LauncherType.CUBESUITE
                    || PlatformUtils.getLauncherType() == LauncherType.STDANDALONE) {
                lstPath.add(configuration.getProject().getPath().append(RCP_CONFIG_HEADER));
            } else {
                lstPath.add(configuration.getProject().getPath().append(CONFIG_HEADER));
            }
            // With a null trashPath, targetFolder keeps its previous value, and the template
            // generation in generateCode is skipped.
            if (trashPath != null) {
                targetFolder = trashPath.append("/src/");
            }

            sourceFolder = configuration.getProject().getPath().append("/src/");
            mapPath.put(configuration.getName(), lstPath);
            break;
        case FREERTOSLTS:
        case AZURE:
            Collection<ConfigGenPath> configGenPaths = FileUtility.getModuleGenPathInXml(configuration);
            IPath projectDir = FileUtility.getSCProjectDirectory(configuration.getProject());
            // If there are no module paths or the project directory does not exist, an empty list
            // is still stored under the name, so backup and generateCode see an entry with no
            // files.
            if (!configGenPaths.isEmpty() && projectDir.toFile().exists()) {
                for (ConfigGenPath data : configGenPaths) {
                    for (String genpath : data.getPaths()) {
                        IPath path = projectDir.append(genpath);
                        lstPath.add(path);
                    }
                }
            }
            targetFolder = trashPath;
            sourceFolder = configuration.getProject().getPath();
            mapPath.put(configuration.getName(), lstPath);
            break;
        default:
            // Types not listed here get no folders and no mapPath entry.
            targetFolder = null;
            sourceFolder = null;
            break;
        }

    }

    @Override
    public IConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public Collection<com.velrator.smc.content.IFile> getFiles() {
        return new ArrayList<com.velrator.smc.content.IFile>();
    }

    @Override
    public Collection<Global> getGlobals() {
        return Collections.emptyList();
    }

    @Override
    public void generateCode(Globals globals, SubMonitor progress) {

        // Returns only when no configuration at all has pending paths; if the map holds other
        // configurations' entries, the method goes on.
        if (mapPath.isEmpty()) {
            return;
        }

        if (targetFolder != null) {
            // checkFileExist returns false for a missing folder, so the template generation also
            // runs when the target does not exist yet.
            if (!checkFileExist(targetFolder.toFile())) {
                // call generate code for template
                super.generateCode(globals, progress);
            }
        }

        // a configuration may have several files to generate
        List<IPath> lstPath = mapPath.get(configuration.getName());
        // Files that do not exist on disk are skipped without a message.
        if (lstPath != null && !lstPath.isEmpty()) {
            for (IPath path : lstPath) {
                IPath rootGenerate = path;
                File configHeader = new File(rootGenerate.toString());
                if (configHeader.exists()) {
                    AbstractMacroCode config = null;
                    // Each file gets its own ConfigMacroCode bound to that file's path.
                    config = new ConfigMacroCode(configuration, rootGenerate);
                    if (config != null) {
                        config.generate(configHeader, configuration);
                    }
                }
            }
        }

        // update BuilderSettings
        if (configuration.getModuleInfo() != null) {
            ISMCProject project = configuration.getProject();
            String toolchain = PlatformUtils.getToolchainInSC(project);
            // Every setting key is passed, together with the project's toolchain, to every
            // registered CDT support.
            Map<String, Collection<String>> buildSettingMap = RTOSConfigDataUtility.updateBuilderSettings(configuration);

            for (Map.Entry<String, Collection<String>> entry : buildSettingMap.entrySet()) {
                for (IRTOSSupportProcess cdtSupport : ExtensionUtility.getCdtSupports()) {
                    cdtSupport.updateProjectSetting(configuration.getProject(), toolchain, entry.getKey(), entry.getValue());
                }
            }

        }

        // Drops this configuration's entry; later calls find no list for it until initialize runs
        // again.
        mapPath.remove(configuration.getName());

        // The type string is compared case-insensitively, and the name check looks for "aws" in
        // the lower-cased configuration name.
        if (configuration.getRtosType().toString().equalsIgnoreCase("AmazonFreeRTOS")
                && configuration.getName().toLowerCase().contains("aws")) {
            excludeBuildConfiguration();
        }
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    @Override
    public void backup() {
        // Nothing is backed up unless the trash folder exists on disk.
        if (trashPath.toFile().exists()) {
            switch (configuration.getRtosType()) {
            case AMAZONFREERTOS:
            case FREERTOS:
                CustomFilterOuter customFilter = new CustomFilterOuter();
                // The filter combines the frtos_config and config_files folder filters, and the
                // whole sourceFolder is copied to targetFolder through it.
                FileFilter fileFilter = customFilter.new CustomFileFilterInner(customFilter.new IncludeDirFileFilter(
                        "frtos_config", true), customFilter.new IncludeDirFileFilter("config_files", true));
                FileUtility.backup(configuration.getProject(), targetFolder, sourceFolder, fileFilter);
                break;
            case FREERTOSLTS:
            case AZURE:
                // back up each file of the configuration
                List<IPath> lstPath = mapPath.get(configuration.getName());
                // Each generated path is backed up on its own, with no filter.
                for (IPath path : lstPath) {
                    FileUtility.backup(configuration.getProject(), targetFolder, path, null);
                }
                break;
            default:
                break;
            }
        }
    }

    /**
     * Check whether the folder already contains a generated configuration folder.
     * 
     * @param file file for check
     * @return true if "config_files" or "frtos_config" is in the folder
     */
    private boolean checkFileExist(File file) {
        // A missing folder counts as not holding a generated configuration.
        if (!file.exists()) {
            return false;
        }

        // Only the direct children's names are compared, not deeper levels.
        for (String temp : file.list()) {
            if (temp.equals(CONFIG_FILES) || temp.equals("frtos_config")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Apply the application setup of the RTOS package to the project.
     */
    private void excludeBuildConfiguration() {
        ISMCProject smcProject = configuration.getProject();
        RTOS rtos = RTOSManager.getRtosByType(configuration.getRtosType().toString(), configuration.getRtosVersion());
        // Returns without changes when the package has no setting node or no app node.
        if (rtos == null || rtos.getPackage().getSettingNode() == null || rtos.getPackage().getSettingNode().getAppNode() == null) {
            return;
        }

        String toolchain = PlatformUtils.getToolchainInSC(configuration.getProject());
        String board = PlatformUtils.getBoard(configuration.getProject());
        String series = PlatformUtils.getSeries(configuration.getProject());
        String group = PlatformUtils.getGroup(configuration.getProject());
        String device = PlatformUtils.getDevice(configuration.getProject());

        settingSupportAttribute.put("toolchain", toolchain);
        settingSupportAttribute.put("board", board);
        settingSupportAttribute.put("series", series);
        settingSupportAttribute.put("group", group);
        settingSupportAttribute.put("device", device);

        settingSupportAttribute.put("rtosType", rtos.getType());
        settingSupportAttribute.put("rtosVersion", rtos.getVersion());
        // A null RTOS root is replaced by an empty path, so the hooks always receive a non-null
        // value.
        settingSupportAttribute.put("rtosPath", Optional.ofNullable(rtos.getRTOSRoot()).orElse(Path.fromOSString("")));

        // The application is picked by configuration name, an empty second argument, the toolchain
        // and the board, series, group and device.
        Application app = rtos.getPackage().getSettingNode().getAppNode()
                .getApp(configuration.getName(), "", toolchain, board, series, group, device);

        if (app != null) {
            for (IRTOSSupportProcess cdtSupport : ExtensionUtility.getCdtSupports()) {

                // When the configuration is not excluded, every CDT support runs preAppSetup; when
                // it is excluded, every support runs postAppSetup.
                if (!configuration.isExclude()) {
                    cdtSupport.preAppSetup(smcProject, app, settingSupportAttribute);
                } else {
                    cdtSupport.postAppSetup(smcProject, app, settingSupportAttribute);
                }
            }
        }
    }
}
