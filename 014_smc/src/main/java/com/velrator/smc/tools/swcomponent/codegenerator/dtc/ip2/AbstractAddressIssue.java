/*
 * Base for DTC address-range issues whose ID and description text both come from the message
 * service under one shared key, while each subclass fixes only the severity type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

@SuppressWarnings("restriction")
public abstract class AbstractAddressIssue extends AbstractIssue {

	private static final String ISSUE_KEY = "textE_AddressRange";

	/**
	 * setTypeAndSeverity runs from this constructor, so a subclass override executes before any of
	 * that subclass's field initialisers.
	 */
	public AbstractAddressIssue() {
		setId(generateId());
		setTypeAndSeverity();
	}

	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	/**
	 * The two values fill the message template's parameters in this order, id then info, and the
	 * resulting body becomes the issue description.
	 */
	public void setRanges(final String id, final String info) {
		final String[] parameters = new String[] { id, info };
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {

			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getId.run());
	}
	
	protected abstract void setTypeAndSeverity();
}
