/*
 * Normal-mode G24 A/D allocatable that registers the normal header, body and user C templates and
 * adjusts options by id as they are initialized. It renames INTAD and trigger labels, attaches
 * hint and conversion-time calculators, and masks channel-select items by the platform pin count
 * from the platform service. The calculators then keep the option texts current as their trigger
 * options change.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.normal;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.normal.ui.G24ADCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal.NormalAD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Iterator;

public class G24ADNormal extends NormalAD{

	protected AbstractCompositeSource initializeComposite()
	{
		return new G24ADCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24";
	}

	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(ADUtility.getBundle().getEntry("resource/template/RL78G24/normal/ad.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ADUtility.getBundle().getEntry("resource/template/RL78G24/normal/ad.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(ADUtility.getBundle().getEntry("resource/template/RL78G24/normal/ad_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Called per option; each branch matches one id, so an option passes through at most one of
	 * these blocks.
	 */
	protected void initializeOption(Option option) {
		if ("intadGenerateCondition".equals(option.getId())) {
			// Only the first "INTAD" in each item name becomes "INTAD0"; the replacement leaves
			// other text unchanged.
			option.getItem("betweenUpAndLow").setName(
					option.getItem("betweenUpAndLow")
							.getName().replace("INTAD", "INTAD0"));
			option.getItem("beyondUpAndLow").setName(
					option.getItem("beyondUpAndLow")
							.getName().replace("INTAD", "INTAD0"));
		}
		if ("intadUsed".equals(option.getId())) {
			option.setName(option.getName().replace("INTAD", "INTAD0"));
		}
		// Each listed trigger item gets its own calculator instance, and two items are also
		// relabelled.
		if ("hwTriggerSource".equals(option.getId())) {
			option.getItem("inttm01").setValueCalculator(
					new ADHWTiggerHintInfoCalculater());
			option.getItem("intrtc").setValueCalculator(
					new ADHWTiggerHintInfoCalculater());
			option.getItem("intitl").setValueCalculator(
					new ADHWTiggerHintInfoCalculater());
			option.getItem("intitl").setName(
					option.getItem("intitl").getName()
							.replace("INTITL", "ELCITL0"));
			option.getItem("elclEvent").setValueCalculator(
					new ADHWTiggerHintInfoCalculater());
			option.getItem("elclEvent").setName(
					option.getItem("elclEvent").getName()
							.replace("ELCL", "ELC"));
		}

		// Every item of the conversion-time option gets a separate calculator, so each one shows
		// its own time.
		if ("conversionTime".equals(option.getId())) {
			Iterator<IItem> it = option.getItems().iterator();
			while (it.hasNext()) {
				Item item = (Item) it.next();
				item.setValueCalculator(new ActualConvertionTimeCalculater());
			}
		}
		if ("adChannelSelect".equals(option.getId()))
		{
			/*
			 * If only 20 pins, then mask 4-18, 25-28
			 * If only 24 pins, then mask 4-17, 24-25, 28
			 * If only 25, 30, 32 pins, then mask 4 - 17, 28
			 * If only 40 pins, then mask 7 - 17, 28
			 * If only 44, 48 pins, then mask 16, 17
			 **/

			int pinCount = getPlatform().getPinCount();
			if (pinCount == 20) {
				for (int i=4;i<=18;i++)
					if (option.getItem("ani" + String.valueOf(i)) != null)
						option.getItem("ani" + String.valueOf(i)).setMasked(true);

				for (int i=25;i<=28;i++)
					if (option.getItem("ani" + String.valueOf(i)) != null)
						option.getItem("ani" + String.valueOf(i)).setMasked(true);
			}
			if (pinCount == 24) {
				for (int i=4;i<=17;i++)
					if (option.getItem("ani" + String.valueOf(i)) != null)
						option.getItem("ani" + String.valueOf(i)).setMasked(true);

				// These direct calls need ani24, ani25 and ani28 to exist, unlike the null-checked
				// loops.
				option.getItem("ani24").setMasked(true);
				option.getItem("ani25").setMasked(true);
				option.getItem("ani28").setMasked(true);
			}
			if (pinCount == 25 || pinCount == 30 || pinCount == 32) {
				for (int i=4;i<=17;i++)
					if (option.getItem("ani" + String.valueOf(i)) != null)
						option.getItem("ani" + String.valueOf(i)).setMasked(true);

				option.getItem("ani28").setMasked(true);
			}
			if (pinCount == 40) {
				for (int i=7;i<=17;i++)
					if (option.getItem("ani" + String.valueOf(i)) != null)
						option.getItem("ani" + String.valueOf(i)).setMasked(true);

				option.getItem("ani28").setMasked(true);
			}
			if (pinCount == 44 || pinCount == 48) {
				// Here, too, ani16 and ani17 must exist for 44 and 48 pins.
				option.getItem("ani16").setMasked(true);
				option.getItem("ani17").setMasked(true);
			}
		}
	}

	/**
	 * Looks up the platform for the allocator's project through the platform service entry, and is
	 * called again each time a pin count is needed.
	 */
	private IPlatform getPlatform() {
		final ISMCProject project = this.getAllocator().getProject();
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {

			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}

		};

		IPlatform platform = getPlatform.run();

		return platform;
	}

}
