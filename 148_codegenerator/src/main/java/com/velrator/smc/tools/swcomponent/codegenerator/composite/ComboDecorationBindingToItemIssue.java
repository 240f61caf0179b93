/*
 * Shows an error icon beside a combo, with the issue description as hover text, while the option's
 * selected item reports an issue, and hides it otherwise. The constructor evaluates this state
 * once and then listens to three sources: the option's enable changes, the issue checker of each
 * of the option's items, and the combo's disposal. Each option or issue event re-evaluates on the
 * UI thread. disconnect removes these listeners, either when it is called or when the combo is
 * disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ItemIssueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;

public class ComboDecorationBindingToItemIssue {

	protected Combo combo;
	protected IOption option;

	private ControlDecoration decoration;

	
	/**
	 * One image is created when the class loads and is shared by every instance and every
	 * decoration; it is never disposed here.
	 */
	private static final Image errorImage;
	static {
		ImageDescriptor descriptor = ImageDescriptor.createFromURL(CGPlugin.getEntry("/resource/icons/Icons_16x16_Error.png"));
		errorImage = descriptor.createImage();
	}

	
	public ComboDecorationBindingToItemIssue(Combo combo, IOption option) {
		if(combo == null || option == null){
			return;
		}
		this.combo = combo;
		this.option = option;

		// The first refresh runs before the listeners are added, so the icon matches the option
		// even if no event ever arrives.
		refreshDecoration();
		installListeners();
	}
	

	public void disconnect() {
		if (combo == null || option == null) {
			return;
		}

		unstallListeners();

		// Clearing option makes any later call return at the guard. combo stays set.
		option = null;
		decoration = null;
	}
	
	private void installListeners() {
		option.addEnableListener(optionEnalbeListener);
		
		// Checkers are watched on every item, not only the selected one, because the selection can
		// move to any item and its issue must then already be tracked.
		for (IItem item : option.getItems()) {
			IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
			if (checker != null) {
				checker.addIssueListener(itemIssueListener);
			}
		}

		combo.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeEnableListener(optionEnalbeListener);
		
		for (IItem item : option.getItems()) {
			IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
			if (checker != null) {
				checker.removeIssueListener(itemIssueListener);
			}
		}

		combo.removeDisposeListener(disposeListener);
	}

	

	/**
	 * Hides the icon in three cases: the option is disabled, the selected item has no issue
	 * checker, or the checker reports no issue. Otherwise it shows the issue description.
	 */
	protected void refreshDecoration() {
		if (!option.getEnabled()) {
			hidenDecoration();
			return;
		}

		IItem activeItem = option.getSelection();
		
		IItemIssueChecker issueChecker = activeItem.getAdapter(IItemIssueChecker.class);
		if (issueChecker == null) {
			hidenDecoration();
			return;
		}

		IIssue issue = issueChecker.getIssue();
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

	protected final void showDecoration(String decoration) {
		if (this.decoration == null) {
			// The decoration is created lazily, on the first issue, and is then reused. Hiding
			// only hides it, so later issues just change its text.
			this.decoration = new ControlDecoration(combo, SWT.RIGHT | SWT.CENTER);
			this.decoration.setImage(errorImage);
		}

		this.decoration.setDescriptionText(decoration);
		this.decoration.show();
	}
	
	/**
	 * Refreshes the decoration on the UI thread.
	 */
	private void synRefreshDecoration() {
		// syncExec runs the refresh on the display's UI thread and blocks the caller until it
		// finishes, so events fired from other threads can update the widget.
		combo.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshDecoration();
			}
		});
	}

	/**
	 * Listener fields are initialized before the constructor body runs, so installListeners never
	 * registers a null listener.
	 */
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
