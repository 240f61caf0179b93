/*
 * Gives RX651 its own composite source type while keeping the inherited RX64M source behaviour,
 * including the RX64M composite it creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m.ui.RX64MWDTIWDTCompositeSource;

/**
 * RX651 WDTIWDT composite source.<br>
 * 
 */
public class RX651WDTIWDTCompositeSource extends RX64MWDTIWDTCompositeSource {

  /**
   * constructor method.<br>
   * 
   * @param allocatalbe
   *            allocatable
   */
  public RX651WDTIWDTCompositeSource(Allocatable allocatalbe) {
    // The allocatable is handed on unchanged to the RX64M source.
    super(allocatalbe);
  }

}
