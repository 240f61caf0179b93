/*
 * Read access to a connector shape and its two endpoint ids.
 */
package com.velrator.smc.tools.clocks.line;

interface ILineInfo {

  String getStartPointId();

  String getEndPointId();

  javafx.scene.shape.Shape getLine();

}
