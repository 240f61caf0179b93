/*
 * Builds the U2B ASF panel for a given allocatable. The allocatable goes to
 * AbstractCompositeSource, and createCompositeInternal supplies the concrete U2BADCASFComposite
 * that U2BADCComposite.addASFUI requests.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BADCASFSource extends AbstractCompositeSource {
  public U2BADCASFSource(Allocatable allocatable) {
    super(allocatable);
  }

  protected AbstractComposite createCompositeInternal(Composite parent,
      int style) {
    return new U2BADCASFComposite(parent, style);
  }
}
