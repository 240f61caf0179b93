/*
 * Shows an OK/Cancel message dialog that tells the user to install modules by hand, with two links
 * added below the caller's message. For module type SIS, the first link opens a fixed document
 * search page in an external browser. The second link opens the local module folder with the
 * desktop's default handler. getRISCVRepoLocation works out that folder from a preference and
 * falls back to a default under the download area.
 */
package com.velrator.smc.tools.swcomponent.fit.riscv;

import com.velrator.smc.common.utility.PathUtility;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;

public class RISCVProjectMessageDialog extends MessageDialog {

	private  Composite composite;
	private String moduleType;
	private IWebBrowser browser;
	
	private static final String RISCV_DIRNAME = "RISCV_Modules";

	private static final String RISCV_GENERIC_DIRNAME = "GenericModules";

	private static final String COMPONENT_DOWNLOAD_PREFERENCE = "com.velrator.tools.moduledownload.ui";
	
	public RISCVProjectMessageDialog(Shell parent, String waringMessage, String moduleType) {
		// Index 0 makes OK the default button.
		super(parent, "Warning", null, waringMessage, INFORMATION, 0,
                new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL });
		this.moduleType  = moduleType;

	}
	
	protected Control createCustomArea(Composite parent) {
		composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		Link websiteLink = new Link(composite, SWT.NONE);
		websiteLink.setText("Please set this up manually by downloading the modules from"
				+ " <a>vendor website</a>");
		// foldername is set only for SIS, giving the archive path to extract from with backslash
		// separators, as shown in the instruction text.
		String foldername = null;
		if("SIS".equals(moduleType)) {
			foldername = "*.zip\\" + RISCV_DIRNAME + "\\" + RISCV_GENERIC_DIRNAME + "\\" ;
		}
		websiteLink.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				IWorkbenchBrowserSupport browserSupport = PlatformUI.getWorkbench()
						.getBrowserSupport();

				try {
					// The browser is created on the first click and kept in the field, so later
					// clicks reuse the same external browser.
					if (browser == null) {
						browser = browserSupport.createBrowser(IWorkbenchBrowserSupport.AS_EXTERNAL,
								BundleUtils.PLUGIN_ID, null, null);
					}
					String url = null;
					if ("SIS".equals(moduleType)) {
						url = "https://www.vendor.example/support/document-search?doc_file_all_types%5BSample+Code%5D=Sample+Code&doc_file_sub_types%5B811%5D=811&doc_file_sub_types%5B816%5D=816&doc_file_sub_types%5B821%5D=821&doc_file_sub_types%5B826%5D=826&doc_file_sub_types%5B831%5D=831&doc_category_tier_1=none&doc_part_numbers=&keywords=RISC-V&sort_by=relevance&sort_order=DESC#documentation-tools-results";
					} 
					if (url != null) {
						browser.openURL(new URL(url));
					}
				} catch (Exception e1) {
					BundleUtils.logException(e1, "get browser failed");
				}
			}
		});
		Link userDataLink = new Link(composite, SWT.NONE);
		userDataLink.setText("After downloading the " + moduleType + " package, extract the "
				+ moduleType + " within " +  foldername + " to <a>user data folder</a>");
		userDataLink.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String filePath = null;
				if ("SIS".equals(moduleType)) {
					filePath = getRISCVRepoLocation();
				} 
				// Only SIS yields a path; for other module types the click does nothing, and IO
				// failures from Desktop.open are logged.
				if(filePath != null) {
					Desktop desktop = Desktop.getDesktop();
					try {
						desktop.open(new File(filePath));
					} catch (IOException e1) {
						BundleUtils.logException(e1, "open dictionary failed");
					}
				}
			}
		});
		return composite;
	}

	/**
	 * Returns the module folder with a trailing slash; with download area D and no preference set,
	 * the result is D/RISCV_Modules/GenericModules/.
	 */
	public static String getRISCVRepoLocation() {

		String defaultPath = PathUtility.getDownloadAreaDirectory() + "/" + RISCV_DIRNAME + "/" + RISCV_GENERIC_DIRNAME
				+ "/";
		// Reads the riscvcomponentLocation key under the module download UI qualifier; a null
		// context list makes the preference service use its default lookup order.
		String modulePath = Platform.getPreferencesService().getString(COMPONENT_DOWNLOAD_PREFERENCE, "riscvcomponentLocation",
				defaultPath, null);
		// A preference value of C:/mods becomes C:/mods/, while a value already ending in a slash
		// is left as it is.
		if (modulePath.charAt(modulePath.length() - 1) != '/') {
			modulePath = modulePath + "/";
		}
		return modulePath;
	}
	
	
	

}
