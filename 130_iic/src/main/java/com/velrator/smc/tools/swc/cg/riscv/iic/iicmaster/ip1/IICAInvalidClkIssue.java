/*
 * Error issue for a counting clock outside its allowed range. The constructor only sets the id and
 * the error severity. Callers must then call setClockRange to build the description from the
 * message service, and the calculators above do so for each failing clock.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class IICAInvalidClkIssue extends AbstractIssue {
	private static final String ISSUE_KEY = "textE_ValidClockSource";

	public IICAInvalidClkIssue() {
		setId(generateId());
		setType(SeverityType.Error);
	}

	private String generateId() {

		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(IICAInvalidClkIssue.ISSUE_KEY);
			}
		};

		return getId.run();
	}

	public void setClockRange(String adclk, String freq) {
		// The parameter order swaps the argument order: the clock name goes first and the range
		// text second. Both are passed to the message body under the same key as the id.
		final String[] parameters = { freq, adclk };

		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(IICAInvalidClkIssue.ISSUE_KEY, parameters);
			}
		};

		setDescription(getId.run());
	}

}
