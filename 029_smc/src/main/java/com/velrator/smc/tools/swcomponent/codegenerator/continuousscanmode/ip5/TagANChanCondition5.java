/*
 * Decides whether a tag tied to one AD channel's setting is output, and tells listeners when that
 * may have changed. initialize must run before attachTo, because attachTo looks up the channel
 * options by the id split from the parameter. attachTo stores the allocatable and registers one
 * in-use listener plus one shared option listener on SDFmode, CMPAChk and whichever channel
 * options exist. Any in-use or selection change then fires notifyEffectiveChanged, and listeners
 * read the fresh result from getEffective, which keeps no cached value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * Tag and pin condition for a channel's own use, its addition, or its compare A setting. The
 * parameter "<channel>_<suffix>" picks which one: "AN", "Add" or "CMPA". IP5 has no extended
 * mode, so only SDFmode gates compare A.
 */
public class TagANChanCondition5 implements IComplexCondition {

	private Allocatable allocatable;

	private IOption optSDFmode;
	private IOption optWDFAChk;
	private IOption optANChan;
	private IOption optANAddChan;
	private IOption optCMPAChan;
	/**
	 * The two parts of the initialize parameter: for example, "ANx03_CMPA" gives adChan "ANx03"
	 * and chanSufix "CMPA".
	 */
	private String adChan;
	private String chanSufix;

	/**
	 * Created by the first addEffectiveListener call, so null means no listener yet. As a set, it
	 * notifies a listener added twice only once.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	private OptListener optionSelectionListener = new OptListener();

	@Override
	public boolean getEffective() {
		// Never effective while the allocatable is not in use or the channel id is "-".
		if (!allocatable.getInuse() || "-".equals(adChan)) {
			return false;
		}
		// A suffix other than the three cases gives false.
		switch (chanSufix) {
		case "AN":
			return optANChan != null && optANChan.isActive("Use");
		case "Add":
			return s12adAdd();
		case "CMPA":
			return s12adCMPA();
		default:
			return false;
		}
	}

	private boolean s12adAdd() {
		// Without the channel or its "_Add" option the result is false.
		return optANChan != null && optANAddChan != null && optANChan.isActive("Use")
				&& optANAddChan.isActive("Use");
	}

	private boolean s12adCMPA() {
		if (optANChan == null || optCMPAChan == null) {
			return false;
		}
		// optWDFAChk and optSDFmode need no null check, because attachTo already called methods on
		// both. Example: ANx03 "Use", CMPAChk "Use", ANx03_CMPA "Use" and SDFmode "Unused" give
		// true; switching SDFmode to "Vref0" gives false.
		return optANChan.isActive("Use") && optWDFAChk.isActive("Use") && optCMPAChan.isActive("Use")
				&& optSDFmode.isActive("Unused");
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optSDFmode = options.getOption("SDFmode");
		optWDFAChk = options.getOption("CMPAChk");
		// Options are looked up by id, so a channel without "_Add" or "_CMPA" options leaves those
		// fields null and their cases false.
		optANChan = options.getOption(adChan);
		optANAddChan = options.getOption(adChan + "_Add");
		optCMPAChan = options.getOption(adChan + "_CMPA");

		// SDFmode and CMPAChk must exist; the channel options may be missing.
		optSDFmode.addSelectionListener(optionSelectionListener);
		optWDFAChk.addSelectionListener(optionSelectionListener);
		if (optANChan != null)
			optANChan.addSelectionListener(optionSelectionListener);
		if (optANAddChan != null)
			optANAddChan.addSelectionListener(optionSelectionListener);
		if (optCMPAChan != null)
			optCMPAChan.addSelectionListener(optionSelectionListener);
	}

	/**
	 * Fires on every in-use or selection change, even when the result stays the same, and sends
	 * one shared event to each listener.
	 */
	private void notifyEffectiveChanged() {
		if (effectiveListeners == null)
			return;
		ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(TagANChanCondition5.this);
		for (IConditionEffectiveListener listener : effectiveListeners) {
			listener.effectiveChanged(conditionEvent);
		}
	}

	protected class CondAllocatableInuse implements IAllocatableInuseListener {
		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
	}

	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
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
		if (effectiveListeners == null)
			return;
		effectiveListeners.remove(listener);
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void initialize(String parameter) {
		// The parameter must contain "_". Without it, index 1 throws
		// ArrayIndexOutOfBoundsException. Any parts after the second are ignored.
		adChan = parameter.split("_")[0];
		chanSufix = parameter.split("_")[1];
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getMasked() {
		// This condition is never masked, and it offers no adapters.
		return false;
	}
}
