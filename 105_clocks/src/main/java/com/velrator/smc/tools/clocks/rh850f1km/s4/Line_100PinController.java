/*
 * A smaller line controller that adds only the PLL0 lines to the arrays from
 * RH850F1KMLineController and has no ADCA1, RTCA or FOUT lines.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s4;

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

	@Override
	public Shape[] outputAlwaysLines() {
		// Only swithherPll0Line is placed in front of the parent's output lines, so the result is
		// one longer than the parent array.
		Shape[] newLines = { swithherPll0Line };
		Shape[] oldShapes = super.outputAlwaysLines();
		Shape[] linesShapes = new Shape[oldShapes.length + newLines.length];
		System.arraycopy(newLines, 0, linesShapes, 0, newLines.length);
		System.arraycopy(oldShapes, 0, linesShapes, newLines.length, oldShapes.length);
		return linesShapes;
	}

	@Override
	protected Shape[] getLines() {
		// The four PLL0-related lines come before all of the parent's lines, in this order.
		Shape[] newLines = { pll0SwithcLine, hsPll0Line, mainPLL0Line, swithherPll0Line };
		Shape[] oldShapes = super.getLines();
		Shape[] linesShapes = new Shape[oldShapes.length + newLines.length];
		System.arraycopy(newLines, 0, linesShapes, 0, newLines.length);
		System.arraycopy(oldShapes, 0, linesShapes, newLines.length, oldShapes.length);
		return linesShapes;
	}

}
