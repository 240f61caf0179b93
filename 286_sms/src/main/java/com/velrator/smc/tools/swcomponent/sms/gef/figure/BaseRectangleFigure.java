package com.velrator.smc.tools.swcomponent.sms.gef.figure;

import com.velrator.smc.tools.swcomponent.sms.ColourBoard;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.RoundedRectangle;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * 
 * Base Rectangle figure
 */
public class BaseRectangleFigure extends RoundedRectangle implements IChannelFigure, IAxisInfo {
	/** labels */
	protected Label lblName;
	protected Label lblChannel;
	protected Label lblToolTipInfo;
	protected int axisOffsetY;

	private boolean isSettable = false;
	private boolean hasError = false;
	private boolean isValid = true;

	/**
	 * Marker square in the lower right corner. It stays null until validate() runs while the block
	 * is valid and settable.
	 */
	private Rectangle markerArea;

	/** bold label fonts while highlighted */
	private Font boldNameFont;
	private Font boldChannelFont;

	public BaseRectangleFigure() {
		// set name
		lblName = new Label();
		this.add(lblName);

		// channel
		lblChannel = new Label();
		this.add(lblChannel);

		// Rectangle blocks default to an axis offset of 22; container figures start at 0.
		axisOffsetY = 22;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.RectangleFigure#fillShape(org.eclipse.draw2d.Graphics)
	 */
	@Override
	protected void fillShape(Graphics graphics) {
		super.fillShape(graphics);
		// fill marker except block is invalid or non-settable
		if (isValid && isSettable) {
			// The marker is red while hasError is set and green otherwise. It is painted only
			// while the block is valid and settable, and relies on markerArea from validate().
			graphics.setBackgroundColor(hasError ? ColorConstants.red : ColorConstants.green);
			Dimension cornerSize = corner;
			// Half the figure's corner radius keeps the rounded marker nested inside the block's
			// own rounded corner.
			graphics.fillRoundRectangle(markerArea, cornerSize.width / 2, cornerSize.height / 2);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.RectangleFigure#outlineShape(org.eclipse.draw2d.Graphics)
	 */
	@Override
	protected void outlineShape(Graphics graphics) {
		super.outlineShape(graphics);
		// draw border except block is invalid or non-settable
		if (isValid && isSettable) {
			// being consistent with fillShape()
			Dimension cornerSize = corner;
			// Uses the same half-size corners as fillShape so the outline matches the filled
			// marker.
			graphics.drawRoundRectangle(markerArea, cornerSize.width / 2, cornerSize.height / 2);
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
		// The marker is moved with the figure only while it is shown and already computed;
		// otherwise validate() recomputes it from the bounds.
		if (isValid && isSettable && markerArea != null) {
			markerArea.translate(dx, dy);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Figure#validate()
	 */
	@Override
	public void validate() {
		super.validate();
		// The marker is only recomputed while it is shown; otherwise markerArea keeps its last
		// value.
		if (isValid && isSettable) {
			refreshMarkerArea();
		}
	}

	/**
	 * Recomputes the marker square in the lower right corner from the current bounds.
	 */
	private void refreshMarkerArea() {
		// considering line width.
		float lineInset = Math.max(1.0f, getLineWidth()) / 2.0f;
		// The line width is split between the two sides. Width 3 gives 1.5, so floor 1 and ceil 2,
		// and the size shrinks by 3; width 1 or less gives 0 and 1.
		int inset1 = (int) Math.floor(lineInset);
		int inset2 = (int) Math.ceil(lineInset);

		// Rectangle.SINGLETON is a shared scratch rectangle. The marker is copied into a new
		// Rectangle below, so no reference to it is kept.
		Rectangle r = Rectangle.SINGLETON.setBounds(getBounds());
		r.x += inset1;
		r.y += inset1;
		r.width -= (inset1 + inset2);
		r.height -= (inset1 + inset2);

		// marker square in the lower right corner
		int length = Math.max(r.width / 10, r.height / 10);
		int areaX = r.x + r.width - length;
		int areaY = r.y + r.height - length;
		markerArea = new Rectangle(areaX, areaY, length, length);
	}

	/**
	 * set layout
	 */
	protected void setLayout() {
		// A vertical flow stacks the name and channel labels top to bottom.
		FlowLayout layout = new FlowLayout();
		layout.setHorizontal(false);
		this.setLayoutManager(layout);
	}

	/**
	 * create tooltip
	 * 
	 * @return tooltip
	 */
	protected IFigure createTooltip() {
		// Assigns lblToolTipInfo as a side effect; setToolTipInfo relies on this before setting
		// the text.
		lblToolTipInfo = new org.eclipse.draw2d.Label();
		lblToolTipInfo.setBorder(new MarginBorder(2, 3, 2, 3));
		return lblToolTipInfo;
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

		// Null or empty text removes the tooltip and drops the label, so later text creates a
		// fresh one.
		if (toolTipInfo == null || toolTipInfo.isEmpty()) {
			// not show tooltip
			lblToolTipInfo = null;
			this.setToolTip(null);
		} else {

			final String tempToolTip = toolTipInfo;
			// continue show tooltip
			Display.getDefault().syncExec(new Runnable() {
				public void run() {

					if (lblToolTipInfo == null) {
						setToolTip(createTooltip());
					}
					lblToolTipInfo.setText(tempToolTip);
					repaint();

				}
			});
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
		// Only when the flag actually changes: revalidates, so validate() recomputes the marker,
		// and repaints.
		if (isSettable != settabled) {
			isSettable = settabled;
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
			// Turning invalid greys the fill. Turning valid again does not restore the colour;
			// that needs setFillColor.
			if (!valid) {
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
