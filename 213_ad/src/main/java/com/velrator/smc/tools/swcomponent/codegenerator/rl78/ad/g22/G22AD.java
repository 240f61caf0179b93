/*
 * Defines the RL78/G22 AD component. It supplies its composite source and fixed ids, registers
 * three code templates, and attaches value calculators to options. It also masks analog channel
 * items and scan operation modes that the device's pin count rules out; channel masking goes
 * through maskItems. The binding and setting ids come from G22ADConstants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g22.ui.G22ADCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.AbstractAD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Collection;

/**
 * RL78/G22 AD.
 */
public class G22AD extends AbstractAD {

	@Override
	protected AbstractCompositeSource initializeComposite() {	
		return new G22ADCompositeSource(this);		
	}

	/**
	 * G22 AD component id.
	 */
	public String getId() {
		return "ADC";
	}

	/**
	 * G22 AD component name.
	 */
	public String getName() {
		return "ADC";
	}

	/**
	 * G22 AD component type.
	 */
	public String getType() {
		return "ADC";
	}

	/**
	 * @param codeSource
	 *            the code source of AD
	 * 
	 * Initialize generated code source of G22 AD.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		// The head, body and user templates are loaded from the ADUtility bundle and added to the
		// code source in this order.
		code.setTempleate(ADUtility.getBundle().getEntry("resource/template/RL78G22/ad.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ADUtility.getBundle().getEntry("resource/template/RL78G22/ad.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(ADUtility.getBundle().getEntry("resource/template/RL78G22/ad_user.c"));
		codeSource.addCode(code);
	}

	
	/**
	 * @param option
	 *            the option setting of AD
	 * 
	 * Initialize valueCalculator of G22 AD component
	 */
	@Override
	protected void initializeOption(Option option) {
		// Each of the four listed trigger items gets its own hint calculator instance; other items
		// of hwTriggerSource get none.
		if ("hwTriggerSource".equals(option.getId())) {
			option.getItem("inttm01").setValueCalculator(
					new ADHWTiggerHintInfoCalculater());
			option.getItem("intrtc").setValueCalculator(
					new ADHWTiggerHintInfoCalculater());
			option.getItem("intitl").setValueCalculator(
					new ADHWTiggerHintInfoCalculater());
			option.getItem("elclEvent").setValueCalculator(
					new ADHWTiggerHintInfoCalculater());
		}

		
		// Every item of conversionTime gets its own ActualConvertionTimeCalculater, and the cast
		// requires each item to be an Item. Any option other than conversionTime leaves through
		// the else branch without further setup.
		if ("conversionTime".equals(option.getId())) {//$NON-NLS-1$
			Collection<? extends IItem> items = option.getItems();
			for (IItem item : items) {
				((Item) item)
						.setValueCalculator(new ActualConvertionTimeCalculater());
			}
		} else {
			return;
		}

	}


	/*
	 * AD initialize option source
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		
		int pinCount=ADUtility.getPlatform(this.getProject()).getPinCount();
		
		// mask unavailable ANI input
		maskANIPinDifferent(optionSource.getOption("adChannelSelect"));
		// Both maskers act on adChannelSelect: the first masks items like ani7, the second items
		// like ani0to3.
		maskANIANIPinDifferent(optionSource.getOption("adChannelSelect"));
		
		// Below 30 pins both scan operation modes are masked; the other operation-mode items are
		// left untouched.
		if(pinCount<30)
		{
			// mask unavilable operation mode
			optionSource.getOption("operationMode").getItem("continuousScan").setMasked(true);
			optionSource.getOption("operationMode").getItem("oneshotScan").setMasked(true);	
		}
	}
	
	
	/*
	 * mask ANI according to different pin count
	 */
	private void maskANIPinDifferent(Option optInputSource) {
		
		int pinCount=ADUtility.getPlatform(this.getProject()).getPinCount();
		
		// Trace: 40 pins masks ani16, ani17 and ani7; 36 pins masks ani16, ani17, ani6 and ani7;
		// other counts of 36 or more, such as 48, mask only ani16 and ani17.
		if(pinCount>=36)
		{
			maskItems(optInputSource, "ani16","ani17");
			if(pinCount==40)
			{
				maskItems(optInputSource, "ani7");
			}
			else if(pinCount==36)
			{
				maskItems(optInputSource, "ani6","ani7");
			}			
		}
		else
		{
			// mask ANI4-ANI7 when pin count is smaller than 36 
			maskItems(optInputSource, "ani4","ani5","ani6","ani7");
			
			// Below 36 pins ani4 to ani7 are always masked. 20, 24 and 25 pins also mask ani3 and
			// ani19, 16 pins masks ani3 and ani16 to ani19, and other counts such as 30 or 32 mask
			// nothing more.
			if((pinCount==20)||(pinCount==24)||(pinCount==25))
			{
				maskItems(optInputSource, "ani3","ani19");
			}
			else if(pinCount==16)
			{
				maskItems(optInputSource, "ani3","ani16", "ani17", "ani18", "ani19");
			}
		}
	}
	
	
	/*
	 * mask ANI-ANI according to different pin count
	 */
	private void maskANIANIPinDifferent(Option optInputSource) {
		
		int pinCount=ADUtility.getPlatform(this.getProject()).getPinCount();
		
		// The thresholds add up: 32 pins masks ani4to7, ani3to6, ani2to5 and ani1to4 but keeps
		// ani0to3. 40 pins masks only ani4to7, and 44 or more masks none of these.
		if(pinCount<44)
		{
			maskItems(optInputSource, "ani4to7");
		}
		if(pinCount<40)
		{
			maskItems(optInputSource, "ani3to6");
		}
		if(pinCount<36)
		{
			maskItems(optInputSource, "ani2to5","ani1to4");
		}
		if(pinCount<30)
		{
			maskItems(optInputSource, "ani0to3");
		}
	}

	/*
	 * mask items
	 */
	private void maskItems(Option option, String... itemIDs) {
		for (String itemID : itemIDs) {
			Item item = option.getItem(itemID);
			// A missing id is skipped rather than failing, so a list may name items that the
			// option lacks.
			if (null != item)
				item.setMasked(true);
		}
	}
	
	protected String getBindingId() {
		return G22ADConstants.BINDINGID_AD;
	}

	@Override
	protected String getSettingId() {
		return G22ADConstants.SETTINGID_AD;
	}
}
