/*
 * Tracks a saved option memento with no counterpart in the live model. Only memento data is
 * available, so the current and target values are the placeholder "-", and the source value comes
 * from the saved selected item. All flags are fixed false, the setters discard their argument, and
 * getStatus returns the option not-exist message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import static com.velrator.smc.tools.swcomponent.codegenerator.serialize.ItemMementoConstants.Att_Item_Input;
import static com.velrator.smc.tools.swcomponent.codegenerator.serialize.ItemMementoConstants.Att_Item_Name;
import static com.velrator.smc.tools.swcomponent.codegenerator.serialize.ItemMementoConstants.Att_Item_Type;
import static com.velrator.smc.tools.swcomponent.codegenerator.serialize.ItemMementoConstants.Att_Item_Type_Dynamic;
import static com.velrator.smc.tools.swcomponent.codegenerator.serialize.ItemMementoConstants.Ele_Item;
import static com.velrator.smc.tools.swcomponent.codegenerator.serialize.OptionMementoConstants.Att_Option_FunctionId;
import static com.velrator.smc.tools.swcomponent.codegenerator.serialize.OptionMementoConstants.Att_Option_Name;
import static com.velrator.smc.tools.swcomponent.codegenerator.serialize.OptionMementoConstants.Att_Option_RelocateHiden;
import static com.velrator.smc.tools.swcomponent.codegenerator.serialize.OptionMementoConstants.Att_Option_Selection;

import com.velrator.smc.service.serialize.Memento;

public class OptionMismatchTracker implements IOptionSerializeTracker {
	
	private Memento optionMemento;
	
	private IAllocatableSerializeTracker allocatableTracker;
	
	public OptionMismatchTracker(Memento optionMemento) {
		this.optionMemento = optionMemento;
	}

	@Override
	public Memento getMemento() {
		return optionMemento;
	}
	
	@Override
	public String getId() {
		return optionMemento.getId();
	}

	@Override
	public String getFunctionId() {
		return optionMemento.getString(Att_Option_FunctionId);
	}

	@Override
	public String getName() {
		return optionMemento.getString(Att_Option_Name);
	}

	/**
	 * Placeholder dash because there is no live option to read.
	 */
	@Override
	public String getCurrentValue() {
		return "-"; //$NON-NLS-1$
	}
	
	@Override
	public String getSourceValue() {
		// Finds the item child whose id equals the selection attribute; for example a selection of
		// "i2" naming a dynamic item i2 whose input is 10 gives "10", while a static item gives
		// its name.
		String activeItem = optionMemento.getString(Att_Option_Selection);
		Memento itemMemento = optionMemento.getChild(Ele_Item, activeItem);
		if (itemMemento.getString(Att_Item_Type).equals(Att_Item_Type_Dynamic)) {
			return itemMemento.getString(Att_Item_Input);
		} else {
			return itemMemento.getString(Att_Item_Name);
		}
	}

	@Override
	public String getTargetValue() {
		return "-"; //$NON-NLS-1$
	}

	@Override
	public void addTo(IAllocatableSerializeTracker allocatableTracker) {
		this.allocatableTracker = allocatableTracker;
	}
	
	@Override
	public boolean getHiden() {
		// A missing relocateHiden attribute counts as not hidden.
		if(!optionMemento.contains(Att_Option_RelocateHiden))
			return false;
		return optionMemento.getBoolean(Att_Option_RelocateHiden);
	}

	@Override
	public boolean getMatch() {
		return false;
	}

	@Override
	public boolean getTransfer() {
		return false;
	}

	/**
	 * Discards the value, so a mismatched option always reports no transfer.
	 */
	@Override
	public void setTransfer(boolean value) {

	}

	@Override
	public boolean getSuccess() {
		return false;
	}

	@Override
	public void setSuccess(boolean value) {

	}
	
	/**
	 * Localized not-exist text from the messages bundle.
	 */
	@Override
	public String getStatus() {
		return Messages.OptionMismatchTracker_NotExist;
	}
}
