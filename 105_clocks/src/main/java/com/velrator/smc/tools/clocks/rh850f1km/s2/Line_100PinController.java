/*
 * Line controller for the 100-pin layout, adding only the four PLL0 path shapes to the inherited
 * lists, with new shapes placed first and the parent's appended.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s2;

import com.velrator.smc.tools.clocks.rh850f1km.common.RH850F1KMLineController;

import javafx.fxml.FXML;
import javafx.scene.shape.Polyline;
import javafx.scene.shape.Shape;

public class Line_100PinController extends RH850F1KMLineController {
	@FXML
	private Polyline hsPll0Line;

	@FXML
	private Polyline mainPLL0Line;

	@FXML
	private Polyline pll0SwithcLine;

	@FXML
	private Polyline swithherPll0Line;

	/**
	 * Adds just the switcher-to-PLL0 line ahead of the inherited always-on lines, so the result is
	 * one longer than the parent's.
	 */
	@Override
	public Shape[] outputAlwaysLines() {
		Shape[] newLines = new Shape[] { swithherPll0Line };
		Shape[] oldShapes = super.outputAlwaysLines();
		Shape[] linesShapes = new Shape[oldShapes.length + newLines.length];

		System.arraycopy(newLines, 0, linesShapes, 0, newLines.length);
		System.arraycopy(oldShapes, 0, linesShapes, newLines.length, oldShapes.length);

		return linesShapes;
	}

	/**
	 * Four PLL0 shapes are prepended to the parent's lines; the same switcher line also appears in
	 * outputAlwaysLines.
	 */
	@Override
	protected Shape[] getLines() {
		Shape[] newLines = new Shape[] { pll0SwithcLine, hsPll0Line, mainPLL0Line, swithherPll0Line };

		Shape[] oldShapes = super.getLines();
		Shape[] linesShapes = new Shape[oldShapes.length + newLines.length];

		System.arraycopy(newLines, 0, linesShapes, 0, newLines.length);
		System.arraycopy(oldShapes, 0, linesShapes, newLines.length, oldShapes.length);

		return linesShapes;
	}
}
