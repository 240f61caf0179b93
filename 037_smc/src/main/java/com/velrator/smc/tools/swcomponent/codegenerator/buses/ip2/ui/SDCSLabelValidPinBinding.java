/*
 * Keeps an SWT label showing the data and DQM pin list that matches the selected BusWidth option,
 * and updates it whenever that option's selection changes. The constructor sets the text once,
 * then registers a selection listener on the option and a dispose listener on the label. When the
 * label is disposed, both listeners are removed and both references are cleared.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class SDCSLabelValidPinBinding {
	protected Label htkValidPin;
	protected IOption optBusWidth;
	
	public SDCSLabelValidPinBinding(Label validPinLabel,
			IAllocatableOptionSource options) {
		this.htkValidPin = validPinLabel;
		this.optBusWidth = options.getOption("BusWidth");
		
		// The text is set before the listeners exist, so the label is filled even if the option
		// never changes.
		refreshText();
		installListeners();
	}

	/**
	 * Tests 8bit, then 16bit, then 32bit, and writes the pin list for the first one that is
	 * active; if none is active, the label keeps its previous text.
	 */
	protected void refreshText() {
		if(optBusWidth.isActive("8bit")){
			htkValidPin.setText("(D0~D7, DQM0)");
		}else if(optBusWidth.isActive("16bit")){
			htkValidPin.setText("(D0~D15, DQM0, DQM1)");
		}else if(optBusWidth.isActive("32bit")){
			htkValidPin.setText("(D0~D31, DQM0, DQM1, DQM2, DQM3)");
		}
		
	}
	
	/**
	 * The listener instances are kept in fields so that unstallListeners can remove exactly the
	 * objects that were added.
	 */
	private IOptionSelectionListener optionSelectionListener;
	private DisposeListener disposeListener;
	private void installListeners() {
		optionSelectionListener = new IOptionSelectionListener() {
			
			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				synRefreshSelection();
			}
		};
		
		optBusWidth.addSelectionListener(optionSelectionListener);
		
		disposeListener = new DisposeListener() {
			
			@Override
			public void widgetDisposed(DisposeEvent e) {
				disconnect();
				
			}
		};
		
		htkValidPin.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners() {
		optBusWidth.removeSelectionListener(optionSelectionListener);
		htkValidPin.removeDisposeListener(disposeListener);
	}
	
	/**
	 * syncExec runs refreshText on the label's display thread, as SWT requires for widget access,
	 * and the calling thread waits until the refresh is done.
	 */
	private void synRefreshSelection() {
		htkValidPin.getDisplay().syncExec(new Runnable() {
			
			@Override
			public void run() {
				refreshText();
				
			}
		});
	}
	
	/**
	 * Runs from the label's dispose listener. The listeners are removed before the fields are
	 * nulled, because unstallListeners reads those fields.
	 */
	private void disconnect() {
		unstallListeners();
		
		htkValidPin = null;
		optBusWidth = null;
	}
}
