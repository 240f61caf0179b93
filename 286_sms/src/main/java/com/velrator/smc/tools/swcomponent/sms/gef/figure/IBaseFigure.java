package com.velrator.smc.tools.swcomponent.sms.gef.figure;

import org.eclipse.draw2d.Label;

/**
 * base figure interface.
 * 
 */
public interface IBaseFigure {
	/**
	 * get name label
	 * 
	 * @return lblName
	 */
	Label getLblName();

	/**
	 * get name
	 * 
	 * @return name string
	 */
	String getName();

	/**
	 * set name
	 * 
	 * @param name string
	 */
	void setName(String name);

	/**
	 * set fill color
	 * 
	 * @param fillColor color
	 */
	void setFillColor(String fillColor);

	/**
	 * set highlight for block
	 * 
	 * @param highLight flag
	 */
	void setHighLight(boolean highLight);

	/**
	 * set tool tip info
	 * 
	 * @param toolTipInfo tool tip info
	 */
	void setToolTipInfo(String toolTipInfo);

	/**
	 * set settabled for block
	 * 
	 * @param settabled flag
	 */
	void setSettable(boolean settabled);

	/**
	 * set hasError for block
	 * 
	 * @param hasError flag
	 */
	void setHasError(boolean hasError);

	/**
	 * set valid for block
	 * 
	 * @param valid flag
	 */
	void setBlockValid(boolean valid);
}
