/*
 * Keeps an interrupt priority level in step with a selectable option in the configuration
 * diagram's settings, located by priorityId. On attach it finds the option through the diagram's
 * IElementGroupSource, initializes the priority from the selected item and listens for selection
 * changes. setPriority writes the level back into the option through the convertor. The default
 * convertor reads the number from the selected item's id with "Level" removed and writes "Level"
 * followed by the number.
 */
package com.velrator.smc.tools.swcomponent.sms.interrupt;

import com.velrator.smc.service.interrupt.AbstractInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionSelectionEvent;

public class InterruptPriority extends AbstractInterruptPriority
{
    
    private String priorityId;

    private IOption option;
    
    private IPriorityConvertor convertor;
    
    public InterruptPriority(String priorityId)
    {
        this.priorityId = priorityId;
        convertor  = new DefaultPriorityConvertor();
    }

    @Override
    public void attachTo(IInterruptBinding binding)
    {
        super.attachTo(binding);
        // The binding must adapt IConfiguration to an SMSConfiguration whose diagram has an
        // IElementGroupSource; otherwise the cast or lookup fails.
        SMSConfiguration configuration = (SMSConfiguration)binding.getAdapter(IConfiguration.class);
        Diagram diagram = configuration.getDiagram();
        IElementGroupSource groupSource = diagram.getAdapter(IElementGroupSource.class);
        option = groupSource.getOption(priorityId);
        // With no matching option, the priority is not initialized from a selection and no
        // selection listener is registered.
        if(option == null)
        {
            return;
        }
        initPriority(convertor.getLevel(option));
        option.addSelectionListener(selectionListener);
    }

    @Override
    public void detachFrom(IInterruptBinding binding)
    {
        super.detachFrom(binding);
        if(option != null)
        {
            option.removeSelectionListener(selectionListener);
        }
    }

    @Override
    public void setPriority(int level)
    {
        super.setPriority(level);
        // The option may be null if attach found none; the default convertor then does nothing.
        convertor.setLevel(option, level);
    }

    public void setPriorityId(String priorityId)
    {
        this.priorityId = priorityId;
    }
    
    public void setConvertor(IPriorityConvertor convertor)
    {
        // A convertor set after attach is used for later reads and writes, but the level already
        // initialized is not read again.
        this.convertor = convertor;
    }

    private IOptionSelectionListener selectionListener = new IOptionSelectionListener()
    {

        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            // A user's change of selection in the option is turned back into a level and passed to
            // the base priority.
            changePriority(convertor.getLevel(option));
        };
    };
    
    public interface IPriorityConvertor
    {
        
        public int getLevel(IOption option);
        
        public void setLevel(IOption option, int level);
    }
    
    private class DefaultPriorityConvertor implements IPriorityConvertor
    {

        @Override
        public int getLevel(IOption option)
        {
            if(option == null)
            {
                return 0;
            }
            
            int level = 0;
            IItem selectIItem = option.getSelection();
            if(selectIItem != null)
            {
                // For example, an item id of Level3 becomes "3" and then 3; 0 is passed to
                // convertToInt as the fallback for text that does not parse.
                String levelStr = selectIItem.getId().replace("Level", "");
                level = SMSUtility.convertToInt(levelStr, 0);
            }
            return level;
        }

        @Override
        public void setLevel(IOption option, int level)
        {
            if(option == null)
            {
                return;
            }
            // Level 5 selects the item with id Level5.
            option.setSelection("Level" + level);
        }
    }
}
