/*
 * Wraps one connector shape and derives its start and end ids once, at construction, by splitting
 * the shape's id on underscores.
 */
package com.velrator.smc.tools.clocks.line;

class LineInfo implements ILineInfo {

  /**
   * 连线，id为 起点box id + "_" + 多个交点id + "_" + 终点box id.
   */
  private javafx.scene.shape.Shape line;
  private String startPointId;
  private String endPointId;

  private static final String SPLIT = "_";

  public LineInfo(javafx.scene.shape.Shape line) {
    this.line = line;
    initialize();
  }

  private void initialize() {
    if (line == null) {
      return;
    }
    String lineId = line.getId();
    if (lineId == null || lineId.isEmpty()) {
      return;
    }
    // For id "A_x1_B" the parts are [A, x1, B], so start is "A" and end is "B"; an id with no
    // underscore gives the same value for both.
    String[] parts = lineId.split(SPLIT);
    startPointId = parts[0];
    endPointId = parts[parts.length - 1];
  }

  @Override
  public String getStartPointId() {
    return startPointId;
  }

  @Override
  public String getEndPointId() {
    return endPointId;
  }

  @Override
  public javafx.scene.shape.Shape getLine() {
    return line;
  }

}
