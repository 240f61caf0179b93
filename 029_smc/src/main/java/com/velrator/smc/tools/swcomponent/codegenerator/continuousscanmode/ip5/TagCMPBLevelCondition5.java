/*
 * Decides whether a comparator-level setting applies to a continuous-scan A/D allocatable by
 * combining the selections of four options with a level name. initialize stores the level name.
 * attachTo looks up the options and registers one shared listener on each. getEffective reads the
 * current selections each time it is called. Any selection change makes the listener notify every
 * registered effective listener, which can then call getEffective again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5;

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

public class TagCMPBLevelCondition5 implements  IComplexCondition {
	
	private IOption optSDFmode;
	private IOption optCMPBChk;
	private IOption optCMPBLevel;
	private IOption optCMPBChan;
	
	private Set<IConditionEffectiveListener> effectiveListeners;
	
	private OptListener optionSelectionListener = new OptListener();
	
	/**
	 * Level name given to initialize; only "Level0" and "Level1" narrow the result, and any other
	 * value or null leaves CMPBLevel unchecked.
	 */
	private String cmpbLevel;

	
	@Override
	public boolean getEffective() {
		boolean result = false;
		// Without a CMPBChan option the result starts false and stays false, since every later
		// step only ANDs onto it.
		if ( optCMPBChan != null ) {
			result = !optCMPBChan.isActive("Unused") && optCMPBChk.isActive("Use");
		}
		
		result = result && optSDFmode.isActive("Unused");
		
		// Example: with "Level0" and CMPBLevel on "Ref0Smaller", the result is false even when all
		// other checks pass.
		if ( "Level0".equals(cmpbLevel)) {
			result = result && ( optCMPBLevel.isActive("Ref0Larger") || optCMPBLevel.isActive("OutofRef0Ref1") );
		} else if ( "Level1".equals(cmpbLevel) ) {
			result = result && ( optCMPBLevel.isActive("Ref0Smaller") || optCMPBLevel.isActive("BetweenRef0Ref1") );
		}
		return result;
	}

	@Override
	public boolean getMasked() {
		return false;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		// attachTo must run before getEffective, which dereferences the option fields this method
		// fills.
		assert( allocatable != null );
		final IAllocatableOptionSource options = 
				allocatable.getAdapter(IAllocatableOptionSource.class);
		optSDFmode = options.getOption("SDFmode");
		optCMPBChk = options.getOption("CMPBChk");
		optCMPBChan = options.getOption("CMPBChan");
		optCMPBLevel = options.getOption("CMPBLevel");
		
		optSDFmode.addSelectionListener(optionSelectionListener);
		optCMPBChk.addSelectionListener(optionSelectionListener);
		// CMPBChan may be absent from the option source, so it is registered only when found.
		if ( optCMPBChan != null ) {
			optCMPBChan.addSelectionListener(optionSelectionListener);
		}
		optCMPBLevel.addSelectionListener(optionSelectionListener);	
	}

	@Override
	public void setParent(ICondition parent) {
	}
	
	private class OptListener implements IOptionSelectionListener {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// 电平状态发生变化时，通知所有电平变化事件监听器
			if (effectiveListeners != null) {
				// One event is built per change and shared by all listeners; it carries no old or
				// new value.
				final ConditionEffectiveEvent enanbleEvent =
						new ConditionEffectiveEvent(TagCMPBLevelCondition5.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}

	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is created on first registration, and because it is a HashSet, adding the same
		// listener twice still notifies it once.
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
	public void initialize(String parameter) {
		cmpbLevel = parameter;
	}	
}
