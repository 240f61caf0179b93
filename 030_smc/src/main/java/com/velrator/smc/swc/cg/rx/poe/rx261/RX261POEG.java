/*
 * Code generator component for the RX261 POEG module. It provides the binding and setting ids and
 * the composite source. Before code generation, it updates the four POEGG interrupt priority tags
 * from the matching option selections, then registers the RX261 header, body and user templates.
 * setPriorityTagValue turns the selected option id into a tag value that includes a two-digit hex
 * form of the level.
 */
package com.velrator.smc.swc.cg.rx.poe.rx261;

import com.velrator.smc.swc.cg.rx.poe.rx261.ui.RX261POEGCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.AbstractPOEGIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.POEGConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Description:RX261 IP7 POEG component MRM class.
 * 
 */

public class RX261POEG extends AbstractPOEGIP2 {

    /**
     * The binding id is device specific. The setting id below is shared.
     */
    protected String getBindingId(){
      return "com.velrator.smc.swc.cg.rx.poeg.ip7.rx261";
    }

    protected String getSettingId(){
      return "com.velrator.smc.swc.cg.rx.poeg.ip7";
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.impl.Allocatable#initializeComposite()
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        // The composite source gets this allocatable so that it can build the POEG settings page.
        return new RX261POEGCompositeSource(this);
    }
    
    /**
     * {@inheritDoc}.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
    	// The priority tags are refreshed before the code objects are added.
    	IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
    	
    	//refresh priority tag
    	refreshPriorityTag(tags);
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(POEPlugin.getEntry("resource/template/RX261/poeg.h"));
        codeSource.addCode(code);
        
        code = new POEGConfigCBodyCode(this);
        code.setTempleate(POEPlugin.getEntry("resource/template/RX261/poeg.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(POEPlugin.getEntry("resource/template/RX261/poeg_user.c"));
        codeSource.addCode(code);
    }
    
    /**
     * Method to refresh priority tag
     * @param IAllocatableTagSource tags
     */
    protected void refreshPriorityTag(IAllocatableTagSource tags){
    	// Each tag is cast to TagBinding and paired with the option that holds its priority. The
    	// four groups A to D follow the same pattern.
    	TagBinding priorityTag = (TagBinding)tags.getTag("POEGGAI_PRI");
    	setPriorityTagValue(priorityTag, "POEGGAI_PRI", "POEGGAIpty");
    	
    	priorityTag = (TagBinding)tags.getTag("POEGGBI_PRI");
    	setPriorityTagValue(priorityTag, "POEGGBI_PRI", "POEGGBIpty");
    	
    	priorityTag = (TagBinding)tags.getTag("POEGGCI_PRI");
    	setPriorityTagValue(priorityTag, "POEGGCI_PRI", "POEGGCIpty");
    	
    	priorityTag = (TagBinding)tags.getTag("POEGGDI_PRI");
    	setPriorityTagValue(priorityTag, "POEGGDI_PRI", "POEGGDIpty");
    }
    
    /**
     * Method to set value for priority tag 
     * @param TagBinding binding
     * @param String bindingID
     * @param String optionID
     */
    protected void setPriorityTagValue(TagBinding binding,String bindingID,
    		String optionID){
    	IAllocatableOptionSource options =
                  this.getAdapter(IAllocatableOptionSource.class);
      	// The value changes only when the tag id matches and the option exists. Otherwise the tag
      	// keeps its current value.
      	if(binding.getId().equals(bindingID) &&
      			options.getOption(optionID) != null ){
    		String strID = options.getOption(optionID)
      	                                             .getSelection().getId();
    		// The characters from index 5 onward are parsed as a decimal number. A shorter id
    		// throws StringIndexOutOfBoundsException, and a non-numeric suffix throws
    		// NumberFormatException.
    		int level = Integer.parseInt(strID.substring(5));
    		// %02X gives two uppercase hex digits. For example, a suffix of "12" gives
    		// "_0C_POEG_PRIORITY_LEVEL12".
    		String levelVal = "_" + String.format("%02X", level) 
        			+"_POEG_PRIORITY_LEVEL" + strID.substring(5);
    		binding.setValue(levelVal);
      	}
    }
}
