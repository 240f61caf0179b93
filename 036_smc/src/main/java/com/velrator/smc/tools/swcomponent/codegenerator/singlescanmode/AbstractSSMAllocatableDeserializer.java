/*
 * Deserializer that rewrites an old saved option layout into the current one before normal
 * loading. If the subclass's needBackwardHandle says the memento needs it, intializeRecoveryData
 * fills recoveryDataList. Each entry whose old option exists then has its selected item id, its
 * option id, or both changed in place on the memento, and the result goes to the parent
 * testDeserialize.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

import java.util.ArrayList;

public abstract class AbstractSSMAllocatableDeserializer extends AbstractAllocatableDeserializer {
	
	/**
	 * Set only by the subclass in intializeRecoveryData, and read only after needBackwardHandle
	 * returns true.
	 */
	protected ArrayList<RecoveryData> recoveryDataList;
	
	public AbstractSSMAllocatableDeserializer(Allocatable allocatable) {
		super(allocatable);
	}
	
	protected abstract void intializeRecoveryData();
	protected abstract boolean needBackwardHandle(Memento allocatableMemento);
	
	@Override
	public IAllocatableSerializeTracker testDeserialize(final Memento allocatableMemento) {
		
		if(needBackwardHandle(allocatableMemento))
		{
			intializeRecoveryData();
			
			for(int i = 0; i < recoveryDataList.size(); i++)
			{
				RecoveryData recoveryData = recoveryDataList.get(i);
				String oldOptId = recoveryData.getOldOptId();
				String type = recoveryData.getType();
				
				// Entries whose old option is not in the memento are skipped.
				Memento optMemento =  allocatableMemento.getChild("option", oldOptId);
				if(optMemento != null)
				{
					// "ItemID" changes only the selection; "OptionID" renames the option; "both"
					// also changes the selection; "both2" also renames an item child. Any other
					// type is ignored.
					if("ItemID".equals(type))
					{
						updateOptionSelectedItem(optMemento, recoveryData);
					}
					else if("OptionID".equals(type) || "both".equals(type) || "both2".equals(type))
					{
						updateOptionMemento(allocatableMemento, recoveryData);
					}
				}
			}
		}
		// The parent always runs, on the rewritten memento when handling took place.
		return super.testDeserialize(allocatableMemento);
	}
	
	private void updateOptionMemento(Memento allocatableMemento , RecoveryData recoveryData) {
		String oldOptId = recoveryData.getOldOptId();
		Memento oldOptMemento = allocatableMemento.getChild("option", oldOptId);
		// Only selection, enabled and the child mementos are carried over; any other attribute of
		// the old option is not copied.
		Memento newOptMemento = new Memento("option", recoveryData.getNewOptId());
		//copy old option memento into a new one with the new option id
		newOptMemento.putString("selection", oldOptMemento.getString("selection"));//copy selection property
		newOptMemento.putString("enabled", oldOptMemento.getString("enabled"));//copy enabled property
		//copy items of the old option
		newOptMemento.putChildren(oldOptMemento.getChildren());
		//update item ids in the new option memento
		if("both".equals(recoveryData.getType())) {
			updateOptionSelectedItem(newOptMemento, recoveryData);
		}
		else if("both2".equals(recoveryData.getType())) {			
			updateDynamicItemMemento(newOptMemento, recoveryData);
			updateOptionSelectedItem(newOptMemento, recoveryData);
		}
		//replace the old option memento with the new one
		allocatableMemento.putChild(newOptMemento);
		allocatableMemento.removeChild("option", oldOptId);
	}
	
/**
 * Replaces the item child with id itemId[0] by one with id itemId[1]. It copies only the input
 * string and the long under key "vlaue", so that old item must exist.
 */
private void updateDynamicItemMemento(Memento optMemento, RecoveryData recoveryData) {
		
		String[] itemId = recoveryData.getItemId();
		String oldItemId = itemId[0];
		String newItemId = itemId[1];
		Memento oldItemMemento;
		oldItemMemento=optMemento.getChild("item", oldItemId);
		Memento newItemMemento=new Memento("item",newItemId);

		newItemMemento.putString("input", oldItemMemento.getString("input"));//copy input property
		newItemMemento.putLong("vlaue", oldItemMemento.getLong("vlaue"));//copy value property
		//add the item with the new id
		optMemento.putChild(newItemMemento);
		//delete the old item
		optMemento.removeChild("item", oldItemId);
	}
	
	private void updateOptionSelectedItem(Memento optMemento, RecoveryData recoveryData) {
		
		String[] itemId = recoveryData.getItemId();
		String oldItemId = itemId[0];
		String newItemId = itemId[1];
		
		String selectedItem = optMemento.getString("selection");
		// getItemId holds the old id first and the new id second; e.g. old "A", new "B": a
		// selection of "A" becomes "B", and "C" is left as it is. The option must have a selection
		// string.
		if(selectedItem.equals(oldItemId)) {
			optMemento.putString("selection", newItemId);
		}
	}
}
