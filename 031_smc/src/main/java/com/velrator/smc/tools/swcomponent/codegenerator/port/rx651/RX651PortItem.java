/*
 * Adds a pin-level high-drive setting and matching register tags to the common port item.
 * initializeOptions builds a four-choice option whose default depends on the pin's high-drive
 * type, then may overwrite that choice with the parent channel's apply-to-all setting.
 * initializeTags builds four tag bindings whose key and value depend on the item's level-2 channel
 * number. The pin's high-drive type then decides which pairs are added. The four tag fields are
 * shared between initializeTags and addHDRTags, so they are only set once initializeTags has run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.ui.RX651PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX651PortItem extends AbstractPortItem{
	protected TagBinding		tagHDR2off;
	protected TagBinding		tagHDR2on;
	protected TagBinding		tagHDROff;
	protected TagBinding		tagHDROn;
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651PortItemCompositeSource(this);
	}
	
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.portitem.ip1";
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		
		Option optionHDRselect = new Option();
		optionHDRselect.setId(RX651PortitemConstants.OPTHDR);
		optionHDRselect.setName(Messages.Port_Highdrive);
		// Pins of high-drive type "type3" default to the high-drive output choice, and every other
		// type, including null, defaults to normal.
		String selection = "type3".equals(pininfor.getHighDrivetype())?RX651PortitemConstants.HDROUT:RX651PortitemConstants.HDRNORMAL;
		optionHDRselect.setDefaultSelection(selection);
		optionHDRselect.setSelection(selection);
		optionHDRselect.setEnabled(true);

		StaticItem itemHDRNormal = new StaticItem();
		itemHDRNormal.setId(RX651PortitemConstants.HDRNORMAL);
		itemHDRNormal.setName(Messages.Port_NormalHighdrive);
		itemHDRNormal.setEnabled(true);

		StaticItem itemHDROut = new StaticItem();
		itemHDROut.setId(RX651PortitemConstants.HDROUT);
		itemHDROut.setName(Messages.Port_HighdriveOut);
		itemHDROut.setEnabled(true);
		
		StaticItem itemHDRInterface = new StaticItem();
		itemHDRInterface.setId(RX651PortitemConstants.HDRHISPEED);
		setHighSpeedName(itemHDRInterface);
		itemHDRInterface.setEnabled(true);
		
		StaticItem itemHDRDisable = new StaticItem();
		itemHDRDisable.setId(RX651PortitemConstants.HDRDISABLE);
		itemHDRDisable.setName(Messages.Port_Disable);
		itemHDRDisable.setEnabled(true);

		optionHDRselect.addValue(itemHDRNormal);
		optionHDRselect.addValue(itemHDROut);
		optionHDRselect.addValue(itemHDRInterface);
		optionHDRselect.addValue(itemHDRDisable);
		
		// The option is masked only if its id equals "Highdrive" ignoring case; "HighdriveSelect"
		// does not match.
		initializeOption(optionHDRselect);
		optionSource.addOption(optionHDRselect);

		// This runs after the default selection is set, so an active channel-wide setting replaces
		// the pin-type default.
		setHDROption(optionHDRselect);
		
		return optionSource;

	}

	/**
	 * Overridable hook that sets only the label of the high-speed choice; the id stays HDRHISPEED.
	 */
	protected void setHighSpeedName(StaticItem itemHDRInterface) {
		itemHDRInterface.setName(Messages.Port_HighdriveInterface);
	}
	
	/**
	 * The parent must be an AbstractPortChan whose adapter is an AllocatableOptionSource. The
	 * override applies only when that channel has an "ApplyAll" option selected as "ApplyallUse".
	 */
	protected void setHDROption(Option optionHDRselect) {
		Allocatable portChan = getParent();	
		if (portChan instanceof AbstractPortChan) {
			AllocatableOptionSource portChanopts = (AllocatableOptionSource) portChan.getAdapter(IAllocatableOptionSource.class);
			IOption optApplyAll = portChanopts.getOption("ApplyAll");
				// Follow the channel-wide setting only when "apply to all" is in use
				if (null != optApplyAll && optApplyAll.getSelection().getId().equals("ApplyallUse")) {
					setPortItemHDR(portChanopts,optionHDRselect);
				}
		}		
	}

	/**
	 * Maps each channel-wide id to the item id of the same name without the _ALL suffix, for
	 * example HighdriveOutAll to HighdriveOut. A channel selection outside the four leaves optHDR
	 * unchanged. The channel option is read without a null check, so the channel must define
	 * HighdriveSelectAll.
	 */
	protected void setPortItemHDR(AllocatableOptionSource portChanopts, IOption optHDR) {
		IOption optionOpendrainAll = portChanopts.getOption(RX651PortchanConstants.OPTHDR_ALL);
		if (null != optHDR) {
			if (optionOpendrainAll.getSelection().getId().equals(RX651PortchanConstants.HDRNORMAL_ALL)){
				optHDR.setSelection(RX651PortitemConstants.HDRNORMAL);
			} else if (optionOpendrainAll.getSelection().getId().equals(RX651PortchanConstants.HDROUT_ALL)){
				optHDR.setSelection(RX651PortitemConstants.HDROUT);
			} else if (optionOpendrainAll.getSelection().getId().equals(RX651PortchanConstants.HDRHISPEED_ALL)){
				optHDR.setSelection(RX651PortitemConstants.HDRHISPEED);
			} else if (optionOpendrainAll.getSelection().getId().equals(RX651PortchanConstants.HDRDISABLE_ALL)){
				optHDR.setSelection(RX651PortitemConstants.HDRDISABLE);
			}
		}
	}

	protected void initializeOption(Option option) {
		if(option.getId().equalsIgnoreCase("Highdrive")) {
			option.setMasked(true);
		}
	}
	
	/**
	 * Both tag pairs share one key pattern, and the level-2 channel picks their values. For
	 * example, level "3" gives keys "Pm3_Highdrive2" and "Pm3_Highdrive", and the on values
	 * "_08_Pm3_HISPEED_ON" and "_08_Pm3_HIDRV_ON".
	 */
	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();
		String chanLevel2 = getChannel(ChannelLevel.Level2);
		
		tagHDR2off = new TagBinding();
		tagHDR2off.setId("HDR2off");
		tagHDR2off.setKey("Pm" + chanLevel2 + "_Highdrive2");
		RX651HighSpeeddriveCondition condHDR2off = new RX651HighSpeeddriveCondition();
		condHDR2off.initialize(RX651PortitemConstants.HDROFF);
		tagHDR2off.setCondition(condHDR2off);
		
		tagHDR2on = new TagBinding();
		tagHDR2on.setId("HDR2on");
		tagHDR2on.setKey("Pm" + chanLevel2 + "_Highdrive2");
		RX651HighSpeeddriveCondition condHDR2on = new RX651HighSpeeddriveCondition();
		condHDR2on.initialize(RX651PortitemConstants.HDRON);
		tagHDR2on.setCondition(condHDR2on);
		
		tagHDROff = new TagBinding();
		tagHDROff.setId("HDRoff");
		tagHDROff.setKey("Pm" + chanLevel2 + "_Highdrive");
		RX651HighdriveCondition condHDRoff = new RX651HighdriveCondition(); 
		condHDRoff.initialize(RX651PortitemConstants.HDROFF);
		tagHDROff.setCondition(condHDRoff);
		
		tagHDROn = new TagBinding();
		tagHDROn.setId("HDRon");
		tagHDROn.setKey("Pm" + chanLevel2 + "_Highdrive");
		RX651HighdriveCondition condHDRon = new RX651HighdriveCondition();
		condHDRon.initialize(RX651PortitemConstants.HDRON);
		tagHDROn.setCondition(condHDRon);
		
		// Every off value starts with _00, while the on prefix runs 01, 02, 04 and so on up to 80
		// for levels 0 through 7.
		switch (chanLevel2) {
		case "0":
			tagHDR2off.setValue("_00_Pm0_HISPEED_OFF");
			tagHDR2on.setValue("_01_Pm0_HISPEED_ON");
			tagHDROff.setValue("_00_Pm0_HIDRV_OFF");
			tagHDROn.setValue("_01_Pm0_HIDRV_ON");
			break;
		case "1":
			tagHDR2off.setValue("_00_Pm1_HISPEED_OFF");
			tagHDR2on.setValue("_02_Pm1_HISPEED_ON");
			tagHDROff.setValue("_00_Pm1_HIDRV_OFF");
			tagHDROn.setValue("_02_Pm1_HIDRV_ON");
			break;
		case "2":
			tagHDR2off.setValue("_00_Pm2_HISPEED_OFF");
			tagHDR2on.setValue("_04_Pm2_HISPEED_ON");
			tagHDROff.setValue("_00_Pm2_HIDRV_OFF");
			tagHDROn.setValue("_04_Pm2_HIDRV_ON");
			break;
		case "3":
			tagHDR2off.setValue("_00_Pm3_HISPEED_OFF");
			tagHDR2on.setValue("_08_Pm3_HISPEED_ON");
			tagHDROff.setValue("_00_Pm3_HIDRV_OFF");
			tagHDROn.setValue("_08_Pm3_HIDRV_ON");
			break;
		case "4":
			tagHDR2off.setValue("_00_Pm4_HISPEED_OFF");
			tagHDR2on.setValue("_10_Pm4_HISPEED_ON");
			tagHDROff.setValue("_00_Pm4_HIDRV_OFF");
			tagHDROn.setValue("_10_Pm4_HIDRV_ON");
			break;
		case "5":
			tagHDR2off.setValue("_00_Pm5_HISPEED_OFF");
			tagHDR2on.setValue("_20_Pm5_HISPEED_ON");
			tagHDROff.setValue("_00_Pm5_HIDRV_OFF");
			tagHDROn.setValue("_20_Pm5_HIDRV_ON");
			break;
		case "6":
			tagHDR2off.setValue("_00_Pm6_HISPEED_OFF");
			tagHDR2on.setValue("_40_Pm6_HISPEED_ON");
			tagHDROff.setValue("_00_Pm6_HIDRV_OFF");
			tagHDROn.setValue("_40_Pm6_HIDRV_ON");
			break;
		case "7":
			tagHDR2off.setValue("_00_Pm7_HISPEED_OFF");
			tagHDR2on.setValue("_80_Pm7_HISPEED_ON");
			tagHDROff.setValue("_00_Pm7_HIDRV_OFF");
			tagHDROn.setValue("_80_Pm7_HIDRV_ON");
			break;
		// Any level outside "0" to "7" takes the level 0 values, but the keys built above still
		// use the actual level string.
		default:
			tagHDR2off.setValue("_00_Pm0_HISPEED_OFF");
			tagHDR2on.setValue("_01_Pm0_HISPEED_ON");
			tagHDROff.setValue("_00_Pm0_HIDRV_OFF");
			tagHDROn.setValue("_01_Pm0_HIDRV_ON");
			break;
		}
		
		// The bindings are always created, but only the pairs the pin supports are added to the
		// tag source.
		addHDRTags(tagSource);
		
		return tagSource;
	}

	/**
	 * For example, type2 adds only the Highdrive2 pair, type3 on P30 adds only the Highdrive2
	 * pair, and type4 adds neither.
	 */
	protected void addHDRTags(AllocatableTagSource tagSource) {
		if (setDSCR2()) {
			tagSource.addBinding(tagHDR2off);
			tagSource.addBinding(tagHDR2on);
		}
		
		if (setDSCR()) {
			tagSource.addBinding(tagHDROff);
			tagSource.addBinding(tagHDROn);
		}
	}

	/**
	 * The result is true unless the high-drive type is type4, type5 or "false", ignoring case. A
	 * null type therefore gives true.
	 */
	protected boolean setDSCR2() {
		boolean dscr2 = true;
		
		if ("type4".equalsIgnoreCase(pininfor.getHighDrivetype()) ||
			"type5".equalsIgnoreCase(pininfor.getHighDrivetype()) ||
			"false".equalsIgnoreCase(pininfor.getHighDrivetype())) {
			dscr2 = false;
		}
		
		return dscr2;
	}

	/**
	 * This excludes more cases than setDSCR2: type2, and type3 on pins P30 and P31. Type3 on any
	 * other pin keeps the Highdrive pair.
	 */
	protected boolean setDSCR() {
		boolean dscr = true;
		
		if ("type2".equalsIgnoreCase(pininfor.getHighDrivetype()) ||
			"type4".equalsIgnoreCase(pininfor.getHighDrivetype()) ||
			"type5".equalsIgnoreCase(pininfor.getHighDrivetype()) ||
			"false".equalsIgnoreCase(pininfor.getHighDrivetype()) ||
		   ("type3".equalsIgnoreCase(pininfor.getHighDrivetype()) && "P30".equals(pininfor.getpinname())) ||
		   ("type3".equalsIgnoreCase(pininfor.getHighDrivetype()) && "P31".equals(pininfor.getpinname()))){
			dscr = false;
		}
		
		return dscr;
	}

	/**
	 * Bindings with the two NN ids are left without the superclass initialization, and every other
	 * binding is passed on unchanged.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		if(!"HighdriveON_Tag_NN".equalsIgnoreCase(binding.getId()) &&
		   !"HighdriveOFF_Tag_NN".equalsIgnoreCase(binding.getId())) {
	        super.initializeTag(tagSource, binding);
		}
	}

}
