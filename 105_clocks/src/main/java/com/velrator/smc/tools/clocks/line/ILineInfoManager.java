/*
 * Registers connector shapes, then finds or restyles the lines connected to an endpoint id.
 */
package com.velrator.smc.tools.clocks.line;

import java.util.Set;

public interface ILineInfoManager {

  void addLine(javafx.scene.shape.Shape line);

  void clearLines();

  Set<javafx.scene.shape.Shape> getRelatedLines(String groupId);

  void setRelatedLinesHighLight(String groupId);

  void setRelatedLinesDefault(String groupId);

  void setAllLinesDefault();

}
