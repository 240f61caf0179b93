/*
 * Gives the F22 square allocatable its settings panel: the base keeps the allocatable and calls
 * createCompositeInternal to build an F22SquareComposite under the supplied parent with the
 * supplied SWT style bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The square composite source for F22.
 */
public class F22SquareCompositeSource extends AbstractCompositeSource {

  /**
   * Constructor
   * 
   * @param allocatable - The adaptied allocatable object
   */
  public F22SquareCompositeSource(Allocatable allocatable) {
    super(allocatable);
  }

  @Override
  protected AbstractComposite createCompositeInternal(Composite parent, int style) {
    return new F22SquareComposite(parent, style);
  }
}
