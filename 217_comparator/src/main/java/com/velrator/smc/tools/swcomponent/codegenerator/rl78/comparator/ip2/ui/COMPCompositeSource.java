package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * This links an allocatable to its settings page. Each createCompositeInternal call builds a new
 * COMPComposite on the given parent.
 */
public class COMPCompositeSource extends AbstractCompositeSource {

	/**
	 * Constructor for create COMPCompositeSource class
	 * 
	 * @param :
	 *            allocatable : Allocatable
	 */
	public COMPCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Method for Create UI parent composite
	 * 
	 * @param : parent : Composite class
	 * @param : style : int
	 * @return AbstractComposite class.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new COMPComposite(parent, style);
	}

}
