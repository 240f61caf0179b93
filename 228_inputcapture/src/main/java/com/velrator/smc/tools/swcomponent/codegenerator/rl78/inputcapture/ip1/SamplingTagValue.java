/*
 * Picks the digital filter clock tag from the active SamplingClock selection. Sampling1, Sampling8
 * and Sampling32 are checked in that order, and any other selection falls back to the source-clock
 * constant.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SamplingTagValue extends AbstractTagValueCalculator {

  public String getValue() {
	  String tagValue = "";
      // The option is looked up again on each call through the allocatable of the tag's peers, so
      // the tag follows the current selection.
      IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
      IOption optSampling = source.getOption("SamplingClock");
      if (optSampling.isActive("Sampling1")) {
    	  tagValue = "_80_TRD_DIGITAL_FILTER_CLOCK_FTRD1";
      } else if (optSampling.isActive("Sampling8")) {
    	  tagValue = "_40_TRD_DIGITAL_FILTER_CLOCK_FTRD8";
      } else if (optSampling.isActive("Sampling32")) {
    	  tagValue = "_00_TRD_DIGITAL_FILTER_CLOCK_FTRD32";
      } else {
    	  tagValue = "_C0_TRD_DIGITAL_FILTER_CLOCK_SOURCE";
      }
      return tagValue ;
  }
}
