package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The source of the implemented <code>LVDComposite</code> class.</br>
 */
public class LVDCompositeSource extends AbstractCompositeSource {

	/**
	 * Constructs a LVD panel instance.
	 * 
	 * @param allocatalbe
	 *            the <tt>Allocatable</tt> object.
	 */
	public LVDCompositeSource(Allocatable allocatalbe) {
		// This class adds no state of its own. Everything except the composite type is left to
		// AbstractCompositeSource.
		super(allocatalbe);
	}

	/**
	 * Create a new LVD composite.
	 * 
	 * @see AbstractCompositeSource#createCompositeInternal(Composite,
	 *      int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {

		// Each call builds a new composite with all its widgets at once, so parent must be a live
		// composite that can be measured with a GC.
		return new LVDComposite(parent, style);
	}
}
