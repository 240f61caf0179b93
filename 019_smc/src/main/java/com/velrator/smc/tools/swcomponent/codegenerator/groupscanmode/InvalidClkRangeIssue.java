package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * @class InvalidClkRangeIssue
 * @brief @_en This class contains Information of Invalid ADCLK
 */
public class InvalidClkRangeIssue extends AbstractIssue {
	/**
	 * The same key is used for the error id and the message body, so the two always refer to the
	 * same message.
	 */
	private static final String ISSUE_KEY = "textE_ValidClockSource";

	/**
	 * @fn InvalidClkRangeIssue
	 * @brief @_en Constructor
	 */
	public InvalidClkRangeIssue() {
		super();
		setId(generateId());
		// This issue is always reported as an error.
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
	 * @fn setClockRange
	 * @brief @_en set clock range information
	 * @param adclk
	 * @param freq
	 */
	public void setClockRange(final String adclk, final String freq){
		// Message parameters go frequency first, then ADCLK, which is the reverse of the argument
		// order.
		final String[] parameters = { freq, adclk };
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(
				IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorBody(ISSUE_KEY, parameters);
			}
		};
		setDescription(getId.run());
	}
}
