/*
 * Opens the document browser's list of documents of one type, filtered to this product and to the
 * project's device. The constructor looks up the browser's UI service once from the bundle context
 * and builds one product filter. Each showDocumentList call then asks the platform service three
 * separate times for the project's platform, reading its family, group and id. It trims the id to
 * an MCU name and passes all of these, with the filter, to the browser.
 */
package com.velrator.smc.ui.pgsupport.docguide;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.summary.page.extension.IExtensionDocGuide;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.ui.pgsupport.Messages;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.tools.smartbrowser.view.api.DocumentType;
import com.velrator.tools.smartbrowser.view.api.FilterType;
import com.velrator.tools.smartbrowser.view.api.IFilterCondition;
import com.velrator.tools.smartbrowser.view.api.IUIService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class DocumentationGuide implements IExtensionDocGuide {

	private static final String PRODUCT_KEY = "Smart Configurator";
	
	private IUIService sbUIService;
	private List<IFilterCondition> filterConditions;
	
	public DocumentationGuide() {
		/* get SB */
		BundleContext ctx = Activator.getDefault().getContext();
		ServiceReference<IUIService> sbUIRef = ctx.getServiceReference(IUIService.class);
		sbUIService = ctx.getService(sbUIRef);
		
		/* setup filter for documents */
		filterConditions = new ArrayList<>();
		// The list holds this single product filter and is reused on every call.
		filterConditions.add(new FilterCondition());
	}
	
	@Override
	public void showDocumentList(ISMCProject ismcProject, String documentType) {

		// Without the browser's UI service, nothing is shown and the call returns quietly.
		if(sbUIService == null) return;
		
		String deviceFamily = getFamilyName(ismcProject);
		String deviceGroup = getGroupName(ismcProject);
		String deviceName = getDeviceName(ismcProject);
		String mcuName = deviceName;
		
		// The MCU name is the id's text before the first "x", or else before the first "_". For
		// example, "ABC12x34" gives "ABC12" and "ABC_DUAL" gives "ABC", while an id with neither
		// stays whole. The "x" check runs first, so it wins when both occur.
		if (deviceName.contains("x")) {
			mcuName = deviceName.split("x")[0];
		} else if (deviceName.contains("_")) {
			mcuName = deviceName.split("_")[0];
		}

		// documentType must be the exact name of a DocumentType constant; otherwise valueOf throws
		// IllegalArgumentException.
		sbUIService.showFilteredDocumentList(DocumentType.valueOf(documentType), filterConditions, deviceFamily, deviceGroup, mcuName);
	}
	
	private String getDeviceName(ISMCProject project) {
		ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {

			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
				return platformEntry.getPlatform().getId();
			}
		};

		return platformService.run();
	}

	private String getGroupName(ISMCProject project) {
		ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {

			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
				return platformEntry.getPlatform().getGroup();
			}
		};

		return platformService.run();
	}

	private String getFamilyName(ISMCProject project) {
		ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {

			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
				return platformEntry.getPlatform().getFamily();
			}
		};

		return platformService.run();
	}
	
	/**
	 * Limits the list to documents whose product information matches either keyword: PRODUCT_KEY
	 * or Messages.PRODUCT_KEY_JP.
	 */
	private class FilterCondition implements IFilterCondition {

		private List<String> keywords = Arrays.asList(PRODUCT_KEY, Messages.PRODUCT_KEY_JP);
		
		@Override
		public FilterType getType() {
			return FilterType.PRODUCT_INFO;
		}

		@Override
		public Object getCondition() {
			// Callers get a read-only view, so they cannot change the keyword list shared by every
			// call.
			return Collections.unmodifiableList(keywords);
		}
		
	}

}
