package com.velrator.smc.tools.mmu.preferences;

import com.velrator.smc.prefs.event.PreferenceUpdateEvent;
import com.velrator.smc.tools.mmu.prefs.BundleUtils;
import com.velrator.smc.tools.mmu.prefs.Messages;

import org.eclipse.jface.preference.ColorFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.wb.swt.FieldLayoutPreferencePage;

public class MmuPreferencePage extends FieldLayoutPreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * This is the event topic posted on OK, and code that reacts to MMU colour changes subscribes
	 * to this string.
	 */
	public static final String TOPIC = "com/velrator/smc/ui/onpreferenceupdate/mmu";

	/**
	 * Each key holds an "R,G,B" string, and MmuPreferenceInitializer sets its defaults using the
	 * same literal values.
	 */
	public final static String MMU_RESERVED = "reserved";

	public final static String MMU_DEVICE = "device";

	public final static String MMU_NORMALCACHE = "normalcache";

	public final static String MMU_NORMALNONCACHE = "normalnoncache";

	public final static String MMU_ORDERED = "ordered";

	public MmuPreferencePage() {
		setTitle(Messages.mmuPageName);
	}

	public void init(IWorkbench workbench) {
		// The workbench calls init before it creates the page contents, so every field editor
		// added later works against this store.
		setPreferenceStore(BundleUtils.getPreferenceStore());
	}

	@Override
	protected Control createPageContents(Composite parent) {

		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout());

		createMmuStatusPageContents(container);

		return container;
	}

	private void createMmuStatusPageContents(Composite container) {

		Group grpMmu = new Group(container, SWT.NONE);
		grpMmu.setLayout(new GridLayout(1, false));
		grpMmu.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
				1));
		grpMmu.setText(Messages.mmuAttributeColor);

		// All five colour editors share this composite inside the group.
		Composite composite = new Composite(grpMmu, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));

		ColorFieldEditor colorFieldEditor = new ColorFieldEditor(MMU_RESERVED,
				Messages.mmuReserved, composite);
		addField(colorFieldEditor);

		colorFieldEditor = new ColorFieldEditor(MMU_DEVICE,
				Messages.mmuDevice, composite);
		addField(colorFieldEditor);

		colorFieldEditor = new ColorFieldEditor(MMU_NORMALCACHE,
				Messages.mmuNormalCache, composite);
		addField(colorFieldEditor);

		colorFieldEditor = new ColorFieldEditor(MMU_NORMALNONCACHE,
				Messages.mmuNormalNoncache, composite);
		addField(colorFieldEditor);

		colorFieldEditor = new ColorFieldEditor(MMU_ORDERED,
				Messages.mmuOrdered, composite);
		addField(colorFieldEditor);
	}

	@Override
	public boolean performOk() {
		super.performOk();

		// The event is posted only after the superclass has handled OK, so subscribers that read
		// the store see the saved colours.
		PreferenceUpdateEvent.postEvent(TOPIC);

		return true;
	}
}
