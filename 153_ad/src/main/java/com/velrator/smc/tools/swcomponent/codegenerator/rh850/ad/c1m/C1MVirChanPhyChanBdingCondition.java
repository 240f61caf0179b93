/*
 * Narrows the inherited physical-channel select condition. It holds only if some ADCJ virtual
 * channel has an effective enable condition, selects the parameter's physical channel, and does
 * not have self-diagnosis as its conversion type. Triggers are widened to match, so a change to
 * any virtual channel's conversion type re-evaluates the condition, as a physical-channel change
 * already does.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractVirChanEnableBdingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * C1M Virtual Channel PhyChan Condition.
 */
public class C1MVirChanPhyChanBdingCondition extends C1MVirChanPhyChanSelectBdingCondition {

  @Override
  protected void registerConditionTriggers() {
    // Keeps the parent's physicalChanSelect triggers. The loop below only adds conversion-type
    // triggers.
    super.registerConditionTriggers();

    // With a null or empty parameter no extra triggers are needed, because calculateEffective then
    // returns false without reading any option.
    if (null == getParameter() || getParameter().isEmpty()) {
      return;
    }
    for (Allocatable childAllocatable : getAllocatalbe().getChildren()) {
      if (!childAllocatable.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
        continue;
      }

      IAllocatableOptionSource source = childAllocatable.getAdapter(IAllocatableOptionSource.class);
      IOption optConversionType = source.getOption("conversionTypeSelect");
      // A virtual channel without a conversion type option gets no trigger here and can never
      // satisfy calculateEffective.
      if (null != optConversionType) {
        registerConditionTrigger(optConversionType);
      }
    }
  }

  @Override
  protected boolean calculateEffective() {

    if (null == getParameter() || getParameter().isEmpty()) { // NOPMD
      return false;
    }

    for (Allocatable childAllocatable : getAllocatalbe().getChildren()) {
      if (!childAllocatable.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
        continue;
      }

      String channel = childAllocatable.getChannel(ChannelLevel.Level1);

      // A channel whose enable condition cannot be found comes back null and is passed over by the
      // check below.
      AbstractVirChanEnableBdingCondition enableCondition = getVirChanEnableCondition(channel);
      IAllocatableOptionSource source = childAllocatable.getAdapter(IAllocatableOptionSource.class);
      IOption optPhyChanSelect = source.getOption("physicalChanSelect");
      IOption optConversionType = source.getOption("conversionTypeSelect");
      // One channel must pass every check. The first such channel ends the search, and a channel
      // missing either option is skipped.
      if (null != enableCondition && enableCondition.getEffective() && null != optPhyChanSelect
          && optPhyChanSelect.isActive(getParameter()) && null != optConversionType
          && !optConversionType.isActive("selfdiagnosis")) {
        return true;
      }
    }

    // False when no virtual channel qualifies, including when the allocatable has no virtual
    // channel children.
    return false; // NOPMD
  }

}
