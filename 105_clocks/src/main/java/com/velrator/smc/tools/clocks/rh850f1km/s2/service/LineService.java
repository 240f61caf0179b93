/*
 * Supplies the identifier strings of this variant's diagram lines and places its own entries in
 * front of the lists returned by RH850F1KMLineService.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s2.service;

import com.velrator.smc.tools.clocks.rh850f1km.common.RH850F1KMLineService;

public class LineService extends RH850F1KMLineService {
	private String mainAdca1Line = "main_adca1switcher";
	private String hsAdca1Line = "hs_adca1switcher";
	private String ppllclk2Adca1Line = "ppllckswitcher_adca1switcher";
	private String adca1OutputLine = "adca1divider_adca1Output";
	private String hsPll0Line = "hs_pll0switcher";
	private String mainPLL0Line = "main_pll0switcher";
	private String subRtcaLine = "sub_rtcaswitcher";
	private String subFoutLine = "sub_foutswitcher";
	private String pll0SwithcLine = "pll0_cpllckswitcher";
	private String swithherPll0Line = "pll0switcher_pll0";
	private String adca1DividerLine = "adca1switcher_adca1divider";

	/**
	 * Returns only the sub_rtcaswitcher and sub_foutswitcher identifiers and merges no parent
	 * list.
	 */
	public String[] getSubAlwaysBindingLine() {
		return new String[] { subRtcaLine, subFoutLine };
	}

	@Override
	public String[] outputAlwaysLines() {
		// The three local identifiers come first, followed by every parent entry in its original
		// order; for example, a parent list of length 5 gives an array of length 8.
		String[] newLines = { swithherPll0Line, adca1DividerLine, adca1OutputLine };
		String[] oldShapes = super.outputAlwaysLines();
		String[] linesShapes = new String[oldShapes.length + newLines.length];
		System.arraycopy(newLines, 0, linesShapes, 0, newLines.length);
		System.arraycopy(oldShapes, 0, linesShapes, newLines.length, oldShapes.length);
		return linesShapes;
	}

	@Override
	protected String[] getLines() {
		// Uses the same merge as outputAlwaysLines, with nine local identifiers placed ahead of
		// the parent's lines, so duplicates are kept if the parent lists the same id.
		String[] newLines = { subRtcaLine, subFoutLine, pll0SwithcLine, hsPll0Line, mainPLL0Line,
				swithherPll0Line, mainAdca1Line, hsAdca1Line, ppllclk2Adca1Line };
		String[] oldShapes = super.getLines();
		String[] linesShapes = new String[oldShapes.length + newLines.length];
		System.arraycopy(newLines, 0, linesShapes, 0, newLines.length);
		System.arraycopy(oldShapes, 0, linesShapes, newLines.length, oldShapes.length);
		return linesShapes;
	}
}
