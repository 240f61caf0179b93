/*
 * Decides whether the output-polarity setting of one PPG output group takes effect, and raises an
 * event when anything it reads changes. The parameter stored by initialize is used by attachTo:
 * its last character selects a group's four pin-enable options and its polarity option. attachTo
 * subscribes one shared listener to those options, plus an in-use listener on the allocatable.
 * Listeners are told only that something changed and must call getEffective for the new value.
 * initialize has to precede attachTo, which has to precede getEffective.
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

public class PolarityComplexCondition implements IComplexCondition {

	private IOption optionPO0;
	private IOption optionPO1;
	private IOption optionPO2;
	private IOption optionPO3;
	private IOption optionPolarity;
	/**
	 * Set by initialize. The final digit picks the group, and the full text is the value checked
	 * on the polarity option.
	 */
	private String parameter;
	private String optionPO0Id;
	private String optionPO1Id;
	private String optionPO2Id;
	private String optionPO3Id;
	private String optionPolarityId;
	private Allocatable allocatable;

	/**
	 * Lazily created by addEffectiveListener. A null set means nobody is notified, and the set
	 * keeps a listener added twice only once.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 * One listener instance serves every option subscribed in attachTo, so a change to any of them
	 * triggers notifyEffectiveChanged, even if the result stays the same.
	 */
	private IOptionSelectionListener optSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	};
	
	@Override
	public boolean getEffective() {
		// No option is consulted while the allocatable is not in use; the condition is simply
		// false.
		if (!allocatable.getInuse()) {
			return false;
		}
		// Any single enabled pin of the group is enough. For group 3 that is one of PO12Enable to
		// PO15Enable.
		boolean conditionMode = IP1Constants.isActive(this.optionPO0, "Enable") || IP1Constants.isActive(this.optionPO1, "Enable") || IP1Constants.isActive(this.optionPO2, "Enable") || IP1Constants.isActive(this.optionPO3, "Enable");		
		boolean conditionPolarity = this.optionPolarity.isActive(this.parameter);

		// For example, PO0Enable enabled with Gro0OutputPolarity active for the parameter gives
		// true; if either part fails, the result is false.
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
		// In-use changes must notify too, since getEffective short-circuits to false for an unused
		// allocatable.
		this.allocatable.addInuseListener(new IAllocatableInuseListener(){

			@Override
			public void inuseChanged(AllocatableInuseEvent event) {
				notifyEffectiveChanged();
			}
		});
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		// A parameter ending in "1" selects PO4Enable to PO7Enable and Gro1OutputPolarity. Endings
		// other than 0 to 3 leave the ids unset, and the lookups below then receive those unset
		// ids.
		if(this.parameter.endsWith("0")) {
			this.optionPO0Id = "PO0Enable";
			this.optionPO1Id = "PO1Enable";
			this.optionPO2Id = "PO2Enable";
			this.optionPO3Id = "PO3Enable";
			this.optionPolarityId = "Gro0OutputPolarity";
		} else if(this.parameter.endsWith("1")) {
			this.optionPO0Id = "PO4Enable";
			this.optionPO1Id = "PO5Enable";
			this.optionPO2Id = "PO6Enable";
			this.optionPO3Id = "PO7Enable";
			this.optionPolarityId = "Gro1OutputPolarity";
		} else if(this.parameter.endsWith("2")) {
			this.optionPO0Id = "PO8Enable";
			this.optionPO1Id = "PO9Enable";
			this.optionPO2Id = "PO10Enable";
			this.optionPO3Id = "PO11Enable";
			this.optionPolarityId = "Gro2OutputPolarity";
		} else if(this.parameter.endsWith("3")) {
			this.optionPO0Id = "PO12Enable";
			this.optionPO1Id = "PO13Enable";
			this.optionPO2Id = "PO14Enable";
			this.optionPO3Id = "PO15Enable";
			this.optionPolarityId = "Gro3OutputPolarity";
		}
		// Each enable option is kept for getEffective and subscribed through IP1Constants; the
		// polarity option below is subscribed on the IOption itself.
		this.optionPO0 = options.getOption(this.optionPO0Id);
		IP1Constants.addSelectionListener(this.optionPO0, optSelectionListener);
		this.optionPO1 = options.getOption(this.optionPO1Id);
		IP1Constants.addSelectionListener(this.optionPO1, optSelectionListener);
		this.optionPO2 = options.getOption(this.optionPO2Id);
		IP1Constants.addSelectionListener(this.optionPO2, optSelectionListener);
		this.optionPO3 = options.getOption(this.optionPO3Id);
		IP1Constants.addSelectionListener(this.optionPO3, optSelectionListener);

		this.optionPolarity = options.getOption(this.optionPolarityId);
		this.optionPolarity.addSelectionListener(this.optSelectionListener);		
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
	 * Builds one event with this condition as source and hands it to each listener in set order.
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
	 * Empty body: the condition does not use a parent.
	 */
	@Override
	public void setParent(ICondition parent) {
	}
}
