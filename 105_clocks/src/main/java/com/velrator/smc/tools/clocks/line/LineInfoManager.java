/*
 * Indexes connector shapes by their start and end ids and walks those indexes to find every line
 * leading into or out of a group id, then restyles those lines with inline JavaFX CSS.
 * getRelatedLines joins a backward walk over lines ending at an id with a forward walk over lines
 * starting at it. A line whose end point has a static option item keyed by the line's id acts as a
 * switch, and the walk passes through it only when that option is enabled and selects this line.
 */
package com.velrator.smc.tools.clocks.line;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javafx.scene.shape.Shape;

public class LineInfoManager implements ILineInfoManager {

  private OptionService optionService;

  /**
   * Holds every shape added, including shapes whose id yields no endpoints, so setAllLinesDefault
   * can reset them all.
   */
  private Collection<javafx.scene.shape.Shape> lines = new HashSet<javafx.scene.shape.Shape>();

  /**
   * Map< startPointId, Collection<lineInfo> >.
   */
  private Map<String, Collection<ILineInfo>> startPointsMap =
      new HashMap<String, Collection<ILineInfo>>();

  /**
   * Map< endPointId, Collection<lineInfo> >.
   */
  private Map<String, Collection<ILineInfo>> endPointsMap =
      new HashMap<String, Collection<ILineInfo>>();

  /**
   * Highlight draws the stroke blue at 6px and default draws it black at 1px; setStyle replaces
   * any earlier inline style on the shape.
   */
  private static String hightLightLine = "-fx-stroke: #0000ff; -fx-stroke-width:6px;";
  private static String defaultLightLine = "-fx-stroke: #000000;-fx-stroke-width:1px;";

  public LineInfoManager(OptionService optionService) {
    this.optionService = optionService;
  }

  @Override
  public void addLine(javafx.scene.shape.Shape line) {
    if (line == null) {
      return;
    }
    lines.add(line);

    // Adding the same shape twice keeps one entry in lines but two LineInfo entries in each map,
    // because LineInfo uses identity equality; results are Shape sets, so the duplicate collapses
    // there.
    ILineInfo lineInfo = new LineInfo(line);
    addToStartPointsMap(lineInfo);
    addToEndPointsMap(lineInfo);
  }

  private void addToStartPointsMap(ILineInfo lineInfo) {
    // A line with a null or empty id has no start id, so it stays out of this index.
    if (lineInfo == null || lineInfo.getStartPointId() == null) {
      return;
    }
    String startPointId = lineInfo.getStartPointId();
    Collection<ILineInfo> lineInfos = startPointsMap.get(startPointId);
    if (lineInfos == null) {
      lineInfos = new HashSet<ILineInfo>();
      startPointsMap.put(startPointId, lineInfos);
    }
    lineInfos.add(lineInfo);
  }

  private void addToEndPointsMap(ILineInfo lineInfo) {
    if (lineInfo == null || lineInfo.getEndPointId() == null) {
      return;
    }
    String endPointId = lineInfo.getEndPointId();
    Collection<ILineInfo> lineInfos = endPointsMap.get(endPointId);
    if (lineInfos == null) {
      lineInfos = new HashSet<ILineInfo>();
      endPointsMap.put(endPointId, lineInfos);
    }
    lineInfos.add(lineInfo);
  }

  @Override
  public void clearLines() {
    lines.clear();
    startPointsMap.clear();
    endPointsMap.clear();
  }

  @Override
  public Set<javafx.scene.shape.Shape> getRelatedLines(String groupId) {
    Set<javafx.scene.shape.Shape> relatedLines = new HashSet<javafx.scene.shape.Shape>();
    // Example with no switches and lines "A_B" and "B_C": for "B", the front walk finds A_B and
    // recurses on "A", where nothing ends; the back walk finds B_C and recurses on "C"; the result
    // is {A_B, B_C}.
    relatedLines.addAll(getFrontLines(groupId));
    relatedLines.addAll(getBackLines(groupId));
    return relatedLines;
  }

  @Override
  public void setRelatedLinesHighLight(String groupId) {
    Set<javafx.scene.shape.Shape> relatedLines = getRelatedLines(groupId);
    for (javafx.scene.shape.Shape line : relatedLines) {
      line.setStyle(hightLightLine);
    }
  }

  @Override
  public void setRelatedLinesDefault(String groupId) {
    Set<javafx.scene.shape.Shape> relatedLines = getRelatedLines(groupId);
    for (javafx.scene.shape.Shape line : relatedLines) {
      line.setStyle(defaultLightLine);
    }
  }

  @Override
  public void setAllLinesDefault() {
    for (javafx.scene.shape.Shape line : lines) {
      line.setStyle(defaultLightLine);
    }
  }

  /**
   * Walks upstream: a line ending at groupId is kept only if it conducts, and then the walk
   * continues from its start id, so a switch line that is off is dropped entirely.
   */
  private Set<javafx.scene.shape.Shape> getFrontLines(String groupId) {
    if (groupId == null) {
      return Collections.emptySet();
    }
    Set<javafx.scene.shape.Shape> frontLines = new HashSet<javafx.scene.shape.Shape>();
    Collection<ILineInfo> lineInfos = endPointsMap.get(groupId);
    if (lineInfos == null) {
      return frontLines;
    }
    for (ILineInfo lineInfo : lineInfos) {
      if (isConductiveToBack(lineInfo)) {
        frontLines.add(lineInfo.getLine());
        frontLines.addAll(getFrontLines(lineInfo.getStartPointId()));
      }
    }
    return frontLines;
  }

  /**
   * Walks downstream: every line starting at groupId is kept, even a switch that is off, but the
   * walk continues from its end id only when that line conducts.
   */
  private Set<Shape> getBackLines(String groupId) {
    if (groupId == null) {
      return Collections.emptySet();
    }
    Set<javafx.scene.shape.Shape> backLines = new HashSet<javafx.scene.shape.Shape>();
    Collection<ILineInfo> lineInfos = startPointsMap.get(groupId);
    if (lineInfos == null) {
      return backLines;
    }
    for (ILineInfo lineInfo : lineInfos) {
      backLines.add(lineInfo.getLine());
      if (isConductiveToBack(lineInfo)) {
        backLines.addAll(getBackLines(lineInfo.getEndPointId()));
      }
    }
    return backLines;
  }

  /**
   * Is the line can conducting to other line through its endPoint.
   */
  private boolean isConductiveToBack(ILineInfo lineInfo) {
    if (lineInfo == null) {
      return false;
    }

    if (isSwitcher(lineInfo)) {
      return isConductiveToBackSwitcher(lineInfo);
    } else {
      return true;
    }

  }

  /**
   * True only when the option item registered for the line's end id holds an item, keyed by the
   * line's own id, that is a StaticItem.
   */
  private boolean isSwitcher(ILineInfo lineInfo) {
    if (optionService == null) {
      return false;
    }
    String endPointId = lineInfo.getEndPointId();
    OptionItem optionItem = optionService.getOptionItem(endPointId);
    if (optionItem == null) {
      return false;
    }
    Options.Option.Item item = optionItem.getItem(lineInfo.getLine().getId());
    if (item == null) {
      return false;
    }
    if (item instanceof StaticItem) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * A switch conducts only when its option item is enabled and its selection equals this line's
   * id; a null service or a missing item blocks it.
   */
  private boolean isConductiveToBackSwitcher(ILineInfo lineInfo) {
    if (optionService == null) {
      return false;
    }
    String endPointId = lineInfo.getEndPointId();
    OptionItem optionItem = optionService.getOptionItem(endPointId);
    if (optionItem == null) {
      return false;
    }
    String lineId = lineInfo.getLine().getId();
    if (optionItem.getEnable() && optionItem.getSelection().equals(lineId)) {
      return true;
    } else {
      return false;
    }
  }

}
