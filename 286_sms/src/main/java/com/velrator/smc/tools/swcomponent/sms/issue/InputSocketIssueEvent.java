package com.velrator.smc.tools.swcomponent.sms.issue;

/**
 * InputSocketIssue Event.
 *
 */
public class InputSocketIssueEvent {

	private IInputSocketIssueChecker checker;

	/**
	 * Constructs the InputSocketIssueEvent.
	 *
	 * @param checker <code>IInputSocketIssueChecker</code>
	 */
	public InputSocketIssueEvent(IInputSocketIssueChecker checker) {
		// The checker that raised the event. Listeners read the updated issue from it. It is not
		// checked for null.
		this.checker = checker;
	}

	/**
	 * Gets checker.
	 *
	 * @return <code>IInputSocketIssueChecker</code>
	 */
	public IInputSocketIssueChecker getChecker() {
		return this.checker;
	}

}
