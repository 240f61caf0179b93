package com.velrator.smc.tools.swcomponent.fit.interrupt;

import com.velrator.smc.service.interrupt.AbstractMultipleInterrupt;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.INodeUpdatedEventListener;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;

import java.util.List;

/**
 * Provide logic for specific modules which need multiple interrupts when some 
 * conditions meet.
 */
public class MultipleInterrupt extends AbstractMultipleInterrupt {

	/** String ID to get multiple interrupt flag value. */
	private String multipleInterruptId;

	/** Allocatable component where interrupt tab stay. */
	private GridCompositeWrapper allocatable;

	/** Global instance of property. */
	private Property property;

	/**
	 * Interrupt convertor for getting and setting value.
	 */
	private IMultipleInterruptConvertor convertor;

	/** Listener added to the property by attachTo and removed by detachFrom. */
	private INodeUpdatedEventListener propertyListener;

	/**
	 * Constructor.
	 * Assign default convertor.
	 */
	public MultipleInterrupt(String multipleInterruptId) {
		// Default convertor treats selected index 1 as multiple interrupt on.
		this.multipleInterruptId = multipleInterruptId;
		this.convertor = new DefaultMultipleInterruptConvertor();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.velrator.smc.service.interrupt.AbstractMultipleInterrupt#attachTo(
	 * com.velrator.smc.service.interrupt.IInterruptBinding)
	 */
	@Override
	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);

		// The binding must adapt to GridCompositeWrapper; the same composite is refreshed by the
		// default convertor after each write.
		allocatable = binding
				.getAdapter(GridCompositeWrapper.class);
		List<Property> propList;
		propList = allocatable.getModuleInfo().getConfigInfo()
				.getPropertyList();
		// With no property list or no property matching the id, no listener is registered and
		// detachFrom skips deinitialization.
		if (propList == null) {
			return;
		}

		// Uses the first property whose id equals multipleInterruptId, so the id must be set
		// before attaching.
		property = propList.stream()
				.filter(p -> p.getId().equals(multipleInterruptId))
				.findFirst().orElse(null);
		if (property == null) {
			return;
		}

		// Initially collect set value
		changeMultipleInterrupt(convertor.isMultipleInterrupt(property));

		// Add listener and change multiple interrupt value when user changes
		// property
		property.addListener(propertyListener = new INodeUpdatedEventListener() {
			@Override
			public void nodeUpdated(BaseNodeModel node) {
				// Exceptions are logged here so a failing conversion does not propagate into the
				// model's update notification.
				try {
					changeMultipleInterrupt(convertor
							.isMultipleInterrupt(property));
				} catch (Exception e) {
					Activator.logException(e);
				}
			}
		});
	}

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.service.interrupt.AbstractMultipleInterrupt
	 * #detachFrom(com.velrator.smc.service.interrupt.IInterruptBinding)
	 */
	@Override
	public void detachFrom(IInterruptBinding binding) {
		super.detachFrom(binding);

		// Deinitialize only when attachTo found the property and registered its listener.
		if (property != null) {
			property.removeListener(propertyListener);
			deinitMultipleInterrupt();
		}
		// Cleared so that a later attachTo starts from its own lookup.
		property = null;
	}

	/**
	 * Set string ID to get multiple interrupt flag value.
	 * This must be called before attachTo().
	 * @param multipleInterruptId - String ID to get multiple interrupt flag
	 *        value.
	 */
	public void setMultipleInterruptId(String multipleInterruptId) {
		this.multipleInterruptId = multipleInterruptId;
	}

	/**
	 * Set convertor instance which gets and sets values.
	 * This must be called before changeMultipleInterrupt() is called.
	 * @param convertor - IMultipleInterruptConvertor instance.
	 */
	public void setConvertor(IMultipleInterruptConvertor convertor) {
		this.convertor = convertor;
	}

	/**
	 * Writes the flag back as index 1 for on and 0 for off, the same encoding the default
	 * convertor reads.
	 */
	@Override
	public void setMultipleInterrupt(boolean value) {
		super.setMultipleInterrupt(value);
		if (value) {
			convertor.setMultipleInterrupt(property, 1);
		} else {
			convertor.setMultipleInterrupt(property, 0);
		}
	}

	/**
	 * Abstract interface for convertor.
	 * Convertor provides interface of getting and setting value.
	 */
	public interface IMultipleInterruptConvertor {
		/**
		 * Get multiple interrupt flag value.
		 * @param property - property instance.
		 */
		public boolean isMultipleInterrupt(Property property);

		/**
		 * Set multiple interrupt flag value.
		 * @param property - property instance.
		 * @param index - multiple interrupt index.
		 */
		public void setMultipleInterrupt(Property property, int index);
	}

	/**
	 * Concrete class implemented IMultipleInterruptConvertor.
	 * Default convertor for multiple interrupt support module.
	 */
	private class DefaultMultipleInterruptConvertor
			implements IMultipleInterruptConvertor {
		@Override
		public boolean isMultipleInterrupt(Property property) {
			// Only index 1 means on; 0 and every other index mean off.
			if (property.getCurrentSelectedIndex() == 1) {
				return true;
			}
			return false;
		}

		@Override
		public void setMultipleInterrupt(Property property, int value) {
			property.setCurrentSelectedIndex(value);
			refreshUI();
		}

		private void refreshUI() {
			// Skips the refresh when no composite was adapted or it has already been disposed.
			if (allocatable != null && !allocatable.isDisposed()) {
				allocatable.updateComposite();
			}
		}
	}

}
