/*
 * Adapts the shared RIIC master component to the F1KH device. It supplies the F1KH UI composite
 * source and its own binding id. It attaches calculators to five tags; each calculator reads the
 * allocator when it is asked for a value. It appends the F1KH header, body and user templates
 * after the superclass code entries. It also adjusts the SCL and SDA drive strength options by
 * channel level 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.RIICPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.f1kh.ui.F1KHCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.AbstractRiicMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * <code>F1KHRIIC</code>
 *
 */
public class F1KHRIIC extends AbstractRiicMaster
{
	/**
	 * Item ids hidden in both drive strength options whenever channel level 0 is not "1"; ids an
	 * option lacks are skipped.
	 */
	private String[] driveStrengthMaskItems = new String[]{
			"driveStrength5",
			"driveStrength4",
			"driveStrength3",
			"driveStrength2",
			"driveStrength1",
	};
     
	/**
	 * The composite source builds an F1KHComposite, so this device's settings page omits the drive
	 * strength caution label.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHCompositeSource(this);
	}
	
	@Override
    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.f1kh"; //$NON-NLS-1$
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource)
    {
    	// Each lookup replaces the calculator of an existing tag binding. The four interrupt tags
    	// get fixed per-channel numbers, and PinNumb gets the platform PinCount.
    	TagBinding tag = tagSource.getTag("interruptTI_numb"); //$NON-NLS-1$
    	tag.setValueCalculator(new F1KHTINumbTagValueCalculator());
    	
    	tag = tagSource.getTag("interruptRI_numb"); //$NON-NLS-1$
    	tag.setValueCalculator(new F1KHRINumbTagValueCalculator());
    	
    	tag = tagSource.getTag("interruptTEI_numb"); //$NON-NLS-1$
    	tag.setValueCalculator(new F1KHTEINumbTagValueCalculator());
    	
    	tag = tagSource.getTag("interruptEE_numb"); //$NON-NLS-1$
    	tag.setValueCalculator(new F1KHEENumbTagValueCalculator());
    	
    	tag = tagSource.getTag("PinNumb"); //$NON-NLS-1$
    	tag.setValueCalculator(new F1KHPinNumbTagValueCalculator());
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Superclass code entries are added first, so the three F1KH entries below come after them
        // in the code source.
        super.initializeCode(codeSource);
        
        ICode code = new ConfigurationCHeadCode(this);
        // Templates resolve through the plugin's bundle entry lookup, which reads the bundle
        // context stored when the plugin starts.
        code.setTempleate(RIICPlugin.getEntry("resource/template/RH850F1KH/riic.h")); //$NON-NLS-1$
        codeSource.addCode(code);
        
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(RIICPlugin.getEntry("resource/template/RH850F1KH/riic.c")); //$NON-NLS-1$
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(RIICPlugin.getEntry("resource/template/RH850F1KH/riic_user.c")); //$NON-NLS-1$
        codeSource.addCode(code);
    }

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The superclass setup runs first, so the masking and selections below are applied on top
		// of it.
		super.initializeOptionSource(optionSource);
		
		String unitStr = this.getChannel(ChannelLevel.Level0);
		
		Option optRIICnSCLDriveStrength = optionSource.getAnyOption("RIICnSCLDriveStrength"); //$NON-NLS-1$
		// For channel "0", items driveStrength1 to driveStrength5 are masked, and driveStrengthLow
		// becomes both the default and the current selection. For channel "1", the whole option is
		// masked instead.
		if(!unitStr.equals("1")){ //$NON-NLS-1$
			Item subItem;
			for (String maskedItemId : driveStrengthMaskItems) {
				subItem = optRIICnSCLDriveStrength.getAnyItem(maskedItemId);
				if (subItem != null)
					subItem.setMasked(true);
			}
			// Both calls are made so a new configuration and an existing selection end on
			// driveStrengthLow.
			optRIICnSCLDriveStrength.setDefaultSelection("driveStrengthLow"); //$NON-NLS-1$
			optRIICnSCLDriveStrength.setSelection("driveStrengthLow"); //$NON-NLS-1$
		}else{
			// Masks the entire SCL option rather than single items.
			optRIICnSCLDriveStrength.setMasked(true);
		}
		
		
		// Same rules as the SCL option, applied to SDA.
		Option optRIICnSDADriveStrength = optionSource.getAnyOption("RIICnSDADriveStrength"); //$NON-NLS-1$
		if(!unitStr.equals("1")){ //$NON-NLS-1$
			Item subItem;
			for (String maskedItemId : driveStrengthMaskItems) {
				subItem = optRIICnSDADriveStrength.getAnyItem(maskedItemId);
				if (subItem != null)
					subItem.setMasked(true);
			}
			optRIICnSDADriveStrength.setDefaultSelection("driveStrengthLow"); //$NON-NLS-1$
			optRIICnSDADriveStrength.setSelection("driveStrengthLow"); //$NON-NLS-1$
		}else{
			optRIICnSDADriveStrength.setMasked(true);
		}
	}
	
    
}
