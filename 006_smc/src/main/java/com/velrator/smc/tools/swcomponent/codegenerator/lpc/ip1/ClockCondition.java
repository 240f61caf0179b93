/*
 * Complex condition bound to an allocatable that re-announces its effective state whenever the
 * allocatable's in-use flag, the option named by the parameter, or any of the clock and voltage
 * input sockets changes. initialize must run before attachTo, because attachTo looks up the option
 * whose id initialize stored. Every trigger ends in notifyEffectiveChanged, which tells effective
 * listeners and then check listeners. Here the effective state is only the in-use flag; subclasses
 * override getEffective, fill the frequency fields and errMessage, and the TrueOperation returned
 * when not effective reports that message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1;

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

public class ClockCondition implements IComplexCondition{

	/**
	 * Set in attachTo; getEffective dereferences it, so calling getEffective earlier throws a
	 * NullPointerException.
	 */
	protected Allocatable allocatable;
	/**
	 * Created lazily by the add methods; it stays null until the first listener is added.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	private Set<IConditionCheckListener> checkListeners;
	
	protected IOption optPowerControlSelect;
	protected IOption optReleaseSleepModeSelect;
	protected IOption optSelItem;
	/**
	 * Option id taken from the parameter given to initialize; attachTo registers a selection
	 * listener on that option.
	 */
	protected String idSelItem;
	protected IInputSocket inputSocketClockMainclk;
	protected IInputSocket inputSocketClockHococlk;
	protected IInputSocket inputSocketClockLococlk;
	protected IInputSocket inputSocketPowerVol;
	protected IInputSocket inputSocketIclk;
	protected IInputSocket inputSocketFclk;
	protected IInputSocket inputSocketBclk;
	protected IInputSocket inputSocketPclka;
	protected IInputSocket inputSocketPclkb;
	protected IInputSocket inputSocketPclkc;
	protected IInputSocket inputSocketPclkd;
	protected IInputSocket inputSocketPllClockSource;
	protected IInputSocket inputSocketClockSource;
	
	/**
	 * Working values for subclasses, which overwrite them as they evaluate; this class never
	 * writes them, so they start at 0.0 and null.
	 */
	protected double vcc;
	protected double iclk;
	protected double fclk;
	protected double bclk;
	protected double pclka;
	protected double pclkb;
	protected double pclkc;
	protected double pclkd;
	protected String pllSrc;
	
	/**
	 * Read by TrueOperation.getOptionName at call time; only subclasses assign it, so in this
	 * class it stays null.
	 */
	protected String errMessage;
	
	protected InputSocketValueListener mainlistener;
	protected InputSocketValueListener hocolistener;
	protected InputSocketValueListener locolistener;
	protected InputSocketValueListener vcclistener;
	protected InputSocketValueListener iclklistener;
	protected InputSocketValueListener fclklistener;
	protected InputSocketValueListener bclklistener;
	protected InputSocketValueListener pclkalistener;
	protected InputSocketValueListener pclkblistener;
	protected InputSocketValueListener pclkclistener;
	protected InputSocketValueListener pclkdlistener;
	protected InputSocketValueListener pllClockSourcelistener;
	protected InputSocketValueListener lpcClockSourcelistener;
	
	@Override
	public boolean getEffective() {
		return allocatable.getInuse();
	}

	@Override
	public void initialize(String parameter) {
		idSelItem = parameter;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		// The in-use listener is added first, so any change to in-use fires
		// notifyEffectiveChanged.
		this.allocatable.addInuseListener(new CondAllocatableInuse());

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		
		optPowerControlSelect = options.getOption("PowerControl");
		optReleaseSleepModeSelect = options.getOption("ReleaseSleepModeSelect");
		// If this option id is missing, getOption's result is dereferenced on the next line, so
		// the id passed to initialize must name an existing option.
		optSelItem = options.getOption(idSelItem);
		optSelItem.addSelectionListener(new CondOptionSelection());

		// The main, HOCO, LOCO, ICLK, FCLK, PCLKB, PCLKD and clock-source sockets get listeners
		// without a null check and must exist. The VCC, BCLK, PCLKA, PCLKC and PLL-source sockets
		// are optional and guarded below.
		inputSocketClockMainclk = options.getInputSocket("MainClock");
		inputSocketClockHococlk = options.getInputSocket("HocoClock");
		inputSocketClockLococlk = options.getInputSocket("LocoClock");
		inputSocketPowerVol = options.getInputSocket("VCCSel");
		inputSocketIclk = options.getInputSocket("CountingClockIclk");
		inputSocketFclk = options.getInputSocket("CountingClockFclk");
		inputSocketPclka = options.getInputSocket("CountingClockPclka");
		inputSocketBclk = options.getInputSocket("CountingClockBck");
		inputSocketPclkb = options.getInputSocket("CountingClockPclkb");
		inputSocketPclkc = options.getInputSocket("CountingClockPclkc");
		inputSocketPclkd = options.getInputSocket("CountingClockPclkd");
		inputSocketPllClockSource = options.getInputSocket("CountingClockPllSrc");
		inputSocketClockSource = options.getInputSocket("CountingClockSrc");
		
		// main clock socket value changed notify listener
		mainlistener = new InputSocketValueListener(inputSocketClockMainclk);
		inputSocketClockMainclk.addValueListener(mainlistener);
		// high-speed on-chip clock socket value changed notify listener
		hocolistener = new InputSocketValueListener(inputSocketClockHococlk);
		inputSocketClockHococlk.addValueListener(hocolistener);
		// low-speed on-chip clock socket value changed notify listener
		locolistener = new InputSocketValueListener(inputSocketClockLococlk);
		inputSocketClockLococlk.addValueListener(locolistener);
		
	// The VCC socket is optional; without it no listener is added and voltage changes raise no
	// notification.
	if(inputSocketPowerVol != null)
		{
			vcclistener = new InputSocketValueListener(inputSocketPowerVol);
			inputSocketPowerVol.addValueListener(vcclistener);
		}
		
		iclklistener = new InputSocketValueListener(inputSocketIclk);
		inputSocketIclk.addValueListener(iclklistener);
		
		fclklistener = new InputSocketValueListener(inputSocketFclk);
		inputSocketFclk.addValueListener(fclklistener);
		
		if(inputSocketBclk != null)
		{
			bclklistener = new InputSocketValueListener(inputSocketBclk);
			inputSocketBclk.addValueListener(bclklistener);
		}

		if(inputSocketPclka != null)
		{
			pclkalistener = new InputSocketValueListener(inputSocketPclka);
			inputSocketPclka.addValueListener(pclkalistener);
		}
		
		
		pclkblistener = new InputSocketValueListener(inputSocketPclkb);
		inputSocketPclkb.addValueListener(pclkblistener);

		if(inputSocketPclkc != null)
		{
			pclkclistener = new InputSocketValueListener(inputSocketPclkc);
			inputSocketPclkc.addValueListener(pclkclistener);
		}
		
		pclkdlistener = new InputSocketValueListener(inputSocketPclkd);
		inputSocketPclkd.addValueListener(pclkdlistener);
			
		
		if(inputSocketPllClockSource != null)
		{
			pllClockSourcelistener = new InputSocketValueListener(inputSocketPllClockSource);
			inputSocketPllClockSource.addValueListener(pllClockSourcelistener);
		}
		
		lpcClockSourcelistener = new InputSocketValueListener(inputSocketClockSource);
		inputSocketClockSource.addValueListener(lpcClockSourcelistener);
			
	}

	protected class CondAllocatableInuse implements IAllocatableInuseListener {
		
		public CondAllocatableInuse(){
			
		}
		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
	
	}
	
	protected class CondOptionSelection implements IOptionSelectionListener {

		public CondOptionSelection(){
			
		}
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	}
	
	/**
	 * Shared listener for all sockets; it keeps its own socket so it can inspect that socket's
	 * current value.
	 */
	protected class InputSocketValueListener implements IInputSocketValueListener {

		private IInputSocket inputSocket;
		
		public InputSocketValueListener(IInputSocket inputSocket){
			this.inputSocket = inputSocket;
		}
		@Override
		public void valueChanged(InputSockectValueEvent event) {
				
			// A change that leaves the socket value null raises no notification.
			if(inputSocket.getValue() != null)
			{
				notifyEffectiveChanged();
			}	
		}

	}
	
	/**
	 * A new event is built for each notification, and HashSet iteration order is unspecified, so
	 * listeners must not depend on call order. Check listeners are reached only when the
	 * effective-listener set exists.
	 */
	private void notifyEffectiveChanged() {
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
					ClockCondition.this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
			notifyChecked();
			return;
		}
	}

	protected void notifyChecked() {
		if (checkListeners != null) {
			ConditionCheckEvent event = new ConditionCheckEvent(
					ClockCondition.this);
			for (IConditionCheckListener listener : checkListeners) {
				listener.checked(event);
			}
			return;
		}

	}
	
	/**
	 * Adding the same listener twice keeps one entry, because the set is a HashSet, so it is
	 * called once per event.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	/**
	 * Removing before any add, or removing an unknown listener, is a no-op.
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	@Override
	public void setParent(ICondition parent) {
		
	}

	/**
	 * This condition never reports itself as masked.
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
	 * Returns null while effective; otherwise returns a new TrueOperation that carries the current
	 * error text.
	 */
	@Override
	public ITrueOperation getTrueOperation() {
		if(getEffective())
		{
			return null;
		}
		else
		{
			return new TrueOperation();
		}
	}

	/**
	 * run does nothing. getOptionName returns the live errMessage field, so a later evaluation
	 * that changes errMessage also changes what an existing instance reports.
	 */
	private class TrueOperation implements ITrueOperation{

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
		checkListeners.remove(listener);
	}

	/**
	 * Returns null for every adapter type.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
