/*
 * Sets up the F1KM S1/S4 interrupt controller allocatable, whose set of interrupt pin children
 * depends on the project's platform. initialize runs the base setup, then addIRQChildren reads the
 * platform through the platform service and picks the S4 or S1 layout from its group and pin
 * count. Each child is an F1KMS1S4IRQ with a Level1 channel number as text. The panel source and
 * three code templates are attached as for F1KH, but from the RH850F1KMS1S4 template folder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kms1s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kms1s4.ui.F1KMS1S4ICUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.AbstractICU;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * INTC component for RH850F1KM S1/S4
 */
public class F1KMS1S4ICU extends AbstractICU {

    /**
     * Constructor of INTC
     */
    public F1KMS1S4ICU() {
    }

    public String getId() {
        return "ICU";
    }

    public String getName() {
        return "INTC";
    }

    @Override
    public String getType() {
        return "INTC";
    }

    @Override
    protected String getBindingId() {
        return F1KMConstants.BINDINGIDICU;
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Runs after the base initialize; the children built here depend on the platform, which is
        // read through getAllocator().
        addIRQChildren();
    }

    protected void addIRQChildren() {
    	IPlatform platform = getPlatform();
    	// Groups whose text contains S4 or S2 share the S4 layout, and every other group gets the
    	// S1 layout; the check is a substring test, so any group text holding S4 or S2 matches.
    	if ((platform.getGroup().contains("S4")) ||
    			(platform.getGroup().contains("S2")))
    	{
    		addS4INTPAllocator(platform);
    	}
    	else
    	{
    		addS1INTPAllocator(platform);
    	}
    }
    
    private void addS4INTPAllocator(IPlatform platform)
    {
    	int pinCount;
		// With exactly 100 pins, channels 0 to 13 are created (14 children); any other pin count
		// gives channels 0 to 23.
		if (platform.getPinCount() == 100) {
			pinCount = 14;
		} else {
			pinCount = 24;
		}
        for (int i = 0; i < pinCount; i++) {
            String irqno = Integer.toString(i);
            F1KMS1S4IRQ irq = new F1KMS1S4IRQ();
            irq.setChannel(ChannelLevel.Level1, irqno);
            this.addChild(irq);
        }
    }

    private void addS1INTPAllocator(IPlatform  platform) {
    	int pinCount = platform.getPinCount();
      
    	// Channels 0 to 5 exist for every S1 pin count.
    	for (int i = 0; i < 6; i++) {
        	String irqno = Integer.toString(i);
            F1KMS1S4IRQ irq = new F1KMS1S4IRQ();
            irq.setChannel(ChannelLevel.Level1, irqno);
            this.addChild(irq);
        }
    	
    	// For pin counts other than 48 and 64, channels 6 to 8 and 10 to 13 follow, with 13 left
    	// out at 80 pins, so 80 pins give 12 children and 100 pins give 13. Channel 9 is never
    	// created on the S1 layout.
    	if ( (pinCount != 48) && (pinCount != 64) )
    	{
    		for (int i = 6; i < 9; i++) {
    			String irqno = Integer.toString(i);
    			F1KMS1S4IRQ irq = new F1KMS1S4IRQ();
    			irq.setChannel(ChannelLevel.Level1, irqno);
    			this.addChild(irq);
    		}
    		
    		for (int i = 10; i < 14; i++) {
    			if ((pinCount == 80) && (i == 13))
    			{
    				continue;
    			}
    			else
    			{
	    			String irqno = Integer.toString(i);
	    			F1KMS1S4IRQ irq = new F1KMS1S4IRQ();
	    			irq.setChannel(ChannelLevel.Level1, irqno);
	    			this.addChild(irq);
    			}
    		}
    	}
    	else
    	{
    		// At 48 or 64 pins only channels 10 and 11 follow, giving 8 children in all.
    		for (int i = 10; i < 12; i++) {
    			String irqno = Integer.toString(i);
    			F1KMS1S4IRQ irq = new F1KMS1S4IRQ();
    			irq.setChannel(ChannelLevel.Level1, irqno);
    			this.addChild(irq);
    		}
    	}
    }
    
    @Override
    protected String parseChannel(String s) {
        // Same Level0 substitution as F1KHICU: each Level0 marker in s becomes this component's
        // Level0 channel, and s must be non-null.
        return s.replace(ChannelLevel.Level0.subSequence(),
                getChannel(ChannelLevel.Level0));
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F1KMS1S4ICUCompositeSource(this);
    }

    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(ICUPlugin.getEntry("resource/template/RH850F1KMS1S4/intc.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ICUPlugin.getEntry("resource/template/RH850F1KMS1S4/intc.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(ICUPlugin.getEntry("resource/template/RH850F1KMS1S4/intc_user.c"));
        codeSource.addCode(code);
    }
    /**
     * Reads the platform of the current project from the platform service.
     * 
     * @return platform of the current project
     */
    private IPlatform getPlatform()
    {
        // Declared final so the anonymous ServiceReader below can capture it.
        final ISMCProject project = getAllocator().getProject();

        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class)
        {

            @Override
            protected IPlatform operation(IPlatformService service)
            {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        return getPlatform.run();
    }
}
