/*
 * Decides whether POE settings for one pin channel are in effect, and tells listeners whenever any
 * watched option changes. initialize stores the channel name and derives a pin digit from it.
 * attachTo uses both to look up the POE, paired pin, CMPC and stop-detect options, registers one
 * shared selection listener on each, and keeps them in maps. getEffective reads those maps, so
 * initialize must run before attachTo, and attachTo before getEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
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

public class OptReqPinCMPCCond implements IComplexCondition {
	/** 保存所有当前模块相关的选项 */
	private SortedMap<String, IOption> optPOE = new TreeMap<String, IOption>();
	/**
	 * Keyed as "cb" + pinAdd + POE name, such as "cb0cbpoe4", although attachTo looked the option
	 * up as "cb0poe4".
	 */
	private SortedMap<String, IOption> optPOEAdd = new TreeMap<String, IOption>();
	/**
	 * Keyed by the full option name, such as "cbmtu0cmpc0" for channel mtu0.
	 */
	private SortedMap<String, IOption> optPOECMPC = new TreeMap<String, IOption>();
	private String[] poeOptions = { "cbpoe0", "cbpoe4", "cbpoe8", "cbpoe9", "cbpoe10", "cbpoe11", "cbpoe12",
			"cbpoe13", "cbpoe14" };
	private String[] cmpcOptions = { "cmpc0", "cmpc1", "cmpc2", "cmpc3", "cmpc4", "cmpc5" };
	/**
	 * Only attachTo sets this, and getEffective dereferences it, so calling getEffective first
	 * throws NullPointerException.
	 */
	private IOption optStopDetect;

	/** IConditionEffectiveListener集合 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 * Every watched option shares this one listener, so a change to any of them sends the same
	 * notification.
	 */
	private OptListener optionSelectionListener = new OptListener();
	public static final String CB = "cb";
	/**
	 * Both are set by initialize and read when attachTo builds option names.
	 */
	private String pinChan;
	private String pinAdd;

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getEffective() {
		// The condition is effective if any one of the three tests is true: stop detect checked, a
		// channel CMPC option checked, or a checked POE option with its pin pair.
		boolean stopDetectCond = optStopDetect.isActive("check");
		boolean cmpcCond = false;
		boolean poePinCond = false;
		// Stops at the first checked CMPC option; an empty map leaves cmpcCond false.
		for (Map.Entry<String, IOption> opt : optPOECMPC.entrySet()) {
			if (opt.getValue().isActive("check")) {
				cmpcCond = true;
				break;
			}
		}
		for (Map.Entry<String, IOption> opt : optPOE.entrySet()) {
			if (opt.getValue().isActive("check")) {
				// The key is rebuilt the way attachTo stored it. With pinAdd "0" and key "cbpoe4"
				// it is "cb0cbpoe4". A checked POE option without its paired entry is skipped.
				IOption optAdd = optPOEAdd.get(CB + pinAdd + opt.getKey());
				if (optAdd != null && optAdd.isActive("check")) {
					poePinCond = true;
					break;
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
			// replace removes every "cb", so with pinAdd "0" the name "cbpoe4" is looked up as
			// "cb0poe4".
			IOption optionAdd = options.getOption(CB + pinAdd + poeOptions[i].replace(CB, ""));
			// Options the source does not provide are skipped, so the maps hold only options that
			// exist.
			if (option != null) {
				option.addSelectionListener(optionSelectionListener);
				optPOE.put(poeOptions[i], option);
			}
			if (optionAdd != null) {
				optionAdd.addSelectionListener(optionSelectionListener);
				optPOEAdd.put(CB + pinAdd + poeOptions[i], optionAdd);
			}
		}
		// 监听 CMPC 选项
		for (int j = 0; j < cmpcOptions.length; j++) {
			IOption optCmpc = options.getOption(CB + pinChan + cmpcOptions[j]);
			if (optCmpc != null) {
				optCmpc.addSelectionListener(optionSelectionListener);
				optPOECMPC.put(CB + pinChan + cmpcOptions[j], optCmpc);
			}
		}
		optStopDetect = options.getOption("cbstopdect");
		// Unlike the loops above, this lookup has no null check, so the source must provide
		// "cbstopdect".
		optStopDetect.addSelectionListener(optionSelectionListener);
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public IFalseOperation getFalseOperation() {
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		return null;
	}

	@Override
	public void addCheckListener(IConditionCheckListener listener) {
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {
	}

	// 条件激活监听
	private class OptListener implements IOptionSelectionListener {
		/**
		 * Notifies on every selection change without comparing old and new effective state; while
		 * no listener is registered, the event is dropped.
		 */
		public void selectionChanged(OptionSelectionEvent event) {
			// 当前条件激活事件change条件
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(OptReqPinCMPCCond.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	/**
	 * The set is created on the first add, and a listener added twice is kept once.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	/**
	 * Removing before any add, or removing a listener that was never added, does nothing.
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * Known names, matched ignoring case, map to pin digits: "mtu0" gives pinAdd "0" and CMPC
	 * names such as "cbmtu0cmpc0". Any other parameter is used unchanged as pinAdd. pinChan keeps
	 * the original case, so "MTU0" gives pinAdd "0" but CMPC names "cbMTU0cmpc0".
	 */
	public void initialize(String parameter) {
		pinChan = parameter;
		if ("mtu0".equalsIgnoreCase(parameter)) {
			pinAdd = "0";
		} else if ("mtu34".equalsIgnoreCase(parameter)) {
			pinAdd = "1";
		} else if ("mtu67".equalsIgnoreCase(parameter)) {
			pinAdd = "2";
		} else if ("gpt012".equalsIgnoreCase(parameter)) {
			pinAdd = "3";
		} else if ("gpt3".equalsIgnoreCase(parameter)) {
			pinAdd = "4";
		} else {
			pinAdd = parameter;
		}
	}

}
