/*
 * Source for the U2B AVSEG panel. It passes the allocatable to AbstractCompositeSource and builds
 * U2BADCAVSEGComposite, which U2BADCComposite.addAVSEGUI requests after confirming that the child
 * is a U2BADCAVSEG.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BADCAVSEGCompositeSource extends AbstractCompositeSource {
  public U2BADCAVSEGCompositeSource(Allocatable allocatable) {
    super(allocatable);
  }

  protected AbstractComposite createCompositeInternal(Composite parent,
      int style) {
    return new U2BADCAVSEGComposite(parent, style);
  }
}
