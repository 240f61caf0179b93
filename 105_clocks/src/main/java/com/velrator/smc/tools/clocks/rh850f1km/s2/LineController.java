/*
 * Extends the common line controller with this variant's PLL0, ADCA1, RTCA and FOUT connector
 * shapes. Each override builds a new array with this class's shapes first, followed by the
 * superclass's shapes, so callers get one combined list without the parent's array being changed.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s2;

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
	 * Returns only the two lines fed by the sub clock, so callers can treat them apart from the
	 * general lists.
	 */
	public Shape[] getSubAlwaysBindingLine() {
		return new Shape[] { subRtcaLine, subFoutLine };
	}

	/**
	 * Switcher-to-PLL0 and the ADCA1 divider and output lines come first, then the inherited
	 * always-on lines; for example, three new shapes and five inherited ones give an array of
	 * eight.
	 */
	@Override
	public Shape[] outputAlwaysLines() {
		Shape[] newLines = new Shape[] { swithherPll0Line, adca1DividerLine, adca1OutputLine };
		Shape[] oldShapes = super.outputAlwaysLines();
		Shape[] linesShapes = new Shape[oldShapes.length + newLines.length];

		System.arraycopy(newLines, 0, linesShapes, 0, newLines.length);
		System.arraycopy(oldShapes, 0, linesShapes, newLines.length, oldShapes.length);

		return linesShapes;
	}

	/**
	 * Nine shapes here precede the inherited ones; a shape listed in both this array and
	 * outputAlwaysLines appears in each list.
	 */
	@Override
	protected Shape[] getLines() {
		Shape[] newLines = new Shape[] { subRtcaLine, subFoutLine, pll0SwithcLine, hsPll0Line, mainPLL0Line,
				swithherPll0Line, mainAdca1Line, hsAdca1Line, ppllclk2Adca1Line };

		Shape[] oldShapes = super.getLines();
		Shape[] linesShapes = new Shape[oldShapes.length + newLines.length];

		System.arraycopy(newLines, 0, linesShapes, 0, newLines.length);
		System.arraycopy(oldShapes, 0, linesShapes, newLines.length, oldShapes.length);

		return linesShapes;
	}
}
