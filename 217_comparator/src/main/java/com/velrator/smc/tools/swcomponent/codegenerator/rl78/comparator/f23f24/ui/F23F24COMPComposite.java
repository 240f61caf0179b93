/*
 * SWT composite for the F23/F24 comparator settings; it only passes parent and style through to
 * COMPComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip2.ui.COMPComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24COMPComposite extends COMPComposite
{

  public F23F24COMPComposite (Composite parent, int style)
  {
    super(parent, style);
  }
}
