/*
 * Builds the single "Operatingmode" filter option for the PWM component and uses its selected item
 * to narrow the context's allocators. createOptions asks the platform service for the project's
 * pin count and leaves out the PWM2 and PWM3 items when it is 20, then selects PWM by default.
 * refreshAllocators reads back that option's selection and keeps each allocator that
 * isSupportAllocator accepts, so item ids here must match the switch labels there exactly. The
 * context supplies both the project used for the pin lookup and the allocators that are filtered.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

public class ModeFilter extends AbstractFilter {

	public ModeFilter(AbstractComponentContext context) {
		super(context);
	}

	@Override
	protected Collection<FilterOption> createOptions() {
		// The pin count is read once per call; the result gives 11 mode items normally and 9 on a
		// 20-pin device.
		int pinCount = getPinCount();
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();

		// Every item below goes into this one option; refreshAllocators finds it again by the same
		// id string.
		FilterOption optionMode = new FilterOption();
		optionMode.setId("Operatingmode");
		optionMode.setName(Messages.filterName);
		optionMode.setEnabled(true);
		options.add(optionMode);

		FilterItem itempwm = new FilterItem();
		itempwm.setId("PWM");
		itempwm.setName(Messages.PWMName);
		itempwm.setEnabled(true);
		optionMode.addValue(itempwm);

		// PWM2 and PWM3 are not offered on 20-pin devices
		if (pinCount != 20) {
			FilterItem itempwm2 = new FilterItem();
			itempwm2.setId("PWM2");
			itempwm2.setName(Messages.PWM2Name);
			itempwm2.setEnabled(true);
			optionMode.addValue(itempwm2);
		}

		// Same test as above, kept separate so each optional item stands alone; both items come
		// and go together.
		if (pinCount != 20) {
			FilterItem itempwm3 = new FilterItem();
			itempwm3.setId("PWM3");
			itempwm3.setName(Messages.PWM3Name);
			itempwm3.setEnabled(true);
			optionMode.addValue(itempwm3);
		}

		FilterItem itemextpwm = new FilterItem();
		itemextpwm.setId("EXTPWM");
		itemextpwm.setName(Messages.EXTPWMName);
		itemextpwm.setEnabled(true);
		optionMode.addValue(itemextpwm);

		FilterItem itemkb3pwm = new FilterItem();
		itemkb3pwm.setId("KB3PWM");
		itemkb3pwm.setName(Messages.KB3PWMName);
		itemkb3pwm.setEnabled(true);
		optionMode.addValue(itemkb3pwm);

		FilterItem itemstandalonecr = new FilterItem();
		// The id is used verbatim as a switch label in isSupportAllocator, which compares
		// case-sensitively, so its spelling must stay identical in both places.
		itemstandalonecr.setId("KB3STANDAONECR");
		itemstandalonecr.setName(Messages.KB3STANDALONECRName);
		itemstandalonecr.setEnabled(true);
		optionMode.addValue(itemstandalonecr);

		FilterItem item_tkbpwm_standalone_trigger = new FilterItem();
		item_tkbpwm_standalone_trigger.setId("TKBPWM_STANDALONE_TRIGGER");
		item_tkbpwm_standalone_trigger.setName(Messages.TKBPWMStandaloneTriggerName);
		item_tkbpwm_standalone_trigger.setEnabled(true);
		optionMode.addValue(item_tkbpwm_standalone_trigger);

		FilterItem itemsimultanouscr = new FilterItem();
		itemsimultanouscr.setId("KB3SIMULTANEOUSCR");
		itemsimultanouscr.setName(Messages.TKBPWMSimstartstopCRName);
		itemsimultanouscr.setEnabled(true);
		optionMode.addValue(itemsimultanouscr);

		FilterItem item_simstartstop_trigger = new FilterItem();
		item_simstartstop_trigger.setId("TKBPWM_SIMSTARTSTOP_TRIGGER");
		item_simstartstop_trigger.setName(Messages.TKBPWMSimstartstopTriggerName);
		item_simstartstop_trigger.setEnabled(true);
		optionMode.addValue(item_simstartstop_trigger);

		FilterItem item_synstartclear = new FilterItem();
		item_synstartclear.setId("KB3SYNCHSTARTCLEAR");
		item_synstartclear.setName(Messages.TKBPWMSYNCHRONSTARTCLEARName);
		item_synstartclear.setEnabled(true);
		optionMode.addValue(item_synstartclear);

		FilterItem item_pfc_trigger = new FilterItem();
		item_pfc_trigger.setId("TKBPWM_PFC");
		item_pfc_trigger.setName(Messages.TKBPWMPFCName);
		item_pfc_trigger.setEnabled(true);
		optionMode.addValue(item_pfc_trigger);

		// PWM is added unconditionally, so this default exists on every pin count.
		optionMode.setSelection("PWM"); // default to PWM

		return options;
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();

		// Relies on the option created in createOptions; the selection's id becomes the mode key
		// for the switch below.
		FilterOption optMode = getOption("Operatingmode");

		// Order of the context's allocators is preserved. Example: with PWM2 selected only the
		// allocator whose id ends in "trgpwm" survives; with PWM all six timer allocators listed
		// under that case do.
		for (Allocator allocator : getContext().getAllocators()) {
			if (isSupportAllocator(optMode.getSelection().getId(), allocator.getId()))
				allocators.add(allocator);
		}
		return allocators;
	}

	// Whether the allocator with the given id is offered in the given operating mode.
	private boolean isSupportAllocator(String mode, String id) {
		// A String switch matches labels with case-sensitive equals and needs a non-null mode,
		// while allocator ids are compared ignoring case. Several modes share the same allocator
		// sets, such as the three kb0/kb1/kb2 modes.
		switch (mode) {
		case "PWM":
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau00")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau02")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd0")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd1")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd01")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trgpwm")) {
				return true;
			} else {
				return false;
			}
		case "PWM2":
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trgpwm")) {
				return true;
			} else {
				return false;
			}
		case "PWM3":
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd01")) {
				return true;
			} else {
				return false;
			}
		case "EXTPWM":
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd0")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd1")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd01")) {
				return true;
			} else {
				return false;
			}
		case "KB3PWM":
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd01")) {
				return true;
			} else {
				return false;
			}
		case "KB3STANDAONECR":
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb0")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb1")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb2")) {
				return true;
			} else {
				return false;
			}
		case "TKBPWM_STANDALONE_TRIGGER":
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb0")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb1")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb2")) {
				return true;
			} else {
				return false;
			}
		case "KB3SIMULTANEOUSCR":
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb0kb1")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb0kb2")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb0kb1kb2")) {
				return true;
			} else {
				return false;
			}
		case "TKBPWM_SIMSTARTSTOP_TRIGGER":
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb0kb1")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb0kb2")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb0kb1kb2")) {
				return true;
			} else {
				return false;
			}
		case "KB3SYNCHSTARTCLEAR":
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb0kb1")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb0kb2")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb0kb1kb2")) {
				return true;
			} else {
				return false;
			}
		case "TKBPWM_PFC":
			if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb0")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb1")
					|| id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.kb2")) {
				return true;
			} else {
				return false;
			}
		// An unrecognised mode id accepts no allocator, leaving the returned list empty.
		default:
			return false;
		}
	}

	/**
	 * Resolves the platform of the context's project through the platform service and returns its
	 * pin count.
	 */
	private int getPinCount() {
		ISMCProject project = getContext().getProject();

		// The anonymous reader only supplies the lookup step: it takes the project's service entry
		// and returns that entry's platform, which run() hands back below.
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(project).getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();

		int pincount = platform.getPinCount();
		return pincount;
	}

}
