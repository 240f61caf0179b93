/*
 * Decides whether a comparison-level tag for one analog channel is in effect, given a parameter
 * like "CH_Level0" that names the channel and a level. attachTo resolves the channel option, its
 * "_Add", "_CMPA" and "_CMPALEVEL" companions and the shared "SDFmode" and "CMPAChk" options, and
 * attaches one inner listener to all six. getEffective first requires the channel, "CMPAChk" and
 * "_CMPA" options at "Use" and SDFmode at "Unused". It then narrows the result by the requested
 * level through checkCMPALevel. The inner listener only notifies registered effective listeners so
 * they call getEffective again. initialize must precede attachTo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2;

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

public class TagCMPALevelIP2Condition implements IComplexCondition {

	private IOption optSDFmode;

	private IOption optWDFAChk;

	private IOption optANChan;

	private IOption optANAddChan;

	private IOption optCMPAChan;

    private IOption optCMPALevel;

	/**
	 * Channel name from the parameter's first "_" part; prefix of every per-channel option name.
	 */
	private String anChan;

	/**
	 * Level from the parameter's second part; "Level0" and "Level1" are the values checkCMPALevel
	 * distinguishes.
	 */
	private String cmpbLevel;

	private OptListener optionSelectionListener = new OptListener();
	private Set<IConditionEffectiveListener> effectiveListeners;

	@Override
	public boolean getEffective() {

      boolean result = optANChan.isActive("Use") && optWDFAChk.isActive("Use") && optCMPAChan.isActive("Use");
      result = result && optSDFmode.isActive("Unused");
      // The level test runs last and can only turn a true result into false.
      result = checkCMPALevel(result);
      return result;

	}

    /**
     * Protected, so a subclass can replace the level rule while keeping the base test in
     * getEffective.
     */
    protected boolean checkCMPALevel(boolean result) {
        // Level0 accepts "Ref0Larger" or "OutofRef0Ref1", and Level1 accepts "Ref0Smaller" or
        // "BetweenRef0Ref1". Any other level returns the incoming result unchanged. Example: with
        // the base test true, level "Level1" and "_CMPALEVEL" at "Ref0Larger", the result becomes
        // false.
        if ("Level0".equals(cmpbLevel)) {
         result = result
                 && (optCMPALevel.isActive("Ref0Larger") || optCMPALevel.isActive("OutofRef0Ref1") );
        } else if ("Level1".equals(cmpbLevel)) {
         result = result
                 && (optCMPALevel.isActive("Ref0Smaller") || optCMPALevel.isActive("BetweenRef0Ref1") );
        }
        return result;
    }


	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {

			if (effectiveListeners == null) {
				return;
			}

			ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(TagCMPALevelIP2Condition.this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(enanbleEvent);
			}
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {

		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}

		effectiveListeners.add(listener);
	}

	@Override
	public void attachTo(Allocatable allocatalbe) {

		assert allocatalbe.getClass() != null;
		IAllocatableOptionSource allocatableOptionSource = allocatalbe.getAdapter(IAllocatableOptionSource.class);

		this.optSDFmode = allocatableOptionSource.getOption("SDFmode");
		this.optWDFAChk = allocatableOptionSource.getOption("CMPAChk");
		this.optANChan = allocatableOptionSource.getOption(anChan);
		this.optANAddChan = allocatableOptionSource.getOption(anChan + "_Add");
		this.optCMPAChan = allocatableOptionSource.getOption(anChan + "_CMPA");
        this.optCMPALevel = allocatableOptionSource.getOption(anChan + "_CMPALEVEL");

		optSDFmode.addSelectionListener(optionSelectionListener);
		optWDFAChk.addSelectionListener(optionSelectionListener);
		optANChan.addSelectionListener(optionSelectionListener);
		optANAddChan.addSelectionListener(optionSelectionListener);
		optCMPAChan.addSelectionListener(optionSelectionListener);
		optCMPALevel.addSelectionListener(optionSelectionListener);


	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);

	}

	@Override
	public void setParent(ICondition condition) {

	}

	@Override
	public <T> T getAdapter(Class<T> adapterClass) {
		return null;
	}

	@Override
	public void initialize(String parameter) {

		// "CH_Level1" yields anChan "CH" and cmpbLevel "Level1".
		String[] channels = parameter.split("_");
		anChan = channels[0];
		cmpbLevel = channels[1];

	}

}
