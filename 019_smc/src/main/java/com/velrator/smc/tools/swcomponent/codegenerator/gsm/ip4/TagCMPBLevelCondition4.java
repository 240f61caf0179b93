/*
 * Decides whether a comparison-B level choice applies, using fixed option names, and tells
 * registered listeners whenever a watched option changes. The level token comes whole from
 * initialize, and attachTo must run before getEffective, which chains the channel, window, mode
 * and level checks on one boolean.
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

public class TagCMPBLevelCondition4 implements IComplexCondition {
	private IOption optSDFmode;
	private IOption optCMPBChk;
	private IOption optCMPBLevel;
	private IOption optCMPBChan;
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();
	private String cmpbLevel;

	public boolean getEffective() {
		boolean result = false;
		// When no ComparisionBchannel option exists, result stays false, so the whole condition is
		// false regardless of the other options.
		if(null != optCMPBChan) {
			// Any channel selection except "Unused" counts, and WindowfunctionB must be "Use".
			result = !optCMPBChan.isActive("Unused") && optCMPBChk.isActive("Use");
		}
		result = result && optSDFmode.isActive("Unused");
		// As in the comparison-A variant, a token other than Level0 or Level1 adds no level
		// restriction; for Level0 the level option must be Ref0Larger or OutofRef0Ref1.
		if ("Level0".equals(cmpbLevel)) {
			result = result
					&& (optCMPBLevel.isActive("Ref0Larger") || optCMPBLevel
							.isActive("OutofRef0Ref1"));
		} else if ("Level1".equals(cmpbLevel)) {
			result = result
					&& (optCMPBLevel.isActive("Ref0Smaller") || optCMPBLevel
							.isActive("BetweenRef0Ref1"));
		}
		return result;
	}

	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optSDFmode = options.getOption("SDFmode");
		optCMPBChk = options.getOption("WindowfunctionB");
		optCMPBChan=options.getOption("ComparisionBchannel");
		optCMPBLevel = options.getOption("ComparisionBLevel");
		optSDFmode.addSelectionListener(optionSelectionListener);
		optCMPBChk.addSelectionListener(optionSelectionListener);
		// Only the channel option is allowed to be missing; the other three are used directly and
		// must exist.
		if(null != optCMPBChan) {
			optCMPBChan.addSelectionListener(optionSelectionListener);
		}
		optCMPBLevel.addSelectionListener(optionSelectionListener);
	}

	public void setParent(ICondition parent) {
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	private class OptListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			// Builds one event with this condition as its source and sends it to every registered
			// listener; when none were ever added, the change is ignored.
			if (null != effectiveListeners) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						TagCMPBLevelCondition4.this);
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

	public void initialize(String parameter) {
		// Unlike the comparison-A variant, the whole parameter is the level token, for example
		// "Level0".
		this.cmpbLevel=parameter;
	}
}
