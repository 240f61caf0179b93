/*
 * Error-severity issue whose id and description both come from the message service under the key
 * "textE_RangeClockSource". The constructor sets the id and severity; setParameter fills in the
 * description with the given value as its one parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class ClockSourceRangeIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "textE_RangeClockSource"; 
	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class){
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}			
		};
		return getId.run();
	}
	public ClockSourceRangeIssue() {
		super();
		setId(generateId());
		setType(SeverityType.Error);
	} 

	public void setParameter(String para){
		//define ad-hoc variable for ServiceReader
		final String[] parameters = {para};
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class){
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}};
			setDescription(getBody.run());
	}
	
}
