/*
 * Rebuilds a FitConfiguration from a saved configuration memento, judges how fully its settings
 * carried over, and reports the result. createConfiguration reads the name, in-use flag, required
 * flag, component id and, when the platform allows it, the channel, and asks the component for a
 * SupportType. For a supported component it loads the saved grid settings through the
 * SourceInitialier, serializes the result again and compares it with the stored memento to detect
 * partial conversion. The supportType and the two maps filled in that step are read later by
 * printTrack, getSucess, getStatus and getReporter, so createConfiguration must run before them.
 * getAdapter lazily builds a setting group import tracker, which updateConfiguration then uses to
 * write values back into the memento before loading them into a new configuration.
 */
package com.velrator.smc.tools.swcomponent.fit.serialize;

import com.velrator.smc.report.IReporter;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.SourceInitialier;
import com.velrator.smc.tools.swcomponent.fit.dependency.FITConfigurationDependencySource;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.serialize.ConfigurationMementoUtility;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implement of ConfigurationSerializeTracker
 * 
 */
public class ConfigurationSerializeTracker extends AbstractConfigurationSerializeTracker {

    /**
     * The memento
     */
    private Memento configurationMemento;

    /**
     * the SourceInitialier
     */
    private SourceInitialier sourceInitialier;

    /**
     * the ISMCProject
     */
    private ISMCProject project;

    /**
     * the FitConfiguration
     */
    private FitConfiguration configuration;

    /**
     * The support type
     */
    private SupportType supportType;

    /**
     * The existing configuration
     */
    private FitConfiguration existingConfiguration;
    
    /**
     * The setting import tracker for tracking when importing
     */
    private ISettingGroupImportTracker settingGroupImportTracker;

    /**
     * The new map
     */
    private Map<String, String> newMap = new LinkedHashMap<>();

    /**
     * The old map
     */
    private Map<String, String> oldMap = new LinkedHashMap<>();

    /**
     * Constructor of class
     * 
     * @param sourceInitialier
     *            The SourceInitialier
     * @param project
     *            The ISMCProject
     * @param configurationMemento
     *            The configuration memento
     */
    public ConfigurationSerializeTracker(SourceInitialier sourceInitialier,
            ISMCProject project, Memento configurationMemento) {
        // The parent receives the same memento that this class keeps for its own reads.
        super(configurationMemento);
        this.sourceInitialier = sourceInitialier;
        this.configurationMemento = configurationMemento;
        this.project = project;
    }

    /**
     * @param existingConfiguration the existingConfiguration to set
     */
    public void setExistingConfiguration(FitConfiguration existingConfiguration) {
        // Takes effect only if set before the first ISettingGroupImportTracker request, because
        // that tracker is built once and cached.
        this.existingConfiguration = existingConfiguration;
    }

    /**
     * Create a configuration based on the memento
     * 
     * @return The configuration
     */
    @Override
    public IConfiguration createConfiguration() {

        // The component is found by the id of the "component" child and is cast to FitComponent.
        IComponentService componentService = Activator.getInstance().getService(IComponentService.class);
        Memento componentMemento = configurationMemento.getChild("component");

        String configurationName = configurationMemento.getString("name");
        Boolean configurationInuse = configurationMemento.getBoolean("inuse");
        // A missing or null "required" value counts as false, because only Boolean.TRUE passes
        // this test.
        boolean configRequired = Boolean.TRUE.equals(configurationMemento.getBoolean("required"));
        FitComponent component = (FitComponent) componentService.getComponent(componentMemento.getId());

        configuration = new FitConfiguration(configurationName, configurationInuse.booleanValue(),
                component, project);
        configuration.setRequired(configRequired);
        configuration.setIsDeserialize(true);

        // The channel is read only on platforms that support several configurations; otherwise it
        // stays unset.
        if (PlatformInfoUtil.isMultipleConfigSupported(project)) {
            configuration.setChannel(configurationMemento
                    .getString(FitConfigurationMementoConstants.ATT_CONFIGURATION_CHANNEL));
        }

        // For an unsupported component, the configuration is returned bare, without loading any
        // saved settings.
        supportType = configuration.getFitComponent().isFITXMLSupport(project);

        if (supportType.getSupported()) {
            // The returned adapters are not used; the calls are made for their effect on the
            // configuration, before loadModel runs.
            configuration.getAdapter(IConfigurationPinSource.class);
            configuration.getAdapter(IConfigurationInterruptSource.class);

            loadModel(configuration);
            // Any difference between the reloaded settings and the saved ones lowers the result to
            // PARTIALLY_CONVERTED.
            supportType = this.isPartiallyConverted()
                            ? SupportType.PARTIALLY_CONVERTED : supportType;
        }

        return configuration;
    }

    /**
     * Load information to model
     * 
     * @param fitConfiguration
     *            The FitConfiguration
     */
    private void loadModel(FitConfiguration fitConfiguration) {
        // The component child is read again here because updateConfiguration also calls this
        // method, passing a different configuration.
        Memento componentMemento = configurationMemento
                .getChild("component");
        ModuleInfo modInfo = fitConfiguration.getModuleInfo();

        // With no module info, nothing is loaded and the dependency source keeps its flag
        // unchanged.
        if (modInfo != null) {
            sourceInitialier.load(componentMemento, modInfo, fitConfiguration.getGridWrapper());
            if (fitConfiguration.getDependenceSource() != null
                    && fitConfiguration.getDependenceSource() instanceof FITConfigurationDependencySource) {

                FITConfigurationDependencySource dependencySource = (FITConfigurationDependencySource) fitConfiguration
                        .getDependenceSource();
                // The dependency source is flagged as adding a component once the settings have
                // been loaded.
                dependencySource.setIsAddingComponent(true);
            }
        }
    }

    /**
     * Get the memento root node
     * 
     * @return The memento
     */
    @Override
    public Memento getMemento() {
        return configurationMemento;
    }

    /**
     * Get the configuration object
     * 
     * @return The configuration
     */
    public FitConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Print migration message to Console and message view
     */
    @Override
    public void printTrack() {
        // Partial conversion is checked first so that it gets its own message whatever its
        // supported flag says; supportType is null until createConfiguration runs.
        if (supportType.equals(SupportType.PARTIALLY_CONVERTED)) {
            printPartiallySuccess();
        } else {
            if (supportType.getSupported()) {
                printSuccess();
            } else {
                printUnsuccess();
            }
        }
    }

    /**
     * Print the unsuccessful message
     */
    private void printUnsuccess() {
        // Index 0 holds the configuration name and index 1 holds the platform display name; both
        // fill the keyed message.
        String[] parameters = new String[2];
        parameters[0] = this.getConfigurationName();
        IPlatformService platformService = Activator.getInstance().getService(IPlatformService.class);
        IPlatform platform = platformService.getServiceEntry(project).getPlatform();
        parameters[1] = platform.getDisplay();

        IMessageService messageService = Activator.getInstance().getService(
                IMessageService.class);
        messageService.sendMessage(messageService.getErrorMessage(
                "Configuration_NotSupportComponnetDeserialize", parameters)); //$NON-NLS-1$
    }

    /**
     * The same two arguments as the failure message, with the fully-loaded key.
     */
    private void printSuccess() {
        String[] parameters = new String[2];
        parameters[0] = this.getConfigurationName();
        IPlatformService platformService = Activator.getInstance().getService(IPlatformService.class);
        IPlatform platform = platformService.getServiceEntry(project).getPlatform();
        parameters[1] = platform.getDisplay();

        IMessageService messageService = Activator.getInstance().getService(
                IMessageService.class);
        messageService.sendMessage(messageService.getErrorMessage(
                "Configuration_DeserializeFully", parameters)); //$NON-NLS-1$
    }

    /**
     * The same two arguments, with the partly-loaded key.
     */
    private void printPartiallySuccess() {
        String[] parameters = new String[2];
        parameters[0] = this.getConfigurationName();
        IPlatformService platformService = Activator.getInstance().getService(IPlatformService.class);
        IPlatform platform = platformService.getServiceEntry(project).getPlatform();
        parameters[1] = platform.getDisplay();

        IMessageService messageService = Activator.getInstance().getService(
                IMessageService.class);
        messageService.sendMessage(messageService.getErrorMessage(
                "Configuration_DeserializePartly", parameters)); //$NON-NLS-1$
    }

    /*
     * Check whether this configuration is partially converted or not
     */
    private boolean isPartiallyConverted() {
        /*
         * For the old memento: if the map of old component's element does
         * not all exist in the new component element or the selected value of
         * these element is changed -> partly migrated
         */
        Iterator<Memento> itNew = sourceInitialier
                .serialize(project, configuration)
                .getChild("component").getChildren().iterator();
        // The saved grid items are compared against a fresh serialization of the configuration
        // that was just loaded.
        Iterator<Memento> itOld = configurationMemento
                .getChild("component").getChildren().iterator();

        // Each map goes from grid item id to its "selectedIndex"; if an id repeats, its last value
        // is kept.
        while (itNew.hasNext()) {
            Memento gridItem = itNew.next();
            newMap.put(gridItem.getId(),
                    gridItem.getString("selectedIndex"));
        }

        while (itOld.hasNext()) {
            Memento gridItem = itOld.next();
            oldMap.put(gridItem.getId(),
                    gridItem.getString("selectedIndex"));
        }

        // Example: old {A:"1", B:"2"} against new {A:"1", B:"3"} gives true because B changed; an
        // old item that is missing from the new map also gives true, while extra new items are
        // ignored.
        for (Map.Entry<String, String> entry : oldMap.entrySet()) {
            if (!newMap.containsKey(entry.getKey())
                    || !entry.getValue().equals(newMap.get(entry.getKey()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get version information of the memento.
     * 
     * @return The version String
     */
    @Override
    public String getMementoVersion() {
        return ConfigurationMementoUtility
                .getComponentVersion(configurationMemento);
    }

    /**
     * Get the state of the unserialization.
     * 
     * @return boolean true: success false: not support
     */
    @Override
    public boolean getSucess() {
        // This is true or false as the component's SupportType says, after any lowering to
        // PARTIALLY_CONVERTED.
        return supportType.getSupported();
    }

    /**
     * Get the status migration information
     * 
     * @return The status information
     */
    @Override
    public String getStatus() {
        return supportType.getMigrationMessage();
    }

    /**
     * This function is responsible for creating a report fragment that
     * describes the migration information of current configuration
     * 
     * @return The report fragment
     */
    public IReporter getReporter() {
        // The maps are empty unless createConfiguration loaded a supported component.
        return new FitReporter(newMap, oldMap, this);
    }

    @Override
    public boolean isValid() {
        // The result is false when there is no component child or the id is unknown; otherwise the
        // component decides support for this project.
        Memento componentMemento = configurationMemento.getChild("component");
        if (componentMemento != null) {
            IComponentService componentService = Activator.getInstance().getService(
                    IComponentService.class);
            IComponent component = componentService.getComponent(componentMemento.getId());
            if (component != null) {
                return component.isSupport(project);
            }
        }
        return false;
    }

    @Override
    public void updateConfiguration(IConfiguration newConfig) {
        // This does nothing until getAdapter has built the import tracker, and nothing for other
        // configuration types.
        if (newConfig instanceof FitConfiguration && settingGroupImportTracker != null) {
            Memento componentMemento = configurationMemento.getChild("component");
            settingGroupImportTracker.getSettingTrackers().forEach(item -> {
                // Each setting that was not imported writes its current value into the matching
                // saved "gridItem", so that loadModel applies it; ids with no matching grid item
                // are skipped.
                if (!item.getImported()) {
                    Memento propertyMemento = componentMemento.getChild("gridItem",
                            item.getId());
                    if (propertyMemento != null) {
                        propertyMemento.putString("selectedIndex", item.getCurrentValue());
                    }
                }
            });
            FitConfiguration fitConfig = (FitConfiguration) newConfig;
            // The model is loaded into the new configuration from the memento that was just
            // edited, not into the one built by createConfiguration.
            loadModel(fitConfig);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // Only the import tracker is offered; every other type gives null.
        if (adapter == ISettingGroupImportTracker.class) {
            if (settingGroupImportTracker == null) {
                ModuleInfo modInfo;
                // An empty memento stands in when there is no existing configuration to compare
                // with.
                Memento existingConfigMemento = new Memento("");
                if (existingConfiguration != null) {
                    existingConfigMemento = sourceInitialier.serialize(project, existingConfiguration);
                    modInfo = existingConfiguration.getModuleInfo();
                } else {
                    // Without an existing configuration, the component's module info is filled
                    // from this memento's config and resource entries and then set up against a
                    // temporary in-use configuration.
                    modInfo = getFitComponent(getComponent()).getModuleInfo();
                    if (modInfo != null) {
                        sourceInitialier.loadModel(getMemento(), modInfo.getConfigInfo());
                        sourceInitialier.loadModel(getMemento(), modInfo.getResourceInfo());

                        modInfo.initialize(
                                new FitConfiguration(getConfigurationName(), true, getFitComponent(getComponent()), project), null,
                                new HashMap<>());

                    } else {
                        // A plain ModuleInfo is used when the component has none, so the tracker
                        // always receives module info.
                        modInfo = new ModuleInfo();
                    }
                }

                settingGroupImportTracker = new SettingGroupImportTracker(this, existingConfigMemento, modInfo);
            }
            return (T) settingGroupImportTracker;
        }
        return null;
    }
    
    /**
     * Gets the component.
     *
     * @return the component
     */
    private FitComponent getFitComponent(String componentId) {
        // The lookup goes through the project's component service, while createConfiguration uses
        // the service from Activator.
        return (FitComponent) SmcServiceUtil.getComponentService(project).getComponent(componentId);
    }

	public SourceInitialier getSourceInitializer() {
		return this.sourceInitialier;
	}
}
