/*
 * Collects tags for one diagram element into key-indexed sources. Each call to getUITags builds a
 * new source by running six collectors in a fixed order: start-trigger tags from the diagram,
 * setting-group options, table options, branch markers, the block index and tag calculators. The
 * source keys tags by key, so a later collector's tag replaces an earlier one with the same key,
 * and reordering the calls changes the result. getReplacerTags builds a separate source from the
 * diagram's assignment data.
 */
package com.velrator.smc.tools.swcomponent.sms.tag;

import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignManager;
import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignSource;
import com.velrator.smc.tools.swcomponent.sms.calculator.ClockValueCalculator;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ElementLocation;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementCondition;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IStaticItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableSource;
import com.velrator.smc.tools.swcomponent.sms.order.IMemberOrderManager;
import com.velrator.smc.tools.swcomponent.sms.replacer.IReplacerItem;
import com.velrator.smc.tools.swcomponent.sms.tag.calculator.ITagCalculator;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class TagManager implements ITagManager {

	/**
	 * The element whose adapters, parent and diagram every collector reads.
	 */
	private IElementConnectable element;

    public TagManager(IElementConnectable element) {
    	this.element = element;
    }

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Only the wrapped element is exposed; any other adapter type returns null.
		if(adapter == IElementConnectable.class) {
			return (T) element;
		}
		return null;
	}

    @Override
    public ITagSource getUITags() {
    	TagSource uiTags = new TagSource();
    	this.getStartTriggerTags(uiTags);
    	this.getSettingGrpTags(uiTags);
    	this.getTableTags(uiTags);
    	this.getBranchStatusTags(uiTags);
    	this.getBranchIndexTags(uiTags);
    	this.getIndependentTags(uiTags);
        return uiTags;
    }

    private void getStartTriggerTags(TagSource uiTags) {
    	uiTags.addTag(element.getDiagram().getStartTriggerTags());
    }

    private void getSettingGrpTags(TagSource uiTags) {
    	IElementGroupSource elementGroupSource = element.getAdapter(IElementGroupSource.class);
    	for (ISettingGroup settingGroup : elementGroupSource.getSettingGrps()) {
    		uiTags.addTags(this.getSettingGrpTags(settingGroup));
    	}
    }

    private void getTableTags(TagSource uiTags) {
    	ITableSource tableSource = element.getAdapter(ITableSource.class);
    	if(tableSource == null) {
    		return;
    	}
    	for(ITableDataSource tableDataSource : tableSource.getTables()) {
    		for(ITableData tableData : tableDataSource.getTableDatas()) {
    			uiTags.addTags(this.getTableDataTags(tableData));
    		}
    	}
    }

    private Collection<ITag> getTableDataTags(ITableData tableData) {
    	Collection<ITag> tags = new LinkedList<ITag>();
    	for (IOption option : tableData.getOptions()) {
    		// Disabled options and options with no selection are skipped; here both key and value
    		// use English names, and the type comes from the option's data type.
    		if(!option.getEnabled() || option.getSelection() == null) {
    			continue;
    		}
    		tags.add(new Tag(option.getEnName(), option.getSelection().getEnName(), this.getTagType(option.getDataType())));
        }
    	return tags;
    }

	private Collection<ITag> getSettingGrpTags(ISettingGroup settingGroup) {
		Collection<ITag> tags = new LinkedList<ITag>();
		// Disabled options are skipped, but sub-groups are still visited depth-first after this
		// group's own options, whichever options were enabled.
		for (IOption option : settingGroup.getOptions()) {
			if(!option.getEnabled()) {
				continue;
			}
			tags.addAll(this.getOptionTags(option));
		}

		for(ISettingGroup subSettingGrp: settingGroup.getSettingGroups()) {
			tags.addAll(this.getSettingGrpTags(subSettingGrp));
		}
		return tags;
	}

	private Collection<ITag> getOptionTags(IOption option) {
		Collection<ITag> tags = new LinkedList<ITag>();
		if (option == null) {
			return tags;
		}

		// An option with no selection gives no tags at all, including no item tags.
		IItem item = option.getSelection();
		if(item != null) {
			if (item instanceof IStaticItem) {
				// A static item with no data type and no read-only text box control gives its item
				// id as the value through the two-argument constructor; otherwise the English name
				// is used, with a type mapped from the data type.
				if (option.getDataType().isEmpty() &&  !option.getControlTypes().contains("TextBoxReadOnly")) {
					tags.add(new Tag(option.getId(), item.getId()));
				} else {
					TagType tagType = this.getTagType(option.getDataType());
					tags.add(new Tag(option.getId(), item.getEnName(), tagType));
				}
			} else if (item instanceof IDynamicItem) {
				IDynamicItem dynamicItem = (IDynamicItem)item;
		    	IItemValueCalculator calculator = dynamicItem.getAdapter(IItemValueCalculator.class);
		    	// A dynamic item without a calculator adds no tag of its own.
		    	if (calculator != null) {
		    		// A clock calculator gives two tags instead of one: option id plus _Division
		    		// holds the actual division, and option id plus _Count holds the clock source
		    		// register value plus the register count, so 2 and 3 give "5".
		    		if(calculator instanceof ClockValueCalculator) {
		    			ClockValueCalculator valueCalculator = (ClockValueCalculator) calculator;
		    			long clockDivision = valueCalculator.getRegDivisonActual();
		    			long regCount = valueCalculator.getClockSourceRegActual() + valueCalculator.getRegCountActual();
		    			tags.add(new Tag(option.getId() + "_Division", Long.toString(clockDivision)));
		    			tags.add(new Tag(option.getId() + "_Count", Long.toString(regCount)));
		    		} else {
		    			// Any other calculator gives one tag whose value is the calculator result
		    			// cast to long.
		    			Long value = (long) calculator.getValue();
		    			tags.add(new Tag(option.getId(), Long.toString(value.longValue())));
		    		}
		    	}
			}

			// The item's own tags come after the option's tag in the list, so an item tag with the
			// same key wins when added to the source.
			tags.addAll(item.getTags());
		}

		return tags;
	}

	/**
	 * Maps data type strings case-sensitively: variable to VARIABLE, address to LABEL, and null or
	 * anything else to NORMAL.
	 */
	private TagType getTagType(String dataType) {
		if (dataType == null) {
			return TagType.NORMAL;
		}
		switch(dataType) {
			case "variable":
				return TagType.VARIABLE;
			case "address":
				return TagType.LABEL;
			default:
				return TagType.NORMAL;
		}
	}


    @Override
    public ITagSource getReplacerTags() {
    	TagSource replacerTags = new TagSource();
    	// Reads the replacer items assigned to this element through the diagram's assignment
    	// manager; each becomes a REPLACER tag keyed by the item key, with the assigned item's
    	// code value as its value.
    	IAssignManager assignManager = element.getDiagram().getAdapter(IAssignManager.class);
    	IAssignSource assignSource = assignManager.getAdapter(IAssignSource.class);
    	for (IReplacerItem replacerItem : assignSource.getReplacerItems(element)) {
    		String tagKey = replacerItem.getKey();
    		String tagValue = replacerItem.getAssignItem().getCodeValue();
    		replacerTags.addTag(new Tag(tagKey, tagValue, TagType.REPLACER));
    	}
        return replacerTags;
    }

    private void getBranchStatusTags(TagSource uiTags) {
    	// Only condition elements get branch markers. The tags have empty values; their presence
    	// alone shows that the parent's DO, NO or YES branch list is non-null and non-empty.
    	if (!(element instanceof IElementCondition)) {
    		return;
    	}

        IParentElement parentElement = element.getParent();
        List<IElementConnectable> doElements = parentElement.getBranchElements(ElementLocation.DO);
        if (doElements != null && !doElements.isEmpty()) {
        	uiTags.addTag(new Tag("doBranchExist", ""));
        }

        List<IElementConnectable> noElements = parentElement.getBranchElements(ElementLocation.NO);
        if (noElements != null && !noElements.isEmpty()) {
        	uiTags.addTag(new Tag("noBranchExist", ""));
        }

        List<IElementConnectable> yesElements = parentElement.getBranchElements(ElementLocation.YES);
        if (yesElements != null && !yesElements.isEmpty()) {
        	uiTags.addTag(new Tag("yesBranchExist", ""));
        }
    }

    private void getBranchIndexTags(TagSource uiTags) {
    	// Parent elements get no block index, and neither does any element whose diagram has no
    	// order manager.
    	if(element instanceof IParentElement) {
    		return;
    	}

    	IMemberOrderManager orderManager = element.getDiagram().getAdapter(IMemberOrderManager.class);
    	if(orderManager == null) {
    		return;
    	}

    	int orderNum = orderManager.getOrderNum(element);
    	int blockSize = orderManager.getBlocksSize(element);
    	// Order number zero adds no tag. Otherwise the value is the number only when the block
    	// size exceeds one, so order 2 of size 3 gives "2", while order 1 of size 1 gives an empty
    	// value.
    	if (orderNum != 0) {
    		uiTags.addTag(new Tag("blockIndex",  blockSize > 1 ? Integer.toString(orderNum) : ""));
    	}
    }

    private void getIndependentTags(TagSource uiTags) {
    	IElementGroupSource elementGroupSource = element.getAdapter(IElementGroupSource.class);
    	// Runs last, so calculator tags override any same-keyed tag from an earlier collector.
    	for (ITagCalculator tagCalculator : elementGroupSource.getTagCalculators()) {
    		uiTags.addTags(tagCalculator.getTags());
    	}
    }
}
