package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;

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

	/**
	 * A page set as the control of a tab just made is sized by the folder only after the current
	 * event (a master change): the selected tab's page gets the folder's page area then, as on a
	 * tab change.
	 */
	protected void layoutSelectedTabLater(TabFolder tabFolder) {
		if (tabFolder.isDisposed()) {
			return;
		}
		tabFolder.getDisplay().asyncExec(() -> {
			if (!tabFolder.isDisposed() && tabFolder.getSelectionIndex() >= 0) {
				Control page = tabFolder.getItem(tabFolder.getSelectionIndex()).getControl();
				if (page != null && !page.isDisposed()) {
					page.setBounds(tabFolder.getClientArea());
				}
			}
		});
	}

}
