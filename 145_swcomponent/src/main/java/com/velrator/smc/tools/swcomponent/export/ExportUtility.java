/*
 * Moves software component configurations between a project and a Memento tree. Export writes the
 * project's platform and toolchain entries into a root memento, then appends a tool memento
 * holding the serializer version and each configuration fully serialized. Import takes two calls
 * in order: testImportConfigurations turns that tool memento into import items by test
 * deserialization, and importConfigurations applies the items marked for import through the
 * component service entry. Configuration serializing uses a new SWComponentSerializer_V1_0_0_0
 * instance on each call.
 */
package com.velrator.smc.tools.swcomponent.export;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.internal.export.NewConfigurationImportItem;
import com.velrator.smc.tools.swcomponent.internal.export.OverwriteConfigurationImportItem;
import com.velrator.smc.tools.swcomponent.internal.export.UpdateConfigurationImportItem;
import com.velrator.smc.tools.swcomponent.internal.serialize.SWComponentSerializer_V1_0_0_0;
import com.velrator.smc.tools.swcomponent.serialize.ConfigurationMementoUtility;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.util.Collection;
import java.util.LinkedList;

public class ExportUtility {
	/**
	 * Private constructor; the class has only static methods.
	 */
	private ExportUtility(){}
		
	/**
	 * Asks a new serializer whether the configuration can be exported, using the configuration's
	 * own project.
	 */
	public static boolean isExportable(IConfiguration configuration){
		SWComponentSerializer_V1_0_0_0 serializer = new SWComponentSerializer_V1_0_0_0();
		return serializer.supportExport(configuration.getProject(), configuration);
	}
	
	public static Memento exportConfigurations(final ISMCProject project, final Collection<IConfiguration> configurations){
		
		// The root named smc receives the platform, toolchain and component data in that order.
		final Memento rootMemento = new Memento("smc");//$NON-NLS-1$
		
		ServiceWriter<IPlatformService> savePlatform = new ServiceWriter<IPlatformService>(IPlatformService.class) {
			@Override
			protected void operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
				platformEntry.serialize(rootMemento);
			}
		};
		savePlatform.run();
		
		ServiceWriter<IToolchainService> saveToolchain = new ServiceWriter<IToolchainService>(IToolchainService.class) {
			@Override
			protected void operation(IToolchainService service) {
				IToolchainServiceEntry toolchainEntry = service.getServiceEntry(project);
				toolchainEntry.serialize(rootMemento);
			}
		};
		saveToolchain.run();
		
		// Builds the tool memento tagged SWComponent with the serializer version and one child per
		// configuration, in iteration order. An empty collection gives a tool memento holding only
		// the version.
		ServiceReader<IComponentService, Memento> serializeConfigurations = new ServiceReader<IComponentService, Memento>(IComponentService.class) {
		
			@Override
			protected Memento operation(IComponentService service) {
				
				Memento swMemento = new Memento("tool","SWComponent");//$NON-NLS-1$ //$NON-NLS-2$
				
				SWComponentSerializer_V1_0_0_0 serializer = new SWComponentSerializer_V1_0_0_0();
				swMemento.putString("version", serializer.getVersion());//$NON-NLS-1$
				for(IConfiguration configuration : configurations){
					swMemento.putChild(serializer.fullSerializeConfiguration(project, configuration));
				}
				
				return swMemento;
			}
			
		};
		rootMemento.putChild(serializeConfigurations.run());
		
		return rootMemento;
		
	}
	
	/**
	 * Each configuration child under tool/SWComponent can become one item. If a configuration of
	 * that name exists, the item is Update when the serializer can deserialize into it and
	 * Overwrite otherwise; an unknown name gives a New item. New and Overwrite items get the
	 * tracker's isValid result as their flag, while Update always gets true.
	 */
	public static Collection<IConfigurationImportItem> testImportConfigurations(final ISMCProject project,Memento rootMemento){
		
		final Collection<IConfigurationImportItem> items = new LinkedList<IConfigurationImportItem>();
		
		final Memento toolMemento = rootMemento.getChild("tool", "SWComponent");//$NON-NLS-1$//$NON-NLS-2$
		
		final SWComponentSerializer_V1_0_0_0 serializer = new SWComponentSerializer_V1_0_0_0();
		
		ServiceWriter<IComponentService> deserializeConfigurations = new ServiceWriter<IComponentService>(IComponentService.class) {
			@Override
			protected void operation(IComponentService service) {
				
				IComponentServiceEntry serviceEntry = service.getServiceEntry(project);
				
				for(Memento configurationMemento : toolMemento.getChildren("configuration")){//$NON-NLS-1$
					try
					{
						// A memento the serializer rejects for import produces no item, so the
						// result can be shorter than the number of children.
						if(!serializer.supportImport(project, configurationMemento))
							continue;
						
						String configurationName = ConfigurationMementoUtility.getConfigurationName(configurationMemento);
						
						IConfiguration existConfiguration = serviceEntry.getConfiguration(configurationName);
						
						if(existConfiguration != null){
							if(serializer.supportDeserialize(project, existConfiguration, configurationMemento)){
								IConfigurationSerializeTracker configTracker = serializer.testDeserializeConfiguration(project, existConfiguration, configurationMemento);
								items.add(new UpdateConfigurationImportItem(existConfiguration, configTracker, true));
							}else{
								IConfigurationSerializeTracker configTracker = serializer.testDeserializeConfiguration(project, configurationMemento);
								if(configTracker.isValid()){
									items.add(new OverwriteConfigurationImportItem(existConfiguration,configTracker,true));
								}else{
									items.add(new OverwriteConfigurationImportItem(existConfiguration,configTracker,false));
								}
							}
						}else{
							IConfigurationSerializeTracker configTracker = serializer.testDeserializeConfiguration(project, configurationMemento);
							if(configTracker.isValid()){
								items.add(new NewConfigurationImportItem(configTracker,true));
							}else{
								items.add(new NewConfigurationImportItem(configTracker,false));
							}
						}
					}
					catch(Exception e)
					{
						// A failure on one configuration is logged and the loop goes on, so the
						// other mementos still produce items.
						SWPlugin.logException(e);
					}
				}
				
			}
		};
		deserializeConfigurations.run();
		
		return items;
	}
	
	/**
	 * Applies items from testImportConfigurations and skips any whose getImported is false. The
	 * fixed order is: remove the overwritten configurations, deserialize the New and Overwrite
	 * trackers into fresh configurations and add them in one call, then write the Update trackers
	 * into their existing configurations.
	 */
	public static void importConfigurations(final ISMCProject project, Collection<IConfigurationImportItem> importedItems){
		
		Collection<NewConfigurationImportItem> newItems = new LinkedList<NewConfigurationImportItem>();
		Collection<UpdateConfigurationImportItem> updateItems = new LinkedList<UpdateConfigurationImportItem>();
		Collection<OverwriteConfigurationImportItem> overwriteItems = new LinkedList<OverwriteConfigurationImportItem>();
		
		for(IConfigurationImportItem importItem : importedItems){
			if(!importItem.getImported())
				continue;
			
			// Any item that is neither New nor Update is cast to OverwriteConfigurationImportItem.
			// An item's getType must therefore match its concrete class, or a ClassCastException
			// stops the import before anything is removed.
			if(IConfigurationImportItem.TrackerType.New == importItem.getType()){
				newItems.add((NewConfigurationImportItem) importItem);
			}else if(IConfigurationImportItem.TrackerType.Update == importItem.getType()){
				updateItems.add((UpdateConfigurationImportItem) importItem);
			}else{
				overwriteItems.add((OverwriteConfigurationImportItem) importItem);
			}
		}
		
		final Collection<IConfiguration> removedConfigurations = new LinkedList<IConfiguration>();
		for(OverwriteConfigurationImportItem overwriteItem : overwriteItems){
			removedConfigurations.add(overwriteItem.getConfiguration());
		}
		// Removal comes first because each Overwrite item stands for an existing configuration
		// with the same name as the incoming one.
		ServiceWriter<IComponentService> removeConfigurations = new ServiceWriter<IComponentService>(IComponentService.class) {
			@Override
			protected void operation(IComponentService service) {
				IComponentServiceEntry componentSercieEntry = service.getServiceEntry(project);
				componentSercieEntry.removeConfigurations(removedConfigurations);
			}
		};
		removeConfigurations.run();
		
		final SWComponentSerializer_V1_0_0_0 serializer = new SWComponentSerializer_V1_0_0_0();
		final Collection<IConfiguration> addedConfigurations = new LinkedList<IConfiguration>();
		
		for(NewConfigurationImportItem newItem : newItems){
			IConfiguration configuration = serializer.deserializeConfiguration(project, newItem.getTracker());
			// A null result is dropped, so that tracker adds nothing.
			if(configuration != null){
				addedConfigurations.add(configuration);
			}
		}
		
		for(OverwriteConfigurationImportItem overwriteItem : overwriteItems){
			IConfiguration configuration = serializer.deserializeConfiguration(project, overwriteItem.getTracker());
			// For Overwrite items the old configuration was already removed above, whatever this
			// call returns.
			if(configuration != null){
				addedConfigurations.add(configuration);
			}
		}
		
		// All new and overwrite configurations are added in one addConfigurations call, after
		// every deserialization has finished.
		ServiceWriter<IComponentService> addConfigurations = new ServiceWriter<IComponentService>(IComponentService.class) {
			@Override
			protected void operation(IComponentService service) {
				IComponentServiceEntry componentSercieEntry = service.getServiceEntry(project);
				componentSercieEntry.addConfigurations(addedConfigurations);
			}
		};
		addConfigurations.run();
		
		// Update items are never removed or added; the tracker is written into the existing
		// configuration object, and the return value is not used.
		for(UpdateConfigurationImportItem updateItem : updateItems){
			serializer.deserializeConfiguration(project, updateItem.getConfiguration(), updateItem.getTracker());
		}
		
	}
	
	

}
