/*
 * Builds an error-severity issue for address alignment. The constructor fetches the error id from
 * the message service under a fixed key, and setBitNumber fills the description from that same
 * key's message body.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip5;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class AddressAlignmentIssue extends AbstractIssue{
	private static final String ISSUE_KEY = "textE_AddressAlignment";

	public AddressAlignmentIssue(){
		super();
		setId(generateId());
		setType(SeverityType.Error);
	}
	
	private String generateId(){
		ServiceReader<IMessageService, String> getId = 
				new ServiceReader<IMessageService, String>(IMessageService.class){
			@Override
			protected String operation(IMessageService service){
				return service.getErrorId(ISSUE_KEY);
			}
		};
		
		return getId.run();
	}
	
	public void setBitNumber(String bitNum){
		// The bit number is the only message parameter. The array is final so the anonymous
		// ServiceReader below can capture it.
		final String[] parameters = new String[1];
		parameters[0] = bitNum;
		ServiceReader<IMessageService, String> getId = 
				new ServiceReader<IMessageService, String>(IMessageService.class){
			@Override
			protected String operation(IMessageService service){
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		
		setDescription(getId.run());
	}
}
