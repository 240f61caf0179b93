/*
 * Customises the asynchronous serial allocatable for the FIFO-capable variant. It supplies the
 * SCIF composite source, masks options by transmit/receive mode and pin package, and builds
 * code-generation tags whose conditions pick register values from the FIFO mode, trigger counts
 * and receive interrupt choice. One rule recurs in updatePinPackageDiff, isCutPin, isRemoveTag and
 * initializeTags: on a 64- or 48-pin package, channel "11" loses flow control, the CTS/RTS pins
 * and their tags, so these checks must change together. The tag-building methods only add bindings
 * through initializeTag, while updateGroupVectNo and updateMultiIDTag rewrite the values of tags
 * already in tags.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx671;

import com.velrator.smc.swc.cg.rx.sciasync.rx671.ui.RX671SCIFAsyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX671SCIFAsync extends RX671SCIAsync {

  /**
   * Transmit trigger counts 0 to 15 (16 entries). Each string becomes a tag id suffix, the
   * condition item "Num" plus the string, and a hex digit in the tag value.
   */
  protected String[] fifoTxData = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
      "11", "12", "13", "14", "15" };
  /**
   * Receive trigger counts start at 1, giving 15 entries, and they feed both the receive trigger
   * tags and the RTS trigger tags.
   */
  protected String[] fifoRvData = { "1", "2", "3", "4", "5", "6", "7","8", "9", "10",
      "11", "12", "13", "14", "15" };
  

  @Override
  protected AbstractCompositeSource initializeComposite() {
    return new RX671SCIFAsyncCompositeSource(this);
  }
  
  @Override
  protected void maskWorkModeDiffOpt( AllocatableOptionSource optionSource ) {
    super.maskWorkModeDiffOpt(optionSource);
    // The two checks are independent. Transmit mode hides the receive-side FIFO, RTS trigger and
    // receive interrupt options, and receive mode hides the transmit FIFO count.
    if( isTx ) {
      optionSource.getAnyOption("OutActiveNum").setMasked(true);
      optionSource.getAnyOption("RecvFIFONum").setMasked(true);
      optionSource.getAnyOption("RvDataInt").setMasked(true);
    }
    if( isRv ) {
      optionSource.getAnyOption("TransFIFONum").setMasked(true);
    }
  }

  @Override
  protected void initVaribleOpt( AllocatableOptionSource options) {
    // Replaces the superclass step without calling it. The option's display name has "BL0"
    // replaced by "AL0", and a name without "BL0" stays as it was.
    Option optBL0 = options.getOption("ERIPriority");
    optBL0.setName(optBL0.getName().replace("BL0","AL0"));
  }

  @Override
  protected void updatePinPackageDiff( AllocatableOptionSource optionSource ) {
    if(( 64 == pinCount || 48 == pinCount )&& "11".equals(chanNo)) {
      optionSource.getAnyOption("FlowControl").setMasked(true);
      optionSource.getAnyOption("OutActiveNum").setMasked(true);
    }
  }
  
  /**
   * Every binding is registered, and only the one with id CountingClockB first has its dependence
   * key changed to "pclka".
   */
  protected void initializeInputBinding( AllocatableDependenceSource dependenceSource, RequirementBinding binding ) {
    if( binding.getId().equals("CountingClockB")) {
      binding.setDependenceKey("pclka");
    }
    dependenceSource.addRequirement( binding );
  }

  @Override
  protected boolean isCutPin( String id ) {
    boolean cut = super.isCutPin(id);
    // A pin the superclass already cuts stays cut. Otherwise only CTS and RTS are cut, and only
    // for channel "11" on a 64- or 48-pin package.
    if( !cut && ( "CTS".equals(id) || "RTS".equals(id)) ) {
      cut = (64 == pinCount || 48 == pinCount)&& "11".equals(chanNo);
    }
    
    return cut;
  }

  @Override
  protected boolean isRemoveTag( String id ) {
    boolean cut = super.isRemoveTag(id);
    
    if( !cut ) {
      boolean isCTSRTSrelatedTags = "CTSCtrl".equals(id)||"RTSCtrl".equals(id);
      if( (64 == pinCount || 48 == pinCount)&& "11".equals(chanNo) && isCTSRTSrelatedTags ) {
        cut = true;
      }
    }

    return cut;
  }

  @Override
  protected void updateGroupVectNo() {
    TagBinding teiVectTag =  (TagBinding)tags.getTag("TEIGroupVect");
    TagBinding eriVectTag =  (TagBinding)tags.getTag("ERIGroupVect");

    // Switching on a String needs chanNo to be non-null. Channel "10" gets TEI vector 8 and ERI 9,
    // and channel "11" gets 12 and 13; any other channel keeps the values already in the tags.
    switch(chanNo){
      case "10":{ // ch10
        teiVectTag.setValue("8");
        eriVectTag.setValue("9");
      }
      break;
      case "11":{ // ch11
        teiVectTag.setValue("12");
        eriVectTag.setValue("13");
      } 
      break;
      default:
      break;
    }
  }
  
  @Override
  protected AllocatableTagSource initializeTags()
  {
    final AllocatableTagSource tagSource = super.initializeTags();
    
    boolean isCutRTSTrgNumTag = (64 == pinCount || 48 == pinCount)&& "11".equals(chanNo);
    
    // The FIFO mode tag is always added. Transmit tags are skipped only when isRv is set and
    // receive tags only when isTx is set, so with neither flag set both sets are added.
    addFIFOmodeTag(tagSource);
    if( !isRv ) {
      addFIFOTxTrgNumTag(tagSource);
      addFIFOTxResetTag(tagSource);
    }
    
    if( !isTx ) {
      addFIFORvResetTag(tagSource);
      if(!isCutRTSTrgNumTag) {
        addRTSTrgNumTag(tagSource);
      }
      addFIFORvTrgNumTag(tagSource);
      addRvDataIntTag(tagSource);
    }
    return tagSource;
  }
  
  protected void addFIFOmodeTag(AllocatableTagSource tagSource) {
    TagBinding tagFIFO = new TagBinding();
    tagFIFO.setId("FIFOMode_FIFO");
    tagFIFO.setKey("FM");
    tagFIFO.setValue("_0001_SCI_FIFO_MODE" );
    SelectionCondition condFIFO = new SelectionCondition("FIFOMode","FIFO");
    tagFIFO.setCondition(condFIFO);
    initializeTag(tagSource, tagFIFO);
  }
  
  protected void addRTSTrgNumTag(AllocatableTagSource tagSource) {
    // Adds 15 tags, OutActiveNum_1 to OutActiveNum_15, all on key RSTRG with the plain count as
    // value. Each applies only when FIFO mode, RTS flow control and the matching "Num" item are
    // all selected.
    for (int i = 0; i < fifoRvData.length; i++) {
      final TagBinding tagNum = new TagBinding();
      tagNum.setId("OutActiveNum_" + fifoRvData[i]);
      tagNum.setKey("RSTRG");
      tagNum.setValue(fifoRvData[i]);
      final AndCondition condNum =
        new AndCondition("FIFOMode", "FIFO", "FlowControl", "RTS", "OutActiveNum",
          "Num" + fifoRvData[i]);
      tagNum.setCondition(condNum);
      initializeTag(tagSource, tagNum);
    }
  }
  
  protected void addFIFOTxResetTag(AllocatableTagSource tagSource) {
    final TagBinding tagTxReset = new TagBinding();
    tagTxReset.setId("TxReset");
    tagTxReset.setKey("TFRST");
    tagTxReset.setValue("_0004_SCI_TX_FIFO_RESET_ENABLE");
    // A TrueCondition makes the reset value apply whenever this tag is present, so inclusion is
    // decided only by the mode checks in initializeTags.
    final TrueCondition cond = new TrueCondition();
    tagTxReset.setCondition(cond);
    initializeTag(tagSource, tagTxReset);
  }
  
  protected void addFIFORvResetTag(AllocatableTagSource tagSource) {
    final TagBinding tagRvReset = new TagBinding();
    tagRvReset.setId("RvReset");
    tagRvReset.setKey("RFRST");
    tagRvReset.setValue("_0002_SCI_RX_FIFO_RESET_ENABLE");
    final TrueCondition cond = new TrueCondition();
    tagRvReset.setCondition(cond);
    initializeTag(tagSource, tagRvReset);
  }
  
  protected void addFIFOTxTrgNumTag(AllocatableTagSource tagSource) {
    for (int i = 0; i < fifoTxData.length; i++) {
      // Each count is written as one hex digit in the third position. For "12", 12 becomes "C" and
      // the value is "_00C0_SCI_TX_TRIGGER_NUM_12", while "0" gives "_0000_SCI_TX_TRIGGER_NUM_0".
      final int data = Integer.parseInt(fifoTxData[i]);
      final String value = String.format(Locale.ENGLISH,"%01X",data);
      
      final TagBinding tagTxNum = new TagBinding();
      tagTxNum.setId("TransFIFONum_" + fifoTxData[i]);
      tagTxNum.setKey("TTRG");
      tagTxNum.setValue("_00" + value + "0_SCI_TX_TRIGGER_NUM_" + fifoTxData[i]);
      final AndCondition condNum =
          new AndCondition("FIFOMode", "FIFO", "TransFIFONum", "Num" + fifoTxData[i]);
      tagTxNum.setCondition(condNum);
      initializeTag(tagSource, tagTxNum);
    }
  }

  protected void addFIFORvTrgNumTag(AllocatableTagSource tagSource) {
    for (int i = 0; i < fifoRvData.length; i++) {
      final TagBinding tagRvNum = new TagBinding();
      
      tagRvNum.setId("RecvFIFONum_" + fifoRvData[i]);
      tagRvNum.setKey("RTRG");
      tagRvNum.setValue(fifoRvData[i]);
      final AndCondition condNum =
          new AndCondition("FIFOMode", "FIFO", "RecvFIFONum", "Num" + fifoRvData[i]);
      tagRvNum.setCondition(condNum);
      initializeTag(tagSource, tagRvNum);
    }
  }
  
  protected void addRvDataIntTag(AllocatableTagSource tagSource) {
    final Option optRvDataInt = new Option();
    optRvDataInt.setId("RvDataInt");
    
    // The RXI and ERI tags share the DRES key and differ only in the RvDataInt item in their
    // conditions, so that selection decides which value the key takes under FIFO mode.
    final TagBinding tagRXI = new TagBinding();
    tagRXI.setId("RvDataInt_RXI");
    tagRXI.setKey("DRES");
    tagRXI.setValue("_0000_SCI_RXI_SELECT");
    
    final AndCondition condRXI =
        new AndCondition("FIFOMode", "FIFO", "RvDataInt", "RXI");
    tagRXI.setCondition(condRXI);
    initializeTag(tagSource, tagRXI);
    
    final TagBinding tagERI = new TagBinding();
    tagERI.setId("RvDataInt_ERI");
    tagERI.setKey("DRES");
    tagERI.setValue("_0008_SCI_ERI_SELECT");
    
    final AndCondition condERI =
        new AndCondition("FIFOMode", "FIFO", "RvDataInt", "ERI");
    tagERI.setCondition(condERI);
    initializeTag(tagSource, tagERI);
  }

  @Override
  protected void updateMultiIDTag()
  {
    final TagBinding multiIDTag = (TagBinding)tags.getTag("MultiIDValue");
    final IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
    // If the option set has no MultiID option, the tag keeps its current value.
    if (null != options.getOption("MultiID")) {
      IDynamicItem val =(IDynamicItem) options.getOption("MultiID").getSelection();
      // In FIFO mode 0x200 is added and four hex digits are written, so a MultiID value of 0x15
      // gives "0215". Otherwise 0x15 gives "15", or "0015" when 9-bit data length is active; %02X
      // is only a minimum width, so larger values print more digits.
      if (options.getOption("FIFOMode").isActive("FIFO")) {
        // Add FIFO FM
        final String newValue = String.format(Locale.ENGLISH,"%04X",(val.getValue() + 0x200));
        multiIDTag.setValue(newValue);
      } else {
        String newValue = String.format(Locale.ENGLISH,"%02X",(val.getValue()));
        if (options.getOption("DataLength").isActive("9Bits")) {
          newValue = String.format(Locale.ENGLISH,"%04X",(val.getValue()));
        }
        multiIDTag.setValue(newValue);
      }
    }
  }
  
}
