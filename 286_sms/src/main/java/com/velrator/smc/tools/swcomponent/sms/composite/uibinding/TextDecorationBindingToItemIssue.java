package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.sms.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.IOptionIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.IOptionIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.sms.issue.OptionIssueEvent;
import com.velrator.smc.utility.ServiceWriter;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;

/**
 * Turns a Text red and shows a decoration with the issue description when the item's issue is an
 * Error. A double-click sends the issue message to the message service.
 */
public class TextDecorationBindingToItemIssue
{
	protected org.eclipse.swt.widgets.Text text;
	protected IDynamicItem item;
	private org.eclipse.jface.fieldassist.ControlDecoration decoration;
	private org.eclipse.swt.graphics.Color defaultForegroundColor;

	public TextDecorationBindingToItemIssue(final org.eclipse.swt.widgets.Text text, final IDynamicItem item)
	{
		// With a null argument nothing is bound, and disconnect returns at once.
		if (text != null && item != null)
		{
			this.text = text;
			this.item = item;
			// The starting foreground is kept so that hiding the decoration can restore it.
			this.defaultForegroundColor = this.text.getForeground();

			// install listener and refresh UI
			// FIRST refresh decoration UI
			refreshDecoration();
			installListeners();
		}
	}

	// REFRESH METHOD
	/**
	 *  refresh decoration: if any check below fails, hide decoration and return;
	 *  after all checks pass, show decoration
	 */
	protected void refreshDecoration()
	{
		// NOTE: return order
		// 1. check enable, disable decoration
		// 2. check ItemIssueChecker, disable decoration
		// 3. check issue, disable decoration
		// 4. check issue type, disable decoration if not error
		// 5. do show decoration 

		if (item.getOption().getEnabled() == false)
		{
			hidenDecoration();
			return;
		}

		// The issue is read from the item's checker, while change notifications come from the
		// option's checker registered in installListeners.
		IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
		if (issueChecker == null)
		{
			hidenDecoration();
			return;
		}

		IIssue issue = issueChecker.getIssue();

		if (issue == null)
		{
			hidenDecoration();
			return;
		}

		// Warnings are hidden here as well, so only Error issues reach showDecoration.
		if (issue.getType() != SeverityType.Error)
		{
			hidenDecoration();
			return;
		}

		this.showDecoration(issue);
	}

	protected final void hidenDecoration()
	{
		this.text.setForeground(defaultForegroundColor);

		// The decoration is created on first show, so it may still be null here.
		if (decoration != null)
		{
			decoration.hide();
		}
	}

	protected final void showDecoration(IIssue issue)
	{
		if (issue == null || issue.getType().equals(SeverityType.Information)) { return; }

		this.text.setForeground(text.getDisplay().getSystemColor(org.eclipse.swt.SWT.COLOR_RED));

		// The decoration is created on the first show. Each show sets the image of its issue's
		// severity and the description.
		if (decoration == null)
		{
			decoration = new org.eclipse.jface.fieldassist.ControlDecoration(this.text,
					org.eclipse.swt.SWT.RIGHT | org.eclipse.swt.SWT.CENTER);
		}
		decoration.setImage(issue.getType().equals(SeverityType.Error) ? Constants.ERROR_IMAGE
				: Constants.WARNING_IMAGE);

		decoration.setDescriptionText(issue.getDescription());
		decoration.show();
	}

	// DISCONNECT METHOD
	/**
	 * uninstall listener, set null, then hide and dispose decoration
	 */
	public void disconnect()
	{
		// Repeat calls return here, because the fields are null after the first call.
		if (text == null || item == null) { return; }

		// Listeners are removed before the fields are nulled, because removal dereferences item
		// and text.
		unstallListeners();
		text = null;
		item = null;

		if (decoration != null)
		{
			decoration.hide();
			decoration.dispose();
		}
	}

	// INSTALL AND UNINSTALL METHOD
	private void installListeners()
	{
		final IOptionIssueChecker optIssueChecker = item.getOption().getAdapter(
				IOptionIssueChecker.class);
		if (optIssueChecker != null)
		{
			optIssueChecker.addIssueListener(optionIssueCheckerListener);
		}

		text.addDisposeListener(disposeListener);
		text.addMouseListener(mouseAdapter);
	}

	private void unstallListeners()
	{
		final IOptionIssueChecker optIssueChecker = item.getOption().getAdapter(
				IOptionIssueChecker.class);
		if (optIssueChecker != null)
		{
			optIssueChecker.removeIssueListener(optionIssueCheckerListener);
		}

		text.removeDisposeListener(disposeListener);
		text.removeMouseListener(mouseAdapter);
	}

	// SYNC REFRESH METHOD
	private void synRefreshDecoration()
	{
		// Option issue events may come from a non-UI thread. syncExec runs the refresh on the
		// display thread and waits for it.
		text.getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				refreshDecoration();
			}
		});
	}

	// LISTENER AND ADAPTER
	private DisposeListener disposeListener = new DisposeListener()
	{
		public void widgetDisposed(DisposeEvent e)
		{
			disconnect();
		}
	};

	private IOptionIssueCheckerListener optionIssueCheckerListener = new IOptionIssueCheckerListener()
	{
		public void issueUpdated(OptionIssueEvent event)
		{
			synRefreshDecoration();
		}
	};

	/**
	 * output error message when double click
	 */
	private void outputMessage()
	{
		// A double-click sends nothing when there is no checker or no current issue.
		IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);

		if (issueChecker == null) { return; }

		IIssue issue = issueChecker.getIssue();

		if (issue == null) { return; }

		final String message = issue.getMessage();

		ServiceWriter<IMessageService> outputErrorMessage = new ServiceWriter<IMessageService>(IMessageService.class)
		{
			@Override
			protected void operation(IMessageService service)
			{
				service.sendMessage(message);
			}
		};
		outputErrorMessage.run();
	}

	private MouseAdapter mouseAdapter = new MouseAdapter()
	{
		public void mouseDoubleClick(MouseEvent e)
		{
			outputMessage();

		}
	};
}
