/*
 * Decides whether the bit-shift data-type code is rendered by combining the data alignment, count
 * mode and resolution options with whether any analog channel and its _Add companion are both set
 * to Use. initialize stores the shift amount. attachTo looks up the options from the allocatable
 * and subscribes one shared listener to each. getEffective then picks one of four bitshift rules
 * by that amount. Any change to a watched option is forwarded to the registered effective
 * listeners without this class computing the new state itself.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui.IP1SinglescanConstants;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Condition that enables the rendering of the data type if
 * it is required and the bit shift process is required.
 */
public class BitShiftCondition implements IComplexCondition {

	/**
	 * option hashmap
	 */
	private SortedMap<String, IOption> optionADchan = new TreeMap<String, IOption>();
	/**
	 * Companion options keyed by channel name plus _Add; they are filled together with
	 * optionADchan, so each key there has a matching entry here.
	 */
	private SortedMap<String, IOption> optionADchanAdd = new TreeMap<String, IOption>();

	/**
	 * Channel option names probed in attachTo; names the allocatable does not offer are skipped,
	 * so the maps may hold fewer than these 23 entries.
	 */
	private String[] adChan = new String[] { "ANx00", "ANx01", "ANx02", "ANx03", "ANx04", "ANx05", "ANx06", "ANx07",
			"AN108", "AN109", "AN110", "AN111", "AN112", "AN113", "AN114", "AN115",
			"AN116", "AN117", "AN118", "AN119","AN120","Temperature", "Internal" };/* 23 */

	/** Number of shift bits, set by the parameter */
	private String shiftBit;

	// Option data Alignment
	private IOption optionAlighment;
	// Scan mode
	private IOption optionCountmode;
	/**
	 * Resolution option; along with optionCountmode it is read by every bitshift rule.
	 */
	private IOption optionResolution;

	/** Listeners notified when the effective state changes */
	private Set<IConditionEffectiveListener> effectiveListeners;

	/**
	 * get Effective
	 */
	@Override
	public boolean getEffective() {
		// implements logic code to determine whether this component needs code
		// generation

		boolean condAlignment = optionAlighment.isActive(IP1SinglescanConstants.valuesDataAligh[1]);
		// Computed once here and passed into whichever rule runs, so the channel maps are scanned
		// only once per call.
		boolean condANAdd = addchanuse();

		// shiftBit comes from initialize, and switching on it while it is still null throws
		// NullPointerException, so initialize must run first. A value other than 2, 4, 6 or 8
		// falls through to false.
		switch (shiftBit) {
		// option bitshift =2
		case "2":
			// Alignment is checked first for every shift amount; with any other alignment the rule
			// is not evaluated and the result is false.
			if (condAlignment && bitshift2(condANAdd)) {
				return true;
			}

			return false;

		case "4":
			if (condAlignment && bitshift4(condANAdd)) {
				return true;
			}

			return false;
		case "6":
			if (condAlignment && bitshift6(condANAdd)) {
				return true;
			}

			return false;
		case "8":
			if (condAlignment && bitshift8(condANAdd)) {
				return true;
			}

			return false;
		}

		return false;

	}

	@Override
	public void setParent(ICondition parent) {

	}

	@Override
	public void attachTo(Allocatable allocatable) {

		// get options of the allocatable
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		// Option names are fixed here; getEffective calls methods on all three, so the allocatable
		// must supply them.
		optionAlighment = options.getOption("DataAligh");
		optionCountmode = options.getOption("Countmode");
		optionResolution = options.getOption("Resolution");

		optionAlighment.addSelectionListener(optionSelectionListener);
		optionCountmode.addSelectionListener(optionSelectionListener);
		optionResolution.addSelectionListener(optionSelectionListener);

		// Only channels whose base option exists are recorded; the _Add option is then assumed to
		// exist alongside it, since a listener is added to it unconditionally.
		for (String ad : adChan) {
			final IOption optAN = options.getOption(ad);
			final IOption optANadd = options.getOption(ad + "_Add");

			if (optAN != null) {
				optAN.addSelectionListener(optionSelectionListener);
				optANadd.addSelectionListener(optionSelectionListener);
				optionADchan.put(ad, optAN);
				optionADchanAdd.put(ad + "_Add", optANadd);
			}
		}
	}

	/** option Selection listener */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// listeners for notification
			if (effectiveListeners != null) {
				// One event is built per change and shared by all listeners. It carries only this
				// condition, not the new value, and is sent even when the overall result did not
				// change.
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(BitShiftCondition.this);

				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	};

	/**
	 * Returns true if at least one recorded channel has both its base option and its _Add option
	 * set to Use; with no recorded channels the result is false. Once true, the || short-circuits
	 * and later channels are not queried.
	 */
	private boolean addchanuse() {
		boolean addChan = false;

		for (Map.Entry<String, IOption> opt : optionADchan.entrySet()) {

			addChan = addChan
					|| (optionADchan.get(opt.getKey()).isActive("Use") && optionADchanAdd.get(opt.getKey() + "_Add").isActive("Use"));
		}

		return addChan;

	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is created lazily; being a HashSet, adding the same listener twice keeps one
		// copy, which is notified once.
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
	public void initialize(String parameter) {
		// Values matched in getEffective are 2, 4, 6 and 8; anything else makes the condition
		// false.
		shiftBit = parameter;

	}

	@Override
	public <T> T getAdapter(Class<T> clazz) {
		return null;
	}

	/**
	 * Shift 2 needs the added channels in use plus the first count mode and the first resolution
	 * value; without added channels it is always false.
	 */
	private boolean bitshift2(boolean addChan) {
		boolean cond1 = optionCountmode.isActive(IP1SinglescanConstants.valuesCountmode[0])
				&& optionResolution.isActive(IP1SinglescanConstants.valuesResolution[0]);

		if (cond1 && addChan) {
			return true;
		}

		return false;

	}

	/**
	 * Example: with no added channel, resolution index 0 and count mode index 0, cond1 fails on
	 * addChan but cond2 holds, so the result is true. With count mode index 1 and resolution index
	 * 0, cond3 holds regardless of addChan.
	 */
	private boolean bitshift4(boolean addChan) {

		boolean cond1 = optionCountmode.isActive(IP1SinglescanConstants.valuesCountmode[0]) && addChan
				&& optionResolution.isActive(IP1SinglescanConstants.valuesResolution[1]);

		boolean cond2 = !addChan && optionResolution.isActive(IP1SinglescanConstants.valuesResolution[0])
				&& optionCountmode.isActive(IP1SinglescanConstants.valuesCountmode[0]);

		boolean cond3 = optionResolution.isActive(IP1SinglescanConstants.valuesResolution[0])
				&& optionCountmode.isActive(IP1SinglescanConstants.valuesCountmode[1]);

		if (cond1 || cond2 || cond3) {
			return true;
		}

		return false;

	}

	private boolean bitshift6(boolean addChan) {

		boolean cond1 = optionCountmode.isActive(IP1SinglescanConstants.valuesCountmode[0]) && addChan
				&& optionResolution.isActive(IP1SinglescanConstants.valuesResolution[2]);

		// Unlike cond2 in bitshift4, this one does not check the count mode.
		boolean cond2 = !addChan && optionResolution.isActive(IP1SinglescanConstants.valuesResolution[1]);

		boolean cond3 = optionResolution.isActive(IP1SinglescanConstants.valuesResolution[1])
				&& optionCountmode.isActive(IP1SinglescanConstants.valuesCountmode[1]);

		if (cond1 || cond2 || cond3) {
			return true;
		}

		return false;

	}

	private boolean bitshift8(boolean addChan) {

		// With added channels in use and count mode index 0, neither condition can hold, so the
		// result is false.
		boolean cond1 = !addChan && optionResolution.isActive(IP1SinglescanConstants.valuesResolution[2]);

		boolean cond2 = optionResolution.isActive(IP1SinglescanConstants.valuesResolution[2])
				&& optionCountmode.isActive(IP1SinglescanConstants.valuesCountmode[1]);

		if (cond1 || cond2) {
			return true;
		}

		return false;

	}
}
