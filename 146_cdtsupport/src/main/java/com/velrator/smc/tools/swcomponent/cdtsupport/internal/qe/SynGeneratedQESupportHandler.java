/*
 * Records how the project's software components were generated into the project's QEMemento when a
 * SynSWCGeneratedEvent arrives. The handler loads the memento and appends a "Component" segment.
 * That segment gets one setting per configuration, mapping its source id to a short label, plus a
 * nested segment per configuration built from that source's serialized memento. It then appends a
 * "Project" segment holding the generate path relative to the project and saves the memento back.
 * Each service access runs inside a ServiceReader or ServiceWriter whose operation executes only
 * when run() is called.
 */
package com.velrator.smc.tools.swcomponent.cdtsupport.internal.qe;

import com.velrator.smc.configuration.internal.qe.serialize.QEAttribute;
import com.velrator.smc.configuration.internal.qe.serialize.QEMemento;
import com.velrator.smc.configuration.internal.qe.serialize.QESegment;
import com.velrator.smc.configuration.internal.qe.serialize.QESetting;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.code.event.SynSWCGeneratedEvent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.Source;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SynGeneratedQESupportHandler implements EventHandler
{
	private static final String CG_SOURCE_ID = "com.velrator.smc.tools.swcomponent.codegenerator.source";
	private static final String FIT_SOURCE_ID = "com.velrator.smc.tools.swcomponent.fit.source";
	private static final String QE_SOURCE_ID = "com.velrator.smc.tools.swcomponent.qe.source";
	private static final String Generic_SOURCE_ID = "com.velrator.smc.tools.swcomponent.generic.source";


	public void handleEvent(final Event event0)
	{
		// A null event0 casts to null and is caught by the check below, but any other event type
		// throws ClassCastException here.
		final SynSWCGeneratedEvent event = (SynSWCGeneratedEvent) event0;

		if (event == null)
			return;

		ServiceReader<IProjectService, IProject> getProject = new ServiceReader<IProjectService, IProject>(
				IProjectService.class)
		{
			@Override
			protected IProject operation(IProjectService service)
			{
				// The event's project is used as a key into the project service, and the stored
				// attachment is treated as the workspace IProject.
				return (IProject) service.getAttachment(event
						.getProject());
			}
		};

		// to get project
		IProject project = getProject.run();

		// Everything below only adds to this loaded memento in memory; nothing reaches the project
		// until the save at the end, so the save must stay last.
		QEMemento memento = QEMemento.load(project);

		// to process component level
		final QESegment componentSegment = new QESegment("Component");
		memento.add(componentSegment);

		ServiceWriter<IComponentService> getSettings = new ServiceWriter<IComponentService>(
				IComponentService.class)
		{
			@Override
			protected void operation(IComponentService service)
			{
				SynSWCGeneratedEvent asynGeneratedEvent = event;
				IComponentServiceEntry serviceEntry = service
						.getServiceEntry(asynGeneratedEvent.getProject());

				for (IConfiguration configuration : serviceEntry
						.getConfigurations())
				{
					// The id is the configuration name, and only the four known source ids assign
					// a value; any other source leaves the setting's value unassigned but still
					// adds it.
					QESetting setting = new QESetting();
					setting.setStringId(configuration.getName());

					if (CG_SOURCE_ID.equals(configuration.getSource()))
					{
						setting.setStringValue("CG");
					}
					else if (FIT_SOURCE_ID.equals(configuration.getSource()))
					{
						setting.setStringValue("FIT");
					}
					else if (QE_SOURCE_ID.equals(configuration.getSource()))
					{
						setting.setStringValue("QE");
					}
					else if (Generic_SOURCE_ID.equals(configuration.getSource()))
					{
						setting.setStringValue("Generic SW");
					}

					componentSegment.add(setting);
					// Besides the flat setting, every configuration also gets its own child
					// segment, filled by a separate ServiceWriter run.
					getConfigurationSetting(componentSegment, configuration);
				}
			}
		};
		getSettings.run();

		// to process project level
		final QESegment projectSegment = new QESegment("Project");
		memento.add(projectSegment);

		QESetting setting = new QESetting();
		projectSegment.add(setting);

		setting.setStringId("SrcGeneratedPath");
		IGenerationSetting generationSetting = event.getGenerationSetting();
		IPath generatePath = generationSetting.getGeneratePath();
		
		// The path is stored relative to the generation setting's project, e.g. a generate path
		// /proj/src-gen under project /proj is saved as src-gen.
		generatePath = generatePath.makeRelativeTo(generationSetting.getProject().getPath());
		setting.setStringValue(generatePath.toString());

		QEMemento.save(project, memento);
	}

	/**
	 * Adds a segment named after the configuration under componentSegment, with source and
	 * component attributes, then copies in the source's QE serialization when one is available.
	 */
	private void getConfigurationSetting(final QESegment componentSegment,
			final IConfiguration configuration)
	{
		ServiceWriter<IComponentService> getConfigurationSetting = new ServiceWriter<IComponentService>(
				IComponentService.class)
		{

			@Override
			protected void operation(IComponentService service)
			{
				final QESegment configSegment = new QESegment(configuration.getName());
				componentSegment.addSegment(configSegment);

				configSegment.addAttribute(new QEAttribute("source",
						configuration.getSource()));
				configSegment.addAttribute(new QEAttribute("component",
						configuration.getComponent()));
				Source source = service.getSource(configuration.getSource());
				if (source != null)
				{
					Memento memento = source.serializeForQE(
							configuration.getProject(), configuration);
					if (memento == null)
					{
						// The segment and its two attributes stay added even when the source
						// returns no memento or a root that is not a Category.
						return;
					}
					//return if the root not "Category"
					if (!memento.getType().equals("Category")){
						return;
					}
					convertSegment(configSegment, memento);
				}
			}

			//to convert the information from memento to segment
			private void convertSegment(QESegment configSegment, Memento categoryMemento)
			{
				if (!categoryMemento.getType().equals("Category")){
					return;
				}
				// Each Setting child becomes a QESetting of its id and "value" string, and each
				// Category child recurses into a new nested segment, so the segment tree mirrors
				// the category nesting.
				for (Memento setting : categoryMemento.getChildren("Setting"))
					configSegment.add(new QESetting(setting.getId(), setting.getString("value")));
				for (Memento subCategory : categoryMemento.getChildren("Category"))
				{
					QESegment subSegment = new QESegment(subCategory.getId());
					configSegment.addSegment(subSegment);
					convertSegment(subSegment, subCategory);					
				}
			}

		};
		getConfigurationSetting.run();
	}
}
