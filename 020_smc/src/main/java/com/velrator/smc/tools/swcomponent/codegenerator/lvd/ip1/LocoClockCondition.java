/*
 * Decides whether a clock-dependent setting is effective. It is not effective when the owning
 * allocatable is disabled or when the value on the "LOCOClock" input socket is exactly zero.
 * attachTo must run before anything else: it stores the allocatable, looks up the "DigFilt" option
 * and the "LOCOClock" socket through the allocatable's IAllocatableOptionSource adapter, and
 * registers inner listeners on each. Every in-use change, DigFilt selection change or non-null
 * socket value change goes through notifyEffectiveChanged, which fires the effective listeners and
 * then the check listeners. When the setting is not effective, getTrueOperation returns an
 * operation whose option name is the error text that getEffective recorded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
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

public class LocoClockCondition implements IComplexCondition{

	/**
	 * Assigned only in attachTo; getEffective dereferences it, so it must not be called before
	 * attachTo.
	 */
	protected Allocatable allocatable;

	/**
	 * Created lazily by addEffectiveListener and null until then, which notifyEffectiveChanged
	 * treats as nobody to notify. Because it is a HashSet, adding the same listener twice
	 * registers it once.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	private Set<IConditionCheckListener> checkListeners;

	// option for cond res
	private IOption optChkDigFlt;

	// Input Socket
	protected IInputSocket inputSocketLOCOClk;
	
	// Socket Listener
	protected InputSocketValueListener inputLOCOClkValueListener;
	
	// Variables
	protected double clockFrequency;
	
	// errMessage
	protected String errMessage;

	@Override
	public void initialize(String parameter) {

	}

	/**
	 * The disabled check comes first, so a disabled allocatable returns false without reading the
	 * socket and without touching errMessage.
	 */
	public boolean getEffective() {

		if(!this.allocatable.getEnable()){
			return false;
		}


		boolean render = true;

		// The socket value must be a Double for this cast. Double.compare returns 0 only for +0.0
		// here: a value of 0.0 gives false with errMessage "LOCO", while 32000000.0 or -0.0 leaves
		// render true.
		if(Double.compare((Double)(inputSocketLOCOClk.getValue()), (double)0) == 0) {
			render = false;
			errMessage = "LOCO";
		}

		return render;
	}

	/**
	 * Passes a value change on one socket on to the enclosing condition as an effective change.
	 */
	protected class InputSocketValueListener implements IInputSocketValueListener {
		
	  	private IInputSocket inputSocket;
			
		public InputSocketValueListener(IInputSocket inputSocket) {
			this.inputSocket = inputSocket;
		}
		
		@Override
		public void valueChanged(InputSockectValueEvent event) {
	  		// Null socket values are ignored, so they notify no one.
	  		if(this.inputSocket.getValue() != null) {
	    		LocoClockCondition.this.notifyEffectiveChanged();
    		
	    	}
		}
	}
	
	@Override
	public void attachTo(Allocatable allocatable) {


		this.allocatable = allocatable;

		// A new listener is registered on each call, so calling attachTo twice registers two and
		// doubles the notifications.
		this.allocatable.addInuseListener(new CondAllocatableInuse());

		IAllocatableOptionSource opts = allocatable.getAdapter(IAllocatableOptionSource.class);
		
		this.optChkDigFlt = opts.getOption("DigFilt");
		
		if(optChkDigFlt != null){
				this.optChkDigFlt.addSelectionListener(new CondOptionSelection());
		}

		// Input Socket
		this.inputSocketLOCOClk = opts.getInputSocket("LOCOClock");

		// Socket Listener
		this.inputLOCOClkValueListener = new InputSocketValueListener(this.inputSocketLOCOClk);
		
		// The listener must be built before this registration; from here on, socket changes
		// trigger notifyEffectiveChanged.
		this.inputSocketLOCOClk.addValueListener(this.inputLOCOClkValueListener);
	}

	protected class CondAllocatableInuse implements IAllocatableInuseListener {

		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			LocoClockCondition.this.notifyEffectiveChanged();
		}

	}

	protected class CondOptionSelection implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			LocoClockCondition.this.notifyEffectiveChanged();
		}

	}




	/**
	 * All three inner listeners converge here. One event object is shared by every effective
	 * listener in HashSet iteration order, which is unspecified.
	 */
	private void notifyEffectiveChanged() {

		if(this.effectiveListeners != null) {
			ConditionEffectiveEvent event = new ConditionEffectiveEvent(this);

			for (IConditionEffectiveListener listener : this.effectiveListeners) {
				listener.effectiveChanged(event);
			}
			// This call sits inside the null check, so check listeners hear nothing until at least
			// one effective listener has been added.
			this.notifyChecked();
		}
	}
	
	protected void notifyChecked() {

		if(this.checkListeners != null) {
			ConditionCheckEvent event = new ConditionCheckEvent(this);

			for (IConditionCheckListener listener : this.checkListeners) {
				listener.checked(event);
			}
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if(this.effectiveListeners == null) {
			this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		this.effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if(this.effectiveListeners == null) {
			return;
		}
		this.effectiveListeners.remove(listener);
	}

	@Override
	public void setParent(ICondition parentCondition) {

	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public IFalseOperation getFalseOperation() {

		return null;
	}

	/**
	 * The result is inverted: null when effective, and a new TrueOperation on each call when not.
	 * Calling getEffective again also refreshes errMessage before the operation reads it.
	 */
	@Override
	public ITrueOperation getTrueOperation() {
		
		if(getEffective()){
			return null;
		}
		return new TrueOperation();
	}

	/**
	 * Only carries the option name. getSelectionName returns null and run does nothing.
	 */
	private class TrueOperation implements ITrueOperation {

		@Override
		public String getOptionName() {
			return errMessage;
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {
		
		}
	}
	
	/**
	 * Lazily creates the set, matching addEffectiveListener; removing a listener before any add is
	 * a no-op.
	 */
	@Override
	public void addCheckListener(IConditionCheckListener listener) {

		if(this.checkListeners == null) {
			this.checkListeners = new HashSet<IConditionCheckListener>();
		}
		this.checkListeners.add(listener);
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {

		if(this.checkListeners == null) {
			return;
		}
		this.checkListeners.remove(listener);
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
