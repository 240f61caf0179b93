/*
 * Rebuilds a PFG configuration from a saved memento and records, for each option, the value it
 * held before migration so that a report can compare it with the value it holds afterwards.
 * createConfiguration first fills the trackers list from the saved option selections. It then lets
 * any setting-group import tracker overwrite selections in the memento, deserializes the model and
 * builds the configuration. getStatus checks the same list against the live setting service and
 * fills in each tracker's after-value and success flag; the nested reporter calls getStatus before
 * laying out its table, so those fields are set by then. getAdapter creates the import tracker
 * lazily, and once it exists both createConfiguration and updateConfiguration apply it.
 */
package com.velrator.smc.tools.swcomponent.pfg.serialize;

import com.velrator.smc.report.AbstractElement;
import com.velrator.smc.report.IReporter;
import com.velrator.smc.report.Paragraph;
import com.velrator.smc.report.Section;
import com.velrator.smc.report.Table;
import com.velrator.smc.report.TableBody;
import com.velrator.smc.report.TableData;
import com.velrator.smc.report.TableHead;
import com.velrator.smc.report.TableRow;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.pfg.component.APIMode;
import com.velrator.smc.tools.swcomponent.pfg.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.pfg.component.DataModel;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGSource;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Item;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Option;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingService;
import com.velrator.smc.tools.swcomponent.pfg.serialize.internal.export.SettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationSerializeTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * This class tracks the name of initial configuration, the status after
 * migration and creates SettingGroupImportTracker for import function of Setting Group
 */

public class ConfigurationSerializeTracker extends AbstractConfigurationSerializeTracker {

    /**
     * Supplies the setting service that resolves option ids and items, and creates the empty data
     * model in createConfiguration.
     */
    private AbstractComponentContext context;

    /**
     * Used only when getAdapter serializes the existing configuration to seed the import tracker.
     */
    private ISMCProject project;

    /**
     * Its serialized form seeds the import tracker only if it is set before the first getAdapter
     * call; set later, it has no effect because the tracker is cached.
     */
    private PFGConfiguration existingConfiguration;

    /**
     * Null until getAdapter is asked for ISettingGroupImportTracker; while it is null, no import
     * selections are written into any memento.
     */
    private ISettingGroupImportTracker settingGroupImportTracker;

    private PFGSource pfgSource;

    /**
     * Held apart from the memento given to the superclass; updateConfiguration writes import
     * selections into this reference and reloads the model from it.
     */
    private Memento configurationMemento;

    /**
     * Cleared and rebuilt by initConfigTracker, though getTracker can also add entries while the
     * list is being built; isPartiallyConverted then changes the entries in place.
     */
    private Collection<Tracker> trackers = new ArrayList<Tracker>();

    public ConfigurationSerializeTracker(ISMCProject project, AbstractComponentContext context,
            Memento configurationMemento, PFGSource pfgSource) {
        super(configurationMemento);
        this.project = project;
        this.context = context;
        this.pfgSource = pfgSource;
        this.configurationMemento = configurationMemento;
    }

    public AbstractComponentContext getComponentContext() {
        return context;
    }

    @Override
    public IConfiguration createConfiguration() {
        String configuraitonName = getConfigurationName();
        Boolean configurationInuse = getConfgurationInuse();
        String configurationId = getConfigurationId();
        DataModel dataModel = context.createModel();

        /* Record the original option values for the migration report */
        initConfigTracker(getMemento(), context);
        // This runs after the trackers are built, so their before-values come from the saved
        // selections and not from the import tracker values written here.
        updateOptionByImportTrackerSelection(getMemento());
        // Deserialize DataModel
        dataModel.deserialize(getMemento().getChild("Model")); //$NON-NLS-1$

        APIMode apiMode = getAPIMode();
        // Create the new configuration.
        PFGConfiguration configuration = new PFGConfiguration(configurationId, context, apiMode, configuraitonName,
                configurationInuse.booleanValue(), dataModel);
        // Mode initialization runs on the model only after the configuration has been constructed
        // around it.
        dataModel.initializeMode();
        return configuration;
    }

    private APIMode getAPIMode() {
        APIMode apiMode;
        Memento configrationMemento = getMemento();
        if (configrationMemento.contains("apiMode")) { //$NON-NLS-1$
            // valueOf needs the stored string to match an APIMode constant name exactly, or it
            // throws IllegalArgumentException; a memento without the key falls back to FULL_API.
            apiMode = APIMode.valueOf(configrationMemento.getString("apiMode")); //$NON-NLS-1$
        } else {
            apiMode = APIMode.FULL_API;
        }
        return apiMode;
    }

    /**
     * Returns true only when, for every tracker, the option exists, is enabled, has a selection,
     * and the name of that selection equals the recorded before-value; an empty list returns true.
     * As a side effect it writes each tracker's target value, status text and success flag, which
     * the report table prints.
     */
    private boolean isPartiallyConverted() {
        boolean allConverted = true;
        // traverse the trackers
        for (Tracker tracker : trackers) {
            Option option = SettingService.getSettingService(context).getOption(tracker.getId());
            if (option != null && option.getEnabled() && option.getSelection() != null) {
                tracker.setTargetValue(option.getSelection().getName());
                if (tracker.getSourceValue().equals(tracker.getTargetValue())) {
                    tracker.setSuccess(true);
                } else {
                    tracker.setStatus(Messages.OptionItemMismatchTracker_NotExist);
                    tracker.setSuccess(false);
                    allConverted = false;
                }
            } else {
                // An option that is missing, disabled or has no selection shows "-" in the after
                // column.
                allConverted = false;
                tracker.setTargetValue("-"); //$NON-NLS-1$
                tracker.setStatus(Messages.OptionMismatchTracker_NotExist);
                tracker.setSuccess(false);
            }
        }
        return allConverted;
    }

    private void initConfigTracker(Memento oldeMemento, IComponentContext context) {
        // Clearing first stops repeated createConfiguration calls from adding duplicate rows.
        trackers.clear();
        Memento modelMemento = oldeMemento.getChild("Model"); //$NON-NLS-1$
        for (Memento item : modelMemento.getChildren()) {
            if ("option".equals(item.getType())) { //$NON-NLS-1$
                Option option = SettingService.getSettingService(context).getOption(item.getId());
                // An option that the current setting service does not know, or that has no name,
                // gets no row.
                if (option != null && option.getName() != null) {
                    trackers.add(getTracker(item, option.getName()));
                }
            }
        }
    }

    private Tracker getTracker(Memento optionMemento, String name) {
        String value = "-"; //$NON-NLS-1$
        // If the saved enabled attribute is anything other than "true", the before-value stays
        // "-".
        if ("true".equals(optionMemento.getString("enabled"))) { //$NON-NLS-1$ //$NON-NLS-2$
            Option option = SettingService.getSettingService(context).getOption(optionMemento.getId());
            // With a register number, the saved selection may carry a "UPEI" + regNum + "_" or
            // "UPEO" + regNum + "_" prefix. For example, regNum "2" with selection "UPEI2_X" gives
            // item id "X", and that item's name becomes the value. replace removes every
            // occurrence of the prefix.
            if (option.getRegNum() != null && !option.getRegNum().isEmpty()) {
                String regNum = option.getRegNum();
                if (optionMemento.getString("selection").contains("UPEI" + regNum + "_")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    String id = optionMemento.getString("selection").replace( //$NON-NLS-1$
                            "UPEI" + regNum + "_", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    Item item = SettingService.getSettingService(context).getOption(optionMemento.getId()).getItem(id);
                    if (item != null) {
                        value = item.getName();
                    }
                } else if (optionMemento.getString("selection").contains("UPEO" + regNum + "_")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    String id = optionMemento.getString("selection").replace( //$NON-NLS-1$
                            "UPEO" + regNum + "_", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    Item item = SettingService.getSettingService(context).getOption(optionMemento.getId()).getItem(id);
                    if (item != null) {
                        value = item.getName();
                    }
                } else {
                    // Otherwise the selection is matched against the items of a companion option
                    // whose id is this option's id followed by "_controller".
                    Option controllerOption = SettingService.getSettingService(context).getOption(
                            optionMemento.getId() + "_controller"); //$NON-NLS-1$
                    if (controllerOption != null) {
                        for (Item item : controllerOption.getItems()) {
                            if (optionMemento.getString("selection").contains(item.getId())) { //$NON-NLS-1$
                                value = item.getName();
                                // Each controller item whose id appears in the selection adds its
                                // own row, named after the option and holding the controller
                                // item's name. The selection with that id removed is then tried as
                                // an item of the option itself, and the first hit returns a second
                                // row holding that item's name.
                                trackers.add(new Tracker(optionMemento.getId(), name, value));
                                String selectId = optionMemento.getString("selection").replace( //$NON-NLS-1$
                                        item.getId(), ""); //$NON-NLS-1$
                                if (option.containsItem(selectId)) {
                                    value = SettingService.getSettingService(context)
                                            .getOption(optionMemento.getId()).getItem(selectId).getName();
                                    return new Tracker(optionMemento.getId(), name, value);
                                }
                            }
                        }
                    }
                }
                // The value here is "-" unless a prefixed item or a controller item was found, in
                // which case it is that item's name.
                return new Tracker(optionMemento.getId(), name, value);
            }
            // Without a register number, the whole selection string is used as the item id.
            Item selectedItem = SettingService.getSettingService(context).getOption(optionMemento.getId())
                    .getItem(optionMemento.getString("selection")); //$NON-NLS-1$
            if (selectedItem != null) {
                value = selectedItem.getName();
            }
        }

        return new Tracker(optionMemento.getId(), name, value);
    }

    /** Find out which option is imported from SettingGroup, then update its selection */
    public void updateOptionByImportTrackerSelection(Memento currentMemento) {
        // Does nothing until getAdapter has created the import tracker.
        if (settingGroupImportTracker != null) {
            for (ISettingImportTracker item : this.settingGroupImportTracker.getSettingTrackers()) {
                // Only settings whose imported flag is false get their current value written in as
                // the selection; a setting with no matching option child under Model is skipped.
                if (item.getImported() == false) {
                    Memento propertyMemento = currentMemento.getChild("Model").getChild( //$NON-NLS-1$
                            "option", item.getId()); //$NON-NLS-1$
                    if (propertyMemento != null) {
                        propertyMemento.putString("selection", item.getCurrentValue()); //$NON-NLS-1$
                    }
                }
            }
        }
    }

    public void setExistingConfiguration(PFGConfiguration existingConfiguration) {
        this.existingConfiguration = existingConfiguration;
    }

    @Override
    public String getMementoVersion() {
        // The version is read from the "version" attribute of the memento's "component" child.
        return getMemento().getChild("component") //$NON-NLS-1$
                .getString("version"); //$NON-NLS-1$
    }

    /**
     * It is non-static, so it reads the enclosing tracker's list directly; the constructor
     * argument supplies the section name and the status.
     */
    private class PFGReporter implements IReporter {
        private ConfigurationSerializeTracker configurationSerializeTracker;

        public PFGReporter(ConfigurationSerializeTracker tracker) {
            configurationSerializeTracker = tracker;
        }

        @Override
        public List<AbstractElement> getElements() {
            List<AbstractElement> rootElements = new LinkedList<AbstractElement>();
            Section settingSection = new Section();
            rootElements.add(settingSection);
            settingSection.setData(configurationSerializeTracker.getConfigurationName());

            Paragraph paragraph = new Paragraph();
            settingSection.addChild(paragraph);
            // getStatus runs here, before the table is built, and fills in each tracker's
            // after-value and success flag that the rows below print.
            paragraph.setData(Messages.ConfigurationSerializeTracker_Succeed + configurationSerializeTracker.getStatus());
            createSettingTable(settingSection, trackers, Messages.ConfigurationSerializeTracker_SettingMigrationStatus);
            return rootElements;
        }

        private void createSettingTable(Section settingSection, Collection<Tracker> trackers, String tableName) {
            // With no trackers, the section holds only its heading and the status paragraph.
            if (!trackers.isEmpty()) {
                Table table = new Table();
                settingSection.addChild(table);
                table.setData(tableName);

                /* Create head data */
                TableHead tableHead = new TableHead();
                table.addChild(tableHead);
                TableRow headRow = new TableRow();
                tableHead.addChild(headRow);
                TableData headData = new TableData();
                headData.setData(Messages.ConfigurationSerializeTracker_Settings);
                headRow.addChild(headData);
                headData = new TableData();
                headData.setData(Messages.ConfigurationSerializeTracker_BeforeDeviceValue);
                headRow.addChild(headData);
                headData = new TableData();
                headData.setData(Messages.ConfigurationSerializeTracker_AfterDeviceValue);
                headRow.addChild(headData);
                headData = new TableData();
                headData.setData(Messages.ConfigurationSerializeTracker_MigrationStatus);
                headRow.addChild(headData);

                /* Create table body */
                TableBody tableBody = new TableBody();
                table.addChild(tableBody);
                // Each tracker gives one row: the setting name, the value before, the value after,
                // and either the success text or the failure text followed by the tracker's
                // status.
                for (Tracker tracker : trackers) {
                    TableRow bodyRow = new TableRow();
                    tableBody.addChild(bodyRow);

                    TableData bodyData = new TableData();
                    bodyData.setData(tracker.getName());
                    bodyRow.addChild(bodyData);
                    bodyData = new TableData();
                    bodyData.setData(tracker.getSourceValue());
                    bodyRow.addChild(bodyData);
                    bodyData = new TableData();
                    bodyData.setData(tracker.getTargetValue());
                    bodyRow.addChild(bodyData);
                    bodyData = new TableData();
                    if (tracker.getSuccess()) {
                        bodyData.setData(Messages.ConfigurationSerializeTracker_Succeed);
                    } else {
                        bodyData.setData(Messages.ConfigurationSerializeTracker_Fails + tracker.getStatus());
                    }
                    bodyRow.addChild(bodyData);
                }

            }
        }
    }

    @Override
    public IReporter getReporter() {
        return new PFGReporter(this);
    }

    private boolean getConfgurationInuse() {
        return getMemento().getBoolean("inuse"); //$NON-NLS-1$
    }

    private String getConfigurationId() {
        return getMemento().getId();
    }

    @Override
    public String getStatus() {

        // isPartiallyConverted returns true when every option matched, which gives
        // ConfigurationSerializeTracker_1; any mismatch gives Migration_Partly.
        if (isPartiallyConverted()) {
            return Messages.ConfigurationSerializeTracker_1;
        }
        return Messages.Migration_Partly;
    }

    @Override
    public void updateConfiguration(IConfiguration configuration) {
        // Import selections are written into the stored memento before updateModel reloads the
        // model from it.
        if (configuration instanceof PFGConfiguration) {
            if (settingGroupImportTracker != null) {
                updateOptionByImportTrackerSelection(configurationMemento);
            }
        }

        updateModel((PFGConfiguration) configuration);
    }

    private void updateModel(PFGConfiguration pfgConfiguration) {
        // The model is filled from the memento first, then attached to its configuration, and
        // modes are initialized last.
        pfgConfiguration.getModel().deserialize(configurationMemento.getChild("Model")); //$NON-NLS-1$
        pfgConfiguration.getModel().attachTo(pfgConfiguration);
        pfgConfiguration.getModel().initializeMode();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        if (adapter == ISettingGroupImportTracker.class) {
            // Created once and cached, so later requests return the same instance even if the
            // existing configuration is changed afterwards.
            if (settingGroupImportTracker == null) {
                // Initialize SettingImportTrackers
                Memento existingConfigMemento = new Memento(""); //$NON-NLS-1$
                if (existingConfiguration != null) {
                    existingConfigMemento = pfgSource.serialize(project, existingConfiguration);
                }
                settingGroupImportTracker = new SettingGroupImportTracker(this, existingConfigMemento);
            }
            return (T) settingGroupImportTracker;
        }
        // Any other adapter type gives null.
        return null;
    }

}
