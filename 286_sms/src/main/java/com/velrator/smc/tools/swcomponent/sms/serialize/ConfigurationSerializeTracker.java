/*
 * Restores an SMS configuration from a memento in two steps and reports on how the settings
 * migrated. The constructor gets the diagram's IDiagramDeserializer adapter and builds a tracker
 * tree from the "diagram" child memento with testDeserialize. createConfiguration later hands that
 * same tracker to deserialize and wraps the diagram in an SMSConfiguration with the id, name,
 * in-use flag and API mode. The inner Reporter walks the same tracker tree to build one section
 * holding a status paragraph and tables of each option's value before and after, grouped into
 * general, data management and block settings.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.report.AbstractElement;
import com.velrator.smc.report.IReporter;
import com.velrator.smc.report.Paragraph;
import com.velrator.smc.report.Section;
import com.velrator.smc.report.Table;
import com.velrator.smc.report.TableBody;
import com.velrator.smc.report.TableData;
import com.velrator.smc.report.TableHead;
import com.velrator.smc.report.TableRow;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.component.APIMode;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class ConfigurationSerializeTracker extends
		AbstractConfigurationSerializeTracker {

	private ISMCProject project;
	private Diagram diagram;

	/**
	 * Built once in the constructor and shared by createConfiguration, getStatus and the Reporter,
	 * so the report and the status describe the same tracker that gets applied.
	 */
	private IBlockSerializeTracker diagramSerializeTracker;

	public ConfigurationSerializeTracker(ISMCProject project,
			Memento configurationMemento, Diagram diagram) {
		super(configurationMemento);

		this.project = project;
		this.diagram = diagram;

		IDiagramDeserializer diagramDeserializer = diagram
				.getAdapter(IDiagramDeserializer.class);

		// The diagram's settings sit under the configuration memento's child named "diagram".
		Memento diagramMemento = configurationMemento.getChild("diagram");

		// Because this runs at construction, getStatus and getReporter work before
		// createConfiguration is ever called.
		this.diagramSerializeTracker = diagramDeserializer
				.testDeserialize(diagramMemento);
	}

	@Override
	public IConfiguration createConfiguration() {
		IDiagramDeserializer diagramDeserializer = diagram
				.getAdapter(IDiagramDeserializer.class);

		// Applies the tracker built in the constructor rather than reading the memento again.
		diagramDeserializer.deserialize(diagramSerializeTracker);

		return new SMSConfiguration(getConfigurationId(),
				getConfigurationName(), getConfgurationInuse(), getAPIMode(),
				diagram);
	}

	@Override
	public IReporter getReporter() {
		return new Reporter(diagramSerializeTracker);
	}

	private boolean getConfgurationInuse() {
		return getMemento().getBoolean("inuse");
	}

	private APIMode getAPIMode() {
		Memento configurationMemento = getMemento();
		// When the "apiMode" key is absent the mode falls back to FULL_API. When it is present,
		// Enum.valueOf throws IllegalArgumentException unless the stored text exactly matches a
		// constant name.
		if (configurationMemento.contains("apiMode")) {
			return APIMode.valueOf(configurationMemento.getString("apiMode"));
		}
		return APIMode.FULL_API;
	}

	private String getConfigurationId() {
		return getMemento().getId();
	}

	/**
	 * The diagram tracker's overall success picks between the fully converted and the partially
	 * converted message.
	 */
	public String getStatus() {
		if (this.diagramSerializeTracker.getSuccess()) {
			return com.velrator.smc.tools.swcomponent.sms.Messages.ConfigurationSerializeTracker_SettingFullyConverted;
		} else {
			return com.velrator.smc.tools.swcomponent.sms.Messages.ConfigurationSerializeTracker_SettingPartiallyConverted;
		}
	}

	/**
	 * Builds the report tree from the tracker it is given. Each create method attaches its output
	 * to the configuration section in call order, so reordering those calls reorders the report.
	 */
	private class Reporter implements IReporter {

		private IBlockSerializeTracker diagramTracker;

		public Reporter(IBlockSerializeTracker diagramTracker) {
			this.diagramTracker = diagramTracker;
		}

		@Override
		public List<AbstractElement> getElements() {
			List<AbstractElement> rootElements = new LinkedList<AbstractElement>();

			Section configSection = new Section();
			rootElements.add(configSection);
			// The section's title is the configuration name from the base class.
			configSection.setData(getConfigurationName());

			// create status
			createConvertedStatusElement(configSection);

			// create general
			createGeneralSettingElement(configSection);

			// create data manager
			createDataManagerSettingElement(configSection);

			// create blocks
			createBlocksSettingElement(configSection);

			return rootElements;
		}

		private void createConvertedStatusElement(Section configSection) {
			Paragraph configInfoParagraph = new Paragraph();
			configSection.addChild(configInfoParagraph);
			// The text starts with "Succeed. " in both outcomes, followed by the fully or
			// partially converted message.
			configInfoParagraph.setData("Succeed. " + ConfigurationSerializeTracker.this.getStatus());
		}

		private void createGeneralSettingElement(Section configSection) {
			// This section is skipped when the diagram tracker did not match or has no option
			// trackers.
			if (!diagramTracker.getMatch() || diagramTracker.getOptionTrackers().isEmpty()) {
				return;
			}
			Section generalSection = new Section();
			configSection.addChild(generalSection);
			generalSection.setData("General setting");

			// Only the "startTrigger" option is reported here. If the lookup yields null, the
			// single-option overload returns without adding a table, which leaves the section with
			// only its title.
			createOptionSettingElement(generalSection, "General setting migration status", diagramTracker.getOptionTracker("startTrigger"));

		}

		private void createDataManagerSettingElement(Section configSection) {
			if (!diagramTracker.getMatch() || diagramTracker.getTableTrackers().isEmpty()) {
				return;
			}
			Section dataManagerSection = new Section();
			configSection.addChild(dataManagerSection);
			dataManagerSection.setData("Data management setting");

			// Each table gets one report table listing the options of its direct table data
			// trackers. Options under nested table data trackers are not collected here.
			for (ITableSerializeTracker tableTracker : diagramTracker.getTableTrackers()) {
				Collection<IOptionSerializeTracker> optionTrackers = new LinkedList<IOptionSerializeTracker>();
				for (ITableDataSerializeTracker tableDataTracker : tableTracker.getTableDataTrackers()) {
					optionTrackers.addAll(tableDataTracker.getOptionTrackers());
				}
				createOptionSettingElement(dataManagerSection, tableTracker.getTableName() + " migration status", optionTrackers);
			}
		}

		private void createBlocksSettingElement(Section configSection) {
			if (!diagramTracker.getMatch() || diagramTracker.getBlockTrackers().isEmpty()) {
				return;
			}

			Section blocksSection = new Section();
			configSection.addChild(blocksSection);
			blocksSection.setData("Blocks setting");

			for (IBlockSerializeTracker blockTracker : diagramTracker.getBlockTrackers()) {
				createBlockSettingElement(blocksSection, blockTracker);
			}
		}

		/**
		 * Recurses to leaf blocks, and every leaf lands in the same flat blocks section. For
		 * example, block A with sub-blocks B and C gives entries for B and C only, and A's own
		 * setting groups and tables are not listed.
		 */
		private void createBlockSettingElement(Section blocksSection, IBlockSerializeTracker blockTracker) {
			if (!blockTracker.getBlockTrackers().isEmpty()) {
				for (IBlockSerializeTracker subBlockTracker : blockTracker.getBlockTrackers()) {
					createBlockSettingElement(blocksSection, subBlockTracker);
				}
				return;
			}

			Collection<IOptionSerializeTracker> optionTrackers = new LinkedList<IOptionSerializeTracker>();
			// Options come from each setting group's own getOptionTrackers and from the direct
			// table data trackers of each table.
			for (ISettingGrpSerializeTracker settingGrpTracker : blockTracker.getSettingGrpTrackers()) {
				optionTrackers.addAll(settingGrpTracker.getOptionTrackers());
			}
			for (ITableSerializeTracker tableTracker : blockTracker.getTableTrackers()) {
				for (ITableDataSerializeTracker tableDataTracker : tableTracker.getTableDataTrackers()) {
					optionTrackers.addAll(tableDataTracker.getOptionTrackers());
				}
			}
			// The name paragraph appears only when options exist. If every option is hidden, the
			// name and a table with only a header still appear.
			if(!optionTrackers.isEmpty()){
				Paragraph blockNameDesc = new Paragraph();
				blocksSection.addChild(blockNameDesc);
				blockNameDesc.setData(blockTracker.getBlockName());
			}
			createOptionSettingElement(blocksSection, blockTracker.getBlockName() + " migration status", optionTrackers);
		}

		/**
		 * Wraps one tracker in a list so a single option shares the table layout. A null tracker
		 * adds nothing.
		 */
		private void createOptionSettingElement(Section section, String tableName, IOptionSerializeTracker optionTracker) {
			if(optionTracker == null){
				return;
			}
			List<IOptionSerializeTracker> optionTrackers = new LinkedList<IOptionSerializeTracker>();
			optionTrackers.add(optionTracker);
			createOptionSettingElement(section, tableName, optionTrackers);
		}

		private void createOptionSettingElement(Section configSection, String tableName, Collection<IOptionSerializeTracker> optionTrackers) {
			// Any null argument or an empty collection means no table is created, so the report
			// never holds a table without rows to show.
			if(configSection == null || tableName == null || optionTrackers == null || optionTrackers.isEmpty()){
				return;
			}

			Table table = new Table();
			configSection.addChild(table);
			table.setData(tableName);

			// The four header cells fix the column order that each body row below must follow:
			// name, source value, target value, status.
			TableHead tableHeader = new TableHead();
			table.addChild(tableHeader);

			TableRow headerRow = new TableRow();
			tableHeader.addChild(headerRow);

			TableData headerData = new TableData();
			headerData.setData("Settings");
			headerRow.addChild(headerData);

			headerData = new TableData();
			headerData.setData("Value(Before device)");
			headerRow.addChild(headerData);

			headerData = new TableData();
			headerData.setData("Value(After device)");
			headerRow.addChild(headerData);

			headerData = new TableData();
			headerData.setData("Migration status");
			headerRow.addChild(headerData);

			TableBody tableBody = new TableBody();
			table.addChild(tableBody);

			for (IOptionSerializeTracker optionTracker : optionTrackers) {
				// Hidden options get no row, but the table and its header stay even when every row
				// is skipped.
				if(optionTracker.getHiden()){
					continue;
				}
				TableRow bodyRow = new TableRow();
				tableBody.addChild(bodyRow);

				TableData bodyData = new TableData();
				bodyData.setData(optionTracker.getName());
				bodyRow.addChild(bodyData);

				bodyData = new TableData();
				bodyData.setData(optionTracker.getSourceValue());
				bodyRow.addChild(bodyData);

				bodyData = new TableData();
				bodyData.setData(optionTracker.getTargetValue());
				bodyRow.addChild(bodyData);

				bodyData = new TableData();
				// The tracker's success flag becomes the text "Succeed" or "Failed".
				bodyData.setData(optionTracker.getSuccess() ? "Succeed" : "Failed");
				bodyRow.addChild(bodyData);
			}
		}
	}

}
