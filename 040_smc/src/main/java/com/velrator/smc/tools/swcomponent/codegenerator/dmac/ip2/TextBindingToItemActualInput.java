/*
 * Binds an SWT Text widget, made read-only, to an item's calculated actual input. The constructor
 * fills the text once and subscribes to the item's value calculator, whose change events refresh
 * the text on the display thread. Disposing the widget or calling disconnect removes both
 * listeners and drops the widget and item references, so no further refreshes arrive.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

/**
 * Read-only view that sticks to the model's actual input value
 */
public class TextBindingToItemActualInput {
	protected Text text;
	protected IItem item; 
	
	public TextBindingToItemActualInput(Text text, IItem item){
		this.text = text;
		this.text.setEditable(false);
		this.item = item;
		
		refreshText();
		installListeners();
	}
	
	protected void refreshText(){
		// The enabled state follows the option; if the item has no calculator adapter, the text
		// keeps its current content.
		text.setEnabled(item.getOption().getEnabled());

		IItemValueCalculator calculator = item
				.getAdapter(IItemValueCalculator.class);
		if (calculator != null) {
			text.setText(calculator.getActualInput());
		}
	}

	private void installListeners() {
		IItemValueCalculator calculator = item
				.getAdapter(IItemValueCalculator.class);
		if (calculator != null) {
			calculator.addItemValueCalculatorListener(valueCalculatorListener);
		}
		text.addDisposeListener(disposeListener);
	}

	
	private void unstallListeners(){
		IItemValueCalculator calculator = item
		.getAdapter(IItemValueCalculator.class);
		if (calculator != null) {
			calculator.removeItemValueCalculatorListener(valueCalculatorListener);
		}
		text.removeDisposeListener(disposeListener);
	}
	
	public void disconnect() {
		unstallListeners();
		text = null;
		item = null;
	}

	
	
	protected void synRefreshText(){
		// syncExec runs refreshText on the widget's display thread and blocks the caller until it
		// is done, so a change event may come from any thread.
		text.getDisplay().syncExec(new Runnable(){
			public void run() {
				refreshText();
			}
		});
	}
	
	 private DisposeListener disposeListener = new DisposeListener(){

		
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
			
		}
	
	
};
	
    private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener(){

		
		public void actualInputChanged(ItemValueCalculatorEvent event) {
			synRefreshText();
		}

	};
}
