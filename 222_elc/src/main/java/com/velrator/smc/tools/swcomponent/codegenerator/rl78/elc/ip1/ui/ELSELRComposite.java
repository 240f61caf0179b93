/*
 * One row of ELSELR settings: a Used check box, an event-source label and a read-only combo, bound
 * in initializeUI to the Used and SrcEvt options. The widgets are placed in the parent
 * ELCComposite's output group rather than in this composite, so each instance adds one row to that
 * shared three-column grid. Column widths come from the measured widths of localized strings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class ELSELRComposite extends AbstractComposite {

  protected Group grpOutputSetting;
  protected Button btnUsed;
  protected Label lblEventSource;
  protected Combo cmbEventSource;


  /* Div Length */
  private String firstColText =  MessagesIP1.firstColText;
  private int firstColWidth;
  private String cmbItemText =  MessagesIP1.cmbItemText;
  private int cmbWidth;

  public ELSELRComposite(final Composite parent, final int style) {

    super(parent, style);

    GC gc = new GC(parent);
    // Pixel width of the localized text plus padding, 50 px for this column and 30 px for the
    // combo. For example, text that measures 80 px gives a 130 px first column.
    firstColWidth = gc.textExtent(firstColText).x + 50;
    cmbWidth = gc.textExtent(cmbItemText).x + 30;
    gc.dispose();

    setLayout(new GridLayout(1, false));

    // The parent must be an ELCComposite; any other parent throws ClassCastException here.
    grpOutputSetting = ((ELCComposite) parent).getOutputSettingGrp();

    btnUsed = new Button(grpOutputSetting, SWT.CHECK);
    GridData gdbtnUsed = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    gdbtnUsed.widthHint = firstColWidth;
    btnUsed.setLayoutData(gdbtnUsed);

    lblEventSource = new Label(grpOutputSetting, SWT.NONE);
    GridData gdlblEventSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    lblEventSource.setLayoutData(gdlblEventSource);
    lblEventSource.setText(MessagesIP1.lblEventSource);

    cmbEventSource = new Combo(grpOutputSetting, SWT.READ_ONLY);
    // The combo takes the row's spare width but stays left-aligned at its width hint, indented 10
    // px.
    GridData gdcmbEventSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
    gdcmbEventSource.horizontalIndent = 10;
    gdcmbEventSource.widthHint = cmbWidth;
    cmbEventSource.setLayoutData(gdcmbEventSource);

    this.forceFocus();

  }

  @Override
  protected void initializeOption() {


  }

  @Override
  protected void initializeUI() {

    // The bindings are not kept in fields.
    IAllocatableOptionSource options
        = getAllocatable().getAdapter(IAllocatableOptionSource.class);

    // The check box follows the enable item of Used; the label's enabled state and the combo's
    // choices follow SrcEvt.
    new CheckButtonBindingItem(btnUsed, options.getOption(IP1Constants.OPT_USED).getItem(IP1Constants.ITM_EN));
    new LabelEnableBindingToOptionEnable(lblEventSource, options.getOption(IP1Constants.OPT_EVENT));
    new ComboBindingOption(cmbEventSource, options.getOption(IP1Constants.OPT_EVENT));

  }

  @Override
  protected void deinitializeOption() {

  }

  @Override
  protected void deinitializeUI() {

  }
}
