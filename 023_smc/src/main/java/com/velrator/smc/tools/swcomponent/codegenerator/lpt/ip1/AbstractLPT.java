/*
 * Base allocatable for the ip1 LPT variant. It reports the ip1 setting id and uses the localized
 * base string as its id, type and name. It turns each frequency-divider item into a tag binding
 * that gives the COUNTER_DIVISION tag the divider number, effective only while that item is
 * selected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.IPLPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public abstract class AbstractLPT extends EditorGeneratedAllcatable {
    
    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable#getSettingId()
     */
    protected String getSettingId() {
        return IPLPTConstants.IP1LPT;
    }

    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.BoundAllocatable#getId()
     */
    public String getId() {
        return Messages.LPT_Base;
    }

    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.BoundAllocatable#getType()
     */
    public String getType() {
        return Messages.LPT_Base;
    }

    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.BoundAllocatable#getName()
     */
    public String getName() {
        return Messages.LPT_Base;
    }

    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.BoundAllocatable#initializeTagSource(com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource)
     */
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        // The local OPTFREQUENCY has the same value as the constant in IPLPTConstants.
        final String KEY = "COUNTER_DIVISION";
    	final String OPTFREQUENCY = "frequencydivider";
    	final String DIVPREFIX = "1_";
    	IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class); 
    	IOption option = options.getOption(OPTFREQUENCY);
        // Without a frequency-divider option, no COUNTER_DIVISION bindings are added.
        if (option == null) {
        	return;
        }
        for(IItem item : option.getItems()) {
        	if(item.getId().startsWith(DIVPREFIX)) {
        		TagBinding tag = new TagBinding();
        		// The id joins the key and the item id, for example COUNTER_DIVISION1_8. Each
        		// divider item gets its own binding while all of them share one key.
        		tag.setId(KEY + item.getId());
        		tag.setKey(KEY);
        		// Stripping the prefix turns 1_1 into 1 and 1_32 into 32. An id that is just 1_
        		// leaves an empty string, which is set to 1 below.
        		String value = item.getId().replace(DIVPREFIX, "");
        		if (value.isEmpty()) value = "1"; 
        		tag.setValue(value);
        		// The binding applies only while the divider option's selected item is this one.
        		SelectionCondition cond = new SelectionCondition(OPTFREQUENCY, item.getId());
        		tag.setCondition(cond);
        		tagSource.addBinding(tag);
        	}
        }
    }
}
