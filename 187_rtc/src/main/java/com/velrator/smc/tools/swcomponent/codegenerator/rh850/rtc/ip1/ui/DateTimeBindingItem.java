/*
 * Keeps an SWT DateTime widget and a dynamic item in step in both directions. Item input events
 * and option enable events are passed to the widget's display thread through syncExec, where they
 * refresh the widget. Widget selections write getText() back as the item's input. The equality
 * check in refreshText keeps that write from being applied to the widget again, and disposing the
 * widget removes all four listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.DateTime;

/**
 * Binds one DateTime to a dynamic item: the enabled state follows the item's option, and the value
 * mirrors the item's input in the form the tag calculators read ("year/month/day" for a date,
 * "hour:minute:second" for a time, "hour:minute" for a short time).
 */
public class DateTimeBindingItem {

    private DateTime datetime;
    private IDynamicItem item;

    public DateTimeBindingItem(DateTime datetime, IDynamicItem item) {
        this.datetime = datetime;
        this.item = item;
        // The item's input wins at construction.
        refreshEnable();
        refreshText();
        item.getOption().addEnableListener(enableListener);
        item.addInputListener(inputListener);
        datetime.addSelectionListener(selectionListener);
        datetime.addDisposeListener(disposeListener);
    }

    public void disconnect() {
        item.getOption().removeEnableListener(enableListener);
        item.removeInputListener(inputListener);
        datetime.removeSelectionListener(selectionListener);
        datetime.removeDisposeListener(disposeListener);
    }

    private void refreshEnable() {
        datetime.setEnabled(item.getOption().getEnabled());
    }

    private void refreshText() {
        String input = item.getInput();
        // A null input leaves the widget unchanged. Text equal to the widget's own, as after a
        // selection written back by this binding, is not rewritten.
        if (input == null || input.equals(getText())) {
            return;
        }
        if ((datetime.getStyle() & SWT.TIME) != 0) {
            // Input "13:5:9" sets 13, 5 and 9. A short time such as "13:5" has two parts and
            // leaves the seconds unchanged. Non-numeric or missing parts throw.
            String[] time = input.split(":");
            datetime.setHours(Integer.parseInt(time[0]));
            datetime.setMinutes(Integer.parseInt(time[1]));
            if (time.length > 2) {
                datetime.setSeconds(Integer.parseInt(time[2]));
            }
        } else {
            // Input "2021/3/7" becomes setDate(2021, 2, 7), because SWT months start at 0.
            String[] date = input.split("/");
            datetime.setDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        }
    }

    private String getText() {
        if ((datetime.getStyle() & SWT.TIME) == 0) {
            // SWT months are 0-based.
            return datetime.getYear() + "/" + (datetime.getMonth() + 1) + "/" + datetime.getDay();
        }
        // The numbers are not zero-padded, so 13:05 reads "13:5". A padded input never matches
        // this text and is always written into the widget.
        String text = datetime.getHours() + ":" + datetime.getMinutes();
        return (datetime.getStyle() & SWT.SHORT) != 0 ? text : text + ":" + datetime.getSeconds();
    }

    /**
     * SWT widgets may be used only on their display thread, so syncExec runs the update there and
     * waits for it. A disposed widget is skipped because it can no longer be accessed.
     */
    private void syncExec(Runnable runnable) {
        if (!datetime.isDisposed()) {
            datetime.getDisplay().syncExec(runnable);
        }
    }

    private IOptionEnableListener enableListener = new IOptionEnableListener() {
        public void enableChanged(OptionEnableEvent event) {
            syncExec(() -> refreshEnable());
        }
    };

    private IItemInputListener inputListener = new IItemInputListener() {
        public void inputChanged(ItemInputEvent event) {
            syncExec(() -> refreshText());
        }
    };

    /**
     * SWT delivers selection events on the UI thread, so the item is written directly. The
     * resulting input event calls refreshText, which finds the text equal and returns.
     */
    private SelectionAdapter selectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            item.setInput(getText());
        }
    };

    /**
     * Removes the listeners so the item and its option stop calling into a disposed widget.
     */
    private DisposeListener disposeListener = new DisposeListener() {
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };
}
