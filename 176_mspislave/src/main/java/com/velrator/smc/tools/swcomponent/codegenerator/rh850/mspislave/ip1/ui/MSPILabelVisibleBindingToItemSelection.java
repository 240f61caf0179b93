/*
 * Toggles an SWT label's visibility from three things: one item's activity, whether the given
 * option has "dmaenable" active, and whether the item's channel can act as a DMA or DTS trigger.
 * Unit and channel strings are read once in the constructor from the level-0 and level-1 channels
 * of the item option's allocatable, so the trigger checks never re-read them. Selection changes on
 * either option re-run refreshVisible directly, and disposing the label disconnects.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class MSPILabelVisibleBindingToItemSelection {
	
	protected Label label;
	protected IItem item1;
	protected IOption option;

	private String unit;
	private String channel;
	
	
	public MSPILabelVisibleBindingToItemSelection(Label label, IOption option, IItem item1) {
        if (label != null && option != null && item1 != null) {
            unit = item1.getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
            channel = item1.getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level1);
            this.label = label;
            this.item1 = item1;
            this.option = option;
            refreshVisible();
            installListeners();
        }
	}
	
	

	/**
	 * Updates the label visibility from the item state and the DMA/DTS trigger support of the channel.
	 */
	protected void refreshVisible(){
	    // For "EnableItem" the label needs the item active and trigger support. For any other item
	    // it shows when the item is active or the channel lacks support. For example, unit "2",
	    // channel "4" with dmaenable active has no DMA trigger, so a label for another item stays
	    // visible.
	    if("EnableItem".equals(item1.getId())){
	    	if(option.isActive("dmaenable")){
	    		label.setVisible(item1.getOption().isActive(item1.getId()) && getDMATrigger());
	    	} else {
	    		label.setVisible(item1.getOption().isActive(item1.getId()) && getDTSTrigger());
	    	}
	    	
	    }else{
	    	if(option.isActive("dmaenable")){
	    		label.setVisible((item1.getOption().isActive(item1.getId()) || !getDMATrigger()));
	    	} else {
	    		label.setVisible((item1.getOption().isActive(item1.getId()) || !getDTSTrigger()));
	    	}
	    	
	    }
	   
	}
	
	/**
	 * Disconnect this binding
	 */
	public void disconnect(){
        if (label != null && item1 != null && option != null) {
            unstallListeners();
            label = null;
            item1 = null;
            option = null;
        }
	}
	
	private void installListeners() {
        item1.getOption().addSelectionListener(optionSelectionListener);
        // Both options share one listener, so a change to either re-evaluates visibility.
        option.addSelectionListener(optionSelectionListener);
        label.addDisposeListener(disposeListener);
    }

	private void unstallListeners() {
        item1.getOption().removeSelectionListener(optionSelectionListener);
        option.removeSelectionListener(optionSelectionListener);
        label.removeDisposeListener(disposeListener);
    }

	private DisposeListener disposeListener = new DisposeListener() {

		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			refreshVisible();
		}
	};
	
	/**
	 * True only for units "0" and "1" with channels 2, 3, 6 or 7.
	 */
	private boolean getDMATrigger(){
		if("0".equals(unit) || "1".equals(unit)){
			if("2".equals(channel) || "3".equals(channel) || "6".equals(channel) || "7".equals(channel)){
				return true;
			}
		}
		return false;
	}

	/**
	 * Unit "0" supports DTS only on channels 6 and 7, while any other unit must be 1 to 3 with a
	 * channel of 4 to 7. So unit "0" channel "4" gives false, while unit "2" channel "4" gives
	 * true.
	 */
	private boolean getDTSTrigger(){
		boolean result = false;
		if("0".equals(unit)){
			if("6".equals(channel) || "7".equals(channel)){
				result = true;
			}
		}else{
			if(getDTSChannelLevel1() && getDTSChannelLevel2()){
				result = true;
			}
		}
		return result;
	}

	private boolean getDTSChannelLevel1(){
		if("1".equals(unit) || "2".equals(unit) || "3".equals(unit)){
			return true;
		}
		return false;
	}
	
	private boolean getDTSChannelLevel2(){
		if("4".equals(channel) || "5".equals(channel) || "6".equals(channel) || "7".equals(channel)){
			return true;
		}
		return false;
	}

}
