/*
 * Adapts the inherited SCI smart card generator to the RX26T, reusing the RX66T panel and the
 * RX660 templates. When the channel's SCK function is missing from the project's pin information,
 * the SCK pin and the tags in sckCutTags are skipped. The SS2 bit tag follows the calculator's
 * value, and every channel except 12 gets a fixed SPTR tag.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx26t;

import com.velrator.smc.swc.cg.rx.scismartcard.rx651.RX651SCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.IPConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.SCIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx66t.ui.RX66TSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx71m.RX71MSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * sckCutTags lists the tag ids that cutTags drops while isLostSCK is true.
 */
public class RX26TSCI extends RX71MSCI { protected String[] sckCutTags = { "GSMMode", "clockOutput", 
    "outputFixedLow", 
    "outputFixedHigh" };
  
  protected AbstractCompositeSource initializeComposite()
  {
    return new RX66TSCICompositeSource(this);
  }
  

  protected void initializeOptionSource(AllocatableOptionSource optionSource)
  {
    super.initializeOptionSource(optionSource);
    
    IPConstants.handleSCKLost(optionSource, getProject(), chanNo);
  }
  
  protected String getGroupName()
  {
    // Returns the same group name for every channel.
    return "BL0";
  }
  
  protected void updateBCP2ByteTag(BitrateValueCalculator calculator)
  {
    TagBinding ress2BCPTag = (TagBinding)(Object)tags.getTag("regSS2_bit");
    int resS2 = calculator.getRessValue();
    // Maps the calculator's value to regSS2_bit: 32, 64, 256 or 372 give "1U", and 93, 128, 186 or
    // 512 give "0U". Any other value, for example 100, leaves the tag as it was.
    if ((resS2 == 32) || (resS2 == 64) || (resS2 == 256) || (resS2 == 372)) {
      ress2BCPTag.setValue("1U");
    } else if ((resS2 == 93) || (resS2 == 128) || (resS2 == 186) || (resS2 == 512)) {
      ress2BCPTag.setValue("0U");
    }
  }
  
  protected void initializeCode(AllocatableCodeSource codeSource) {
    // Same order as the RSCI variant: tags is fetched before the bitrate update, then the header,
    // body and user generators are added, here with the RX660 templates and the RX651 body code.
    tags = getAdapter(IAllocatableTagSource.class);
    updateBitrateTags();
    ICode code = new ConfigurationCHeadCode(this);
    code.setTempleate(SCIPlugin.getEntry("resource/template/RX660/scismartcard.h"));
    codeSource.addCode(code);
    
    code = new RX651SCIConfigCBodyCode(this);
    code.setTempleate(SCIPlugin.getEntry("resource/template/RX660/scismartcard.c"));
    codeSource.addCode(code);
    
    code = new ConfigurationCUserCode(this);
    code.setTempleate(SCIPlugin.getEntry("resource/template/RX660/scismartcard_user.c"));
    codeSource.addCode(code);
  }
  
  protected void initializeTagSource(AllocatableTagSource tagSource) {
    // The inherited version is not called, so the SPTR tag is the only binding added here.
    addSPTRTag(tagSource);
  }
  
  protected void addSPTRTag(AllocatableTagSource tagSource) {
    // Channel "12" gets no SPTR tag; every other channel gets regSPTR with value "00" under a
    // TrueCondition.
    if (!"12".equals(chanNo)) {
      TagBinding tagSPTR = new TagBinding();
      tagSPTR.setId("regSPTR");
      tagSPTR.setKey("SPTR");
      tagSPTR.setValue("00");
      tagSPTR.setCondition(new TrueCondition());
      tagSource.addBinding(tagSPTR);
    }
  }
  
  protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
  {
    // Every pin is set up except SCK when SCK is lost, so a channel without an SCK function still
    // gets its other pins.
    if ((!isLostSCK()) || (!"SCK".equals(binding.getId()))) {
      super.initializePin(pinSource, binding);
    }
  }
  
  protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
    if (!cutTags(binding)) {
      super.initializeTag(tagSource, binding);
    }
  }
  
  protected boolean cutTags(TagBinding binding) {
    boolean cut = false;
    if (isLostSCK()) {
    // All ids are scanned with no early exit; a match on any one of them marks the tag as cut.
    for (String cutTag : sckCutTags) {
      if (binding.getId().equals(cutTag))
      {
        cut = true;
      }
    }
    }
    return cut;
  }
  
  private boolean isLostSCK() {
    // Recomputed on each call by looking up "SCK" plus the channel number, such as "SCK4", in the
    // project's pin information; a null function means SCK is lost.
    if (IPConstants.getPinInfoEntry(getProject()).getFun("SCK" + chanNo) == null) {
      return true;
    }
    return false;
  }
}
