/*
 * Builds an SWT settings page with two stacked groups: a five-column grid of 48 channel check
 * buttons, and below it a list of the checked boundary-flag channels beside a detail area for the
 * selected one. The constructor sizes and creates the widgets; initializeOption then fetches
 * options "abfg0" to "abfg47", and initializeUI binds each button to its option, adds listeners
 * and fills the list. Each button click rebuilds the list from the allocatable's children and
 * their option states, tracked in tabsAbfg. A list selection disposes the detail composite and
 * builds a new one, whose controls a subclass supplies through addAbfgSettingUI. initializeOption
 * must run before initializeUI, because the binding step reads the option fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ABFGUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.List;

/**
 * This class is a super class of composites
 */
public abstract class AbstractABFGComposite extends AbstractComposite {

    /* Group */
    protected Group grpChannelSetting;
    /* Button */
    protected Button btnAbfg0;
    /**
     * Buttons btnAbfg0 to btnAbfg47 stand for channels 0 to 47, one per option of the same number.
     * Buttons 32 to 47 are disposed in initChannelSettingGrp when their option is missing.
     */
    protected Button btnAbfg1;
    protected Button btnAbfg2;
    protected Button btnAbfg3;
    protected Button btnAbfg4;
    protected Button btnAbfg5;
    protected Button btnAbfg6;
    protected Button btnAbfg7;
    protected Button btnAbfg8;
    protected Button btnAbfg9;
    protected Button btnAbfg10;
    protected Button btnAbfg11;
    protected Button btnAbfg12;
    protected Button btnAbfg13;
    protected Button btnAbfg14;
    protected Button btnAbfg15;
    protected Button btnAbfg16;
    protected Button btnAbfg17;
    protected Button btnAbfg18;
    protected Button btnAbfg19;
    protected Button btnAbfg20;
    protected Button btnAbfg21;
    protected Button btnAbfg22;
    protected Button btnAbfg23;
    protected Button btnAbfg24;
    protected Button btnAbfg25;
    protected Button btnAbfg26;
    protected Button btnAbfg27;
    protected Button btnAbfg28;
    protected Button btnAbfg29;
    protected Button btnAbfg30;
    protected Button btnAbfg31;
    protected Button btnAbfg32;
    protected Button btnAbfg33;
    protected Button btnAbfg34;
    protected Button btnAbfg35;
    protected Button btnAbfg36;
    protected Button btnAbfg37;
    protected Button btnAbfg38;
    protected Button btnAbfg39;
    protected Button btnAbfg40;
    protected Button btnAbfg41;
    protected Button btnAbfg42;
    protected Button btnAbfg43;
    protected Button btnAbfg44;
    protected Button btnAbfg45;
    protected Button btnAbfg46;
    protected Button btnAbfg47;

    /* Option */
    /* ABFG */
    private IOption optAbfg0;
    /**
     * optAbfgN holds the option with id "abfgN" and is bound to btnAbfgN. Entries 0 to 31 must be
     * non-null by the time initChannelSettingGrp runs. Entries 32 to 47 may be null, and a null
     * one causes its button to be disposed.
     */
    private IOption optAbfg1;
    private IOption optAbfg2;
    private IOption optAbfg3;
    private IOption optAbfg4;
    private IOption optAbfg5;
    private IOption optAbfg6;
    private IOption optAbfg7;
    private IOption optAbfg8;
    private IOption optAbfg9;
    private IOption optAbfg10;
    private IOption optAbfg11;
    private IOption optAbfg12;
    private IOption optAbfg13;
    private IOption optAbfg14;
    private IOption optAbfg15;
    private IOption optAbfg16;
    private IOption optAbfg17;
    private IOption optAbfg18;
    private IOption optAbfg19;
    private IOption optAbfg20;
    private IOption optAbfg21;
    private IOption optAbfg22;
    private IOption optAbfg23;
    private IOption optAbfg24;
    private IOption optAbfg25;
    private IOption optAbfg26;
    private IOption optAbfg27;
    private IOption optAbfg28;
    private IOption optAbfg29;
    private IOption optAbfg30;
    private IOption optAbfg31;
    private IOption optAbfg32;
    private IOption optAbfg33;
    private IOption optAbfg34;
    private IOption optAbfg35;
    private IOption optAbfg36;
    private IOption optAbfg37;
    private IOption optAbfg38;
    private IOption optAbfg39;
    private IOption optAbfg40;
    private IOption optAbfg41;
    private IOption optAbfg42;
    private IOption optAbfg43;
    private IOption optAbfg44;
    private IOption optAbfg45;
    private IOption optAbfg46;
    private IOption optAbfg47;

    /** ABFG group setting */
    protected Group grpAbfgSetting;
    /** ABFG list */
    protected List abfgList;
    /** ABFG item container composite */
    protected Composite abfgItemComposite;

    /** group width */
    protected int groupWidth;
    /** ABFG button width */
    protected int btnAbfgWidth;
    /** ABFG list width */
    protected int lstWidth;
    /** zoom factor */
    protected double zoomFactor;

    /** the dictionary of channel and tab name */
    private AbstractMap<String, String> tabsAbfg = new HashMap<String, String>();

    /**
     * Detail composite currently shown inside abfgItemComposite; it is null until first built,
     * then disposed and replaced on each list refresh or selection.
     */
    protected Composite abfgItemUI;
    protected Composite tabItemUI;
    
    /**
     * Constructor
     *
     * @param parent the parent Composite
     * @param style the SWT '<code>AND</code>' style of this <code>Composite</code> to be
     * created
     */
    public AbstractABFGComposite(Composite parent, int style) {
        super(parent, style);

        // A temporary GC on the parent measures a reference message so that widget sizes follow
        // the font in use; it is disposed once the widths are computed.
        GC gc = new GC(parent);

        // True only when the default locale's language is Japanese, which selects the divisor 60
        // instead of 61 below.
        boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
        // zoomFactor is the measured pixel width of the reference text divided by 60 or 61. For
        // example, a 122-pixel extent in a non-Japanese locale gives 122 / 61 = 2.0.
        zoomFactor = (double) gc.textExtent(MessagesIP1.lengthMessage).x / (isJa ? 60 : 61);

        // These widths must be set before the init methods below, which read them. With zoomFactor
        // 2.0 they come to btnAbfgWidth 350, groupWidth 1750 (five columns of buttons) and
        // lstWidth 320; the int casts truncate any fraction.
        btnAbfgWidth = (int) (zoomFactor * 175);
        groupWidth = btnAbfgWidth * 5;
        lstWidth = (int) (zoomFactor * 160);

        // The GC holds a native resource and is needed only for the measurement above, so it is
        // released here.
        gc.dispose();

        // One column, so the two groups created next are stacked in call order, with the channel
        // grid above the ABFG settings.
        setLayout(new GridLayout(1, false));

        initChannelSettingGUI();
        initAbfgSettingGUI();
    }

    /**
     * initialize channel setting group
     */
    private void initChannelSettingGUI() {
        grpChannelSetting = new Group(this, SWT.NONE);
        // Five columns, so the 48 buttons wrap in creation order into nine full rows and a last
        // row of three. Button N lands at row N / 5, column N % 5; for example, btnAbfg12 goes to
        // row 2, column 2, counting from zero.
        GridLayout glgroup = new GridLayout(5, false);
        grpChannelSetting.setLayout(glgroup);
        GridData gdgroup = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        // The hint equals five button widths, matching the five columns.
        gdgroup.widthHint = groupWidth;
        grpChannelSetting.setLayoutData(gdgroup);
        grpChannelSetting.setText(MessagesIP1.grpChannelSetting);

        // Buttons get no label in this method. Their position in the grid depends only on the
        // order in which they are created here.
        btnAbfg0 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Only the five buttons of the first row get a width hint. A GridLayout column takes the
        // width of its widest cell, so these hints set the width of every column.
        gdbtnAbfg0.widthHint = btnAbfgWidth;
        btnAbfg0.setLayoutData(gdbtnAbfg0);

        btnAbfg1 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnAbfg1.widthHint = btnAbfgWidth;
        btnAbfg1.setLayoutData(gdbtnAbfg1);

        btnAbfg2 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnAbfg2.widthHint = btnAbfgWidth;
        btnAbfg2.setLayoutData(gdbtnAbfg2);

        btnAbfg3 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnAbfg3.widthHint = btnAbfgWidth;
        btnAbfg3.setLayoutData(gdbtnAbfg3);

        btnAbfg4 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnAbfg4.widthHint = btnAbfgWidth;
        btnAbfg4.setLayoutData(gdbtnAbfg4);

        // From btnAbfg5 on, no hint is set; these buttons take the column width fixed by the first
        // row, unless their own preferred size is larger.
        btnAbfg5 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg5.setLayoutData(gdbtnAbfg5);

        btnAbfg6 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg6.setLayoutData(gdbtnAbfg6);

        btnAbfg7 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg7.setLayoutData(gdbtnAbfg7);

        btnAbfg8 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg8.setLayoutData(gdbtnAbfg8);

        btnAbfg9 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg9.setLayoutData(gdbtnAbfg9);

        btnAbfg10 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg10.setLayoutData(gdbtnAbfg10);

        btnAbfg11 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg11.setLayoutData(gdbtnAbfg11);

        btnAbfg12 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg12.setLayoutData(gdbtnAbfg12);

        btnAbfg13 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg13.setLayoutData(gdbtnAbfg13);

        btnAbfg14 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg14.setLayoutData(gdbtnAbfg14);

        btnAbfg15 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg15.setLayoutData(gdbtnAbfg15);

        btnAbfg16 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg16 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg16.setLayoutData(gdbtnAbfg16);

        btnAbfg17 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg17 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg17.setLayoutData(gdbtnAbfg17);

        btnAbfg18 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg18 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg18.setLayoutData(gdbtnAbfg18);

        btnAbfg19 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg19 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg19.setLayoutData(gdbtnAbfg19);

        btnAbfg20 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg20.setLayoutData(gdbtnAbfg20);

        btnAbfg21 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg21 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg21.setLayoutData(gdbtnAbfg21);

        btnAbfg22 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg22 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg22.setLayoutData(gdbtnAbfg22);

        btnAbfg23 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg23 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg23.setLayoutData(gdbtnAbfg23);

        btnAbfg24 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg24 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg24.setLayoutData(gdbtnAbfg24);

        btnAbfg25 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg25 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg25.setLayoutData(gdbtnAbfg25);

        btnAbfg26 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg26 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg26.setLayoutData(gdbtnAbfg26);

        btnAbfg27 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg27 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg27.setLayoutData(gdbtnAbfg27);

        btnAbfg28 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg28 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg28.setLayoutData(gdbtnAbfg28);

        btnAbfg29 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg29 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg29.setLayoutData(gdbtnAbfg29);

        btnAbfg30 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg30 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg30.setLayoutData(gdbtnAbfg30);

        btnAbfg31 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg31 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg31.setLayoutData(gdbtnAbfg31);

        btnAbfg32 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg32 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg32.setLayoutData(gdbtnAbfg32);

        btnAbfg33 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg33 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg33.setLayoutData(gdbtnAbfg33);

        btnAbfg34 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg34 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg34.setLayoutData(gdbtnAbfg34);

        btnAbfg35 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg35 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg35.setLayoutData(gdbtnAbfg35);

        btnAbfg36 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg36 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg36.setLayoutData(gdbtnAbfg36);

        btnAbfg37 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg37 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg37.setLayoutData(gdbtnAbfg37);

        btnAbfg38 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg38 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg38.setLayoutData(gdbtnAbfg38);

        btnAbfg39 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg39 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg39.setLayoutData(gdbtnAbfg39);

        btnAbfg40 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg40 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg40.setLayoutData(gdbtnAbfg40);

        btnAbfg41 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg41 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg41.setLayoutData(gdbtnAbfg41);

        btnAbfg42 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg42 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg42.setLayoutData(gdbtnAbfg42);

        btnAbfg43 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg43 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg43.setLayoutData(gdbtnAbfg43);

        btnAbfg44 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg44 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg44.setLayoutData(gdbtnAbfg44);

        btnAbfg45 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg45 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg45.setLayoutData(gdbtnAbfg45);

        btnAbfg46 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg46 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg46.setLayoutData(gdbtnAbfg46);

        btnAbfg47 = new Button(grpChannelSetting, SWT.CHECK);
        GridData gdbtnAbfg47 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnAbfg47.setLayoutData(gdbtnAbfg47);
    }

    /**
     * initialize ABFG setting group
     */
    private void initAbfgSettingGUI() {
        grpAbfgSetting = new Group(this, SWT.NONE);
        // Two columns: the list on the left and abfgItemComposite on the right.
        grpAbfgSetting.setLayout(new GridLayout(2, false));
        GridData gdAbfgSetting = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        // The height scales with the font measure; for example, 520 pixels at zoomFactor 2.0.
        gdAbfgSetting.heightHint = (int) (zoomFactor * 260);
        grpAbfgSetting.setLayoutData(gdAbfgSetting);

        grpAbfgSetting.setText(MessagesIP1.grpAbfgSetting);

        // Each item's text is a tab name from tabsAbfg; selecting an item drives which detail
        // composite is shown.
        abfgList = new List(grpAbfgSetting, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        // The list does not grab extra width and keeps about lstWidth, so any spare horizontal
        // space goes to the detail area.
        GridData gdabfgList = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
        gdabfgList.widthHint = lstWidth;
        abfgList.setLayoutData(gdabfgList);

        // Parent of every detail composite that createAbfgItemComposite builds; only one child is
        // live at a time because the previous one is disposed first.
        abfgItemComposite = new Composite(grpAbfgSetting, SWT.NONE);
        abfgItemComposite.setLayout(new GridLayout(1, false));
        GridData gdabfgItemComposite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        abfgItemComposite.setLayoutData(gdabfgItemComposite);
    }
    
    /**
     * Looks up all 48 options by id and stores them in the fields. Ids "abfg0" to "abfg31" must
     * resolve, because initChannelSettingGrp calls getItem on them directly. Ids from "abfg32" on
     * may come back null.
     */
    @Override
    protected void initializeOption() {
        // The allocatable must adapt to IAllocatableOptionSource. Any other adapter result fails
        // here.
        IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);

        optAbfg0 = optionSource.getOption("abfg0");
        optAbfg1 = optionSource.getOption("abfg1");
        optAbfg2 = optionSource.getOption("abfg2");
        optAbfg3 = optionSource.getOption("abfg3");
        optAbfg4 = optionSource.getOption("abfg4");
        optAbfg5 = optionSource.getOption("abfg5");
        optAbfg6 = optionSource.getOption("abfg6");
        optAbfg7 = optionSource.getOption("abfg7");
        optAbfg8 = optionSource.getOption("abfg8");
        optAbfg9 = optionSource.getOption("abfg9");
        optAbfg10 = optionSource.getOption("abfg10");
        optAbfg11 = optionSource.getOption("abfg11");
        optAbfg12 = optionSource.getOption("abfg12");
        optAbfg13 = optionSource.getOption("abfg13");
        optAbfg14 = optionSource.getOption("abfg14");
        optAbfg15 = optionSource.getOption("abfg15");
        optAbfg16 = optionSource.getOption("abfg16");
        optAbfg17 = optionSource.getOption("abfg17");
        optAbfg18 = optionSource.getOption("abfg18");
        optAbfg19 = optionSource.getOption("abfg19");
        optAbfg20 = optionSource.getOption("abfg20");
        optAbfg21 = optionSource.getOption("abfg21");
        optAbfg22 = optionSource.getOption("abfg22");
        optAbfg23 = optionSource.getOption("abfg23");
        optAbfg24 = optionSource.getOption("abfg24");
        optAbfg25 = optionSource.getOption("abfg25");
        optAbfg26 = optionSource.getOption("abfg26");
        optAbfg27 = optionSource.getOption("abfg27");
        optAbfg28 = optionSource.getOption("abfg28");
        optAbfg29 = optionSource.getOption("abfg29");
        optAbfg30 = optionSource.getOption("abfg30");
        optAbfg31 = optionSource.getOption("abfg31");
        // From here on a null result is handled: initChannelSettingGrp disposes the matching
        // button and installListeners skips it.
        optAbfg32 = optionSource.getOption("abfg32");
        optAbfg33 = optionSource.getOption("abfg33");
        optAbfg34 = optionSource.getOption("abfg34");
        optAbfg35 = optionSource.getOption("abfg35");
        optAbfg36 = optionSource.getOption("abfg36");
        optAbfg37 = optionSource.getOption("abfg37");
        optAbfg38 = optionSource.getOption("abfg38");
        optAbfg39 = optionSource.getOption("abfg39");
        optAbfg40 = optionSource.getOption("abfg40");
        optAbfg41 = optionSource.getOption("abfg41");
        optAbfg42 = optionSource.getOption("abfg42");
        optAbfg43 = optionSource.getOption("abfg43");
        optAbfg44 = optionSource.getOption("abfg44");
        optAbfg45 = optionSource.getOption("abfg45");
        optAbfg46 = optionSource.getOption("abfg46");
        optAbfg47 = optionSource.getOption("abfg47");
    }

    /**
     * The order matters. Binding runs first and may dispose buttons 32 to 47. The listener setup
     * then skips those disposed buttons. The list is filled last, once the widgets it uses exist.
     */
    @Override
    protected void initializeUI() {
        initChannelSettingGrp();
        // Must follow initChannelSettingGrp, because the isDisposed checks inside only skip
        // buttons that were already disposed there.
        installListeners();
        initAbfgTabs();
    }
    
    /**
     * Nothing is released here; the bindings, listeners and tabsAbfg stay as they are.
     */
    @Override
    protected void deinitializeOption() {}

    @Override
    protected void deinitializeUI() {}

    /**
     * Each button gets its own adapter, but all of them do the same thing: recompute the whole
     * list instead of handling just the clicked channel.
     */
    protected void installListeners() {

        btnAbfg0.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg1.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg2.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg3.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg4.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg5.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg6.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg7.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg8.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg9.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg10.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg11.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg12.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg13.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg14.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg15.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg16.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg17.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg18.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg19.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg20.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg21.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg22.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg23.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg24.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg25.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg26.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg27.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg28.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg29.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg30.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        btnAbfg31.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        // SWT throws when a listener is added to a disposed widget, and buttons 32 to 47 may have
        // been disposed for lack of an option.
        if (!btnAbfg32.isDisposed())
            btnAbfg32.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        if (!btnAbfg33.isDisposed())
            btnAbfg33.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        if (!btnAbfg34.isDisposed())
            btnAbfg34.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        if (!btnAbfg35.isDisposed())
            btnAbfg35.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        if (!btnAbfg36.isDisposed())
            btnAbfg36.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        if (!btnAbfg37.isDisposed())
            btnAbfg37.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        if (!btnAbfg38.isDisposed())
            btnAbfg38.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        if (!btnAbfg39.isDisposed())
            btnAbfg39.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        if (!btnAbfg40.isDisposed())
            btnAbfg40.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        if (!btnAbfg41.isDisposed())
            btnAbfg41.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        if (!btnAbfg42.isDisposed())
            btnAbfg42.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        if (!btnAbfg43.isDisposed())
            btnAbfg43.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        if (!btnAbfg44.isDisposed())
            btnAbfg44.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        if (!btnAbfg45.isDisposed())
            btnAbfg45.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        if (!btnAbfg46.isDisposed())
            btnAbfg46.addSelectionListener(new BtnAbfgGrpSelectionAdapter());
        if (!btnAbfg47.isDisposed())
            btnAbfg47.addSelectionListener(new BtnAbfgGrpSelectionAdapter());

        // A list selection swaps the detail composite for the chosen channel.
        abfgList.addSelectionListener(new abfgListSelectionAdapter());
    }

    /**
     * When opened this composite, initialize Tab menu
     */
    private void initAbfgTabs() {
        // tabsAbfg starts empty, so this first refresh adds an entry for every child whose option
        // is checked, and then selects the first entry.
        refreshAbfgItems();
    }

    /**
     * Adapter for buttons in channel setting group
     */
    protected class BtnAbfgGrpSelectionAdapter extends SelectionAdapter {

        /**
         * the constructor
         */
        public BtnAbfgGrpSelectionAdapter() {
            super();
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            super.widgetSelected(e);
            // The event's source is ignored. Every boundary-flag child is rechecked, the list is
            // re-sorted and the selection moves back to the first entry.
            refreshAbfgItems();
        }
    }

    /**
     * This class maps the value in ABFG list and replaces ABFG tab composite.
     */
    private class abfgListSelectionAdapter extends SelectionAdapter {

        @Override
        public void widgetSelected(SelectionEvent e) {
            super.widgetSelected(e);
            refreshabfgListUI();
        }

        private void refreshabfgListUI() {
            // Returns -1 when nothing is selected; in that case the current detail composite is
            // kept.
            int selectIndex = abfgList.getSelectionIndex();

            if (selectIndex < 0) {
                return;
            }

            // The old detail composite is disposed before its replacement is built, so
            // abfgItemComposite never holds two at once.
            if (abfgItemUI != null) {
                abfgItemUI.dispose();
            }

            // The list holds only display names, so the channel must be recovered from tabsAbfg by
            // its value.
            String abfgIndex = abfgList.getItem(selectIndex);

            // A linear reverse lookup from tab name to channel key. The first match wins and ends
            // the loop.
            for (Map.Entry<String, String> tabEntry : tabsAbfg.entrySet()) {
                if (tabEntry.getValue().equals(abfgIndex)) {
                    abfgItemUI = createAbfgItemComposite(tabEntry.getKey());
                    // pack sizes the new composite to the preferred size of the controls the
                    // subclass added.
                    abfgItemUI.pack();
                    break;
                }
            }
        }
    }

    /**
     * refresh the ABFG list according to the checked channels
     */
    private void refreshAbfgItems() {

        // For each child of type ABFG_BOUNDARY_FLAG, the level-1 channel selects option "abfg" +
        // channel; for example, channel "5" gives "abfg5". A checked channel that is not yet
        // tracked is added to tabsAbfg and appended to the list. An unchecked channel that is
        // tracked is removed from both. Every other case leaves things as they are, including a
        // null option, a channel that is already tracked and checked, or an untracked unchecked
        // one. This makes repeated calls free of duplicates.
        IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        for (Allocatable child : getAllocatable().getChildren()) {

            // Children of any other type have no entry in this list.
            if (!child.getType().equals("ABFG_BOUNDARY_FLAG")) {
                continue;
            }

            String AbfgChannel = child.getChannel(ChannelLevel.Level1);
            String optId = "abfg" + AbfgChannel;
            IOption opt = optionSource.getOption(optId);
            // The containsKey test stops a channel from being added twice when the refresh runs
            // after each click.
            if ((opt != null) && ("checked").equals(opt.getSelection().getId()) && (!tabsAbfg.containsKey(AbfgChannel))) {
                String tabName = MessagesIP1.bind(MessagesIP1.abfgName, AbfgChannel);
                tabsAbfg.put(AbfgChannel, tabName);
                abfgList.add(tabName);
            } else if ((opt != null) && ("unchecked").equals(opt.getSelection().getId()) && (tabsAbfg.containsKey(AbfgChannel))) {
                tabsAbfg.remove(AbfgChannel);
                String tabName = MessagesIP1.bind(MessagesIP1.abfgName, AbfgChannel);
                // The name is rebuilt with the same binding used when it was added, so it matches
                // the stored text. SWT's List.remove(String) throws if the string is absent, and
                // the containsKey test above keeps that from happening.
                abfgList.remove(tabName);
            }
        }
        // Runs after every refresh, even when nothing changed, so the detail composite is always
        // rebuilt and the selection reset to the first entry.
        sortabfgListByChannel();
    }

    private void sortabfgListByChannel() {
        // The current detail composite is disposed first; every path below builds a new one, or
        // returns when no tab name matches.
        if (abfgItemUI != null) {
            abfgItemUI.dispose();
        }

        // With no checked channels, a placeholder detail for channel "0" is built so that the
        // right-hand area is not left empty; nothing is selected in the list.
        if (abfgList.getItemCount() == 0) {
            // create default empty item composite.
            abfgItemUI = createAbfgItemComposite("0");
            abfgItemUI.pack();
            return;
        }

        if (abfgList.getItemCount() > 1) {

            // sort the items by channel number
            java.util.List<String> abfgItems = Arrays.asList(abfgList.getItems());
            // The sort is numeric rather than by text, so channel 2 comes before channel 10,
            // whereas comparing the strings would put "10" first.
            Collections.sort(abfgItems, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    try {
                        // Binding the name pattern with an empty argument gives the text around
                        // the number. Removing it from an item leaves only the channel digits to
                        // parse.
                        String repstr = MessagesIP1.bind(MessagesIP1.abfgName, "");
                        int channel1 = Integer.parseInt(o1.replace(repstr, ""));
                        int channel2 = Integer.parseInt(o2.replace(repstr, ""));
                        return channel1 - channel2;
                    } catch (NumberFormatException e) {
                        ABFGUtility.logException(e, "Error occured when initializing ABFG boundary flag list.");
                    }
                    return 0;
                }
            });

            // Items are appended one at a time, so the visible order is only correct after the
            // sort, which is why the list is cleared and rebuilt here.
            abfgList.removeAll();
            for (String abfg : abfgItems) {
                abfgList.add(abfg);
            }
        }

        // SWT does not fire a selection event for a programmatic setSelection, so the detail for
        // this item is built explicitly below.
        abfgList.setSelection(0);

        String abfg = abfgList.getItem(0);

        // Same reverse lookup as in the list adapter: the first entry's display name is mapped
        // back to its channel key.
        for (Map.Entry<String, String> tabEntry : tabsAbfg.entrySet()) {
            if (tabEntry.getValue().equals(abfg)) {
                abfgItemUI = createAbfgItemComposite(tabEntry.getKey());
                abfgItemUI.pack();
                break;
            }
        }
    }

    private Composite createAbfgItemComposite(String abfgChannel) {
        // Builds the element id from the channel; for example, channel "7" gives
        // "ABFG_BOUNDARY_FLAG7", and the empty-list placeholder gives "ABFG_BOUNDARY_FLAG0".
        String idAbfg = "ABFG_BOUNDARY_FLAG[#m]".replace("[#m]", abfgChannel);

        // The caller keeps the result in abfgItemUI and is responsible for disposing it before the
        // next one is built.
        Composite compositeAbfg = new Composite(abfgItemComposite, SWT.NONE);
        GridLayout gridLayout = new GridLayout(1, false);
        compositeAbfg.setLayout(gridLayout);
        // Page index is always 0 from this call site.
        addAbfgSettingUI(idAbfg, compositeAbfg, 0);

        return compositeAbfg;
    }

    /**
     * Subclasses add the setting controls for element idAbfg into compositePage, which already has
     * a one-column GridLayout.
     */
    protected abstract void addAbfgSettingUI(String idAbfg, Composite compositePage, int curpage);

    /**
     * Initialize channel setting group
     */
    protected void initChannelSettingGrp() {
        // Each CheckButtonBindingItem ties a button to the "checked" item of the option with the
        // same number. Options 0 to 31 are used without a null check.
        new CheckButtonBindingItem(btnAbfg0, optAbfg0.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg1, optAbfg1.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg2, optAbfg2.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg3, optAbfg3.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg4, optAbfg4.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg5, optAbfg5.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg6, optAbfg6.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg7, optAbfg7.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg8, optAbfg8.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg9, optAbfg9.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg10, optAbfg10.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg11, optAbfg11.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg12, optAbfg12.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg13, optAbfg13.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg14, optAbfg14.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg15, optAbfg15.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg16, optAbfg16.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg17, optAbfg17.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg18, optAbfg18.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg19, optAbfg19.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg20, optAbfg20.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg21, optAbfg21.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg22, optAbfg22.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg23, optAbfg23.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg24, optAbfg24.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg25, optAbfg25.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg26, optAbfg26.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg27, optAbfg27.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg28, optAbfg28.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg29, optAbfg29.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg30, optAbfg30.getItem("checked"));
        new CheckButtonBindingItem(btnAbfg31, optAbfg31.getItem("checked"));
        // A missing option removes the button from the grid. Disposed controls are no longer laid
        // out, so any later button moves up into the freed cell.
        if (optAbfg32 != null) {
            new CheckButtonBindingItem(btnAbfg32, optAbfg32.getItem("checked"));
        } else {
            btnAbfg32.dispose();
        }

        if (optAbfg33 != null) {
            new CheckButtonBindingItem(btnAbfg33, optAbfg33.getItem("checked"));
        } else {
            btnAbfg33.dispose();
        }

        if (optAbfg34 != null) {
            new CheckButtonBindingItem(btnAbfg34, optAbfg34.getItem("checked"));
        } else {
            btnAbfg34.dispose();
        }

        if (optAbfg35 != null) {
            new CheckButtonBindingItem(btnAbfg35, optAbfg35.getItem("checked"));
        } else {
            btnAbfg35.dispose();
        }

        if (optAbfg36 != null) {
            new CheckButtonBindingItem(btnAbfg36, optAbfg36.getItem("checked"));
        } else {
            btnAbfg36.dispose();
        }

        if (optAbfg37 != null) {
            new CheckButtonBindingItem(btnAbfg37, optAbfg37.getItem("checked"));
        } else {
            btnAbfg37.dispose();
        }

        if (optAbfg38 != null) {
            new CheckButtonBindingItem(btnAbfg38, optAbfg38.getItem("checked"));
        } else {
            btnAbfg38.dispose();
        }

        if (optAbfg39 != null) {
            new CheckButtonBindingItem(btnAbfg39, optAbfg39.getItem("checked"));
        } else {
            btnAbfg39.dispose();
        }

        if (optAbfg40 != null) {
            new CheckButtonBindingItem(btnAbfg40, optAbfg40.getItem("checked"));
        } else {
            btnAbfg40.dispose();
        }

        if (optAbfg41 != null) {
            new CheckButtonBindingItem(btnAbfg41, optAbfg41.getItem("checked"));
        } else {
            btnAbfg41.dispose();
        }

        if (optAbfg42 != null) {
            new CheckButtonBindingItem(btnAbfg42, optAbfg42.getItem("checked"));
        } else {
            btnAbfg42.dispose();
        }

        if (optAbfg43 != null) {
            new CheckButtonBindingItem(btnAbfg43, optAbfg43.getItem("checked"));
        } else {
            btnAbfg43.dispose();
        }

        if (optAbfg44 != null) {
            new CheckButtonBindingItem(btnAbfg44, optAbfg44.getItem("checked"));
        } else {
            btnAbfg44.dispose();
        }

        if (optAbfg45 != null) {
            new CheckButtonBindingItem(btnAbfg45, optAbfg45.getItem("checked"));
        } else {
            btnAbfg45.dispose();
        }

        if (optAbfg46 != null) {
            new CheckButtonBindingItem(btnAbfg46, optAbfg46.getItem("checked"));
        } else {
            btnAbfg46.dispose();
        }

        if (optAbfg47 != null) {
            new CheckButtonBindingItem(btnAbfg47, optAbfg47.getItem("checked"));
        } else {
            btnAbfg47.dispose();
        }
    }
}
