/*
 * Binds an SWT DateTime widget to a dynamic item's comma-separated input in both directions. The
 * constructor pushes the item's input into the widget. After that, widget selection writes the
 * widget's text into the item, and item input changes refresh the widget on the display thread.
 * The text format follows the widget style: year,month,day for a date, hours,minutes for a short
 * time, and hours,minutes,seconds otherwise. Widget disposal disconnects the binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.DateTime;

public class DateTimeTextBindingItemText {
	protected DateTime datetime;
	protected IDynamicItem item;

	public DateTimeTextBindingItemText(DateTime datetime, IDynamicItem item) {
		this.datetime = datetime;
		this.item = item;
		refreshText();
		installListeners();
	}

	private static String getDate(DateTime datetime) {
		return Integer.toString(datetime.getYear()) + ","
				+ Integer.toString(datetime.getMonth() + 1) + ","
				+ Integer.toString(datetime.getDay());
	}

	private static void setDate(DateTime datetime, String date) {
		String[] sdate = date.split(",");
		datetime.setDate(Integer.parseInt(sdate[0]), Integer.parseInt(sdate[1]) - 1, Integer.parseInt(sdate[2]));
	}

	private static String getShortTime(DateTime datetime) {
		return Integer.toString(datetime.getHours()) + ","
				+ Integer.toString(datetime.getMinutes());
	}

	private static void setShortTime(DateTime datetime, String shorttime) {
		// The input needs at least two integer parts. A missing part throws
		// ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
		String[] sdate = shorttime.split(",");
		datetime.setHours(Integer.parseInt(sdate[0]));
		datetime.setMinutes(Integer.parseInt(sdate[1]));
	}

	private static String getLongTime(DateTime datetime) {
		return Integer.toString(datetime.getHours()) + ","
				+ Integer.toString(datetime.getMinutes()) + ","
				+ Integer.toString(datetime.getSeconds());
	}

	private static void setLongTime(DateTime datetime, String longtime) {
		String[] sdate = longtime.split(",");
		datetime.setHours(Integer.parseInt(sdate[0]));
		datetime.setMinutes(Integer.parseInt(sdate[1]));
		datetime.setSeconds(Integer.parseInt(sdate[2]));
	}

	private static String getText(DateTime datetime) {
		// DATE is tested before TIME. A widget with neither style yields an empty string, and
		// setText then leaves it unchanged.
		if ((datetime.getStyle() & SWT.DATE) != 0)
			return getDate(datetime);
		if ((datetime.getStyle() & SWT.TIME) != 0) {
			if ((datetime.getStyle() & SWT.SHORT) != 0)
				return getShortTime(datetime);
			else
				return getLongTime(datetime);
		}
		return "";
	}

	private static void setText(DateTime datetime, String value) {
		if ((datetime.getStyle() & SWT.DATE) != 0)
			setDate(datetime, value);
		else if ((datetime.getStyle() & SWT.TIME) != 0) {
			if ((datetime.getStyle() & SWT.SHORT) != 0) {
				setShortTime(datetime, value);
			} else {
				setLongTime(datetime, value);
			}
		}
	}

	private void refreshText() {
		String input = item.getInput();
		
		// Comparing first avoids writing an equal value back into the widget.
		if (!getText(datetime).equals(input))
			setText(datetime, input);
	}

	// disconnect
	public void disconnect() {
		unstallListeners();
		datetime = null;
		item = null;
	}

	private void installListeners() {
		item.addInputListener(itemInputListener);
		datetime.addSelectionListener(listener);
		datetime.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		item.removeInputListener(itemInputListener);
		datetime.removeSelectionListener(listener);
		datetime.removeDisposeListener(disposeListener);
	}

	private SelectionListener listener = new SelectionListener() {
		public void widgetSelected(SelectionEvent e) {
			// Each selection copies the whole widget text into the item. If the item then reports
			// an input change, refreshText finds the text equal and leaves the widget as it is.
			item.setInput(getText(datetime));

		}

		@Override
		public void widgetDefaultSelected(SelectionEvent arg0) {
		}
	};

	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private void synRefreshText() {
		datetime.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshText();
			}
		});
	}

	private IItemInputListener itemInputListener = new IItemInputListener() {
		@Override
		public void inputChanged(ItemInputEvent event) {
			synRefreshText();
		}
	};

}
