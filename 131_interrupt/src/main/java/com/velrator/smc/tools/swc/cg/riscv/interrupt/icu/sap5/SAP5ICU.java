/*
 * Models the interrupt control unit as an allocatable with one child per external interrupt line.
 * After base initialization it reads the project's platform to decide which IRQ children to
 * create. It also supplies its UI composite and binding id, and registers three generated files
 * built from the header, body and user templates. One tag-customize adapter is created on first
 * request and reused after that.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.sap5;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.interrupt.INTPUtility;
import com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1.AbstractICU;
import com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.sap5.ui.SAP5ICUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class SAP5ICU  extends AbstractICU  {


	/**
	 *  {@inheritDoc}
	 */
	@Override
	public String getId() {
		return "ICU";
	}

	/**
	 *  {@inheritDoc}
	 */
	public String getName() {
		return "ICU";
	}

	/**
	 *  {@inheritDoc}
	 */
	@Override
	public String getType() {
		return "ICU";
	}

	/**
	 * This class awaits custom marker tag to reflact the information according the configuration information.
	 */
	private ConfiguraitonTagCustomize tagCustomize;
	
	/**
	 * Overrides {@link AllocatableBase#getAdapter(Class)}
	 */
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		
		// The class object is compared by identity, so only a request for exactly
		// IConfiguraitonTagCustomize is served here and everything else goes to the superclass.
		// The instance is built lazily and then kept, so repeated calls return the same object.
		if(adapterType == IConfiguraitonTagCustomize.class){
			if(this.tagCustomize == null){
				this.tagCustomize =  new ConfiguraitonTagCustomize(this);
			}
			return (T) this.tagCustomize;
		}
		return super.getAdapter(adapterType);
	}
	
	/**
	 * @override{@link AbstractAllocatable#initalize(Allocatable, Allocator)}
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// Base initialization runs first, and only then are the IRQ children created, which reads
		// the project through getAllocator().
		super.initialize(parent, allocator);
		addIRQChildren();
	}
	
	/**
	 * addIRQChildren
	 */
	protected void addIRQChildren() {
		// Highest channel number to create; the loop in addIRQ includes it, giving channels 0
		// through 7.
		int intpnum = 7;
		IPlatform platform = getPlatform();
		addIRQ( intpnum, platform);
	}
	
	private void addIRQ(int intpnum , IPlatform platform){
		// Example: a platform reporting 28 pins skips channel 4, so seven children are added, IRQ0
		// to IRQ3 and IRQ5 to IRQ7; with 32 pins or more all eight are added.
		for(int i=0;i<=intpnum;i++)
		{
			// IRQ4 is only available on devices with 32 or more pins
			if((i ==4)&&(platform.getPinCount()<32))
			  continue;
			
			String intpno=Integer.toString(i);
		    SAP5IRQn intp=new SAP5IRQn();
			// The number is stored as the level-1 channel string, from which SAP5IRQn builds its
			// id, for example IRQ5.
			intp.setChannel(ChannelLevel.Level1, intpno);
			this.addChild(intp);
		  }
		
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SAP5ICUCompositeSource(this);
	}
	
	/**
	 * @override{@link AllocatableBase#initializeCode(AllocatableCodeSource)}
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		
		ICode code;
		
		// Three code units are registered in this order: header, body and user code, each with its
		// template from the interrupt bundle.
		code = new ICUConfigurationCHeadCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry(
				"resource/template/SAPPORO5/icu.h"));
		codeSource.addCode(code);

		code = new ICUConfigCBodyCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry(
				"resource/template/SAPPORO5/icu.c"));
		codeSource.addCode(code);
        
		code = new ConfigurationCUserCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry(
				"resource/template/SAPPORO5/icu_user.c"));
		codeSource.addCode(code);
 
	}
	
	/**
	 * Get Platform. This method is to read the platform from platform service
	 * and return it to the caller.
	 * 
	 * @return the platform.
	 */
	private IPlatform getPlatform() {
		// The anonymous ServiceReader supplies the operation that fetches this project's platform
		// entry, and run returns its result.
		ISMCProject project = this.getAllocator().getProject();
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		return getPlatform.run();
	}
	
	/**
	 * @override{@link AbstractICU#getBindingId()}
	 */
	protected String getBindingId(){
	   return SAP5Constants.BINDINGIDIRQ;
	}
	
}
