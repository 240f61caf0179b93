/*
 * Base for address-range issues. The constructor takes the id from the message service for one
 * fixed key, then lets the subclass set the type. setRanges fills the description with that key's
 * message body, using a label and range text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AddressIssue extends AbstractIssue {

	private static final String ISSUE_KEY = "textE_AddressRange";

	public AddressIssue() {

		super();

		setId(generateId());

		// This runs inside the base constructor, so a subclass override executes before the
		// subclass's own field initializers.
		setTypeAndSeverity();
	}

	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};

		return getId.run();
	}

	public void setRanges(final String id, final String info) {

		final String[] parameters = new String[] { id, info };

		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}

		};

		setDescription(getId.run());
	}

	protected abstract void setTypeAndSeverity();
}
