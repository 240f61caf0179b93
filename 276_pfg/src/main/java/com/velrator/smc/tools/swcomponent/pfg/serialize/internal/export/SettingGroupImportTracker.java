/*
 * Builds the per-option import trackers for one configuration import by comparing the options in
 * the imported memento with those in the existing configuration memento. The group's id and name
 * come from the serialize tracker, and the group has no parent and no children. When the existing
 * memento has a "Model" child, each of its options is paired with the imported option of the same
 * type and id. Otherwise every imported option is wrapped directly, and the list is kept for later
 * calls.
 */
package com.velrator.smc.tools.swcomponent.pfg.serialize.internal.export;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingService;
import com.velrator.smc.tools.swcomponent.pfg.serialize.ConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SettingGroupImportTracker implements ISettingGroupImportTracker {
    /**
     * Filled lazily by getSettingTrackers and returned as the live list, so callers get the same
     * instance on each call.
     */
    List<ISettingImportTracker> settingTrackerList = new ArrayList<ISettingImportTracker>();

    private ConfigurationSerializeTracker tracker;
    private Memento existingConfigMemento;

    public SettingGroupImportTracker(IConfigurationSerializeTracker tracker, Memento existingConfigMemento) {
        // The cast requires the concrete ConfigurationSerializeTracker type, and any other
        // implementation throws ClassCastException here.
        this.tracker = (ConfigurationSerializeTracker) tracker;
        this.existingConfigMemento = existingConfigMemento;
    }

    public String getId() {
        return tracker.getComponent();
    }

    public String getName() {
        return tracker.getConfigurationName();
    }

    @Override
    public SettingGroupImportTracker getParent() {
        return null;
    }

    public Collection<ISettingGroupImportTracker> getChildren() {
        return new ArrayList<ISettingGroupImportTracker>();
    }

    @Override
    public Collection<ISettingImportTracker> getSettingTrackers() {
        // Only a non-empty list counts as cached, so when nothing was found the memento lookup
        // runs again on the next call.
        if (!settingTrackerList.isEmpty()) {
            return settingTrackerList;
        }

        Memento memento = tracker.getMemento();
        if (memento == null) {
            return settingTrackerList;
        }
        Memento componentMemento = memento.getChild("Model");
        if (componentMemento == null) {
            return settingTrackerList;
        }

        Memento existingComponentMemento = existingConfigMemento.getChild("Model");
        if (existingComponentMemento != null) {
            existingComponentMemento.getChildren("option").forEach(item -> {
                // Matches on both type and id, and an option with no match gets a tracker keyed
                // only by the existing option's id.
                Memento importSetting = componentMemento.getChild(item.getType(), item.getId());
                String currentValue = SettingService.getSettingService(tracker.getComponentContext())
                        .getOption(item.getId())
                        .getItem(item.getString("selection"))
                        .getName();
                if (importSetting != null) {
                    settingTrackerList.add(new SettingImportTracker(currentValue, importSetting, tracker.getComponentContext()));
                } else {
                    settingTrackerList.add(new SettingImportTracker(currentValue, item.getId(), tracker.getComponentContext()));
                }
            });
        } else {
            componentMemento.getChildren("option").forEach(item -> settingTrackerList.add(new SettingImportTracker(item, tracker.getComponentContext())));
        }

        return settingTrackerList;
    }
}
