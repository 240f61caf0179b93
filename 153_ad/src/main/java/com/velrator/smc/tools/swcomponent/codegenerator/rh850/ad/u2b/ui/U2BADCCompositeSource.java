/*
 * Factory that hands the allocatable to AbstractCompositeSource and creates, in
 * createCompositeInternal, the U2BADCComposite panel that fills itself with per-child U2B panels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BADCCompositeSource extends AbstractCompositeSource {
  public U2BADCCompositeSource(Allocatable allocatable) {
    super(allocatable);
  }

  protected AbstractComposite createCompositeInternal(Composite parent,
      int style) {
    return new U2BADCComposite(parent, style);
  }
}
