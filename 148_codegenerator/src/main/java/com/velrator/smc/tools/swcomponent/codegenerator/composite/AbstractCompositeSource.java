/*
 * Creates setting composites for one allocatable, and passes the preference of each disposed
 * composite on to the next one it creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;

public abstract class AbstractCompositeSource implements ICompositeSource {

	private Allocatable allocatable ;
	private CompositePreference preference;
	
	public AbstractCompositeSource(Allocatable allocatable){
		this.allocatable = allocatable;
	}
	
	public Allocatable getAllocatable(){
		return allocatable;
	}
	
	public Composite createComposite(Composite parent,int style){
		final AbstractComposite composite = createCompositeInternal(parent, style);
		
		//Remember preference of last created composite.
		composite.addDisposeListener(new DisposeListener() {
			
			@Override
			public void widgetDisposed(DisposeEvent e) {
				// The preference is read before deinitialize runs, while the composite is still
				// set up.
				preference = composite.getPreference();
				composite.deinitialize();
			}
		});
		composite.initialize(allocatable);
		
		// Applied after initialize, so the UI exists; it is null until a composite has been
		// disposed.
		if(preference != null)
			composite.setPreference(preference);
		
		return composite;
	}
	
	/**
	 * Subclasses must return a composite here, or createComposite throws at addDisposeListener.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,int style){
		return null;
	}
}
