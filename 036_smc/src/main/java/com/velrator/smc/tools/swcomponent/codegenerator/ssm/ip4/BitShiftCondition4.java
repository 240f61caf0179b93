/*
 * Decides whether a right shift of "2" or "4", set by initialize, applies to the A/D result. The
 * decision uses data alignment, count mode, value count, and whether any used channel has its
 * addition option on. attachTo collects the three global options plus a per-channel option and its
 * "_Add" partner for every channel listed in the SSM's channel info. A shared listener on all of
 * these relays an effective event on any change. getEffective requires left alignment and then
 * applies the rule for the chosen shift.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * ClassName: BitShiftCondition4, right shift condition selected by the parameter ("2" or "4")
 *
 */
public class BitShiftCondition4 implements IComplexCondition {
	/**
	 * Keyed by channel ID; the partner map uses the same ID with "_Add" appended, and TreeMap
	 * keeps both in sorted key order.
	 */
	private SortedMap<String, IOption> optionADchan = new TreeMap<String, IOption>();
	private SortedMap<String, IOption> optionADchanAdd = new TreeMap<String, IOption>();
	private List<ADinformation> adInfor;
	/**
	 * Channel IDs from the A/D info, leaving out "-" entries.
	 */
	private List<String> adChan = new ArrayList<>();
	private IOption optionAlighment;
	private IOption optionCountmode;
	private IOption optionValueCount;
	private String shiftBit;
	/**
	 * Value counts that qualify for shift "2".
	 */
	private String[] bitShift2Count = { "1time", "2times", "3times", "4times" };
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();

	@Override
	public boolean getEffective() {
		// Left alignment is required for both shift amounts.
		boolean condAlignment = optionAlighment.isActive("Left");
		boolean condANAdd = addchanuse();
		boolean result = false;
		// A parameter other than "2" or "4" gives false, and a null parameter throws
		// NullPointerException.
		switch (shiftBit) {
		case "2":
			result = condAlignment && bitshift2(condANAdd);
			break;
		case "4":
			result = condAlignment && bitshift4(condANAdd);
			break;
		default:
			break;
		}
		return result;
	}
	
	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void attachTo(Allocatable allocatable) {

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optionAlighment = options.getOption("DataAligh");
		optionCountmode = options.getOption("Countmode");
		optionValueCount = options.getOption("Valuecount");
		optionAlighment.addSelectionListener(optionSelectionListener);
		optionCountmode.addSelectionListener(optionSelectionListener);
		optionValueCount.addSelectionListener(optionSelectionListener);
		// adInfor is only assigned for an AbstractSSM, yet the loop below reads it.
		if (allocatable instanceof AbstractSSM) {
			AbstractSSM ssmScan = (AbstractSSM) allocatable;
			adInfor = ssmScan.getS12ADChanInfor();
		}
		for (int i = 0; i < adInfor.size(); i++) {
			String chanId = adInfor.get(i).getChanID();
			if (!"-".equals(chanId)) {
				adChan.add(chanId);
			}
		}
		for (String ad : adChan) {
			optionADchan.put(ad, options.getOption(ad));
			// Both options of each channel must exist, because listeners are added to every stored
			// value.
			optionADchanAdd.put(ad + "_Add", options.getOption(ad + "_Add"));
		}
		for (Map.Entry<String, IOption> opt : optionADchan.entrySet()) {
			optionADchan.get(opt.getKey()).addSelectionListener(optionSelectionListener);
		}
		for (Map.Entry<String, IOption> opt : optionADchanAdd.entrySet()) {
			optionADchanAdd.get(opt.getKey()).addSelectionListener(optionSelectionListener);
		}
	}

	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Only effective events are sent; this condition has no check listeners.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(BitShiftCondition4.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}
	
	private boolean addchanuse(){
		boolean addChan = false;//加法组合是否使用
		for (Map.Entry<String, IOption> opt : optionADchan.entrySet()) {
			// A channel counts when its option is not "Unuse" and its "_Add" option is "Use". Once
			// one channel qualifies, the left side of || is true and the lookups for the remaining
			// channels are skipped.
			addChan = addChan || ((!optionADchan.get(opt.getKey()).isActive("Unuse")) && optionADchanAdd.get(opt.getKey() + "_Add").isActive("Use"));
		}
		return addChan;
	}

	
	//右移一位仅用于加法组合的模式
	private boolean bitshift2(boolean addChan) {
		// All three must hold. For example, "Addition" with "2times" and one addition channel in
		// use gives true, while "Addition" with "2times" and no addition channel gives false.
		boolean condCount = optionCountmode.isActive("Addition");
		boolean condValue = false;
		for (String count : bitShift2Count) {
			if (optionValueCount.isActive(count)) {
				condValue = true;
				break;
			}
		}
		if (condCount && condValue && addChan) {
			return true;
		} else {
			return false;
		}
	}

	//右移2位仅用于平均模式或非加法组合的加法模式
	private boolean bitshift4(boolean addChan) {
		// "Average" qualifies on its own, and "Addition" qualifies only when no addition channel
		// is in use. So for "Addition" with an addition channel, shift "4" is false while shift
		// "2" can be true.
		boolean cond1 = optionCountmode.isActive("Average");
		boolean cond2 = (!addChan) && optionCountmode.isActive("Addition");// 不使用加法组合
		if (cond1 || cond2) {
			return true;
		} else {
			return false;
		}
	}
	
	

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is created on first add; removing before any add returns early.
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

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// No adapters are offered; null is returned for any type.
		return null;
	}

	@Override
	public void initialize(String parameter) {
		// The shift amount that getEffective switches on.
		shiftBit = parameter;
	}

	
}
