/*
 * Base for the synchronous-mode allocatables. When its option source is initialized, it copies the
 * mode chosen in the allocator context's filter into the mode option, hides that option and keeps
 * it from being relocated. It then masks the options that do not apply to the chosen direction.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;


public abstract class AbstractSCI3SynMode extends EditorGeneratedAllcatable {
	protected static final String TRANSMODE = "Trans";
	protected static final String RECVMODE = "Recv";

	protected String getSettingId() {
		return IP1Constants.IP1;
	}
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The mode comes from the filter, so it is fixed here and hidden rather than offered as a
		// choice in the editor.
		Option option = optionSource.getOption(IP1Constants.OPT_MODE);
		option.setSelection(getFilterMode());
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		relocateProperty.setRelocate(false);
		option.registerAdapter(OptionRelocateProperty.class,relocateProperty);
		// Both tests use contains, so the multi modes match too. MultiTransMode contains Trans and
		// masks the receive options, while BothMode and MultiBothMode match neither test and mask
		// nothing.
		if (option.getSelection().getId().contains(TRANSMODE)) {
			optionSource.getOption(IP1Constants.OPT_ERROR).setMasked(true);
			optionSource.getOption(IP1Constants.OPT_RECEIVEEND).setMasked(true);
			optionSource.getOption(IP1Constants.OPT_ERIPRI).setMasked(true);
			optionSource.getOption(IP1Constants.OPT_RXIPRI).setMasked(true);
		}
		if (option.getSelection().getId().contains(RECVMODE)){
			optionSource.getAnyOption(IP1Constants.OPT_SCI3NTXD_DRIVE_STRENGTH).setMasked(true);
			optionSource.getOption(IP1Constants.OPT_TRANSEND).setMasked(true);
			optionSource.getOption(IP1Constants.OPT_TEIPRI).setMasked(true);
			optionSource.getOption(IP1Constants.OPT_TXIPRI).setMasked(true);
		}
	}

	protected String getFilterMode() {
		IFilter filter = getAllocator().getContext().getFilter();
		for (FilterOption opt : filter.getOptions()) {
			if (opt.getId().equals(IP1Constants.OPT_MODE)) {
				return opt.getSelection().getId();
			}
		}
		// Returned when the filter has no option with the mode id.
		return "";
	}
}
