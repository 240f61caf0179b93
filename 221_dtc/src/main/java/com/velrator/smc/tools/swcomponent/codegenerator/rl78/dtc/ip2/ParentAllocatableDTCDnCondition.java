/*
 * Reports a condition as effective while either of two options of the attached allocatable is both
 * enabled and has its "Enable" choice active: a chain option and a slave option, both chosen from
 * the channel given to the constructor. The constructor fixes the channel, attachTo looks up both
 * options and registers listeners, and only after that can getEffective run. Selection or enable
 * changes on either option, and in-use changes of the allocatable, each send one event to every
 * registered effective listener, which then re-reads getEffective. Masking, check listeners and
 * true/false operations are not used.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * parent allocatable DTCDn active
 * 
 */
public class ParentAllocatableDTCDnCondition implements IComplexCondition {

	/**
	 * allocatable object
	 */
	protected Allocatable allocatable;
	/**
	 * option source ID
	 */
	protected String idSrcOpt;
	/**
	 * operation -- chain channel
	 */
	private IOption optchainUsed;
	/**
	 * operation -- slave channel
	 */
	private IOption optslaveUsed;
	/**
	 * channel id
	 */
	private int channel;

	/**
	 * listeners list
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	/**
	 * option selection listener
	 */
	private OptListener optionSelectionListener = new OptListener();

	/**
	 * constructor
	 */
	public ParentAllocatableDTCDnCondition(int channel) {
		// The channel is used only in attachTo, to build the two option names.
		this.channel = channel;
	}

	public void setParent(ICondition parent) {

	}

	/**
	 * Requires attachTo first, since both options are null until then. Example: chain enabled but
	 * "Enable" not active, slave enabled with "Enable" active gives true. An option with "Enable"
	 * active but disabled counts as false.
	 */
	@Override
	public boolean getEffective() {
		// get two operation - channel n
		if (((optchainUsed.getEnabled()) && (optchainUsed
				.isActive("Enable")))
				|| ((optslaveUsed.getEnabled()) && (optslaveUsed
						.isActive("Enable")))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Never masked, so the effective state is always the one reported.
	 */
	public boolean getMasked() {
		return false;
	}

	/**
	 * OptListener
	 */
	private class OptListener implements IOptionSelectionListener {
		/**
		 * One instance serves both options, so a selection change on either one notifies the same
		 * listeners. It builds the same event as notifyEffectiveChanged.
		 */
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// is null?
			if (effectiveListeners != null) {
				// create condition effective event
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						ParentAllocatableDTCDnCondition.this);
				// notify effective listeners
				for (IConditionEffectiveListener listener : effectiveListeners) {
					// effective change
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	/**
	 * The set is created on the first registration; a HashSet holds a listener added twice only
	 * once.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	/**
	 * Removing before any add, or removing an unknown listener, changes nothing.
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * Null means no operation is attached for the false case; getTrueOperation does the same for
	 * the true case.
	 */
	public IFalseOperation getFalseOperation() {
		// nothing to do
		return null;
	}

	public ITrueOperation getTrueOperation() {
		// nothing to do
		return null;
	}

	/**
	 * Each call registers the in-use listener and the enable listeners again, so attaching twice
	 * reports each change twice.
	 */
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		// allocatable listener
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		// get option source
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		// Channels 0 and 1 both map to "chain0". For any channel above 0, the chain option is
		// numbered one below it, e.g. channel 3 reads "chain2" and "slavechannel3".
		if (channel == 0) {
			// get chain used operation
			optchainUsed = options
					.getOption("chain" + channel);
		} else {
			// get chain used operation
			optchainUsed = options.getOption("chain"
					+ (channel - 1));
		}
		// get slave used operation
		optslaveUsed = options.getOption("slavechannel" + channel);

		// add selection listener
		optchainUsed.addSelectionListener(optionSelectionListener);
		// add enable listener
		optchainUsed.addEnableListener(new CondOptionEnable());
		// add selection listener
		optslaveUsed.addSelectionListener(optionSelectionListener);
		// add enable listener
		optslaveUsed.addEnableListener(new CondOptionEnable());
	}

	/**
	 * Check listeners are not stored, so none is ever called.
	 */
	public void addCheckListener(IConditionCheckListener listener) {
		// nothing implement
	}

	public void removeCheckListener(IConditionCheckListener listener) {
		// nothing implement
	}

	/**
	 * Offers no adapter for any requested type.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/**
	 * The identifier is only stored in idSrcOpt; the option names come from channel, not from it.
	 */
	public void initialize(String idSrcOpt) {
		this.idSrcOpt = idSrcOpt;
	}

	/**
	 * CondAllocatableInuse
	 */
	protected class CondAllocatableInuse implements IAllocatableInuseListener {

		/**
		 * constructor
		 */
		public CondAllocatableInuse() {
		}

		/**
		 * In-use changes are forwarded as effective changes even though getEffective reads only
		 * the two options.
		 */
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
	}

	/**
	 * CondOptionEnable
	 */
	private class CondOptionEnable implements IOptionEnableListener {

		/**
		 * constructor
		 */
		public CondOptionEnable() {
		}

		@Override
		public void enableChanged(OptionEnableEvent event) {
			// An enable change on either option can flip getEffective, since both halves of the
			// test require getEnabled.
			notifyEffectiveChanged();
		}
	}

	/**
	 * notify effective changed
	 */
	private void notifyEffectiveChanged() {
		// is null?
		if (effectiveListeners != null) {
			// create condition effective event
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
					this);
			// notify effective listeners
			for (IConditionEffectiveListener listener : effectiveListeners) {
				// effective change
				listener.effectiveChanged(conditionEvent);
			}
		}
	}

}
