/*
 * Produces the report section for a PFG configuration. getSection adds, in order, the component's
 * display name, an in-use or unused statement, the component version and, when the configuration
 * has a context, a two-column table of setting names and their selected values. The name and
 * version are each fetched by a separate run of a component-service reader, both falling back to
 * the unknown-text message when the component cannot be found.
 */
package com.velrator.smc.tools.swcomponent.pfg.report;

import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.pfg.Messages;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Item;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Option;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingService;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ConfigurationReporter implements IConfigurationReporter {
	private PFGConfiguration configuration;

	public ConfigurationReporter(PFGConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public SectionItem getSection() {
		SectionItem configurationSection = new SectionItem(this.configuration.getName());
		// step1:create getComponentName service
		ServiceReader<IComponentService, String> getComponentName = new ServiceReader<IComponentService, String>(
				IComponentService.class) {
			@Override
			protected String operation(IComponentService service) {
				IComponent component = service.getComponent(ConfigurationReporter.this.configuration.getComponent());
				if (component != null)
					return component.getDisplay();
				else
					return Messages.ConfigurationReporter_Unknown;
			}
		};
		String componentName = getComponentName.run();
		configurationSection.addStringTextItem(new StringText(Messages.ConfigurationReporter_Componnet + ": " //$NON-NLS-1$
				+ componentName));
		// The in-use flag picks which message template is formatted; both templates receive the
		// configuration name as their argument.
		if (this.configuration.getInuse()) {
			configurationSection.addStringTextItem(new StringText(String.format(
					Messages.ConfigurationReporter_Used, this.configuration.getName())));
		} else {
			configurationSection.addStringTextItem(new StringText(String.format(
					Messages.ConfigurationReporter_Unused, this.configuration.getName())));
		}

		// version
		configurationSection.addStringTextItem(new StringText(
				Messages.ConfigurationReporter_Version + ": " + getComponentVersion())); //$NON-NLS-1$

		IComponentContext context = this.configuration.getContext();
		// Without a context there are no settings to read, so the section ends after the version
		// line.
		if (context != null) {
			createSettingTable(configurationSection, context, Messages.ConfigurationReporter_Setting);
		}

		return configurationSection;
	}

	/**
	 * Resolves the same component as getSection but returns its version string instead of its
	 * display name.
	 */
	private String getComponentVersion() {
		ServiceReader<IComponentService, String> getComponentVersion = new ServiceReader<IComponentService, String>(
				IComponentService.class) {
			@Override
			protected String operation(IComponentService service) {
				IComponent compnent = service.getComponent(ConfigurationReporter.this.configuration.getComponent());
				if (compnent != null)
					return compnent.getVersion();
				return Messages.ConfigurationReporter_Unknown;
			}
		};
		return getComponentVersion.run();
	}

	private void createSettingTable(SectionItem configurationSection, IComponentContext context, String tableName) {
		int rowNum = 0;

		// Rows are keyed by a zero-based index in option iteration order; with three options the
		// keys are 0, 1 and 2, each mapping to a list holding the name and then the selected
		// value.
		HashMap<Integer, List<CellData>> content = new HashMap<Integer, List<CellData>>();
		Iterator<Option> optionItr = SettingService.getSettingService(context).getOptions().iterator();
		while (optionItr.hasNext()) {
			Option option = optionItr.next();
			List<CellData> datas = new ArrayList<CellData>();
			content.put(rowNum, datas);

			// Cell order must match the header columns built below: name first, value second.
			datas.add(new CellData(option.getName()));
			datas.add(new CellData(getOptionValue(option)));

			rowNum++;
		}
		// When no options exist, neither the heading line nor the table is added.
		if (!content.isEmpty()) {
			List<Column> headercolumns = new ArrayList<Column>();
			headercolumns.add(new Column(Messages.ConfigurationReporter_SettingName));
			headercolumns.add(new Column(Messages.ConfigurationReporter_Value));

			// The table name is written as a heading line just before the table itself.
			configurationSection.addStringTextItem(new StringText(tableName + ":"));
			TableX table = new TableX(headercolumns, content, tableName);
			configurationSection.addTableItem(table);
		}
	}

	private String getOptionValue(Option option) {
		// An option's value in the report is the name of its currently selected item.
		Item activeItem = option.getSelection();
		return activeItem.getName();
	}

}
