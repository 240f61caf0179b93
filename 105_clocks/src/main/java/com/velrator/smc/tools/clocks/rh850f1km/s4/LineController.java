/*
 * Holds this variant's diagram lines as FXML-injected shapes and adds them in front of the line
 * arrays from RH850F1KMLineController.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s4;

import com.velrator.smc.tools.clocks.rh850f1km.common.RH850F1KMLineController;

import javafx.fxml.FXML;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polyline;
import javafx.scene.shape.Shape;

public class LineController extends RH850F1KMLineController {
	@FXML
	private Polyline mainAdca1Line;
	@FXML
	private Polyline hsAdca1Line;
	@FXML
	private Polyline ppllclk2Adca1Line;
	@FXML
	private Line adca1OutputLine;
	@FXML
	private Polyline hsPll0Line;
	@FXML
	private Polyline mainPLL0Line;
	@FXML
	private Polyline subRtcaLine;
	@FXML
	private Polyline subFoutLine;
	@FXML
	private Polyline pll0SwithcLine;
	@FXML
	private Polyline swithherPll0Line;
	@FXML
	private Line adca1DividerLine;

	/**
	 * Returns only subRtcaLine and subFoutLine and merges no parent shapes.
	 */
	public Shape[] getSubAlwaysBindingLine() {
		return new Shape[] { subRtcaLine, subFoutLine };
	}

	@Override
	public Shape[] outputAlwaysLines() {
		// Local shapes come first, then all parent shapes in their original order. Any field that
		// FXML did not inject appears as a null entry, and the array is three longer than the
		// parent's.
		Shape[] newLines = { swithherPll0Line, adca1DividerLine, adca1OutputLine };
		Shape[] oldShapes = super.outputAlwaysLines();
		Shape[] linesShapes = new Shape[oldShapes.length + newLines.length];
		System.arraycopy(newLines, 0, linesShapes, 0, newLines.length);
		System.arraycopy(oldShapes, 0, linesShapes, newLines.length, oldShapes.length);
		return linesShapes;
	}

	@Override
	protected Shape[] getLines() {
		// Uses the same merge with nine local lines. The fields and their order match the
		// identifiers that LineService lists in its getLines.
		Shape[] newLines = { subRtcaLine, subFoutLine, pll0SwithcLine, hsPll0Line, mainPLL0Line,
				swithherPll0Line, mainAdca1Line, hsAdca1Line, ppllclk2Adca1Line };
		Shape[] oldShapes = super.getLines();
		Shape[] linesShapes = new Shape[oldShapes.length + newLines.length];
		System.arraycopy(newLines, 0, linesShapes, 0, newLines.length);
		System.arraycopy(oldShapes, 0, linesShapes, newLines.length, oldShapes.length);
		return linesShapes;
	}

}
