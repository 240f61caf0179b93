package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui.LVDCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The User Interface Control for the RX71M LVD
 * 
 */
public class RX71MLVDCompositeSource extends LVDCompositeSource {

	/**
	 * The CompositeSource constructor
	 * 
	 * @param allocatable
	 *            - the "parent" Allocatable for this AllocatableUISource.
	 */
	public RX71MLVDCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * @return the internal {@link AbstractComposite} - in this case a
	 *         {@link RX71MLVDComposite}
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Returns the RX71M subclass of LVDCompositeB, whereas the RX66T source returns
		// LVDCompositeB itself.
		return new RX71MLVDComposite(parent, style);
	}
}
