/*
 * Binds an interrupt priority to a priority option on the slave child whose Level1 channel equals
 * chaneeleNO. attachTo finds that child, seeds the priority from the option's selection and
 * listens for later selection changes. detachFrom looks the child up again and removes the
 * listener. Changes flow both ways: a new selection calls changePriority, and setPriority writes
 * the level back into the option. Both directions go through the shared option field and the
 * replaceable convertor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m;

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

public class SlaveInterruptPriority extends AbstractInterruptPriority
{
	private String 	priorityId;
	private IOption option;
	private String chaneeleNO;
	private IPriorityConvertor	convertor;

	public SlaveInterruptPriority(String priorityId, String chaneeleNO)
	{
		this.priorityId = priorityId;
		this.chaneeleNO = chaneeleNO;

		convertor = new DefaultPriorityConvertor();
	}

	@Override
	public void attachTo(IInterruptBinding binding)
	{
		super.attachTo(binding);
		Allocatable allocatable = binding.getAdapter(Allocatable.class);
		IAllocatableOptionSource optionSourcechild;
        for (Allocatable child : allocatable.getChildren()) {
            optionSourcechild = child.getAdapter(IAllocatableOptionSource.class);
            // A child without an option source ends the whole search, so any children after it are
            // never checked.
            if (optionSourcechild == null)  return;
            if ((child.getId().toLowerCase().contains("slave"))&&(child.getChannel(ChannelLevel.Level1).equals(chaneeleNO)))
            {
                option = optionSourcechild.getOption(priorityId);
                if(option == null) return;

                // The priority is seeded before the listener is added, so this initial value does
                // not trigger changePriority.
                initPriority(convertor.getLevel(option));
                option.addSelectionListener(selectionListener);
            }
        }
	}

	@Override
	public void detachFrom(IInterruptBinding binding)
	{
		super.detachFrom(binding);

		Allocatable allocatable = binding.getAdapter(Allocatable.class);
        IAllocatableOptionSource optionSourcechild;
        for (Allocatable child : allocatable.getChildren()) {
            optionSourcechild = child.getAdapter(IAllocatableOptionSource.class);
            if (optionSourcechild == null)  return;
            if ((child.getId().toLowerCase().contains("slave"))&&(child.getChannel(ChannelLevel.Level1).equals(chaneeleNO)))
            {
                // Reassigns the shared field, so after detaching it refers to the option of the
                // last matching child.
                option = optionSourcechild.getOption(priorityId);
                if(option != null)
                    option.removeSelectionListener(selectionListener);
            }
        }
	}

	/**
	 * Only affects later attachTo and detachFrom lookups. An option that is already attached keeps
	 * its listener.
	 */
	public void setPriorityId(String priorityId)
	{
		this.priorityId = priorityId;
	}

	/**
	 * Replaces the default convertor. The listener and setPriority use whichever convertor is set
	 * when they run.
	 */
	public void setConvertor(IPriorityConvertor convertor)
	{
		this.convertor = convertor;
	}

	/**
	 * Reads the shared option field at the moment of the event rather than the event's source. Any
	 * exception is logged and the priority stays as it was.
	 */
	private IOptionSelectionListener selectionListener = new IOptionSelectionListener()
	{
		public void selectionChanged(OptionSelectionEvent event)
		{
			try
			{
				changePriority(convertor.getLevel(option));
			}
			catch (Exception e)
			{
				CGPlugin.logException(e);
		}
		}
	};

	/**
	 * The superclass is updated first, and then the option's selection is rewritten through the
	 * convertor.
	 */
	@Override
	public void setPriority(int level)
	{
		super.setPriority(level);

		convertor.setLevel(option, level);
	}

	/**
	 * Maps between an option's selection and a numeric level. getLevel and setLevel should read
	 * and write the same form so that a level written by one is read back unchanged by the other.
	 */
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
	               int level = 0;
	               try
	               {
	                   IItem item = option.getSelection();
	                   String idd = item.getId();
	                   // Drops the first five characters of the item id and parses the rest, so
	                   // "Level3" gives 3 and "Level12" gives 12. Any failure is logged and 0 is
	                   // returned.
	                   level = Integer.parseInt(idd.substring(5));
	               }
	               catch (Exception e)
	               {
	                   CGPlugin.logException(e);
	               }

	               return level;
	           }


	       @Override
	           public void setLevel(IOption option, int level)
	           {
	               // Builds the id that getLevel parses, so level 3 selects "Level3".
	               option.setSelection("Level" + level);
	           }
	   }

}
