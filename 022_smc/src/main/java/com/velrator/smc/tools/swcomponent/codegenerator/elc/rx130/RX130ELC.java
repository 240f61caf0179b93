/*
 * Configures the RX130 ELC component on top of the RX651 one. It adds the hidden ELSR8 and PriIntL
 * options, masks ELSR19 and PriInt2, and adds priority tags. initializeCode reads the option and
 * tag sources back through getAdapter and walks every child link to collect port group 1 usage and
 * pins. It then fills PGR1_VAL and PORT_GRP1 and finally generates code. The inherited enPortGrp
 * and pinGrp fields are the state that initializeCode and updateElcTags share.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.ui.RX130ELCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.RX651ELC;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * RX130  implement of ELC IP.
 */

public class RX130ELC extends RX651ELC {
	/**
	 * Same string that getBindingId returns as a literal.
	 */
	protected static final String IP1_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130";
	/**
	 * Tag name under which the PriIntL priority is added in initializeTags.
	 */
	protected static final String INTL_PRI = "INTL_PRI";
	/**
	 * Pin count of the current platform, refreshed each time initializeOptions runs.
	 */
	protected int pinCount;

	public RX130ELC() {
		// Subclasses such as RX113ELC overwrite this folder in their own constructors.
		templateFolder = "resource/template/RX130/";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130ELCCompositeSource(this);
	}

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IAllocatableDeserializer.class) {
			// Each request yields a new deserializer whose children are RX130ELCLink objects.
			return (T) new RX130ELCDeserializer(this);
		}
		return super.getAdapter(adapterType);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130";
	}

	/**
	 * Static function to add new child link
	 *
	 * @param parentAllocatable
	 * @param tabType
	 * @param childChannel
	 */
	public static void addChildRX130(Allocatable parentAllocatable, String childChannel, String tabType) {
		RX130ELCLink link = new RX130ELCLink();
		link.setTabType(tabType);
		link.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(link);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.RX651ELC#initializeOptions()
	 */
	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();

		/* Get number of pins */
		pinCount = getPlatform().getPinCount();

		/* Add new option for INTL */
		Option optInt = new Option();
		// ELSR8 defaults to Disable and offers only the Disable and Enable choices.
		optInt.setId("ELSR8");
		optInt.setName("ELSR8");
		optInt.setDefaultSelection("Disable");
		optInt.setSelection("Disable");
		optInt.setEnabled(true);
		/* Add new items for option */
		addOptItem(optInt, "Disable", "Disable");
		addOptItem(optInt, "Enable", "Enable");
		optionSource.addOption(optInt);

		/* Add new option for PriIntL */
		Option optPri = new Option();
		optPri.setId("PriIntL");
		optPri.setName("PriIntL");
		optPri.setDefaultSelection("Level15");
		optPri.setSelection("Level15");
		optPri.setEnabled(true);
		/* Add new items for option */
		IOption optPri1 = optionSource.getOption("PriInt1");

		// PriIntL offers the same items as PriInt1. The parent option source must already hold
		// PriInt1, or this loop fails.
		for (IItem item : optPri1.getItems()) {
			addOptItem(optPri, item.getId(), item.getName());
		}
		optionSource.addOption(optPri);

		/* Hide for INTL option */
		Constants.hideOption(optionSource, "ELSR8", "PriIntL");

		// ELSR8 and PriIntL are handed to Constants.hideOption only after both have been added to
		// the source.
		return optionSource;
	}

	/* Mask the ELSR19 and PriInt2 options */
	protected void initializeOption(Option option) {
		String id = option.getId();
		// Only these two ids are masked here; RX111ELC extends the list after calling this method.
		if (id.equals("ELSR19") || id.equals("PriInt2")) {
			option.setMasked(true);
		}
	}

	/**
	 * Initialize tags for source code generation
	 *
	 * @return AllocatableTagSource
	 */
	@Override
	protected AllocatableTagSource initializeTags() {
		tagSource = super.initializeTags();

		/*  Update priority of INT with new setting */
		addPriTags("INT1_PRI", "ELSR18", "PriInt1");
		// INT1_PRI is tied to ELSR18 and PriInt1, while INTL_PRI is tied to the new ELSR8 and
		// PriIntL options.
		addPriTags(INTL_PRI, "ELSR8", "PriIntL");
		return tagSource;
	}


	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Both fields are re-read from the adapters so that generation uses the current option and
		// tag sources.
		options = getAdapter(IAllocatableOptionSource.class);
		tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);

		// Group state is reset first so a repeated run does not keep pins or flags from the
		// previous one.
		enPortGrp1 = false;
		enPortGrp2 = false;
		pinGrp1.clear();
		pinGrp2.clear();
		for (Allocatable child : getChildren()) {
			// Every child must be an RX130ELCLink or a subclass of it; the factories here and in
			// RX113ELC create only those.
			RX130ELCLink link = (RX130ELCLink) child;
			link.updateChildTags();
			// Port group 1 is enabled if any child uses it, and the OR keeps the flag true once it
			// is set.
			enPortGrp1 = enPortGrp1 || link.getUsePortGrp("1");

			updatePinGrp1(link);
		}

		/* Add PGR1_VAL setting */
		TagBinding tag = tagSource.getTag("PGR1_VAL");
		// The value is formatted as at least two uppercase hex digits in ASCII, so 5 gives "05"
		// and 171 gives "AB".
		String value = String.format(Locale.ENGLISH, "%02X", calPinGrpValue("1"));
		// All tags are set before generateCode, so the generated code sees the final PGR1_VAL and
		// PORT_GRP1 values.
		tag.setValue(value);

		/* Update ELC Tags */
		updateElcTags();

		/* Add component specific code */
		generateCode(codeSource);
	}

	@Override
	protected void updateElcTags() {
		/* Update Port group tag */
		TagBinding tag = tagSource.getTag("PORT_GRP1");
		// EN is written when any child used port group 1 during the last initializeCode run;
		// otherwise DIS is written.
		if (enPortGrp1) {
			tag.setValue("EN");
		}
		else {
			tag.setValue("DIS");
		}
	}
}
