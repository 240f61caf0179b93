package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>api
 *
 */
public class U2BICUCompositeSource extends AbstractCompositeSource {
	
	/**
	 * @param allocatable Allocatable
	 * 
	 * <p>api 
	 */
	public U2BICUCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
     * @param parent parent
     * @param style style
     * @return create new AbstractComposite
	 * 
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The composite is built first so its external interrupt area exists before IRQ parts are
		// put into it.
		U2BICUComposite u2aICUComposite = new U2BICUComposite(parent,style);
		createINTPComposite(u2aICUComposite.getExternalIntComposite(), style);
		return u2aICUComposite;
	}
	
	/**
     * Add INTPs to INTP parent node.
     * <p>api
	 * 
     * @param parent parent
     * @param style style
	 * 
	 */
	private void createINTPComposite(Composite parent, int style) {	
		// Same 44-channel scan as the composite itself: IRQ0 to IRQ43, skipping ids with no child.
		for (int i = 0; i < 44; i++) {
			Allocatable intp = getAllocatable().getChild("IRQ" + Integer.toString(i));
			
			if (intp != null) {
				ICompositeSource intpSource = intp.getAdapter(ICompositeSource.class);
				// Each IRQ builds its own part through its adapter, placed in the area passed in.
				intpSource.createComposite(parent, style);
			}
		}
	}
	
}
