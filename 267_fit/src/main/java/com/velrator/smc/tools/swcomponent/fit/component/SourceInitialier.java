/*
 * Bridges FIT components and the component service: it registers parsed packages, and it turns
 * each configuration into a Memento tree and back. Saving writes a configuration node with source
 * and component children, and a flat list of "gridItem" children holding "selectedIndex" strings
 * for pins, channels and properties. Loading walks the same ModuleInfo tree, and while
 * load(Memento, ...) runs, it also syncs pin options through the AllocatableOptionSource held in a
 * field. Per-project backup components are parsed in load(ISMCProject) and unloaded in
 * close(ISMCProject). The flag set by deserialize is read later by checkModel, so a deserialize
 * must come first for conditional defaults to be applied.
 */
package com.velrator.smc.tools.swcomponent.fit.component;

import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.IMementoService;
import com.velrator.smc.service.serialize.IMementoServiceEntry;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.ISource;
import com.velrator.smc.tools.swcomponent.component.Source;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ChannelInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Constraint;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ControlType;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PeripheralInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PinInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ResourceInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.pin.GridPinSource;
import com.velrator.smc.tools.swcomponent.fit.serialize.ComponentNotFoundConfiguration;
import com.velrator.smc.tools.swcomponent.fit.serialize.ComponentNotFoundConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.fit.serialize.ConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.fit.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.fit.setting.IOption;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;
import com.velrator.smc.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SourceInitialier implements ISource {
    /**
     * Takes one %s argument, the item id or name, and is logged by each getGridItem overload when
     * a stored index does not parse as an integer.
     */
    static private final String INVALID_FORMAT_MESSAGE = "gridItem of id:%s counld not be loaded due to invalid number format\n";
    /**
     * Set only for the duration of load(Memento, ModuleInfo, GridCompositeWrapper) and null
     * otherwise, so updateOptionSelection does nothing when loadModel is called on its own.
     */
    private AllocatableOptionSource options;
    /**
     * One flag for the whole instance, overwritten by every deserialize call, so the memento
     * deserialized last decides what checkModel does for all configurations.
     */
    private boolean isFullSerialize = false;

    public SourceInitialier() {
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // Returns null for every adapter type requested.
        return null;
    }

    @Override
    public void loadComponent() {
        IComponentService service = Activator.getInstance().getService(IComponentService.class);
        // Hands the registry's current component list to FitComponent for parsing into the
        // service.
        FitComponent.parseComponent(service, ModuleRegistry.getInstance().getComponentList());
    }

    /**
    * Reinitialize components.
    */
   public static void reinitialize() {
       //Populate project's default components
       ModuleRegistry.getInstance().refreshComponentList();

       //Add back all module backup information
       Map<String, RefInfo> allBackupComponentMap = ModuleRegistry.getInstance().getAllBackupComponents();
       // The combined list holds the refreshed registry components followed by every backup
       // component of all projects.
       List<RefInfo> allComponentList = new ArrayList<RefInfo>();
       allComponentList.addAll(ModuleRegistry.getInstance().getComponentList());
       allComponentList.addAll(allBackupComponentMap.values());

       IComponentService service = Activator.getInstance().getService(IComponentService.class);
       // Backups are removed by id before everything is added back, so a backup is not registered
       // twice when its id is already present.
       FitComponent.removeComponent(service, allBackupComponentMap.keySet());
       FitComponent.addComponent(service, allComponentList);
   }

   /**
    * Add supported components to latest repository
    * @param componentXmlFile component xml file
    */
   public static void addComponentToRepository(String componentXmlFile){
       //Importing a new module with the component xml file
       RefInfo refInfo = ModuleRegistry.getInstance().loadXMLFitPackage(componentXmlFile);
       // A null result means the package could not be loaded, and then nothing is added to the
       // service.
       if(refInfo == null)
           return;

       // add component
       IComponentService service = Activator.getInstance().getService(IComponentService.class);
       // Wraps the single RefInfo in a one-element list, because addComponent takes a collection.
       FitComponent.addComponent(service, Arrays.asList(refInfo));
   }

   /**
    * Add SIS components to latest repository
    * @param componentXmlFile component xml file
    */
   public static void addSISComponentToRepository(String componentXmlFile){
       //Importing a new module with the component xml file
       RefInfo refInfo = ModuleRegistry.getInstance().loadXMLSISPackage(componentXmlFile);
       // On a failed SIS package load, the method returns without touching the service.
       if(refInfo == null)
           return;

       // add component
       IComponentService service = Activator.getInstance().getService(IComponentService.class);
       FitComponent.addComponent(service, Arrays.asList(refInfo));
   }

    @Override
    public Memento fullSerialize(ISMCProject project, IConfiguration configuration) {
        Memento memento = serialize(project, configuration);
        // Only the presence of this key matters: deserialize tests it with contains, not by
        // reading the value.
        memento.putBoolean("serializeCondFulfilled", true);
        return memento;
    }

    @Override
    public Memento serialize(ISMCProject project, IConfiguration configuration) {
        // Here handles FitConfiguration memento and the old memento format

        // In case of invalid component, the memento kept by ComponentNotFoundConfiguration is returned
        if (configuration instanceof ComponentNotFoundConfiguration) {
            // The memento kept from deserialization is passed back unchanged, so data of an
            // unknown component survives a save.
            return ((ComponentNotFoundConfiguration) configuration).getMemento();
        }

        Memento configurationMemento = new Memento("configuration");
        configurationMemento.putString("name", configuration.getName());
        configurationMemento.putBoolean("inuse", configuration.getInuse());
        // "required" is written only for non-removable configurations, so its absence means the
        // configuration is removable.
        if (!configuration.isRemovable())
            configurationMemento.putBoolean("required", true);
        IComponentService service = Activator.getInstance().getService(IComponentService.class);
        Source source = service.getSource(configuration.getSource());
        // The source child is keyed by source id and copies its display text and description.
        Memento sourceMemento = new Memento("source", source.getId());
        sourceMemento.putString("display", source.getDisplay());
        sourceMemento.putString("description", source.getDescription());
        configurationMemento.putChild(sourceMemento);

        // In case of invalid component, the old memento is returned
        IComponent component = service.getComponent(configuration.getComponent());
        // The configuration memento built so far is discarded, and the project's previously saved
        // node for this component is returned instead; this can be null when none matches.
        if (component == null) {
            return getOldMemento(project, configuration);
        }
        Memento componentMemento = new Memento("component", component.getId());
        componentMemento.putString("display", component.getDisplay());
        componentMemento.putString("description", component.getDescription());
        componentMemento.putString("detailDescription", component.getDetailDescription());
        componentMemento.putString("version", component.getVersion());
        configurationMemento.putChild(componentMemento);

        //Store settings data
        if (configuration instanceof FitConfiguration) {
            ModuleInfo modInfo = ((FitConfiguration)configuration).getModuleInfo();
            // Without ModuleInfo, only the configuration, source and component headers are
            // written.
            if(modInfo != null) {
            	// Check the current MCU supporting MPC info or multiple instances.
                if(PlatformInfoUtil.isMultipleConfigSupported(project)) {
                    FitConfiguration fitConfig = ((FitConfiguration)configuration);
                    configurationMemento.putString("channel", fitConfig.getChannel());
                    saveModelWithoutMpcInfo(fitConfig, componentMemento, modInfo.getResourceInfo());
                } else if (!PlatformInfoUtil.isSupportMpcInfo(project)){
                    FitConfiguration fitConfig = ((FitConfiguration) configuration);
                    saveModelWithoutMpcInfo(fitConfig, componentMemento, modInfo.getResourceInfo());
                } else {
                    saveModel(componentMemento, modInfo.getResourceInfo());
                }
                // Properties are written after the resource items in every branch, all as gridItem
                // children of the component node.
                saveModel(componentMemento, modInfo.getConfigInfo());
            }
        }
        return configurationMemento;
    }

    private Memento getOldMemento(ISMCProject project, IConfiguration configuration) {
        IMementoService mementoService = Activator.getInstance().getService(IMementoService.class);
        IMementoServiceEntry mementoServiceEntry = mementoService.getServiceEntry(project);
        // Looks under the "tool" child with id "SWComponent" in the project's stored memento root,
        // then returns the first configuration with a component child of the same id.
        Memento swMemento = mementoServiceEntry.getRoot().getChild("tool", "SWComponent");
        for (Memento configMemento : swMemento.getChildren("configuration")) {
            if (configMemento.getChild("component", ((FitConfiguration) configuration).getComponent()) != null){
                return configMemento;
            }
        }
        return null;
    }

    @Override
    public IConfigurationSerializeTracker deserialize(ISMCProject project, Memento configurationMemento) {
        // Records whether this memento came from fullSerialize; checkModel later uses it to decide
        // whether to apply conditional defaults.
        isFullSerialize = configurationMemento.contains("serializeCondFulfilled");

        IComponentService service = Activator.getInstance().getService(IComponentService.class);
        Memento componentMemento = configurationMemento.getChild("component");
        // An unknown component id yields a tracker that keeps both mementos, so the data can be
        // written back as is.
        if (!service.containsComponent(componentMemento.getId())) {
            return new ComponentNotFoundConfigurationSerializeTracker(componentMemento, configurationMemento);
        }
        if (PlatformInfoUtil.isMultipleConfigSupported(project)) {
            // With multi-config support, a component that is a backup of some other project but
            // not of this one is handled as not found too.
            if (!ModuleRegistry.getInstance().hasBackupComponent(project, componentMemento.getId())
                    && ModuleRegistry.getInstance().getAllBackupComponents().containsKey(componentMemento.getId())) {
                return new ComponentNotFoundConfigurationSerializeTracker(componentMemento, configurationMemento);
            }
        }
        return new ConfigurationSerializeTracker(this, project, configurationMemento);
    }

    @Override
    public boolean supportDeserialize(ISMCProject project, IConfiguration configuration, Memento configurationMemento) {
        // Only FitConfiguration instances can have an existing configuration attached during
        // deserialization.
        return (configuration instanceof FitConfiguration);
    }

    @Override
    public IConfigurationSerializeTracker deserialize(ISMCProject project, IConfiguration configuration,
            Memento configurationMemento) {
        IConfigurationSerializeTracker tracker = deserialize(project, configurationMemento);
        // The existing configuration is attached only when the normal tracker was chosen;
        // not-found trackers are returned as they are.
        if (tracker instanceof ConfigurationSerializeTracker && configuration instanceof FitConfiguration) {
            ((ConfigurationSerializeTracker) tracker).setExistingConfiguration((FitConfiguration) configuration);
        }
        return tracker;
    }

    /**
     * Walks ResourceInfo, then its peripherals, then their channels and pins, and writes every
     * item as a gridItem child of the same memento, so pin names and channel numbers share one id
     * space.
     */
    private void saveModel(Memento memento, BaseNodeModel data) {
        if (data instanceof ResourceInfo) {
            for(PeripheralInfo periInfo: ((ResourceInfo)data).getPeripheralInfo()) {
                saveModel(memento, periInfo);
            }
        } else if (data instanceof PeripheralInfo) {
            if (((PeripheralInfo)data).hasChannels()) {
                for(ChannelInfo cInfo: ((PeripheralInfo)data).getChannelInfo()) {
                    saveModel(memento, cInfo);
                }
            }

            if (((PeripheralInfo)data).hasPins()) {
                for(PinInfo pInfo: ((PeripheralInfo)data).getPinInfo()) {
                    // A pin without an MPC array is reset to its default before saving, so the
                    // stored index is the default and not the user's choice.
                    if (pInfo.getPinMpcArray() == null) {
                        pInfo.setSelectedIndex(pInfo.getDefault());
                    }
                    setGridItem(memento, pInfo.getName(), Integer.toString(pInfo.getSelectedIndex()));
                }
            }

        } else if (data instanceof ChannelInfo) {
            ChannelInfo chan = (ChannelInfo)data;
            if (((ChannelInfo)data).hasPins()) {
                // Becomes true as soon as one pin of the channel has an MPC array.
                Boolean hasSupportedPins = false;
                for(PinInfo pInfo: ((ChannelInfo)data).getPinInfo()) {
                    if (pInfo.getPinMpcArray() == null) {
                        pInfo.setSelectedIndex(pInfo.getDefault());
                    } else {
                        hasSupportedPins = true;
                    }
                    setGridItem(memento, pInfo.getName(), Integer.toString(pInfo.getSelectedIndex()));
                }
                // For example, a channel whose two pins both lack MPC arrays has both pins saved
                // at their defaults and its own index saved as 0.
                if (hasSupportedPins == false) { // no supported pin, so the channel selection is reset
                    chan.setSelectedIndex(0);
                }
                // The channel's entry follows its pins' entries and is written only when the
                // channel has pins; a channel without pins gets no gridItem.
                setGridItem(memento, chan.getChannelNumber(), Integer.toString(chan.getSelectedIndex()));
            }

        } else if (data instanceof PinInfo) {
            SmcDebug.printf("pin %s has no info for serialization\n", data.getName());
        }
    }

    /**
     * Mirrors saveModel, but a pin counts as supported when the grid wrapper resolves its name to
     * a non-empty actual pin, and unsupported pins are reset to 0 instead of their default.
     */
    private void saveModelWithoutMpcInfo(FitConfiguration configuration, Memento memento, BaseNodeModel data) {
        if (data instanceof ResourceInfo) {
            for(PeripheralInfo periInfo: ((ResourceInfo)data).getPeripheralInfo()) {
                saveModelWithoutMpcInfo(configuration, memento, periInfo);
            }

        } else if (data instanceof PeripheralInfo) {
            if (((PeripheralInfo)data).hasChannels()) {
                for(ChannelInfo cInfo: ((PeripheralInfo)data).getChannelInfo()) {
                    // When the configuration names a channel, only the first channel with that
                    // number is saved and the loop stops; with no channel set, every channel is
                    // saved.
                    if (configuration.getChannel() != null) {
                        if (cInfo.getChannelNumber().equals(configuration.getChannel())) {
                            saveModelWithoutMpcInfo(configuration, memento, cInfo);
                            break;
                        }
                    } else {
                        saveModelWithoutMpcInfo(configuration, memento, cInfo);
                    }
                }
            }

            if (((PeripheralInfo)data).hasPins()) {
                for(PinInfo pInfo: ((PeripheralInfo)data).getPinInfo()) {
                    if (!isPinExisted(configuration, pInfo)) {
                        // Peripheral-level pins that do not resolve to an actual pin are stored
                        // with index 0.
                        pInfo.setSelectedIndex(0);
                    }
                    setGridItem(memento, pInfo.getName(), Integer.toString(pInfo.getSelectedIndex()));
                }
            }

        } else if (data instanceof ChannelInfo) {
            ChannelInfo chan = (ChannelInfo)data;
            if (((ChannelInfo)data).hasPins()) {
                boolean hasSupportedPins = false;
                for(PinInfo pInfo: ((ChannelInfo)data).getPinInfo()) {
                    if (!isPinExisted(configuration, pInfo)) {
                        pInfo.setSelectedIndex(0);
                    } else {
                        hasSupportedPins = true;
                    }
                    setGridItem(memento, pInfo.getName(), Integer.toString(pInfo.getSelectedIndex()));
                }
                // If none of the channel's pins resolves to an actual pin, the channel's own
                // selection is cleared to 0 before it is stored.
                if (hasSupportedPins == false) { // no supported pin, so the channel selection is reset
                    chan.setSelectedIndex(0);
                }
                setGridItem(memento, chan.getChannelNumber(), Integer.toString(chan.getSelectedIndex()));
            }

        } else if (data instanceof PinInfo) {
            SmcDebug.printf("pin %s has no info for serialization\n", data.getName());
        }
    }

    /**
     * Text boxes store their display text under "selectedIndex"; every other control stores its
     * selected index as a decimal string.
     */
    private void saveModel(Memento memento, ConfigInfo data) {

        // A null memento or a module without ConfigInfo writes nothing.
        if((memento == null) || (data == null))
            return;
        for(Property prop: data.getPropertyList()) {
            if (prop.getControlType() == ControlType.TEXTBOX) {
                setGridItem(memento, prop.getId(), prop.getDisplayValue());
            }
            else {
                setGridItem(memento, prop.getId(), Integer.toString(prop.getCurrentSelectedIndex()));
            }
        }
    }

    public void load(Memento memento, ModuleInfo moduleInfo, GridCompositeWrapper gridData) {
        // Options must be set before loadModel so that pin loads can update them; they are cleared
        // at the end so that later direct loadModel calls leave options alone.
        options = gridData.getAdapter(AllocatableOptionSource.class);
        // Properties load before resources, then constraints are recomputed on the loaded values,
        // and only then are the grid's property options refreshed.
        loadModel(memento, moduleInfo.getConfigInfo());
        loadModel(memento, moduleInfo.getResourceInfo());
        moduleInfo.constraintInit();
        gridData.refreshPropertyOptions();
        options = null;
    }

    /**
     * Reverses saveModel by looking up each item's gridItem child; items without a stored child
     * keep their current values.
     */
    public void loadModel(Memento memento, BaseNodeModel data) {
        if (data instanceof ResourceInfo) {
            for(PeripheralInfo periInfo: ((ResourceInfo)data).getPeripheralInfo()) {
                loadModel(memento, periInfo);
            }
        } else if (data instanceof PeripheralInfo) {
            if (((PeripheralInfo)data).hasChannels()) {
                for(ChannelInfo cInfo: ((PeripheralInfo)data).getChannelInfo()) {
                    loadModel(memento, cInfo);
                }
            }

            if (((PeripheralInfo)data).hasPins()) {
                for(PinInfo pInfo: ((PeripheralInfo)data).getPinInfo()) {
                    getGridItem(memento, pInfo);
                }
            }

        } else if (data instanceof ChannelInfo) {
            ChannelInfo chan = (ChannelInfo)data;
            // The channel's index is loaded before its pins, because updateOptionSelectionExtend
            // reads the channel's selected index when it enables or disables each pin option.
            getGridItem(memento, chan);
            if (((ChannelInfo)data).hasPins()) {
                for(PinInfo pInfo: ((ChannelInfo)data).getPinInfo()) {
                    getGridItem(memento, pInfo);
                }
            }

        } else if (data instanceof PinInfo) {
            SmcDebug.printf("pin %s has no info for serialization\n", data.getName());
        } else if (data instanceof ConfigInfo) {
            ConfigInfo config = (ConfigInfo)data;
            for(Property prop: config.getPropertyList()) {
                getGridItem(memento, prop);
            }
        }
    }

    private void getGridItem(Memento memento, PinInfo pInfo) {
        try {
            Memento child = memento.getChild("gridItem", pInfo.getName());
            if (child != null) {
                String index = child.getString("selectedIndex");
                // If parsing throws, the index is not changed and the option update below is
                // skipped, since the exception jumps straight to the log.
                pInfo.setSelectedIndex(Integer.parseInt(index));
                updateOptionSelection(pInfo, index);
            }
        } catch (NumberFormatException e) {
            SmcDebug.printf(INVALID_FORMAT_MESSAGE, pInfo.getName());
        }
    }

    private void getGridItem(Memento memento, ChannelInfo cInfo) {
        try {
            Memento child = memento.getChild("gridItem", cInfo.getChannelNumber());
            if (child != null) {

                String index = child.getString("selectedIndex");
                cInfo.setSelectedIndex(Integer.parseInt(index));
            } else {
                SmcDebug.printf("Could not find griditem for %s\n", cInfo.getChannelNumber());
            }
        } catch (NumberFormatException e) {
            SmcDebug.printf(INVALID_FORMAT_MESSAGE, cInfo.getName());
        }
    }

    private void getGridItem(Memento memento, Property prop) {
        try {
            Memento child = memento.getChild("gridItem", prop.getId());
            if (child != null) {
                String index = child.getString("selectedIndex");
                // Text box values are stored as text, so they are set without parsing and cannot
                // raise NumberFormatException.
                if(prop.getControlType() == ControlType.TEXTBOX) {
                    prop.setCurrentValue(index);
                }
                else {
                    prop.setCurrentSelectedIndex(Integer.parseInt(index));
                }
            }
        } catch (NumberFormatException e) {
            SmcDebug.printf(INVALID_FORMAT_MESSAGE, prop.getId());
        }
    }

    private void setGridItem(Memento memento, String id, String value) {
        // Each call builds a new gridItem child keyed by id with a single "selectedIndex" string
        // attribute.
        Memento child = new Memento("gridItem", id);
        child.putString("selectedIndex", value);
        memento.putChild(child);
    }

    private void updateOptionSelection(PinInfo pinInfo, String selectionIndex) {

        if (options == null)
            return;

        // Resolves the pin's name to the actual pin name through the allocatable's GridPinSource.
        String actualPin = options.getAllocatable().getAdapter(GridPinSource.class).getActualPin(pinInfo.getName());
        String[] funcOfGridPin = null;
        // Only on the RX family (case-insensitive) is a name containing "/" split, so that each
        // part is updated separately; for example "A/B" updates the options for "A" and "B".
        if(actualPin.contains("/") && PlatformInfoUtil.getFamilyName(options.getAllocatable().getConfiguration().getProject()).equalsIgnoreCase("RX")) {
            funcOfGridPin = actualPin.split("/");
        }

        if(funcOfGridPin != null) {
            for(int i = 0; i < funcOfGridPin.length; i++) {
                updateOptionSelectionExtend(pinInfo, selectionIndex, funcOfGridPin[i]);
            }
            return;
        }
        updateOptionSelectionExtend(pinInfo, selectionIndex, actualPin);
    }

    private void updateOptionSelectionExtend(PinInfo pinInfo, String selectionIndex, String actualPin) {

        // Option keys are the channel number followed by the pin name for channel pins, and the
        // pin name alone for peripheral pins; for example channel "C1" with pin "P" gives "C1P".
        String periName = "";
        if (pinInfo.getParent() instanceof ChannelInfo) {
            periName = ((ChannelInfo)pinInfo.getParent()).getChannelNumber();
        }

        IOption option = options.getOption(periName + actualPin);
        // Pins with no matching option are skipped without error.
        if (option == null) {
            return;
        }
        if (pinInfo.getParent() instanceof ChannelInfo) {
            ChannelInfo chan = (ChannelInfo)pinInfo.getParent();
            // Constraints are recomputed first, so that the actions read below reflect the values
            // just loaded.
            chan.constraintInit();
            pinInfo.constraintInit();

            // Pin option should be enabled only when channel is checked and enabled.
            // Pin option should be disabled when channel is cancel checked or unchecked.
            if((chan.getSelectedIndex() == 1)
              && !(chan.getAction().equals(Constraint.ActionType.DISABLE))
              && !(pinInfo.getAction().equals(Constraint.ActionType.DISABLE))) {
                option.setEnabled(true);
            } else {
                option.setEnabled(false);
            }
            // The selection is applied whether the option ends up enabled or disabled.
            option.setSelection(selectionIndex);
        } else {
            pinInfo.constraintInit();
            if(pinInfo.getAction().equals(Constraint.ActionType.DISABLE)) {
                option.setEnabled(false);
            } else {
                option.setEnabled(true);
            }
            option.setSelection(selectionIndex);
        }
    }

    private boolean isPinExisted(FitConfiguration configuration, PinInfo pinInfo) {
        String actualPin = configuration.getGridWrapper().getAdapter(GridPinSource.class).getActualPin(pinInfo.getName());
        // True when the configuration's grid resolves the pin name to a non-empty actual pin name.
        return !actualPin.isEmpty();
    }

    /**
     * Load module backup
     * @param sProject SmartConfigurator project represents MCU project 
     */
    @Override
    public void load(ISMCProject sProject) {
        // Backups are used only on MCUs that support multiple configurations; nothing is parsed
        // when loading found no backup for the project.
        if (PlatformInfoUtil.isMultipleConfigSupported(sProject)) {
            Collection<RefInfo> loadedBackup = ModuleRegistry.getInstance().loadBackupXMLByProject(sProject);
            if (loadedBackup.isEmpty())
                return;
            IComponentService service = Activator.getInstance().getService(IComponentService.class);
            // Parses every backup held for the project in the registry map, not only the
            // collection just returned.
            FitComponent.parseComponent(service, ModuleRegistry.getInstance().getBackupComponentMap().get(sProject).values());
        }
    }

    /**
     * Close option will do following steps:
     * - Unload component which already loaded at the beginning of project<br/>
     * - Remove module backup information of the project from model
     * @param sProject SmartConfigurator project represents MCU project 
     */
    @Override
    public void close(ISMCProject sProject) {
        Map<ISMCProject, Map<String, RefInfo>> backupComponentList = ModuleRegistry.getInstance().getBackupComponentMap();
        if(backupComponentList.containsKey(sProject)) {
            // Collect all module backup of other projects
            Map<String, RefInfo> otherProjectInfoMap = new HashMap<String, RefInfo>();
            // Gathers the backup components of every other open project, so that shared ids stay
            // registered.
            for (Map.Entry<ISMCProject, Map<String, RefInfo>> entrySet : backupComponentList.entrySet()) {
                if (!entrySet.getKey().equals(sProject)) {
                    otherProjectInfoMap.putAll(entrySet.getValue());
                }
            }

            // Unload module backup which is not shared with other projects.
            Map<String, RefInfo> refInfoMap = backupComponentList.get(sProject);
            IComponentService service = Activator.getInstance().getService(IComponentService.class);
            // A component is unloaded only when the service still has it and no other project
            // holds a backup with the same id.
            for(String componentId : refInfoMap.keySet()) {
                if(service.containsComponent(componentId)) {
                    if (!otherProjectInfoMap.containsKey(componentId)) {
                        service.unloadComponent(service.getComponent(componentId));
                    }
                }
            }

            // Remove module backup information
            ModuleRegistry.getInstance().removeBackupComponent(sProject);
        }
    }

    @Override
    public boolean supportExport(ISMCProject project, IConfiguration configuration) {
        if (configuration instanceof FitConfiguration) {
            FitConfiguration fitConfig = (FitConfiguration)configuration;
            if (fitConfig.getModuleInfo() != null) {
                // Export is offered only for FIT configurations whose module has settings.
                return fitConfig.getModuleInfo().hasSetting();
            }
        }
        return false;
    }

    @Override
    public boolean supportImport(ISMCProject project, Memento configurationMemento) {
        // Import is accepted for any memento.
        return true;
    }

    @Override
    public void checkModel(ISMCProject project) {
        // For each FIT configuration with ModuleInfo, conditional defaults are applied when the
        // last deserialized memento was a full one; then constraints are recomputed for the
        // "Device." and "Board." prefixes.
        SmcServiceUtil.getComponentServiceEntry(project).getConfigurations().forEach((config) -> {
            if (config instanceof FitConfiguration) {
                FitConfiguration fitConfig = (FitConfiguration) config;
                ModuleInfo moduleInfo = fitConfig.getModuleInfo();
                if (moduleInfo != null) {
                    if (isFullSerialize) {
                        updatePropertyWithConditonalDefault(moduleInfo);
                    }
                    moduleInfo.constraintInit("Device.");
                    moduleInfo.constraintInit("Board.");
                }
            }
        });
    }

    private void updatePropertyWithConditonalDefault(ModuleInfo modInfo) {
        // Properties whose conditional default depends on board or device values are reset to
        // their plain default; a module without ConfigInfo is skipped.
        if (modInfo.getConfigInfo() != null) {
            for (Property property : modInfo.getConfigInfo().getPropertyList()) {
                if (isPropertyConditionalDefaultValid(property)) {
                    property.setCurrentValue(property.getDefault());
                }
            }
        }
    }

    public boolean isPropertyConditionalDefaultValid(Property property) {
        // True only when a conditional default exists and mentions "Board." or "Device."; a null
        // expression gives false.
        String expression = property.getConditionalDefault();
        if (expression == null)
            return false;
        if (expression.contains("Board.") || expression.contains("Device."))
            return true;
        return false;
    }

    public IComponent getLatestComponent(final String componentId, final String displayName){

        // Among components whose display name equals displayName, keeps the one with the greatest
        // version, compared as case-insensitive strings; on equal versions the first one found
        // stays. Returns null when none match.
        ServiceReader<IComponentService,IComponent> getConmponent = new ServiceReader<IComponentService,IComponent>(IComponentService.class){
            @Override
            protected IComponent operation(IComponentService service) {
                IComponent newComponent = null;
                for(IComponent com1 : service.getComponents()){
                    if(displayName.equals(com1.getDisplay())){
                        if(newComponent == null){
                            newComponent = com1;
                        }else{
                            // The comparison is by string order, for example "1.90" against
                            // "1.80", not by numeric value.
                            if((extractVersion(newComponent.getVersion())).compareToIgnoreCase(extractVersion(com1.getVersion())) < 0)
                                newComponent = com1;
                        }
                    }
                }
                return newComponent;
            }
        };
        return getConmponent.run();
    }
    
    /* 
     * ex:Generic(v=1.90) -> return 1.90
     * other versions are returned unchanged
     */
    private String extractVersion(String compVersion){
        // The prefix is ten characters long, so exactly the four characters after it are kept; a
        // matching string shorter than fourteen characters throws StringIndexOutOfBoundsException.
        if (compVersion.startsWith("Generic(v=")){
            compVersion = compVersion.substring(10, 14);
        }
        return compVersion;
    }
    @Override
    public Memento serializeForQE(ISMCProject project, IConfiguration configuration) {
        // Builds a "Category" node named after the component, with one "Setting" child per
        // property holding its current value; the ModuleInfo is taken from the grid wrapper, not
        // from the configuration.
        if (configuration instanceof FitConfiguration) {
            FitConfiguration fitConfiguration = (FitConfiguration) configuration;
            GridCompositeWrapper gridCompositeWrapper = fitConfiguration.getGridWrapper();

            ModuleInfo moduleInfo = gridCompositeWrapper.getModuleInfo();
            if (moduleInfo != null) {
                Memento mementoCategory = new Memento("Category", fitConfiguration.getComponentName());

                ConfigInfo configInfo = moduleInfo.getConfigInfo();

                // A module without properties yields an empty Category node.
                if(configInfo == null) {
                    return mementoCategory;
                }
                
                for (Property property : configInfo.getPropertyList()) {
                    Memento mementoSetting = new Memento("Setting", property.getId());
                    mementoSetting.putString("value", property.getCurrentValue());
                    mementoCategory.putChild(mementoSetting);
                }
                return mementoCategory ;
            }
        }

        // Configurations other than FIT ones, or those without module info, get a memento with an
        // empty type name.
        return new Memento("");
    }
}
