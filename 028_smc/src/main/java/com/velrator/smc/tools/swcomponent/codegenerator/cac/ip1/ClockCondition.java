/*
 * Acts as a condition whose effective state follows the allocatable's enable flag, and
 * re-announces that state whenever the allocatable's in-use state, the clock source option
 * selection or a watched clock input socket changes. Callers call initialize with the option id
 * and then attachTo, which looks up that option and the sockets from the allocatable's option
 * source and registers an inner listener on each. Each handled change goes through
 * notifyEffectiveChanged, which tells effective listeners first and check listeners after. When
 * the condition is not effective, getTrueOperation hands out an operation whose option name
 * carries errMessage, which subclasses fill in.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1;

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

public class ClockCondition implements IComplexCondition {

	/**
	 * Set by attachTo; getEffective reads it with no null check, so it must not be called before
	 * attachTo.
	 */
	protected Allocatable allocatable;

	/**
	 * Created lazily by the add methods and null until the first listener is added, which the
	 * notify and remove methods check for; the HashSet drops duplicate adds and gives no fixed
	 * call order.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	private Set<IConditionCheckListener> checkListeners;
	protected IOption optClockSource;
	/**
	 * Option id stored by initialize and read by attachTo, so initialize has to run first.
	 */
	protected String idSelItem;
	protected IInputSocket inputSocketCacClk;
	protected IInputSocket inputSocketCacMclk;
	protected IInputSocket inputSocketCacSclk;
	protected IInputSocket inputSocketCacHclk;
	protected IInputSocket inputSocketCacLclk;
	protected IInputSocket inputSocketCacIclk;
	protected IInputSocket inputSocketCacPclkb;
	protected IInputSocket inputSocketUclk;
	protected IInputSocket inputSocketClkOut;
	protected IInputSocket inputSocketCacClockSource;
	protected IInputSocket inputSocketPllClockSource;
	protected double clockFrequency;
	/**
	 * Text reported by TrueOperation.getOptionName; this class never sets it, so it stays null
	 * unless a subclass fills it.
	 */
	protected String errMessage;

	protected InputSocketValueListener cacMclklistener;
	protected InputSocketValueListener cacSclklistener;
	protected InputSocketValueListener cacHclklistener;
	protected InputSocketValueListener cacLclklistener;
	protected InputSocketValueListener iclklistener;
	protected InputSocketValueListener pclkblistener;
	protected InputSocketValueListener uClklistener;
	protected InputSocketValueListener clkOut25Mlistener;

	protected InputSocketValueListener cacClockSourcelistener;
	protected InputSocketValueListener pllClockSourcelistener;

	@Override
	public boolean getEffective() {
		return allocatable.getEnable();
	}

	public void initialize(String parameter) {
		this.idSelItem = parameter;
	}

	@Override
	public void attachTo(Allocatable allocatable) {

		this.allocatable = allocatable;

		this.allocatable.addInuseListener(new CondAllocatableInuse());

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		// The option named by idSelItem has to exist, since its result is used directly to add the
		// selection listener.
		optClockSource = options.getOption(idSelItem);
		optClockSource.addSelectionListener(new CondOptionSelection());

		// Sockets are looked up by fixed names; all but UCLK and CLKOUT25M are used directly, so
		// the option source has to provide them.
		inputSocketCacMclk = options.getInputSocket("CacmclkClock");
		inputSocketCacSclk = options.getInputSocket("CacsclkClock");
		inputSocketCacHclk = options.getInputSocket("CachclkClock");
		inputSocketCacLclk = options.getInputSocket("CaclclkClock");
		inputSocketCacIclk = options.getInputSocket("CacilclkClock");
		inputSocketCacPclkb = options.getInputSocket("PCLKBClock");
		inputSocketUclk = options.getInputSocket("UCLK");
		inputSocketClkOut = options.getInputSocket("CLKOUT25M");
		inputSocketCacClockSource = options.getInputSocket("BSP_CFG_CLOCK_SOURCE");
		inputSocketPllClockSource = options.getInputSocket("BSP_CFG_PLL_SRC");

		cacMclklistener = new InputSocketValueListener(inputSocketCacMclk);
		inputSocketCacMclk.addValueListener(cacMclklistener);

		cacSclklistener = new InputSocketValueListener(inputSocketCacSclk);
		inputSocketCacSclk.addValueListener(cacSclklistener);

		cacHclklistener = new InputSocketValueListener(inputSocketCacHclk);
		inputSocketCacHclk.addValueListener(cacHclklistener);

		cacLclklistener = new InputSocketValueListener(inputSocketCacLclk);
		inputSocketCacLclk.addValueListener(cacLclklistener);

		iclklistener = new InputSocketValueListener(inputSocketCacIclk);
		inputSocketCacIclk.addValueListener(iclklistener);

		pclkblistener = new InputSocketValueListener(inputSocketCacPclkb);
		inputSocketCacPclkb.addValueListener(pclkblistener);

		// UCLK and CLKOUT25M may be absent, in which case no listener is created and the matching
		// listener field stays null.
		if (inputSocketUclk != null) {
			uClklistener = new InputSocketValueListener(inputSocketUclk);
			inputSocketUclk.addValueListener(uClklistener);
		}
		
		if (inputSocketClkOut != null) {
			clkOut25Mlistener = new InputSocketValueListener(inputSocketClkOut);
			inputSocketClkOut.addValueListener(clkOut25Mlistener);
		}

		cacClockSourcelistener = new InputSocketValueListener(inputSocketCacClockSource);
		inputSocketCacClockSource.addValueListener(cacClockSourcelistener);

		pllClockSourcelistener = new InputSocketValueListener(inputSocketPllClockSource);
		inputSocketPllClockSource.addValueListener(pllClockSourcelistener);
	}

	protected class CondAllocatableInuse implements IAllocatableInuseListener {
		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}

	}

	protected class CondOptionSelection implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}

	}

	/**
	 * Wraps one socket so a change is announced only once that socket holds a non-null value; a
	 * change to null is ignored.
	 */
	protected class InputSocketValueListener implements IInputSocketValueListener {

		private IInputSocket inputSocket;

		public InputSocketValueListener(IInputSocket inputSocket) {

			this.inputSocket = inputSocket;
		}

		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocket.getValue() != null) {
				notifyEffectiveChanged();
			}

		}

	}

	/**
	 * Check listeners are told only after the effective listeners and only when the effective
	 * listener set exists, so if no effective listener was ever added, registered check listeners
	 * get nothing from here.
	 */
	private void notifyEffectiveChanged() {

		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);

			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}

			this.notifyChecked();
		}

	}
	
	
	/**
	 * Left protected so subclasses can announce a check without an effective change.
	 */
	protected void notifyChecked() {
		if (checkListeners != null) {
			
			ConditionCheckEvent event = new ConditionCheckEvent(this);
			for (IConditionCheckListener listener : checkListeners) {
				listener.checked(event);
			}
		}
	}

	public void addEffectiveListener(IConditionEffectiveListener listener) {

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

	/**
	 * The parent is ignored and not stored.
	 */
	@Override
	public void setParent(ICondition parent) {

	}

	/**
	 * Never masked, and no false operation is offered.
	 */
	@Override
	public boolean getMasked() {

		return false;
	}

	@Override
	public IFalseOperation getFalseOperation() {

		return null;
	}

	/**
	 * An effective condition yields no operation, while a non-effective one yields a fresh
	 * TrueOperation that reports errMessage; for example, when a subclass finds a zero clock and
	 * returns false, the caller gets the error text here.
	 */
	@Override
	public ITrueOperation getTrueOperation() {

		if (this.getEffective()) {
			return null;
		}

		return new TrueOperation();
	}

	/**
	 * Carries only the error text: the selection name is null and run does nothing.
	 */
	@SuppressWarnings("unused")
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
		
		this.checkListeners.remove(listener);
		
	}

	/**
	 * No adapters are offered; every requested type gets null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {

		return null;
	}

}
