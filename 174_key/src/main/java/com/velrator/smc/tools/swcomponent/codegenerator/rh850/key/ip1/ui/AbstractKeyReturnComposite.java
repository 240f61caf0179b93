/*
 * Builds the SWT panel for key return settings: eight check boxes for KRnI0 to KRnI7 plus a
 * priority label and combo, sized from a measured text width. initializeOption looks up the
 * matching options from the allocatable. initializeUI then binds each widget to its option, so it
 * needs initializeOption to have run first. Subclasses inherit the protected widgets, options and
 * lengthUnit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public abstract class AbstractKeyReturnComposite extends AbstractComposite {

	/**
	 * Options for channels 0 to 7, filled by initializeOption. The fields for channels 6 and 7 may
	 * be null, while the rest are dereferenced unguarded in initializeUI.
	 */
	protected IOption optKRnI0;
	protected IOption optKRnI1;
	protected IOption optKRnI2;
	protected IOption optKRnI3;
	protected IOption optKRnI4;
	protected IOption optKRnI5;
	protected IOption optKRnI6;
	protected IOption optKRnI7;
	protected IOption optIntPriority;

	protected Group grpKeyReturnSetting;
	protected Button btnKRnI0;
	protected Button btnKRnI1;
	protected Button btnKRnI2;
	protected Button btnKRnI3;
	protected Button btnKRnI4;
	protected Button btnKRnI5;
	protected Button btnKRnI6;
	protected Button btnKRnI7;

	protected Label lblPriority;
	protected Combo cmbPriority;
	private Composite composite;

	/**
	 * Width unit in pixels, derived from the group title width; every widthHint in this panel is a
	 * multiple of it.
	 */
	protected int lengthUnit;

	public AbstractKeyReturnComposite(Composite parent, int style) {
		super(parent, style);
		
		// The GC is needed only to measure text, and it is disposed right afterwards because it
		// holds a native resource.
		GC gc = new GC(parent);		
		// check locale
		boolean isJa = (Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage()));
		// The title width is divided by 7 in a Japanese locale and by 15 otherwise. For example, a
		// 150-pixel title in an English locale gives lengthUnit 10, so most check boxes get
		// widthHint 160; integer division drops any remainder.
		lengthUnit = gc.textExtent(Messages.KeyReturnComposite_0).x / (isJa? 7 : 15);
		gc.dispose();
		setLayout(new GridLayout(1, false));

		grpKeyReturnSetting = new Group(this, SWT.NONE);
		// Four equal-width columns: the eight check boxes fill two rows of four, and the priority
		// composite plus a trailing spacer fill the third row.
		grpKeyReturnSetting.setLayout(new GridLayout(4, true));
		grpKeyReturnSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpKeyReturnSetting.setText(Messages.KeyReturnComposite_0);

		btnKRnI0 = new Button(grpKeyReturnSetting, SWT.CHECK);
		GridData gdBtnKRnI0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnKRnI0.widthHint = lengthUnit * 16;
		btnKRnI0.setLayoutData(gdBtnKRnI0);
		btnKRnI0.setText("KR0I0");

		btnKRnI1 = new Button(grpKeyReturnSetting, SWT.CHECK);
		GridData gdBtnKRnI1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnKRnI1.widthHint = lengthUnit * 16;
		btnKRnI1.setLayoutData(gdBtnKRnI1);
		btnKRnI1.setText("KR0I1");

		btnKRnI2 = new Button(grpKeyReturnSetting, SWT.CHECK);
		GridData gdBtnKR0I2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnKR0I2.widthHint = lengthUnit * 16;
		btnKRnI2.setLayoutData(gdBtnKR0I2);
		btnKRnI2.setText("KR0I2");

		btnKRnI3 = new Button(grpKeyReturnSetting, SWT.CHECK);
		// The fourth box in each row takes the spare horizontal space instead of a fixed width
		// hint.
		btnKRnI3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		btnKRnI3.setText("KR0I3");

		btnKRnI4 = new Button(grpKeyReturnSetting, SWT.CHECK);
		GridData gdBtnKRnI4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnKRnI4.widthHint = lengthUnit * 16;
		btnKRnI4.setLayoutData(gdBtnKRnI4);
		btnKRnI4.setText("KR0I4");

		btnKRnI5 = new Button(grpKeyReturnSetting, SWT.CHECK);
		GridData gdBtnKRnI5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnKRnI5.widthHint = lengthUnit * 16;
		btnKRnI5.setLayoutData(gdBtnKRnI5);
		btnKRnI5.setText("KR0I5");

		btnKRnI6 = new Button(grpKeyReturnSetting, SWT.CHECK);
		GridData gdBtnKRnI6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnKRnI6.widthHint = lengthUnit * 16;
		btnKRnI6.setLayoutData(gdBtnKRnI6);
		btnKRnI6.setText("KR0I6");

		btnKRnI7 = new Button(grpKeyReturnSetting, SWT.CHECK);
		btnKRnI7.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		btnKRnI7.setText("KR0I7");

		composite = new Composite(grpKeyReturnSetting, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		// Spans three of the group's four columns; the spacer label added at the end of the
		// constructor fills the fourth, which completes the row.
		GridData gd_composite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_composite.widthHint = lengthUnit * 49;
		composite.setLayoutData(gd_composite);

		lblPriority = new Label(composite, SWT.NONE);
		// The label and combo start disabled, and this class never enables them itself.
		lblPriority.setEnabled(false);
		lblPriority.setText("Priority");

		// spacer
		new Label(composite, SWT.NONE);

		// Read-only, so the priority can only be picked from the combo's items, not typed.
		cmbPriority = new Combo(composite, SWT.READ_ONLY);
		GridData gd_cmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbPriority.widthHint = lengthUnit * 17;
		cmbPriority.setLayoutData(gd_cmbPriority);
		cmbPriority.setEnabled(false);
		
		// spacer
		new Label(grpKeyReturnSetting, SWT.NONE);
	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// Each id is the KRnI[#m] template with the channel digit substituted, giving KRnI0 to
		// KRnI7. The priority option uses the fixed id intPriority.
		optKRnI0 = optSource.getOption(IP1Constants.OPTION_KRNIM.replace("[#m]", "0"));
		optKRnI1 = optSource.getOption(IP1Constants.OPTION_KRNIM.replace("[#m]", "1"));
		optKRnI2 = optSource.getOption(IP1Constants.OPTION_KRNIM.replace("[#m]", "2"));
		optKRnI3 = optSource.getOption(IP1Constants.OPTION_KRNIM.replace("[#m]", "3"));
		optKRnI4 = optSource.getOption(IP1Constants.OPTION_KRNIM.replace("[#m]", "4"));
		optKRnI5 = optSource.getOption(IP1Constants.OPTION_KRNIM.replace("[#m]", "5"));
		optKRnI6 = optSource.getOption(IP1Constants.OPTION_KRNIM.replace("[#m]", "6"));
		optKRnI7 = optSource.getOption(IP1Constants.OPTION_KRNIM.replace("[#m]", "7"));
		optIntPriority = optSource.getOption(IP1Constants.OPTION_KR_INT_PRIORITY);
	}

	protected void initializeUI() {
		// Options 0 to 5 are dereferenced without a null check, so they must exist or this throws
		// NullPointerException.
		new CheckButtonBindingItem(btnKRnI0, optKRnI0.getItem(IP1Constants.ITEM_CHECKED));
		new CheckButtonBindingItem(btnKRnI1, optKRnI1.getItem(IP1Constants.ITEM_CHECKED));
		new CheckButtonBindingItem(btnKRnI2, optKRnI2.getItem(IP1Constants.ITEM_CHECKED));
		new CheckButtonBindingItem(btnKRnI3, optKRnI3.getItem(IP1Constants.ITEM_CHECKED));
		new CheckButtonBindingItem(btnKRnI4, optKRnI4.getItem(IP1Constants.ITEM_CHECKED));
		new CheckButtonBindingItem(btnKRnI5, optKRnI5.getItem(IP1Constants.ITEM_CHECKED));
		
		// Channels 6 and 7 are bound only when their options exist; otherwise their boxes stay
		// unbound.
		if (this.optKRnI6 != null) {
			new CheckButtonBindingItem(btnKRnI6, optKRnI6.getItem(IP1Constants.ITEM_CHECKED));
		}
		
		if (this.optKRnI7 != null) {
			new CheckButtonBindingItem(btnKRnI7, optKRnI7.getItem(IP1Constants.ITEM_CHECKED));
		}
		
		// The label and combo both bind to the same priority option.
		new LabelBindingOption(lblPriority, optIntPriority);
		new ComboBindingOption(cmbPriority, optIntPriority);
	}

	@Override
	protected void deinitializeOption() {
		
	}

	@Override
	protected void deinitializeUI() {

	}
}
