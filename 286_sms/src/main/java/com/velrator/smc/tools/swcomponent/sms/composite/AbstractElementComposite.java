/*
 * Base SWT composite for one model element, laid out in a single column. initialize stores the
 * element and then calls the subclass's initializeUI, so subclasses can read getElement there,
 * while deinitialize delegates to deinitializeUI.
 */
package com.velrator.smc.tools.swcomponent.sms.composite;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public abstract class AbstractElementComposite extends Composite{

	private IBaseElement element;
		
	public AbstractElementComposite(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new GridLayout(1, false));
	}

	public void initialize(IBaseElement element) {
		this.element = element;
		initializeUI();
	}

	public void deinitialize() {
		deinitializeUI();
	}

	protected abstract void initializeUI();

	protected abstract void deinitializeUI();
	
	public IBaseElement getElement() {
		return element;
	}
	
	/**
	 * By default this returns a new, empty preference, and setPreference ignores its input.
	 */
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		return preference;
	}

	public void setPreference(CompositePreference preference) {
	}
}
