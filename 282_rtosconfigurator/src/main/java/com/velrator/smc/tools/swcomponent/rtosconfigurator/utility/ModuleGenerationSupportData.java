package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.ComponentNotSupportedConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The ModuleGenerationSupportData class
 *
 */
public class ModuleGenerationSupportData {

    /**
     * Process-wide cache comparing the XML component files in the RTOS setting folder with the
     * project's RTOS configurations. It is built once in the constructor and never refreshed
     * afterwards.
     */
    private static ModuleGenerationSupportData instance = null;
    private Set<String> currentXmlComponents; //Name of xml component item (including xml extension)
    private Set<String> removedComponents; //Name of xml component item (including xml extension)
    private Set<String> addedComponents; //Name of component id which was added
    private ISMCProject currentProject;
    private static final String XML_EXT = ".xml";

    /**
     * ModuleGenerationSupportData initializer
     *
     * @param currentProject
     */
    private ModuleGenerationSupportData(ISMCProject currentProject) {

        this.currentProject = currentProject;
        // Must run first: both later loads iterate currentXmlComponents, which stays null until
        // this fills it.
        loadGeneratedComponents();
        loadRemovedComponents();
        loadAddedComponents();
    }

    /**
     * Get current instance
     *
     * @param currentProject
     * @return an instance of ModuleGenerationSupportData class
     */
    public static ModuleGenerationSupportData getInstance(ISMCProject currentProject) {

        // Only the first call builds the instance. Later calls return it even for a different
        // project; use newInstance to rebuild for another project.
        if (instance == null) {
            instance = new ModuleGenerationSupportData(currentProject);
        }
        return instance;

    }

    /**
     * A new current instance
     *
     * @param currentProject
     */
    public static void newInstance(ISMCProject currentProject) {
        instance = new ModuleGenerationSupportData(currentProject);
    }

    /**
     * Gets the list of component items (xml file) which exist in current setting folder
     *
     * @return a list of xml component
     */
    public Set<String> getCurrentXmlComponents() {
        return currentXmlComponents;
    }

    /**
     * Gets the list of component which had xml file before but not existing in RTOS setting table any longer
     *
     * @return a list of xml component
     */
    public Set<String> getRemovedComponents() {
        return removedComponents;
    }

    /**
     * Gets the list of added component.
     *
     * @return a list of component id
     */
    public Set<String> getAddedComponents() {
        return addedComponents;
    }

    /**
     * Load removed RTOS components
     */
    private void loadRemovedComponents() {
        removedComponents = new HashSet<>();

        // The removed set holds XML file names. A file counts as removed only when it parses with
        // a package and a name, and no configuration's component name equals that name.
        List<RTOSConfiguration> configs = RTOSConfigDataUtility.getRtosConfigurations(currentProject);

        for (String item : currentXmlComponents) {
            boolean found = false;
            File xmlFile = new File(FileUtility.getRtosProjectSettingPath(currentProject).append(item).toString());
            RTOS rtos = new RTOS(null, xmlFile);
            if (rtos.getPackage() != null && rtos.getName() != null) {
                for (RTOSConfiguration config : configs) {
                    RTOSComponent rtosComponent = config.getRtosComponent();
                    if (rtos.getName().equals(rtosComponent.getComponentName())) {
                        found = true;
                        break;
                    }
                }

                // For FreeRTOSLTSLibrary packages (ignoring case), a name in the not-supported
                // list also keeps the file from being reported as removed.
                if (rtos.getPackage().getApplication() != null
                        && "FreeRTOSLTSLibrary".equalsIgnoreCase(rtos.getPackage().getApplication())) {
                    List<ComponentNotSupportedConfiguration> listOfComponentNotSupported = RTOSConfigDataUtility
                            .getListOfComponentNotSupportedConfiguration(currentProject);
                    for (ComponentNotSupportedConfiguration componentNotSupported : listOfComponentNotSupported) {
                        if (rtos.getName().equals(componentNotSupported.getName())) {
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    removedComponents.add(item);
                }
            }

        }
    }

    /**
     * Load added RTOS components
     */
    private void loadAddedComponents() {
        addedComponents = new HashSet<>();

        List<RTOSConfiguration> configs = RTOSConfigDataUtility.getRtosConfigurations(currentProject);

        for (RTOSConfiguration config : configs) {
            // Azure application settings are never reported as added, whether or not an XML file
            // exists for them.
            if (RTOSConfigDataUtility.isAzureApplicationSetting(config)) {
                continue;
            }
            boolean found = false;
            RTOSComponent rtosComponent = config.getRtosComponent();

            // Every XML file is parsed again for each configuration. Unlike the removed set, the
            // added set holds component IDs, not file names.
            for (String item : currentXmlComponents) {
                File xmlFile = new File(FileUtility.getRtosProjectSettingPath(currentProject).append(item).toString());
                RTOS rtos = new RTOS(null, xmlFile);
                if (rtos.getPackage() != null && rtos.getName() != null) {
                    if (rtos.getName().equals(rtosComponent.getComponentName())) {
                        found = true;
                        break;
                    }
                }
            }

            if (!found) {
                addedComponents.add(rtosComponent.getId());
            }
        }
    }

    /**
     * Load all existing RTOS configuration from setting folder.
     * All of them are a list of XML format settings.
     *
     */
    private void loadGeneratedComponents() {
        currentXmlComponents = new HashSet<>();
        File settingFolder = new File(FileUtility.getRtosProjectSettingPath(currentProject).toString());
        // A missing setting folder leaves the set empty. Both later loads then find nothing
        // removed and report every non-Azure configuration as added.
        if (!settingFolder.exists()) {
            return;
        }

        // Matches only names ending with ".xml".
        File[] xmlFiles = settingFolder.listFiles((folder, fileName) -> {
            return fileName.endsWith(XML_EXT);
        });

        for (File file : xmlFiles) {
            currentXmlComponents.add(file.getName());
        }

    }
}
