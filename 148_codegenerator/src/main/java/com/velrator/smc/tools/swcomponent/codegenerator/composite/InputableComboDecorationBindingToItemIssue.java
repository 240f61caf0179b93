/*
 * Marks an editable combo while one dynamic item has an error-severity issue. The text turns red
 * and an error icon with the issue description appears. When the item has no error, the icon is
 * hidden and the text color returns to the one captured at construction. The option's enable
 * changes and the item's issue updates trigger a re-evaluation on the UI thread. Double-clicking
 * the combo sends the item's current issue message to the message service. disconnect, whether
 * called directly or through combo disposal, removes all four listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ItemIssueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;

public class InputableComboDecorationBindingToItemIssue {

	protected Combo combo;
	protected IOption option;
	protected IDynamicItem item;

	/**
	 * The foreground at construction, restored on every hide so the red from showDecoration is
	 * undone.
	 */
	private Color defaultForegroundColor;
	
	private ControlDecoration decoration;
	
	private static final Image errorImage;
	static {
		ImageDescriptor descriptor = ImageDescriptor.createFromURL(CGPlugin.getEntry("/resource/icons/Icons_16x16_Error.png"));
		errorImage = descriptor.createImage();
	}

	
	public InputableComboDecorationBindingToItemIssue(Combo combo, IOption option, IDynamicItem item) {
		if(combo == null || option == null || item == null){
			return;
		}
		this.combo = combo;
		this.item = item;
		this.option = option;
		defaultForegroundColor = this.combo.getForeground();

		refreshDecoration();
		installListeners();
	}
	

	public void disconnect() {
		if (combo == null || option == null || item == null) {
			return;
		}

		unstallListeners();

		combo = null;
		item = null;
		option = null;
		decoration = null;
	}
	
	private void installListeners() {
		option.addEnableListener(optionEnalbeListener);

		// Only this single item's checker is watched. The option's selection plays no part here,
		// unlike the plain combo decoration.
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		if (checker != null) {
			checker.addIssueListener(itemIssueListener);
		}

		combo.addDisposeListener(disposeListener);
		combo.addMouseListener(mouseListener);
	}

	private void unstallListeners() {
		option.removeEnableListener(optionEnalbeListener);

		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		if (checker != null) {
			checker.removeIssueListener(itemIssueListener);
		}

		combo.removeDisposeListener(disposeListener);
		combo.removeMouseListener(mouseListener);
	}

	

	/**
	 * Hides in four cases: a disabled option, no issue checker, no issue, or an issue whose
	 * severity is not Error. Only an error reaches showDecoration.
	 */
	protected void refreshDecoration() {
		if (!option.getEnabled()) {
			hidenDecoration();
			return;
		}

		
		IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
		if (issueChecker == null) {
			hidenDecoration();
			return;
		}

		IIssue issue = issueChecker.getIssue();
		if (issue == null) {
			hidenDecoration();
			return;
		}
				
		if(issue.getType() != SeverityType.Error){
			hidenDecoration();
			return;
		}
		
		showDecoration(issue.getDescription());
	}
	

	protected final void hidenDecoration() {
		// The color is reset even when no decoration was ever created, because the text may have
		// been turned red earlier.
		combo.setForeground(defaultForegroundColor);
		
		if (decoration != null) {
			decoration.hide();
		}
	}

	protected final void showDecoration(String decoration) {
		// A system color is owned by the display, so nothing here needs to dispose it.
		combo.setForeground(combo.getDisplay().getSystemColor(SWT.COLOR_RED));
		
		if (this.decoration == null) {
			// Created lazily on the first error and reused afterward, with the shared image set
			// once.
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
		// syncExec blocks the notifying thread until the refresh has run on the UI thread.
		combo.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshDecoration();
			}
		});
	}

	private MouseListener mouseListener = new MouseListener() {
		@Override
		public void mouseUp(MouseEvent e) {}
		@Override
		public void mouseDown(MouseEvent e) {}
		@Override
		public void mouseDoubleClick(MouseEvent e) {
			outputMessage();
		}
	};
	
	/**
	 * Sends the current issue message to the message service.
	 */
	private void outputMessage() {

		// Unlike refreshDecoration, this path checks neither the option's enabled state nor the
		// severity, so any current issue's message is sent. It sends getMessage, not the
		// description shown in the hover text.
		IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
		if (issueChecker == null) {
			return;
		}
		IIssue issue = issueChecker.getIssue();
		if (issue == null) {
			return;
		}
		// The message is held in a final local so that the anonymous ServiceWriter subclass can
		// use it inside operation.
		final String message = issue.getMessage();
		ServiceWriter<IMessageService> outputErrorMessage = new ServiceWriter<IMessageService>(IMessageService.class) {
			@Override
			protected void operation(IMessageService service) {
				service.sendMessage(message);
			}
		};
		outputErrorMessage.run();

	}
	

	/**
	 * Disposing the combo disconnects the binding, which removes this listener along with the
	 * others.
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
