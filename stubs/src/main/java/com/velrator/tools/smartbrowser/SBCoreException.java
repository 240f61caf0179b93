// Stand-in for the host IDE's document browser (the maker's plug-in com.velrator.tools.smartbrowser, not published): the error its download and account services report.
package com.velrator.tools.smartbrowser;

public class SBCoreException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Kinds of failure, each with its error code.
	 */
	public enum SBCoreExceptionType {
		INVALID_CREDENTIAL_INFO(1),
		INVALID_MYVELRATOR_ACCOUNT(2);

		private final int errorCode;

		SBCoreExceptionType(int errorCode) {
			this.errorCode = errorCode;
		}

		public int getErrorCode() {
			return errorCode;
		}
	}

	private final SBCoreExceptionType exceptionType;

	public SBCoreException(SBCoreExceptionType exceptionType, String message) {
		super(message);
		this.exceptionType = exceptionType;
	}

	public SBCoreExceptionType getExceptionType() {
		return exceptionType;
	}
}
