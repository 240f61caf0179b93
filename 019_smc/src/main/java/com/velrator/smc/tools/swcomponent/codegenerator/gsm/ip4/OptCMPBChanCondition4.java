/*
 * Decides whether a compare-B setting for the analog channel named by initialize is enabled. The
 * channel must be in a scan group and cmpaChanEnable must hold. attachTo looks up the channel, its
 * compare-A option and the window A option, and listens to them. Each selection change records the
 * changed option's name, then notifies effectiveness and check listeners; the operations report
 * that name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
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

import java.util.HashSet;
import java.util.Set;

public class OptCMPBChanCondition4 implements IComplexCondition {
	private String anChan;

	/**
	 * Both operations report this name. It starts as Messages.CMPBchanCombox and becomes the name
	 * of the option whose selection changed last.
	 */
	private String activeOptionID = Messages.CMPBchanCombox;

	private IOption activeOption;
	/* window A check */
	private IOption optWDFAChk;
	/* analog channel */
	private IOption optANChan;
	/* compare A channel */
	private IOption optCMPAChan;

	private Set<IConditionEffectiveListener> effectiveListeners;

	private Set<IConditionCheckListener> checkListeners;

	private OptListener optionSelectionListener = new OptListener();

	public boolean getEffective() {
		boolean result = false;
		// If the channel option is missing from the source, the condition is simply not effective.
		if(optANChan != null){
			result = optANChan.isActive("GroupA")||optANChan.isActive("GroupB")||optANChan.isActive("GroupC");
			result &= cmpaChanEnable();
		}
			
		return result;
	}


	/**
	 * True when window A is "Unuse", or when it is "Use" and this channel has no compare-A option
	 * or that option is "Unuse". When window A is neither id, the result is false.
	 */
	protected  boolean cmpaChanEnable(){
		/*window A check*/
		if(optWDFAChk.isActive("Unuse")||(optWDFAChk.isActive("Use") && (optCMPAChan == null || optCMPAChan.isActive("Unuse")))){
			return true;
		}else{
			return false;
		}		
	}
	
	
	public void attachTo(Allocatable a) {
		assert a != null;
		IAllocatableOptionSource optSource = a
				.getAdapter(IAllocatableOptionSource.class);
		// Window A must exist, because it gets a listener without a null check; the channel and
		// compare-A options may be absent.
		optWDFAChk = optSource.getOption("WindowfunctionA");
		optANChan = optSource.getOption(anChan);
		optCMPAChan = optSource.getOption(anChan+"_CMPA");
		
		optWDFAChk.addSelectionListener(optionSelectionListener);
		if(optANChan != null)
			optANChan.addSelectionListener(optionSelectionListener);
		if(optCMPAChan != null)
			optCMPAChan.addSelectionListener(optionSelectionListener);
	}

	private class OptListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent showOptionEvent) {
			// All of this, including recording the option name, is skipped while no effectiveness
			// listener is registered, so activeOptionID then keeps its earlier value.
			if (effectiveListeners != null) {
				activeOption = showOptionEvent.getOption();
				activeOptionID = activeOption.getName();

				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						OptCMPBChanCondition4.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
				
				notifyChecked();
			}
		}
	}

	protected void notifyChecked() {
		if (checkListeners != null) {
			ConditionCheckEvent event = new ConditionCheckEvent(this);
			for (IConditionCheckListener l : checkListeners) {
				l.checked(event);
			}
		}
	}

	public void addEffectiveListener(IConditionEffectiveListener l) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(l);
	}

	public void removeEffectiveListener(IConditionEffectiveListener l) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(l);
	}

	/**
	 * The whole string is the channel name, for example "AN000", which also forms the compare-A
	 * option name "AN000_CMPA".
	 */
	public void initialize(String enableDef) {
		anChan = enableDef;
	}

	/**
	 * A TrueOperation is returned only while the condition is not effective, and a FalseOperation
	 * only while it is. Both report activeOptionID.
	 */
	public ITrueOperation getTrueOperation() {
		if (getEffective())
			return null;
		else
			return new TrueOperation();
	}

	public IFalseOperation getFalseOperation() {
		if (!getEffective())
			return null;
		else
			return new FalseOperation();
	}

	private class FalseOperation implements IFalseOperation {

		@Override
		public String getOptionName() {
			return activeOptionID;
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {
		}

	}

	private class TrueOperation implements ITrueOperation {

		@Override
		public String getOptionName() {
			return activeOptionID;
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
		if(checkListeners == null){
			checkListeners = new HashSet<IConditionCheckListener>();
		}
		checkListeners.add(l);
	}


	@Override
	public void removeCheckListener(IConditionCheckListener l) {
		if(checkListeners == null){
			return;
		}
		checkListeners.remove(l);
	}
}
