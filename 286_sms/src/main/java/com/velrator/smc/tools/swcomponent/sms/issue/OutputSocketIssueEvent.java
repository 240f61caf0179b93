package com.velrator.smc.tools.swcomponent.sms.issue;

/**
 * OutputSocketIssue Event.
 *
 */
public class OutputSocketIssueEvent {

	private IOutputSocketIssueChecker checker;

	/**
	 * Constructs the OutputSocketIssueEvent.
	 *
	 * @param checker <code>IOutputSocketIssueChecker</code>
	 */
	public OutputSocketIssueEvent(IOutputSocketIssueChecker checker) {
		// The checker that raised the event. Listeners read the updated issue from it. It is not
		// checked for null.
		this.checker = checker;
	}

	/**
	 * Gets checker.
	 *
	 * @return <code>IOutputSocketIssueChecker</code>
	 */
	public IOutputSocketIssueChecker getChecker() {
		return this.checker;
	}
}
