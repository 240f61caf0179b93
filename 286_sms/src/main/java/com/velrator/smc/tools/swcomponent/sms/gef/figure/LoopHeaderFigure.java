package com.velrator.smc.tools.swcomponent.sms.gef.figure;

import com.velrator.smc.tools.swcomponent.sms.ColourBoard;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;

import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * loop header figure
 *
 */
public class LoopHeaderFigure extends Ellipse implements IBaseFigure, IAxisInfo {
	/** tool tip label */
	protected Label lblToolTipInfo;
	/** name label */
	protected Label lblName;
	/** axis offset y */
	protected int axisOffsetY;
	/** name font before highlight */
	private Font normalFont;
	/** bold name font used while highlighted */
	private Font boldFont;

	/**
	 * constructor
	 */
	public LoopHeaderFigure() {
		// Only a name label; loop headers have no channel label.
		lblName = new Label();
		this.add(lblName);

		// Loop headers default to an axis offset of 22, like the other blocks.
		axisOffsetY = 22;
	}

	/**
	 * create tooltip
	 * 
	 * @return tooltip
	 */
	protected IFigure createTooltip() {
		lblToolTipInfo = new org.eclipse.draw2d.Label();
		lblToolTipInfo.setBorder(new MarginBorder(2, 3, 2, 3));
		return lblToolTipInfo;
	}

	@Override
	public void setAxisOffset(int offsetY) {
		axisOffsetY = offsetY;
	}

	@Override
	public int getAxisOffset() {
		return axisOffsetY;
	}

	@Override
	public Label getLblName() {
		return lblName;
	}

	@Override
	public String getName() {
		return lblName.getText();
	}

	@Override
	public void setName(final String name) {
		lblName.setText(SMSUtility.handleString(name));
		repaint();
	}

	@Override
	public void setFillColor(String fillColor) {
		RGB colorRgb = ColourBoard.getColor(fillColor);
		if (colorRgb != null) {
			this.setBackgroundColor(new Color(Display.getCurrent(),colorRgb));
		}
	}

	@Override
	public void setToolTipInfo(String toolTipInfo) {
		// Null or empty text keeps the existing tooltip; a label is created on first use.
		if (toolTipInfo == null || toolTipInfo.isEmpty()) {
			// keep the current tooltip
		} else {
			// continue show tooltip

			if (lblToolTipInfo == null) {
				setToolTip(createTooltip());
			}
			lblToolTipInfo.setText(toolTipInfo);
			repaint();

		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.figure.IBaseFigure#
	 * setHighLight(boolean)
	 */
	@Override
	public void setHighLight(boolean highLight) {
		// Check highlight status
		if (highLight && boldFont == null) {
			normalFont = lblName.getFont();
			// new font data from current font data
			FontData fontData = lblName.getFont().getFontData()[0];

			// update the style with the style of the new font we are
			// creating
			fontData.setStyle(SWT.BOLD);

			// set new font data to label
			boldFont = new Font(Display.getDefault(), fontData);
			lblName.setFont(boldFont);
		} else if (!highLight && boldFont != null) {
			lblName.setFont(normalFont);
			boldFont.dispose();
			boldFont = null;
		}
	}

	/**
	 * Loop headers draw no marker, so the settable, error and validity flags are ignored.
	 */
	@Override
	public void setSettable(boolean settabled) {
		// do nothing
	}

	@Override
	public void setHasError(boolean hasError) {
		// do nothing
	}

	@Override
	public void setBlockValid(boolean valid) {
		// do nothing
	}
}
