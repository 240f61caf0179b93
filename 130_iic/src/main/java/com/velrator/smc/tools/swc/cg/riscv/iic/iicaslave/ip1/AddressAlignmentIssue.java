/*
 * Error-severity issue raised for an odd slave address; its id and description text are both
 * looked up through the message service under one key at construction.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class AddressAlignmentIssue extends AbstractIssue {
	
	/** Issue key */
	private static final String ISSUE_KEY = "textE_AddressAlignment";
	
	public AddressAlignmentIssue() {
		this.setId(this.generateId());
		this.setType(SeverityType.Error);
		// Runs from the constructor, so every instance carries a description before it is
		// returned.
		this.setBitNumber();
	}
	
	private String generateId() {
		ServiceReader<IMessageService, String> getId = 
				new ServiceReader<IMessageService, String>(IMessageService.class) {
					@Override
					protected String operation(IMessageService service) {
						return service.getErrorId(ISSUE_KEY);
					}
		};
		return getId.run();
	}
	
	/**
	 * Set the bit position annoncement
	 */
	public void setBitNumber() {
		// The single message parameter is fixed to "1", whatever address failed the check.
		final String[] parameters = new String[1];
		parameters[0] = "1";
		
		ServiceReader<IMessageService, String> getId = 
				new ServiceReader<IMessageService, String>(IMessageService.class) {
					@Override
					protected String operation(IMessageService service) {
						return service.getErrorBody(ISSUE_KEY, parameters);
					}
		};
		this.setDescription(getId.run());
	}

}
