/*
 * Abstract allocatable that reports "LPC" as its id, name and type, keys its settings to this
 * package's setting id, and builds its editor through an LPCComposite2Source that holds this
 * allocatable.
 */
package com.velrator.smc.swc.cg.rx.lpc.ip2;

import com.velrator.smc.swc.cg.rx.lpc.ip2.ui.LPCComposite2Source;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public abstract class AbstractLPCIP2 extends EditorGeneratedAllcatable {

  public String getId() {
    return "LPC";
  }

  public String getName() {
    return "LPC";
  }

  public String getType() {
    return "LPC";
  }

  @Override
  protected String getSettingId() {
    return "com.velrator.smc.swc.cg.rx.lpc.ip2";
  }

  @Override
  protected AbstractCompositeSource initializeComposite() {
    // Each call creates a new source bound to this allocatable.
    return new LPCComposite2Source(this);
  }
}
