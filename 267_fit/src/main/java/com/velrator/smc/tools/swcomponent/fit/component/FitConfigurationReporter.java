/*
 * Turns a FitConfiguration into a report section titled with the configuration's name. The section
 * starts with a version line. It then holds either a two-column table with one row per config
 * property or, when no config info is loaded, a single formatted message.
 * FitConfiguration.getAdapter creates a new reporter on each request, and getSection reads the
 * configuration at the moment it is called.
 */
package com.velrator.smc.tools.swcomponent.fit.component;

import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reporter which creates SectionItem for report
 *
 */
public class FitConfigurationReporter implements IConfigurationReporter
{
	private FitConfiguration configuration;

	public FitConfigurationReporter(FitConfiguration configuration)
	{
		this.configuration = configuration;
	}

	@Override
	public SectionItem getSection()
	{
		SectionItem configurationSection = new SectionItem(configuration.getName());

        //create Header Portion
        createHeader(configurationSection);

        //create Setting table
        if (configuration.getConfigInfo() != null)
        {
	        createSettingTable(configurationSection);
        }
        else
        {
        	// The message template receives the configuration name through String.format.
        	configurationSection.addStringTextItem(new StringText(String.format(Messages.FitConfigurationReporter_0, configuration.getName())));
        }

		return configurationSection;
	}

	// Create the Header Section
    private void createHeader(SectionItem configurationSection)
    {
        configurationSection.addStringTextItem(new StringText(Messages.FitConfigurationReporter_Version + ": " + configuration.getComponentVersion()));   //$NON-NLS-1$
    }

    // Construct the Setting Summary Table
    private void createSettingTable(SectionItem configurationSection)
    {
        List<Column> headercolumns = new ArrayList<Column>();
        headercolumns.add(new Column(Messages.FitConfigurationReporter_1));
        headercolumns.add(new Column(Messages.FitConfigurationReporter_2));
        // Rows are keyed 0, 1, 2 and so on in property-list order, so three properties give keys 0
        // to 2, each row holding the property name and its display value.
        int rowNum = 0;
        HashMap<Integer,List<CellData>> content = new HashMap<Integer,List<CellData>>();

        ConfigInfo configs =  configuration.getConfigInfo();

        if (configs != null)
        {
	        for (Property property : configs.getPropertyList())
	        {
	            List<CellData> datas = new ArrayList<CellData>();
	            content.put(rowNum, datas);

	            datas.add(new CellData(property.getName()));
	            datas.add(new CellData(property.getDisplayValue()));
	            rowNum++;
	        }

	        // An empty property list still produces a table, with header columns but no rows.
	        TableX table = new TableX(headercolumns,content, ""); //$NON-NLS-1$
	        configurationSection.addTableItem(table);
        }
    }
}
