/*
 * Prepares a new project for Amazon FreeRTOS. initGlobalParameters reads the generator attributes
 * into a static map, and that one map is handed to every setup and open task. The map is static,
 * so all task lists see the values from the most recent initGlobalParameters call, and that call
 * must come before getSetupTasks, which reads "application" from the map. The setup list changes
 * project settings, copies RTOS files and saves the RTOS information, while the open list creates
 * the scfg file and opens the editor. A "bare" application adds a pre-generation path save and
 * include folders. Any other application adds GCC section and source-insertion tasks instead.
 */
package com.velrator.smc.rtos.e2studio.pg;

import com.velrator.smc.rtos.e2studio.LogUtils;
import com.velrator.smc.rtos.e2studio.Messages;
import com.velrator.smc.rtos.e2studio.utility.AdapterSupportUtility;
import com.velrator.smc.rtos.e2studio.utility.PGSupportUtility;
import com.velrator.smc.rtos.e2studio.utility.ProjectSettingUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * The Class AmazonFreeRTOSAdapter.
 */
public class AmazonFreeRTOSAdapter extends AbstractRTOSAdapter {

    /** The Constant AWS_FREERTOS. */
    private static final String AWS_FREERTOS = "AmazonFreeRTOS";

    /** The Constant INCLUDESMBSPLINKER. */
    private static final String INCLUDESMBSPLINKER = "r_bsp/mcu/all/linker_script_rvectors.inc";

    /** The settings shared with the setup and open tasks. */
    private static Map<String, Object> settingSupportAttribute = new HashMap<String, Object>();

    /**
     * Gets the RTOS type.
     *
     * @return the RTOS type
     */
    @Override
    protected String getRTOSType() {
        // The model type key, which has no spaces.
        return AWS_FREERTOS;
    }

    @Override
    protected boolean supportProjectTypeId(String projectTypeId) {
        // The id is lowercased with a fixed locale so the match does not depend on the user's
        // locale. Matching is by substring, so an id containing "CCRX" in any case is accepted.
        String tmpProjectTypeId = projectTypeId.toLowerCase(Locale.ENGLISH);
        if (tmpProjectTypeId.contains("ccrx") || tmpProjectTypeId.contains("gcc.rz") || tmpProjectTypeId.contains("gcc.rx")) {
            return true;
        }
        return false;
    }

    /**
     * Removes all whitespace from the RTOS type.
     * 
     * @param string the RTOS type
     *
     * @return the RTOS type without whitespace
     */
    @Override
    protected String convertRTOSType(String string) {
        // For example, "Amazon FreeRTOS" becomes "AmazonFreeRTOS", which matches AWS_FREERTOS.
        return string.replaceAll("\\s+", "");
    }

    @Override
    protected void initGlobalParameters(String device, Map<String, Object> attributes) {
        // The type is normalized before the model lookup at the RTOSManager.getRtosByType call
        // below, so a spaced display name still finds the model entry.
        String rtosType = convertRTOSType(PGSupportUtility.getRTOSType(attributes));
        String rtosVersion = PGSupportUtility.getRTOSVersion(attributes);
        String group = PGSupportUtility.getPlatform(device).getGroup();
        String toolchain = PGSupportUtility.getToolChainFromAttribute(attributes);
        IPath rtosPath = PGSupportUtility.getAFRRoot(rtosVersion);
        RTOS rtos = RTOSManager.getRtosByType(rtosType, rtosVersion);
        // A missing application attribute counts as "bare".
        String application = (attributes.get("com.velrator.smc.rtos.e2studio.rtosAssit.application") != null
                ? attributes.get("com.velrator.smc.rtos.e2studio.rtosAssit.application").toString() : "bare");

        // This is true for any non-empty application other than "bare", compared in any case.
        // "Bare" and "" both give false.
        boolean isSkipCommon = !(application.equalsIgnoreCase("bare")) && !(application.isEmpty());

        // Later values overwrite earlier ones, because this static map is reused across calls.
        settingSupportAttribute.put("rtosType", rtosType);
        settingSupportAttribute.put("rtosVersion", rtosVersion);
        settingSupportAttribute.put("group", group);
        settingSupportAttribute.put("toolchain", toolchain);
        settingSupportAttribute.put("rtosPath", rtosPath);
        settingSupportAttribute.put("rtos", rtos);
        settingSupportAttribute.put("application", application);
        settingSupportAttribute.put("isSkipCommon", isSkipCommon);

    }

    @Override
    protected LinkedList<ITask> getSetupTasks() {
        // Tasks are appended in the order written here. The settings and file tasks come before
        // SaveRTOSInforToFile, which is added last.
        LinkedList<ITask> tasks = new LinkedList<>();

        // initGlobalParameters sets this value. Without that call it is null, and the
        // equalsIgnoreCase test below would throw.
        String selectedApp = (String) settingSupportAttribute.get("application");

        // delete all material project settings which aren't used.
        tasks.add(new AdapterSupportUtility.RemoveUnusedProjectSetting(settingSupportAttribute));

        // add build settings
        tasks.add(new AdapterSupportUtility.AddBuildSettings(settingSupportAttribute));

        // Only bare applications save the pre-generation path, and they save it before the RTOS
        // files are copied.
        if (selectedApp.equalsIgnoreCase("bare")) {
            tasks.add(new SavePreGenPath());
        }

        // copy RTOS files
        tasks.add(new AdapterSupportUtility.CopyRTOSFiles(settingSupportAttribute));

        tasks.add(new AdapterSupportUtility.LinkedFile(settingSupportAttribute));

        // add include paths
        if (selectedApp.equalsIgnoreCase("bare")) {
            // Bare applications get the five top-level package folders as include paths. Other
            // applications pass an empty list.
            tasks.add(new AdapterSupportUtility.AddIncludePath(getIncludePath(), settingSupportAttribute));
        } else {
            // no extra include paths for non-bare applications
            tasks.add(new AdapterSupportUtility.AddIncludePath(new ArrayList<String>(), settingSupportAttribute));
        }

        // exclude folders from build
        tasks.add(new AdapterSupportUtility.ExcludeFolder(settingSupportAttribute));

        // add standard libraries
        tasks.add(new AdapterSupportUtility.AddStandardLib(settingSupportAttribute));

        // add ccrx section
        tasks.add(new AdapterSupportUtility.AddCCRXSection(settingSupportAttribute));

        // add link file.
        tasks.add(new AdapterSupportUtility.AddLinkerScript(settingSupportAttribute));

        // add linker include file.
        tasks.add(new AdapterSupportUtility.LinkerInclude(INCLUDESMBSPLINKER, settingSupportAttribute));

        // add macro definition
        tasks.add(new AdapterSupportUtility.AddMacroDefinition(settingSupportAttribute));

        // do processing specific to compiler
        tasks.add(new AdapterSupportUtility.SetAdditionalConfig(settingSupportAttribute));

        // Only non-bare applications get GCC section settings and source insertion.
        if (!selectedApp.equalsIgnoreCase("bare")) {

            // set GCC section
            tasks.add(new AdapterSupportUtility.SetGCCSection(settingSupportAttribute));

            // add insertion code
            tasks.add(new AdapterSupportUtility.SourceInsertion(settingSupportAttribute));
        }

        // save all properties to file.
        tasks.add(new AdapterSupportUtility.SaveRTOSInforToFile(settingSupportAttribute));

        return tasks;
    }

    @Override
    protected LinkedList<ITask> getOpenTasks() {
        // The scfg file is created before the SC editor task is added, so the editor task comes
        // after it in the list.
        LinkedList<ITask> tasks = new LinkedList<>();

        // create scfg file
        tasks.add(new CreateScfgFile());

        // open SC editor
        tasks.add(new AdapterSupportUtility.OpenSCEditor(settingSupportAttribute));

        tasks.add(new AdapterSupportUtility.ResouceFilterUpdate(settingSupportAttribute));

        tasks.add(new AdapterSupportUtility.OpenFileTask(settingSupportAttribute));

        return tasks;
    }

    /**
     * Gets the include paths added for bare applications.
     * 
     * @return the include path
     */
    private List<String> getIncludePath() {
        // These folder names are relative and returned in a fixed order.
        List<String> paths = new ArrayList<>();
        paths.add("application_code");
        paths.add("freertos_kernel");
        paths.add("libraries");
        paths.add("vendors");
        paths.add("config_files");

        return paths;
    }

    @Override
    protected boolean skipSourceGeneration(Map<String, Object> attributes) {
        // This uses the same default as initGlobalParameters, but the comparison here is
        // case-sensitive: "Bare" skips source generation here, yet getSetupTasks still treats it
        // as bare.
        String application = (attributes.get("com.velrator.smc.rtos.e2studio.rtosAssit.application") != null
                ? attributes.get("com.velrator.smc.rtos.e2studio.rtosAssit.application").toString() : "bare");
        return application.equals("bare");
    }

    /**
     * The Class CreateScfgFile.
     */
    private class CreateScfgFile implements ITask {

        /**
         * It copies the scfg from the package first and falls back to the template only when the
         * copy reports failure. When both report failure, no file is made. Any exception is logged
         * and not rethrown.
         */
        @Override
        public void execute(IProject project, String device, Map<String, Object> previousSettings) {
            try {
                String toolchainId = getToolchainId(previousSettings);

                if (copyScfgFromAFRPackage(project, device, previousSettings)) {
                    return;
                }

                if (createScfgFromTemplate(project, toolchainId, device, previousSettings)) {
                    return;
                }

            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }

        @Override
        public String getTaskName() {
            return Messages.PGProgress_OpenSC;
        }

        @Override
        public int getWeight() {
            // Reports weight 4, where SavePreGenPath reports 0.
            return 4;
        }

    }

    @Override
    protected IPath getRTOSRootPath(Map<String, Object> rtosAttributes) {
        // The root comes from the RTOS version attribute, in the same way as rtosPath in
        // initGlobalParameters.
        String version = PGSupportUtility.getRTOSVersion(rtosAttributes);
        return PGSupportUtility.getAFRRoot(version);
    }

    @Override
    protected IPath getDefaultTemplatePath(Map<String, Object> rtosAttributes) {
        // The template path is relative, and the file name comes from the inherited
        // getRTOSTemplateFileName.
        return new Path("vendors/velrator/configuration/" + getRTOSTemplateFileName(rtosAttributes));
    }

    /**
     * The Class SavePreGenPath.
     */
    private class SavePreGenPath implements ITask {

        /**
         * This task is added only for bare applications.
         */
        @Override
        public void execute(IProject project, String deviceId, Map<String, Object> attributes) {
            // Save PreGeneration project path
            ProjectSettingUtility.savePreGeneationPath(project);
        }

        @Override
        public int getWeight() {
            return 0;
        }

    }

}
