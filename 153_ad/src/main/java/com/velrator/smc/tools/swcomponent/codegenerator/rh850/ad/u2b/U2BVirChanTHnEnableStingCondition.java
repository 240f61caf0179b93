/*
 * Runs the same check as U2BVirChanTHnEnableBdingCondition, but against the physical channel given
 * to the constructor instead of getParameter(). It is true when at least one ADCJ_VIRTUAL_CHANNEL
 * child has an effective enable condition, a conversion type other than the two diagnostic types,
 * and a physical channel selection active for phyChan. registerConditionTriggers adds each such
 * child's conversion type and physical channel options to the parent's triggers, so edits to them
 * rerun calculateEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractVirChanEnableStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Verify whether the physical channel is selected by an enabled virtual channel
 */
public class U2BVirChanTHnEnableStingCondition extends U2BVirChanPhyChanSelectStingCondition {

  /**
   * Constructor
   * @param phyChan physical channel to check
   */
  public U2BVirChanTHnEnableStingCondition(String phyChan) {
    // The parent takes the channel; both overrides below read it as phyChan and treat null or
    // empty as never effective.
    super(phyChan);
  }
    
  /**
   * Register input and output trigger
   */
  @Override
  protected void registerConditionTriggers() {
    super.registerConditionTriggers();
    
    if (phyChan == null || phyChan.isEmpty())
      return;
    
    for (Allocatable child : getAllocatalbe().getChildren()) {
      if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL"))
        continue;

      IAllocatableOptionSource optionSource = child
          .getAdapter(IAllocatableOptionSource.class);
      
      IOption optConversionTypeSelect = optionSource.getOption("conversionTypeSelect");
      if (optConversionTypeSelect != null)
        registerConditionTrigger(optConversionTypeSelect);
      
      IOption optPhyChanSelect = optionSource.getOption("physicalChanSelect");
      if (optPhyChanSelect != null)
        registerConditionTrigger(optPhyChanSelect);
    }
  }

  /**
   * Calculate the condition is enable or not by phyChan selection
   */
  @Override
  protected boolean calculateEffective() {
    
    // With no channel to look for, the condition is off; registration skips the child options for
    // the same case.
    if (phyChan == null || phyChan.isEmpty())
      return false;
    
    for (Allocatable child : getAllocatalbe().getChildren()) {
      if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL"))
        continue;
      
      String channel = child.getChannel(ChannelLevel.Level1);
      // Looked up by the child's Level1 channel; a null condition leaves this child out.
      AbstractVirChanEnableStingCondition virChanEnableStingCondition = getVirChanEnableCondition(channel);

      IAllocatableOptionSource optionSource = child
          .getAdapter(IAllocatableOptionSource.class);

      IOption optPhyChanSelect = optionSource.getOption("conversionTypeSelect");
      // A missing physical channel option is only checked at the last step, after the enable and
      // conversion-type tests. For example, an enabled child with conversion type
      // dataDiagADConverType is passed over even if phyChan is selected.
      IOption optVirChanPhyChan = optionSource.getOption("physicalChanSelect");

      // If VIRnENS enable
      if (virChanEnableStingCondition != null && virChanEnableStingCondition.getEffective()) {
        
        // Is self-diagnostic/data diagnostic channel selection?
        if (optPhyChanSelect != null
            && !optPhyChanSelect.getSelection().getId().equals("adCoreSelfDiagADConverType")
            && !optPhyChanSelect.getSelection().getId().equals("dataDiagADConverType")) {

          // If VIRnPAD=THn
          if (optVirChanPhyChan != null && optVirChanPhyChan.isActive(phyChan))
            return true;
        }
      }
    }
    
    // No virtual channel child met all three tests.
    return false;
  }
}
