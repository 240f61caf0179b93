/*
 * Decides whether the double trigger setting applies for the analog channels of one A/D unit.
 * attachTo takes the allocatable's Level0 channel, looks up that unit's channel list, and watches
 * one option per listed channel plus the double trigger option. getEffective requires double
 * trigger "Use" and no watched channel set to "ANunuse". Every watched selection change is
 * forwarded to all registered effective listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class DoubleNOCHANCondition implements IComplexCondition {

	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();
	/**
	 * Channel ID to that channel's option, filled by attachTo; the sort order does not affect the
	 * result.
	 */
	private SortedMap<String, IOption> optrdoANChanInput = new TreeMap<>();
	/**
	 * Channel IDs taken from adInfor after dropping "-" entries; attachTo appends here, so a
	 * second call adds the IDs again.
	 */
	private List<String> adChan = new ArrayList<>();
	private List<ADinformation> adInfor;
	private String chan;
	private IOption optDoublemode;

	/**
	 * Starts from the double trigger state and ANDs in each channel option not being "ANunuse".
	 * With no channels, only double trigger decides; one channel at "ANunuse" makes the result
	 * false.
	 */
	public boolean getEffective() {
		boolean condDoublemode = optDoublemode.isActive("Use");
		boolean result = condDoublemode;
		for (Map.Entry<String, IOption> opt : optrdoANChanInput.entrySet()) {
			result = result
					&& !optrdoANChanInput.get(opt.getKey()).isActive(
							"ANunuse");
		}

		return result;
	}

	public void attachTo(Allocatable allocatable) {
		assert (allocatable != null);
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		// The Level0 channel forms the key, such as "S12AD" followed by the channel, under which
		// the unit's channel list is stored.
		this.chan = allocatable.getChannel(ChannelLevel.Level0);
		if (allocatable instanceof AbstractSSM2) {
			AbstractSSM2 grpScan = (AbstractSSM2) allocatable;
			adInfor = grpScan.getS12ADinfor().get("S12AD" + chan);
		}  
		// adInfor is set only for an AbstractSSM2 whose map holds that key, so the allocatable
		// must meet both of these.
		for (int i = 0; i < adInfor.size(); i++) {
			String chanId = adInfor.get(i).channelID;
			// Entries whose channel ID is "-" get no option and do not take part in getEffective.
			if (!"-".equals(chanId))
				adChan.add(chanId);
		}

		// Each channel ID is also the option ID, so the option source must provide an option for
		// every listed channel.
		for (String an : adChan) {
			optrdoANChanInput.put(an, options.getOption(an));
			optrdoANChanInput.get(an).addSelectionListener(
					optionSelectionListener);
		}
		optDoublemode = options.getOption("DoubleTriggermode");
		optDoublemode.addSelectionListener(optionSelectionListener);
	}

	/**
	 * Sends one event naming this condition to every listener; nothing is sent before the first
	 * listener is added.
	 */
	private class OptListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						DoubleNOCHANCondition.this);
				for (IConditionEffectiveListener listener : 
						effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	/**
	 * The set is created on first add, and adding the same listener twice keeps one entry.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null)
			return;
		effectiveListeners.remove(listener);
	}

	/**
	 * The parameter is not used; the channels come from attachTo.
	 */
	public void initialize(String parameter) {
	}

	public void setParent(ICondition parent) {
		// ignore.
	}

	public boolean getMasked() {
		return false;
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
