package com.velrator.smc.tools.interrupt.rl78.page;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.interrupt.rl78.model.FunctionItem;
import com.velrator.smc.tools.interrupt.rl78.model.GroupInterruptItem;
import com.velrator.smc.tools.interrupt.rl78.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptController;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptItem;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptModel;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InterruptBindingHelper
{
	private InterruptModel interruptModel;

	public InterruptBindingHelper(InterruptController interruptController)
	{
		this.interruptModel = interruptController.getInterruptModel();
	}

	/**
	 * Updates the interrup binding model when a component property changes.
	 * @param previousInterruptID
	 * @param inBinding
	 * @param remove , used to add for multi-interrupt usage, valid for first interrupt usage too.
	 * @param leastRemove should satisfy that it will only be true when remove is true
	 * @return updated interrupt item
	 */
	public IInterruptItem updateInterruptBinding( String previousInterruptID,
			IInterruptBinding inBinding, boolean remove, boolean leastRemove)
	{
		// This lookup only guards against an unknown ID; for an unknown ID the model is left
		// untouched and null is returned.
		IInterruptItem baseItem = this.interruptModel
				.getOriginalInterruptByFunId(previousInterruptID);

		if( baseItem == null)
		{
			return null;
		}
		else
		{
			// Returns the updated item, or null when none is found.
			IInterruptItem baseItemNodeManager = this.updateNormalInterruptBinding(
					previousInterruptID, inBinding, remove,leastRemove);

			if( baseItemNodeManager == null)
			{
				return null;
			}
			else
			{
				return baseItemNodeManager;
			}
		}
	}

	/**
	 * Add a interrupt binding to base interrupt item.
	 *
	 * @param baseItemNodeManager
	 * @param previousInterruptID
	 * @param inBinding
	 */
	private void addInterruptBinding(IInterruptItem baseItemNodeManager,
			String previousInterruptID, IInterruptBinding inBinding)
	{
		Set<IInterruptBinding> bindings;
		bindings = this.interruptModel.getCgUsedFunctionsByKey(previousInterruptID);
		// The set is created and stored under the key even when the binding is not effective, so
		// an empty set can stay registered.
		if( bindings == null)
		{
			bindings = new HashSet<IInterruptBinding>();
			this.interruptModel.setCgUsedFunctionsBindingByKey(previousInterruptID,
					bindings);
		}

		// Only effective bindings are stored; adding a non-effective one changes nothing but the
		// empty-set registration.
		if(inBinding.getEffective())
		{
			bindings.add(inBinding);
		}

		// Merges every binding stored under the key into the item, not only the new one.
		if( baseItemNodeManager != null)
		{
			//add binding information to IInterruptItem
			this.addNormalInterruptBinding(baseItemNodeManager,bindings);
		}
	}

	/**
	 * Add binding information to base item.
	 * @param baseItemNodeManager
	 * @param bindings
	 */
	private void addNormalInterruptBinding(IInterruptItem baseItemNodeManager,
			Set<IInterruptBinding> bindings)
	{
		if( baseItemNodeManager.getInterruptBindings() == null)
		{
			baseItemNodeManager.setInterruptBindings(new HashSet<IInterruptBinding>(bindings));
		}
		else
		{
			baseItemNodeManager.getInterruptBindings().addAll(bindings);
		}
	}

	/**
	 * Remove interrupt information when component is or property is changed.
	 * Only leastRemove remove CGusedFunction, when the last one is removed.
	 * @param baseItemNodeManager
	 * @param previousInterruptID
	 * @param inBinding
	 */
	private void removeInterruptInformation(IInterruptItem baseItemNodeManager,
			String previousInterruptID, IInterruptBinding inBinding, boolean leastRemove)
	{
		Set<IInterruptBinding> bindings;
		bindings = this.interruptModel.getCgUsedFunctionsByKey(previousInterruptID);
		// With nothing stored under the key, the item is left as it is.
		if( bindings == null)
			return;

		if( bindings.contains(inBinding))
		{
			bindings.remove(inBinding);
		}

		// The key is dropped only when its set is empty and leastRemove is true; otherwise an
		// empty set stays in the map.
		if( bindings.isEmpty() & leastRemove)
		{
				this.interruptModel.removeCgUsedFunctionsByKey(previousInterruptID);
		}
		if(baseItemNodeManager == null)
			return;
		if( baseItemNodeManager.getInterruptBindings() != null)
		{
			baseItemNodeManager.getInterruptBindings().remove(inBinding);
		}
		if( bindings.isEmpty())
		{
			if( baseItemNodeManager instanceof InterruptItem)
			{
				// Once no binding remains, a plain item loses its bindings and its priority goes
				// back to 3.
				baseItemNodeManager.setInterruptBindings(null);

				baseItemNodeManager.setPriority(3);
			}
			else
			{
				// Any item that is not an InterruptItem is taken to be a GroupInterruptItem;
				// another type throws ClassCastException.
				GroupInterruptItem groupInterruptItem = (GroupInterruptItem)baseItemNodeManager;
				if(groupInterruptItem.getInterruptBindings() == null)return;
				// A group drops only this binding from its own collection and is reset only when
				// that collection becomes empty.
				if(groupInterruptItem.getInterruptBindings().contains(inBinding))
				{
					groupInterruptItem.getInterruptBindings().remove(inBinding);
				}
				if(groupInterruptItem.getInterruptBindings().isEmpty())
				{
					baseItemNodeManager.setInterruptBindings(null);
					baseItemNodeManager.setPriority(3);
				}
			}
		}
	}

	/**
	 * Update normal interrup item.
	 * pre: previousInterruptID is not group.
	 * @param previousInterruptID
	 * @param inBinding
	 * @param remove
	 * @param leastRemove
	 * @return
	 */
	private IInterruptItem updateNormalInterruptBinding(
			String previousInterruptID, IInterruptBinding inBinding,
			boolean remove, boolean leastRemove)
	{
		IInterruptItem  baseItemNodeManager = interruptModel
				.getOriginalInterruptByFunId(previousInterruptID);

		if( remove == false)
		{
			//add
			this.addInterruptBinding(baseItemNodeManager,previousInterruptID, inBinding);
		}
		else
		{
			//remove
			this.removeInterruptInformation(baseItemNodeManager,previousInterruptID, inBinding , leastRemove);
		}

		// In-use state is recomputed from the whole binding map after every add or remove.
		handleInterruptbindingEffective(baseItemNodeManager, previousInterruptID, this.interruptModel.getCgUsedFunctions());
		return baseItemNodeManager;
	}

	/**
	 * Handle interrupt by CGC usage.
	 * @param baseItemNodeManager
	 * @param functionRef
	 * @param managertest
	 */
	private void handleInterruptbindingEffective(IInterruptItem baseItemNodeManager,
			 String functionRef, Map<String, Set<IInterruptBinding>> managertest)
	{
		if( baseItemNodeManager == null)
			return;

		// A plain item is in use when any binding under functionRef is effective. A group item, in
		// both branches, is in use when any of its functions has an effective binding.
		if( checkInterruptBindingEffective(functionRef, managertest) &&
				baseItemNodeManager !=null)
		{
			if( baseItemNodeManager instanceof InterruptItem)
			{
				//Enable interrupt
				baseItemNodeManager.setInUsed(true);
			}
			else
			{
				GroupInterruptItem groupInterruptItem = (GroupInterruptItem)baseItemNodeManager;
				boolean able = getGroupInterruptInUseStatus(groupInterruptItem, this.interruptModel);
				baseItemNodeManager.setInUsed(able);
			}
		}
		else if(baseItemNodeManager !=null)
		{
			if( baseItemNodeManager instanceof InterruptItem)
			{
				baseItemNodeManager.setInUsed(false);
			}
			else
			{
				GroupInterruptItem groupInterruptItem = (GroupInterruptItem)baseItemNodeManager;
				boolean able = getGroupInterruptInUseStatus(groupInterruptItem, this.interruptModel);
				baseItemNodeManager.setInUsed(able);
			}
		}
	}

	/**To check if a group interrupt is should be enabled or no.
	 * @param item
	 * @param interruptModel
	 * @return
	 */
	public static boolean getGroupInterruptInUseStatus(GroupInterruptItem item, InterruptModel interruptModel)
	{
		// Returns true at the first effective binding among the group's functions. A group with no
		// functions, or only missing or non-effective bindings, gives false.
		for(FunctionItem f:item.getFunctionItems())
		{
			Set<IInterruptBinding> bindings = interruptModel.getCgUsedFunctions().get(f.getFunctionId());
			if( bindings == null)
				continue;

			for( IInterruptBinding binding : bindings )
			{
				if( binding.getEffective())
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Helper method to check if interrupt binding is effective or not.
	 * Any one that use Cg method to keep effective.
	 *
	 * @param functionRef
	 * @param managertest
	 * @return
	 */
	public boolean checkInterruptBindingEffective( String functionRef, Map<String, Set<IInterruptBinding>> managertest)
	{
		// A missing key, an empty set or a set of only non-effective bindings all give false.
		Set<IInterruptBinding> bindings = managertest.get(functionRef);
		if( bindings == null)
			return false;

		for( IInterruptBinding binding : bindings )
		{
			if( binding.getEffective())
			{
				return true;
			}
		}
		return false;
	}
}
