/*
 * Base allocatable for a numbered CS channel. The id and name are "CS" plus the level-1 channel,
 * so channel 3 gives "CS3", and the type is always "CS". Availability is gated by a
 * CSAllocatableCondition for that channel. As each option is initialized, options listed in
 * busCycOpts get a BusPeriodCalculator on every item. Options listed in csWaitOpts get a
 * CSWaitCondition on every item except the one with id "0".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.CSAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Arrays;

public abstract class AbstractCSn extends EditorGeneratedAllcatable {

	/**
	 * Option ids whose items get a bus-period calculator. The last six entries are exactly the ids
	 * in csWaitOpts, so those options receive both a calculator and item conditions.
	 */
	protected String[] busCycOpts = new String[] {"ReadRecoveryCycle", "WriteRecoveyCycle", "PageReadCycle", "PageWriteCycle", "NormalReadCycle", "NormalWriteCycle", "ReadaccessCsExtension", "WriteaccessCsExtension", "WriteDataOutputExtension", "AddressCycleWait", "RdAssetWait", "WrAssetWait", "WriteDataOutput", "CsAssetWait" };
	//From option "WriteDataOutputExtension" to option"CsAssetWait"
	protected String[] csWaitOpts = new String[] {"WriteDataOutputExtension", "AddressCycleWait", "RdAssetWait", "WrAssetWait", "WriteDataOutput", "CsAssetWait" };
	
	@Override
	public String getId() {
		return "CS" + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "CS";
	}

	public String getName() {
		return "CS" + getChannel(ChannelLevel.Level1);
	}



	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.csn";
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The channel is read only after super.initialize has run, and the condition is keyed to
		// that channel number.
		setCondition(new CSAllocatableCondition(getChannel(ChannelLevel.Level1)));
	}

	@Override
	protected void initializeOption(final Option option) {
		// Each helper checks its own id list and returns early when the option is not in it. An
		// option in both lists gets its calculator first, then its conditions.
		setBusPeriodCalculator(option);
		setCSWaitCondition(option);
	}
	
	protected void setBusPeriodCalculator(final Option option) {
		// The lookup is an exact, case-sensitive equals scan over a list view of the array, so
		// option ids must match the strings above character for character.
		if (!Arrays.asList(this.busCycOpts).contains(option.getId())) return;
		
		for (IItem iitem: option.getItems()) {
			// The cast assumes every item of these options is the concrete Item class; any other
			// IItem implementation would raise ClassCastException.
			Item item = (Item)iitem;
			item.setValueCalculator(new BusPeriodCalculator());
		}
	}
	
	protected void setCSWaitCondition(final Option option) {
		if (!Arrays.asList(this.csWaitOpts).contains(option.getId())) return;
		
		for (IItem iitem: option.getItems()) {
			// The item with id "0" gets no condition. Every other item gets its own
			// CSWaitCondition built from the option id and that item's id.
			if ("0".equals(iitem.getId())) continue;
			
			Item item = (Item)iitem;
			//Add item condition
			item.setCondition(new CSWaitCondition(option.getId(), item.getId()));
		}
	}
}
