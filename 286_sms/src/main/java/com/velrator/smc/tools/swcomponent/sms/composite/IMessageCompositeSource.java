package com.velrator.smc.tools.swcomponent.sms.composite;

import org.eclipse.swt.widgets.Composite;

/**
 * API used to create the message part composite.
 */
public interface IMessageCompositeSource {

	/**
	 * creates the message part composite.
	 */
	MessagePartComposite createComposite(Composite parent, int style);
}
