/*
 * Builds the report section for an FAA configuration: an in-use or unused notice, the component
 * version, and, only when the configuration is in use, details taken from its allocatable's
 * library services. Those services are walked twice. The first pass adds one feature table per
 * library, marking each feature O or X. The second adds one subsection per library, listing the
 * used features, each followed by a name/value table of its module properties. Every table is
 * built from a map of row index to cells and is left out when the map is empty.
 */
package com.velrator.smc.tools.swcomponent.faa.reporter;

import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.faa.Messages;
import com.velrator.smc.tools.swcomponent.faa.allocate.FAALibraryService;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.NoModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.utility.ServiceReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FAAConfigurationReporter implements IConfigurationReporter {
	
	private FAAConfiguration configuration;
	public FAAConfigurationReporter(FAAConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public SectionItem getSection() {
		SectionItem section = new SectionItem(configuration.getName());
		// The chosen message is a format string that receives the configuration name as its
		// argument.
		section.addStringTextItem(new StringText(String.format(configuration.getInuse()? Messages.FAAConfigurationReporter_Used : Messages.FAAConfigurationReporter_Unused, configuration.getName())));
		section.addStringTextItem(new StringText(Messages.FAAConfigurationReporter_Version + ": "+ getComponentVersion()));
		generateFAALevelReporter(section);
		return section;
	}
	private void generateFAALevelReporter(SectionItem sectionItem) {
		if (configuration.getInuse()) {
			sectionItem.addStringTextItem(new StringText(Messages.FAAConfigurationReporter_FAAUsageInfo));
			// Each library adds its name as a text line, then a feature table titled with the same
			// name; the header list and the row map are rebuilt for each library.
			configuration.getAllocatable().getFaaLibraryServices().spliterator().forEachRemaining(faaLibraryService -> {
				sectionItem.addStringTextItem(new StringText(faaLibraryService.getName()));
				List<Column> headerColumns = new ArrayList<Column>();
				Map<Integer, List<CellData>> contents = new HashMap<Integer, List<CellData>>();
				headerColumns.add(new Column(Messages.FAAConfigurationReporter_FeatureName));
				headerColumns.add(new Column(Messages.FAAConfigurationReporter_FeatureUsed));
				generateLibraryFeatureReporter(contents, faaLibraryService);
				// A library with no feature services leaves the map empty, so only its name line
				// is added.
				if(contents.size() > 0){
				TableX table = new TableX(headerColumns, contents, faaLibraryService.getName());
				sectionItem.addTableItem(table);
				}
			});
			generateFeatureLevelReport(sectionItem);
		}
	}
	private void generateLibraryFeatureReporter(Map<Integer,List<CellData>> contents, FAALibraryService faaLibraryService){
		// Rows are keyed 0, 1, 2 in the order getFeatureServices yields them; for feature A used
		// and feature B unused, the map becomes {0: [A, O], 1: [B, X]}.
		int rowNum = 0;
		for(FeatureService featureService: faaLibraryService.getFeatureServices()){
			List<CellData> list = new ArrayList<CellData>();
			list.add(new CellData(featureService.getName()));
			list.add(new CellData(featureService.isUsed()? "O" : "X"));
			contents.put(rowNum++,list);
		}
	}
	private void generateFeatureLevelReport(SectionItem sectionItem) {
		// Every library gets a subsection, even one with no used features, which then stays empty;
		// unused features add nothing.
		configuration.getAllocatable().getFaaLibraryServices().spliterator().forEachRemaining(faaLibraryService -> {
			SectionItem faaLibSectionItem = new SectionItem(faaLibraryService.getName());
			faaLibraryService.getFeatureServices().spliterator().forEachRemaining(featureService -> {
				if (featureService.isUsed()) {
					faaLibSectionItem.addStringTextItem(new StringText(featureService.getName()));
					generateOptionLevelRepoert(faaLibSectionItem, featureService);
				}
			});
			sectionItem.addSubSectionItem(faaLibSectionItem);
		});
	}
	private void generateOptionLevelRepoert(SectionItem sectionItem, FeatureService featureService) {
		// A feature whose module info is a NoModuleInfo keeps only the name line added by the
		// caller and gets no option table.
		if (featureService.getModuleInfo() instanceof NoModuleInfo) {
			return;
		}
		List<Column> headerColumns = new ArrayList<Column>();
		Map<Integer, List<CellData>> contents = new HashMap<Integer, List<CellData>>();
		headerColumns.add(new Column(Messages.FAAConfigurationReporter_Name));
		headerColumns.add(new Column(Messages.FAAConfigurationReporter_Value));
		// The cast relies on every module info that is not a NoModuleInfo being a ModuleInfo.
		generaterOptionItemReporter(contents, (ModuleInfo)featureService.getModuleInfo());
		if (contents.size() > 0) {
			TableX table = new TableX(headerColumns, contents, featureService.getName());
			sectionItem.addTableItem(table);
		}

	}
	private void generaterOptionItemReporter(Map<Integer, List<CellData>> contents, ModuleInfo moduleInfo) {
		int rowNum = 0;
		// Each property becomes one row holding its display name and display value, keyed from 0
		// in iteration order; no properties means no table.
		for (Property property: moduleInfo.getConfiguration().getAllProperties()) {
			List<CellData> list = new ArrayList<CellData>();
			list.add(new CellData(property.getDisplay()));
			list.add(new CellData(property.getValueDisplay()));
			contents.put(rowNum ++, list);
		}
	}
	/**
	 * Returns the version of the configuration's component, or the Unknown message of the
	 * not-supported reporter when the component service has no such component.
	 */
	private String getComponentVersion() {
		ServiceReader<IComponentService, String> getComponentVersion = new ServiceReader<IComponentService, String>(IComponentService.class) {
			@Override
			protected String operation(IComponentService service) {
				IComponent component = service.getComponent(configuration.getComponent());
				if (component != null) {
					return component.getVersion();
				}
				return Messages.ComponentNotSupportConfigurationReporter_Unknown;
			}
		};
		return getComponentVersion.run();
	}
}
