/*
 * Decides whether an analog-channel setting is enabled, from a "channel_suffix" string given to
 * initialize. attachTo must follow initialize because it looks options up by that channel name. It
 * fetches the channel, compare-A, window A, SDF and double trigger options and listens to their
 * selections. Each selection change tells effectiveness listeners to re-read getEffective, which
 * picks one of three rules by suffix.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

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
import java.util.Set;

public class OptANChanCondition4 implements IComplexCondition{
	private String anChan;
	
	/**
	 * This suffix picks the rule in getEffective: "Add", "CMPA" or "CMPALEVEL". Any other value
	 * leaves the result false.
	 */
	private String chanSufix;
	/*DOUBLE mode*/
	private IOption optDoublemode;
	/*SDF mode*/
	private IOption optSDFmode;
	/*window A check*/
	private IOption optWDFAChk;
	/*analog channel*/
	private IOption optANChan;
	/*compare A channel*/
	private IOption optCMPAChan;
	
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();
	
	public boolean getEffective() {
		boolean result= false;
		switch(chanSufix){
		case "Add":
			result = s12adAdd();
			break;
		case "CMPA":
			result = s12adCMPA();
			break;
		case "CMPALEVEL":
			result = s12adCMPALevel();
			break;
		}
		return result;
	}
	
	private boolean s12adAdd() {
		boolean enable=false;
		enable = optANChan.isActive("GroupA") || optANChan.isActive("GroupB") || optANChan.isActive("GroupC");
		return enable;
	}
	/**
	 * Requires the channel to be in GroupA, GroupB or GroupC, window A set to "Use", SDF mode
	 * "Unused" and double trigger mode "Unuse". Note that the two mode options use different ids.
	 */
	private boolean s12adCMPA() {
		boolean adCMPA=optANChan.isActive("GroupA") || optANChan.isActive("GroupB") || optANChan.isActive("GroupC");
		adCMPA &= optWDFAChk.isActive("Use");
		adCMPA &= optSDFmode.isActive("Unused");
		adCMPA &= optDoublemode.isActive("Unuse");		
		return adCMPA;
	}
	private boolean s12adCMPALevel() {
		boolean adCMPALevel=optANChan.isActive("GroupA") || optANChan.isActive("GroupB") || optANChan.isActive("GroupC");

		// On top of the CMPA rule, the channel's own compare-A option must be "Use". The && reads
		// it only when window A is "Use".
		adCMPALevel &= (optWDFAChk.isActive("Use") && optCMPAChan.isActive("Use"));

		adCMPALevel &= optSDFmode.isActive("Unused");
		adCMPALevel &= optDoublemode.isActive("Unuse");
		return adCMPALevel;
	}

	public void attachTo(Allocatable a) {
		assert a != null;
		IAllocatableOptionSource optSource = a.getAdapter(IAllocatableOptionSource.class);
		optDoublemode = optSource.getOption("DoubleTriggermode");
		optSDFmode = optSource.getOption("SDFmode");
		optWDFAChk = optSource.getOption("WindowfunctionA");
		// For the definition "AN000_CMPA", this looks up the options "AN000" and "AN000_CMPA".
		optANChan = optSource.getOption(anChan);		
		optCMPAChan = optSource.getOption(anChan+"_CMPA");
		
		// The double trigger, SDF and channel options get listeners without a null check, so they
		// must exist; window A and compare-A may be absent.
		optDoublemode.addSelectionListener(optionSelectionListener);
		optSDFmode.addSelectionListener(optionSelectionListener);
		if(optWDFAChk != null){
			optWDFAChk.addSelectionListener(optionSelectionListener);
		}
		optANChan.addSelectionListener(optionSelectionListener);
		if(optCMPAChan != null){
			optCMPAChan.addSelectionListener(optionSelectionListener);
		}
	}

	/**
	 * Turns each selection change into one ConditionEffectiveEvent for every effectiveness
	 * listener. It sends nothing while none are registered; check listeners are not kept.
	 */
	private class OptListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent showOptionEvent) {
			if(effectiveListeners != null){
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(OptANChanCondition4.this);
				for(IConditionEffectiveListener listener : effectiveListeners){
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	public void addEffectiveListener(IConditionEffectiveListener l) {
		// The set is created on first use, and as a HashSet it ignores a listener added twice.
		if(effectiveListeners == null){
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(l);
	}

	public void removeEffectiveListener(IConditionEffectiveListener l) {
		if(effectiveListeners == null){
			return;
		}
		effectiveListeners.remove(l);
	}

	/* parameter format: <channel>_<suffix> */
	public void initialize(String enableDef) {
		// Only the first two pieces are used: "AN000_CMPA" gives channel "AN000" and suffix
		// "CMPA". A string without "_" throws ArrayIndexOutOfBoundsException here.
		String[] toks = enableDef.split("_");
		anChan = toks[0];
		chanSufix = toks[1];
	}

	/**
	 * Both operations are null whatever getEffective returns.
	 */
	public ITrueOperation getTrueOperation() {
		return null;
	}

	public IFalseOperation getFalseOperation() {
		return null;
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
	
	@Override
	public void addCheckListener(IConditionCheckListener l) {
		
	}

	@Override
	public void removeCheckListener(IConditionCheckListener l) {
		
		
	}
}
