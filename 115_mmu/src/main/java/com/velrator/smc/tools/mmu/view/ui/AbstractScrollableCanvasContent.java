/*
 * Base for content painted onto a JavaFX canvas with zoom and scroll. initialize keeps the
 * canvas's graphics context, and the setters record the scale and the scroll offsets. Subclasses
 * report their unscaled size and paint in draw from that shared state, so initialize has to run
 * before any draw.
 */
package com.velrator.smc.tools.mmu.view.ui;

import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;

public abstract class AbstractScrollableCanvasContent {

	protected double scale;

	protected double xOffset;

	protected double yOffset;

	protected GraphicsContext gc;

	public void initialize(Canvas canvas) {
		gc = canvas.getGraphicsContext2D();
	}

	public abstract double getHeight();

	public abstract double getWidth();

	public void setScale(double scale) {
		this.scale = scale;
	}

	public void setHorizontalOffset(double xOffset) {
		this.xOffset = xOffset;
	}

	public void setVerticalOffset(double yOffset) {
		this.yOffset = yOffset;
	}

	public abstract void draw(double width, double height);
}
