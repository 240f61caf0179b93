/*
 * Produces the tag for the maximum frequency setting by reading the maximunFrequencyText item of
 * the maximunFrequencyValue option, which must be a dynamic item. It prints the item's integer
 * value as upper-case hexadecimal with at least four digits, so 799 becomes 031F. Each call
 * refreshes the cached textItem field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TKBMFRTagValueCalculator extends AbstractTagValueCalculator {
  private IItem textItem;

  public String getValue() {
    IDynamicItem testValue;
    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    textItem = optionSource.getOption("maximunFrequencyValue").getItem("maximunFrequencyText");
    testValue = (IDynamicItem) textItem;
    return String.format(Locale.ENGLISH, "%04X", Long.valueOf(testValue.getValue()));
  }
}
