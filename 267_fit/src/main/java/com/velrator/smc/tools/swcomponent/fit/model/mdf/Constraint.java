package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * Model for Constraint configurations.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class Constraint {

	/**
	 * Error, disable, info or none types.
	 *
	 */
	public static enum ActionType {

		/**
		 * error
		 */
		ERROR,

		/**
		 * disable
		 */
		DISABLE,

		/**
		 * information
		 */
		INFORMATION,
		
		/**
		 * none
		 */
		NONE
	}

	@XmlAttribute(name = "display")
	private String display;

	@XmlAttribute(name = "actionOnFail")
	private String actionOnFail;
	
	@XmlValue
	private String expression;

	/**
	 * @param fDisplay
	 *            the Constraint display
	 * @param fExpression
	 *            the Constraint expression
	 */
	public Constraint(String fDisplay, String fExpression) {
		super();
		this.display = fDisplay;
		this.expression = fExpression;
	}

	/**
	 * Construct for unmarshall
	 */
	public Constraint() {
		super();
	}

	/**
	 * Get the display message when check fails
	 * 
	 * @return the display or invalid setting if display is null
	 */
	public String getDisplay() {
		if (this.display != null) {
			return this.display;
		}
		return "Invalid setting"; //$NON-NLS-1$
	}

	/**
	 * Get the expression to be evaluated
	 * 
	 * @return Return current the expression
	 */
	public String getExpression() {
		return expression;
	}

	/**
	 * Get the {@link Constraint.ActionType#ERROR}, {@link Constraint.ActionType#DISABLE} type
	 * to be evaluated when check fails.
	 * 
	 * @return actionOnFail. Default value is {@link Constraint.ActionType#ERROR}.
	 */
	public Constraint.ActionType getAction() {

		if (actionOnFail != null) {
			if ("disable".equalsIgnoreCase(actionOnFail)) { //$NON-NLS-1$
				return Constraint.ActionType.DISABLE;
			} else if ("info".equalsIgnoreCase(actionOnFail)) { //$NON-NLS-1$
				return Constraint.ActionType.INFORMATION;
			}
		}
		return Constraint.ActionType.ERROR;
	}
}
