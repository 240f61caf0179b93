/*
 * Error-level issue that DmacTransAddressCalculator raises when an address is not a multiple of
 * its transaction size. Its id and its text both come from the message service under one key, and
 * the text exists only after setBitNumber fills the message's single parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class AddressAlignmentIssue extends AbstractIssue{
	private static final String ISSUE_KEY = "textE_AddressAlignment";
	
	public AddressAlignmentIssue()
	{
		setId(generateId());
		// Because this is an Error, the DMAC calculators' calculateActualInput shows the item's
		// default input instead of the entered value.
		setType(SeverityType.Error);
	}
	
	private String generateId(){
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {

			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		
		return getId.run();
	}
	
	public void setBitNumber(final String bitNum){
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {

			@Override
			protected String operation(IMessageService service) {
				String[] parameters = new String[1];
				parameters[0] = bitNum;
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		
		setDescription(getId.run());
		
	}

}
