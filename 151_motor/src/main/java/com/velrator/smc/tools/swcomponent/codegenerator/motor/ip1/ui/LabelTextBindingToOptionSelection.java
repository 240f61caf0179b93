/*
 * Shows the encoder count frequency in a label. The value is computed from an "EncoderClk" input
 * socket, a clock division option and an edge option, and the result is written into a message
 * where the text "xxx" is replaced. Selection changes of either option, and value changes of the
 * socket, recompute the text. Disposing the label calls disconnect, which removes the listeners
 * and clears the option and socket fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToOptionSelection {

	protected Label label;
	protected String labelText;
	
	protected IOption option;
	protected IOption edgeOption;
	
	protected IInputSocket inputPclk;
	
	/**
	 * Only the label and the division option are checked. edgeOption is used by installListeners
	 * and refreshText without a check, and the socket found under "EncoderClk" must exist for the
	 * listener to attach.
	 */
	public LabelTextBindingToOptionSelection(Label label, IOption option, IOption edgeIOption){
		if(label != null && option != null){
			this.label = label; 
			this.labelText = label.getText();
			
			this.option = option;
			this.edgeOption = edgeIOption;
		
			this.inputPclk = this.option.getPeers().getInputSocket("EncoderClk");
						
			refreshText();
			installListeners();
		}
	}
	
	/**
	 * The label is not part of this guard and is kept. A second call finds option null and returns
	 * at once.
	 */
	public void disconnect() {
		if(inputPclk != null && option != null && edgeOption != null){
			unstallListeners();
		
			option = null;
			edgeOption = null;
			inputPclk = null;
		}
	}
	
	private void unstallListeners(){
		option.removeSelectionListener(optionSelectionListener);
		edgeOption.removeSelectionListener(optionSelectionListener);
		inputPclk.removeValueListener(inputSocketValueListener);
	}
	
	private void installListeners(){
		option.addSelectionListener(optionSelectionListener);
		edgeOption.addSelectionListener(optionSelectionListener);
		inputPclk.addValueListener(inputSocketValueListener);
		label.addDisposeListener(disposeListener);
	}
	
	/**
	 * The socket is fetched again on each refresh instead of relying on the field. The socket
	 * value is divided by 1,000,000 before the division step. Example: a value of 80,000,000 gives
	 * 80.0; with "Div4" and edge "Both" the result is 80.0 * 2 / 4 = 40.0, and "xxx" becomes
	 * "40.0".
	 */
	protected void refreshText(){
		
		inputPclk = option.getPeers().getInputSocket("EncoderClk");
		
		Double frequency = (Double)inputPclk.getValue();
		
		String labelText = Messages.CountFrequency;
		
		double pclk = 0;
		// When the socket holds null or exactly 0.0, the socket's default value is used as it is,
		// without the division by 1,000,000.
		if(frequency != null && Double.compare(frequency,0.0)!=0){
			pclk = frequency/(1000*1000);
		} else{
			pclk = (Double)inputPclk.getDefaultValue();
		}	
		
		int edge = 1;
		// The selected id must be a key of clkDivisions, otherwise get returns null and unboxing
		// to int throws. With "Div1" the edge option is ignored and the factor stays 1.
		int clkDiv = clkDivisions.get(option.getSelection().getId());
		 if (clkDiv == 1) {
			 edge = 1;
		} else if(edgeOption.getSelection().getId().equals("Both")) {
			edge = 2;
		} 
		 
		 double input = (pclk * edge) / clkDiv;
		
		label.setText(labelText.replace("xxx",""+input));	
	}
	
	private static final Map<String,Integer> clkDivisions = new HashMap<String,Integer>();
	static{
		clkDivisions.put("Div1", 1);
		clkDivisions.put("Div2", 2);
		clkDivisions.put("Div4", 4);
		clkDivisions.put("Div8", 8);
		clkDivisions.put("Div16", 16);
		clkDivisions.put("Div32", 32);
		clkDivisions.put("Div64", 64);
		clkDivisions.put("Div256", 256);
		clkDivisions.put("Div1024", 1024);
	}
	
	private void synRefreshDecoration(){
		label.getDisplay().syncExec(new Runnable(){
			public void run(){
				refreshText();				
			}
		});
	}
	
	private DisposeListener disposeListener = new DisposeListener(){
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}	
	};
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener(){
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshDecoration();	
		}
	};
	
	/**
	 * This listener calls refreshText directly rather than through synRefreshDecoration. The
	 * update therefore runs on the thread that fires the socket event.
	 */
	private IInputSocketValueListener inputSocketValueListener = new IInputSocketValueListener() {

		@Override
		public void valueChanged(InputSockectValueEvent event) {
			refreshText();
		}
	}; 
	
}
