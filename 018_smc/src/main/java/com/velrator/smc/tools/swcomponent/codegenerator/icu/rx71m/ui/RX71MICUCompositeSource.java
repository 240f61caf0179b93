/*
 * Builds the controller settings panel and then nests each child's panel inside it.
 * createCompositeInternal makes the controller composite first, then asks every child allocatable
 * for its composite source and creates that child's panel with the controller composite as its
 * parent. Each child has to offer an ICompositeSource adapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui.ICUComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MICUCompositeSource extends AbstractCompositeSource {
  public RX71MICUCompositeSource( Allocatable allocatalbe ) {
    super( allocatalbe );
  }

  @Override
  protected AbstractComposite createCompositeInternal( Composite parent, int style ) {
    RX71MICUComposite icu = new RX71MICUComposite( parent, style );

    // Runs after the parent panel exists, because each child panel is created inside it.
    createIRQChildren( style, icu );
    
    return icu;
  }
  
  protected void createIRQChildren( int style, ICUComposite icu ) {
    for( Allocatable child : getAllocatable().getChildren() ) {
      ICompositeSource compositeSource = child.getAdapter( ICompositeSource.class );
      // Uses the child's adapter with no null check; a child without a composite source would fail
      // here.
      compositeSource.createComposite( icu, style );
    }
  }
}
