/*
 * Boolean condition that is effective only when data alignment is "Left" and the count mode,
 * resolution and use of addition channels match the shift amount passed to initialize ("2", "4",
 * "6" or "8"); any other amount is never effective. attachTo has to run before getEffective. It
 * looks up the DataAligh, Countmode and Resolution options plus each channel's option and its _Add
 * option, and registers one shared listener on all of them. That listener turns any selection
 * change into a ConditionEffectiveEvent sent to every registered effective listener, so dependants
 * can re-query getEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class BitShiftIP3Condition implements IComplexCondition {

	/**
	 * Keyed by channel id. The TreeMap keeps the keys sorted.
	 */
	private SortedMap<String, IOption> optionADchan = new TreeMap<String, IOption>();
	/**
	 * Keyed by channel id plus "_Add", so each entry pairs with the optionADchan entry of the same
	 * channel.
	 */
	private SortedMap<String, IOption> optionADchanAdd = new TreeMap<String, IOption>();
	private List<ADinformation> adInfor;
	private List<String> adChan = new ArrayList<String>();
	private IOption optionAlighment;
	protected IOption optionCountmode;
	protected IOption optionResolution;
	private String shiftBit;
	/**
	 * Created lazily on the first addEffectiveListener, so it stays null until then.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	protected OptListener optionSelectionListener = new OptListener();

	@Override
	public boolean getEffective() {
		final boolean condAlignment = optionAlighment.isActive("Left"); //$NON-NLS-1$
		final boolean condANAdd = addchanuse();
		// For example, shiftBit "4" with Left alignment, "Average" count mode and "12bit"
		// resolution reaches cond3 in bitshift4 and returns true.
		switch (shiftBit) {
		case "2": //$NON-NLS-1$
			return condAlignment && bitshift2(condANAdd);
		case "4": //$NON-NLS-1$
			return condAlignment && bitshift4(condANAdd);
		case "6": //$NON-NLS-1$
			return condAlignment && bitshift6(condANAdd);
		case "8": //$NON-NLS-1$
			return condAlignment && bitshift8(condANAdd);
		default:
			return false;
		}
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		// getClass is called only to throw NullPointerException early if allocatable is null.
		allocatable.getClass();
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optionAlighment = options.getOption("DataAligh"); //$NON-NLS-1$
		optionCountmode = options.getOption("Countmode"); //$NON-NLS-1$
		optionResolution = options.getOption("Resolution"); //$NON-NLS-1$
		optionAlighment.addSelectionListener(optionSelectionListener);
		optionCountmode.addSelectionListener(optionSelectionListener);
		optionResolution.addSelectionListener(optionSelectionListener);
		if(allocatable instanceof AbstractCSM){
			final AbstractCSM grpScan = (AbstractCSM)allocatable;
			// Channel ids come from the scan component's S12AD information list.
			adInfor = grpScan.getS12ADinfor();
		}
		for (int i = 0; i < adInfor.size(); i++) {
			adChan.add(adInfor.get(i).getChanID());
		}
		for (String ad : adChan) {
			// Entries with the id "-" get no options and no listeners.
			if (!"-".equals(ad)) {
				optionADchan.put(ad, options.getOption(ad));
				optionADchanAdd.put(ad + "_Add", options.getOption(ad + "_Add"));
			}
		}
		for (Entry<String, IOption> opt : optionADchan.entrySet()) {
			optionADchan.get(opt.getKey()).addSelectionListener(optionSelectionListener);
		}
		for (Entry<String, IOption> opt : optionADchanAdd.entrySet()) {
			optionADchanAdd.get(opt.getKey()).addSelectionListener(optionSelectionListener);
		}
	}

	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Any change to any watched option notifies all effective listeners; when none are
			// registered, nothing happens.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(BitShiftIP3Condition.this);
				Iterator<IConditionEffectiveListener> itr = effectiveListeners.iterator();
				while (itr.hasNext()) {
					itr.next().effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	/**
	 * Returns true if at least one channel is not "Unuse" and its _Add option is "Use".
	 */
	private boolean addchanuse() {
		boolean addChan = false;
		for (Entry<String, IOption> opt : optionADchan.entrySet()) {
			addChan = addChan
					|| (!optionADchan.get(opt.getKey()).isActive("Unuse") && optionADchanAdd.get(opt.getKey() + "_Add").isActive("Use"));
		}
		return addChan;
	}

	/**
	 * A 2-bit shift applies only with "Addition" count mode, "12bit" resolution and at least one
	 * addition channel in use.
	 */
	protected boolean bitshift2(boolean addChan) {
		final boolean cond1 = optionCountmode.isActive("Addition") && optionResolution.isActive("12bit");
		if (cond1 && addChan) {
			return true;
		}
		return false;
	}

	/**
	 * For example, "Addition" with "10bit" and an addition channel in use gives true, as does
	 * "Addition" with "12bit" and none in use.
	 */
	private boolean bitshift4(boolean addChan) {
		final boolean cond1 = addChan && optionCountmode.isActive("Addition") && optionResolution.isActive("10bit");
		final boolean cond2 = !addChan && optionCountmode.isActive("Addition") && optionResolution.isActive("12bit");
		final boolean cond3 = optionCountmode.isActive("Average") && optionResolution.isActive("12bit");
		if (cond1 || cond2 || cond3) {
			return true;
		}
		return false;
	}

	private boolean bitshift6(boolean addChan) {
		final boolean cond1 = addChan && optionCountmode.isActive("Addition") && optionResolution.isActive("8bit");
		final boolean cond2 = !addChan && optionCountmode.isActive("Addition") && optionResolution.isActive("10bit");
		final boolean cond3 = optionCountmode.isActive("Average") && optionResolution.isActive("10bit");
		if (cond1 || cond2 || cond3) {
			return true;
		}
		return false;
	}

	private boolean bitshift8(boolean addChan) {
		// With "8bit" resolution, the result is true when no addition channel is in use, whatever
		// the count mode, or when the count mode is "Average".
		final boolean cond1 = !addChan && optionResolution.isActive("8bit");
		final boolean cond2 = optionResolution.isActive("8bit") && optionCountmode.isActive("Average");
		if (cond1 || cond2) {
			return true;
		}
		return false;
	}

	@Override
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

	@Override
	public void initialize(String param) {
		shiftBit = param;
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
