/*
 * Decides whether a per-channel A/D setting is effective, and notifies listeners when any option
 * it depends on changes selection. initialize must run first: it splits a parameter such as
 * "ANx03_CMPA" into the channel id and a suffix. attachTo then looks up the shared and per-channel
 * options and hooks one listener onto each. getEffective picks a rule by suffix. A change only
 * fires an event; listeners call getEffective themselves to read the new state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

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
	private String chanSufix;
	private IOption optDoublemode, optSDFmode;
	private IOption optWDFAChk;
	private IOption optANChan;
	private IOption optCMPAChan;
	
	private Set<IConditionEffectiveListener> effectiveListeners;
	
	private OptListener optionSelectionListener = new OptListener();
	
	@Override
	public boolean getEffective() {
		// Unknown suffixes give false; chanSufix must be set by initialize before this runs.
		switch (chanSufix) {
		case "Add":
			return s12adAdd(); 
		case "CMPA":
			return s12adCMPA(); 
		case "CMPALEVEL":
			return s12adCMPALevel();
		default:
			return false;
		}
	}
	
	/**
	 * The channel must be in Use; Temperature and Internal additionally need double trigger mode
	 * Unuse.
	 */
	private boolean s12adAdd() {
		boolean enable = false;
		enable = optANChan.isActive("Use");
		if (anChan.equals("Temperature") || anChan.equals("Internal")) {
			enable &= optDoublemode.isActive("Unuse"); 
		}
		return enable;
	}
	
	/**
	 * Needs the channel and CMPAChk in Use, SDF Unused and double trigger Unuse, so a CMPA
	 * parameter requires the CMPAChk option to exist.
	 */
	private boolean s12adCMPA(){
		boolean adCMPA = optANChan.isActive("Use") && optWDFAChk.isActive("Use");
			adCMPA &=  optSDFmode.isActive("Unused");
			adCMPA &=  optDoublemode.isActive("Unuse");
		return adCMPA;
	}
	
	/**
	 * Adds to the CMPA rule that the channel's "_CMPA" option is in Use, so that option must
	 * exist.
	 */
	private boolean s12adCMPALevel(){
		if (s12adCMPA() && optCMPAChan.isActive("Use")){
			return true;
		}
		return false;
	}

	/**
	 * DoubleTriggermode, SDFmode and the channel option must exist; CMPAChk and the "_CMPA" option
	 * are optional here.
	 */
	@Override
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		optDoublemode = options.getOption("DoubleTriggermode");
		optSDFmode = options.getOption("SDFmode");
		optWDFAChk = options.getOption("CMPAChk");		
		optANChan = options.getOption(anChan);
		optCMPAChan = options.getOption(anChan + "_CMPA");
		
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
	 * Forwards every selection change as one new event to each registered listener; nothing
	 * happens before the first listener is added.
	 */
	private class OptListener  implements IOptionSelectionListener{
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if(effectiveListeners != null){
				ConditionEffectiveEvent enanbleEvent = new 
						ConditionEffectiveEvent(OptANChanCondition4.this);
				
				for(IConditionEffectiveListener listener : effectiveListeners){
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	@Override
	public void addEffectiveListener(
			IConditionEffectiveListener listener) {
		// The set is created on first add; as a HashSet it keeps one entry per listener.
		if(effectiveListeners == null){
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);

	}

	@Override
	public void addCheckListener(IConditionCheckListener listener) {


	}

	/**
	 * Conditions of this type never report themselves as masked.
	 */
	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {

		if(effectiveListeners==null){
			return;
		}
		
		effectiveListeners.remove(listener);
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {

		
	}

	@Override
	public void setParent(ICondition parent) {


	}

	@Override
	public IFalseOperation getFalseOperation() {

		return null;
	}

	@Override
	public ITrueOperation getTrueOperation() {

		return null;
	}

	/**
	 * Only the first two "_"-separated parts are used; a parameter with no "_" throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public void initialize(String parameter) {
		this.anChan = parameter.split("_")[0];
		chanSufix = parameter.split("_")[1];

	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
