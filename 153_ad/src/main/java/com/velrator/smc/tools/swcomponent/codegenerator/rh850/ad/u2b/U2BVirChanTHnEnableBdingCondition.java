/*
 * Decides whether the physical channel named by getParameter() is picked by some enabled virtual
 * channel of the allocatable, and keeps that answer current. registerConditionTriggers adds, on
 * top of the parent's triggers, the conversion type and physical channel options of every
 * ADCJ_VIRTUAL_CHANNEL child. These are the same two options calculateEffective reads, so a change
 * to either reruns the check. calculateEffective scans the children in order and returns true at
 * the first one that passes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractVirChanEnableBdingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Verify whether the physical channel is selected by an enabled virtual channel
 */
public class U2BVirChanTHnEnableBdingCondition extends
    U2BVirChanPhyChanSelectBdingCondition {

  /**
   * Register input and output trigger
   */
  @Override
  protected void registerConditionTriggers() {
    super.registerConditionTriggers();
    
    // With no parameter there is nothing to match, so only the parent's triggers are kept;
    // calculateEffective returns false for the same case.
    if (getParameter() == null || getParameter().isEmpty())
      return;
    
    for (Allocatable child : getAllocatalbe().getChildren()) {
      if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL"))
        continue;

      IAllocatableOptionSource optionSource = child
          .getAdapter(IAllocatableOptionSource.class);
      
      IOption optConversionTypeSelect = optionSource.getOption("conversionTypeSelect");
      if (optConversionTypeSelect != null)
        registerConditionTrigger(optConversionTypeSelect);
      
      IOption optPhyChannelSelect = optionSource.getOption("physicalChanSelect");
      if (optPhyChannelSelect != null)
        registerConditionTrigger(optPhyChannelSelect);
    }
  }

  /**
   * Calculate the condition is enable or not by phyChan selection
   */
  @Override
  protected boolean calculateEffective() {
    
    if (getParameter() == null || getParameter().isEmpty())
      return false;
    
    for (Allocatable child : getAllocatalbe().getChildren()) {
      if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL"))
        continue;
      
      // The Level1 channel keys the lookup of this virtual channel's enable condition; a null
      // result leaves the child out.
      String channel = child.getChannel(ChannelLevel.Level1);
      AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = getVirChanEnableCondition(channel);

      IAllocatableOptionSource optionSource = child
          .getAdapter(IAllocatableOptionSource.class);

      // A child whose conversion type is adCoreSelfDiagADConverType or dataDiagADConverType never
      // counts, even if its physical channel selection is active for the parameter; a missing
      // conversion type option also rules the child out.
      IOption optPhyChanSelect = optionSource.getOption("conversionTypeSelect");
      IOption option = optionSource.getOption("physicalChanSelect");

      // If VIRnENS enable
      if (virChanEnableBdingCondition != null && virChanEnableBdingCondition.getEffective()
          && option != null) {
        
        // Is self-diagnostic or data diagnostic?
        if (optPhyChanSelect != null
            && !optPhyChanSelect.getSelection().getId().equals("adCoreSelfDiagADConverType")
            && !optPhyChanSelect.getSelection().getId().equals("dataDiagADConverType")) {

          // If VIRnPAD=THn
          if (option.isActive(getParameter()))
            return true;
        }
      }

    }
    
    // Reached when no child qualifies, including when there are no virtual channel children at
    // all.
    return false;
  }
}
