/*
 * Builds the SWT settings panel for one dead-time module channel. The constructor lays out five
 * stacked groups of labels, read-only combos, check boxes and two text fields; combos start on
 * their first item and text fields on "1". initializeOption looks up each option by string key
 * from the allocatable's option source and stores it in a field. initializeUI then creates binding
 * objects that tie each widget to its option, or to an item of that option, so it relies on those
 * fields already being filled. Label and combo widths come from measuring two sample strings once,
 * so the first columns of several groups line up; the deinitialize methods do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class DTMChannelComposite extends AbstractComposite {
    /**
     * Only the pixel width of this sample string is used, never its text; the two trailing spaces
     * add to the measured width of the first column.
     */
    private String lbltextwidth = "Input selection for dead time / edge trigger generation  "; //$NON-NLS-1$
    /**
     * The 300 here is replaced in the constructor by the measured width before any widget reads
     * it, so it never reaches the layout.
     */
    private int firstColWidth = 300;

    /**
     * Sample string measured to size combo and text columns; its wording never appears in the UI,
     * and the trailing spaces widen the result.
     */
    private String cmbtwidth = "Select falling edge on DTM[i] channel 0 inpute   "; //$NON-NLS-1$
    /**
     * Overwritten in the constructor like firstColWidth, so 150 is never used for layout.
     */
    private int comboItemWidth = 150;

    /**
     * Dead-time value fields; initializeUI binds each to a dynamic item rather than to a whole
     * option like the combos.
     */
    protected Text textfallinge;
    protected Text textrisinge;

    protected Group grpInputSetting; /* 输入选择组*/
    protected Label lblinputselect; /* 输入选择标签*/
    protected Combo cmbinputselect; /* 输入选择组合框*/
    protected Group grpOutputSetting; /* 输出设置组 */
    protected Label lbldeadtps0; /* 死区路径标签 */
    protected Combo cmbdeadtps0; /* 输出通道0死区路径选择组合框*/
    protected Button ckconstantod0; /* 输出定义固定值复选框 */
    protected Label lblsignalls0; /* 信号电平标签 */
    protected Combo cmbsignalls0; /* 信号电平选择组合框 */
    protected Button ckoutputsi0; /* 输出信号反相复选框 */
    protected Group grpOutput1setting; /* 输出1设置组 */
    protected Label lblo1fs;
    protected Combo cmbo1fs; /* 输出1功能选择组合框*/
    protected Label lbldeadtps1;
    protected Combo cmbdeadtps1; /* 输出1死区路径选择组合框*/
    protected Button ckconstantod1; /* 允许输出定义固定值复选框 */
    protected Label lblsignalls1; /* 输出1信号电平标签 */
    protected Combo cmbsignalls1; /* 输出1信号电平选择组合框 */
    protected Button ckoutputsi1; /* 输出1信号反相复选框 */
    protected Button cksodtm;

    protected Group grpCombinationalInputSelect;/* 组合输入选择组 */
    protected Label lblinputsclop; /* 组合逻辑路径输入选择标签 */
    protected Combo cmbinputsclop; /* 组合逻辑路径输入选择 */
    protected Label lblinputsfdt;
    protected Combo cmbinputsfdt; /* 死区/边沿触发生成输入选择组合框 */
    protected Label lblcinputs; /* 组合输入选择标签 */
    protected Combo cmbcinputs;/* 组合输入选择组合框 */
    protected Button ckenableshift;
    protected Button ckeinvertinput; /* 输入反相复选框 */
    protected Button ckecrossdt; /* 交叉死区复选框 */

    protected Group grpDeadTimeValue; /* 死区时间值设置组 */
    protected Label lblfallinge;
    protected Label lblOutputSelect;
    protected Combo cmbOutputSelect;
    protected Label lblPsele;
    protected Label lblrisinge;

    /**
     * Option fields are filled by initializeOption and read by initializeUI; each is named after
     * the widget it binds to, with an "op" prefix.
     */
    private IOption opcmbinputselect;
    private IOption opcmbdeadtps0;
    private IOption opckconstantod0;
    private IOption opcmbsignalls0;
    private IOption opckoutputsi0;
    private IOption opcmbo1fs;
    private IOption opcmbdeadtps1;
    private IOption opckconstantod1;
    private IOption opcmbsignalls1;
    private IOption opckoutputsi1;
    private IOption opcksodtm;
    private IOption opcmbinputsclop;
    private IOption opcmbinputsfdt;
    private IOption opcmbcinputs;
    private IOption opckenableshift;
    private IOption opckeinvertinput;
    private IOption opckecrossdt;
    private IOption opcmbOutputSelect;
    private IOption optextfallinge;
    private IOption optextrisinge;

    /* 组件构造函数 */
    public DTMChannelComposite(Composite parent, int style) {
        super(parent, style);

        // The GC is created on the parent so text is measured in the parent's font; it holds a
        // native resource, hence the dispose call right after measuring.
        GC gc = new GC(parent);
        // Width is the pixel extent of the sample string plus a 25-pixel margin; for example, an
        // extent of 350 pixels gives a first column of 375.
        this.firstColWidth = gc.textExtent(this.lbltextwidth).x + 25;
        this.comboItemWidth = gc.textExtent(this.cmbtwidth).x + 25;
        gc.dispose();

        // One column stacks the groups vertically, and each group's GridData lets it grab the full
        // horizontal space.
        this.setLayout(new GridLayout(1, false));

        /* 输入选择设置组 */
        grpInputSetting = new Group(this, SWT.NONE);
        grpInputSetting.setText(com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.Messages.dTMChannelComposite2);
        // Three columns here: label, combo, and the indented lblPsele label in the third cell of
        // the first row.
        grpInputSetting.setLayout(new GridLayout(3, false));
        grpInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        /* 输入1选择标签 */
        lblinputselect = new Label(grpInputSetting, SWT.NONE);
        GridData gdlblinputselect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblinputselect.widthHint = this.firstColWidth;
        lblinputselect.setLayoutData(gdlblinputselect);
        lblinputselect.setText("Input 1 select"); //$NON-NLS-1$
        /* 输入1选择组合框 */
        cmbinputselect = new Combo(grpInputSetting, SWT.READ_ONLY);
        cmbinputselect.setItems(new String[] {
            "Signal SHIFT2", "Signal OUT2" //$NON-NLS-1$ //$NON-NLS-2$
        });
        GridData gdcmbinputselect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbinputselect.widthHint = this.comboItemWidth;
        cmbinputselect.setLayoutData(gdcmbinputselect);
        // Starting on index 0 keeps the read-only combo from showing an empty selection when the
        // panel first opens.
        cmbinputselect.select(0);
        // lblPsele gets link foreground colour, a 25-pixel indent and horizontal grab, but no text
        // is set on it anywhere in this class and initializeUI does not bind it.
        lblPsele = new Label(grpInputSetting, SWT.NONE);
        lblPsele.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        GridData gdlblPsele = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdlblPsele.widthHint = this.firstColWidth;
        gdlblPsele.horizontalIndent = 25;
        lblPsele.setLayoutData(gdlblPsele);
        /* 交叉死区使能复选框 */
        ckecrossdt = new Button(grpInputSetting, SWT.CHECK);
        // Spanning all three columns gives the check box a row of its own, so the following label
        // starts in column one.
        ckecrossdt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
        ckecrossdt.setText("Enable cross dead time"); //$NON-NLS-1$
        /* 组合逻辑路径输入选择标签 */
        lblinputsclop = new Label(grpInputSetting, SWT.NONE);
        // This label has no width hint; the first column's width comes from lblinputselect's hint
        // in the same grid.
        lblinputsclop.setText("Input selection combinational logic path"); //$NON-NLS-1$
        /* 组合逻辑路径输入选择组合框 */
        cmbinputsclop = new Combo(grpInputSetting, SWT.READ_ONLY);
        cmbinputsclop.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbinputsclop.setItems(new String[] {
            "Use DTM[i]_IN3 as input for combinational logic path", "Use DTM[i]_IN3_T as input for combinational logic path" //$NON-NLS-1$ //$NON-NLS-2$
        });
        cmbinputsclop.select(0);
        // GridLayout fills cells in creation order, so this empty label pads the third column and
        // keeps the next label in column one.
        new Label(grpInputSetting, SWT.NONE);
        /* 死区/边沿生成输入选择标签 */
        lblinputsfdt = new Label(grpInputSetting, SWT.NONE);
        lblinputsfdt.setText("Input selection for dead time / edge trigger generation"); //$NON-NLS-1$
        /* 死区/边沿生成输入选择组合框 */
        cmbinputsfdt = new Combo(grpInputSetting, SWT.READ_ONLY);
        cmbinputsfdt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbinputsfdt.setItems(new String[] {
            "Use DTM[i]_IN3 as input for dead time / edge trigger generation", "Use DTM[i]_IN3_T as input for dead time / edge trigger generation" //$NON-NLS-1$ //$NON-NLS-2$
        });
        cmbinputsfdt.select(0);
        // Same padding as above, so the shift check box starts a fresh row.
        new Label(grpInputSetting, SWT.NONE);
        /* 启用输入信号移位复选框 */
        ckenableshift = new Button(grpInputSetting, SWT.CHECK);
        ckenableshift.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
        ckenableshift.setText("Input signal shift"); //$NON-NLS-1$

        /* 输出设置组 */
        grpOutputSetting = new Group(this, SWT.NONE);
        grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpOutputSetting.setText(com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.Messages.dTMChannelComposite14);
        // Two columns: labels on the left at firstColWidth, controls on the right.
        grpOutputSetting.setLayout(new GridLayout(2, false));
		/* 死区路径选择标签 */
        lbldeadtps0 = new Label(grpOutputSetting, SWT.NONE);
        GridData gdlbldeadtps0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlbldeadtps0.widthHint = this.firstColWidth;
        lbldeadtps0.setLayoutData(gdlbldeadtps0);
        lbldeadtps0.setText("Dead time path select"); //$NON-NLS-1$
        /* 死区路径选择组合框 */
        cmbdeadtps0 = new Combo(grpOutputSetting, SWT.READ_ONLY);
        cmbdeadtps0.setItems(new String[] {
            "Feed through from DTM_IN3 to DTM[i]_OUT3", "Dead time path" //$NON-NLS-1$ //$NON-NLS-2$
        });
        GridData gdcmbdeadtps0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbdeadtps0.widthHint = this.comboItemWidth;
        cmbdeadtps0.setLayoutData(gdcmbdeadtps0);
        // Default selection is the first entry, the feed-through choice.
        cmbdeadtps0.select(0);
        /* 允许输出固定值复选框 */
        ckconstantod0 = new Button(grpOutputSetting, SWT.CHECK);
        ckconstantod0.setText("Constant output defined"); //$NON-NLS-1$
        // The check box occupies only one cell, so this empty label fills the second column and
        // realigns the label/combo pairs below.
        new Label(grpOutputSetting, SWT.NONE);
        /* 信号电平标签 */
        lblsignalls0 = new Label(grpOutputSetting, SWT.NONE);
        lblsignalls0.setText("Signal level select"); //$NON-NLS-1$
        /* 信号电平选择组合框 */
        cmbsignalls0 = new Combo(grpOutputSetting, SWT.READ_ONLY);
        cmbsignalls0.setItems(new String[] {
            "Signal Level is ‘0’ on output", "Signal Level is ‘1’ on output" //$NON-NLS-1$ //$NON-NLS-2$
        });
        cmbsignalls0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbsignalls0.select(0);
        /* 输出信号反相复选框 */
        ckoutputsi0 = new Button(grpOutputSetting, SWT.CHECK);
        // Spans both columns so the check box ends the group on its own row.
        ckoutputsi0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        ckoutputsi0.setText("Output signal inverted"); //$NON-NLS-1$

        /* 输出1设置组 */
        grpOutput1setting = new Group(this, SWT.NONE);
        grpOutput1setting.setText(com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.Messages.dTMChannelComposite23);
        grpOutput1setting.setLayout(new GridLayout(2, false));
        grpOutput1setting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        /* 输出1死区路径选择标签 */
        lbldeadtps1 = new Label(grpOutput1setting, SWT.NONE);
        // Foreground is set explicitly to black for this label only; other labels keep the default
        // colour.
        lbldeadtps1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
        lbldeadtps1.setText("Dead time path select"); //$NON-NLS-1$
        /* 输出1死区路径选择组合框 */
        cmbdeadtps1 = new Combo(grpOutput1setting, SWT.READ_ONLY);
        cmbdeadtps1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbdeadtps1.setItems(new String[] {
            "Feed through from DTM_IN3 to DTM[i]_OUT3_N", "Dead time path" //$NON-NLS-1$ //$NON-NLS-2$
        });
        // Default is the first entry, the feed-through choice for the inverted output.
        cmbdeadtps1.select(0);
		/* 输出1选择标签 */
        lblOutputSelect = new Label(grpOutput1setting, SWT.NONE);
        GridData gdlblOutputSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Width hint lives on this label, not lbldeadtps1, so it sets the first-column width for
        // this group.
        gdlblOutputSelect.widthHint = this.firstColWidth;
        lblOutputSelect.setLayoutData(gdlblOutputSelect);
        lblOutputSelect.setText("Output 1 select\r\n"); //$NON-NLS-1$
        /* 输出1选择组合框 */
        cmbOutputSelect = new Combo(grpOutput1setting, SWT.READ_ONLY);
        cmbOutputSelect.setItems(new String[] {
            "Inverse dead time signal", "Special function on output 1" //$NON-NLS-1$ //$NON-NLS-2$
        });
        GridData gdcmbOutputSelect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbOutputSelect.widthHint = this.comboItemWidth;
        cmbOutputSelect.setLayoutData(gdcmbOutputSelect);
        // Index 0 is the first listed choice, the inverse dead-time signal.
        cmbOutputSelect.select(0);
        /* 输出1功能选择标签 */
        lblo1fs = new Label(grpOutput1setting, SWT.NONE);
        lblo1fs.setText("Output 1 function select\r\n"); //$NON-NLS-1$
        /* 输出1功能选择组合框 */
        cmbo1fs = new Combo(grpOutput1setting, SWT.READ_ONLY);
        cmbo1fs.setItems(new String[] {
            "Signal edge_trigg is selected", "XOR of DTM[j]_IN3 and signal SHIFT3/OUT2", "AND of DTM[j]_IN3 and signal SHIFT3/OUTB2", "DTM[j]_IN3_T" //$NON-NLS-1$ //$NON-NLS-2$ 
        });
        GridData gdcmbo1fs = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbo1fs.widthHint = this.comboItemWidth;
        cmbo1fs.setLayoutData(gdcmbo1fs);
        // Index 0 starts the function choice on the first of its four entries.
        cmbo1fs.select(0);
        ckconstantod1 = new Button(grpOutput1setting, SWT.CHECK);
        ckconstantod1.setText("Enable constant output defined"); //$NON-NLS-1$
        // Filler cell after the single-cell check box, keeping the next label in column one.
        new Label(grpOutput1setting, SWT.NONE);
        /* 输出1信号电平标签 */
        lblsignalls1 = new Label(grpOutput1setting, SWT.NONE);
        lblsignalls1.setText("Signal level select"); //$NON-NLS-1$
        /* 输出1信号电平选择组合框 */
        cmbsignalls1 = new Combo(grpOutput1setting, SWT.READ_ONLY);
        cmbsignalls1.setItems(new String[] {
            "Signal Level is \ufffd\ufffd0\ufffd\ufffd on output", "Signal Level is \ufffd\ufffd1\ufffd\ufffd on output" //$NON-NLS-1$ //$NON-NLS-2$
        });
        cmbsignalls1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cmbsignalls1.select(0);
		/* 输出1信号反相选择复选框 */
        ckoutputsi1 = new Button(grpOutput1setting, SWT.CHECK);
        ckoutputsi1.setText("Output signal inverted"); //$NON-NLS-1$
        // Filler after the inversion check box so the swap check box starts on its own row.
        new Label(grpOutput1setting, SWT.NONE);
        cksodtm = new Button(grpOutput1setting, SWT.CHECK);
        GridData gdcksodtm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        // A fixed width of 322 pixels is used here instead of one of the measured widths.
        gdcksodtm.widthHint = 322;
        cksodtm.setLayoutData(gdcksodtm);
        cksodtm.setText("Swap outputs DTM[i]_OUT3 and DTM[i]_OUT3_N"); //$NON-NLS-1$

        /* 组合输入选择设置组 */
        grpCombinationalInputSelect = new Group(this, SWT.NONE);
        grpCombinationalInputSelect.setText(com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.Messages.dTMChannelComposite41);
        grpCombinationalInputSelect.setLayout(new GridLayout(2, false));
        grpCombinationalInputSelect.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        /* 组合输入选择标签 */
        lblcinputs = new Label(grpCombinationalInputSelect, SWT.NONE);
        GridData gdlblcinputs = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Reuses the measured first-column width so this group's combo lines up with the combos in
        // the groups above.
        gdlblcinputs.widthHint = this.firstColWidth;
        lblcinputs.setLayoutData(gdlblcinputs);
        lblcinputs.setText("Combinational input select"); //$NON-NLS-1$
        /* 组合输入选择组合框 */
        cmbcinputs = new Combo(grpCombinationalInputSelect, SWT.READ_ONLY);
        cmbcinputs.setItems(new String[] {
            "DTM[i]_IN3", "internal signal edge_trigg_3" //$NON-NLS-1$ //$NON-NLS-2$
        });
        GridData gdcmbcinputs = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbcinputs.widthHint = this.comboItemWidth;
        cmbcinputs.setLayoutData(gdcmbcinputs);
        cmbcinputs.select(0);
        /* 反相输入复选框 */
        ckeinvertinput = new Button(grpCombinationalInputSelect, SWT.CHECK);
        ckeinvertinput.setText("Invert input"); //$NON-NLS-1$
        // Pads the second column after the invert check box, closing the row.
        new Label(grpCombinationalInputSelect, SWT.NONE);

        /* 死区时间值设置组 */
        grpDeadTimeValue = new Group(this, SWT.NONE);
        grpDeadTimeValue.setText(com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.Messages.dTMChannelComposite46);
        grpDeadTimeValue.setLayout(new GridLayout(2, false));
        grpDeadTimeValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        /* 下降沿死区时间值标签 */
        lblfallinge = new Label(grpDeadTimeValue, SWT.NONE);
        // This label is right-aligned, unlike the left-aligned first-column labels of the other
        // groups.
        GridData gdlblfallinge = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdlblfallinge.widthHint = this.firstColWidth;
        lblfallinge.setLayoutData(gdlblfallinge);
        lblfallinge.setText("Falling edge dead time value"); //$NON-NLS-1$
        /* 下降沿死区时间值文本框 */
        textfallinge = new Text(grpDeadTimeValue, SWT.BORDER);
        // Starts at "1"; once bound, the field reflects the dynamic item set up in initializeUI.
        textfallinge.setText("1"); //$NON-NLS-1$
        GridData gdtextfallinge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // Text column is 20 pixels wider than the combo column: a measured combo width of 320
        // gives 340.
        gdtextfallinge.widthHint = this.comboItemWidth +20;
        textfallinge.setLayoutData(gdtextfallinge);
        /* 上升沿死区时间值标签 */
        lblrisinge = new Label(grpDeadTimeValue, SWT.NONE);
        lblrisinge.setText("Rising edge dead time value"); //$NON-NLS-1$
        /* 上升沿死区时间值文本框 */
        textrisinge = new Text(grpDeadTimeValue, SWT.BORDER);
        textrisinge.setText("1"); //$NON-NLS-1$
        // No width hint here; the column width is already set by textfallinge in the same grid.
        textrisinge.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    }

    /** {@inheritDoc} */
    protected void initializeOption() {
        // This assumes the allocatable supplies an IAllocatableOptionSource. If the adapter is
        // null, options is null and the first getOption call throws NullPointerException. The keys
        // must match the option IDs exactly as written. initializeUI dereferences these fields, so
        // they must be set before it runs.
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // Each key is looked up once; a key the source does not know leaves its field as whatever
        // getOption returns for it.
        opcmbinputselect = options.getOption("opinput1select"); //$NON-NLS-1$
        opcmbdeadtps0 = options.getOption("opdeadtps0"); //$NON-NLS-1$
        opckconstantod0 = options.getOption("opconstantod0"); //$NON-NLS-1$
        opcmbsignalls0 = options.getOption("opsignalls0"); //$NON-NLS-1$
        opckoutputsi0 = options.getOption("opoutputsi0"); //$NON-NLS-1$
        opcmbo1fs = options.getOption("opputput1fs"); //$NON-NLS-1$
        opcmbdeadtps1 = options.getOption("opdeadtps1"); //$NON-NLS-1$
        opckconstantod1 = options.getOption("opecod"); //$NON-NLS-1$
        opcmbsignalls1 = options.getOption("opsignalls1"); //$NON-NLS-1$
        opckoutputsi1 = options.getOption("opoutputsi1"); //$NON-NLS-1$
        opcksodtm = options.getOption("opsapoptput"); //$NON-NLS-1$
        opcmbinputsclop = options.getOption("opinputsclp"); //$NON-NLS-1$
        opcmbinputsfdt = options.getOption("opinputsfdt"); //$NON-NLS-1$
        opcmbcinputs = options.getOption("opcombis"); //$NON-NLS-1$
        opckenableshift = options.getOption("opinputss"); //$NON-NLS-1$
        opckeinvertinput = options.getOption("opinvertinput"); //$NON-NLS-1$
        opckecrossdt = options.getOption("opcroossdt"); //$NON-NLS-1$
        opcmbOutputSelect = options.getOption("opoutput1s");
        optextfallinge = options.getOption("opfallingedtv"); //$NON-NLS-1$
        optextrisinge = options.getOption("oprisingedtv"); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    protected void initializeUI() {
        // Check boxes bind to the option's "Enable" item, whereas combos and labels below bind to
        // the whole option.
        new CheckButtonBindingItem(ckconstantod0, opckconstantod0.getItem("Enable")); //$NON-NLS-1$
        new ComboBindingOption(cmbinputselect, opcmbinputselect);
        // Label and combo share the same option, so both widgets are driven by one setting.
        new LabelBindingOption(lblinputselect, opcmbinputselect);
        new ComboBindingOption(cmbdeadtps0, opcmbdeadtps0);
        new LabelBindingOption(lbldeadtps0, opcmbdeadtps0);
        new ComboBindingOption(cmbsignalls0, opcmbsignalls0);
        new LabelBindingOption(lblsignalls0, opcmbsignalls0);
        new ComboBindingOption(cmbo1fs, opcmbo1fs);
        new LabelBindingOption(lblo1fs, opcmbo1fs);
        new ComboBindingOption(cmbdeadtps1, opcmbdeadtps1);
        new LabelBindingOption(lbldeadtps1, opcmbdeadtps1);
        new ComboBindingOption(cmbsignalls1, opcmbsignalls1);
        new LabelBindingOption(lblsignalls1, opcmbsignalls1);
        new ComboBindingOption(cmbinputsclop, opcmbinputsclop);
        new LabelBindingOption(lblinputsclop, opcmbinputsclop);
        new ComboBindingOption(cmbinputsfdt, opcmbinputsfdt);
        new LabelBindingOption(lblinputsfdt, opcmbinputsfdt);
        new ComboBindingOption(cmbcinputs, opcmbcinputs);
        new LabelBindingOption(lblcinputs, opcmbcinputs);
        
        // cmbOutputSelect and its label bind to the option fetched with the key "opoutput1s".
        new ComboBindingOption(cmbOutputSelect, opcmbOutputSelect);
        new LabelBindingOption(lblOutputSelect, opcmbOutputSelect);
        
        new CheckButtonBindingItem(ckoutputsi0, opckoutputsi0.getItem("Enable")); //$NON-NLS-1$
        new CheckButtonBindingItem(ckconstantod1, opckconstantod1.getItem("Enable")); //$NON-NLS-1$
        new CheckButtonBindingItem(ckoutputsi1, opckoutputsi1.getItem("Enable")); //$NON-NLS-1$
        new CheckButtonBindingItem(cksodtm, opcksodtm.getItem("Enable")); //$NON-NLS-1$
        // Unlike most check boxes, this one is bound only when its option exists; with no option
        // the box keeps its unbound state instead of the getItem call throwing.
        if (opckenableshift != null) {
            new CheckButtonBindingItem(ckenableshift, opckenableshift.getItem("Enable")); //$NON-NLS-1$
        }
        // No null check here, so a missing "opinvertinput" option throws NullPointerException on
        // getItem.
        new CheckButtonBindingItem(ckeinvertinput, opckeinvertinput.getItem("Enable")); //$NON-NLS-1$
        // Same guard as the shift check box: a missing cross dead-time option leaves the box
        // unbound rather than failing.
        if (opckecrossdt != null) {
            new CheckButtonBindingItem(ckecrossdt, opckecrossdt.getItem("Enable")); //$NON-NLS-1$
        }

        // The item id equals the option key; the cast requires that item to be an IDynamicItem,
        // otherwise ClassCastException is thrown.
        new TextBindingItem(textfallinge, (IDynamicItem) optextfallinge.getItem("opfallingedtv")); //$NON-NLS-1$
        new TextBindingItem(textrisinge, (IDynamicItem) optextrisinge.getItem("oprisingedtv")); //$NON-NLS-1$
        // The dead-time labels bind to the whole option, while the text fields above bind to its
        // item.
        new LabelBindingOption(lblfallinge, optextfallinge);
        new LabelBindingOption(lblrisinge, optextrisinge);
    }

    /** {@inheritDoc} */
    protected void deinitializeOption() {
    }

    /** {@inheritDoc} */
    protected void deinitializeUI() {
    }
}
