/*
 * Condition that decides whether the external-clock noise setting applies to one allocatable.
 * attachTo must run before getEffective. It registers listeners for in-use changes and for
 * selection changes on CntClk and on each external-input option. It also looks up only those
 * external-input options that the allocatable's channel has. getEffective is true only when the
 * parent condition holds and at least one external input is both selected on CntClk and enabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.AbstractNMCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Map;

public class RX651ExtClkCondition extends AbstractNMCondition {
	protected IOption optClk;
	protected IOption optExtA;
	protected IOption optExtB;
	protected IOption optExtC;
	protected IOption optExtD;
	
	protected String chanNo;
	private IAllocatableOptionSource optionSource;
	
	/**
	 * Maps an option id to the channel numbers that have that option. Channels missing from a list
	 * get a null option in attachExtOption.
	 */
	protected Map<String, String[]> extNoiseChans = new HashMap<String, String[]>();
	
	public RX651ExtClkCondition()
	{
		extNoiseChans.put("ExtNoiseClk", new String[]{"0", "1", "2", "3", "4", "6", "7", "8"});
		extNoiseChans.put("ExtNoiseA", new String[]{"0", "1", "2", "3", "4", "6", "7", "8"});
		extNoiseChans.put("ExtNoiseB", new String[]{"0", "1", "2", "3", "4", "6", "7", "8"});
		extNoiseChans.put("ExtNoiseC", new String[]{"0", "2"});
		extNoiseChans.put("ExtNoiseD", new String[]{"0"});
	}
	
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());

		optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		optClk = optionSource.getOption("CntClk");
		optClk.addSelectionListener(new CondOptionSelection());
		
		// chanNo must be set before the attachExtOption calls, because each lookup compares table
		// entries against it.
		chanNo = this.allocatable.getChannel(ChannelLevel.Level0);
		optExtA = attachExtOption("ExtNoiseA");
		optExtB = attachExtOption("ExtNoiseB");
		optExtC = attachExtOption("ExtNoiseC");
		optExtD = attachExtOption("ExtNoiseD");
	}
	
	/**
	 * Returns the option with a selection listener attached, or null when the channel is not
	 * listed. For example, channel "2" gets ExtNoiseC but not ExtNoiseD. optId must be a key of
	 * extNoiseChans; an unknown id gives null from get, and the loop then throws
	 * NullPointerException.
	 */
	protected IOption attachExtOption(String optId)
	{
		for (String chan : this.extNoiseChans.get(optId))
		{
			if (chan.equals(this.chanNo))
			{
				IOption optExt = optionSource.getOption(optId);
				optExt.addSelectionListener(new CondOptionSelection());
				return optExt;
			}
		}
		return null;
	}
	
	public boolean getEffective() {
		if (!super.getEffective()) {
			return false;
		}
		
		// The effect is true as soon as any one external input is active. With all four false, the
		// condition is off.
		if (!getExtEnabled(optExtA, "ExtA") && !getExtEnabled(optExtB, "ExtB") && !getExtEnabled(optExtC, "ExtC") && !getExtEnabled(optExtD, "ExtD"))
		{
			return false;
		}
			
		return true;
	}
	
	protected boolean getExtEnabled(IOption optExt, String clkExt) {
		// A null option means the channel lacks that input, so it counts as disabled. For example,
		// channel "4" with CntClk at ExtC returns false here.
		if (optExt == null) {
			return false;
		}

		if (optClk.isActive(clkExt) && optExt.isActive("Enable")) {
			return true;
		}

		return false;
	}

	public void setParent(ICondition parent) {
		
	}
}
