/*
 * Base allocatable whose id, type and name are all "SDCS", gated like the CS allocatables by a
 * CSAllocatableCondition on the level-1 channel. As options are initialized, ids in busCycOpts get
 * an SDCSPeriodCalculator on every item. Ids in sdcsWaitOpts get an SDCSBusTimingCondition on
 * every item except the one with id "0".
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

public abstract class AbstractSDCS extends EditorGeneratedAllcatable {

	/**
	 * "AutorefreshCycleselfrefreshClearing" is in both lists, so it gets the period calculator and
	 * the timing conditions. "AutorefreshRequestInterval" appears only in sdcsWaitOpts, so it gets
	 * conditions without a calculator.
	 */
	protected String[] busCycOpts = new String[] {"AutorefreshCycleselfrefreshClearing", "InitializationAutorefreshInterval", "InitializationPrechargeCycle", "SdramcColumnLatency", "WriteRecoveryInterval", "RowprechargeInterval", "RowColumnLatency", "RowActiveInterval"};
	protected String[] sdcsWaitOpts = new String[] {"AutorefreshRequestInterval", "AutorefreshCycleselfrefreshClearing"};
	
	@Override
	public String getId() {
		return "SDCS";
	}

	@Override
	public String getType() {
		return "SDCS";
	}

	public String getName() {
		return "SDCS";
	}
	
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.sdcs";
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Even though the id is the fixed "SDCS", the condition is still built from the level-1
		// channel, read after super.initialize.
		setCondition(new CSAllocatableCondition(getChannel(ChannelLevel.Level1)));
	}

	@Override
	protected void initializeOption(final Option option) {
		setBusPeriodCalculator(option);
		setSDCSBusTimingCondition(option);
	}
	
	protected void setBusPeriodCalculator(final Option option) {
		if (!Arrays.asList(this.busCycOpts).contains(option.getId())) return;
		
		for (IItem iitem: option.getItems()) {
			Item item = (Item)iitem;
			// Each item gets its own SDCSPeriodCalculator instance rather than a shared one.
			item.setValueCalculator(new SDCSPeriodCalculator());
		}
	}
	
	protected void setSDCSBusTimingCondition(final Option option) {
		if (!Arrays.asList(this.sdcsWaitOpts).contains(option.getId())) return;
		
		for (IItem iitem: option.getItems()) {
			if ("0".equals(iitem.getId())) continue;
			
			Item item = (Item)iitem;
			//Add item condition
			item.setCondition(new SDCSBusTimingCondition(option.getId()));
		}
	}
}
