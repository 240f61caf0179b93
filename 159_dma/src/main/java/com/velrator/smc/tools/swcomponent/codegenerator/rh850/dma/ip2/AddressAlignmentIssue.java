/*
 * An Error-severity issue for address alignment. Its id and text come from the message service
 * under the key textE_AddressAlignment, and setBitNumber fills the description with the bit number
 * as the only template parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class AddressAlignmentIssue extends AbstractIssue {

	private final static String ISSUE_KEY = "textE_AddressAlignment";

	public AddressAlignmentIssue() {
		this.setId(generateId());
		this.setType(SeverityType.Error);
	}

	/**
	 * ServiceReader runs operation on the IMessageService and returns its result.
	 */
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

	/**
	 * The description stays unset until this is called, and each call replaces it.
	 */
	public void setBitNumber(final String bitNum) {
		final String[] parameters = new String[] { bitNum };
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getId.run());
	}
}
