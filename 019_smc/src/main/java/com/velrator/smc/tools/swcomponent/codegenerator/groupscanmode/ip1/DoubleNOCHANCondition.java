/*
 * Reports effective when the "DoubleTriggermode" option is at "Use" and none of the unit's channel
 * options is at "GroupA". `attachTo` reads the Level0 channel and takes the channel info list
 * stored under "S12AD" plus that channel. It keeps every channel ID other than "-", maps each one
 * to its option, and listens to those options and to the double-mode option. `attachTo` must run
 * before `getEffective`, because `optDoublemode` stays null until then. Any change on a watched
 * option notifies all effective listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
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

/**
 * Effective when double trigger mode is used and no channel is selected in group A
 */
public class DoubleNOCHANCondition implements IComplexCondition{
	
	/**
	 * TreeMap keyed by channel ID, so iteration follows ID order; a repeated ID replaces its
	 * entry, and `addSelectionListener` is called again on that option.
	 */
	private SortedMap<String, IOption> optrdoANChanInput = new TreeMap<String, IOption>();
	/**
	 * Channel IDs gathered by `attachTo`; each call appends to the list without clearing it.
	 */
	private List<String> adChan = new ArrayList<String>();
	private List<GROUPADinfor> adInfor;
	private IOption optDoublemode;
	private Set<IConditionEffectiveListener> effectiveListeners;//store up ConditionEffectiveListener
	private OptListener optionSelectionListener = new OptListener();
	private String chan;
	
	public boolean getEffective(){
		boolean isDoublemode = optDoublemode.isActive("Use");
		// Starts true, so an empty map counts as no GroupA channel; once any option is at
		// "GroupA", flag stays false for the rest of the loop.
		boolean flag = true;
		
		for(Map.Entry<String, IOption> opt :optrdoANChanInput.entrySet()){
			flag = flag&&(!optrdoANChanInput.get(opt.getKey()).isActive("GroupA"));//true only while no channel is selected in group A
		}
		
		if(isDoublemode&&flag){
			return true;
		}
		return false;
	}
	
	public void attachTo(Allocatable allocatable){
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		chan = allocatable.getChannel(ChannelLevel.Level0);
		
		// The loop below reads `adInfor`, so the allocatable must be an AbstractGRPS with an entry
		// under "S12AD" plus the channel.
		if(allocatable instanceof AbstractGRPS){
			adInfor = ((AbstractGRPS) allocatable).getS12ADinfor().get("S12AD"+chan);
		}
		
		if(allocatable instanceof AbstractGRPS){
			adInfor = ((AbstractGRPS) allocatable).getS12ADinfor().get("S12AD"+chan);
		}
		
		for(int i=0;i<adInfor.size();i++){
			String chanId = adInfor.get(i).getChanID();
			// "-" marks an entry without a channel ID and is left out.
			if(!"-".equals(chanId)){
				adChan.add(chanId);
			}
		}
		
		for(String str : adChan){
			// `getOption` must return non-null for each ID, because the next line calls it
			// directly.
			optrdoANChanInput.put(str, options.getOption(str));
			optrdoANChanInput.get(str).addSelectionListener(optionSelectionListener);
		}
		optDoublemode = options.getOption("DoubleTriggermode");
		optDoublemode.addSelectionListener(optionSelectionListener);
	}
	
	/**
	 * One shared instance; the event names only this condition, so receivers must call
	 * `getEffective` again to get the new result.
	 */
	private class OptListener implements IOptionSelectionListener {
		// notify the effective listeners whenever a watched option changes
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(DoubleNOCHANCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
			return;
		}
	}
	
	/**
	 * The set is created on first use; a listener added twice is kept once, and notification order
	 * is not fixed.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
		return;
	}
	
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
		return;
	}
	
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
	
	public void setParent(ICondition parent) {
	}
	
	public boolean getMasked() {
		return false;
	}
	
	public void initialize(String parameter) {
	}
}
