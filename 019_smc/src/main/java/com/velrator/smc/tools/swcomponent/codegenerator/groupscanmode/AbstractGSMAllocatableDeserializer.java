/*
 * Rewrites an allocatable's saved memento so that options and items stored under old IDs match the
 * current ones, then hands it to the base deserializer. When the subclass's needBackwardHandle
 * accepts the memento, testDeserialize has the subclass fill recoveryDataList and walks it. Each
 * entry gives an old option ID, a new option ID, an item ID pair and a type. "ItemID_Part" edits
 * the selection text in place. "OptionID", "both" and "both2" move the option to its new ID, and
 * the last two also rename the selected item, with "both2" also moving a stored dynamic item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

import java.util.ArrayList;

/**
 * Abstract class for GSM allocatable deserializer
 * 
 *
 */
public abstract class AbstractGSMAllocatableDeserializer extends AbstractAllocatableDeserializer {

    /**
     * Filled by intializeRecoveryData, and read right after it within testDeserialize.
     */
    protected ArrayList<RecoveryData> recoveryDataList;
    /**
     * Constructor
     * 
     * @param allocatable
     */
    public AbstractGSMAllocatableDeserializer(Allocatable allocatable) {
        super(allocatable);
    }
    
    /**
     * Called only when needBackwardHandle returns true, once per testDeserialize call; it must
     * assign recoveryDataList.
     */
    protected abstract void intializeRecoveryData();
    protected abstract boolean needBackwardHandle(Memento allocatableMemento);
    
    /**
     * Test deserializer from memento
     *
     * @param allocatableMemento memento information of allocatable
     * @return IAllocatableSerializeTracker (contains the unrestored allocatable or option id)
     */
    @Override
    public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
        if (needBackwardHandle(allocatableMemento)) {
            intializeRecoveryData();
            for (int i = 0; i < recoveryDataList.size(); i++) {
                RecoveryData recoveryData = recoveryDataList.get(i);
                String oldOptId = recoveryData.getOldOptId();
                String type = recoveryData.getType();
                // Entries whose old option is absent are skipped. After an option has been moved
                // to its new ID, a later entry naming the old ID finds nothing.
                Memento optMemento = allocatableMemento.getChild("option", oldOptId);
                if (optMemento != null) {
                    // Any type other than the four handled here leaves the option unchanged.
                    if ("ItemID_Part".equals(type)) {
                        updateOptionSelectedItemPart(optMemento, recoveryData);
                    } else if ("OptionID".equals(type) ||
                            "both".equals(type) ||
                            "both2".equals(type)) {
                        updateOptionMemento(allocatableMemento, recoveryData);
                    }
                }
            }
        }
        // The base deserializer runs whether or not anything was rewritten.
        return super.testDeserialize(allocatableMemento);
    }
    
    /**
     * Copies selection, enabled and all children into a new option memento. The old option is read
     * before the new one is added, and it is removed last.
     */
    private void updateOptionMemento(Memento allocatableMemento, RecoveryData recoveryData) {
        String oldOptId = recoveryData.getOldOptId();
        Memento oldOptMemento = allocatableMemento.getChild("option", oldOptId);
        Memento newOptMemento = new Memento("option", recoveryData.getNewOptId());
        newOptMemento.putString("selection", oldOptMemento.getString("selection"));
        newOptMemento.putString("enabled", oldOptMemento.getString("enabled"));
        newOptMemento.putChildren(oldOptMemento.getChildren());
        // "OptionID" only moves the option. "both" also renames the selected item. "both2" first
        // moves the stored dynamic item, then renames the selection.
        if ("both".equals(recoveryData.getType())) {
            updateOptionSelectedItem(newOptMemento, recoveryData);
        } else if ("both2".equals(recoveryData.getType())) {
            updateDynamicItemMemento(newOptMemento, recoveryData);
            updateOptionSelectedItem(newOptMemento, recoveryData);
        }
        
        allocatableMemento.putChild(newOptMemento);
        allocatableMemento.removeChild("option", oldOptId);
    }
    
    /**
     * itemId[0] is the old item ID and itemId[1] the new one. The input string and the stored long
     * value are copied into a new item child, and the old child is removed; an item child with the
     * old ID must exist.
     */
    private void updateDynamicItemMemento(Memento optMemento, RecoveryData recoveryData) {
        String[] itemId = recoveryData.getItemId();
        String oldItemId = itemId[0];
        String newItemId = itemId[1];
        Memento oldItemMemento = optMemento.getChild("item", oldItemId);
        Memento newItemMemento = new Memento("item", newItemId);
        newItemMemento.putString("input", oldItemMemento.getString("input"));
        newItemMemento.putLong("vlaue", oldItemMemento.getLong("vlaue"));
        
        optMemento.putChild(newItemMemento);
        optMemento.removeChild("item", oldItemId);
    }
    
    private void updateOptionSelectedItem(Memento optMemento, RecoveryData recoveryData) {
        String[] itemId = recoveryData.getItemId();
        String oldItemId = itemId[0];
        String newItemId = itemId[1];
        String selectedItem = optMemento.getString("selection");
        // The selection is replaced only on an exact match with the old item ID.
        if (selectedItem.equals(oldItemId)) {
            optMemento.putString("selection", newItemId);
        }
    }
    
    private void updateOptionSelectedItemPart(Memento optMemento, RecoveryData recoveryData) {
        String[] itemId = recoveryData.getItemId();
        String pattern = itemId[0];
        String replaced = itemId[1];
        String selectedItem = optMemento.getString("selection");
        
        // Substring edit: every occurrence of the pattern is replaced, for example pattern "A"
        // with "B" turns selection "PA1A" into "PB1B".
        if (selectedItem.contains(pattern)) {
            optMemento.putString("selection", selectedItem.replace(pattern, replaced));
        }
    }
}
