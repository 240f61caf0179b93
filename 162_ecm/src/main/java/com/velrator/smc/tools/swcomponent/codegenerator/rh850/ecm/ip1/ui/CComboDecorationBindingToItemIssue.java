/*
 * Shows an error decoration on a CCombo while the option is enabled and its selected item's
 * IItemIssueChecker reports an issue, and hides it otherwise. The constructor evaluates this once
 * and then registers listeners on the option, on the checker of every item and on the combo's
 * disposal. Each listener re-runs refreshDecoration on the UI thread. disconnect, called directly
 * or when the combo is disposed, removes these listeners again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ItemIssueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;

public class CComboDecorationBindingToItemIssue {
	protected CCombo combo;
	protected IOption option;
	private ControlDecoration decoration;
	
	/**
	 * Created once when the class loads, from the plugin's icon resource, and shared by every
	 * instance.
	 */
	private static final Image errorImage;
	static{
		ImageDescriptor descriptor = ImageDescriptor.createFromURL(CGPlugin.getEntry("/resource/icons/Icons_16x16_Error.png"));
		errorImage = descriptor.createImage();
	}
	
	public CComboDecorationBindingToItemIssue(CCombo combo, IOption option) {
		// A null argument leaves the fields null, so no listener is installed and disconnect
		// returns at once.
		if(combo==null || option==null){
			return;
		}
		
		this.combo = combo;
		this.option = option;
		
		// Refreshing before the listeners are installed gives the combo the right decoration at
		// once instead of after the first event.
		refreshDecoration();
		installListeners();
	}
	
	public void disconnect(){
		if(combo==null || option==null){
			return;
		}
	
		unstallListeners();
	
		// release the reference
		option = null;
		decoration = null;
	}
	
	private void installListeners(){
		option.addEnableListener(optionEnalbeListener);
		option.addSelectionListener(optionSelectionListener);
		// Listeners go on the checker of every item, not only the selected one, because the
		// selection can change later; items whose adapter returns null are skipped.
		for(IItem item : option.getItems()){
			IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
			if(checker!=null){
				checker.addIssueListener(itemIssueListener);
			}
		}
		
		combo.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		option.removeEnableListener(optionEnalbeListener);
		option.removeSelectionListener(optionSelectionListener);
		for(IItem item : option.getItems()){
			IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
			if(checker!=null){
				checker.removeIssueListener(itemIssueListener);
			}
		}
		
		combo.removeDisposeListener(disposeListener);
	}
	
	/**
	 * The checks run in order: option disabled, no checker on the selected item, no current issue.
	 * Any of these hides the decoration; otherwise the issue description becomes its text. For
	 * example, a disabled option hides the mark even when its selected item has an issue.
	 */
	protected void refreshDecoration(){
		if(!option.getEnabled()){
			hidenDecoration();
			return;
		}
		
		IItem activeItem = option.getSelection();
		IItemIssueChecker issueChecker 
			= activeItem.getAdapter(IItemIssueChecker.class);	
		
		if(issueChecker==null){
			hidenDecoration();
			return;
		}
		
		IIssue issue = issueChecker.getIssue();
		if(issue==null){
			hidenDecoration();
			return;
		}
		
		showDecoration(issue.getDescription());
	}
			
	protected final void hidenDecoration() {
	if(decoration!=null){
			decoration.hide();
		}
	}
	
	/**
	 * The ControlDecoration is built on first use and reused afterwards, so repeated issues only
	 * change its text and visibility.
	 */
	protected final void showDecoration(String decoration) {
		if(this.decoration==null){
			this.decoration = new ControlDecoration(combo, 16908288);
			this.decoration.setImage(errorImage);
		}
		
		this.decoration.setDescriptionText(decoration);
		this.decoration.show();
	}
	
	private void synRefreshDecoration() {
		// syncExec runs the refresh on the combo's display thread and blocks the notifying thread
		// until it finishes, so events fired off the UI thread still update the widget on its own
		// thread.
		combo.getDisplay().syncExec(new Runnable() {
			public void run() {
				refreshDecoration();
			}
		});	
	}
	
	private DisposeListener disposeListener = new DisposeListener() {		
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	
	private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener() {
		public void enableChanged(OptionEnableEvent event) {
			synRefreshDecoration();
		}
	};
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshDecoration();
		}
	};
	
	private IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener() {
		public void issueUpdated(ItemIssueEvent event) {
			synRefreshDecoration();
		}
	};
}
