/*
 * Makes a binding effective when at least one scan group under this allocatable passes its
 * matching child condition and has its triggerInputSignalADCJ0_1 option set to the item named by
 * the parameter. The constructor adds one ScanGrpHWTriggerBdingCondition child for each scan group
 * channel from "0" to "4". calculateEffective pairs each "Scan group" child allocatable with the
 * child condition whose channel equals the allocatable's Level1 channel. Triggers are registered
 * on every scan group's input-signal option, so changing any of them re-evaluates the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ScanGrpHWPinSelectBdingCondition extends AbstractComplexCondition {
	/**
	 * The trigger input signal selection to match
	 */
	private String parameter;	
	
	public ScanGrpHWPinSelectBdingCondition()
	{
		initCondition();
	}
	
	@Override
	protected void parseParameter(String parameter)
	{
		this.parameter = parameter;
	}
	
	private String getParameter()
	{
		return this.parameter;
	}
	
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		
		// Only children of type "Scan group" are searched for the trigger input option; other
		// children are skipped.
		for(Allocatable child:this.getAllocatalbe().getChildren())
		{
			if(!child.getType().equals("Scan group"))
				continue;
			
			IAllocatableOptionSource optionSource = child.
					getAdapter(IAllocatableOptionSource.class);
			
			IOption optTriggerInputSignal = optionSource.getOption("triggerInputSignalADCJ0_1");
			
			if(optTriggerInputSignal != null)
				registerConditionTrigger(optTriggerInputSignal);
		}
	}
	
	private void initCondition()
	{
		this.addChild(new ScanGrpHWTriggerBdingCondition("0"));
		this.addChild(new ScanGrpHWTriggerBdingCondition("1"));
		this.addChild(new ScanGrpHWTriggerBdingCondition("2"));
		this.addChild(new ScanGrpHWTriggerBdingCondition("3"));
		this.addChild(new ScanGrpHWTriggerBdingCondition("4"));
	}

	@Override
	protected boolean calculateEffective()
	{
		String phyChan = this.getAllocatalbe().getChannel(ChannelLevel.Level0);
		// Level0 channel "A" is never effective, whatever its scan groups are set to.
		if(phyChan.equals("A"))
			return false;
		
		for(Allocatable child:this.getAllocatalbe().getChildren())
		{
			if(!child.getType().equals("Scan group"))
				continue;
			
			String scanGrpChan = child.getChannel(ChannelLevel.Level1);
			
			ICondition scanGrpHWTriggerCondition = this.getScanGrpHWTriggerCondition(scanGrpChan);
			
			if(scanGrpHWTriggerCondition == null)
				continue;
			
			// A scan group whose channel has no child condition, such as one outside "0" to "4",
			// or whose condition is not effective, is skipped before its option is read.
			if(!scanGrpHWTriggerCondition.getEffective())
				continue;
		
			IAllocatableOptionSource optionSource = child.
					getAdapter(IAllocatableOptionSource.class);
			
			
			IOption optTriggerInputSignal = optionSource.getOption("triggerInputSignalADCJ0_1");
			
			if(optTriggerInputSignal == null)
				continue;
			
			// The first match wins: for example, scan group "2" with an effective condition and
			// its option active at the parameter item returns true at once.
			if(optTriggerInputSignal.isActive(this.getParameter()))
				return true;
		}
		
		return false;		
	}
	
	private ICondition getScanGrpHWTriggerCondition(String scanGrpChan)
	{
		if(scanGrpChan == null)
			return null;
		
		for(ICondition child:this.getChildren())
		{
			// The cast relies on every child being one of the conditions added in initCondition.
			ScanGrpHWTriggerBdingCondition scanGrpCondition = (ScanGrpHWTriggerBdingCondition)child;
			
			if(scanGrpCondition==null)
				continue;
			
			// Linear search by channel string; a null channel has already returned null before the
			// loop.
			if(scanGrpCondition.getScanGrpChan().equals(scanGrpChan))
				return child;
		}
		
		return null;
	}
}
