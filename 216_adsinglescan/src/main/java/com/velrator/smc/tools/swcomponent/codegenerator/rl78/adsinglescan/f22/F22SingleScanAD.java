/*
 * Configures the RL78 F22 single-scan A/D allocatable: it names itself after its level-0 channel,
 * registers three C templates, and supplies its own composite and issue checker. During option
 * initialization it lets the base class build the options, then hides channel-related ones
 * according to the device pin count, which it reads once from the project's platform and caches.
 * Fewer pins mask more IDs: each 32-pin list is contained in the matching 24-pin list, and each
 * 48-pin list in the 32-pin one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.f22;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractAllocatableIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ADSingleScanUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.f22.ui.F22SingleScanADCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1a.IssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ip1.AbstractSingleScanAD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import org.osgi.framework.Bundle;

public class F22SingleScanAD extends AbstractSingleScanAD {
	/**
	 * Null until the first getPinCount call fills it.
	 */
	private IPlatform platform;
	/**
	 * Option IDs hidden for each pin count; the analog-input lists hold 25, 21 and 12 IDs for 24,
	 * 32 and 48 pins.
	 */
	private String[] maskedAnalogInputChannelIds48pin = { "ANI11", "ANI12", "ANI13", "ANI14", "ANI15", "ANI16", "ANI17",
			"ANI18", "ANI19", "ANI20", "ANI21", "ANI28" };
	private String[] maskedAnalogInputChannelIds32pin = { "ANI6", "ANI7", "ANI8", "ANI9", "ANI10", "ANI11", "ANI12",
			"ANI13", "ANI14", "ANI15", "ANI16", "ANI17", "ANI18", "ANI19", "ANI20", "ANI21", "ANI24", "ANI25", "ANI26",
			"ANI27", "ANI28" };
	private String[] maskedAnalogInputChannelIds24pin = { "ANI3", "ANI4", "ANI5", "ANI6", "ANI7", "ANI8", "ANI9",
			"ANI10", "ANI11", "ANI12", "ANI13", "ANI14", "ANI15", "ANI16", "ANI17", "ANI18", "ANI19", "ANI20", "ANI21",
			"ANI22", "ANI24", "ANI25", "ANI26", "ANI27", "ANI28" };

	/**
	 * The same channels as the analog-input lists, under the addAverage prefix.
	 */
	private String[] maskedAddAverageChannelIds24pin = { "addAverageANI3", "addAverageANI4", "addAverageANI5",
			"addAverageANI6", "addAverageANI7", "addAverageANI8", "addAverageANI9", "addAverageANI10",
			"addAverageANI11", "addAverageANI12", "addAverageANI13", "addAverageANI14", "addAverageANI15",
			"addAverageANI16", "addAverageANI17", "addAverageANI18", "addAverageANI19", "addAverageANI20",
			"addAverageANI21", "addAverageANI22", "addAverageANI24", "addAverageANI25", "addAverageANI26",
			"addAverageANI27", "addAverageANI28" };
	private String[] maskedAddAverageChannelIds32pin = { "addAverageANI6", "addAverageANI7", "addAverageANI8",
			"addAverageANI9", "addAverageANI10", "addAverageANI11", "addAverageANI12", "addAverageANI13",
			"addAverageANI14", "addAverageANI15", "addAverageANI16", "addAverageANI17", "addAverageANI18",
			"addAverageANI19", "addAverageANI20", "addAverageANI21", "addAverageANI24", "addAverageANI25",
			"addAverageANI26", "addAverageANI27", "addAverageANI28" };
	private String[] maskedAddAverageChannelIds48pin = { "addAverageANI11", "addAverageANI12", "addAverageANI13",
			"addAverageANI14", "addAverageANI15", "addAverageANI16", "addAverageANI17", "addAverageANI18",
			"addAverageANI19", "addAverageANI20", "addAverageANI21", "addAverageANI28" };

	/**
	 * No sampleTime ID above ANI15 appears in any of the three lists.
	 */
	private String[] maskedSampleTimeChannelIds48pin = { "sampleTimeANI11", "sampleTimeANI12", "sampleTimeANI13",
			"sampleTimeANI14", "sampleTimeANI15" };
	private String[] maskedSampleTimeChannelIds32pin = { "sampleTimeANI6", "sampleTimeANI7", "sampleTimeANI8",
			"sampleTimeANI9", "sampleTimeANI10", "sampleTimeANI11", "sampleTimeANI12", "sampleTimeANI13",
			"sampleTimeANI14", "sampleTimeANI15" };
	private String[] maskedSampleTimeChannelIds24pin = { "sampleTimeANI3", "sampleTimeANI4", "sampleTimeANI5",
			"sampleTimeANI6", "sampleTimeANI7", "sampleTimeANI8", "sampleTimeANI9", "sampleTimeANI10",
			"sampleTimeANI11", "sampleTimeANI12", "sampleTimeANI13", "sampleTimeANI14", "sampleTimeANI15" };

	/**
	 * The setting ID names the ip1a single-scan setting, while the binding ID is specific to F22;
	 * both come from F22SingleScanADConstants.
	 */
	@Override
	protected String getSettingId() {
		return F22SingleScanADConstants.SETTING_ID;
	}

	protected String getBindingId() {
		return F22SingleScanADConstants.BINDING_ID;
	}

	/**
	 * getId and getName return the same string, e.g. "S12AD0" when the level-0 channel is "0".
	 */
	@Override
	public String getId() {
		return "S12AD" + getChannel(ChannelLevel.Level0);
	}
	@Override
	public String getName() {
		return "S12AD" + getChannel(ChannelLevel.Level0);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new F22SingleScanADCompositeSource(this);
	}

	/**
	 * Adds the header, body and user-code generators in that order, each bound to its template
	 * under resource/template/RL78F22 in this plugin's bundle.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		Bundle bundle = ADSingleScanUtility.getBundle();
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(bundle.getEntry("resource/template/RL78F22/ad.h")); //$NON-NLS-1$
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(bundle.getEntry("resource/template/RL78F22/ad.c")); //$NON-NLS-1$
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(bundle.getEntry("resource/template/RL78F22/ad_user.c")); //$NON-NLS-1$
		codeSource.addCode(code);
	}

	/**
	 * The base options must exist before masking because each mask step looks options up by ID.
	 * Masking only hides options and never unmasks them.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		maskAnalogInputChannel(optionSource);
		maskAddAverageChannel(optionSource);
		maskSampleTimeChannel(optionSource);
		maskStartTrigger(optionSource);
	}

	/**
	 * Pin counts other than 24, 32 and 48 leave every analog-input option untouched. IDs with no
	 * matching option are skipped, so a list may name channels the option source lacks.
	 */
	private void maskAnalogInputChannel(AllocatableOptionSource optionSource) {
		int pinCount = getPinCount();
		String[] maskedIds;
		switch (pinCount) {
		case F22SingleScanADConstants.PIN_COUNT_24:
			maskedIds = maskedAnalogInputChannelIds24pin;
			break;
		case F22SingleScanADConstants.PIN_COUNT_32:
			maskedIds = maskedAnalogInputChannelIds32pin;
			break;
		case F22SingleScanADConstants.PIN_COUNT_48:
			maskedIds = maskedAnalogInputChannelIds48pin;
			break;
		default:
			return;
		}
		for (String maskedId : maskedIds) {
			Option option = optionSource.getAnyOption(maskedId);
			if (option != null) {
				option.setMasked(true);
			}
		}
	}

	/**
	 * Mirrors maskAnalogInputChannel for the per-channel addAverage options.
	 */
	private void maskAddAverageChannel(AllocatableOptionSource optionSource) {
		int pinCount = getPinCount();
		String[] maskedIds;
		switch (pinCount) {
		case F22SingleScanADConstants.PIN_COUNT_24:
			maskedIds = maskedAddAverageChannelIds24pin;
			break;
		case F22SingleScanADConstants.PIN_COUNT_32:
			maskedIds = maskedAddAverageChannelIds32pin;
			break;
		case F22SingleScanADConstants.PIN_COUNT_48:
			maskedIds = maskedAddAverageChannelIds48pin;
			break;
		default:
			return;
		}
		for (String maskedId : maskedIds) {
			Option option = optionSource.getAnyOption(maskedId);
			if (option != null) {
				option.setMasked(true);
			}
		}
	}

	/**
	 * Mirrors maskAnalogInputChannel for the per-channel sampleTime options.
	 */
	private void maskSampleTimeChannel(AllocatableOptionSource optionSource) {
		int pinCount = getPinCount();
		String[] maskedIds;
		switch (pinCount) {
		case F22SingleScanADConstants.PIN_COUNT_24:
			maskedIds = maskedSampleTimeChannelIds24pin;
			break;
		case F22SingleScanADConstants.PIN_COUNT_32:
			maskedIds = maskedSampleTimeChannelIds32pin;
			break;
		case F22SingleScanADConstants.PIN_COUNT_48:
			maskedIds = maskedSampleTimeChannelIds48pin;
			break;
		default:
			return;
		}
		for (String maskedId : maskedIds) {
			Option option = optionSource.getAnyOption(maskedId);
			if (option != null) {
				option.setMasked(true);
			}
		}
	}

	/**
	 * Hides the ELCTRG0 item of the start-trigger option at every pin count; if the item is
	 * missing, nothing is hidden.
	 */
	private void maskStartTrigger(AllocatableOptionSource optionSource) {
		Option optStartTrigger = optionSource.getAnyOption("startTriggerSource");
		Item item = optStartTrigger.getAnyItem("ELCTRG0");
		if (item != null) {
			item.setMasked(true);
		}
	}
	/**
	 * Fetches the platform through ADSingleScanUtility.getPlatform on the first call and reuses
	 * it, so the three mask methods and PinCountTagCalculator share one lookup.
	 */
	public int getPinCount() {
		if (platform == null) {
			platform = ADSingleScanUtility.getPlatform(this);
		}
		return platform.getPinCount();
	}

	/**
	 * The issue checker comes from the group-scan ip1a package.
	 */
	@Override
	protected AbstractAllocatableIssueChecker initializeAllocatableIssueChecker() {
		return new IssueChecker(this);
	}
	
}
