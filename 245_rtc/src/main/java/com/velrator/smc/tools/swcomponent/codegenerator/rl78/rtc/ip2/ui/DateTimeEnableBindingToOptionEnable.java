/*
 * Keeps a DateTime widget's enabled state equal to an option's enabled flag. It applies the flag
 * once on construction and then reapplies it whenever the option reports an enable change. The
 * update always runs on the widget's display thread. Disposing the widget disconnects the binding
 * on its own, removing both listeners and dropping the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.DateTime;

public class DateTimeEnableBindingToOptionEnable
{
	private DateTime datetime;
	private IOption option;
	public DateTimeEnableBindingToOptionEnable(final DateTime datetime, IOption option)
	{
		this.datetime = datetime;
		this.option = option;
		
		// The widget matches the option before any listener is attached, so it is correct even if
		// no enable event ever fires.
		this.refreshEnable();
		this.installListeners();
	}

	private void refreshEnable()
	{
		this.datetime.setEnabled(this.option.getEnabled());
	}

	public void disconnect()
	{
		this.unstallListeners();
		// References are cleared only after the listeners are removed, because unstallListeners
		// still needs both objects.
		this.datetime = null;
		this.option = null;
	}

	private void installListeners()
	{
		this.option.addEnableListener(this.optionEnableListener);
		this.datetime.addDisposeListener(this.disposeListener);
	}

	private void unstallListeners()
	{
		this.option.removeEnableListener(this.optionEnableListener);
		this.datetime.removeDisposeListener(this.disposeListener);
	}
	
	private void synRefreshEnable()
	{
		// syncExec blocks the caller until the UI thread has run the refresh, so enable events
		// raised off the UI thread can still touch the widget.
		this.datetime.getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				refreshEnable();
			}
		});
	}

	private DisposeListener disposeListener = new DisposeListener()
	{
		public void widgetDisposed(DisposeEvent e)
		{
			// Widget disposal detaches the binding, so the option does not keep calling into a
			// dead widget.
			disconnect();
		}
	};
	
	private IOptionEnableListener optionEnableListener = new IOptionEnableListener()
	{
		public void enableChanged(OptionEnableEvent event)
		{
			synRefreshEnable();
		}
	};
}
