/*
 * Mirrors RH850F1KMLineController with plain id strings instead of shapes. Each field holds the id
 * of one diagram connector, and the same groups come back as String arrays. The field names, array
 * contents and array order match the controller's field for field. getLineMap maps each id to
 * itself.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common;

import com.velrator.smc.tools.clocks.service.AbstractLineService;

import java.util.HashMap;
import java.util.Map;

public class RH850F1KMLineService extends AbstractLineService{

  /**
   * Each value joins two element names with an underscore, here main and tauswitcher; the field
   * names follow the controller's shape fields rather than the ids.
   */
  private String mainTauLine  = "main_tauswitcher";
  private String hsPllLine  = "hs_pll1sourceswitcher";
  private String mainPLLLine  = "main_pll1sourceswitcher";
  private String switchTauLine  = "tauswitcher_taudivider";
  /**
   * Go by the id rather than the field name here: this connector is main_rtcaswitcher.
   */
  private String mainSomeLine  = "main_rtcaswitcher";
  private String switcherPllLine  = "pll1sourceswitcher_pll1";
  private String hsTauLine  = "hs_tauswitcher";
  private String lsTauLine  = "ls_tauswitcher";
  private String ppllOutLine  = "pll1_ppllckswitcher";
  private String hsEmlckLine  = "hs_exclkswitcher";
  private String lsEmlckLine  = "ls_exclkswitcher";
  private String mainPPLLSourceLine  = "main_ppllckswitcher";
  private String mainCPLLSourceLine  = "main_cpllckswitcher";
  private String exlckPPLLSourceLine  = "exclkswitcher_ppllckswitcher";
  private String cpulckOutLine  = "pll1_cpllckswitcher";
  private String exlckCPLLSourceLine  = "exclkswitcher_cpllckswitcher";
  /**
   * The id is ls_wdtadivider, which the field name does not show; it belongs to both the ls group
   * and outputAlwaysLines.
   */
  private String lsSomeLine  = "ls_wdtadivider";
  private String pplckTauLine  = "ppllckswitcher_tauswitcher";
  private String hsFoutLine  = "hs_foutswitcher";
  private String lsFoutLine  = "ls_foutswitcher";
  private String mainFoutLine  = "main_foutswitcher";
  private String ppclFoutLine  = "ppllckswitcher_foutswitcher";
  private String hsAdcaLine  = "hs_adca0switcher";
  private String mainAdcaLine  = "main_adca0switcher";
  private String pllckAdcaLine  = "ppllckswitcher_adca0switcher";
  private String lsrtcaLine  = "ls_rtcaswitcher";
  private String mainRlinLine  = "main_rlinswitcher";
  private String hsRlinLine  = "hs_rlinswitcher";
  private String pplckRlinLine  = "ppllckswitcher_rlinswitcher";
  private String mainrscanLine  = "main_rscanisoswitcher";
  private String pplckrscanLine  = "ppllckswitcher_rscanisoswitcher";
  private String pplckcsiLine  = "ppllckswitcher_csiswitcher";
  private String hscsiLine  = "hs_csiswitcher";
  private String maincsiLine  = "main_csiswitcher";
  private String foutClockInputLine  = "foutswitcher_fout";
  private String foutClockOutputLine  = "fout_foutoutput";
  private String pplckperLine  = "ppllckswitcher_per1output";
  private String pplckper2Line  = "ppllckswitcher_per2output";
  private String mainRscanmLine  = "main_rcandivider";
  private String adcaOutLine  = "adca0switcher_adca0divider";
  private String rtcaOutLine  = "rtcaswitcher_rtcadivider";
  private String rlinOutLine  = "rlinswitcher_rlindivider";
  private String rscanOutLine  = "rscanisoswitcher_rcanisodivider";
  private String csiOutLine  = "csiswitcher_csioutput";
  private String cpuOutputLine  = "cpllckswitcher_cpudivider";
  /**
   * Used only in outputAlwaysLines, as in the controller, so getLines and therefore getLineMap
   * leave it out.
   */
  private String iicOutLine  = "ppllckswitcher_iicoutput";

  @Override
  public String[] outputAlwaysLines(){
    // Returns thirteen ids in the same order as the controller's outputAlwaysLines.
    return new String[]{
        switchTauLine,
        lsSomeLine,
        adcaOutLine,
        rtcaOutLine,
        cpuOutputLine,
        rlinOutLine,
        rscanOutLine,
        mainRscanmLine,
        foutClockOutputLine,
        switcherPllLine,
        csiOutLine,
        foutClockInputLine,
        iicOutLine
    };
  }

  /**
   * Returns ppllckswitcher_per2output alone, not wrapped in an array.
   */
  public String getPer2AlwaysLine(){
    return pplckper2Line;
  }
  protected String[] getLines() {
    // Returns all 45 connector ids except iicOutLine, in the controller's getLines order.
    return new String[] {
        mainTauLine,
        hsPllLine,
        mainPLLLine,
        switchTauLine,
        mainSomeLine,
        switcherPllLine,
        hsTauLine,
        lsTauLine,
        ppllOutLine,
        hsEmlckLine,
        lsEmlckLine,
        mainPPLLSourceLine,
        mainCPLLSourceLine,
        exlckPPLLSourceLine,
        cpulckOutLine,
        exlckCPLLSourceLine,
        lsSomeLine,
        pplckTauLine,
        hsFoutLine,
        lsFoutLine,
        mainFoutLine,
        ppclFoutLine,
        hsAdcaLine,
        mainAdcaLine,
        pllckAdcaLine,
        lsrtcaLine,
        mainRlinLine,
        hsRlinLine,
        pplckRlinLine,
        mainrscanLine,
        pplckrscanLine,
        pplckcsiLine,
        hscsiLine,
        maincsiLine,
        foutClockInputLine,
        foutClockOutputLine,
        pplckperLine,
        pplckper2Line,
        mainRscanmLine,
        adcaOutLine,
        rtcaOutLine,
        rlinOutLine,
        rscanOutLine,
        csiOutLine,
        cpuOutputLine
        };
  }

  @Override
  public Map<String, String> getLineMap() {
    final Map<String, String> shapeMap = new HashMap<String, String>();
    for (final String shape : getLines()) {
      // Every field holds a distinct non-null literal, so all 45 ids end up in the map, each
      // stored under itself as the key.
      if(shape != null){
        shapeMap.put(shape, shape);
      }
    }
    return shapeMap;
  }

  public String[] getPer1AlwaysBindingLine(){
    // The per1 group is the single id ppllckswitcher_per1output.
    return new String[]{
        pplckperLine
    };
  }

  public String[] getMainAlwaysBindingLine(){
    // Returns ten ids starting with main_, matching the controller's main group; main_rcandivider
    // is not among them.
    return new String[]{
        mainAdcaLine,
        mainCPLLSourceLine,
        maincsiLine,
        mainFoutLine,
        mainPLLLine,
        mainPPLLSourceLine,
        mainRlinLine,
        mainrscanLine,
        mainSomeLine,
        mainTauLine
    };
  }

  public String[] getHsOscAlwaysBindingLine(){
    // Returns the seven hs_ ids, none of which appear in the main or ls groups.
    return new String[]{
        hsAdcaLine,
        hscsiLine,
        hsEmlckLine,
        hsFoutLine,
        hsPllLine,
        hsRlinLine,
        hsTauLine
    };
  }

  public String[] getLsAlwaysBindingLine(){
    // Returns the five ls_ ids, including ls_wdtadivider, which outputAlwaysLines also returns.
    return new String[]{
        lsEmlckLine,
        lsFoutLine,
        lsrtcaLine,
        lsSomeLine,
        lsTauLine
    };
  }
}
