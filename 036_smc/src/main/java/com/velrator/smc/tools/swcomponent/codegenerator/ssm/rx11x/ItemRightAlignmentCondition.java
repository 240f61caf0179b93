/*
 * Tracks analog channel options and their "_Add" companions on an allocatable. The condition
 * counts as effective unless some channel has "Use" active on both itself and its companion.
 * attachTo must run first: it fills both maps and hangs one shared listener on every option it
 * finds, so later selection changes re-announce the condition to listeners. The false and true
 * operations follow the current effective state, with exactly one of them non-null at a time.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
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
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class ItemRightAlignmentCondition implements IComplexCondition {

	/**
	 * Candidate channels; attachTo keeps only those the option source knows, each paired with a
	 * companion named by suffix, e.g. "AN008" with "AN008_Add".
	 */
	protected String[] adChans = { "ANx00", "ANx01", "ANx02", "ANx03",
			"ANx04", "ANx05", "ANx06", "ANx07", "AN008", "AN009", "AN010",
			"AN011", "AN012", "AN013", "AN014", "AN015", "AN021",
			"Temperature", "Internal" };

	/**
	 * attachTo fills this map and the companion map together, so every channel key here has its
	 * "_Add" key in the other map.
	 */
	protected SortedMap<String, IOption> optchkANchan = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optchkANchanAdd = new TreeMap<String, IOption>();

	public ItemRightAlignmentCondition() {
	}

	/**
	 * Both listener sets are created lazily on first add, so null means none was ever added; the
	 * HashSet ignores duplicates.
	 */
	protected Set<IConditionEffectiveListener> effectiveListeners;

	protected Set<IConditionCheckListener> checkListeners;

	protected OptListener optionSelectionListener = new OptListener();

	/**
	 * Not effective as soon as any channel is used together with its
	 * addition option.
	 */
	public boolean getEffective() {

		// Returns false at the first channel where both options have "Use" active, e.g. AN008 and
		// AN008_Add; AN008 active with AN008_Add inactive keeps scanning. With no attached
		// channels it returns true.
		for (Map.Entry<String, IOption> option : optchkANchan.entrySet()) {

			if (option.getValue().isActive("Use")
					&& optchkANchanAdd.get(option.getKey() + "_Add").isActive(
							"Use")) {
				return false;
			}

		}

		return true;
	}

	public void attachTo(Allocatable allocatable) {

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		for (String ad : adChans) {

			// Absent channels are skipped and never take part in getEffective.
			if (options.getOption(ad) != null) {
				optchkANchan.put(ad, options.getOption(ad));
				optchkANchanAdd.put(ad + "_Add",
						options.getOption(ad + "_Add"));

				optchkANchan.get(ad).addSelectionListener(
						optionSelectionListener);
				optchkANchanAdd.get(ad + "_Add").addSelectionListener(
						optionSelectionListener);
			}

		}
	}

	private class OptListener implements IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent event) {

			// Check listeners are notified only inside this branch, after all effective listeners,
			// so nothing at all fires when no effective listener exists.
			if (effectiveListeners != null) {

				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						ItemRightAlignmentCondition.this);

				for (IConditionEffectiveListener listener : effectiveListeners) {

					listener.effectiveChanged(enanbleEvent);

				}

				notifyChecked();
				return;

			}

		}

	}

	protected void notifyChecked() {
		if (checkListeners != null) {
			ConditionCheckEvent event = new ConditionCheckEvent(this);

			for (IConditionCheckListener listener : checkListeners) {
				listener.checked(event);
			}
			return;
		}
	}

	public void addEffectiveListener(IConditionEffectiveListener listener) {

		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}

		effectiveListeners.add(listener);

	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {

		if (effectiveListeners == null) {
			return;
		}

		effectiveListeners.remove(listener);

	}

	public void initialize(String parameter) {
	}

	public void setParent(ICondition parent) {
	}

	public boolean getMasked() {
		return false;
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/**
	 * Recomputes getEffective on each call, so the result follows the current option selections.
	 */
	public IFalseOperation getFalseOperation() {
		if (!(getEffective())) {
			return null;
		}
		return new FalseOperation();
	}

	public ITrueOperation getTrueOperation() {
		if ((getEffective())) {
			return null;
		}
		return new TrueOperation();
	}

	/**
	 * Both operations carry only the same display name; run does nothing and the selection name is
	 * null.
	 */
	private class FalseOperation implements IFalseOperation {

		public String getOptionName() {
			return Messages.AddCountGroup_2;
		}

		public String getSelectionName() {
			return null;
		}

		public void run() {
		}
	}

	private class TrueOperation implements ITrueOperation {
		public String getOptionName() {
			return Messages.AddCountGroup_2;
		}

		public String getSelectionName() {
			return null;
		}

		public void run() {
		}
	}

	public void addCheckListener(IConditionCheckListener listener) {
		if (checkListeners == null) {
			checkListeners = new HashSet<IConditionCheckListener>();
		}

		checkListeners.add(listener);
	}

	public void removeCheckListener(IConditionCheckListener listener) {
		if (checkListeners == null) {
			return;
		}
		checkListeners.remove(listener);
	}

}
