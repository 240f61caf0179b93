/*
 * Keeps a label's text in step with a bit-rate calculator. The text the label has at construction
 * is kept as a template, and on each refresh "xx" becomes the calculator's actual input and "yy"
 * its error percentage. The calculator listener re-renders on the display thread whenever the
 * actual input changes, and disposing the label removes both listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToActualValue {

	private Label label;
	private IItem item;
	/**
	 * Template text captured once; every refresh starts from it, so substitutions never compound.
	 */
	private String labelText;
	
	public LabelTextBindingToActualValue(Label label, IItem item){
		this.label = label;
		this.labelText = this.label.getText();
		this.item = item;
		refreshText();
		installListeners();
	}	
		
	private void refreshText(){
		label.setEnabled(item.getOption().getEnabled());

	  	// The item's calculator adapter must be a BitrateValueCalculator, because the error string
	  	// is read from it.
	  	BitrateValueCalculator input = (BitrateValueCalculator)item.getAdapter(IItemValueCalculator.class);
	  	label.setText(labelText.replaceAll("xx", input.getActualInput())); 
	  	label.setText(label.getText().replace("yy", input.getBitrateError()));
	  	
		// Resizes the label to the measured width of its new text, keeping its height; the GC is
		// created on the parent and disposed immediately after measuring.
		GC gc = new GC(label.getParent());
		label.setSize(gc.textExtent(label.getText()).x, label.getSize().y);
		gc.dispose();
	}
	
	private void synRefreshText(){
		// syncExec runs the refresh on the display thread and blocks the caller until it finishes,
		// so widgets are touched only on that thread whichever thread raised the event.
		label.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshText();
			}
		});
	}
	
	private void installListeners(){	
		IItemValueCalculator input = item.getAdapter(IItemValueCalculator.class);
		if (input != null){
			input.addItemValueCalculatorListener(valueCalculatorListener);
		}
		label.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		IItemValueCalculator input = item.getAdapter(IItemValueCalculator.class);
		if (input != null){
			input.removeItemValueCalculatorListener(valueCalculatorListener);
		}

		label.removeDisposeListener(disposeListener);
	}

	/**
	 * Detaches both listeners and drops the references, leaving the binding holding neither widget
	 * nor item.
	 */
	public void disconnect(){
		unstallListeners();
		label = null;
		item = null;
	}

	
	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	
	private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener() {
		
		public void actualInputChanged(final ItemValueCalculatorEvent event) {
			synRefreshText();			
		}
	};
	
}
