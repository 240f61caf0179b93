/*
 * Derives an option's issue from its own state and from the issue checker of its selected item.
 * attachTo records the option and its current selection, installs three listeners (condition
 * checks, selection changes, selected-item issue updates) and runs a first check. Each event
 * reruns checkIssue. A selection change also moves the item-issue listener from the old
 * selection's checker to the new one.
 */
package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ConditionCheckEvent;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ICondition;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.IConditionCheckListener;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AbstractOptionIssueChecker implements IOptionIssueChecker {
	private IOption option;
	private IItem selectItem;
	private IIssue issue;
	private ICondition condition;
	private Set<IOptionIssueCheckerListener> listeners;
	private IConditionCheckListener conditionCheckListener = new IConditionCheckListener() {
		@Override
		public void checked(ConditionCheckEvent event) {
			checkIssue();
		}

	};

	private IOptionSelectionListener selectionListener = new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent event) {
			checkIssue();
			// checkIssue runs before the listener moves, so it reads the new selection directly
			// while the item listener may still sit on the old item.
			handleSelectItemListener();
		}
	};

	private IItemIssueCheckerListener itemIssueCheckerListener = new IItemIssueCheckerListener() {
		@Override
		public void issueUpdated(ItemIssueEvent event) {
			checkIssue();
		}
	};

	@Override
	public void attachTo(IOption option) {
		this.option = option;
		// Kept so handleSelectItemListener can later find the item whose checker holds the
		// item-issue listener.
		this.selectItem = option.getSelection();
		installListeners();
		checkIssue();
	}

	private void installListeners() {
		condition = option.getAdapter(ICondition.class);
		if (condition != null)
			condition.addCheckListener(conditionCheckListener);

		option.addSelectionListener(selectionListener);

		if (selectItem != null) {
			IItemIssueChecker issueChecker = selectItem
					.getAdapter(IItemIssueChecker.class);
			if (issueChecker != null)
				issueChecker.addIssueListener(itemIssueCheckerListener);

		}
	}

	private void handleSelectItemListener() {
		// Reference comparison: an unchanged selection means the listener is already on the right
		// checker.
		if (selectItem == option.getSelection())
			return;

		IItem selectItemNew = option.getSelection();
		if (selectItemNew != null) {
			IItemIssueChecker issueChecker = selectItemNew
					.getAdapter(IItemIssueChecker.class);
			if (issueChecker != null) {
				issueChecker.addIssueListener(itemIssueCheckerListener);
			}
		}
		if (selectItem != null) {
			IItemIssueChecker issueChecker = selectItem
					.getAdapter(IItemIssueChecker.class);
			if (issueChecker != null)
				issueChecker.removeIssueListener(itemIssueCheckerListener);
		}

		selectItem = selectItemNew;
	}

	protected IOption getOption() {
		return option;
	}

	public IIssue getIssue() {
		return issue;
	}

	public void checkIssue() {
		// No issue when there is no option, the option is disabled, or it needs no item and has no
		// status item. For example, an enabled option with getItemNeeded false but a non-null
		// status item still goes on to check its selection.
		if (option == null || !option.getEnabled() || (!option.getItemNeeded()&&option.getStatusItem()==null)) {
			setIssue(null);
			return;
		}

		IItem selection = option.getSelection();

		// A missing or disabled selection yields an InvalidSelectionIssue with the option name and
		// the selection name, using an empty name when nothing is selected.
		if (selection == null || !selection.getEnabled()) {
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			issue.setSelection(option.getName(),
					selection != null ? selection.getName() : "");
			setIssue(issue);
			return;
		}
		IItemIssueChecker itemIssueChecker = selection
				.getAdapter(IItemIssueChecker.class);
		// An item without a checker counts as issue-free. Otherwise the option mirrors its item's
		// current issue.
		if (itemIssueChecker == null) {
			setIssue(null);
			return;
		}
		setIssue(itemIssueChecker.getIssue());
	}

	protected void setIssue(IIssue newIssue) {
		// Identity check only. A fresh InvalidSelectionIssue is created on every check, so each
		// check in that state notifies listeners again.
		if (this.issue == newIssue)
			return;

		this.issue = newIssue;
		notifyIssueUpdated();
	}

	private void notifyIssueUpdated() {
		if (listeners == null)
			return;

		OptionIssueEvent event = new OptionIssueEvent(this);
		for (IOptionIssueCheckerListener listener : listeners) {
			try {
				listener.issueUpdated(event);
			} catch (Exception ex) {
				SMSPlugin.logException(ex);
			}
		}
	}

	@Override
	public void addIssueListener(IOptionIssueCheckerListener listener) {
		if (listeners == null) {
			// A LinkedHashSet keeps listeners in registration order and ignores duplicates.
			listeners = new LinkedHashSet<IOptionIssueCheckerListener>();
		}
		listeners.add(listener);
	}

	@Override
	public void removeIssueListener(IOptionIssueCheckerListener listener) {
		if (listeners == null) {
			return;
		}
		listeners.remove(listener);
	}

}
