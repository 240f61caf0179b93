package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IStatusItem;

import org.eclipse.swt.widgets.ProgressBar;

/**
 * A sync for synchronizing enable, selection and error decoration with an item of progress bar.
 *
 *
 */
public class ProgressBarBindingItem {

    /**
     * The binding option enable.
     */
    private ProgressBarBindingToOptionEnable enableBinding;

    /**
     * The binding item value.
     */
    private ProgressValueBindingToItemValue valueBinding;
    
    /**
     * The binding option error decoration.
     */
    private ProgressBarDecorationBindingToItemIssue decorationBinding;

    /**
     * creates value synchronization between specified progress bar and it's item
     *
     * @param progressBar - progressBar which will we be synchronized with it's item
     * @param item - the item of progress bar
     */
    public ProgressBarBindingItem(ProgressBar progressBar, IStatusItem item) {
        // If either argument is null, no sub-binding is created and disconnect skips all three.
        if(progressBar != null && item != null) {
        	// The three bindings are independent. Each one also disconnects itself when the
        	// progress bar is disposed.
        	enableBinding = new ProgressBarBindingToOptionEnable(progressBar, item.getOption());
        	valueBinding = new ProgressValueBindingToItemValue(progressBar, item);
        	decorationBinding = new ProgressBarDecorationBindingToItemIssue(progressBar, item);
        }
    }

    /**
     * disconnects sync between progress bar and its item
     */
    public void disconnect() {
    	// The null checks are needed because the fields stay unset when the constructor got a null
    	// argument.
    	if(enableBinding != null) {
    		 enableBinding.disconnect();
    	}
    	
    	if(valueBinding != null) {
    		 valueBinding.disconnect();
    	}
    	
    	if(decorationBinding != null) {
    		decorationBinding.disconnect();
    	}
    }
}
