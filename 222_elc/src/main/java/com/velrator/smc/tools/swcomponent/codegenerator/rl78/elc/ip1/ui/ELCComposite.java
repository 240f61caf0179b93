/*
 * Top-level SWT panel for the ELC settings. It is a one-column grid holding a horizontally filling
 * output-setting group with its own three-column grid, which child composites such as
 * ELSELRComposite fill with widgets through getOutputSettingGrp. The four AbstractComposite
 * lifecycle hooks are empty, so this panel binds no options itself.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class ELCComposite extends AbstractComposite {

  protected Group grpOutputSetting;


  /**
   * Child composites add their widgets straight into this group instead of into themselves.
   */
  public Group getOutputSettingGrp() {
    return grpOutputSetting;
  }

  public ELCComposite(final Composite parent, final int style) {

    super(parent, style);
    
    GC gc = new GC(parent);
    gc.dispose();
    
    // main layout
    setLayout(new GridLayout(1, false));
  
    grpOutputSetting = new Group(this, SWT.NONE);
    GridData grpOutputSettingData = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
    grpOutputSetting.setLayoutData(grpOutputSettingData);
    grpOutputSetting.setText(MessagesIP1.grpOutputSetting);
    // Three columns match the check box, label and combo that each ELSELRComposite adds as one
    // row.
    GridLayout gdgrpOperMdSetting = new GridLayout(3, false);
    grpOutputSetting.setLayout(gdgrpOperMdSetting);
    
    this.forceFocus();
  }

  @Override
  protected void initializeOption() {

  }

  @Override
  protected void initializeUI() {

  }

  @Override
  protected void deinitializeOption() {

  }

  @Override
  protected void deinitializeUI() {

  }

}
