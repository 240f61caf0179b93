/*
 * Ties a check button to one item of an option in both directions. The button is set checked when
 * the option reports that item's id as active, and clicking the button changes the option's
 * selection. The constructor applies the current state and registers listeners on the option and
 * on the button. Option selection events reread the state on the display thread, and disposing the
 * button calls disconnect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Iterator;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

/**
 * This class a disposable class. After use it , you should invoke 
 * disconnect() method to dispose it internal status.
 * It's responsible to update button selection base on the option's
 * selection , and the option's selection base on the button.
 * 
 */

public class CheckButtonSelectionBindingToOptionSelection {

	protected Button button;
	
	protected IItem item;
	
	public CheckButtonSelectionBindingToOptionSelection(Button button,IItem item){
		if(button != null&&item != null){
			this.button = button;
			this.item = item;
			
			refreshSelection();
			
			installListeners();
		}
	}
	
	public void disconnect(){
		if(button != null && item != null){
			unstallListeners();
			button = null;
			item = null;
		}
	}
	
	protected void refreshSelection(){
		button.setSelection(item.getOption().isActive(item.getId()));
	}
	
	private void installListeners(){
		item.getOption().addSelectionListener(optionSelectionListener);
		button.addSelectionListener(buttonSelectionlistener);
		button.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		item.getOption().removeSelectionListener(optionSelectionListener);
		button.removeSelectionListener(buttonSelectionlistener);
		button.removeDisposeListener(disposeListener);
	}
	
	private SelectionListener buttonSelectionlistener = new SelectionListener(){

		// Default selection is ignored; only widgetSelected changes the option.
		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			// Unchecking selects the first other item in the option's item order, compared by
			// identity, so the option still has a selection. With items A, B and C, unchecking A
			// selects B, and unchecking B selects A. If the option holds no other item, the loop
			// finds nothing and the option is left unchanged.
			if(button.getSelection() == false){
				//button undo selection. need reselect another item in option.
				IOption option = item.getOption();
				
				Iterator<IItem> iterator = option.getItems().iterator();
				while(iterator.hasNext()){
					IItem otherItem = iterator.next();
					if(otherItem != item){
						option.setSelection(otherItem.getId());
						break;
					}
				}
			}
			else
			{
				IOption option = item.getOption();
				option.setSelection(item.getId());
			}
		}
		
	};
	
	private void synRefreshSelection() {
		// syncExec runs the refresh on the display thread and blocks the notifying thread until
		// the button shows the option's current state.
		button.getDisplay().syncExec(new Runnable() {
			
			@Override
			public void run() {
				refreshSelection();
			}
		});
	}
	
	private DisposeListener disposeListener = new DisposeListener() {
		
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			
			synRefreshSelection();
		}
	};
}
