/*
 * Tracks an option that exists in the live model but whose saved selected item has no match there.
 * The source value is read from the memento's selected item, while the current and target values
 * both come from the live selection, so the reported target equals the current value. Match,
 * transfer and success are fixed false, both setters ignore their argument, and getStatus returns
 * the item not-exist message.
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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OptionItemMismatchTracker implements IOptionSerializeTracker {
	
	private IOption option;
	private Memento optionMemento;
	
	private IAllocatableSerializeTracker allocatableTracker;
	
	public OptionItemMismatchTracker(IOption option, Memento optionMemento) {
		this.option = option;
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
	 * Current and target both return the live selection, so a live static item named Fast gives
	 * Fast for both.
	 */
	@Override
	public String getCurrentValue() {
		return getOptionValue();
	}
	
	@Override
	public String getSourceValue() {
		// Reads the item child named by the selection attribute; a dynamic item, whose type equals
		// the dynamic marker, yields its saved input, any other its saved name.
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
		return getOptionValue();
	}
	
	/**
	 * Live selection value: input text for a dynamic item, name otherwise; a null selection throws
	 * NullPointerException on getName.
	 */
	private String getOptionValue() {
		IItem active = option.getSelection();
		if (active instanceof IDynamicItem) {
			return ((IDynamicItem)active).getInput();
		} else {
			return active.getName();
		}		
	}

	@Override
	public void addTo(IAllocatableSerializeTracker allocatableTracker) {
		this.allocatableTracker = allocatableTracker;
	}
	
	/**
	 * An absent relocateHiden attribute counts as false.
	 */
	@Override
	public boolean getHiden() {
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
	 * Ignores the value, so getTransfer stays false for a mismatched item.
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
	 * Returns the OptionItemMismatchTracker_NotExist text loaded from the messages bundle.
	 */
	@Override
	public String getStatus() {
		return Messages.OptionItemMismatchTracker_NotExist;
	}
}
