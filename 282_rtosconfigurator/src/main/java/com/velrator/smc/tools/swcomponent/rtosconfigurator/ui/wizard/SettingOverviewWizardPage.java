/*
 * Previews how each RTOS configuration of a project would change when moved to another RTOS
 * version, and lists the results as rows in a tree on a wizard page. addPageContent converts every
 * current configuration by serializing it to a Memento, rewriting its component id and version,
 * and deserializing it. It then compares the old and new module settings and fills an ordered map
 * that the tree viewer shows in setting, status and optional remark columns. inputData,
 * newConfigurations, unSupportedConfigurations and hasRemarkInfo are rebuilt on each call, and
 * callers read the converted and unsupported lists afterwards. createControl must run first,
 * because the tree is built inside the container it creates.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.wizard;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.NodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ConfigGenPath;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.ComponentNotSupportedConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.ConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.fit.ui.wizard.helpers.SettingSelectionContentProvider;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.wizard.provider.SettingSelectionLabelProvider;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;
import java.util.Set;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class SettingOverviewWizardPage extends WizardPage {
    /**
     * Extra pixels added to each packed column width, and also subtracted as spacing when the
     * setting column's width is worked out from the container width.
     */
    private static final int COMBOVIEWER_HORIZONTAL_INDENT = 50;
    private Composite container;
    /**
     * Configurations before conversion. It is only read when addPageContent next runs, so
     * replacing it through setCurrentConfigurations changes nothing already shown.
     */
    private Collection<IConfiguration> oldConfigurations;
    private Collection<IConfiguration> newConfigurations = new ArrayList<>();
    private Collection<IConfiguration> unSupportedConfigurations = new ArrayList<>();
    /**
     * Tree input in insertion order: each value is either a status String or a nested map of rows
     * keyed by Property or file path.
     */
    private Map<String, Object> inputData;
    private String rtosType = "";
    private String currentRtosVersion = "";
    private boolean isChangedLTSImportVersion = false;
    /**
     * Set while rows are built whenever a property-status row is added, and later decides whether
     * the tree gets a third remark column.
     */
    private boolean hasRemarkInfo = false;

    public SettingOverviewWizardPage(String pageName, String rtosType, String currentRtosVersion,
            Collection<IConfiguration> currentConfigurations, boolean isChangedLTSImportVersion) {
        super(pageName);
        this.rtosType = rtosType;
        this.currentRtosVersion = currentRtosVersion;
        this.oldConfigurations = currentConfigurations;
        this.isChangedLTSImportVersion = isChangedLTSImportVersion;
        setTitle(Messages.settingOverview);
        // For FreeRTOS LTS without a changed import version, the page also lists generated files
        // and value remarks, so it uses its own description.
        setMessage((RTOSType.FREERTOSLTS.toString().equals(rtosType) && !isChangedLTSImportVersion)
                ? Messages.settingOverviewDescriptionForFreeRTOSLTS
                : Messages.settingOverviewDescription, IMessageProvider.NONE);
        inputData = new LinkedHashMap<>();
    }

    @Override
    public void createControl(Composite parent) {
        // Left empty on purpose; addPageContent disposes and rebuilds its children each time a
        // version is chosen.
        container = new Composite(parent, SWT.NONE);
        setControl(container);
    }

    /**
     * Rebuilds the overview for selectedVersion from the current configurations. Each call clears
     * the previous tree rows, new and unsupported configurations first, so switching the version repeatedly
     * does not pile up entries.
     */
    public void addPageContent(String selectedVersion) {
        inputData.clear();
        newConfigurations.clear();
        unSupportedConfigurations.clear();
        hasRemarkInfo = false;
        for (IConfiguration oldConfiguration : oldConfigurations) {
            IConfiguration newConfiguration = getChangedVersion(oldConfiguration, selectedVersion);
            // A null result or a configuration of any other type counts as removed: the old
            // configuration goes to the unsupported list and gets a single removed row.
            if (newConfiguration instanceof RTOSConfiguration) {
                newConfigurations.add(newConfiguration);
                updateInputData(oldConfiguration, newConfiguration);
            } else {
                unSupportedConfigurations.add(oldConfiguration);
                inputData.put(MessageFormat.format(Messages.settingOverviewConfiguration, oldConfiguration.getName()),
                        Messages.settingOverviewRemoved);
            }
        }
        clearControl();
        createPageContent(container);
        container.layout(true);
    }

    /**
     * Returns the old configuration re-created for selectedVersion, or null when deserializing
     * yields neither known tracker type; the old configuration itself is not modified by this
     * method's returned object.
     */
    public IConfiguration getChangedVersion(IConfiguration oldConfiguration, String selectedVersion) {
        RTOSSource service = new RTOSSource();
        Memento configurationMM = service.serialize(oldConfiguration.getProject(), oldConfiguration);
        Memento componentMM = configurationMM.getChild("component");
        Collection<Memento> settingChildren = componentMM.getChildren();
        String componentId = componentMM.getId();
        // FreeRTOS kernel/object ids get the RTOS type and version appended instead of a version replacement
        if (componentId.contains("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel")
                || componentId.contains("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object")) {
            // Example: with rtosType "Abc" and selectedVersion "2", the id gains the suffix
            // "abc2"; other ids swap every occurrence of currentRtosVersion, so "comp_1.0" becomes
            // "comp_2.0" for 1.0 to 2.0.
            componentId += rtosType.toLowerCase() + selectedVersion;
        } else {
            componentId = componentId.replace(currentRtosVersion, selectedVersion);
        }
        IConfigurationSerializeTracker configurationSerializeTracker = null;
        if (RTOSType.FREERTOSLTS.equals(RTOSType.getType(rtosType))) {
            // For LTS a fresh memento keeps only the enable, exclude, inuse and name attributes,
            // the rebuilt component and the allocatable child if present; any other content of the
            // serialized configuration is dropped.
            Memento mm = new Memento("configuration");

            mm.putString("enable", configurationMM.getString("enable"));
            mm.putString("exclude", configurationMM.getString("exclude"));
            mm.putString("inuse", configurationMM.getString("inuse"));
            mm.putString("name", configurationMM.getString("name"));
            componentMM = new Memento("component", componentId);
            componentMM.putString("version", selectedVersion);
            componentMM.putChildren(settingChildren);
            mm.putChild(componentMM);
            Memento allocatableMM = configurationMM.getChild("allocatable");
            if (allocatableMM != null) {
                mm.putChild(allocatableMM);
            }
            configurationSerializeTracker = service.deserialize(oldConfiguration.getProject(), mm);
        } else {
            // Outside LTS the serialized memento is edited in place: the old component child is
            // removed by its original id before the renamed one is added, so only one component
            // child remains.
            configurationMM.removeChild("component", componentMM.getId());
            componentMM = new Memento("component", componentId);
            componentMM.putString("version", selectedVersion);
            componentMM.putChildren(settingChildren);
            configurationMM.putChild(componentMM);
            configurationSerializeTracker = service.deserialize(oldConfiguration.getProject(), configurationMM);

        }
        // A supported tracker receives the type and version so the new configuration is bound to
        // the target RTOS; an unsupported one is built without them.
        if (configurationSerializeTracker instanceof ConfigurationSerializeTracker supportConfigurationTracker) {
            return supportConfigurationTracker.createConfiguration(rtosType, selectedVersion);
        }
        if (configurationSerializeTracker instanceof ComponentNotSupportedConfigurationSerializeTracker notSupportConfigurationTracker) {
            return notSupportConfigurationTracker.createConfiguration();
        }
        return null;
    }

    /**
     * Adds one group of rows for a converted configuration under a key formed from its name; a
     * later configuration with the same name overwrites the earlier group.
     */
    private void updateInputData(IConfiguration oldConfiguration, IConfiguration newConfiguration) {
        ModuleInfo oldModInfo = null;
        ModuleInfo newModInfo = null;
        if (oldConfiguration instanceof RTOSConfiguration oldRtosConfig) {
            oldModInfo = oldRtosConfig.getModuleInfo();
        }
        if (newConfiguration instanceof RTOSConfiguration newRtosConfig) {
            newModInfo = newRtosConfig.getModuleInfo();
        }
        // A missing module info becomes an empty one so the comparisons below still run.
        if (oldModInfo == null) {
            oldModInfo = new ModuleInfo();
        }
        if (newModInfo == null) {
            newModInfo = new ModuleInfo();
        }
        // Removed keys are the old ones absent from the new settings; added keys are computed the
        // other way round, so each call only reports one direction.
        Set<String> removedConfig = getDifferencesBetweenNodes(oldModInfo.getConfigInfo(), newModInfo.getConfigInfo());
        Set<String> addedConfig = getDifferencesBetweenNodes(newModInfo.getConfigInfo(), oldModInfo.getConfigInfo());

        Map<Object, Object> configInputData = new LinkedHashMap<>();
        // Added rows are inserted before removed rows, and this order is what the tree shows for
        // them.
        configInputData
                .putAll(getInputDataForConfig(Messages.settingOverviewAdded, addedConfig, newModInfo.getConfigInfo()));
        configInputData.putAll(
                getInputDataForConfig(Messages.settingOverviewRemoved, removedConfig, oldModInfo.getConfigInfo()));
        if (RTOSType.FREERTOSLTS.toString().equals(rtosType) && !isChangedLTSImportVersion) {
            Map<String, String> fileMap = new LinkedHashMap<>();
            if (newConfiguration instanceof RTOSConfiguration newRtosConfig) {
                String status = MessageFormat.format(Messages.settingOverviewChangedStatus, currentRtosVersion,
                        ((RTOSConfiguration) newConfiguration).getRtosVersion());
                Collection<ConfigGenPath> genPaths = FileUtility.getModuleGenPathInXml(newRtosConfig);
                // Each generated-file path gets the same changed status, for example from the
                // current version to the converted configuration's version.
                Collection<String> genFiles = genPaths.stream().map(gen -> gen.getPaths())
                        .flatMap(Collection::stream).toList();
                genFiles.forEach(file -> fileMap.put(file, status));
                if (!fileMap.isEmpty()) {
                    inputData.put(MessageFormat.format(Messages.settingOverviewConfigFiles, oldConfiguration.getName()),
                            fileMap);
                }
                // This key is shared by all configurations, so the last converted one sets the
                // status shown.
                inputData.put(Messages.settingOverviewPackageLocation, status);
            }
            // Only in this LTS case are kept properties checked against their new defaults, and
            // only then can the remark column appear.
            Map<Object, Object> extraConfigData = getPropertyStatusBetweenConfigInfos(oldModInfo.getConfigInfo(),
                    newModInfo.getConfigInfo());
            if (!extraConfigData.isEmpty()) {
                configInputData.putAll(extraConfigData);
                hasRemarkInfo = true;
            }
        }

        if (!configInputData.isEmpty()) {
            inputData.put(MessageFormat.format(Messages.settingOverviewConfiguration, oldConfiguration.getName()),
                    configInputData);
        } else {
            // A lone no-difference row with an empty status keeps every configuration visible in
            // the tree even when nothing changed.
            Map<String, String> noDifference = new HashMap<>();
            noDifference.put(Messages.settingOverviewNoDifference, "");
            inputData.put(MessageFormat.format(Messages.settingOverviewConfiguration, oldConfiguration.getName()),
                    noDifference);
        }
    }

    /**
     * Compares only which keys saveCurrentValue records, never their values; example: keys {a, b}
     * against {b, c} give {a}, in node1's order. A null node counts as empty.
     */
    private Set<String> getDifferencesBetweenNodes(NodeModel node1, NodeModel node2) {
        Set<String> differences = new LinkedHashSet<>();
        if (node1 == null) {
            node1 = new NodeModel();
        }
        if (node2 == null) {
            node2 = new NodeModel();
        }
        Map<String, String> map1 = new LinkedHashMap<>();
        Map<String, String> map2 = new LinkedHashMap<>();
        node1.saveCurrentValue(map1);
        node2.saveCurrentValue(map2);

        for (String key : map1.keySet()) {
            if (!map2.containsKey(key)) {
                differences.add(key);
            }
        }
        return differences;
    }

    /**
     * Maps each property of configInfo whose id is in configIdList to the status text, following
     * the property-list order; an empty set or a null configInfo gives an empty map.
     */
    private Map<Object, Object> getInputDataForConfig(String status, Set<String> configIdList, ConfigInfo configInfo) {
        Map<Object, Object> configInputData = new LinkedHashMap<>();
        if (configIdList.isEmpty() || configInfo == null) {
            return configInputData;
        }
        for (Property property : configInfo.getPropertyList()) {
            if (configIdList.contains(property.getId())) {
                configInputData.put(property, status);
            }
        }
        return configInputData;
    }

    /**
     * For each old property that still exists in configInfo2, matched by id with the first match
     * winning, adds a row when the old current value differs from the new default. Example:
     * current "10" and new default "5" give a StatusNode whose remark ends in "10 / 5", keyed by
     * the new Property.
     */
    private Map<Object, Object> getPropertyStatusBetweenConfigInfos(ConfigInfo configInfo1, ConfigInfo configInfo2) {
        Map<Object, Object> configInputData = new LinkedHashMap<>();
        if (configInfo1 == null || configInfo2 == null) {
            return configInputData;
        }
        Property expectedProp = null;
        for (Property oldProp : configInfo1.getPropertyList()) {
            String currentValue = oldProp.getCurrentValue();
            expectedProp = configInfo2.getPropertyList().stream()
                    .filter(p -> p.getId().equals(oldProp.getId())).findFirst().orElse(null);
            if (expectedProp != null && !currentValue.equals(expectedProp.getDefault())) {
                StatusNode status = new StatusNode("-", currentValue, expectedProp.getDefault());
                configInputData.put(expectedProp, status);
            }
        }
        return configInputData;
    }
    /**
     * Returns the field itself, which the next addPageContent clears and refills.
     */
    public Collection<IConfiguration> getNewConfigurations() {
        return this.newConfigurations;
    }

    public void setCurrentConfigurations(Collection<IConfiguration> configurations) {
        this.oldConfigurations = configurations;
    }

    public Collection<IConfiguration> getCurrentConfigurations() {
        return this.oldConfigurations;
    }

    /**
     * Holds the original configurations that could not be converted in the last addPageContent
     * call.
     */
    public Collection<IConfiguration> getUnSupportedConfigurations() {
        return unSupportedConfigurations;
    }

    /**
     * Builds a fresh tree from inputData; it runs after clearControl so the container never holds
     * two trees.
     */
    private void createPageContent(Composite container) {
        container.setLayout(new GridLayout(1, false));
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        TreeViewer tableViewer = new TreeViewer(container,
                SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
        tableViewer.getTree().setHeaderVisible(true);
        Tree tree = tableViewer.getTree();
        GridData gridTreeData = new GridData(SWT.FILL, SWT.FILL, true, true);
        tree.setLayoutData(gridTreeData);
        tree.setLinesVisible(true);
        TreeColumn settingColumn = new TreeColumn(tree, SWT.BORDER);
        settingColumn.setText(Messages.settingOverviewSetting);
        TreeColumn statusColumn = new TreeColumn(tree, SWT.BORDER);
        statusColumn.setText(Messages.settingOverviewStatus);
        TreeColumn remarkColumn = null;
        if (hasRemarkInfo) {
            remarkColumn = new TreeColumn(tree, SWT.BORDER);
            remarkColumn.setText(Messages.settingOverviewRemark);
        }

        tableViewer.setContentProvider(new SettingSelectionContentProvider());
        tableViewer.setLabelProvider(new SettingSelectionLabelProvider());
        tableViewer.setInput(inputData);
        tableViewer.setComparator(new ViewerComparator() {
            @Override
            public int compare(Viewer viewer, Object e1, Object e2) {
                // Top-level String keys that getOrder knows are sorted by rank; if either key is
                // unknown, the viewer's default comparison decides.
                if (e1 instanceof Entry && ((Entry) e1).getKey() instanceof String && e2 instanceof Entry
                        && ((Entry) e2).getKey() instanceof String) {
                    String key1 = (String) ((Entry) e1).getKey();
                    String key2 = (String) ((Entry) e2).getKey();

                    if (getOrder(key1) != Integer.MAX_VALUE && getOrder(key2) != Integer.MAX_VALUE) {
                        return Integer.compare(getOrder(key1), getOrder(key2));
                    } else {
                        return super.compare(viewer, e1, e2);
                    }
                } else if (e1 instanceof Entry && ((Entry) e1).getKey() instanceof Property) {
                    return 0;
                }
                return super.compare(viewer, e1, e2);
            }
        });
        tableViewer.expandAll();
        settingColumn.pack();
        statusColumn.pack();
        Optional.ofNullable(remarkColumn).ifPresent(TreeColumn::pack);

        // The setting column takes the space left after the status column, the remark column if
        // any, and their spacing. Example: container 600, status 80 and no remark give 600 - 80 -
        // 50 = 470; a packed width of 200 sets the floor at 250, so 470 is used.
        int preDrawnSettingColWidth = container.getSize().x - statusColumn.getWidth()
                - COMBOVIEWER_HORIZONTAL_INDENT
                - Optional.ofNullable(remarkColumn).map(r -> r.getWidth() + COMBOVIEWER_HORIZONTAL_INDENT).orElse(0);
        int thresHoldColWidth = settingColumn.getWidth() + COMBOVIEWER_HORIZONTAL_INDENT;
        settingColumn.setWidth(preDrawnSettingColWidth > thresHoldColWidth ? preDrawnSettingColWidth : thresHoldColWidth);
        statusColumn.setWidth(statusColumn.getWidth() + COMBOVIEWER_HORIZONTAL_INDENT);
        Optional.ofNullable(remarkColumn).ifPresent(r -> r.setWidth(r.getWidth() + COMBOVIEWER_HORIZONTAL_INDENT));
    }
    /**
     * Ranks a top-level key: a key containing "AWS_IOT_MCU_ROOT" comes first, then config-file
     * groups, then configuration groups, and anything else gets Integer.MAX_VALUE. The message
     * patterns are matched with their {0} placeholder removed and outer spaces stripped, so they
     * match whatever name was filled in.
     */
    private int getOrder(String key) {
        if (key.contains("AWS_IOT_MCU_ROOT")) {
            return 1;
        } else if (key.contains(Messages.settingOverviewConfigFiles.replace("{0}", "").strip())) {
            return 2;
        } else if (key.contains(Messages.settingOverviewConfiguration.replace("{0}", "").strip())) {
            return 3;
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Disposes the previous tree, if any; without a container there is nothing to clear.
     */
    private void clearControl() {
        if (container == null) {
            return;
        }
        for (Control control : container.getChildren()) {
            control.dispose();
        }
    }
    /**
     * Value of a property-status row: the label provider can read its status text and a remark
     * that shows the current value next to the new default.
     */
    public class StatusNode {
        private String status = "";
        private String currentValue = "";
        private String defaultValue = "";

        /**
         * The constructor is private, so only the enclosing page creates these rows; expectedValue
         * is stored as the default value.
         */
        private StatusNode(String status, String currentValue, String expectedValue) {
            this.status = status;
            this.currentValue = currentValue;
            this.defaultValue = expectedValue;
        }

        public String getRemark() {
            // Builds the remark as the message text, then the current value, a slash and the
            // default, for example "... 10 / 5".
            return Messages.settingOverviewRemarkInfo + " " + currentValue + " / " + defaultValue;
        }

        public String getStatus() {
            return status;
        }
    }
}
