package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1.ui.WDTIWDTComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * RX64M WDTIWDT Composite class.<br>
 * 
 */
public class RX64MWDTIWDTComposite extends WDTIWDTComposite {
	
	  /**
	   * constructor method.<br>
	   * 
	   * @param parent
	   *            parent
	   * @param style
	   *            SWT Style.
	   */
	  public RX64MWDTIWDTComposite(Composite parent, int style) {
	    // Adds nothing to the parent; it gives the RX64M composite source a distinct type to
	    // create.
	    super(parent, style);
	  }
}
