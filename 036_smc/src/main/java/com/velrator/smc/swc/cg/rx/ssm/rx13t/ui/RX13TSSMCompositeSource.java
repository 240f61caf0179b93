/*
 * Connects RX13TSSM to its settings page: createCompositeInternal builds an RX13TSSMComposite for
 * the given parent widget and SWT style, and the allocatable is handed to the base class.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX13TSSMCompositeSource extends AbstractCompositeSource
{

  public RX13TSSMCompositeSource(Allocatable allocatable)
  {
    super(allocatable);
  }

    protected AbstractComposite createCompositeInternal(Composite parent, int swtStyle)
    {
      return new RX13TSSMComposite(parent, swtStyle);
    }
}
