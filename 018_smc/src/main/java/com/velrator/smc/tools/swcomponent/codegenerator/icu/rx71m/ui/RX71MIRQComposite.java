/*
 * Binds one IRQ channel's settings panel to its options. initializeOption first puts the channel
 * number in the group title and loads the four IRQ options by ID, and initializeUI then binds the
 * enable checkbox, trigger type, filter and priority widgets to them, so it must follow. Bindings
 * are created and not kept, and the deinitialize hooks do nothing. Because all four options are
 * used without null checks, each IRQ setting set must define them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui.IRQComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui.LabelEnableBindingToOptionFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui.TextTextBindingToOptionFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MIRQComposite extends IRQComposite {

  public RX71MIRQComposite( Composite parent, int style ) {
    super( parent, style );
  }

  @Override
  protected void initializeOption() {
    String irqNo = getAllocatable().getChannel( ChannelLevel.Level1 );
    // Puts the level-1 channel in place of "#n" in the group title; on channel "7", a title
    // containing "#n" gets "7" there.
    grpIrq.setText( grpIrq.getText().replace( "#n", irqNo ) );
    
    IAllocatableOptionSource options = getAllocatable().getAdapter( IAllocatableOptionSource.class );

    optIrq = options.getOption( "EnableIrq" );
    optIrqType = options.getOption( "IrqType" );
    optIrqFlt = options.getOption( "IrqFlt" );
    optIrqPri = options.getOption( "IrqPriority" );
  }

  @Override
  protected void deinitializeOption() {
    //NONE
  }

  @Override
  protected void initializeUI() {
    // The checkbox toggles the option's "Enable" item; every other label and combo follows or sets
    // its own option.
    new CheckButtonBindingItem( chkIrq, optIrq.getItem( "Enable" ) );
    new LabelEnableBindingToOptionEnable( lblIrqType, optIrqType );
    new ComboBindingOption( cmbIrqType, optIrqType );
    new LabelEnableBindingToOptionEnable( lblIrqFlt, optIrqFlt );
    new ComboBindingOption( cmbIrqFlt, optIrqFlt );
    // The filter clock text and unit label both follow IrqFlt, the same option the filter combo
    // sets.
    new TextTextBindingToOptionFilter( txtIrqFltClk, optIrqFlt );
    new LabelEnableBindingToOptionFilter( lblIrqFltUni, optIrqFlt );
    new LabelEnableBindingToOptionEnable( lblIrqPri, optIrqPri );
    new ComboBindingOption( cmbIrqPri, optIrqPri );
  }

  @Override
  protected void deinitializeUI() {
    //NONE
  }
}
