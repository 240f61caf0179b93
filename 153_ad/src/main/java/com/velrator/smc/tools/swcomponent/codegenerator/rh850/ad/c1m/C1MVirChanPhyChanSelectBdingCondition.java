/*
 * Decides whether any ADCJ virtual channel selects the physical channel named by the parameter
 * while its own enable condition is effective. It adds forty per-channel enable conditions as
 * children. It registers each virtual channel's physicalChanSelect option as a trigger, so a
 * changed selection recomputes the result. calculateEffective then walks the virtual channels in
 * child order and stops at the first match.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractVirChanEnableBdingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractVirChanPhyChanSelectBdingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * C1M Virtual Channel PhyChan Select Condition.
 */
public class C1MVirChanPhyChanSelectBdingCondition extends AbstractVirChanPhyChanSelectBdingCondition {

  @Override
  protected void addVirChanEnableConditions() {
    // one enable condition per virtual channel
    for (int virChannel = 0; virChannel < 40; virChannel++) {
      // Channels 0 to 39 each get one child. calculateEffective later fetches the condition for a
      // channel through getVirChanEnableCondition, using its level-1 channel.
      addChild(new C1MVirChanEnableBdingCondition(virChannel));
    }
  }

  @Override
  protected void registerConditionTriggers() {
    // The base triggers are kept, and the physicalChanSelect triggers below are added on top of
    // them.
    super.registerConditionTriggers();

    // With a null or empty parameter nothing is registered here, because calculateEffective then
    // returns false without reading options.
    if (null == getParameter() || getParameter().isEmpty()) {
      return;
    }
    for (Allocatable childAllocatable : getAllocatalbe().getChildren()) {
      if (!childAllocatable.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
        continue;
      }

      IAllocatableOptionSource source = childAllocatable.getAdapter(IAllocatableOptionSource.class);
      IOption optPhyChanSelect = source.getOption("physicalChanSelect");
      // A virtual channel without this option gets no trigger and can never make the condition
      // true.
      if (null != optPhyChanSelect) {
        registerConditionTrigger(optPhyChanSelect);
      }
    }

  }

  @Override
  protected boolean calculateEffective() {

    if (null == getParameter() || getParameter().isEmpty()) {
      return false;
    }

    for (Allocatable childAllocatable : getAllocatalbe().getChildren()) {
      // Children of any other type, such as scan groups, are ignored.
      if (!childAllocatable.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
        continue;
      }

      String channel = childAllocatable.getChannel(ChannelLevel.Level1);

      AbstractVirChanEnableBdingCondition enableCondition = getVirChanEnableCondition(channel);
      IAllocatableOptionSource source = childAllocatable.getAdapter(IAllocatableOptionSource.class);
      IOption optPhyChanSelect = source.getOption("physicalChanSelect");
      // A channel counts only if its enable condition exists and is effective and its
      // physicalChanSelect option is active for the parameter. For example, an enabled channel 3
      // that selects the input named by the parameter makes this true.
      if (null != enableCondition && enableCondition.getEffective() && null != optPhyChanSelect
          && optPhyChanSelect.isActive(getParameter())) {
        return true;
      }
    }

    // False when no channel qualifies, including when there are no virtual channel children at
    // all.
    return false; // NOPMD
  }

}
