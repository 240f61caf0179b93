/*
 * Defines the A/D converter component for this device family to the code generator. All three
 * identity methods return "ADC", and the class supplies the settings panel source and the binding
 * id. It also registers header, body and user-code templates from the bundle. initializeOption
 * runs for each option: it attaches hint calculators to four hardware-trigger items and an
 * actual-conversion-time calculator to every conversion-time item. It also masks ranges of "ani"
 * channels according to the device's pin count, which it gets through the platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g23;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g23.ui.G23ADCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.AbstractAD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class G23AD extends AbstractAD {

	public G23AD() {
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G23ADCompositeSource(this);
	}

	@Override
	public String getId() {
		return "ADC";
	}

	@Override
	public String getName() {
		return "ADC";
	}

	@Override
	public String getType() {
		return "ADC";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Each code object gets its template from the plugin bundle before it is added to
		// codeSource, in the order head, body, then user code.
		ICode code = null;

		code = new ConfigurationCHeadCode(this);
		code.setTempleate(ADUtility.getBundle().getEntry("resource/template/RL78G23/ad.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ADUtility.getBundle().getEntry("resource/template/RL78G23/ad.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ADUtility.getBundle().getEntry("resource/template/RL78G23/ad_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOption(Option option) {
		if ("hwTriggerSource".equals(option.getId())) {
			// Each item gets its own calculator instance, so the items share no calculator state.
			option.getItem("inttm01").setValueCalculator(new ADHWTiggerHintInfoCalculater());
			option.getItem("intrtc").setValueCalculator(new ADHWTiggerHintInfoCalculater());
			option.getItem("intitl").setValueCalculator(new ADHWTiggerHintInfoCalculater());
			option.getItem("elclEvent").setValueCalculator(new ADHWTiggerHintInfoCalculater());
		}
		
		if ("conversionTime".equals(option.getId())) {
			// Every item of the option is cast to Item to reach setValueCalculator, and each gets
			// a separate instance.
			for (IItem item : option.getItems()) {
				((Item) item).setValueCalculator(new ActualConvertionTimeCalculater());
			}
		}
		
		if ("adChannelSelect".equals(option.getId())) {
			// The pin-count branches below are separate if statements, but their values never
			// overlap, so at most one applies. Any pin count not listed leaves every channel
			// unmasked.
			int pinCount = getPlatform().getPinCount();
			//ani4 - ani14, ani20-ani26 masked
			if (pinCount == 30 || pinCount == 32)
			{
				// Both loop bounds are inclusive: ani4 to ani14 masks 11 items and ani20 to ani26
				// masks 7.
				for (int idx = 4; idx <= 14; idx++)
				{
					// Item ids are built as "ani" followed by the decimal index, for example
					// "ani4".
					option.getItem("ani" + String.valueOf(idx)).setMasked(true);
				}
				
				for (int idx = 20; idx <= 26; idx++)
				{
					option.getItem("ani" + String.valueOf(idx)).setMasked(true);
				}
			}
			
			//ani6 - ani14, ani16, ani17, ani20-ani26 masked
			if (pinCount == 36)
			{
				// For 36 pins, 9 + 2 + 7 = 18 channels are masked.
				for (int idx = 6; idx <= 14; idx++)
				{
					option.getItem("ani" + String.valueOf(idx)).setMasked(true);
				}
				for (int idx = 16; idx <= 17; idx++)
				{
					option.getItem("ani" + String.valueOf(idx)).setMasked(true);
				}
				for (int idx = 20; idx <= 26; idx++)
				{
					option.getItem("ani" + String.valueOf(idx)).setMasked(true);
				}
			}
			
			//ani7 - ani14, ani16, ani17, ani20-ani26 masked
			if (pinCount == 40)
			{
				// For 40 pins, 8 + 2 + 7 = 17 channels are masked.
				for (int idx = 7; idx <= 14; idx++)
				{
					option.getItem("ani" + String.valueOf(idx)).setMasked(true);
				}
				for (int idx = 16; idx <= 17; idx++)
				{
					option.getItem("ani" + String.valueOf(idx)).setMasked(true);
				}
				for (int idx = 20; idx <= 26; idx++)
				{
					option.getItem("ani" + String.valueOf(idx)).setMasked(true);
				}
			}
			
			//ani8 - 14, ani16, ani17, ani20-ani26 masked
			if (pinCount == 44 || pinCount == 48)
			{
				// For 44 or 48 pins, 7 + 2 + 7 = 16 channels are masked.
				for (int idx = 8; idx <= 14; idx++)
				{
					option.getItem("ani" + String.valueOf(idx)).setMasked(true);
				}
				for (int idx = 16; idx <= 17; idx++)
				{
					option.getItem("ani" + String.valueOf(idx)).setMasked(true);
				}
				for (int idx = 20; idx <= 26; idx++)
				{
					option.getItem("ani" + String.valueOf(idx)).setMasked(true);
				}
			}
			
			//ani8 - 14, ani20-ani26 masked
			if (pinCount == 52 || pinCount == 64)
			{
				// For 52 or 64 pins, 7 + 7 = 14 channels are masked, and ani16 and ani17 stay
				// available.
				for (int idx = 8; idx <= 14; idx++)
				{
					option.getItem("ani" + String.valueOf(idx)).setMasked(true);
				}
				for (int idx = 20; idx <= 26; idx++)
				{
					option.getItem("ani" + String.valueOf(idx)).setMasked(true);
				}
			}
			
			//ani12 - 14, ani21-ani26 masked
			if (pinCount == 80)
			{
				// For 80 pins, 3 + 6 = 9 channels are masked. The second range starts at 21, so
				// ani20 stays available.
				for (int idx = 12; idx <= 14; idx++)
				{
					option.getItem("ani" + String.valueOf(idx)).setMasked(true);
				}
				for (int idx = 21; idx <= 26; idx++)
				{
					option.getItem("ani" + String.valueOf(idx)).setMasked(true);
				}
			}
			
			//ani21 - ani26 masked,
			if (pinCount == 100)
			{
				// For 100 pins, only the 6 channels ani21 to ani26 are masked.
				for (int idx = 21; idx <= 26; idx++)
				{
					option.getItem("ani" + String.valueOf(idx)).setMasked(true);
				}
			}
		}
	}

	
	@Override
	protected String getBindingId() {
		// The binding id is the package-name constant in G23ADConstants.
		return G23ADConstants.BINID_AD;
	}
	
	/**
	 * Resolves the platform for this allocator's project. The anonymous reader's operation asks
	 * IPlatformService for the project's entry and returns its platform, and run yields that
	 * IPlatform.
	 */
	private IPlatform getPlatform() {
		final ISMCProject project = getAllocator().getProject();
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		return getPlatform.run();
	}
}
