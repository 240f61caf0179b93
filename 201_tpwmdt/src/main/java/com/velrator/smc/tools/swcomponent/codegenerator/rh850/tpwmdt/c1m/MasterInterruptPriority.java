/*
 * Links one TAUD channel interrupt's priority to the priority options of the master and slave
 * children on a given channel. attachTo finds those children under the binding's allocatable,
 * seeds the priority from their current option levels and listens for selection changes;
 * detachFrom removes the listeners. Changes flow both ways: an option change calls changePriority,
 * and setPriority writes the level back into both options through the convertor. The convertor
 * maps between item IDs like "Level3" and the integer 3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m;

import com.velrator.smc.service.interrupt.AbstractInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class MasterInterruptPriority extends AbstractInterruptPriority {
    
    private String priorityIdmaster;
    
    private String priorityIdslave;
    
    private IOption optionmaster;
    
    private IOption optionslave;
    
    /**
     * Level-1 channel string that master and slave children must equal to be linked, e.g. "4".
     */
    private String chaneeleNO;
    
    /**
     * Defaults to DefaultPriorityConvertor; setConvertor replaces it, which affects later attach,
     * listener and setPriority calls.
     */
    private IPriorityConvertor convertor;
    
    public MasterInterruptPriority(String priorityId,String priorityIdslave,String chaneeleNO) {
        super();
        this.priorityIdmaster = priorityId;
        this.priorityIdslave=priorityIdslave;
        this.chaneeleNO=chaneeleNO;
        this.convertor =new DefaultPriorityConvertor();
    }

    @Override
    public void attachTo(IInterruptBinding binding) {
        super.attachTo(binding);
        Allocatable allocatable = binding.getAdapter(Allocatable.class);
        
        // A child without an option source, or a matched child without its priority option, ends
        // the whole scan, so children after it are not linked. IDs are checked for "master" before
        // "slave".
        for(Allocatable child:allocatable.getChildren()){
            IAllocatableOptionSource optionSourcechild= child.getAdapter(IAllocatableOptionSource.class);
            if(optionSourcechild==null){
                return;
            }

           if (child.getId().toLowerCase().contains("master")&& (child.getChannel(ChannelLevel.Level1).equals(chaneeleNO))) {//$NON-NLS-1$
               optionmaster=optionSourcechild.getOption(priorityIdmaster);
               if(optionmaster==null){
                   return;
               }
               
               initPriority(convertor.getLevel(optionmaster));
               optionmaster.addSelectionListener(selectionListener);
            }else if (child.getId().toLowerCase().contains("slave")&& (child.getChannel(ChannelLevel.Level1).equals(chaneeleNO))) {//$NON-NLS-1$
               optionslave=optionSourcechild.getOption(priorityIdslave);
               if(optionslave==null){
                   return;
               }
               // A disabled slave still gets the listener but does not seed the priority. When
               // both children match and the slave is enabled, initPriority runs once per child,
               // in child order.
               if (child.getEnable()) {
                   initPriority(convertor.getLevel(optionslave));
            }
               optionslave.addSelectionListener(selectionListener);
           }
        }
        
        
    }

    @Override
    public void detachFrom(IInterruptBinding binding) {
        super.detachFrom(binding);
        Allocatable allocatable = binding.getAdapter(Allocatable.class);
        
        // Mirrors attachTo with the same matching and early return, but only removes the shared
        // listener from the options it finds.
        for(Allocatable child:allocatable.getChildren()){
            IAllocatableOptionSource optionSourcechild= child.getAdapter(IAllocatableOptionSource.class);
            if(optionSourcechild==null){
                return;
            }

           if (child.getId().toLowerCase().contains("master")&& (child.getChannel(ChannelLevel.Level1).equals(chaneeleNO))) {//$NON-NLS-1$
               optionmaster = optionSourcechild.getOption(priorityIdmaster);
               if(optionmaster != null){
                   optionmaster.removeSelectionListener(selectionListener);
            }
               
           }else if (child.getId().toLowerCase().contains("slave")&& (child.getChannel(ChannelLevel.Level1).equals(chaneeleNO))) {//$NON-NLS-1$
               optionslave = optionSourcechild.getOption(priorityIdslave);
               if(optionslave != null){
                   optionslave.removeSelectionListener(selectionListener);
               }
               
           }
        }

     
    }

    public void setPriorityId(String priorityId) {
        this.priorityIdmaster = priorityId;
    }
    
    public void setConvertor(IPriorityConvertor convertor){
        this.convertor=convertor;
    }
    
    /**
     * The option to re-read is chosen by the ID of the allocatable that owns the changed option,
     * and the stored field is read rather than the event's option. Failures are logged through
     * CGPlugin instead of being thrown.
     */
    private IOptionSelectionListener selectionListener = new IOptionSelectionListener() {
        public void selectionChanged(OptionSelectionEvent event) {
            try {
                if ((event.getOption().getPeers().getAllocatable()
                        .getAdapter(Allocatable.class)).getId().toLowerCase().contains("master")) {//$NON-NLS-1$
                    changePriority(convertor.getLevel(optionmaster));
                }
                if ((event.getOption().getPeers().getAllocatable()
                        .getAdapter(Allocatable.class)).getId().toLowerCase().contains("slave")) {//$NON-NLS-1$
                    changePriority(convertor.getLevel(optionslave));
                }
            } catch (Exception e) {
               CGPlugin.logException(e);
            }
        }
    };
    
    
    @Override
    public void setPriority(int level) {
        super.setPriority(level);
        if (null!=optionmaster) {
            convertor.setLevel(optionmaster,level);
        }
        if (null!=optionslave) {
            convertor.setLevel(optionslave,level);
        }
    }
    
    public interface IPriorityConvertor{
        
        int getLevel(IOption optionmaster);
        
        void setLevel(IOption option, int level);
    }
    
    private class DefaultPriorityConvertor implements IPriorityConvertor{

        public int getLevel(IOption option) {
            int level=0;
            try {
                IItem item=option.getSelection();
                // Skips the five-character "Level" prefix, so "Level12" gives 12; any exception,
                // such as a non-numeric suffix, is logged and yields 0.
                level=Integer.parseInt(item.getId().substring(5));
            } catch (Exception e) {
                CGPlugin.logException(e);
            }
            return level;
        }

        public void setLevel(IOption option, int level) {
            option.setSelection("Level"+level);//$NON-NLS-1$
        }
    }
    
    
}
