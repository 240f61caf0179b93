/*
 * A binding condition for the DD period setting. It is effective when DD charge has the second or
 * third of its listed values, DD period matches the value given to initialize, and SDF mode has
 * its first listed value. For channels other than "0", it also requires extend mode "Unuse" and
 * neither temperature nor internal set to "Use". attachTo resolves the options and hooks one
 * selection listener to them. Any watched selection change then notifies every registered
 * effective listener, which can call getEffective again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui.IP1SinglescanConstants;

import java.util.HashSet;
import java.util.Set;

public class DDSperiod_Condition implements IComplexCondition {

	private IOption optExtendmode;
	private IOption optDDcharge;
	private IOption optDDperiod;

	private IOption optTempcheck;
	private IOption optInternalcheck;
	private IOption optSDFmode;
	private String optionExtendmode = "Extendmode";
	private String optionDDcharge = "DDcharge";
	private String optionDDperiod = "DDperiod";
	private String optionTempcheck = "Temperature";
	private String optionInternalcheck = "Internal";
	private String optionSDFmode = "SDFmode";

	private Set<IConditionEffectiveListener> EffectiveListeners;

	private String chan = "";
	private String DDSPeriod;
	
	
	public boolean getEffective() {
		
		boolean cond2, cond3,cond4,cond5;
		
		// cond1 and cond4 stay false when Extendmode is absent, so in that case only channel "0"
		// can ever be effective.
		boolean cond1 = false;
		cond4 =false;
		if (optExtendmode != null){
			cond1 = optExtendmode.isActive("Unuse");
			// Temperature and Internal are taken to exist whenever Extendmode does.
			cond4 = !(optTempcheck.isActive("Use")) && !(optInternalcheck.isActive("Use"));
		}
		cond2 = optDDcharge.isActive(IP1SinglescanConstants.valuesDDcharge[1])
				|| optDDcharge.isActive(IP1SinglescanConstants.valuesDDcharge[2]);

		// Compares against the parameter stored by initialize, so initialize must be called before
		// this.
		cond3 = optDDperiod.isActive(DDSPeriod);
		
		cond5 = optSDFmode.isActive(IP1SinglescanConstants.valuesSDFmode[0]);

		if (chan.equals("0")){
			if (cond2 && cond3 && cond5) {
				return true;
			} else {
				return false;
			}
		}else {
			if (cond1 && cond2 && cond3 && cond4 && cond5) {
				return true;
			} else {
				return false;
			}
		}
		

	}

	public void attachTo(Allocatable allocatable) {
		allocatable.getClass();
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		
		// The level-0 channel ID, compared with "0" in getEffective.
		chan =  allocatable.getChannel(ChannelLevel.Level0);
		
		optExtendmode = options.getOption(optionExtendmode);
		optDDcharge = options.getOption(optionDDcharge);
		optDDperiod = options.getOption(optionDDperiod);
		optTempcheck = options.getOption(optionTempcheck);
		optInternalcheck = options.getOption(optionInternalcheck);
		optSDFmode = options.getOption(optionSDFmode);
		
		if (optExtendmode != null){
			optExtendmode.addSelectionListener(option_SelectionListener);
		}
		optDDcharge.addSelectionListener(option_SelectionListener);
		optDDperiod.addSelectionListener(option_SelectionListener);
		// The internal option gets its listener only when the temperature option exists, so both
		// are taken to come together.
		if (optTempcheck != null){
			optTempcheck.addSelectionListener(option_SelectionListener);
			optInternalcheck.addSelectionListener(option_SelectionListener);
		}
		optSDFmode.addSelectionListener(option_SelectionListener);

	}

	/**
	 * Shared by all watched options. Each change builds one event for this condition and sends it
	 * to every listener; when none has been added, nothing happens.
	 */
	private IOptionSelectionListener option_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (EffectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						DDSperiod_Condition.this);

				for (IConditionEffectiveListener listener : EffectiveListeners)
					listener.effectiveChanged(enanbleEvent);
			} else {
				return;
			}
		}
	};

	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is created on first use. Adding the same listener twice keeps a single entry.
		if (EffectiveListeners == null) {
			EffectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		EffectiveListeners.add(listener);
   }

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing a listener before any has been added does nothing.
		if (EffectiveListeners == null)
			return;
		EffectiveListeners.remove(listener);
	}

	public void initialize(String parameter) {
		DDSPeriod = parameter;
	}

	public void setParent(ICondition parent) {
	}

	/**
	 * This condition is never masked, and getAdapter below offers no adapters.
	 */
	public boolean getMasked() {
		return false;
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
