/*
 * An error-severity issue whose id is fixed at construction. Its description is set only when
 * setSelection is called, and the constructor leaves it unset.
 */
package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * InvalidSelection Issue.
 *
 */
public final class InvalidSelectionIssue extends AbstractIssue {

	/**
	 * Used for the id lookup in generateId.
	 */
	private static final String ISSUE_KEY = "SMS_SelectionInvalid";

	/**
	 * Constructs the InvalidSelectionIssue.
	 */
	public InvalidSelectionIssue() {

		this.setId(this.generateId());
		// No description is set here. A caller supplies it later through setSelection.
		this.setType(SeverityType.Error);

	}

	/**
	 * Generates ID of this issue.
	 *
	 * @return	ID of this issue
	 */
	private String generateId() {

		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService message) {
				return message.getErrorId(ISSUE_KEY);
			}
		};

		return getId.run();
	}

	/**
	 * Sets selection information to this selection.
	 *
	 * @param optionName
	 * @param selectionName
	 */
	public void setSelection(String optionName, String selectionName) {

		// A one-element array holding optionName at index 0.
		final String[] parameters = new String[1];
		parameters[0] = optionName;

		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService message) {
				return "";
			}
		};

		// Each call replaces the description with the string returned by getBody.run().
		this.setDescription(getBody.run());
	}

}
