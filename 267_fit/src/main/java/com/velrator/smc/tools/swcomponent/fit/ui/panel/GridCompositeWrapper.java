/*
 * Loads a module description (MDF) file for a FIT configuration, parses it into a ModuleInfo
 * model, and serves that model through adapters for a grid composite, pin, interrupt and
 * peripheral sources and an option source. The adapters are created lazily. The configuration
 * constructor reads the platform's group, series and family first. It then searches several
 * locations for the MDF, extracting it from a zip for r_bsp, parses and initializes the model, and
 * drops channels the device does not support. Once getAdapter has created the option source,
 * refreshPropertyOptions and refreshResourceOptions push the model's selections and enabled states
 * into it; before that they return at once. Pin and interrupt options are added only for sources
 * that already exist, so those adapters should be requested before the option source.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.panel;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.common.utility.XmlParser;
import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.tools.swcomponent.dependence.IConfigurationDependenceSource;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IAllocatable;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.fit.dependency.FITConfigDepRequirement;
import com.velrator.smc.tools.swcomponent.fit.interrupt.GridInterruptSource;
import com.velrator.smc.tools.swcomponent.fit.model.MDFReader;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ChannelInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Constraint;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.MdfVersion;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PeripheralInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PinInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ResourceInfo;
import com.velrator.smc.tools.swcomponent.fit.peripheral.GridPeripheralSource;
import com.velrator.smc.tools.swcomponent.fit.pin.GridPinSource;
import com.velrator.smc.tools.swcomponent.fit.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.fit.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.fit.setting.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.fit.setting.IOption;
import com.velrator.smc.tools.swcomponent.fit.setting.Item;
import com.velrator.smc.tools.swcomponent.fit.setting.SettingOption;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Pairs the parsed module model of one configuration with the sources built on it; the pin,
 * interrupt and peripheral sources each receive this wrapper when they are created.
 */
public class GridCompositeWrapper implements IAllocatable {

    /**
     * Suffix of the preferred MDF variant; every lookup tries name + "_extend.mdf" before name +
     * ".mdf".
     */
    private static final String EXTEND_POSTFIX = "_extend.mdf";
    /**
     * Copy buffer of 8192 bytes used when writing a zip entry to disk.
     */
    private static final int BUFF_SIZE = 1024 * 8;
    /**
     * Name given to an MDF extracted from a zip; initModuleInfo deletes a file with this name
     * after parsing, so the extracted copy does not stay in the project.
     */
    private static final String TEMP_MDF_FILENAME = "~temp.mdf";
    /**
     * Prefix that turns a priority number into an option item ID, e.g. 3 becomes "Level3".
     */
    private static final String PRIORITY_PREFIX = "Level";

    private GridComposite compositeSource;
    private FitConfiguration configuration;
    private GridPinSource pinSource;
    private GridInterruptSource interruptSource;
    private GridPeripheralSource peripheralSource;
    /**
     * Stays null when no MDF is found or parsing fails; updateGridItem and
     * removeUnsupportedResource skip their work in that case.
     */
    private ModuleInfo moduleInfo = null;
    /**
     * Created by initializeOptions on the first AllocatableOptionSource request; until then both
     * refresh methods do nothing.
     */
    private AllocatableOptionSource optionSource;
    private Set<IAllocatableInuseListener> inuseListeners;

    /**
     * Read from the platform only in the configuration constructor. They choose the zipped r_bsp
     * MDF name, filter channels, and decide whether pin names are split on "/".
     */
    private String deviceGroup;
    private String deviceSeries;
    private String deviceFamily;

    /**
     * Builds only the module model from the component's repository MDF, with no schema check, no
     * model initialization and no channel filtering; configuration and the device fields stay
     * null.
     */
    public GridCompositeWrapper(FitComponent component) {
        initModuleInfo(component);
    }

    /**
     * The platform is resolved for the configuration's project before initModuleInfo, because
     * loading the zipped r_bsp MDF and removing unsupported channels both read the device fields.
     */
    public GridCompositeWrapper(FitConfiguration config) {
        configuration = config;
        // new composite then need new options
        optionSource = null;
        IPlatformService platformService =
                Activator.getInstance().getService(IPlatformService.class);
        IPlatformServiceEntry platformEntry =
                platformService.getServiceEntry(configuration.getProject());
        IPlatform platform = platformEntry.getPlatform();
        this.deviceGroup = platform.getGroup();
        this.deviceSeries = platform.getSeries();
        this.deviceFamily = platform.getFamily();

        initModuleInfo();
    }

    /**
     * Each source is created on first request and cached, so later calls return the same instance.
     * AllocatableOptionSource differs: every request reruns initializeOptions, which adds options
     * for bindings that became available since the last call. Any other type gives null.
     */
    public <T> T getAdapter(Class<T> adapterType) {
        if (adapterType == ICompositeSource.class) {
            if (compositeSource == null) {
                compositeSource = new GridComposite(configuration, moduleInfo);
            }
            return (T) compositeSource;
        } else if (adapterType == GridPinSource.class) {
            if (pinSource == null) {
                pinSource = new GridPinSource(this);
            }
            return (T) pinSource;
        } else if (adapterType == GridInterruptSource.class) {
            if (interruptSource == null) {
                interruptSource = new GridInterruptSource(this);
            }
            return (T) interruptSource;
        } else if (adapterType == GridPeripheralSource.class) {
            if (peripheralSource == null) {
                peripheralSource = new GridPeripheralSource(this);
            }
            return (T) peripheralSource;
        } else if (adapterType == AllocatableOptionSource.class) {
            return (T) initializeOptions();
        }
        return null;
    }

    public FitConfiguration getConfiguration() {
        return configuration;
    }

    public ModuleInfo getModuleInfo() {
        return moduleInfo;
    }

    /**
     * The set is created on first use; because it is a HashSet, adding the same listener twice
     * keeps one entry.
     */
    public void addInuseListener(IAllocatableInuseListener listener) {
        if (inuseListeners == null) {
            inuseListeners = new HashSet<IAllocatableInuseListener>();
        }
        inuseListeners.add(listener);
    }

    public final boolean getInuse() {
        return true;
    }

    public void updateComposite() {
        if (compositeSource != null) {
            compositeSource.updateComposite();
        }
    }

    public void updateGridItem() {
        if (compositeSource != null && moduleInfo != null) {
            compositeSource.updateGridItem(moduleInfo);
        }
    }

    public void dispose() {
        if (compositeSource != null) {
            compositeSource.dispose();
        }
    }

    /**
     * Without a composite the wrapper reports itself disposed, so one whose composite was never
     * requested returns true.
     */
    public boolean isDisposed() {
        if (compositeSource != null) {
            return compositeSource.isDisposed();
        }
        return true;
    }

    @Override
    public void refreshPropertyOptions() {
        if (optionSource == null || moduleInfo.getConfigInfo() == null) {
            return;
        }
        for (Property property : moduleInfo.getConfigInfo().getPropertyList()) {
            // initialize options of pins
            for (String pinId : property.getPinList()) {
                setOption(configuration.getComponent() + pinId, property.getCurrentValue());
            }
            // initialize options of interrupts
            for (String interruptId : property.getInterruptList()) {
                String level;
                try {
                    // Integer.decode accepts decimal, "0x" hex and leading-zero octal, so a
                    // current value "0x5" gives "Level5". A non-numeric current value falls back
                    // to the decoded default; a non-numeric default throws NumberFormatException
                    // out of this method.
                    level = PRIORITY_PREFIX + Integer.decode(property.getCurrentValue());
                } catch (NumberFormatException e) {
                    level = PRIORITY_PREFIX + Integer.decode(property.getDefault());
                }
                // For a combo binding, the selection is set and the option is enabled; for
                // priority-only, only the selection changes and the enabled state is left as it
                // was.
                if (property.getInterruptBindType()
                    .equals(Property.InterruptBindingType.INTERRUPT_PRIORITY_COMBO)) {
                    // init combo's value
                    setOption(interruptId, level);
                } else if (property.getInterruptBindType()
                    .equals(Property.InterruptBindingType.PRIORITY_ONLY)) {
                    // If only the priority combo exists, init its selection
                    setOptionSelection(interruptId, level);
                }
            }
            // Properties that drive several interrupts notify their listeners after their pin and
            // interrupt options have been set above.
            if (!property.getMultipleInterrupt().isEmpty()) {
                property.notifyListener();
            }

            // Guards against a selected index past the option list; with two options and index 2,
            // the enabling step for this property is skipped entirely.
            if (property.getCurrentSelectedIndex() < property.getOptionList().size()) {
                // using selected index to decide which constraint was applied.
                Option selectedOption =
                        property.getOptionList().get(property.getCurrentSelectedIndex());
                // set pins disabled/enabled
                for (String pinTotal : property.getTotalPinList()) {
                    // Pins bound directly to the property already got its value above. Every other
                    // pin in the total list is set to "1" when the selected option lists it and
                    // "0" otherwise, and stays enabled.
                    if (!property.getPinList().contains(pinTotal)) {
                        String actualId = configuration.getComponent() + pinTotal;
                        if (selectedOption.getPinList().contains(pinTotal)) {
                            setOption(actualId, "1");
                        } else {
                            setOption(actualId, "0");
                        }
                    }
                }

                // set interrupts disabled/enabled
                refreshOptionForInterruptOnly(property, selectedOption);

                // set the dependency option disabled/enabled and its selection
                if (optionSource.containsOption(
                    FITConfigDepRequirement.getIdByPropertyId(property.getId()))) {
                    // The dependency option is enabled unless the property's action is DISABLE,
                    // and its selection becomes the selected option's dependency.
                    IOption settingOption = optionSource
                        .getOption(FITConfigDepRequirement.getIdByPropertyId(property.getId()));
                    settingOption.setEnabled(!Constraint.ActionType.DISABLE.equals(
                        property.getAction()));
                    settingOption.setSelection(selectedOption.getDependency());
                }
            }
        }
    }

    /**
     * Interrupts bound directly to the property are skipped because refreshPropertyOptions sets
     * them itself. Each other interrupt is enabled exactly when the selected option lists it, and
     * its selection is untouched. The option source must already exist.
     */
    public void refreshOptionForInterruptOnly(Property property, Option selectedOption) {
        // enable only the interrupts of the selected option that are not bound
        // directly to the property
        for (String interruptTotal : property.getTotalInterruptList()) {
            if (property.getInterruptList().contains(interruptTotal)) {
                continue;
            }

            setOption(interruptTotal, selectedOption.getInterruptList().contains(interruptTotal));
        }
    }

    @Override
    public void refreshResourceOptions() {
        if (optionSource == null || moduleInfo.getResourceInfo() == null) {
            return;
        }
        for (PeripheralInfo periInfo : moduleInfo.getResourceInfo().getPeripheralInfo()) {
            for (ChannelInfo chan : periInfo.getChannelInfo()) {
                // when a channel is configured, only that channel's pins are enabled
                if (configuration.getChannel() == null) {
                    setOptionsForChannel(chan, chan.isEnabled());
                    continue;
                }
                setOptionsForChannel(chan,
                                     chan.getChannelNumber().equals(configuration.getChannel())
                                             && chan.isEnabled());
            }
            for (PinInfo pin : periInfo.getPinInfo()) {
                // For a split name, only the first part that exists as an option is set, then the
                // loop stops; for "A/B", A is used if present, otherwise B, and neither is logged
                // when both are missing.
                if (filterAlternatePinName(pin.getName()) != null) {
                    String[] pinIDArr = filterAlternatePinName(pin.getName());

                    for (int i = 0; i < pinIDArr.length; i++) {
                        if (optionSource.containsOption(pinIDArr[i])) {
                            setOption(pinIDArr[i],
                                      Integer.toString(pin.getSelectedIndex()),
                                      pin.isEnabled());
                            break;
                        }
                    }
                } else {

                    // An unsplit name is set directly; if no such option exists, only a debug
                    // message is printed.
                    setOption(pin.getName(),
                              Integer.toString(pin.getSelectedIndex()),
                              pin.isEnabled());
                }
            }
        }
    }

    /*
     * Sets the pin options of a channel; pin option IDs are prefixed with the channel number.
     */
    private void setOptionsForChannel(ChannelInfo chan, boolean enableCondition) {
        // Unlike the peripheral-level loop, every alternate part that exists as an option is set,
        // not just the first; IDs are the channel number followed by the pin name.
        for (PinInfo pin : chan.getPinInfo()) {
            if (filterAlternatePinName(pin.getName()) != null) {
                String[] pinIDArr = filterAlternatePinName(pin.getName());
                for (int i = 0; i < pinIDArr.length; i++) {
                    if (optionSource.containsOption(chan.getChannelNumber() + pinIDArr[i])) {
                        setOption(chan.getChannelNumber() + pinIDArr[i],
                                  Integer.toString(pin.getSelectedIndex()),
                                  enableCondition && pin.isEnabled());
                    }
                }
            } else {
                setOption(chan.getChannelNumber() + pin.getName(),
                          Integer.toString(pin.getSelectedIndex()),
                          enableCondition && pin.isEnabled());
            }
        }
    }

    /**
     * A missing option is only reported through SmcDebug, so callers never fail on an unknown ID;
     * the enabled state is applied before the selection.
     */
    private void setOption(String pinId, String selection, boolean enableCondition) {
        IOption option = optionSource.getOption(pinId);
        if (option != null) {
            option.setEnabled(enableCondition);
            option.setSelection(selection);
        } else {
            SmcDebug.printf("Could not find option (%s)", pinId);
        }
    }

    /**
     * Always enables the option while setting its selection.
     */
    private void setOption(String pinId, String selection) {
        this.setOption(pinId, selection, true);
    }

    /**
     * Changes only the enabled state; the current selection is kept.
     */
    private void setOption(String id, boolean enableCondition) {
        IOption option = optionSource.getOption(id);
        if (option != null) {
            option.setEnabled(enableCondition);
        } else {
            SmcDebug.printf(String.format("Could not find option (%s)", id));
        }
    }

    // On RX devices, a pin ID holding alternate names separated by "/" is split
    // into its parts; otherwise null is returned.
    private String[] filterAlternatePinName(String pinID) {
        String[] pinIDArr = null;
        // Only the RX family splits names: "A/B" becomes ["A", "B"]. Other families, or names
        // without "/", give null, and callers then use the name whole.
        if (pinID.contains("/") && ("RX".contentEquals(deviceFamily))) {
            pinIDArr = pinID.split("/");
        }
        return pinIDArr;
    }

    /**
     * Sets only the selection and leaves the enabled state unchanged.
     */
    private void setOptionSelection(String id, String selection) {
        IOption option = optionSource.getOption(id);
        if (option != null) {
            option.setSelection(selection);
        } else {
            SmcDebug.printf("Could not find option (%s)", id);
        }
    }

    /**
     * Creates the option source once. Each call then adds options for the bindings of the pin and
     * interrupt sources created so far, skipping IDs already present. Repeated calls therefore
     * neither duplicate options nor reset selections made earlier.
     */
    private AllocatableOptionSource initializeOptions() {
        if (optionSource == null) {
            optionSource = new AllocatableOptionSource(this);
        }
        if (pinSource != null) {
            for (IPinBinding pinBinding : pinSource.getBindings()) {
                if (!optionSource.containsOption(((PinBinding) pinBinding).getId())) {
                    SettingOption option = new SettingOption();
                    option.setId(((PinBinding) pinBinding).getId());
                    option.setName(pinBinding.getFunctionId());
                    // New pin options start with selection "0".
                    option.setSelection("0");
                    optionSource.addOption(option);
                }
            }
        }

        if (interruptSource != null) {
            for (IInterruptBinding interruptBinding : interruptSource.getBindings()) {
                if (!optionSource.containsOption(interruptBinding.getFunctionId())) {
                    SettingOption option = new SettingOption();
                    option.setId(interruptBinding.getFunctionId());
                    option.setName(interruptBinding.getFunctionId());
                    // Builds sixteen items, Level0 to Level15, and starts each new interrupt
                    // option enabled at Level15.
                    for (int level = 0; level <= 15; level++) {
                        Item priorityLevel = new Item();
                        priorityLevel.setId(PRIORITY_PREFIX + Integer.toString(level));
                        option.addValue(priorityLevel);
                    }
                    option.setEnabled(true);
                    option.setSelection(PRIORITY_PREFIX + "15");
                    optionSource.addOption(option);
                }
            }
        }


        updateRequirementToOptionSource();

        return optionSource;
    }

    /**
     * Each requirement of the configuration's dependence source that offers a Consumer adapter is
     * handed the option source, unless an option with the requirement's ID already exists. That
     * check stops repeated initializeOptions calls from running the consumer again.
     */
    private void updateRequirementToOptionSource() {
        IConfigurationDependenceSource configDepSource =
                configuration.getAdapter(IConfigurationDependenceSource.class);
        for (IRequirement requirement : configDepSource.getRequirements()) {
            if (requirement.getAdapter(Consumer.class) != null
                    && !optionSource.containsOption(requirement.getId())) {
                @SuppressWarnings("unchecked")
                Consumer<Object> consumer = (Consumer<Object>) requirement.getAdapter(Consumer.class);
                consumer.accept(optionSource);
            }
        }
    }

    /**
     * Tries the location ModuleRegistry.getSecretLocation gives for the component, then the
     * repository location, each preferring _extend.mdf over .mdf. When multiple configurations are
     * supported and nothing exists yet, it uses the extend file under the project's .settings
     * folder.
     */
    private void initModuleInfo() {
        // init mdf info
        String secretPath = ModuleRegistry.getSecretLocation(configuration.getComponent());
        String xmlPath = ModuleRegistry.getRepositoryLocation(
                configuration.getFitComponent().getPackageType(),
                configuration.getFitComponent().getId());

        File xmlFile = getMdfFile(secretPath);

        if (!xmlFile.exists()) {
            xmlFile = getMdfFile(xmlPath);
        }

        // fall back to the mdf in the project's .settings/smartconfigurator folder
        if (PlatformInfoUtil.isMultipleConfigSupported(configuration.getProject())
                && !xmlFile.exists()) {
            xmlFile = new File(configuration.getProject()
                .getPath()
                .append(".settings")
                .append("smartconfigurator")
                .append(configuration.getFitComponent().getFileName() + EXTEND_POSTFIX)
                .toString());
        }

        // For r_bsp the zipped MDF replaces whatever was found above, even an existing file; if
        // extraction fails, xmlFile becomes null and loading stops.
        if ("r_bsp".equals(configuration.getFitComponent().getDisplay())) {
            xmlFile = loadZippedMDF(xmlPath);
        }

        if (xmlFile == null || !xmlFile.exists()) {
            return;
        }

        // parse MDF file version
        String formatVersion = MDFReader.getFormatVersion(xmlFile);

        // When no format version is returned, nothing is parsed and moduleInfo stays null.
        if (formatVersion != null) {
            // read mdf file with schema check
            String latestSchemaVersion = MdfVersion.getLatestVersion();
            // Parsing uses the latest schema version rather than the file's own version, so
            // initializeModel takes the V1 path only if V1 is the latest.
            parseMdf(xmlFile, latestSchemaVersion);

            // initialize model
            initializeModel(latestSchemaVersion);
        }

        if (moduleInfo != null) {
            removeUnsupportedResource();
        }

        // Removes the extracted temporary copy, which extractEntry writes under this name, once it
        // has been parsed.
        if (TEMP_MDF_FILENAME.equals(xmlFile.getName())) {
            xmlFile.delete();
        }
    }

    /**
     * Returns the .mdf candidate even when it does not exist; callers check exists themselves.
     */
    private File getMdfFile(String repositoryPath) {
        File xmlFile;
        xmlFile = new File(repositoryPath + configuration.getFitComponent().getFileName() + EXTEND_POSTFIX);
        if (!xmlFile.exists()) {
            xmlFile = new File(repositoryPath + configuration.getFitComponent().getFileName() + ".mdf");
        }
        return xmlFile;
    }

    /**
     * Looks only in the repository location and parses without a schema, skipping model
     * initialization and channel filtering.
     */
    private void initModuleInfo(FitComponent component) {
        String xmlPath = ModuleRegistry.getRepositoryLocation(component.getPackageType(),
                                                              component.getId());
        File xmlFile = new File(xmlPath + component.getFileName() + EXTEND_POSTFIX);
        if (!xmlFile.exists()) {
            xmlFile = new File(xmlPath + component.getFileName() + ".mdf");
        }
        if (!xmlFile.exists()) {
            return;
        }
        parseMdfWithoutSchemaCheck(xmlFile);
    }

    /**
     * Builds the entry name from the family and group in lower case; family "RX" with group
     * "RX65N" gives "r_bsp_rx_generic_rx65n_extend.mdf", and RX651 uses the RX65N name. The zip is
     * taken from the repository location, or else from the secret location.
     */
    private File loadZippedMDF(String xmlPath) {
        String group = deviceGroup;
        // the mdf for RX651 is included in group RX65N
        if ("RX651".equals(group)) {
            group = "RX65N";
        }
        File mdfFile = null;
        String zipName = configuration.getFitComponent().getFileName() + ".zip";
        String mdfName =
                "r_bsp_" + deviceFamily.toLowerCase(Locale.ENGLISH) + "_generic_"
                        + group.toLowerCase(Locale.ENGLISH) + EXTEND_POSTFIX;
        //check if the zip file exists in the repository location
        File zipFile = new File(xmlPath + zipName);
        if (zipFile.exists() == true) {
            mdfFile = getMDFfromZip(xmlPath + zipName, mdfName);
        } else {//otherwise read the zip from the secret location
            mdfFile =
                    getMDFfromZip(ModuleRegistry.getSecretLocation(configuration.getFitComponent()
                        .getId()) + zipName, mdfName);
        }

        return mdfFile;
    }

    private void parseMdf(File mdfFile, String formatVersion) {
        // The schema file comes from the plugin bundle path mapped to the version. An unknown
        // version is logged and parsed without a schema; XmlParser may leave moduleInfo null
        // either way.
        if (MdfVersion.getMdfVersionMap().containsKey(formatVersion)) {
            File xmlSchema =
                    new File(PathUtility.getBundlePath("com.velrator.smc.tools.swcomponent.fit",
                                                       MdfVersion.getMdfVersionMap()
                                                           .get(formatVersion)));
            moduleInfo = XmlParser.parseXml(mdfFile, xmlSchema, ModuleInfo.class);
        } else {
            Activator.log(String.format("Unkown MDF version detected!%n"
                    + "  File : %s%n" + "  Version: %s",
                                        mdfFile.getName(),
                                        formatVersion));
            parseMdfWithoutSchemaCheck(mdfFile);
        }
    }

    private void parseMdfWithoutSchemaCheck(File mdfFile) {
        moduleInfo = XmlParser.parseXml(mdfFile, ModuleInfo.class);
        if (moduleInfo == null) {
            Activator.log(String.format("Can not load MDF file : %s", mdfFile.getName()));
        }
    }

    /**
     * A V1 model is initialized without a node map. Newer versions share one empty map through
     * initialize and must then call constraintInit, which runs after initialize.
     */
    private void initializeModel(String formatVersion) {
        if (moduleInfo == null) {
            return;
        }
        if (MdfVersion.V1.version().equals(formatVersion)) {
            moduleInfo.initialize(this.configuration, null, null);

        } else {
            Map<String, BaseNodeModel> nodeModelIdMap = new HashMap<>();
            moduleInfo.initialize(this.configuration, null, nodeModelIdMap);
            moduleInfo.constraintInit();
        }
    }

    /**
     * Drops a channel when it lists supported series that exclude the device series; otherwise,
     * when it lists supported groups that exclude the device group. A null list means no
     * restriction, so a channel with neither list is always kept.
     */
    private void removeUnsupportedResource() {
        ResourceInfo resource = moduleInfo.getResourceInfo();
        if (resource == null) {
            return;
        }
        for (PeripheralInfo peripheral : resource.getPeripheralInfo()) {
            if (peripheral == null || peripheral.getChannelInfo() == null) {
                continue;
            } else {
                // Unsupported channels are collected first and removed after the loop, because
                // removing from the list while iterating it would throw
                // ConcurrentModificationException.
                List<ChannelInfo> unsupportedChannel = new ArrayList<>();
                for (ChannelInfo channel : peripheral.getChannelInfo()) {
                    if (channel.getSupportedSeries() != null
                            && !(channel.getSupportedSeries().contains(deviceSeries))) {
                        unsupportedChannel.add(channel);
                    } else if (channel.getSupportedGroups() != null
                            && !(channel.getSupportedGroups().contains(deviceGroup))) {
                        unsupportedChannel.add(channel);
                    }
                }
                List<ChannelInfo> supportedChannel = peripheral.getChannelInfo();
                supportedChannel.removeAll(unsupportedChannel);
                peripheral.setChannelInfo(supportedChannel);
            }
        }
    }
    
    /**
     * Reads entries in order and extracts the first whose name ends with mdfname. Any exception,
     * including a missing zip, is logged and gives null, and the stream is closed in finally.
     */
    private File getMDFfromZip(String filename, String mdfname) {

        File newFile = null;
        try {
            ZipInputStream zipinputstream = new ZipInputStream(new FileInputStream(filename));

            try {
                ZipEntry zipentry = zipinputstream.getNextEntry();
                while (zipentry != null) {
                    String entryName = zipentry.getName();

                    // Matching by suffix lets an entry inside a folder of the zip match as well.
                    if (entryName.endsWith(mdfname)) {
                        newFile = extractEntry(zipinputstream);
                        zipinputstream.closeEntry();
                        break;
                    }

                    zipinputstream.closeEntry();
                    zipentry = zipinputstream.getNextEntry();
                }
            } finally {
                if (zipinputstream != null) {
                    zipinputstream.close();
                }
            }
        } catch (Exception e) {
            Activator.logException(e);
        }

        return newFile;
    }

    /**
     * Copies the current zip entry into the temporary MDF name in the project's .settings folder,
     * creating the folder if needed and overwriting any earlier copy. The read returns -1 at the
     * end of the entry, which ends the loop.
     */
    private File extractEntry(InputStream is) throws IOException {

        String tempPath = configuration.getProject().getPath().toString();
        tempPath += "/.settings/";
        File tempLoc = new File(tempPath);
        if (!tempLoc.exists()) {
            tempLoc.mkdirs();
        }
        String extractedFile = tempPath + TEMP_MDF_FILENAME;
        try (FileOutputStream fos = new FileOutputStream(extractedFile)) {
            byte[] buf = new byte[BUFF_SIZE];
            int length;
            while ((length = is.read(buf, 0, buf.length)) >= 0) {
                fos.write(buf, 0, length);
            }
        }
        return new File(extractedFile);
    }

    @Override
    public String getActualPin(String pinName) {
        return pinSource.getActualPin(pinName);
    }
}
