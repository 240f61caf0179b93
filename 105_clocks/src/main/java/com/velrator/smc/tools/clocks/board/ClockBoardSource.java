/*
 * Saves the clock option settings into a Memento tree and restores them from one. fillMemento adds
 * a "clock" child holding one "item" child per option, whose "value" attribute is either the
 * selected item id or, when the selected item is a DynamicItem, its typed input. readMemento and
 * readDefaultMemento find that "clock" child and walk its items, mapping each item id to an option
 * id, applying the value, then asking the base service to recalculate and refresh. The default
 * variant also records the value as the option's default.
 */
package com.velrator.smc.tools.clocks.board;

import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

/**
 * The import export handler of clock tool.
 * 
 *
 */
public class ClockBoardSource implements IBoardSource {

	private static final String ELEMENT_ITEM = "item";
	private static final String COMPONENT_ID_SUBCLOCK = "subclock";
	private static final String COMPONENT_ID_MAINCLOCK = "mainclock";
	private static final String ELEMENT_ID_CLOCK = "clock";
	private static final String ATTRIBUTE_ID_VALUE = "value";
	private static final String MAINCLOCK_OPTION_ID = "main_frequency";
	private static final String SUBCLOCK_OPTION_ID = "sub_frequency";	
	protected OptionService settingService;

	public ClockBoardSource(OptionService clockAllocator) {
		this.settingService = clockAllocator;
	}

	public void fillMemento(Memento root) {
		if (root == null) {
			return;
		} 
		Memento clockMemento = new Memento(ELEMENT_ID_CLOCK);
		exportSetting(clockMemento);
		root.putChild(clockMemento);
	}

	private void exportSetting(Memento memento) {
		// Options are written in the order the service returns them, each keyed by the option's
		// own id.
		for (OptionItem option : settingService.getOptionItems()) {
			Memento itemMemento = new Memento(ELEMENT_ITEM, option.getId());
			// If the selection has no item, or a non-dynamic item, the selection id itself is
			// stored; only a DynamicItem selection stores its input text instead.
			if (!(option.getItem(option.getSelection()) instanceof DynamicItem)) {
				itemMemento.putString(ATTRIBUTE_ID_VALUE, option.getSelection());
			} else {
				Options.Option.Item selection = option.getItem(option.getSelection());
				DynamicItem dynamicItem = (DynamicItem) selection;
				itemMemento.putString(ATTRIBUTE_ID_VALUE, dynamicItem.getInputVaule());
			}
			memento.putChild(itemMemento);
		}
	}
	
	private void importSetting(Memento memento) {
		
		for (Memento itemMemento : memento.getChildren(ELEMENT_ITEM)) {

			// Component ids "mainclock" and "subclock" are translated to option ids, any other id
			// is used unchanged, and items with no matching option are skipped.
			String optionId = getSettingID(itemMemento.getId());
			OptionItem option = settingService.getOptionItem(optionId);
			if (option == null) {
				continue;
			}
			
			// The main clock value becomes a selection id by prefixing the option id, e.g. a
			// stored value "20" selects "main_frequency_20"; the loop then moves on before the
			// recalculation below.
			if (itemMemento.getId().equals(COMPONENT_ID_MAINCLOCK)) {
				String value = itemMemento.getString(ATTRIBUTE_ID_VALUE);
				option.setSelection(MAINCLOCK_OPTION_ID +"_"+value);
				continue;
			} 
			
			// The kind of the current selection decides how the value is used: a plain item id is
			// applied only when the option has an item with that id, otherwise the selection
			// stays; for a dynamic selection the stored text becomes its input.
			if (!(option.getItem(option.getSelection()) instanceof DynamicItem)) {
				String value = itemMemento.getString(ATTRIBUTE_ID_VALUE);
				if(option.getItem(value) != null)
				{
					option.setSelection(value);
				}										
			} else {
				DynamicItem dynamicItem = (DynamicItem) option.getItem(option.getSelection());
				dynamicItem.setInput((itemMemento.getString(ATTRIBUTE_ID_VALUE)));
				
			}
			
			// Recalculation and refresh run once for each item that reaches this point, not once
			// per import.
			settingService.getBaseService().calculateCurrentlyState();
			settingService.getBaseService().refreshpage();
		}
	}
	
	private void importDefaultSetting(Memento memento) {
		
		for (Memento itemMemento : memento.getChildren(ELEMENT_ITEM)) {

			String optionId = getSettingID(itemMemento.getId());
			OptionItem option = settingService.getOptionItem(optionId);
			if (option == null) {
				continue;
			}
								
			if (!(option.getItem(option.getSelection()) instanceof DynamicItem)) {
				String value = itemMemento.getString(ATTRIBUTE_ID_VALUE);
				if(option.getItem(value) != null)
				{
					// Both the default and the current selection are set, so the restored default
					// is also the active choice.
					option.setDefaultSelection(value);
					option.setSelection(value);
				}										
			} else {
				Options.Option.Item selection = option.getItem(option.getSelection());
				if (selection != null && selection instanceof DynamicItem) {
					DynamicItem dynamicItem = (DynamicItem) selection;
					// The text is stored both as the dynamic item's default input value and as its
					// current input.
					dynamicItem.setDinputValue((itemMemento.getString(ATTRIBUTE_ID_VALUE)));
					dynamicItem.setInput((itemMemento.getString(ATTRIBUTE_ID_VALUE)));
				}
				
			}
			
			settingService.getBaseService().calculateCurrentlyState();
			settingService.getBaseService().refreshpage();
		}
	}

	private String getSettingID(String id) {
		
		// Only these two component ids are renamed; since export writes option ids, ids written by
		// fillMemento pass through unchanged.
		switch (id) {
		case COMPONENT_ID_MAINCLOCK:
			return MAINCLOCK_OPTION_ID;
		case COMPONENT_ID_SUBCLOCK:
			return SUBCLOCK_OPTION_ID;
		default:
			return id;
		}
	}

	public void readMemento(Memento root) {
		if (root == null) {
			return;
		} 
		// A missing "clock" child means nothing to restore, so current settings are left as they
		// are.
		Memento clockMemento = root.getChild(ELEMENT_ID_CLOCK);
		if (clockMemento == null) {
			return;
		}
		importSetting(clockMemento);
	}

	@Override
	public void readDefaultMemento(Memento root) {
		if (root == null) {
			return;
		} 
		Memento clockMemento = root.getChild(ELEMENT_ID_CLOCK);
		if (clockMemento == null) {
			return;
		}
		importDefaultSetting(clockMemento);
	}

}
