/*
 * Keeps an SWT label's image in step with two settings options: one that decides whether a signal
 * is used, and one that picks its level pattern. The constructor draws the image once and then
 * attaches listeners. Every enable, selection or value-calculator event, from either option or
 * from its items, redraws the image on the display thread. Disposing the label calls disconnect,
 * which removes each listener and clears the shared fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;

public class LabelImageBindingToOptionActualValue {

	protected Label label;
	protected String labelText;
	
	protected IOption option_ena;
	protected IOption option_level;
		
	/**
	 * If any argument is null, nothing is bound and all fields stay null, so a later disconnect
	 * does nothing. The image is drawn before the listeners are attached, so the label is correct
	 * from the start.
	 */
	public LabelImageBindingToOptionActualValue(Label label, IOption option_ena, IOption option_level) {
		if (label != null && option_ena != null && option_level != null){
			this.label = label; 
			this.labelText = label.getText();
			this.label.setForeground(this.label.getDisplay().getSystemColor(36));
			
			this.option_ena = option_ena;
			this.option_level = option_level;
						
			refreshText();
			installListeners();
		}
	}
	
	/**
	 * The null guard makes repeated calls harmless. After the first call the fields are null, so a
	 * later dispose event or explicit call returns at once. Listeners are removed before the
	 * fields are cleared because the removal reads those fields.
	 */
	public void disconnect() {
		if (label != null && option_ena != null && option_level != null) {
			
			unstallListeners();
			
			this.option_ena = null;
			this.option_level = null;
			this.label = null;
		}	
	}	
	
	/**
	 * The same listener objects go on both options, on each item that adapts to a value
	 * calculator, and on the label's dispose event. unstallListeners walks the same list and must
	 * stay in step with it.
	 */
	private void installListeners(){
		option_ena.addEnableListener(optionEnalbeListener);
		option_ena.addSelectionListener(optionSelectionListener);
		
		for(IItem item : option_ena.getItems()){
			IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
			if(calculator != null){
				calculator.addItemValueCalculatorListener(valueCalculatorListener);
			}
		}
		
		option_level.addEnableListener(optionEnalbeListener);
		option_level.addSelectionListener(optionSelectionListener);
		for(IItem item : option_level.getItems()){
			IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
			if(calculator != null){
				calculator.addItemValueCalculatorListener(valueCalculatorListener);
			}
		}
		
		label.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		option_ena.removeEnableListener(optionEnalbeListener);
		option_ena.removeSelectionListener(optionSelectionListener);
		
		for(IItem item : option_ena.getItems()){
			IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
			if(calculator != null){
				calculator.removeItemValueCalculatorListener(valueCalculatorListener);
			}
		}
		
		option_level.removeEnableListener(optionEnalbeListener);
		option_level.removeSelectionListener(optionSelectionListener);
		for(IItem item : option_level.getItems()){
			IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
			if(calculator != null){
				calculator.removeItemValueCalculatorListener(valueCalculatorListener);
			}
		}
		
		label.removeDisposeListener(disposeListener);
	}
	
	/**
	 * The label's enabled state follows option_ena. The image then depends on three things: the
	 * selected item of option_ena, the selected item of option_level, and the id of option_ena
	 * itself, which separates the P-type ids from the N-type ids.
	 */
	protected void refreshText(){	
		IItem activeItem_ena = option_ena.getSelection();
		IItem activeItem_elevel = option_level.getSelection();
		
		label.setEnabled(option_ena.getEnabled());
		
		// Example: option_ena has id "Vn", its selection is "Use", and option_level selects
		// "HActiveLH". The second branch runs, "Vn" matches the N list, and WaveForm_N_LH.png is
		// shown.
		if(activeItem_ena.getId().equals("Use")){
			if(activeItem_elevel.getId().equals("LActiveHL") | activeItem_elevel.getId().equals("HActiveHL")){
				if(option_ena.getId().equals("Up")|option_ena.getId().equals("Vp")|option_ena.getId().equals("Wp")|
						option_ena.getId().equals("Aph")|option_ena.getId().equals("Amh")|
						option_ena.getId().equals("Bph")|option_ena.getId().equals("Bmh")){
					label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", "resource/icons/WaveForm_P_HL.png"));
				} else if(option_ena.getId().equals("Un")|option_ena.getId().equals("Vn")|option_ena.getId().equals("Wn")|
						option_ena.getId().equals("Apl")|option_ena.getId().equals("Aml")|
						option_ena.getId().equals("Bpl")|option_ena.getId().equals("Bml")){
					label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", "resource/icons/WaveForm_N_HL.png"));
				}
			} else if(activeItem_elevel.getId().equals("LActiveLH") | activeItem_elevel.getId().equals("HActiveLH")){
				if(option_ena.getId().equals("Up")|option_ena.getId().equals("Vp")|option_ena.getId().equals("Wp")|
						option_ena.getId().equals("Aph")|option_ena.getId().equals("Amh")|
						option_ena.getId().equals("Bph")|option_ena.getId().equals("Bmh")){
					label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", "resource/icons/WaveForm_P_LH.png"));
				} else if(option_ena.getId().equals("Un")|option_ena.getId().equals("Vn")|option_ena.getId().equals("Wn")|
						option_ena.getId().equals("Apl")|option_ena.getId().equals("Aml")|
						option_ena.getId().equals("Bpl")|option_ena.getId().equals("Bml")){
					label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", "resource/icons/WaveForm_N_LH.png"));
				}
			}
		} else if(activeItem_ena.getId().equals("Unuse")){
			label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", "resource/icons/WaveFormNone.png"));
		}
			
	}
	
	/**
	 * syncExec runs refreshText on the label's display thread and blocks the caller until it
	 * finishes. This way an event fired from another thread still touches the widget only on its
	 * UI thread.
	 */
	private void synRefreshDecoration(){
		label.getDisplay().syncExec(new Runnable(){
			public void run(){
				refreshText();				
			}
		});
	}
	
	/**
	 * Disposing the label unhooks everything, so the options hold no listener that points at a
	 * dead widget.
	 */
	private DisposeListener disposeListener = new DisposeListener(){
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}	
	};
	
	private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener(){		
		public void enableChanged(OptionEnableEvent event) {
			synRefreshDecoration();
		}		
	};
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener(){
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshDecoration();	
		}
	};
	
	/**
	 * A change in the actual input of any item's calculator also redraws the image, not only a
	 * change of selection.
	 */
	private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener(){		
		public void actualInputChanged(ItemValueCalculatorEvent event) {
				synRefreshDecoration();			
		}
	};
	
}
