/*
 * Decides whether a comparison-A level choice applies to one channel, and tells registered
 * listeners whenever any option it watches changes. initialize splits its parameter into a channel
 * name and a level token, and attachTo then looks up options named after that channel, so
 * initialize must run before attachTo, and attachTo before getEffective. getEffective narrows a
 * single boolean through the channel, window, mode and level checks in turn. The listener only
 * signals a change, and receivers call getEffective again to read the new result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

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
import java.util.Set;

/**
 * 
 * Condition : Channel / ComparisonA / ComparisionALevel -
 * 
 * checkChan (checkChan_SDFmode && checkCMPA && checkCMPALevel)
 * 
 * <Channel> State : Group A, Group B, Group C
 * 
 * <ComparisonA> State :Use, Unuse 
 * 
 * <ComparisionALevel>
 * State :Ref0Larger , OutofRef0Ref1  /  Ref0Smaller , BetweenRef0Ref1
 */
public class TagCMPALevelCondition4 implements IComplexCondition {
	private IOption optSDFmode;
	private IOption optWDFAChk;
	private IOption optANChan;
	private IOption optANAddChan;
	private IOption optCMPAChan;
	private IOption optCMPALevel;
	private String anChan;
	private String cmpbLevel;
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();

	public boolean getEffective() {
		// True only when the channel option is set to one of the three groups; the window-A and
		// channel CMPA options must then both be "Use".
		boolean result = ((optANChan.isActive("GroupA")
				|| optANChan.isActive("GroupB") || optANChan.isActive("GroupC")));
		result &= (optWDFAChk.isActive("Use") && optCMPAChan.isActive("Use"));
		// Both helpers are protected, so a subclass may override either step; as written, each
		// only ANDs onto the running result.
		result = checkModeUse(result);
		result = checkCMPALevel(result);
		return result;
	}

	protected boolean checkModeUse(boolean result) {
		result = optSDFmode.isActive("Unused") && result;
		return result;
	}

	protected boolean checkCMPALevel(boolean result) {
		// A level token other than Level0 or Level1, including null, leaves the result unchanged,
		// so no level restriction applies.
		if ("Level0".equals(cmpbLevel)) {
			result = result
					&& (optCMPALevel.isActive("Ref0Larger") || optCMPALevel
							.isActive("OutofRef0Ref1"));
		} else if ("Level1".equals(cmpbLevel)) {
			result = result
					&& (optCMPALevel.isActive("Ref0Smaller") || optCMPALevel
							.isActive("BetweenRef0Ref1"));
		}
		return result;
	}

	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optSDFmode = options.getOption("SDFmode");
		optWDFAChk = options.getOption("WindowfunctionA");
		// Option names come from the channel name: a channel "CH" gives "CH", "CH_Add", "CH_CMPA"
		// and "CH_CMPALEVEL". Each lookup result is used without a null check.
		optANChan = options.getOption(anChan);
		optANAddChan = options.getOption(anChan + "_Add");
		optCMPAChan = options.getOption(anChan + "_CMPA");
		optCMPALevel = options.getOption(anChan + "_CMPALEVEL");
		optSDFmode.addSelectionListener(optionSelectionListener);
		optWDFAChk.addSelectionListener(optionSelectionListener);
		optANChan.addSelectionListener(optionSelectionListener);
		optANAddChan.addSelectionListener(optionSelectionListener);
		optCMPAChan.addSelectionListener(optionSelectionListener);
		optCMPALevel.addSelectionListener(optionSelectionListener);
	}

	public void setParent(ICondition parent) {
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	private class OptListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			if (null != effectiveListeners) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						TagCMPALevelCondition4.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	public boolean getMasked() {
		return false;
	}

	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (null == effectiveListeners) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (null == effectiveListeners) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * Splits on underscore and keeps the first two pieces: "CH_Level1" gives channel "CH" and
	 * level "Level1", so a channel name cannot itself contain an underscore. A parameter with no
	 * underscore throws ArrayIndexOutOfBoundsException after anChan is already set.
	 */
	public void initialize(String parameter) {
		this.anChan = parameter.split("_")[0];
		this.cmpbLevel = parameter.split("_")[1];
	}

}
