/*
 * Composite source that keeps every step of PortCompositeSource except the widget it builds, so
 * the port view here is an F1KHPortComposite made with the caller's parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHPortCompositeSource extends PortCompositeSource
{

    public F1KHPortCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

   @Override
   protected AbstractComposite createCompositeInternal(Composite parent, int style)
   {
      return new F1KHPortComposite(parent,style);
   }

}
