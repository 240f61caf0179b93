package com.velrator.smc.tools.interrupt.util;

/**
 * A warning handed back by an IInterruptInformationProvider: a code id and its text. Both start
 * empty, so an unset message is told apart by isEmpty() rather than by null.
 */
public class ProblemMessage {

	private String codeId = ""; //$NON-NLS-1$
	private String message = ""; //$NON-NLS-1$

	public String getCodeId() {
		return codeId;
	}

	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
