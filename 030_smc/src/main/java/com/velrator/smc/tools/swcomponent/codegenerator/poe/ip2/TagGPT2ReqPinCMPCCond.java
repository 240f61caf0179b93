/*
 * Decides whether POE settings tied to the two fixed channels gpt012 and gpt3 are in effect, and
 * notifies listeners whenever any watched option changes. attachTo looks up the POE and
 * stop-detect options, plus the paired pin options (pins 3 and 4) and CMPC options for both
 * channels. It registers one shared selection listener on each and stores them in maps.
 * getEffective is true when stop detect is checked, any CMPC option of either channel is checked,
 * or a POE option is checked along with its pair on either pin. attachTo must run before
 * getEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class TagGPT2ReqPinCMPCCond implements IComplexCondition {
	/** 保存所有当前模块相关的选项 */
	private SortedMap<String, IOption> optPOE = new TreeMap<String, IOption>();
	/**
	 * Keyed as "cb3" + POE name, such as "cb3cbpoe0", although attachTo looked the option up as
	 * "cb3poe0". optPOEAdd2 uses the same scheme with "cb4".
	 */
	private SortedMap<String, IOption> optPOEAdd1 = new TreeMap<String, IOption>();
	private SortedMap<String, IOption> optPOEAdd2 = new TreeMap<String, IOption>();
	/**
	 * Keyed by the full option name, such as "cbgpt012cmpc0". optPOECMPC2 holds the "cbgpt3"
	 * names.
	 */
	private SortedMap<String, IOption> optPOECMPC1 = new TreeMap<String, IOption>();
	private SortedMap<String, IOption> optPOECMPC2 = new TreeMap<String, IOption>();
	private String[] poeOptions = { "cbpoe0", "cbpoe4", "cbpoe8", "cbpoe9", "cbpoe10", "cbpoe11", "cbpoe12",
			"cbpoe13", "cbpoe14" };
	private String[] cmpcOptions = { "cmpc0", "cmpc1", "cmpc2", "cmpc3", "cmpc4", "cmpc5" };
	private IOption optStopDetect;

	/** IConditionEffectiveListener集合 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();
	public static final String CB = "cb";
	/**
	 * Fixed channels and pins: "3" and "4" are the digits OptReqPinCMPCCond.initialize derives
	 * from "gpt012" and "gpt3".
	 */
	private String pinChan1 = "gpt012";
	private String pinChan2 = "gpt3";
	private String pinAdd1 = "3";
	private String pinAdd2 = "4";

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getEffective() {
		// Only attachTo sets optStopDetect, so calling this method earlier throws
		// NullPointerException.
		boolean stopDetectCond = optStopDetect.isActive("check");
		boolean cmpcCond = false;
		boolean poePinCond = false;
		for (Map.Entry<String, IOption> opt : optPOECMPC1.entrySet()) {
			if (opt.getValue().isActive("check")) {
				cmpcCond = true;
				break;
			}
		}

		// The second channel is searched only when the first had no checked CMPC option. The
		// result is the same as testing both channels.
		if (!cmpcCond) {
			for (Map.Entry<String, IOption> opt : optPOECMPC2.entrySet()) {
				if (opt.getValue().isActive("check")) {
					cmpcCond = true;
					break;
				}
			}
		}

		for (Map.Entry<String, IOption> opt : optPOE.entrySet()) {
			if (opt.getValue().isActive("check")) {
				// Keys follow the storing scheme, for example "cb3cbpoe0". A checked POE option
				// without a paired entry for pin 3 is skipped.
				if (optPOEAdd1.get(CB + pinAdd1 + opt.getKey()) != null && optPOEAdd1.get(CB + pinAdd1 + opt.getKey()).isActive("check")) {
					poePinCond = true;
					break;
				}
			}
		}
		// Pin 4 is tried only if pin 3 found no checked pair. For example, if "cbpoe8" and
		// "cb4poe8" are checked and no pin 3 pair is, this loop finds key "cb4cbpoe8" and sets
		// poePinCond.
		if (!poePinCond) {
			for (Map.Entry<String, IOption> opt : optPOE.entrySet()) {
				if (opt.getValue().isActive("check")) {
					if (optPOEAdd2.get(CB + pinAdd2 + opt.getKey()) != null && optPOEAdd2.get(CB + pinAdd2 + opt.getKey()).isActive("check")) {
						poePinCond = true;
						break;
					}
				}
			}
		}

		return cmpcCond || stopDetectCond || poePinCond;
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		// Throws NullPointerException at once if allocatable is null.
		allocatable.getClass();
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		// 监听 POE 选项
		for (int i = 0; i < poeOptions.length; i++) {
			IOption option = options.getOption(poeOptions[i]);
			// replace removes "cb", so "cbpoe9" is looked up as "cb3poe9" and "cb4poe9". Options
			// that do not exist are skipped below.
			IOption optionAdd1 = options.getOption(CB + pinAdd1 + poeOptions[i].replace(CB, ""));
			IOption optionAdd2 = options.getOption(CB + pinAdd2 + poeOptions[i].replace(CB, ""));
			if (option != null) {
				option.addSelectionListener(optionSelectionListener);
				optPOE.put(poeOptions[i], option);
			}
			if (optionAdd1 != null) {
				optionAdd1.addSelectionListener(optionSelectionListener);
				optPOEAdd1.put(CB + pinAdd1 + poeOptions[i], optionAdd1);
			}
			if (optionAdd2 != null) {
				optionAdd2.addSelectionListener(optionSelectionListener);
				optPOEAdd2.put(CB + pinAdd2 + poeOptions[i], optionAdd2);
			}
		}
		// 监听 CMPC 选项
		for (int j = 0; j < cmpcOptions.length; j++) {
			IOption optCmpc1 = options.getOption(CB + pinChan1 + cmpcOptions[j]);
			IOption optCmpc2 = options.getOption(CB + pinChan2 + cmpcOptions[j]);
			if (optCmpc1 != null) {
				optCmpc1.addSelectionListener(optionSelectionListener);
				optPOECMPC1.put(CB + pinChan1 + cmpcOptions[j], optCmpc1);
			}
			if (optCmpc2 != null) {
				optCmpc2.addSelectionListener(optionSelectionListener);
				optPOECMPC2.put(CB + pinChan2 + cmpcOptions[j], optCmpc2);
			}
		}
		optStopDetect = options.getOption("cbstopdect");
		// This lookup has no null check, so the source must provide "cbstopdect".
		optStopDetect.addSelectionListener(optionSelectionListener);
	}

	/**
	 * The set is created on the first add, and a listener added twice is kept once.
	 */
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	private class OptListener implements IOptionSelectionListener {
		/**
		 * Notifies on every change to any watched option without comparing states; while no
		 * listener is registered, the event is dropped.
		 */
		public void selectionChanged(OptionSelectionEvent event) {
			// 当前条件激活事件change条件
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(TagGPT2ReqPinCMPCCond.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any add does nothing.
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * Does nothing, because the channels and pin digits are fixed in the fields above.
	 */
	@Override
	public void initialize(String parameter) {

	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
