/*
 * Configures code generation for an A/D component with the id "S12AD". getADInfor reads the
 * project's platform to get a pin count and a 128K or 512K ROM type, and uses both to choose which
 * channel-info XML to load. The start-trigger option is filled from two index-aligned arrays.
 * initializeTags appends one TRSA binding for each synchronous trigger, each conditioned on
 * StartTrigger, plus an unconditional ROM binding. initializeTag can rewrite a binding's value as
 * hex before the base handling runs, and initializeCode registers the header, body and user C
 * templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx130;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.CSMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.GetADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2.AbstractCSMIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

@SuppressWarnings("deprecation")
public class RX130CSM extends AbstractCSMIP2 {

	/**
	 * Holds "128K" or "512K" once getADInfor has run, and addRomTag emits it as the RX130ROM tag
	 * value.
	 */
	private String romType;

	// Sampling time.
	private SortedMap<String, IDynamicItem> valRX130Samplingtime = new TreeMap<String, IDynamicItem>();

	// Devices with a 128K ROM size that use the 512K resources.
	private String romType512kSize128[] = { "R5F51305AxFP" };

	/**
	 * Index-aligned with valuesRX130Trigger, with 11 entries each; setTriggerOptionItems reads
	 * element i of both, so growing one array without the other breaks the pairing or overruns.
	 */
	private static final String[] RX130TriggerItems = {
			Messages.itemSoftware, Messages.itemADTRG, Messages.itemTRGA0N,
			Messages.itemTRGB0N, Messages.itemTRGAN, Messages.itemTRG0N,
			Messages.itemTRG0FN, Messages.itemTRG4AN, Messages.itemTRG4BN,
			Messages.itemTRG4ANorTRG4BN, Messages.itemELC };

	// Group for Synchronous scan
	private static final String[] valuesRX130Trigger_Sync = {
			RX130CSMConstants.VAL_TRGA0N,
			RX130CSMConstants.VAL_TRGB0N,
			RX130CSMConstants.VAL_TRGAN,
			RX130CSMConstants.VAL_TRG0N,
			RX130CSMConstants.VAL_TRG0FN,
			RX130CSMConstants.VAL_TRG4AN,
			RX130CSMConstants.VAL_TRG4BN,
			RX130CSMConstants.VAL_TRG4ABN,
			RX130CSMConstants.VAL_ELC };

	/**
	 * Software and ADTRG, the first two entries, have no counterpart in the synchronous-scan
	 * arrays, so addADTriggerTag adds no TRSA binding for them.
	 */
	private static final String[] valuesRX130Trigger = {
			"Software",
			"ADTRG",
			RX130CSMConstants.VAL_TRGA0N,
			RX130CSMConstants.VAL_TRGB0N,
			RX130CSMConstants.VAL_TRGAN,
			RX130CSMConstants.VAL_TRG0N,
			RX130CSMConstants.VAL_TRG0FN,
			RX130CSMConstants.VAL_TRG4AN,
			RX130CSMConstants.VAL_TRG4BN,
			RX130CSMConstants.VAL_TRG4ABN,
			RX130CSMConstants.VAL_ELC };
	/**
	 * Index-aligned with valuesRX130Trigger_Sync, with 9 entries each: element i is the TRSA value
	 * used when StartTrigger equals that array's element i.
	 */
	private static final String[] RX130TriggerTag_Sync = {
			RX130CSMConstants.TAG_TRGA0N,
			RX130CSMConstants.TAG_TRGB0N,
			RX130CSMConstants.TAG_TRGAN,
			RX130CSMConstants.TAG_TRG0N,
			RX130CSMConstants.TAG_TRG0FN,
			RX130CSMConstants.TAG_TRG4AN,
			RX130CSMConstants.TAG_TRG4BN,
			RX130CSMConstants.TAG_TRG4ABN,
			RX130CSMConstants.TAG_ELC, };

	public RX130CSM() {
		super();
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The ui-package class is named in full because this package also declares an
		// RX130CSMCompositeSource, which is not the one built here.
		return new com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx130.ui.RX130CSMCompositeSource(this);
	}

	@Override
	public String getId() {
		return "S12AD";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx130";
	}

	@Override
	protected void setTriggerOptionItems(Option option) {
		// Only the StartTrigger option receives items; any other option is left unchanged.
		if (option.getId().equals("StartTrigger")) {
			for (int i = 0; i < valuesRX130Trigger.length; i++) {
				StaticItem triggerIndex = new StaticItem();
				triggerIndex.setId(valuesRX130Trigger[i]);
				triggerIndex.setName(RX130TriggerItems[i]);
				triggerIndex.setEnabled(true);
				option.addValue(triggerIndex);
			}
		}
	}
	
	@Override
	protected void setANLargerSamplingOption(Option option)
	{
		// The name carries an "xxxx" placeholder, and once it has been replaced, later calls find
		// nothing to replace.
		if(option.getId().equalsIgnoreCase("ANLarger_Sampling"))
		{
			// The constant-first equals calls are null-safe, so a null pin count or one not
			// listed, such as "48", falls through to the final branch.
			if("100".equals(pinCount))
			{
				option.setName(option.getName().replace("xxxx", "AN016-AN031"));
			}
			else if("80".equals(pinCount))
			{
				option.setName(option.getName().replace("xxxx", "AN016-AN026"));
			}
			else if("64".equals(pinCount))
			{
				option.setName(option.getName().replace("xxxx", "AN016-AN021"));
			}
			else
			{
				option.setName(option.getName().replace("xxxx", "AN017-AN020"));
			}
			
			// The current selection must be an IDynamicItem for this cast to succeed, and its name
			// is kept in step with the rewritten option name.
			IDynamicItem dynamicItem = (IDynamicItem)option.getSelection();
			dynamicItem.setName(option.getName());
		}
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		// The base tags come first, and the trigger and ROM bindings are then appended to the same
		// source.
		AllocatableTagSource tagSource = super.initializeTags();

		// Trigger
		addADTriggerTag(tagSource);
		
		//RX130ROM: 128K or 512K
		addRomTag(tagSource);
		
		return tagSource;
	}

	@Override
	protected AllocatableTagSource addADTriggerTag(AllocatableTagSource tagSource) {
		// Group for Synchronous scan, add TRSA Tag
		for (int i = 0; i < valuesRX130Trigger_Sync.length; i++) {
			TagBinding tagTRSA = new TagBinding();
			// Each id is unique per trigger, while all bindings share the TRSA key; for example,
			// "ELC" gives the id "TRSA_ELC" with the value TAG_ELC, conditioned on StartTrigger
			// being "ELC".
			tagTRSA.setId("TRSA_" + valuesRX130Trigger_Sync[i]);
			tagTRSA.setKey("TRSA");
			tagTRSA.setValue(RX130TriggerTag_Sync[i]);
			SelectionCondition condTRSA = new SelectionCondition(
					"StartTrigger",
					valuesRX130Trigger_Sync[i]);
			tagTRSA.setCondition(condTRSA);
			tagSource.addBinding(tagTRSA);
		}
		return tagSource;
	}
	
	/**
	 * Add Rom tag for 128K and 512K Rome sizes
	 */
	protected AllocatableTagSource addRomTag(AllocatableTagSource tagSource)
	{
		TagBinding tagRomtype = new TagBinding();
		tagRomtype.setId("RX130ROM");
		tagRomtype.setKey("RX130ROM");
		// romType is null until getADInfor has run, so this value depends on that call happening
		// first.
		tagRomtype.setValue(romType);
		TrueCondition cond = new TrueCondition();
		tagRomtype.setCondition(cond);
		tagSource.addBinding(tagRomtype);
		return tagSource;
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// Get value of sampling setting.
		for (Map.Entry<String, IDynamicItem> valueSampling : valRX130Samplingtime
				.entrySet()) {
			// A match means the binding id contains the key as a substring; the TreeMap iterates
			// in sorted key order and the loop breaks at the first match, so at most one value is
			// rewritten.
			if (binding.getId().contains(valueSampling.getKey())) {
				// The value is formatted as uppercase hex padded to at least two digits, so 10
				// becomes "0A" and 300 becomes "12C"; Locale.ENGLISH keeps the output independent
				// of the default locale.
				String newValue = String.format(Locale.ENGLISH, "%02X",
						Long.valueOf(valRX130Samplingtime
								.get(valueSampling.getKey()).getValue()));
				binding.setValue(newValue);
				break;
			}
		}
		
		super.initializeTag(tagSource, binding);
	}

	@Override
	protected void getADInfor() {
		// Get A/D channel informatiom file.
		ISMCProject smcProject = getAllocator().getContext().getProject();

		IPlatformService platformService = CSMPlugin.getDefault().getService(
				IPlatformService.class);

		this.platformEntry = platformService.getServiceEntry(smcProject);
		IPlatform platform = this.platformEntry.getPlatform();

		this.deviceName = platform.getGroup();
		pinCount = platform.getProperty("PinCount");
		// 128K is the default, and checkRom512k can only raise it to 512K.
		romType = "128K";
		int romSize = platform.getRomSize();
		String device = platform.getId();

		if (checkRom512k(romSize, device)) {
			romType = "512K";
		}

		// For example, group "G", ROM type "512K" and pin count "64" give
		// "resource/ADChannelInfor/G/512K/ADInfo_64pin.xml".
		adInforPath = (new StringBuilder()).append("resource/ADChannelInfor/")
				.append(deviceName).append("/").append(romType)
				.append("/ADInfo_").append(pinCount).append("pin.xml")
				.toString();
		getad = new GetADinformation(adInforPath);

		adInfor = getad.getADInfo();
	}

	/**
	 * Check whether the device uses the 512K ROM resources.
	 */
	private boolean checkRom512k(int romSize, String device) {
		boolean rom512 = false;
		// Sizes above 128, such as 256, always select 512K, and sizes below 128 never do.
		if (romSize > 128) {
			rom512 = true;
		} else if (romSize == 128) {// Check particular device
			// At exactly 128, only a device id exactly equal to an entry of romType512kSize128
			// selects 512K.
			for (String deviceName : romType512kSize128) {
				if (deviceName.equals(device)) {
					rom512 = true;
					break;
				}
			}
		}
		return rom512;
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The templates are registered in order, header first, then body, then the user file, with
		// the one variable reused for each.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(CSMPlugin.getEntry("resource/template/RX130/s12ad.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CSMPlugin.getEntry("resource/template/RX130/s12ad.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(CSMPlugin.getEntry("resource/template/RX130/s12ad_user.c"));
		codeSource.addCode(code);
	}
}
