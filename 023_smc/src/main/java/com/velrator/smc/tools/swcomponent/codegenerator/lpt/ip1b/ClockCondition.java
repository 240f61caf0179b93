/*
 * Condition that watches an allocatable, one clock-source option and four input sockets, and tells
 * its listeners to re-evaluate whenever any of them changes. initialize must run before attachTo,
 * because attachTo looks up the option by the id stored there. attachTo then registers listeners
 * on the allocatable, the option and the lptclk, iclk, pclkb and clock-source sockets. Each such
 * event goes through notifyEffectiveChanged, which fires effective listeners and then check
 * listeners. Here getEffective mirrors the allocatable's in-use flag; subclasses override it and
 * set errMessage, which getTrueOperation reports when the condition is not effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b;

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

public class ClockCondition implements IComplexCondition
{
	protected Allocatable allocatable;
	/**
	 * Both listener sets are created lazily on the first add. While a set is still null, remove
	 * does nothing and notification returns early.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	private Set<IConditionCheckListener> checkListeners;

	/**
	 * These references are assigned in attachTo and stay null until it runs.
	 */
	protected IOption optClockSource;
	protected String idClockSource;
	protected IInputSocket inputSocketLptclk;
	protected IInputSocket inputSocketIclk;
	protected IInputSocket inputSocketPclkb;
	protected IInputSocket inputSocketLptClockSource;
	/**
	 * Subclasses write clockFrequency and errMessage inside getEffective; errMessage is the text
	 * that TrueOperation reports.
	 */
	protected double clockFrequency;
	protected String errMessage;

	protected InputSocketValueListener lptclklistener;
	protected InputSocketValueListener iclklistener;
	protected InputSocketValueListener pclkblistener;
	protected InputSocketValueListener lptClockSourcelistener;

	@Override
	public void addEffectiveListener (IConditionEffectiveListener listener)
	{
		if (this.effectiveListeners == null) {
			this.effectiveListeners = new HashSet<IConditionEffectiveListener> ();
		}
		this.effectiveListeners.add (listener);
	}

	@Override
	public void removeEffectiveListener (IConditionEffectiveListener listener)
	{
		if (this.effectiveListeners == null) {
			return;
		}
		this.effectiveListeners.remove (listener);
	}

	@Override
	public boolean getEffective ()
	{
		return allocatable.getInuse ();
	}

	@Override
	public void initialize (String parameter)
	{
		idClockSource = parameter;
	}

	@Override
	public void setParent (ICondition parent)
	{
		// nothing to do
	}

	@Override
	public boolean getMasked ()
	{
		return false;
	}

	@Override
	public IFalseOperation getFalseOperation ()
	{
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation ()
	{
		// An effective condition needs no operation. Because getEffective runs first, a subclass
		// has just set errMessage to the reason before the TrueOperation reads it.
		if (this.getEffective ()) {
			return null;
		}
		return new TrueOperation ();
	}

	/**
	 * Carries only a message: it has no selection name, and run does nothing.
	 */
	private class TrueOperation implements ITrueOperation
	{

		@Override
		public String getOptionName ()
		{
			return errMessage;
		}

		@Override
		public String getSelectionName ()
		{
			return null;
		}

		@Override
		public void run ()
		{
			// nothing to do
		}

	}

	@Override
	public <T> T getAdapter (Class<T> adapter)
	{
		return null;
	}

	@Override
	public void attachTo (Allocatable allocatable)
	{
		this.allocatable = allocatable;
		this.allocatable.addInuseListener (new CondAllocatableInuse ());
		IAllocatableOptionSource options = allocatable
				.getAdapter (IAllocatableOptionSource.class);
		// Uses idClockSource from initialize, so calling attachTo before initialize looks up the
		// option with a null id.
		optClockSource = options.getOption (idClockSource);
		optClockSource.addSelectionListener (new CondOptionSelection ());

		inputSocketLptclk = options.getInputSocket ("lptclk");
		inputSocketIclk = options.getInputSocket ("iclk");
		inputSocketPclkb = options.getInputSocket ("pclkb");
		inputSocketLptClockSource = options.getInputSocket ("BSP_CFG_LPT_CLOCK_SOURCE");

		// Each socket gets its own listener instance that remembers the socket, so the listener
		// can test that socket's current value.
		iclklistener = new InputSocketValueListener (inputSocketIclk);
		inputSocketIclk.addValueListener (iclklistener);

		pclkblistener = new InputSocketValueListener (inputSocketPclkb);
		inputSocketPclkb.addValueListener (pclkblistener);

		lptclklistener = new InputSocketValueListener (inputSocketLptclk);
		inputSocketLptclk.addValueListener (lptclklistener);

		lptClockSourcelistener = new InputSocketValueListener (inputSocketLptClockSource);
		inputSocketLptClockSource.addValueListener (lptClockSourcelistener);
	}

	@Override
	public void addCheckListener (IConditionCheckListener listener)
	{
		if (this.checkListeners == null) {
			this.checkListeners = new HashSet<IConditionCheckListener> ();
		}
		this.checkListeners.add (listener);
	}

	@Override
	public void removeCheckListener (IConditionCheckListener listener)
	{
		if (this.checkListeners == null) {
			return;
		}
		this.checkListeners.remove (listener);
	}

	protected class CondOptionSelection implements IOptionSelectionListener
	{

		@Override
		public void selectionChanged (OptionSelectionEvent event)
		{
			notifyEffectiveChanged ();
		}

	}

	protected class CondAllocatableInuse implements IAllocatableInuseListener
	{

		@Override
		public void inuseChanged (AllocatableInuseEvent event)
		{
			notifyEffectiveChanged ();
		}

	}

	protected class InputSocketValueListener implements IInputSocketValueListener
	{
		private IInputSocket inputSocket;

		public InputSocketValueListener (IInputSocket inputSocket)
		{
			this.inputSocket = inputSocket;
		}

		@Override
		public void valueChanged (InputSockectValueEvent event)
		{
			// A change that leaves the socket value null triggers no notification.
			if (inputSocket.getValue () != null) {
				notifyEffectiveChanged ();
			}
		}
	}

	private void notifyEffectiveChanged ()
	{
		// Check listeners are notified only after the effective listeners, and only once the
		// effective set has been created. With no effective listener ever added, check listeners
		// hear nothing from this path.
		if (this.effectiveListeners == null) {
			return;
		}
		else {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent (this);
			for (IConditionEffectiveListener listener : this.effectiveListeners) {
				listener.effectiveChanged (conditionEvent);
			}
			this.notifyChecked ();
		}
	}

	protected void notifyChecked ()
	{
		if (this.checkListeners == null) {
			return;
		}
		// One event naming this condition is shared by all check listeners.
		ConditionCheckEvent event = new ConditionCheckEvent (this);
		for (IConditionCheckListener listener : this.checkListeners) {
			listener.checked (event);
		}
	}
}
