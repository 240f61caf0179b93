/*
 * Builds and binds the key interrupt settings page. The constructor only creates widgets.
 * initializeOption then looks up every option once from the allocatable, and initializeUI binds
 * each widget to those cached options. initializeOption must therefore run first, or the option
 * fields are still null when initializeUI reads them. Subclasses can reach the widget fields and
 * pinCount, which are protected, to adjust the page for a device.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.KRUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.KRConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Settings page of the key interrupt (KR) component: the KR0 to KR7 inputs, the key return
 * control and the interrupt priority. The constructor builds every widget; initializeUI binds
 * them, and a device whose KR has fewer inputs or no key return control disposes what it lacks.
 */
public class KRComposite extends AbstractComposite {

	protected Group grpKeyIntSetting;
	protected Button chkKr0;
	protected Button chkKr1;
	protected Button chkKr2;
	protected Button chkKr3;
	protected Button chkKr4;
	protected Button chkKr5;
	protected Button chkKr6;
	protected Button chkKr7;

	protected Group grpKeyReturnSetting;
	protected Button btnNotUseKeyFlag;
	protected Button btnUseKeyFlag;
	protected Label lblDetectionEdge;
	protected Combo cmbDetectionEdge;

	protected Group grpPrioritySetting;
	protected Label lblPriority;
	protected Combo cmbPriority;

	/**
	 * Pin count of the project's device, read in initializeOption.
	 */
	protected int pinCount;

	/**
	 * Index i holds the option of KRi, in the same order as chkKr0 to chkKr7; an entry is null
	 * when the option source lacks that input.
	 */
	private IOption[] optKr;
	private IOption optKeyReturnControl;
	private IOption optDetectionEdge;
	private IOption optPriority;

	/**
	 * Only widgets are created here; no option is read, so this runs before any allocatable is
	 * used.
	 */
	public KRComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));

		grpKeyIntSetting = new Group(this, SWT.NONE);
		// Four equal-width columns, so the eight check boxes fill two rows of four.
		grpKeyIntSetting.setLayout(new GridLayout(4, true));
		grpKeyIntSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpKeyIntSetting.setText(Messages.KeyInterruptSetting);
		chkKr0 = createKrButton("KR0"); //$NON-NLS-1$
		chkKr1 = createKrButton("KR1"); //$NON-NLS-1$
		chkKr2 = createKrButton("KR2"); //$NON-NLS-1$
		chkKr3 = createKrButton("KR3"); //$NON-NLS-1$
		chkKr4 = createKrButton("KR4"); //$NON-NLS-1$
		chkKr5 = createKrButton("KR5"); //$NON-NLS-1$
		chkKr6 = createKrButton("KR6"); //$NON-NLS-1$
		chkKr7 = createKrButton("KR7"); //$NON-NLS-1$

		grpKeyReturnSetting = new Group(this, SWT.NONE);
		// Two columns: the two radio buttons share the first row, and the detection edge label and
		// combo share the second.
		grpKeyReturnSetting.setLayout(new GridLayout(2, false));
		grpKeyReturnSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpKeyReturnSetting.setText(Messages.KeyReturnControlSetting);
		btnNotUseKeyFlag = new Button(grpKeyReturnSetting, SWT.RADIO);
		btnNotUseKeyFlag.setText(Messages.NotUseKeyFlag);
		btnUseKeyFlag = new Button(grpKeyReturnSetting, SWT.RADIO);
		btnUseKeyFlag.setText(Messages.UseKeyFlag);
		lblDetectionEdge = new Label(grpKeyReturnSetting, SWT.NONE);
		// READ_ONLY keeps the combo to its listed entries, with no typed text.
		cmbDetectionEdge = new Combo(grpKeyReturnSetting, SWT.READ_ONLY);

		grpPrioritySetting = new Group(this, SWT.NONE);
		grpPrioritySetting.setLayout(new GridLayout(2, false));
		grpPrioritySetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpPrioritySetting.setText(Messages.InteruptSetting);
		lblPriority = new Label(grpPrioritySetting, SWT.NONE);
		cmbPriority = new Combo(grpPrioritySetting, SWT.READ_ONLY);
	}

	/**
	 * Needs grpKeyIntSetting to exist already, since each box is created inside that group.
	 */
	private Button createKrButton(String text) {
		Button button = new Button(grpKeyIntSetting, SWT.CHECK);
		button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		button.setText(text);
		return button;
	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// The array order must match the button array in initKeyIntSettingUI, because the two are
		// paired by index.
		optKr = new IOption[] { options.getOption(KRConstants.OPT_KR0), options.getOption(KRConstants.OPT_KR1),
				options.getOption(KRConstants.OPT_KR2), options.getOption(KRConstants.OPT_KR3),
				options.getOption(KRConstants.OPT_KR4), options.getOption(KRConstants.OPT_KR5),
				options.getOption(KRConstants.OPT_KR6), options.getOption(KRConstants.OPT_KR7) };
		optKeyReturnControl = options.getOption(KRConstants.OPT_KEYRETURNCONTROL);
		optDetectionEdge = options.getOption(KRConstants.OPT_DETECTEDGE);
		optPriority = options.getOption(KRConstants.OPT_PRIORITY);
		// Read once per initialization and kept in the protected field for subclasses.
		pinCount = KRUtility.getPinCount(getAllocatable().getProject());
	}

	@Override
	protected void initializeUI() {
		// Binding order follows the page: KR inputs, key return control, then priority.
		initKeyIntSettingUI();
		initKeyReturnSettingUI();
		initPrioritySettingUI();
	}

	/**
	 * Binds each KR check box to the "check" item of its option. An option that the device's KR
	 * masks is not in the option source; its check box stays unbound, and the device's composite
	 * disposes it after this (G22KRComposite).
	 */
	protected void initKeyIntSettingUI() {
		Button[] buttons = { chkKr0, chkKr1, chkKr2, chkKr3, chkKr4, chkKr5, chkKr6, chkKr7 };
		for (int i = 0; i < buttons.length; i++) {
			// A null option leaves its box unbound instead of failing, so the remaining inputs
			// still bind.
			if (optKr[i] == null) {
				continue;
			}
			new CheckButtonBindingItem(buttons[i], optKr[i].getItem(KRConstants.ITEM_CHECK));
		}
	}

	protected void initKeyReturnSettingUI() {
		// Both radio buttons bind to items of the one key return control option, so picking a
		// button selects that item.
		new RadioButtonBindingItem(btnNotUseKeyFlag, optKeyReturnControl.getItem(KRConstants.ITEM_NOTUSERETURN));
		new RadioButtonBindingItem(btnUseKeyFlag, optKeyReturnControl.getItem(KRConstants.ITEM_USERETURN));
		// The label and the combo bind to the same option, so both follow the detection edge
		// setting.
		new LabelBindingOption(lblDetectionEdge, optDetectionEdge);
		new ComboBindingOption(cmbDetectionEdge, optDetectionEdge);
	}

	protected void initPrioritySettingUI() {
		new LabelBindingOption(lblPriority, optPriority);
		new ComboBindingOption(cmbPriority, optPriority);
	}

	/**
	 * The binding objects are not kept in fields, so nothing is released here.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
