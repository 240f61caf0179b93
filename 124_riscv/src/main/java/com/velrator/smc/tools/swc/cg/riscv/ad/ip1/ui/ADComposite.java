/*
 * Builds the A/D converter settings page and ties each widget to an option of the component. The
 * constructor measures one message text to fix a shared first-column width. It then creates nine
 * groups, top to bottom, through createGroup, createButton and createFirstLabel. initializeOption
 * looks up each option by its id and keeps it in a field. initializeUI reads those fields and
 * wires each widget to its option or item through binding objects, so it relies on
 * initializeOption having run first. Both deinitialize methods do nothing.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.ad.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Settings page of the A/D converter: one group per setting, stacked in one column. The
 * constructor builds the widgets; initializeUI binds them to the options.
 */
public class ADComposite extends AbstractComposite {

  /**
   * Width of the first column of every group, so the groups line up.
   */
  protected int firstColWidth;

  /**
   * Options looked up in initializeOption; for most of them initializeUI skips the bindings when
   * the field is null.
   */
  protected IOption optComparatorOperation;
  protected IOption optResolution;
  protected IOption optVrefPositive;
  protected IOption optVrefNegative;
  protected IOption optTriggerMode;
  protected IOption optHWTriggerSource;
  protected IOption optOperationMode;
  protected IOption optChannelSelect;
  protected IOption optConversionTimeMode;
  protected IOption optConversionTime;
  protected IOption optIntADGenerateCondition;
  protected IOption optADUL;
  protected IOption optADLL;
  protected IOption optADIntUsed;
  protected IOption optIntPriority;

  /**
   * Widgets created by the constructor in the order their grid layouts place them; initializeUI
   * binds each one to an option or item.
   */
  protected Button btnStop;
  protected Button btnOperation;
  protected Button btn10Bits;
  protected Button btn8Bits;
  protected Button btn12Bits;
  protected Button btnVDD;
  protected Button btnAVREFP;
  protected Button btnInternalVoltage;
  protected Button btnVSS;
  protected Button btnAVREFM;
  protected Button btnSoftwareNoWait;
  protected Button btnSoftwareWait;
  protected Button btnHardwareNoWait;
  protected Button btnHardwareWait;
  protected Label lblTrigger;
  protected Combo cmbTriggerSource;
  protected Label lblTriggerHintInfo;
  protected Button btnContinousSelect;
  protected Button btnContinousScan;
  protected Button btnOneshotSelectMode;
  protected Button btnOneshotScanMode;
  protected Label lblAnalogChannelSelection;
  protected Combo cmbAnalogChannel;
  protected Label lblConversionTimeMode;
  protected Combo cmbConversionTimeMode;
  protected Label lblConversionTime;
  protected Combo cmbConversionTime;
  protected Label lblActualConversionTime;
  protected Button btnGenerateINTBetween;
  protected Button btnGenerateINTBeyond;
  protected Label lblUpperBoundValue;
  protected Text txtUpperBoundValue;
  protected Label lblLowerBoundValue;
  protected Text txtLowerBoundValue;
  protected Button btnUseAdInterrupt;
  protected Label lblPriority;
  protected Combo cmbPriority;

  public ADComposite(Composite parent, int style) {
    super(parent, style);
    // The GC measures text in the parent's font and holds a native resource, so it is disposed as
    // soon as the width is known.
    GC gc = new GC(parent);
    // Width of the message text plus 40 pixels; for example, a text 120 pixels wide gives 160. It
    // must be set before any createButton or createFirstLabel call, because both read it.
    this.firstColWidth = gc.textExtent(Messages.staticItemname11).x + 40;
    gc.dispose();
    // One column, so each group takes a full row of the page.
    setLayout(new GridLayout(1, false));

    // A two-column group, so the two radio buttons sit side by side.
    Group grpComparator = createGroup(Messages.ADComposite_9, 2);
    btnStop = createButton(grpComparator, SWT.RADIO, 1);
    btnOperation = createButton(grpComparator, SWT.RADIO, 1);

    Group grpResolution = createGroup(Messages.ADComposite_4, 3);
    btn10Bits = createButton(grpResolution, SWT.RADIO, 1);
    btn8Bits = createButton(grpResolution, SWT.RADIO, 1);
    btn12Bits = createButton(grpResolution, SWT.RADIO, 1);

    Group grpVrefPositive = createGroup(Messages.ADComposite_8, 3);
    btnVDD = createButton(grpVrefPositive, SWT.RADIO, 1);
    btnAVREFP = createButton(grpVrefPositive, SWT.RADIO, 1);
    btnInternalVoltage = createButton(grpVrefPositive, SWT.RADIO, 1);

    Group grpVrefNegative = createGroup(Messages.ADComposite_12, 2);
    btnVSS = createButton(grpVrefNegative, SWT.RADIO, 1);
    btnAVREFM = createButton(grpVrefNegative, SWT.RADIO, 1);

    Group grpTriggerMode = createGroup(Messages.ADComposite_15, 3);
    // Each trigger button spans all three columns, so the four buttons take a row each; the label,
    // combo and hint that follow share one three-cell row.
    btnSoftwareNoWait = createButton(grpTriggerMode, SWT.RADIO, 3);
    btnSoftwareWait = createButton(grpTriggerMode, SWT.RADIO, 3);
    btnHardwareNoWait = createButton(grpTriggerMode, SWT.RADIO, 3);
    btnHardwareWait = createButton(grpTriggerMode, SWT.RADIO, 3);
    lblTrigger = new Label(grpTriggerMode, SWT.NONE);
    lblTrigger.setText(Messages.lblTrigger);
    cmbTriggerSource = new Combo(grpTriggerMode, SWT.READ_ONLY);
    lblTriggerHintInfo = new Label(grpTriggerMode, SWT.NONE);
    // The hint calculator gives the whole text, which replaces this placeholder.
    lblTriggerHintInfo.setText("{Actual}");
    // Only the hint label grabs spare width, so a long hint stretches the label and not the combo.
    lblTriggerHintInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    // Two columns: select modes on the left, scan modes on the right.
    Group grpOperationMode = createGroup(Messages.ADComposite_21, 2);
    // Cells fill row by row, so this order puts continuous select and scan on the first row and
    // one-shot select and scan on the second; the channel label and combo form the third row.
    btnContinousSelect = createButton(grpOperationMode, SWT.RADIO, 1);
    btnContinousScan = createButton(grpOperationMode, SWT.RADIO, 1);
    btnOneshotSelectMode = createButton(grpOperationMode, SWT.RADIO, 1);
    btnOneshotScanMode = createButton(grpOperationMode, SWT.RADIO, 1);
    lblAnalogChannelSelection = new Label(grpOperationMode, SWT.NONE);
    lblAnalogChannelSelection.setText(Messages.ADComposite_lblAnalogChannelSelection_text);
    cmbAnalogChannel = new Combo(grpOperationMode, SWT.READ_ONLY);

    Group grpConversionTime = createGroup(Messages.ADComposite_28, 3);
    lblConversionTimeMode = createFirstLabel(grpConversionTime);
    cmbConversionTimeMode = new Combo(grpConversionTime, SWT.READ_ONLY);
    // An empty filler for the third cell, so the conversion time label starts a new row under the
    // mode label.
    new Label(grpConversionTime, SWT.NONE);
    lblConversionTime = createFirstLabel(grpConversionTime);
    cmbConversionTime = new Combo(grpConversionTime, SWT.READ_ONLY);
    lblActualConversionTime = new Label(grpConversionTime, SWT.NONE);
    // Placeholder that stays until initializeUI binds this label to the actual value of the
    // conversion time option.
    lblActualConversionTime.setText("{Actual}");
    lblActualConversionTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    Group grpConversionResult = createGroup(Messages.ADComposite_34, 2);
    // Both condition radios span the two columns, so each gets its own row at its natural width;
    // their text is set here, not by a binding.
    btnGenerateINTBetween = createButton(grpConversionResult, SWT.RADIO, 2);
    btnGenerateINTBetween.setText(Messages.ADComposite_btnGenerateINTBetween_text);
    btnGenerateINTBeyond = createButton(grpConversionResult, SWT.RADIO, 2);
    btnGenerateINTBeyond.setText(Messages.ADComposite_btnGenerateINTBeyond_text);
    lblUpperBoundValue = createFirstLabel(grpConversionResult);
    txtUpperBoundValue = new Text(grpConversionResult, SWT.BORDER);
    // The bound text fields fill their cell but take no spare width.
    txtUpperBoundValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    lblLowerBoundValue = createFirstLabel(grpConversionResult);
    txtLowerBoundValue = new Text(grpConversionResult, SWT.BORDER);
    txtLowerBoundValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

    Group grpInterrupt = createGroup(Messages.ADComposite_41, 2);
    // The interrupt check spans both columns, and the priority label and combo share the next row.
    btnUseAdInterrupt = createButton(grpInterrupt, SWT.CHECK, 2);
    lblPriority = createFirstLabel(grpInterrupt);
    cmbPriority = new Combo(grpInterrupt, SWT.READ_ONLY);
  }

  /**
   * Makes a titled group on this page with a grid of the given column count. The group fills the
   * page width and takes spare horizontal space, so all groups come out equally wide.
   */
  private Group createGroup(String title, int columns) {
    Group group = new Group(this, SWT.NONE);
    group.setText(title);
    group.setLayout(new GridLayout(columns, false));
    group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    return group;
  }

  /**
   * Creates a left-aligned button that spans span columns. A one-column button gets firstColWidth
   * as its width hint, so it lines up with the first-column labels; a wider button keeps its
   * default width. For example, span 3 in the trigger group gives a full-row button at its natural
   * width.
   */
  private Button createButton(Composite parent, int style, int span) {
    Button button = new Button(parent, style);
    GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, span, 1);
    gd.widthHint = span == 1 ? firstColWidth : SWT.DEFAULT;
    button.setLayoutData(gd);
    return button;
  }

  /**
   * Creates a first-column label with the shared width hint and sets no text; each label made this
   * way is bound to an option in initializeUI.
   */
  private Label createFirstLabel(Composite parent) {
    Label label = new Label(parent, SWT.NONE);
    GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    gd.widthHint = firstColWidth;
    label.setLayoutData(gd);
    return label;
  }

  @Override
  protected void initializeOption() {
    // The options come through the component's adapter for IAllocatableOptionSource, and each
    // getOption call looks up one option by its IP1Constants id.
    IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
    optComparatorOperation = options.getOption(IP1Constants.OPTION_COMPARATOR_OPERATION);
    optResolution = options.getOption(IP1Constants.OPTION_RESOLUTION);
    optVrefPositive = options.getOption(IP1Constants.OPTION_VREF_POSITIVE);
    optVrefNegative = options.getOption(IP1Constants.OPTION_VREF_NEGATIVE);
    optTriggerMode = options.getOption(IP1Constants.OPTION_TRIGGER_MODE);
    optHWTriggerSource = options.getOption(IP1Constants.OPTION_HW_TRIGGER_SOURCE);
    optOperationMode = options.getOption(IP1Constants.OPTION_OPERATION_MODE);
    optChannelSelect = options.getOption(IP1Constants.OPTION_AD_CHANNEL_SELECT);
    optConversionTimeMode = options.getOption(IP1Constants.OPTION_CONVERSION_MODE);
    optConversionTime = options.getOption(IP1Constants.OPTION_CONVERSION_TIME);
    optIntADGenerateCondition = options.getOption(IP1Constants.OPTION_INTAD_GENERATE_CONDITION);
    optADUL = options.getOption(IP1Constants.OPTION_ADUL_VALUE);
    optADLL = options.getOption(IP1Constants.OPTION_ADLL_VALUE);
    optADIntUsed = options.getOption(IP1Constants.OPTION_INTAD_USED);
    optIntPriority = options.getOption(IP1Constants.OPTION_INTAD_PRIORITY);
  }

  /**
   * Radio and check buttons bind to one item of an option, looked up by item id, and only when
   * that option was found. Combos and the labels beside them bind to a whole option.
   */
  @Override
  protected void initializeUI() {
    // A missing option leaves its widgets unbound.
    if (optComparatorOperation != null) {
      new RadioButtonBindingItem(btnStop, optComparatorOperation.getItem(IP1Constants.ITEM_STOP));
      new RadioButtonBindingItem(btnOperation, optComparatorOperation.getItem(IP1Constants.ITEM_OPERATION));
    }
    if (optResolution != null) {
      new RadioButtonBindingItem(btn10Bits, optResolution.getItem(IP1Constants.ITEM_10BITS));
      new RadioButtonBindingItem(btn8Bits, optResolution.getItem(IP1Constants.ITEM_8BITS));
      new RadioButtonBindingItem(btn12Bits, optResolution.getItem(IP1Constants.ITEM_12BITS));
    }
    if (optVrefPositive != null) {
      new RadioButtonBindingItem(btnVDD, optVrefPositive.getItem(IP1Constants.ITEM_VDD));
      new RadioButtonBindingItem(btnAVREFP, optVrefPositive.getItem(IP1Constants.ITEM_AVREFP));
      new RadioButtonBindingItem(btnInternalVoltage, optVrefPositive.getItem(IP1Constants.ITEM_INTERNAL_REFERECE_VOLTAGE));
    }
    if (optVrefNegative != null) {
      new RadioButtonBindingItem(btnVSS, optVrefNegative.getItem(IP1Constants.ITEM_VSS));
      new RadioButtonBindingItem(btnAVREFM, optVrefNegative.getItem(IP1Constants.ITEM_AVREFM));
    }
    if (optTriggerMode != null) {
      new RadioButtonBindingItem(btnSoftwareNoWait, optTriggerMode.getItem(IP1Constants.ITEM_SOFTWARE_NO_WAIT));
      new RadioButtonBindingItem(btnSoftwareWait, optTriggerMode.getItem(IP1Constants.ITEM_SOFTWARE_WAIT));
      new RadioButtonBindingItem(btnHardwareNoWait, optTriggerMode.getItem(IP1Constants.ITEM_HARDWARE_NO_WAIT));
      new RadioButtonBindingItem(btnHardwareWait, optTriggerMode.getItem(IP1Constants.ITEM_HARDWARE_WAIT));
    }
    if (optHWTriggerSource != null) {
      new ComboBindingOption(cmbTriggerSource, optHWTriggerSource);
      // The hint shows only in the two hardware trigger modes.
      new LabelVisibleBindingToOptions(lblTriggerHintInfo, optTriggerMode, new String[] { IP1Constants.ITEM_HARDWARE_NO_WAIT },
          optTriggerMode, new String[] { IP1Constants.ITEM_HARDWARE_WAIT });
      // On top of the visibility binding, the same hint label takes its text from the actual value
      // of the trigger source.
      new LabelTextBindingToOptionActualValue(lblTriggerHintInfo, optHWTriggerSource);
    }
    if (optOperationMode != null) {
      new RadioButtonBindingItem(btnContinousSelect, optOperationMode.getItem(IP1Constants.ITEM_CONTINUOUS_SELECT));
      new RadioButtonBindingItem(btnContinousScan, optOperationMode.getItem(IP1Constants.ITEM_CONTINUOUS_SCAN));
      new RadioButtonBindingItem(btnOneshotSelectMode, optOperationMode.getItem(IP1Constants.ITEM_ONESHOT_SELECT));
      new RadioButtonBindingItem(btnOneshotScanMode, optOperationMode.getItem(IP1Constants.ITEM_ONESHOT_SCAN));
    }
    // For each of these settings, the label and the combo bind to the same option.
    new LabelBindingOption(lblAnalogChannelSelection, optChannelSelect);
    new ComboBindingOption(cmbAnalogChannel, optChannelSelect);
    new LabelBindingOption(lblConversionTimeMode, optConversionTimeMode);
    new ComboBindingOption(cmbConversionTimeMode, optConversionTimeMode);
    new LabelBindingOption(lblConversionTime, optConversionTime);
    new ComboBindingOption(cmbConversionTime, optConversionTime);
    // The label beside the conversion time combo is bound to the actual value of the same option,
    // replacing its placeholder.
    new LabelTextBindingToOptionActualValue(lblActualConversionTime, optConversionTime);
    if (optIntADGenerateCondition != null) {
      new RadioButtonBindingItem(btnGenerateINTBetween, optIntADGenerateCondition.getItem(IP1Constants.ITEM_BETWEEN_UPPER_LOWER));
      new RadioButtonBindingItem(btnGenerateINTBeyond, optIntADGenerateCondition.getItem(IP1Constants.ITEM_BEYOND_UPPER_LOWER));
    }
    if (optADUL != null) {
      new LabelTextBindingToOptionName(lblUpperBoundValue, optADUL);
      // The item is cast to IDynamicItem for the text binding, so the ADUL item has to be a
      // dynamic item, or the cast throws ClassCastException.
      new TextBindingItem(txtUpperBoundValue, (IDynamicItem) optADUL.getItem(IP1Constants.ITEM_ADUL_VALUE));
    }
    if (optADLL != null) {
      new LabelTextBindingToOptionName(lblLowerBoundValue, optADLL);
      new TextBindingItem(txtLowerBoundValue, (IDynamicItem) optADLL.getItem(IP1Constants.ITEM_ADLL_VALUE));
    }
    if (optADIntUsed != null) {
      // The check button stands for the single checked item of the interrupt-used option.
      new CheckButtonBindingItem(btnUseAdInterrupt, optADIntUsed.getItem(IP1Constants.ITEM_CHECKED));
    }
    new LabelBindingOption(lblPriority, optIntPriority);
    new ComboBindingOption(cmbPriority, optIntPriority);
  }

  /**
   * The bindings are not kept in fields, so there is nothing here to release.
   */
  @Override
  protected void deinitializeOption() {
  }

  @Override
  protected void deinitializeUI() {
  }
}
