/*
 * Shows an error decoration on a check button while the item's option is enabled and the item's
 * IItemIssueChecker reports an issue. The constructor evaluates this once, then listens to that
 * checker, to enable changes of the option and to the button's disposal, and re-evaluates on the
 * display thread after each event. disconnect, also run on disposal, removes these listeners and
 * drops the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ItemIssueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;

/**
 * Bind the Button's decoration to the IIssue
 * 
 */
public class ECMCheckButtonDecorationBindingToItemIssue {
	protected Button button;
	protected IItem item;
	private ControlDecoration decoration;
	
	/**
	 * Created once when the class loads and shared by every instance.
	 */
	private static final Image errorImage;
	static{
		ImageDescriptor descriptor = ImageDescriptor.createFromURL(CGPlugin.getEntry("/resource/icons/Icons_16x16_Error.png"));
		errorImage = descriptor.createImage();
	}
	
	public ECMCheckButtonDecorationBindingToItemIssue(Button button, IItem item) {
		if(button==null || item==null){
			return;
		}
		
		this.button = button;
		this.item = item;
		
		refreshDecoration();
		installListeners();
	}
	
	protected void refreshDecoration(){
		// Only the button's own item counts here, unlike the combo variant, which looks at the
		// option's selected item. The option's enabled flag still gates the check, so a disabled
		// option hides the mark.
		if(!item.getOption().getEnabled()){
			hidenDecoration();
			return;
		}
		
		IItemIssueChecker issueChecker 
			= item.getAdapter(IItemIssueChecker.class);		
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
	
	protected final void showDecoration(String decoration) {
		if(this.decoration==null){
			// Built on the first issue and reused afterwards, so later refreshes only change its
			// text and visibility.
			this.decoration = new ControlDecoration(button, 16908288);
			this.decoration.setImage(errorImage);
		}
		
		this.decoration.setDescriptionText(decoration);
		this.decoration.show();
	}
	
	public void disconnect(){
		// A binding created with null arguments, or one already disconnected, returns here without
		// touching the listeners.
		if(button==null || item==null){
			return;
		}
	
		unstallListeners();
	
		// release the reference
		button = null;
		item = null;
		decoration = null;
	}
	
	private void installListeners(){
		// The checker is looked up through the item's adapter. If that returns null, the
		// decoration never gets issue updates and reacts only to enable changes of the option.
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		if(checker!=null){
			checker.addIssueListener(itemIssueListener);
		}
		item.getOption().addEnableListener(optionEnalbeListener);

		button.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		if(checker!=null){
			checker.removeIssueListener(itemIssueListener);
		}
		item.getOption().removeEnableListener(optionEnalbeListener);
		button.removeDisposeListener(disposeListener);
	}
	
	private void synRefreshDecoration() {
		// syncExec runs the refresh on the button's display thread and waits for it, so events
		// from any thread update the widget on its own thread.
		button.getDisplay().syncExec(new Runnable() {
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
	
	private IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener() {		
		public void issueUpdated(ItemIssueEvent event) {
			synRefreshDecoration();
		}
	};
}
