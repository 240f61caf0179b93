/*
 * Base for a POE code-generation component that sets tag values and keys from which pins are
 * allocated. checkPinTag takes a tag value from pin candidates, setPOECtrlPinTag walks two
 * parallel arrays to mark allocated control pins in tag keys, and cutTag matches tag ids against
 * substrings. Subclasses fill ram and chipVersion, and id, type and name are all "POE".
 */
package com.velrator.smc.swc.cg.rx.poe.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.PinTagInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.AbstractPOEPOEG;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.List;
import java.util.Map;

public abstract class AbstractPOEIP4 extends AbstractPOEPOEG {
  protected int ram;

  protected String falseKey = "false";
  protected String chipVersion;
  /**
   * Entry i pairs with entry i of poeControlPinsTagID, so both arrays must keep the same length
   * and order; each holds 28 entries.
   */
  protected String[] poeControlPins = new String[] { "MTIOC0A", "MTIOC0B", "MTIOC0C",
      "MTIOC0D", "MTIOC9A", "MTIOC9B", "MTIOC9C", "MTIOC9D", "MTIOC3B",
      "MTIOC3D", "MTIOC4A", "MTIOC4C", "MTIOC4B", "MTIOC4D", "MTIOC6B",
      "MTIOC6D", "MTIOC7A", "MTIOC7C", "MTIOC7B", "MTIOC7D", "GTIOC0A",
      "GTIOC0B", "GTIOC1A", "GTIOC1B", "GTIOC2A", "GTIOC2B", "GTIOC3A",
      "GTIOC3B" };
  protected String[] poeControlPinsTagID = new String[] { "M0ASEL", "M0BSEL",
      "M0CSEL", "M0DSEL", "M9ASEL", "M9BSEL", "M9CSEL", "M9DSEL", "M3BSEL",
      "M3DSEL", "M4ASEL", "M4CSEL", "M4BSEL", "M4DSEL", "M6BSEL", "M6DSEL",
      "M7ASEL", "M7CSEL", "M7BSEL", "M7DSEL", "G0ASEL", "G0BSEL", "G1ASEL",
      "G1BSEL", "G2ASEL", "G2BSEL", "G3ASEL", "G3BSEL" };

  /**
   * Uses the value of the first candidate whose pins are all allocated, then returns; if none
   * qualifies the tag stays unchanged. A pin number containing "/" marks a pair, and both names
   * around the slash in the pin name must be allocated.
   */
  protected void checkPinTag(Map.Entry<String, List<PinTagInfo>> pinTag, TagBinding tag) {
    for (PinTagInfo pin : pinTag.getValue()) {
      if (pin.getPinNo().contains("/")) {
        String allocatedPinA = getAllocatedPinNum(pin.getPinName().split("/")[0]);
        String allocatedPinB = getAllocatedPinNum(pin.getPinName().split("/")[1]);
        if (allocatedPinA != null && allocatedPinB != null) {
          tag.setValue(pin.getTagValue());
          return;
        }
      } else {
        String allocatedPin = this.getAllocatedPinNum(pin.getPinName());
        if (allocatedPin != null) {
          tag.setValue(pin.getTagValue());
          return;
        }
      }
    }
  }

  protected void setPOECtrlPinTag() {
    for (int i = 0; i < this.poeControlPins.length; i++) {
      String allocatedPin = getAllocatedPinNum(poeControlPins[i]);
      final TagBinding tag = (TagBinding) poeTags.getTag(poeControlPinsTagID[i]);
      // An unallocated pin clears the value and strips falseKey from the key; an allocated pin
      // appends falseKey once, so key "K" becomes "Kfalse" and stays so on repeat calls.
      if (allocatedPin == null) {
        this.setEmptyTagValue(tag);
        tag.setKey(tag.getKey().replace(falseKey, ""));
      } else {
        if (!tag.getKey().contains(falseKey)) {
          tag.setKey(tag.getKey() + falseKey);
        }
      }
    }
  }

  /**
   * Matches by substring, so "M0A" hits "M0ASEL"; an empty array returns false.
   */
  protected boolean cutTag(String[] cutTags, TagBinding binding) {
    for (String maskOpt : cutTags) {
      if (binding.getId().contains(maskOpt)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String getId() {
    return "POE";
  }

  @Override
  public String getType() {
    return "POE";
  }

  public String getName() {
    return "POE";
  }

  protected String getSettingId() {
    return "com.velrator.smc.swc.cg.rx.poe.ip4";
  }

  public int getRamSize() {
    return this.ram;
  }

  public String getChipVersion() {
    return this.chipVersion;
  }

}
