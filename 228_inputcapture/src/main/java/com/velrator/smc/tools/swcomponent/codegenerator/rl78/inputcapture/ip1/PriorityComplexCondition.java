/*
 * Decides whether any interrupt of the timer channel is in use, and reports that as the
 * condition's effective state. attachTo must run first: it looks up the pin, register-function,
 * interrupt-enable and clock-source options from the allocatable, records the level-0 channel, and
 * listens to every option found. Any selection change then notifies the registered effective
 * listeners, which can call getEffective to recompute the result from the current selections.
 * Operations, check listeners and adapters are not provided; those methods return null or do
 * nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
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

public class PriorityComplexCondition implements IComplexCondition {

	private IOption optTRDGRCFunc;

	private IOption optTRDGRDFunc;

	private IOption optPinA;

	private IOption optPinB;

	private IOption optPinC;

	private IOption optPinD;

	private IOption optGRAInt;

	private IOption optGRBInt;

	private IOption optGRCInt;

	private IOption optGRDInt;

	private IOption optOverInt;
	
	private IOption optClockSource;
	
	/**
	 * Level-0 channel of the allocatable, set in attachTo; "0" adds the clock-source rule for
	 * interrupt A.
	 */
	private String unit;


	/**
	 * Created on the first addEffectiveListener call; it stays null until then, and a HashSet
	 * ignores duplicate listeners.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	private OptListener optionSelectionListener = new OptListener();
	
	IOption[] intOptSources = { optGRAInt, optGRBInt, optGRCInt, optGRDInt,
			optOverInt };

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getEffective() {
		
		boolean useGRAInt =  false;
		// On unit "0" the A interrupt counts only when the clock source is not TRDCLKinput. For
		// example, PinA and EnInterruptA enabled with ClockSource TRDCLKinput gives false on unit
		// "0", but true on any other unit.
		if("0".equals(unit))
		{
			useGRAInt = isChecked(optPinA) && isChecked(optGRAInt) && !optClockSource.getSelection().getId().equals("TRDCLKinput");
		}
		else
		{
			useGRAInt = isChecked(optPinA) && isChecked(optGRAInt);
		}

		boolean useGRBInt = isChecked(optPinB) && isChecked(optGRBInt);

		// The C interrupt counts only when RegisterC is GeneralC and PinC is enabled. With
		// BufferForA selected, EnInterruptC alone makes no difference.
		boolean intGRCEnable = optTRDGRCFunc.getSelection().getId()
				.equals("GeneralC")
				&& isChecked(optPinC);
		boolean useGRCInt = intGRCEnable && isChecked(optGRCInt);

		boolean intGRDEnable = optTRDGRDFunc.getSelection().getId()
				.equals("GeneralD")
				&& isChecked(optPinD);
		boolean useGRDInt = intGRDEnable && isChecked(optGRDInt);

		// The overflow interrupt depends on no pin or register setting, so enabling it alone makes
		// the condition effective.
		boolean useOverInt = isChecked(optOverInt);

		// Effective when at least one of the five sources is in use; false only when all five are
		// off.
		if (!useGRAInt && !useGRBInt && !useGRCInt && !useGRDInt
				&& !useOverInt)
			return false;

		return true;
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	private boolean isChecked(IOption option) {
		// An option is treated as checked only when its selected id is exactly "enable"; any other
		// id counts as unchecked.
		boolean isChecked = option.getSelection().getId().equals("enable");
		return isChecked;
	}

	private class OptListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Every selection change fires an event, even when the effective value stays the same.
			// Listeners recompute through getEffective, and with no listeners registered nothing
			// happens.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						PriorityComplexCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			} else {
				return;
			}
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// Lazily creates the set so that instances never given a listener allocate none.
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any add is a no-op, not an error.
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	@Override
	public IFalseOperation getFalseOperation() {
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		return null;
	}

	@Override
	public void attachTo(Allocatable allocatable) {

		// getClass is called only so that a null allocatable throws NullPointerException before
		// any option lookup.
		allocatable.getClass();
		IAllocatableOptionSource optionSource = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		this.optTRDGRCFunc = optionSource.getOption("RegisterC");
		this.optTRDGRDFunc = optionSource.getOption("RegisterD");
		this.optPinA = optionSource.getOption("PinA");
		this.optPinB = optionSource.getOption("PinB");
		this.optPinC = optionSource.getOption("PinC");
		this.optPinD = optionSource.getOption("PinD");
		this.optGRAInt = optionSource.getOption("EnInterruptA");
		this.optGRBInt = optionSource.getOption("EnInterruptB");
		this.optGRCInt = optionSource.getOption("EnInterruptC");
		this.optGRDInt = optionSource.getOption("EnInterruptD");
		this.optOverInt = optionSource.getOption("EnInterruptOF");
		this.optClockSource = optionSource.getOption("ClockSource");
		// Stored as a string and compared with "0" in getEffective.
		this.unit = allocatable.getChannel(ChannelLevel.Level0);
                     
		IOption[] OptionList = new IOption[] { optTRDGRCFunc,
				optTRDGRDFunc, optPinA, optPinB, optPinC, optPinD, optGRAInt,
				optGRBInt, optGRCInt, optGRDInt, optOverInt,optClockSource  };
		// Options the source does not return (null) are skipped, so only existing options get the
		// listener.
		for (IOption opt : OptionList) {
			if (opt != null) {
				opt.addSelectionListener(this.optionSelectionListener);
			}
		}

	}

	@Override
	public void addCheckListener(IConditionCheckListener listener) {

	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {

	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void initialize(String parameter) {

	}

}
