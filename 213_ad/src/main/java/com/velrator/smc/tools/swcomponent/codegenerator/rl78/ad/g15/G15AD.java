/*
 * Describes the RL78/G15 A/D converter as an allocatable component: it supplies its id, name and
 * type, its settings UI source, its problem checker and the three code templates used for
 * generation. While options are initialised, it attaches an actual-conversion-time calculator to
 * each conversionTime item. It also masks the A/D channel items that the device's package cannot
 * provide, using the pin count read from the platform service for the project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g15;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g15.ui.G15ADCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip3.AbstractAD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * <p> Title: G15AD </p>
 * <p> Description: RL78/G15 AD Allocatable class. </p>  
 */
public class G15AD extends AbstractAD {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#initializeComposite()
	 */
	@Override
    protected AbstractCompositeSource initializeComposite() {
		return new G15ADCompositeSource(this);
	}
    
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#getBindingId()
	 */
	@Override
	protected String getBindingId() {
		return G15ADConstants.BINID_AD;
	}
	
    
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#getId()
	 */
	@Override
    public String getId() {
		return "ADC";
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#getName()
	 */
	@Override
    public String getName() {
		return "ADC";
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#getType()
	 */
	@Override
    public String getType() {
		return "ADC";
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource)
	 */
	@Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
		// Templates are loaded from this plug-in's bundle and added in order: header, body, then
		// user code file. Each code object is bound to this allocatable.
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(ADUtility.getBundle().getEntry("resource/template/RL78G15/ad.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ADUtility.getBundle().getEntry("resource/template/RL78G15/ad.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ADUtility.getBundle().getEntry("resource/template/RL78G15/ad_user.c"));
		codeSource.addCode(code);
		
	}
	
	@Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// The G15 checker reports conflicts between effective asynchronous bindings that share a
		// key.
		return new ADAllocatableProblemChecker(this);
	}
	
	@Override
    protected void initializeOption(Option option) {
		// Every item of the conversionTime option gets its own calculator instance. Items are cast
		// to Item, so this relies on the option holding Item instances.
		if ("conversionTime".equals(option.getId())) {
			for (IItem item : option.getItems()) {
				((Item)item).setValueCalculator(new ActualConvertionTimeCalculater());
			}
		} 
		if ("adChannelSelect".equals(option.getId())) {
			// Channels are masked by pin count. With 8 pins, ani1 and ani4 to ani10 are hidden;
			// with 10 pins, ani4 to ani10; with 16 pins, ani7 to ani10. Any other count leaves all
			// channels visible.
			int pinCount = getPlatform().getPinCount();
			int maskPin = 0;
			if (pinCount == 8) {
				option.getItem("ani1").setMasked(true);
				for (maskPin = 4; maskPin <= 10; maskPin++) {
					option.getItem("ani" + maskPin).setMasked(true);
				}
			}
			if (pinCount == 10) {
				for (maskPin = 4; maskPin <= 10; maskPin++) {
					option.getItem("ani" + maskPin).setMasked(true);
				}
			}
			if (pinCount == 16) {
				for (maskPin = 7; maskPin <= 10; maskPin++) {
					option.getItem("ani" + maskPin).setMasked(true);
				}
			}
		}
	}
	
	/**
	 * Queries the platform service with the allocator's project, so it can only be called once
	 * this component has an allocator. The pin count used for masking comes from here.
	 */
	private IPlatform getPlatform() {
		final ISMCProject project = getAllocator().getProject();
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		return getPlatform.run();
	}
}
