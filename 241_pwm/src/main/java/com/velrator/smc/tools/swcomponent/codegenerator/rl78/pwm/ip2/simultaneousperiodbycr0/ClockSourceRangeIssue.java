/*
 * An error-severity issue for a clock source that is out of range. The constructor fetches the
 * issue id from IMessageService using a fixed key. setChannel then builds the description from the
 * same key, with the given text as the only message parameter. Both lookups run through
 * ServiceReader.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class ClockSourceRangeIssue extends AbstractIssue {

	private static final String ISSUE_KEY = "textE_RangeClockSource";

	public ClockSourceRangeIssue() {
		this.setId(this.generateId());
		this.setType(SeverityType.Error);
	}

	@SuppressWarnings("rawtypes")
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

	@SuppressWarnings({ "rawtypes", "unused" })
	public void setChannel(final String channel) {
		// Kept in a local array that is never reassigned, so the anonymous reader below can
		// capture it.
		String[] parameters = { channel };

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
