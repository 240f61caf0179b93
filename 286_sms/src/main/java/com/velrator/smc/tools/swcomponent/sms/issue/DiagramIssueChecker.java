/*
 * Extends the block check for a diagram. After the inherited checks run, it adds issues from
 * enabled general options and then issues gathered from the diagram's children, all into this
 * checker's issue list.
 */
package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;

import java.util.HashSet;
import java.util.Set;

/**
 * Checks issues for Diagram.
 *
 */
public class DiagramIssueChecker extends BlockIssueChecker {

	/**
	 * Constructs the DiagramIssueChecker.
	 *
	 * @param element <code>Diagram</code>
	 */
	public DiagramIssueChecker(Diagram element) {
		super(element);

	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.issue.BlockIssueChecker#check()
	 */
	@Override
	public void check() {

		super.check();

		this.checkGeneralOptions();

		this.checkChildren();

	}

	/**
	 * Checks all general option for issues.
	 */
	private void checkGeneralOptions() {

		IElementGroupSource groupSource = this
				.getElement().getAdapter(IElementGroupSource.class);

		// Without a group-source adapter there are no general options to inspect.
		if (groupSource == null) {
			return;
		}

		for (IOption option : groupSource.getGeneralOptions()) {

			// Disabled options are skipped, even if their checker holds an issue.
			if (!option.getEnabled()) {
				continue;
			}

			IOptionIssueChecker issueChecker = option
					.getAdapter(IOptionIssueChecker.class);

			if (issueChecker != null) {
				IIssue issue = issueChecker.getIssue();

				if (issue != null) {
					// Issues of Information severity, such as RangeInformation, are dropped, and
					// only other severities are added.
					if (!issue.getType().equals(SeverityType.Information)) {
						this.addIssue(issue);
					}
				}
			}
		}
	}

	/**
	 * Check all children for issues.
	 */
	private void checkChildren() {

		Diagram diagram = (Diagram) this.getElement();

		// A HashSet, so children reporting equal issues add each one only once.
		Set<IIssue> childrenIssues = new HashSet<IIssue>();

		diagram.checkChildrenIssues(childrenIssues);

		this.addIssues(childrenIssues);
	}

}
