/*
 * Reports an address alignment error as an issue of Error severity, taking its id and description
 * text from the message service under one fixed message key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class AddressAlignmentIssue extends AbstractIssue {
	
	private static final String ISSUE_KEY = "textE_AddressAlignment";
	
	public AddressAlignmentIssue() {
		setId(generateId());
		setType(SeverityType.Error);
	}
	
	
	private String generateId() {
		// The id is fetched once, in the constructor, through a ServiceReader whose operation asks
		// IMessageService for the error id of ISSUE_KEY.
		ServiceReader<IMessageService, String> getId =
                new ServiceReader<IMessageService, String>(IMessageService.class) {

                    @Override
                    protected String operation(IMessageService service) {
                        return service.getErrorId(ISSUE_KEY);
                    }
                };
         return getId.run();
	}
	
	public void setBitNumber(String bitNum) {
		// The bit number is passed as the only parameter of the error body, which replaces the
		// issue's description.
		final String[] parameters = new String[] { bitNum };
		ServiceReader<IMessageService, String> getId =
                new ServiceReader<IMessageService, String>(IMessageService.class) {
                    @Override
                    protected String operation(IMessageService service) {
                        return service.getErrorBody(ISSUE_KEY,parameters);
                    }
                };
         this.setDescription(getId.run());
	}
}
