/*
 * Raises an invalid-selection error while this checker's item is the selection of its option,
 * unless the "alarmdetect" option is enabled with "uncheck" selected. The check runs once when the
 * checker is attached and again whenever either option's selection changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class RTCSelectIssueChecker extends AbstractItemIssueChecker {
	private IOption option;

	@Override
	public void attachTo(IItem item) {
		super.attachTo(item);

		IAllocatableOptionSource optionSource = item
				.getOption().getPeers().getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// This field must be set before the listeners are added and before the first check,
		// because checkIssue reads it.
		option = optionSource.getOption("alarmdetect");

		option.addSelectionListener(event->{
			checkIssue();
		});

		item.getOption().addSelectionListener(event->{
				checkIssue();
		});
		checkIssue();
	}

	private void checkIssue() {
		IOption alarmInt = getItem().getOption();

		// With this item selected and alarmdetect enabled on "uncheck", the negated term is false
		// and the issue is cleared. If alarmdetect is disabled, the error is set.
		if ((alarmInt.getSelection().getId().equals(getItem().getId())) && !((option.getEnabled()) &&(option.getSelection().getId().equals("uncheck"))) ) {
			RTCInvalidSelectionIssue issue = new RTCInvalidSelectionIssue();
			issue.setMessage(Messages.AlarmInterruptError);
			setIssue(issue);
		} else {
			setIssue(null);
		}

	}

}
