/*
 * Builds an abstract SWT forms panel of timer settings widgets, with three collapsible sections
 * (basic, advance and HRPWM) that hold groups of labels, combos, text fields, check buttons and
 * tab folders. The constructor measures sample strings to get shared column widths and creates the
 * form toolkit. It then calls the protected create methods in a fixed order, so each section's
 * client composite exists before the groups placed in it. Most widgets are created here without
 * text or items and are left in protected fields for subclasses to label, fill and bind, using the
 * two binding helpers. getPreference and setPreference save and restore which sections are
 * expanded and which tab each folder shows.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The "restriction" suppression silences the Eclipse compiler's access-restriction warnings for
 * the whole class; it has no effect at run time.
 */
@SuppressWarnings("restriction")
public abstract class AbstractGPT2Layout extends AbstractComposite {

	/**
	 * Created in the constructor before any create method runs; every create method uses it to
	 * make sections or to adapt widgets to form colors, so it must be non-null first.
	 */
	protected FormToolkit toolkit;
	/**
	 * The top-level form, placed in this composite's one-column grid; its body becomes basicbody.
	 */
	protected Form form;
	/**
	 * Body of the form and parent of the three sections, stacked top to bottom in its default
	 * one-column grid in the order they are created.
	 */
	protected org.eclipse.swt.widgets.Composite basicbody;
	/**
	 * Collapsible basic section; its expanded state is saved under the key "basic" in
	 * getPreference.
	 */
	protected Section basicSect;
	/**
	 * Client of basicSect and parent of the count, compare register and pin, GTCCRC to F and
	 * source groups; createBasicSection must run before any of those groups is built.
	 */
	protected org.eclipse.swt.widgets.Composite basiccomposite;
	/**
	 * Four-column group filled by createGrpCount; the widgets in the fields below up to
	 * chkInCapCnStp are its cells in row order.
	 */
	protected org.eclipse.swt.widgets.Group grpCount;
	protected org.eclipse.swt.widgets.Label lblCountSrc;
	protected org.eclipse.swt.widgets.Combo cmbCountSrc;
	/**
	 * Read-only, so the user cannot type in it; its value has to be set from code.
	 */
	protected org.eclipse.swt.widgets.Text txtFreq;
	protected org.eclipse.swt.widgets.Label lblMHz;
	protected org.eclipse.swt.widgets.Label lblOptPeriod;
	/**
	 * Editable text, unlike txtFreq and txtOptPeriodReg, which are read-only.
	 */
	protected org.eclipse.swt.widgets.Text txtOptPeriod;
	protected org.eclipse.swt.widgets.Combo cmbUnit;
	protected org.eclipse.swt.widgets.Label lblActValue;
	protected org.eclipse.swt.widgets.Label lblOptPeriodReg;
	/**
	 * Read-only and spanning three columns, so it fills the rest of its row after lblOptPeriodReg.
	 */
	protected org.eclipse.swt.widgets.Text txtOptPeriodReg;
	protected org.eclipse.swt.widgets.Label lblBufOpt;
	protected org.eclipse.swt.widgets.Combo cmbBufOpt;
	protected org.eclipse.swt.widgets.Label lblCntDir;
	protected org.eclipse.swt.widgets.Combo cmbCntDir;
	protected org.eclipse.swt.widgets.Label lblCntInit;
	protected org.eclipse.swt.widgets.Text txtCntInit;
	protected org.eclipse.swt.widgets.Button chkInCapCnStp;
	/**
	 * Tab folder for the counter source tabs; tab indices run start 0, stop 1, clear 2, up 3 and
	 * down 4 because of the order createGrpSrtStpClrOpt adds them, and the selected index is saved
	 * as "gtCntSrcTab".
	 */
	protected TabFolder tabSrc;
	/**
	 * Group that wraps tabSrc with zero margins and zero vertical spacing, so the tab folder
	 * reaches the group's edges.
	 */
	protected org.eclipse.swt.widgets.Group grpSrc;
	/**
	 * Each of the start, stop and clear tabs holds one check button that spans both columns on the
	 * first row, eight label and combo pairs named by index pairs 0n1 to 14n15, and eight check
	 * buttons numbered 16 to 23.
	 */
	protected org.eclipse.swt.widgets.Button chkSrtSrc24;
	/**
	 * Start-tab combos are read-only, so a value can only come from the items a subclass adds.
	 */
	protected org.eclipse.swt.widgets.Combo cmbSrtSrc0n1;
	protected org.eclipse.swt.widgets.Combo cmbSrtSrc2n3;
	protected org.eclipse.swt.widgets.Combo cmbSrtSrc4n5;
	protected org.eclipse.swt.widgets.Combo cmbSrtSrc6n7;
	protected org.eclipse.swt.widgets.Combo cmbSrtSrc8n9;
	protected org.eclipse.swt.widgets.Combo cmbSrtSrc10n11;
	protected org.eclipse.swt.widgets.Combo cmbSrtSrc12n13;
	protected org.eclipse.swt.widgets.Combo cmbSrtSrc14n15;
	protected org.eclipse.swt.widgets.Label lblSrtSrc0n1;
	protected org.eclipse.swt.widgets.Label lblSrtSrc2n3;
	protected org.eclipse.swt.widgets.Label lblSrtSrc4n5;
	protected org.eclipse.swt.widgets.Label lblSrtSrc6n7;
	protected org.eclipse.swt.widgets.Label lblSrtSrc8n9;
	protected org.eclipse.swt.widgets.Label lblSrtSrc10n11;
	protected org.eclipse.swt.widgets.Label lblSrtSrc12n13;
	protected org.eclipse.swt.widgets.Label lblSrtSrc14n15;
	/**
	 * The eight numbered check buttons get no layout data, so they fill the two-column grid two
	 * per row, giving four rows.
	 */
	protected org.eclipse.swt.widgets.Button chkSrtSrc16;
	protected org.eclipse.swt.widgets.Button chkSrtSrc17;
	protected org.eclipse.swt.widgets.Button chkSrtSrc18;
	protected org.eclipse.swt.widgets.Button chkSrtSrc19;
	protected org.eclipse.swt.widgets.Button chkSrtSrc20;
	protected org.eclipse.swt.widgets.Button chkSrtSrc21;
	protected org.eclipse.swt.widgets.Button chkSrtSrc22;
	protected org.eclipse.swt.widgets.Button chkSrtSrc23;
	/**
	 * Stop-tab widgets, built the same way as the start-tab set but in cpsStop.
	 */
	protected org.eclipse.swt.widgets.Button chkStpSrc24;
	protected org.eclipse.swt.widgets.Combo cmbStpSrc0n1;
	protected org.eclipse.swt.widgets.Combo cmbStpSrc2n3;
	protected org.eclipse.swt.widgets.Combo cmbStpSrc4n5;
	protected org.eclipse.swt.widgets.Combo cmbStpSrc6n7;
	protected org.eclipse.swt.widgets.Combo cmbStpSrc8n9;
	protected org.eclipse.swt.widgets.Combo cmbStpSrc10n11;
	protected org.eclipse.swt.widgets.Combo cmbStpSrc12n13;
	protected org.eclipse.swt.widgets.Combo cmbStpSrc14n15;
	protected org.eclipse.swt.widgets.Label lblStpSrc0n1;
	protected org.eclipse.swt.widgets.Label lblStpSrc2n3;
	protected org.eclipse.swt.widgets.Label lblStpSrc4n5;
	protected org.eclipse.swt.widgets.Label lblStpSrc6n7;
	protected org.eclipse.swt.widgets.Label lblStpSrc8n9;
	protected org.eclipse.swt.widgets.Label lblStpSrc10n11;
	protected org.eclipse.swt.widgets.Label lblStpSrc12n13;
	protected org.eclipse.swt.widgets.Label lblStpSrc14n15;
	protected org.eclipse.swt.widgets.Button chkStpSrc16;
	protected org.eclipse.swt.widgets.Button chkStpSrc17;
	protected org.eclipse.swt.widgets.Button chkStpSrc18;
	protected org.eclipse.swt.widgets.Button chkStpSrc19;
	protected org.eclipse.swt.widgets.Button chkStpSrc20;
	protected org.eclipse.swt.widgets.Button chkStpSrc21;
	protected org.eclipse.swt.widgets.Button chkStpSrc22;
	protected org.eclipse.swt.widgets.Button chkStpSrc23;
	/**
	 * Clear-tab widgets, built the same way as the start-tab set but in cpsClear.
	 */
	protected org.eclipse.swt.widgets.Button chkClrSrc24;
	protected org.eclipse.swt.widgets.Combo cmbClrSrc0n1;
	protected org.eclipse.swt.widgets.Combo cmbClrSrc2n3;
	protected org.eclipse.swt.widgets.Combo cmbClrSrc4n5;
	protected org.eclipse.swt.widgets.Combo cmbClrSrc6n7;
	protected org.eclipse.swt.widgets.Combo cmbClrSrc8n9;
	protected org.eclipse.swt.widgets.Combo cmbClrSrc10n11;
	protected org.eclipse.swt.widgets.Combo cmbClrSrc12n13;
	protected org.eclipse.swt.widgets.Combo cmbClrSrc14n15;
	protected org.eclipse.swt.widgets.Label lblClrSrc0n1;
	protected org.eclipse.swt.widgets.Label lblClrSrc2n3;
	protected org.eclipse.swt.widgets.Label lblClrSrc4n5;
	protected org.eclipse.swt.widgets.Label lblClrSrc6n7;
	protected org.eclipse.swt.widgets.Label lblClrSrc8n9;
	protected org.eclipse.swt.widgets.Label lblClrSrc10n11;
	protected org.eclipse.swt.widgets.Label lblClrSrc12n13;
	protected org.eclipse.swt.widgets.Label lblClrSrc14n15;
	protected org.eclipse.swt.widgets.Button chkClrSrc16;
	protected org.eclipse.swt.widgets.Button chkClrSrc17;
	protected org.eclipse.swt.widgets.Button chkClrSrc18;
	protected org.eclipse.swt.widgets.Button chkClrSrc19;
	protected org.eclipse.swt.widgets.Button chkClrSrc20;
	protected org.eclipse.swt.widgets.Button chkClrSrc21;
	protected org.eclipse.swt.widgets.Button chkClrSrc22;
	protected org.eclipse.swt.widgets.Button chkClrSrc23;
	/**
	 * Up-tab composite; unlike start, stop and clear it has no spanning check button, so its first
	 * row is already a label and combo.
	 */
	protected org.eclipse.swt.widgets.Composite cpsUp;
	/**
	 * Up and down tab items are kept in fields, unlike the start, stop and clear items, which stay
	 * local to createGrpSrtStpClrOpt.
	 */
	protected org.eclipse.swt.widgets.TabItem tbUp;
	protected org.eclipse.swt.widgets.TabItem tbDown;
	/**
	 * Up-tab label, combo and check widgets, laid out like the start tab apart from the missing
	 * top check button.
	 */
	protected org.eclipse.swt.widgets.Combo cmbUpSrc0n1;
	protected org.eclipse.swt.widgets.Combo cmbUpSrc2n3;
	protected org.eclipse.swt.widgets.Combo cmbUpSrc4n5;
	protected org.eclipse.swt.widgets.Combo cmbUpSrc6n7;
	protected org.eclipse.swt.widgets.Combo cmbUpSrc8n9;
	protected org.eclipse.swt.widgets.Combo cmbUpSrc10n11;
	protected org.eclipse.swt.widgets.Combo cmbUpSrc12n13;
	protected org.eclipse.swt.widgets.Combo cmbUpSrc14n15;
	protected org.eclipse.swt.widgets.Label lblUpSrc0n1;
	protected org.eclipse.swt.widgets.Label lblUpSrc2n3;
	protected org.eclipse.swt.widgets.Label lblUpSrc4n5;
	protected org.eclipse.swt.widgets.Label lblUpSrc6n7;
	protected org.eclipse.swt.widgets.Label lblUpSrc8n9;
	protected org.eclipse.swt.widgets.Label lblUpSrc10n11;
	protected org.eclipse.swt.widgets.Label lblUpSrc12n13;
	protected org.eclipse.swt.widgets.Label lblUpSrc14n15;
	protected org.eclipse.swt.widgets.Button chkUpSrc16;
	protected org.eclipse.swt.widgets.Button chkUpSrc17;
	protected org.eclipse.swt.widgets.Button chkUpSrc18;
	protected org.eclipse.swt.widgets.Button chkUpSrc19;
	protected org.eclipse.swt.widgets.Button chkUpSrc20;
	protected org.eclipse.swt.widgets.Button chkUpSrc21;
	protected org.eclipse.swt.widgets.Button chkUpSrc22;
	protected org.eclipse.swt.widgets.Button chkUpSrc23;
	/**
	 * Down-tab composite, built by createTdDown with the same layout as cpsUp.
	 */
	protected org.eclipse.swt.widgets.Composite cpsDown;
	protected org.eclipse.swt.widgets.Combo cmbDownSrc0n1;
	protected org.eclipse.swt.widgets.Combo cmbDownSrc2n3;
	protected org.eclipse.swt.widgets.Combo cmbDownSrc4n5;
	protected org.eclipse.swt.widgets.Combo cmbDownSrc6n7;
	protected org.eclipse.swt.widgets.Combo cmbDownSrc8n9;
	protected org.eclipse.swt.widgets.Combo cmbDownSrc10n11;
	protected org.eclipse.swt.widgets.Combo cmbDownSrc12n13;
	protected org.eclipse.swt.widgets.Combo cmbDownSrc14n15;
	protected org.eclipse.swt.widgets.Label lblDownSrc0n1;
	protected org.eclipse.swt.widgets.Label lblDownSrc2n3;
	protected org.eclipse.swt.widgets.Label lblDownSrc4n5;
	protected org.eclipse.swt.widgets.Label lblDownSrc6n7;
	protected org.eclipse.swt.widgets.Label lblDownSrc8n9;
	protected org.eclipse.swt.widgets.Label lblDownSrc10n11;
	protected org.eclipse.swt.widgets.Label lblDownSrc12n13;
	protected org.eclipse.swt.widgets.Label lblDownSrc14n15;
	protected org.eclipse.swt.widgets.Button chkDownSrc16;
	protected org.eclipse.swt.widgets.Button chkDownSrc17;
	protected org.eclipse.swt.widgets.Button chkDownSrc18;
	protected org.eclipse.swt.widgets.Button chkDownSrc19;
	protected org.eclipse.swt.widgets.Button chkDownSrc20;
	protected org.eclipse.swt.widgets.Button chkDownSrc21;
	protected org.eclipse.swt.widgets.Button chkDownSrc22;
	protected org.eclipse.swt.widgets.Button chkDownSrc23;
	/**
	 * Three-column group in the advance section: one label and combo row, then three check buttons
	 * that each span a whole row.
	 */
	protected org.eclipse.swt.widgets.Group grpOtStp;
	protected org.eclipse.swt.widgets.Label lblOtStpGrp;
	protected org.eclipse.swt.widgets.Combo cmbOtStpGrp;
	protected org.eclipse.swt.widgets.Button chkDtErDect;
	protected org.eclipse.swt.widgets.Button chkSimHiDect;
	protected org.eclipse.swt.widgets.Button chkSimLowDect;
	/**
	 * Group around tabFoldGTCCR with zero margins and spacing so the tab folder fills it.
	 */
	protected org.eclipse.swt.widgets.Group grpCmpRegPin;
	/**
	 * Created by createTbGTCCRA; the two input capture tabs and the GTCCRB tab are added to it
	 * afterwards, so indices are GTCCRA 0, input capture A 1, GTCCRB 2 and input capture B 3; the
	 * selected index is saved as "gtccrTab".
	 */
	protected TabFolder tabFoldGTCCR;
	/**
	 * The first tab of tabFoldGTCCR; its tab text is a fixed literal rather than a Messages entry.
	 */
	protected TabItem tbGTCCRA;
	protected org.eclipse.swt.widgets.Label lblGTCCRAOpt;
	protected org.eclipse.swt.widgets.Combo cmbGTCCRAOpt;
	/**
	 * Editable value box placed in the third column beside cmbGTCCRAOpt on the first row of the
	 * GTCCRA tab.
	 */
	protected org.eclipse.swt.widgets.Text txtGTCCRAVal;
	protected org.eclipse.swt.widgets.Label lblGTCCRABufOpt;
	protected org.eclipse.swt.widgets.Combo cmbGTCCRABufOpt;
	protected org.eclipse.swt.widgets.Label lblGTIOCAPinFun;
	protected org.eclipse.swt.widgets.Combo cmbGTIOCAPinFun;
	/**
	 * Check button that takes the first-column cell of its row, where other rows have a label,
	 * with cmbGTCCRANosFlt spanning the other two cells.
	 */
	protected org.eclipse.swt.widgets.Button chkGTCCRANosFlt;
	protected org.eclipse.swt.widgets.Combo cmbGTCCRANosFlt;
	protected org.eclipse.swt.widgets.Label lblGTIOCAOtDuty;
	protected org.eclipse.swt.widgets.Combo cmbGTIOCAOtDuty;
	protected org.eclipse.swt.widgets.Label lblGTIOCANegVal;
	protected org.eclipse.swt.widgets.Combo cmbGTIOCANegVal;
	protected org.eclipse.swt.widgets.Label lblGTCCRAOutStrStp;
	protected org.eclipse.swt.widgets.Combo cmbGTCCRAOutStrStp;
	protected org.eclipse.swt.widgets.Label lblGTCCRAOutCmp;
	protected org.eclipse.swt.widgets.Combo cmbGTCCRAOutCmp;
	protected org.eclipse.swt.widgets.Label lblGTCCRAOutCylEd;
	protected org.eclipse.swt.widgets.Combo cmbGTCCRAOutCylEd;
	protected org.eclipse.swt.widgets.Label lblOADTYROtAfRel;
	protected org.eclipse.swt.widgets.Combo cmbOADTYROtAfRel;
	/**
	 * Widgets of the input capture A tab: eight label and combo pairs and eight numbered check
	 * buttons in a two-column grid.
	 */
	protected org.eclipse.swt.widgets.Combo cmbInCapSrcA0n1;
	protected org.eclipse.swt.widgets.Combo cmbInCapSrcA2n3;
	protected org.eclipse.swt.widgets.Combo cmbInCapSrcA4n5;
	protected org.eclipse.swt.widgets.Combo cmbInCapSrcA6n7;
	protected org.eclipse.swt.widgets.Combo cmbInCapSrcA8n9;
	protected org.eclipse.swt.widgets.Combo cmbInCapSrcA10n11;
	protected org.eclipse.swt.widgets.Combo cmbInCapSrcA12n13;
	protected org.eclipse.swt.widgets.Combo cmbInCapSrcA14n15;
	protected org.eclipse.swt.widgets.Label lblInCapSrcA0n1;
	protected org.eclipse.swt.widgets.Label lblInCapSrcA2n3;
	protected org.eclipse.swt.widgets.Label lblInCapSrcA4n5;
	protected org.eclipse.swt.widgets.Label lblInCapSrcA6n7;
	protected org.eclipse.swt.widgets.Label lblInCapSrcA8n9;
	protected org.eclipse.swt.widgets.Label lblInCapSrcA10n11;
	protected org.eclipse.swt.widgets.Label lblInCapSrcA12n13;
	protected org.eclipse.swt.widgets.Label lblInCapSrcA14n15;
	protected org.eclipse.swt.widgets.Button chkInCapSrcA16;
	protected org.eclipse.swt.widgets.Button chkInCapSrcA17;
	protected org.eclipse.swt.widgets.Button chkInCapSrcA18;
	protected org.eclipse.swt.widgets.Button chkInCapSrcA19;
	protected org.eclipse.swt.widgets.Button chkInCapSrcA20;
	protected org.eclipse.swt.widgets.Button chkInCapSrcA21;
	protected org.eclipse.swt.widgets.Button chkInCapSrcA22;
	protected org.eclipse.swt.widgets.Button chkInCapSrcA23;
	/**
	 * Widgets of the input capture B tab, built the same way as the A set.
	 */
	protected org.eclipse.swt.widgets.Combo cmbInCapSrcB0n1;
	protected org.eclipse.swt.widgets.Combo cmbInCapSrcB2n3;
	protected org.eclipse.swt.widgets.Combo cmbInCapSrcB4n5;
	protected org.eclipse.swt.widgets.Combo cmbInCapSrcB6n7;
	protected org.eclipse.swt.widgets.Combo cmbInCapSrcB8n9;
	protected org.eclipse.swt.widgets.Combo cmbInCapSrcB10n11;
	protected org.eclipse.swt.widgets.Combo cmbInCapSrcB12n13;
	protected org.eclipse.swt.widgets.Combo cmbInCapSrcB14n15;
	protected org.eclipse.swt.widgets.Label lblInCapSrcB0n1;
	protected org.eclipse.swt.widgets.Label lblInCapSrcB2n3;
	protected org.eclipse.swt.widgets.Label lblInCapSrcB4n5;
	protected org.eclipse.swt.widgets.Label lblInCapSrcB6n7;
	protected org.eclipse.swt.widgets.Label lblInCapSrcB8n9;
	protected org.eclipse.swt.widgets.Label lblInCapSrcB10n11;
	protected org.eclipse.swt.widgets.Label lblInCapSrcB12n13;
	protected org.eclipse.swt.widgets.Label lblInCapSrcB14n15;
	protected org.eclipse.swt.widgets.Button chkInCapSrcB16;
	protected org.eclipse.swt.widgets.Button chkInCapSrcB17;
	protected org.eclipse.swt.widgets.Button chkInCapSrcB18;
	protected org.eclipse.swt.widgets.Button chkInCapSrcB19;
	protected org.eclipse.swt.widgets.Button chkInCapSrcB20;
	protected org.eclipse.swt.widgets.Button chkInCapSrcB21;
	protected org.eclipse.swt.widgets.Button chkInCapSrcB22;
	protected org.eclipse.swt.widgets.Button chkInCapSrcB23;
	/**
	 * GTCCRB tab item; its tab text is also a fixed literal.
	 */
	protected TabItem tbGTCCRB;
	protected org.eclipse.swt.widgets.Label lblGTCCRBOpt;
	protected org.eclipse.swt.widgets.Combo cmbGTCCRBOpt;
	protected org.eclipse.swt.widgets.Text txtGTCCRBVal;
	protected org.eclipse.swt.widgets.Label lblGTCCRBBufOpt;
	protected org.eclipse.swt.widgets.Combo cmbGTCCRBBufOpt;
	protected org.eclipse.swt.widgets.Label lblGTIOCBPinFun;
	protected org.eclipse.swt.widgets.Combo cmbGTIOCBPinFun;
	/**
	 * The name uses "NoiseFlt" while the matching combo and the A-side check button use "NosFlt";
	 * subclasses must use the names as declared.
	 */
	protected org.eclipse.swt.widgets.Button chkGTCCRBNoiseFlt;
	protected org.eclipse.swt.widgets.Combo cmbGTCCRBNosFlt;
	protected org.eclipse.swt.widgets.Label lblGTIOCBOtDuty;
	protected org.eclipse.swt.widgets.Combo cmbGTIOCBOtDuty;
	protected org.eclipse.swt.widgets.Label lblGTIOCBNegVal;
	protected org.eclipse.swt.widgets.Combo cmbGTIOCBNegVal;
	protected org.eclipse.swt.widgets.Label lblGTCCRBOutStrStp;
	protected org.eclipse.swt.widgets.Combo cmbGTCCRBOutStrStp;
	protected org.eclipse.swt.widgets.Label lblGTCCRBOutCmp;
	protected org.eclipse.swt.widgets.Combo cmbGTCCRBOutCmp;
	protected org.eclipse.swt.widgets.Label lblGTCCRBOutCylEd;
	protected org.eclipse.swt.widgets.Combo cmbGTCCRBOutCylEd;
	protected org.eclipse.swt.widgets.Label lblOBDTYROtAfRel;
	protected org.eclipse.swt.widgets.Combo cmbOBDTYROtAfRel;
	/**
	 * Three-column group with one row each for C, D, E and F, each row holding a label, an option
	 * combo and a compare value text box.
	 */
	protected org.eclipse.swt.widgets.Group grpGTCCRCtoF;
	protected org.eclipse.swt.widgets.Label lblGTCCRCOpt;
	protected org.eclipse.swt.widgets.Combo cmbGTCCRCOpt;
	protected org.eclipse.swt.widgets.Text txtGTCCRCCmpVal;
	protected org.eclipse.swt.widgets.Label lblGTCCRDOpt;
	protected org.eclipse.swt.widgets.Combo cmbGTCCRDOpt;
	protected org.eclipse.swt.widgets.Text txtGTCCRDCmpVal;
	protected org.eclipse.swt.widgets.Label lblGTCCREOpt;
	protected org.eclipse.swt.widgets.Combo cmbGTCCREOpt;
	protected org.eclipse.swt.widgets.Text txtGTCCRECmpVal;
	protected org.eclipse.swt.widgets.Label lblGTCCRFOpt;
	protected org.eclipse.swt.widgets.Combo cmbGTCCRFOpt;
	protected org.eclipse.swt.widgets.Text txtGTCCRFCmpVal;
	/**
	 * Three-column group for the dead time settings, including a picture label loaded from the
	 * plugin's resources.
	 */
	protected org.eclipse.swt.widgets.Group grpAutoDT;
	/**
	 * Shows an image loaded in createGrpAutoDT and spans the whole row.
	 */
	protected org.eclipse.swt.widgets.Label lblDTpic;
	protected org.eclipse.swt.widgets.Button chkAutoABDT;
	protected org.eclipse.swt.widgets.Label lblGTDVU;
	protected org.eclipse.swt.widgets.Text txtGTDVU;
	protected org.eclipse.swt.widgets.Button chkGTDBUBuf;
	protected org.eclipse.swt.widgets.Button chkAutoSameUDDT;
	protected org.eclipse.swt.widgets.Label lblGTDVD;
	protected org.eclipse.swt.widgets.Text txtGTDVD;
	protected org.eclipse.swt.widgets.Button chkGTDBDBuf;
	/**
	 * Collapsible advance section, saved under the key "advance".
	 */
	protected Section advanceSect;
	/**
	 * Client of advanceSect and parent of the dead time, A/D start, A/D monitor, output stop,
	 * interrupt and skipping groups; createAdvanceSection must run before any of them.
	 */
	protected org.eclipse.swt.widgets.Composite advancecomposite;
	/**
	 * Tab folder with GTADTRA at index 0 and GTADTRB at index 1; the selected index is saved as
	 * "gtadtrTab".
	 */
	protected TabFolder tabFoldGTADTR;
	protected TabItem tbGTADTRB;
	protected TabItem tbGTADTRA;
	/**
	 * Tab content composites; each is set as the control of its tab item, so it shows only while
	 * that tab is selected.
	 */
	protected org.eclipse.swt.widgets.Composite cpsGTCCRA;
	protected org.eclipse.swt.widgets.Composite cpsGTCCRB;
	protected org.eclipse.swt.widgets.Composite cpsInCapA;
	protected org.eclipse.swt.widgets.Composite cpsInCapB;
	protected org.eclipse.swt.widgets.Composite cpsGTADTRA;
	protected org.eclipse.swt.widgets.Composite cpsGTADTRB;
	/**
	 * Group with all margins and spacing set to zero so tabFoldGTADTR, spanning both columns,
	 * fills it.
	 */
	protected org.eclipse.swt.widgets.Group grpADStrGTADTR;
	protected org.eclipse.swt.widgets.Button chkUpCntStrA;
	protected org.eclipse.swt.widgets.Button chkDwnCntStrA;
	protected org.eclipse.swt.widgets.Label lblGTADTRAVal;
	protected org.eclipse.swt.widgets.Text txtGTADTRAVal;
	protected org.eclipse.swt.widgets.Label lblBufOptA;
	protected org.eclipse.swt.widgets.Combo cmbBufOptA;
	protected org.eclipse.swt.widgets.Label lblBufATm;
	protected org.eclipse.swt.widgets.Combo cmbBufATm;
	protected org.eclipse.swt.widgets.Button chkUpCntStrB;
	protected org.eclipse.swt.widgets.Button chkDwnCntStrB;
	protected org.eclipse.swt.widgets.Label lblGTADTRBVal;
	protected org.eclipse.swt.widgets.Text txtGTADTRBVal;
	protected org.eclipse.swt.widgets.Label lblBufOptB;
	protected org.eclipse.swt.widgets.Combo cmbBufOptB;
	protected org.eclipse.swt.widgets.Label lblBufBTm;
	protected org.eclipse.swt.widgets.Combo cmbBufBTm;
	/**
	 * The only widget field with a public getter, getGrpADSrt at the end of the class.
	 */
	protected org.eclipse.swt.widgets.Group grpADSrt;
	protected org.eclipse.swt.widgets.Button chkS12AD0Mnt;
	protected org.eclipse.swt.widgets.Label lblS12AD0Mnt;
	protected org.eclipse.swt.widgets.Combo cmbS12AD0Mnt;
	protected org.eclipse.swt.widgets.Button chkS12AD1Mnt;
	protected org.eclipse.swt.widgets.Label lblS12AD1Mnt;
	protected org.eclipse.swt.widgets.Combo cmbS12AD1Mnt;
	/**
	 * Three-column group; noteDynamicIntError puts a link row at its top before the nine interrupt
	 * rows.
	 */
	protected org.eclipse.swt.widgets.Group grpInt;
	protected org.eclipse.swt.widgets.Label lblDynamicIntError;
	protected org.eclipse.swt.widgets.Button chkGTCIA;
	protected org.eclipse.swt.widgets.Label lblGTCIAPrty;
	protected org.eclipse.swt.widgets.Combo cmbGTCIA;
	protected org.eclipse.swt.widgets.Button chkGTCIB;
	protected org.eclipse.swt.widgets.Label lblGTCIBPrty;
	protected org.eclipse.swt.widgets.Combo cmbGTCIB;
	protected org.eclipse.swt.widgets.Button chkGTCIC;
	protected org.eclipse.swt.widgets.Label lblGTCICPrty;
	protected org.eclipse.swt.widgets.Combo cmbGTCIC;
	protected org.eclipse.swt.widgets.Button chkGTCID;
	protected org.eclipse.swt.widgets.Label lblGTCIDPrty;
	protected org.eclipse.swt.widgets.Combo cmbGTCID;
	protected org.eclipse.swt.widgets.Button chkGTCIE;
	protected org.eclipse.swt.widgets.Label lblGTCIEPrty;
	protected org.eclipse.swt.widgets.Combo cmbGTCIE;
	protected org.eclipse.swt.widgets.Button chkGTCIF;
	protected org.eclipse.swt.widgets.Label lblGTCIFPrty;
	protected org.eclipse.swt.widgets.Combo cmbGTCIF;
	protected org.eclipse.swt.widgets.Button chkGDTE;
	protected org.eclipse.swt.widgets.Label lblGDTEPrty;
	protected org.eclipse.swt.widgets.Combo cmbGDTE;
	protected org.eclipse.swt.widgets.Button chkGTCIV;
	protected org.eclipse.swt.widgets.Label lblGTCIVPrty;
	protected org.eclipse.swt.widgets.Combo cmbGTCIV;
	protected org.eclipse.swt.widgets.Button chkGTCIU;
	protected org.eclipse.swt.widgets.Label lblGTCIUPrty;
	protected org.eclipse.swt.widgets.Combo cmbGTCIU;
	/**
	 * Two-column group: two label and combo rows, then eight check buttons that each span a full
	 * row.
	 */
	protected org.eclipse.swt.widgets.Group grpIntSkp;
	protected org.eclipse.swt.widgets.Label lblIntSkpFun;
	protected org.eclipse.swt.widgets.Combo cmbIntSkpFun;
	protected org.eclipse.swt.widgets.Label lblIntSkpCnt;
	protected org.eclipse.swt.widgets.Combo cmbIntSkpCnt;
	protected org.eclipse.swt.widgets.Button chkGTCIALnk;
	protected org.eclipse.swt.widgets.Button chkGTCIBLnk;
	protected org.eclipse.swt.widgets.Button chkGTCICLnk;
	protected org.eclipse.swt.widgets.Button chkGTCIDLnk;
	protected org.eclipse.swt.widgets.Button chkGTCIELnk;
	protected org.eclipse.swt.widgets.Button chkGTCIFLnk;
	protected org.eclipse.swt.widgets.Button chkGTADTRALnk;
	protected org.eclipse.swt.widgets.Button chkGTADTRBLnk;
	/**
	 * Two-column group of fifteen label and combo rows, whose widths come from the extended-group
	 * measurements.
	 */
	protected org.eclipse.swt.widgets.Group grpExtIntSkp;
	protected org.eclipse.swt.widgets.Label lblExtIntSkp1CnSrc;
	protected org.eclipse.swt.widgets.Combo cmbExtIntSkp1CnSrc;
	protected org.eclipse.swt.widgets.Label lblExtIntSkp1Cn;
	protected org.eclipse.swt.widgets.Combo cmbExtIntSkp1Cn;
	protected org.eclipse.swt.widgets.Label lblExtIntSkp2CnSrc;
	protected org.eclipse.swt.widgets.Combo cmbExtIntSkp2CnSrc;
	protected org.eclipse.swt.widgets.Label lblExtIntSkp2Cn;
	protected org.eclipse.swt.widgets.Combo cmbExtIntSkp2Cn;
	protected org.eclipse.swt.widgets.Label lblExtIntSkpCnInit;
	protected org.eclipse.swt.widgets.Combo cmbExtIntSkpCnInit;
	protected org.eclipse.swt.widgets.Label lblExtIntSkpGTCCRA;
	protected org.eclipse.swt.widgets.Combo cmbExtIntSkpGTCCRA;
	protected org.eclipse.swt.widgets.Label lblExtIntSkpGTCCRB;
	protected org.eclipse.swt.widgets.Combo cmbExtIntSkpGTCCRB;
	protected org.eclipse.swt.widgets.Label lblExtIntSkpGTCCRC;
	protected org.eclipse.swt.widgets.Combo cmbExtIntSkpGTCCRC;
	protected org.eclipse.swt.widgets.Label lblExtIntSkpGTCCRD;
	protected org.eclipse.swt.widgets.Combo cmbExtIntSkpGTCCRD;
	protected org.eclipse.swt.widgets.Label lblExtIntSkpGTCCRE;
	protected org.eclipse.swt.widgets.Combo cmbExtIntSkpGTCCRE;
	protected org.eclipse.swt.widgets.Label lblExtIntSkpGTCCRF;
	protected org.eclipse.swt.widgets.Combo cmbExtIntSkpGTCCRF;
	protected org.eclipse.swt.widgets.Label lblExtIntSkpOvfl;
	protected org.eclipse.swt.widgets.Combo cmbExtIntSkpOvfl;
	protected org.eclipse.swt.widgets.Label lblExtIntSkpUdfl;
	protected org.eclipse.swt.widgets.Combo cmbExtIntSkpUdfl;
	protected org.eclipse.swt.widgets.Label lblExtIntSkpGTADTRA;
	protected org.eclipse.swt.widgets.Combo cmbExtIntSkpGTADTRA;
	protected org.eclipse.swt.widgets.Label lblExtIntSkpGTADTRB;
	protected org.eclipse.swt.widgets.Combo cmbExtIntSkpGTADTRB;
	/**
	 * Two-column group of seven label and combo rows, laid out like grpExtIntSkp.
	 */
	protected org.eclipse.swt.widgets.Group grpExtBufSkip;
	protected org.eclipse.swt.widgets.Label lblExtBufSkpGTCCRA;
	protected org.eclipse.swt.widgets.Combo cmbExtBufSkpGTCCRA;
	protected org.eclipse.swt.widgets.Label lblExtBufSkpGTCCRB;
	protected org.eclipse.swt.widgets.Combo cmbExtBufSkpGTCCRB;
	protected org.eclipse.swt.widgets.Label lblExtBufSkpGTPR;
	protected org.eclipse.swt.widgets.Combo cmbExtBufSkpGTPR;
	protected org.eclipse.swt.widgets.Label lblExtBufSkpGTADTRA;
	protected org.eclipse.swt.widgets.Combo cmbExtBufSkpGTADTRA;
	protected org.eclipse.swt.widgets.Label lblExtBufSkpGTADTRB;
	protected org.eclipse.swt.widgets.Combo cmbExtBufSkpGTADTRB;
	protected org.eclipse.swt.widgets.Label lblExtBufSkpGTDVU;
	protected org.eclipse.swt.widgets.Combo cmbExtBufSkpGTDVU;
	protected org.eclipse.swt.widgets.Label lblExtBufSkpGTDVD;
	protected org.eclipse.swt.widgets.Combo cmbExtBufSkpGTDVD;
	/**
	 * Third collapsible section, saved under "hrpwm"; getPreference and setPreference check it for
	 * disposal before reading or setting its state.
	 */
	protected Section hrpwmSect;
	/**
	 * Client of hrpwmSect and parent of grpHRPWM, so createHRPWMSection must run before
	 * createGrpHRPWM.
	 */
	protected org.eclipse.swt.widgets.Composite hrpwmComposite;
	/**
	 * Four-column group; rows with only a label and a combo are padded with two empty labels.
	 */
	protected org.eclipse.swt.widgets.Group grpHRPWM;
	protected org.eclipse.swt.widgets.Button chkHRPWM;
	protected org.eclipse.swt.widgets.Label lblHRPWMClkNote;
	protected org.eclipse.swt.widgets.Label lblHRPWMClk;
	protected org.eclipse.swt.widgets.Combo cmbHRPWMClk;
	protected org.eclipse.swt.widgets.Text txtHRPWMFreq;
	protected org.eclipse.swt.widgets.Label lblHRPWMMHz;
	protected org.eclipse.swt.widgets.Button chkRisFalAdj;
	protected org.eclipse.swt.widgets.Label lblGTIOCARisDelay;
	protected org.eclipse.swt.widgets.Combo cmbGTIOCARisDelay;
	protected org.eclipse.swt.widgets.Label lblGTIOCAFalDelay;
	protected org.eclipse.swt.widgets.Combo cmbGTIOCAFalDelay;
	protected org.eclipse.swt.widgets.Label lblGTIOCBRisDelay;
	protected org.eclipse.swt.widgets.Combo cmbGTIOCBRisDelay;
	protected org.eclipse.swt.widgets.Label lblGTIOCBFalDelay;
	protected org.eclipse.swt.widgets.Combo cmbGTIOCBFalDelay;
	/**
	 * Pixel width for first-column labels: the measured width of aln1stColTxt plus 10, set once in
	 * the constructor.
	 */
	protected int aln1stColIndex;
	/**
	 * Pixel width for combos: the measured width of alnCombotxt plus 20.
	 */
	protected int alignCombo;
	/**
	 * Pixel width for text boxes: the measured width of alnTextBox plus 10.
	 */
	protected int alignTextBox;
	/**
	 * Label and combo widths for the extended skipping groups and the HRPWM delay rows, measured
	 * from their own sample strings plus 10.
	 */
	protected int aln1stColExtGrp;
	protected int aln2ndColExtGrp;
	protected String channel;
	/**
	 * Sample strings that are measured, not shown; changing their text changes the column widths
	 * across the panel.
	 */
	protected String aln1stColTxt = "GTCIV#n/GTCIU#n interrupt skipping function";
	protected String alnCombotxt = "Compare match output value set which is masked after release";
	protected String alnTextBox = "GTIOC3A internal output";
	protected String aln1stColExtGrpTxt = "Extended interrupt skipping counter 1 count source";
	protected String aln2ndColExtGrpTxt = "Skip when extended interrupt skipping counter 1 or 2 not skipping count";
	/**
	 * The clear-tab composite is kept in a field, while the start and stop composites stay local
	 * to createGrpSrtStpClrOpt.
	 */
	protected Composite cpsClear;
	/**
	 * Layout data of the first combo on the start, stop and clear tabs, kept so a subclass can
	 * change the width hint after construction; since later combos in the same column use FILL,
	 * the column width set here applies to them too.
	 */
	protected GridData gdcmbSrtSrc01;
	protected GridData gdcmbStpSrc01;
	protected GridData gdcmbClrSrc01;

	/**
	 * Field initializers for the sample strings run before this body, so they are ready to be
	 * measured; subclass field initializers, by Java rules, run only after this constructor
	 * returns, so overridden create methods called here must not depend on them.
	 */
	public AbstractGPT2Layout(Composite parent, int style) {
		super(parent, style);
		// One column, so the form takes a full row of this composite.
		this.setLayout(new GridLayout(1, false));
		// A temporary graphics context on the parent, used only to measure text in the parent's
		// font.
		GC gc = new GC(parent);
		// Each width is the text's pixel extent plus padding; for example, a sample string 300
		// pixels wide gives aln1stColIndex 310 and, with the combo padding, alignCombo 320.
		aln1stColIndex = gc.textExtent(aln1stColTxt).x + 10;
		alignCombo = gc.textExtent(alnCombotxt).x + 20;
		alignTextBox = gc.textExtent(alnTextBox).x + 10;
		aln1stColExtGrp = gc.textExtent(aln1stColExtGrpTxt).x + 10;
		aln2ndColExtGrp = gc.textExtent(aln2ndColExtGrpTxt).x + 10;
		// The context holds a native resource, so it is released once the five measurements are
		// done and is not used afterwards.
		gc.dispose();
		// The toolkit is bound to this composite's display and must exist before createForm and
		// every create method below.
		toolkit = new FormToolkit(this.getDisplay());
		form = toolkit.createForm(this);
		// Fills horizontally and vertically but grabs only extra width, so the form does not take
		// spare height.
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		basicbody = form.getBody();
		basicbody.setLayout(new GridLayout());
		// Order matters: each section method must run before the groups that use its client
		// composite, and the order of calls within a section sets the top-to-bottom order of its
		// groups; for example, createGrpGTCCRCtoF sits before createGrpSrtStpClrOpt in the basic
		// section.
		this.createBasicSection();
		this.createGrpCount();
		this.createGrpCmpRegPin();
		this.createGrpGTCCRCtoF();
		this.createGrpSrtStpClrOpt();
		this.createAdvanceSection();
		this.createGrpAutoDT();
		this.createGrpADStrGTADTR();
		this.createGrpADSrt();
		this.createGrpOtStp();
		this.createGrpInt();
		this.createGrpIntSkp();
		this.createGrpExtIntSkp();
		this.createGrpExtBufSkp();
		this.createHRPWMSection();
		this.createGrpHRPWM();
		// Gives this composite keyboard focus once all widgets exist.
		setFocus();
	}

	protected void createBasicSection() {
		// The section has a twistie, a title bar and starts expanded; setPreference may collapse
		// it later.
		basicSect = toolkit.createSection(basicbody, Section.TWISTIE | Section.TITLE_BAR | Section.EXPANDED);
		basicSect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		basicSect.setText(Messages.BasicSection);
		// The client composite must be a child of the section before setClient makes the section
		// show and hide it.
		basiccomposite = new Composite(basicSect, SWT.NONE);
		// Adapting gives the composite the toolkit's form background, matching the section around
		// it.
		toolkit.adapt(basiccomposite);
		basicSect.setClient(basiccomposite);
		// One column, so each group added to it takes a whole row.
		basiccomposite.setLayout(new GridLayout(1, false));
	}

	/**
	 * Rows in the four-column grid: count source label, combo, frequency text and unit label;
	 * optimal period label, text, unit combo and actual value label; then four label rows whose
	 * second widget spans three cells; and last the check button spanning all four.
	 */
	protected void createGrpCount() {
		grpCount = new Group(basiccomposite, SWT.NONE);
		grpCount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpCount.setText(Messages.GrpCnt);
		// GridLayout
		GridLayout glgrpCount = new GridLayout(4, false);
		// Margin width 10 and spacing 22 are shared by most groups so their columns line up.
		glgrpCount.marginWidth = 10;
		glgrpCount.horizontalSpacing = 22;
		grpCount.setLayout(glgrpCount);
		// Count Source
		lblCountSrc = new Label(grpCount, SWT.NONE);
		// The width hint sets the first column's width for the whole group, since the later labels
		// in that column get no layout data.
		GridData gdlblCountSrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCountSrc.widthHint = aln1stColIndex;
		lblCountSrc.setLayoutData(gdlblCountSrc);
		toolkit.adapt(lblCountSrc, true, true);
		cmbCountSrc = new Combo(grpCount, SWT.READ_ONLY);
		GridData gdcmbCountSrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbCountSrc.widthHint = alignCombo;
		cmbCountSrc.setLayoutData(gdcmbCountSrc);
		toolkit.adapt(cmbCountSrc, true, true);
		// Read-only with a border, so it looks like a field but only code can change it.
		txtFreq = new Text(grpCount, SWT.READ_ONLY | SWT.BORDER);
		GridData gdtxtFreq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtFreq.widthHint = alignTextBox;
		txtFreq.setLayoutData(gdtxtFreq);
		lblMHz = new Label(grpCount, SWT.NONE);
		lblMHz.setText(Messages.FreqUnit);
		// Optimal Period
		lblOptPeriod = new Label(grpCount, SWT.NONE);
		// Both setLayoutData calls below target this text box; the second replaces the first, so
		// the width hint from alignTextBox is what applies.
		txtOptPeriod = new Text(grpCount, SWT.BORDER);
		txtOptPeriod.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		GridData gdtxtOptPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtOptPeriod.widthHint = alignTextBox;
		txtOptPeriod.setLayoutData(gdtxtOptPeriod);
		// The unit combo fills the third column, whose width the frequency text box's hint already
		// sets.
		cmbUnit = new Combo(grpCount, SWT.READ_ONLY);
		cmbUnit.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Actual Value
		lblActValue = new Label(grpCount, SWT.NONE);
		GridData gdlblActValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// 65 pixels wider than a text box, leaving room for the actual value text in the fourth
		// cell of the second row.
		gdlblActValue.widthHint = alignTextBox + 65;
		lblActValue.setLayoutData(gdlblActValue);
		// Link foreground color marks this label apart from plain labels.
		lblActValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblActValue.setText(Messages.ActVal);
		// Optimal Period Register
		lblOptPeriodReg = new Label(grpCount, SWT.NONE);
		txtOptPeriodReg = new Text(grpCount, SWT.READ_ONLY | SWT.BORDER);
		// Spanning three cells fills the rest of the four-column row after the label.
		GridData gdtxtOptPeriodReg = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdtxtOptPeriodReg.widthHint = alignTextBox;
		txtOptPeriodReg.setLayoutData(gdtxtOptPeriodReg);
		// Buffer operation
		lblBufOpt = new Label(grpCount, SWT.NONE);
		cmbBufOpt = new Combo(grpCount, SWT.READ_ONLY);
		GridData gdcmbBufOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdcmbBufOpt.widthHint = alignCombo;
		cmbBufOpt.setLayoutData(gdcmbBufOpt);
		// Counting direction
		lblCntDir = new Label(grpCount, SWT.NONE);
		cmbCntDir = new Combo(grpCount, SWT.READ_ONLY);
		GridData gdcmbCntDir = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdcmbCntDir.widthHint = alignCombo;
		cmbCntDir.setLayoutData(gdcmbCntDir);
		// Counter Initial Value
		lblCntInit = new Label(grpCount, SWT.NONE);
		txtCntInit = new Text(grpCount, SWT.BORDER);
		GridData gdtxtCntInit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdtxtCntInit.widthHint = alignTextBox;
		txtCntInit.setLayoutData(gdtxtCntInit);
		// Stop GPT when input capture happen on GTIOCn
		chkInCapCnStp = new Button(grpCount, SWT.CHECK);
		// Spans all four columns so the check button sits alone on the last row.
		chkInCapCnStp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
	}

	/**
	 * Builds the group with the source tab folder and its start, stop and clear tabs, then calls
	 * createTbUp and createTdDown to append the up and down tabs in that order.
	 */
	protected void createGrpSrtStpClrOpt() {
		grpSrc = new Group(basiccomposite, SWT.NONE);
		GridLayout glgrpSrc = new GridLayout(1, false);
		// Zero margins and vertical spacing let the tab folder fill the group with no inner gap.
		glgrpSrc.verticalSpacing = 0;
		glgrpSrc.marginWidth = 0;
		glgrpSrc.marginHeight = 0;
		glgrpSrc.horizontalSpacing = 22;
		grpSrc.setLayout(glgrpSrc);
		grpSrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpSrc.setText(Messages.GrpCnOpSrc);
		toolkit.adapt(grpSrc);
		toolkit.paintBordersFor(grpSrc);
		// The folder fills the group's width but keeps its own height.
		tabSrc = new TabFolder(grpSrc, SWT.NONE);
		tabSrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(tabSrc);
		toolkit.paintBordersFor(tabSrc);
		TabItem tbStart = new TabItem(tabSrc, SWT.NONE);
		tbStart.setText(Messages.TabCnStrSrc);
		// A tab item shows nothing until setControl gives it a child of the same tab folder.
		Composite cpsStart = new Composite(tabSrc, SWT.NONE);
		tbStart.setControl(cpsStart);
		toolkit.paintBordersFor(cpsStart);
		// Two columns: labels on the left, combos on the right.
		GridLayout glcpsStart = new GridLayout(2, false);
		glcpsStart.horizontalSpacing = 22;
		cpsStart.setLayout(glcpsStart);
		chkSrtSrc24 = new Button(cpsStart, SWT.CHECK);
		// Spans both columns so this check button takes the whole first row.
		chkSrtSrc24.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblSrtSrc0n1 = new Label(cpsStart, SWT.NONE);
		cmbSrtSrc0n1 = new Combo(cpsStart, SWT.READ_ONLY);
		// FILL plus a width hint on the first combo sets the second column's width; the other
		// combos, also FILL, take that same width.
		gdcmbSrtSrc01 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbSrtSrc01.widthHint = alignCombo;
		cmbSrtSrc0n1.setLayoutData(gdcmbSrtSrc01);
		lblSrtSrc2n3 = new Label(cpsStart, SWT.NONE);
		cmbSrtSrc2n3 = new Combo(cpsStart, SWT.READ_ONLY);
		cmbSrtSrc2n3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblSrtSrc4n5 = new Label(cpsStart, SWT.NONE);
		cmbSrtSrc4n5 = new Combo(cpsStart, SWT.READ_ONLY);
		cmbSrtSrc4n5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblSrtSrc6n7 = new Label(cpsStart, SWT.NONE);
		cmbSrtSrc6n7 = new Combo(cpsStart, SWT.READ_ONLY);
		cmbSrtSrc6n7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblSrtSrc8n9 = new Label(cpsStart, SWT.NONE);
		cmbSrtSrc8n9 = new Combo(cpsStart, SWT.READ_ONLY);
		cmbSrtSrc8n9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblSrtSrc10n11 = new Label(cpsStart, SWT.NONE);
		cmbSrtSrc10n11 = new Combo(cpsStart, SWT.READ_ONLY);
		cmbSrtSrc10n11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblSrtSrc12n13 = new Label(cpsStart, SWT.NONE);
		cmbSrtSrc12n13 = new Combo(cpsStart, SWT.READ_ONLY);
		cmbSrtSrc12n13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblSrtSrc14n15 = new Label(cpsStart, SWT.NONE);
		cmbSrtSrc14n15 = new Combo(cpsStart, SWT.READ_ONLY);
		cmbSrtSrc14n15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Eight check buttons without layout data fill the grid two per row, for four rows under
		// the combos.
		chkSrtSrc16 = new Button(cpsStart, SWT.CHECK);
		chkSrtSrc17 = new Button(cpsStart, SWT.CHECK);
		chkSrtSrc18 = new Button(cpsStart, SWT.CHECK);
		chkSrtSrc19 = new Button(cpsStart, SWT.CHECK);
		chkSrtSrc20 = new Button(cpsStart, SWT.CHECK);
		chkSrtSrc21 = new Button(cpsStart, SWT.CHECK);
		chkSrtSrc22 = new Button(cpsStart, SWT.CHECK);
		chkSrtSrc23 = new Button(cpsStart, SWT.CHECK);
		TabItem tbStop = new TabItem(tabSrc, SWT.NONE);
		tbStop.setText(Messages.TabCnStpSrc);
		Composite cpsStop = new Composite(tabSrc, SWT.NONE);
		tbStop.setControl(cpsStop);
		toolkit.paintBordersFor(cpsStop);
		GridLayout glcpsStop = new GridLayout(2, false);
		glcpsStop.horizontalSpacing = 22;
		cpsStop.setLayout(glcpsStop);
		// Stop tab, laid out the same as the start tab with its own fields.
		chkStpSrc24 = new Button(cpsStop, SWT.CHECK);
		chkStpSrc24.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblStpSrc0n1 = new Label(cpsStop, SWT.NONE);
		cmbStpSrc0n1 = new Combo(cpsStop, SWT.READ_ONLY);
		gdcmbStpSrc01 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbStpSrc01.widthHint = alignCombo;
		cmbStpSrc0n1.setLayoutData(gdcmbStpSrc01);
		lblStpSrc2n3 = new Label(cpsStop, SWT.NONE);
		cmbStpSrc2n3 = new Combo(cpsStop, SWT.READ_ONLY);
		cmbStpSrc2n3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblStpSrc4n5 = new Label(cpsStop, SWT.NONE);
		cmbStpSrc4n5 = new Combo(cpsStop, SWT.READ_ONLY);
		cmbStpSrc4n5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblStpSrc6n7 = new Label(cpsStop, SWT.NONE);
		cmbStpSrc6n7 = new Combo(cpsStop, SWT.READ_ONLY);
		cmbStpSrc6n7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblStpSrc8n9 = new Label(cpsStop, SWT.NONE);
		cmbStpSrc8n9 = new Combo(cpsStop, SWT.READ_ONLY);
		cmbStpSrc8n9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblStpSrc10n11 = new Label(cpsStop, SWT.NONE);
		cmbStpSrc10n11 = new Combo(cpsStop, SWT.READ_ONLY);
		cmbStpSrc10n11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblStpSrc12n13 = new Label(cpsStop, SWT.NONE);
		cmbStpSrc12n13 = new Combo(cpsStop, SWT.READ_ONLY);
		cmbStpSrc12n13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblStpSrc14n15 = new Label(cpsStop, SWT.NONE);
		cmbStpSrc14n15 = new Combo(cpsStop, SWT.READ_ONLY);
		cmbStpSrc14n15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkStpSrc16 = new Button(cpsStop, SWT.CHECK);
		chkStpSrc17 = new Button(cpsStop, SWT.CHECK);
		chkStpSrc18 = new Button(cpsStop, SWT.CHECK);
		chkStpSrc19 = new Button(cpsStop, SWT.CHECK);
		chkStpSrc20 = new Button(cpsStop, SWT.CHECK);
		chkStpSrc21 = new Button(cpsStop, SWT.CHECK);
		chkStpSrc22 = new Button(cpsStop, SWT.CHECK);
		chkStpSrc23 = new Button(cpsStop, SWT.CHECK);
		TabItem tbClear = new TabItem(tabSrc, SWT.NONE);
		tbClear.setText(Messages.TabCnClrSrc);
		// The clear tab composite goes into a field, unlike cpsStart and cpsStop.
		cpsClear = new Composite(tabSrc, SWT.NONE);
		tbClear.setControl(cpsClear);
		toolkit.paintBordersFor(cpsClear);
		GridLayout glcpsClear = new GridLayout(2, false);
		glcpsClear.horizontalSpacing = 22;
		cpsClear.setLayout(glcpsClear);
		chkClrSrc24 = new Button(cpsClear, SWT.CHECK);
		chkClrSrc24.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblClrSrc0n1 = new Label(cpsClear, SWT.NONE);
		cmbClrSrc0n1 = new Combo(cpsClear, SWT.READ_ONLY);
		// This first clear-tab combo uses LEFT alignment, while the start and stop first combos
		// use FILL; its width hint still sets the column width.
		gdcmbClrSrc01 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClrSrc01.widthHint = alignCombo;
		cmbClrSrc0n1.setLayoutData(gdcmbClrSrc01);
		lblClrSrc2n3 = new Label(cpsClear, SWT.NONE);
		cmbClrSrc2n3 = new Combo(cpsClear, SWT.READ_ONLY);
		cmbClrSrc2n3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblClrSrc4n5 = new Label(cpsClear, SWT.NONE);
		cmbClrSrc4n5 = new Combo(cpsClear, SWT.READ_ONLY);
		cmbClrSrc4n5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblClrSrc6n7 = new Label(cpsClear, SWT.NONE);
		cmbClrSrc6n7 = new Combo(cpsClear, SWT.READ_ONLY);
		cmbClrSrc6n7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblClrSrc8n9 = new Label(cpsClear, SWT.NONE);
		cmbClrSrc8n9 = new Combo(cpsClear, SWT.READ_ONLY);
		cmbClrSrc8n9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblClrSrc10n11 = new Label(cpsClear, SWT.NONE);
		cmbClrSrc10n11 = new Combo(cpsClear, SWT.READ_ONLY);
		cmbClrSrc10n11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblClrSrc12n13 = new Label(cpsClear, SWT.NONE);
		cmbClrSrc12n13 = new Combo(cpsClear, SWT.READ_ONLY);
		cmbClrSrc12n13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblClrSrc14n15 = new Label(cpsClear, SWT.NONE);
		cmbClrSrc14n15 = new Combo(cpsClear, SWT.READ_ONLY);
		cmbClrSrc14n15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkClrSrc16 = new Button(cpsClear, SWT.CHECK);
		chkClrSrc17 = new Button(cpsClear, SWT.CHECK);
		chkClrSrc18 = new Button(cpsClear, SWT.CHECK);
		chkClrSrc19 = new Button(cpsClear, SWT.CHECK);
		chkClrSrc20 = new Button(cpsClear, SWT.CHECK);
		chkClrSrc21 = new Button(cpsClear, SWT.CHECK);
		chkClrSrc22 = new Button(cpsClear, SWT.CHECK);
		chkClrSrc23 = new Button(cpsClear, SWT.CHECK);
		// The up and down tabs are added after clear, so they take indices 3 and 4 in tabSrc.
		createTbUp(tabSrc);
		createTdDown(tabSrc);
	}

	/**
	 * Adds the down tab to the given folder; it must be the folder built in createGrpSrtStpClrOpt,
	 * or the saved gtCntSrcTab index will not match.
	 */
	protected void createTdDown(TabFolder tabSrc) {
		tbDown = new TabItem(tabSrc, SWT.NONE);
		tbDown.setText(Messages.TabCnDnSrc);
		cpsDown = new Composite(tabSrc, SWT.NONE);
		tbDown.setControl(cpsDown);
		toolkit.paintBordersFor(cpsDown);
		GridLayout glcpsDown = new GridLayout(2, false);
		glcpsDown.horizontalSpacing = 22;
		cpsDown.setLayout(glcpsDown);
		// The first row is a label and combo, with no spanning check button as on the start, stop
		// and clear tabs.
		lblDownSrc0n1 = new Label(cpsDown, SWT.NONE);
		cmbDownSrc0n1 = new Combo(cpsDown, SWT.READ_ONLY);
		// Width hint on the first combo sets the column width for the other FILL combos on this
		// tab.
		GridData gdcmbDownSrc01 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbDownSrc01.widthHint = alignCombo;
		cmbDownSrc0n1.setLayoutData(gdcmbDownSrc01);
		lblDownSrc2n3 = new Label(cpsDown, SWT.NONE);
		cmbDownSrc2n3 = new Combo(cpsDown, SWT.READ_ONLY);
		cmbDownSrc2n3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblDownSrc4n5 = new Label(cpsDown, SWT.NONE);
		cmbDownSrc4n5 = new Combo(cpsDown, SWT.READ_ONLY);
		cmbDownSrc4n5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblDownSrc6n7 = new Label(cpsDown, SWT.NONE);
		cmbDownSrc6n7 = new Combo(cpsDown, SWT.READ_ONLY);
		cmbDownSrc6n7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblDownSrc8n9 = new Label(cpsDown, SWT.NONE);
		cmbDownSrc8n9 = new Combo(cpsDown, SWT.READ_ONLY);
		cmbDownSrc8n9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblDownSrc10n11 = new Label(cpsDown, SWT.NONE);
		cmbDownSrc10n11 = new Combo(cpsDown, SWT.READ_ONLY);
		cmbDownSrc10n11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblDownSrc12n13 = new Label(cpsDown, SWT.NONE);
		cmbDownSrc12n13 = new Combo(cpsDown, SWT.READ_ONLY);
		cmbDownSrc12n13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblDownSrc14n15 = new Label(cpsDown, SWT.NONE);
		cmbDownSrc14n15 = new Combo(cpsDown, SWT.READ_ONLY);
		cmbDownSrc14n15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Eight numbered check buttons placed two per row after the combos.
		chkDownSrc16 = new Button(cpsDown, SWT.CHECK);
		chkDownSrc17 = new Button(cpsDown, SWT.CHECK);
		chkDownSrc18 = new Button(cpsDown, SWT.CHECK);
		chkDownSrc19 = new Button(cpsDown, SWT.CHECK);
		chkDownSrc20 = new Button(cpsDown, SWT.CHECK);
		chkDownSrc21 = new Button(cpsDown, SWT.CHECK);
		chkDownSrc22 = new Button(cpsDown, SWT.CHECK);
		chkDownSrc23 = new Button(cpsDown, SWT.CHECK);

	}

	/**
	 * Adds the up tab; it is called before createTdDown, so up comes before down in the folder.
	 */
	protected void createTbUp(TabFolder tabSrc) {
		tbUp = new TabItem(tabSrc, SWT.NONE);
		tbUp.setText(Messages.TabCnUpSrc);
		cpsUp = new Composite(tabSrc, SWT.NONE);
		tbUp.setControl(cpsUp);
		toolkit.paintBordersFor(cpsUp);
		GridLayout glcpsUp = new GridLayout(2, false);
		glcpsUp.horizontalSpacing = 22;
		cpsUp.setLayout(glcpsUp);
		lblUpSrc0n1 = new Label(cpsUp, SWT.NONE);
		cmbUpSrc0n1 = new Combo(cpsUp, SWT.READ_ONLY);
		// The first combo's width hint sets the combo column width for the whole up tab.
		GridData gdcmbUpSrc01 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbUpSrc01.widthHint = alignCombo;
		cmbUpSrc0n1.setLayoutData(gdcmbUpSrc01);

		lblUpSrc2n3 = new Label(cpsUp, SWT.NONE);
		cmbUpSrc2n3 = new Combo(cpsUp, SWT.READ_ONLY);
		cmbUpSrc2n3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblUpSrc4n5 = new Label(cpsUp, SWT.NONE);
		cmbUpSrc4n5 = new Combo(cpsUp, SWT.READ_ONLY);
		cmbUpSrc4n5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblUpSrc6n7 = new Label(cpsUp, SWT.NONE);
		cmbUpSrc6n7 = new Combo(cpsUp, SWT.READ_ONLY);
		cmbUpSrc6n7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblUpSrc8n9 = new Label(cpsUp, SWT.NONE);
		cmbUpSrc8n9 = new Combo(cpsUp, SWT.READ_ONLY);
		cmbUpSrc8n9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblUpSrc10n11 = new Label(cpsUp, SWT.NONE);
		cmbUpSrc10n11 = new Combo(cpsUp, SWT.READ_ONLY);
		cmbUpSrc10n11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblUpSrc12n13 = new Label(cpsUp, SWT.NONE);
		cmbUpSrc12n13 = new Combo(cpsUp, SWT.READ_ONLY);
		cmbUpSrc12n13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblUpSrc14n15 = new Label(cpsUp, SWT.NONE);
		cmbUpSrc14n15 = new Combo(cpsUp, SWT.READ_ONLY);
		cmbUpSrc14n15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The check buttons follow the eight combo rows and fill the grid two per row.
		chkUpSrc16 = new Button(cpsUp, SWT.CHECK);
		chkUpSrc17 = new Button(cpsUp, SWT.CHECK);
		chkUpSrc18 = new Button(cpsUp, SWT.CHECK);

		chkUpSrc19 = new Button(cpsUp, SWT.CHECK);

		chkUpSrc20 = new Button(cpsUp, SWT.CHECK);
		chkUpSrc21 = new Button(cpsUp, SWT.CHECK);
		chkUpSrc22 = new Button(cpsUp, SWT.CHECK);
		chkUpSrc23 = new Button(cpsUp, SWT.CHECK);
	}

	/**
	 * Parent is advancecomposite, so createAdvanceSection must already have run; the constructor
	 * calls this after the interrupt-unrelated advance groups and before createGrpInt.
	 */
	protected void createGrpOtStp() {
		grpOtStp = new Group(advancecomposite, SWT.NONE);
		grpOtStp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOtStp.setText(Messages.GrpOtStp);
		// Three columns: the first row is a label and a combo spanning two cells, and each check
		// button after it spans all three.
		GridLayout glgrpHWOpt = new GridLayout(3, false);
		glgrpHWOpt.marginWidth = 10;
		glgrpHWOpt.horizontalSpacing = 22;
		grpOtStp.setLayout(glgrpHWOpt);
		lblOtStpGrp = new Label(grpOtStp, SWT.NONE);
		GridData gdlblOtStpGrp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// First-column width shared with other groups through aln1stColIndex, so their labels line
		// up.
		gdlblOtStpGrp.widthHint = aln1stColIndex;
		lblOtStpGrp.setLayoutData(gdlblOtStpGrp);
		cmbOtStpGrp = new Combo(grpOtStp, SWT.READ_ONLY);
		GridData gdcmbOtStpGrp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbOtStpGrp.widthHint = alignCombo;
		cmbOtStpGrp.setLayoutData(gdcmbOtStpGrp);
		chkDtErDect = new Button(grpOtStp, SWT.CHECK);
		chkDtErDect.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		chkSimHiDect = new Button(grpOtStp, SWT.CHECK);
		chkSimHiDect.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		chkSimLowDect = new Button(grpOtStp, SWT.CHECK);
		chkSimLowDect.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
	}

	/**
	 * Creates the group and then fills it through createGTCCRsettings.
	 */
	protected void createGrpCmpRegPin() {
		grpCmpRegPin = new Group(basiccomposite, SWT.NONE);
		grpCmpRegPin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpCmpRegPin.setText(Messages.GrpCmpRegPin);
		// Black group title text rather than the default form color.
		grpCmpRegPin.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpCmpRegPin);
		GridLayout glgrpCmpRegPin = new GridLayout(1, false);
		// Zero margins and spacing let the tab folder inside fill the group.
		glgrpCmpRegPin.marginWidth = 0;
		glgrpCmpRegPin.marginHeight = 0;
		glgrpCmpRegPin.verticalSpacing = 0;
		glgrpCmpRegPin.horizontalSpacing = 22;
		grpCmpRegPin.setLayout(glgrpCmpRegPin);
		createGTCCRsettings();
	}

	/**
	 * createTbGTCCRA must run first because it creates tabFoldGTCCR, which the other three methods
	 * add tabs to; this order gives tab indices 0 to 3 as GTCCRA, input capture A, GTCCRB and
	 * input capture B.
	 */
	protected void createGTCCRsettings() {
		createTbGTCCRA();
		createTbGTCCRAInCap();
		createTbGTCCRB();
		createTbGTCCRBInCap();
	}

	/**
	 * Adds the input capture B tab to tabFoldGTCCR, which must already exist.
	 */
	protected void createTbGTCCRBInCap() {
		TabItem tbInCapSrcB = new TabItem(tabFoldGTCCR, SWT.NONE);
		tbInCapSrcB.setText(Messages.TabInCapSrcB);
		cpsInCapB = new Composite(tabFoldGTCCR, SWT.NONE);
		tbInCapSrcB.setControl(cpsInCapB);
		// Two columns of label and combo, like the source tabs.
		GridLayout glcpsInCapB = new GridLayout(2, false);
		glcpsInCapB.horizontalSpacing = 22;
		cpsInCapB.setLayout(glcpsInCapB);
		lblInCapSrcB0n1 = new Label(cpsInCapB, SWT.NONE);
		cmbInCapSrcB0n1 = new Combo(cpsInCapB, SWT.READ_ONLY);
		// The first combo's width hint fixes the combo column for the other FILL combos on this
		// tab.
		GridData gdcmbInCapSrcB01 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbInCapSrcB01.widthHint = alignCombo;
		cmbInCapSrcB0n1.setLayoutData(gdcmbInCapSrcB01);
		lblInCapSrcB2n3 = new Label(cpsInCapB, SWT.NONE);
		cmbInCapSrcB2n3 = new Combo(cpsInCapB, SWT.READ_ONLY);
		cmbInCapSrcB2n3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblInCapSrcB4n5 = new Label(cpsInCapB, SWT.NONE);
		cmbInCapSrcB4n5 = new Combo(cpsInCapB, SWT.READ_ONLY);
		cmbInCapSrcB4n5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblInCapSrcB6n7 = new Label(cpsInCapB, SWT.NONE);
		cmbInCapSrcB6n7 = new Combo(cpsInCapB, SWT.READ_ONLY);
		cmbInCapSrcB6n7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblInCapSrcB8n9 = new Label(cpsInCapB, SWT.NONE);
		cmbInCapSrcB8n9 = new Combo(cpsInCapB, SWT.READ_ONLY);
		cmbInCapSrcB8n9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblInCapSrcB10n11 = new Label(cpsInCapB, SWT.NONE);
		cmbInCapSrcB10n11 = new Combo(cpsInCapB, SWT.READ_ONLY);
		cmbInCapSrcB10n11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblInCapSrcB12n13 = new Label(cpsInCapB, SWT.NONE);
		cmbInCapSrcB12n13 = new Combo(cpsInCapB, SWT.READ_ONLY);
		cmbInCapSrcB12n13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblInCapSrcB14n15 = new Label(cpsInCapB, SWT.NONE);
		cmbInCapSrcB14n15 = new Combo(cpsInCapB, SWT.READ_ONLY);
		cmbInCapSrcB14n15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Eight check buttons fill the grid two per row below the combos.
		chkInCapSrcB16 = new Button(cpsInCapB, SWT.CHECK);
		chkInCapSrcB17 = new Button(cpsInCapB, SWT.CHECK);
		chkInCapSrcB18 = new Button(cpsInCapB, SWT.CHECK);
		chkInCapSrcB19 = new Button(cpsInCapB, SWT.CHECK);
		chkInCapSrcB20 = new Button(cpsInCapB, SWT.CHECK);
		chkInCapSrcB21 = new Button(cpsInCapB, SWT.CHECK);
		chkInCapSrcB22 = new Button(cpsInCapB, SWT.CHECK);
		chkInCapSrcB23 = new Button(cpsInCapB, SWT.CHECK);
	}

	/**
	 * Adds the input capture A tab after GTCCRA, giving it index 1.
	 */
	protected void createTbGTCCRAInCap() {
		TabItem tbInCapSrcA = new TabItem(tabFoldGTCCR, SWT.NONE);
		tbInCapSrcA.setText(Messages.TabInCapSrcA);
		cpsInCapA = new Composite(tabFoldGTCCR, SWT.NONE);
		tbInCapSrcA.setControl(cpsInCapA);
		GridLayout glcpsInCapA = new GridLayout(2, false);
		glcpsInCapA.horizontalSpacing = 22;
		cpsInCapA.setLayout(glcpsInCapA);
		lblInCapSrcA0n1 = new Label(cpsInCapA, SWT.NONE);
		cmbInCapSrcA0n1 = new Combo(cpsInCapA, SWT.READ_ONLY);
		// Width hint on the first combo sets the combo column width for this tab.
		GridData gdcmbInCapSrcA01 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbInCapSrcA01.widthHint = alignCombo;
		cmbInCapSrcA0n1.setLayoutData(gdcmbInCapSrcA01);
		lblInCapSrcA2n3 = new Label(cpsInCapA, SWT.NONE);
		cmbInCapSrcA2n3 = new Combo(cpsInCapA, SWT.READ_ONLY);
		cmbInCapSrcA2n3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblInCapSrcA4n5 = new Label(cpsInCapA, SWT.NONE);
		cmbInCapSrcA4n5 = new Combo(cpsInCapA, SWT.READ_ONLY);
		cmbInCapSrcA4n5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblInCapSrcA6n7 = new Label(cpsInCapA, SWT.NONE);
		cmbInCapSrcA6n7 = new Combo(cpsInCapA, SWT.READ_ONLY);
		cmbInCapSrcA6n7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblInCapSrcA8n9 = new Label(cpsInCapA, SWT.NONE);
		cmbInCapSrcA8n9 = new Combo(cpsInCapA, SWT.READ_ONLY);
		cmbInCapSrcA8n9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblInCapSrcA10n11 = new Label(cpsInCapA, SWT.NONE);
		cmbInCapSrcA10n11 = new Combo(cpsInCapA, SWT.READ_ONLY);
		cmbInCapSrcA10n11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblInCapSrcA12n13 = new Label(cpsInCapA, SWT.NONE);
		cmbInCapSrcA12n13 = new Combo(cpsInCapA, SWT.READ_ONLY);
		cmbInCapSrcA12n13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblInCapSrcA14n15 = new Label(cpsInCapA, SWT.NONE);
		cmbInCapSrcA14n15 = new Combo(cpsInCapA, SWT.READ_ONLY);
		cmbInCapSrcA14n15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Check buttons 16 to 23, two per row.
		chkInCapSrcA16 = new Button(cpsInCapA, SWT.CHECK);
		chkInCapSrcA17 = new Button(cpsInCapA, SWT.CHECK);
		chkInCapSrcA18 = new Button(cpsInCapA, SWT.CHECK);
		chkInCapSrcA19 = new Button(cpsInCapA, SWT.CHECK);
		chkInCapSrcA20 = new Button(cpsInCapA, SWT.CHECK);
		chkInCapSrcA21 = new Button(cpsInCapA, SWT.CHECK);
		chkInCapSrcA22 = new Button(cpsInCapA, SWT.CHECK);
		chkInCapSrcA23 = new Button(cpsInCapA, SWT.CHECK);

	}

	/**
	 * Builds the GTCCRB tab as a three-column grid: the first row is label, combo and value box,
	 * and every later row is a first-column widget followed by a combo spanning two cells.
	 */
	protected void createTbGTCCRB() {
		tbGTCCRB = new TabItem(tabFoldGTCCR, SWT.NONE);
		tbGTCCRB.setText("GTCCRB");
		cpsGTCCRB = new Composite(tabFoldGTCCR, SWT.NONE);
		// Both setControl calls pass the same composite, so the second leaves the tab unchanged.
		tbGTCCRB.setControl(cpsGTCCRB);

		tbGTCCRB.setControl(cpsGTCCRB);
		GridLayout glcpsGTCCRB = new GridLayout(3, false);
		glcpsGTCCRB.horizontalSpacing = 22;
		cpsGTCCRB.setLayout(glcpsGTCCRB);
		lblGTCCRBOpt = new Label(cpsGTCCRB, SWT.NONE);
		GridData gdlblGTCCRBOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Width of the first column, shared with the labels on other tabs through aln1stColIndex.
		gdlblGTCCRBOpt.widthHint = aln1stColIndex;
		lblGTCCRBOpt.setLayoutData(gdlblGTCCRBOpt);
		cmbGTCCRBOpt = new Combo(cpsGTCCRB, SWT.READ_ONLY);
		GridData gdcmbGTCCRBOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbGTCCRBOpt.widthHint = alignCombo;
		cmbGTCCRBOpt.setLayoutData(gdcmbGTCCRBOpt);
		txtGTCCRBVal = new Text(cpsGTCCRB, SWT.BORDER);
		// The value box fills the third column, sized by alignTextBox.
		GridData gdtxtGTCCRBVal = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtGTCCRBVal.widthHint = alignTextBox;
		txtGTCCRBVal.setLayoutData(gdtxtGTCCRBVal);
		lblGTCCRBBufOpt = new Label(cpsGTCCRB, SWT.NONE);
		cmbGTCCRBBufOpt = new Combo(cpsGTCCRB, SWT.READ_ONLY);
		// The combo spans the value-box column too, so each row after the first has exactly three
		// cells.
		GridData gdcmbGTCCRBBufOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTCCRBBufOpt.widthHint = alignCombo;
		cmbGTCCRBBufOpt.setLayoutData(gdcmbGTCCRBBufOpt);
		lblGTIOCBPinFun = new Label(cpsGTCCRB, SWT.NONE);
		cmbGTIOCBPinFun = new Combo(cpsGTCCRB, SWT.READ_ONLY);
		GridData gdcmbGTIOCBPinFun = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTIOCBPinFun.widthHint = alignCombo;
		cmbGTIOCBPinFun.setLayoutData(gdcmbGTIOCBPinFun);
		// The check button sits in the first column where other rows have a label.
		chkGTCCRBNoiseFlt = new Button(cpsGTCCRB, SWT.CHECK);
		cmbGTCCRBNosFlt = new Combo(cpsGTCCRB, SWT.READ_ONLY);
		GridData gdcmbGTCCRBNosFlt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTCCRBNosFlt.widthHint = alignCombo;
		cmbGTCCRBNosFlt.setLayoutData(gdcmbGTCCRBNosFlt);
		lblGTIOCBOtDuty = new Label(cpsGTCCRB, SWT.NONE);
		cmbGTIOCBOtDuty = new Combo(cpsGTCCRB, SWT.READ_ONLY);
		GridData gdcmbGTIOCBOtDuty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTIOCBOtDuty.widthHint = alignCombo;
		cmbGTIOCBOtDuty.setLayoutData(gdcmbGTIOCBOtDuty);
		lblGTIOCBNegVal = new Label(cpsGTCCRB, SWT.NONE);
		cmbGTIOCBNegVal = new Combo(cpsGTCCRB, SWT.READ_ONLY);
		GridData gdcmbGTIOCBNegVal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTIOCBNegVal.widthHint = alignCombo;
		cmbGTIOCBNegVal.setLayoutData(gdcmbGTIOCBNegVal);
		lblGTCCRBOutStrStp = new Label(cpsGTCCRB, SWT.NONE);
		cmbGTCCRBOutStrStp = new Combo(cpsGTCCRB, SWT.READ_ONLY);
		GridData gdcmbGTCCRBOutStrStp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTCCRBOutStrStp.widthHint = alignCombo;
		cmbGTCCRBOutStrStp.setLayoutData(gdcmbGTCCRBOutStrStp);
		lblGTCCRBOutCmp = new Label(cpsGTCCRB, SWT.NONE);
		cmbGTCCRBOutCmp = new Combo(cpsGTCCRB, SWT.READ_ONLY);
		GridData gdcmbGTCCRBOutCmp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTCCRBOutCmp.widthHint = alignCombo;
		cmbGTCCRBOutCmp.setLayoutData(gdcmbGTCCRBOutCmp);
		lblGTCCRBOutCylEd = new Label(cpsGTCCRB, SWT.NONE);
		cmbGTCCRBOutCylEd = new Combo(cpsGTCCRB, SWT.READ_ONLY);
		GridData gdcmbGTCCRBOutCylEd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTCCRBOutCylEd.widthHint = alignCombo;
		cmbGTCCRBOutCylEd.setLayoutData(gdcmbGTCCRBOutCylEd);
		lblOBDTYROtAfRel = new Label(cpsGTCCRB, SWT.NONE);
		cmbOBDTYROtAfRel = new Combo(cpsGTCCRB, SWT.READ_ONLY);
		GridData gdcmbOBDTYROtAfRel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbOBDTYROtAfRel.widthHint = alignCombo;
		cmbOBDTYROtAfRel.setLayoutData(gdcmbOBDTYROtAfRel);
	}

	/**
	 * Creates the tab folder itself as well as the first tab, so a subclass that overrides this
	 * method must still assign tabFoldGTCCR before the other GTCCR tab methods run.
	 */
	protected void createTbGTCCRA() {
		tabFoldGTCCR = new TabFolder(grpCmpRegPin, SWT.NONE);
		// The folder fills the group's width but not its height.
		tabFoldGTCCR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		toolkit.adapt(tabFoldGTCCR);
		toolkit.paintBordersFor(tabFoldGTCCR);
		tbGTCCRA = new TabItem(tabFoldGTCCR, SWT.NONE);
		tbGTCCRA.setText("GTCCRA");
		cpsGTCCRA = new Composite(tabFoldGTCCR, SWT.NONE);
		tbGTCCRA.setControl(cpsGTCCRA);
		// Three columns: label, combo and value box on the first row, then rows of label and a
		// two-cell combo.
		GridLayout glcpsGTCCRA = new GridLayout(3, false);
		glcpsGTCCRA.horizontalSpacing = 22;
		cpsGTCCRA.setLayout(glcpsGTCCRA);
		lblGTCCRAOpt = new Label(cpsGTCCRA, SWT.NONE);
		GridData gdlblGTCCRAOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblGTCCRAOpt.widthHint = aln1stColIndex;
		lblGTCCRAOpt.setLayoutData(gdlblGTCCRAOpt);
		// Only this label is adapted to the toolkit among the GTCCRA tab's widgets.
		toolkit.adapt(lblGTCCRAOpt, true, true);
		cmbGTCCRAOpt = new Combo(cpsGTCCRA, SWT.READ_ONLY);
		GridData gdcmbGTCCRAOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbGTCCRAOpt.widthHint = alignCombo;
		cmbGTCCRAOpt.setLayoutData(gdcmbGTCCRAOpt);
		txtGTCCRAVal = new Text(cpsGTCCRA, SWT.BORDER);
		// FILL with a width hint, so the third column is at least alignTextBox wide.
		GridData gdtxtGTCCRAVal = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtGTCCRAVal.widthHint = alignTextBox;
		txtGTCCRAVal.setLayoutData(gdtxtGTCCRAVal);
		lblGTCCRABufOpt = new Label(cpsGTCCRA, SWT.NONE);
		cmbGTCCRABufOpt = new Combo(cpsGTCCRA, SWT.READ_ONLY);
		GridData gdcmbGTCCRABufOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTCCRABufOpt.widthHint = alignCombo;
		cmbGTCCRABufOpt.setLayoutData(gdcmbGTCCRABufOpt);
		lblGTIOCAPinFun = new Label(cpsGTCCRA, SWT.NONE);
		cmbGTIOCAPinFun = new Combo(cpsGTCCRA, SWT.READ_ONLY);
		GridData gdcmbGTIOCAPinFun = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTIOCAPinFun.widthHint = alignCombo;
		cmbGTIOCAPinFun.setLayoutData(gdcmbGTIOCAPinFun);
		// Check button in the first column, followed by its combo spanning two cells.
		chkGTCCRANosFlt = new Button(cpsGTCCRA, SWT.CHECK);

		cmbGTCCRANosFlt = new Combo(cpsGTCCRA, SWT.READ_ONLY);
		GridData gdcmbGTCCRANosFlt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTCCRANosFlt.widthHint = alignCombo;
		cmbGTCCRANosFlt.setLayoutData(gdcmbGTCCRANosFlt);
		lblGTIOCAOtDuty = new Label(cpsGTCCRA, SWT.NONE);
		cmbGTIOCAOtDuty = new Combo(cpsGTCCRA, SWT.READ_ONLY);
		GridData gdcmbGTIOCAOtDuty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTIOCAOtDuty.widthHint = alignCombo;
		cmbGTIOCAOtDuty.setLayoutData(gdcmbGTIOCAOtDuty);
		lblGTIOCANegVal = new Label(cpsGTCCRA, SWT.NONE);
		cmbGTIOCANegVal = new Combo(cpsGTCCRA, SWT.READ_ONLY);
		GridData gdcmbGTIOCANegVal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTIOCANegVal.widthHint = alignCombo;
		cmbGTIOCANegVal.setLayoutData(gdcmbGTIOCANegVal);
		lblGTCCRAOutStrStp = new Label(cpsGTCCRA, SWT.NONE);
		cmbGTCCRAOutStrStp = new Combo(cpsGTCCRA, SWT.READ_ONLY);
		GridData gdcmbGTCCRAOutStrStp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTCCRAOutStrStp.widthHint = alignCombo;
		cmbGTCCRAOutStrStp.setLayoutData(gdcmbGTCCRAOutStrStp);
		lblGTCCRAOutCmp = new Label(cpsGTCCRA, SWT.NONE);
		cmbGTCCRAOutCmp = new Combo(cpsGTCCRA, SWT.READ_ONLY);
		GridData gdcmbGTCCRAOutCmp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTCCRAOutCmp.widthHint = alignCombo;
		cmbGTCCRAOutCmp.setLayoutData(gdcmbGTCCRAOutCmp);
		lblGTCCRAOutCylEd = new Label(cpsGTCCRA, SWT.NONE);
		cmbGTCCRAOutCylEd = new Combo(cpsGTCCRA, SWT.READ_ONLY);
		GridData gdcmbGTCCRAOutCylEd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTCCRAOutCylEd.widthHint = alignCombo;
		cmbGTCCRAOutCylEd.setLayoutData(gdcmbGTCCRAOutCylEd);
		lblOADTYROtAfRel = new Label(cpsGTCCRA, SWT.NONE);
		cmbOADTYROtAfRel = new Combo(cpsGTCCRA, SWT.READ_ONLY);
		GridData gdcmbOADTYROtAfRel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbOADTYROtAfRel.widthHint = alignCombo;
		cmbOADTYROtAfRel.setLayoutData(gdcmbOADTYROtAfRel);
	}

	/**
	 * Three-column group with four rows, one each for C, D, E and F; each row is a label, an
	 * option combo and a compare value text box.
	 */
	protected void createGrpGTCCRCtoF() {
		grpGTCCRCtoF = new Group(basiccomposite, SWT.NONE);
		grpGTCCRCtoF.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpGTCCRCtoF.setText(Messages.GrpGTCCRCtoF);
		toolkit.adapt(grpGTCCRCtoF);
		GridLayout glgrpGTCCRCtoF = new GridLayout(3, false);
		glgrpGTCCRCtoF.marginWidth = 10;
		glgrpGTCCRCtoF.horizontalSpacing = 22;
		grpGTCCRCtoF.setLayout(glgrpGTCCRCtoF);
		lblGTCCRCOpt = new Label(grpGTCCRCtoF, SWT.NONE);
		GridData gdlblGTCCRCOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// First-column width set once here; the D, E and F labels below take the same column
		// width.
		gdlblGTCCRCOpt.widthHint = aln1stColIndex;
		lblGTCCRCOpt.setLayoutData(gdlblGTCCRCOpt);
		cmbGTCCRCOpt = new Combo(grpGTCCRCtoF, SWT.READ_ONLY);
		GridData gdcmbGTCCRCOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbGTCCRCOpt.widthHint = alignCombo;
		cmbGTCCRCOpt.setLayoutData(gdcmbGTCCRCOpt);
		txtGTCCRCCmpVal = new Text(grpGTCCRCtoF, SWT.BORDER);
		// LEFT with a width hint keeps each compare value box at alignTextBox.
		GridData gdtxtGTCCRCCmpVal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtGTCCRCCmpVal.widthHint = alignTextBox;
		txtGTCCRCCmpVal.setLayoutData(gdtxtGTCCRCCmpVal);
		lblGTCCRDOpt = new Label(grpGTCCRCtoF, SWT.NONE);
		cmbGTCCRDOpt = new Combo(grpGTCCRCtoF, SWT.READ_ONLY);
		GridData gdcmbGTCCRDOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbGTCCRDOpt.widthHint = alignCombo;
		cmbGTCCRDOpt.setLayoutData(gdcmbGTCCRDOpt);
		txtGTCCRDCmpVal = new Text(grpGTCCRCtoF, SWT.BORDER);
		GridData gdtxtGTCCRDCmpVal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtGTCCRDCmpVal.widthHint = alignTextBox;
		txtGTCCRDCmpVal.setLayoutData(gdtxtGTCCRDCmpVal);
		lblGTCCREOpt = new Label(grpGTCCRCtoF, SWT.NONE);
		cmbGTCCREOpt = new Combo(grpGTCCRCtoF, SWT.READ_ONLY);
		GridData gdcmbGTCCREOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbGTCCREOpt.widthHint = alignCombo;
		cmbGTCCREOpt.setLayoutData(gdcmbGTCCREOpt);
		txtGTCCRECmpVal = new Text(grpGTCCRCtoF, SWT.BORDER);
		GridData gdtxtGTCCRECmpVal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtGTCCRECmpVal.widthHint = alignTextBox;
		txtGTCCRECmpVal.setLayoutData(gdtxtGTCCRECmpVal);
		lblGTCCRFOpt = new Label(grpGTCCRCtoF, SWT.NONE);
		cmbGTCCRFOpt = new Combo(grpGTCCRCtoF, SWT.READ_ONLY);
		GridData gdcmbGTCCRFOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbGTCCRFOpt.widthHint = alignCombo;
		cmbGTCCRFOpt.setLayoutData(gdcmbGTCCRFOpt);
		txtGTCCRFCmpVal = new Text(grpGTCCRCtoF, SWT.BORDER);
		GridData gdtxtGTCCRFCmpVal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtGTCCRFCmpVal.widthHint = alignTextBox;
		txtGTCCRFCmpVal.setLayoutData(gdtxtGTCCRFCmpVal);
	}

	/**
	 * Creates the advance section and its client; must run before every group placed in
	 * advancecomposite.
	 */
	protected void createAdvanceSection() {
		// Starts expanded; setPreference can collapse it from a saved state.
		advanceSect = toolkit.createSection(basicbody, Section.TWISTIE | Section.TITLE_BAR | Section.EXPANDED);
		advanceSect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		advanceSect.setText(Messages.AdvanceSection);
		advancecomposite = new Composite(advanceSect, SWT.NONE);
		toolkit.adapt(advancecomposite);
		advanceSect.setClient(advancecomposite);
		advancecomposite.setLayout(new GridLayout(1, false));
	}

	/**
	 * Three columns: a check button spanning the row, the dead time picture spanning the row, then
	 * label, text and buffer check; another spanning check button; then label, text and buffer
	 * check again.
	 */
	protected void createGrpAutoDT() {
		grpAutoDT = new Group(advancecomposite, SWT.NONE);
		GridLayout glgrpAutoDT = new GridLayout(3, false);
		glgrpAutoDT.marginWidth = 10;
		glgrpAutoDT.horizontalSpacing = 22;
		grpAutoDT.setLayout(glgrpAutoDT);
		grpAutoDT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpAutoDT.setText(Messages.GrpAutoDT);
		toolkit.adapt(grpAutoDT);
		chkAutoABDT = new Button(grpAutoDT, SWT.CHECK);
		chkAutoABDT.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblDTpic = new Label(grpAutoDT, SWT.NONE);
		lblDTpic.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		// Loads the image by plugin identifier and a path inside that plugin; the label shows
		// whatever image the resource manager returns.
		lblDTpic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.gpt",
				"resource/pics/deadtime.jpg"));
		toolkit.adapt(lblDTpic, true, true);
		lblGTDVU = new Label(grpAutoDT, SWT.NONE);
		GridData gdlblGTDUV = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// First-column width for both dead time value labels; lblGTDVD below has no hint and takes
		// this column width.
		gdlblGTDUV.widthHint = aln1stColIndex;
		lblGTDVU.setLayoutData(gdlblGTDUV);
		txtGTDVU = new Text(grpAutoDT, SWT.BORDER);
		GridData gdtxtGTDUV = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtGTDUV.widthHint = alignTextBox;
		txtGTDVU.setLayoutData(gdtxtGTDUV);
		// The buffer check button fills the third cell of the value row.
		chkGTDBUBuf = new Button(grpAutoDT, SWT.CHECK);

		chkAutoSameUDDT = new Button(grpAutoDT, SWT.CHECK);
		// Spans all three columns, so it sits on its own row between the two value rows.
		chkAutoSameUDDT.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblGTDVD = new Label(grpAutoDT, SWT.NONE);

		txtGTDVD = new Text(grpAutoDT, SWT.BORDER);
		GridData gdtxtGTDUD = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtGTDUD.widthHint = alignTextBox;
		txtGTDVD.setLayoutData(gdtxtGTDUD);
		chkGTDBDBuf = new Button(grpAutoDT, SWT.CHECK);
	}

	/**
	 * Creates the group and tab folder for the two A/D start tabs, GTADTRA at index 0 then GTADTRB
	 * at index 1.
	 */
	protected void createGrpADStrGTADTR() {
		grpADStrGTADTR = new Group(advancecomposite, SWT.NONE);
		// All margins and spacing are zero so the folder, spanning both columns, fills the group.
		GridLayout glgrpADStrGTADTR = new GridLayout(2, false);
		glgrpADStrGTADTR.marginHeight = 0;
		glgrpADStrGTADTR.verticalSpacing = 0;
		glgrpADStrGTADTR.horizontalSpacing = 0;
		glgrpADStrGTADTR.marginWidth = 0;
		grpADStrGTADTR.setLayout(glgrpADStrGTADTR);
		grpADStrGTADTR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpADStrGTADTR.setText(Messages.GrpADStr);
		toolkit.adapt(grpADStrGTADTR);
		tabFoldGTADTR = new TabFolder(grpADStrGTADTR, SWT.NONE);
		tabFoldGTADTR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		toolkit.adapt(tabFoldGTADTR);
		toolkit.paintBordersFor(tabFoldGTADTR);
		tbGTADTRA = new TabItem(tabFoldGTADTR, SWT.NONE);
		tbGTADTRA.setText("GTADTRA");
		cpsGTADTRA = new Composite(tabFoldGTADTR, SWT.NONE);
		// The repeated setControl below passes the same composite and leaves the tab unchanged.
		tbGTADTRA.setControl(cpsGTADTRA);

		tbGTADTRA.setControl(cpsGTADTRA);
		// Each tab is a two-column grid: two spanning check buttons, then a value label and text,
		// then two label and combo rows.
		GridLayout glcpsGTADTRA = new GridLayout(2, false);
		glcpsGTADTRA.horizontalSpacing = 22;
		cpsGTADTRA.setLayout(glcpsGTADTRA);
		chkUpCntStrA = new Button(cpsGTADTRA, SWT.CHECK);
		chkUpCntStrA.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkDwnCntStrA = new Button(cpsGTADTRA, SWT.CHECK);
		chkDwnCntStrA.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblGTADTRAVal = new Label(cpsGTADTRA, SWT.NONE);
		GridData gdlblGTADTRAVal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// First-column width shared with other groups through aln1stColIndex.
		gdlblGTADTRAVal.widthHint = aln1stColIndex;
		lblGTADTRAVal.setLayoutData(gdlblGTADTRAVal);
		txtGTADTRAVal = new Text(cpsGTADTRA, SWT.BORDER);
		GridData gdtxtGTADTRAVal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtGTADTRAVal.widthHint = alignTextBox;
		txtGTADTRAVal.setLayoutData(gdtxtGTADTRAVal);
		lblBufOptA = new Label(cpsGTADTRA, SWT.NONE);
		cmbBufOptA = new Combo(cpsGTADTRA, SWT.READ_ONLY);
		// FILL with a width hint sets the combo column; cmbBufATm below fills to the same width.
		GridData gdcmbBufOptA = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbBufOptA.widthHint = alignCombo;
		cmbBufOptA.setLayoutData(gdcmbBufOptA);
		lblBufATm = new Label(cpsGTADTRA, SWT.NONE);
		cmbBufATm = new Combo(cpsGTADTRA, SWT.READ_ONLY);
		cmbBufATm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		tbGTADTRB = new TabItem(tabFoldGTADTR, SWT.NONE);
		tbGTADTRB.setText("GTADTRB");
		cpsGTADTRB = new Composite(tabFoldGTADTR, SWT.NONE);
		// The repeated setControl below again passes the same composite.
		tbGTADTRB.setControl(cpsGTADTRB);

		tbGTADTRB.setControl(cpsGTADTRB);
		GridLayout glcpsGTADTRB = new GridLayout(2, false);
		glcpsGTADTRB.horizontalSpacing = 22;
		cpsGTADTRB.setLayout(glcpsGTADTRB);
		chkUpCntStrB = new Button(cpsGTADTRB, SWT.CHECK);
		chkUpCntStrB.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkDwnCntStrB = new Button(cpsGTADTRB, SWT.CHECK);
		chkDwnCntStrB.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblGTADTRBVal = new Label(cpsGTADTRB, SWT.NONE);
		GridData gdlblGTADTRBVal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblGTADTRBVal.widthHint = aln1stColIndex;
		lblGTADTRBVal.setLayoutData(gdlblGTADTRBVal);
		txtGTADTRBVal = new Text(cpsGTADTRB, SWT.BORDER);
		GridData gdtxtGTADTRBVal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtGTADTRBVal.widthHint = alignTextBox;
		txtGTADTRBVal.setLayoutData(gdtxtGTADTRBVal);
		lblBufOptB = new Label(cpsGTADTRB, SWT.NONE);
		cmbBufOptB = new Combo(cpsGTADTRB, SWT.READ_ONLY);
		// Unlike the A tab, this combo uses LEFT alignment; the width hint still sets the column
		// width.
		GridData gdcmbBufOptB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbBufOptB.widthHint = alignCombo;
		cmbBufOptB.setLayoutData(gdcmbBufOptB);
		lblBufBTm = new Label(cpsGTADTRB, SWT.NONE);
		// This label gets its text here, while lblBufATm on the A tab is left without text.
		lblBufBTm.setText(Messages.BufTransTm);
		cmbBufBTm = new Combo(cpsGTADTRB, SWT.READ_ONLY);
		cmbBufBTm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}

	/**
	 * Three columns per row: check button, label and combo, for two rows; no widget gets layout
	 * data, so each column is as wide as its widest child.
	 */
	protected void createGrpADSrt() {
		grpADSrt = new Group(advancecomposite, SWT.NONE);
		grpADSrt.setText(Messages.GrpADSrt);
		GridLayout glgrpADSrt = new GridLayout(3, false);
		glgrpADSrt.marginWidth = 10;
		glgrpADSrt.horizontalSpacing = 22;
		grpADSrt.setLayout(glgrpADSrt);
		grpADSrt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpADSrt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpADSrt);
		chkS12AD0Mnt = new Button(grpADSrt, SWT.CHECK);
		lblS12AD0Mnt = new Label(grpADSrt, SWT.NONE);
		cmbS12AD0Mnt = new Combo(grpADSrt, SWT.READ_ONLY);
		chkS12AD1Mnt = new Button(grpADSrt, SWT.CHECK);
		lblS12AD1Mnt = new Label(grpADSrt, SWT.NONE);
		cmbS12AD1Mnt = new Combo(grpADSrt, SWT.READ_ONLY);
	}

	/**
	 * Opens a URL in the workbench's external browser; errors are logged through GPTUtility and
	 * not rethrown, so a failed open changes nothing on screen.
	 */
	private void openURL(String urlString) {
		IWorkbenchBrowserSupport browserSupport = PlatformUI.getWorkbench().getBrowserSupport();
		try {
			// Parsing through URI first reports bad syntax as URISyntaxException; toURL then
			// reports an unsupported protocol as MalformedURLException.
			URI uri = new URI(urlString);
			URL url = uri.toURL();

			// AS_EXTERNAL asks for a browser outside the workbench; the null browser id, name and
			// tooltip leave those to the browser support.
			IWebBrowser browser = browserSupport.createBrowser(
					IWorkbenchBrowserSupport.AS_EXTERNAL,
					null, null, null);
			browser.openURL(url);
		} catch (MalformedURLException | URISyntaxException e) {
			// Both parse failures are caught together and logged with the text that failed.
			GPTUtility.logException(e, "The URL provided is not valid: " + urlString);
		} catch (PartInitException e) {
			// Failure to create or open the browser is logged with a fixed message.
			GPTUtility.logException(e, "There was an error initializing the browser. Please try again later.");
		}
	}

	/**
	 * Adds a full-width link row to grpInt, so grpInt must exist and have its three-column layout
	 * before this is called.
	 */
	protected void noteDynamicIntError() {
		Link linkDynamicIntError = new Link(grpInt, SWT.NONE);
		linkDynamicIntError.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// Spans all three columns of grpInt, so the interrupt rows that follow begin on a new row.
		linkDynamicIntError.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		// SWT Link shows the part between the anchor tags as a clickable link; the visible link
		// text comes from Messages, not from the address opened.
		linkDynamicIntError
				.setText(Messages.lblDynamicIntError + " <a>" + Messages.url + "</a>");
		linkDynamicIntError.setVisible(true);
		// A click on the link fires widgetSelected, which picks an address and passes it to
		// openURL.
		linkDynamicIntError.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The choice is made at click time from the JVM default locale's language: a
				// default of Japanese, such as ja_JP, opens the first address, and any other
				// language, such as en_US, opens the second.
				String url = Locale.getDefault().getLanguage()
						.equals(Locale.JAPANESE.getLanguage())
								? "https://ja-support.vendor.example/knowledgeBase/21243575"
								: "https://en-support.vendor.example/knowledgeBase/21287354";
				openURL(url);
			}
		});
	}

	/**
	 * Builds the interrupt group: the link row first, then nine rows of check button, priority
	 * label and priority combo, in the field order from GTCIA to GTCIU.
	 */
	protected void createGrpInt() {
		grpInt = new Group(advancecomposite, SWT.NONE);
		GridLayout glgrpInt = new GridLayout(3, false);
		glgrpInt.marginWidth = 10;
		// Spacing here is 20 rather than the 22 used in most groups.
		glgrpInt.horizontalSpacing = 20;
		grpInt.setLayout(glgrpInt);
		grpInt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpInt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grpInt.setText(Messages.GrpInt);
		toolkit.adapt(grpInt);

		// Called after the layout is set and before the check buttons, so the link is the first
		// row.
		noteDynamicIntError();

		// No layout data is set on these rows, so each column is as wide as its widest child.
		chkGTCIA = new Button(grpInt, SWT.CHECK);
		lblGTCIAPrty = new Label(grpInt, SWT.NONE);

		cmbGTCIA = new Combo(grpInt, SWT.READ_ONLY);

		chkGTCIB = new Button(grpInt, SWT.CHECK);
		lblGTCIBPrty = new Label(grpInt, SWT.NONE);

		cmbGTCIB = new Combo(grpInt, SWT.READ_ONLY);

		chkGTCIC = new Button(grpInt, SWT.CHECK);
		lblGTCICPrty = new Label(grpInt, SWT.NONE);

		cmbGTCIC = new Combo(grpInt, SWT.READ_ONLY);

		chkGTCID = new Button(grpInt, SWT.CHECK);
		lblGTCIDPrty = new Label(grpInt, SWT.NONE);

		cmbGTCID = new Combo(grpInt, SWT.READ_ONLY);

		chkGTCIE = new Button(grpInt, SWT.CHECK);
		lblGTCIEPrty = new Label(grpInt, SWT.NONE);

		cmbGTCIE = new Combo(grpInt, SWT.READ_ONLY);

		chkGTCIF = new Button(grpInt, SWT.CHECK);
		lblGTCIFPrty = new Label(grpInt, SWT.NONE);

		cmbGTCIF = new Combo(grpInt, SWT.READ_ONLY);

		chkGDTE = new Button(grpInt, SWT.CHECK);
		lblGDTEPrty = new Label(grpInt, SWT.NONE);

		cmbGDTE = new Combo(grpInt, SWT.READ_ONLY);

		chkGTCIV = new Button(grpInt, SWT.CHECK);
		lblGTCIVPrty = new Label(grpInt, SWT.NONE);

		cmbGTCIV = new Combo(grpInt, SWT.READ_ONLY);

		chkGTCIU = new Button(grpInt, SWT.CHECK);
		lblGTCIUPrty = new Label(grpInt, SWT.NONE);

		cmbGTCIU = new Combo(grpInt, SWT.READ_ONLY);
	}

	/**
	 * Two columns: label and combo for the skipping function, label and combo for the count, then
	 * eight link check buttons that each take a whole row.
	 */
	protected void createGrpIntSkp() {
		grpIntSkp = new Group(advancecomposite, SWT.NONE);
		GridLayout glgrpIntSkp = new GridLayout(2, false);
		glgrpIntSkp.marginWidth = 10;
		glgrpIntSkp.horizontalSpacing = 20;
		grpIntSkp.setLayout(glgrpIntSkp);
		grpIntSkp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpIntSkp.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		grpIntSkp.setText(Messages.GrpIntSkp);
		toolkit.adapt(grpIntSkp);
		lblIntSkpFun = new Label(grpIntSkp, SWT.NONE);
		GridData gdlblIntSkpFun = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// First-column width shared with other groups through aln1stColIndex.
		gdlblIntSkpFun.widthHint = aln1stColIndex;
		lblIntSkpFun.setLayoutData(gdlblIntSkpFun);
		cmbIntSkpFun = new Combo(grpIntSkp, SWT.READ_ONLY);
		// The width hint on this combo sets the second column; cmbIntSkpCnt below fills to it.
		GridData gdcmbIntSkpFun = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbIntSkpFun.widthHint = alignCombo;
		cmbIntSkpFun.setLayoutData(gdcmbIntSkpFun);
		lblIntSkpCnt = new Label(grpIntSkp, SWT.NONE);
		cmbIntSkpCnt = new Combo(grpIntSkp, SWT.READ_ONLY);
		cmbIntSkpCnt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkGTCIALnk = new Button(grpIntSkp, SWT.CHECK);
		// Spanning both columns puts each of the eight check buttons on its own row.
		chkGTCIALnk.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkGTCIBLnk = new Button(grpIntSkp, SWT.CHECK);
		chkGTCIBLnk.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkGTCICLnk = new Button(grpIntSkp, SWT.CHECK);
		chkGTCICLnk.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkGTCIDLnk = new Button(grpIntSkp, SWT.CHECK);
		chkGTCIDLnk.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkGTCIELnk = new Button(grpIntSkp, SWT.CHECK);
		chkGTCIELnk.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkGTCIFLnk = new Button(grpIntSkp, SWT.CHECK);
		chkGTCIFLnk.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkGTADTRALnk = new Button(grpIntSkp, SWT.CHECK);
		chkGTADTRALnk.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkGTADTRBLnk = new Button(grpIntSkp, SWT.CHECK);
		chkGTADTRBLnk.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
	}

	/**
	 * Two-column group of fifteen label and combo rows: two count source and count pairs, the
	 * counter initial value, six compare registers, overflow, underflow and the two A/D start
	 * registers.
	 */
	protected void createGrpExtIntSkp() {
		grpExtIntSkp = new Group(advancecomposite, SWT.NONE);
		grpExtIntSkp.setText(Messages.GrpExtIntSkp);
		GridLayout glgrpExtIntSkp = new GridLayout(2, false);
		glgrpExtIntSkp.marginWidth = 10;
		glgrpExtIntSkp.horizontalSpacing = 20;
		grpExtIntSkp.setLayout(glgrpExtIntSkp);
		grpExtIntSkp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpExtIntSkp.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpExtIntSkp);
		lblExtIntSkp1CnSrc = new Label(grpExtIntSkp, SWT.NONE);
		GridData gdlblExtIntSkp1CnSrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The first label's width hint sets the label column for all fifteen rows, since the other
		// labels get no layout data.
		gdlblExtIntSkp1CnSrc.widthHint = aln1stColExtGrp;
		lblExtIntSkp1CnSrc.setLayoutData(gdlblExtIntSkp1CnSrc);
		cmbExtIntSkp1CnSrc = new Combo(grpExtIntSkp, SWT.READ_ONLY);
		GridData gdcmbExtIntSkp1CnSrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The first combo's width hint sets the combo column; the other combos use FILL and take
		// the same width.
		gdcmbExtIntSkp1CnSrc.widthHint = aln2ndColExtGrp;
		cmbExtIntSkp1CnSrc.setLayoutData(gdcmbExtIntSkp1CnSrc);
		lblExtIntSkp1Cn = new Label(grpExtIntSkp, SWT.NONE);
		cmbExtIntSkp1Cn = new Combo(grpExtIntSkp, SWT.READ_ONLY);
		cmbExtIntSkp1Cn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtIntSkp2CnSrc = new Label(grpExtIntSkp, SWT.NONE);
		cmbExtIntSkp2CnSrc = new Combo(grpExtIntSkp, SWT.READ_ONLY);
		cmbExtIntSkp2CnSrc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtIntSkp2Cn = new Label(grpExtIntSkp, SWT.NONE);
		cmbExtIntSkp2Cn = new Combo(grpExtIntSkp, SWT.READ_ONLY);
		cmbExtIntSkp2Cn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtIntSkpCnInit = new Label(grpExtIntSkp, SWT.NONE);
		cmbExtIntSkpCnInit = new Combo(grpExtIntSkp, SWT.READ_ONLY);
		cmbExtIntSkpCnInit.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtIntSkpGTCCRA = new Label(grpExtIntSkp, SWT.NONE);
		cmbExtIntSkpGTCCRA = new Combo(grpExtIntSkp, SWT.READ_ONLY);
		cmbExtIntSkpGTCCRA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtIntSkpGTCCRB = new Label(grpExtIntSkp, SWT.NONE);
		cmbExtIntSkpGTCCRB = new Combo(grpExtIntSkp, SWT.READ_ONLY);
		cmbExtIntSkpGTCCRB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtIntSkpGTCCRC = new Label(grpExtIntSkp, SWT.NONE);
		cmbExtIntSkpGTCCRC = new Combo(grpExtIntSkp, SWT.READ_ONLY);
		cmbExtIntSkpGTCCRC.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtIntSkpGTCCRD = new Label(grpExtIntSkp, SWT.NONE);
		cmbExtIntSkpGTCCRD = new Combo(grpExtIntSkp, SWT.READ_ONLY);
		cmbExtIntSkpGTCCRD.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtIntSkpGTCCRE = new Label(grpExtIntSkp, SWT.NONE);
		cmbExtIntSkpGTCCRE = new Combo(grpExtIntSkp, SWT.READ_ONLY);
		cmbExtIntSkpGTCCRE.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtIntSkpGTCCRF = new Label(grpExtIntSkp, SWT.NONE);
		cmbExtIntSkpGTCCRF = new Combo(grpExtIntSkp, SWT.READ_ONLY);
		cmbExtIntSkpGTCCRF.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtIntSkpOvfl = new Label(grpExtIntSkp, SWT.NONE);
		cmbExtIntSkpOvfl = new Combo(grpExtIntSkp, SWT.READ_ONLY);
		cmbExtIntSkpOvfl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtIntSkpUdfl = new Label(grpExtIntSkp, SWT.NONE);
		cmbExtIntSkpUdfl = new Combo(grpExtIntSkp, SWT.READ_ONLY);
		cmbExtIntSkpUdfl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtIntSkpGTADTRA = new Label(grpExtIntSkp, SWT.NONE);
		cmbExtIntSkpGTADTRA = new Combo(grpExtIntSkp, SWT.READ_ONLY);
		cmbExtIntSkpGTADTRA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtIntSkpGTADTRB = new Label(grpExtIntSkp, SWT.NONE);
		cmbExtIntSkpGTADTRB = new Combo(grpExtIntSkp, SWT.READ_ONLY);
		cmbExtIntSkpGTADTRB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}

	/**
	 * Two-column group of seven label and combo rows for buffer skipping, sized with the same
	 * extended-group widths as grpExtIntSkp.
	 */
	protected void createGrpExtBufSkp() {
		grpExtBufSkip = new Group(advancecomposite, SWT.NONE);
		grpExtBufSkip.setText(Messages.GrpExtBufSkip);
		GridLayout glgrpExtBufSkip = new GridLayout(2, false);
		glgrpExtBufSkip.marginWidth = 10;
		glgrpExtBufSkip.horizontalSpacing = 22;
		grpExtBufSkip.setLayout(glgrpExtBufSkip);
		grpExtBufSkip.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpExtBufSkip.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpExtBufSkip);
		lblExtBufSkpGTCCRA = new Label(grpExtBufSkip, SWT.NONE);
		GridData gdlblExtBufSkpGTCCRA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The label column width comes from the first label's hint.
		gdlblExtBufSkpGTCCRA.widthHint = aln1stColExtGrp;
		lblExtBufSkpGTCCRA.setLayoutData(gdlblExtBufSkpGTCCRA);
		cmbExtBufSkpGTCCRA = new Combo(grpExtBufSkip, SWT.READ_ONLY);
		GridData gdcmbExtBufSkpGTCCRA = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The combo column width comes from the first combo's hint; later combos fill to it.
		gdcmbExtBufSkpGTCCRA.widthHint = aln2ndColExtGrp;
		cmbExtBufSkpGTCCRA.setLayoutData(gdcmbExtBufSkpGTCCRA);
		lblExtBufSkpGTCCRB = new Label(grpExtBufSkip, SWT.NONE);
		cmbExtBufSkpGTCCRB = new Combo(grpExtBufSkip, SWT.READ_ONLY);
		cmbExtBufSkpGTCCRB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblExtBufSkpGTPR = new Label(grpExtBufSkip, SWT.NONE);
		cmbExtBufSkpGTPR = new Combo(grpExtBufSkip, SWT.READ_ONLY);
		cmbExtBufSkpGTPR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtBufSkpGTADTRA = new Label(grpExtBufSkip, SWT.NONE);
		cmbExtBufSkpGTADTRA = new Combo(grpExtBufSkip, SWT.READ_ONLY);
		cmbExtBufSkpGTADTRA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtBufSkpGTADTRB = new Label(grpExtBufSkip, SWT.NONE);
		cmbExtBufSkpGTADTRB = new Combo(grpExtBufSkip, SWT.READ_ONLY);
		cmbExtBufSkpGTADTRB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtBufSkpGTDVU = new Label(grpExtBufSkip, SWT.NONE);
		cmbExtBufSkpGTDVU = new Combo(grpExtBufSkip, SWT.READ_ONLY);
		cmbExtBufSkpGTDVU.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblExtBufSkpGTDVD = new Label(grpExtBufSkip, SWT.NONE);
		cmbExtBufSkpGTDVD = new Combo(grpExtBufSkip, SWT.READ_ONLY);
		cmbExtBufSkpGTDVD.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}

	/**
	 * Creates the HRPWM section and its client; it is added to basicbody after the advance
	 * section, so it sits at the bottom of the form.
	 */
	protected void createHRPWMSection() {
		hrpwmSect = toolkit.createSection(basicbody, Section.TWISTIE | Section.TITLE_BAR | Section.EXPANDED);
		hrpwmSect.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		hrpwmSect.setText(Messages.HRPWMSection);
		hrpwmComposite = new Composite(hrpwmSect, SWT.NONE);
		toolkit.adapt(hrpwmComposite);
		hrpwmSect.setClient(hrpwmComposite);
		hrpwmComposite.setLayout(new GridLayout(1, false));
	}

	/**
	 * Four-column group: a check button and a note spanning three cells, then clock label, combo,
	 * frequency text and unit label, then a check button spanning all four, then four delay rows.
	 */
	protected void createGrpHRPWM() {
		grpHRPWM = new Group(hrpwmComposite, SWT.NONE);
		grpHRPWM.setText(Messages.GrpHRPWM);
		GridLayout glgrpHRPWM = new GridLayout(4, false);
		glgrpHRPWM.marginWidth = 10;
		glgrpHRPWM.horizontalSpacing = 22;
		grpHRPWM.setLayout(glgrpHRPWM);
		grpHRPWM.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpHRPWM.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		toolkit.adapt(grpHRPWM);
		chkHRPWM = new Button(grpHRPWM, SWT.CHECK);
		lblHRPWMClkNote = new Label(grpHRPWM, SWT.NONE);
		lblHRPWMClkNote.setText(Messages.HRPWMClkNote);
		// Link color on a plain label sets the note apart from the other labels.
		lblHRPWMClkNote.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblHRPWMClkNote.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblHRPWMClk = new Label(grpHRPWM, SWT.NONE);
		cmbHRPWMClk = new Combo(grpHRPWM, SWT.READ_ONLY);
		cmbHRPWMClk.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txtHRPWMFreq = new Text(grpHRPWM, SWT.READ_ONLY | SWT.BORDER);
		lblHRPWMMHz = new Label(grpHRPWM, SWT.NONE);
		lblHRPWMMHz.setText(Messages.FreqUnit);
		// This layout data is set after lblHRPWMMHz is created; only creation order decides the
		// cell, so the text box is still third on its row.
		GridData gdtxtHRPWMFreq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtHRPWMFreq.widthHint = alignTextBox;
		txtHRPWMFreq.setLayoutData(gdtxtHRPWMFreq);
		chkRisFalAdj = new Button(grpHRPWM, SWT.CHECK);
		// Spanning all four columns puts this check button alone on its row.
		chkRisFalAdj.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblGTIOCARisDelay = new Label(grpHRPWM, SWT.NONE);
		GridData gdlblGTIOCARisDelay = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The delay rows use the extended-group widths, so their columns match grpExtIntSkp and
		// grpExtBufSkip.
		gdlblGTIOCARisDelay.widthHint = aln1stColExtGrp;
		lblGTIOCARisDelay.setLayoutData(gdlblGTIOCARisDelay);
		cmbGTIOCARisDelay = new Combo(grpHRPWM, SWT.READ_ONLY);
		GridData gdcmbGTIOCARisDelay = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbGTIOCARisDelay.widthHint = aln2ndColExtGrp;
		cmbGTIOCARisDelay.setLayoutData(gdcmbGTIOCARisDelay);
		// Two empty labels fill the third and fourth cells, so the next delay label starts a new
		// row; without them it would land in the third column.
		new Label(grpHRPWM, SWT.NONE);
		new Label(grpHRPWM, SWT.NONE);
		lblGTIOCAFalDelay = new Label(grpHRPWM, SWT.NONE);
		cmbGTIOCAFalDelay = new Combo(grpHRPWM, SWT.READ_ONLY);
		cmbGTIOCAFalDelay.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		new Label(grpHRPWM, SWT.NONE);
		new Label(grpHRPWM, SWT.NONE);
		lblGTIOCBRisDelay = new Label(grpHRPWM, SWT.NONE);
		cmbGTIOCBRisDelay = new Combo(grpHRPWM, SWT.READ_ONLY);
		cmbGTIOCBRisDelay.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		new Label(grpHRPWM, SWT.NONE);
		new Label(grpHRPWM, SWT.NONE);
		lblGTIOCBFalDelay = new Label(grpHRPWM, SWT.NONE);
		cmbGTIOCBFalDelay = new Combo(grpHRPWM, SWT.READ_ONLY);
		cmbGTIOCBFalDelay.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		new Label(grpHRPWM, SWT.NONE);
		new Label(grpHRPWM, SWT.NONE);
	}

	/**
	 * Does nothing when the button is null or disposed or the option is null; otherwise ties the
	 * button to the option's item named "Enable". The created binding object is not stored here.
	 */
	protected void checkButtonBinding(Button button, IOption option) {
		if (button != null && !button.isDisposed()) {
			if (option != null) {
				new CheckButtonBindingItem(button, option.getItem("Enable"));
			}
		}

	}

	/**
	 * Does nothing when the text is null or disposed or the option is null; otherwise the option's
	 * current selection is cast to IDynamicItem, so a selection of any other type throws
	 * ClassCastException.
	 */
	protected void bindingTexttoOption(Text text, IOption option) {
		if (text != null && !text.isDisposed()) {
			if (option != null) {
				new TextBindingItem(text, (IDynamicItem) option.getSelection());
			}
		}

	}

	/**
	 * Collects the UI state into a new CompositePreference: the three section expanded flags, and
	 * the selected tab of tabSrc and of the two register folders when those exist.
	 */
	@Override
	public CompositePreference getPreference() {
		// Only hrpwmOpen gets an initial false; it keeps that value when hrpwmSect is disposed, so
		// "hrpwm" is then stored as false.
		boolean advanceOpen, basicOpen, hrpwmOpen = false;
		int gtCountSrc;
		int gtadtrTab;
		int gtccrTab;
		CompositePreference preference = new CompositePreference();
		// basicSect, advanceSect and tabSrc are read without checks, so this must be called only
		// after the constructor has built them.
		basicOpen = basicSect.isExpanded();
		advanceOpen = advanceSect.isExpanded();
		if (!hrpwmSect.isDisposed()) {
			hrpwmOpen = hrpwmSect.isExpanded();
		}
		// The folder indices are stored only for folders that exist and are not disposed, so a
		// preference may lack "gtccrTab" or "gtadtrTab".
		if (tabFoldGTCCR != null && !tabFoldGTCCR.isDisposed()) {
			gtccrTab = tabFoldGTCCR.getSelectionIndex();
			preference.putInteger("gtccrTab", gtccrTab);
		}
		if (tabFoldGTADTR != null && !tabFoldGTADTR.isDisposed()) {
			gtadtrTab = tabFoldGTADTR.getSelectionIndex();
			preference.putInteger("gtadtrTab", gtadtrTab);
		}

		// getSelectionIndex returns -1 when no tab is selected, and that value is stored
		// unchanged.
		gtCountSrc = tabSrc.getSelectionIndex();
		preference.putBoolean("basic", basicOpen);
		preference.putBoolean("advance", advanceOpen);
		preference.putInteger("gtCntSrcTab", gtCountSrc);
		preference.putBoolean("hrpwm", hrpwmOpen);
		return preference;
	}

	/**
	 * Restores the state written by getPreference, using the same keys.
	 */
	@Override
	public void setPreference(CompositePreference preference) {
		boolean advanceOpen, basicOpen, hrpwmOpen;
		int gtCountSrc;
		int gtadtrTab;
		int gtccrTab;
		basicOpen = preference.getBoolean("basic");
		advanceOpen = preference.getBoolean("advance");
		// All values except "gtccrTab" are read before any widget is checked; "gtccrTab" is read
		// only when tabFoldGTCCR exists.
		hrpwmOpen = preference.getBoolean("hrpwm");
		gtadtrTab = preference.getInteger("gtadtrTab");
		gtCountSrc = preference.getInteger("gtCntSrcTab");
		setSectExpand(basicOpen, basicSect);
		setSectExpand(advanceOpen, advanceSect);
		// The HRPWM state is applied only while that section is not disposed, matching the check
		// in getPreference.
		if (!hrpwmSect.isDisposed()) {
			setSectExpand(hrpwmOpen, hrpwmSect);
		}
		if (tabFoldGTCCR != null && !tabFoldGTCCR.isDisposed()) {
			gtccrTab = preference.getInteger("gtccrTab");
			tabFoldGTCCR.setSelection(gtccrTab);
		}
		if (tabFoldGTADTR != null && !tabFoldGTADTR.isDisposed()) {
			tabFoldGTADTR.setSelection(gtadtrTab);
		}
		// tabSrc is set without a null check and must already exist.
		tabSrc.setSelection(gtCountSrc);
	}

	/**
	 * Both branches pass the flag straight through, so this has the same effect as
	 * section.setExpanded(open).
	 */
	private void setSectExpand(boolean open, Section section) {
		if (open) {
			section.setExpanded(true);
		} else {
			section.setExpanded(false);
		}
	}

	/**
	 * Returns the A/D monitor group, which createGrpADSrt set; it is null if called before that
	 * method runs.
	 */
	public Group getGrpADSrt() {
		return grpADSrt;
	}
}
