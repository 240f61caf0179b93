/*
 * Defines one IRQ channel of the interrupt controller: it names its setting set, supplies its
 * panel source, puts the channel number into option names, and builds priority tags tied to the
 * IrqPriority option. The channel must be set (as addIRQChild does) before initializeOption runs,
 * since the name replacement reads it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m.RX64MIRQ;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx71m.ui.RX71MIRQCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX71MIRQ extends RX64MIRQ {
  @Override
  protected String getSettingId() {
    return "com.velrator.smc.tools.swcomponent.codegenerator.irq.ip1b";
  }
  
  @Override
  protected AbstractCompositeSource initializeComposite() {
    return new RX71MIRQCompositeSource( this );
  }

  @Override
  protected void initializeOption( Option option ) {
    // Puts the level-1 channel in place of every "#n" in the option name; on channel "3", a name
    // containing "#n" gets "3" there.
    option.setName( option.getName().replace( "#n", getChannel( ChannelLevel.Level1 ) ) );
  }
  
  @Override
  protected void addPriorityTags( AllocatableTagSource tagSource ) {
    // Same tag scheme as the controller's software interrupt priority, but keyed on IrqPriority;
    // for i = 12 the value is "_0C_ICU_PRIORITY_LEVEL12".
    for( int i = 0; i < IP1Constants.valuesPri.length; i++ ) {
      TagBinding tag = new TagBinding();
      tag.setId( "IRQ_PRIORITY" + i );
      tag.setKey( "IRQ_PRIORITY" );
      String value = "_0" + String.format( Locale.ENGLISH, "%01X", i ) + "_ICU_PRIORITY_LEVEL" + i;
      tag.setValue( value );
      SelectionCondition cond = new SelectionCondition( "IrqPriority", IP1Constants.valuesPri[i] );
      tag.setCondition( cond );
      tagSource.addBinding( tag );
    }
  }
}
