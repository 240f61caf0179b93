/*
 * Base allocatable for the CMT ip1 component. It selects the CMT composite source and setting id,
 * substitutes the Level0 channel number into strings, and creates one COUNTER_DIVISION tag binding
 * for each clock-division item. Each binding is conditioned on its own item being selected in
 * ClockDivision, so the generator sees only the divider of the chosen item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.ui.CMTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public abstract class AbstractCMT extends EditorGeneratedAllcatable {

  

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new CMTCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.cmt.ip1";
	}

	@Override
	protected String parseChannel(String string) {
		// Replaces every occurrence of the Level0 placeholder sequence with this allocatable's
		// Level0 channel.
		return string.replace(ChannelLevel.Level0.subSequence(),
				this.getChannel(ChannelLevel.Level0));
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		String key = "COUNTER_DIVISION";
		String counterOptionId = "ClockDivision";
		String divItemPrefix = "Devide";

		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

		IOption option = options.getOption(counterOptionId);

		// Without a ClockDivision option no tag is added, and the tag source is left as it was.
		if (option == null) {
			return;
		}

		for (IItem item : option.getItems()) {
			if (item.getId().startsWith(divItemPrefix)) {
				TagBinding tag = new TagBinding();
				// The tag id is unique per item while the key is shared, so every binding targets
				// the same COUNTER_DIVISION key.
				tag.setId(key + item.getId());
				tag.setKey(key);

				// Removes all non-digit runs; "Devide32" gives "32". An id with no digits gives an
				// empty string and falls back to "1". Digits split by letters are joined, so
				// "Devide8x4" would give "84".
				String value = item.getId().replaceAll("\\D+", "");

				if (value.isEmpty()) {
					value = "1";
				}

				tag.setValue(value);

				SelectionCondition cond = new SelectionCondition(counterOptionId, item.getId());
				tag.setCondition(cond);

				tagSource.addBinding(tag);
			}
		}
	}
}
