/*
 * A condition that is effective only while no other AN channel of the same S12AD unit is set to
 * "Use". attachTo collects those channel options from the allocatable's S12AD info and subscribes
 * to their selection changes. It excludes "-" and the channel given to initialize, so initialize
 * must run first. Each change notifies effective listeners, then check listeners. getEffective
 * scans in sorted id order and records the first conflicting name, which both operations put into
 * the conflict message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b;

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

	/**
	 * Set by initialize; this channel is left out of the watched set.
	 */
	private String								optChan;
	/**
	 * Holds the first conflict found by the latest getEffective call; it starts as "" and is not
	 * cleared when the conflict goes away.
	 */
	private String								otherChan	= "";
	private ArrayList<ADinformation>									s12adInfo;
	/**
	 * The TreeMap keeps ids sorted, so the lowest id in use is reported; e.g. with ANx01 and AN016
	 * both "Use", AN016 is found first because '0' sorts before 'x'.
	 */
	protected SortedMap<String, IOption>		optchkANchan			= new TreeMap<String, IOption>();
	private Set<IConditionEffectiveListener>	effectiveListeners;
	private Set<IConditionCheckListener>		checkListeners;
	/**
	 * A single listener instance is shared by every watched option.
	 */
	private OptListener							optionSelectionListener	= new OptListener();

	public boolean getEffective() {

		// With no watched options, the result is true.
		boolean enable = true;
		Set<Map.Entry<String, IOption>> optANs = optchkANchan.entrySet();
		for (Map.Entry<String, IOption> entry : optANs) {
			if (entry.getValue().isActive("Use")) {
				enable = false;
				otherChan = entry.getValue().getName();
				break;
			}
		}
		return enable;
	}

	public void attachTo(Allocatable allocatable) {

		IAllocatableOptionSource src = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		// The first attach must pass an AbstractSSM, because s12adInfo is read below; the lookup
		// key is "S12AD" plus the Level0 channel.
		if (allocatable instanceof AbstractSSM) {
			AbstractSSM ssm2b = (AbstractSSM) allocatable;
			 s12adInfo = ssm2b
					.getS12ADinfor().get(
							"S12AD" + ssm2b.getChannel(ChannelLevel.Level0));
		}
		for (int i = 0; i < s12adInfo.size(); i++) {
			String anChs = s12adInfo.get(i).channelID;
			// Slots holding "-" have no channel and are not watched.
			if (!"-".equals(anChs) && !anChs.equals(optChan)) {
				optchkANchan.put(anChs, src.getOption(anChs));
				optchkANchan.get(anChs).addSelectionListener(
						optionSelectionListener);
			}
		}

	}

	private class OptListener implements IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent evt) {
			// Until an effective listener exists, nothing is sent, not even check notifications.
			if (effectiveListeners != null) {

				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						OptTempInternalUseCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
				// Check listeners are told only after every effective listener has been notified.
				notifyChecked();
			}
		}
	}

	protected void notifyChecked() {
		if (checkListeners != null) {
			ConditionCheckEvent event = new ConditionCheckEvent(
					OptTempInternalUseCondition.this);
			for (IConditionCheckListener listener : checkListeners) {
				listener.checked(event);
			}
		}
	}

	/**
	 * The set is created on first use; adding a duplicate has no effect, and notification order is
	 * not defined.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	public void initialize(String arg) {
		optChan = arg;
	}

	/**
	 * The parent is not tracked.
	 */
	public void setParent(ICondition parent) {

	}

	/**
	 * Never masked; getAdapter gives null for every type.
	 */
	public boolean getMasked() {
		return false;
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/**
	 * Carries only the conflict text; run does nothing.
	 */
	private class FalseOperation implements IFalseOperation {

		public String getOptionName() {

			// The "xxx" placeholder is replaced with the recorded conflicting option name.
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
	 * Each call rescans the options. A false operation exists only while effective; a true
	 * operation exists only while not effective, and that is when otherChan is refreshed.
	 */
	public IFalseOperation getFalseOperation() {

		if (!getEffective()) {
			return null;
		}
		return new FalseOperation();
	}

	public ITrueOperation getTrueOperation() {

		if (getEffective()) {
			return null;
		}
		return new TrueOperation();
	}

	public void addCheckListener(IConditionCheckListener listener) {
		if (checkListeners == null) {
			checkListeners = new HashSet<IConditionCheckListener>();
		}
		checkListeners.add(listener);
	}

	/**
	 * Removing before any add is a no-op.
	 */
	public void removeCheckListener(IConditionCheckListener listener) {
		if (checkListeners == null) {
			return;
		}
		checkListeners.remove(listener);
	}

}
