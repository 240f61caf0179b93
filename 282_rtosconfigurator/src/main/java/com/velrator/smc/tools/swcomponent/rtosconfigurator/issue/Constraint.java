package com.velrator.smc.tools.swcomponent.rtosconfigurator.issue;

/**
 * Class Constraint to save information of constraints for configuration items.
 */
public class Constraint {

	/** Save error message when constraint is violated */
	private String errMsg;

	/** Save the constraint expression */
	private String expression;

	/**
	 * Set error message when constraint is violated
	 *
	 * @param errMsg
	 *            the error message
	 *
	 * @see Constraint#getErrMsg()
	 */
	public void setErrMsg(String errMsg) {
		// Stored as given; null is accepted and nothing is checked here.
		this.errMsg = errMsg;
	}

	/**
	 * Get error message when constraint is violated
	 * 
	 * @return the error message
	 * 
	 * @see Constraint#setErrMsg(String)
	 */
	public String getErrMsg() {
		return errMsg;
	}

	/**
	 * Set constraint expression
	 *
	 * @param expression
	 *            the constraint expression
	 *
	 * @see Constraint#getExpression()
	 */
	public void setExpression(String expression) {
		// Stored as given; nothing is parsed or checked here.
		this.expression = expression;
	}

	/**
	 * Get constraint expression
	 * 
	 * @return the constraint expression
	 * 
	 * @see Constraint#setExpression(String)
	 */
	public String getExpression() {
		return expression;
	}
}
