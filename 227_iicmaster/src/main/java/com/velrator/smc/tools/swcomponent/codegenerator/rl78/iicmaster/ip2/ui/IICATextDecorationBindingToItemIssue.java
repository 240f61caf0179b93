/*
 * Colours a Text widget red while its item has an error-severity issue, and restores the original
 * foreground otherwise. The constructor saves the widget's current foreground, applies the current
 * state, then listens to the item's issue checker, to enable changes on the item's option and to
 * the widget's dispose. Issue and enable events rerun refreshDecoration on the display thread
 * through syncExec. Disposing the widget, or calling disconnect, removes the listeners and clears
 * the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.ui;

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

public class IICATextDecorationBindingToItemIssue
{
	protected Text text;
	protected IDynamicItem item;
	
	/**
	 * Captured once in the constructor so hidenDecoration can always restore the colour the widget
	 * had before binding.
	 */
	private Color defaultForegroundColor;
	
	public IICATextDecorationBindingToItemIssue(Text text, IDynamicItem item)
	{
		if ((text == null) || (item == null))
		{
			// ignore
		}
		else
		{
			this.text = text;
			this.item = item;
			
			// Read before refreshDecoration runs, so the saved colour cannot already be the red
			// set by showDecoration.
			defaultForegroundColor = this.text.getForeground();
			
			refreshDecoration();
			installListeners();
		}
	}
	
	/**
	 * Refresh decoration.
	 */
	protected void refreshDecoration()
	{
		// Checks run in order: a disabled option, no issue checker, no issue, or a severity other
		// than Error each restore the default colour and return. Only an Error issue turns the
		// text red; for example, a warning leaves the default colour.
		if(item.getOption().getEnabled() == false)
		{
			hidenDecoration();
			return;
		}
		
		// Items that do not adapt to an issue checker yield null and are treated as having no
		// issue.
		IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
		
		if(issueChecker == null)
		{
			hidenDecoration();
			return;
		}
		
		IIssue issue = issueChecker.getIssue();
		
		if(issue == null)
		{
			hidenDecoration();
			return;
		}
		
		if(issue.getType() != SeverityType.Error)
		{
			hidenDecoration();
			return;
		}
		
		showDecoration(issue.getDescription());
	}
	
	/**
	 * Hide the decoration here.
	 */
	protected final void hidenDecoration()
	{
		text.setForeground(defaultForegroundColor);
	}

	/**
	 * Show the decoration here.
	 */
	protected final void showDecoration(String decoration)
	{
		// The red colour is an SWT system colour from the Display, so it is not created or
		// disposed here.
		text.setForeground(text.getDisplay().getSystemColor(SWT.COLOR_RED));
	}

	/**
	 * Disconnect. Removes the listeners and clears all references to the widget and item.
	 */
	public void disconnect()
	{
		// If text or item is null the binding was never made, or it was already disconnected, so
		// nothing is removed.
		if ((text == null) || (item == null))
		{
			// ignore
		}
		else
		{
			unstallListeners();

			text = null;
			item = null;
		}
	}
	
	/**
	 * Install the listeners
	 */
	private void installListeners()
	{
		// The checker is looked up again in unstallListeners rather than stored, so removal uses
		// whatever the item adapts to at that point.
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		if (checker != null)
		{
			checker.addIssueListener(itemIssueListener);
		}

		item.getOption().addEnableListener(optionEnalbeListener);
		
		text.addDisposeListener(disposeListener);
	}

	/**
	 * Uninstall the listeners.
	 */
	private void unstallListeners()
	{
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		if (checker != null)
		{
			checker.removeIssueListener(itemIssueListener);
		}
		
		item.getOption().removeEnableListener(optionEnalbeListener);
		
		text.removeDisposeListener(disposeListener);
	}

	/**
	 * Refresh the decoration on the display thread.
	 */
	private void synRefreshDecoration()
	{
		// syncExec blocks the caller until refreshDecoration has run on the UI thread, so
		// listeners fired from other threads can still touch the widget.
		text.getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				refreshDecoration();
			}

		});
	}

	
	/**
	 * Listener for dispose.
	 */
	private DisposeListener disposeListener = new DisposeListener()
	{
		@Override
		public void widgetDisposed(DisposeEvent e)
		{
			// Disposing the widget detaches the item listeners so later issue or enable events do
			// not refresh a widget that no longer exists.
			disconnect();
		}
	};
	
	/**
	 * Option enable listener.
	 */
	private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener()
	{
		@Override
		public void enableChanged(OptionEnableEvent event)
		{
			synRefreshDecoration();
		}
	};
	
	/**
	 * Issue listener.
	 */
	private IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener()
	{
		@Override
		public void issueUpdated(ItemIssueEvent event)
		{
			// A new issue result from the checker recolours the text on the display thread.
			synRefreshDecoration();
		}
	};

}
