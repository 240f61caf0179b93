/*
 * Builds an error-severity issue for an invalid clock source. Its id and its description are both
 * fetched from IMessageService under the single key textE_InvalidClockSource. The constructor sets
 * only the id and the severity; the description is filled in only by setClkDescription, from a
 * clock name and a component name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Issue for clk source erro
 */
public class ClockSourceIssue extends AbstractIssue {

	private static final String ISSUE_KEY = "textE_InvalidClockSource";

	public ClockSourceIssue() {
		this.setId(this.generateId());
		this.setType(SeverityType.Error);

	}

	/**
	 * The ServiceReader's operation receives the IMessageService and returns the error id for the
	 * key, and run hands that string back.
	 */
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
	 * Sets the description from the clock name and the component name.
	 * 
	 * @param clkDes
	 * @param comName
	 */
	public void setClkDescription(String clkDes, String comName) {

		// The clock name and then the component name are passed in this order to getErrorBody. The
		// array is final so that the anonymous reader can capture it.
		final String[] parameters = new String[] { clkDes, comName };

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
