package com.velrator.smc.tools.swcomponent.sms.issue;

/**
 * OptionIssueEvent.
 *
 */
public class OptionIssueEvent {

	private IOptionIssueChecker checker;

	/**
	 * Constructs the OptionIssueEvent.
	 *
	 * @param checker <code>IOptionIssueChecker</code>
	 */
	public OptionIssueEvent(IOptionIssueChecker checker) {
		// The checker that fired the event. Listeners query its issue. Null is not rejected.
		this.checker = checker;
	}

	/**
	 * Gets checker.
	 *
	 * @return <code>IOptionIssueChecker</code>
	 */
	public IOptionIssueChecker getChecker() {
		return this.checker;
	}

}
