package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx130.ui.RX130RIICComposite;

import org.eclipse.swt.widgets.Composite;

/**
 *
 * This class inherits from RX130RIICComposite. 
 * Define UI for RX231RIICComposite.
 * 
 */
public class RX231RIICComposite extends RX130RIICComposite
{

	
	/**
	 * Constructor of RX231RIICComposite Class.
	 * 
	 * @param parent 
	 * 				the parent of this composite
	 * @param style
	 *				composite style
	 */
	public RX231RIICComposite(Composite parent, int style) 
	{
	    // Inherits the RX130 labels, bitrate items and range limits without change.
	    super(parent, style);
	}

}
