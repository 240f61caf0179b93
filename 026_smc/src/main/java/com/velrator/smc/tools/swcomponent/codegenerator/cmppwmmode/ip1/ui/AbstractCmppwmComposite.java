/*
 * Backs an SWT settings page for a compare-match PWM code generator, tying checkboxes, combos and
 * text boxes to IOption and IDynamicItem settings and to the generated register tags. initializeUI
 * attaches listeners and deinitializeUI detaches them. setCntRange and setDTCntRange work out the
 * allowed period and dead-time ranges from the unit and clock selection, then revalidate the text
 * boxes through updateCntText and updateDTCntText. Accepted values go into the shared fields
 * cycReg, cycDTReg and cycSum, and from there into hexadecimal tag strings. Rejected input turns
 * the widget's colours and decoration to an error state and sends a range message once.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.CmppwmmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * ABSTRACT UI COMPOSITE CLASS FOR CMPPWM COMPONENT
 */
public abstract class AbstractCmppwmComposite extends AbstractCMPPWMLayout
{

  // Min & Max
  protected int iMin = 0;
  /**
   * pclk is the input clock figure and cntClk the derived counter clock; time inputs convert as
   * counts = time × cntClk ÷ unitScale. cntMin/cntMax and cntDTMin/cntDTMax are the accepted input
   * bounds, expressed in whatever unit is selected, and are rewritten by setCntRange and
   * setDTCntRange.
   */
  protected double pclk = 6000,
      cntClk = pclk, /* Counter Clock Frequency */
      unitScale = 1000,
      unitDTScale = 1000,
      cntMin, cntMax, cntDTMin, cntDTMax;
  /**
   * Shared register state: cycReg is the accepted period count, cycDTReg the accepted dead-time
   * count, and cycSum the last result of calculateTgra. Each updates when an enabled text box
   * passes validation, and later range and TGRA computations read them.
   */
  protected int cycReg = 100,
      cycDTReg = 10,
      cycSum = 0xFFFF;

  /**
   * isMTU2Type only turns true, in getComboItems. It picks which counter-clock value table the
   * clock combo maps to when the external-clock group is disposed.
   */
  protected boolean isMTU2Type = false, isCmppwm1 = false;

  // Control properties

  protected IOption optAdvanceSetting, optChanNo, optUnit, optDTUnit,
      optSync, optDdTm, optSyCler, optWfOt, optDbBf, optCmpDC, opt3Atog,
      optClrSrc, optCntClk, optClkEdg, optDCoutctl, optDCoutctlP,
      optDCoutctlN, optDtrfTm, optBufTr, optEnU3B, optU3B, optEnU3D, optU3D,
      optEn4AP, opt4AP, optEn4CN, opt4CN, optEnW4B, optW4B, optEnW4D, optW4D,
      optIntSkpM, optIntSkp, optIntSkp3, optIntSkp4, optExtNoiseA,
      optExtNoiseB, optExtNoiseClk, optIntA3, optADtf, optTgia, optTgib,
      optTgia4, optTgib4, optTgiv4, optPrioA, optPrioB, optPrioA4,
      optPrioB4, optPrioV4, optMultiIntTgiaEnable, optMultiIntTgibEnable,
      optMultiIntTgia4Enable, optMultiIntTgib4Enable,
      optMultiIntTciv4Enable, optADtriA, optADtriB, optCmpTrDat, optSyn0A,
      optSyn0B, optSyn0C, optSyn0D, optSyn1A, optSyn1B, optSyn2A, optSyn2B,
      optAD4N, optADAN, optADBN, optADAVa, optAD3ski, optAD4ski, optCmp3ski,
      optCmp4ski, optADBVa, optTrDat, optTRG0N, optTRG4AN, optTRG4BN;
  /**
   * Dynamic items that hold the numeric values behind the period, dead-time and register text
   * boxes; the modify listeners and the update methods write them.
   */
  protected IDynamicItem valPeriod, valDTPeriod, valTgra, valTgra4,
      valTgrb, valTgrb4, valTgrd, valTgre, valTgrf, valCycA, valCycAb,
      valCycB, valCycBb;

  protected IInputSocket inputPclk;

  protected SelectionAdapter chkSyncSelectionListener,
      chkDdTmSelectionListener, chkExtNoiseASelectionListener,
      chkExtNoiseBSelectionListener, chkExtNoiseCSelectionListener,
      chkExtNoiseDSelectionListener, chkCmpIntA3SelectionListener,
      chkCmpIntB3SelectionListener, chkCmpIntA4SelectionListener,
      chkCmpIntB4SelectionListener, chkCmpIntV4SelectionListener,
      chkCmpTrDatSelectionListener, chkSyClerSelectionListener,
      chkWfOtSelectionListener, chkDbBfSelectionListener,
      chkCmpDCSelectionListener, chkCmp3AtogSelectionListener,
      chkCmpAD4NSelectionListener, chkCmpADANSelectionListener,
      chkCmpADBNSelectionListener, chkCmpADAVaSelectionListener,
      chkCmpADBVaSelectionListener, chkCmpAD3skiSelectionListener,
      chkCmpAD4skiSelectionListener, chkCmp3skiSelectionListener,
      chkCmp4skiSelectionListener, chkSyn0ASelectionListener,
      chkSyn0BSelectionListener, chkSyn0CSelectionListener,
      chkSyn0DSelectionListener, chkSyn1ASelectionListener,
      chkSyn1BSelectionListener, chkSyn2ASelectionListener,
      chkSyn2BSelectionListener;

  /**
   * One listener shared by every registered text box. A double-click sends the accepted range for
   * that box as a message, and the source widget is matched by equality to pick which range
   * applies.
   */
  protected MouseAdapter textMouseListener = new MouseAdapter()
  {

    @Override
    public void mouseDoubleClick(MouseEvent e)
    {
      Text txt = (Text) e.getSource();
      if (txt.equals(txtPeriod))
      {
        String[] txtRange;
        // In count units the period range is the fixed TXT_RNGE constant; any other unit formats
        // the current cntMin..cntMax through getCntRange.
        if ("cnt".equals(optUnit.getSelection().getId()))
        {
          txtRange = IP1UIConstants.TXT_RNGE;
        }
        else
        {
          txtRange = IP1UIConstants.getCntRange(
              optUnit.getSelection().getId(), cntMin, cntMax);
        }
        messageService.sendMessage(messageService.getErrorMessage(
            "textE_OutOfRange", txtRange));
      }
      else if (txt.equals(txtDeadTime))
      {
        if ("cnt".equals(optDTUnit.getSelection()
            .getId()))
        {
          // In count units the dead-time bounds are rounded up to whole counts before display, so
          // a computed maximum of 23.0 shows as 23 and a fraction such as 6.2 shows as 7.
          String[] txtDTRange = {
              Integer.toString((int) Math.ceil(cntDTMin)),
              Integer.toString((int) Math.ceil(cntDTMax)) };
          messageService.sendMessage(messageService
              .getErrorMessage("textE_OutOfRange",
                  txtDTRange));
        }
        else
        {
          String[] txtDTRange = IP1UIConstants.getCntRange(
              optDTUnit.getSelection().getId(), cntDTMin,
              cntDTMax);
          messageService.sendMessage(messageService
              .getErrorMessage("textE_OutOfRange",
                  txtDTRange));
        }
      }
      else if (txt.equals(txtCmpADregA)
          || txt.equals(txtCmpADregAv)
          || txt.equals(txtCmpADregB)
          || txt.equals(txtCmpADregBv))
        {
        // The four A/D register boxes always report the full 16-bit range 0..0xFFFF, whatever the
        // double-buffer setting.
        String[] txtADRange = IP1UIConstants.getCntRange(
            "cnt", 0, 0xFFFF);
        messageService.sendMessage(messageService.getErrorMessage(
            "textE_OutOfRange", txtADRange));
        }
      else
      {
        // Any other box (the TGR registers) gets a range that depends on the double-buffer option;
        // see displayTgrRange.
        displayTgrRange();
      }
    }
  };

  /**
   * Modify listener fields kept so unloadUITgr and unloadUIADset can detach the same instances.
   * txtTgraModify wraps valTgra4 and is attached to txtCmpRegU4A, not to txtTgra; txtTgra is
   * written only by refreshTgraVal.
   */
  protected ModifyListener txtPeriodModify, txtDeadTimeModify,
      txtTgraModify, txtTgrbModify, txtTgrb4Modify, txtTgrdModify,
      txtTgreModify, txtTgrfModify, txtCycAModify, txtCycAbModify,
      txtCycBModify, txtCycBbModify;

  public AbstractCmppwmComposite(Composite parent, int style)
  {
    super(parent, style);
  }

  /**
   * Attaches listeners and bindings. Each call builds new UIChkSelectionListener objects into the
   * fields, so deinitializeUI must run before a second call, or the earlier listeners stay
   * attached with no field left to remove them by.
   */
  protected void initializeUI()
  {
    chkSyncSelectionListener = new UIChkSelectionListener(optSync);
    chkDdTmSelectionListener = new UIChkSelectionListener(optDdTm);

    chkSync.addSelectionListener(chkSyncSelectionListener);
    chkDdTm.addSelectionListener(chkDdTmSelectionListener);
    cmbClrSrc.addSelectionListener(cmbClrSrcSelectionListener);
    cmbCntClk.addSelectionListener(cmbCntClkSelectionListener);
    cmbClkEdg.addSelectionListener(cmbClkEdgSelectionListener);
    // Sync-clear, external-clock and TGR wiring run here, after the channel-level checkboxes and
    // combos are wired and before the interrupt, multi-interrupt and A/D groups.
    loadUISynClr();
    loadUIExtClk();
    loadUITgr();
    chkCmp3AtogSelectionListener = new UIChkSelectionListener(
        opt3Atog);
    chkCmp3Atog.addSelectionListener(chkCmp3AtogSelectionListener);
    cmbDtrfTm.addSelectionListener(cmbDtrfTmSelectionListener);
    cmbCmpBufTr.addSelectionListener(cmbCmpBufTrSelectionListener);
    Constants.checkboxBinding(chkCmpU3B, optEnU3B);
    Constants.checkboxBinding(chkCmpU3D, optEnU3D);
    Constants.checkboxBinding(chkCmp4AP, optEn4AP);
    Constants.checkboxBinding(chkCmp4CN, optEn4CN);
    Constants.checkboxBinding(chkCmp4BP, optEnW4B);
    Constants.checkboxBinding(chkCmp4DN, optEnW4D);
    Constants.comboxBinding(cmbCmp3BP, optU3B);
    Constants.comboxBinding(cmbCmp3DN, optU3D);
    Constants.comboxBinding(cmbCmp4AP, opt4AP);
    Constants.comboxBinding(cmbCmp4CN, opt4CN);
    Constants.comboxBinding(cmbCmp4BP, optW4B);
    Constants.comboxBinding(cmbCmp4DN, optW4D);
    // Some controls may be disposed in a given layout. Each isDisposed check keeps the call from
    // touching a dead widget; deinitializeUI repeats the same checks.
    if (!cmbIntSkpM.isDisposed())
    {
      cmbIntSkpM.addSelectionListener(cmbIntSkpMSelectionListener);
    }
    if (!cmbCmpIntSkp.isDisposed())
    {
      cmbCmpIntSkp.addSelectionListener(cmbCmpIntSkpSelectionListener);
    }
    cmbCmpIntSkp3.addSelectionListener(cmbCmpIntSkp3SelectionListener);
    cmbCmpIntSkp4.addSelectionListener(cmbCmpIntSkp4SelectionListener);
    // The DC-mode checkbox and its three output-control combos are wired only while their group
    // exists, so their listener fields stay unassigned otherwise.
    if (!grpDCMset.isDisposed())
    {
      chkCmpDCSelectionListener = new UIChkSelectionListener(
          optCmpDC);// Need cmpdc exist
      chkCmpDC.addSelectionListener(chkCmpDCSelectionListener);
      cmbCmpDCoutctl
          .addSelectionListener(cmbCmpDCoutctlSelectionListener);
      cmbCmpDCoutctlP
          .addSelectionListener(cmbCmpDCoutctlPSelectionListener);
      cmbCmpDCoutctlN
          .addSelectionListener(cmbCmpDCoutctlNSelectionListener);
    }
    if (!chkSyCler.isDisposed())
    {
      chkSyClerSelectionListener = new UIChkSelectionListener(
          optSyCler);// Need sycler exist
      chkSyCler.addSelectionListener(chkSyClerSelectionListener);
    }
    chkWfOtSelectionListener = new UIChkSelectionListener(optWfOt);
    chkWfOt.addSelectionListener(chkWfOtSelectionListener);
    if (!chkDbBf.isDisposed())
    {
      chkDbBfSelectionListener = new UIChkSelectionListener(optDbBf);
      chkDbBf.addSelectionListener(chkDbBfSelectionListener);
    }

    // loadUIInt, initializeMultiIntUI and loadUIADset finish the wiring; loadUIADset also attaches
    // the modify and mouse listeners to the four A/D register boxes.
    loadUIInt();
    initializeMultiIntUI();
    loadUIADset();
  }

  /**
   * Detaches the listeners stored by initializeUI and the load methods, guarding the same
   * disposable controls. It expects those fields to be assigned, so it belongs after initializeUI,
   * since SWT rejects a null listener on removal.
   */
  protected void deinitializeUI()
  {
    chkSync.removeSelectionListener(chkSyncSelectionListener);
    chkDdTm.removeSelectionListener(chkDdTmSelectionListener);
    chkCmp3Atog.removeSelectionListener(chkCmp3AtogSelectionListener);
    if (!grpDCMset.isDisposed())
    {
      chkCmpDC.removeSelectionListener(chkCmpDCSelectionListener);
      cmbCmpDCoutctl
          .removeSelectionListener(cmbCmpDCoutctlSelectionListener);
      cmbCmpDCoutctlP
          .removeSelectionListener(cmbCmpDCoutctlPSelectionListener);
      cmbCmpDCoutctlN
          .removeSelectionListener(cmbCmpDCoutctlNSelectionListener);
    }
    if (!chkSyCler.isDisposed())
    {
      chkSyCler.removeSelectionListener(chkSyClerSelectionListener);
    }
    chkWfOt.removeSelectionListener(chkWfOtSelectionListener);
    if (!chkDbBf.isDisposed())
    {
      chkDbBf.removeSelectionListener(chkDbBfSelectionListener);
    }
    cmbClrSrc.removeSelectionListener(cmbClrSrcSelectionListener);
    cmbCntClk.removeSelectionListener(cmbCntClkSelectionListener);
    cmbDtrfTm.removeSelectionListener(cmbDtrfTmSelectionListener);
    cmbCmpBufTr.removeSelectionListener(cmbCmpBufTrSelectionListener);
    if (!cmbIntSkpM.isDisposed())
    {
      cmbIntSkpM.removeSelectionListener(cmbIntSkpMSelectionListener);
    }
    if (!cmbCmpIntSkp.isDisposed())
    {
      cmbCmpIntSkp
          .removeSelectionListener(cmbCmpIntSkpSelectionListener);
    }
    cmbCmpIntSkp3
        .removeSelectionListener(cmbCmpIntSkp3SelectionListener);
    cmbCmpIntSkp4
        .removeSelectionListener(cmbCmpIntSkp4SelectionListener);
    cmbClkEdg.removeSelectionListener(cmbClkEdgSelectionListener);
    // The group unload methods run last and mirror the load calls in initializeUI.
    unloadUISynClr();
    unloadUIExtClk();
    unloadUITgr();
    unloadUIInt();
    unloadUIADset();
  }

  /**
   * Validates the period text and, when it is accepted, recomputes everything that depends on the
   * period. Input may be hex with a 0x prefix or decimal. Count units parse as a whole number and
   * time units as a double. An empty or non-numeric entry lands in the NumberFormatException
   * branch.
   */
  protected void updateCntText(Text txt, MyControlDecoration elbl,
      Label lbl)
  {
    // A disabled box never shows its error marker, but its text is still parsed so the value label
    // stays current.
    if (!txt.isEnabled())
    {
      elbl.hide();
    }
    boolean isInt = optUnit.isActive("cnt");
    String unitId = optUnit.getSelection().getId();

    try
    {
      String strInput = txt.getText().trim();
      double input;
      // A hex prefix is accepted in every unit. The hex digits are read as a whole count, so 0x64
      // counts as 100 even when a time unit is selected.
      if (strInput.startsWith("0x") || strInput.startsWith("0X"))
      {
        input = Long.parseLong(strInput.substring(2), 16);
      }
      else
      {
        input = isInt ? Long.parseLong(strInput) : Double
            .parseDouble(strInput);
      }
      // Both bounds are inclusive, and a value exactly at cntMin or cntMax passes.
      if (cntMin <= input && input <= cntMax)
      {
        int value;
        String strActual;
        if (isInt)
        {
          value = (int) input;
          // not INT case: getCntActual -> double -> int (The value
          // truncation problem)
          strActual = Integer.toString(value);
        }
        else
        {
          // Time to counts, rounded to the nearest count. For example, with cntClk 1500 and unit
          // us (unitScale 1000), 100 gives round(100 × 1500 ÷ 1000) = 150 counts.
          value = (int) Math.round(input * cntClk / unitScale);
          // Converts the rounded count back to time, so the label shows the time that will
          // actually result: 150 × 1000 ÷ 1500 = 100.
          double actualValue = value * unitScale / cntClk;
          strActual = IP1UIConstants.getCntActual(unitId,
              actualValue);
        }
        lbl.setText(Messages.textActualValue
            .replace("xxx", strActual));
        // Shared state changes only for an enabled box, so a disabled period text cannot overwrite
        // cycReg.
        if (txt.isEnabled())
        {
          hideTextError(txt, elbl, lbl);
          cycReg = value;
          // The dead-time maximum depends on cycReg (see getDTCntMax), so the dead-time range is
          // rebuilt before the tags. setDTCntRange also revalidates the dead-time text, and that
          // refreshes TGRA once more.
          setDTCntRange();
          refreshPeridTagValue(txtPeriod, cycReg);
          refreshTgraVal();
        }
      }
      else
      {
        // Out of range: the label switches to the invalid text, and the decoration describes the
        // allowed range in the current unit.
        lbl.setText(Messages.errInputInvalid);
        String[] range = IP1UIConstants.getCntRange(unitId, cntMin,
            cntMax);
        elbl.setDescriptionText(Messages.errOutOfRange.replace("{0}",
            range[0]).replace("{1}", range[1]));
        showTextError(txt, elbl, lbl);
      }
    }
    catch (NumberFormatException e)
    {
      // Parse failure: the message names the expected number kind for the selected unit.
      lbl.setText(Messages.errInputInvalid);
      elbl.setDescriptionText(isInt ? Messages.errInputNotInt
          : Messages.errInputNotDouble);
      showTextError(txt, elbl, lbl);
    }
  }

  /**
   * Same flow as updateCntText for the dead-time text, but with optDTUnit, unitDTScale and the
   * cntDT bounds. It writes cycDTReg and does not rebuild any range.
   */
  protected void updateDTCntText(Text txt, MyControlDecoration elbl,
      Label lbl)
  {
    if (!txt.isEnabled())
    {
      elbl.hide();
    }
    boolean isInt = optDTUnit.isActive("cnt");
    String unitId = optDTUnit.getSelection().getId();

    try
    {
      String strInput = txt.getText().trim();
      double input;
      if (strInput.startsWith("0x") || strInput.startsWith("0X"))
      {
        input = Long.parseLong(strInput.substring(2), 16);
      }
      else
      {
        input = isInt ? Long.parseLong(strInput) : Double
            .parseDouble(strInput);
      }
      // The dead-time bounds come from setDTCntRange, which ties the maximum to the current period
      // count.
      if (cntDTMin <= input && input <= cntDTMax)
      {
        int value;
        String strActual;
        if (isInt)
        {
          value = (int) input;
          // not INT case: getCntActual -> double -> int (The value
          // truncation problem)
          strActual = Integer.toString(value);
        }
        else
        {
          // Same rounding as for the period, using the dead-time unit scale; 2 us at cntClk 1500
          // gives round(2 × 1500 ÷ 1000) = 3 counts.
          value = (int) Math.round(input * cntClk / unitDTScale);
          double actualValue = value * unitDTScale / cntClk;
          strActual = IP1UIConstants.getCntActual(unitId,
              actualValue);
        }
        lbl.setText(Messages.textActualValue
            .replace("xxx", strActual));
        if (txt.isEnabled())
        {
          hideTextError(txt, elbl, lbl);
          // Stored before the tag refresh, because calculateTgra reads cycDTReg.
          cycDTReg = value;
          refreshPeridTagValue(txtDeadTime, cycDTReg);
          refreshTgraVal();
        }
      }
      else
      {
        lbl.setText(Messages.errInputInvalid);
        String[] range = IP1UIConstants.getCntRange(unitId, cntDTMin,
            cntDTMax);
        elbl.setDescriptionText(Messages.errOutOfRange.replace("{0}",
            range[0]).replace("{1}", range[1]));
        showTextError(txt, elbl, lbl);
      }
    }
    catch (NumberFormatException e)
    {
      lbl.setText(Messages.errInputInvalid);
      elbl.setDescriptionText(isInt ? Messages.errInputNotInt
          : Messages.errInputNotDouble);
      showTextError(txt, elbl, lbl);
    }
  }

  /**
   * Recomputes the TGRA value from cycReg and cycDTReg. It writes the same number to the text box,
   * the dynamic item and the TGRAValue tag, so the three stay in step.
   */
  protected void refreshTgraVal()
  {
    cycSum = calculateTgra();
    txtTgra.setText(Integer.toString(cycSum));
    valTgra.setValue(cycSum);
    IAllocatableTagSource tags = getAllocatable()
        .getAdapter(IAllocatableTagSource.class);
    TagBinding tag = (TagBinding) tags
        .getTag("TGRAValue");
    // Four-digit uppercase hex, zero-padded: 60 gives 003C. Values above 0xFFFF produce more
    // digits.
    String regValue = String.format(Locale.ENGLISH, "%04X", cycSum);
    tag.setValue(regValue);
  }

  /**
   * Validates a 16-bit register text and stores it in val. The minimum in iMin is 0 for the A/D
   * registers or when double buffering is absent or disabled, and 1 otherwise; the maximum is
   * always 0xFFFF.
   */
  protected void updateIntText(Text txt, MyControlDecoration elbl,
      IDynamicItem val)
  {
    boolean con = txt.equals(txtCmpADregA) || txt.equals(txtCmpADregAv)
        || txt.equals(txtCmpADregB) || txt.equals(txtCmpADregBv);
    if (!txt.isEnabled())
    {
      elbl.hide();
    }
    // A null optDbBf is treated as disabled, matching the null check in displayTgrRange.
    if (con || (optDbBf == null || !optDbBf.isActive("Enable")))
    {
      iMin = 0;
    }
    else
    {
      iMin = 1;
    }
    try
    {
      String strInput = txt.getText().trim();
      long input;
      if (strInput.startsWith("0x") || strInput.startsWith("0X"))
      {
        input = Long.parseLong(strInput.substring(2), 16);
      }
      else
      {
        input = Long.parseLong(strInput);
      }
      // For example, with double buffering enabled a TGR entry of 0 fails, 1 passes, and 0x10000
      // fails for every box.
      if (iMin <= input && input <= 0xFFFF)
      {
        // Only an enabled box updates its dynamic item and tags; a disabled one that passes is
        // left as is.
        if (txt.isEnabled())
        {
          hideTextError(txt, elbl, null);
          val.setValue((int) input);
          refreshTagValue(txt, val);
        }
      }
      else
      {
        // The message is built from iMin, so it reports 0 or 1 to match the check just made.
        elbl.setDescriptionText(Messages.errOutOfRange.replace(
            "{0}", Integer.toString(iMin)).replace("{1}",
            Integer.toString(0xFFFF)));
        showTextError(txt, elbl, null);
      }
    }
    catch (NumberFormatException e)
    {
      elbl.setDescriptionText(Messages.errInputNotInt);
      showTextError(txt, elbl, null);
    }
  }

  /**
   * Pushes a period or dead-time count into its dynamic item and tag. Boxes other than txtPeriod
   * and txtDeadTime are ignored.
   */
  protected void refreshPeridTagValue(Text txt, int val)
  {
    IAllocatableTagSource tags = getAllocatable()
        .getAdapter(IAllocatableTagSource.class);
    if (txtPeriod.equals(txt))
    {
      // The item keeps the whole count, as PeriodValueCalculator and TagValueCalculator halve
      // it; the tag gets half (integer division: an odd count such as 101 also gives 50).
      Long value = val / 2L;
      valPeriod.setValue((long) val);
      TagBinding tag = (TagBinding) tags.getTag("PeriodValue");
      String regValue = String.format(Locale.ENGLISH, "%04X", value);
      tag.setValue(regValue);
    }
    else if (txtDeadTime.equals(txt))
    {
      // The dead-time count goes to both item and tag unchanged; unlike the period, it is not
      // halved.
      Long value = (long) val;
      valDTPeriod.setValue(value);
      TagBinding tag = (TagBinding) tags.getTag("DdTmValue");
      String regValue = String.format(Locale.ENGLISH, "%04X", value);
      tag.setValue(regValue);
    }
  }

  /**
   * Maps a register text box to its tag names and writes the hex of the item value. Three of the
   * boxes fill two tags each with the same value: TGRB and TGRE, TGRA4 and TGRE4, TGRB4 and TGRF4.
   * A box that matches none of them changes nothing.
   */
  protected void refreshTagValue(Text txt, IDynamicItem val)
  {
    IAllocatableTagSource tags = getAllocatable()
        .getAdapter(IAllocatableTagSource.class);
    if (txtTgrb.equals(txt))
    {
      TagBinding tag = (TagBinding) tags.getTag("TGRBValue");
      String regValue = String.format(Locale.ENGLISH, "%04X",
          val.getValue());
      tag.setValue(regValue);
      TagBinding tagE = (TagBinding) tags.getTag("TGREValue");
      String regValueE = String.format(Locale.ENGLISH, "%04X",
          val.getValue());
      tagE.setValue(regValueE);
    }
    else if (txtCmpRegU4A.equals(txt))
    {
      TagBinding tag = (TagBinding) tags.getTag("TGRA4Value");
      String regValue = String.format(Locale.ENGLISH, "%04X",
          val.getValue());
      tag.setValue(regValue);
      TagBinding tagE4 = (TagBinding) tags.getTag("TGRE4Value");
      String regValueE4 = String.format(Locale.ENGLISH, "%04X",
          val.getValue());
      tagE4.setValue(regValueE4);
    }
    else if (txtCmpRegU4B.equals(txt))
    {
      TagBinding tag = (TagBinding) tags.getTag("TGRB4Value");
      String regValue = String.format(Locale.ENGLISH, "%04X",
          val.getValue());
      tag.setValue(regValue);
      TagBinding tagF4 = (TagBinding) tags.getTag("TGRF4Value");
      String regValueF4 = String.format(Locale.ENGLISH, "%04X",
          val.getValue());
      tagF4.setValue(regValueF4);
    }
    else if (txtCmpADregA.equals(txt))
    {
      TagBinding tag = (TagBinding) tags.getTag("CycAValue");
      String regValue = String.format(Locale.ENGLISH, "%04X",
          val.getValue());
      tag.setValue(regValue);
    }
    else if (txtCmpADregAv.equals(txt))
    {
      TagBinding tag = (TagBinding) tags.getTag("CycAbValue");
      String regValue = String.format(Locale.ENGLISH, "%04X",
          val.getValue());
      tag.setValue(regValue);
    }
    else if (txtCmpADregB.equals(txt))
    {
      TagBinding tag = (TagBinding) tags.getTag("CycBValue");
      String regValue = String.format(Locale.ENGLISH, "%04X",
          val.getValue());
      tag.setValue(regValue);
    }
    else if (txtCmpADregBv.equals(txt))
    {
      TagBinding tag = (TagBinding) tags.getTag("CycBbValue");
      String regValue = String.format(Locale.ENGLISH, "%04X",
          val.getValue());
      tag.setValue(regValue);
    }
  }

  /**
   * Marks a text as invalid only when it is enabled. The range message goes out only on the change
   * from hidden to shown decoration, so repeated bad keystrokes do not repeat it.
   */
  protected void showTextError(Text txt, MyControlDecoration elbl,
      Label lbl)
  {
    if (txt.isEnabled())
    {
      if (null != lbl)
      {
        lbl.setForeground(SWTResourceManager
            .getColor(3));
      }
      txt.setForeground(SWTResourceManager
          .getColor(3));
      if (!elbl.isVisible())
      {
        elbl.show();
        // Each branch picks the same range that the double-click listener reports for that box, so
        // the message matches either way.
        if (txt.equals(txtPeriod))
        {
          messageService.sendMessage(
              messageService.getErrorMessage(
                  "textE_OutOfRange",
                  IP1UIConstants.getCntRange(
                      optUnit.getSelection().getId(), cntMin,
                      cntMax)));
        }
        else if (txt.equals(txtDeadTime))
        {
          messageService.sendMessage(messageService
              .getErrorMessage("textE_OutOfRange",
                  IP1UIConstants.getCntRange(optDTUnit
                      .getSelection().getId(), cntDTMin,
                      cntDTMax)));
        }
        else if (txt.equals(txtCmpADregA)
            || txt.equals(txtCmpADregAv)
            || txt.equals(txtCmpADregB)
            || txt.equals(txtCmpADregBv))
        {
          messageService.sendMessage(
              messageService.getErrorMessage(
                  "textE_OutOfRange",
                  IP1UIConstants.getCntRange(
                      "cnt", 0, 0xFFFF)));
        }
        else
        {
          displayTgrRange();
        }
      }
    }
  }

  /**
   * Puts the label and text back to the normal colours and hides the decoration. lbl may be null
   * for register boxes that have no value label.
   */
  protected void hideTextError(Text txt, MyControlDecoration elbl,
      Label lbl)
  {
    if (null != lbl)
    {
      lbl.setForeground(SWTResourceManager
          .getColor(36));
    }
    txt.setForeground(SWTResourceManager
        .getColor(2));
    elbl.hide();
  }

  /**
   * The channel-3 A interrupt option enables its priority controls. The skip controls follow it
   * only when the skip mode is not Fun2; under Fun2 they keep whatever state they had.
   */
  protected void enablePrioA()
  {
    boolean enabled = optTgia.isActive("Enable");
    lblCmpPriA3.setEnabled(enabled);
    cmbPrioA.setEnabled(enabled);
    // Reads optIntSkpM with no null check, unlike enablePrioV4.
    if (!optIntSkpM.getSelection().getId().equals("Fun2"))
    {
      lblCmpIntSkp3.setEnabled(enabled);
      cmbCmpIntSkp3.setEnabled(enabled);
    }
  }

  /**
   * The B priority combo may be disposed in some layouts, and then the method does nothing.
   */
  protected void enablePrioB()
  {
    if (!cmbPrioB.isDisposed())
    {
      boolean enabled = optTgib.isActive("Enable");
      lblCmpPri3.setEnabled(enabled);
      cmbPrioB.setEnabled(enabled);
    }
  }

  protected void enablePrioA4()
  {
    boolean enabled = optTgia4.isActive("Enable");
    lblCmpPri4.setEnabled(enabled);
    cmbCmpPri4.setEnabled(enabled);
  }

  protected void enablePrioB4()
  {
    if (!cmbCmpIntB4.isDisposed())
    {
      boolean enabled = optTgib4.isActive("Enable");
      lblCmpIntB4.setEnabled(enabled);
      cmbCmpIntB4.setEnabled(enabled);
    }
  }

  /**
   * Same rule as enablePrioA for channel 4, with one difference: a missing skip-mode option lets
   * the skip controls follow the interrupt option directly.
   */
  protected void enablePrioV4()
  {
    boolean enabled = optTgiv4.isActive("Enable");
    lblCmpIntV4.setEnabled(enabled);
    cmbPrioV.setEnabled(enabled);
    if (optIntSkpM != null)// skip mode option may not exist
    {
      if (!optIntSkpM.getSelection().getId()
          .equals("Fun2"))
      {
        lblCmpIntSkp4.setEnabled(enabled);
        cmbCmpIntSkp4.setEnabled(enabled);
      }
    }
    else
    {
      lblCmpIntSkp4.setEnabled(enabled);
      cmbCmpIntSkp4.setEnabled(enabled);
    }
  }

  /**
   * The transfer-timing combo is usable when either the channel-3 A interrupt or the channel-4 V
   * interrupt is checked, with its skip combo enabled and a skip setting other than SkDis. The two
   * related tags get fixed names when it is usable and null when it is not.
   */
  protected void enableDtrfTm()
  {
    boolean enable1 = (chkCmpIntA3.getSelection()
        && cmbCmpIntSkp3.getEnabled() && !optIntSkp3.getSelection()
            .getId().equals("SkDis"));
    boolean enable2 = (chkCmpIntV4.getSelection()
        && cmbCmpIntSkp4.getEnabled() && !optIntSkp4.getSelection()
            .getId().equals("SkDis"));

    lblDtrfTm.setEnabled(enable1 || enable2);
    // The combo copies the label's state so the two cannot disagree.
    cmbDtrfTm.setEnabled(lblDtrfTm.getEnabled());
    IAllocatableTagSource tags = getAllocatable()
        .getAdapter(IAllocatableTagSource.class);
    TagBinding tag1 = (TagBinding) tags.getTag("tagNoLK");
    TagBinding tag2 = (TagBinding) tags.getTag("tagLK");
    if (!cmbDtrfTm.getEnabled())
    {
      tag1.setValue(null);
      tag2.setValue(null);
    }
    else
    {
      tag1.setValue("_00_MTU_TF_NO_INT");
      tag2.setValue("_02_MTU_TF_WITH_INT");
    }
  }

  /**
   * Gates the A-side A/D controls on the A-side checkbox being both enabled and checked. The skip
   * checkboxes also need their channel's skip combo enabled and a skip setting other than SkDis.
   * Nothing happens when the checkbox is disposed.
   */
  protected void enableAD4AN()
  {
    if (chkCmpADAVa.isDisposed())
    {
      return;
    }
    boolean enable = (chkCmpADAVa.getEnabled() && chkCmpADAVa
        .getSelection());
    chkCmpAD3ski
        .setEnabled(enable
            && cmbCmpIntSkp3.getEnabled()
            && !optIntSkp3
                .getSelection()
                .getId()
                .equals(
                    "SkDis"));
    chkCmpAD4ski
        .setEnabled(enable
            && cmbCmpIntSkp4.getEnabled()
            && !optIntSkp4
                .getSelection()
                .getId()
                .equals(
                    "SkDis"));
    lblCmpADtriA.setEnabled(enable);
    cmbCmpADtriA.setEnabled(enable);
    lblCmpADregA.setEnabled(enable);
    lblCmpADregAv.setEnabled(enable);
    txtCmpADregA.setEnabled(enable);
    txtCmpADregAv.setEnabled(enable);
    // Revalidating after the enable change lets a box that is now disabled drop its error marker,
    // and a box that is now enabled push its value to the tags.
    updateIntText(txtCmpADregA, elblCycA, valCycA);
    updateIntText(txtCmpADregAv, elblCycAb, valCycAb);
  }

  /**
   * B-side twin of enableAD4AN, using the B checkbox, skip checkboxes and register boxes.
   */
  protected void enableAD4BN()
  {
    if (chkCmpADBVa.isDisposed())
    {
      return;
    }
    boolean enable = (chkCmpADBVa.getEnabled() && chkCmpADBVa
        .getSelection());
    chkCmp3ski.setEnabled(enable && cmbCmpIntSkp3.getEnabled()
        && !optIntSkp3.getSelection().getId()
            .equals("SkDis"));
    chkCmp4ski.setEnabled(enable && cmbCmpIntSkp4.getEnabled()
        && !optIntSkp4.getSelection().getId()
            .equals("SkDis"));
    lblCmpADtriB.setEnabled(enable);
    cmbCmpADtriB.setEnabled(enable);
    lblCmpADregB.setEnabled(enable);
    lblCmpADregBv.setEnabled(enable);
    txtCmpADregB.setEnabled(enable);
    txtCmpADregBv.setEnabled(enable);
    updateIntText(txtCmpADregB, elblCycB, valCycB);
    updateIntText(txtCmpADregBv, elblCycBb, valCycBb);
  }

  /**
   * Fills each combo's item list from its option through the value tables in IP1UIConstants. It
   * also sets isMTU2Type from the allocator id, so it must run before the counter-clock listener
   * fires.
   */
  protected void getComboItems()
  {
    // RX130 type
    if (getAllocatable().getAllocator().getId().contains("rx130"))
    {
      // The flag is set only when the allocator id contains that substring, and it is never
      // cleared here.
      isMTU2Type = true;
    }

    IP1UIConstants.getOptComboItems(optClrSrc, itemsClrSrc,
        IP1UIConstants.VALS_CLRDIS);
    IP1UIConstants.getOptComboItems(optClkEdg, itemsClkEdg,
        IP1UIConstants.VALS_CLKEDG);
    IP1UIConstants.getOptComboItems(optDtrfTm, itemsDtrfTm,
        IP1UIConstants.VALS_TFTM);
    IP1UIConstants.getOptComboItems(optBufTr, itemsBufTr,
        IP1UIConstants.VALS_BFTR);
    IP1UIConstants.getOptComboItems(optIntSkpM, itemsIntSkpM,
        IP1UIConstants.VALS_SKPM);
    IP1UIConstants.getOptComboItems(optIntSkp, itemsIntSkp,
        IP1UIConstants.VALS_SKP);
    IP1UIConstants.getOptComboItems(optIntSkp3, itemsIntSkp3,
        IP1UIConstants.VALS_SKP3);
    IP1UIConstants.getOptComboItems(optIntSkp4, itemsIntSkp4,
        IP1UIConstants.VALS_SKP3);

    // When the external-clock group exists the plain counter-clock table is used and the
    // noise-filter clock items load too. Otherwise the table depends on isMTU2Type, the same
    // choice cmbCntClkSelectionListener makes.
    if (!grpExtClk.isDisposed())
    {
      IP1UIConstants.getOptComboItems(optCntClk, itemsCntClk,
          IP1UIConstants.VALS_CNTCLK);
      getComboExtClkItems();
    }
    else
    {
      if (isMTU2Type)
        // MTU2type
      {
        IP1UIConstants.getOptComboItems(optCntClk, itemsCntClk,
            IP1UIConstants.VALS_MTU2CTCLK);
      }
      else
      // MTUtype
      {
        IP1UIConstants.getOptComboItems(optCntClk, itemsCntClk,
            IP1UIConstants.VALS_CNTCLK);
      }
    }
    IP1UIConstants.getOptComboItems(optUnit, itemsUnit,
        IP1UIConstants.VALS_UNIT);
    IP1UIConstants.getOptComboItems(optDTUnit, itemsUnit1,
        IP1UIConstants.VALS_UNIT);
    if (!grpDCMset.isDisposed())
    {
      IP1UIConstants.getOptComboItems(optDCoutctl, itemsDCoutctl,
          IP1UIConstants.VALS_DCOTCTL);
      IP1UIConstants.getOptComboItems(optDCoutctlP, itemsDCoutctlP,
          IP1UIConstants.VALS_DCOTCTLP);
      IP1UIConstants.getOptComboItems(optDCoutctlN, itemsDCoutctlN,
          IP1UIConstants.VALS_DCOTCTLN);
    }

    // All five priority combos share the same item list and value table.
    IP1UIConstants.getOptComboItems(optPrioA, itemsPri,
        IP1UIConstants.VALS_PRIO);
    IP1UIConstants.getOptComboItems(optPrioB, itemsPri,
        IP1UIConstants.VALS_PRIO);
    IP1UIConstants.getOptComboItems(optPrioA4, itemsPri,
        IP1UIConstants.VALS_PRIO);
    IP1UIConstants.getOptComboItems(optPrioB4, itemsPri,
        IP1UIConstants.VALS_PRIO);
    IP1UIConstants.getOptComboItems(optPrioV4, itemsPri,
        IP1UIConstants.VALS_PRIO);
    IP1UIConstants.getOptComboItems(optADtriA, itemsADtriA,
        IP1UIConstants.VALS_ADTRIA);
    IP1UIConstants.getOptComboItems(optADtriB, itemsADtriB,
        IP1UIConstants.VALS_ADTRIA);
    IP1UIConstants.getOptComboItems(optCmpTrDat, itemsCmpTrDat,
        IP1UIConstants.VALS_CMPTRDAT);
  }

  protected void getComboExtClkItems()
  {
    IP1UIConstants.getOptComboItems(optExtNoiseClk, itemsExtNoiseClk,
        IP1UIConstants.VALS_EXTNFCLK);
  }

  protected SelectionAdapter cmbClrSrcSelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optClrSrc, cmbClrSrc,
          IP1UIConstants.VALS_CLRSRC);
    }
  };

  protected SelectionAdapter cmbCntClkSelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      // The table picked here has to match the one getComboItems used to fill the combo. Otherwise
      // a selected index would map to a different option value.
      if (!grpExtClk.isDisposed())// MTU type
      {
        IP1UIConstants.changeComboSelection(optCntClk, cmbCntClk,
            IP1UIConstants.VALS_CNTCLK);
      }
      else
      {
        if (isMTU2Type) // MTU2type
        {
          IP1UIConstants.changeComboSelection(optCntClk, cmbCntClk,
              IP1UIConstants.VALS_MTU2CTCLK);
        }
        else
        // MTUtype
        {
          IP1UIConstants.changeComboSelection(optCntClk, cmbCntClk,
              IP1UIConstants.VALS_CNTCLK);
        }
      }
    }
  };

  protected SelectionAdapter cmbDtrfTmSelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optDtrfTm, cmbDtrfTm,
          IP1UIConstants.VALS_TFTM);
    }
  };

  protected SelectionAdapter cmbCmpBufTrSelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optBufTr, cmbCmpBufTr,
          IP1UIConstants.VALS_BFTR);
    }
  };


  protected SelectionAdapter cmbIntSkpMSelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optIntSkpM, cmbIntSkpM,
          IP1UIConstants.VALS_SKPM);
    }
  };

  protected SelectionAdapter cmbCmpIntSkpSelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optIntSkp, cmbCmpIntSkp,
          IP1UIConstants.VALS_SKP);
    }
  };


  protected SelectionAdapter cmbCmpIntSkp3SelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optIntSkp3, cmbCmpIntSkp3,
          IP1UIConstants.VALS_SKP3);
    }
  };

  protected SelectionAdapter cmbCmpIntSkp4SelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optIntSkp4, cmbCmpIntSkp4,
          IP1UIConstants.VALS_SKP4);
    }
  };

  protected SelectionAdapter cmbClkEdgSelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optClkEdg, cmbClkEdg,
          IP1UIConstants.VALS_CLKEDG);
    }
  };

  protected SelectionAdapter cmbCmpDCoutctlSelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optDCoutctl, cmbCmpDCoutctl,
          IP1UIConstants.VALS_DCOTCTL);
    }
  };

  protected SelectionAdapter cmbCmpDCoutctlPSelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optDCoutctlP, cmbCmpDCoutctlP,
          IP1UIConstants.VALS_DCOTCTLP);
    }
  };

  protected SelectionAdapter cmbCmpDCoutctlNSelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optDCoutctlN, cmbCmpDCoutctlN,
          IP1UIConstants.VALS_DCOTCTLN);
    }
  };

  protected SelectionAdapter cmbExtNoiseClkSelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optExtNoiseClk,
          cmbExtNoiseClk, IP1UIConstants.VALS_EXTNFCLK);
    }
  };


  protected SelectionAdapter cmbUnitSelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optUnit, cmbUnit,
          IP1UIConstants.VALS_UNIT);
    }
  };

  protected SelectionAdapter cmbScale1SelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optDTUnit, cmbScale1,
          IP1UIConstants.VALS_UNIT);
    }
  };

  protected SelectionAdapter cmbPrioASelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optPrioA, cmbPrioA,
          IP1UIConstants.VALS_PRIO);
    }
  };

  protected SelectionAdapter cmbPrioBSelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optPrioB, cmbPrioB,
          IP1UIConstants.VALS_PRIO);
    }
  };

  protected SelectionAdapter cmbCmpPri4SelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optPrioA4, cmbCmpPri4,
          IP1UIConstants.VALS_PRIO);
    }
  };

  protected SelectionAdapter cmbCmpIntB4SelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optPrioB4, cmbCmpIntB4,
          IP1UIConstants.VALS_PRIO);
    }
  };

  protected SelectionAdapter cmbPrioVSelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optPrioV4, cmbPrioV,
          IP1UIConstants.VALS_PRIO);
    }
  };

  protected SelectionAdapter cmbCmpADtriASelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optADtriA, cmbCmpADtriA,
          IP1UIConstants.VALS_ADTRIA);
    }
  };

  protected SelectionAdapter cmbCmpADtriBSelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optADtriB, cmbCmpADtriB,
          IP1UIConstants.VALS_ADTRIA);
    }
  };

  protected SelectionAdapter cmbCmpTrDatSelectionListener = new SelectionAdapter()
  {
    @Override
    public void widgetSelected(SelectionEvent e)
    {
      IP1UIConstants.changeComboSelection(optCmpTrDat, cmbCmpTrDat,
          IP1UIConstants.VALS_CMPTRDAT);
    }
  };

  /**
   * Reverses loadUIInt, with the same disposal guards on the two optional combos.
   */
  protected void unloadUIInt()
  {
    chkCmpIntA3.removeSelectionListener(chkCmpIntA3SelectionListener);
    chkCmpIntB3.removeSelectionListener(chkCmpIntB3SelectionListener);
    chkCmpIntA4.removeSelectionListener(chkCmpIntA4SelectionListener);
    chkCmpIntB4.removeSelectionListener(chkCmpIntB4SelectionListener);
    chkCmpIntV4.removeSelectionListener(chkCmpIntV4SelectionListener);
    cmbPrioA.removeSelectionListener(cmbPrioASelectionListener);
    if (!cmbPrioB.isDisposed())
    {
      cmbPrioB.removeSelectionListener(cmbPrioBSelectionListener);
    }
    cmbCmpPri4.removeSelectionListener(cmbCmpPri4SelectionListener);
    if (!cmbCmpIntB4.isDisposed())
    {
      cmbCmpIntB4.removeSelectionListener(cmbCmpIntB4SelectionListener);
    }
    cmbPrioV.removeSelectionListener(cmbPrioVSelectionListener);
  }

  /**
   * Reverses loadUIADset, removing the checkbox and combo listeners and then the modify and mouse
   * listeners on the four A/D register boxes.
   */
  protected void unloadUIADset()
  {
    chkCmpADAN.removeSelectionListener(chkCmpADANSelectionListener);
    chkCmpAD4N.removeSelectionListener(chkCmpAD4NSelectionListener);
    chkCmpADBN.removeSelectionListener(chkCmpADBNSelectionListener);
    chkCmpADAVa.removeSelectionListener(chkCmpADAVaSelectionListener);
    cmbCmpADtriA.removeSelectionListener(cmbCmpADtriASelectionListener);
    cmbCmpADtriB.removeSelectionListener(cmbCmpADtriBSelectionListener);
    chkCmpAD3ski.removeSelectionListener(chkCmpAD3skiSelectionListener);
    chkCmpAD4ski.removeSelectionListener(chkCmpAD4skiSelectionListener);
    chkCmp3ski.removeSelectionListener(chkCmp3skiSelectionListener);
    chkCmp4ski.removeSelectionListener(chkCmp4skiSelectionListener);
    chkCmpADBVa.removeSelectionListener(chkCmpADBVaSelectionListener);
    chkCmpTrDat.removeSelectionListener(chkCmpTrDatSelectionListener);
    cmbCmpTrDat.removeSelectionListener(cmbCmpTrDatSelectionListener);

    txtCmpADregA.removeModifyListener(txtCycAModify);
    txtCmpADregAv.removeModifyListener(txtCycAbModify);
    txtCmpADregB.removeModifyListener(txtCycBModify);
    txtCmpADregBv.removeModifyListener(txtCycBbModify);

    txtCmpADregA.removeMouseListener(textMouseListener);
    txtCmpADregAv.removeMouseListener(textMouseListener);
    txtCmpADregB.removeMouseListener(textMouseListener);
    txtCmpADregBv.removeMouseListener(textMouseListener);
  }

  /**
   * Reverses loadUISynClr, and only while the sync-clear group exists.
   */
  protected void unloadUISynClr()
  {
    if (!grpSynClr.isDisposed())
    {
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
   * Builds one checkbox listener per interrupt option, then attaches them and the priority combo
   * listeners. The B and B4 priority combos are skipped when disposed.
   */
  protected void loadUIInt()
  {
    chkCmpIntA3SelectionListener = new UIChkSelectionListener(optTgia);
    chkCmpIntB3SelectionListener = new UIChkSelectionListener(optTgib);
    chkCmpIntA4SelectionListener = new UIChkSelectionListener(optTgia4);
    chkCmpIntB4SelectionListener = new UIChkSelectionListener(optTgib4);
    chkCmpIntV4SelectionListener = new UIChkSelectionListener(optTgiv4);
    chkCmpIntA3.addSelectionListener(chkCmpIntA3SelectionListener);
    chkCmpIntB3.addSelectionListener(chkCmpIntB3SelectionListener);
    chkCmpIntA4.addSelectionListener(chkCmpIntA4SelectionListener);
    chkCmpIntB4.addSelectionListener(chkCmpIntB4SelectionListener);
    chkCmpIntV4.addSelectionListener(chkCmpIntV4SelectionListener);
    cmbPrioA.addSelectionListener(cmbPrioASelectionListener);
    if (!cmbPrioB.isDisposed())
    {
      cmbPrioB.addSelectionListener(cmbPrioBSelectionListener);
    }
    cmbCmpPri4.addSelectionListener(cmbCmpPri4SelectionListener);
    if (!cmbCmpIntB4.isDisposed())
    {
      cmbCmpIntB4.addSelectionListener(cmbCmpIntB4SelectionListener);
    }
    cmbPrioV.addSelectionListener(cmbPrioVSelectionListener);
  }

  /**
   * INITIALIZE MULTI INT
   */
  protected void initializeMultiIntUI()
  {
    // Each multi-interrupt checkbox is bound to the Check item of its option only when that option
    // is present. The binding objects are not kept, so nothing in this class unbinds them.
    if (optMultiIntTgiaEnable != null)
    {
      new CheckButtonBindingItem(chkMultiIntTgia,
          optMultiIntTgiaEnable.getItem("Check"));
    }
    if (optMultiIntTgibEnable != null)
    {
      new CheckButtonBindingItem(chkMultiIntTgib,
          optMultiIntTgibEnable.getItem("Check"));
    }
    if (optMultiIntTgia4Enable != null)
    {
      new CheckButtonBindingItem(chkMultiIntTgia4,
          optMultiIntTgia4Enable.getItem("Check"));
    }
    if (optMultiIntTgib4Enable != null)
    {
      new CheckButtonBindingItem(chkMultiIntTgib4,
          optMultiIntTgib4Enable.getItem("Check"));
    }
    if (optMultiIntTciv4Enable != null)
    {
      new CheckButtonBindingItem(chkMultiIntTciv4,
          optMultiIntTciv4Enable.getItem("Check"));
    }
  }

  /**
   * Wires the A/D settings group. Each checkbox gets a new UIChkSelectionListener for its option;
   * each register box gets a modify listener for its dynamic item plus the shared double-click
   * listener.
   */
  protected void loadUIADset()
  {
    chkCmpADANSelectionListener = new UIChkSelectionListener(optADAN);
    chkCmpADAN.addSelectionListener(chkCmpADANSelectionListener);

    chkCmpAD4NSelectionListener = new UIChkSelectionListener(optAD4N);
    chkCmpAD4N.addSelectionListener(chkCmpAD4NSelectionListener);

    chkCmpADBNSelectionListener = new UIChkSelectionListener(optADBN);
    chkCmpADBN.addSelectionListener(chkCmpADBNSelectionListener);

    chkCmpADAVaSelectionListener = new UIChkSelectionListener(optADAVa);
    chkCmpADAVa.addSelectionListener(chkCmpADAVaSelectionListener);

    cmbCmpADtriA.addSelectionListener(cmbCmpADtriASelectionListener);

    cmbCmpADtriB.addSelectionListener(cmbCmpADtriBSelectionListener);

    chkCmpAD3skiSelectionListener = new UIChkSelectionListener(optAD3ski);
    chkCmpAD3ski.addSelectionListener(chkCmpAD3skiSelectionListener);

    chkCmpAD4skiSelectionListener = new UIChkSelectionListener(optAD4ski);
    chkCmpAD4ski.addSelectionListener(chkCmpAD4skiSelectionListener);

    chkCmp3skiSelectionListener = new UIChkSelectionListener(optCmp3ski);
    chkCmp3ski.addSelectionListener(chkCmp3skiSelectionListener);

    chkCmp4skiSelectionListener = new UIChkSelectionListener(optCmp4ski);
    chkCmp4ski.addSelectionListener(chkCmp4skiSelectionListener);

    chkCmpADBVaSelectionListener = new UIChkSelectionListener(optADBVa);
    chkCmpADBVa.addSelectionListener(chkCmpADBVaSelectionListener);

    chkCmpTrDatSelectionListener = new UIChkSelectionListener(optTrDat);
    chkCmpTrDat.addSelectionListener(chkCmpTrDatSelectionListener);

    cmbCmpTrDat.addSelectionListener(cmbCmpTrDatSelectionListener);

    txtCycAModify = new UITxtModifyListener(valCycA);
    txtCmpADregA.addModifyListener(txtCycAModify);
    txtCmpADregA.addMouseListener(textMouseListener);
    txtCycAbModify = new UITxtModifyListener(valCycAb);
    txtCmpADregAv.addModifyListener(txtCycAbModify);
    txtCmpADregAv.addMouseListener(textMouseListener);

    txtCycBModify = new UITxtModifyListener(valCycB);
    txtCmpADregB.addModifyListener(txtCycBModify);
    txtCmpADregB.addMouseListener(textMouseListener);

    txtCycBbModify = new UITxtModifyListener(valCycBb);
    txtCmpADregBv.addModifyListener(txtCycBbModify);
    txtCmpADregBv.addMouseListener(textMouseListener);

  }

  /**
   * Creates and attaches the eight sync-clear checkbox listeners only when the group exists;
   * otherwise the fields stay unassigned.
   */
  protected void loadUISynClr()
  {
    if (!grpSynClr.isDisposed())
    {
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
   * External-clock noise-filter wiring, done only while its group exists, mirroring
   * unloadUIExtClk.
   */
  protected void loadUIExtClk()
  {
    if (!grpExtClk.isDisposed())
    {
      chkExtNoiseASelectionListener = new UIChkSelectionListener(
          optExtNoiseA);
      chkExtNoiseBSelectionListener = new UIChkSelectionListener(
          optExtNoiseB);
      chkExtNoiseA.addSelectionListener(chkExtNoiseASelectionListener);
      chkExtNoiseB.addSelectionListener(chkExtNoiseBSelectionListener);
      cmbExtNoiseClk
          .addSelectionListener(cmbExtNoiseClkSelectionListener);
    }
  }

  /**
   * Wires the unit combos and the period, dead-time and TGR text boxes. Each modify listener is
   * stored in a field so unloadUITgr can remove that same instance.
   */
  protected void loadUITgr()
  {
    cmbUnit.addSelectionListener(cmbUnitSelectionListener);
    cmbScale1.addSelectionListener(cmbScale1SelectionListener);
    txtPeriodModify = new UITxtModifyListener(valPeriod);
    txtPeriod.addModifyListener(txtPeriodModify);
    txtDeadTimeModify = new UITxtModifyListener(valDTPeriod);
    txtDeadTime.addModifyListener(txtDeadTimeModify);

    txtTgrbModify = new UITxtModifyListener(valTgrb);
    txtTgrb.addModifyListener(txtTgrbModify);
    // This listener feeds valTgra4 from txtCmpRegU4A, despite the field name.
    txtTgraModify = new UITxtModifyListener(valTgra4);
    txtCmpRegU4A.addModifyListener(txtTgraModify);
    txtTgrb4Modify = new UITxtModifyListener(valTgrb4);
    txtCmpRegU4B.addModifyListener(txtTgrb4Modify);

    // All five boxes share textMouseListener, which tells them apart by identity.
    txtPeriod.addMouseListener(textMouseListener);
    txtDeadTime.addMouseListener(textMouseListener);
    txtCmpRegU4A.addMouseListener(textMouseListener);
    txtTgrb.addMouseListener(textMouseListener);
    txtCmpRegU4B.addMouseListener(textMouseListener);
  }

  protected void unloadUIExtClk()
  {
    if (!grpExtClk.isDisposed())
    {
      chkExtNoiseA
          .removeSelectionListener(chkExtNoiseASelectionListener);
      chkExtNoiseB
          .removeSelectionListener(chkExtNoiseBSelectionListener);

      cmbExtNoiseClk
          .removeSelectionListener(cmbExtNoiseClkSelectionListener);
    }
  }

  /**
   * Mirror of loadUITgr. Every listener removed here must already have been created there.
   */
  protected void unloadUITgr()
  {
    cmbUnit.removeSelectionListener(cmbUnitSelectionListener);
    cmbScale1.removeSelectionListener(cmbScale1SelectionListener);
    txtPeriod.removeModifyListener(txtPeriodModify);
    txtDeadTime.removeModifyListener(txtDeadTimeModify);
    txtTgrb.removeModifyListener(txtTgrbModify);
    txtCmpRegU4A.removeModifyListener(txtTgraModify);
    txtCmpRegU4B.removeModifyListener(txtTgrb4Modify);

    // remove mouse listeners for textboxes.
    txtPeriod.removeMouseListener(textMouseListener);
    txtDeadTime.removeMouseListener(textMouseListener);
    txtTgrb.removeMouseListener(textMouseListener);
    txtCmpRegU4A.removeMouseListener(textMouseListener);
    txtCmpRegU4B.removeMouseListener(textMouseListener);

  }

  /**
   * Rebuilds the period range from the selected unit and counter clock, then revalidates the
   * period and dead-time texts. In time units with a divided clock, the bounds are 10 and 131068
   * counts converted into the unit. In every other case the bounds are those counts unconverted.
   */
  protected void setCntRange()
  {
    // Min & Max
    String unitId = optUnit.getSelection().getId();
    switch (unitId)
    {
    case "ms":
      unitScale = 1;
      break;
    case "us":
      unitScale = 1e3;
      break;
    case "ns":
      unitScale = 1e6;
      break;
    default:
      // Count units and any unrecognised id give scale 0. That value is harmless only because
      // count mode never takes the conversion branch.
      unitScale = 0;
      break;
    }
    if (!unitId.equals("cnt")
        && optCntClk.getSelection().getId()
            .startsWith("Div"))
    {
      // Both-edge counting doubles the counter clock, but here only while the edge combo is
      // enabled. setDTCntRange checks the option alone.
      int edge = optClkEdg.isActive("Both")
          && cmbClkEdg.getEnabled() ? 2 : 1;
      // The divider is the digits of the clock id, so an id such as Div16 gives 16. An id with no
      // digits leaves an empty string, and parseInt then fails into the catch block, which leaves
      // the previous range in place.
      String sDiv = optCntClk.getSelection().getId().replaceAll("\\D+",
          "");
      try
      {
        int clkDiv = Integer.parseInt(sDiv);
        // Worked case: pclk 6000, divider 4, single edge gives cntClk = 6000 × 1 ÷ 4 = 1500.
        cntClk = pclk * edge / clkDiv;
        // Continuing with unit us (scale 1000): cntMin = 10 × 1000 ÷ 1500 ≈ 6.67 and cntMax =
        // 131068 × 1000 ÷ 1500 ≈ 87378.67.
        cntMin = 10.0 * unitScale / cntClk;
        cntMax = 131068.0 * unitScale / cntClk;
        String[] range = IP1UIConstants.getCntRange(unitId, cntMin,
            cntMax);
        // The bounds are replaced by the values getCntRange formats, so the check in updateCntText
        // compares against the formatted limits rather than the raw quotients.
        cntMin = Double.parseDouble(range[0]);
        cntMax = Double.parseDouble(range[1]);
        updatePeriod();
        setDTCntRange();
      }
      catch (NumberFormatException e)
      {
        // Log error and continue.
        CmppwmmodePlugin.logException(e);
      }
      // The early return skips the normal branch. updatePeriod and setDTCntRange have already run
      // inside the try unless parsing failed.
      return;
    }
    else
    // CASE NORMAL
    {
      // Plain count bounds. In a time unit with a clock id not starting with Div, these numbers
      // are still compared against the time input, and cntClk keeps its last value.
      cntMin = 10.0;
      cntMax = 131068.0;
      updatePeriod();
      setDTCntRange();
    }
  }

  /**
   * Rebuilds the dead-time range in the same way as setCntRange. The lower bound is 1 count, the
   * upper bound comes from getDTCntMax, and only the dead-time text is revalidated. It also
   * overwrites cntClk, which updateCntText uses for period conversion.
   */
  protected void setDTCntRange()
  {
    // Min & Max
    String unitId = optDTUnit.getSelection().getId();
    switch (unitId)
    {
    case "ms":
      unitDTScale = 1;
      break;
    case "us":
      unitDTScale = 1e3;
      break;
    case "ns":
      unitDTScale = 1e6;
      break;
    default:
      unitDTScale = 0;
      break;
    }
    if (!unitId.equals("cnt")
        && optCntClk.getSelection().getId()
            .startsWith("Div"))
    {
      // Unlike setCntRange, this doubles for both-edge counting whether or not the edge combo is
      // enabled.
      int edge = optClkEdg.isActive("Both") ? 2
          : 1;
      String sDiv = optCntClk.getSelection().getId().replaceAll("\\D+",
          "");
      try
      {
        int clkDiv = Integer.parseInt(sDiv);
        cntClk = pclk * edge / clkDiv;
        // With cntClk 1500 and unit us: the minimum is 1 × 1000 ÷ 1500 ≈ 0.67, and with a count
        // maximum of 23 the maximum is 23 × 1000 ÷ 1500 ≈ 15.33.
        cntDTMin = 1 * unitDTScale / cntClk;
        cntDTMax = getDTCntMax() * unitDTScale / cntClk;
        String[] range = IP1UIConstants.getCntRange(unitId, cntDTMin,
            cntDTMax);
        cntDTMin = Double.parseDouble(range[0]);
        cntDTMax = Double.parseDouble(range[1]);
        updateDTPeriod();
      }
      catch (NumberFormatException e)
      {
        // Log error and continue.
        CmppwmmodePlugin.logException(e);
      }
      return;
    }
    else
    // CASE NORMAL
    {
      // Count mode: 1 up to the period-dependent maximum, with no conversion.
      cntDTMin = 1;
      cntDTMax = getDTCntMax();
      updateDTPeriod();
    }
  }

  /**
   * The dead-time count limit is the smaller of two figures: 65535 minus half the period count,
   * and (half the period count − 3) ÷ 2 with integer division. For cycReg 100, half is 50, giving
   * 65485 and 23, so the result is 23.
   */
  protected int getDTCntMax()
  {
    // Integer halving, so an odd period such as 101 also gives 50.
    int regTCDR = cycReg / 2;
    int max1 = 65535 - regTCDR;
    int max2 = (regTCDR - 3) / 2;
    // Very small periods make the second figure tiny or negative: cycReg 2 gives (1 − 3) ÷ 2 = −1,
    // and Java division truncates toward zero.
    return max1 < max2 ? max1 : max2;
  }

  /**
   * Revalidates the period first, because accepting it changes cycReg and therefore the dead-time
   * limit; the dead-time text is then checked against the fresh range.
   */
  protected void updatePeriod()
  {
    updateCntText(txtPeriod, elblPeriod, lblPeriodVal);
    updateDTCntText(txtDeadTime, elblDTPeriod, lblDeadTimeValue);
  }

  protected void updateDTPeriod()
  {
    updateDTCntText(txtDeadTime, elblDTPeriod, lblDeadTimeValue);
  }

  /**
   * Reports the TGR register range. It runs from 1 when the double-buffer option exists and is
   * enabled, and otherwise uses TXT_IRANGE. This matches the iMin rule in updateIntText.
   */
  protected void displayTgrRange()
  {
    String eMsg;
    // Double buffer enabled: minimum value is 1
    if (optDbBf != null && optDbBf.isActive("Enable"))
    {
      eMsg = messageService.getErrorMessage(
          "textE_OutOfRange", new String[] {
              Integer.toString(1),
              Integer.toString(0xFFFF) });
    }
    else
    {
      eMsg = messageService.getErrorMessage(
          "textE_OutOfRange", IP1UIConstants.TXT_IRANGE);
    }
    messageService.sendMessage(eMsg);
  }

  /**
   * TGRA is the dead-time count plus half the period count. With cycReg 100 and cycDTReg 10 it
   * gives 10 + 50 = 60.
   */
  protected int calculateTgra()
  {
    // When dead time is not enabled, cycDTReg is overwritten with 1 and keeps that value
    // afterwards, until updateDTCntText accepts a new entry. For cycReg 100 the result is then 51.
    cycDTReg = optDdTm.isActive("Enable") ? cycDTReg : 1;
    int regTCDR = cycReg / 2;
    return cycDTReg + regTCDR;
  }

}
