package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IStatusItem;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.ProgressBar;

/**
 * 
 * This class used for synchronize value between a specified progress bar and
 * its item.
 * 
 */
public class ProgressValueBindingToItemValue {

    /**
     * The source progress bar.
     */
    protected ProgressBar progressBar;

    /**
     * The target item for progress bar.
     */
    protected IStatusItem item;

    /**
     * The item value listener.
     */
    private IItemValueListener itemValueListener = event -> synRefreshValue();
    
    /**
     * The dispose listener.
     */
    private DisposeListener disposeListener = e -> disconnect();
    
    /**
     * The format string for showing progress info.
     */
    private static String progressInfo = Messages.ProgressValueBindingToItemValue_ProgressInfo;

    /**
     * creates value synchronization between specified progress bar and it's item
     *
     * @param progressBar - progressBar which will we be synchronized with it's item
     * @param item - the item of progress bar
     */
    public ProgressValueBindingToItemValue(ProgressBar progressBar, IStatusItem item) {
        if(progressBar != null && item != null) {
            this.progressBar = progressBar;
            this.item = item;
            // The range is applied before the value, so the selection is set against the item's
            // bounds rather than the bar's previous ones. The range is refreshed only here, not on
            // value events.
            refreshRange();
            refreshValue();
            installListeners();
        }
    }
    
    /**
     * Refreshes range values for progress bar.
     */
    protected void refreshRange() {
        // Comparisons are made in long, but the values are narrowed to int. Values outside the int
        // range wrap on the cast.
        if(item.getMinValue() >= progressBar.getMaximum()) {
            progressBar.setMaximum((int)item.getMaxValue());
        }
        if(progressBar.getMinimum() != item.getMinValue()) {
            progressBar.setMinimum((int)item.getMinValue());
        }
        if(progressBar.getMaximum() != item.getMaxValue()) {
            progressBar.setMaximum((int)item.getMaxValue());
        }
    }

    /**
     * Refresh
     */
    protected void refreshValue() {
        // The selection is set only when it differs, which avoids a redundant widget update.
        if(progressBar.getSelection() != item.getValue()) {
            progressBar.setSelection((int)item.getValue());
        }
        refreshToolTip();
    }
    
    /**
     * Refresh progress bar's tooltips
     */
    protected void refreshToolTip() {
        // {0} becomes the value and {1} the maximum: value 3 with maximum 10 puts "3" and "10"
        // into the template. The minimum is not shown.
        progressBar.setToolTipText(progressInfo.replace("{0}", Long.toString(item.getValue())).replace("{1}", Long.toString(item.getMaxValue()))); //$NON-NLS-1$ //$NON-NLS-2$
    }

    
    /**
     * disconnects sync between progress bar and its item
     */
    public void disconnect() {
        // The guard makes repeated calls harmless once the fields are cleared.
        if(progressBar != null && item != null) {
            unstallListeners();
            progressBar = null;
            item = null;
        }

    }
    
    /**
     * Syn refresh value
     */
    private void synRefreshValue() {
        // Value events are applied on the UI thread, and the notifying thread blocks until both
        // refreshes are done.
        progressBar.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshValue();
                refreshToolTip();
            }
        });
    }
    
    /**
     * Install listeners
     */
    private void installListeners() {
        item.addValueListener(itemValueListener);
        progressBar.addDisposeListener(disposeListener);
    }

    /**
     * Unstall listeners
     */
    private void unstallListeners() {
        item.removeValueListener(itemValueListener);
        progressBar.removeDisposeListener(disposeListener);
    }
}
