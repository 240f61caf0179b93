package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * An Error-severity issue whose id and text both come from IMessageService for the key
 * textE_DisableClockSource.
 */
public final class InvalidClockSource extends AbstractIssue {

	/** The message key of issue, wait for client service to translate. */
	private static final String ISSUE_KEY = "textE_DisableClockSource";

	/**
	 * Constructor of InvalidClockSource. <br>
	 */
	public InvalidClockSource() {
		// The id is looked up once here. The description stays unset until setInput runs.
		this.setId(generateId());
		this.setType(SeverityType.Error);
	}

	/**
	 * Generate the id for this issue.
	 *
	 * @return the generated id.
	 */
	private String generateId() {
		ServiceReader<IMessageService, String> getId =
				new ServiceReader<IMessageService, String>(
						IMessageService.class) {
					@Override
					protected String operation(IMessageService service) {
						return service.getErrorId(ISSUE_KEY);
					}
				};
		return getId.run();
	}

	/**
	 * Set the input for this issue object and refresh the description.
	 *
	 * @param input
	 *            - current input value
	 * @param source
	 *            - the clock source
	 */
	public void setInput(final String input, final String source) {
		// The order is input first, then source. It must match the placeholders of the message
		// body for ISSUE_KEY.
		final String[] parameters = new String[2];
		parameters[0] = input;
		parameters[1] = source;
		ServiceReader<IMessageService, String> getBody =
				new ServiceReader<IMessageService, String>(
						IMessageService.class) {
					@Override
					protected String operation(IMessageService service) {
						return service.getErrorBody(ISSUE_KEY, parameters);
					}
				};
		setDescription(getBody.run());
	}

}
