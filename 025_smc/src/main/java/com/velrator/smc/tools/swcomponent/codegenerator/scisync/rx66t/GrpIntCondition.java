/*
 * Decides whether interrupt-group settings are effective for a synchronous SCI channel. In receive
 * mode they are effective only while the ERIEnable option is set to Enable; in any other mode they
 * always are. attachTo must run first, since it stores the mode and option that getEffective
 * reads. It also hooks in-use and option-selection listeners, and both call notifyEffectiveChanged
 * to inform the registered effective listeners. The remaining condition methods do nothing or
 * return false or null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.AbstractSCISync;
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

public class GrpIntCondition implements IComplexCondition {
	
	protected Allocatable allocatable;
	
	protected IOption optIntEn;
	
	protected String mode;

	public GrpIntCondition() {		
	}

	public void initialize(String parameter) {
	}
	
	public boolean getEffective() {
		
		// mode is compared case-sensitively, so only the exact "RecvMode" ties effectiveness to
		// the option.
		if(mode.equals("RecvMode")) {
			return optIntEn.isActive("Enable");
		}
		else {
			return true;
		}
	}

	/**
	 * The allocatable must be an AbstractSCISync, or the cast throws ClassCastException; the
	 * selection listener is added only when ERIEnable exists.
	 */
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		this.mode = ((AbstractSCISync)this.allocatable).getMode();
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		this.optIntEn = options.getOption("ERIEnable");
		if(this.optIntEn != null) {
			optIntEn.addSelectionListener(new CondOptionSelection());
		}
	}
	
	protected class CondAllocatableInuse implements IAllocatableInuseListener {

		public CondAllocatableInuse() {
		}

		/**
		 * Each in-use change notifies listeners, without checking whether the effective result
		 * changed.
		 */
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
	}
	
	protected class CondOptionSelection implements IOptionSelectionListener {

		public CondOptionSelection() {
		}

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	}

	private void notifyEffectiveChanged() {
		// The set is created only on the first add, so null stands for no listeners here.
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
		}
	}

	/**
	 * Created lazily on the first add; as a HashSet it holds and notifies a listener added twice
	 * only once.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any add is a no-op.
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	public void addCheckListener(IConditionCheckListener listener) {
	}

	public void removeCheckListener(IConditionCheckListener listener) {
	}

	public void setParent(ICondition parent) {
	}
	
	public boolean getMasked() {
		return false;
	}

	public IFalseOperation getFalseOperation() {
		return null;
	}

	public ITrueOperation getTrueOperation() {
		return null;
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
