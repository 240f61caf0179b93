package com.velrator.smc.tools.pins.ui.view.hugetop;

import javafx.geometry.VPos;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;

/**
 * Draws the BGA pin grid of a {@link PinGridModel}: the device name, the column names above, the
 * row names at the left, and one ball per pin with its status fill, category ring, label and
 * direction marks. Positions are in content units, scaled by the scale and shifted by the scroll
 * offsets, both in pixels. initialize must run before drawing.
 */
public class BgaContent {

	/** Size of one grid cell, the pitch of the balls. */
	private static final double CELL = 63;
	private static final double TITLE_HEIGHT = 40;
	private static final double HEADER = 30;
	private static final double MARGIN = 10;
	private static final double BALL_INSET = 4;
	private static final double RING_WIDTH = 4;
	private static final double MARK = 6;

	/** Scheme bit of an output pin, drawn as a dot. */
	private static final int OUTPUT = 2;
	/** Scheme bit of an input pin, drawn as a cross. */
	private static final int INPUT = 4;

	private GraphicsContext gc;
	private PinGridModel model;
	private double scale = 1;
	private double xOffset;
	private double yOffset;

	public void initialize(Canvas canvas) {
		this.gc = canvas.getGraphicsContext2D();
	}

	public void setModel(PinGridModel model) {
		this.model = model;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	public void setHorizontalOffset(double xOffset) {
		this.xOffset = xOffset;
	}

	public void setVerticalOffset(double yOffset) {
		this.yOffset = yOffset;
	}

	private int getRowCount() {
		return model == null ? 0 : model.getRowNames().size();
	}

	private int getColumnCount() {
		return model == null ? 0 : model.getColumnNames().size();
	}

	public double getWidth() {
		return MARGIN + HEADER + getColumnCount() * CELL + MARGIN;
	}

	public double getHeight() {
		return MARGIN + TITLE_HEIGHT + HEADER + getRowCount() * CELL + MARGIN;
	}

	/**
	 * Height added to make a wide grid square, so that it is centred when fitted or exported.
	 */
	public double getZoomFitCorrectionHeight() {
		return Math.max(0, getWidth() - getHeight());
	}

	private double gridLeft() {
		return MARGIN + HEADER;
	}

	private double gridTop() {
		return MARGIN + TITLE_HEIGHT + HEADER;
	}

	private double toX(double x) {
		return x * scale - xOffset;
	}

	private double toY(double y) {
		return y * scale - yOffset;
	}

	/**
	 * Draws the whole grid into the given visible size.
	 */
	public void draw(double width, double height) {
		if (gc == null) {
			return;
		}
		gc.setFill(BgaColorScheme.BACKGROUND);
		gc.fillRect(0, 0, width, height);
		if (model == null) {
			return;
		}
		gc.setFill(BgaColorScheme.TEXT);
		gc.setTextAlign(TextAlignment.LEFT);
		gc.setTextBaseline(VPos.CENTER);
		gc.setFont(Font.font(16 * scale));
		gc.fillText(model.getDeviceGroup() + "  " + model.getDeviceName(), //$NON-NLS-1$
				toX(MARGIN), toY(MARGIN + TITLE_HEIGHT / 2));

		gc.setTextAlign(TextAlignment.CENTER);
		gc.setFont(Font.font(12 * scale));
		int column = 0;
		for (String name : model.getColumnNames()) {
			gc.fillText(name, toX(gridLeft() + (column + 0.5) * CELL), toY(gridTop() - HEADER / 2));
			column++;
		}
		int row = 0;
		for (String name : model.getRowNames()) {
			gc.fillText(name, toX(MARGIN + HEADER / 2), toY(gridTop() + (row + 0.5) * CELL));
			row++;
		}
		for (Pin pin : model.getPins()) {
			drawPin(pin);
		}
	}

	/**
	 * Redraws the cell of one pin.
	 */
	public void drawPin(Pin pin) {
		if (gc == null) {
			return;
		}
		double x = toX(gridLeft() + pin.getColumn() * CELL);
		double y = toY(gridTop() + pin.getRow() * CELL);
		double cell = CELL * scale;
		gc.setFill(BgaColorScheme.BACKGROUND);
		gc.fillRect(x, y, cell, cell);

		double inset = BALL_INSET * scale;
		double ball = cell - 2 * inset;
		Color categoryColor = pin.getCategoryColor().get();
		if (categoryColor != null) {
			gc.setFill(categoryColor);
			gc.fillOval(x + inset, y + inset, ball, ball);
		}
		double ring = categoryColor == null ? 0 : RING_WIDTH * scale;
		Color color = pin.getColor().get();
		gc.setFill(color == null ? BgaColorScheme.BLUE : color);
		gc.fillOval(x + inset + ring, y + inset + ring, ball - 2 * ring, ball - 2 * ring);
		boolean selected = pin.getSelected().get();
		gc.setStroke(selected ? BgaColorScheme.SELECTED : BgaColorScheme.OUTLINE);
		gc.setLineWidth((selected ? 3 : 1) * scale);
		gc.strokeOval(x + inset, y + inset, ball, ball);

		gc.setFill(BgaColorScheme.TEXT);
		gc.setTextAlign(TextAlignment.CENTER);
		gc.setTextBaseline(VPos.CENTER);
		gc.setFont(Font.font(9 * scale));
		gc.fillText(pin.getName(), x + cell / 2, y + cell * 0.3, ball);
		String label = pin.getLabel().get();
		if (label != null) {
			gc.fillText(label, x + cell / 2, y + cell / 2, ball - 2 * ring);
		}

		int scheme = pin.getScheme().get();
		double mark = MARK * scale;
		double markY = y + cell * 0.72;
		gc.setStroke(BgaColorScheme.TEXT);
		gc.setLineWidth(1.5 * scale);
		if ((scheme & INPUT) != 0) {
			double markX = x + cell / 2 - mark * 1.5;
			gc.strokeLine(markX - mark / 2, markY - mark / 2, markX + mark / 2, markY + mark / 2);
			gc.strokeLine(markX - mark / 2, markY + mark / 2, markX + mark / 2, markY - mark / 2);
		}
		if ((scheme & OUTPUT) != 0) {
			double markX = x + cell / 2 + mark * 1.5;
			gc.fillOval(markX - mark / 2, markY - mark / 2, mark, mark);
		}
	}

	/**
	 * The pin whose cell holds the point given in canvas pixels, or null.
	 */
	public Pin findPinByCoordinates(double x, double y) {
		if (model == null || scale <= 0) {
			return null;
		}
		double contentX = (x + xOffset) / scale - gridLeft();
		double contentY = (y + yOffset) / scale - gridTop();
		if (contentX < 0 || contentY < 0) {
			return null;
		}
		return model.getPin((int) (contentY / CELL), (int) (contentX / CELL));
	}
}
