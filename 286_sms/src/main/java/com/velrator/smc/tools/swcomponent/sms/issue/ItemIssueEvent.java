package com.velrator.smc.tools.swcomponent.sms.issue;

/**
 * ItemIssueEvent.
 *
 */
public class ItemIssueEvent {

	private IItemIssueChecker checker;

	/**
	 * Constructs the ItemIssueEvent.
	 *
	 * @param checker <code>IItemIssueChecker</code>
	 */
	public ItemIssueEvent(IItemIssueChecker checker) {
		// The checker that fired the event. Listeners obtain the item and issue through it. It is
		// not null-checked.
		this.checker = checker;
	}

	/**
	 * Gets the issue checker.
	 *
	 * @return <code>IItemIssueChecker</code>
	 */
	public IItemIssueChecker getChecker() {
		return this.checker;
	}

}
