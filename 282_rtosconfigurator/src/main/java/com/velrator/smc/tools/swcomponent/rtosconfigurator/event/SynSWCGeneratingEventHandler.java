/*
 * Updates project sources and build settings during software component generation. handleEvent
 * first regenerates extra macros in the FreeRTOS startup header when that header can be found. For
 * Azure and FreeRTOS LTS it then reads the added and removed component sets from the module
 * generation support data. It removes the sources of removed components and then adds the sources
 * of added components. For FreeRTOS LTS only, it updates the CDT settings of removed components
 * before that source work and the settings of added components after it. The project, sets and
 * generation setting live in fields that the private helpers read, so handleEvent must set them
 * first.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.event;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.launch.LauncherType;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.event.SynSWCGeneratingEvent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.generate.ExtraMacroCode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ConfigGenPath;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.SourcePackage;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.RTOSVersionInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ExtensionUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.IRTOSSupportProcess;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModuleGenerationSupportData;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.SettingSupportAttributeUtils;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = { "event.topics:String=com/velrator/smc/swcomponent/syn/SWCGenerating" })
public class SynSWCGeneratingEventHandler implements EventHandler {
    private ISMCProject currentProject;
    private Set<String> removedComponents;
    private Set<String> addedComponents;
    private IGenerationSetting generationSetting;
    @Override
    public void handleEvent(Event event) {
        SynSWCGeneratingEvent synPreGeneratingEvent = (SynSWCGeneratingEvent) event;
        // May be null; the trash backup in removeSourceofRemovedRtosConfigurations checks for that
        // before using the stamp.
        generationSetting = (IGenerationSetting) event.getProperty("GenerationSetting");
        currentProject = synPreGeneratingEvent.getProject();
        RTOSVersionInfo rtosVersion = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(currentProject);
        // Runs before the null check below; handleExtraMacro returns by itself when the version is
        // null.
        handleExtraMacro(rtosVersion);
        if (rtosVersion == null) {
            return;
        }
        if (RTOSType.AZURE.toString().equals(rtosVersion.getRtosName())
                || RTOSType.FREERTOSLTS.toString().equals(rtosVersion.getRtosName())) {
            ModuleGenerationSupportData moduleSupportData = ModuleGenerationSupportData.getInstance(currentProject);
            removedComponents = moduleSupportData.getRemovedComponents();
            addedComponents = moduleSupportData.getAddedComponents();
            // Settings for removed components are updated before their sources go, and settings
            // for added components after their sources are added.
            if (RTOSType.FREERTOSLTS.toString().equals(rtosVersion.getRtosName())) {
                handleRemovedComponentResourceFilter();
            }
            removeSourceofRemovedRtosConfigurations();
            generateCurrentRtosConfigurations();
            if (RTOSType.FREERTOSLTS.toString().equals(rtosVersion.getRtosName())) {
                handleAddedComponentResourceFilter();
            }
        }

    }

    // For each added component with RTOS info, passes its package and attribute map to every CDT
    // support extension with the flag true.
    private void handleAddedComponentResourceFilter() {
        List<RTOSConfiguration> configs = RTOSConfigDataUtility.getRtosConfigurations(currentProject);
        for (RTOSConfiguration config : configs) {
            RTOSComponent rtosComponent = config.getRtosComponent();
            if (rtosComponent.getRTOSInfo() != null && addedComponents.contains(rtosComponent.getId())) {
                Map<String, Object> settingSupportAttribute = SettingSupportAttributeUtils.createAttributeMap(currentProject, 
                        rtosComponent.getRTOSInfo());
                SourcePackage data = rtosComponent.getRTOSInfo().getPackage();
                // Marks the attribute map so the CDT supports receive it as part of a component
                // add or remove.
                settingSupportAttribute.put("isAddRemoveComponent", true);
                for (IRTOSSupportProcess cdtSupport : ExtensionUtility.getCdtSupports()) {
                    cdtSupport.updateProjectSetting(currentProject, data, settingSupportAttribute, true);
                }
            }
        }
    }

    private void handleRemovedComponentResourceFilter() {
        for (String item : removedComponents) {
            // A removed entry is resolved as a file in the settings folder, for example "foo.xml"
            // becomes the settings path plus "foo.xml", and its package is read from that file.
            File xmlFile = new File(FileUtility.getRtosProjectSettingPath(currentProject).append(item).toString());
            RTOS rtos = new RTOS(null, xmlFile);
            Map<String, Object> settingSupportAttribute = SettingSupportAttributeUtils.createAttributeMap(currentProject, rtos);
            settingSupportAttribute.put("isAddRemoveComponent", true);
            for (IRTOSSupportProcess cdtSupport : ExtensionUtility.getCdtSupports()) {
                // Same call as for added components, but with the flag false.
                cdtSupport.updateProjectSetting(currentProject, rtos.getPackage(), settingSupportAttribute, false);
            }
        }
    }

    private void generateCurrentRtosConfigurations() {
        List<RTOSConfiguration> configs = RTOSConfigDataUtility.getRtosConfigurations(currentProject);
        for (RTOSConfiguration config : configs) {
            RTOSComponent rtosComponent = config.getRtosComponent();
            // Only components with RTOS info whose id is in the added set get their sources added.
            if (rtosComponent.getRTOSInfo() != null && addedComponents.contains(rtosComponent.getId())) {
                Map<String, Object> settingSupportAttribute = SettingSupportAttributeUtils.createAttributeMap(currentProject, rtosComponent.getRTOSInfo());
                SourcePackage data = rtosComponent.getRTOSInfo().getPackage();
                RTOSConfigDataUtility.addSourceAction(currentProject, data, settingSupportAttribute);
            }
        }
    }

    private void removeSourceofRemovedRtosConfigurations() {
        for (String item : removedComponents) {
            // The package of a removed component is rebuilt from its file in the settings folder,
            // because it is read from there rather than from the current configurations.
            File xmlFile = new File(FileUtility.getRtosProjectSettingPath(currentProject).append(item).toString());
            RTOS rtos = new RTOS(null, xmlFile);
            Map<String, Object> settingSupportAttribute = SettingSupportAttributeUtils.createAttributeMap(currentProject, rtos);
            // Backup runs only when the trash count is nonzero, a generation setting was supplied
            // and its trash stamp is not empty.
            if (FileUtility.getTrashCount() != 0 && generationSetting != null && !generationSetting.getTrashStamp().isEmpty()) {
                // Backups go to "trash/<stamp>" under the project path.
                IPath trashPath = currentProject.getPath().append("trash");
                trashPath = trashPath.append(generationSetting.getTrashStamp());
                // Only the generated paths that pass the attribute filter are backed up; each
                // relative path is resolved against the project path.
                Collection<ConfigGenPath> configGenPaths = ModelUtility.filterXMLData(rtos.getPackage().getConfigGenPaths(), settingSupportAttribute);
                for (ConfigGenPath configGenPath : configGenPaths) {
                    for (String path : configGenPath.getPaths()) {
                        FileUtility.backup(currentProject, trashPath, currentProject.getPath().append(path), null);
                    }
                }
            }

            // Source removal runs whether or not a backup was made.
            RTOSConfigDataUtility.removeSourceAction(currentProject, rtos.getPackage(), settingSupportAttribute);
        }
    }

    private void handleExtraMacro(final RTOSVersionInfo rtosInfo) {
        if (null == rtosInfo) {
            return;
        }

        final String rtosType = rtosInfo.getRtosName();
        // Extra macros apply only to FreeRTOS, Amazon FreeRTOS and FreeRTOS LTS.
        if (RTOSType.FREERTOS.toString().equals(rtosType)
                || RTOSType.AMAZONFREERTOS.toString().equals(rtosType)
                    || RTOSType.FREERTOSLTS.toString().equals(rtosType)) {
            String relativeHeaderFile =  getHardCodeLocation(rtosType);
            // Tries the header under the project's file-system path first; if that file is
            // missing, it falls back to the workspace file's location.
            IPath absolutePath = new Path(currentProject.getPath().append(relativeHeaderFile).toString());
            if (!absolutePath.toFile().exists()) {
                IFile genFile = FileUtility.getProject(currentProject).getFile(new Path(relativeHeaderFile));
                if (genFile.exists()) {
                    absolutePath = genFile.getLocation();
                }
            }
            // When neither location exists, no macro code is generated.
            if (absolutePath.toFile().exists()) {
                ExtraMacroCode config = new ExtraMacroCode(absolutePath, this.currentProject, RTOSType.getType(rtosType));
                config.generate(absolutePath.toFile());
            }
        }

    }

    // Maps the RTOS type and launcher to the startup header path relative to the project. FreeRTOS
    // and FreeRTOS LTS use one path under E2STUDIO; FreeRTOS under CUBESUITE or STDANDALONE uses
    // another.
    private String getHardCodeLocation(final String rtosType) {
        if (RTOSType.AMAZONFREERTOS.toString().equals(rtosType)) {
            return "vendors/velrator/amazon_freertos_common/freertos_start.h";
        } else if ((RTOSType.FREERTOS.toString().equals(rtosType) || RTOSType.FREERTOSLTS.toString().equals(rtosType))
                && (PlatformUtils.getLauncherType() == LauncherType.E2STUDIO)) {
            return "src/frtos_startup/freertos_start.h";
        } else if (RTOSType.FREERTOS.toString().equals(rtosType)
                && (PlatformUtils.getLauncherType() == LauncherType.CUBESUITE || PlatformUtils.getLauncherType() == LauncherType.STDANDALONE)) {
            return "src/RTOS/frtos_startup/freertos_start.h";
        } else {
            // Any other combination gives an empty string, for example FreeRTOS LTS with the
            // CUBESUITE launcher.
            return "";
        }
    }
}
