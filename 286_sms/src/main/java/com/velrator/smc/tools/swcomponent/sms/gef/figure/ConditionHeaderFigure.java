package com.velrator.smc.tools.swcomponent.sms.gef.figure;

import com.velrator.smc.tools.swcomponent.sms.ColourBoard;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.Shape;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Diamond-shaped header computed from the bounds. Its marker is a small triangle filling the
 * bottom tip.
 */
public class ConditionHeaderFigure extends Shape implements IChannelFigure, IAxisInfo {

	/** labels */
	protected Label lblName;
	protected Label lblChannel;
	protected Label lblToolTipInfo;
	protected int axisOffsetY;

	private boolean isSettable = false;
	private boolean hasError = false;
	private boolean isValid = true;

	/**
	 * markedArea holds the 3-point marker triangle and points the 4-point diamond. Both lists are
	 * refilled in place by validate().
	 */
	protected final PointList markedArea;
	protected final PointList points;

	/** bold label fonts while highlighted */
	private Font boldNameFont;
	private Font boldChannelFont;

	{
		markedArea = new PointList(3);
		points = new PointList(4);
	}

	public ConditionHeaderFigure() {
		// set name
		lblName = new Label();
		this.add(lblName);

		// channel
		lblChannel = new Label();
		this.add(lblChannel);

		// Header blocks default to an axis offset of 22, like the rectangle blocks.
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

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Shape#fillShape(org.eclipse.draw2d.Graphics)
	 */
	@Override
	protected void fillShape(Graphics graphics) {
		// The polygon comes from the last validate(); before that the list is empty and nothing is
		// filled.
		graphics.fillPolygon(points);
		// fill marker except block is invalid or non-settable
		if (isValid && isSettable) {
			graphics.setBackgroundColor(hasError ? ColorConstants.red : ColorConstants.green);
			graphics.fillPolygon(markedArea);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Shape#outlineShape(org.eclipse.draw2d.Graphics)
	 */
	@Override
	protected void outlineShape(Graphics graphics) {
		graphics.drawPolygon(points);
		// draw border except block is invalid or non-settable
		if (isValid && isSettable) {
			graphics.drawPolygon(markedArea);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Figure#primTranslate(int, int)
	 */
	@Override
	protected void primTranslate(int dx, int dy) {
		super.primTranslate(dx, dy);
		// The diamond always moves with the figure; the marker moves only while it is shown.
		points.translate(dx, dy);
		if (isValid && isSettable && markedArea != null) {
			markedArea.translate(dx, dy);
		}
	}

	@Override
	public void validate() {
		super.validate();
		// considering line width.
		float lineInset = Math.max(1.0f, getLineWidth()) / 2.0f;
		// Same inset split as the rectangle blocks: line width 3 gives 1 and 2, shrinking the size
		// by 3.
		int inset1 = (int) Math.floor(lineInset);
		int inset2 = (int) Math.ceil(lineInset);

		Rectangle r = Rectangle.SINGLETON.setBounds(getBounds());
		r.x += inset1;
		r.y += inset1;
		r.width -= inset1 + inset2;
		r.height -= inset1 + inset2;

		points.removeAllPoints();
		// Points run top, right, bottom, left. An inner 80x40 at (0,0) gives (40,0), (80,20),
		// (40,40), (0,20).
		points.addPoint(r.x + r.width / 2, r.y);
		points.addPoint(r.x + r.width, r.y + r.height / 2);
		points.addPoint(r.x + r.width / 2, r.y + r.height);
		points.addPoint(r.x, r.y + r.height / 2);

		if (isValid && isSettable) {
			markedArea.removeAllPoints();
			// The marker is cut in eighths. For 80x40, offsetW is 10 and offsetH is 5, giving
			// (30,35), (40,40), (50,35). The upper corners lie on the diamond's lower edges, so
			// the triangle fills its bottom tip.
			double offsetH = SMSUtility.accurateDivision(r.height, 8.0, 6);
			double offsetW = SMSUtility.accurateDivision(r.width, 8.0, 6);
			markedArea.addPoint((int) (r.x + offsetW * 3.0), (int) (r.y + offsetH * 7.0));
			markedArea.addPoint(r.x + r.width / 2, r.y + r.height);
			markedArea.addPoint((int) (r.x + offsetW * 5.0), (int) (r.y + offsetH * 7.0));
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.figure.IBaseFigure#
	 * getLblName()
	 */
	@Override
	public Label getLblName() {
		return lblName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.figure.IBaseFigure#
	 * getName()
	 */
	@Override
	public String getName() {
		return lblName.getText();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.sms.gef.figure.IBaseFigure#setName
	 * (java.lang.String)
	 */
	@Override
	public void setName(final String name) {
		lblName.setText(SMSUtility.handleString(name));
		repaint();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.figure.IChannelFigure#
	 * getLblChannel()
	 */
	@Override
	public Label getLblChannel() {
		return lblChannel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.sms.gef.figure.IChannelFigure
	 * #getChannelName()
	 */
	@Override
	public String getChannelName() {
		return lblChannel.getText();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.sms.gef.figure.IChannelFigure
	 * #setChannelName(java.lang.String)
	 */
	@Override
	public void setChannelName(String channelName) {
		lblChannel.setText(SMSUtility.handleString(channelName));
		repaint();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.figure.IBaseFigure#
	 * setToolTipInfo(java.lang.String)
	 */
	@Override
	public void setToolTipInfo(String toolTipInfo) {

		// Null or empty text keeps the existing tooltip, unlike BaseRectangleFigure, and this runs
		// on the calling thread without syncExec.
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
	 * setFillColor(java.lang.String)
	 */
	@Override
	public void setFillColor(String fillColor) {
		RGB colorRgb = ColourBoard.getColor(fillColor);
		if (colorRgb != null) {
			// An unknown colour name gives null and leaves the current background unchanged.
			this.setBackgroundColor(new Color(Display.getCurrent(), colorRgb));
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
		clearHighLightFonts();
		// Check highlight status
		if (highLight) {
			// new font data from current font data
			FontData fontData = lblName.getFont().getFontData()[0];

			// update the style with the style of the new font we are
			// creating
			fontData.setStyle(SWT.BOLD);

			// set new font data to label
			boldNameFont = new Font(Display.getDefault(), fontData);
			lblName.setFont(boldNameFont);

			// new font data from current font data
			fontData = lblChannel.getFont().getFontData()[0];

			// update the style with the style of the new font we are
			// creating
			fontData.setStyle(SWT.BOLD);

			// set new font data to label
			boldChannelFont = new Font(Display.getDefault(), fontData);
			lblChannel.setFont(boldChannelFont);
		}
	}

	/**
	 * Restores the label fonts and disposes the bold fonts, if any.
	 */
	private void clearHighLightFonts() {
		if (boldNameFont != null) {
			lblName.setFont(null);
			lblChannel.setFont(null);
			boldNameFont.dispose();
			boldChannelFont.dispose();
			boldNameFont = null;
			boldChannelFont = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.figure.IBaseFigure#
	 * setSettable(boolean)
	 */
	@Override
	public void setSettable(boolean settabled) {
		if (isSettable != settabled) {
			isSettable = settabled;
			// Only on change: revalidates, so validate() rebuilds the marker points, and repaints.
			revalidate();
			repaint();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.figure.IBaseFigure#
	 * setHasError(boolean)
	 */
	@Override
	public void setHasError(boolean hasError) {
		if (this.hasError != hasError) {
			this.hasError = hasError;
			// The repaint goes through syncExec, so callers off the UI thread block until it
			// completes.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					repaint();
				}
			});
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.sms.gef.figure.IBaseFigure#
	 * setBlockValid(boolean)
	 */
	@Override
	public void setBlockValid(boolean valid) {
		if (isValid != valid) {
			isValid = valid;
			revalidate();
			if (!valid) {
				// Turning valid again keeps the grey fill until setFillColor is called.
				setBackgroundColor(new Color(Display.getCurrent(), ColourBoard.GREY));
			}
		}
	}

	@Override
	public void setAxisOffset(int offsetY) {
		axisOffsetY = offsetY;
	}

	@Override
	public int getAxisOffset() {
		return axisOffsetY;
	}
}
