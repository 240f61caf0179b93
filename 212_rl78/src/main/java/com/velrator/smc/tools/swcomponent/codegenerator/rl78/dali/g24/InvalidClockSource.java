/*
 * Defines an error-severity issue. Its id and its description text are both looked up from the
 * message service under the single key textE_DisableClockSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class InvalidClockSource  extends AbstractIssue{
	
	private static final String ISSUE_KEY = "textE_DisableClockSource";
	
	public InvalidClockSource() {
		this.setId(generateId());
		this.setType(SeverityType.Error);
	}
	
	private String generateId() {
		 // ServiceReader runs operation against the IMessageService. The id is resolved once, at
		 // construction.
		 ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
	            protected String operation(IMessageService service){
	                return service.getErrorId(ISSUE_KEY);
	            }
	    };
    	return getId.run();
	}
	
	/**
	 * The constructor sets only the id and severity, so the description comes from this call. Its
	 * two arguments fill the message parameters in order, input first and source second.
	 */
	public void setInput(final String input, final String source) {
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
	            protected String operation(IMessageService service){
	                String[] parameters =new String[] {input, source};
	                return service.getErrorBody(ISSUE_KEY, parameters);
	            }
		};
		this.setDescription(getBody.run()); 
	}
}
