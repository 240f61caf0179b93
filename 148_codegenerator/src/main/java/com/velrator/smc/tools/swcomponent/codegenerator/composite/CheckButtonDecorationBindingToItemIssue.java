package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ItemIssueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;

/**
 * This class a disposable class. After use it , you should invoke 
 * disconnect() method to dispose it internal status.
 * 
 * To bind issue status of item to a check button.
 * It shows an error decoration on the right of the check button,
 * with the issue description as its description text.
 * 
 * It supports issue refresh and option enable state refresh. 
 * -----------------------------------------------------------
 * initialization refresh
 * issue refresh
 * issue content refresh
 * option enable /disable refresh
 */

public class CheckButtonDecorationBindingToItemIssue {


	protected Button button;
	
	protected IItem item;
	
	private ControlDecoration decoration;
	
	/**
	 * One image is created when the class initializes and is shared by every instance.
	 */
	private static final Image errorImage;
	
	static{
		ImageDescriptor descriptor = ImageDescriptor.createFromURL(CGPlugin.getEntry("/resource/icons/Icons_16x16_Error.png"));
		errorImage = descriptor.createImage();
	}
	
	public CheckButtonDecorationBindingToItemIssue(Button button, IItem item) {
		if (button != null && item != null) {
			this.button = button;
			this.item = item;

			refreshDecoration();

			installListeners();
		}
	}

	/**
	 * The checks run in order: a disabled option hides the marker even when an issue exists, then
	 * a missing checker, then no issue.
	 */
	protected void refreshDecoration() {

		// if the option is disabled on generation. no issue need to show.
		if(!item.getOption().getEnabled()){
			hidenDecoration();
			return;
		}
		// The issue checker is optional and obtained through the item's adapter; without one, no
		// marker is ever shown.
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		if (checker == null) {
			hidenDecoration();
			return;
		}
		//get issue from check
		IIssue issue = checker.getIssue();
		if (issue == null) {
			hidenDecoration();
			return;
		}
				
		showDecoration(issue.getDescription());
	}

	protected final void hidenDecoration() {
		if (decoration != null) {
			decoration.hide();
		}
	}

	/**
	 * The parameter shadows the field, so the field is always reached through this.
	 */
	protected final void showDecoration(String decoration) {

		// The marker is created on the first issue and reused afterwards, so it exists only once
		// an issue has been shown.
		if (this.decoration == null) {
			this.decoration = new ControlDecoration(button,SWT.CENTER | SWT.RIGHT);
			this.decoration.setImage(errorImage);
		}
		
		this.decoration.setDescriptionText(decoration);
		this.decoration.show();

	}

	/**
	 * The marker reference is dropped together with the button and item.
	 */
	public void disconnect() {

		if (button != null && item != null) {

			unstallListeners();
			button = null;
			item = null;
			decoration = null;
		}
	}

	private void installListeners() {

		// Without a checker, only option enable changes trigger a refresh.
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		if (checker != null) {
			checker.addIssueListener(itemIssueListener);
		}
		item.getOption().addEnableListener(optionEnalbeListener);
		button.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {

		// The checker is looked up again, so getAdapter must return the same checker as at install
		// for the listener to be removed.
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		if (checker != null) {
			checker.removeIssueListener(itemIssueListener);
		}
		item.getOption().removeEnableListener(optionEnalbeListener);
		button.removeDisposeListener(disposeListener);
	}

	/**
	 * Issue and enable events may come from another thread; syncExec runs the refresh on the
	 * display thread and blocks until it finishes.
	 */
	private void synRefreshDecoration() {
		button.getDisplay().syncExec(new Runnable() {
			
			@Override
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

		@Override
		public void enableChanged(OptionEnableEvent event) {
			synRefreshDecoration();
		}
	};

	private IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener() {

		@Override
		public void issueUpdated(ItemIssueEvent event) {
			synRefreshDecoration();
		}
	};

}
