/*
 * Reads the numeric item of the RecoveryCounterCountValue option from the tag's allocatable. It
 * returns that value multiplied by 0x100 as uppercase hexadecimal of at least eight digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RecoveryCounterCountValueCaculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {
    IAllocatableOptionSource source =
        this.getTag().getPeers().getAllocatalbe().getAdapter(
            IAllocatableOptionSource.class);
    IOption optIntervalValue =
        source.getOption("RecoveryCounterCountValue");
    IDynamicItem recoveryCounterCountValue =
        (IDynamicItem) optIntervalValue.getItem("RecoveryCounterCountValue");

    // Multiplying by 0x100L shifts the value left by 8 bits in long arithmetic, e.g. 3 becomes
    // 0x300 and formats as "00000300"; products above 0xFFFFFFFF print more than eight digits.
    return String.format(Locale.ENGLISH, "%08X",
        recoveryCounterCountValue.getValue() * 0x100L);
  }
}
