/*
 * Binding condition for the RX130 EEI priority tags. It is effective when at least one of five
 * error-interrupt options (TMOI, ALI, STI, SPI, NAKI) is set to Enable and the GrpBL1Priority
 * option equals the priority value passed to initialize. attachTo looks up the six options and
 * registers one shared listener on each, and any selection change on them notifies every
 * registered effective listener. initialize and attachTo must both run before getEffective,
 * because the option fields stay null until attachTo runs.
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

public class RX130EEIComplexCondition implements IComplexCondition {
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
	
	private IOption optionEEI;
	/**
	 * Priority value set by initialize and compared with the GrpBL1Priority selection; RX130RIIC
	 * passes one of Level0 to Level15.
	 */
	private String valPriority;
	
	/**
	 * Created on the first addEffectiveListener. Because it is a HashSet, adding the same listener
	 * twice keeps one entry, and notification order is not fixed.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 * One listener instance is shared by all six options, so a change to any of them triggers the
	 * same notification.
	 */
	private OptListener optionSelectionListener = new OptListener();
	
	public RX130EEIComplexCondition(){
		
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
		optionEEI = options.getOption("GrpBL1Priority");
		optionEEI.addSelectionListener(optionSelectionListener);
		
	}

	@Override
	public <T> T getAdapter(Class<T> arg0) {
		// Returns null for every type; this condition offers no adapters.
		return null;
	}

	/**
	 * Effective when any error interrupt is enabled and the group priority
	 * matches this condition's priority value.
	 */
	@Override
	public boolean getEffective() {
		// Example: if only NAKIEnable is set to Enable and GrpBL1Priority is at Level3, the result
		// is true when valPriority is Level3 and false when it is Level2.
		boolean enable = optionTMOI.isActive("Enable") ||optionALI.isActive("Enable") ||optionSTI.isActive("Enable");
		enable = enable ||optionSPI.isActive("Enable") ||optionNAKI.isActive("Enable");
		enable = enable && optionEEI.isActive(valPriority);
		return enable;
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void setParent(ICondition parent) {
		
	}

	private class OptListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Fires on every selection change, even when the effective value stays the same; if no
			// listener has been added yet, nothing happens.
			if(effectiveListeners != null){
				ConditionEffectiveEvent enanbleEvent = 
						new ConditionEffectiveEvent(RX130EEIComplexCondition.this);
				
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
		if(effectiveListeners == null){
			return;
		}
		
		effectiveListeners.remove(listener);
	}

	/**
	 * Must run before getEffective; RX130RIIC calls it right after construction.
	 */
	public void initialize(String parameter){
		valPriority = parameter;
	}
}
