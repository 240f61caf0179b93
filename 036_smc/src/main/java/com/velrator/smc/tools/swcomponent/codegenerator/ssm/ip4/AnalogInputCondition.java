/*
 * Checks one analog input channel, chosen by the initialize parameter ("ANx00", "ANx01" or
 * "ANx02"). The condition is effective when both the channel option and its DSH check option are
 * active on "Use". attachTo looks up six options and hangs a single shared listener on all of
 * them. Any selection change makes that listener send an effective event and then a check event.
 * getEffective also records the active option's name, which the true and false operations place in
 * their message, so the message reflects the last evaluation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionCheckEvent;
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
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;

import java.util.HashSet;
import java.util.Set;

public class AnalogInputCondition implements IComplexCondition{
	private String chan;
	/**
	 * Written by getEffective for a matched channel and read when an operation builds its name. It
	 * stays null until getEffective has matched a case.
	 */
	private String activeOptionId;
    private IOption optANx00;
    private IOption optANx01;
    private IOption optANx02;
    private IOption optANx00DSH;
    private IOption optANx01DSH;
    private IOption optANx02DSH;
    private Set<IConditionEffectiveListener> effectiveListeners;
    private Set<IConditionCheckListener> checkListeners;
	
	/**
	 * The same instance listens to all six options.
	 */
	protected OptListener optionSelectionListener = new OptListener();

	

	@Override
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
        // All six options must exist, because listeners are added to them without a null check.
        optANx00 = options.getOption("ANx00");
        optANx01 = options.getOption("ANx01");
        optANx02 = options.getOption("ANx02");
        
        optANx00DSH = options.getOption("ANx00DSHchk");
        optANx01DSH = options.getOption("ANx01DSHchk");
        optANx02DSH = options.getOption("ANx02DSHchk");
      
        optANx00.addSelectionListener(optionSelectionListener);
    	optANx01.addSelectionListener(optionSelectionListener);
		optANx02.addSelectionListener(optionSelectionListener);
		optANx00DSH.addSelectionListener(optionSelectionListener);
    	optANx01DSH.addSelectionListener(optionSelectionListener);
		optANx02DSH.addSelectionListener(optionSelectionListener);		
	}

	@Override
	public boolean getEffective() {
		boolean enable = false;
		// initialize must run first, because switching on a null string throws
		// NullPointerException. An unknown channel leaves the result false and activeOptionId
		// unchanged.
		switch (chan) {
		case "ANx00":
			// For ANx01, if ANx01 is "Use" and ANx01DSHchk is "Use", the result is true; if either
			// is something else, it is false.
			enable = optANx00.isActive("Use") && optANx00DSH.isActive("Use");
			activeOptionId = optANx00.getName();
			break;
		case "ANx01":
			enable = optANx01.isActive("Use") && optANx01DSH.isActive("Use");
			activeOptionId = optANx01.getName();
			break;
		case "ANx02":
			enable = optANx02.isActive("Use") && optANx02DSH.isActive("Use");
			activeOptionId = optANx02.getName();
			break;
		default:
			break;
		}
		return enable;
	}

	@Override
	public void setParent(ICondition parent) {

	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public IFalseOperation getFalseOperation() {
		// The false operation exists only while the condition is effective, and the true operation
		// only while it is not. Calling either method re-evaluates the condition and so refreshes
		// activeOptionId.
		if(!getEffective()){
			return null;
		}
		return new FalseOperation();
	}

	@Override
	public ITrueOperation getTrueOperation() {
		if(getEffective()){
			return null;
		}
		return new TrueOperation();
	}

	
	/**
	 * @ClassName: OptListener
	 * @Description: ANx0x选项变化监听
	 * 
	 */
	private class OptListener implements IOptionSelectionListener{

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Check listeners are notified only inside this branch, so they hear nothing unless at
			// least one effective listener is also registered.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						AnalogInputCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
				notifyChecked(); 
			}
		}
		
	}
	
	private class TrueOperation implements ITrueOperation{

		@Override
		public String getOptionName() {
			// Built when called, from the last recorded option name followed by a space and the
			// DSH message.
			return activeOptionId + " " + Messages.optAN00xDSH;
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {
			
		}
		
	}
	
	private class FalseOperation implements IFalseOperation{

		@Override
		public String getOptionName() {
			// Gives the same text as the true operation; the two differ only in which state they
			// are returned for.
			return activeOptionId + " " + Messages.optAN00xDSH;
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {
			
		}
		
	}

	
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is lazily created and ignores duplicates; removing before any add returns early.
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}
	
	@Override
	public void addCheckListener(IConditionCheckListener listener) {
		if (checkListeners == null) {
			checkListeners = new HashSet<IConditionCheckListener>();
		}
		checkListeners.add(listener);
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {
		if (checkListeners == null) {
			return;
		}
		checkListeners.remove(listener);
	}
	
	/**
	 * One event is shared by all check listeners; nothing happens while the set is null.
	 */
	protected void notifyChecked(){
		if(checkListeners != null){
			ConditionCheckEvent event = new ConditionCheckEvent(this);
			for(IConditionCheckListener listener : checkListeners){
				listener.checked(event);
			}
		}		
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// No adapters are offered; the result is null for any type.
		return null;
	}

	@Override
	public void initialize(String parameter) {
		// The channel key that getEffective switches on.
		chan = parameter;
	}
}
