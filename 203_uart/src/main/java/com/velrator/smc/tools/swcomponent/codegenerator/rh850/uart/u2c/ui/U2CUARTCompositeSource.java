/*
 * Supplies the settings panel for this UART variant, passing the Allocatable unchanged to
 * UARTCompositeSource and overriding only the composite factory hook.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.UARTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CUARTCompositeSource extends UARTCompositeSource {

	
	public U2CUARTCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}
	
	
	/***************************************************************************
	 * Create AbstractComposite class (U2CUARTComposite)
	 * @param parent
	 * @param style
	 * @return AbstractComposite Class (U2CUARTComposite)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Returning the subclass makes the inherited source logic build the U2C panel, with its
		// editable baudrate combo and error label, instead of the base composite.
		return new U2CUARTComposite(parent, style);    
	}
	
}
