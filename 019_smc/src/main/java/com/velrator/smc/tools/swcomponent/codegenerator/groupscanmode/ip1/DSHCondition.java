/*
 * Decides whether a DSH-related setting applies, based on three channel options and their matching
 * DSH check options. `initialize` chooses the case to test: "AN000", "AN001" or "AN002" for one
 * channel, or "DSH_Sampling" for any of the three. `attachTo` then fetches the six options from
 * the allocatable's option source and registers one shared listener on each option that exists.
 * Any selection change on them is passed to every registered effective listener, which can then
 * call `getEffective` again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1;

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
 * S12AD support DSH and DSH sampling time
 */
public class DSHCondition implements IComplexCondition{
	
	private IOption optANx00check;
	private IOption optANx01check;
	private IOption optANx02check;
	private IOption optANx00DSHcheck;
	private IOption optANx01DSHcheck;
	private IOption optANx02DSHcheck;
	private Set<IConditionEffectiveListener> effectiveListeners;//store up ConditionEffectiveListener
	private OptListener optionSelectionListener = new OptListener();
	/**
	 * Case chosen by `initialize`; `getEffective` switches on it, so `initialize` must run first,
	 * because a switch on a null String throws NullPointerException.
	 */
	private String dshCond;
	
	public boolean getEffective(){
		boolean dsh0Enable = enableDSH(optANx00check,optANx00DSHcheck);//get the enabled or not information of DSH
		boolean dsh1Enable = enableDSH(optANx01check,optANx01DSHcheck);
		boolean dsh2Enable = enableDSH(optANx02check,optANx02DSHcheck);
		
		// Example: if only channel 1 is enabled, "AN001" and "DSH_Sampling" give true and "AN000"
		// gives false; any other case string falls through to false.
		switch (dshCond) {
		case "AN000":
			return dsh0Enable;
		case "AN001":
			return dsh1Enable;
		case "AN002":
			return dsh2Enable;
		case "DSH_Sampling":
			return dsh0Enable||dsh1Enable||dsh2Enable;
		default:
			break;
		}
		return false;
	}
	
	/**
	 * A channel counts as DSH-enabled only when both of its options exist, the channel option is
	 * not at "Unuse", and its DSH check is at "Use"; a missing option gives false.
	 */
	private boolean enableDSH(IOption AN_opt,IOption AN_DSHCheck){
		if((AN_opt!=null)&&(AN_DSHCheck!=null)){
			if(!AN_opt.isActive("Unuse")){
				if(AN_DSHCheck.isActive("Use")){
					return true;
				}
				return false;
			}
			return false;
		}
		return false;
	}
	
	/**
	 * A name absent from the source gives null here, which `enableDSH` treats as disabled and
	 * `addListener` skips.
	 */
	public void attachTo(Allocatable allocatable){
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optANx00check = options.getOption("ANx00");
		optANx01check = options.getOption("ANx01");
		optANx02check = options.getOption("ANx02");
		optANx00DSHcheck = options.getOption("AN000DSHcheck");
		optANx01DSHcheck = options.getOption("AN001DSHcheck");
		optANx02DSHcheck = options.getOption("AN002DSHcheck");
		
		addListener(optANx00check);
		addListener(optANx01check);
		addListener(optANx02check);
		addListener(optANx00DSHcheck);
		addListener(optANx01DSHcheck);
		addListener(optANx02DSHcheck);
	}
	
	private void addListener(IOption opt){
		if(opt!=null){
			opt.addSelectionListener(optionSelectionListener);
		}
		return;
	}
	
	/**
	 * One instance is shared by all watched options; the event carries only this condition, so
	 * receivers must read `getEffective` themselves.
	 */
	private class OptListener implements IOptionSelectionListener {
		// notify the effective listeners whenever a watched option changes
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(DSHCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
			return;
		}
	}
	
	/**
	 * The set is created on first use; adding the same listener twice keeps one entry, so it is
	 * told once per change, in no fixed order.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
		return;
	}
	
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
		return;
	}
	
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
	
	public void setParent(ICondition parent) {
	}
	
	public boolean getMasked() {
		return false;
	}
	
	public void initialize(String parameter) {
		dshCond = parameter;
	}
}
