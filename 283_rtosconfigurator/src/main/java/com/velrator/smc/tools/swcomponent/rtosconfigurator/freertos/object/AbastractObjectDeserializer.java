/*
 * Rebuilds the object allocatable tree from either a saved Memento or a tree of import trackers.
 * Both paths recurse depth first. Option entries set values on the current node through its
 * IAllocatableOptionSource. Child entries become child allocatables through the abstract
 * addChildAllocatable, which subclasses supply. Each child's TabType is resolved from its id when
 * the id names a TabType constant. Otherwise the child inherits the tab type of its parent, which
 * must then be an AbastractObjectTab. The Memento path also restores the read-only flag on RX
 * FreeRTOS and RX Amazon links.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.object.rx.RXAmazonLink;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.RXFreeRTOSLink;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IOption;

public abstract class AbastractObjectDeserializer extends AbstractAllocatableDeserializer {

    /**
     * A node's options are applied before its children are created and recursed into.
     */
    public void deserialize(Memento allocatableMemento, AbstractAllocatable allocatable) {
        // allocatable tree
        for (Memento optionMemento : allocatableMemento.getChildren("option")) {
            optionDeserialize(optionMemento, allocatable);
        }

        for (Memento childMemento : allocatableMemento.getChildren("allocatable")) {
            String childKey = childMemento.getId();

            // A child id that matches a TabType name is a tab. Any other id is treated as a link
            // under the current tab and takes that tab's type.
            TabType tabType = getTabType(childKey);
            // parseBoolean yields false for a missing or non-"true" attribute, so such links stay
            // editable.
            boolean readOnly = Boolean.parseBoolean( childMemento.getString("readonly"));
            if (tabType == null) {
                tabType = ((AbastractObjectTab)allocatable).getTabType();
            }
            AbstractAllocatable childAllocatable = addChildAllocatable(allocatable, childKey, tabType);
            if (childAllocatable instanceof RXFreeRTOSLink || childAllocatable instanceof RXAmazonLink) {
                ((AbastractObjectLink)childAllocatable).setReadOnly(readOnly);
            }
            deserialize(childMemento, childAllocatable);
        }
    }

    /**
     * Worked cases. Imported with memento "-" sets the current value. Imported with memento "5"
     * sets "5". Not imported, with memento "-" or memento equal to the current value, sets the
     * current value. Not imported with a differing memento leaves the option unchanged.
     */
    protected void optionDeserialize(ISettingImportTracker settingTracker, AbstractAllocatable allocatable) {
        IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption(settingTracker.getId());
        if (settingTracker.getImported()) {
            if (settingTracker.getMementoValue().equals("-")) {
                option.setValue(settingTracker.getCurrentValue());
            } else {
                option.setValue(settingTracker.getMementoValue());
            }
        } else if (!settingTracker.getImported()
                && (settingTracker.getMementoValue().equals("-") || settingTracker.getCurrentValue()
                        .equals(settingTracker.getMementoValue()))) {
            option.setValue(settingTracker.getCurrentValue());
        }
    }

    /**
     * Restores an option value from its memento.
     * @param optionMemento
     * @param allocatable
     */
    protected void optionDeserialize(Memento optionMemento, AbstractAllocatable allocatable) {
        IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
        // The option with the memento's id must exist on this allocatable. A null lookup would
        // throw on setValue.
        IOption option = optionSource.getOption(optionMemento.getId());
        String value = optionMemento.getString("value");
        option.setValue(value);
    }

    protected abstract AbstractAllocatable addChildAllocatable(AbstractAllocatable parent, String childKey, TabType tabType);

    /**
     * Matches the enum constant name exactly and case-sensitively. A null return means the id is
     * not a tab.
     */
    private TabType getTabType(String type){
        for(TabType tabType : TabType.values()){
            if(tabType.name().equals(type)){
                return tabType;
            }
        }
        return null;
    }
    public void deserialize(ISettingGroupImportTracker groupImportTracker, AbstractAllocatable parent) {
        // A group that has setting trackers is a leaf page, so only its imported settings are
        // applied. A group without trackers is walked for child groups.
        if (!groupImportTracker.getSettingTrackers().isEmpty()) {
            for (ISettingImportTracker option : groupImportTracker.getSettingTrackers()) {
                if (option.getImported()) {
                    optionDeserialize(option, parent);
                }
            }
        } else {
            // if this function is not link page.
            for (ISettingGroupImportTracker childTracker : groupImportTracker.getChildren()) {
                // A child group is created when at least one of its own settings is imported, or
                // when it has child groups of its own. A group with children is created even if
                // nothing beneath it was imported.
                boolean allocatableImport = false;
                for (ISettingImportTracker child : childTracker.getSettingTrackers()) {
                    if (child.getImported()) {
                        allocatableImport = true;
                        break;
                    }
                }
                if (allocatableImport || !childTracker.getChildren().isEmpty()) {
                    String childKey = childTracker.getId();
                    TabType tabType = getTabType(childKey);
                    if (tabType == null) {
                        tabType = ((AbastractObjectTab)parent).getTabType();
                    }
                    AbstractAllocatable childAllocatable = addChildAllocatable(parent, childKey, tabType);

                    deserialize(childTracker, childAllocatable);
                }
            }
        }
    }

}
