/*
 * Supplies the settings panel for an F22 TRJ allocatable. The base source keeps the allocatable,
 * and createCompositeInternal is the hook that returns an F22TRJComposite whenever the base needs
 * the widget built under a given parent with given style bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The TRJ composite source for F22.
 */
public class F22TRJCompositeSource extends AbstractCompositeSource {

  /**
   * Constructor
   * 
   * @param allocatable - The adaptied object
   */
  public F22TRJCompositeSource(Allocatable allocatable) {
    // F22TRJ passes itself here from its initializeComposite.
    super(allocatable);
  }

  /*
   * (non-Javadoc)
   * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite,
   * int)
   */
  @Override
  protected AbstractComposite createCompositeInternal(Composite parent, int style) {
    return new F22TRJComposite(parent, style);
  }
}
