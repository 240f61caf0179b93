/*
 * Decides whether the output-mode setting of one PPG output group takes effect, and tells
 * listeners whenever its inputs change. initialize stores the parameter. attachTo then uses the
 * parameter's last character to pick four pin-enable options and one group output-mode option, and
 * it subscribes to those options and to the allocatable's in-use flag. Each such change calls
 * notifyEffectiveChanged, and listeners then read getEffective. initialize must run before
 * attachTo, and attachTo must run before getEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class OutputModeComplexCondition implements IComplexCondition {

	private IOption optionPO0;
	private IOption optionPO1;
	private IOption optionPO2;
	private IOption optionPO3;
	private IOption optionOutputMode;
	/**
	 * Text passed to initialize. Its last character (0 to 3) picks the group, and the whole string
	 * is the value tested on the output-mode option.
	 */
	private String parameter;
	private String optionPO0Id;
	private String optionPO1Id;
	private String optionPO2Id;
	private String optionPO3Id;
	private String optionOutputModeId;
	private Allocatable allocatable;

	/**
	 * Created on the first addEffectiveListener call and null until then, so changes before that
	 * notify nobody. Because it is a set, adding the same listener twice keeps one entry.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 * Shared by all five options subscribed in attachTo. Any selection change fires a notification
	 * without checking whether the effective result really changed.
	 */
	private IOptionSelectionListener optSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	};
	
	@Override
	public boolean getEffective() {
		// An allocatable that is not in use makes the condition false, whatever the options hold.
		if (!allocatable.getInuse()) {
			return false;
		}
		// True if at least one of the group's four pins is active for "Enable". For group 1 that
		// means any of PO4Enable to PO7Enable.
		boolean conditionMode = IP1Constants.isActive(this.optionPO0, "Enable") || IP1Constants.isActive(this.optionPO1, "Enable") ||
			IP1Constants.isActive(this.optionPO2, "Enable") || IP1Constants.isActive(this.optionPO3, "Enable");
			
		boolean conditionPolarity = this.optionOutputMode.isActive(this.parameter);

		// Both parts must hold. For example, PO5Enable enabled but Gro1OutputMode not active for
		// the parameter gives false.
		boolean effective = conditionMode && conditionPolarity;
		return effective;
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
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		// The in-use flag is watched because getEffective returns false for an unused allocatable,
		// so a change of that flag can flip the result.
		this.allocatable.addInuseListener(new IAllocatableInuseListener(){

			@Override
			public void inuseChanged(AllocatableInuseEvent event) {
				notifyEffectiveChanged();
			}
		});
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		// Only the last character counts. A parameter ending in "2" selects PO8Enable to
		// PO11Enable and Gro2OutputMode. Any other ending leaves all five ids unset before the
		// lookups below.
		if(this.parameter.endsWith("0")) {
			this.optionPO0Id = "PO0Enable";
			this.optionPO1Id = "PO1Enable";
			this.optionPO2Id = "PO2Enable";
			this.optionPO3Id = "PO3Enable";
			this.optionOutputModeId = "Gro0OutputMode";
		} else if(this.parameter.endsWith("1")) {
			this.optionPO0Id = "PO4Enable";
			this.optionPO1Id = "PO5Enable";
			this.optionPO2Id = "PO6Enable";
			this.optionPO3Id = "PO7Enable";
			this.optionOutputModeId = "Gro1OutputMode";
		} else if(this.parameter.endsWith("2")) {
			this.optionPO0Id = "PO8Enable";
			this.optionPO1Id = "PO9Enable";
			this.optionPO2Id = "PO10Enable";
			this.optionPO3Id = "PO11Enable";
			this.optionOutputModeId = "Gro2OutputMode";
		} else if(this.parameter.endsWith("3")) {
			this.optionPO0Id = "PO12Enable";
			this.optionPO1Id = "PO13Enable";
			this.optionPO2Id = "PO14Enable";
			this.optionPO3Id = "PO15Enable";
			this.optionOutputModeId = "Gro3OutputMode";
		}
		// Enable options are subscribed through IP1Constants.addSelectionListener, while the mode
		// option below is subscribed directly on its IOption.
		this.optionPO0 = options.getOption(this.optionPO0Id);
		IP1Constants.addSelectionListener(this.optionPO0, optSelectionListener);
		this.optionPO1 = options.getOption(this.optionPO1Id);
		IP1Constants.addSelectionListener(this.optionPO1, optSelectionListener);
		this.optionPO2 = options.getOption(this.optionPO2Id);
		IP1Constants.addSelectionListener(this.optionPO2, optSelectionListener);
		this.optionPO3 = options.getOption(this.optionPO3Id);
		IP1Constants.addSelectionListener(this.optionPO3, optSelectionListener);
		this.optionOutputMode = options.getOption(this.optionOutputModeId);
		this.optionOutputMode.addSelectionListener(this.optSelectionListener);		
	}
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if(this.effectiveListeners == null){
			this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		this.effectiveListeners.add(listener);
	}
	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if(this.effectiveListeners == null){
			return;
		}
		this.effectiveListeners.remove(listener);
	}
	
	/**
	 * One event, whose only content is this condition as source, goes to every registered
	 * listener. Nothing is sent while no listener has been added.
	 */
	private void notifyEffectiveChanged(){
		if(this.effectiveListeners != null){
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for(IConditionEffectiveListener listener: this.effectiveListeners){
				listener.effectiveChanged(conditionEvent);
			}
		}
	}
	
	@Override
	public void initialize(String parameter) {
		this.parameter = parameter;
	}
	
	/**
	 * The parent is ignored; the result depends only on the attached allocatable and its options.
	 */
	@Override
	public void setParent(ICondition parent) {
	}


}
