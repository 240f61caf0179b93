/*
 * Builds the settings panel as one captioned group with two label-and-combo rows, one for the CRC
 * input data width and one for the generating polynomial. The constructor only lays out the
 * widgets. initializeOption then fetches the "width" and "polynomial" options from the
 * allocatable, and initializeUI ties each label and combo to its option, so the two methods must
 * run in that order. Both deinitialize hooks do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class DCRALayout extends AbstractComposite {
  protected String resource;
  protected String filtermode;
  private Label lblInputWidth;
  private Combo combo7;
  private Label lblPolynomial;
  private Combo combo8;
  
  private IOption optWidth;
  private IOption optPolynomial;

  public DCRALayout(Composite parent, int style) {
    super(parent, style);
    this.setLayout(new GridLayout(1, false));

    Group grpTimeroutSetting = new Group(this, SWT.NONE);
    // Two columns, so each label sits to the left of its combo, with one row per option.
    GridLayout gl_grpTimeroutSetting = new GridLayout(2, false);
    grpTimeroutSetting.setLayout(gl_grpTimeroutSetting);
    grpTimeroutSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpTimeroutSetting.setText(Messages.abstractGroupName);

    lblInputWidth = new Label(grpTimeroutSetting, SWT.NONE);
    GridData gd_lblInputWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    // Both labels share a 305-pixel hint, which fixes the width of the first column.
    gd_lblInputWidth.widthHint = 305;
    lblInputWidth.setLayoutData(gd_lblInputWidth);
    lblInputWidth.setText("CRC input data width");

    // READ_ONLY lets the user pick only among the combo's items and never type a value.
    combo7 = new Combo(grpTimeroutSetting, SWT.READ_ONLY);
    GridData gd_combo7 = new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1);
    gd_combo7.widthHint = 185;
    combo7.setLayoutData(gd_combo7);

    lblPolynomial = new Label(grpTimeroutSetting, SWT.NONE);
    GridData gd_lblPolynomial = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gd_lblPolynomial.widthHint = 305;
    lblPolynomial.setLayoutData(gd_lblPolynomial);
    lblPolynomial.setText("CRC generating polynomial");

    combo8 = new Combo(grpTimeroutSetting, SWT.READ_ONLY);
    GridData gd_combo8 = new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1);
    gd_combo8.widthHint = 185;
    combo8.setLayoutData(gd_combo8);

  }

  @Override
  protected void initializeOption() {
    // Assumes the allocatable adapts to an option source; if the adapter were null, the next line
    // would throw.
    IAllocatableOptionSource options =
        getAllocatable().getAdapter(IAllocatableOptionSource.class);
    // These keys match IP2Constants.OPTION_CRCDW and OPTION_CRCPSIZE.
    optWidth = options.getOption("width");
    optPolynomial = options.getOption("polynomial");
  }

  @Override
  protected void initializeUI() {
   // If initializeOption has not run first, these bindings receive null options.
   new LabelBindingOption(lblInputWidth, optWidth);
   new ComboBindingOption(combo7,optWidth);

   new LabelBindingOption(lblPolynomial, optPolynomial);
   new ComboBindingOption(combo8,optPolynomial); 
  }

  @Override
  protected void deinitializeOption() {
  }

  @Override
  protected void deinitializeUI() {
  }
}
