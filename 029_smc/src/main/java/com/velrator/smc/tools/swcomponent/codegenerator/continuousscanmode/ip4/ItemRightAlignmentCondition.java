/*
 * A complex condition that stays effective only while no AD channel has both its own option and
 * its "_Add" option active for "Use". attachTo must run first: it collects each channel present in
 * the allocatable with its "_Add" option and hangs one shared listener on both. Until then the
 * maps are empty and the condition is effective. Any selection change notifies the effective
 * listeners and then the check listeners, and the returned true or false operation follows the
 * current state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionCheckEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class ItemRightAlignmentCondition implements  IComplexCondition {
	/**
	 * all of the AD channel  options 
	 */
	protected String[] adChans ={
			"ANx00",
			"ANx01",
			"ANx02",
			"ANx03",
			"ANx04",
			"ANx05",
			"ANx06",
			"ANx07",
			"ANx08",
			"ANx09",
			"ANx10",
			"ANx11",
			"ANx12",
			"ANx13",
			"ANx14",
			"ANx15",
			"ANx21"
	};
	/**
	 * Keyed by channel ID; optchkANchanAdd uses the "_Add" name as its key, so lookups append the
	 * suffix.
	 */
	protected	SortedMap<String,IOption> optchkANchan = new TreeMap<String,IOption>();
	protected	SortedMap<String,IOption> optchkANchanAdd = new TreeMap<String,IOption>();
	protected  Set<IConditionEffectiveListener>   effectiveListeners;
	protected  Set<IConditionCheckListener> checkListeners;
	public boolean getEffective() {
		for(Map.Entry<String, IOption> option :optchkANchan.entrySet()){
			// Example: ANx03 and ANx03_Add both active for Use make the condition not effective;
			// only one of the pair active does not.
			if(option.getValue().isActive("Use")
					&& optchkANchanAdd.get(option.getKey()+"_Add").isActive("Use")){
				return false;
			}
		}
		return true;
	}

	public boolean getMasked() {
		return false;
	}

	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		for(String ad : adChans){
			// Channels the allocatable lacks are skipped, so only the present subset of the
			// seventeen IDs is tracked.
			if(options.getOption(ad) != null){
				optchkANchan.put(ad, options.getOption(ad));
				optchkANchanAdd.put(ad+"_Add", options.getOption(ad+"_Add"));
				optchkANchan.get(ad).addSelectionListener(optionSelectionListener);
				optchkANchanAdd.get(ad+"_Add").addSelectionListener(optionSelectionListener);
			}
		}
	}
	private  class OptListener implements IOptionSelectionListener{

		public void selectionChanged(OptionSelectionEvent event) {
			// Check listeners are notified only here, after the effective listeners, and only once
			// an effective-listener set exists. addEffectiveListener creates that set and removal
			// never sets it back to null.
			if(effectiveListeners != null ){
				ConditionEffectiveEvent enanbleEvent =  new ConditionEffectiveEvent(ItemRightAlignmentCondition.this);
				for(IConditionEffectiveListener listener : ItemRightAlignmentCondition.this.effectiveListeners){
					listener.effectiveChanged(enanbleEvent);
				}
				notifyChecked();
			}
		}
		
	}
	/**
	 * One instance is shared by every tracked option.
	 */
	protected  OptListener optionSelectionListener =	new OptListener();

	protected void notifyChecked(){
		if(checkListeners != null){
			// One event instance is passed to every check listener.
			ConditionCheckEvent event = new ConditionCheckEvent(this);
			for(IConditionCheckListener  listener  : checkListeners){
				listener.checked(event);
			}
		}
	}
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is created lazily and, being a HashSet, ignores a listener added twice.
		if(effectiveListeners == null){
			effectiveListeners = new HashSet<IConditionEffectiveListener>();	
		}
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any listener was added does nothing.
		if(effectiveListeners == null) return;
		effectiveListeners.remove(listener);
	}

	public IFalseOperation getFalseOperation() {
		// Returns an operation only while the condition is effective, null otherwise;
		// getTrueOperation is the mirror case.
		if(!getEffective()) return null;
		return new FalseOperation();
	}
	public ITrueOperation getTrueOperation() {
		if(getEffective()) return null;
		return new TrueOperation();
	}
	/**
	 * Parameter, parent and adapter requests are ignored; getAdapter returns null for every type.
	 */
	public void initialize(String parameter) {
	}
	public void setParent(ICondition parent) {
	}
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
	private class  FalseOperation implements IFalseOperation{
		/**
		 * Both operations name the AddCountGroupRX11x option, give no selection name and do
		 * nothing when run.
		 */
		public String getOptionName() {
			return Messages.AddCountGroupRX11x;
		}
		public String getSelectionName() {
			return null;
		}
		public void run() {
		}
	}
	private class TrueOperation  implements ITrueOperation{
		@Override
		public String getOptionName() {
			return Messages.AddCountGroupRX11x;
		}

		@Override
		public String getSelectionName() {
			return null;
		}
		public void run() {
		}
	}
	public void addCheckListener(IConditionCheckListener listener) {
		if(checkListeners == null){
			checkListeners = new HashSet<IConditionCheckListener>();	
		}
		checkListeners.add(listener);
	}
	public void removeCheckListener(IConditionCheckListener listener) {
		if(checkListeners == null) return;
		checkListeners.remove(listener);
	}
}
