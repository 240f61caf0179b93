package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj.ui.AbstractTRJComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The TRJ composite for F22.
 */
public class F22TRJComposite extends AbstractTRJComposite {

  /**
   * Constructor
   * 
   * @param parent - The parent of the composite
   * @param style - The style of the composite
   */
  public F22TRJComposite(Composite parent, int style) {
    // Adds nothing to the base TRJ composite. It exists so the F22 composite source has a concrete
    // type to create.
    super(parent, style);
  }
}
