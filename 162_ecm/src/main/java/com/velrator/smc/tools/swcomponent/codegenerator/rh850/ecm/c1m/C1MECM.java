/*
 * Configures the C1M variant of the ECM component: its UI composite, its deserializer adapter, its
 * binding id, which options are hidden, how two options compute or enable values, and the three C
 * code templates it generates from. Child links are built through the static addChildC1m, which
 * C1MECMDeserializer calls while it rebuilds the tree. Template paths are resolved relative to
 * templateFolder inside the plug-in bundle that ECMUtility finds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ECMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m.ui.C1MECMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECM;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public class C1MECM extends AbstractECM {
    /**
     * Folder inside the plug-in bundle that holds ecm.h, ecm.c and ecm_user.c; initializeCode
     * appends each file name directly to this path, so the trailing slash is needed.
     */
    protected String templateFolder = "resource/template/RH850C1M/"; //$NON-NLS-1$
    /**
     * Option ids that initializeOptionSource hides in the UI; an id that the option source does
     * not contain is skipped rather than causing an error.
     */
    private String[] maskedOptions = { "opeeoclear", "operroro", "operroroUnit", //$NON-NLS-1$ //$NON-NLS-2$   //$NON-NLS-3$
        "opeetc0", "operrortr0", "operrortr0Unit", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        "opeetc1", "operrortr1", "operrortr1Unit", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        "opeetc2", "operrortr2", "operrortr2Unit", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        "opeetc3", "operrortr3", "operrortr3Unit", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        "numos","sampling","dclsPriority"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
     
    protected AllocatableTagSource tagSource;
    protected IAllocatableOptionSource options;	
    
    @SuppressWarnings ("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// A request for deserialization gets a new C1MECMDeserializer bound to this instance; the
		// superclass resolves every other adapter type.
		if (adapterType == IAllocatableDeserializer.class) {
			return (T) new C1MECMDeserializer(this);
		}
		return super.getAdapter(adapterType);
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MECMCompositeSource(this);
	}
    
	protected String getBindingId() {
		return C1MECMConstants.IP1_BIND;
	}

	/**
	 * Creates a C1MECMLink with the given allocator id and with the child channel stored at
	 * Level1, then attaches it under the parent.
	 */
	public static void addChildC1m(Allocatable parentAllocatable, String allocatorId, String childChannel) {
		C1MECMLink link = new C1MECMLink();
		link.setAllocatorId(allocatorId);
		link.setChannel(ChannelLevel.Level1,childChannel);
		parentAllocatable.addChild(link);
	}
    
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        for (String maskedOption : maskedOptions) {
             Option option = optionSource.getAnyOption(maskedOption);
             if (option != null) {
                 option.setMasked(true);
             }
        }
        // set timervalue calculator
        optionSource.getOption("opdelaytm").getItem("opdelaytmvalue").setValueCalculator(new TimerValueCalculator()); //$NON-NLS-1$  //$NON-NLS-2$
        optionSource.getOption("ecmPriority").setCondition(new InterruptEnableCondition());  //$NON-NLS-1$
    }
    
	/**
	 * Registers the head, body and user code in that order, and each one reads its template from
	 * templateFolder within this plug-in's bundle.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(ECMUtility.getBundle().getEntry(templateFolder + "ecm.h")); //$NON-NLS-1$
		codeSource.addCode(code); 
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ECMUtility.getBundle().getEntry(templateFolder + "ecm.c")); //$NON-NLS-1$
		codeSource.addCode(code); 
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ECMUtility.getBundle().getEntry(templateFolder + "ecm_user.c")); //$NON-NLS-1$
		codeSource.addCode(code);		
	}
}
