/*
 * Tracks an option whose memento matched a live option and one of its items. Identity and name
 * come from the memento. The current value comes from the live option's selection, the source
 * value from the memento's selected item, and the target value from the matched item unless that
 * item is dynamic, in which case the saved input is carried over. Transfer starts true and, with
 * success, is set by the caller.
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

public class OptionItemMatchTracker implements IOptionSerializeTracker {
	
	private IOption option;
	private IItem matchItem;
	private Memento optionMemento;
	private boolean transfer;
	private boolean success;
	
	private IAllocatableSerializeTracker allocatableTracker;
	
	public OptionItemMatchTracker(IOption option, IItem matchedItem, Memento optionMemento) {
		this.option = option;
		this.matchItem = matchedItem;
		this.optionMemento = optionMemento;
		transfer = true;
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
	 * Value of the live option now: a dynamic selection gives its typed input, any other item its
	 * name. A null selection fails the instanceof test and throws NullPointerException on getName.
	 */
	@Override
	public String getCurrentValue() {
		IItem active = option.getSelection();
		if (active instanceof IDynamicItem) {
			return ((IDynamicItem)active).getInput();
		} else {
			return active.getName();
		}
	}

	@Override
	public String getSourceValue() {
		return getMementoValue();
	}
	
	/**
	 * For a dynamic matched item the saved input is what gets written, so a saved input of 42
	 * stays 42; a static matched item yields its own name, which can differ from the saved item's
	 * name.
	 */
	@Override
	public String getTargetValue() {
		if (matchItem instanceof IDynamicItem) {
			return getMementoValue();
		} else {
			return matchItem.getName();
		}		
	}
	
	/**
	 * Finds the item child whose id equals the memento's selection attribute, then reads its input
	 * attribute when its type equals the dynamic marker and its name attribute otherwise.
	 */
	private String getMementoValue() {
		String activeItem = optionMemento.getString(Att_Option_Selection);
		Memento itemMemento = optionMemento.getChild(Ele_Item, activeItem);
		if (itemMemento.getString(Att_Item_Type).equals(Att_Item_Type_Dynamic)) {
			return itemMemento.getString(Att_Item_Input);
		} else {
			return itemMemento.getString(Att_Item_Name);
		}
	}

	@Override
	public void addTo(IAllocatableSerializeTracker allocatableTracker) {
		this.allocatableTracker = allocatableTracker;
	}
	
	/**
	 * An absent relocateHiden attribute means not hidden; contains is checked first so getBoolean
	 * only reads an attribute that is there.
	 */
	@Override
	public boolean getHiden() {
		if(!optionMemento.contains(Att_Option_RelocateHiden))
			return false;
		return optionMemento.getBoolean(Att_Option_RelocateHiden);
	}
	
	@Override
	public boolean getMatch() {
		return true;
	}

	@Override
	public boolean getTransfer() {
		return transfer;
	}

	@Override
	public void setTransfer(boolean value) {
		this.transfer = value;
	}

	@Override
	public boolean getSuccess() {
		return success;
	}

	@Override
	public void setSuccess(boolean value) {
		this.success = value;
	}
	
	/**
	 * Empty status, since a match has nothing to report.
	 */
	@Override
	public String getStatus() {
		return "";
	}


}
