/*
 * Keeps debugger settings in step with the clock configuration. It posts a ClockDebugChangeEvent
 * once at construction, and again whenever the system or PLL clock source selection changes or the
 * main clock or ICLK item value changes. The four watched objects are looked up once and held in
 * fields, so the same instances can be unregistered by disconnect. With a null project nothing is
 * looked up, no event is posted and no listeners are installed.
 */
package com.velrator.smc.rx.clocks.debug;

import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.listener.ItemEvent;
import com.velrator.smc.rx.clocks.model.listener.ItemValueListener;
import com.velrator.smc.rx.clocks.model.listener.OptionEvent;
import com.velrator.smc.rx.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class SettingBindingDebugger {

	protected SettingServiceEntry settingService;

	protected ISMCProject smcProject;

	protected Option optSysSrc;

	protected Option optPllSrc;

	protected Item mainclock;

	protected Item iclk;

	public SettingBindingDebugger(SettingServiceEntry settingService, ISMCProject project) {

		if (project != null) {

			this.settingService = settingService;
			this.smcProject = project;

			// The PLL selector may be missing, so it is null-checked wherever listeners are added
			// or removed.
			optSysSrc = settingService.getOption("sckswitcher");
			optPllSrc = settingService.getOption("pllswitcher");
			mainclock = settingService.getOption("mainfrequency").getSelection();
			iclk = settingService.getOption("iclk").getSelection();

			// Posting once before listening lets subscribers get the current state even if no
			// setting changes afterwards.
			updateDebugSetting();

			installListeners();
		}

	}

	protected void updateDebugSetting() {
		ClockDebugChangeEvent.postEvent(smcProject);
	}

	/**
	 * Call this when the debugger is no longer needed. Otherwise the listeners keep this object
	 * reachable from the clock model and it keeps posting events.
	 */
	public void disconnect() {
		unstallListeners();
	}

	private void installListeners() {
		optSysSrc.addSelectionListener(optSelectionListener);
		if (optPllSrc != null)
			optPllSrc.addSelectionListener(optSelectionListener);

		mainclock.addValueListerner(itemValueListener);
		iclk.addValueListerner(itemValueListener);
	}

	private void unstallListeners() {
		optSysSrc.removeSelectionListener(optSelectionListener);
		if (optPllSrc != null)
			optPllSrc.removeSelectionListener(optSelectionListener);
		mainclock.removeValueListener(itemValueListener);
		iclk.removeValueListener(itemValueListener);
	}

	/**
	 * Field initializers run before the constructor body, so both listeners exist by the time
	 * installListeners uses them. They ignore what changed and repost the whole-project event, so
	 * one edit touching several watched objects can post several events.
	 */
	private OptionSelectionListener optSelectionListener = new OptionSelectionListener() {

		@Override
		public void selectionChanged(OptionEvent event) {
			updateDebugSetting();
		}

	};

	private ItemValueListener itemValueListener = new ItemValueListener() {

		@Override
		public void valueChanged(ItemEvent event) {
			updateDebugSetting();
		}

	};

}
