/*
 * Keeps a DateTime widget's value and a dynamic item's input string in step in both directions.
 * The string format depends on the widget style. Date style gives "year,month,day" and short time
 * gives "hours,minutes". Other time styles give "hours,minutes,seconds". User selections write the
 * widget text into the item, and item input changes are pushed back to the widget on the UI
 * thread. Disposing the widget disconnects everything.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.DateTime;

public class DateTimeTextBindingItemText
{
	protected DateTime datetime;
	protected IDynamicItem item;
	public DateTimeTextBindingItemText(final DateTime datetime, IDynamicItem item)
	{
		this.datetime = datetime;
		this.item = item;
		// The widget shows the item's current input before listeners are attached.
		this.refreshText();
		this.installListeners();
	}
	
	
	/**
	 * SWT months are 0-based, so the month is stored 1-based: a widget month of 2 is written as 3.
	 */
	private static String getDate(DateTime datetime) {
		return Integer.toString(datetime.getYear()) + "," +
				Integer.toString(datetime.getMonth()+1) + "," +
				Integer.toString(datetime.getDay());
	}

	private static void setDate(DateTime datetime, String date) {
		String sdate[] = date.split(",");
		// The input needs at least three comma-separated integers, and the month is shifted back
		// to 0-based.
		datetime.setDate(Integer.parseInt(sdate[0]), Integer.parseInt(sdate[1]) - 1, Integer.parseInt(sdate[2]));
	}
	
	private static String getShortTime(DateTime datetime) {
		return Integer.toString(datetime.getHours()) + "," +
				Integer.toString(datetime.getMinutes());
	}

	private static void setShortTime(DateTime datetime, String shorttime) {
		String sdate[] = shorttime.split(",");
		datetime.setHours(Integer.parseInt(sdate[0]));
		datetime.setMinutes(Integer.parseInt(sdate[1]));
	}

	private static String getLongTime(DateTime datetime) {
		return Integer.toString(datetime.getHours()) + "," +
				Integer.toString(datetime.getMinutes()) + "," +
				Integer.toString(datetime.getSeconds());
	}

	private static void setLongTime(DateTime datetime, String longtime) {
		String sdate[] = longtime.split(",");
		datetime.setHours(Integer.parseInt(sdate[0]));
		datetime.setMinutes(Integer.parseInt(sdate[1]));
		datetime.setSeconds(Integer.parseInt(sdate[2]));
	}
	
	private static String getText(DateTime datetime)
	{
		// DATE is tested before TIME. A style with neither flag reads as "" and makes setText do
		// nothing.
		if((datetime.getStyle() & SWT.DATE) != 0){
			return getDate(datetime);
		}else if((datetime.getStyle() & SWT.TIME) != 0){
			if((datetime.getStyle() & SWT.SHORT) != 0){
				return getShortTime(datetime);				
			}else{
				return getLongTime(datetime);
			}
		}else{
			return "";
		}
	}
	
	private static void setText(DateTime datetime, String value)
	{
		if((datetime.getStyle() & SWT.DATE) != 0){
			setDate(datetime, value);
		}else if((datetime.getStyle() & SWT.TIME) != 0){
			if((datetime.getStyle() & SWT.SHORT) != 0){
				setShortTime(datetime, value);
			}else{
				setLongTime(datetime, value);
			}
		}
	}
	
	private void refreshText()
	{
		String input = this.item.getInput();
		// The widget is rewritten only when its text differs from the input. When the change came
		// from the widget's own selection, the strings match and nothing is set again.
		if (!getText(this.datetime).equals(input))
		{
			setText(this.datetime, input);
		}
	}
	
	public void disconnect()
	{
		this.unstallListeners();
		this.datetime = null;
		this.item = null;
	}
	
	private void installListeners()
	{
		this.item.addInputListener(this.itemInputListener);
		this.datetime.addSelectionListener(this.listener);
		this.datetime.addDisposeListener(this.disposeListener);
	}

	private void unstallListeners()
	{
		this.item.removeInputListener(this.itemInputListener);
		this.datetime.removeSelectionListener(this.listener);
		this.datetime.removeDisposeListener(this.disposeListener);
	}
	private SelectionListener listener = new SelectionListener()
	{
		public void widgetDefaultSelected(SelectionEvent e) {}
		public void widgetSelected(SelectionEvent e)
		{
			// Each user selection copies the widget's formatted value into the item's input.
			item.setInput(getText(datetime));
		}
	};
	
	private DisposeListener disposeListener = new DisposeListener()
	{
		public void widgetDisposed(DisposeEvent e)
		{
			disconnect();
		}
	};
	
	private void synRefreshText()
	{
		// syncExec makes input-change events from any thread update the widget on its display
		// thread, and the caller waits until that is done.
		this.datetime.getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				refreshText();
			}
		});
	}
	
	private IItemInputListener itemInputListener = new IItemInputListener()
	{
		public void inputChanged(ItemInputEvent event)
		{
			// Every input change on the item re-reads it into the widget, and the equality check
			// in refreshText skips values that are already shown.
			synRefreshText();
		}
	};
}
