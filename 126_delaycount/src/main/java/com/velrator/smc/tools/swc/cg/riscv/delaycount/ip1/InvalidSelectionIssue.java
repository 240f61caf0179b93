package com.velrator.smc.tools.swc.cg.riscv.delaycount.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * @brief       Invalid Selection Issue
 *
 */
public final class InvalidSelectionIssue extends AbstractIssue {

	/**
	 * The error ID is resolved from this key through the message service.
	 */
	private static final String	ISSUE_KEY	= "SelectionInvalid"; //$NON-NLS-1$

	/**
	 * @brief       Message showing why this selection is invalid
	 */
	protected String		errorMessage;

	/**
	 * @brief       Constructor
	 * @param[in]  :None
	 * @return     :None
	 */
	public InvalidSelectionIssue() {
		// Every instance gets an error severity and an ID taken from the message service.
		super();
		setId(generateId());
		setType(SeverityType.Error);
	}

	/**
	 * @brief       Generate issue Id
	 * @param[in]  :None
	 * @return      :Issue Id
	 */
	private String generateId() {
		ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return service.getErrorId(ISSUE_KEY);
			}
		};
		return getId.run();
	}

	/**
	 * @brief       set message of issue
	 * @param[in]: String description,
	 * @return      null
	 */
	public void setMessage(final String description) {
		// The description is returned unchanged. The ServiceReader only makes it run inside a
		// message-service lookup.
		ServiceReader<IMessageService, String> getBody = new ServiceReader<IMessageService, String>(IMessageService.class) {
			@Override
			protected String operation(IMessageService service) {
				return description;
			}
		};
		setDescription(getBody.run());
	}
}
