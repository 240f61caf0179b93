/*
 * Supplies the RX64M settings composite for a watchdog allocatable. It passes the allocatable to
 * the inherited composite source and overrides the factory hook so that an RX64MWDTIWDTComposite
 * is created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1.ui.WDTIWDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX64M WDTIWDT composite source.<br>
 * 
 */
public class RX64MWDTIWDTCompositeSource extends WDTIWDTCompositeSource {
	
	  /**
	   * constructor method.<br>
	   * 
	   * @param allocatalbe
	   *            allocatable
	   */
	  public RX64MWDTIWDTCompositeSource(Allocatable allocatalbe) {
	    super(allocatalbe);
	  }
	  
	  /**
	   * {@inheritDoc}
	   */
	  @Override
	  protected AbstractComposite createCompositeInternal(Composite parent, int style) {
	    // Each call builds a new composite on the given parent with the given SWT style.
	    return new RX64MWDTIWDTComposite(parent, style);
	  }
}
