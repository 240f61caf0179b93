// Stand-in for CDT's UI plug-in class (org.eclipse.cdt.ui, not on Maven Central): the dialog settings that CDT's wizards share, kept by the workbench for this bundle.
package org.eclipse.cdt.ui;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.FrameworkUtil;

public class CUIPlugin {

	private static final CUIPlugin DEFAULT = new CUIPlugin();

	public static CUIPlugin getDefault() {
		return DEFAULT;
	}

	public IDialogSettings getDialogSettings() {
		return PlatformUI.getDialogSettingsProvider(FrameworkUtil.getBundle(CUIPlugin.class)).getDialogSettings();
	}
}
