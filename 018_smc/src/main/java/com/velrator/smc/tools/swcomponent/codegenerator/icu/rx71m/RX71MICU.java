/*
 * Defines the interrupt controller component: it names its setting set and panel source, creates
 * sixteen IRQ children, and binds priority tags and interrupt priority to the SwIntPriority
 * option. It also registers three generated code files (header, body and user source), each read
 * from templateFolder. Subclasses change the device by reassigning templateFolder and overriding
 * addIRQChildren or initializeComposite, while the tag, interrupt and code setup here is shared.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ICUConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m.RX64MICU;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx71m.ui.RX71MICUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX71MICU extends RX64MICU {
  /**
   * Loop bound for addIRQChildren, so channels "0" through "15" are created.
   */
  private static final int IRQ_NUM = 16;
  /**
   * Read by initializeCode when it builds each template path; subclasses reassign it to point at
   * their own templates.
   */
  protected String templateFolder = "resource/template/RX71M";

  @Override
  protected String getSettingId() {
    return "com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1b";
  }
  
  @Override
  protected AbstractCompositeSource initializeComposite() {
    return new RX71MICUCompositeSource( this );
  }
  
  @Override
  protected void addIRQChildren() {
    for( int i = 0; i < IRQ_NUM; i++ ) {
      addIRQChild( i );
    }
  }
  
  @Override
  protected void initializeOption( Option option ) {
  }
  
  @Override
  protected void addPriorityTags( AllocatableTagSource tagSource ) {
    // One tag per priority entry; each tag is chosen when SwIntPriority equals valuesPri[i]. For i
    // = 10, "%01X" gives "A" and the value is "_0A_ICU_PRIORITY_LEVEL10"; for i = 3 it is
    // "_03_ICU_PRIORITY_LEVEL3".
    for( int i = 0; i < IP1Constants.valuesPri.length; i++ ) {
      TagBinding tag = new TagBinding();
      tag.setId( "SWINT_PRIORITY" + i );
      tag.setKey( "SWINT_PRIORITY" );
      String value = "_0" + String.format( Locale.ENGLISH, "%01X", i ) + "_ICU_PRIORITY_LEVEL" + i;
      tag.setValue( value );
      SelectionCondition cond = new SelectionCondition( "SwIntPriority", IP1Constants.valuesPri[i] );
      tag.setCondition( cond );
      tagSource.addBinding( tag );
    }
  }
  
  @Override
  protected void initializeInt( AllocatableInterruptSource interruptSource, InterruptBinding binding ) {
    // Only the SWINT2 binding has its priority taken from the SwIntPriority option; every binding,
    // this one included, then goes through the inherited setup.
    if( binding.getId().equals( "SWINT2" ) ) {
      binding.setInterruptPriority( new InterruptPriority( "SwIntPriority" ) );
    }
    super.initializeInt( interruptSource, binding );
  }
  
  @Override
  protected void initializeCode( AllocatableCodeSource codeSource ) {
    // Adds header, body and user code in that order, each from a template under templateFolder.
    ICode code = new ConfigurationCHeadCode( this );
    code.setTempleate( ICUPlugin.getEntry( this.templateFolder + "/icu.h" ) );
    codeSource.addCode( code );

    code = new ICUConfigurationCBodyCode( this );
    code.setTempleate( ICUPlugin.getEntry( this.templateFolder + "/icu.c" ) );
    codeSource.addCode( code );
    
    code = new ConfigurationCUserCode( this );
    code.setTempleate( ICUPlugin.getEntry( this.templateFolder + "/icu_user.c" ) );
    codeSource.addCode( code );
  }
  
  @Override
  protected void addIRQChild( int childNo ) {
    // The decimal index becomes the level-1 channel, for example 5 gives "5", which child options
    // and panels later put in place of "#n".
    String irqno = Integer.toString( childNo );
    RX71MIRQ irq = new RX71MIRQ();
    irq.setChannel( ChannelLevel.Level1, irqno );
    addChild( irq );
  }
}
