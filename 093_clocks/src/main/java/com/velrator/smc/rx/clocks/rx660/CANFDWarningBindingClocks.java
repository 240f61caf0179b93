/*
 * Keeps two warning icons in step with a pair of clock options: the caller's main option and a sub
 * option looked up from the first listed id. On each refresh, an icon is shown with its option's
 * tooltip text when that option is disabled or its selected item's condition fails, and it is
 * hidden otherwise. The constructor refreshes once and then registers one shared enable listener
 * and one shared value listener, so later enable or value changes trigger a new refresh.
 * disconnect removes those listeners and clears every field.
 */
package com.velrator.smc.rx.clocks.rx660;

import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.ItemEvent;
import com.velrator.smc.rx.clocks.model.listener.ItemValueListener;
import com.velrator.smc.rx.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rx.clocks.model.listener.OptionEvent;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.rx.clocks.utils.Utils;

import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

public class CANFDWarningBindingClocks {
	protected ImageView iconCanfd;
	protected ImageView iconCanfdmclk;
	protected Option mainOpt;
	protected Item mainItem;
	protected Option subOpt;
	protected Item subItem;
	protected String[] optIds;
	protected SettingServiceEntry settingService;
	
	public CANFDWarningBindingClocks(ImageView iconCanfd, ImageView iconCanfdmclk, Option mainOpt, String... clockOptIds) {
		// If any of the three arguments is null, the object is left with all fields null, and
		// disconnect's matching check then makes it do nothing.
		if (iconCanfd == null || iconCanfdmclk == null || mainOpt == null)
			return;

		this.iconCanfd = iconCanfd;
		this.iconCanfdmclk = iconCanfdmclk;
		this.mainOpt = mainOpt;
		// The main and sub selections are captured once here; refreshIcon reads their conditions
		// through these fields.
		this.mainItem = mainOpt.getSelection();
		this.settingService = mainOpt.getClockAllocator().getSettingService();
		this.optIds = clockOptIds;
		// At least one clock option id is required, because index 0 names the sub option that
		// drives the second icon.
		this.subOpt = settingService.getOption(optIds[0]);
		this.subItem = settingService.getOption(optIds[0]).getSelection();
		// Initialize warning
		refreshIcon();
		// installListeners
		this.installListeners();
	}
	
	/**
	 * The disabled checks and the enabled checks run in turn. For example, with main disabled and
	 * sub enabled, the first icon shows the main tooltip and the second follows the sub item's
	 * condition.
	 */
	protected void refreshIcon() {
		// if both of input clocks are disabled
		if (!mainOpt.getEnabled() && !subOpt.getEnabled()) {
			this.hideIconCanfd();
			this.hideIconCanfdmclk();
			return;
		}
		
		// mainOpt is disabled
		if (!mainOpt.getEnabled()) {
			showIconCanfd(Utils.getItemTooltip(mainOpt));
		} else 
			// subOpt is disabled
			if (!subOpt.getEnabled()) {
				showIconCanfdmclk(Utils.getItemTooltip(subOpt));
			}
		
		// mainOpt is enabled
		if (mainOpt.getEnabled()) {

			if (mainItem.getCondition().checkIsValided()) {
				hideIconCanfd();
			} else {
				showIconCanfd(Utils.getItemTooltip(mainOpt));
			}
		} 
		
		// subOpt is enabled
		if (subOpt.getEnabled()) {

			if (subItem.getCondition().checkIsValided()) {
				hideIconCanfdmclk();
			} else {
				showIconCanfdmclk(Utils.getItemTooltip(subOpt));
			}
		}
	}
	
	protected final void hideIconCanfd() {
		this.iconCanfd.setVisible(false);
	}
	
	protected final void hideIconCanfdmclk() {
		this.iconCanfdmclk.setVisible(false);
	}
	
	/**
	 * A null message keeps any tooltip installed earlier, while a non-null message installs a new
	 * Tooltip on every call.
	 */
	protected final void showIconCanfd(String message) {
		if (message != null) {
			Tooltip tooltip = new Tooltip();
			Tooltip.install(this.iconCanfd, tooltip);
			tooltip.setText(message);
		}
		this.iconCanfd.setVisible(true);		
	}
	
	protected final void showIconCanfdmclk(String message) {
		if (message != null) {
			Tooltip tooltip = new Tooltip();
			Tooltip.install(this.iconCanfdmclk, tooltip);
			tooltip.setText(message);
		}
		this.iconCanfdmclk.setVisible(true);		
	}
	
	private void installListeners() {
		mainOpt.addEnableListener(optEnableListener);
		mainItem.addValueListerner(itemValueListener);
		
		subOpt.addEnableListener(optEnableListener);
		subItem.addValueListerner(itemValueListener);
		
		// The value listener also goes on the current selection of every listed id, so a change to
		// any of them re-runs refreshIcon.
		for (String optId : optIds) {
			Item itm = settingService.getOption(optId).getSelection();
			itm.addValueListerner(itemValueListener);
		}
	}
	
	private void unstallListeners() {
		mainOpt.removeEnableListener(optEnableListener);
		mainItem.removeValueListener(itemValueListener);
		
		subOpt.removeEnableListener(optEnableListener);
		subItem.removeValueListener(itemValueListener);
		
		for (String optId : optIds) {
			// Removal looks up each option's current selection, so it reaches the items registered
			// in installListeners only while those selections are unchanged.
			Item itm = settingService.getOption(optId).getSelection();
			itm.removeValueListener(itemValueListener);
		}
	}
	
	public void disconnect (){
		if (iconCanfd == null || iconCanfdmclk == null || mainOpt == null)
			return;
		this.unstallListeners();
		
		this.iconCanfd = null;
		this.iconCanfdmclk = null;
		this.mainOpt = null;
		this.mainItem = null;
		this.subOpt = null;
		this.subItem = null;
		this.optIds = null;
		this.settingService = null;
	}
	
	
	// Listeners
	private OptionEnableListener optEnableListener = new OptionEnableListener() {
		@Override
		public void enableChanged(OptionEvent event) {
			CANFDWarningBindingClocks.this.refreshIcon();
		}
	};
	
	private ItemValueListener itemValueListener = new ItemValueListener() {
		
		@Override
		public void valueChanged(ItemEvent event) {
			CANFDWarningBindingClocks.this.refreshIcon();			
		}
	};
}
