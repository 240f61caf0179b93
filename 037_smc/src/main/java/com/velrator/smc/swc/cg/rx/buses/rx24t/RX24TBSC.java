/*
 * Sets up a bus-controller code-generation component. It supplies its setting and binding ids, its
 * settings panel source, one extra bus-priority option and three C templates. Option setup runs
 * the base class first and then adds "BusP5", which borrows its choices from the existing "BusP1"
 * option. Code setup first writes the "Priority" tag from the current "Priority" selection, then
 * registers the header, body and user-code templates in that order.
 */
package com.velrator.smc.swc.cg.rx.buses.rx24t;

import com.velrator.smc.swc.cg.rx.buses.rx24t.ui.RX24TBSCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.BUSESPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.AbstractBuses;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.BSCConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX24TBSC extends AbstractBuses{

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx130";
	}
	
	@Override
	protected String getBindingId() {
		// Returns the same id string as getSettingId, so settings and bindings resolve under one
		// key.
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx130";
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX24TBSCCompositeSource(this);
	}
	
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        super.initializeOptionSource(optionSource);

        // Must follow the base call, because updateDeviceOptions looks up "BusP1", which the base
        // setup is expected to have created.
        this.updateDeviceOptions(optionSource);
    }

    protected void updateDeviceOptions(AllocatableOptionSource optionSource)
    {
        Option option = null;
        Option optBusP1 = null;
        
        // Bus Priority
        // Panel 5
        option = new Option();
        option.setId("BusP5");
        option.setName(Messages.optBusP5);
        // Both the default and the current selection start at "fix".
        option.setDefaultSelection("fix");
        option.setSelection("fix");
        option.setEnabled(true);

        // BusP5 has no items of its own; it reuses BusP1's "fix" and "toggle" items. If BusP1 is
        // absent or lacks either item, this step fails.
        optBusP1 = optionSource.getOption("BusP1");
        
        option.addValue(optBusP1.getItem("fix"));
        option.addValue(optBusP1.getItem("toggle"));

        optionSource.addOption(option);
    }
    
    protected void initializeCode(AllocatableCodeSource codeSource) {
    	
    	// Runs before any template is added, so the Priority tag holds the current selection each
    	// time the code set is built.
    	this.updatePriorityTag();
    	
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX24T/bsc.h"));
		codeSource.addCode(code);

		//CONFIGURATION_SOURCE
		code = new BSCConfigCBodyCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX24T/bsc.c"));
		codeSource.addCode(code);

		//CONFIGURATION_SOURCE (User code)
		code = new ConfigurationCUserCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX24T/bsc_user.c"));
		codeSource.addCode(code);
    }
        
    // "BUS Priority Configuration"
    protected void updatePriorityTag() {

    	IAllocatableOptionSource optSource = getAdapter(IAllocatableOptionSource.class);
        
    	//get Priority select value
    	String strID = optSource.getOption("Priority").getSelection().getId();
    	// Parses the characters from index 5 onward of the selected id as a decimal int. An id
    	// shorter than five characters throws StringIndexOutOfBoundsException, and a non-numeric
    	// tail throws NumberFormatException.
    	int value = Integer.parseInt(strID.substring(5));

    	IAllocatableTagSource tagSource = getAdapter(IAllocatableTagSource.class);  
    	
    	TagBinding tagPri = (TagBinding) tagSource.getTag("Priority");
		// Builds the value from the number as two uppercase hex digits plus the original decimal
		// text. For example, a tail of "12" gives "_0C_BSC_PRIORITY_LEVEL12". The cast assumes the
		// "Priority" tag is a TagBinding.
		tagPri.setValue("_" + String.format("%02X", value) + "_BSC_PRIORITY_LEVEL"+ strID.substring(5));		
    }

}
