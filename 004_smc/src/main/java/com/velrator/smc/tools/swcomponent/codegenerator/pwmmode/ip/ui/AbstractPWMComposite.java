/*
 * Binds the widgets of a PWM timer settings panel, declared in AbstractPWMLayout, to option and
 * dynamic-value objects, and keeps the period and timer register fields validated. initializeUI
 * attaches one stored listener per checkbox, combo and text, grouped by section. deinitializeUI
 * removes those same instances. Widgets that are already disposed are skipped in both directions,
 * so one class serves layouts with fewer pins or features. setCntRange derives the allowed period
 * range from pclk, the clock divider, the count edge and the time unit. updateCntText checks the
 * period text against that range and stores cycReg, which updateTGR then writes into the register
 * chosen as clear source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public abstract class AbstractPWMComposite extends AbstractPWMLayout {

  /**
   * Sends the error messages raised by showTextError and by the double-click range hint. It is
   * dereferenced whenever an enabled field turns invalid, so a subclass must set it before any
   * validation runs.
   */
  protected IMessageService messageService;
  /**
   * Input clock that setCntRange multiplies by the edge factor and divides by the clock divider to
   * get cntClk.
   */
  protected double pclk = 6000;
  /**
   * Count clock in counts per millisecond, as the formulas use it: a time in ms times cntClk gives
   * counts. It starts equal to pclk and only setCntRange recomputes it, when a Div clock and a
   * time unit are selected.
   */
  protected double cntClk = pclk;
  /**
   * Number of selected time units per millisecond, set by setCntRange: 1 for ms, 1000 for us,
   * 1000000 for ns. A time t in that unit maps to t * cntClk / unitScale counts.
   */
  protected double unitScale = 1000;
  /**
   * Inclusive bounds for the period text, in the selected unit, rewritten by setCntRange;
   * updateCntText accepts only cntMin <= input <= cntMax. Both bounds are 0 until setCntRange
   * runs.
   */
  protected double cntMin;
  protected double cntMax;
  /**
   * Period in counts minus one, taken from the last valid, enabled period text. updateTGR writes
   * it into the clear-source register. It stays 100 until such a period is entered.
   */
  protected int cycReg = 100;
  /**
   * When true, initializeUI binds the IOB and IOD combos to the option ids IOBtgrb and IODtgrd
   * instead of IOB and IOD.
   */
  protected boolean isPwm1;
  
  /**
   * Option models behind the checkboxes and combos. Subclasses must assign them before
   * initializeUI, because the listeners capture them when constructed and the update and enable
   * methods read them back.
   */
  protected IOption optSync;
  protected IOption optClrSrc;
  protected IOption optCntClk;
  protected IOption optClkEdg;
  protected IOption optExtNoiseA;
  protected IOption optExtNoiseB;
  protected IOption optExtNoiseC;
  protected IOption optExtNoiseD;
  protected IOption optExtNoiseClk;
  protected IOption optSyn0A;
  protected IOption optSyn0B;
  protected IOption optSyn0C;
  protected IOption optSyn0D;
  protected IOption optSyn1A;
  protected IOption optSyn1B;
  protected IOption optSyn2A;
  protected IOption optSyn2B;
  protected IOption optTgrc;
  protected IOption optTgrd;
  protected IOption optTgrf;
  protected IOption optBufA;
  protected IOption optBufB;
  protected IOption optBufE;
  protected IOption optUnit;
  protected IOption optTRGAN;
  protected IOption optTRG0N;
  protected IOption optTRG4ABN;
  protected IOption optTRG4AN;
  protected IOption optTRG4BN;
  protected IOption optADtf;
  protected IOption optTgia;
  protected IOption optTgib;
  protected IOption optTgic;
  protected IOption optTgid;
  protected IOption optTgie;
  protected IOption optTgif;
  protected IOption optTciv;
  protected IOption optPrioA;
  protected IOption optPrioB;
  protected IOption optPrioC;
  protected IOption optPrioD;
  protected IOption optPrioE;
  protected IOption optPrioF;
  protected IOption optPrioV;
  /**
   * Options for the multi-interrupt checkboxes. Any of them may be null, and initializeMultiIntUI
   * binds only those that are set.
   */
  protected IOption optMultiIntTgiaEnable;
  protected IOption optMultiIntTgibEnable;
  protected IOption optMultiIntTgicEnable;
  protected IOption optMultiIntTgidEnable;
  protected IOption optMultiIntTgieEnable;
  protected IOption optMultiIntTgifEnable;
  protected IOption optMultiIntTcivEnable;
  
  /**
   * Numeric values behind the period, timer register and A/D cycle texts. UITxtModifyListener
   * instances feed them, and updateIntText and updateTGR also set them directly.
   */
  protected IDynamicItem valPeriod;
  protected IDynamicItem valTgra;
  protected IDynamicItem valTgrb;
  protected IDynamicItem valTgrc;
  protected IDynamicItem valTgrd;
  protected IDynamicItem valTgre;
  protected IDynamicItem valTgrf;
  protected IDynamicItem valCycA;
  protected IDynamicItem valCycAb;
  protected IDynamicItem valCycB;
  protected IDynamicItem valCycBb;
  
  protected IInputSocket inputPclk;
  
  /**
   * Checkbox listeners are created in the load methods and kept here so the unload methods can
   * remove the very same instances. A field stays null if its widget was disposed when loading.
   */
  protected SelectionAdapter chkSyncSelectionListener;
  protected SelectionAdapter chkExtNoiseASelectionListener;
  protected SelectionAdapter chkExtNoiseBSelectionListener;
  protected SelectionAdapter chkExtNoiseCSelectionListener;
  protected SelectionAdapter chkExtNoiseDSelectionListener;
  protected SelectionAdapter chkSyn0ASelectionListener;
  protected SelectionAdapter chkSyn0BSelectionListener;
  protected SelectionAdapter chkSyn0CSelectionListener;
  protected SelectionAdapter chkSyn0DSelectionListener;
  protected SelectionAdapter chkSyn1ASelectionListener;
  protected SelectionAdapter chkSyn1BSelectionListener;
  protected SelectionAdapter chkSyn2ASelectionListener;
  protected SelectionAdapter chkSyn2BSelectionListener;
  protected SelectionAdapter chkTRGANSelectionListener;
  protected SelectionAdapter chkTRG0NSelectionListener;
  protected SelectionAdapter chkTRG4ABNSelectionListener;
  protected SelectionAdapter chkTRG4ANSelectionListener;
  protected SelectionAdapter chkTRG4BNSelectionListener;
  protected SelectionAdapter chkADtfSelectionListener;
  protected SelectionAdapter chkTgiaSelectionListener;
  protected SelectionAdapter chkTgibSelectionListener;
  protected SelectionAdapter chkTgicSelectionListener;
  protected SelectionAdapter chkTgidSelectionListener;
  protected SelectionAdapter chkTgieSelectionListener;
  protected SelectionAdapter chkTgifSelectionListener;
  protected SelectionAdapter chkTcivSelectionListener;
  /**
   * Combo listeners are created once with the object and reused across loads. Each pushes its
   * combo's selection into the matching option through UIConstants.changeComboSelection, using
   * that combo's value table.
   */
  protected SelectionAdapter cmbClrSrcSelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optClrSrc, cmbClrSrc, UIConstants.VALS_CLRSRC);
      }
  };
  
  protected SelectionAdapter cmbCntClkSelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optCntClk, cmbCntClk, UIConstants.VALS_CNTCLK);
      }
  };
  
  protected SelectionAdapter cmbClkEdgSelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optClkEdg, cmbClkEdg, UIConstants.VALS_CLKEDG);
      }
  };
  protected SelectionAdapter cmbExtNoiseClkSelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optExtNoiseClk, cmbExtNoiseClk, UIConstants.VALS_EXTNFCLK);
      }
  };
  
  /**
   * The TGRC, TGRD and TGRF combos share the VALS_TGR table, though each writes its own option.
   */
  protected SelectionAdapter cmbTgrcSelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optTgrc, cmbTgrc, UIConstants.VALS_TGR);
      }
  };
  
  protected SelectionAdapter cmbTgrdSelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optTgrd, cmbTgrd, UIConstants.VALS_TGR);
      }
  };
  
  protected SelectionAdapter cmbTgrfSelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optTgrf, cmbTgrf, UIConstants.VALS_TGR);
      }
  };
  
  /**
   * The three buffer combos share the VALS_BUF table.
   */
  protected SelectionAdapter cmbBufASelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optBufA, cmbBufA, UIConstants.VALS_BUF);
      }
  };
  
  protected SelectionAdapter cmbBufBSelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optBufB, cmbBufB, UIConstants.VALS_BUF);
      }
  };
  
  protected SelectionAdapter cmbBufESelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optBufE, cmbBufE, UIConstants.VALS_BUF);
      }
  };
  
  /**
   * This listener only updates optUnit; it does not call setCntRange itself.
   */
  protected SelectionAdapter cmbUnitSelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optUnit, cmbUnit, UIConstants.VALS_UNIT);
      }
  };
  
  /**
   * All seven priority combos map through VALS_PRIO.
   */
  protected SelectionAdapter cmbPrioASelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optPrioA, cmbPrioA, UIConstants.VALS_PRIO);
      }
  };
  
  protected SelectionAdapter cmbPrioBSelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optPrioB, cmbPrioB, UIConstants.VALS_PRIO);
      }
  };
  
  protected SelectionAdapter cmbPrioCSelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optPrioC, cmbPrioC, UIConstants.VALS_PRIO);
      }
  };
  
  protected SelectionAdapter cmbPrioDSelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optPrioD, cmbPrioD, UIConstants.VALS_PRIO);
      }
  };
  
  protected SelectionAdapter cmbPrioESelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optPrioE, cmbPrioE, UIConstants.VALS_PRIO);
      }
  };
  
  protected SelectionAdapter cmbPrioFSelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optPrioF, cmbPrioF, UIConstants.VALS_PRIO);
      }
  };
  
  protected SelectionAdapter cmbPrioVSelectionListener = new SelectionAdapter() {
    
      public void widgetSelected(SelectionEvent e) {
          UIConstants.changeComboSelection(optPrioV, cmbPrioV, UIConstants.VALS_PRIO);
      }
  };

  /**
   * One shared listener for every numeric text. A double click sends the textE_OutOfRange message
   * as a hint of the allowed range: the period field shows the current count range in the selected
   * unit, and every other field shows TXT_IRANGE.
   */
  protected MouseAdapter textMouseListener = new MouseAdapter() {

      public void mouseDoubleClick(MouseEvent e) {
          // The cast holds because this listener is only added to Text widgets here.
          Text txt = (Text) e.getSource();
          
          String[] txtRange = txt.equals(txtPeriod) ?
                  UIConstants.getCntRange(optUnit.getSelection().getId(), cntMin, cntMax) :
                  UIConstants.TXT_IRANGE;
          messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", txtRange));
      }

  };
  
  /**
   * Modify listeners are stored for the same reason as the checkbox listeners:
   * removeModifyListener needs the instance that was added.
   */
  protected ModifyListener txtPeriodModify;
  protected ModifyListener txtTgraModify;
  protected ModifyListener txtTgrbModify;
  protected ModifyListener txtTgrcModify;
  protected ModifyListener txtTgrdModify;
  protected ModifyListener txtTgreModify;
  protected ModifyListener txtTgrfModify;
  protected ModifyListener txtCycAModify;
  protected ModifyListener txtCycAbModify;
  protected ModifyListener txtCycBModify;
  protected ModifyListener txtCycBbModify;
  
  /**
   * Only forwards to the layout; no listener is attached until initializeUI is called.
   */
  public AbstractPWMComposite(Composite parent, int style) {
    super(parent, style);
  }
  
  /**
   * Attaches all listeners and bindings, then validates the initial texts. The opt* and val*
   * fields must already be set. updatePeriod runs after the listeners are attached, so its setText
   * on the clear-source register reaches that text's modify listener.
   */
  protected void initializeUI() {
    chkSyncSelectionListener = new UIChkSelectionListener(optSync);
    chkSync.addSelectionListener(chkSyncSelectionListener);
    cmbClrSrc.addSelectionListener(cmbClrSrcSelectionListener);
    cmbCntClk.addSelectionListener(cmbCntClkSelectionListener);
    cmbClkEdg.addSelectionListener(cmbClkEdgSelectionListener);
    loadUISynClr();
    loadUIExtClk();
    loadUITgr();
    loadUIADset();
    loadUIInt();
    initializeMultiIntUI();
    // Checks the period and register texts against the current cntMin, cntMax and cycReg before
    // any edit. If setCntRange has not run yet, both bounds are still 0.
    updatePeriod();
    
    // The IO pin combos and their labels are bound to options taken from the allocatable's option
    // source. getAdapter must return a non-null source here.
    IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
    new ComboBindingOption(cmbIOA, options.getOption("IOA"));
    // A PWM1 panel reads its IOB and IOD settings from different option ids; IOA and IOC use the
    // same ids in both cases.
    IOption optIOB = isPwm1 ? options.getOption("IOBtgrb") : options.getOption("IOB");
    new ComboBindingOption(cmbIOB, optIOB);
    new LabelEnableBindingToOptionEnable(lblIOB, optIOB);
    new ComboBindingOption(cmbIOC, options.getOption("IOC"));
    new LabelEnableBindingToOptionEnable(lblIOC, options.getOption("IOC"));
    IOption optIOD = isPwm1 ? options.getOption("IODtgrd") : options.getOption("IOD");
    new ComboBindingOption(cmbIOD, optIOD);
    new LabelEnableBindingToOptionEnable(lblIOD, optIOD);
  }
  
  /**
   * Removes the listeners that initializeUI added, section by section. It must follow
   * initializeUI: before that the stored listener fields are null, and SWT rejects a null
   * listener.
   */
  protected void deinitializeUI() {
    chkSync.removeSelectionListener(chkSyncSelectionListener);
    cmbClrSrc.removeSelectionListener(cmbClrSrcSelectionListener);
    cmbCntClk.removeSelectionListener(cmbCntClkSelectionListener);
    cmbClkEdg.removeSelectionListener(cmbClkEdgSelectionListener);
    unloadUISynClr();
    unloadUIExtClk();
    unloadUITgr();
    unloadUIADset();
    unloadUIInt();
  }

  /**
   * Noise filters A and B and the filter clock combo are wired together when grpExtClk exists. C
   * and D are checked one by one, so a layout may keep A and B only, or also have C and/or D.
   */
  protected void loadUIExtClk() {
    if(!grpExtClk.isDisposed()) {
      chkExtNoiseASelectionListener = new UIChkSelectionListener(optExtNoiseA);
      chkExtNoiseBSelectionListener = new UIChkSelectionListener(optExtNoiseB);
      
      chkExtNoiseA.addSelectionListener(chkExtNoiseASelectionListener);
      chkExtNoiseB.addSelectionListener(chkExtNoiseBSelectionListener);
      cmbExtNoiseClk.addSelectionListener(cmbExtNoiseClkSelectionListener);
    }
    if(!chkExtNoiseC.isDisposed()) {
      chkExtNoiseCSelectionListener = new UIChkSelectionListener(optExtNoiseC);
      chkExtNoiseC.addSelectionListener(chkExtNoiseCSelectionListener);
    }
    if(!chkExtNoiseD.isDisposed()) {
      chkExtNoiseDSelectionListener = new UIChkSelectionListener(optExtNoiseD);
      chkExtNoiseD.addSelectionListener(chkExtNoiseDSelectionListener);
    }
  }

  /**
   * Period, TGRA and TGRB are always present. Each further set is guarded by one of its widgets,
   * so the rest of that set is assumed to be disposed together with it: TGRC/TGRD with their
   * combos, the A/B buffer combos, TGRE/TGRF with cmbTgrf, and the E buffer combo.
   */
  protected void loadUITgr() {
    cmbUnit.addSelectionListener(cmbUnitSelectionListener);
    
    txtPeriodModify = new UITxtModifyListener(valPeriod);
    txtPeriod.addModifyListener(txtPeriodModify);
    txtTgraModify = new UITxtModifyListener(valTgra);
    txtTgra.addModifyListener(txtTgraModify);
    txtTgrbModify = new UITxtModifyListener(valTgrb);
    txtTgrb.addModifyListener(txtTgrbModify);

    // The same textMouseListener instance is added to every numeric text, and the unload methods
    // remove it by that instance.
    txtPeriod.addMouseListener(textMouseListener);
    txtTgra.addMouseListener(textMouseListener);
    txtTgrb.addMouseListener(textMouseListener);
    
    if(!cmbTgrc.isDisposed()) {
      cmbTgrc.addSelectionListener(cmbTgrcSelectionListener);
      cmbTgrd.addSelectionListener(cmbTgrdSelectionListener);
      
      txtTgrcModify = new UITxtModifyListener(valTgrc);
      txtTgrc.addModifyListener(txtTgrcModify);
      txtTgrdModify = new UITxtModifyListener(valTgrd);
      txtTgrd.addModifyListener(txtTgrdModify);
      
      txtTgrc.addMouseListener(textMouseListener);
      txtTgrd.addMouseListener(textMouseListener);
    }
    if(!cmbBufA.isDisposed()) {
      cmbBufA.addSelectionListener(cmbBufASelectionListener);
      cmbBufB.addSelectionListener(cmbBufBSelectionListener);
    }
    if(!cmbTgrf.isDisposed()) {
      cmbTgrf.addSelectionListener(cmbTgrfSelectionListener);
      
      txtTgreModify = new UITxtModifyListener(valTgre);
      txtTgre.addModifyListener(txtTgreModify);
      txtTgrfModify = new UITxtModifyListener(valTgrf);
      txtTgrf.addModifyListener(txtTgrfModify);
      
      txtTgre.addMouseListener(textMouseListener);
      txtTgrf.addMouseListener(textMouseListener);
    }
    if(!cmbBufE.isDisposed())
      cmbBufE.addSelectionListener(cmbBufESelectionListener);
  }

  /**
   * TRGAN depends on grpADset. The TRG4 checkboxes, the ADtf checkbox and the four cycle texts are
   * guarded together by chkTRG4ABN. TRG0N is checked on its own.
   */
  protected void loadUIADset() {
    if(!grpADset.isDisposed()) {
      chkTRGANSelectionListener = new UIChkSelectionListener(optTRGAN);
      chkTRGAN.addSelectionListener(chkTRGANSelectionListener);
    }
    if(!chkTRG4ABN.isDisposed()) {
      chkTRG4ABNSelectionListener = new UIChkSelectionListener(optTRG4ABN);
      chkTRG4ANSelectionListener = new UIChkSelectionListener(optTRG4AN);
      chkTRG4BNSelectionListener = new UIChkSelectionListener(optTRG4BN);
      chkADtfSelectionListener = new UIChkSelectionListener(optADtf);
      
      chkTRG4ABN.addSelectionListener(chkTRG4ABNSelectionListener);
      chkTRG4AN.addSelectionListener(chkTRG4ANSelectionListener);
      chkTRG4BN.addSelectionListener(chkTRG4BNSelectionListener);
      chkADtf.addSelectionListener(chkADtfSelectionListener);
      
      // Each cycle text gets a modify listener for its value plus the shared double-click range
      // hint.
      txtCycAModify = new UITxtModifyListener(valCycA);
      txtCycA.addModifyListener(txtCycAModify);
      txtCycA.addMouseListener(textMouseListener);
      txtCycAbModify = new UITxtModifyListener(valCycAb);
      txtCycAb.addModifyListener(txtCycAbModify);
      txtCycAb.addMouseListener(textMouseListener);
      txtCycBModify = new UITxtModifyListener(valCycB);
      txtCycB.addModifyListener(txtCycBModify);
      txtCycB.addMouseListener(textMouseListener);
      txtCycBbModify = new UITxtModifyListener(valCycBb);
      txtCycBb.addModifyListener(txtCycBbModify);
      txtCycBb.addMouseListener(textMouseListener);
    }
    if(!chkTRG0N.isDisposed()) {
      chkTRG0NSelectionListener = new UIChkSelectionListener(optTRG0N);
      chkTRG0N.addSelectionListener(chkTRG0NSelectionListener);
    }
  }

  /**
   * The TGIA, TGIB and TCIV checkboxes and the A and V priority combos are always wired. The B
   * priority combo is guarded separately from its checkbox. The C/D and E/F checkbox pairs and
   * priority combo pairs are each added only when their first widget is not disposed.
   */
  protected void loadUIInt() {
    chkTgiaSelectionListener = new UIChkSelectionListener(optTgia);
    chkTgibSelectionListener = new UIChkSelectionListener(optTgib);
    chkTcivSelectionListener = new UIChkSelectionListener(optTciv);
    
    chkTgia.addSelectionListener(chkTgiaSelectionListener);
    chkTgib.addSelectionListener(chkTgibSelectionListener);
    chkTciv.addSelectionListener(chkTcivSelectionListener);

    cmbPrioA.addSelectionListener(cmbPrioASelectionListener);
    cmbPrioV.addSelectionListener(cmbPrioVSelectionListener);
    if(!cmbPrioB.isDisposed()) {
      cmbPrioB.addSelectionListener(cmbPrioBSelectionListener);
    }
    if(!chkTgic.isDisposed()) {
      chkTgicSelectionListener = new UIChkSelectionListener(optTgic);
      chkTgidSelectionListener = new UIChkSelectionListener(optTgid);
      chkTgic.addSelectionListener(chkTgicSelectionListener);
      chkTgid.addSelectionListener(chkTgidSelectionListener);
    }
    if(!cmbPrioC.isDisposed()) {
      cmbPrioC.addSelectionListener(cmbPrioCSelectionListener);
      cmbPrioD.addSelectionListener(cmbPrioDSelectionListener);
    }
    if(!chkTgie.isDisposed()) {
      chkTgieSelectionListener = new UIChkSelectionListener(optTgie);
      chkTgifSelectionListener = new UIChkSelectionListener(optTgif);
      chkTgie.addSelectionListener(chkTgieSelectionListener);
      chkTgif.addSelectionListener(chkTgifSelectionListener);
    }
    if(!cmbPrioE.isDisposed()) {
      cmbPrioE.addSelectionListener(cmbPrioESelectionListener);
      cmbPrioF.addSelectionListener(cmbPrioFSelectionListener);
    }
  }
  
  /**
   * Binds each multi-interrupt checkbox to the Check item of its option. Unlike the load methods,
   * it tests the option for null rather than the widget for disposal.
   */
  protected void initializeMultiIntUI(){
    if (optMultiIntTgiaEnable != null) {
      new CheckButtonBindingItem(chkMultiIntTgia, optMultiIntTgiaEnable.getItem("Check"));
    }
    if (optMultiIntTgibEnable != null) {
      new CheckButtonBindingItem(chkMultiIntTgib, optMultiIntTgibEnable.getItem("Check"));
    }
    if (optMultiIntTgicEnable != null) {
      new CheckButtonBindingItem(chkMultiIntTgic, optMultiIntTgicEnable.getItem("Check"));
    }
    if (optMultiIntTgidEnable != null) {
      new CheckButtonBindingItem(chkMultiIntTgid, optMultiIntTgidEnable.getItem("Check"));
    }
    if (optMultiIntTgieEnable != null) {
      new CheckButtonBindingItem(chkMultiIntTgie, optMultiIntTgieEnable.getItem("Check"));
    }
    if (optMultiIntTgifEnable != null) {
      new CheckButtonBindingItem(chkMultiIntTgif, optMultiIntTgifEnable.getItem("Check"));
    }
    if (optMultiIntTcivEnable != null) {
      new CheckButtonBindingItem(chkMultiIntTciv, optMultiIntTcivEnable.getItem("Check"));
    }
  }

  /**
   * All eight synchronous clear checkboxes exist together with grpSynClr, so one disposal check
   * covers them.
   */
  protected void loadUISynClr() {
    if(!grpSynClr.isDisposed()) {
      chkSyn0ASelectionListener = new UIChkSelectionListener(optSyn0A);
      chkSyn0BSelectionListener = new UIChkSelectionListener(optSyn0B);
      chkSyn0CSelectionListener = new UIChkSelectionListener(optSyn0C);
      chkSyn0DSelectionListener = new UIChkSelectionListener(optSyn0D);
      chkSyn1ASelectionListener = new UIChkSelectionListener(optSyn1A);
      chkSyn1BSelectionListener = new UIChkSelectionListener(optSyn1B);
      chkSyn2ASelectionListener = new UIChkSelectionListener(optSyn2A);
      chkSyn2BSelectionListener = new UIChkSelectionListener(optSyn2B);
      
      chkSyn0A.addSelectionListener(chkSyn0ASelectionListener);
      chkSyn0B.addSelectionListener(chkSyn0BSelectionListener);
      chkSyn0C.addSelectionListener(chkSyn0CSelectionListener);
      chkSyn0D.addSelectionListener(chkSyn0DSelectionListener);
      chkSyn1A.addSelectionListener(chkSyn1ASelectionListener);
      chkSyn1B.addSelectionListener(chkSyn1BSelectionListener);
      chkSyn2A.addSelectionListener(chkSyn2ASelectionListener);
      chkSyn2B.addSelectionListener(chkSyn2BSelectionListener);
    }
  }
  
  /**
   * Each unload method repeats the disposal checks of its load counterpart, so it removes exactly
   * the listeners that were added. A widget disposed between load and unload is skipped.
   */
  protected void unloadUIExtClk() {
    if(!grpExtClk.isDisposed()) {
      chkExtNoiseA.removeSelectionListener(chkExtNoiseASelectionListener);
      chkExtNoiseB.removeSelectionListener(chkExtNoiseBSelectionListener);
      cmbExtNoiseClk.removeSelectionListener(cmbExtNoiseClkSelectionListener);
    }
    if(!chkExtNoiseC.isDisposed()) {
      chkExtNoiseC.removeSelectionListener(chkExtNoiseCSelectionListener);
    }
    if(!chkExtNoiseD.isDisposed()) {
      chkExtNoiseD.removeSelectionListener(chkExtNoiseDSelectionListener);
    }
  }

  /**
   * Mirrors loadUITgr check by check, removing the stored modify listeners and the shared mouse
   * listener.
   */
  protected void unloadUITgr() {
    cmbUnit.removeSelectionListener(cmbUnitSelectionListener);
    
    txtPeriod.removeModifyListener(txtPeriodModify);
    txtTgra.removeModifyListener(txtTgraModify);
    txtTgrb.removeModifyListener(txtTgrbModify);
    
    txtPeriod.removeMouseListener(textMouseListener);
    txtTgra.removeMouseListener(textMouseListener);
    txtTgrb.removeMouseListener(textMouseListener);
    
    if(!cmbTgrc.isDisposed()) {
      cmbTgrc.removeSelectionListener(cmbTgrcSelectionListener);
      cmbTgrd.removeSelectionListener(cmbTgrdSelectionListener);
      
      txtTgrc.removeModifyListener(txtTgrcModify);
      txtTgrd.removeModifyListener(txtTgrdModify);
      
      txtTgrc.removeMouseListener(textMouseListener);
      txtTgrd.removeMouseListener(textMouseListener);
    }
    if(!cmbBufA.isDisposed()) {
      cmbBufA.removeSelectionListener(cmbBufASelectionListener);
      cmbBufB.removeSelectionListener(cmbBufBSelectionListener);
    }
    if(!cmbTgrf.isDisposed()) {
      cmbTgrf.removeSelectionListener(cmbTgrfSelectionListener);

      txtTgre.removeModifyListener(txtTgreModify);
      txtTgrf.removeModifyListener(txtTgrfModify);
      
      txtTgre.removeMouseListener(textMouseListener);
      txtTgrf.removeMouseListener(textMouseListener);
    }
    if(!cmbBufE.isDisposed())
      cmbBufE.removeSelectionListener(cmbBufESelectionListener);
  }

  /**
   * Mirrors loadUIADset, with the same three disposal guards.
   */
  protected void unloadUIADset() {
    if(!grpADset.isDisposed())
      chkTRGAN.removeSelectionListener(chkTRGANSelectionListener);
    if(!chkTRG4ABN.isDisposed()) {
      chkTRG4ABN.removeSelectionListener(chkTRG4ABNSelectionListener);
      chkTRG4AN.removeSelectionListener(chkTRG4ANSelectionListener);
      chkTRG4BN.removeSelectionListener(chkTRG4BNSelectionListener);
      chkADtf.removeSelectionListener(chkADtfSelectionListener);

      txtCycA.removeModifyListener(txtCycAModify);
      txtCycAb.removeModifyListener(txtCycAbModify);
      txtCycB.removeModifyListener(txtCycBModify);
      txtCycBb.removeModifyListener(txtCycBbModify);
      
      txtCycA.removeMouseListener(textMouseListener);
      txtCycAb.removeMouseListener(textMouseListener);
      txtCycB.removeMouseListener(textMouseListener);
      txtCycBb.removeMouseListener(textMouseListener);
    }
    if(!chkTRG0N.isDisposed())
      chkTRG0N.removeSelectionListener(chkTRG0NSelectionListener);
  }

  /**
   * Mirrors loadUIInt; the always-present widgets are unguarded here too.
   */
  protected void unloadUIInt() {
    chkTgia.removeSelectionListener(chkTgiaSelectionListener);
    chkTgib.removeSelectionListener(chkTgibSelectionListener);
    chkTciv.removeSelectionListener(chkTcivSelectionListener);
    cmbPrioA.removeSelectionListener(cmbPrioASelectionListener);
    cmbPrioV.removeSelectionListener(cmbPrioVSelectionListener);
    if(!cmbPrioB.isDisposed())
      cmbPrioB.removeSelectionListener(cmbPrioBSelectionListener);
    if(!chkTgic.isDisposed()) {
      chkTgic.removeSelectionListener(chkTgicSelectionListener);
      chkTgid.removeSelectionListener(chkTgidSelectionListener);
    }
    if(!cmbPrioC.isDisposed()) {
      cmbPrioC.removeSelectionListener(cmbPrioCSelectionListener);
      cmbPrioD.removeSelectionListener(cmbPrioDSelectionListener);
    }
    if(!chkTgie.isDisposed()) {
      chkTgie.removeSelectionListener(chkTgieSelectionListener);
      chkTgif.removeSelectionListener(chkTgifSelectionListener);
    }
    if(!cmbPrioE.isDisposed()) {
      cmbPrioE.removeSelectionListener(cmbPrioESelectionListener);
      cmbPrioF.removeSelectionListener(cmbPrioFSelectionListener);
    }
  }

  protected void unloadUISynClr() {
    if(!grpSynClr.isDisposed()) {
      chkSyn0A.removeSelectionListener(chkSyn0ASelectionListener);
      chkSyn0B.removeSelectionListener(chkSyn0BSelectionListener);
      chkSyn0C.removeSelectionListener(chkSyn0CSelectionListener);
      chkSyn0D.removeSelectionListener(chkSyn0DSelectionListener);
      chkSyn1A.removeSelectionListener(chkSyn1ASelectionListener);
      chkSyn1B.removeSelectionListener(chkSyn1BSelectionListener);
      chkSyn2A.removeSelectionListener(chkSyn2ASelectionListener);
      chkSyn2B.removeSelectionListener(chkSyn2BSelectionListener);
    }    
  }

  /**
   * Recomputes unitScale, cntClk and the period bounds from the unit, clock divider and edge
   * options, then revalidates the period through updatePeriod. A time unit with a Div clock gives
   * bounds in time. A count unit or a non-Div clock gives raw counts from 1 to 65536, or 2 to
   * 65536 for Div1.
   */
  protected void setCntRange() {
    String unitId = optUnit.getSelection().getId();
    switch (unitId) {
    case "ms":
      unitScale = 1;
      break;
    case "us":
      unitScale = 1000;
      break;
    case "ns":
      unitScale = 1000000;
      break;
    // Any other id, including cnt, sets 0. The count path of updateCntText does not use unitScale.
    default:
      unitScale = 0;
      break;
    }
    // Example: pclk 6000, Div4, one edge and unit us give cntClk = 6000 * 1 / 4 = 1500, cntMin = 1
    // * 1000 / 1500 ≈ 0.667 and cntMax = 65536 * 1000 / 1500 ≈ 43690.67, before formatting.
    if(!unitId.equals("cnt") && optCntClk.getSelection().getId().startsWith("Div")) {
      // Counting on both edges doubles cntClk, but only while the edge combo is enabled. A
      // disabled combo counts as one edge even if Both is stored.
      int edge = optClkEdg.isActive("Both") && cmbClkEdg.getEnabled() ? 2 : 1;
      // Strips every non-digit, so Div64 yields 64. An id with no digits gives an empty string and
      // parseInt throws. The exception is logged, cntClk and both bounds keep their old values,
      // and updatePeriod is not called.
      String sDiv = optCntClk.getSelection().getId().replaceAll("\\D+", "");
      try {
        int clkDiv = Integer.parseInt(sDiv);
        cntClk = (pclk * edge / clkDiv);
        cntMin = 1;
        // Div1 needs a minimum of two counts instead of one, applied before the scaling.
        if(optCntClk.getSelection().getId().equals("Div1"))
          cntMin = 2;
        // Converts counts to the unit as counts * unitScale / cntClk.
        cntMin = cntMin * unitScale / cntClk;
        cntMax = 65536 * unitScale / cntClk;
        
        // The raw bounds are formatted by getCntRange and parsed back, so the bounds used for
        // checking are the ones range messages display.
        String[] range = UIConstants.getCntRange(unitId, cntMin, cntMax);
        cntMin = Double.parseDouble(range[0]);
        cntMax = Double.parseDouble(range[1]);
        updatePeriod();
      } catch (NumberFormatException e) {
        PWMPlugin.logException(e);
      }
    }
    else {
      // Bounds in raw counts. Here Div1 can only occur with the count unit.
      cntMin = 1;
      cntMax = 65536;
      if(optCntClk.getSelection().getId().equals("Div1"))
        cntMin = 2;
      updatePeriod();
    }
  }
  
  /**
   * Validates the period first so cycReg is current, then refreshes the registers, where the
   * clear-source register receives cycReg.
   */
  protected void updatePeriod() {
    updateCntText(txtPeriod, elblPeriod, lblPeriodVal);
    updateTGR();
  }
  
  /**
   * Validates TGRA and TGRB, and TGRC and TGRD only on four-pin layouts, then overwrites the
   * clear-source register's text and value with cycReg. Example: a valid period of 100 counts sets
   * cycReg to 99, so with clear source TGRB the TGRB text becomes 99.
   */
  protected void updateTGR() {
    updateIntText(txtTgra, elblTgra, valTgra);
    updateIntText(txtTgrb, elblTgrb, valTgrb);
    if(is4Pin) {
      updateIntText(txtTgrc, elblTgrc, valTgrc);
      updateIntText(txtTgrd, elblTgrd, valTgrd);
    }

    // The override runs after validation so the clear-source register ends up with the period
    // value; setText also fires that text's modify listeners. Any other clear source id leaves all
    // registers as entered.
    String cycRegText = Integer.toString(cycReg);
    switch (optClrSrc.getSelection().getId()) {
    case "TGRA":
      txtTgra.setText(cycRegText);
      valTgra.setValue(cycReg);
      break;
    case "TGRB":
      txtTgrb.setText(cycRegText);
      valTgrb.setValue(cycReg);
      break;
    case "TGRC":
      txtTgrc.setText(cycRegText);
      valTgrc.setValue(cycReg);
      break;
    case "TGRD":
      txtTgrd.setText(cycRegText);
      valTgrd.setValue(cycReg);
      break;
    }
  }
  
  /**
   * Parses the period text and checks it against cntMin..cntMax. A disabled field still gets its
   * actual-value label, but its decoration is hidden and cycReg is left unchanged.
   */
  protected void updateCntText(Text txt, MyControlDecoration elbl, Label lbl) {
    if(!txt.isEnabled())
      elbl.hide();
    double input;
    // isInt is true when optUnit is active on cnt, meaning the period is entered as a count.
    boolean isInt = optUnit.isActive("cnt");
    String unitId = optUnit.getSelection().getId();
    try {
      String strInput = txt.getText().trim();
      // Text starting with 0x or 0X is read as a hexadecimal integer in any unit. Otherwise the
      // count unit needs an integer and time units accept a decimal.
      if(strInput.startsWith("0x") || strInput.startsWith("0X")) {
        input = Long.parseLong(strInput.substring(2), 16);
      } else
        input = isInt ? Long.parseLong(strInput) : Double.parseDouble(strInput);
      // Both bounds are inclusive.
      if(cntMin <= input && input <= cntMax) {
        String strActual;
        int value;
        if(isInt) {
          value = (int)input;
          strActual = Integer.toString(value);
        }
        else {
          // A time input is converted to the nearest whole count and back, so the label shows the
          // time that count really gives. Example: cntClk 1500, unitScale 1000 and input 10.3 us
          // give round(15.45) = 15 counts and an actual value of 10 us.
          value = (int)Math.round(input * cntClk / unitScale);
          double actualValue = value * unitScale / cntClk;
          strActual = UIConstants.getCntActual(unitId, actualValue);
        }
        lbl.setText(Messages.textActualValue.replace("xxx", strActual));
        if(txt.isEnabled()) {
          hideTextError(txt, elbl, lbl);
          // The register holds the period minus one, so 15 counts gives cycReg 14.
          cycReg = value - 1;
        }
      } else {
        lbl.setText(Messages.errInputInvalid);
        String[] range = UIConstants.getCntRange(unitId, cntMin, cntMax);
        elbl.setDescriptionText(Messages.errOutOfRange.replace("{0}", range[0]).replace("{1}", range[1]));
        showTextError(txt, elbl, lbl);
      }
    } catch (NumberFormatException e) {
      lbl.setText(Messages.errInputInvalid);
      // With the count unit, 1.5 fails here and reports not-an-integer; time units report
      // not-a-number.
      elbl.setDescriptionText(isInt ? Messages.errInputNotInt : Messages.errInputNotDouble);
      showTextError(txt, elbl, lbl);
    }
  }
  
  /**
   * Same parse rules as updateCntText but always integer: decimal or 0x hex, accepted from 0 to
   * 65535 inclusive. A valid value is stored in val only while the field is enabled. The null
   * label passed on selects the integer-range message in showTextError.
   */
  protected void updateIntText(Text txt, MyControlDecoration elbl, IDynamicItem val) {
    if(!txt.isEnabled())
      elbl.hide();
    long input;
    try {
      String strInput = txt.getText().trim();
      if(strInput.startsWith("0x") || strInput.startsWith("0X"))
        input = Long.parseLong(strInput.substring(2), 16);
      else
        input = Long.parseLong(strInput);
      if(0 <= input && input <= 65535) {
        if(txt.isEnabled()) {
          hideTextError(txt, elbl, null);
          val.setValue((int)input);
        }
      } else {
        elbl.setDescriptionText(Messages.errOutOfRange.replace("{0}", UIConstants.TXT_IRANGE[0]).replace("{1}", UIConstants.TXT_IRANGE[1]));
        showTextError(txt, elbl, null);
      }
    } catch (NumberFormatException e) {
      elbl.setDescriptionText(Messages.errInputNotInt);
      showTextError(txt, elbl, null);
    }
  }
  
  /**
   * Turns the field red, and the period label too when one is given, then shows the decoration;
   * disabled fields are left alone. The message is sent only when the decoration goes from hidden
   * to visible, so further invalid typing does not repeat it until hideTextError hides it again.
   */
  protected void showTextError(Text txt, MyControlDecoration elbl, Label lbl) {
    if(txt.isEnabled()) {
	      if(lbl != null)
	        lbl.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
	      txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
	      if(!elbl.isVisible()) {
	        elbl.show();

	        // A non-null label marks the period field, so the message carries the unit-dependent
	        // count range; other fields get TXT_IRANGE.
	        if(lbl != null)
	    	      messageService.sendMessage(messageService.getErrorMessage(
	    	    	      "textE_OutOfRange", UIConstants.getCntRange(optUnit.getSelection().getId(), cntMin, cntMax)));
	        else
	          messageService.sendMessage(
		    	      messageService.getErrorMessage("textE_OutOfRange", UIConstants.TXT_IRANGE));
	    	}
    }
  }
  
  /**
   * Restores the normal colours and hides the decoration, so the next error shows and reports
   * again.
   */
  protected void hideTextError(Text txt, MyControlDecoration elbl, Label lbl) {
    if(lbl != null)
      lbl.setForeground(SWTResourceManager.getColor(36));
    txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
    elbl.hide();
  }
  
  /**
   * Fills each combo's item list from its option, using the value table for that combo. The single
   * itemsPri list is filled from optPrioA only.
   */
  protected void getComboItems() {
    UIConstants.getOptComboItems(optClrSrc, itemsClrSrc, UIConstants.VALS_CLRDIS);
    UIConstants.getOptComboItems(optCntClk, itemsCntClk, UIConstants.VALS_CNTCLK);
    UIConstants.getOptComboItems(optClkEdg, itemsClkEdg, UIConstants.VALS_CLKEDG);
    getComboExtClkItems();
    UIConstants.getOptComboItems(optTgrc, itemsTgrc, UIConstants.VALS_TGR);
    UIConstants.getOptComboItems(optTgrd, itemsTgrd, UIConstants.VALS_TGR);
    UIConstants.getOptComboItems(optTgrf, itemsTgrf, UIConstants.VALS_TGR);
    UIConstants.getOptComboItems(optBufA, itemsBufA, UIConstants.VALS_BUF);
    UIConstants.getOptComboItems(optBufB, itemsBufB, UIConstants.VALS_BUF);
    UIConstants.getOptComboItems(optBufE, itemsBufE, UIConstants.VALS_BUF);
    UIConstants.getOptComboItems(optUnit, itemsUnit, UIConstants.VALS_UNIT);
    UIConstants.getOptComboItems(optPrioA, itemsPri, UIConstants.VALS_PRIO);
  }
  
  /**
   * Kept in its own method, so overriding it changes only the external clock list.
   */
  protected void getComboExtClkItems() {
	UIConstants.getOptComboItems(optExtNoiseClk, itemsExtNoiseClk, UIConstants.VALS_EXTNFCLK);
  }
 
  /**
   * Cycle A fields are enabled only while the TRG4AN checkbox is both enabled and checked.
   * Enabling comes before updateIntText: a newly disabled field has its decoration hidden and
   * stops writing its value, and a newly enabled one is revalidated at once.
   */
  protected void enableAD4AN() {
    if(chkTRG4AN.isDisposed())
      return;
    boolean enable = chkTRG4AN.getEnabled() && chkTRG4AN.getSelection();
    lblCycA.setEnabled(enable);
    lblCycAb.setEnabled(enable);
    txtCycA.setEnabled(enable);
    txtCycAb.setEnabled(enable);
    enableADtf();
    updateIntText(txtCycA, elblCycA, valCycA);
    updateIntText(txtCycAb, elblCycAb, valCycAb);
  }
  
  /**
   * Same as enableAD4AN for the cycle B fields and TRG4BN.
   */
  protected void enableAD4BN() {
    if(chkTRG4BN.isDisposed())
      return;
    boolean enable = chkTRG4BN.getEnabled() && chkTRG4BN.getSelection();
    lblCycB.setEnabled(enable);
    lblCycBb.setEnabled(enable);
    txtCycB.setEnabled(enable);
    txtCycBb.setEnabled(enable);
    enableADtf();
    updateIntText(txtCycB, elblCycB, valCycB);
    updateIntText(txtCycBb, elblCycBb, valCycBb);
  }
  
  /**
   * ADtf is enabled if either TRG4AN or TRG4BN is active. Only chkTRG4BN and chkADtf are tested
   * for disposal; chkTRG4AN is read too, relying on the TRG4 checkboxes being present together, as
   * loadUIADset assumes.
   */
  protected void enableADtf() {
    if(chkTRG4BN.isDisposed() || chkADtf.isDisposed())
      return;
    boolean enable = (chkTRG4AN.getEnabled() && chkTRG4AN.getSelection()) ||
                     (chkTRG4BN.getEnabled() && chkTRG4BN.getSelection()); 
    chkADtf.setEnabled(enable);
  }
  
  /**
   * Priorities A, B, V and E follow the stored Enable state of their option, while C, D and F
   * follow whether their checkbox is enabled and checked.
   */
  protected void enablePrioA() {
    boolean enabled = optTgia.isActive("Enable");
    lblPrioA.setEnabled(enabled);
    cmbPrioA.setEnabled(enabled);
  }
  
  protected void enablePrioB() {
    if(cmbPrioB.isDisposed())
      return;
    boolean enabled = optTgib.isActive("Enable");
    lblPrioB.setEnabled(enabled);
    cmbPrioB.setEnabled(enabled);
  }
  
  protected void enablePrioV() {
    boolean enabled = optTciv.isActive("Enable");
    lblPrioV.setEnabled(enabled);
    cmbPrioV.setEnabled(enabled);
  }
  
  /**
   * Both the checkbox and its combo are tested, since either may be disposed in a layout.
   */
  protected void enablePrioC() {
    if(chkTgic.isDisposed() || cmbPrioC.isDisposed())
      return;
    boolean enabled = chkTgic.getEnabled() && chkTgic.getSelection();
    lblPrioC.setEnabled(enabled);
    cmbPrioC.setEnabled(enabled);
  }
  
  protected void enablePrioD() {
    if(chkTgid.isDisposed() || cmbPrioD.isDisposed())
      return;
    boolean enabled = chkTgid.getEnabled() && chkTgid.getSelection();
    lblPrioD.setEnabled(enabled);
    cmbPrioD.setEnabled(enabled);
  }
  
  /**
   * Guards on the widgets but decides from optTgie, like A, B and V.
   */
  protected void enablePrioE() {
    if(chkTgie.isDisposed() || cmbPrioE.isDisposed())
      return;
    boolean enabled = optTgie.isActive("Enable");
    lblPrioE.setEnabled(enabled);
    cmbPrioE.setEnabled(enabled);
  }
  
  protected void enablePrioF() {
    if(chkTgif.isDisposed() || cmbPrioF.isDisposed())
      return;
    boolean enabled = chkTgif.getEnabled() && chkTgif.getSelection();
    lblPrioF.setEnabled(enabled);
    cmbPrioF.setEnabled(enabled);
  }
  
}
