/*
 * Ties a check button's checked state to whether its IItem is the selected item of its option.
 * refreshSelection copies option.isActive for the item's id into the button, at construction and
 * on the display thread after every selection change of the option. Clicks on the button are
 * written back through option.setSelection. disconnect, also run on disposal, removes the
 * listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

public class ECMCheckButtonSelectionBindingToOptionSelection {
	protected Button button;
	protected IItem item;
	
	public ECMCheckButtonSelectionBindingToOptionSelection(Button button, IItem item){
		if(button==null || item==null){
			return;
		}
		
		this.button = button;
		this.item = item;
		
		refreshSelection();
		installListeners();
	}
	
	public void disconnect(){
		// Returns early when the binding was constructed with nulls or is already disconnected.
		if(button==null || item ==null){
			return;
		}
		
		unstallListeners();
		// release the reference
		button = null;
		item = null;
	}
	
	protected void refreshSelection(){
		button.setSelection(
				item.getOption().isActive(item.getId())
				);
	}
	
	private void installListeners(){
		// for option events
		item.getOption().addSelectionListener(optionSelectionListener);

		
		// for button events
		button.addSelectionListener(buttonSelectionlistener);
		button.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		// for option events
		item.getOption().removeSelectionListener(optionSelectionListener);
		
		// for button events
		button.removeSelectionListener(buttonSelectionlistener);
		button.removeDisposeListener(disposeListener);
	}
	
	private SelectionListener buttonSelectionlistener =  new SelectionListener(){
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Unchecking selects the first item in the option's list that is not this one. For
			// example, unchecking B among items A and B selects A. With no other item, nothing is
			// set.
			if(!button.getSelection()){
				IOption option = item.getOption();
				for(IItem tempItem : option.getItems()){
					if(tempItem!=item){
						option.setSelection(tempItem.getId());
						break;
					}
				}
			}else{
				// Checking makes this item the option's selection. The option's selection
				// listeners then refresh this button and any other binding listening on the
				// option.
				IOption option = item.getOption();
				option.setSelection(item.getId());
			}
		}
		
		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			// Empty
		}
	};
	
	private void synRefreshSelection() {
		button.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshSelection();
			}
		});	
	}
	
	private DisposeListener disposeListener = new DisposeListener(){
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener(){
		@Override
		public void selectionChanged(OptionSelectionEvent e) {
			synRefreshSelection();
		}
	};
}
