/*
 * Binding condition for the RX130 ENERRORINTER tag. It is effective when at least one of the five
 * error-interrupt options is set to Enable, with no priority check. attachTo looks up the five
 * options and registers one shared listener on each, and any selection change notifies every
 * registered effective listener. attachTo must run before getEffective, because the option fields
 * are null until then.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx130;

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
import java.util.Iterator;
import java.util.Set;

public class RX130EEIComplexCondition2 implements IComplexCondition{

	private IOption optionTMOI;
	private String optionTMOId = "TMOIEnable";
	private IOption optionALI;
	private String optionALIId = "ALIEnable";
	private IOption optionSTI;
	private String optionSTIId = "STIEnable";
	private IOption optionSPI;
	private String optionSPIId = "SPIEnable";
	private IOption optionNAKI;
	private String optionNAKIId = "NAKIEnable";
	
	/**
	 * Created lazily as a HashSet, so duplicate listeners collapse to one entry and notification
	 * order is not fixed.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 * The same listener object is registered on all five options.
	 */
	private OptListener optionSelectionListener = new OptListener();
	
	public RX130EEIComplexCondition2(){
		
	}
	
	@Override
	public void setParent(ICondition parent) {
		
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public <T> T getAdapter(Class<T> type) {
		// No adapter is offered for any type, so this always returns null.
		return null;
	}

	/**
	 * Effective when any error interrupt is enabled.
	 */
	@Override
	public boolean getEffective() {
		// Example: if only ALIEnable is set to Enable the result is true; if none of the five is
		// set to Enable the result is false.
		boolean enable = optionTMOI.isActive("Enable") ||optionALI.isActive("Enable") ||optionSTI.isActive("Enable");
		enable = enable ||optionSPI.isActive("Enable") ||optionNAKI.isActive("Enable");
		return enable;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable.getAdapter(
				IAllocatableOptionSource.class);
		
		optionTMOI = options.getOption(optionTMOId);
		optionTMOI.addSelectionListener(optionSelectionListener);
		optionALI = options.getOption(optionALIId);
		optionALI.addSelectionListener(optionSelectionListener);
		optionSTI = options.getOption(optionSTIId);
		optionSTI.addSelectionListener(optionSelectionListener);
		optionSPI = options.getOption(optionSPIId);
		optionSPI.addSelectionListener(optionSelectionListener);
		optionNAKI = options.getOption(optionNAKIId);
		optionNAKI.addSelectionListener(optionSelectionListener);
	}
	
	private class OptListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Notifies on every change to the five options, whether or not the effective value
			// changed; skipped until a listener has been added.
			if(effectiveListeners != null){
				ConditionEffectiveEvent enanbleEvent = 
						new ConditionEffectiveEvent(RX130EEIComplexCondition2.this);
				
				Iterator<IConditionEffectiveListener> itlis = effectiveListeners.iterator();
				while(itlis.hasNext()){
					IConditionEffectiveListener listener = itlis.next();
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
		
	}
	
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners == null){
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any add does nothing.
		if(effectiveListeners == null){
			return;
		}
		
		effectiveListeners.remove(listener);
	}

	/**
	 * The parameter is ignored, since this condition has nothing to configure.
	 */
	public void initialize(String parameter){
		
	}
	
}
