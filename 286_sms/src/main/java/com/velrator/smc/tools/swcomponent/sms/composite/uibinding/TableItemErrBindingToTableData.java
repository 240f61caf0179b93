/*
 * Keeps a table row's error label in step with the issues of a table's options. The label shows an
 * error or warning icon for the first enabled option whose issue is not Information. It shows no
 * icon when the data source is disabled or no such issue exists. The constructor paints the label
 * once, then listens to the data source's enable changes, each option's issue checker and the
 * label's disposal. Every event re-runs the same refresh on the label's display thread, and
 * disposing the label removes those listeners.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroupEnableListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.SettingGroupEvent;
import com.velrator.smc.tools.swcomponent.sms.issue.IOptionIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.IOptionIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.sms.issue.OptionIssueEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

public class TableItemErrBindingToTableData
{
	protected org.eclipse.swt.custom.CLabel errLabel;
	protected ITableData tableData;
	/**
	 * Both icons are loaded once per class from the plug-in's resources and shared by every
	 * instance.
	 */
	private static final org.eclipse.swt.graphics.Image errorImage = org.eclipse.jface.resource.ImageDescriptor
			.createFromURL(SMSPlugin.getEntry("resources/icons/Icons_16x16_Error.png")).createImage();
	private static final org.eclipse.swt.graphics.Image warningImage = org.eclipse.jface.resource.ImageDescriptor
			.createFromURL(SMSPlugin.getEntry("resources/icons/Icons_16x16_Warning.png")).createImage();

	/**
	 * Neither argument may be null, since the first refresh and the listener setup dereference
	 * both; refreshing before installing listeners shows the current state even if no event ever
	 * fires.
	 */
	public TableItemErrBindingToTableData(org.eclipse.swt.custom.CLabel errLabel, ITableData tableData)
	{
		this.errLabel = errLabel;
		this.tableData = tableData;
		refreshError();
		installListeners();
	}

	public void disconnect()
	{
		// Listeners must come off while both fields are still set, because removal reaches the
		// data source, options and label through them.
		unstallListeners();
		errLabel = null;
		tableData = null;
	}

	protected void installListeners()
	{
		tableData.getTableDataSource().addEnableListener(settingGroupEnableListener, optionEnableListener);

		for (IOption option : tableData.getOptions())
		{
			final IOptionIssueChecker optIssueChecker = option.getAdapter(IOptionIssueChecker.class);
			if (optIssueChecker != null)
			{
				optIssueChecker.addIssueListener(optionIssueCheckerListener);
			}
		}

		errLabel.addDisposeListener(disposeListener);
	}

	protected void unstallListeners()
	{
		tableData.getTableDataSource().removeEnableListener(settingGroupEnableListener, optionEnableListener);

		for (IOption option : tableData.getOptions())
		{
			final IOptionIssueChecker optIssueChecker = option
					.getAdapter(IOptionIssueChecker.class);
			if (optIssueChecker != null)
			{
				optIssueChecker.removeIssueListener(optionIssueCheckerListener);
			}
		}

		errLabel.removeDisposeListener(disposeListener);
	}

	protected void refreshError()
	{
		// A disabled data source clears the icon whatever the options' issues are.
		if (tableData.getTableDataSource().getEnable() == false)
		{
			removeError();
			return;
		}

		// The first enabled option with a non-Information issue wins and the scan stops. Example:
		// A disabled with an Error, B enabled with a Warning, C enabled with an Error gives the
		// warning icon, since A is skipped and C is never reached.
		for (IOption option : tableData.getOptions())
		{
			if (option.getEnabled() == false) { continue; }

			IOptionIssueChecker optionIssueChecker = option.getAdapter(IOptionIssueChecker.class);
			if (optionIssueChecker != null)
			{
				IIssue issue = optionIssueChecker.getIssue();
				if (issue != null && issue.getType().equals(SeverityType.Information) == false)
				{
					setError(issue.getType());
					return;
				}
			}
		}

		removeError();
	}

	protected boolean hasError()
	{
		if (errLabel.getImage() != null) { return true; }
		return false;
	}

	protected void setError(final SeverityType type)
	{
		// Error picks the error icon; every other severity that reaches here picks the warning
		// icon.
		errLabel.setImage(type.equals(SeverityType.Error) ? errorImage : warningImage);
	}

	protected void removeError()
	{
		errLabel.setImage(null);
	}

	protected void synRefreshError()
	{
		// syncExec runs the refresh on the label's UI thread and blocks the notifying thread until
		// it finishes, as SWT widgets may only be touched from that thread.
		errLabel.getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				refreshError();
			}
		});
	}

	private ISettingGroupEnableListener settingGroupEnableListener = new ISettingGroupEnableListener()
	{
		public void enableChanged(SettingGroupEvent event)
		{
			synRefreshError();
		}
	};

	private IOptionEnableListener optionEnableListener = new IOptionEnableListener()
	{
		public void enableChanged(OptionEnableEvent event)
		{
			synRefreshError();
		}
	};

	private IOptionIssueCheckerListener optionIssueCheckerListener = new IOptionIssueCheckerListener()
	{
		public void issueUpdated(OptionIssueEvent event)
		{
			synRefreshError();
		}
	};

	private DisposeListener disposeListener = new DisposeListener()
	{
		public void widgetDisposed(DisposeEvent e)
		{
			// Disposing the label detaches this binding, so the data source and checkers stop
			// calling it.
			disconnect();
		}
	};
}
