/*
 * Renders the target address as a tag value. It reads the "input" item of the "address" option
 * from the allocatable's option source and formats that item's value as uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F25IICAAddresTagValue extends AbstractTagValueCalculator
{
  /* (non-Javadoc)
   * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
   */
  public String getValue()
  {
    
    IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter( IAllocatableOptionSource.class );
    
    //Target address
    IOption optAddressValue = source.getOption( "address" );
    IItem itemAddressValue  = optAddressValue.getItem( "input" );
    
    // %02X pads to at least two digits, so a value of 10 gives "0A" and wider values are not cut.
    // Locale.ENGLISH keeps the digits independent of the platform locale.
    return String.format( Locale.ENGLISH, "%02X", itemAddressValue.getValue() );
  }

}
