/*
 * Names every connection line of the S1 clock diagram by a string id that joins two element names
 * with an underscore, such as "hs_pll1sourceswitcher". getLines lists the lines that getLineMap
 * turns into an id-to-id map. outputAlwaysLines, getPer2AlwaysLine, getPer1AlwaysBindingLine and
 * the main, hs and ls binding getters return smaller groups. Every method builds a new array or
 * map from the fields on each call, so callers can change a result without affecting later calls.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s1.service;

import com.velrator.smc.tools.clocks.service.AbstractLineService;

import java.util.HashMap;
import java.util.Map;

public class S1LineService extends AbstractLineService{

	/**
	 * The field names group the ids by the element before the underscore; the binding getters
	 * below rely on that prefix grouping.
	 */
	private String mainTauLine = "main_tauswitcher";
	private String hsPllLine = "hs_pll1sourceswitcher";
	private String mainPLLLine = "main_pll1sourceswitcher";
	private String switchTauLine = "tauswitcher_taudivider";
	private String mainSomeLine = "main_rtcaswitcher";
	
	private String switcherPllLine = "pll1sourceswitcher_pll1";
	private String hsTauLine = "hs_tauswitcher";
	private String lsTauLine = "ls_tauswitcher";
	
	private String ppllOutLine = "pll1_ppllckswitcher";
	private String hsEmlckLine = "hs_exclkswitcher";
	private String lsEmlckLine = "ls_exclkswitcher";
	
    private String mainPPLLSourceLine = "main_ppllckswitcher";
    private String mainCPLLSourceLine = "main_cpllckswitcher";
    private String exlckPPLLSourceLine = "exclkswitcher_ppllckswitcher";
    private String cpulckOutLine = "pll1_cpllckswitcher";
    private String exlckCPLLSourceLine = "exclkswitcher_cpllckswitcher";
	
	private String lsSomeLine = "ls_wdtadivider";
    private String pplckTauLine = "ppllckswitcher_tauswitcher";

    private String hsFoutLine = "hs_foutswitcher";
    private String lsFoutLine = "ls_foutswitcher";
    private String mainFoutLine = "main_foutswitcher";
    private String ppclFoutLine = "ppllckswitcher_foutswitcher";

    private String hsAdcaLine = "hs_adca0switcher";
    private String mainAdcaLine = "main_adca0switcher";
    private String pllckAdcaLine = "ppllckswitcher_adca0switcher";

    private String lsrtcaLine = "ls_rtcaswitcher";

    private String mainRlinLine = "main_rlinswitcher";
    private String hsRlinLine = "hs_rlinswitcher";
    private String pplckRlinLine = "ppllckswitcher_rlinswitcher";

    private String mainrscanLine = "main_rscanisoswitcher";
    private String pplckrscanLine = "ppllckswitcher_rscanisoswitcher";
    private String pplckcsiLine = "ppllckswitcher_csiswitcher";
    private String hscsiLine = "hs_csiswitcher";
    private String maincsiLine = "main_csiswitcher";
    private String foutClockInputLine = "foutswitcher_fout";
    private String foutClockOutputLine = "fout_foutoutput";
    private String pplckperLine = "ppllckswitcher_per1output";
    private String pplckper2Line = "ppllckswitcher_per2output";
    private String mainRscanmLine = "main_rcandivider";
    
    private String adcaOutLine = "adca0switcher_adca0divider";
    private String rtcaOutLine = "rtcaswitcher_rtcadivider";
    private String rlinOutLine = "rlinswitcher_rlindivider";
    private String rscanOutLine = "rscanisoswitcher_rcanisodivider";
    private String csiOutLine = "csiswitcher_csioutput";
    private String cpuOutputLine = "cpllckswitcher_cpudivider";
    private String iicOutLine = "ppllckswitcher_iicoutput";
    
    
    

    /**
     * Thirteen ids. iicOutLine appears here but not in getLines, so getLineMap has no entry for
     * it; main_rcandivider appears both here and in getLines.
     */
    @Override
    public String[] outputAlwaysLines(){
        return new String[] {switchTauLine, lsSomeLine,
                adcaOutLine, rtcaOutLine,
                cpuOutputLine, rlinOutLine, 
                rscanOutLine, mainRscanmLine,
                foutClockOutputLine, switcherPllLine, csiOutLine
        		,foutClockInputLine, iicOutLine};
    }
    
    /**
     * The per2 line comes back as a single string, while the per1 line is wrapped in an array by
     * getPer1AlwaysBindingLine.
     */
    public String getPer2AlwaysLine(){
        return pplckper2Line;
    }
    
	/**
	 * Forty-five ids, covering every field except iicOutLine. Several of them, such as lsSomeLine,
	 * also appear in the narrower getters, so the groups overlap.
	 */
	protected String[] getLines() {
		return new String[]{mainTauLine, hsPllLine, mainPLLLine, switchTauLine, mainSomeLine, 
				switcherPllLine, hsTauLine, lsTauLine, ppllOutLine, hsEmlckLine, lsEmlckLine,
				
				mainPPLLSourceLine, mainCPLLSourceLine, exlckPPLLSourceLine, cpulckOutLine, exlckCPLLSourceLine,
				lsSomeLine, pplckTauLine, 
				
				hsFoutLine, lsFoutLine, mainFoutLine, ppclFoutLine,
				
				hsAdcaLine, mainAdcaLine, pllckAdcaLine, 
				
				lsrtcaLine,
				
				mainRlinLine , hsRlinLine , pplckRlinLine, 
				mainrscanLine, pplckrscanLine,  
				pplckcsiLine ,  hscsiLine ,	maincsiLine , foutClockInputLine, foutClockOutputLine,
				pplckperLine, pplckper2Line, mainRscanmLine,
				adcaOutLine, rtcaOutLine,
                rlinOutLine, rscanOutLine, csiOutLine,
                cpuOutputLine};
	}

	/**
	 * Each key maps to itself. The null check skips any field left null, and a repeated id would
	 * collapse into one entry.
	 */
	@Override
	public Map<String, String> getLineMap() {
		Map<String, String> shapeMap = new HashMap<>();
		for (String shape : getLines()) {
			if (shape != null) {
				shapeMap.put(shape, shape);
			}
		}
		return shapeMap;
	}

	public String[] getPer1AlwaysBindingLine() {
		return new String[]{pplckperLine};
	}

	/**
	 * Ten of the eleven ids beginning with "main_"; main_rcandivider is returned by
	 * outputAlwaysLines instead. The trailing comma is legal in a Java array initializer and adds
	 * no element.
	 */
	public String[] getMainAlwaysBindingLine() {
		return new String[]{ mainAdcaLine,
		                        mainCPLLSourceLine,
		                        maincsiLine,
		                        mainFoutLine,
		                        mainPLLLine,
		                        mainPPLLSourceLine,
		                        mainRlinLine,
		                        mainrscanLine,
		                        mainSomeLine,
		                        mainTauLine,};
	}
	
	/**
	 * All seven ids beginning with "hs_".
	 */
	public String[] getHsOscAlwaysBindingLine() {
		return new String[]{ hsAdcaLine,
		                        hscsiLine,
		                        hsEmlckLine,
		                        hsFoutLine,
		                        hsPllLine,
		                        hsRlinLine,
		                        hsTauLine};
	}
	
	/**
	 * All five ids beginning with "ls_"; ls_wdtadivider is also returned by outputAlwaysLines.
	 */
	public String[] getLsAlwaysBindingLine() {
		return new String[]{ lsEmlckLine,
		                        lsFoutLine,
		                        lsrtcaLine,
		                        lsSomeLine,       
		                        lsTauLine};
	}

}
