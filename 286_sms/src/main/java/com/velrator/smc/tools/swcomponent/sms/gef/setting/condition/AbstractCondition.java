/*
 * Base for the condition nodes: it keeps the child list, the cached effective and masked flags,
 * and listener sets that are made on first use. attachTo binds a tree depth-first, so children
 * resolve before the parent decides whether it is masked. It then hooks the parent's shared
 * listeners onto unmasked children and lets subclasses hook onto options or items. When a watched
 * option changes, the node recomputes and sends an effective event upward only if its value flips.
 * It then sends a check event, which each ancestor passes on to its own check listeners.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting.condition;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionSelectionEvent;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

abstract class AbstractCondition implements ICondition
{
	/**
	 * True when the node cannot bind to its option and item, or when all of its children are
	 * masked; parents skip masked children in every calculation.
	 */
	private boolean masked;

	/**
	 * Cached result of calculateEffective; it starts false and changes only through setEffective.
	 */
	protected boolean effective;

	private ICondition parent;

	private Collection<ICondition> subConditions;

	private IBaseElement element;

	private ITableData tableData;

	private Set<IConditionEffectiveListener> effectiveListeners;

	private Set<IConditionCheckListener> checkListeners;

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
	{
		public void selectionChanged(final OptionSelectionEvent event)
		{
			// Recomputes before the check event so check listeners see the new value; the check
			// event fires even when the value did not change.
			setEffective(calculateEffective());
			notifyCheckTriggered();
		}
	};

	private IItemInputListener itemInputListener = new IItemInputListener()
	{
		public void inputChanged(final ItemInputEvent event)
		{
			setEffective(calculateEffective());
			notifyCheckTriggered();
		}
	};

	/**
	 * Kept in fields so that a child attached again holds each listener once.
	 */
	private IConditionEffectiveListener childEffectiveListener = new IConditionEffectiveListener()
	{
		public void effectiveChanged(final ConditionEffectiveEvent event)
		{
			// Only recomputes here; the check event from the same change reaches this node
			// separately through childCheckListener.
			setEffective(calculateEffective());
		}
	};

	private IConditionCheckListener childCheckListener = new IConditionCheckListener()
	{
		public void checked(final ConditionCheckEvent event)
		{
			notifyCheckTriggered();
		}
	};

	public AbstractCondition()
	{
		// Insertion order matters, because And, Or and Not scan children in this order and take
		// the first match.
		subConditions = new LinkedList<ICondition>();
	}

	public <T> T getAdapter(final Class<T> adapter)
	{
		return null;
	}

	protected IBaseElement getElement()
	{
		return element;
	}

	protected void setElement(final IBaseElement element)
	{
		this.element = element;
	}

	protected ITableData getTableData()
	{
		return tableData;
	}

	protected void setTableData(final ITableData tableData)
	{
		this.tableData = tableData;
	}

	public void setParent(final ICondition parent)
	{
		this.parent = parent;
	}

	protected ICondition getParent()
	{
		return parent;
	}

	protected Collection<ICondition> getChildren()
	{
		return subConditions;
	}

	public void addChild(final ICondition condition)
	{
		subConditions.add(condition);
		// The child is added before its parent is set; this node does not hold the child's
		// listeners until attachTo registers them.
		condition.setParent(this);
	}

	public void addChild(final String optionId, final String valueId)
	{
		ICondition equalCondition = new SelectionCondition(optionId, valueId);
		addChild(equalCondition);
	}

	public boolean getEffective()
	{
		return effective;
	}

	protected void setEffective(final boolean effective)
	{
		// Equal values return early so listeners hear only real flips, which also spares parents a
		// needless recomputation.
		if (this.effective == effective)
			return;

		this.effective = effective;
		notifyEffectiveChanged();
	}

	protected void notifyEffectiveChanged()
	{
		// No listener was ever added, so the set was never created.
		if (effectiveListeners == null)
			return;

		ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);

		for (IConditionEffectiveListener listener : effectiveListeners)
		{
			listener.effectiveChanged(conditionEvent);
		}
	}

	protected abstract boolean calculateEffective();

	public boolean getMasked()
	{
		return masked;
	}

	protected void setMasked(final boolean masked)
	{
		this.masked = masked;
	}

	public IFalseOperation getFalseOperation()
	{
		return null;
	}

	public ITrueOperation getTrueOperation()
	{
		return null;
	}

	public void attachTo(final IBaseElement element, final ITableData tableData)
	{
		setElement(element);
		setTableData(tableData);

		// Children attach first because calculateMasked reads their masked flags.
		for (ICondition subCondition : subConditions)
		{
			subCondition.attachTo(element, tableData);
		}

		// A masked node registers no listeners and keeps its previous effective value, which is
		// false if it was never set.
		if (calculateMasked())
		{
			setMasked(true);
			return;
		}

		for (ICondition subCondition : subConditions)
		{
			if (!subCondition.getMasked())
			{
				registerConditionTrigger(subCondition);
			}
		}

		// Subclass hook; SelectionCondition uses it to watch its option.
		registerConditionTriggers();

		setEffective(calculateEffective());
	}

	/**
	 * Rebinds only the table data: the element and any listeners already registered stay, and no
	 * new ones are added. Unlike attachTo, the masked flag is always recomputed, so it can return
	 * to false.
	 */
	public void attachToTableDataTemp(final ITableData tableData)
	{
		setTableData(tableData);

		for (ICondition subCondition : subConditions)
		{
			subCondition.attachToTableDataTemp(tableData);
		}

		setMasked(calculateMasked());

		if (getMasked())
			return;

		setEffective(calculateEffective());

	}

	protected boolean calculateMasked()
	{
		// Example: two masked children give true, one masked and one unmasked give false. A node
		// with no children, such as TrueCondition, is never masked by this rule.
		if (!subConditions.isEmpty())
		{
			boolean allSubMasked = true;
			// 子条件有只要有一个有效，则不被掩盖
			for (ICondition subCondition : subConditions)
			{
				if (!subCondition.getMasked())
				{
					allSubMasked = false;
				}
			}

			return allSubMasked;
		}

		return false;
	}

	private void registerConditionTrigger(final ICondition child)
	{
		// The same listener field objects are shared by all children, so any child's change
		// triggers the same recomputation.
		child.addEffectiveListener(childEffectiveListener);

		child.addCheckListener(childCheckListener);

	}

	private void notifyCheckTriggered()
	{
		if (checkListeners == null)
			return;

		ConditionCheckEvent event = new ConditionCheckEvent(this);

		for (IConditionCheckListener listener : checkListeners)
		{
			listener.checked(event);
		}
	}

	protected void registerConditionTriggers()
	{
	}

	protected final void registerConditionTrigger(final IOption option)
	{
		option.addSelectionListener(optionSelectionListener);
	}

	protected final void registerConditionTrigger(final IDynamicItem item)
	{
		item.addInputListener(itemInputListener);
	}

	public void addEffectiveListener(final IConditionEffectiveListener listener)
	{
		// The set is created on the first add; as a HashSet it keeps one entry when the same
		// listener is added twice.
		if (effectiveListeners == null)
			effectiveListeners = new HashSet<IConditionEffectiveListener>();

		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(final IConditionEffectiveListener listener)
	{
		if (effectiveListeners == null)
			return;

		effectiveListeners.remove(listener);
	}

	public void addCheckListener(final IConditionCheckListener listener)
	{
		// Same lazy creation and single-entry rule as the effective listener set.
		if (checkListeners == null)
			checkListeners = new HashSet<IConditionCheckListener>();

		checkListeners.add(listener);
	}

	public void removeCheckListener(final IConditionCheckListener listener)
	{
		if (checkListeners == null)
			return;

		checkListeners.remove(listener);
	}
}
