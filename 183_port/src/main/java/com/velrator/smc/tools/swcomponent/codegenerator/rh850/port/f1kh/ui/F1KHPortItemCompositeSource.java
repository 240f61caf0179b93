/*
 * Composite source built on PortCompositeSource whose only change is the widget it creates: an
 * F1KHPortItemComposite made with the caller's parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHPortItemCompositeSource extends PortCompositeSource
{

    public F1KHPortItemCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

   @Override
   protected AbstractComposite createCompositeInternal(Composite parent, int style)
   {
      return new F1KHPortItemComposite(parent,style);
   }

}
