/*
 * Builds a gray diagonal hatch fill: three lines are stroked on a 5 × 5 canvas, snapshotted with a
 * transparent background, and wrapped in an ImagePattern that repeats every 5 absolute units
 * rather than in proportion to the filled shape.
 */
package com.velrator.smc.tools.mmu.view.ui;

import javafx.scene.SnapshotParameters;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;
import javafx.scene.paint.ImagePattern;

public class Hatch {

	private Hatch() {
	}

	public static ImagePattern createHatchPattern() {
		Canvas canvas = new Canvas();		
		canvas.setWidth(5);
		canvas.setHeight(5);
		
		GraphicsContext gc = canvas.getGraphicsContext2D();
		
		gc.setStroke(Color.GRAY);
		gc.setLineWidth(0.5);
		
		// Each line crosses the tile at a corner or along its anti-diagonal, so the stripes
		// continue into neighbouring tiles.
		gc.strokeLine(2.5, -2.5, -2.5, 2.5);
		gc.strokeLine(7.5, -2.5, -2.5, 7.5);
		gc.strokeLine(7.5, 2.5, 2.5, 7.5);

		gc.clearRect(0, -2.5, 7.5, 2.5);
		gc.clearRect(5, 2.5, 2.5, 2.5);
		gc.clearRect(0, 5, 5, 2.5);
		gc.clearRect(-2.5, 0, 2.5, 2.5);
		
		
		SnapshotParameters params = new SnapshotParameters();		
		params.setFill(Color.TRANSPARENT);
		Image hatch = canvas.snapshot(params, null);
		return new ImagePattern(hatch, 0, 0, 5, 5, false);
	}
}
