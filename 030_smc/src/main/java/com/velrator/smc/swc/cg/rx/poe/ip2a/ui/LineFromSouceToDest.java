/*
 * Holds the line segments of one routed connection together with the ids of its start and end
 * nodes, and restyles them as a group. Left lines are fixed at construction and right lines are
 * added later, and each side is highlighted or reset on its own.
 */
package com.velrator.smc.swc.cg.rx.poe.ip2a.ui;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.shape.Line;

public class LineFromSouceToDest {

  private List<Line> leftlines = new ArrayList<>();

  private List<Line> rightlines = new ArrayList<>();

  private String leftNodeId;
  
  private String rightNodeId;
  
  /**
   * The second argument becomes the right (end) node id and the third the left (start) node id. A
   * null list leaves the left lines empty.
   */
  public LineFromSouceToDest(List<Line> lines,String lineLastId,String linestartId) {
    
    if (lines !=null) {
      leftlines = new ArrayList<>(lines);
    }
    
    // update label link info
    this.rightNodeId=lineLastId;
    this.leftNodeId = linestartId;
  }

  public String getLeftNodeId() {
    return leftNodeId;
  }

  public void setLeftNodeId(String leftNodeId) {
    this.leftNodeId = leftNodeId;
  }

  public String getRightNodeId() {
    return rightNodeId;
  }

  public void setRightNodeId(String rightNodeId) {
    this.rightNodeId = rightNodeId;
  }

  /**
   * @return a copy of the left lines
   */
  public List<Line> getLeftlines() {
    return new ArrayList<>(leftlines);
  }

  /**
   * @return a copy of the right lines
   */
  public List<Line> getRightlines() {
    return new ArrayList<>(rightlines);
  }

  public void addRightLine(Line line) {
    // Line does not override equals, so this duplicate check is by identity.
    if (this.rightlines.indexOf(line)<0) {
      this.rightlines.add(line);
    }
    
  }
  
  /**
   * Highlighting gives a 4px blue stroke, and resetting restores a 1px black stroke.
   */
  public void updateLeftColor(boolean hightlight) {
    for (Line line :leftlines) {
      line.setStyle(hightlight?"-fx-stroke: #0000ff; -fx-stroke-width:4px;":"-fx-stroke: #000000;-fx-stroke-width:1px;");
    }
  }
  
  public void updateRightColor(boolean hightlight) {
    for (Line line :rightlines) {
      line.setStyle(hightlight?"-fx-stroke: #0000ff; -fx-stroke-width:4px;":"-fx-stroke: #000000;-fx-stroke-width:1px;");
    }
  }
}
