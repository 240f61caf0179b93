/*
 * Error-severity issue for an out-of-range value. Its id and description both come from the
 * message service under one message key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class ClockSourceRangeIssue extends AbstractIssue {

	private static final String ISSUE_KEY = "textE_RangeClockSource"; //$NON-NLS-1$
	
	/**
	 * The id is fetched at construction and the severity is fixed to Error; the description stays
	 * unset until setChannel is called.
	 */
	public ClockSourceRangeIssue() {
		super();
		
		this.setId(generateId());
		this.setType(SeverityType.Error);
	}
	
	private String generateId() {
		ServiceReader<IMessageService, String> getId;
        getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorId(ISSUE_KEY);
            }
        };
        return getId.run();
    }
	
	/**
	 * Passes the given text as the only message parameter and stores the formatted body as the
	 * description. DutyvalueCalculator passes a prompt message here, not a channel number.
	 */
	public void setChannel(final String channel){
		final String parameters[] = new String[]{channel};
		ServiceReader<IMessageService, String> getBody;
        getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
            @Override
            protected String operation(IMessageService service) {
                return service.getErrorBody(ISSUE_KEY, parameters);
            }
        };
        this.setDescription(getBody.run());
	}
}
