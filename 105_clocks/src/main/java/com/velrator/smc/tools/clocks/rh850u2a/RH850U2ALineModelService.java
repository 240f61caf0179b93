/*
 * Mirrors the connector groups of RH850U2ALineController using string ids in place of shapes. Each
 * id is two parts joined by one underscore, such as main_pll1. getLineMap turns getLines into a
 * map from each id to itself. The sets differ from the controller's: lsLspLine and lpsOutLine
 * exist only here, there is no hsOutputLine, and outputAlwaysLines lists lpsOutLine where the
 * controller lists hsLpsSwitchLine.
 */
package com.velrator.smc.tools.clocks.rh850u2a;

import com.velrator.smc.tools.clocks.service.AbstractLineService;

import java.util.HashMap;
import java.util.Map;

public class RH850U2ALineModelService extends AbstractLineService {
	/**
	 * Most field names match the controller's fields, while the values are the ids used here. For
	 * example, pllckrlinSwitcherLine holds ppllckswitcher_rlinswitcher, the same string
	 * RH850U2AService.getRlincSourceIsHsb compares the rlinswitcher selection with.
	 */
	private String hsTauLine = "hs_tauswitcher";
	private String lsclkawdtOutLine = "ls_wdtadivider";
	private String mainrcanOutLine = "main_rscandivider";
	private String hsEmlckLine = "hs_exclkswitcher";
	private String lsEmlckLine = "ls_exclkswitcher";
	/**
	 * Listed in getLines and the ls group but not in outputAlwaysLines; the controller has no
	 * matching field.
	 */
	private String lsLspLine = "ls_lpsswitcher";
	private String mainPllLine = "main_pll1";
	private String pll1PllckLine = "pll1_ppllckswitcher";
	private String exclkPllckLine = "exclkswitcher_ppllckswitcher";
	private String pllckUhsbOutLine = "ppllckswitcher_uhsboutput";
	private String pllcktauSwitchLine = "ppllckswitcher_tauswitcher";
	private String pllckClkadcSwitchLine = "ppllckswitcher_clkadcdivider";
	private String pllckCpuOutLine = "ppllckswitcher_cpuoutput";
	private String pllckSbusOutLine = "ppllckswitcher_sbusoutput";
	private String pllckHbusOutLine = "ppllckswitcher_hbusoutput";
	private String hsLpsSwitchLine = "hs_lpsswitcher";
	private String hswdtOutLine = "hs_clkwdtdivider";
	private String clkataujOutLine = "tauswitcher_clkataujoutput";
	private String lstauSwitcherLine = "ls_tauswitcher";
	private String maintauSwitcherLine = "main_tauswitcher";
	private String mainrtcaSwitcherLine = "main_rtcaswitcher";
	private String lsrtcaSwitcherLine = "ls_rtcaswitcher";
	private String pllckrlinSwitcherLine = "ppllckswitcher_rlinswitcher";
	private String mainrlinSwitcherLine = "main_rlinswitcher";
	/**
	 * Reported by outputAlwaysLines and getLines; it has no shape counterpart in the controllers.
	 */
	private String lpsOutLine = "lpsswitcher_lpsoutput";
	private String rlinOutLine = "rlinswitcher_rlindivider";
	private String pllckadca0Line = "ppllckswitcher_adca0switcher";
	private String mainadca0Line = "main_adca0switcher";
	private String adca0OutLine = "adca0switcher_adca0divider";
	private String adca0DividerOutLine = "adca0divider_adca0output";
	private String pllckmspicLine = "ppllckswitcher_mspicswitcher";
	private String mainmspicLine = "main_mspicswitcher";
	private String mspicOutLine = "mspicswitcher_mspicoutput";
	private String lsfout0Line = "ls_fout0switcher";
	private String mainfout0Line = "main_fout0switcher";
	private String plckfout0Line = "ppllckswitcher_fout0switcher";
	private String hsfout0Line = "hs_fout0switcher";
	private String fout0OutLine = "fout0switcher_fout0divider";
	private String hsfout1Line = "hs_fout1switcher";
	private String plckfout1Line = "ppllckswitcher_fout1switcher";
	private String mainfout1Line = "main_fout1switcher";
	private String lsfout1Line = "ls_fout1switcher";
	private String fout1OutLine = "fout1switcher_fout1divider";
	private String rtcaOutLine = "rtcaswitcher_rtcadivider";
	private String hsadca0line = "hs_adca0switcher";

	@Override
	public String[] outputAlwaysLines() {
		// Same entries as the controller's outputAlwaysLines except that lpsOutLine replaces
		// hsLpsSwitchLine.
		return new String[] { lsclkawdtOutLine, mainrcanOutLine,
				pllckUhsbOutLine, pllckCpuOutLine, pllckSbusOutLine,
				pllckHbusOutLine, hswdtOutLine, clkataujOutLine,lpsOutLine,rlinOutLine,
				adca0OutLine,adca0DividerOutLine,mspicOutLine,
				fout0OutLine, fout1OutLine,rtcaOutLine,pllckClkadcSwitchLine };
	}

	protected String[] getLines() {
		// The union used by getLineMap: every id from the output, main, hs and ls arrays, plus the
		// switch-only ids such as pll1PllckLine and pllckadca0Line.
		return new String[] { hsTauLine, lsclkawdtOutLine, mainrcanOutLine,
				hsEmlckLine, lsEmlckLine,lsLspLine, mainPllLine, pll1PllckLine,
				exclkPllckLine, pllckUhsbOutLine, pllcktauSwitchLine,
				pllckClkadcSwitchLine, pllckCpuOutLine, pllckSbusOutLine,
				pllckHbusOutLine, hsLpsSwitchLine, hswdtOutLine, clkataujOutLine,
				lstauSwitcherLine, maintauSwitcherLine, mainrtcaSwitcherLine,
				lsrtcaSwitcherLine, pllckrlinSwitcherLine, mainrlinSwitcherLine,lpsOutLine,
				rlinOutLine, pllckadca0Line,mainadca0Line,adca0OutLine,adca0DividerOutLine,
				pllckmspicLine, mainmspicLine, mspicOutLine,
				lsfout0Line, mainfout0Line, plckfout0Line, hsfout0Line,
				fout0OutLine, hsfout1Line, plckfout1Line, mainfout1Line,
				lsfout1Line, fout1OutLine, rtcaOutLine,hsadca0line
				};
	}


	public Map<String, String> getLineMap() {
		Map<String, String> shapeMap = new HashMap<String, String>();
		for (String shape : getLines()) {
			if (shape != null) {
				// Key and value are the same id, so the map works as a membership check over
				// getLines; two equal ids would collapse into one entry.
				shapeMap.put(shape, shape);
			}
		}
		return shapeMap;
	}



	public String[] getMainAlwaysBindingLine() {
		return new String[] { mainadca0Line, mainfout0Line, mainfout1Line,
				mainmspicLine, 
				mainPllLine, mainrcanOutLine, mainrlinSwitcherLine, mainrtcaSwitcherLine,
				maintauSwitcherLine
				};
	}
	
	public String[] getHsOscAlwaysBindingLine() {
		// Same as the controller's hs group minus hsOutputLine, which has no id field in this
		// class.
		return new String[] { hsfout0Line, hsfout1Line, hsEmlckLine,hsLpsSwitchLine, hswdtOutLine,
				hsTauLine,hsadca0line 
				};
	}
	
	public String[] getLsAlwaysBindingLine() {
		// Carries lsLspLine in addition to the controller's six ls shapes.
		return new String[] { lsEmlckLine, lsclkawdtOutLine,
				lsfout0Line, lsfout1Line,lsLspLine, lsrtcaSwitcherLine, lstauSwitcherLine
				};
	}
}
