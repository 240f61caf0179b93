/*
 * Supplies the composite source that RH850U2ASTBC installs; it differs from STBCCompositeSource
 * only in its factory override.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip2.ui.STBCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2ASTBCCompositeSource extends STBCCompositeSource {

  public U2ASTBCCompositeSource(Allocatable allocatalbe) {
    super(allocatalbe);
  }

  /**
   * Returns a U2ASTBCComposite in place of the inherited panel, so the relabelled button appears.
   */
  @Override
  protected AbstractComposite createCompositeInternal(Composite parent,int style) {
    return new U2ASTBCComposite(parent, style);
  }
}
