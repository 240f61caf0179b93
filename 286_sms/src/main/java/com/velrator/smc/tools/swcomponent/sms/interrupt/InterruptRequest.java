/*
 * Holds one interrupt request that is bound to an element group source, and keeps its effective
 * flag in step with an enable condition. addTo supplies the element, and setFunctionId and
 * setCondition supply the rest. attachTo then binds the condition to that element and, unless the
 * condition is masked, copies its effective value and subscribes, so later condition changes run
 * through setEffective. setEffective notifies listeners only on a real change and ignores calls
 * made while notification is running.
 */
package com.velrator.smc.tools.swcomponent.sms.interrupt;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ICondition;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.IConditionEffectiveListener;

import java.util.LinkedHashSet;
import java.util.Set;

public class InterruptRequest implements IInterruptRequest {

	// {{{ attributes
	private String id;
	private String functionId;
	private boolean effective;
	private ICondition condition;
	private IElementGroupSource groupSource;
	private IBaseElement element;
	/**
	 * True only while listeners are being notified, so a listener that calls setEffective can
	 * neither change the value nor start a nested notification.
	 */
	private boolean inNotifyEffectiveChanged;
	// }}}

	// {{{ setter and getter of attributes
	public void addTo(IElementGroupSource groupSource) {
		this.groupSource = groupSource;
		this.element = groupSource.getElement();
	}

	void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	void setEffective(boolean effective) {

		// to prevent recursion call.
		if (this.inNotifyEffectiveChanged) {
			return;
		}

		boolean oldValue = this.effective;

		// Only real changes notify listeners: setting true twice in a row fires once.
		if (oldValue == effective) {
			return;
		}

		this.effective = effective;
		this.notifyEffectiveChanged();

	}

	private void notifyEffectiveChanged() {
		if (this.effectiveListeners == null) {
			return;
		}

		try{
			// Cleared in finally. An exception from one listener is logged, and the remaining
			// listeners still run.
			this.inNotifyEffectiveChanged = true;

			InterruptRequestEffectiveEvent e = new InterruptRequestEffectiveEvent(this);

			for(IInterruptRequestEffectiveListener l : this.effectiveListeners) {
				try{
					l.effectiveChanged(e);
				} catch(Exception ex) {
					SMSPlugin.logException("When the notification effective changes, an error occurs.", ex);
				}
			}
		} finally {
			this.inNotifyEffectiveChanged = false;
		}
	}


	void setCondition(ICondition condition) {
		this.condition = condition;
	}

	@Override
	public String getId() {
		// Built lazily and cached. It stays null, and is retried on the next call, until both the
		// element and the function id are set.
		if (this.id == null) {
			combineId();
		}
		return this.id;
	}

	private void combineId() {

		if (this.element == null || this.functionId == null) {
			return;
		}

		// Element id "E1" with function id "F2" gives "E1_F2".
		this.id = this.element.getId() + "_" + this.functionId;
	}

	@Override
	public String getFunctionId() {
		return this.functionId;
	}

	@Override
	public Boolean getEffective() {
		return this.effective;
	}
	// }}}

	// {{{ interface
	@Override
	public void attachTo(IConfiguration configuration) {

		if (this.condition != null) {

			this.condition.attachTo(this.element, null);

			// A masked condition gets no initial sync and no subscription, so effective keeps its
			// current value.
			if(this.condition.getMasked() == false) {

				setEffective(this.condition.getEffective());

				this.condition.addEffectiveListener(this.conditinEffectiveListener);
			}

		}

	}

	@Override
	public void dettachFrom(IConfiguration configuration) {
	}
	// }}}

	// {{{ interface IAdaptbale
	@Override
	public <T> T getAdapter(Class<T> adapter) {

		if(ICondition.class == adapter) {
			return (T)this.condition;
		}

		if (IElementGroupSource.class == adapter) {
			return (T)this.groupSource;
		}

		return null;
	}
	// }}}

	// {{{
	private IConditionEffectiveListener conditinEffectiveListener = (e) -> setEffective(condition.getEffective());
	// }}}

	// {{{ others
	@Override
	public IBaseElement getElement() {
		return this.element;
	}
	// }}}

	// {{{ listener
	private Set<IInterruptRequestEffectiveListener> effectiveListeners;


	@Override
	public void addEffectiveListener(IInterruptRequestEffectiveListener listener) {

		if (this.effectiveListeners == null) {
			// LinkedHashSet notifies listeners in registration order and ignores a duplicate
			// listener.
			this.effectiveListeners = new LinkedHashSet<IInterruptRequestEffectiveListener>();
		}

		this.effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IInterruptRequestEffectiveListener listener) {

		if (this.effectiveListeners == null) {
			return;
		}

		this.effectiveListeners.remove(listener);

	}

	// }}}
}
