package com.velrator.smc.tools.swcomponent.sms.composite;

import org.eclipse.swt.widgets.Composite;

/**
 * API used to create the general part composite.
 */
public interface IGeneralCompositeSource {

	/**
	 * creates the general part composite.
	 */
	GeneralPartComposite createComposite(Composite parent, int style);
}
