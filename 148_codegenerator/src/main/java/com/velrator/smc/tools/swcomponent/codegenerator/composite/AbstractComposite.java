package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import org.eclipse.swt.widgets.Composite;

/**
 * Base GUI composite showing the settings of an allocatable.
 * 
 */

public abstract class AbstractComposite extends Composite{

	private Allocatable allocatable;
	
	public AbstractComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * The allocatable is stored first so that initializeOption and initializeUI can already read
	 * it through getAllocatable.
	 */
	public void initialize(Allocatable allocatable){
		this.allocatable = allocatable;
		initializeOption();
		//Binding setting item with whichever need synchronization for setting item.
		initializeUI();
	}

	/**
	 * Teardown runs in reverse order, so the UI is gone before the options it used.
	 */
	public void deinitialize(){
		deinitializeUI();
		deinitializeOption();
	}
	
	public Allocatable getAllocatable(){
		return allocatable;
	}

	protected abstract void initializeOption();
	
	protected abstract void initializeUI();
	
	protected abstract void deinitializeOption();
	
	protected abstract void deinitializeUI();
	
	/**
	 * The default returns a fresh empty preference and setPreference ignores its input; subclasses
	 * override both to keep state.
	 */
	public CompositePreference getPreference() {
		return new CompositePreference();
	}
	
	public void setPreference(CompositePreference preference){
	
	}

}
