/*
 * Supplies the LPCComposite2 panel for an allocatable, passing that allocatable to the base class
 * when constructed.
 */
package com.velrator.smc.swc.cg.rx.lpc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class LPCComposite2Source extends AbstractCompositeSource {

  public LPCComposite2Source(Allocatable allocatable) {
    super(allocatable);
  }
  
  @Override
  protected AbstractComposite createCompositeInternal(Composite parent, int style) {
    // Each call builds a new panel with the given parent and SWT style.
    return new LPCComposite2(parent, style);
  }

}
