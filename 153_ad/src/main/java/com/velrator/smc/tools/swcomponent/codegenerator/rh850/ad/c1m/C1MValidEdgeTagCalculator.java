/*
 * Builds one tag value from the children of the peer group's allocatable. A child counts if it is
 * an enabled C1M scan group whose trigger mode is hard trigger or timer hard trigger. For each
 * such group, the code picks a rising, falling or both-edges macro from the validEdge option and
 * puts the group's level-1 channel in place of {#x}. The macros are joined with " | " in child
 * order. If no group qualifies, the result stays "unused".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * C1M Valid Edge Calculator.
 */
public class C1MValidEdgeTagCalculator extends AbstractTagValueCalculator {

  /** Rising Edge Valid. */
  private static final String EDGE_RISING = "_ADC_TRG{#x}_VALID_EDGE_RISING";

  /** Falling Edge Valid. */
  private static final String EDGE_FALLING = "_ADC_TRG{#x}_VALID_EDGE_FALLING";

  /** Both Edge Valid. */
  private static final String EDGE_BOTH = "_ADC_TRG{#x}_VALID_EDGE_BOTH";

  public String getValue() {
    // "unused" is both the result when nothing qualifies and the marker that no macro has been
    // added yet.
    String tagvalue = "unused";
    Allocatable groupAllocator = getTag().getPeers().getAllocatalbe();

    for (Allocatable allocator : groupAllocator.getChildren()) {
      if (allocator instanceof C1MADCCScanGroup) {

        C1MADCCScanGroup scanGroup = (C1MADCCScanGroup) allocator;
        IAllocatableOptionSource optionSource =
            scanGroup.getAdapter(IAllocatableOptionSource.class);

        // Trigger mode IDs are compared case-sensitively, while validEdge below is compared
        // ignoring case.
        if (scanGroup.getEnable() && (optionSource.getOption("triggerModeSelect").getSelection()
            .getId().equals("hardTrigger")
            || optionSource.getOption("triggerModeSelect").getSelection().getId()
                .equals("timerHardTrigger"))) {
          // If validEdge matches none of the three choices, tag stays empty and an empty string is
          // still joined into the result.
          String tag = "";
          if (optionSource.getOption("validEdge").getSelection().getId()
              .equalsIgnoreCase("risingEdge")) {
            tag = EDGE_RISING;
          } else if (optionSource.getOption("validEdge").getSelection().getId()
              .equalsIgnoreCase("fallingEdge")) {
            tag = EDGE_FALLING;
          } else if (optionSource.getOption("validEdge").getSelection().getId()
              .equalsIgnoreCase("bothEdges")) {
            tag = EDGE_BOTH;
          }

          // For example, groups on level-1 channels 0 (rising) and 2 (both) give
          // "_ADC_TRG0_VALID_EDGE_RISING | _ADC_TRG2_VALID_EDGE_BOTH".
          if (tagvalue.equals("unused")) {
            tagvalue = tag.replace("{#x}", scanGroup.getChannel(ChannelLevel.Level1));
          } else {
            tagvalue = tagvalue + " | " + tag.replace("{#x}",
                scanGroup.getChannel(ChannelLevel.Level1));
          }
        }
      }
    }

    return tagvalue;
  }
}
