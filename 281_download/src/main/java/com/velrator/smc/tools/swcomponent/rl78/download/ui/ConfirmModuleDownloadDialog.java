/*
 * Confirmation dialog that shows an HTML notice in an embedded browser and relabels its two
 * buttons as agree and disagree. Callers may pass their own HTML through setHtml before the dialog
 * opens. Without it, a bundled disclaimer page is read from the class path. The Japanese page is
 * chosen when the default locale's language contains "ja", and the general page for every other
 * locale.
 */
package com.velrator.smc.tools.swcomponent.rl78.download.ui;

import com.velrator.smc.tools.swcomponent.rl78.download.Messages;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.dialogs.IconAndMessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class ConfirmModuleDownloadDialog extends IconAndMessageDialog {
	private Composite composite;
	private Browser text;
	/**
	 * Only read while the dialog area is built, so setHtml must be called before open to take
	 * effect.
	 */
	private String fHtml = null;

	public ConfirmModuleDownloadDialog(Shell parentShell) {
		super(parentShell);
	}

	public void setHtml(String html) {
		this.fHtml = html;
	}

	@Override
	protected Image getImage() {
		return null;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		composite = new Composite(getShell(), SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		composite.setLayout(gl_composite);

		text = new Browser(composite, SWT.BORDER);

		GridData gd_text = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_text.heightHint = 340;
		gd_text.widthHint = 589;
		text.setLayoutData(gd_text);
		if (fHtml != null) {
			text.setText(fHtml);
		} else {
			if (Locale.getDefault().getLanguage().contains("ja")) {
				InputStream stream = ConfirmModuleDownloadDialog.class
						.getResourceAsStream("/resource/ZipDisclaimer_ja.html");
				text.setText(stream2String(stream, "UTF-8"));
			} else {
				InputStream stream = ConfirmModuleDownloadDialog.class
						.getResourceAsStream("/resource/ZipDisclaimer_gl.html");
				text.setText(stream2String(stream, "UTF-8"));
			}
		}
		return composite;
	}

	/**
	 * Reads in 1024-char chunks and appends only each read's actual length, so a 2500-char page is
	 * read as 1024, 1024 and 452. On any exception it logs a warning and returns what was read so
	 * far, which may be an empty string.
	 */
	public static String stream2String(InputStream in, String charset) {
		StringBuffer sb = new StringBuffer();
		try {
			Reader r = new InputStreamReader(in, charset);
			int length = 0;
			char[] c = new char[1024];
			while ((length = r.read(c)) != -1) {
				sb.append(c, 0, length);
			}
			r.close();
		} catch (Exception e) {
			Logger.getGlobal().log(Level.WARNING, e.getMessage(), e);
		}

		return sb.toString();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The base class has already created OK and Cancel with ids 0 and 1, so agree is OK and
		// open returns 0 when the user agrees.
		getShell().setText(Messages.DownloadDialog_ConfirmTitle);
		getButton(0).setText(Messages.DownloadDialog_Argee);
		getButton(1).setText(Messages.DownloadDialog_Disagree);
	}

}
