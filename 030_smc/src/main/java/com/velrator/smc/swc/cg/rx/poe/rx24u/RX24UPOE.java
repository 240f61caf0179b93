/*
 * Allocatable for the RX24U POE, built on the RX24T one. Initialization reads the pin count, RAM
 * size and device group from the project's platform, loads the RX24U pin tag file, and then fixes
 * the chip version to "chipB". The chip-A hooks are empty. The GPT active-level options are
 * renamed to pin pairs, and the cbOEI4 option gets an OR condition over four check options. Code
 * setup fills the pin, enable and OEI1 priority tags, then registers the RX24U header, body and
 * user templates in that order.
 */
package com.velrator.smc.swc.cg.rx.poe.rx24u;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.poe.rx24t.RX24TPOE;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.GetPinTagInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.POEConfigCBodyCode2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Allocatable class of IP4 RX24U.Define the behavior of POE IP.
 * 
 */
public class RX24UPOE extends RX24TPOE {

    /* 
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.impl.Allocatable#initialize(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable, com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
     */
    public void initialize(Allocatable parent, Allocator allocator) {
        // The parent initialization runs first. The fields below are then set from this device's
        // platform.
        super.initialize(parent, allocator);
        ISMCProject prj = this.getAllocator().getContext().getProject();
        IPlatform platform = this.getPlatform(prj);
        pinCount = platform.getProperty("PinCount");
        ram = platform.getRamSize();
        deviceGroup = platform.getGroup();
        // The pin tag table is loaded from this path when GetPinTagInfo is created. pinTagInfor
        // holds the loaded result.
        pinTagInforPath = "resource/pinTagInfo/RX24U/pinTag.xml";
        getPinTags = new GetPinTagInfo(pinTagInforPath);
        pinTagInfor = getPinTags.getPinTagInfo();
        
        // This is called last and always sets "chipB", whatever the platform values are.
        chipVsersion();
    }
    
    @Override
    protected void  chipVsersion() {
    	chipVersion = "chipB";
    }

    /**
     * Each GPT0-2 A/B active-level option is labelled with its two port pins. setName receives
     * whatever getOption returns.
     */
    protected void setGPTActLvlName(AllocatableOptionSource optionSource) {
    	IOption option = optionSource.getOption("gTIOC0AActiveLevel");
    	setName(option, "P12/P71");
    	
    	option = optionSource.getOption("gTIOC0BActiveLevel");
    	setName(option, "P15/P74");

    	option = optionSource.getOption("gTIOC1AActiveLevel");
    	setName(option, "P13/P72");

    	option = optionSource.getOption("gTIOC1BActiveLevel");
    	setName(option, "P16/P75");
    	
    	option = optionSource.getOption("gTIOC2AActiveLevel");
    	setName(option, "P14/P73");
    	
    	option = optionSource.getOption("gTIOC2BActiveLevel");
    	setName(option, "P17/P76");
    	
    	// The poe12mode option may be absent. In that case the labels above are kept and the item
    	// rename is skipped.
    	option = optionSource.getOption("poe12mode");
    	if(option==null){
    		return;
    	}

		// Every item label with the "POE11#" prefix is changed to "POE12#". For example, "POE11#
		// pin" becomes "POE12# pin".
		for (IItem item : option.getItems()) {
			item.setName(item.getName().replace("POE11#", "POE12#"));
		}
    }

    protected void maskChipAOptions(AllocatableOptionSource optionSource) {
    	// RX24U is always chip B, so there is nothing to mask.
    }
    
    @Override
	protected void setActLvlOptionsCon(AllocatableOptionSource optionSource) {
    	// RX24U is always chip B, so no conditions are changed.
	}


    /**
     * Only the option with id cbOEI4 gets a condition here. All other options are left as they
     * are.
     */
    protected void initializeOption(Option option) {
        if (option.getId().equals("cbOEI4")) {
            setOEI4Cond(option);
        }
    }
    
    /**
     * The condition is an OR of two ORs. It holds when any one of cbpoe10, cbpoe11,
     * cbInterruptMtu34 or cbInterruptGpt012 has the value "check".
     */
    protected void setOEI4Cond(Option option) {
    	OrCondition oei4Cond = new OrCondition();
    	
    	OrCondition poe10poe11Cond = new OrCondition("cbpoe10", "check",
    			"cbpoe11", "check");
    	
    	OrCondition mtu34gpt02Cond = new OrCondition("cbInterruptMtu34", "check", 
    			"cbInterruptGpt012", "check");
    	
    	oei4Cond.addChild(poe10poe11Cond);
    	oei4Cond.addChild(mtu34gpt02Cond);
    	option.setCondition(oei4Cond);
    }

    /**
     * This override is empty, so no condition is set on the SEL tag for this device.
     */
    @Override
    protected void setSELTagCond(TagBinding binding) {
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
    	// poeTags is assigned before the tag setters below run.
    	poeTags = this.getAdapter(IAllocatableTagSource.class);
    	setPOECtrlPinTag();
    	setPOEEnableTags();
    	IAllocatableOptionSource optionSource = this.getAdapter(IAllocatableOptionSource.class);
    	// The OEI1 interrupt priority tag takes its value from the oei1Priority option.
    	setPrtyTag(optionSource.getOption("oei1Priority"), poeTags.getTag("OEI1_INTPriority"));

        // Three files are generated from the RX24U templates, in the order they are added: the
        // header, the configuration body and the user code.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(POEPlugin.getEntry("resource/template/RX24U/poe.h"));
        codeSource.addCode(code);
        
        code = new POEConfigCBodyCode2(this);
        code.setTempleate(POEPlugin.getEntry("resource/template/RX24U/poe.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(POEPlugin.getEntry("resource/template/RX24U/poe_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected String getBindingId() {
        // This id differs from the RX24T one so that this device uses its own bindings.
        return "com.velrator.smc.swc.cg.rx.poe.rx24u";
    }
}
