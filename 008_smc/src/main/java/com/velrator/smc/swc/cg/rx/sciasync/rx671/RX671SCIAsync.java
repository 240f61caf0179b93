/*
 * Configures RX671 asynchronous serial code generation on top of the RX66T generator, supplying
 * its own template folder, setting ID and UI composite. Option setup runs the parent's first, then
 * masks or renames options based on the channel number, the package pin count and the isTx and
 * isRv flags. Pin and tag removal combine the parent's rules with device checks that use the same
 * pin counts and channels. Tag setup registers bindings that map each item of the
 * signal-inversion, timing-adjustment and instant-transmit options to a register key and macro
 * value, gated by the same flags.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx671;

import com.velrator.smc.swc.cg.rx.sciasync.rx671.ui.RX671SCIAsyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t.RX66TSCIAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * 
 * RX671 Serial Communication Interface - Asynchronous Mode(SCIasync)
 * 
 */
public class RX671SCIAsync extends RX66TSCIAsync {
  
  /**
   * Constructor
   */
  public RX671SCIAsync() {
    // Set once at construction, so template lookup uses the RX671 folder for every generation done
    // through this instance.
    templateFolder = "resource/template/RX671";
  }
  
  @Override
  protected String getSettingId() {
    return "com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip3";
  }

  @Override
  protected AbstractCompositeSource initializeComposite() {
    // Passes this generator into the RX671 composite, which builds the UI for these options.
    return new RX671SCIAsyncCompositeSource(this);
  }
  
  @Override
  protected AllocatableOptionSource initializeOptions() {
    // Delegates to initializeOptionsSuper instead of calling the parent's initializeOptions
    // override.
    return initializeOptionsSuper();
  }
  
  @Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    // The parent runs first, so every option it creates already exists before the RX671 masking
    // and renaming below look options up by ID.
    super.initializeOptionSource(optionSource);
    
    // Mask & Display name 
    initVaribleOpt(optionSource);
    
    maskDataMatchOpt(optionSource);
    
    maskWorkModeDiffOpt(optionSource);
    
    updatePinPackageDiff(optionSource);
    
    changeNameInstantTrans(optionSource);
  }
  
  /**
   * Change name of instant transmit option.
   * @param optionSource
   */
  protected void changeNameInstantTrans(AllocatableOptionSource optionSource) {
    // The relabel applies only on channel 12 and only when isRv is false; every other channel
    // keeps the instant-transmit option's existing name.
    if (!isRv && "12".equals(chanNo)) {
      optionSource.getAnyOption(RX671Constants.OPT_TRANSINSTANT).setName(Messages.SCI_INSTANTTRANS_NOWAIT);
    }
  }
  
  /**
   * Mask diff options depending on work mode
   */
  protected void maskWorkModeDiffOpt(AllocatableOptionSource optionSource) {
    // Channel 12 enters both blocks, so its receive and transmit groups are both hidden. On other
    // channels, isTx hides only the receive set and isRv hides only the transmit set. This mirrors
    // the gating in initializeTagSource.
    if (isTx || "12".equals(chanNo)) {
      optionSource.getAnyOption(RX671Constants.OPT_ADJUSTRECV).setMasked(true);
      optionSource.getAnyOption(RX671Constants.OPT_RECVSIGNAL).setMasked(true);
      optionSource.getAnyOption(RX671Constants.OPT_RECVTIMING).setMasked(true);
    }
    if (isRv || "12".equals(chanNo)) {
      optionSource.getAnyOption(RX671Constants.OPT_ADJUSTTRANS).setMasked(true);
      optionSource.getAnyOption(RX671Constants.OPT_TRANSSIGNAL).setMasked(true);
      optionSource.getAnyOption(RX671Constants.OPT_TRANSTIMING).setMasked(true);
    }    
  }
  
  /**
   * This override does not call super. It masks the same five options on every channel, from
   * FIFOMode through RvDataInt, and then adjusts the group interrupt name.
   */
  @Override
  protected void initVaribleOpt(AllocatableOptionSource optionSource) {
    // Mask common options among every channel:
    optionSource.getAnyOption("FIFOMode").setMasked(true);
    optionSource.getAnyOption("OutActiveNum").setMasked(true);
    optionSource.getAnyOption("TransFIFONum").setMasked(true);
    optionSource.getAnyOption("RecvFIFONum").setMasked(true);
    optionSource.getAnyOption("RvDataInt").setMasked(true);
    
    // Runs after the common masks, so the channel-dependent rename is the last step of this
    // override.
    updateGroupInterruptName(optionSource);
  }
  
  /**
   * Update name of group interrupt
   */
  protected void updateGroupInterruptName(AllocatableOptionSource optionSource) {
    // For channels 8 and 9, String.replace turns every BL0 in the displayed name into BL1, so a
    // name containing no BL0 is left as it was. Other channels keep the name unchanged.
    Option optBL0 = optionSource.getOption("ERIPriority");
    if ("8".equals(chanNo) || "9".equals(chanNo)) {
      optBL0.setName(optBL0.getName().replace("BL0", "BL1"));
    }    
  }
  
  /**
   * update packageDiff
   */
  protected void updatePinPackageDiff(AllocatableOptionSource optionSource) {
    // Only 64- and 48-pin packages are trimmed here. Channels 2 and 9 lose FlowControl, and
    // channels 2 and 3 lose the ClkOut SCK item and the External transmit clock item. These cuts
    // line up with the SCK and CTS/RTS pins that cutDeviceDiffPin drops.
    if (64 == pinCount || 48 == pinCount) {
      if ("2".equals(chanNo) || "9".equals(chanNo)) {
        optionSource.getAnyOption("FlowControl").setMasked(true);
      }
      if ("2".equals(chanNo) || "3".equals(chanNo)) {
        optionSource.getAnyOption("SCKPinFun").getAnyItem("ClkOut").setMasked(true);
        optionSource.getAnyOption("TransClock").getAnyItem("External").setMasked(true);
      }
    }
    // This check ignores pin count, so channel 12 hides the 6Cyl base-clock item on every package.
    if ("12".equals(chanNo)) {
      optionSource.getAnyOption("BaseClk").getAnyItem(RX671Constants.ITM_6BASECLK).setMasked(true);
    }
  }
  
  @Override
  protected boolean isCutPin(String id) {
    // A pin is cut when either the parent's rule or the RX671 device rule matches. The parent
    // check runs first and short-circuits the device check.
    if (super.isCutPin(id) || cutDeviceDiffPin(id)) {
      return true;
    } else {
      return false;
    }    
  }
  
  /**
   * Returns true only for SCK, CTS or RTS on a 64- or 48-pin package with a matching channel. For
   * example, id CTS with pinCount 48 and chanNo 9 gives true, while SCK on channel 9 gives false.
   * Any other id returns false.
   */
  protected boolean cutDeviceDiffPin(String id) {
    boolean cut = false;
    
    if ("SCK".equals(id)) {
      cut = (64 == pinCount || 48 == pinCount) && ("2".equals(chanNo) || "3".equals(chanNo));
    }
    
    // The ids are distinct strings, so at most one of these two blocks assigns cut and neither
    // overwrites the other's result.
    if ("CTS".equals(id) || "RTS".equals(id)) { 
      cut = (64 == pinCount || 48 == pinCount) && ("2".equals(chanNo) || "9".equals(chanNo));
    }     
    return cut;
  }
  
  @Override
  protected boolean isRemoveTag(String id) {
    // Uses the same OR pattern as isCutPin: a tag is removed when the parent rule or
    // cutDeviceDiffTag matches, with the parent checked first.
    if (super.isRemoveTag(id) || cutDeviceDiffTag(id)) {
      return true;
    } else {
      return false;
    }   
  }
  
  /**
   * Each of the three checks below can only raise cut to true, so the result is the OR of all
   * three. Clock and flow-control tag cuts use the same pin counts and channels as the pin cuts.
   */
  protected boolean cutDeviceDiffTag(String id) {
    boolean cut = false;        
    
    boolean isSCKrelatedTags = "InternalSCKClock".equals(id) || "ExternalClock".equals(id);
    if ((64 == pinCount || 48 == pinCount) 
        && ("2".equals(chanNo) || "3".equals(chanNo)) && isSCKrelatedTags) { 
      cut = true;
    }
    
    boolean isCTSRTSrelatedTags = "CTSCtrl".equals(id) || "RTSCtrl".equals(id);
    if ((64 == pinCount || 48 == pinCount) 
        && ("2".equals(chanNo) || "9".equals(chanNo)) && isCTSRTSrelatedTags) { 
      cut = true;
    }
    
    // TMR clock tags are dropped only on the 48-pin package, not the 64-pin one, for channels 5
    // and 12. For example, TMRClk_ACS0 on channel 5 with 64 pins is kept.
    boolean isTMRrelatedTags = "TMRClk_CKE".equals(id) || "TMRClk_ACS0".equals(id);
    if (48 == pinCount && ("5".equals(chanNo) || "12".equals(chanNo)) && isTMRrelatedTags) {
      cut = true;
    }
    
    return cut;
  }
  
  /**
   * This override does not call super. Channel 12 gets neither the transmit group nor the receive
   * group. On other channels, isRv skips the transmit group and isTx skips the receive group,
   * matching maskWorkModeDiffOpt.
   */
  @Override
  protected void initializeTagSource(AllocatableTagSource tagSource) {
    
    if (!isRv && !"12".equals(chanNo)) {  // transmit-related tags
      addInstantTransmitTag(tagSource);      
      addTransmitInvertTag(tagSource);      
      addTransAdjustTag(tagSource);
      addTransAdjustTimingTag(tagSource);
    }
    
    if (!isTx && !"12".equals(chanNo)) { // receive data adjustment timing & receive signal invertion
      addReceiveInvertTag(tagSource);
      addRecvAdjustTag(tagSource);
      addRecvAdjustTimingTag(tagSource);
    }
    
    // Called on every channel, but it adds bindings only for channel 12, which gets the no-wait
    // instant-transmit binding in place of the transmit group skipped above.
    addInstantTransTagWithCond(tagSource);
   
    // Added without any condition, so every channel and direction gets the SCMR_SINV pair.
    addDataInvertTag(tagSource);
  }
    
  /**
   * Both bindings share key SCMR_SINV. The DataInvert selection decides between the Normal value
   * _00 and the Inverted value _04.
   */
  protected void addDataInvertTag(AllocatableTagSource tagSource) {
    // transmit data invertion, SCMR register, SINV bit 
    TagBinding tagSINV_NOR = new TagBinding();
    tagSINV_NOR.setId("DATA_NOR");
    tagSINV_NOR.setKey("SCMR_SINV");
    tagSINV_NOR.setValue("_00_SCI_DATA_INVERT_NONE");
    tagSINV_NOR.setCondition(new SelectionCondition("DataInvert", RX671Constants.ITM_NORMAL)); // Normal
    tagSource.addBinding(tagSINV_NOR);
    
    TagBinding tagSINV_INV = new TagBinding();
    tagSINV_INV.setId("DATA_INV");
    tagSINV_INV.setKey("SCMR_SINV");
    tagSINV_INV.setValue("_04_SCI_DATA_INVERTED");
    tagSINV_INV.setCondition(new SelectionCondition("DataInvert", RX671Constants.ITM_INVERTED)); // Inverted    
    tagSource.addBinding(tagSINV_INV);
  }
  
  /**
   * Add tag for instant transmit mode(Instant Transmit Enable)
   * @param tagSource
   */
  protected void addInstantTransmitTag(AllocatableTagSource tagSource) {
    // Enable, Set bit ITE to 1(0x02)
    SelectionCondition condEnable = new SelectionCondition(RX671Constants.OPT_TRANSINSTANT, "Enable");
    // Enable and Disable bind the same key ITE, and the TransInstant selection decides which
    // applies. Binding IDs are the option ID plus a suffix, for example TransInstant_Enable.
    initializeTag(tagSource, createTagBinding(RX671Constants.OPT_TRANSINSTANT + "_Enable", "ITE",
    "_02_SCI_INSTANT_TRANSMIT_ENABLE", condEnable));
    
    // Disable, Set bit ITE to 0(0x00)
    SelectionCondition condDisable = new SelectionCondition(RX671Constants.OPT_TRANSINSTANT, "Disable");
    initializeTag(tagSource, createTagBinding(RX671Constants.OPT_TRANSINSTANT + "_Disable", "ITE",
        "_00_SCI_INSTANT_TRANSMIT_DISABLE", condDisable));
  }
  
  /**
   * Add tag for transmit signal invertion option(Not Invert Out Signal)
   * @param tagSource
   */
  protected void addTransmitInvertTag(AllocatableTagSource tagSource) {
    // Normal Transmit signal, bit TINV "Not Invert"
    SelectionCondition condNormal = new SelectionCondition(RX671Constants.OPT_TRANSSIGNAL, RX671Constants.ITM_NORMAL);
    // IDs join option and item with an underscore, giving TransSignal_Normal and
    // TransSignal_Inverted, both keyed on TINV.
    initializeTag(tagSource, createTagBinding(RX671Constants.OPT_TRANSSIGNAL + "_" + RX671Constants.ITM_NORMAL, "TINV",
    "_00_SCI_OUT_SIGNAL_NOT_INVERT", condNormal));
    
    // Inverted Transmit signal, bit TINV "Invert"
    SelectionCondition condEnable = new SelectionCondition(RX671Constants.OPT_TRANSSIGNAL, RX671Constants.ITM_INVERTED);
    initializeTag(tagSource, createTagBinding(RX671Constants.OPT_TRANSSIGNAL + "_" + RX671Constants.ITM_INVERTED, "TINV",
        "_20_SCI_OUT_SIGNAL_INVERT", condEnable));
 
  }
  
  /**
   * Add tag for transmit timing adjustment.
   * @param tagSource
   */
  protected void addTransAdjustTag(AllocatableTagSource tagSource) {
    // Enable adjustment, bit TTADJ:1(0x80)
    SelectionCondition condEnable = new SelectionCondition(RX671Constants.OPT_ADJUSTTRANS, "Enable");
    // Uses the same two-binding pattern on key TTADJ, with IDs AdjustTrans_Enable and
    // AdjustTrans_Disable.
    initializeTag(tagSource, createTagBinding(RX671Constants.OPT_ADJUSTTRANS + "_Enable", "TTADJ",
    "_80_SCI_TRANSMIT_TIME_ADJUST", condEnable));
    
    // Disable adjustment, bit TTADJ:0(0x00) 
    SelectionCondition condDisable = new SelectionCondition(RX671Constants.OPT_ADJUSTTRANS, "Disable");
    initializeTag(tagSource, createTagBinding(RX671Constants.OPT_ADJUSTTRANS + "_Disable", "TTADJ",
        "_00_SCI_TRANSMIT_TIME_NOT_ADJUST", condDisable));

  }
  
  /**
   * Add tag for receive sginal option(Not Invert In Signal)
   * @param tagSource
   */
  protected void addReceiveInvertTag(AllocatableTagSource tagSource) {
    // Normal Receive signal, bit RINV "Not Invert"
    SelectionCondition condNormal = new SelectionCondition(RX671Constants.OPT_RECVSIGNAL, RX671Constants.ITM_NORMAL);
    // Key RINV gets RecvSignal_Normal and RecvSignal_Inverted, the receive counterpart of the TINV
    // pair.
    initializeTag(tagSource, createTagBinding(RX671Constants.OPT_RECVSIGNAL + "_" + RX671Constants.ITM_NORMAL, "RINV",
    "_00_SCI_IN_SIGNAL_NOT_INVERT", condNormal));
    
    // Inverted Receive signal, bit RINV "Invert"
    SelectionCondition condEnable = new SelectionCondition(RX671Constants.OPT_RECVSIGNAL, RX671Constants.ITM_INVERTED);
    initializeTag(tagSource, createTagBinding(RX671Constants.OPT_RECVSIGNAL + "_" + RX671Constants.ITM_INVERTED, "RINV",
        "_10_SCI_IN_SIGNAL_INVERT", condEnable));
  }

  /**
   * Add tag for adjust receive
   * @param tagSource
   */
  protected void addRecvAdjustTag(AllocatableTagSource tagSource) {
    // Enable adjustment, bit RTADJ:1(0x40)
    SelectionCondition condEnable = new SelectionCondition(RX671Constants.OPT_ADJUSTRECV, "Enable");
    initializeTag(tagSource, createTagBinding(RX671Constants.OPT_ADJUSTRECV + "_Enable", "RTADJ",
    "_40_SCI_RECEIVE_TIME_ADJUST", condEnable));
    
    // Disable adjustment, bit RTADJ:0(0x00)
    SelectionCondition condDisable = new SelectionCondition(RX671Constants.OPT_ADJUSTRECV, "Disable");
    initializeTag(tagSource, createTagBinding(RX671Constants.OPT_ADJUSTRECV + "_Disable", "RTADJ",
        "_00_SCI_RECEIVE_TIME_NOT_ADJUST", condDisable));
  }
  
  /**
   * Add tag for Transmit adjustment timing
   * @param tagSource
   */
  protected void addTransAdjustTimingTag(AllocatableTagSource tagSource) {
    // adjust time macros
    String[] adjustTimeMacro = {
        "_F0_SCI_DELAYS_HL_7_CLOCKS",
        "_E0_SCI_DELAYS_HL_6_CLOCKS",
        "_D0_SCI_DELAYS_HL_5_CLOCKS",
        "_C0_SCI_DELAYS_HL_4_CLOCKS",
        "_B0_SCI_DELAYS_HL_3_CLOCKS",
        "_A0_SCI_DELAYS_HL_2_CLOCKS",
        "_90_SCI_DELAYS_HL_1_CLOCK",      
        "_00_SCI_WAVEFORM_NOT_CHANGE",
        "_10_SCI_DELAYS_LH_1_CLOCK",
        "_20_SCI_SAMPLE_LH_2_CLOCKS",
        "_30_SCI_SAMPLE_LH_3_CLOCKS",
        "_40_SCI_SAMPLE_LH_4_CLOCKS",
        "_50_SCI_SAMPLE_LH_5_CLOCKS",
        "_60_SCI_SAMPLE_LH_6_CLOCKS",
        "_70_SCI_SAMPLE_LH_7_CLOCKS",
    };
    
    // Must stay index-aligned with adjustTimeMacro, because entry i of each array forms one
    // binding. For example, i = 0 pairs hl7clock with the first macro, and i = 7 pairs nochange
    // with _00_SCI_WAVEFORM_NOT_CHANGE.
    String[] adjustTimeItem = {
        "hl7clock",
        "hl6clock",
        "hl5clock",
        "hl4clock",
        "hl3clock",
        "hl2clock",
        "hl1clock",     
        "nochange",
        "lh1clock",
        "lh2clock",
        "lh3clock",
        "lh4clock",
        "lh5clock",
        "lh6clock",
        "lh7clock",
        };
    
    // The bound of 15 is fixed, so both arrays must keep exactly 15 entries. A shorter array
    // throws ArrayIndexOutOfBoundsException, and entries past 15 are never bound.
    for (int i = 0; i < 15; ++i) {
      SelectionCondition condition = new SelectionCondition(RX671Constants.OPT_TRANSTIMING, adjustTimeItem[i]);
      // Each ID is TransTiming_ plus the item, for example TransTiming_lh3clock, and all 15
      // bindings share key TTMG.
      initializeTag(tagSource, createTagBinding(RX671Constants.OPT_TRANSTIMING + "_" + adjustTimeItem[i], "TTMG",
          adjustTimeMacro[i], condition));
    }
  }
  
  /**
   * Add tag for Receive adjustment timing
   * @param tagSource
   */
  protected void addRecvAdjustTimingTag(AllocatableTagSource tagSource) {
    // adjust time macros
    String[] adjustTimeMacro = {
        "_0F_SCI_SAMPLE_7_CLOCKS_EARLIER",
        "_0E_SCI_SAMPLE_6_CLOCKS_EARLIER",
        "_0D_SCI_SAMPLE_5_CLOCKS_EARLIER",
        "_0C_SCI_SAMPLE_4_CLOCKS_EARLIER",
        "_0B_SCI_SAMPLE_3_CLOCKS_EARLIER",
        "_0A_SCI_SAMPLE_2_CLOCKS_EARLIER",
        "_09_SCI_SAMPLE_1_CLOCK_EARLIER",
        "_00_SCI_SAMPLE_DEFAULT_POINT", // Default set
        "_01_SCI_SAMPLE_1_CLOCK_LATER",
        "_02_SCI_SAMPLE_2_CLOCKS_LATER",
        "_03_SCI_SAMPLE_3_CLOCKS_LATER",
        "_04_SCI_SAMPLE_4_CLOCKS_LATER",
        "_05_SCI_SAMPLE_5_CLOCKS_LATER",
        "_06_SCI_SAMPLE_6_CLOCKS_LATER",
        "_07_SCI_SAMPLE_7_CLOCKS_LATER"
    };
    
    // Must stay index-aligned with the macro array above; i = 7 pairs default with
    // _00_SCI_SAMPLE_DEFAULT_POINT.
    String[] adjustTimeItem = {
      "7earlier",
      "6earlier",
      "5earlier",
      "4earlier",
      "3earlier",
      "2earlier",
      "1earlier",
      "default", // Default set
      "1later",
      "2later",
      "3later",
      "4later",
      "5later",
      "6later",
      "7later",
    };
    
    // Uses the same fixed bound of 15 as the transmit loop. IDs run from RecvTiming_7earlier to
    // RecvTiming_7later, all keyed on RTMG.
    for (int i = 0; i < 15; ++i) {
      SelectionCondition condition = new SelectionCondition(RX671Constants.OPT_RECVTIMING, adjustTimeItem[i]);
      initializeTag(tagSource, createTagBinding(RX671Constants.OPT_RECVTIMING + "_" + adjustTimeItem[i], "RTMG",
          adjustTimeMacro[i], condition));
    }    
  }
  
  /**
   * Create tag binding.
   * @param id
   * @param key
   * @param value
   * @param condition
   * @return tag binding
   */
  protected TagBinding createTagBinding(String id, String key, String value,
      ICondition condition) {
    // Builds a new binding on every call, so no two options share one instance. The four arguments
    // are set as given, with no checks.
    TagBinding tagBinding = new TagBinding();
    tagBinding.setId(id);
    tagBinding.setKey(key);
    tagBinding.setValue(value);
    tagBinding.setCondition(condition);
    return tagBinding;
  }
  
  /**
   * Add tag for Instant transmit option & have NoWaitTime option
   * @param tagSource
   */
  protected void addInstantTransTagWithCond(AllocatableTagSource tagSource) {
    // This is the only channel-specific tag addition here; for any other chanNo the method adds
    // nothing.
    if ("12".equals(chanNo)) {
      addInstantTransNoWaitTimeTag(tagSource);
    }    
  }
}
