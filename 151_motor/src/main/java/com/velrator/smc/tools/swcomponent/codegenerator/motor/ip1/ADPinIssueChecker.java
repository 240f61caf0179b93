/*
 * Detects when two or more enabled analog input options pick the same selection and marks each
 * clash with an error issue. checkAdPinIssue first clears the issue on the IItemIssueChecker
 * adapter of each enabled option's selection, then counts the enabled options and collects
 * selection ids seen more than once. When the count exceeds the number of distinct ids, a second
 * pass gives one shared InvalidAdPinIssue to every enabled option whose selection id repeats. The
 * class is also an item checker itself: setIssue stores its own issue and notifies registered
 * listeners, each inside a try block so that one failing listener does not stop the rest.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ItemIssueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ADPinIssueChecker implements IItemIssueChecker {
	private AllocatableOptionSource optionSource;
	/**
	 * Option names looked up in optionSource on every check; a name the source cannot resolve is
	 * skipped.
	 */
	private List<String> optAnInput;
	private IItem item;
	private IIssue issue;
	private Set<IItemIssueCheckerListener> listeners;

	/**constructor.
	 * 
	 * @param option option source.
	 * @param optionAnInput names of the analog input options to check.
	 */
	public ADPinIssueChecker(AllocatableOptionSource option, List<String> optionAnInput) {
		optionSource = option;
		optAnInput = optionAnInput;
	}

	/**
	 * check AD pin issue.
	 * 
	 * @param changedOption option.
	 */
	public void checkAdPinIssue(IOption changedOption) {
		// A new issue is built on every call, and this one instance is shared by all clashing
		// selections.
		InvalidAdPinIssue adIssue = new InvalidAdPinIssue(Messages.adPinIssueMessage);

		int optEnaCount = 0;
		Set<String> optSelection = new HashSet<String>();
		List<String> errorString = new ArrayList<String>();
		for (String option : optAnInput) {
			IOption opt = optionSource.getOption(option);
			if (opt != null && opt.getEnabled()) {
				// Clearing first lets a selection that no longer clashes lose its old error; null
				// or disabled options are skipped, so their checkers keep whatever issue they had.
				IItemIssueChecker checker = optionSource.getOption(option).getSelection().getAdapter(IItemIssueChecker.class);
				if (null != checker) {
					checker.setIssue(null);
				}

				optEnaCount++;
				// Example: enabled selections A, B, A give optEnaCount 3, optSelection {A, B} and
				// errorString [A]; a fourth A would add A to errorString again.
				if (!optSelection.add(opt.getSelection().getId())) {
					errorString.add(opt.getSelection().getId());
				}
			}
		}
		// The counts differ exactly when some id repeated, which is the same as errorString being
		// non-empty.
		if (optEnaCount != optSelection.size()) {
			for (String option : optAnInput) {
				IOption opt = optionSource.getOption(option);
				if (opt != null && opt.getEnabled()) {
					for (String errString : errorString) {
						// Every enabled option with a repeated id is flagged, including the first
						// one seen, not only the later copies.
						if (opt.getSelection().getId().contentEquals(errString)) {
							IItemIssueChecker checker = opt.getSelection().getAdapter(IItemIssueChecker.class);
							if (null != checker) {
								checker.setIssue(adIssue);
							}
							// Stops at the first match, so an id listed several times in
							// errorString sets the issue once per option.
							break;
						}
					}
				}
			}
		}
	}

	/**setIssue.
	 * @param newIssue
	 */
	@Override
	public void setIssue(IIssue newIssue) {
		issue = newIssue;
		notifyIssueUpdated();
	}

	/**
	 * notify issue updated.
	 */
	private void notifyIssueUpdated() {
		// The listener set is created only when a listener is added, so with none registered there
		// is nothing to notify.
		if(listeners == null) {
			return;
		}

		ItemIssueEvent event = new ItemIssueEvent(this);
		for (IItemIssueCheckerListener listener : this.listeners) {
			try {
				listener.issueUpdated(event);
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
		}
	}

	/**attach to item.
	 * @param item
	 */
	@Override
	public void attachTo(IItem item) {
		this.item = item;
	}

	/**get Item
	 * @return
	 */
	public IItem getItem() {
		return item;
	}

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker#getIssue()
	 */
	@Override
	public IIssue getIssue() {
		return issue;
	}

	/**
	 * add issue listener.
	 */
	public void addIssueListener(IItemIssueCheckerListener listener) {
		// Backed by a HashSet, so adding the same listener twice keeps one entry and notifies it
		// once.
		if (listeners == null) {
			listeners = new HashSet<IItemIssueCheckerListener>();
		}
		listeners.add(listener);
	}

	/**
	 * remove issue listener.
	 */
	public void removeIssueListener(IItemIssueCheckerListener listener) {
		if (listeners == null) {
			listeners = new HashSet<IItemIssueCheckerListener>();
		}
		listeners.remove(listener);
	}
    /**invalid AD pin issue inner classes.*/
    private class InvalidAdPinIssue extends AbstractIssue {
        /** issue key. */
        private static final String ISSUE_KEY = "textE_Inputinvalid";

        /**
        * constructor.
        * 
        * @param msg string message
        */
        public InvalidAdPinIssue(String msg) {
            // The id comes from IMessageService through ServiceReader, keyed by ISSUE_KEY; the
            // severity is always Error and the description is the message passed in.
            setId(generateId());
            setType(SeverityType.Error);
            setDescription(msg);
        }

        /**generate id.
        * @return string id
        */
        private String generateId() {
            ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
                @Override
                protected String operation(IMessageService service) {
                    return service.getErrorId(ISSUE_KEY);
                }
            };
            return getId.run();
        }
    }
}
