/*
 * Base for UART allocatables that reports the type "UART" and its setting ID, builds a
 * UARTCompositeSource for its editor, and fits the option source to the transfer mode.
 * initializeOptionSource asks getfiltermode for the item chosen in the context filter's "Mode"
 * option. It copies that item into the Mode option and attaches an adapter to it, then masks the
 * option group the chosen direction does not use. The allocator and its context filter must be
 * available before options are initialized.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.UARTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Collection;
import java.util.Iterator;

/**
 * 
 * 
 * UART Abstract class
 * 
 */
public abstract class AbstractUART extends EditorGeneratedAllcatable {

	/**
	 *
	 * Return UART type name "UART"
	 *
	 */
	public String getType() {
		return IP1Constants.TYPE_UART;
	}

	/**
	 *
	 * Return UART setting ID.
	 *
	 */
	protected String getSettingId() {
		return IP1Constants.IP1UART;
	}

	/**
	 *
	 * Return UART Composite Source Object
	 *
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new UARTCompositeSource(this);
	}

	/**
	 *
	 * Initialize UART Option Source.
	 * 
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Null means the filter has no "Mode" option; the Mode option then keeps its own
		// selection, and only the 4-sample item gets masked.
		String filterMode = getfiltermode();
		if (filterMode != null) {
			Option mode = optionSource.getOption(IP1Constants.OPTION_MODE);
			mode.setSelection(filterMode);
			// The adapter marks the Mode option as hidden and not relocatable.
			OptionRelocateProperty opt = new OptionRelocateProperty();
			opt.setHiden(true);
			opt.setRelocate(false);
			mode.registerAdapter(OptionRelocateProperty.class, opt);
		}

		Option baudrateOption = optionSource.getOption(IP1Constants.OPTION_CBBAUDRATE);
		// This item is masked in every mode, whether or not a filter mode was found.
		baudrateOption.getAnyItem(IP1Constants.ITEM_4SAMPLE).setMasked(true);

		// Example: "Reception" masks the transmit group, while "Transmission/Reception" matches
		// neither branch and leaves both groups visible.
		if (filterMode != null && filterMode.equals(IP1Constants.ITEM_TRANSMIT)) {
			setReceiveOptionsMask(optionSource);
		} else if (filterMode != null && filterMode.equals(IP1Constants.ITEM_RECEIVE)) {
			setTransOptionsMask(optionSource);
		}
	}

	/**
	 * Masks the receive-side settings: noise filter, receive data level, the RI and SI interrupt
	 * priorities, and reception end and error. A null source is ignored.
	 */
	private void setReceiveOptionsMask(AllocatableOptionSource optionSource) {
		if (optionSource == null) {
			return;
		}
		optionSource.getOption(IP1Constants.OPTION_RECEIVEDATANOISESETTING).setMasked(true);
		optionSource.getOption(IP1Constants.OPTION_RECEIVEDATALEVELSETTING).setMasked(true);
		optionSource.getOption(IP1Constants.OPTION_INTCBRI_PRIORITY).setMasked(true);
		optionSource.getOption(IP1Constants.OPTION_INTCBSI_PRIORITY).setMasked(true);
		optionSource.getOption(IP1Constants.OPTION_RECEPTIONEND).setMasked(true);
		optionSource.getOption(IP1Constants.OPTION_RECEPTIONERROR).setMasked(true);
	}

	/**
	 * Masks the transmit-side settings: stop bit length, transmit data level, TX drive strength,
	 * TI interrupt priority and transmission end. A null source is ignored.
	 */
	private void setTransOptionsMask(AllocatableOptionSource optionSource) {
		if (optionSource == null) {
			return;
		}
		optionSource.getOption(IP1Constants.OPTION_STOPBITLENGHSETTING).setMasked(true);
		optionSource.getOption(IP1Constants.OPTION_TRANSMITDATALEVELSETTING).setMasked(true);
		optionSource.getOption(IP1Constants.OPT_RLIN3NTX_DRIVE_STRENGTH).setMasked(true);
		optionSource.getOption(IP1Constants.OPTION_INTCBTI_PRIORITY).setMasked(true);
		optionSource.getOption(IP1Constants.OPTION_TRANSMISSIONEND).setMasked(true);
	}

	/**
	 * Scans the filter's options in iteration order and returns the id of the selected item in the
	 * first option whose id is "Mode", or null when no option matches.
	 */
	protected String getfiltermode() {
		IFilter filter = this.getAllocator().getContext().getFilter();
		Collection<FilterOption> options = filter.getOptions();
		Iterator<FilterOption> iter = options.iterator();
		while (iter.hasNext()) {
			FilterOption opt = iter.next();
			String optionName = opt.getId();
			if (optionName.equals(IP1Constants.OPTION_MODE)) {
				FilterItem item = opt.getSelection();
				return item.getId();
			}
		}
		return null;
	}
}
