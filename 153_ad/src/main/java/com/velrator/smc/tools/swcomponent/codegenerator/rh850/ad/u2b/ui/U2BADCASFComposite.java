/*
 * U2B panel for the ASF allocatable; it only forwards parent and style to AbstractADCASFComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui.AbstractADCASFComposite;

import org.eclipse.swt.widgets.Composite;

public class U2BADCASFComposite extends AbstractADCASFComposite {

  public U2BADCASFComposite(Composite parent, int style) {
    super(parent, style);
  }
}
