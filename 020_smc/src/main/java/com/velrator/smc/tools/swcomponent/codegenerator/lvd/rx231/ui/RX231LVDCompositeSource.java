package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui.LVDCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * <br>This class creates the composite for LVD in RX231
 * <br>
 */
public class RX231LVDCompositeSource extends LVDCompositeSource {

	/**
	 * Constructor
	 * <br>
	 * 
	 * @param allocatalbe to create UI
	 */
	public RX231LVDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * create composite
	 * <br>
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Factory hook: LVD on this device gets the channel-2 monitor-voltage row and no
		// digital-filter widgets.
		return new RX231LVDComposite(parent, style);
	}
}
