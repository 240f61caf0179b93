/*
 * Colors a Text red while its item's option is enabled and the item's issue checker holds an
 * error-severity issue; otherwise it restores the foreground captured at construction. Issue
 * updates and enable changes trigger a refresh through Display.syncExec, which runs on the UI
 * thread and blocks the caller until it finishes. Disposing the text, or calling disconnect,
 * removes the listeners and nulls the fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ItemIssueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Text;

public class IICATextDecorationBindingToItemIssue {

	protected Text text;
	protected IDynamicItem item;
	private Color defaultForegroundColor;

	public IICATextDecorationBindingToItemIssue(Text text, IDynamicItem item) {
		if (null == text) {
			return;
		}

		if (null == item) {
			return;
		}

		this.text = text;
		this.item = item;
		// Captured once, so a foreground set elsewhere later is overwritten whenever the
		// decoration hides.
		defaultForegroundColor = this.text.getForeground();

		refreshDecoration();
		installListeners();
	}

	protected void refreshDecoration() {
		// Each early return restores the default color: a disabled option, no checker adapter, no
		// issue, or a non-error issue. For example, a warning-level issue leaves the text in its
		// normal color.
		if (!item.getOption().getEnabled()) {
			hidenDecoration();
			return;
		}

		IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
		if (null == issueChecker) {
			hidenDecoration();
			return;
		}

		IIssue issue = issueChecker.getIssue();
		if (null == issue) {
			hidenDecoration();
			return;
		}

		if (issue.getType() != SeverityType.Error) {
			hidenDecoration();
			return;
		}

		showDecoration(issue.getDescription());
	}

	protected final void hidenDecoration() {
		text.setForeground(defaultForegroundColor);
	}

	protected final void showDecoration(String decoration) {
		text.setForeground(text.getDisplay().getSystemColor(SWT.COLOR_RED));
	}

	public void disconnect() {
		if (null == text || null == item) {
			return;
		}

		// Listeners are removed before the fields are nulled, because unstallListeners reads text
		// and item.
		unstallListeners();

		text = null;
		item = null;
	}

	private void installListeners() {
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		if (null != checker) {
			checker.addIssueListener(itemIssueListener);
		}

		item.getOption().addEnableListener(optionEnalbeListener);

		text.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		if (null != checker) {
			checker.removeIssueListener(itemIssueListener);
		}

		item.getOption().removeEnableListener(optionEnalbeListener);

		text.removeDisposeListener(disposeListener);
	}

	private void synRefreshDecoration() {
		// SWT widgets may only be changed on the display's UI thread, so the refresh is handed to
		// it, and syncExec waits for it to finish.
		text.getDisplay().syncExec(new Runnable() {
			
			public void run() {
				refreshDecoration();
			}
		});
	}

	/**
	 * Disposal of the text leads to disconnect, so the item keeps no listener once the widget is
	 * gone.
	 */
	private DisposeListener disposeListener = new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener() {
		public void enableChanged(OptionEnableEvent optionEnableEvent) {
			synRefreshDecoration();
		}
	};

	private IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener() {
		public void issueUpdated(ItemIssueEvent event) {
			synRefreshDecoration();
		}
	};
}
