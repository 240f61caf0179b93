/*
 * Binds the group scan setting widgets to option objects. SWT listeners read a button's state or a
 * combo's text or index and write the matching option value, such as "Use"/"Unuse" or an entry
 * from a parallel value array. initializeOption loads the channel and its AD channel info, then
 * adjustUI builds either the channel-0 controls or the other-channel controls, plus the
 * per-channel groups. initializeUI and deinitializeUI attach and detach the same listener
 * instances. Sampling-time and window-data edits are copied into dynamic items, and
 * double-clicking those fields posts a range message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InputSamletimeInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.AbstractGRPS;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Abstract. The SWT controls it wires up (chkDBTmode, the cmb* combos, the rdoAN*, chkAN* and
 * cmbANCMPALevel maps, sampletimeInputs and the group composites) and the item and value arrays
 * come from AbstractGRPSLayout. The IOption fields and option listener fields declared here are
 * never assigned in this class, so they must be set before any listener that uses them fires.
 */
public abstract class AbstractGRPSUIComposite extends AbstractGRPSLayout {

    /**
     * Channel as text, taken from the allocatable at Level0 in initializeOption. "0" selects the
     * channel-0 layout with its DSH controls. Any other value selects the layout that writes the
     * channel into the check box texts and drops the DSH group.
     */
    protected String  channel;

    /**
     * Default of 120; nothing in this class reassigns it.
     */
    protected double  iclk         = 120;

    /**
     * Starts at 60 and is overwritten during adjustUI: channel 0 copies pclkc into it and every
     * other channel copies pclkd. A change to pclkc or pclkd made before initializeOption runs
     * therefore carries into adclk.
     */
    protected double  adclk        = 60;
    /**
     * Each defaults to 60. pclkc and pclkd feed adclk, depending on the channel. pclkb is not read
     * in this class.
     */
    protected double  pclkb        = 60;
    protected double  pclkc        = 60;
    protected double  pclkd        = 60;

    protected double                countClock;
    /**
     * AD channel info list for the current channel, looked up in initializeOption. adjustUI and
     * initializeCMPBchan walk it, so it must be non-null by the time they run.
     */
    protected List<GROUPADinfor>    s12adchannelinfor;

    /**
     * Sampling-time row created only for channel 0. It stays null for other channels, which is why
     * the double-click handler checks it for null before comparing sources.
     */
    protected InputSamletimeInfo    inputSamplingtimeDCH;
    /**
     * Three-decimal formatter with English symbols, so the decimal separator is a point whatever
     * the default locale. For example, 1.23456 formats as "1.235".
     */
    protected DecimalFormat         df             = new DecimalFormat("0.000", //$NON-NLS-1$
                                                           new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * Fetched from the Activator in initializeOption. The double-click handlers send through it,
     * so it must be set before they can fire.
     */
    protected IMessageService       messageService;

    /**
     * Holds the empty string while isJa is true. initializeOption sets it to a single space when
     * isJa is false. Not read in this class.
     */
    protected String                emptySpace     = "";

    /**
     * Display texts for the compare-channel choice. initializeCMPBchan appends to this list and to
     * optionCMPBchans in step, so index i of each describes the same choice.
     */
    protected List<String>          itemsCMPB      = new ArrayList<String>();
    /**
     * Option values for the compare-channel choice: "Unused" first, then each channel ID in
     * info-list order. Entry i here is the value for display entry i of itemsCMPB.
     */
    protected List<String>          optionCMPBchans        = new ArrayList<String>();
    /**
     * Option values for the value-count combo. The combo text is matched against addCountItems and
     * the value at the same index is taken from here, so addCountItems must be at least as long as
     * this list.
     */
    protected List<String>          valuesValuecount       = new ArrayList<String>();
    /**
     * Display texts matched against cmbValueCount's text. Index i maps to index i of
     * valuesValuecount.
     */
    protected List<String>          addCountItems  = new ArrayList<String>();
    protected List<String>          averageCountItems      = new ArrayList<String>();

    /**
     * Option values for the start-trigger combos. setTriggerOptionValue loops over this array's
     * length and compares triggerItems at each index, so the two arrays are paired by position.
     */
    protected String[]              valueTriggers;
    /**
     * Display texts for the trigger combos, paired by index with valueTriggers. Must hold at least
     * as many entries as valueTriggers.
     */
    protected String[]              triggerItems;

    // ******************************************Option**********************
    protected IInputSocket          inputSocketClockB;
    protected IInputSocket          inputSocketClockC;
    protected IInputSocket          inputSocketClockD;
    protected IInputSocket          inputSocketClockI;

    /**
     * Receives "Use" or "Unuse" from the chkDBTmode check box through setCheckOptionValue.
     */
    protected IOption               optchkDoublemode;
    /**
     * Start-trigger options A and B. They are set from cmbTriggerA and cmbTriggerB through
     * setTriggerOptionValue; combo text with no match leaves them unchanged.
     */
    protected IOption               optcmbStarttriggerA;
    protected IOption               optcmbStarttriggerB;
    /**
     * Interrupt-enable options, each taking "Use" or "Unuse" from its own check box.
     */
    protected IOption               optchkS12ADIinterrupt;
    protected IOption               optchkS12GBADIinterrupt;
    protected IOption               optchkS12CMPAIinterrupt;
    /**
     * Priority options, filled through setPriorityOptionValue by matching the combo text to
     * PriorityItems.
     */
    protected IOption               optcmbS12ADIpriority;
    protected IOption               optcmbS12GBADIpriority;
    protected IOption               optcmbGroupBL1priority;
    /**
     * Set by text lookup: the combo text is matched against the display array and the value at
     * that index is written.
     */
    protected IOption               optcmbSDFmode;
    protected IOption               optcmbSDFvoltage;
    /**
     * optcmbDDcharge is set from the combo's selection index. optcmbDDperiod is set by matching
     * the combo text against DDSperiodItems.
     */
    protected IOption               optcmbDDcharge;
    protected IOption               optcmbDDperiod;
    /**
     * optcmbDataplacement, optcmbGRPPriority, optcmbAutoclean, optcmbResolution and
     * optcmbCountmode are set from the combo's selection index and skip the -1 of an empty
     * selection. optcmbGRPAction and optcmbValuecount are set by matching the combo text.
     */
    protected IOption               optcmbDataplacement;
    protected IOption               optcmbGRPPriority;
    protected IOption               optcmbGRPAction;
    protected IOption               optcmbAutoclean;
    protected IOption               optcmbResolution;
    protected IOption               optcmbCountmode;
    protected IOption               optcmbValuecount;
    /**
     * Takes "WDFUse" while rdoWDFenable is selected and "WDFUnuse" otherwise.
     */
    protected IOption               optWindowFun;
    /**
     * Options for the three channel-0 check boxes. Their widgets get a listener only when channel
     * is "0".
     */
    protected IOption               optchkDSHAN000;
    protected IOption               optchkDSHAN001;
    protected IOption               optchkDSHAN002;

    // RefferenceData

    protected IDynamicItem          valData0A;
    /**
     * valData0A and valData1A receive the trimmed text of txtWNDdata0A and txtWNDdata1A each time
     * those fields are modified.
     */
    protected IDynamicItem          valData1A;
    protected DynamicItem           valTempWait;

    // option and Dynamic Option
    protected SortedMap<String, IOption> optrdoANChanInput      = new TreeMap<String, IOption>();

    /**
     * Per-channel "add" options keyed like chkANinAdd. The add-check handler looks up the option
     * under the firing button's key, so each button key needs an entry here.
     */
    protected SortedMap<String, IOption> optionAncheckAdd      = new TreeMap<String, IOption>();

    /**
     * Per-channel compare-enable options keyed like chkANCMPA. They receive "Use" or "Unuse".
     */
    protected SortedMap<String, IOption> optchkCMPA     = new TreeMap<String, IOption>();
    /**
     * Per-channel compare-level options keyed like cmbANCMPALevel. They receive an entry of
     * valueCMPLevel.
     */
    protected SortedMap<String, IOption> optcmbCMPA     = new TreeMap<String, IOption>();
    protected SortedMap<String, IOption> optSamplingtime        = new TreeMap<String, IOption>();
    // keyed by channel ID followed by "_Sampling"
    protected SortedMap<String, IDynamicItem> valSamplingtime        = new TreeMap<String, IDynamicItem>();

    // Listener
    protected IInputSocketValueListener inputSocketClockBValueListener;
    protected IInputSocketInputListener inputSocketInputClockBValueListener;
    // inputSocketInputClockCValueListener
    protected IInputSocketValueListener inputSocketClockCValueListener;
    protected IInputSocketInputListener inputSocketInputClockCValueListener;
    // inputSocketInputClockDValueListener
    protected IInputSocketValueListener inputSocketClockDValueListener;
    protected IInputSocketInputListener inputSocketInputClockDValueListener;
    // inputSocketInputClockIValueListener
    protected IInputSocketValueListener inputSocketClockIValueListener;
    protected IInputSocketInputListener inputSocketInputClockIValueListener;

    /**
     * Option listeners for the three channel-0 check boxes. callChan0OptionListener calls them
     * directly with a null event, so on channel 0 they must be assigned, and must accept null,
     * before that runs.
     */
    protected IOptionSelectionListener  optchkDSHAN000SelectionListener;
    protected IOptionSelectionListener  optchkDSHAN001SelectionListener;
    protected IOptionSelectionListener  optchkDSHAN002SelectionListener;
    protected IOptionSelectionListener  optDoublemodeSelectionListener;
    protected IOptionSelectionListener  optStarttriggerASelectionListener;
    protected IOptionSelectionListener  optStarttriggerBSelectionListener;
    protected IOptionSelectionListener  optchkS12ADIinterruptSelectionListener;
    protected IOptionSelectionListener  optcmbS12ADIprioritySelectionListener;
    protected IOptionSelectionListener  optchkS12GBADIinterruptSelectionListener;
    protected IOptionSelectionListener  optcmbS12GBADIprioritySelectionListener;
    protected IOptionSelectionListener  optcmbSDFmodeSelectionListener;
    protected IOptionSelectionListener  optcmbSDFvoltageSelectionListener;
    protected IOptionSelectionListener  optcmbDDchargeSelectionListener;
    protected IOptionSelectionListener  optcmbDDperiodSelectionListener;
    protected IOptionSelectionListener  optcmbGRPPrioritySelectionListener;
    protected IOptionSelectionListener  optcmbGRPActionSelectionListener;
    protected IOptionSelectionListener  optcmbDataplacementSelectionListener;
    protected IOptionSelectionListener  optcmbAutocleanSelectionListener;
    protected IOptionSelectionListener  optcmbCountmodeSelectionListener;
    protected IOptionSelectionListener  optcmbValuecountSelectionListener;
    protected IOptionSelectionListener  optcmbResolutionSelectionListener;
    protected IOptionSelectionListener  optWindowFunSelectionListener;

    protected IOptionSelectionListener  optrdoANInputchanSelectionListener;
    protected IOptionSelectionListener  optionAnChanAddSelectionListener;
    protected IOptionSelectionListener  optchkCMPASelectionListener;
    protected IOptionSelectionListener  optcmbCMPASelectionListener;

    protected IItemInputListener        valData0AInputListener;
    protected IItemInputListener        valData1AInputListener;

    protected IItemInputListener        valSamplingtimeInputListener;

    protected IItemInputListener        valTempWaitInputListener;

    protected IOptionSelectionListener  optchkCompareInterruptSelectionListener;
    protected IOptionSelectionListener  optcmbS12CMPIprioritySelectionListener;

    /**
     * The same instance is handed to add in addControlListeners and to remove in
     * removeControlListeners. Keeping every handler in a field is what lets the removal match the
     * earlier registration.
     */
    protected SelectionAdapter          chkDBTmodeSelectionListerner              = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          // Copies the check state to optchkDoublemode as
                                                                                          // "Use" or "Unuse".
                                                                                          setCheckOptionValue(
                                                                                                  chkDBTmode,
                                                                                                  optchkDoublemode);
                                                                                      }
                                                                                  };

    /**
     * Shared by every radio button in rdoANUnused. The handler finds the firing button by scanning
     * the map, and that button's key selects the option in optrdoANChanInput.
     */
    protected SelectionAdapter          rdoANChanUnuseSelectionListerner          = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          for (Map.Entry<String, Button> anUnused : rdoANUnused
                                                                                                  .entrySet()) {
                                                                                              // Comparing with the event source tells which
                                                                                              // channel's button fired.
                                                                                              if (e.getSource()
                                                                                                      .equals(anUnused
                                                                                                              .getValue())) {
                                                                                                  // SWT sends a selection event to the radio button
                                                                                                  // losing selection as well as to the one gaining it.
                                                                                                  // Only the gaining button writes the option; the
                                                                                                  // losing button's event changes nothing here.
                                                                                                  if (anUnused
                                                                                                          .getValue()
                                                                                                          .getSelection()) {
                                                                                                      // Relies on optrdoANChanInput having an entry for
                                                                                                      // each key of rdoANUnused. A button stored under key
                                                                                                      // K writes "Unuse" to the option stored under K.
                                                                                                      optrdoANChanInput
                                                                                                              .get(anUnused
                                                                                                                      .getKey())
                                                                                                              .setSelection("Unuse");
                                                                                                      // No further entries need checking once the firing
                                                                                                      // button has been handled.
                                                                                                      return;
                                                                                                  }
                                                                                              }
                                                                                          }
                                                                                      }
                                                                                  };
    /**
     * Same scan as the Unuse handler, over rdoANGrpA. It writes "GroupA" for the channel whose
     * button became selected.
     */
    protected SelectionAdapter          rdoANChanGrpASelectionListerner           = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          for (Map.Entry<String, Button> anGrpA : rdoANGrpA
                                                                                                  .entrySet()) {
                                                                                              if (e.getSource()
                                                                                                      .equals(anGrpA
                                                                                                              .getValue())) {
                                                                                                  if (anGrpA
                                                                                                          .getValue()
                                                                                                          .getSelection()) {
                                                                                                      optrdoANChanInput
                                                                                                              .get(anGrpA
                                                                                                                      .getKey())
                                                                                                              .setSelection("GroupA");
                                                                                                      return;
                                                                                                  }
                                                                                              }
                                                                                          }
                                                                                      }
                                                                                  };
    /**
     * Same scan over rdoANGrpB, writing "GroupB". Between them, the three radio handlers write
     * "Unuse", "GroupA" or "GroupB" into each channel's entry of optrdoANChanInput.
     */
    protected SelectionAdapter          rdoANChanGrpBSelectionListerner           = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          for (Map.Entry<String, Button> anGrpB : rdoANGrpB
                                                                                                  .entrySet()) {
                                                                                              if (e.getSource()
                                                                                                      .equals(anGrpB
                                                                                                              .getValue())) {
                                                                                                  if (anGrpB
                                                                                                          .getValue()
                                                                                                          .getSelection()) {
                                                                                                      optrdoANChanInput
                                                                                                              .get(anGrpB
                                                                                                                      .getKey())
                                                                                                              .setSelection("GroupB");
                                                                                                      return;
                                                                                                  }
                                                                                              }
                                                                                          }
                                                                                      }
                                                                                  };

    /**
     * Maps cmbTriggerA's displayed text to a trigger value through setTriggerOptionValue.
     */
    protected SelectionAdapter          cmbTRGASelectionListerner                 = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          setTriggerOptionValue(
                                                                                                  cmbTriggerA,
                                                                                                  optcmbStarttriggerA);
                                                                                      }
                                                                                  };
    /**
     * Same as the trigger A handler, using cmbTriggerB and optcmbStarttriggerB.
     */
    protected SelectionAdapter          cmbTRGBSelectionListerner                 = new SelectionAdapter() {
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          setTriggerOptionValue(
                                                                                                  cmbTriggerB,
                                                                                                  optcmbStarttriggerB);
                                                                                      };
                                                                                  };

    /**
     * Writes chkS12ADI's state to optchkS12ADIinterrupt as "Use" or "Unuse".
     */
    protected SelectionAdapter          chkS12ADISelectionListerner               = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          setCheckOptionValue(
                                                                                                  chkS12ADI,
                                                                                                  optchkS12ADIinterrupt);
                                                                                      }
                                                                                  };
    /**
     * Maps the combo text to a priority value through setPriorityOptionValue. Text with no match
     * leaves the option as it was.
     */
    protected SelectionAdapter          cmbS12ADIPRTYSelectionListerner           = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          setPriorityOptionValue(
                                                                                                  cmbS12ADIPriority,
                                                                                                  optcmbS12ADIpriority);
                                                                                      }
                                                                                  };

    /**
     * Writes chkS12GBADI's state to optchkS12GBADIinterrupt as "Use" or "Unuse".
     */
    protected SelectionAdapter          chkS12GBADISelectionListerner             = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          setCheckOptionValue(
                                                                                                  chkS12GBADI,
                                                                                                  optchkS12GBADIinterrupt);
                                                                                      }
                                                                                  };
    /**
     * Priority lookup for cmbS12GBADIPriority, done the same way as for cmbS12ADIPriority.
     */
    protected SelectionAdapter          cmbS12GBADIPRTYSelectionListerner         = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          setPriorityOptionValue(
                                                                                                  cmbS12GBADIPriority,
                                                                                                  optcmbS12GBADIpriority);
                                                                                      }
                                                                                  };

    /**
     * Shared by every check box in chkANinAdd. It finds the firing box by its source and writes
     * the box's state to optionAncheckAdd.
     */
    protected SelectionAdapter          chkANChanAddSelectionListerner            = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          for (Map.Entry<String, Button> ancheck : chkANinAdd
                                                                                                  .entrySet()) {
                                                                                              if (e.getSource()
                                                                                                      .equals(ancheck
                                                                                                              .getValue())) {
                                                                                                  // The key ties the two maps together: the box stored
                                                                                                  // under key K drives optionAncheckAdd.get(K).
                                                                                                  setCheckOptionValue(
                                                                                                          ancheck.getValue(),
                                                                                                          optionAncheckAdd
                                                                                                                  .get(ancheck
                                                                                                                          .getKey()));
                                                                                                  return;
                                                                                              }
                                                                                          }
                                                                                      }
                                                                                  };
    /**
     * Matches cmbSFDmode's text against selfDFmodeItems and writes the entry of valuesSDFmode at
     * the same index.
     */
    protected SelectionAdapter          cmbSDFmodeSelectionListerner              = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          // The loop bound is valuesSDFmode.length, so
                                                                                          // selfDFmodeItems must be at least that long.
                                                                                          for (int i = 0; i < valuesSDFmode.length; i++) {
                                                                                              if (cmbSFDmode
                                                                                                      .getText()
                                                                                                      .equals(selfDFmodeItems[i])) {
                                                                                                  optcmbSDFmode
                                                                                                          .setSelection(valuesSDFmode[i]);
                                                                                                  // The first match wins. If nothing matches, the
                                                                                                  // option keeps its previous value.
                                                                                                  break;
                                                                                              }
                                                                                          }
                                                                                      }
                                                                                  };

    /**
     * Text lookup for cmbSFDvoltage: the index of the matching entry in selfDFvoltageItems selects
     * the value in valuesSDFvoltage.
     */
    protected SelectionAdapter          cmbSFDvoltageSelectionListerner           = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          for (int i = 0; i < valuesSDFvoltage.length; i++) {
                                                                                              if (cmbSFDvoltage
                                                                                                      .getText()
                                                                                                      .equals(selfDFvoltageItems[i])) {
                                                                                                  optcmbSDFvoltage
                                                                                                          .setSelection(valuesSDFvoltage[i]);
                                                                                                  break;
                                                                                              }
                                                                                          }
                                                                                      }
                                                                                  };
    /**
     * Uses the selection index rather than the text, so valuesDDcharge must list its values in the
     * same order as the combo's items.
     */
    protected SelectionAdapter          cmbDDchargeSelectionListerner             = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          int i = cmbDDcharge
                                                                                                  .getSelectionIndex();
                                                                                          optcmbDDcharge
                                                                                                  .setSelection(valuesDDcharge[i]);
                                                                                      }
                                                                                  };
    /**
     * Text lookup bounded by DDSperiodItems.length. The index of the matching text selects the
     * entry of valuesDDSperiod.
     */
    protected SelectionAdapter          cmbDDperiodSelectionListerner             = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          for (int i = 0; i < DDSperiodItems.length; i++) {
                                                                                              if (cmbDDperiod.getText()
                                                                                                      .equals(DDSperiodItems[i])) {
                                                                                                  optcmbDDperiod
                                                                                                          .setSelection(valuesDDSperiod[i]);
                                                                                                  break;
                                                                                              }
                                                                                          }
                                                                                      }
                                                                                  };

    /**
     * One handler for all three channel-0 check boxes. It is attached only when channel is "0".
     */
    protected SelectionAdapter          chkDSHANSelectionListerner                = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          // Picks the option for the firing box. Any source
                                                                                          // other than the 000 or 001 box is handled as 002;
                                                                                          // that covers every case because only these three
                                                                                          // boxes carry this handler.
                                                                                          if (e.getSource()
                                                                                                  .equals(chkDSHAN000)) {
                                                                                              setCheckOptionValue(
                                                                                                      chkDSHAN000,
                                                                                                      optchkDSHAN000);
                                                                                          } else if (e.getSource()
                                                                                                  .equals(chkDSHAN001)) {
                                                                                              setCheckOptionValue(
                                                                                                      chkDSHAN001,
                                                                                                      optchkDSHAN001);
                                                                                          } else {
                                                                                              setCheckOptionValue(
                                                                                                      chkDSHAN002,
                                                                                                      optchkDSHAN002);
                                                                                          }
                                                                                      }
                                                                                  };

    /**
     * Index-based lookup: the combo's position selects the entry of valuesGRPpriority.
     */
    protected SelectionAdapter          cmbGRPPRTYSelectionListerner              = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          int index = cmbGroupPriority
                                                                                                  .getSelectionIndex();
                                                                                          // getSelectionIndex returns -1 when no item is
                                                                                          // selected, and this guard skips that case.
                                                                                          if (index >= 0) {
                                                                                              optcmbGRPPriority
                                                                                                      .setSelection(valuesGRPpriority[index]);
                                                                                          }
                                                                                      }
                                                                                  };
    /**
     * Text-based lookup: the entry of GRPACtionItems equal to the combo text gives the index into
     * valuesGRPACtion. With no match, the option is left unchanged.
     */
    protected SelectionAdapter          cmbGRPActionSelectionListerner            = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          String item = cmbGRPAction
                                                                                                  .getText();
                                                                                          for (int i = 0; i < valuesGRPACtion.length; i++) {
                                                                                              if (item.equals(GRPACtionItems[i])) {
                                                                                                  optcmbGRPAction
                                                                                                          .setSelection(valuesGRPACtion[i]);
                                                                                                  break;
                                                                                              }
                                                                                          }
                                                                                      }
                                                                                  };
    /**
     * Index-based lookup into valuesDataplacement, like the group priority handler, skipping -1.
     */
    protected SelectionAdapter          cmbDataPlaceSelectionListerner            = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          int index = cmbDataplacement
                                                                                                  .getSelectionIndex();
                                                                                          if (index >= 0) {
                                                                                              optcmbDataplacement
                                                                                                      .setSelection(valuesDataplacement[index]);
                                                                                          }
                                                                                      }
                                                                                  };
    /**
     * Index-based lookup into valuesAutoclean, skipping -1.
     */
    protected SelectionAdapter          cmbAutoCleanSelectionListerner            = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          int index = cmbAutoclean
                                                                                                  .getSelectionIndex();
                                                                                          if (index >= 0) {
                                                                                              optcmbAutoclean
                                                                                                      .setSelection(valuesAutoclean[index]);
                                                                                          }
                                                                                      }
                                                                                  };
    /**
     * cmbDataAccuary drives optcmbResolution: index i picks valuesResolution[i], and -1 is
     * skipped.
     */
    protected SelectionAdapter          cmbDataAccuarySelectionListerner          = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          int index = cmbDataAccuary
                                                                                                  .getSelectionIndex();
                                                                                          if (index >= 0) {
                                                                                              optcmbResolution
                                                                                                      .setSelection(valuesResolution[index]);
                                                                                          }
                                                                                      }
                                                                                  };
    /**
     * Index-based lookup into valuesCountmode, skipping -1.
     */
    protected SelectionAdapter          cmbCountModeSelectionListerner            = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          int index = cmbCountmode
                                                                                                  .getSelectionIndex();
                                                                                          if (index >= 0) {
                                                                                              optcmbCountmode
                                                                                                      .setSelection(valuesCountmode[index]);
                                                                                          }
                                                                                      }
                                                                                  };
    protected SelectionAdapter          cmbValueCountSelectionListerner           = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          // map the displayed item to its option value
                                                                                          String item = cmbValueCount
                                                                                                  .getText();
                                                                                          // The loop bound comes from valuesValuecount while
                                                                                          // the text is compared with addCountItems, so the
                                                                                          // two lists must align by index. For example, text
                                                                                          // equal to addCountItems.get(2) selects
                                                                                          // valuesValuecount.get(2).
                                                                                          for (int i = 0; i < valuesValuecount
                                                                                                  .size(); i++) {
                                                                                              if (item.equals(
                                                                                                      addCountItems.get(i))) {
                                                                                                  optcmbValuecount
                                                                                                          .setSelection(valuesValuecount
                                                                                                                  .get(i));
                                                                                                  break;
                                                                                              }
                                                                                          }
                                                                                      }
                                                                                  };

    /**
     * Attached to both rdoWDFdisable and rdoWDFenable. It ignores which button fired and reads
     * only rdoWDFenable, so both events of one radio switch write the same final value.
     */
    protected SelectionAdapter          rdoWDFSelectionListerner                  = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          if (rdoWDFenable
                                                                                                  .getSelection()) {
                                                                                              optWindowFun
                                                                                                      .setSelection("WDFUse");
                                                                                          } else {
                                                                                              optWindowFun
                                                                                                      .setSelection("WDFUnuse");
                                                                                          }
                                                                                      }
                                                                                  };
    /**
     * Writes chkS12CMPAI's state to optchkS12CMPAIinterrupt as "Use" or "Unuse".
     */
    protected SelectionAdapter          chkS12CMPAISelectionListerner             = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          setCheckOptionValue(
                                                                                                  chkS12CMPAI,
                                                                                                  optchkS12CMPAIinterrupt);
                                                                                      }
                                                                                  };

    /**
     * Priority lookup for cmbGrpBL1priority into optcmbGroupBL1priority, done through
     * setPriorityOptionValue.
     */
    protected SelectionAdapter          cmbGroupBL1PRTYSelectionListerner         = new SelectionAdapter() {
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          setPriorityOptionValue(
                                                                                                  cmbGrpBL1priority,
                                                                                                  optcmbGroupBL1priority);
                                                                                      };
                                                                                  };
    /**
     * Per-channel handler for chkANCMPA. It finds the firing box and writes its state to
     * optchkCMPA under the same key.
     */
    private SelectionAdapter            chkANCMPAChanSelectionListerner           = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          for (Map.Entry<String, Button> ancheck : chkANCMPA
                                                                                                  .entrySet()) {
                                                                                              if (e.getSource()
                                                                                                      .equals(ancheck
                                                                                                              .getValue())) {
                                                                                                  setCheckOptionValue(
                                                                                                          ancheck.getValue(),
                                                                                                          optchkCMPA
                                                                                                                  .get(ancheck
                                                                                                                          .getKey()));
                                                                                                  return;
                                                                                              }
                                                                                          }
                                                                                      }
                                                                                  };
    /**
     * Per-channel handler for cmbANCMPALevel. For the combo that fired, setCMPAlveloption turns
     * its text into a compare-level value.
     */
    private SelectionAdapter            cmbANCMPALevelSelectionListerner          = new SelectionAdapter() {
                                                                                      @Override
                                                                                      public void widgetSelected(
                                                                                              SelectionEvent e) {
                                                                                          // The scan does not stop at a match, but only the
                                                                                          // source combo passes the equality test, so only one
                                                                                          // option is written.
                                                                                          for (Map.Entry<String, Combo> cmbCMPAlevel : cmbANCMPALevel
                                                                                                  .entrySet()) {
                                                                                              if (e.getSource()
                                                                                                      .equals(cmbCMPAlevel
                                                                                                              .getValue())) {
                                                                                                  setCMPAlveloption(
                                                                                                          cmbCMPAlevel);
                                                                                              }
                                                                                          }
                                                                                      }

                                                                                      // Looks the combo up again by key, matches its text
                                                                                      // against compareItems, and writes valueCMPLevel at
                                                                                      // that index into optcmbCMPA under the same key. The
                                                                                      // loop is bounded by valueCMPLevel.length.
                                                                                      private void setCMPAlveloption(
                                                                                              Map.Entry<String, Combo> cmbCMPAlevel) {
                                                                                          for (int i = 0; i < valueCMPLevel.length; i++) {
                                                                                              if (cmbANCMPALevel
                                                                                                      .get(cmbCMPAlevel
                                                                                                              .getKey())
                                                                                                      .getText()
                                                                                                      .equals(compareItems[i])) {
                                                                                                  optcmbCMPA
                                                                                                          .get(cmbCMPAlevel
                                                                                                                  .getKey())
                                                                                                          .setSelection(valueCMPLevel[i]);
                                                                                                  // Only the first match is used. With no match, the
                                                                                                  // level option stays unchanged.
                                                                                                  break;
                                                                                              }
                                                                                          }
                                                                                      }
                                                                                  };
    /**
     * Copies each edit of any sampling-time text field into that row's dynamic item.
     */
    private ModifyListener              txtInputSamplingModifyListener            = new ModifyListener() {
                                                                                      @Override
                                                                                      public void modifyText(
                                                                                              ModifyEvent e) {
                                                                                          // Returns early if called directly with a null
                                                                                          // event; an event delivered by SWT is never null.
                                                                                          if (null == e) {
                                                                                              return;
                                                                                          }
                                                                                          // sampletimeInputs maps a channel ID, or "DSH" on
                                                                                          // channel 0, to its row. The row whose Text is the
                                                                                          // event source identifies the channel.
                                                                                          for (Map.Entry<String, InputSamletimeInfo> textinput : sampletimeInputs
                                                                                                  .entrySet()) {
                                                                                              if (e.getSource().equals(
                                                                                                      textinput.getValue()
                                                                                                              .getSamplingTime())) {
                                                                                                  // Surrounding blanks are dropped before storing, so
                                                                                                  // "  2.5 " is stored as "2.5".
                                                                                                  String input = textinput
                                                                                                          .getValue()
                                                                                                          .getSamplingTime()
                                                                                                          .getText()
                                                                                                          .trim();
                                                                                                  // For example, the row keyed "AN003" feeds
                                                                                                  // valSamplingtime.get("AN003_Sampling"). An entry
                                                                                                  // under that derived key must exist for every row
                                                                                                  // that can be edited.
                                                                                                  String valueKey = textinput
                                                                                                          .getKey()
                                                                                                          + "_Sampling";
                                                                                                  valSamplingtime
                                                                                                          .get(valueKey)
                                                                                                          .setInput(input);
                                                                                                  // Only one field can be the source, so the scan ends
                                                                                                  // here.
                                                                                                  break;
                                                                                              }
                                                                                          }
                                                                                      }
                                                                                  };
    /**
     * Double-clicking a sampling-time field posts the out-of-range message. Its two arguments are
     * the allowed minimum and maximum for that field.
     */
    private MouseAdapter                txtInputSamplingMouseListener             = new MouseAdapter() {
                                                                                      @Override
                                                                                      public void mouseDoubleClick(
                                                                                              MouseEvent e) {
                                                                                          // For the channel-0 DSH field the range runs from
                                                                                          // minDSHSampleState to maxSampleState. The null
                                                                                          // check matters on other channels, where
                                                                                          // inputSamplingtimeDCH is never created.
                                                                                          if (inputSamplingtimeDCH != null
                                                                                                  && e.getSource().equals(
                                                                                                          inputSamplingtimeDCH
                                                                                                                  .getSamplingTime())) {
                                                                                              // Both bounds go through doubleValue and
                                                                                              // Double.toString, so a bound of 5 shows as "5.0".
                                                                                              String rangMsg[] = {
                                                                                                      Double.toString(
                                                                                                              minDSHSampleState.doubleValue()),
                                                                                                      Double.toString(
                                                                                                              maxSampleState.doubleValue()) };
                                                                                              messageService.sendMessage(
                                                                                                      messageService
                                                                                                              .getErrorMessage(
                                                                                                                      "textE_OutOfRange",
                                                                                                                      rangMsg));
                                                                                          } else if (sampletimeInputs
                                                                                                  .get("Temperature") != null
                                                                                                  && (e.getSource()
                                                                                                          .equals(sampletimeInputs
                                                                                                                  .get("Temperature")
                                                                                                                  .getSamplingTime())
                                                                                                          || e.getSource()
                                                                                                                  .equals(sampletimeInputs
                                                                                                                          .get("Internal")
                                                                                                                          .getSamplingTime()))) {
                                                                                              // Reached only when a "Temperature" row exists and
                                                                                              // the source is its field or the field of the
                                                                                              // "Internal" row. Both of those rows use the range
                                                                                              // built in setTempIRFRangeMsg.
                                                                                              setTempIRFRangeMsg();
                                                                                          } else {
                                                                                              // Any other channel row gets the range from
                                                                                              // minSampleState to maxSampleState.
                                                                                              String rangMsg[] = {
                                                                                                      Double.toString(
                                                                                                              minSampleState.doubleValue()),
                                                                                                      Double.toString(
                                                                                                              maxSampleState.doubleValue()) };
                                                                                              messageService.sendMessage(
                                                                                                      messageService
                                                                                                              .getErrorMessage(
                                                                                                                      "textE_OutOfRange",
                                                                                                                      rangMsg));
                                                                                          }
                                                                                      }
                                                                                  };

    /**
     * One listener serves both window-data fields. The source decides whether valData0A or
     * valData1A receives the trimmed text, and any other source is ignored.
     */
    private ModifyListener              txtWNDdataModifyListener                  = new ModifyListener() {
                                                                                      @Override
                                                                                      public void modifyText(
                                                                                              ModifyEvent e) {
                                                                                          if (e.getSource()
                                                                                                  .equals(txtWNDdata0A)) {
                                                                                              valData0A.setInput(
                                                                                                      txtWNDdata0A
                                                                                                              .getText()
                                                                                                              .trim());
                                                                                          } else if (e.getSource()
                                                                                                  .equals(txtWNDdata1A)) {
                                                                                              valData1A.setInput(
                                                                                                      txtWNDdata1A
                                                                                                              .getText()
                                                                                                              .trim());
                                                                                          }
                                                                                      }
                                                                                  };
    /**
     * A double-click on either window-data field posts the out-of-range message, with minRefData
     * and maxRefData as its arguments.
     */
    protected MouseAdapter              txtWNDdataMouseListener                   = new MouseAdapter() {
                                                                                      @Override
                                                                                      public void mouseDoubleClick(
                                                                                              MouseEvent e) {
                                                                                          // The bounds are read with intValue, so the message
                                                                                          // shows them as whole numbers.
                                                                                          String refrangMsg[] = {
                                                                                                  Integer.toString(
                                                                                                          minRefData.intValue()),
                                                                                                  Integer.toString(
                                                                                                          maxRefData.intValue()) };
                                                                                          messageService.sendMessage(
                                                                                                  messageService
                                                                                                          .getErrorMessage(
                                                                                                                  "textE_OutOfRange",
                                                                                                                  refrangMsg));
                                                                                      }
                                                                                  };

    /**
     * Only builds the layout through the superclass. Option setup waits for initializeOption, and
     * listener wiring waits for initializeUI.
     */
    public AbstractGRPSUIComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Sets up the channel before listeners are attached. initializeUI must come after this,
     * because the dynamic listener pass iterates per-channel controls, and the channel info
     * reaches the create calls only through this method.
     */
    protected void initializeOption() {
        // initialize all option for currect channel
        Allocatable groupscanAllocatable = getAllocatable();
        // Level0 gives the channel string that adjustUI and the channel-0 methods compare with
        // "0".
        channel = groupscanAllocatable.getChannel(ChannelLevel.Level0);
        // Fetched here so that the range-message handlers can send once listeners are attached.
        messageService = Activator.getInstance().getService(IMessageService.class);
        // When isJa is false, emptySpace becomes one space; when it is true, the empty string is
        // kept.
        if (!isJa) {
            emptySpace = " ";
        }
        // Only an AbstractGRPS allocatable carries the per-channel info map. For any other type,
        // s12adchannelinfor keeps whatever value it held before.
        if (groupscanAllocatable instanceof AbstractGRPS) {
            // The info map key is "S12AD" plus the channel, so channel "1" reads "S12AD1". An
            // absent key gives null.
            AbstractGRPS tempGRS = (AbstractGRPS) groupscanAllocatable;
            // channel has changed and need to get informations
            s12adchannelinfor = tempGRS.getS12ADinfor().get("S12AD" + channel);
        }
        // Runs after s12adchannelinfor is set, because adjustUI reads it.
        adjustUI();
    }

    /**
     * Builds the channel-specific parts in a fixed order: channel setup first, then the
     * compare-channel lists, then the per-channel groups, and last the total-time labels.
     */
    protected void adjustUI() {
        // Putting the literal first makes a null channel compare as false, so a null channel takes
        // the other-channel path.
        if ("0".equals(channel)) {
            initializeCh0UI();
        } else {
            initializeCh1UI();
        }
        // Reads s12adchannelinfor. It appends to the lists without clearing them, so a second call
        // adds another copy of every entry.
        initializeCMPBchan();
        // this need to adjust the UI by the size of channels
        createADChannel(grpInputCHLsetting, s12adchannelinfor);
        createADDChannel(grpADDvalue, s12adchannelinfor);
        createComparechannel(grpCMPA, s12adchannelinfor);
        // On channel 0, initializeCh0UI has already added the DSH row to grpSamplingTime, so that
        // row comes before the per-channel rows.
        createInputsamlingTimechannel(grpSamplingTime, s12adchannelinfor);
        // Called last so the total-time labels are the final children of grpSamplingTime, below
        // the sampling rows.
        addConversionTimeLabel();

    }

    /**
     * Setup for any channel other than "0".
     */
    private void initializeCh1UI() {
        // Each "xx" in the three check box texts is replaced by the channel, so for channel "1"
        // every "xx" becomes "1".
        chkS12ADI.setText(chkS12ADI.getText().replace("xx", channel));
        chkS12GBADI.setText(chkS12GBADI.getText().replace("xx", channel));
        chkS12CMPAI.setText(chkS12CMPAI.getText().replace("xx", channel));
        // The DSH controls belong only to channel 0, so their group is disposed here.
        grpDSHchan.dispose();
        // Other channels take adclk from pclkd.
        this.adclk = this.pclkd;
    }

    /**
     * Builds the compare-channel display list and value list side by side, with the unused entry
     * at index 0 of both.
     */
    private void initializeCMPBchan() {
        // build the compare channel list, starting with the unused entry
        optionCMPBchans.add("Unused");
        itemsCMPB.add(Messages.itemUnused);
        for (int i = 0; i < s12adchannelinfor.size(); i++) {
            // The IDs "Temperature" and "Internal", compared ignoring case, get fixed label texts.
            // Every other channel shows its own channel name.
            if (s12adchannelinfor.get(i).getChanID().equalsIgnoreCase("Temperature")) {
                itemsCMPB.add(Messages.TempCheckbox);
            }
            else if (s12adchannelinfor.get(i).getChanID().equalsIgnoreCase("Internal")) {
                itemsCMPB.add(Messages.InternalCheckbox);
            } else {
                itemsCMPB.add(s12adchannelinfor.get(i).getChanname());
            }
            // The value is always the raw ID, even where the display text is a fixed label. For
            // example, IDs AN000 and Temperature give the values ["Unused", "AN000",
            // "Temperature"] against the displays [itemUnused, the AN000 name, TempCheckbox].
            optionCMPBchans.add(s12adchannelinfor.get(i).getChanID());
        }
    }

    /**
     * Channel-0 setup. It strips "xx" from the check box texts and adds the DSH sampling row ahead
     * of the per-channel rows.
     */
    protected void initializeCh0UI() {
        // Channel 0 replaces "xx" with nothing, so these texts show no channel number.
        chkS12ADI.setText(chkS12ADI.getText().replace("xx", ""));
        chkS12GBADI.setText(chkS12GBADI.getText().replace("xx", ""));
        chkS12CMPAI.setText(chkS12CMPAI.getText().replace("xx", ""));
        // The DSH row is built directly in grpSamplingTime. Its width hints come from
        // alignLengthIndex for the label and actual-time cells, and from alignComboxIndex for the
        // text field.
        inputSamplingtimeDCH = new InputSamletimeInfo(grpSamplingTime);
        inputSamplingtimeDCH.getChan().setText(Messages.DSHSamplingtime);
        GridData gdchannel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdchannel.widthHint = alignLengthIndex;
        inputSamplingtimeDCH.getChan().setLayoutData(gdchannel);

        GridData gdtextlength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtextlength.widthHint = alignComboxIndex;
        inputSamplingtimeDCH.getSamplingTime().setLayoutData(gdtextlength);
        // Records "DSH" as this row's channel.
        inputSamplingtimeDCH.getChannels().add("DSH");
        GridData gdactual = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdactual.widthHint = alignLengthIndex;
        inputSamplingtimeDCH.getActualTime().setLayoutData(gdactual);
        // All four DSH controls are disabled, so the row is shown but the user cannot edit it.
        inputSamplingtimeDCH.getChan().setEnabled(false);
        inputSamplingtimeDCH.getSamplingTime().setEnabled(false);
        inputSamplingtimeDCH.getUnit().setEnabled(false);
        inputSamplingtimeDCH.getActualTime().setEnabled(false);
        // Registering the row under "DSH" lets the sampling listeners find it.
        // addDynamicControlListener attaches to it along with the other rows.
        sampletimeInputs.put("DSH", inputSamplingtimeDCH);
        // Channel 0 takes adclk from pclkc.
        this.adclk = this.pclkc;
    }

    /**
     * Attaches the fixed-control handlers first, then the per-channel ones. deinitializeUI removes
     * the same two sets.
     */
    protected void initializeUI() {
        addControlListeners();
        addDynamicControlListener();
    }

    /**
     * Undoes initializeUI using the same listener instances.
     */
    protected void deinitializeUI() {
        removeControlListeners();
        removeDynamicControlListener();
    }

    /**
     * Fixed controls from the layout. Each one gets the handler field that writes its option.
     */
    protected void addControlListeners() {
        // Group conversion setting
        // mode setting

        chkDBTmode.addSelectionListener(chkDBTmodeSelectionListerner);
        cmbTriggerA.addSelectionListener(cmbTRGASelectionListerner);
        cmbTriggerB.addSelectionListener(cmbTRGBSelectionListerner);
        chkS12ADI.addSelectionListener(chkS12ADISelectionListerner);
        cmbS12ADIPriority.addSelectionListener(cmbS12ADIPRTYSelectionListerner);
        chkS12GBADI.addSelectionListener(chkS12GBADISelectionListerner);
        cmbS12GBADIPriority.addSelectionListener(cmbS12GBADIPRTYSelectionListerner);
        cmbSFDmode.addSelectionListener(cmbSDFmodeSelectionListerner);
        cmbSFDvoltage.addSelectionListener(cmbSFDvoltageSelectionListerner);
        cmbDDcharge.addSelectionListener(cmbDDchargeSelectionListerner);
        cmbDDperiod.addSelectionListener(cmbDDperiodSelectionListerner);
        cmbGroupPriority.addSelectionListener(cmbGRPPRTYSelectionListerner);
        cmbGRPAction.addSelectionListener(cmbGRPActionSelectionListerner);
        cmbDataplacement.addSelectionListener(cmbDataPlaceSelectionListerner);
        cmbAutoclean.addSelectionListener(cmbAutoCleanSelectionListerner);
        cmbCountmode.addSelectionListener(cmbCountModeSelectionListerner);
        cmbValueCount.addSelectionListener(cmbValueCountSelectionListerner);
        // Both window-function radios share one handler, and that handler reads only rdoWDFenable.
        rdoWDFdisable.addSelectionListener(rdoWDFSelectionListerner);
        rdoWDFenable.addSelectionListener(rdoWDFSelectionListerner);
        // Both window-data fields share one mouse listener and one modify listener. The modify
        // handler tells the fields apart by the event source.
        txtWNDdata0A.addMouseListener(txtWNDdataMouseListener);
        txtWNDdata1A.addMouseListener(txtWNDdataMouseListener);
        txtWNDdata0A.addModifyListener(txtWNDdataModifyListener);
        txtWNDdata1A.addModifyListener(txtWNDdataModifyListener);

    }

    /**
     * Mirror of addControlListeners, in the same order and with the identical listener fields.
     */
    protected void removeControlListeners() {
        // Group conversion setting
        // mode setting

        chkDBTmode.removeSelectionListener(chkDBTmodeSelectionListerner);
        cmbTriggerA.removeSelectionListener(cmbTRGASelectionListerner);
        cmbTriggerB.removeSelectionListener(cmbTRGBSelectionListerner);
        chkS12ADI.removeSelectionListener(chkS12ADISelectionListerner);
        cmbS12ADIPriority.removeSelectionListener(cmbS12ADIPRTYSelectionListerner);
        chkS12GBADI.removeSelectionListener(chkS12GBADISelectionListerner);
        cmbS12GBADIPriority.removeSelectionListener(cmbS12GBADIPRTYSelectionListerner);
        cmbSFDmode.removeSelectionListener(cmbSDFmodeSelectionListerner);
        cmbSFDvoltage.removeSelectionListener(cmbSFDvoltageSelectionListerner);
        cmbDDcharge.removeSelectionListener(cmbDDchargeSelectionListerner);
        cmbDDperiod.removeSelectionListener(cmbDDperiodSelectionListerner);
        cmbGroupPriority.removeSelectionListener(cmbGRPPRTYSelectionListerner);
        cmbGRPAction.removeSelectionListener(cmbGRPActionSelectionListerner);
        cmbDataplacement.removeSelectionListener(cmbDataPlaceSelectionListerner);
        cmbAutoclean.removeSelectionListener(cmbAutoCleanSelectionListerner);

        cmbCountmode.removeSelectionListener(cmbCountModeSelectionListerner);
        cmbValueCount.removeSelectionListener(cmbValueCountSelectionListerner);
        rdoWDFdisable.removeSelectionListener(rdoWDFSelectionListerner);
        rdoWDFenable.removeSelectionListener(rdoWDFSelectionListerner);
        txtWNDdata0A.removeMouseListener(txtWNDdataMouseListener);
        txtWNDdata1A.removeMouseListener(txtWNDdataMouseListener);
        txtWNDdata0A.removeModifyListener(txtWNDdataModifyListener);
        txtWNDdata1A.removeModifyListener(txtWNDdataModifyListener);

    }

    /**
     * The controls of each map share one handler, which finds the firing control by scanning that
     * same map.
     */
    protected void addDynamicControlListener() {
        AddRemoveMapControlListener.addButtonListener(rdoANUnused, rdoANChanUnuseSelectionListerner);
        AddRemoveMapControlListener.addButtonListener(rdoANGrpA, rdoANChanGrpASelectionListerner);
        AddRemoveMapControlListener.addButtonListener(rdoANGrpB, rdoANChanGrpBSelectionListerner);
        AddRemoveMapControlListener.addButtonListener(chkANinAdd, chkANChanAddSelectionListerner);
        AddRemoveMapControlListener.addButtonListener(chkANCMPA, chkANCMPAChanSelectionListerner);
        AddRemoveMapControlListener.addComboListener(cmbANCMPALevel, cmbANCMPALevelSelectionListerner);
        // Every sampling row, including "DSH" on channel 0, gets both the modify listener and the
        // double-click listener.
        if (null != sampletimeInputs) {
            for (Map.Entry<String, InputSamletimeInfo> inputtime : sampletimeInputs.entrySet()) {
                // Looking the row up by key returns the same row as inputtime.getValue().
                sampletimeInputs.get(inputtime.getKey()).getSamplingTime()
                        .addModifyListener(txtInputSamplingModifyListener);
                sampletimeInputs.get(inputtime.getKey()).getSamplingTime()
                        .addMouseListener(txtInputSamplingMouseListener);
            }
        }
    }

    /**
     * Mirror of addDynamicControlListener, using the same listener instances.
     */
    protected void removeDynamicControlListener() {
        AddRemoveMapControlListener.removeButtonListener(rdoANUnused, rdoANChanUnuseSelectionListerner);
        AddRemoveMapControlListener.removeButtonListener(rdoANGrpA, rdoANChanGrpASelectionListerner);
        AddRemoveMapControlListener.removeButtonListener(rdoANGrpB, rdoANChanGrpBSelectionListerner);
        AddRemoveMapControlListener.removeButtonListener(chkANinAdd, chkANChanAddSelectionListerner);
        AddRemoveMapControlListener.removeButtonListener(chkANCMPA, chkANCMPAChanSelectionListerner);
        AddRemoveMapControlListener.removeComboListener(cmbANCMPALevel, cmbANCMPALevelSelectionListerner);
        if (null != sampletimeInputs) {
            for (Map.Entry<String, InputSamletimeInfo> inputtime : sampletimeInputs.entrySet()) {
                sampletimeInputs.get(inputtime.getKey()).getSamplingTime()
                        .removeModifyListener(txtInputSamplingModifyListener);
                sampletimeInputs.get(inputtime.getKey()).getSamplingTime()
                        .removeMouseListener(txtInputSamplingMouseListener);
            }
        }

    }

    /**
     * On channel 0, calls the three DSH option listeners with a null event. Other channels skip
     * this, since their DSH group was disposed.
     */
    protected void callChan0OptionListener() {
        if ("0".equals(channel)) {
            // A null event is passed, so these listeners must not read the event.
            optchkDSHAN000SelectionListener.selectionChanged(null);
            optchkDSHAN001SelectionListener.selectionChanged(null);
            optchkDSHAN002SelectionListener.selectionChanged(null);
        }
    }

    /**
     * Channel 0 only. All three DSH boxes share chkDSHANSelectionListerner.
     */
    protected void addChan0ControlListener() {
        if ("0".equals(channel)) {
            chkDSHAN000.addSelectionListener(chkDSHANSelectionListerner);
            chkDSHAN001.addSelectionListener(chkDSHANSelectionListerner);
            chkDSHAN002.addSelectionListener(chkDSHANSelectionListerner);
        }
    }

    /**
     * Removes what addChan0ControlListener added, again only on channel 0.
     */
    protected void removeChan0ControlListener() {
        if ("0".equals(channel)) {
            chkDSHAN000.removeSelectionListener(chkDSHANSelectionListerner);
            chkDSHAN001.removeSelectionListener(chkDSHANSelectionListerner);
            chkDSHAN002.removeSelectionListener(chkDSHANSelectionListerner);
        }
    }

    /**
     * Maps a check box to "Use" when it is selected and "Unuse" otherwise. Every check-box handler
     * in this class goes through this method.
     */
    public void setCheckOptionValue(Button check, IOption optCheck) {
        if (check.getSelection()) {
            optCheck.setSelection("Use");
        } else {
            optCheck.setSelection("Unuse");
        }
    }

    /**
     * Adds two spacer-and-label pairs to grpSamplingTime, one for the total of group A and one for
     * group B, drawn in the link foreground color.
     */
    protected void addConversionTimeLabel() {
        // The empty label fills one grid cell, so the total-time label, spanning three columns,
        // starts in the next cell.
        new Label(grpSamplingTime, SWT.NONE);
        lblTotaltimeA = new Label(grpSamplingTime, SWT.NONE);
        lblTotaltimeA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
        lblTotaltimeA.setText(Messages.TotalConvertTimeLabelA);
        lblTotaltimeA.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        new Label(grpSamplingTime, SWT.NONE);
        lblTotaltimeB = new Label(grpSamplingTime, SWT.NONE);
        lblTotaltimeB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
        lblTotaltimeB.setText(Messages.TotalConvertTimeLabelB);
        lblTotaltimeB.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

    }

    /**
     * Matches the combo text to triggerItems and writes valueTriggers at the same index. For
     * example, text equal to triggerItems[2] writes valueTriggers[2]; if nothing matches, nothing
     * is written.
     */
    protected void setTriggerOptionValue(Combo trigger, IOption opttrigger) {
        String item = trigger.getText();
        // The loop bound is valueTriggers.length, so triggerItems must be at least as long. Both
        // arrays must be set before the first trigger event.
        for (int i = 0; i < valueTriggers.length; i++) {
            if (item.equals(triggerItems[i])) {
                opttrigger.setSelection(valueTriggers[i]);
                break;
            }
        }
    }

    /**
     * Same lookup, with PriorityItems as the display texts and valuesPriority as the values,
     * bounded by valuesPriority.length.
     */
    public void setPriorityOptionValue(Combo combo, IOption optpriority) {
        for (int i = 0; i < valuesPriority.length; i++) {
            if (combo.getText().equals(PriorityItems[i])) {
                optpriority.setSelection(valuesPriority[i]);
                break;
            }
        }
    }

    /**
     * Range message for the Temperature and Internal rows, built from minSampleState and
     * maxSampleState.
     */
    protected void setTempIRFRangeMsg() {
        String rangMsg[] = {Double.toString(minSampleState.doubleValue()), Double.toString(maxSampleState.doubleValue()) };
        messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", rangMsg));
    }

    /**
     * These getters return the fields themselves, not copies, so callers see, and can change, the
     * live maps, lists and arrays.
     */
    public SortedMap<String, Button> getRdoANUnused() {
        return rdoANUnused;
    }

    public SortedMap<String, Button> getRrdoANGrpA() {
        return rdoANGrpA;
    }

    public SortedMap<String, Button> getRrdoANGrpB() {
        return rdoANGrpB;
    }

    public SortedMap<String, Button> getRrdoANGrpC() {
        return rdoANGrpC;
    }

    /**
     * The option map written by the three radio-button handlers.
     */
    public SortedMap<String, IOption> getOptrdoANChanInput() {
        return optrdoANChanInput;
    }

    /**
     * Returns the same arrays that setTriggerOptionValue reads.
     */
    public String[] getValueTriggers() {
        return valueTriggers;
    }

    public String[] getTriggerItems() {
        return triggerItems;
    }

    /**
     * Filled by initializeCMPBchan, so it stays empty until adjustUI has run.
     */
    public List<String> getItemsCMPB() {
        return itemsCMPB;
    }

    public List<String> getOptionCMPBchans() {
        return optionCMPBchans;
    }

    /**
     * Null until initializeOption has run.
     */
    public IMessageService getMessageService() {
        return messageService;
    }
}
