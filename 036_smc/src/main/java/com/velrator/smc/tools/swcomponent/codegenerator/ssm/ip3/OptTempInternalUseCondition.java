/*
 * A condition, given a channel id through initialize, is effective only while no other AN channel
 * of the same S12AD unit is set to "Use". attachTo collects the options of the unit's other
 * channels and listens to their selections. Each selection change notifies the effective listeners
 * and then the check listeners. When the condition is not effective, getTrueOperation returns an
 * operation naming the conflicting channel; when it is effective, getFalseOperation returns one.
 * The run methods of both operations do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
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
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class OptTempInternalUseCondition implements IComplexCondition {


	private String optChan;

	/**
	 * Holds the name of the used option found by the last getEffective call; it is not cleared
	 * when none is in use, so it keeps the earlier name, or "" before any match.
	 */
	private String otherChan = "";
	
	private ArrayList<ADinformation> s12adInfo;
	
	/**
	 * Sorted by channel id, so getEffective reports the used channel whose id sorts first.
	 */
	protected SortedMap<String, IOption> optchkANchan = new TreeMap<String, IOption>();
	
	/**
	 * Both operation getters call this, so building an operation also refreshes otherChan; e.g.
	 * with ANx02 in "Use", the result is false and otherChan becomes that option's name.
	 */
	public boolean getEffective() {
		boolean enable = true;

        for (Map.Entry<String, IOption> optAN : optchkANchan.entrySet()) {
        	if (optAN.getValue().isActive("Use")) {
				enable =  false;
				otherChan = optAN.getValue().getName();
				break;
			}
        }
        return enable;
	}

	public boolean getMasked() {
		return false;
	}

	public void attachTo(Allocatable allocatable) {
		// Throws NullPointerException on a null allocatable before any lookup.
		allocatable.getClass();

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		
		// s12adInfo is set only here, and the loop below needs it.
		if (allocatable instanceof AbstractSSM) {
			AbstractSSM s12ad = (AbstractSSM) allocatable;
			String channel = s12ad.getChannel(ChannelLevel.Level0);
			s12adInfo = s12ad.getS12ADinfor().get("S12AD" + channel);
		}
		
		//Get AN setting option objects.
		for (int i = 0; i < s12adInfo.size(); i++) {
			if (s12adInfo.get(i).channelID.equals(optChan)) {
				continue;
			}
			optchkANchan.put(s12adInfo.get(i).channelID, options.getOption(s12adInfo.get(i).channelID));
			optchkANchan.get(s12adInfo.get(i).channelID).addSelectionListener(optionSelectionListener);
		}
	}

	public void initialize(String parameter) {
		this.optChan = parameter;
	}

	/**
	 * The parent is ignored; the condition is evaluated only from its own channel options.
	 */
	public void setParent(ICondition parent) {
		// Do nothing because customized implementation.
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	public IFalseOperation getFalseOperation() {
		if (!getEffective()) {
			return null;
		} else {
			return new FalseOperation(); 
		}
	}

	public ITrueOperation getTrueOperation() {
		if (getEffective()) {
			return null;
		} else {
			return new TrueOperation();
		}
	}

	private class FalseOperation implements IFalseOperation {

		public String getOptionName() {
			// The "xxx" placeholder in the message is replaced by the conflicting option's name.
			return Messages.AnchanConflict.replace("xxx", otherChan);
		}

		public String getSelectionName() {
			return null;
		}

		public void run() {
		}
	}

	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return Messages.AnchanConflict.replace("xxx", otherChan);
		}

		public String getSelectionName() {
			return null;
		}

		public void run() {
		}

	}

	/**
	 * Both listener sets are created on the first add; while null, remove and notify return at
	 * once, and HashSet ignores duplicate listeners.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	private Set<IConditionCheckListener> checkListeners;

	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (this.effectiveListeners == null) {
			this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		this.effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (this.effectiveListeners == null) {
			return;
		}
		this.effectiveListeners.remove(listener);
	}

	/**
	 * One listener instance is shared by every watched channel option.
	 */
	private OptListener optionSelectionListener = new OptListener();

	private class OptListener implements IOptionSelectionListener {

		/**
		 * Check listeners are notified only when effective listeners exist, and always after them.
		 */
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						OptTempInternalUseCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}	
				OptTempInternalUseCondition.this.notifyChecked();
			} else {
				return;
			}
		}
	}

	protected void notifyChecked() {
		if (checkListeners != null) {
			ConditionCheckEvent event = new ConditionCheckEvent(this);
			for (IConditionCheckListener listener : checkListeners) {
				listener.checked(event);
			}
		} else {
			return;
		}
	}

	public void addCheckListener(IConditionCheckListener listener) {
		if (this.checkListeners == null) {
			this.checkListeners = new HashSet<IConditionCheckListener>();
		}
		this.checkListeners.add(listener);
	}

	public void removeCheckListener(IConditionCheckListener listener) {
		if (this.checkListeners == null) {
			return;
		}
		this.checkListeners.remove(listener);
	}
}
