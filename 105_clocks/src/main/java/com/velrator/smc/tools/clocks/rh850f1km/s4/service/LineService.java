/*
 * Supplies the connection line ids for this device variant, each named as source_target.
 * outputAlwaysLines and getLines each build a fresh array with this class's ids first and the
 * inherited ids after them, so the parent's order is kept behind the new entries.
 * getSubAlwaysBindingLine returns the two lines leaving the sub clock.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s4.service;

import com.velrator.smc.tools.clocks.rh850f1km.common.RH850F1KMLineService;

public class LineService extends  RH850F1KMLineService{
	private String mainAdca1Line = "main_adca1switcher";
	private String hsAdca1Line = "hs_adca1switcher";
	
	private String ppllclk2Adca1Line = "ppllckswitcher_adca1switcher";
	private String adca1OutputLine = "adca1divider_adca1Output";
	
	private String  hsPll0Line = "hs_pll0switcher";
	private String  mainPLL0Line = "main_pll0switcher";
	
	private String subRtcaLine = "sub_rtcaswitcher";
	private String subFoutLine = "sub_foutswitcher";
	
	private String pll0SwithcLine = "pll0_cpllckswitcher";
	private String swithherPll0Line = "pll0switcher_pll0";

	private String adca1DividerLine = "adca1switcher_adca1divider";
	
	public String[] getSubAlwaysBindingLine(){
		return new String[]{subRtcaLine,subFoutLine};
	}
	
	@Override
	public String[] outputAlwaysLines() {
		String[] newLines = new String[]{swithherPll0Line, adca1DividerLine, adca1OutputLine};
		String[] oldShapes = super.outputAlwaysLines();
		// Example: three new ids plus a parent array of length 5 give an array of length 8, with
		// the new ids at indexes 0 to 2.
		String[] linesShapes= new String[oldShapes.length + newLines.length];
		System.arraycopy(newLines, 0, linesShapes, 0, newLines.length);
		System.arraycopy(oldShapes, 0, linesShapes, newLines.length,oldShapes.length);
		return linesShapes;
	}
	
	@Override
	protected String[] getLines() {
		
		// Nine ids, covering the PLL0 and ADCA1 switcher inputs and the two sub clock outputs.
		String[] newLines = new String[]{subRtcaLine, subFoutLine, pll0SwithcLine, hsPll0Line, mainPLL0Line, swithherPll0Line, mainAdca1Line, hsAdca1Line, ppllclk2Adca1Line};
		String[] oldShapes = super.getLines();
		
		String[] linesShapes= new String[oldShapes.length + newLines.length];
		
		System.arraycopy(newLines, 0, linesShapes, 0, newLines.length);
		System.arraycopy(oldShapes, 0, linesShapes, newLines.length,oldShapes.length);
		return linesShapes;
	}
}
