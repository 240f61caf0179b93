/*
 * Extends the SCIF serial settings panel with RX671 groups for data inversion, transmit and
 * receive signal inversion, transfer timing adjustment and instant transmission, then removes and
 * binds widgets. addNewUI creates the groups, removeUI disposes widgets by mode and pin package,
 * initializeOption caches option handles, and initializeUI binds each widget to an option item
 * when that option exists. removeUIByMode dereferences widgets made by
 * createTransferTimingAdjustGroup, so it needs addNewUI to have run first. Subclasses reshape the
 * panel by overriding the protected builders.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.ui.SCIFComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * composite content for SCIF
 */
public class RX671SCIFAsyncComposite extends SCIFComposite {

  /**************** Data Invert ****************/
  // grpDataInverSetting
  private Group grpDataInverSetting;
  /**
   * Radio pair in the data invert group, bound to the DataInvert option's Normal and Inverted
   * items.
   */
  private Button btnDataNormal;
  private Button btnDataInvert;

  /**************** Transmit Out / Receive In Invert ****************/
  protected Group grpTransmitOutSetting;
  protected Group grpReceiveInSetting;

  /**************** Timing Adjust ****************/
  protected Group grpTimingAdjust;

  /**************** Instant Transmit ****************/
  protected Group grpInstantTransSetting;

  /**************** UI Element ****************/
  protected Button btnTransmitNormal;
  protected Button btnTransmitInvert;
  protected Button btnReceiveNormal;
  protected Button btnReceiveInvert;
  protected Button btnTransmitAdjust;
  protected Button btnReceiveAdjust;

  protected Button btnInstantEnable;

  protected Combo cmbTransmitAdjust;
  protected Combo cmbReceiveAdjust;


  /**
   * Option handles cached by initializeOption. Any of them may be null when the option set lacks
   * it, which initializeUI checks before binding.
   */
  protected IOption optTransInstant;
  protected IOption optTransSignal;
  protected IOption optRecvSignal;
  protected IOption optAdjustTrans;
  protected IOption optTransTiming;
  protected IOption optAdjustRecv;
  protected IOption optRecvTiming;

  /**
   * Constructor
   * 
   * @param parent composite
   * @param style represent a collection of style(s) to use when creating a widget.
   */
  public RX671SCIFAsyncComposite(final Composite parent, final int style) {
    super(parent, style);
  }

  @Override
  protected void removeUI() {
    super.removeUI();

    removeUIByMode();
    removeUIByPinNumber();
  }

  protected void removeUIByMode() {
    // Transmit mode drops the receive timing widgets and receive mode drops the transmit ones; the
    // group itself stays.
    if (isTx) {
      btnReceiveAdjust.dispose();
      cmbReceiveAdjust.dispose();
    }
    if (isRv) {
      btnTransmitAdjust.dispose();
      cmbTransmitAdjust.dispose();
    }
  }

  protected void removeUIByPinNumber() {
    // Matches the allocatable's rule that masks FlowControl for channel "11" on 64- or 48-pin
    // packages, so the flow control group is disposed there.
    if (("64".equals(pinCount) || "48".equals(pinCount)) && "11".equals(chanNo)) {
      grpHWFlowCtrlSetting.dispose();
    }
  }

  @Override
  protected void addNewUI() {
    super.addNewUI();

    // Package groups are built before the data invert group, which matters for the final order
    // since both are placed below the same anchor.
    addNewUIPackageDiff();

    addDataInvertGroup();
  }

  protected void addNewUIPackageDiff() {

    // Each group here, and the data invert group, is moved directly below grpTransDirSetting in
    // the parent's child order, which GridLayout follows, so later groups land above earlier ones.
    // With neither flag set, the final order after the anchor is data invert, instant transmit,
    // transmit invert, receive invert.
    if (!isTx) {
      createReceiveInvertGroup();
    }

    if (!isRv) {
      createTransmitInvertGroup();
      createInstantTransGroup();
    }

    // The timing group is always created with both rows, and removeUIByMode later removes the row
    // that the mode does not use.
    createTransferTimingAdjustGroup();
  }

  protected void createInstantTransGroup() {
    // Holds a single check button for the TransInstant option's Enable item, placed right below
    // grpTransDirSetting.
    grpInstantTransSetting = new Group(this, SWT.NONE);
    grpInstantTransSetting.setLayout(new GridLayout(1, false));
    grpInstantTransSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    grpInstantTransSetting.setText(Messages.SCI_INSTANTTRANS);

    btnInstantEnable = new Button(grpInstantTransSetting, SWT.CHECK);
    grpInstantTransSetting.moveBelow(grpTransDirSetting);
  }

  @Override
  protected void createInstantTransNoWaitGroup() {
    // do nothing, this UI will not exist on current SWC.
  }

  protected void createTransmitInvertGroup() {
    grpTransmitOutSetting = new Group(this, SWT.NONE);
    // Two columns: the normal radio sits in the first with its width set by firstColumWidth, and
    // the invert radio sits in the second.
    grpTransmitOutSetting.setLayout(new GridLayout(2, false));
    grpTransmitOutSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    grpTransmitOutSetting.setText(Messages.SCI_TRANSSIGNAL);

    // transmit Normal
    btnTransmitNormal = new Button(grpTransmitOutSetting, SWT.RADIO);
    GridData gdbtnTransmitNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdbtnTransmitNormal.widthHint = firstColumWidth;
    btnTransmitNormal.setLayoutData(gdbtnTransmitNormal);

    btnTransmitInvert = new Button(grpTransmitOutSetting, SWT.RADIO);

    grpTransmitOutSetting.moveBelow(grpTransDirSetting);
  }

  protected void createReceiveInvertGroup() {
    grpReceiveInSetting = new Group(this, SWT.NONE);
    grpReceiveInSetting.setLayout(new GridLayout(2, false));
    grpReceiveInSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    grpReceiveInSetting.setText(Messages.SCI_RECVSIGNAL);

    // Receive Normal
    btnReceiveNormal = new Button(grpReceiveInSetting, SWT.RADIO);
    GridData gdbtnReceiveNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdbtnReceiveNormal.widthHint = firstColumWidth;
    btnReceiveNormal.setLayoutData(gdbtnReceiveNormal);

    btnReceiveInvert = new Button(grpReceiveInSetting, SWT.RADIO);

    grpReceiveInSetting.moveBelow(grpTransDirSetting);
  }

  protected void createTransferTimingAdjustGroup() {
    grpTimingAdjust = new Group(this, SWT.NONE);
    grpTimingAdjust.setLayout(new GridLayout(2, false));
    grpTimingAdjust.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    grpTimingAdjust.setText(Messages.SCI_ADJUSTTIMING);

    // Transmit timing adjust
    btnTransmitAdjust = new Button(grpTimingAdjust, SWT.CHECK);
    GridData gdbtnTransmitAdjust = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdbtnTransmitAdjust.widthHint = firstColumWidth;
    btnTransmitAdjust.setLayoutData(gdbtnTransmitAdjust);

    cmbTransmitAdjust = new Combo(grpTimingAdjust, SWT.READ_ONLY);
    GridData gdcmbTransmitAdjust = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdcmbTransmitAdjust.widthHint = comboItemWidth;
    cmbTransmitAdjust.setLayoutData(gdcmbTransmitAdjust);

    // Receive timing adjust
    btnReceiveAdjust = new Button(grpTimingAdjust, SWT.CHECK);
    GridData gdbtnReceiveAdjust = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdbtnReceiveAdjust.widthHint = firstColumWidth;
    btnReceiveAdjust.setLayoutData(gdbtnReceiveAdjust);

    cmbReceiveAdjust = new Combo(grpTimingAdjust, SWT.READ_ONLY);
    GridData gdcmbReceiveAdjust = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdcmbReceiveAdjust.widthHint = comboItemWidth;
    cmbReceiveAdjust.setLayoutData(gdcmbReceiveAdjust);

    // Unlike the other groups, this one is placed after grpTransRateSetting.
    grpTimingAdjust.moveBelow(grpTransRateSetting);
  }

  protected void addDataInvertGroup() {
    grpDataInverSetting = new Group(this, SWT.NONE);
    grpDataInverSetting.setLayout(new GridLayout(2, false));
    grpDataInverSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    grpDataInverSetting.setText(Messages.SCI_DATAINVERT);

    // Data Normal
    btnDataNormal = new Button(grpDataInverSetting, SWT.RADIO);
    GridData gdbtnDataNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdbtnDataNormal.widthHint = firstColumWidth;
    btnDataNormal.setLayoutData(gdbtnDataNormal);
    btnDataInvert = new Button(grpDataInverSetting, SWT.RADIO);

    grpDataInverSetting.moveBelow(grpTransDirSetting);
  }

  /**
   * binding the data invert UI option
   * 
   */
  protected void bindingDataInvertControl() {
    IOption optDataInvert = options.getOption("DataInvert");
    // Without a DataInvert option the whole group is disposed rather than left unbound.
    if (optDataInvert != null) {
      new RadioButtonBindingItem(btnDataNormal, optDataInvert.getItem("Normal"));
      new RadioButtonBindingItem(btnDataInvert, optDataInvert.getItem("Inverted"));
    } else {
      grpDataInverSetting.dispose();
    }
  }
  
  @Override
  protected void initializeOption() {
    super.initializeOption();
    optTransInstant = options.getOption("TransInstant");
    optTransSignal = options.getOption("TransSignal");
    optRecvSignal = options.getOption("RecvSignal");
    optAdjustTrans = options.getOption("AdjustTrans");
    optTransTiming = options.getOption("TransTiming");
    optAdjustRecv = options.getOption("AdjustRecv");
    optRecvTiming = options.getOption("RecvTiming");
  }

  @Override
  protected void initializeUI() {
    super.initializeUI();

    // Each binding ties a widget to one option item. The timing combos bind to the whole
    // TransTiming or RecvTiming option, guarded only by the matching Adjust option.
    if (optTransInstant != null) {
      new CheckButtonBindingItem(btnInstantEnable, optTransInstant.getItem("Enable"));
    }

    if (optTransSignal != null) {
      new RadioButtonBindingItem(btnTransmitNormal, optTransSignal.getItem("Normal"));
      new RadioButtonBindingItem(btnTransmitInvert, optTransSignal.getItem("Inverted"));
    }

    if (optRecvSignal != null) {
      new RadioButtonBindingItem(btnReceiveNormal, optRecvSignal.getItem("Normal"));
      new RadioButtonBindingItem(btnReceiveInvert, optRecvSignal.getItem("Inverted"));

    }
    if (optAdjustTrans != null) {
      new CheckButtonBindingItem(btnTransmitAdjust, optAdjustTrans.getItem("Enable"));
      new ComboBindingOption(cmbTransmitAdjust, optTransTiming);
    }

    if (optAdjustRecv != null) {
      new CheckButtonBindingItem(btnReceiveAdjust, optAdjustRecv.getItem("Enable"));
      new ComboBindingOption(cmbReceiveAdjust, optRecvTiming);
    }

    // Data invert binding runs last and may dispose its group.
    bindingDataInvertControl();
  }
}
