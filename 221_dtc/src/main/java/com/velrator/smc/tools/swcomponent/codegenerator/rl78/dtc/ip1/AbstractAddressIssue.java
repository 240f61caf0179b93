/*
 * Issue whose id and description text both come from IMessageService under the single key
 * textE_AddressRange, each fetched through a ServiceReader. Subclasses choose the type and
 * severity, and callers fill in the text by calling setRanges after construction.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractAddressIssue extends AbstractIssue {

	private static final String ISSUE_KEY = "textE_AddressRange";

	public AbstractAddressIssue() {
		// The id is set first, then the subclass hook runs from this constructor, before any
		// subclass constructor body or field initialisers have run.
		this.setId(generateId());
		this.setTypeAndSeverity();
	}

	private String generateId() {
		ServiceReader<IMessageService, String> getId
		= new ServiceReader<IMessageService, String>(IMessageService.class){
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	/**
	 * Builds the description from the message body for the key with two parameters, the field name
	 * first and the range text second. It replaces any description set earlier.
	 */
	public void setRanges(String id,String info)
	{
		final String[] parameters = new String[]{id,info};
		ServiceReader<IMessageService, String> getId
		= new ServiceReader<IMessageService, String>(IMessageService.class){
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY,parameters);
			}
		};
		this.setDescription(getId.run());
	}
	protected abstract void setTypeAndSeverity();
}
