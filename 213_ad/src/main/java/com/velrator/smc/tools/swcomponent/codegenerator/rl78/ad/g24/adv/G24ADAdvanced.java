/*
 * Advanced-mode G24 A/D allocatable that binds its own settings composite and id. It registers the
 * advanced header, body and user C templates and masks analog-input items that the device's pin
 * count cannot offer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.adv;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.adv.ui.G24ADCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv.AbstractAdvanceAD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class G24ADAdvanced extends AbstractAdvanceAD {

	protected AbstractCompositeSource initializeComposite()
	{
		return new G24ADCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.adv.g24";
	}

	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		ICode code;
		code = new ConfigurationCHeadCode(this);
		// Templates load from the A/D bundle, and each one is added to the code source in header,
		// body, user order.
		code.setTempleate(ADUtility.getBundle().getEntry("resource/template/RL78G24/advanced/ad.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ADUtility.getBundle().getEntry("resource/template/RL78G24/advanced/ad.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(ADUtility.getBundle().getEntry("resource/template/RL78G24/advanced/ad_user.c"));
		codeSource.addCode(code);
	}

	// mask analog inputs that the package's pin count does not provide
		protected void initializeOptionSource(AllocatableOptionSource optionSource) {
			// The parent call runs first so the options looked up below already exist.
			super.initializeOptionSource(optionSource);

			Option optInputSource;
			optInputSource = optionSource.getOption("FirstSHInput");
			maskANIPinDifferent(optInputSource);

			optInputSource = optionSource.getOption("ADS0Input");
			maskANIPinDifferent(optInputSource);

			optInputSource = optionSource.getOption("ADS1Input");
			maskANIPinDifferent(optInputSource);

			optInputSource = optionSource.getOption("ADS2Input");
			maskANIPinDifferent(optInputSource);

			optInputSource = optionSource.getOption("ADS3Input");
			maskANIPinDifferent(optInputSource);

		}

		/**
		 * The first three thresholds add up, so smaller packages lose more inputs. For example, a
		 * pin count of 24 passes the <52, <44 and ==24 checks and masks ANI16, ANI17, ANI7, ANI28,
		 * ANI24 and ANI25, and it also passes <40 and masks ANI4, ANI5 and ANI6; ANI28 is hit
		 * twice, which just sets the flag again.
		 */
		private void maskANIPinDifferent(Option optInputSource) {
			int pinCount = ADUtility.getPlatform(getProject()).getPinCount();
			if(pinCount < 52) {
				maskItems(optInputSource, "ANI16","ANI17");
			}
			if(pinCount < 44) {
				maskItems(optInputSource, "ANI7","ANI28");
			}
			if(pinCount < 40) {
				maskItems(optInputSource, "ANI4","ANI5","ANI6");
			}
			if(pinCount == 24) {
				maskItems(optInputSource, "ANI24","ANI25","ANI28");
			}
			if(pinCount == 20) {
				maskItems(optInputSource, "ANI18","ANI25","ANI26","ANI27");
			}
		}

		/**
		 * Ids missing from the option are skipped rather than treated as errors.
		 */
		private void maskItems(Option option, String... itemIDs) {
			for (String itemID : itemIDs) {
				Item item = option.getItem(itemID);
				if (item != null) {
					item.setMasked(true);
				}
			}
		}
}
