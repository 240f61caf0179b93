/*
 * Holds the JavaFX lines and polylines of the F1KM clock diagram, injected from FXML by field
 * name, and hands them out in fixed groups. getLines lists the connectors that getLineMap indexes
 * by node id. outputAlwaysLines, the per1 and per2 getters and the main, hs and ls binding getters
 * each return a subset. Each call builds a new array or map around the same shape objects, so
 * reordering a returned array does not touch the fields.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common;

import com.velrator.smc.tools.clocks.common.controller.AbstractLineController;

import java.util.HashMap;
import java.util.Map;

import javafx.fxml.FXML;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polyline;
import javafx.scene.shape.Shape;

public class RH850F1KMLineController extends AbstractLineController{

  /**
   * Each field stays null unless the loaded FXML has a node with a matching fx:id; the getters
   * pass such nulls through, and only getLineMap filters them out.
   */
  @FXML
  private Polyline mainTauLine;
  @FXML
  private Polyline hsPllLine;
  @FXML
  private Polyline mainPLLLine;
  @FXML
  private Line switchTauLine;
  @FXML
  private Line mainSomeLine;
  @FXML
  private Polyline switcherPllLine;
  @FXML
  private Line hsTauLine;
  @FXML
  private Polyline lsTauLine;
  @FXML
  private Polyline ppllOutLine;
  @FXML
  private Polyline hsEmlckLine;
  @FXML
  private Polyline lsEmlckLine;
  @FXML
  private Polyline mainPPLLSourceLine;
  @FXML
  private Line exclkLine;
  @FXML
  private Polyline mainCPLLSourceLine;
  @FXML
  private Polyline exlckPPLLSourceLine;
  @FXML
  private Polyline cpulckOutLine;
  @FXML
  private Polyline exlckCPLLSourceLine;
  @FXML
  private Line lsSomeLine;
  @FXML
  private Polyline pplckTauLine;
  @FXML
  private Polyline hsFoutLine;
  @FXML
  private Polyline lsFoutLine;
  @FXML
  private Polyline mainFoutLine;
  @FXML
  private Polyline ppclFoutLine;
  @FXML
  private Polyline hsAdcaLine;
  @FXML
  private Polyline mainAdcaLine;
  @FXML
  private Polyline pllckAdcaLine;
  @FXML
  private Polyline lsrtcaLine;
  @FXML
  private Polyline mainRlinLine;
  @FXML
  private Polyline hsRlinLine;
  @FXML
  private Polyline pplckRlinLine;
  @FXML
  private Polyline mainrscanLine;
  @FXML
  private Polyline pplckrscanLine;
  @FXML
  private Polyline pplckcsiLine;
  @FXML
  private Polyline hscsiLine;
  @FXML
  private Polyline maincsiLine;
  @FXML
  private Polyline foutClockInputLine;
  @FXML
  private Polyline foutClockOutputLine;
  @FXML
  private Polyline pplckperLine;
  @FXML
  private Polyline pplckper2Line;
  @FXML
  private Polyline mainRscanmLine;
  @FXML
  private Line adcaOutLine;
  @FXML
  private Line rtcaOutLine;
  @FXML
  private Line rlinOutLine;
  @FXML
  private Line rscanOutLine;
  @FXML
  private Line csiOutLine;
  @FXML
  private Polyline cpuOutputLine;
  @FXML
  private Polyline iicOutLine;
  @Override
  public Shape[] outputAlwaysLines(){
    return new Shape[]{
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
   * Returns the single per2 connector directly, while getPer1AlwaysBindingLine wraps its one shape
   * in an array.
   */
  public Shape getPer2AlwaysLine(){
    return pplckper2Line;
  }

  /**
   * Master list of 45 connectors in a fixed order; a shape reaches getLineMap only if it is listed
   * here.
   */
  protected Shape[] getLines() {
    return new Shape[] {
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
  public Map<String, Shape> getLineMap() {
    final Map<String, Shape> shapeMap = new HashMap<String, Shape>();
    for (final Shape shape : getLines()) {
      // Skips null entries from fields FXML did not inject. Keys come from getId, so two shapes
      // with the same id keep only the later one, and a shape with no id is stored under the null
      // key, which HashMap allows.
      if(shape != null){
      shapeMap.put(shape.getId(), shape);
      }
    }
    return shapeMap;
  }

  public Shape[] getPer1AlwaysBindingLine(){
    return new Shape[]{
        pplckperLine
    };
  }

  /**
   * Holds ten of the main-prefixed connectors; mainRscanmLine is not among them and is reached
   * through outputAlwaysLines instead. No shape here repeats in the hs or ls groups.
   */
  public Shape[] getMainAlwaysBindingLine(){
    return new Shape[]{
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

  /**
   * Holds all seven hs-prefixed connectors; none of them appear in the main or ls groups.
   */
  public Shape[] getHsOscAlwaysBindingLine(){
    return new Shape[]{
        hsAdcaLine,
        hscsiLine,
        hsEmlckLine,
        hsFoutLine,
        hsPllLine,
        hsRlinLine,
        hsTauLine
    };
  }

  /**
   * Holds the five ls-prefixed connectors; lsSomeLine also appears in outputAlwaysLines, so a
   * caller that applies both sets touches it twice.
   */
  public Shape[] getLsAlwaysBindingLine(){
    return new Shape[]{
        lsEmlckLine,
        lsFoutLine,
        lsrtcaLine,
        lsSomeLine,
        lsTauLine
    };
  }
}
