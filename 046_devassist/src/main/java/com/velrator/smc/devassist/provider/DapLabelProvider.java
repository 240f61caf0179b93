/*
 * Gives each node in the developer assistance tree its label and icon by checking the node's kind:
 * configuration, API function or template. Labels come from the configuration name or from the
 * display text of the function or template. Any other node gets a fixed placeholder label and the
 * configuration icon. Images are fetched from the shared image registry on each call.
 */
package com.velrator.smc.devassist.provider;

import com.velrator.developerassistance.provider.IDapLabelProvider;
import com.velrator.developerassistance.provider.IDapNode;
import com.velrator.smc.devassist.nodes.IConfigurationNode;
import com.velrator.smc.devassist.nodes.IFunctionNode;
import com.velrator.smc.devassist.nodes.ITemplateNode;
import com.velrator.smc.devassist.utilities.DapImageRegistry;

import org.eclipse.swt.graphics.Image;

public class DapLabelProvider implements IDapLabelProvider {
	
	public DapLabelProvider() {
		
	}
	
	@Override
	public void dispose() {
		
	}
	
	@Override
	public String getText(IDapNode element) {
		String text;
		// Checks run in this order, so a node that implements more than one of these interfaces
		// gets the first match.
		if (element instanceof IConfigurationNode) {
			IConfigurationNode configurationNode = (IConfigurationNode)element;
			text = configurationNode.getConfigurationProxy().getConfigurationName();
		}
		else if (element instanceof IFunctionNode) {
			IFunctionNode functionNode = (IFunctionNode)element;
			text = functionNode.getApiFunction().getDisplay();
		}
		else if (element instanceof ITemplateNode) {
			ITemplateNode templateNode = (ITemplateNode)element;
			text = templateNode.getApiTemplate().getDisplay();
		}
		else {
			text = "Unknown node";
		}
		return text;
	}

	@Override
	public Image getImage(IDapNode element) {
		Image image;
		if (element instanceof IConfigurationNode) {
			image = DapImageRegistry.getInstance().getImage(DapImageRegistry.Icons.CONFIGURATION);
		}
		else if (element instanceof IFunctionNode) {
			image = DapImageRegistry.getInstance().getImage(DapImageRegistry.Icons.FUNCTION);
		}
		else if (element instanceof ITemplateNode) {
			image = DapImageRegistry.getInstance().getImage(DapImageRegistry.Icons.TEMPLATES);
		}
		else {
			image = DapImageRegistry.getInstance().getImage(DapImageRegistry.Icons.CONFIGURATION);
		}
		
		return image;
	}
}
