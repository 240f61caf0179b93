/*
 * Decides whether a given bit shift count applies, from the data alignment, Countmode, Valuecount
 * and Resolution options plus each AD channel's use and "_Add" options. initialize stores the
 * shift count. attachTo then reads the global options, gets this unit's channel list from an
 * AbstractSSM2 and collects each channel's two options. getEffective requires left alignment and
 * delegates to bitshift2, bitshift4, bitshift6 or bitshift8, passing whether any channel uses
 * addition. All watched options share one listener that forwards every change as a
 * ConditionEffectiveEvent.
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

public class BitShiftCondition implements IComplexCondition {

	/**
	 * Channel id to its use option, in sorted id order.
	 */
	private SortedMap<String, IOption> optionADchan = new TreeMap<>();
	/**
	 * Keyed by channel id plus "_Add", so addchanuse builds the same suffix to find the partner of
	 * each entry in optionADchan.
	 */
	private SortedMap<String, IOption> optionADchanAdd = new TreeMap<>();
	
	/**
	 * Level0 channel of the allocatable, appended to "S12AD" to pick this unit's entry.
	 */
	private String chan = "";
	private List<ADinformation> adInfor;
	private List<String> adChan = new ArrayList<>();

	private IOption optionAlighment;
	private IOption optionCountmode;
	private IOption optionValueCount;
	private IOption optionResolution;

	/**
	 * Set by initialize; getEffective knows only "2", "4", "6" and "8" and returns false for any
	 * other value.
	 */
	private String shiftBit;

	private Set<IConditionEffectiveListener> effectiveListeners;

	@Override
	public boolean getEffective() {

		// "Data Alignment" = Left -> Valid
		boolean condAlignment = optionAlighment.isActive("Left");

		//Add AN chan check
		boolean condANAdd = addchanuse();

		// Both the alignment and the count-specific rule must hold; for example "4" with DataAligh
		// on "Left", Countmode "Average" and Resolution "12bit" is true whatever the addition
		// channels are.
		switch (shiftBit) {
		case "2":
			return condAlignment && bitshift2(condANAdd);

		case "4":
			return condAlignment && bitshift4(condANAdd);
		case "6":
			return condAlignment && bitshift6(condANAdd);
		case "8":
			return condAlignment && bitshift8(condANAdd);
		default:
			return false;
		}

	}

	@Override
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		optionAlighment = options.getOption("DataAligh");
		optionCountmode = options.getOption("Countmode");
		optionValueCount = options.getOption("Valuecount");
		optionResolution = options.getOption("Resolution");

		optionAlighment.addSelectionListener(optionSelectionListener);
		optionCountmode.addSelectionListener(optionSelectionListener);
		optionValueCount.addSelectionListener(optionSelectionListener);
		optionResolution.addSelectionListener(optionSelectionListener);

		// For example, channel "0" selects the "S12AD0" entry of the map returned by
		// getS12ADinfor.
		chan = allocatable.getChannel(ChannelLevel.Level0);
		if (allocatable instanceof AbstractSSM2) {
			final AbstractSSM2 grpScan = (AbstractSSM2) allocatable;
			adInfor = (List) grpScan.getS12ADinfor().get("S12AD" + chan);
		}

		//get all ADchannels
		for (int i = 0; i < adInfor.size(); i++) {
			String chanId = adInfor.get(i).channelID;
			// Entries with id "-" get no option lookups.
			if (!"-".equals(chanId)) {
				adChan.add(chanId);
			}
		}

		for (String ad : adChan) {
			optionADchan.put(ad, options.getOption(ad));
			// Each channel gets both options, so addchanuse can read them as pairs.
			optionADchanAdd.put(ad + "_Add", options.getOption(ad + "_Add"));
		}

		for (Map.Entry<String, IOption> opt : optionADchan.entrySet()) {
			optionADchan.get(opt.getKey()).addSelectionListener(optionSelectionListener);
		}
		
		for (Map.Entry<String, IOption> opt : optionADchanAdd.entrySet()) {
			optionADchanAdd.get(opt.getKey()).addSelectionListener(optionSelectionListener);
		}
	}

	/**
	 * Shared by all watched options, including every per-channel pair.
	 */
	private OptListener optionSelectionListener = new OptListener();

	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Before any listener is added the change is dropped; otherwise every listener is told
			// on each change, even when the result stays the same.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(BitShiftCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	/**
	 * True when at least one channel is on "Use" and also has its "_Add" option on "Use"; a
	 * channel with only one of the two does not count.
	 */
	private boolean addchanuse() {
		boolean addChan = false;
		for (Map.Entry<String, IOption> opt : optionADchan.entrySet()) {
			addChan = addChan || (optionADchan.get(opt.getKey()).isActive("Use") && optionADchanAdd.get(opt.getKey() + "_Add").isActive("Use"));
		}
		return addChan;
	}

	/**
	 * Only Addition with 12-bit resolution, a Valuecount other than "16times" and at least one
	 * addition channel gives true.
	 */
	private boolean bitshift2(boolean addChan) {
		boolean cond1 = optionCountmode.isActive("Addition") && optionResolution.isActive("12bit") && !optionValueCount.isActive("16times");
		if (cond1 && addChan) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Addition with addition channels needs 10-bit, Addition without them needs 12-bit, and
	 * Average needs 12-bit regardless of channels.
	 */
	private boolean bitshift4(boolean addChan) {
		boolean cond1 = addChan && optionCountmode.isActive("Addition") && optionResolution.isActive("10bit");
		boolean cond2 = !addChan && optionCountmode.isActive("Addition") && optionResolution.isActive("12bit");
		boolean cond3 = optionCountmode.isActive("Average") && optionResolution.isActive("12bit");

		if (cond1 || cond2 || cond3) {
			return true;
		} else {
			return false;
		}
	}
 
	/**
	 * Same pattern as bitshift4 with each resolution two bits lower: Addition at 10-bit with no
	 * addition channel sets cond2, while adding a channel moves the requirement to 8-bit.
	 */
	private boolean bitshift6(boolean addChan) {
		boolean cond1 = addChan && optionCountmode.isActive("Addition") && optionResolution.isActive("8bit");
		boolean cond2 = !addChan && optionCountmode.isActive("Addition") && optionResolution.isActive("10bit");
		boolean cond3 = optionCountmode.isActive("Average") && optionResolution.isActive("10bit");

		if (cond1 || cond2 || cond3) {
			return true;
		} else {
			return false;
		}
	}

	private boolean bitshift8(boolean addChan) {

		// 8-bit without addition channels qualifies in any count mode; with addition channels only
		// Average does.
		boolean cond1 = !addChan && optionResolution.isActive("8bit");
		boolean cond2 = optionResolution.isActive("8bit") && optionCountmode.isActive("Average");

		if (cond1 || cond2) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// Created on first add; a repeated listener is kept once.
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * Always returns null.
	 */
	public <T> T getAdapter(final Class<T> adapter) {
		return null;
	}

	@Override
	public void initialize(String parameter) {
		// Must be called before getEffective, whose switch reads this value.
		shiftBit = parameter;
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getMasked() {
		return false;
	}
}
