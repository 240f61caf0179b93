/*
 * Configures one ABFG unit on the RH850U2B. At initialize it creates 48 per-channel boundary flag
 * children, then registers the header, source and user code templates, masks device-specific
 * options, and supplies its own composite and tag customization. The unit is identified by its
 * Level0 channel, which each child also inherits, while the children are told apart by their
 * Level1 channel, 0 to 47. Tag customization is handed out through getAdapter and created once per
 * unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ABFGUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1.AbstractABFG;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b.ui.U2BABFGCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

public class U2BABFG extends AbstractABFG {

	/**
	 * Created on the first IConfiguraitonTagCustomize request and reused for every later one.
	 */
	private IConfiguraitonTagCustomize tagCollectionCustomize;
    /**
     * Option names that initializeOptionSource looks up one by one; only the RH850U2B6 group uses
     * them.
     */
    private String [] maskedOptions = new String[]{"abfg32","abfg33","abfg34","abfg35","abfg36","abfg37","abfg38","abfg39",
            "abfg40","abfg41","abfg42","abfg43","abfg44","abfg45","abfg46","abfg47"};

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
    	addBoundaryFlagSettingChildren();
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The base code is registered first, then the three templates in header, source and user
        // order, each read from the ABFGUtility bundle.
        super.initializeCode(codeSource);
        // header file
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(ABFGUtility.getBundle().getEntry("resource/template/RH850U2B/abfg.h"));
        codeSource.addCode(code);
        //source file
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ABFGUtility.getBundle().getEntry("resource/template/RH850U2B/abfg.c"));
        codeSource.addCode(code);
        //user file 
        code = new ConfigurationCUserCode(this);
        code.setTempleate(ABFGUtility.getBundle().getEntry("resource/template/RH850U2B/abfg_user.c"));
        codeSource.addCode(code);
    }
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        IPlatform plat = ABFGUtility.getPlatform(this);
        String device = plat.getGroup();
        // Other device groups, including RH850U2B10, leave every option as it is.
        if (U2BABFGConstants.DEVICE_RH850U2B6.equals(device)) {
            //channels 32 to 47 are masked on RH850U2B6
            for (String asm : maskedOptions) {
                Option option = optionSource.getAnyOption(asm);
                // An option name that the option source does not find is skipped rather than
                // masked.
                if (null != option) {
                    option.setMasked(true);
                }
            }
        }
    }
    
    @Override
	public <T> T getAdapter(Class<T> adapter) {
    	if(adapter == IConfiguraitonTagCustomize.class){
    		if(tagCollectionCustomize == null){
    			tagCollectionCustomize = new U2BABFGConfigurationTagCustomize(this);
    		}
    		// The unchecked cast holds because this branch runs only when the requested type is
    		// IConfiguraitonTagCustomize.
    		return (T) tagCollectionCustomize;
    	}
		return super.getAdapter(adapter);
	}

    /**
     * Adds one boundary flag setting child for each of the 48 channels.
     */
    private void addBoundaryFlagSettingChildren(){
    	for(int i = 0; i < 48; i++){
    		Allocatable boundaryFlagSetting = new U2BABFGBoundaryFlagSetting();
    		// Each child copies this unit's Level0 channel, as it stands when initialize runs, and
    		// gets its own index as its Level1 channel; for example, the fifth child gets "4".
    		boundaryFlagSetting.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
    		boundaryFlagSetting.setChannel(ChannelLevel.Level1, String.valueOf(i));
    		addChild(boundaryFlagSetting);
    	}
    }

	@Override
	protected String getBindingId() {
		return U2BABFGConstants.U2B_ABFG_BINDING_ID;
	}
	
    @Override
    public String getId(){
    	// For Level0 channel "1", both the id and the name are "ABFG1".
    	return  "ABFG" + getChannel(ChannelLevel.Level0);
    }
    
    @Override
    public String getName(){
    	return "ABFG" + getChannel(ChannelLevel.Level0);
    }
    
    @Override
    protected AbstractCompositeSource initializeComposite(){
    	return new U2BABFGCompositeSource(this) ;
    }
}
