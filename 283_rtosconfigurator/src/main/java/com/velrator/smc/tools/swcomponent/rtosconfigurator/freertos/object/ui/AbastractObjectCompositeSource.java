/*
 * Shared createComposite flow for object editors. A subclass builds the widget, and deinitialize
 * is wired to its disposal. The widget is then initialized with this source's allocatable before
 * being returned.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractCompositeSource;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;

public abstract class AbastractObjectCompositeSource extends AbstractCompositeSource {
	public AbastractObjectCompositeSource(AbstractAllocatable allocCurrent) 
	{
		super(allocCurrent);
	}
	@Override
	public Composite createComposite(Composite parent,int style) {
		 // The variable is final so that the anonymous listener can capture it.
		 final AbstractComposite composite = createCompositeInternal(parent,style);
		 // The listener is registered before initialize, so disposing the widget at any later
		 // point still triggers deinitialize.
		 composite.addDisposeListener(new DisposeListener() {
			 @Override
			 public void widgetDisposed(DisposeEvent e) {
				 composite.deinitialize();
			 }
	    });
        composite.initialize(getAllocatable());
        return composite;
	}

}
