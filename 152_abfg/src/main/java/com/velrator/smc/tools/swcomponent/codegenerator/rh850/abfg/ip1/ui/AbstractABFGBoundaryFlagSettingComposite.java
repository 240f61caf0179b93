/*
 * Abstract SWT composite that lays out one boundary flag channel's settings as label and input
 * rows in a three-column grid and binds those widgets to allocatable options. The constructor only
 * builds and sizes the widgets. initializeOption must run before initializeUI, because
 * initializeUI binds only the options that initializeOption found. initializeUI also sets the info
 * label text from the toggle-method combo and shows the label only if any abfg0 to abfg47 option
 * on the parent allocatable is checked. It then installs a listener that refreshes the info text
 * when the toggle method changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.SWTResourceManager;

public abstract class AbstractABFGBoundaryFlagSettingComposite extends AbstractComposite {

  protected FormToolkit toolkit;
  protected Label lblInputModuleSelection;
  protected Combo cmbInputModuleSelection;
  protected Label lblInputVirtualChannelSelection;
  protected Combo cmbInputVirtualChannelSelection;
  protected Label lblBoundaryFlagPulseGenerationMethod;
  protected Combo cmbBoundaryFlagPulseGenerationMethod;
  protected Label lblBoundaryInfo;
  protected Label lblBoundaryFlagRoggleMethod;
  protected Combo cmbBoundaryFlagRoggleMethod;
  protected Label lblRecoveryCounterCountValue;
  protected Text txtRecoveryCounterCountValue;
  protected Label lblErrorCounterCountValue;
  protected Text txtbErrorCounterCountValue;
  protected Button btnIntEnable;
  protected Label lblPriority;
  protected Combo cmbPriority;

  /**
   * Filled by initializeOption; each may be null when the option source has no option with that
   * id, and the matching widgets then stay unbound.
   */
  private IOption optInputModuleSelectionSelect;
  private IOption optInputVirtualChannelSelection;
  private IOption optBoundaryFlagPulseGenerationMethod;
  private IOption optBoundaryFlagRoggleMethod;
  private IOption optRecoveryCounterCountValue;
  private IOption optErrorCounterCountValue;
  private IOption optInterruptEnable;
  private IOption optInterruptPriority;

  /**
   * Pixel sizes derived in the constructor by scaling base widths with zoomFactor, so the layout
   * follows the measured font size.
   */
  protected int lblWidth;
  protected int cmbWidth;
  protected int txtWidth;
  protected int lblInfoWidth;
  protected double zoomFactor;

  /**
   * Create the composite.
   */
  public AbstractABFGBoundaryFlagSettingComposite(Composite parent, int style) {
    super(parent, style);
    // The GC is used only to measure the width of lengthMessage in the parent's font.
    GC gc = new GC(parent);
    boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
    // Divides the measured width by 61, or by 60 under a Japanese default locale; e.g. an extent
    // of 122 px in an English locale gives 2.0, and then lblWidth 500, cmbWidth 500, txtWidth 530
    // and lblInfoWidth 580.
    zoomFactor = (double) gc.textExtent(MessagesIP1.lengthMessage).x / (isJa ? 60 : 61);
    lblWidth = (int) (zoomFactor * 250);
    cmbWidth = (int) (zoomFactor * 250);
    txtWidth = (int) (zoomFactor * 265);
    lblInfoWidth = (int) (zoomFactor * 290);
    // Released right after measuring, since a GC holds a native graphics resource.
    gc.dispose();

    toolkit = new FormToolkit(this.getDisplay());
    // Three columns are label, input and a third cell; rows with nothing in the third cell get an
    // empty Label filler so that the next label starts a new row.
    this.setLayout(new GridLayout(3, false));
    toolkit.adapt(this);
    toolkit.paintBordersFor(this);

    lblInputModuleSelection = new Label(this, SWT.NONE);
    GridData gdLblInputModuleSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblInputModuleSelection.widthHint = lblWidth;
    lblInputModuleSelection.setLayoutData(gdLblInputModuleSelection);
    toolkit.adapt(lblInputModuleSelection, true, true);

    cmbInputModuleSelection = new Combo(this, SWT.READ_ONLY);
    GridData gdCmbInputModuleSelection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
    gdCmbInputModuleSelection.widthHint = cmbWidth;
    cmbInputModuleSelection.setLayoutData(gdCmbInputModuleSelection);
    toolkit.adapt(cmbInputModuleSelection);
    toolkit.paintBordersFor(cmbInputModuleSelection);

    // Filler for the third column of the input module row.
    new Label(this, SWT.NONE);

    lblInputVirtualChannelSelection = new Label(this, SWT.NONE);
    GridData gdLblInputVirtualChannelSelection =
        new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblInputVirtualChannelSelection.widthHint = lblWidth;
    lblInputVirtualChannelSelection.setLayoutData(gdLblInputVirtualChannelSelection);
    toolkit.adapt(lblInputVirtualChannelSelection, true, true);

    cmbInputVirtualChannelSelection = new Combo(this, SWT.READ_ONLY);
    GridData gdcmbInputVirtualChannelSelection =
        new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
    gdcmbInputVirtualChannelSelection.widthHint = cmbWidth;
    cmbInputVirtualChannelSelection.setLayoutData(gdcmbInputVirtualChannelSelection);
    toolkit.adapt(cmbInputVirtualChannelSelection);
    toolkit.paintBordersFor(cmbInputVirtualChannelSelection);

    new Label(this, SWT.NONE);

    lblBoundaryFlagPulseGenerationMethod = new Label(this, SWT.NONE);
    GridData gdLblBoundaryFlagPulseGenerationMethod =
        new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblBoundaryFlagPulseGenerationMethod.widthHint = lblWidth;
    lblBoundaryFlagPulseGenerationMethod.setLayoutData(gdLblBoundaryFlagPulseGenerationMethod);
    toolkit.adapt(lblBoundaryFlagPulseGenerationMethod, true, true);

    cmbBoundaryFlagPulseGenerationMethod = new Combo(this, SWT.READ_ONLY);
    GridData gdcmbBoundaryFlagPulseGenerationMethod =
        new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
    gdcmbBoundaryFlagPulseGenerationMethod.widthHint = cmbWidth;
    cmbBoundaryFlagPulseGenerationMethod.setLayoutData(gdcmbBoundaryFlagPulseGenerationMethod);
    toolkit.adapt(cmbBoundaryFlagPulseGenerationMethod);
    toolkit.paintBordersFor(cmbBoundaryFlagPulseGenerationMethod);

    new Label(this, SWT.NONE);

    lblBoundaryFlagRoggleMethod = new Label(this, SWT.NONE);
    GridData gdLblBoundaryFlagRoggleMethod =
        new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblBoundaryFlagRoggleMethod.widthHint = lblWidth;
    lblBoundaryFlagRoggleMethod.setLayoutData(gdLblBoundaryFlagRoggleMethod);
    toolkit.adapt(lblBoundaryFlagRoggleMethod, true, true);

    cmbBoundaryFlagRoggleMethod = new Combo(this, SWT.READ_ONLY);
    GridData gdcmbBoundaryFlagRoggleMethod = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
    gdcmbBoundaryFlagRoggleMethod.widthHint = cmbWidth;
    cmbBoundaryFlagRoggleMethod.setLayoutData(gdcmbBoundaryFlagRoggleMethod);
    toolkit.adapt(cmbBoundaryFlagRoggleMethod);
    toolkit.paintBordersFor(cmbBoundaryFlagRoggleMethod);

    // The toggle-method row uses its third cell for this info label instead of a filler, so the
    // label sits beside the combo.
    lblBoundaryInfo = new Label(this, SWT.NONE);
    lblBoundaryInfo.setForeground(SWTResourceManager.getColor(36));
    // Top-aligned and indented by 10 scaled pixels, e.g. 20 px at zoomFactor 2.0.
    GridData gdLblGTMEntry = new GridData(SWT.LEFT, SWT.TOP, true, false, 1, 1);
    gdLblGTMEntry.widthHint = lblInfoWidth;
    gdLblGTMEntry.horizontalIndent = (int) (zoomFactor * 10);
    lblBoundaryInfo.setLayoutData(gdLblGTMEntry);
    // Starts with the text for toggle index 0; setLblBoundaryInfo replaces it once the combo is
    // bound.
    lblBoundaryInfo.setText(MessagesIP1.lblBoundaryInfo0);

    lblRecoveryCounterCountValue = new Label(this, SWT.NONE);
    GridData gdLblRecoveryCounterCountValue =
        new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblRecoveryCounterCountValue.widthHint = lblWidth;
    lblRecoveryCounterCountValue.setLayoutData(gdLblRecoveryCounterCountValue);
    toolkit.adapt(lblRecoveryCounterCountValue, true, true);

    txtRecoveryCounterCountValue = new Text(this, SWT.BORDER);
    GridData gdtxtRecoveryCounterCountValue =
        new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
    gdtxtRecoveryCounterCountValue.widthHint = txtWidth;
    txtRecoveryCounterCountValue.setLayoutData(gdtxtRecoveryCounterCountValue);
    toolkit.adapt(txtRecoveryCounterCountValue, true, true);

    new Label(this, SWT.NONE);

    lblErrorCounterCountValue = new Label(this, SWT.NONE);
    GridData gdLblErrorCounterCountValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblErrorCounterCountValue.widthHint = lblWidth;
    lblErrorCounterCountValue.setLayoutData(gdLblErrorCounterCountValue);
    toolkit.adapt(lblErrorCounterCountValue, true, true);

    txtbErrorCounterCountValue = new Text(this, SWT.BORDER);
    GridData gdtxtbErrorCounterCountValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
    gdtxtbErrorCounterCountValue.widthHint = txtWidth;
    txtbErrorCounterCountValue.setLayoutData(gdtxtbErrorCounterCountValue);
    toolkit.adapt(txtbErrorCounterCountValue, true, true);

    new Label(this, SWT.NONE);

    // The interrupt check button spans all three columns, so its row needs no filler.
    btnIntEnable = new Button(this, SWT.CHECK);
    btnIntEnable.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));

    // The priority label and combo form the last row and fill only two of the three cells.
    lblPriority = new Label(this, SWT.NONE);
    GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdLblPriority.widthHint = lblWidth;
    lblPriority.setLayoutData(gdLblPriority);

    cmbPriority = new Combo(this, SWT.READ_ONLY);
    GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
    gdCmbPriority.widthHint = cmbWidth;
    cmbPriority.setLayoutData(gdCmbPriority);
  }

  /**
   * Looks up each option by its id on the allocatable's option source; the toggle method is
   * fetched with the id "BoundaryFlagToggleMethod".
   */
  protected void initializeOption() {
    IAllocatableOptionSource optionSource =
        getAllocatable().getAdapter(IAllocatableOptionSource.class);
    optInputModuleSelectionSelect =
        optionSource.getOption("InputModuleSelection");
    optInputVirtualChannelSelection =
        optionSource.getOption("InputVirtualChannelSelection");
    optBoundaryFlagPulseGenerationMethod =
        optionSource.getOption("BoundaryFlagPulseGenerationMethod");
    optBoundaryFlagRoggleMethod =
        optionSource.getOption("BoundaryFlagToggleMethod");
    optRecoveryCounterCountValue =
        optionSource.getOption("RecoveryCounterCountValue");
    optErrorCounterCountValue =
        optionSource.getOption("ErrorCounterCountValue");
    optInterruptEnable = optionSource.getOption("enableInt");
    optInterruptPriority = optionSource.getOption("intPriority");
  }

  /**
   * Binds each widget pair only when its option was found, so initializeOption has to be called
   * first or every widget stays unbound.
   */
  protected void initializeUI() {
    if (optInputModuleSelectionSelect != null) {
      new LabelBindingOption(lblInputModuleSelection, optInputModuleSelectionSelect);
      new ComboBindingOption(cmbInputModuleSelection, optInputModuleSelectionSelect);
    }
    if (optInputVirtualChannelSelection != null) {
      new LabelBindingOption(lblInputVirtualChannelSelection, optInputVirtualChannelSelection);
      new ComboBindingOption(cmbInputVirtualChannelSelection, optInputVirtualChannelSelection);
    }
    if (optBoundaryFlagPulseGenerationMethod != null) {
      new LabelBindingOption(lblBoundaryFlagPulseGenerationMethod,
          optBoundaryFlagPulseGenerationMethod);
      new ComboBindingOption(cmbBoundaryFlagPulseGenerationMethod,
          optBoundaryFlagPulseGenerationMethod);
    }
    if (optBoundaryFlagRoggleMethod != null) {
      new LabelBindingOption(lblBoundaryFlagRoggleMethod, optBoundaryFlagRoggleMethod);
      new ComboBindingOption(cmbBoundaryFlagRoggleMethod, optBoundaryFlagRoggleMethod);
    }
    if (optRecoveryCounterCountValue != null) {
      new LabelBindingOption(lblRecoveryCounterCountValue, optRecoveryCounterCountValue);
      // The text field is bound to the item of the same name inside the option, and that item is
      // cast to IDynamicItem.
      new TextBindingItem(txtRecoveryCounterCountValue,
          (IDynamicItem) optRecoveryCounterCountValue.getItem("RecoveryCounterCountValue"));
    }
    if (optErrorCounterCountValue != null) {
      new LabelBindingOption(lblErrorCounterCountValue, optErrorCounterCountValue);
      new TextBindingItem(txtbErrorCounterCountValue,
          (IDynamicItem) optErrorCounterCountValue.getItem("ErrorCounterCountValue"));
    }
    if (optInterruptEnable != null) {
      // The check button is bound to the option's "checked" item.
      new CheckButtonBindingItem(btnIntEnable, optInterruptEnable.getItem("checked"));
    }
    if (optInterruptPriority != null) {
      new LabelBindingOption(lblPriority, optInterruptPriority);
      new ComboBindingOption(cmbPriority, optInterruptPriority);
    }
    // Sets the info text from the combo's current selection before the listener exists, so the
    // initial text matches the bound value.
    setLblBoundaryInfo();
    // Visibility is worked out only here; the toggle listener changes the text but not the
    // visibility.
    lblBoundaryInfo.setVisible(isBoundaryInfoVisible());
    // Each call adds another selection adapter to the toggle-method combo.
    this.installListeners();
  }

  /**
   * Empty; option fields and bindings are left as they are.
   */
  protected void deinitializeOption() {

  }

  /**
   * Empty; widgets are left as they are.
   */
  protected void deinitializeUI() {

  }

  /**
   * Updates the boundary info label when the toggle method selection changes.
   */
  protected class BtnBoundaryFlagRoggleMethodAdapter extends SelectionAdapter {
    public void widgetSelected(SelectionEvent e) {
      super.widgetSelected(e);
      setLblBoundaryInfo();
    }
  }
  
  /**
   * Maps combo indexes 0 to 3 to the four info messages, e.g. index 2 shows lblBoundaryInfo2; no
   * selection (-1) or an index of 4 or more leaves the current text unchanged.
   */
  protected void setLblBoundaryInfo() {
    if (cmbBoundaryFlagRoggleMethod.getSelectionIndex() == 0) {
      lblBoundaryInfo.setText(MessagesIP1.lblBoundaryInfo0);
     } else if (cmbBoundaryFlagRoggleMethod.getSelectionIndex() == 1) {
       lblBoundaryInfo.setText(MessagesIP1.lblBoundaryInfo1);
     } else if (cmbBoundaryFlagRoggleMethod.getSelectionIndex() == 2) {
       lblBoundaryInfo.setText(MessagesIP1.lblBoundaryInfo2);
     } else if (cmbBoundaryFlagRoggleMethod.getSelectionIndex() == 3) {
       lblBoundaryInfo.setText(MessagesIP1.lblBoundaryInfo3);
     }
  }

  /**
   * Scans the parent allocatable's options abfg0 to abfg47 and returns true at the first whose
   * selection id is "checked", e.g. with only abfg5 checked it stops at i = 5. Options that do not
   * exist are skipped, and false is returned when none is checked.
   */
  protected boolean isBoundaryInfoVisible() {
    IAllocatableOptionSource parent =
        getAllocatable().getParent().getAdapter(
            IAllocatableOptionSource.class);
    for (int i = 0; i < 48; i++) {
      String optId = "abfg" + String.valueOf(i);
      IOption opt = parent.getOption(optId);
      if (opt != null && "checked".equals(opt.getSelection().getId())) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Registers the adapter that calls setLblBoundaryInfo whenever the toggle-method combo selection
   * changes.
   */
  private void installListeners() {
    cmbBoundaryFlagRoggleMethod.addSelectionListener(new BtnBoundaryFlagRoggleMethodAdapter());
  }
}
