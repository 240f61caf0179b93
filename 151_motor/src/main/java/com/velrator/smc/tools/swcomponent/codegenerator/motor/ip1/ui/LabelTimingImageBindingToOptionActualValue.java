/*
 * Keeps an SWT label's image in step with the selected item of one option. The constructor stores
 * the label and option, shows the image for the current selection, then registers listeners on the
 * option, on the value calculators its items adapt to, and on the label's disposal. Any enable,
 * selection or calculator input change re-runs the image choice on the label's display thread
 * through syncExec. Disposing the label runs disconnect, which removes the same listeners again.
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

@SuppressWarnings("unused")
public class LabelTimingImageBindingToOptionActualValue{

	protected Label label;
	protected IOption option_skip;
	
	public LabelTimingImageBindingToOptionActualValue(Label label,IOption option_skip) {
		// If either argument is null, nothing is stored or registered, so the object stays inert
		// and disconnect later does nothing.
		if(label != null && option_skip != null){
			this.label=label;
			this.label.setForeground(this.label.getDisplay().getSystemColor(36));
			this.option_skip=option_skip;
			
			// The image is set once before any listener exists, so the label is right even if no
			// change event ever arrives.
			refreshText();
			
			// The listener fields used here are already set, because field initializers run before
			// the constructor body even though they are declared further down.
			installListeners();
		}
	}
	
	public void disconnect(){
		// The null guard, together with clearing both fields below, makes repeated calls harmless.
		if(label != null && option_skip != null){
			unstallListeners();
			option_skip=null;
			label=null;
		}
	}
	
	private void installListeners(){
		option_skip.addEnableListener(optionEnalbeListener);
		option_skip.addSelectionListener(optionSelectionListener);
		
		// Only items that adapt to IItemValueCalculator are watched; other items add no listener.
		for(IItem item : option_skip.getItems()){
			IItemValueCalculator calculator= item.getAdapter(IItemValueCalculator.class);
			if(calculator != null){
				calculator.addItemValueCalculatorListener(valueCalculatorListener);
			}
		}
		
		label.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		option_skip.removeEnableListener(optionEnalbeListener);
		option_skip.removeSelectionListener(optionSelectionListener);
		
		// Removal walks option_skip.getItems() again, so it reaches the calculators of the items
		// present when this runs.
		for(IItem item : option_skip.getItems()){
			IItemValueCalculator calculator= item.getAdapter(IItemValueCalculator.class);
			if(calculator != null){
				calculator.removeItemValueCalculatorListener(valueCalculatorListener);
			}
		}	
		
		label.removeDisposeListener(disposeListener);
	}
	
	
	protected void refreshText() {
		// The option must have a selected item here; its id alone picks which icon is shown.
		IItem activeItem_skip=option_skip.getSelection();
		
		if(activeItem_skip.getId().equals("_00_MTR_MTU_INT_SKIP_DISABLE")) { 
			label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", "resource/icons/CurrCtrl_Sk_TroDis.png"));
		}
		else if(activeItem_skip.getId().equals("_09_MTR_MTU_INT_SKIP_COUNT_1")) { 
			label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", "resource/icons/CurrCtrl_Sk_Tro1.png"));
		}else if(activeItem_skip.getId().equals("_0A_MTR_MTU_INT_SKIP_COUNT_2")) { 
			label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", "resource/icons/CurrCtrl_Sk_Tro2.png"));
		}else if(activeItem_skip.getId().equals("_0B_MTR_MTU_INT_SKIP_COUNT_3")) { 
			label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", "resource/icons/CurrCtrl_Sk_Tro3.png"));
		}else if(activeItem_skip.getId().equals("_0C_MTR_MTU_INT_SKIP_COUNT_4")) { 
			label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", "resource/icons/CurrCtrl_Sk_Tro4.png"));
		}else if(activeItem_skip.getId().equals("_0D_MTR_MTU_INT_SKIP_COUNT_5")) { 
			label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", "resource/icons/CurrCtrl_Sk_Tro5.png"));
		}else if(activeItem_skip.getId().equals("_0E_MTR_MTU_INT_SKIP_COUNT_6")) { 
			label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", "resource/icons/CurrCtrl_Sk_Tro6.png"));
		}else if(activeItem_skip.getId().equals("_0F_MTR_MTU_INT_SKIP_COUNT_7")) { 
			label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", "resource/icons/CurrCtrl_Sk_Tro7.png"));
		}else{
			label.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", "resource/icons/CurrCtrl_Sk_Tro8.png"));
		}
	}
	
	
	private void synRefreshDecoration(){
		// syncExec runs the refresh on the label's UI thread and blocks the notifying thread until
		// it finishes, so events raised off the UI thread can still update the widget.
		label.getDisplay().syncExec(new Runnable() {
					public void run() {
						refreshText();						
					}
				});		
	}
	
	
	private DisposeListener disposeListener = new DisposeListener() {
		// Disposing the label detaches every listener, so later option events never reach the
		// disposed widget.
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	
	/**
	 * Enable changes trigger the same refresh as selection changes, although the chosen image
	 * depends only on the selection id.
	 */
	private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener() {
		public void enableChanged(OptionEnableEvent event) {
			synRefreshDecoration();
		}
	};

	
	private IOptionSelectionListener optionSelectionListener = 
		new IOptionSelectionListener() {
			public void selectionChanged(OptionSelectionEvent event) {
				synRefreshDecoration();
			}
		};

	
	private IItemValueCalculatorListener valueCalculatorListener =
		new IItemValueCalculatorListener(){
			// A calculator input change also re-reads the selection rather than using the event's
			// contents.
			public void actualInputChanged(ItemValueCalculatorEvent event) {
				synRefreshDecoration();	
			}
	};
}
