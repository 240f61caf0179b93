/*
 * Checks whether the extension group named by initialize (GroupA, GroupB or GroupC) is free, by
 * scanning the GSM's analog channel options for one that selects that group. attachTo collects
 * these options and listens to them and to the double trigger option. Each selection change
 * notifies effectiveness listeners, then check listeners. On a conflict, the blocking option's
 * name is kept in otherChan and placed into the message that the operations report.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OptANExtendCondition4 implements IComplexCondition{
	/**
	 * Holds the option that blocked the group in the last getEffective call. It is only ever
	 * overwritten, so GroupB and GroupC keep the earlier name when they find no conflict.
	 */
	private String otherChan = "";
	private String group;
	private IOption optDoublemode;
	protected List<IOption> optANChanList = new ArrayList<IOption>();
	private List<GROUPADinfor> s12adChaninfor;
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();
	
	/**
	 * An unknown group name leaves enable false.
	 */
	public boolean getEffective() {
		boolean enable = false;
		switch(group){
		case "GroupA":	enable = s12adExtendA();
			break;
		case "GroupB":	enable = s12adExtendB();
			break;
		case "GroupC":	enable = s12adExtendC();
			break;
		}
			
		return enable;
	}
	/**
	 * GroupA also needs double trigger mode "Unuse". otherChan first takes the double trigger
	 * option's name, so the message names it when that mode blocks; a channel selecting GroupA
	 * then replaces it.
	 */
	private boolean s12adExtendA() {
		boolean enable = true;
		enable &= optDoublemode.isActive("Unuse");
		this.otherChan = optDoublemode.getName();
		if(enable == true){
			// The first channel whose selection id equals the group decides the conflict, and the
			// scan stops there.
			for(IOption optChanT:optANChanList){
				if(optChanT.getSelection().getId().equals("GroupA")){
					enable = false;
					this.otherChan = optChanT.getName();
					break;
				}
			}
		}
		
		return enable;
	}
	private boolean s12adExtendB() {
		boolean enable = true;
		
		for(IOption optChanT:optANChanList){
			if(optChanT.getSelection().getId().equals("GroupB")){
				enable = false;
				this.otherChan = optChanT.getName();
				break;
			}
		}
		
		return enable;
	}
	private boolean s12adExtendC() {
		boolean enable = true;
		
		for(IOption optChanT:optANChanList){
			if(optChanT.getSelection().getId().equals("GroupC")){
				enable = false;
				this.otherChan = optChanT.getName();
				break;
			}
		}
		
		return enable;
	}

	public void attachTo(Allocatable a) {
		IAllocatableOptionSource optSource = a.getAdapter(IAllocatableOptionSource.class);
		optDoublemode = optSource.getOption("DoubleTriggermode");
		optDoublemode.addSelectionListener(optionSelectionListener);
		
		// s12adChaninfor is set only when the source's allocatable is an AbstractGSM, and the loop
		// below reads it.
		Object asource = optSource.getAllocatable();
		if(asource instanceof AbstractGSM){
			AbstractGSM gsm = (AbstractGSM)asource;
			this.s12adChaninfor = gsm.getS12ADChanInfor();
		}
		
		for(int i = 0; i<s12adChaninfor.size(); i++){
			String adChan = s12adChaninfor.get(i).getChanID();
			// Entries with id "-", "Temperature" or "Internal" are skipped, so they never count as
			// conflicting channels.
			if("-".equals(adChan)) continue;
			if(adChan.equals("Temperature")) continue;
			if(adChan.equals("Internal")) continue;
			IOption optChan = optSource.getOption(adChan);
			// Each attachTo call appends to the list and never clears it.
			optANChanList.add(optChan);
			optChan.addSelectionListener(optionSelectionListener);
		}
	}

	private class OptListener implements IOptionSelectionListener {
		/**
		 * Check listeners are notified only inside this branch, so they hear nothing while no
		 * effectiveness listener is registered.
		 */
		public void selectionChanged(OptionSelectionEvent showOptionEvent) {
			if(effectiveListeners != null){
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(OptANExtendCondition4.this);
				for(IConditionEffectiveListener listener : effectiveListeners){
					listener.effectiveChanged(enanbleEvent);
				}
				notifyChecked();
			}
		}
	}

	public void addEffectiveListener(IConditionEffectiveListener l) {
		if(effectiveListeners == null){
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(l);
	}

	public void removeEffectiveListener(IConditionEffectiveListener l) {
		if(effectiveListeners == null){
			return;
		}
		effectiveListeners.remove(l);
	}

	public void initialize(String enableDef) {
		group = enableDef;
	}

	/**
	 * Returns a TrueOperation only when the group is not effective, that is, when a conflict or
	 * double trigger mode blocks it.
	 */
	public ITrueOperation getTrueOperation() {
		if(getEffective())
			return null;
		else
			return new TrueOperation();
	}

	/**
	 * This mirrors getTrueOperation: a FalseOperation exists only while the condition is
	 * effective.
	 */
	public IFalseOperation getFalseOperation() {
		if(!getEffective())
			return null;
		else
			return new FalseOperation();
	}
	
	/**
	 * Both operation classes report Messages.AnchanConflict with "xxx" replaced by otherChan. They
	 * have no selection name, and run does nothing.
	 */
	private class FalseOperation implements IFalseOperation{

		@Override
		public String getOptionName() {
			return Messages.AnchanConflict.replace("xxx", otherChan);
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {
			
		}
		
	}
	
	private class TrueOperation implements ITrueOperation{

		@Override
		public String getOptionName() {
			return Messages.AnchanConflict.replace("xxx", otherChan);
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {
			
		}
		
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
	
	/**
	 * Created by addCheckListener on first use and read by notifyChecked.
	 */
	private Set<IConditionCheckListener> checkListeners;
	
	@Override
	public void addCheckListener(IConditionCheckListener l) {
		if(checkListeners == null){
			checkListeners = new HashSet<IConditionCheckListener>();
		}
		checkListeners.add(l);
		
	}

	@Override
	public void removeCheckListener(IConditionCheckListener l) {
		if(checkListeners == null){
			return;
		}
		checkListeners.remove(l);
		
	}
	
	protected void notifyChecked(){
		if(checkListeners != null){
			ConditionCheckEvent event = new ConditionCheckEvent(this);
			for(IConditionCheckListener l : checkListeners){
				l.checked(event);
			}
		}
	}
	
}
