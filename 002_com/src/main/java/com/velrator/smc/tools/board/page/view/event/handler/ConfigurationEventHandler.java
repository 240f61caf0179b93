/*
 * Reacts to configuration added or removed events by queuing a redraw of the project's board
 * feature table on the SWT UI thread. Unlike the component handler, it does not reload the table's
 * data first.
 */
package com.velrator.smc.tools.board.page.view.event.handler;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.board.Activator;
import com.velrator.smc.tools.board.page.BoardService;
import com.velrator.smc.tools.board.page.view.BoardFeatureTableView;
import com.velrator.smc.utility.AbstractEventHandler;

import org.eclipse.swt.widgets.Display;
import org.osgi.service.event.Event;

/**
 * @brief This Class is used to update UI when a config is added or removed
 *
 */
public class ConfigurationEventHandler extends AbstractEventHandler{

	private ISMCProject project;
	public ConfigurationEventHandler(ISMCProject project, String[] eventTopics) {
		super(project, eventTopics,true);
		this.project = project;
	}
	
	@Override
	public void handleEvent(Event event) {
		String topic = event.getTopic();
		// Any other topic passes through without effect.
		if (topic.equals("com/velrator/smc/swcomponent/asyn/ConfigurationAdded") 
				|| topic.equals("com/velrator/smc/swcomponent/asyn/ConfigurationRemoved"))
		{
			Display display = Display.getDefault();
			display.asyncExec(new Runnable()
			{
				public void run()
				{
					try
					{
						BoardFeatureTableView tableViewer = BoardService.getTableViewer(project);
						if (tableViewer != null)
						{
							// Only a redraw happens here; the table keeps its loaded data.
							tableViewer.refresh();
						}
					}
					catch (Exception e)
					{
						Activator.logException(e);
					}
				}
				
			});
		}
	}

	
}
