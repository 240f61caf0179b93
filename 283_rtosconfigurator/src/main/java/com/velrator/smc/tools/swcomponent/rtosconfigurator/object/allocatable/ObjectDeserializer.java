/*
 * Rebuilds an object's tab and row tree from either a saved memento or an import tracker tree,
 * creating missing children by id and type and recursing into each one. Option values go through
 * the inherited optionDeserialize. This class only decides which child to create: a ROWALLOCATABLE
 * type adds a row to a tab, and anything else adds a tab to the object.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.object.allocatable;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.AbastractObjectDeserializer;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.SettingGroupImportTrackerForAllocatable;

public class ObjectDeserializer extends AbastractObjectDeserializer {
    
    @Override
    public void deserialize(Memento allocatableMemento, AbstractAllocatable allocatable) {
        // Options of the current node are restored before its children, and children are processed
        // in memento order, each one fully before the next.
        for (Memento optionMemento : allocatableMemento.getChildren("option")) {
            super.optionDeserialize(optionMemento, allocatable);
        }
        
        for (Memento childMemento : allocatableMemento.getChildren("allocatable")) {
            String childKey = childMemento.getId();
            String childType = childMemento.getString("type");
            AbstractAllocatable childAllocatable = addChildAllocatable(allocatable, childKey, childType);
            deserialize(childMemento, childAllocatable);
        }
    }
    
    @Override
    protected AbstractAllocatable addChildAllocatable(AbstractAllocatable parentAllocatable, String childKey, TabType tabType) {
        return null;
    }
    
    /**
     * Returns the existing child with this key; otherwise, for a non-empty key, creates a row or a
     * tab and fetches it back by key. The parent is cast to a tab or to an ObjectAllocatable to
     * match the type, and an empty key with no existing child yields null.
     */
    private AbstractAllocatable addChildAllocatable(AbstractAllocatable parentAllocatable, String childKey, String childType) {
        AbstractAllocatable childAllocatable = parentAllocatable.getChild(childKey);
        
        if (!childKey.isEmpty() && childAllocatable == null) {
            if (childType.equals("ROWALLOCATABLE")) {
                ((ObjectTabAllocatable)parentAllocatable).addChildRow(childKey);
            } else {
                ((ObjectAllocatable)parentAllocatable).addChildTab(childKey);
            } 
            return parentAllocatable.getChild(childKey);
        } 
        return childAllocatable;
    }

    @Override
    public void deserialize(ISettingGroupImportTracker groupImportTracker, AbstractAllocatable parent) {
        // A group holding settings is treated as a leaf: only the settings flagged imported are
        // applied to parent, and its child groups are not visited.
        if (!groupImportTracker.getSettingTrackers().isEmpty()) {
            for (ISettingImportTracker option : groupImportTracker.getSettingTrackers()) {
                if (!option.getImported()) {
                    continue;
                }
                super.optionDeserialize(option, parent);
            }
        } else {
            // With no settings, each child group is visited when at least one of its settings was
            // imported or it has child groups of its own, e.g. a tab group with no settings but
            // two row groups is still created and descended into.
            for (ISettingGroupImportTracker childTracker : groupImportTracker.getChildren()) {
                
                boolean allocatableImport = false;
                for (ISettingImportTracker child : childTracker.getSettingTrackers()) {
                    if (child.getImported() == true) {
                        allocatableImport = true;
                        break;   
                    }
                }
                if (!allocatableImport && childTracker.getChildren().isEmpty()) {
                    continue;
                }
                
                String childKey = childTracker.getId();
                // The tracker is cast to read its allocatable type, so every child tracker reached
                // here must be a SettingGroupImportTrackerForAllocatable.
                String childType = ((SettingGroupImportTrackerForAllocatable)childTracker).getType();
                AbstractAllocatable childAllocatable = addChildAllocatable(parent, childKey, childType);
                deserialize(childTracker, childAllocatable);
            }
        }
    }

}
