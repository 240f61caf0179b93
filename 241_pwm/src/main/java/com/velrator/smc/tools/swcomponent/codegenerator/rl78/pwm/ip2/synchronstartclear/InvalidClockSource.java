/*
 * Error-severity issue whose id and description text both come from the message service, looked up
 * with one fixed key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class InvalidClockSource extends AbstractIssue {

	/**
	 * Same key for the id lookup and the body lookup, so both refer to one message entry.
	 */
	private static final String ISSUE_KEY = "textE_DisableClockSource";

	/**
	 * The id is fetched through the message service once, at construction.
	 */
	public InvalidClockSource() {
		this.setId(generateId());
    		setType(SeverityType.Error);
    }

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
     * The input and the source become the message parameters in that order, and each call replaces
     * the description.
     */
    public void setInput(String input, final String source) {
        final String[] parameters = new String[] { input, source };
        ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(
                IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };
        this.setDescription(getBody.run());
    }

}
