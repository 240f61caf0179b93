/*
 * Migrates one saved configuration memento into a code generator configuration and reports how
 * each setting fared. The constructor runs a trial deserialize of the memento's "allocatable"
 * child and keeps the tracker it returns. createConfiguration builds a new allocatable from that
 * tracker, and updateConfiguration lays it over a copy of an existing one. The "fullSerialize"
 * flag, read once, picks the full or the ordinary deserializer adapter on both the constructor
 * path and the create path. The component is looked up through IComponentService, and the Reporter
 * turns the same tracker into a section of nested tables.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.serialize;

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
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.APIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Component;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.component.IAllocatorContext;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.export.SettingGroupImportTrackerBase;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.Messages;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.serialize.ConfigurationMementoUtility;

import java.util.LinkedList;
import java.util.List;

public class ConfigurationSerializeTrackerBase extends
		AbstractConfigurationSerializeTracker {

	/**
	 * Builds the migration report from the tracker captured at construction: one Section titled
	 * with the configuration name, a summary paragraph, then tables added by createSettingTable.
	 */
	private class Reporter implements IReporter {

		private IAllocatableSerializeTracker allocatableTracker;

		public Reporter(IAllocatableSerializeTracker allocatableTracker) {
			this.allocatableTracker = allocatableTracker;
		}

		@Override
		public List<AbstractElement> getElements() {
			List<AbstractElement> rootElements = new LinkedList<AbstractElement>();
			Section settingSection = new Section();
			rootElements.add(settingSection);
			settingSection.setData(getConfigurationName());

			Paragraph paragraph = new Paragraph();
			settingSection.addChild(paragraph);
			// The summary joins the success text with getStatus, so it reads as fully or partly
			// succeeded.
			paragraph
					.setData(Messages.ConfigurationSerializeTracker_Succeed
							+ getStatus());
			// The root table gets the setting-status title when the tracker has no children and
			// the common-status title otherwise; child trackers name their tables after their
			// allocatable.
			if (this.allocatableTracker.getChildren().isEmpty()) {
				createSettingTable(settingSection, this.allocatableTracker,
						Messages.ConfigurationSerializeTracker_SettingMigrationStatus);
			} else {
				createSettingTable(settingSection, this.allocatableTracker,
						Messages.ConfigurationSerializeTracker_CommonMigrationStatus);
			}
			return rootElements;
		}

		/**
		 * Recursively adds one table per tracker in the subtree. When the match flag is false, the
		 * method returns before the child loop, so the whole subtree is left out. A tracker with
		 * no option trackers adds no table but still recurses. Example: a root with two options
		 * and one child with one option gives two tables, with two rows and then one row.
		 */
		private void createSettingTable(Section settingSection,
				IAllocatableSerializeTracker tracker, String tableName) {
			if (!tracker.getMatch()) {
				return;
			}

			if (!tracker.getOptionTrackers().isEmpty()) {
				Table table = new Table();
				settingSection.addChild(table);
				table.setData(tableName);

				TableHead tableHead = new TableHead();
				table.addChild(tableHead);

				TableRow headRow = new TableRow();
				tableHead.addChild(headRow);

				TableData headData = new TableData();
				headData.setData(Messages.ConfigurationSerializeTracker_Settings);
				headRow.addChild(headData);

				headData = new TableData();
				headData.setData(Messages.ConfigurationSerializeTracker_BeforeDeviceValue);
				headRow.addChild(headData);

				headData = new TableData();
				headData.setData(Messages.ConfigurationSerializeTracker_AfterDeviceValue);
				headRow.addChild(headData);

				headData = new TableData();
				headData.setData(Messages.ConfigurationSerializeTracker_MigrationStatus);
				headRow.addChild(headData);

				TableBody tableBody = new TableBody();
				table.addChild(tableBody);

				// Rows follow the order of getOptionTrackers; the header is already added, so a
				// table whose options are all hidden still appears with only its header.
				for (IOptionSerializeTracker optionTracker : tracker
						.getOptionTrackers()) {
					if (optionTracker.getHiden()) {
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
					// The last cell holds the success text alone, or the failure text followed by
					// the option's own status.
					if (optionTracker.getSuccess()) {
						bodyData.setData(Messages.ConfigurationSerializeTracker_Succeed);
					} else {
						bodyData.setData(Messages.ConfigurationSerializeTracker_Fails
								+ optionTracker.getStatus());
					}
					bodyRow.addChild(bodyData);
				}
			}

			for (IAllocatableSerializeTracker subTracker : tracker
					.getChildren()) {
				createSettingTable(settingSection, subTracker, subTracker
						.getAllocatableName());
			}
		}

	}

	private ISMCProject project;

	private IAllocatableSerializeTracker allocatableTracker;

	/**
	 * Set only in the constructor; it also chooses the path createConfiguration takes.
	 */
	private boolean fullDeserialzie;

	public ConfigurationSerializeTrackerBase(ISMCProject project,
			Memento configurationMemento, Allocatable allocatable) {
		super(configurationMemento);

		this.project = project;

		this.fullDeserialzie = getMemento().getBoolean("fullSerialize");

		// Both branches read the same "allocatable" child and differ only in the adapter type
		// asked of the given allocatable, which serves just to produce the tracker.
		if (this.fullDeserialzie) {
			IAllocatableFullDeserializer deserializer = allocatable
					.getAdapter(IAllocatableFullDeserializer.class);
			Memento allocatableMemento = configurationMemento
					.getChild("allocatable");
			this.allocatableTracker = deserializer
					.testDeserialize(allocatableMemento);
		} else {
			IAllocatableDeserializer deserializer = allocatable
					.getAdapter(IAllocatableDeserializer.class);
			Memento allocatableMemento = configurationMemento
					.getChild("allocatable");
			this.allocatableTracker = deserializer
					.testDeserialize(allocatableMemento);
		}
	}

	protected ISMCProject getProject() {
		return project;
	}

	protected IAllocatableSerializeTracker getAllocatableTracker() {
		return allocatableTracker;
	}

	@Override
	public boolean isValid() {
		return true;
	}

	/**
	 * The in-use flag, id and API mode come from the memento, and the allocatable is freshly
	 * built.
	 */
	@Override
	public IConfiguration createConfiguration() {
		Allocatable allocatable = null;
		if (this.fullDeserialzie) {
			allocatable = fullDeserializeAllocatable();
		} else {
			allocatable = deserializeAllocatable();
		}

		String configuraitonName = getConfigurationName();
		Boolean configurationInuse = getConfgurationInuse();
		String configurationId = getConfigurationId();
		APIMode apiMode = getAPIMode();
		return new Configuration(configurationId, configuraitonName,
				configurationInuse, apiMode, allocatable);
	}

	/**
	 * Looks up the component named in the memento, creates an allocator context for the project
	 * and builds the allocator and a new allocatable from the "allocator" child. It then runs
	 * testDeserialize on the "allocatable" child before deserialize applies the tracker stored by
	 * the constructor.
	 */
	private Allocatable fullDeserializeAllocatable() {
		ServiceReader<IComponentService, Component> getComponent = new ServiceReader<IComponentService, Component>(
				IComponentService.class) {
			@Override
			protected Component operation(IComponentService service) {
				return (Component) service
						.getComponent(ConfigurationSerializeTrackerBase.this
								.getComponent());
			}
		};

		Component component = getComponent.run();

		IAllocatorContext allocatorContext = component.createContext(project);

		Memento allocatorMemento = getMemento().getChild("allocator");

		Allocator allocator = allocatorContext.getAllocator(allocatorMemento);

		Allocatable allocatable = allocator.createAllocatable(allocatorMemento);

		IAllocatableFullDeserializer allocatableFullDeserializer = allocatable
				.getAdapter(IAllocatableFullDeserializer.class);

		Memento allocatableMemento = getMemento().getChild("allocatable");

		// The tracker returned by this call is not stored; values come from the constructor's
		// tracker.
		allocatableFullDeserializer.testDeserialize(allocatableMemento);

		allocatableFullDeserializer.deserialize(allocatableTracker);

		return allocatable;
	}

	/**
	 * Same sequence as fullDeserializeAllocatable, but it uses the ordinary
	 * IAllocatableDeserializer adapter.
	 */
	private Allocatable deserializeAllocatable() {
		ServiceReader<IComponentService, Component> getComponent = new ServiceReader<IComponentService, Component>(
				IComponentService.class) {
			@Override
			protected Component operation(IComponentService service) {
				return (Component) service
						.getComponent(ConfigurationSerializeTrackerBase.this
								.getComponent());
			}
		};

		Component component = getComponent.run();

		IAllocatorContext allocatorContext = component.createContext(project);

		Memento allocatorMemento = getMemento().getChild("allocator");

		Allocator allocator = allocatorContext.getAllocator(allocatorMemento);

		Allocatable allocatable = allocator.createAllocatable(allocatorMemento);

		IAllocatableDeserializer allocatableDeserializer = allocatable
				.getAdapter(IAllocatableDeserializer.class);

		Memento allocatableMemento = getMemento().getChild("allocatable");

		allocatableDeserializer.testDeserialize(allocatableMemento);

		allocatableDeserializer.deserialize(allocatableTracker);

		return allocatable;
	}

	@Override
	public void updateConfiguration(IConfiguration configuration) {
		// The cast requires the caller to pass a Configuration from this code generator.
		Configuration cgConfiguration = (Configuration) configuration;

		// Starting from a copy means settings the memento does not carry keep their current values
		// instead of defaults.
		Allocatable newAllocatable = cloneAllocatable(cgConfiguration);

		IAllocatableDeserializer allocatableDeserializer = newAllocatable
				.getAdapter(IAllocatableDeserializer.class);

		allocatableDeserializer.deserialize(this.allocatableTracker);

		// The configuration is relocated to the new allocatable only after the imported values are
		// applied.
		cgConfiguration.relocate(newAllocatable);
	}

	/**
	 * Copies the configuration's allocatable. It serializes the current state, clones the
	 * allocator and creates a fresh allocatable from the memento's "allocator" child. It then
	 * replays the serialized state with the testDeserialize and deserialize pair.
	 */
	private Allocatable cloneAllocatable(Configuration cgConfiguration) {
		Allocatable allocatable = cgConfiguration.getAllocatable();

		IAllocatableSerializer allcatableSerializer = allocatable
				.getAdapter(IAllocatableSerializer.class);

		Memento currentMemento = allcatableSerializer.serialize();

		Allocator allocator = allocatable.getAllocator().cloneAllocator();

		Memento allocatorMemento = getMemento().getChild("allocator");

		Allocatable newAllocatable = allocator
				.createAllocatable(allocatorMemento);

		IAllocatableDeserializer allocatableDeserializer = newAllocatable
				.getAdapter(IAllocatableDeserializer.class);

		// The tracker built from the current state is applied straight away, whatever its match or
		// success flags say.
		IAllocatableSerializeTracker currentAllocatableTracker = allocatableDeserializer
				.testDeserialize(currentMemento);

		allocatableDeserializer.deserialize(currentAllocatableTracker);

		return newAllocatable;
	}

	@Override
	public IReporter getReporter() {
		return new Reporter(allocatableTracker);
	}

	private boolean getConfgurationInuse() {
		return ConfigurationMementoUtility.getConfigurationInuse(getMemento());
	}

	/**
	 * The stored string must name an APIMode constant exactly, or valueOf throws
	 * IllegalArgumentException; when the key is absent, FULL_API is used.
	 */
	private APIMode getAPIMode() {
		Memento configrationMemento = getMemento();
		if (configrationMemento.contains("apiMode")) {
			return APIMode.valueOf(configrationMemento.getString("apiMode"));
		}

		return APIMode.FULL_API;
	}

	private String getConfigurationId() {
		return ConfigurationMementoUtility.getConfigurationId(getMemento());
	}

	/**
	 * Gives the version of the installed component, where getMementoVersion gives the one stored
	 * in the memento.
	 */
	@Override
	public String getCurrentVersion() {
		// Same component lookup as the deserialize helpers, repeated here so that it needs no
		// deserialization state.
		ServiceReader<IComponentService, Component> getComponent = new ServiceReader<IComponentService, Component>(
				IComponentService.class) {
			@Override
			protected Component operation(IComponentService service) {
				return (Component) service
						.getComponent(ConfigurationSerializeTrackerBase.this
								.getComponent());
			}
		};

		Component component = getComponent.run();

		return component.getVersion();
	}

	@Override
	public String getMementoVersion() {
		return ConfigurationMementoUtility.getComponentVersion(getMemento());
	}

	@Override
	public boolean getSucess() {
		return true;
	}

	/**
	 * Depends only on the root tracker's success flag.
	 */
	@Override
	public String getStatus() {
		if (this.allocatableTracker.getSuccess()) {
			return Messages.ConfigurationSerializeTracker_Fully;
		}
		return Messages.ConfigurationSerializeTracker_Partly;
	}

	/**
	 * Only ISettingGroupImportTracker is served, wrapped around the shared tracker; any other type
	 * yields null.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == ISettingGroupImportTracker.class) {
			return (T) new SettingGroupImportTrackerBase(
					this.allocatableTracker);
		}
		return null;
	}

}
