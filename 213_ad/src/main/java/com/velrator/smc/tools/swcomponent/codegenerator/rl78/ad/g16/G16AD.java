/*
 * Defines the RL78/G16 A/D converter allocatable on top of AbstractAD. It supplies its setting and
 * binding ids, the G16 composite source and the problem checker. It also supplies three code
 * templates, for the header, body and user file, read from the AD bundle. initializeOption
 * customises options as they are set up: conversionTime items get an
 * ActualConvertionTimeCalculater, and adChannelSelect masks channel items according to the device
 * pin count. The pin count comes from the platform service entry of the allocator's project, read
 * through a ServiceReader.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g16;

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
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g16.ui.G16ADCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip3.AbstractAD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class G16AD extends AbstractAD{

	@Override
	   protected AbstractCompositeSource initializeComposite() {
	      return new G16ADCompositeSource(this);
	   }

	   @Override
	   protected String getSettingId() {
		   return G16ADConstants.SETTINGID_AD;		 
	   }
	   
	   protected String getBindingId() {
			   return G16ADConstants.BINID_AD;
	   }
	
	public String getId() {
		return "ADC";
	}

	public String getName() {
		return "ADC";
	}

	@Override
	public String getType() {
		return "ADC";
	}

	/**
	 * Codes are added in the order header, body, user, and each gets its template before it is
	 * added to codeSource.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
			code.setTempleate(ADUtility.getBundle().getEntry(
					"resource/template/RL78G16/ad.h"));
			codeSource.addCode(code);

			code = new ConfigurationCBodyCode(this);
			code.setTempleate(ADUtility.getBundle().getEntry(
					"resource/template/RL78G16/ad.c"));
			codeSource.addCode(code);
			
			code = new ConfigurationCUserCode(this);
			code.setTempleate(ADUtility.getBundle().getEntry(
					"resource/template/RL78G16/ad_user.c"));
			codeSource.addCode(code);
	}

	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new ADAllocatableProblemChecker(this);
	}

	@Override
	protected void initializeOption(Option option) {
		if ("conversionTime".equals(option.getId())) {
			// Each item gets its own calculator instance, because the calculator stores the option
			// and socket found from its own item.
			for(IItem item:option.getItems()){
				((Item)item).setValueCalculator(new ActualConvertionTimeCalculater());
			}
		}
			
		if("adChannelSelect".equals(option.getId())){
			int pinCount = getPlatform().getPinCount();
			// A 10-pin device masks ani4 through ani10, seven items, and a 16-pin device masks
			// ani7 through ani10, four items. Any other pin count masks none. Each masked name
			// must exist as an item of the option.
			int maskPin = 0;
			if (pinCount == 10) {
				maskPin = 4;
				for (; maskPin <= 10; maskPin++) {
					option.getItem("ani" + maskPin).setMasked(true);
					}
				}
			if (pinCount == 16) {
				maskPin = 7;
				for (; maskPin <= 10; maskPin++) {
					option.getItem("ani" + maskPin).setMasked(true);
					}
				}
			}	
	}
	   
	/**
	 * Looks up the platform again on every call; nothing is cached.
	 */
	private IPlatform getPlatform() {
		final ISMCProject project = getAllocator().getProject();
		ServiceReader<IPlatformService,IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
			    return entry.getPlatform();
			}
		};
		return getPlatform.run();
	}
}
