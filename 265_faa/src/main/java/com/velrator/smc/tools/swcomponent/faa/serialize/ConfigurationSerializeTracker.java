/*
 * Tracks the loading of one FAA configuration from a memento and reports how its saved feature
 * settings compare with the library services now held by the Allocatable. createConfiguration
 * fills the Allocatable from the full memento and wraps it in a new FAAConfiguration. The inner
 * Reporter builds a section holding a status paragraph and one table per entry of trackersMap.
 * Before that, it calls getGeneralConvertResult, which stores one property table per surviving
 * feature and returns the "Features status" rows. getStatus reads the same map, so its answer
 * depends on whether the report has already been built. getAdapter hands out a lazily created
 * SettingGroupImportTracker.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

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
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.FAALibraryService;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.NoModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationSerializeTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This is an implementation of {@link com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker} for
 * FAAConfiguration.
 * 
 */
public class ConfigurationSerializeTracker extends AbstractConfigurationSerializeTracker {

    private ISMCProject project;

    /**
     * Receives the saved library and feature state in createConfiguration; the convert results and
     * import trackers look up current services in it.
     */
    private Allocatable allocatable;

    /**
     * The configuration memento given to the constructor, kept so that the allocatable subtree can
     * be walked from it.
     */
    private Memento fullMemento;

    /**
     * Text shown as the current value when a library, feature or property from the memento has no
     * counterpart now, or when a feature has no module info.
     */
    public static String Empty = "-";

    /**
     * Maps a table name to its rows: one entry per feature name written by
     * getGeneralConvertResult, plus "Features status" written by the reporter. A later feature
     * with the same name replaces the earlier feature's rows.
     */
    private Map<String, List<Tracker>> trackersMap;

    private ISettingGroupImportTracker settingGroupImportTracker;

    /**
     * May be null; getAdapter passes null as isNew set to true.
     */
    private FAAConfiguration configuration;

    // //////////////////////////////////////////
    // Constructors
    /**
     * The Constructor.
     * 
     * @param configurationMemento
     *            configurationMemento
     * @param configuration
     *            configuration
     */
    public ConfigurationSerializeTracker(ISMCProject project, Memento configurationMemento,
            Allocatable allocatable, FAAConfiguration configuration) {
        super(configurationMemento);
        this.project = project;
        this.allocatable = allocatable;
        this.fullMemento = configurationMemento;
        this.configuration = configuration;
        trackersMap = new HashMap<String, List<Tracker>>();
    }

    // //////////////////////////////////////////
    // IConfigurationUnserializeTracker
    @Override
    public IConfiguration createConfiguration() {
        // Deserializing first means the new FAAConfiguration receives an allocatable already
        // holding the memento's libraries and features.
        allocatable.deserialize(fullMemento);
        return new FAAConfiguration(this.getConfigurationId(), this.getConfigurationName(),
                this.getConfgurationInuse(), allocatable);
    }

    @Override
    public IReporter getReporter() {
        return new Reporter();
    }

    // //////////////////////////////////////////
    // IConfigurationSerializeTracker

    private boolean getConfgurationInuse() {
        return getMemento().getBoolean("inuse");
    }

    private String getConfigurationId() {
        return getMemento().getId();
    }

    @Override
    public String getStatus() {
        // A single row whose tracker reports no match makes the whole configuration partially
        // converted. An empty map, as before the report is built, yields the fully converted
        // message.
        for (List<Tracker> trackers : trackersMap.values()) {
            for (Tracker tracker : trackers) {
                if (!tracker.isMatch()) {
                    return Messages.Migration_ConfigurationPartiallyConverted;
                }
            }
        }
        return Messages.Migration_ConfigurationFullyConverted;
    }

    // //////////////////////////////////////////
    // IAdaptable
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        if (adapter == ISettingGroupImportTracker.class) {
            // Built once and then reused. isNew is true exactly when no FAAConfiguration was given
            // to the constructor.
            if (settingGroupImportTracker == null) {
                settingGroupImportTracker = new SettingGroupImportTracker(this, fullMemento,
                        allocatable, configuration == null);
            }

            return adapter.cast(settingGroupImportTracker);
        }

        // Every other adapter type yields null.
        return null;
    }

    /**
     * Produces one row per saved feature of every saved library: the saved in-use value, the
     * current in-use value and the feature name. As a side effect, each feature that still has a
     * service also gets its property rows stored in trackersMap under its name.
     */
    public List<Tracker> getGeneralConvertResult() {

        List<Tracker> generalConvertResult = new ArrayList<Tracker>();

        // Saved layout read here: allocatable child, then library children, then feature children,
        // and each feature carries property children.
        Memento allocatableMemento = fullMemento.getChild(Allocatable.type);

        allocatableMemento.getChildren(FAALibraryService.type).spliterator()
                .forEachRemaining(libMemento -> {
                    // A library id unknown to the allocatable sends all its features to the else
                    // branch, where each gets Empty as its current value.
                    if ((allocatable.getFaaLibraryService(libMemento.getId())) != null) {

                        libMemento.getChildren(FeatureService.type).spliterator()
                                .forEachRemaining(feature -> {

                                    String[] values = new String[2];

                                    values[0] = feature.getString(FeatureService.inuseType);

                                    FeatureService featureService = allocatable
                                            .getFaaLibraryService(libMemento.getId())
                                            .getFeatureService(feature.getId());
                                    if (featureService != null) {
                                        // For example, a saved "true" whose service now reports
                                        // not used becomes the row "true" / "false".
                                        values[1] = featureService.isUsed() ? "true" : "false";

                                        trackersMap.put(feature.getString(FAALibraryService.name),
                                                getFeatureConvertResult(feature, featureService));
                                    } else {
                                        values[1] = Empty;
                                    }

                                    generalConvertResult
                                            .add(new Tracker(values[0], values[1],
                                                    feature.getString(FAALibraryService.name)));
                                });
                    } else {
                        libMemento.getChildren(FeatureService.type).spliterator()
                                .forEachRemaining(feature -> {
                                    generalConvertResult.add(new Tracker(
                                            feature.getString(FeatureService.inuseType), Empty,
                                            feature.getString(FAALibraryService.name)));
                                });
                    }
                });
        return generalConvertResult;
    }

    public List<Tracker> getFeatureConvertResult(Memento featureMemento,
            FeatureService featureService) {
        List<Tracker> convertResult = new ArrayList<Tracker>();

        featureMemento.getChildren(FeatureService.propertyType).spliterator()
                .forEachRemaining(property -> {
                    // Without module info no property can be looked up, so every property row gets
                    // Empty as its current value.
                    if (featureService.getModuleInfo() instanceof NoModuleInfo) {

                        convertResult
                                .add(new Tracker(property.getString(FeatureService.selectValue),
                                        Empty, property.getString(FeatureService.propertyDisplay)));
                    } else {
                        ModuleInfo moduleInfo = (ModuleInfo) featureService.getModuleInfo();
                        // Properties are matched by the saved id; the row shows the matched
                        // property's display text.
                        Property newproperty = moduleInfo.getProperty(property.getId());
                        if (newproperty != null) {
                            convertResult.add(
                                    new Tracker(property.getString(FeatureService.selectValue),
                                            newproperty.getValueDisplay(),
                                            property.getString(FeatureService.propertyDisplay)));
                        } else {
                            convertResult.add(
                                    new Tracker(property.getString(FeatureService.selectValue),
                                            Empty, property.getString(FeatureService.propertyDisplay)));
                        }
                    }
                });
        return convertResult;
    }

    /**
     * Lays out the report: one section titled with the configuration name, a status paragraph,
     * then one table per trackersMap entry.
     */
    private class Reporter implements IReporter {

        @Override
        public List<AbstractElement> getElements() {

            List<AbstractElement> rootElements = new LinkedList<AbstractElement>();

            Section configSection = new Section();
            rootElements.add(configSection);

            configSection.setData(getConfigurationName());

            // Must run before createConvertedStatusElement, because getStatus and the table loop
            // both read trackersMap. Each call recomputes the entries and overwrites them.
            trackersMap.put("Features status", getGeneralConvertResult());
            createConvertedStatusElement(configSection);
            return rootElements;
        }

        private void createConvertedStatusElement(Section configSection) {
            // configured information paragraph
            Paragraph configInfoParagraph = new Paragraph();
            configSection.addChild(configInfoParagraph);

            configInfoParagraph
                    .setData(Messages.ConfigurationSerializeTracker_Succeed + getStatus());

            // HashMap order decides the table order, so "Features status" is not necessarily
            // first.
            trackersMap.forEach((key, value) -> {
                Table configurationTable = createSettingTable(key, value);
                configSection.addChild(configurationTable);
            });
        }

        /**
         * The four head cells are setting, before, after and status. Each body row fills them in
         * that order from the tracker's name, old value, new value and result.
         */
        private Table createSettingTable(String tableName, List<Tracker> trackers) {
            Table table = new Table();

            table.setData(tableName);

            // head
            TableHead tableHead = new TableHead();
            table.addChild(tableHead);

            TableRow headRow = new TableRow();
            tableHead.addChild(headRow);

            TableData headData = new TableData();
            headData.setData(Messages.ConfigurationSerializeTracker_ConfigurationSettings);
            headRow.addChild(headData);

            headData = new TableData();
            headData.setData(Messages.ConfigurationSerializeTracker_BeforeDeviceValue);
            headRow.addChild(headData);

            headData = new TableData();
            headData.setData(Messages.ConfigurationSerializeTracker_AfterDeviceValue);
            headRow.addChild(headData);

            headData = new TableData();
            headData.setData(Messages.ConfigurationSerializeTracker_SettingsMigrationStatus);
            headRow.addChild(headData);

            // body
            TableBody tableBody = new TableBody();
            table.addChild(tableBody);

            trackers.spliterator().forEachRemaining(tracker -> {
                TableRow bodyRow = new TableRow();
                tableBody.addChild(bodyRow);

                TableData bodyData = new TableData();
                bodyData.setData(tracker.getName());
                bodyRow.addChild(bodyData);

                bodyData = new TableData();
                bodyData.setData(tracker.getOldValue());
                bodyRow.addChild(bodyData);

                bodyData = new TableData();
                bodyData.setData(tracker.getNewValue());
                bodyRow.addChild(bodyData);

                bodyData = new TableData();
                bodyData.setData(tracker.getResult());
                bodyRow.addChild(bodyData);
            });
            return table;
        }
    }

}
