/*
 * Settings panel for the variant that adds no widgets of its own and reuses the inherited
 * two-option layout unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip1.ui.DCRALayout;

import org.eclipse.swt.widgets.Composite;

public class S1S4Composite extends DCRALayout {

  public S1S4Composite(Composite parent, int style) {
    super(parent, style);
  }

}
