/*
 * Error-severity issue for a clock outside its allowed range; the id is set at construction, while
 * the description is filled in only when setClockRange is called.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class IICAInvalidClkIssue extends AbstractIssue{
/** Issue key */
	private static final String ISSUE_KEY = "textE_ValidClockSource";
	
	/**
	 * Without a later setClockRange call the issue carries an id and severity but no description
	 * set here.
	 */
	public IICAInvalidClkIssue() {
		this.setId(this.generateId());
		this.setType(SeverityType.Error);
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
	 * Set the valid clock range description
	 * 
	 * @param adclk valid clock range
	 * @param freq clock source name
	 */
	public void setClockRange(String adclk, String freq) {
		// The message body takes the clock name first and the range text second, the reverse of
		// this method's argument order; callers pass for example (">=1", "PCLKB").
		final String[] parameters = new String[2];
		parameters[0] = freq;
		parameters[1] = adclk;
		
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
