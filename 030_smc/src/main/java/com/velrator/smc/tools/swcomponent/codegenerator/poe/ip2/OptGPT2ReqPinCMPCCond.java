/*
 * Condition that is effective when the stop-detect checkbox is checked, when any CMPC checkbox of
 * either GPT channel group is checked, or when a POE checkbox is checked together with its pin-3
 * or pin-4 companion. attachTo must run first: it finds these options on the parent, stores them
 * in the sorted maps and registers one shared selection listener on each. Any selection change on
 * them makes that listener notify every registered effective listener, which can then call
 * getEffective again. Operations, adapters and check listeners are not supported and return null,
 * false or nothing.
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

public class OptGPT2ReqPinCMPCCond implements IComplexCondition {
	public static final String CB = "cb";
	private SortedMap<String, IOption> optPOE = new TreeMap<String, IOption>();
	private SortedMap<String, IOption> optPOEAdd1 =  new TreeMap<String, IOption>();
	private SortedMap<String, IOption> optPOEAdd2 =  new TreeMap<String, IOption>();
	private SortedMap<String, IOption> optPOECMPC1 =  new TreeMap<String, IOption>();
	private SortedMap<String, IOption> optPOECMPC2 =  new TreeMap<String, IOption>();
	/**
	 * POE checkbox ids such as "cbpoe0"; companion option ids drop the prefix and prepend CB plus
	 * the pin digit, e.g. "cb3poe0".
	 */
	private String[] poeOptions = { CB+"poe0", CB+"poe4", CB+"poe8", CB+"poe9",
			CB+"poe10", CB+"poe11", CB+"poe12", CB+"poe13", CB+"poe14" };

	private String[] cmpcOptions = { "cmpc0", "cmpc1", "cmpc2", "cmpc3",
			"cmpc4", "cmpc5" };
   private IOption optStopDetect;
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();
	
	/**
	 * pinChan1 and pinChan2 build the CMPC ids, e.g. "cbgpt012cmpc0", while pinAdd1 and pinAdd2
	 * build the companion POE ids.
	 */
	private String pinChan1 = "gpt012";
	private String pinChan2 = "gpt3";
	private String pinAdd1="3";
	private String pinAdd2="4";
	

	public boolean getEffective() {
		boolean cond = true;
		// optStopDetect is set only by attachTo, so this method must not run before it.
		boolean stopDetectCond = optStopDetect.isActive("check");
		boolean cmpcCond = false, poePinCond = false;
		for(Map.Entry<String, IOption> opt: optPOECMPC1.entrySet()){
			if(opt.getValue().isActive("check")){
				cmpcCond = true;
				break;
			}
		}
		if(!cmpcCond){
			for(Map.Entry<String, IOption> opt: optPOECMPC2.entrySet()){
				if(opt.getValue().isActive("check")){
					cmpcCond = true;
					break;
				}
			}
		}
		
		// Companion maps are keyed as CB + pin digit + full POE key, e.g. "cb3cbpoe0", matching
		// how attachTo stores them. A companion that was not registered counts as unchecked.
		for(Map.Entry<String, IOption> opt: optPOE.entrySet()){
			if(opt.getValue().isActive("check") && optPOEAdd1.get(CB+pinAdd1+opt.getKey()) != null && (optPOEAdd1.get(CB+pinAdd1+opt.getKey()).isActive("check"))){
					poePinCond = true;
					break;
				}
		}
		if(!poePinCond){
			for(Map.Entry<String, IOption> opt: optPOE.entrySet()){
				if(opt.getValue().isActive("check") && optPOEAdd2.get(CB+pinAdd2+opt.getKey()) != null && (optPOEAdd2.get(CB+pinAdd2+opt.getKey()).isActive("check"))){
					poePinCond = true;
					break;
				}
			}
		}
		
		// The initial true is always overwritten here; the three parts are independent, so any one
		// of them being true is enough.
		cond = cmpcCond || stopDetectCond || poePinCond;
		return cond;
	}

	@Override
	public void initialize(String str) {
		
	}

	@Override
	public void attachTo(Allocatable parent) {

		IAllocatableOptionSource options = parent
				.getAdapter(IAllocatableOptionSource.class);

		for (int i = 0; i < poeOptions.length; i++) {
			IOption option = options.getOption(poeOptions[i]);
			// Each id is looked up on its own, so a POE checkbox missing from the parent is left
			// out of optPOE and never counts, even if its companions are registered.
			IOption optionAdd1 = options.getOption(CB+pinAdd1+poeOptions[i].replace(CB, ""));
			IOption optionAdd2 = options.getOption(CB+pinAdd2+poeOptions[i].replace(CB, ""));
			
			if (option != null) {
				option.addSelectionListener(optionSelectionListener);
				optPOE.put(poeOptions[i], option);
			}
			if (optionAdd1 != null) {
				optionAdd1.addSelectionListener(optionSelectionListener);
				optPOEAdd1.put(CB+pinAdd1+poeOptions[i], optionAdd1);
			}
			if (optionAdd2 != null) {
				optionAdd2.addSelectionListener(optionSelectionListener);
				optPOEAdd2.put(CB+pinAdd2+poeOptions[i], optionAdd2);
			}
		}
		
		for (int j=0;j<cmpcOptions.length;j++){
			IOption optCmpc1 = options.getOption(CB+pinChan1+cmpcOptions[j]);
			IOption optCmpc2 = options.getOption(CB+pinChan2+cmpcOptions[j]);
			if (optCmpc1 != null) {
				optCmpc1.addSelectionListener(optionSelectionListener);
				optPOECMPC1.put(CB+pinChan1+cmpcOptions[j], optCmpc1);
			}
			if (optCmpc2 != null) {
				optCmpc2.addSelectionListener(optionSelectionListener);
				optPOECMPC2.put(CB+pinChan2+cmpcOptions[j], optCmpc2);
			}
		}

		// Unlike the other options, this one has no null check, so the parent must provide
		// "cbstopdect".
		optStopDetect = options.getOption("cbstopdect");
		optStopDetect.addSelectionListener(optionSelectionListener);
	}

	public void setParent(ICondition parent) {

	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is created on the first add; a listener added twice is kept once.
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any listener was added does nothing.
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	private class OptListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// A fresh event naming this condition is sent to every listener on each change; with
			// no listener registered, the change is ignored.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						OptGPT2ReqPinCMPCCond.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
				return;
			}

		}

	}

	@Override
	public boolean getMasked() {
		return false;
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
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void addCheckListener(IConditionCheckListener listener) {

	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {

	}

}
