package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1;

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
import java.util.Objects;
import java.util.Set;

/**
 * Reports the KR setting as effective when at least one of the eight KR options, kr0 to kr7, has
 * the "check" item selected. attachTo must run first: it looks up the options by ID and registers
 * an inner listener on each one it finds. From then on, any selection change on those options
 * sends a ConditionEffectiveEvent to every registered effective listener. The parent, check
 * listeners, adapters and true and false operations are not used.
 */
public class KREnableCondition implements IComplexCondition {
	
	private IOption optChkKr0;
	private IOption optChkKr1;
	private IOption optChkKr2;
	private IOption optChkKr3;
	private IOption optChkKr4;
	private IOption optChkKr5;
	private IOption optChkKr6;
	private IOption optChkKr7;
	
	private Set<IConditionEffectiveListener> effectiveListeners;
	
	private OptListener optionSelectionListener = new OptListener();
	
	/**
	 * The initializer copies the fields' current values, which are null, so every entry stays null
	 * until attachTo replaces it. The named fields themselves stay null.
	 */
	private IOption[] krOptionList = {optChkKr0,optChkKr1,optChkKr2,optChkKr3,
			optChkKr4,optChkKr5,optChkKr6,optChkKr7};

	/**
	 * Index i here matches index i in krOptionList, so attachTo stores the option for "kr0" in
	 * slot 0, and so on.
	 */
	private String[] krList = {
			KRConstants.OPT_KR0,KRConstants.OPT_KR1,KRConstants.OPT_KR2,
			KRConstants.OPT_KR3,KRConstants.OPT_KR4,KRConstants.OPT_KR5,
			KRConstants.OPT_KR6,KRConstants.OPT_KR7};
		
	@Override
	public void setParent(ICondition parent) {
		
	}

	/**
	 * Returns false before attachTo and when none of the found options is checked. It stops at the
	 * first checked option, so if kr2 is checked it returns true without reading kr3 to kr7.
	 */
	public boolean getEffective() {
		for (IOption krOption : krOptionList) {
			if(isChecked(krOption)){
				return true;
			}
		}
		return false;
	}

	public boolean getMasked() {
		return false;
	}

	/**
	 * A null option, meaning one not found or not yet attached, counts as unchecked.
	 */
	private boolean isChecked(IOption krOption){
		if (krOption != null) {
			boolean isChecked = krOption.getSelection().getId().equals(KRConstants.ITEM_CHECK);
			
			return isChecked;
		}
		return false;
	}
	
	/**
	 * Fires on every selection change, even when the effective value stays the same. Listeners
	 * must call getEffective to learn the new state.
	 */
	private class OptListener implements IOptionSelectionListener{

		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = 
					new ConditionEffectiveEvent(KREnableCondition.this);
				
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
		
	}
	
	/**
	 * The set is created on the first add. Because it is a HashSet, adding the same listener twice
	 * registers it once.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		
		effectiveListeners.add(listener);
	}

	/**
	 * Removing a listener before any has been added does nothing.
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		
		effectiveListeners.remove(listener);
	}

	public IFalseOperation getFalseOperation() {
		return null;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
	@Override
	public ITrueOperation getTrueOperation() {
		return null;
	}

	public void initialize(String parameter) {
		
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		// Throws NullPointerException right away instead of failing later inside the lookup.
		Objects.requireNonNull(allocatable);
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		// Covers all eight slots, 0 to 7. An option ID the source lacks leaves a null entry, which
		// gets no listener and reads as unchecked.
		for (int i = 0; i <= 7; i++) {
			krOptionList[i] = options.getOption(krList[i]);
			if (krOptionList[i] != null) {
				krOptionList[i].addSelectionListener(optionSelectionListener);
			}
		}
	}

	@Override
	public void addCheckListener(IConditionCheckListener listener) {
		
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {
		
	}

}
