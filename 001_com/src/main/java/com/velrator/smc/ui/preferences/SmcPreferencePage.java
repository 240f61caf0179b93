/*
 * Builds the preference page's controls as field editors bound to the bundle's preference store,
 * in two groups. The encoding group holds a text-encoding editor, added only when the launch
 * service is not E2STUDIO, and a CSV encoding combo. The code generation group holds a timestamp
 * combo and, depending on a system-property check, an output-PDF combo. Pressing OK stores the
 * editors' values and then posts a PreferenceUpdateEvent on TOPIC so listeners can re-read the
 * store.
 */
package com.velrator.smc.ui.preferences;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.prefs.BundleUtils;
import com.velrator.smc.prefs.Messages;
import com.velrator.smc.prefs.event.PreferenceUpdateEvent;
import com.velrator.smc.service.launch.ILaunchService;
import com.velrator.smc.service.launch.LauncherType;
import com.velrator.smc.utility.ServiceWriter;

import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Scrollable;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.wb.swt.FieldLayoutPreferencePage;
import org.eclipse.wb.swt.SCEncodingFieldEditor;

/**
 * Smart Configurator preference page provider
 *
 */
@SuppressWarnings("restriction")
public class SmcPreferencePage extends FieldLayoutPreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * This constant is used to publish events to notify listeners that one or
	 * more preferences were updated
	 */
	public static final String TOPIC = "com/velrator/smc/ui/onpreferenceupdate"; //$NON-NLS-1$

	/**
	 * Key edited by the SCEncodingFieldEditor; when the launcher is E2STUDIO no editor for it is
	 * created, so this page never writes it.
	 */
	public static final String ENCODING_TXT = "txtEncode"; //$NON-NLS-1$

	/**
	 * Stored value is the EncodeType key from the second column of the chosen csvEncodeOptions
	 * row.
	 */
	public static final String ENCODING_CSV = "csvEncode"; //$NON-NLS-1$

	/**
	 * Stored value is GEN_DATETIME_GEN or GEN_DATETIME_NOTGEN, the value column of
	 * timeStampOptions.
	 */
	public static final String GEN_DATETIME_CONTROL = "generateDateControl";

	public static final String GEN_DATETIME_GEN = "genDateTime";

	public static final String GEN_DATETIME_NOTGEN = "notGenDateTime";

	/**
	 * Stored value is GEN_OUTPUT_PDF_Y or GEN_OUTPUT_PDF_N; it is only edited when the PDF combo
	 * is added.
	 */
	public static final String GEN_OUTPUT_PDF_CONTROL = "generateOutputPdfControl";

	public static final String GEN_OUTPUT_PDF_Y = "outputPdf";

	public static final String GEN_OUTPUT_PDF_N = "noOutputPdf";

	/** Preference store key for saving the project before generating resources */
	public static final String SAVE_BEFORE_GENERATE = "saveBeforeGenerate"; //$NON-NLS-1$
	/**
	 * Preference store key for choosing to save any files and generate resources even if errors exist
	 */
	public static final String IGNORE_ERRORS_AND_GENERATE = "ignoreErrorsBeforeGenerate"; //$NON-NLS-1$

	/**
	 * Constructor.
	 */
	public SmcPreferencePage() {
		this.setTitle(Messages.SmcPreferencesPage_Tile);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	@Override
	public void init(IWorkbench workbench) {
		// The editors added through addField read and write this store, so it must be set before
		// the page contents are created.
		setPreferenceStore(BundleUtils.getPreferenceStore());
	}

	/* (non-Javadoc)
	 * @see org.eclipse.wb.swt.FieldLayoutPreferencePage#createPageContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createPageContents(Composite parent) {
		// A one-column GridLayout stacks the encoding group above the code generation group.
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout());

		createEncodingSelectContents(container);
		return container;
	}

	@Override
	public boolean performOk() {
		// The superclass stores the field editor values first, so listeners receiving the event
		// read the saved values; true is returned whatever the superclass reported.
		super.performOk();

		/* Send update event */
		PreferenceUpdateEvent.postEvent(TOPIC);

		return true;
	}

	/**
	 * Displays the controls to allow the user to select the encoding style.
	 * @param container the control parent
	 */
	private void createEncodingSelectContents(Composite container) {
		Group group = new Group(container, SWT.NONE);
		group.setLayout(new GridLayout(1, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		group.setText(Messages.SmcPreferencePage_group_text);

		Composite encodeComposite = new Composite(group, SWT.NONE);
		encodeComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));


		// The text-encoding editor is created inside operation, which receives the launch service,
		// so the launcher type decides whether the editor exists at all.
		ServiceWriter<ILaunchService> createCodeEncodingField = new ServiceWriter<ILaunchService>(ILaunchService.class) {
			@Override
			protected void operation(ILaunchService thisService) {
				if (LauncherType.E2STUDIO != thisService.getType()){
					SCEncodingFieldEditor encodingControl = new SCEncodingFieldEditor(ENCODING_TXT, Messages.SmcPreferencePage_lblTxt_text, encodeComposite);
					addField(encodingControl);
				}
			}
		};
		// Running this before the CSV combo is created keeps the text-encoding row, when present,
		// above the CSV row, because SWT lays out children in creation order.
		createCodeEncodingField.run();

        // Each row is {label shown, value stored}; for example choosing "Shift JIS" stores
        // EncodeType.SJIS.getKey() under ENCODING_CSV.
        String[][] csvEncodeOptions = {
                {"System", EncodeType.SYSTEM.getKey()},
                {"Unicode (UTF-8 BOM)", EncodeType.UTF8BOM.getKey()},
                {"Unicode (UTF-8)", EncodeType.UTF8.getKey()},
                {"GB2312", EncodeType.GB2312.getKey()},
                {"Big5", EncodeType.BIG5.getKey()},
                {"ISO", EncodeType.ISO.getKey()},
                {"EUC", EncodeType.EUC.getKey()},
                {"Shift JIS", EncodeType.SJIS.getKey()},
                {"ASCII", EncodeType.ASCII.getKey()},
                {"UTF-16LE", EncodeType.UTF16LE.getKey()},
                {"UTF-16BE", EncodeType.UTF16BE.getKey()},
                {"UTF-16", EncodeType.UTF16.getKey()},
                {"JIS", EncodeType.JIS.getKey()},
        };
        ComboFieldEditor csvEncodeControl = new ComboFieldEditor(ENCODING_CSV, Messages.SmcPreferencePage_lblCsv_text, csvEncodeOptions, encodeComposite);
        addField(csvEncodeControl);

		// force the horizontal grab to be true
		for (Control child : encodeComposite.getChildren()) {
			// Labels are not Scrollable, so only input controls such as Combo widen while labels
			// keep their natural width; this must run after every addField, since it only sees
			// children that already exist.
			if ((child instanceof Scrollable) && (child.getLayoutData() instanceof GridData)) {
				((GridData)child.getLayoutData()).grabExcessHorizontalSpace = true;
			}
		}

		// Second group, built the same way as the encoding group, for code generation settings.
		Group codegenGroup = new Group(container, SWT.NONE);
		codegenGroup.setLayout(new GridLayout(1, false));
		codegenGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		codegenGroup.setText(Messages.SmcPreferencePage_CodeGenerateSettings);

		Composite codegenComposite = new Composite(codegenGroup, SWT.NONE);
		codegenComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        String [][] timeStampOptions = {
                { Messages.SmcPreferencePage_GenrateDateTime_Yes, GEN_DATETIME_GEN },
                { Messages.SmcPreferencePage_GenrateDateTime_No, GEN_DATETIME_NOTGEN },
        };
        ComboFieldEditor genDateTimeControl = new ComboFieldEditor(GEN_DATETIME_CONTROL, Messages.SmcPreferencePage_GenerateDateTime, timeStampOptions, codegenComposite);
        addField(genDateTimeControl);

        // The PDF row is added only when this System.getProperties().contains check on the product
        // string returns false.
        if ( ! System.getProperties().contains("com.velrator.smc.rcp.rh850.product")) { //$NON-NLS-1$
			String [][] OutputPdfOptions = {
				{ Messages.SmcPreferencePage_GenerateOutputPdf_Yes, GEN_OUTPUT_PDF_Y  },
				{ Messages.SmcPreferencePage_GenerateOutputPdf_No,  GEN_OUTPUT_PDF_N  },
			};
			ComboFieldEditor genOutputPdfControl = new ComboFieldEditor(GEN_OUTPUT_PDF_CONTROL, Messages.SmcPreferencePage_GenerateOutputPdf, OutputPdfOptions, codegenComposite);
			addField(genOutputPdfControl);
        }

		// force the horizontal grab to be true
		for (Control child : codegenComposite.getChildren()) {
			// Same widening as for the encoding rows, applied to the timestamp and PDF combos.
			if ((child instanceof Scrollable) && (child.getLayoutData() instanceof GridData)) {
				((GridData)child.getLayoutData()).grabExcessHorizontalSpace = true;
			}
		}

	}

}
