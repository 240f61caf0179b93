/*
 * Composite source for DTM: it passes the allocatable to the base source and, on request, creates
 * a DTMComposite under the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DTMCompositeSource extends AbstractCompositeSource
  {
    public DTMCompositeSource(Allocatable allocatable)
      {
        super(allocatable);
      }

    protected AbstractComposite createCompositeInternal(Composite parent, int style)
      {
        return new DTMComposite(parent, style);
      }

  }
