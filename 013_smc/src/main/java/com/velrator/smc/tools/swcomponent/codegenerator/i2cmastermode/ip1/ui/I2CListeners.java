package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Listeners and data processing functions for for the I2C UI are managed by this class
 */
public class I2CListeners  {
  //Parent UI Composite
  private I2CComposite i2cUI;
  
  //Option Listener
  /**
   * Option Listener - Bit rate clock
   */
  protected I2CListeners.OptBitrateClockListener optBitrateClockListener;
  /**
   * Option Listener - Noise filter setting
   */
  protected I2CListeners.OptNFilterListener optNFilterListener;
  /**
    * Option Listener - Noise filter stage setting
    */
  protected I2CListeners.OptNFilterStageListener optNFilterStageListener;
  /**
   * Option Listener - SDA1 delay
   */
  protected I2CListeners.OptSDAListener optSDAListener;
  /**
   * Option Listener - SDA1 delay clock setting
   */
  protected I2CListeners.OptSDAClockListener optSDAClockListener;
  /**
   * Option Listener - SDA1 delay value setting
   */
  protected I2CListeners.OptSDAValueListener optSDAValueListener;
  /**
   * Option Listener - Time out function setting
   */
  protected I2CListeners.OptTimeOutListener optTimeOutListener;
  /**
   * Option Listener - Time out detect condition setting
   */
  protected I2CListeners.OptDetCondListener optDetCondListener;
  /**
   * Option Listener - Time out detect time setting
   */
  protected I2CListeners.OptDetTimeListener optDetTimeListener;
  /**
   * Option Listener - "Master mode Arbitration-lost detection" setting
   */
  protected I2CListeners.OptMasterDetListener optMasterDetListener;
  /**
   * Option Listener - "Slave transmit arbitration-lost/overrun error detection" setting
   */
  protected I2CListeners.OptNACKDetListener optNACKDetListener;
  /**
   * Option Listener - Stop condition detection setting
   */
  protected I2CListeners.OptSPNListener optSPNListener;
  /**
   * Option Listener - TXI priority level
   */
  protected I2CListeners.OptTXIPriorityListener optTXIPriorityListener;
  /**
   * Option Listener - RXI priority level
   */
  protected I2CListeners.OptRXIPriorityListener optRXIPriorityListener;
  /**
   * Option Listener - TEI priority level
   */
  protected I2CListeners.OptTEIPriorityListener optTEIPriorityListener;
  /**
   * Option Listener - EEI priority level
   */
  protected I2CListeners.OptEEIPriorityListener optEEIPriorityListener;
  /**
   * Option Listener - Time out period setting
   */
  protected I2CListeners.OptTMOIListener optTMOIListener;
  /**
   * Option Listener - Arbitration-lost setting
   */
  protected I2CListeners.OptALIListener optALIListener;
  /**
   * Option Listener - Start Condition Detection setting
   */
  protected I2CListeners.OptSTIListener optSTIListener;
  /**
   * Option Listener - Stop Condition Detection setting
   */
  protected I2CListeners.OptSPIListener optSPIListener;
  /**
   * Option Listener - NACK Detection setting
   */
  protected I2CListeners.OptNAKIListener optNAKIListener;
  /**
   * Option Listener - Transfer end
   */
  protected I2CListeners.OptTransEndListener optTransEndListener;
  /**
   * Option Listener - Receive end
   */
  protected I2CListeners.OptRecvEndListener optRecvEndListener;
  /**
   * Option Listener - Receive error
   */
  protected I2CListeners.OptRecvErrListener optRecvErrListener;
  
  //Selection listeners
  /**
   * Selection Listener - Bitrate
   */
  protected I2CListeners.CmbBitrateListener cmbBitrateListener;
  /**
   * Selection Listener - Noise filter UI setting
   */
  protected I2CListeners.BtnNFilterListener btnNFilterListener;
  /**
   * Selection Listener - Noise filter stage selection
   */
  protected I2CListeners.CmbNFStageListener cmbNFStageListener;
  /**
   * Selection Listener - SDA1 check button
   */
  protected I2CListeners.BtnSDAListener btnSDAListener;
  /**
   * Selection Listener - SDA1 clock selection
   */
  protected I2CListeners.CmbSDAClockListener cmbSDAClockListener;
  /**
   * Selection Listener - SDA1 count selection
   */
  protected I2CListeners.CmbSDAValueListener cmbSDAValueListener;
  /**
   * Selection Listener - Time out button
   */
  protected I2CListeners.BtnTimeOutListener btnTimeOutListener;
  /**
     * Selection Listener - Time out detect condition selection
     */
  protected I2CListeners.CmbDetCondListener cmbDetCondListener;
  /**
   * Selection Listener - Time out detect time selection
   */
  protected I2CListeners.CmbDetTimeListener cmbDetTimeListener;
  /**
   * Selection Listener - "Master mode Arbitration-lost detection" button
   */
  protected I2CListeners.BtnMasterDetListener btnMasterDetListener;
  /**
   * Selection Listener - "Slave transmit arbitration-lost/overrun error detection" button
   */
  protected I2CListeners.BtnNACKDetListener btnNACKDetListener;
  /**
   * Selection Listener - Stop condition detection button
   */
  protected I2CListeners.BtnSPNListener btnSPNListener;
  /**
   * Selection Listener - TXI priority selection
   */
  protected I2CListeners.CmbTXIPriorityListener cmbTXIPriorityListener;
  /**
   * Selection Listener - RXI priority selection
   */
  protected I2CListeners.CmbRXIPriorityListener cmbRXIPriorityListener;
  /**
   * Selection Listener - TEI priority selection
   */
  protected I2CListeners.CmbTEIPriorityListener cmbTEIPriorityListener;
  /**
   * Selection Listener - EEI priority selection
   */
  protected I2CListeners.CmbEEIPriorityListener cmbEEIPriorityListener;
  /**
   * Selection Listener - Time out period button
   */
  protected I2CListeners.BtnTMOIListener btnTMOIListener;
  /**
   * Selection Listener - Arbitration-lost button
   */
  protected I2CListeners.BtnALIListener btnALIListener;
  /**
   * Selection Listener - Start Condition Detection button
   */
  protected I2CListeners.BtnSTIListener btnSTIListener;
  /**
   * Selection Listener - Stop Condition Detection button
   */
  protected I2CListeners.BtnSPIListener btnSPIListener;
  /**
   * Selection Listener - NACK Detection button
   */
  protected I2CListeners.BtnNAKIListener btnNAKIListener;
  /**
   * Selection Listener - Transfer end 
   */
  protected I2CListeners.BtnTransEndListener btnTransEndListener;
  /**
   * Selection Listener - Receive end
   */
  protected I2CListeners.BtnRecvEndListener btnRecvEndListener;
  /**
   * Selection Listener - Receive error
   */
  protected I2CListeners.BtnRecvErrListener btnRecvErrListener;
  
  //Input socket listener
  /**
   * Input Listener - Input Socket, PCLKB input change
   */
  protected I2CListeners.InputSocketClockBInputListener inputSocketClockBInputListener;
  /**
   * Value Listener - Input Socket, PCLKB frequency value 
   */
  protected I2CListeners.InputSocketClockBValueListener inputSocketClockBValueListener;
  
  //Dynamic settings listener
  /**
   * Item Input listener - Bit rate combo setting (listen to item definition change)
   */
  protected I2CListeners.BitrateItemInputListener bitrateItemInputListener;
  /**
   * Modify listener - Bit rate combo textbox modification
   */
  protected I2CListeners.CmbBitrateModifyListener cmbBitrateModifyListener;
  /**
   * Double-click listener - Bit rate combo textbox 
   */
  protected I2CListeners.CmbBitrateDoubleClickListener cmbBitrateDoubleClickListener;
  
  //Message service
  protected IMessageService messageService;
  
  //Local variables
  private enum TextErrorType {NOERROR, NOTVALID, NOTINRANGE};
  /**
   * This is a template whose "xx" and "yy" placeholders are filled in refreshBitrateActualValue.
   */
  private String actualValueStr = Messages.SCI_ACTUALVAL;
  /**
   * Priority option ids are this prefix followed by the combo index.
   */
  private static String levelStr = "Level";
  /**
   * Holds the last bit rate that refreshBitrateValue parsed successfully.
   */
  private double inputBitrateValue;
  /**
   * Shared calculation result; its CKS value also drives the SDA delay clock display.
   */
  private I2CBitrateInfo bitrateInfo;
  
  /**
   * bitrateInfo is created before any listener can run, because the refresh methods read it. All
   * listeners are built here so the composite can register them.
   */
  public I2CListeners(I2CComposite i2cUI){
    messageService = Activator.getInstance().getService(
        IMessageService.class);
    this.i2cUI = i2cUI;
    bitrateInfo = new I2CBitrateInfo();
    
    optBitrateClockListener = new OptBitrateClockListener();
    optNFilterListener = new OptNFilterListener();
    optNFilterStageListener = new OptNFilterStageListener();
    optSDAListener = new OptSDAListener();
    optSDAClockListener = new OptSDAClockListener();
    optSDAValueListener = new OptSDAValueListener();
    optTimeOutListener = new OptTimeOutListener();
    optDetCondListener = new OptDetCondListener();
    optDetTimeListener = new OptDetTimeListener();
    optMasterDetListener = new OptMasterDetListener();
    optNACKDetListener = new OptNACKDetListener();
    optSPNListener = new OptSPNListener();
    optTXIPriorityListener = new OptTXIPriorityListener();
    optRXIPriorityListener = new OptRXIPriorityListener();
    optTEIPriorityListener = new OptTEIPriorityListener();
    optEEIPriorityListener = new OptEEIPriorityListener();
    optTMOIListener = new OptTMOIListener();
    optALIListener = new OptALIListener();
    optSTIListener = new OptSTIListener();
    optSPIListener = new OptSPIListener();
    optNAKIListener = new OptNAKIListener();
    optTransEndListener = new OptTransEndListener();
    optRecvEndListener = new OptRecvEndListener();
    optRecvErrListener = new OptRecvErrListener();
    cmbBitrateListener = new CmbBitrateListener();
    btnNFilterListener = new BtnNFilterListener();
    cmbNFStageListener = new CmbNFStageListener();
    btnSDAListener = new BtnSDAListener();
    cmbSDAClockListener = new CmbSDAClockListener();
    cmbSDAValueListener = new CmbSDAValueListener();
    btnTimeOutListener = new BtnTimeOutListener();
    cmbDetCondListener = new CmbDetCondListener();
    cmbDetTimeListener = new CmbDetTimeListener();
    btnMasterDetListener = new BtnMasterDetListener();
    btnNACKDetListener = new BtnNACKDetListener();
    btnSPNListener = new BtnSPNListener();
    cmbTXIPriorityListener = new CmbTXIPriorityListener();
    cmbRXIPriorityListener = new CmbRXIPriorityListener();
    cmbTEIPriorityListener = new CmbTEIPriorityListener();
    cmbEEIPriorityListener = new CmbEEIPriorityListener();
    btnTMOIListener = new BtnTMOIListener();
    btnALIListener = new BtnALIListener();
    btnSTIListener = new BtnSTIListener();
    btnSPIListener = new BtnSPIListener();
    btnNAKIListener = new BtnNAKIListener();
    btnTransEndListener = new BtnTransEndListener();
    btnRecvEndListener = new BtnRecvEndListener();
    btnRecvErrListener = new BtnRecvErrListener();
    inputSocketClockBInputListener = new InputSocketClockBInputListener();
    inputSocketClockBValueListener = new InputSocketClockBValueListener();
    bitrateItemInputListener = new BitrateItemInputListener();
    cmbBitrateModifyListener = new CmbBitrateModifyListener();
    cmbBitrateDoubleClickListener = new CmbBitrateDoubleClickListener();
  }
  
  /*
   * Configuration Listener - START
   */
  
  // Listen for bit rate clock option changes
  class OptBitrateClockListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      IItem val = i2cUI.optBitrate.getSelection();
      int index = i2cUI.cmbBitrate.indexOf(val.getId());
      
      // "FreeValue" shows the typed input. Other items are found by id, so combo entries must
      // equal option ids. An id not in the list gives -1, which Combo.select ignores.
      if(val.getId().equalsIgnoreCase("FreeValue")) {
        if (val instanceof IDynamicItem) {
          String value = ((IDynamicItem)val).getInput();
          // setText on a Combo fires a ModifyEvent, and CmbBitrateModifyListener would then
          // rewrite the item input and reselect "FreeValue". The comparison skips this when the
          // text already matches.
          if (!value.equals(i2cUI.cmbBitrate.getText())) {
            i2cUI.cmbBitrate.setText(value);
          }
        }
      } else i2cUI.cmbBitrate.select(index);
      
      //update actual speed
      refreshBitrateActualValue();
    }
  }
  
  // Listen for noise filter option changes
  class OptNFilterListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      boolean enable = i2cUI.optNFilter.isActive("Enable");
      i2cUI.btnNFEnable.setSelection(enable);
      i2cUI.lblNFStage.setEnabled(enable);
      i2cUI.cmbNFStage.setEnabled(enable);
    }
  }
  
  // Listen for noise filter stage option changes
  class OptNFilterStageListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      // Combo indices 0..3 must list the stages in the order "1Stage" to "4Stage". Any other
      // option leaves the combo unchanged.
      if (i2cUI.optNFStage.isActive("1Stage"))
        i2cUI.cmbNFStage.select(0);
      else if (i2cUI.optNFStage.isActive("2Stage"))
        i2cUI.cmbNFStage.select(1);
      else if (i2cUI.optNFStage.isActive("3Stage"))
        i2cUI.cmbNFStage.select(2);
      else if (i2cUI.optNFStage.isActive("4Stage"))
        i2cUI.cmbNFStage.select(3);
    }
  }
  
  // Listen for SDA1 delay option changes
  class OptSDAListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      boolean enable = i2cUI.optSDADelay.isActive("Enable");
      i2cUI.btnSDAEnable.setSelection(enable);
      i2cUI.lblSDAClock.setEnabled(enable);
      i2cUI.cmbSDAClock.setEnabled(enable);
      i2cUI.txtSDAClock.setEnabled(enable);
      i2cUI.lblSDAClockUnit.setEnabled(enable);
      i2cUI.lblSDAValue.setEnabled(enable);
      i2cUI.cmbSDAValue.setEnabled(enable);
      
      //refresh the list of SDA1 delay value based on the clock of SDA1 delay
      refreshSDADelayComboList();
    }
  }
  
  // Listen for SDA1 delay clock option change
  class OptSDAClockListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      if (i2cUI.optSDAClock.isActive("Internal"))
        i2cUI.cmbSDAClock.select(0);
      else if (i2cUI.optSDAClock.isActive("HalfInternal"))
        i2cUI.cmbSDAClock.select(1);
      
      //refresh sda clock display value and list of SDA1 delay value
      refreshSDAClockValue();
      refreshSDADelayComboList();
    }
  }
  
  // Listen for SDA1 delay value option change
  class OptSDAValueListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      IItem val = i2cUI.optSDAValue.getSelection();
      String itemName = val.getName();
      // Option item names must match combo entries. A name missing from the current list gives -1,
      // which select ignores.
      int index = i2cUI.cmbSDAValue.indexOf(itemName);
      
      //select the combo item based on the updated option item
      i2cUI.cmbSDAValue.select(index);
    }
  }
  
  // Listen for time out function option change
  class OptTimeOutListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      boolean enable = i2cUI.optTimeOut.isActive("Enable");
      i2cUI.btnTimeoutEnable.setSelection(enable);
      i2cUI.lblDetCondition.setEnabled(enable);
      i2cUI.cmbDetCondition.setEnabled(enable);
      i2cUI.lblDetTime.setEnabled(enable);
      i2cUI.cmbDetCondition.setEnabled(enable);
      i2cUI.cmbDetTime.setEnabled(enable);
      i2cUI.btnTMOIEnable.setEnabled(enable);
      
      // Turning the time-out off also forces TMOI to Disable. Turning it back on leaves TMOI as it
      // is.
      if (!enable)
        i2cUI.optTMOI.setSelection("Disable");
    }
  }
  
  // Listen for time out detect condition option changes
  class OptDetCondListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      if (i2cUI.optDetCond.isActive("SCLLow"))
        i2cUI.cmbDetCondition.select(0);
      else if (i2cUI.optDetCond.isActive("SCLHigh"))
        i2cUI.cmbDetCondition.select(1);
      else if (i2cUI.optDetCond.isActive("SCLBoth"))
        i2cUI.cmbDetCondition.select(2);
    }
  }
  
  // Listen for time out detect time option changes
  class OptDetTimeListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      if (i2cUI.optDetTime.isActive("LongMode"))
        i2cUI.cmbDetTime.select(0);
      else if (i2cUI.optDetTime.isActive("ShortMode"))
        i2cUI.cmbDetTime.select(1);
    }
  }
  
  // Listen for "Master mode Arbitration-lost detection" option changes
  class OptMasterDetListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      if (i2cUI.optMasterDet.isActive("Enable"))
        i2cUI.btnMasterALDEnable.setSelection(true);
      else
        i2cUI.btnMasterALDEnable.setSelection(false);

      //refresh arbitration-lost status
      refreshALIStatus();
    }
  }
  
  /**
   * ALI follows the two arbitration-lost detection settings. If either is enabled, the ALI box is
   * enabled and ALI is forced to Enable; if both are off, ALI is forced to Disable. A manual ALI
   * choice is therefore overwritten whenever either setting changes.
   */
  protected void refreshALIStatus() {
    if (i2cUI.optMasterDet.isActive("Enable")||
        i2cUI.optNACKDet.isActive("Enable")) {
      i2cUI.btnALIEnable.setEnabled(true);
      i2cUI.optALI.setSelection("Enable");
    } else {
      i2cUI.btnALIEnable.setEnabled(false);
      i2cUI.optALI.setSelection("Disable");
    }
  }
  
  // Listen for "Slave transmit arbitration-lost/overrun error detection" change
  class OptNACKDetListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      if (i2cUI.optNACKDet.isActive("Enable"))
        i2cUI.btnNACKALDEnable.setSelection(true);
      else
        i2cUI.btnNACKALDEnable.setSelection(false);

      //refresh arbitration-lost status
      refreshALIStatus();
    }
  }
  
 // Listen for Stop condition detection option changes
  class OptSPNListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      if (i2cUI.optSPN.isActive("Enable"))
        i2cUI.btnSPNEnable.setSelection(true);
      else
        i2cUI.btnSPNEnable.setSelection(false);

      //refresh Nak detection status
      refreshNAKIStatus();
    }
  }
  
  /**
   * NAKI follows the stop-condition detection setting the same way, overwriting any manual NAKI
   * choice.
   */
  protected void refreshNAKIStatus() {
    if (i2cUI.optSPN.isActive("Enable")) {
      i2cUI.btnNAKIEnable.setEnabled(true);
      i2cUI.optNAKI.setSelection("Enable");
    } else {
      i2cUI.btnNAKIEnable.setEnabled(false);
      i2cUI.optNAKI.setSelection("Disable");
    }
  }
  
  // Listen for TXI priority option changes
  class OptTXIPriorityListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      IItem val = i2cUI.optTXIPriority.getSelection();
      String strIndex = val.getId();
      // Priority ids are "Level" followed by the combo index, e.g. "Level5" selects index 5.
      // replaceAll takes a regex, and "Level" has no special characters. An id whose remainder is
      // not a number makes Integer.valueOf throw NumberFormatException.
      strIndex = strIndex.replaceAll(levelStr, "");
      
      //Select correct value based on priority selected
      i2cUI.cmbTXIPriority.select(Integer.valueOf(strIndex));
    }
  }
  
  // Listen for RXI priority option changes
  class OptRXIPriorityListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      IItem val = i2cUI.optRXIPriority.getSelection();
      String strIndex = val.getId();
      strIndex = strIndex.replaceAll(levelStr, "");
      
      //Select correct value based on priority selected
      i2cUI.cmbRXIPriority.select(Integer.valueOf(strIndex));
    }
  }
  
  // Listen for TEI priority option changes
  class OptTEIPriorityListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      IItem val = i2cUI.optTEIPriority.getSelection();
      String strIndex = val.getId();
      strIndex = strIndex.replaceAll(levelStr, "");
      
      //Select correct value based on priority selected
      i2cUI.cmbTEIPriority.select(Integer.valueOf(strIndex));
    }
  }
  
  // Listen for EEI priority option changes
  class OptEEIPriorityListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      IItem val = i2cUI.optEEIPriority.getSelection();
      String strIndex = val.getId();
      strIndex = strIndex.replaceAll(levelStr, "");
      
      //Select correct value based on priority selected
      i2cUI.cmbEEIPriority.select(Integer.valueOf(strIndex));
    }
  }
  
  // Listen for TMOI option changes
  class OptTMOIListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      if (i2cUI.optTMOI.isActive("Enable"))
        i2cUI.btnTMOIEnable.setSelection(true);
      else
        i2cUI.btnTMOIEnable.setSelection(false);
      
      //update EEI priority status based on option requirements
      refreshEEIUIStatus();
    }
  }
  
  // Listen for ALI option changes
  class OptALIListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      if (i2cUI.optALI.isActive("Enable"))
        i2cUI.btnALIEnable.setSelection(true);
      else
        i2cUI.btnALIEnable.setSelection(false);
      
      //update EEI priority status based on option requirements
      refreshEEIUIStatus();
    }
  }
  
  // Listen for STI option changes
  class OptSTIListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      if (i2cUI.optSTI.isActive("Enable"))
        i2cUI.btnSTIEnable.setSelection(true);
      else
        i2cUI.btnSTIEnable.setSelection(false);
      
      //update EEI priority status based on option requirements
      refreshEEIUIStatus();
    }
  }
  
  // Listen for SPI option changes
  class OptSPIListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      if (i2cUI.optSPI.isActive("Enable"))
        i2cUI.btnSPIEnable.setSelection(true);
      else
        i2cUI.btnSPIEnable.setSelection(false);
      
      //update EEI priority status based on option requirements
      refreshEEIUIStatus();
    }
  }
  
  // Listen for NAKI option changes
  class OptNAKIListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      if (i2cUI.optNAKI.isActive("Enable"))
        i2cUI.btnNAKIEnable.setSelection(true);
      else
        i2cUI.btnNAKIEnable.setSelection(false);
      
      //update EEI priority status based on option requirements
      refreshEEIUIStatus();
    }
  }
  
  // Listen for Transfer end option changes
  class OptTransEndListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      if (i2cUI.optTransEnd.isActive("Enable"))
        i2cUI.btnTransferEnd.setSelection(true);
      else
        i2cUI.btnTransferEnd.setSelection(false);
    }
  }
  
  // Listen for Receive end option changes
  class OptRecvEndListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      if (i2cUI.optRecvEnd.isActive("Enable"))
        i2cUI.btnReceiveEnd.setSelection(true);
      else
        i2cUI.btnReceiveEnd.setSelection(false);
    }
  }
  
  // Listen for Receive error option changes
  class OptRecvErrListener implements IOptionSelectionListener {
    public void selectionChanged(OptionSelectionEvent event) {
      if (i2cUI.optRecvErr.isActive("Enable"))
        i2cUI.btnReceiveError.setSelection(true);
      else
        i2cUI.btnReceiveError.setSelection(false);
    }
  }
  
  /*
   *  Configuration Listener - END
   */
  
  /*
   * Input Socket related listener - START
   */
  // Listen for PCLKB input socket input changes - user modifications
  class InputSocketClockBInputListener implements IInputSocketInputListener {
    public void inputChanged(InputSockectInputEvent event) {
      if (event != null)
      {
        i2cUI.inputSocketClockB.setSelection(event.getInput().getId());
        // This stores the socket's default value, not its current value, and does not recompute
        // the range; only the value listener does that. The value must be a Double for the cast.
        Double frequency = (Double)(event.getInputSocket().getDefaultValue());

        //set PCLKB value based on input socket data - default value
        i2cUI.pclkBValue = frequency;
      }
    }
  }
  
  // Listen for PCLKB input socket input changes - value change
  class InputSocketClockBValueListener implements IInputSocketValueListener {
    public void valueChanged(InputSockectValueEvent event)
    {
      if (i2cUI.inputSocketClockB != null) {
        Double frequency = (Double)i2cUI.inputSocketClockB.getValue();
        
        // A null or zero frequency is skipped, which keeps the previous PCLKB and range and keeps
        // 0 out of calculateBitrateRange.
        if (frequency != null && Double.compare(frequency, 0.0) != 0) {
          //set PCLKB frequency
          i2cUI.pclkBValue = frequency;
          
          //update data, calculate optimum integer for actual value
          calculateBitrateRange(i2cUI.pclkBValue);
          // This runs after the range update because it validates against the new bounds. It runs
          // before refreshSDAClockValue, which reads the CKS value computed here.
          refreshBitrateActualValue();
          
          //update SDA delay clock info
          refreshSDAClockValue();
        }
      }
    }
  }
  
  /*
   * Input Socket related listener - END
   */
  
  /*
   *  Selection Listener - START
   */

  // Listener for bit rate common setting change
  private class CmbBitrateListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      String tx;
      tx = i2cUI.cmbBitrate.getText();
      // The combo text is passed straight through as the option id.
      i2cUI.optBitrate.setSelection(tx);
    }
  }
  
  // Listen for bit rate common setting combo box modification
  private class CmbBitrateModifyListener implements ModifyListener{
    public void modifyText(ModifyEvent e) {
      // Every text change, including one made by setText elsewhere, stores the text as the dynamic
      // item's input and switches the option to "FreeValue".
      i2cUI.itemBitrate.setInput(i2cUI.cmbBitrate.getText());
      i2cUI.optBitrate.setSelection("FreeValue");
    }
  }
  
  // Listen for noise filter usage button change
  private class BtnNFilterListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      if(i2cUI.btnNFEnable.getSelection())
        i2cUI.optNFilter.setSelection("Enable");
      else
        i2cUI.optNFilter.setSelection("Disable");
    }
  }
  
  // Listen for noise filter stage selection change
  private class CmbNFStageListener extends SelectionAdapter{
    /**
     * This reverses the mapping; an index outside 0..3 leaves the option untouched.
     */
    public void widgetSelected(SelectionEvent e) {
      
      //Set the correct option value based on selection index
      if(i2cUI.cmbNFStage.getSelectionIndex() == 0)
        i2cUI.optNFStage.setSelection("1Stage");
      else if(1 == i2cUI.cmbNFStage.getSelectionIndex())
        i2cUI.optNFStage.setSelection("2Stage");
      else if(2 == i2cUI.cmbNFStage.getSelectionIndex())
        i2cUI.optNFStage.setSelection("3Stage");
      else if(3 == i2cUI.cmbNFStage.getSelectionIndex())
        i2cUI.optNFStage.setSelection("4Stage");
    }
  }
  
  // Listen for SDA1 delay usage button change
  private class BtnSDAListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      if(i2cUI.btnSDAEnable.getSelection())
        i2cUI.optSDADelay.setSelection("Enable");
      else
        i2cUI.optSDADelay.setSelection("Disable");
    }
  }
  
  // Listen for SDA1 delay clock selection change
  private class CmbSDAClockListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      
      //Set the correct option value based on selection index
      if(i2cUI.cmbSDAClock.getSelectionIndex() == 0)
        i2cUI.optSDAClock.setSelection("Internal");
      else
        i2cUI.optSDAClock.setSelection("HalfInternal");
    }
  }
  
  // Listen for SDA1 delay value selection change
  private class CmbSDAValueListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      // The default id is kept when no item name matches the selected text; names are compared
      // ignoring case.
      String strID = i2cUI.optSDAValue.getDefaultSelection().getId();
      
      int index = i2cUI.cmbSDAValue.getSelectionIndex();
      String itemName = i2cUI.cmbSDAValue.getItem(index);
      
      for (IItem item : i2cUI.optSDAValue.getItems())
      {
        if (item.getName().equalsIgnoreCase(itemName))
        {
          strID = item.getId();
          break;
        }
      }
      
      //Set the correct option value based on selection index
      i2cUI.optSDAValue.setSelection(strID);
      
      //update SDA delay settings
      refreshSDADelayComboList();
    }
  }
  
  // Listen for Timeout function button change
  private class BtnTimeOutListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      if(i2cUI.btnTimeoutEnable.getSelection())
        i2cUI.optTimeOut.setSelection("Enable");
      else
        i2cUI.optTimeOut.setSelection("Disable");
    }
  }
  
  // Listen for Timeout detect condition setting change
  private class CmbDetCondListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      
      //Set the correct option value based on selection index
      if(i2cUI.cmbDetCondition.getSelectionIndex() == 0)
        i2cUI.optDetCond.setSelection("SCLLow");
      else if(1 == i2cUI.cmbDetCondition.getSelectionIndex())
        i2cUI.optDetCond.setSelection("SCLHigh");
      else
        i2cUI.optDetCond.setSelection("SCLBoth");
      }
  }
  
  // Listen for Timeout detect period change
  private class CmbDetTimeListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      
      //Set the correct option value based on selection index
      if(i2cUI.cmbDetTime.getSelectionIndex() == 0)
        i2cUI.optDetTime.setSelection("LongMode");
      else
        i2cUI.optDetTime.setSelection("ShortMode");
    }
  }
  
  // Listen for "Master mode Arbitration-lost detection" button changes
  private class BtnMasterDetListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      if(i2cUI.btnMasterALDEnable.getSelection())
        i2cUI.optMasterDet.setSelection("Enable");
      else
        i2cUI.optMasterDet.setSelection("Disable");
      
      //update Arbitration-lost detection option
      refreshALIStatus();
    }
  }
  
  // Listen for "Slave transmit arbitration-lost/overrun error detection" button changes
  private class BtnNACKDetListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      if(i2cUI.btnNACKALDEnable.getSelection())
        i2cUI.optNACKDet.setSelection("Enable");
      else
        i2cUI.optNACKDet.setSelection("Disable");
      
      //update Arbitration-lost detection option
      refreshALIStatus();
    }
  }
  
  // Listen for Stop condition button change
  private class BtnSPNListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      if(i2cUI.btnSPNEnable.getSelection())
        i2cUI.optSPN.setSelection("Enable");
      else
        i2cUI.optSPN.setSelection("Disable");
      
      //update NACK detection status
      refreshNAKIStatus();
    }
  }
  
  // Listen for TXI Priority combo changes
  private class CmbTXIPriorityListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      // This is the reverse mapping, e.g. index 3 gives "Level3". With no selection
      // getSelectionIndex returns -1, which gives "Level-1".
      int index = i2cUI.cmbTXIPriority.getSelectionIndex();
      
      //select priority as per correct value obtained
      //from selection index
      String strID = String.valueOf(index);
      strID = levelStr + strID;      
      i2cUI.optTXIPriority.setSelection(strID);
      
    }
  }
  
  // Listen for RXI Priority combo changes
  private class CmbRXIPriorityListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      int index = i2cUI.cmbRXIPriority.getSelectionIndex();
      
      //select priority as per correct value obtained
      //from selection index
      String strID = String.valueOf(index);
      strID = levelStr + strID;      
      i2cUI.optRXIPriority.setSelection(strID);
      
    }
  }
  
  // Listen for TEI Priority combo changes
  private class CmbTEIPriorityListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      int index = i2cUI.cmbTEIPriority.getSelectionIndex();
      
      //select priority as per correct value obtained
      //from selection index
      String strID = String.valueOf(index);
      strID = levelStr + strID;      
      i2cUI.optTEIPriority.setSelection(strID);
      
    }
  }
  
  // Listen for EEI Priority combo changes
  private class CmbEEIPriorityListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      int index = i2cUI.cmbEEIPriority.getSelectionIndex();
      
      //select priority as per correct value obtained
      //from selection index
      String strID = String.valueOf(index);
      strID = levelStr + strID;      
      i2cUI.optEEIPriority.setSelection(strID);
      
    }
  }
  
  // Listen for TMOI button changes
  private class BtnTMOIListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      if(i2cUI.btnTMOIEnable.getSelection())
        i2cUI.optTMOI.setSelection("Enable");
      else
        i2cUI.optTMOI.setSelection("Disable");
    }
  }
  
  // Listen for ALI button changes
  private class BtnALIListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      if(i2cUI.btnALIEnable.getSelection())
        i2cUI.optALI.setSelection("Enable");
      else
        i2cUI.optALI.setSelection("Disable");
    }
  }
  
  // Listen for STI button changes
  private class BtnSTIListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      if(i2cUI.btnSTIEnable.getSelection())
        i2cUI.optSTI.setSelection("Enable");
      else
        i2cUI.optSTI.setSelection("Disable");
    }
  }
  
  // Listen for SPI button changes
  private class BtnSPIListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      if(i2cUI.btnSPIEnable.getSelection())
        i2cUI.optSPI.setSelection("Enable");
      else
        i2cUI.optSPI.setSelection("Disable");
    }
  }
  
  // Listen for NAKI button changes
  private class BtnNAKIListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      if(i2cUI.btnNAKIEnable.getSelection())
        i2cUI.optNAKI.setSelection("Enable");
      else
        i2cUI.optNAKI.setSelection("Disable");
    }
  }
  
  // Listen for Transfer end button changes
  private class BtnTransEndListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      if(i2cUI.btnTransferEnd.getSelection())
        i2cUI.optTransEnd.setSelection("Enable");
      else
        i2cUI.optTransEnd.setSelection("Disable");
    }
  }
  
  // Listen for Receive end button changes
  private class BtnRecvEndListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      if(i2cUI.btnReceiveEnd.getSelection())
        i2cUI.optRecvEnd.setSelection("Enable");
      else
        i2cUI.optRecvEnd.setSelection("Disable");
    }
  }
  
  // Listen for Receive error button changes
  private class BtnRecvErrListener extends SelectionAdapter{
    public void widgetSelected(SelectionEvent e) {
      if(i2cUI.btnReceiveError.getSelection())
        i2cUI.optRecvErr.setSelection("Enable");
      else
        i2cUI.optRecvErr.setSelection("Disable");
    }
  }
  
  // Listen for modifications in item definitions for bitrate
  private class BitrateItemInputListener implements IItemInputListener {
    public void inputChanged(ItemInputEvent event) {
      // The same guard against re-firing the modify listener, here ignoring case. The actual value
      // is refreshed before the SDA clock because the SDA clock reads the CKS value it computes.
      if(!i2cUI.cmbBitrate.getText().equalsIgnoreCase(i2cUI.itemBitrate.getInput())) {
        i2cUI.cmbBitrate.setText(i2cUI.itemBitrate.getInput());
      }
      
      //Update the actual bit rate value
      refreshBitrateActualValue();
      
      //Update SDA delay clock display
      refreshSDAClockValue();
    }
  }
  
  // Listen for double-click on the bit rate common setting combo
  private class CmbBitrateDoubleClickListener extends MouseAdapter{
    public void mouseDoubleClick(MouseEvent e) {
      
      //pops up window with bit rate range info
      outputBitrateRangeMessage();
    }
  }
  
  /*
   * Selection Listener - END
   */
  
  /*
   * Data processing functions START
   */
  //Refresh actual value based on typed value
  private void refreshBitrateActualValue() {
    if (refreshBitrateValue(i2cUI.cmbBitrate, i2cUI.bitRateErr) == TextErrorType.NOERROR) {
      calculateValuesForBitRate(inputBitrateValue, bitrateInfo);
      
      // The error is relative to the typed value: typed 400 with actual 390 gives (390 - 400) *
      // 100 / 400 = -2.5. NOERROR means the typed value is at least bitrateMin, which
      // calculateBitrateRange keeps at 1 or more, so once the range is computed the divisor is not
      // zero.
      double errPercentage = (((bitrateInfo.getFreqency() - inputBitrateValue)*100) / inputBitrateValue);
      // Locale.ENGLISH keeps '.' as the decimal separator, which is what Double.parseDouble reads
      // back. "#.###" drops trailing zeros, so 390.0 shows as "390".
      DecimalFormat df = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.ENGLISH));
      
      // The template's "xx" takes the actual frequency, and "yy" in the resulting label text takes
      // the error percentage.
      i2cUI.lblActualValue.setText(actualValueStr.replace("xx",
          df.format(bitrateInfo.getFreqency())));
      i2cUI.lblActualValue.setText(i2cUI.lblActualValue.getText().replace("yy", df.format(errPercentage)));
      // setText does not resize the label, so its width is set to the measured text extent. The GC
      // holds a native resource and is disposed right after measuring.
      GC gc = new GC(i2cUI);
      
      i2cUI.lblActualValue.setSize(gc.textExtent(i2cUI.lblActualValue.getText()).x,
          i2cUI.lblActualValue.getSize().y);
      gc.dispose();
      i2cUI.lblActualValue.setForeground(SWTResourceManager.getColor(36));
    } else {
      // Every call with text that is not NOERROR also sends the range or invalid-clock message.
      i2cUI.lblActualValue.setText(Messages.SCI_INVALIDVAL);
      i2cUI.lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
      
      //display an error message with valid range
      outputBitrateRangeMessage();
    }
  }

  /* refreshBitrateValue.
   * <p>
   * displays/hides an error string based on user value
   * stores the user input value into inputBitrateValue
   * </p>
   * 
   * @param cmb        the widget whose value is to be refreshed    
   * @param errLabel   the error decoration for warning string display
   */
  public TextErrorType refreshBitrateValue(Combo cmb, MyControlDecoration errLabel){
    TextErrorType result;
    
    try{
      String strValue = cmb.getText().trim();
    
      // Only a "0x" or "0X" prefix goes through Long.decode, so hex input must be a whole number
      // that fits in a long. Everything else, including "-0x10" and "#10", goes to
      // Double.parseDouble, which throws for those forms. parseDouble accepts "NaN", which fails
      // both range comparisons and ends as NOTINRANGE.
      if (strValue.startsWith("0x") || strValue.startsWith("0X")) {
        inputBitrateValue = Long.decode(strValue).doubleValue();
      } else {
        // inputBitrateValue is written before the range checks. If parsing throws, it keeps the
        // last value that did parse.
        inputBitrateValue = Double.parseDouble(strValue);
      }
      
      // min > max means PCLKB is too slow for any bit rate in the current mode. This is checked
      // before the range test, so the invalid-clock text wins whatever value was typed.
      if (i2cUI.bitrateMin > i2cUI.bitrateMax) {
        String pclkbminvalue = getPclkMinValue();
        
        errLabel.setDescriptionText(Messages.SCI_ERRNOTVALIDCLOCK.replace("xxx", "PCLKB"));
        String message = Messages.SCI_ERRNOTVALIDCLOCK.replace("xxx", "PCLKB");
        errLabel.setDescriptionText(message.replace("yyy", pclkbminvalue));
        errLabel.show();
        cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
        result = TextErrorType.NOTVALID;
      }
      else if(i2cUI.bitrateMin <= inputBitrateValue && inputBitrateValue<= i2cUI.bitrateMax) {
          errLabel.hide();
          cmb.setForeground(SWTResourceManager
              .getColor(SWT.COLOR_BLACK));
          result = TextErrorType.NOERROR;
      } else {
          //error display
          errLabel.show();
          errLabel.setDescriptionText(getBitrateRange());   
          cmb.setForeground(SWTResourceManager
              .getColor(SWT.COLOR_RED));
        
        result = TextErrorType.NOTINRANGE;
      }
    
    } catch(NumberFormatException e) {
      // For a disabled combo a parse error is hidden and the text colour is left alone. The result
      // is still NOTVALID.
      if (!cmb.getEnabled()) {
        errLabel.hide();
      } else {
        errLabel.show();
        errLabel.setDescriptionText(Messages.SCI_DECHEXDOUBLE);
        cmb.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
      }
      
      result = TextErrorType.NOTVALID;
    }
    
    // A disabled combo never shows the decoration, whichever branch ran above. Any red text colour
    // set by those branches stays.
    if (!cmb.getEnabled())
      errLabel.hide();
    
    return result;
  }
    
  /**
   * The bounds use the English locale and three decimals to match the rounding in
   * calculateBitrateRange, e.g. "3.887 ~ 1000.000" after the range prefix.
   */
  private String getBitrateRange(){
    String bitRateMin = String.format(Locale.ENGLISH, "%.3f", i2cUI.bitrateMin);
    String bitRateMax = String.format(Locale.ENGLISH, "%.3f", i2cUI.bitrateMax);
    
    return Messages.SCI_VALIDRANGE + bitRateMin + " ~ " + bitRateMax;
  }
  
  /*
   * calculateValuesForBitRate.
   * <p>
   * This function is used to calculate values for
   * the closest optimal frequency for a frequency 
   * given
   * </p>
   * @param   target    frequency given
   * @param   info      bitrate info object pointer
   */
  public void calculateValuesForBitRate(Double target, I2CBitrateInfo info) {
    // Uses the current PCLKB and range, so the range must be computed before this is called.
    I2CBitrateCalculation.caculateBitrate(target, info, i2cUI.pclkBValue, 
        i2cUI.bitrateMin, i2cUI.bitrateMax);
  }
  
  /**
   * With a valid range, the text after the first ':' of the range message is split on " ~" into
   * two parameters. For example "...: 3.887 ~ 1000.000" gives "3.887" and " 1000.000", with the
   * leading space kept. Without a ':', indexOf gives -1 and the whole text is used. When min > max
   * the invalid-clock message is sent instead.
   */
  public void outputBitrateRangeMessage()  {
    if (i2cUI.bitrateMin <= i2cUI.bitrateMax) {
      String msgInfo = getBitrateRange();
      int idx = msgInfo.indexOf(':');
      msgInfo = msgInfo.substring(idx + 1).trim();
      String[] parameters = msgInfo.split(" ~");
      i2cUI.messageService.sendMessage(i2cUI.messageService.getErrorMessage("textE_OutOfRange",
              parameters));
    } else {
      notValidClockMessage();
    }
  }
  
  /**
   * The message parameters are "PCLKB" and the minimum-clock text for the current mode.
   */
  public void notValidClockMessage(){
    String pclkbminvalue = this.getPclkMinValue();
    String[] parameters = {
        "PCLKB", pclkbminvalue
    };
    String message = messageService.getErrorMessage("textE_ValidClockSource",
          parameters);
      message = message.replace("MHz", "KHz");
      messageService.sendMessage(message);
  }
  
  /**
   * Returns the minimum-clock text quoted in invalid-clock messages, prefixed with ">". The text
   * depends only on whether the mode id is "I2C".
   */
  private String getPclkMinValue() {
    String pclkbminvalue = null;
    
    if (i2cUI.optMode.getSelection().getId().equals("I2C")) {
      pclkbminvalue = "1.024";
      pclkbminvalue = ">" + pclkbminvalue;
    }
    else {
      pclkbminvalue = "16.384";
      pclkbminvalue = ">" + pclkbminvalue;
    }
    return pclkbminvalue;
  }
  
  /**
   * <p>
   * This function updates the bitrate range for I2C
   * </p>
   * @param frequency
   */
  protected void calculateBitrateRange(double frequency) {
    // Both bounds come from PCLKB, with frequency/1000 in the denominators. For example, with
    // frequency 32000000: min = 1/(8192/32000 + 0.0013) = 1/0.2573 ≈ 3.887, and max = 1/(2/32000 +
    // 0.0013) = 1/0.0013625 ≈ 733.945. A frequency of 0 would make both bounds 0, so the value
    // listener never passes 0 here.
    i2cUI.bitrateMin = 1.0 / (((1024.0 * 8.0) / (frequency / 1000.0)) + 0.0013);
    i2cUI.bitrateMax = 1.0 / (((1.0 * 2.0) / (frequency / 1000.0)) + 0.0013);
    
    //Calculate bitrate range per I2C or SMBus selection
    if (i2cUI.optMode.getSelection().getId().equals("I2C")) {
      // In I2C mode on channel "0", the upper bound is recomputed with a smaller fixed term and
      // capped at 1000. For 32000000 it becomes 1/(0.0000625 + 0.00024) ≈ 3305.785 and is then
      // capped to 1000. On any other channel it is recomputed with 0.0006 and capped at 400; for
      // 32000000 that is about 1509.434, capped to 400.
      if ("0".equals(i2cUI.getAllocatable().getChannel(ChannelLevel.Level0))) {
        if (100.0 < i2cUI.bitrateMax && 400.0 >= i2cUI.bitrateMax)
          i2cUI.bitrateMax = 1.0 / (((1.0 * 2.0) / (frequency / 1000.0)) + 0.0006);
        
        if (400.0 < i2cUI.bitrateMax)
          i2cUI.bitrateMax = 1.0 / (((1.0 * 2.0) / (frequency / 1000.0)) + 0.00024);
        
        if (i2cUI.bitrateMax > 1000.0)
          i2cUI.bitrateMax = 1000.0;
      }
      else {
        if (100.0 < i2cUI.bitrateMax) {
          i2cUI.bitrateMax = 1.0 / (((1.0 * 2.0) / (frequency / 1000.0)) + 0.0006);
        }
        if (i2cUI.bitrateMax > 400.0) {
          i2cUI.bitrateMax = 400.0;
        }
      }
      if (i2cUI.bitrateMin < 1.0) {
        i2cUI.bitrateMin = 1.0;
      }
    }
    else {
      // Outside I2C mode the range is clamped to 10..100. With a slow enough clock the maximum
      // stays below the clamped minimum, and min > max is then reported as an invalid clock.
      if (i2cUI.bitrateMin < 10.0) {
        i2cUI.bitrateMin = 10.0;
      }
      if (i2cUI.bitrateMax > 100.0) {
        i2cUI.bitrateMax = 100.0;
      }
    }
  
    // Rounding to three decimals makes the compared bounds match the "%.3f" text in
    // getBitrateRange, so a user who types the displayed maximum is accepted.
    i2cUI.bitrateMin = Math.round(i2cUI.bitrateMin * 1000.0) / 1000.0;
    i2cUI.bitrateMax = Math.round(i2cUI.bitrateMax * 1000.0) / 1000.0;
  }
  
  //Function to update EEI priority based on option changes
  private void refreshEEIUIStatus() {
    // The EEI priority and the receive-error check box are enabled when any of TMOI, ALI, STI, SPI
    // or NAKI is enabled.
    boolean enable = i2cUI.optTMOI.isActive("Enable") || 
      i2cUI.optALI.isActive("Enable") || 
      i2cUI.optSTI.isActive("Enable");
    enable = enable ||
      i2cUI.optSPI.isActive("Enable") ||
      i2cUI.optNAKI.isActive("Enable");
    
    // The label's enabled state acts as the stored previous result, so work happens only on a
    // change. Repeated calls therefore do not keep forcing receive error off, and the label, combo
    // and button must stay in step. Turning the group off forces receive error to Disable; turning
    // it on does not restore it.
    if (i2cUI.lblEEIPriority.getEnabled() != enable) {
      i2cUI.lblEEIPriority.setEnabled(enable);
      i2cUI.cmbEEIPriority.setEnabled(enable);
      i2cUI.btnReceiveError.setEnabled(enable);
      if (!enable)
        i2cUI.optRecvErr.setSelection("Disable");
    }
  }
  
  //Update SDA delay clock info
  private void refreshSDAClockValue() {
    // The divider is 2 to the power of the CKS value that calculateValuesForBitRate last stored.
    // It is only updated while the bit rate text is valid, so this runs after
    // refreshBitrateActualValue. For example, PCLKB 32000000 with CKS 2 gives 32 / 4 = 8.000000,
    // or 4.000000 with the half-internal clock.
    Double div = Math.pow(2, (bitrateInfo.getCksValue()));
    Double freq;
    
    if (i2cUI.optSDAClock.isActive("Internal"))
      freq = (i2cUI.pclkBValue / 1000000) / div;
    else
      freq = ((i2cUI.pclkBValue / 1000000) / div) / 2;
    i2cUI.txtSDAClock.setText(String.format("%.06f", freq));
  }
  
//Update items in combo box based on current selection of SDA1 value and iternal/half internal settings
  private void refreshSDADelayComboList() {
    boolean error = false;
    List<String> itemSet1 = new ArrayList<String>();
    List<String> itemSet2 = new ArrayList<String>();
    
    //first initialize the set of items having ToR in one or having in other separately
    initializeItemSets(itemSet1, itemSet2);
    
    String curItem = i2cUI.optSDAValue.getSelection().getName();
    int index = i2cUI.cmbSDAValue.indexOf(curItem);
    
    // The internal clock offers the single-cycle entries, and the half-internal clock offers the
    // entries containing I2C_TXTOR. A current selection from the other set is put first in the new
    // list, so it stays visible and selected and is flagged. The option's current name must be in
    // the combo's list before this call, because its index is passed to getItem.
    if (i2cUI.optSDAClock.isActive("Internal")) {
      if (i2cUI.cmbSDAValue.getItem(index).contains(Messages.I2C_TXTOR)) {
        error = true;
        itemSet1.add(0, i2cUI.cmbSDAValue.getItem(index));
      }
      i2cUI.cmbSDAValue.setItems(itemSet1.toArray(new String[0]));
    } else {
      if (!i2cUI.cmbSDAValue.getItem(index).contains(Messages.I2C_TXTOR)) {
        error = true;
        itemSet2.add(0, i2cUI.cmbSDAValue.getItem(index));
      }
      i2cUI.cmbSDAValue.setItems(itemSet2.toArray(new String[0]));
    }
    
    // The mismatch is flagged only while the combo is enabled. Otherwise the name is looked up in
    // the new list, and if it is absent, select(-1) is ignored and nothing is selected.
    if (error && i2cUI.cmbSDAValue.isEnabled()) {
      i2cUI.cmbSDAValue.select(0);
      i2cUI.sdaCNTErr.setDescriptionText(Messages.SCI_INVALIDSETTING.replace("xxx", Messages.I2C_SDACLOCK));
      i2cUI.sdaCNTErr.show();
    } else {
      index = i2cUI.cmbSDAValue.indexOf(curItem);
      i2cUI.cmbSDAValue.select(index);
      i2cUI.sdaCNTErr.hide();
    }
  }
  
  private void initializeItemSets(List<String> itemSet1, List<String> itemSet2) {
    String[] item1 = {
        Messages.I2C_1CYCLE,
        Messages.I2C_2CYCLE,
        Messages.I2C_3CYCLE,
        Messages.I2C_4CYCLE,
        Messages.I2C_5CYCLE,
        Messages.I2C_6CYCLE,
        Messages.I2C_7CYCLE
    };
    
    String[] item2 = {
        Messages.I2C_1OR2CYCLE,
        Messages.I2C_3OR4CYCLE,
        Messages.I2C_5OR6CYCLE,
        Messages.I2C_7OR8CYCLE,
        Messages.I2C_9OR10CYCLE,
        Messages.I2C_11OR12CYCLE,
        Messages.I2C_13OR14CYCLE
    };
    
    // item1 and item2 are walked with one index, so both arrays must keep the same length.
    for(int i = 0; i< item1.length; i++) {
      itemSet1.add(item1[i]);
      itemSet2.add(item2[i]);
    }
  }
}
