/*
 * Builds a single "OperationMode" filter option. OneShot is always offered, and TwoChannel is
 * added only when the project has at least 16 pins. OneShot starts selected. refreshAllocators
 * then drops the TAU04 and TAU06 allocators while TwoChannel is active. G15TAUPulseOutput reads
 * the selected item back by this same option id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.PulseOutputUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class G15PulseOutputModeFilter extends AbstractFilter
{

  public G15PulseOutputModeFilter(AbstractComponentContext context)
  {
    super(context);
  }

  protected Collection<FilterOption> createOptions()
  {  
    int pinCount = PulseOutputUtility.getPinCounts(getContext().getProject());
    
    LinkedList<FilterOption> options = new LinkedList<FilterOption>();

    // Add mode option
    FilterOption optionMode = new FilterOption();
    // This id must match the lookups in refreshAllocators and in G15TAUPulseOutput.getfiltermode,
    // or they will not find the option.
    optionMode.setId("OperationMode");
    optionMode.setName(Messages.filterName);
    optionMode.setEnabled(true);
    options.add(optionMode);
    
    FilterItem itemOneShot = new FilterItem();
    itemOneShot.setId("OneShot");
    itemOneShot.setName(Messages.oneShotMode);
    itemOneShot.setEnabled(true);
    optionMode.addValue(itemOneShot);
    
    // A project with fewer than 16 pins, for example 10 pins, offers only OneShot.
    if(pinCount >= 16)
    {
      FilterItem itemTwoChan = new FilterItem();
      itemTwoChan.setId("TwoChannel");
      itemTwoChan.setName(Messages.twoChannelMode);
      itemTwoChan.setEnabled(true);
      optionMode.addValue(itemTwoChan);
    }
    
    

    // OneShot is selected by default, so two-channel mode applies only after the user picks it.
    optionMode.setSelection("OneShot");
    return options;
    
  }
  
  protected Collection<Allocator> refreshAllocators()
  {
    LinkedList<Allocator> allocators = new LinkedList<Allocator>();
    FilterOption optMode = getOption("OperationMode");
    
    for(Allocator allocator  : getContext().getAllocators())
    {
      // While TwoChannel is active, any allocator whose id matches ALLOCATOR_TAU04 or
      // ALLOCATOR_TAU06 (ignoring case) is skipped. All other allocators are kept in the context's
      // order.
      if (optMode.isActive("TwoChannel")
          && (allocator.getId().equalsIgnoreCase(G15Constants.ALLOCATOR_TAU04) 
              || allocator.getId().equalsIgnoreCase(G15Constants.ALLOCATOR_TAU06)))
      {
        continue;
      }
      allocators.add(allocator);
    }
    return allocators;
 
  }

}
