/*
 * Error-severity issue whose id and description come from the message service under the key
 * textE_EnableClockSource, looked up through ServiceReader.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class ClockEnableIssue extends AbstractIssue {

    private static final String ISSUE_KEY = "textE_EnableClockSource";

    /**
     * The id is fetched once, at construction.
     */
    public ClockEnableIssue() {
        this.setId(generateId());
        this.setType(SeverityType.Error);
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
     * Fills the description with the message body for the key, using clkDes as its only parameter.
     */
    public void setClkDescription(String clkDes) {
		final String[] parameters = { clkDes };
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
