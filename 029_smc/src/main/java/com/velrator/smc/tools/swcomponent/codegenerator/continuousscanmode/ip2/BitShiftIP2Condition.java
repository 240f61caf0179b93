/*
 * Reports whether a bit-shift condition for the width given to initialize ("2" or "4") holds,
 * judged from the data alignment, count mode, value count and the per-channel addition options.
 * attachTo looks up these options, including the main and _Add option of each used channel, and
 * registers one shared listener on all of them. That listener forwards every selection change to
 * the registered effective listeners, so they can query getEffective again. initialize and
 * attachTo must both run before getEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class BitShiftIP2Condition implements IComplexCondition
{
	/**
	 * Keyed by channel ID and by channel ID plus "_Add"; both maps are filled once, in attachTo.
	 */
	private SortedMap<String,IOption> optionADchan = new TreeMap<String,IOption>();
	private SortedMap<String,IOption> optionADchanAdd = new TreeMap<String,IOption>();
	
	private List<ADinformation> adInfor;
	private List<String> adChan = new ArrayList<String>();
	private IOption optionAlighment;
	private IOption optionCountmode;
	private IOption optionValueCount;
	
	/**
	 * Set by initialize; only "2" and "4" can make getEffective return true.
	 */
	private String shiftBit;
	/**
	 * Value-count selections that allow the 2-bit case.
	 */
	private String[] bitShift2Count={"1time","2times","3times","4times"};
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener=new OptListener();
	@Override
	public boolean getEffective()
	{
		boolean condAlignment=false;
		boolean condANAdd=false;
		condAlignment=optionAlighment.isActive("Left");
		condANAdd=addchanuse();
		// Switching on a null shiftBit throws NullPointerException. Example: with shiftBit "4",
		// alignment Left and count mode Average, the result is true whatever the channels'
		// addition settings.
		switch(shiftBit){
		case "2":
			boolean bitShift2=bitshift2(condANAdd);
			return condAlignment&&bitShift2;
		case "4":
			boolean bitShift4=bitshift4(condANAdd);
			return condAlignment&&bitShift4;
		default:return false;
		}
	}

	@Override
	public void attachTo(Allocatable allocatable)
	{
		assert allocatable != null;
		
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		this.optionAlighment = options.getOption("DataAligh");
		this.optionCountmode=options.getOption("Countmode");
		this.optionValueCount=options.getOption("Valuecount");
		
		this.optionAlighment.addSelectionListener(this.optionSelectionListener);
		this.optionCountmode.addSelectionListener(this.optionSelectionListener);
		this.optionValueCount.addSelectionListener(this.optionSelectionListener);
		
		AbstractCSM grpScan = null;
		// adInfor is assigned only when the allocatable is an AbstractCSM, and the loop below
		// reads it.
		if( allocatable instanceof AbstractCSM ){
			grpScan = (AbstractCSM) allocatable;
			adInfor=grpScan.getS12ADinfor();
		}
		for(int i=0;i<adInfor.size();i++){
			String chanId=adInfor.get(i).getChanID();
			// A channel ID of "-" marks an unused slot, so that slot gets no option lookup and no
			// listener.
			if(!"-".equals(chanId)){
				adChan.add(adInfor.get(i).getChanID());
			}
		}
		
		for(String ad:adChan)
		{
			optionADchan.put(ad, options.getOption(ad));
			optionADchanAdd.put(ad+"_Add", options.getOption(ad+"_Add"));
		}
		
		// The same listener object is added to every option, so a change on any of them produces
		// one forward to each effective listener.
		for(Map.Entry<String,IOption> opt:optionADchan.entrySet()){
			optionADchan.get(opt.getKey()).addSelectionListener(this.optionSelectionListener);
		}
		for(Map.Entry<String,IOption> opt:optionADchanAdd.entrySet()){
			optionADchanAdd.get(opt.getKey()).addSelectionListener(this.optionSelectionListener);
		}
	}
	
	private class OptListener implements IOptionSelectionListener
	{
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			// Nothing is sent until addEffectiveListener has created the set. The event is sent on
			// every change, whether or not getEffective's result actually changed.
			if(BitShiftIP2Condition.this.effectiveListeners != null)
			{
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(BitShiftIP2Condition.this);
				for(IConditionEffectiveListener listener : BitShiftIP2Condition.this.effectiveListeners)
				{
					//forward the event to listener.
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}
	
	private boolean addchanuse() {
		boolean addChan = false;	
		for(Map.Entry<String,IOption> opt:optionADchan.entrySet())
		{
			// && binds tighter than ||, so the result becomes true once any channel is not at
			// "Unuse" and has its _Add option at "Use". With no channels it stays false.
			addChan = addChan
					||!optionADchan.get(opt.getKey()).isActive("Unuse")&&optionADchanAdd.get(opt.getKey()+"_Add").isActive("Use");
		}

		return addChan;
	}

	private boolean bitshift2(boolean addChan) {
		// True only when the count mode is Addition, the value count is one of 1 to 4 times, and
		// some channel uses addition.
		boolean condCount=optionCountmode.isActive("Addition");
		boolean condValue=false;
		for(String count: bitShift2Count)
		{
			if(optionValueCount.isActive(count)){
				condValue=true;
				break;
			}
		}
		if(condCount&&condValue&&addChan)
		{
			return true;
		}else{
			return false;
		}
	}

	/**
	 * True for Average mode, or for Addition mode when no channel uses addition; the value count
	 * is not consulted.
	 */
	private boolean bitshift4(boolean addChan) {
		boolean cond1=optionCountmode.isActive("Average");
		boolean cond2=!addChan&&optionCountmode.isActive("Addition");
		if(cond1||cond2)
		{
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener)
	{
		//create the container:
		if(effectiveListeners == null){
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener)
	{
		// Removing before any listener was added does nothing.
		if(effectiveListeners == null){ return; }
		effectiveListeners.remove(listener);
	}

	@Override
	public void initialize(String parameter)
	{
		this.shiftBit=parameter;
	}

	@Override
	public boolean getMasked()
	{
		return false;
	}

	@Override
	public void setParent(ICondition parent)
	{
		
	}

	@Override
	public <T> T getAdapter(Class<T> adapter)
	{
		return null;
	}


}
