/*
 * Two-way binding between a DateTime widget and a dynamic item's input string. The constructor
 * pushes the item's input into the widget, then listens on the item, on the widget's selection and
 * on its disposal. A widget selection writes the widget's value back as a comma-separated string.
 * An item input change re-applies the input on the UI thread through syncExec. The string's shape
 * follows the widget style: date, hours and minutes, or hours, minutes and seconds.
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.DateTime;

public class DateTimeTextBindingItemText
{
  protected DateTime datetime;
  protected IDynamicItem item;

  public DateTimeTextBindingItemText(DateTime datetime, IDynamicItem item)
  {
    this.datetime = datetime;
    this.item = item;

    refreshText();
    installListeners();
  }

  /**
   * The widget's month is 0-based, so this adds one and setDate subtracts one; month index 0 is
   * written as 1 and read back as 0.
   */
  private static String getDate(DateTime datetime) {
    return Integer.toString(datetime.getYear()) + "," + Integer.toString(datetime.getMonth() + 1) + "," + Integer.toString(datetime.getDay());
  }

  private static void setDate(DateTime datetime, String date) {
    // Expects at least three comma-separated integers; fewer parts throw an
    // ArrayIndexOutOfBoundsException and non-numeric parts a NumberFormatException.
    String[] sdate = date.split(",");
    datetime.setDate(Integer.parseInt(sdate[0]), Integer.parseInt(sdate[1]) - 1, Integer.parseInt(sdate[2]));
  }

  private static String getShortTime(DateTime datetime) {
    return Integer.toString(datetime.getHours()) + "," + Integer.toString(datetime.getMinutes());
  }

  /**
   * Needs two comma-separated integers, hours then minutes; seconds are left as they were.
   */
  private static void setShortTime(DateTime datetime, String shorttime) {
    String[] sdate = shorttime.split(",");
    datetime.setHours(Integer.parseInt(sdate[0]));
    datetime.setMinutes(Integer.parseInt(sdate[1]));
  }

  private static String getLongTime(DateTime datetime) {
    return Integer.toString(datetime.getHours()) + "," + Integer.toString(datetime.getMinutes()) + "," + Integer.toString(datetime.getSeconds());
  }

  private static void setLongTime(DateTime datetime, String longtime) {
    String[] sdate = longtime.split(",");
    datetime.setHours(Integer.parseInt(sdate[0]));
    datetime.setMinutes(Integer.parseInt(sdate[1]));
    datetime.setSeconds(Integer.parseInt(sdate[2]));
  }

  private static String getText(DateTime datetime) {
    String text = "";
    // Style bit 0x20 selects the date form. Otherwise bit 0x80 selects a time form, where bit
    // 0x8000 picks hours and minutes over hours, minutes and seconds. With neither bit set the
    // result is an empty string.
    if ((datetime.getStyle() & 0x20) != 0) {
      text = getDate(datetime);
    }
    else if ((datetime.getStyle() & 0x80) != 0) {
      if ((datetime.getStyle() & 0x8000) != 0) {
          text = getShortTime(datetime);
      } else {
        text = getLongTime(datetime);
      }
    }
    return text;
  }

  private static void setText(DateTime datetime, String value) {
    // Uses the same style tests as getText, so a string written by one is read back by the other;
    // with neither bit set the value is ignored.
    if ((datetime.getStyle() & 0x20) != 0)
      setDate(datetime, value);
    else if ((datetime.getStyle() & 0x80) != 0)
      if ((datetime.getStyle() & 0x8000) != 0)
        setShortTime(datetime, value);
      else
        setLongTime(datetime, value);
  }

  private void refreshText()
  {
    String input = this.item.getInput();
    // setText runs only when the widget's current string differs from the input, so an input equal
    // to what the widget already shows, such as one its own selection just wrote, leaves it
    // untouched.
    if (!getText(this.datetime).equals(input)) {
      setText(this.datetime, input);
    }
  }

  public void disconnect() {
    // Nulling the fields after removing the listeners makes the binding single-use.
    unstallListeners();

    this.datetime = null;
    this.item = null;
  }

  private void installListeners() {
    this.item.addInputListener(this.itemInputListener);
    this.datetime.addSelectionListener(this.listener);
    this.datetime.addDisposeListener(this.disposeListener);
  }

  private void unstallListeners() {
    this.item.removeInputListener(this.itemInputListener);
    this.datetime.removeSelectionListener(this.listener);
    this.datetime.removeDisposeListener(this.disposeListener);
  }

  private SelectionListener listener = new SelectionListener() {
    public void widgetSelected(SelectionEvent e) {
      // Each selection writes the widget's whole string to the item, in the same format
      // refreshText compares against.
      DateTimeTextBindingItemText.this.item.setInput(DateTimeTextBindingItemText.getText(DateTimeTextBindingItemText.this.datetime));
    }

    public void widgetDefaultSelected(SelectionEvent arg0) {
    }
  };

  private DisposeListener disposeListener = new DisposeListener() {
    public void widgetDisposed(DisposeEvent e) {
      DateTimeTextBindingItemText.this.disconnect();
    }
  };

  private void synRefreshText() {
    // Blocks until refreshText has run on the widget's UI thread, since the item event may be
    // raised on another thread.
    this.datetime.getDisplay().syncExec(new Runnable() {
      public void run() {
        DateTimeTextBindingItemText.this.refreshText();
      }
    });
  }

  private IItemInputListener itemInputListener = new IItemInputListener() {
    public void inputChanged(ItemInputEvent event) {
      DateTimeTextBindingItemText.this.synRefreshText();
    }
  };
}
