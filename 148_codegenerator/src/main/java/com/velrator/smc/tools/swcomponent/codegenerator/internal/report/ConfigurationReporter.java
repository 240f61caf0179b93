/*
 * Builds the full report section for a configuration: component display name, in-use status,
 * component version, then name/value tables of option settings. getSection gathers the header
 * lines through IComponentService lookups. It then hands the root Allocatable to
 * createSettingTable, which writes a table for that allocatable and recurses into each enabled
 * child. The section therefore holds the root table followed by the child tables in depth-first
 * order. getOptionValue turns each option's current selection into the text of the value column.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.report;

import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @ingroup SwcomponentCodegeneratorInternal
 */
public class ConfigurationReporter implements IConfigurationReporter {

	private Configuration configuration;

	public ConfigurationReporter(Configuration configuration) {
		this.configuration = configuration;
	}

	public SectionItem getSection() {
		SectionItem configurationSection = new SectionItem(
				this.configuration.getName());
		// Name and version are fetched by two separate service reads. Each falls back to the
		// localized Unknown text when the component is not found.
		ServiceReader<IComponentService, String> getComponentName = new ServiceReader<IComponentService, String>(
				IComponentService.class) {
			@Override
			protected String operation(IComponentService service) {
				IComponent component = service.getComponent(configuration
						.getComponent());
				if (component != null) {
					return component.getDisplay();
				}
				return Messages.ConfigurationReporter_Unknown;
			}
		};
		String componentName = getComponentName.run();
		configurationSection
				.addStringTextItem(new StringText(
						Messages.ConfigurationReporter_Componnet + ": "
								+ componentName));
		if (configuration.getInuse()) {
			configurationSection.addStringTextItem(new StringText(
					Messages.ConfigurationReporter_UseStatus + ": "
							+ Messages.ConfigurationReporter_Used));
		} else {
			configurationSection.addStringTextItem(new StringText(
					Messages.ConfigurationReporter_UseStatus + ": "
							+ Messages.ConfigurationReporter_Unused));
		}
		ServiceReader<IComponentService, String> getComponentVersion = new ServiceReader<IComponentService, String>(
				IComponentService.class) {
			@Override
			protected String operation(IComponentService service) {
				IComponent component = service.getComponent(configuration
						.getComponent());
				if (component != null) {
					return component.getVersion();
				}
				return Messages.ConfigurationReporter_Unknown;
			}
		};
		String componentVersion = getComponentVersion.run();
		configurationSection.addStringTextItem(new StringText(
				Messages.ConfigurationReporter_Version + ": " + componentVersion));
		// The root table's title depends on the tree shape: with no child allocatables it is
		// titled Setting, otherwise CommonSetting. Each child table added by the recursion is
		// titled with that child's own name.
		Allocatable allocatable = configuration.getAllocatable();
		if (allocatable.getChildren().isEmpty()) {
			createSettingTable(configurationSection, allocatable, Messages.ConfigurationReporter_Setting);
		} else {
			createSettingTable(configurationSection, allocatable, Messages.ConfigurationReporter_CommonSetting);
		}
		return configurationSection;
	}

	/**
	 * Rows are keyed by consecutive integers that count only visible options; for example, options
	 * A (hidden), B and C give row 0 = B and row 1 = C. The title line and table are added only
	 * when at least one row exists, but the children are still visited when this level has none. A
	 * disabled child is skipped together with its whole subtree.
	 */
	private void createSettingTable(SectionItem configurationSection,
			Allocatable allocatable, String tableName) {
		int rowNum = 0;
		HashMap<Integer, List<CellData>> content = new HashMap<Integer, List<CellData>>();
		IAllocatableOptionSource optionSource = allocatable.getAdapter( IAllocatableOptionSource.class );
		for (IOption option : optionSource.getOptions()) {
			// donot display the option which is not shown on UI
			OptionRelocateProperty relocateProperty = option.getAdapter(OptionRelocateProperty.class);
			// An option is left out only when a relocate property is attached and marks it hidden;
			// options without that adapter are always listed.
			if (relocateProperty != null && relocateProperty.getHiden()) {
				continue;
			}
			List<CellData> datas = new ArrayList<CellData>();
			content.put(rowNum, datas);
			datas.add(new CellData(option.getName()));
			datas.add(new CellData(getOptionValue(option)));
			rowNum++;
		}
		if (! content.isEmpty()) {
			List<Column> headercolumns = new ArrayList<Column>();
			headercolumns.add(new Column(Messages.ConfigurationReporter_SettingName));
			headercolumns.add(new Column(Messages.ConfigurationReporter_Value));
	
			configurationSection.addStringTextItem(new StringText(tableName + ":"));
	
			TableX table = new TableX(headercolumns, content, tableName);
			configurationSection.addTableItem(table);
		}
		for (Allocatable childAllocatable : allocatable.getChildren()) {
			if (childAllocatable.getEnable()) {
				createSettingTable(configurationSection, childAllocatable, childAllocatable.getName());
			}
		}
	}

	/**
	 * A dynamic item carries free user input, so its entered text is shown; any other selection is
	 * shown by its item name.
	 */
	private String getOptionValue(IOption option) {
		String result = null;
		IItem activeItem = option.getSelection();
		if(activeItem instanceof IDynamicItem)
		{
			result = ((IDynamicItem)activeItem).getInput();
		}
		else
			result = activeItem.getName();
		return result;
	}
}
