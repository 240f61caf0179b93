/*
 * Configures the interrupt controller for one device: it uses its own template folder and panel
 * source, and creates IRQ children only for pins the project's pin data offers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx66t.ui.RX66TICUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx71m.RX71MICU;

public class RX66TICU extends RX71MICU {
  private static final int IRQ_NUM = 16;
  
  public RX66TICU() {
    // This assignment runs after the superclass field initializer, so it replaces the inherited
    // folder path that initializeCode later reads for its templates.
    templateFolder = "resource/template/RX66T";
  }
  
  @Override
  protected AbstractCompositeSource initializeComposite() {
    return new RX66TICUCompositeSource( this );
  }

  @Override
  protected void addIRQChildren() {
    for( int i = 0; i < IRQ_NUM; i++ ) {
      // A channel is skipped when the pin info has no "IRQ" + i function, so the number of
      // children can be below 16.
      if( Constants.getPinInfoEntry(getProject()).getFun( "IRQ" + i ) != null ){
        addIRQChild( i );
      }
    }    
  }
}
