/*
 * Keeps a check button in two-way sync with whether one ItemService is the active item of its
 * OptionService. The constructor sets the button from the option, then registers three listeners:
 * a button click changes the option's selection, an option selection change refreshes the button
 * on the display thread, and disposing the button calls disconnect. disconnect removes all three
 * listeners and drops both references.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite.binding;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.ItemService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.Event;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.OptionServiceSelectionListener;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

public class CheckButtonSelectionBindingToOptionSelection implements IBindingService {
	protected Button button;
	protected ItemService item;
	
	public CheckButtonSelectionBindingToOptionSelection(Button button, ItemService item){
		if (button != null && item != null){
			this.button = button;
			this.item = item;
			refreshSelection();
			installListeners();
		}
	}
	
	@Override
	public void disconnect() {
		// The first call clears both fields, so any later call, from the dispose listener or
		// elsewhere, does nothing.
		if (button != null && item != null){
			unstallListeners();
			
			button = null;
			item = null;
		}
	}
	
	protected void refreshSelection(){
		// Checked exactly when the option reports this item's id as active.
		button.setSelection(item.getOptionService().isActive(item.getId()));
	}
	
	private void installListeners(){
		item.getOptionService().addOptionServiceUISelectionListener(optionSelectionListener);
		button.addSelectionListener(buttonSelectionlistener);
		button.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		item.getOptionService().removeOptionServiceUISelectionListener(optionSelectionListener);
		button.removeSelectionListener(buttonSelectionlistener);
		button.removeDisposeListener(disposeListener);
	}
	
	private SelectionListener buttonSelectionlistener = new SelectionListener(){

		public void widgetDefaultSelected(SelectionEvent e) {
			
		}

		public void widgetSelected(SelectionEvent e) {
			if(!button.getSelection()){
				// unchecked: select the first other item of the option
				OptionService option = item.getOptionService();
				// Items are compared by identity. If the option holds no item other than this one,
				// the loop finds nothing and the option's selection is left unchanged.
				for (ItemService tempItem : option.getItemServices()){
					if (tempItem != item){
						option.setSelect(tempItem.getId());
						break;
					}
				}
			}else{
				OptionService option = item.getOptionService();
				option.setSelect(item.getId());
			}
			
		}
		
	};
	
	/**
	 * SWT widgets may be touched only on their display's thread, so the refresh runs there through
	 * syncExec, which blocks the caller until it finishes.
	 */
	private void synRefreshSelection(){
		button.getDisplay().syncExec(new Runnable(){
			public void run() {
				refreshSelection();
			}
		});
	}
	
	/**
	 * Disposing the button tears the binding down, so the option no longer holds a listener that
	 * refers to the disposed widget.
	 */
	private DisposeListener disposeListener = new DisposeListener(){
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	
	private OptionServiceSelectionListener optionSelectionListener = new OptionServiceSelectionListener(){
		@Override
		public void selectionChanged(Event event) {
			synRefreshSelection();
		}
	};
}
