/*
 * Builds an SWT panel that edits the scan settings held in the ScanningStatus of a ScanningData
 * object. These are the fast and slow window, interval and period in milliseconds, the scan type,
 * the device filter, duplicate filtering and an optional timing diagram. Check boxes and radio
 * buttons write to the model as soon as they change. Each number box is rounded up to its grid and
 * saved only on focus loss or Enter, while every edit only reruns isFigureRange, which sets
 * per-field error icons and tooltips and then stores one aggregate error flag through updateError.
 * After each change the parent BleCustomProfileComposite is told through
 * notifyAdvertiseScanDataChanaged, and the constructor must create every widget before initialize,
 * imageManager and isCheckReset read and set them.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.BleCustomProfileComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ScanningData;
import com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * @brief パラメータ入力欄(スキャン)
 */
public class ScanningDataSettingComposite extends Composite {
	/**
	 * Tells the shared rounding and saving helpers which group to work on: the fast text boxes and
	 * setters, or the slow ones, which are stored in the model's Reduce fields.
	 */
	private enum FastSlowType
	{
		FAST,
		SLOW
	}
	/**
	 * Tooltip of the clickable icon that shows or hides the timing diagram.
	 */
	private static final String MESSAGE_SHOW_IMAGE = Messages.E_QE002_0033;
	/**
	 * Template for the out-of-range tooltip. isFigureRange replaces {MIN} and {MAX} with
	 * String.valueOf of the field's limits, for example "2.5" and "40959.375" for a window or "10"
	 * and "655350" for a period.
	 */
	private static final String MESSAGE_VALUE_OUT_RANGE = Messages.E_QE002_0049;
	/**
	 * The next four tooltips are for the relational checks. The two WINDOW_GREATER messages go on
	 * an interval icon when the interval is below its window, and the two INTERVAL_GREATER
	 * messages go on a period icon when the period is not above its interval.
	 */
	private static final String MESSAGE_VALUE_FAST_WINDOW_GREATER_PERIOD = Messages.E_QE002_0059;
	private static final String MESSAGE_VALUE_FAST_INTERVAL_GREATER_PERIOD = Messages.E_QE002_0060;
	private static final String MESSAGE_VALUE_SLOW_WINDOW_GREATER_PERIOD = Messages.E_QE002_0061;
	private static final String MESSAGE_VALUE_SLOW_INTERVAL_GREATER_PERIOD = Messages.E_QE002_0062;
	// プロパティ
	private ScanningData status;
	// アクティブなコンポーネント
	private Text txtHelp;
	/**
	 * Number boxes. Their text is checked on every edit, but it reaches the model only through
	 * each box's focus-lost and Enter handlers.
	 */
	private Text txtFastWindow;
	private Text txtFastInterval;
	private Text txtFastPeriod;
	private Text txtSlowWindow;
	private Text txtSlowInterval;
	private Text txtSlowPeriod;
	/**
	 * Check box for fast scanning. Its state, copied into the model, decides whether the three
	 * fast boxes are editable and whether isFigureRange checks them.
	 */
	private Button btnFast;			// 設定1
	/**
	 * Check box for the scan period. It gates txtSlowPeriod and the slow-period check, and
	 * together with btnFast it chooses one of the four diagrams in setImage.
	 */
	private Button btnCheckButton;	// 設定2
	/**
	 * The three radio pairs below have setters that always write the two model flags of a pair as
	 * opposites.
	 */
	private Button btnPassiveScanning;
	private Button btnActiveScanning;
	private Button btnAllowAll;
	private Button btnAllowOnlyWhitelist;
	private Button btnDisabled;
	private Button btnEnabled;
	/**
	 * Enabled only while the "disabled" duplicate-filter radio is not selected; see isCheckReset.
	 */
	private Button btnCheckReset;
	/**
	 * Shows the timing diagram. It is hidden and excluded from the grid layout while the model's
	 * image flag is off.
	 */
	private Label lblScanningImage;

	/**
	 * Current diagram image. setImage replaces it and disposes the old one, and a dispose listener
	 * frees whichever image is current when this composite is disposed.
	 */
	private Image scanningIntervalImage;
	private Image imageIcon;

	// エラーアイコン
	private Label lblErrorFastWindow;
	/**
	 * One error icon per number box. isFigureRange sets their visibility and tooltips, and
	 * updateError counts any visible one as an error.
	 */
	private Label lblErrorFastInterval;
	private Label lblErrorFastPeriod;
	private Label lblErrorSlowWindow;
	private Label lblErrorSlowInterval;
	private Label lblErrorSlowPeriod;
	/**
	 * A single error image shared by all six error labels, created once and disposed together with
	 * this composite.
	 */
	private Image errorIcon;
	/**
	 * Inner form holding the groups; imageManager lays it out again when the diagram appears or
	 * disappears.
	 */
	private Composite composite;
	
	//FastInterval or SlowInterval 
	private final static double MIN_INTERVAL = 2.5;
	/**
	 * Both limits lie on the 0.625 grid: 2.5 is 4 steps and 40959.375 is 65535 steps. So rounding
	 * an in-range value up to the grid never pushes it out of range.
	 */
	private final static double MAX_INTERVAL = 40959.375;
	
	//FastPeriod or SlowPeriod
	private final static int MIN_PERIOD = 10;
	/**
	 * 655350 is 65535 steps of 10, so this maximum also lies on the period rounding grid.
	 */
	private final static int MAX_PERIOD = 655350;
	
	//FastWindow or SlowWindow
	private final static double MIN_WINDOW = 2.5;
	/**
	 * Same range as the interval, so the window check and the interval check share the same two
	 * bounds.
	 */
	private final static double MAX_WINDOW = 40959.375;
	
	//Rounding interval or window
	private final static double ROUNDED_INTERVAL = 0.625;
	/**
	 * Grid step for window and interval. Rounding only goes up to the next multiple and never
	 * down.
	 */
	private final static double ROUNDED_WINDOW = 0.625;
	
	//Rounding period
	private final static int ROUNDED_PERIOD = 10;
	
	/**
	 * Clickable icon label; a mouse press flips the model's image flag and redraws the diagram
	 * area.
	 */
	private Label lblScanImageButton;
	
	/**
	 * Parent that is notified after each change. It is assigned before any widget exists because
	 * the setText calls in initialize already fire the modify listeners, and those listeners call
	 * it.
	 */
	private BleCustomProfileComposite customProfileComposite;
	
	/**
	 * Creates the widgets in display order, then loads the model into them. The handlers change
	 * scanningStatus in place through its getScanningStatus object.
	 */
	public ScanningDataSettingComposite(Composite parent, ScanningData scanningStatus, BleCustomProfileComposite pp) {
		// コンポジット生成
		super(parent, SWT.NONE);

		// プロパティ
		status = scanningStatus;
		customProfileComposite = pp;
		
		// Splits the settings form in the top pane from the help text in the bottom pane. This
		// composite sets no layout of its own, so the sash is given an explicit size and origin.
		SashForm sashForm = new SashForm(this,SWT.VERTICAL);
		sashForm.setSize(610, 630);
		sashForm.setLocation(0, 0);

		// 画像(未選択)
		scanningIntervalImage = CpcPlugin
				.getImageDescriptor(
						"resource/icons/ScanninglImage2_en.png").createImage();
		// The listener reads the field when the composite is disposed, not now, so it frees the
		// last image that setImage stored there.
		addDisposeListener((event)-> {
			if (scanningIntervalImage != null) {
				scanningIntervalImage.dispose();
				scanningIntervalImage = null;
			}
		});
		
		// Holds the four groups, stacked one per row by a single-column grid.
		composite = new Composite(sashForm, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		
		Group grpScanningInterval = new Group(composite, SWT.NONE);
		GridData gdGrpScanningInterval = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdGrpScanningInterval.widthHint = 595;
		grpScanningInterval.setLayoutData(gdGrpScanningInterval);
		grpScanningInterval.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextFastScanInterval);
		grpScanningInterval.setLayout(new GridLayout(1, false));

		// Fast Scan Interval
		btnFast = new Button(grpScanningInterval, SWT.CHECK);
		// The model flag is written first because imageManager, the editability update and
		// isFigureRange all read the flag from the model rather than from the button.
		btnFast.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setBtnFast(btnFast.getSelection());
				imageManager();
				updateScanTimingControlsByScanMethodSetting();
				isFigureRange();
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		btnFast.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		btnFast.setBounds(0, 0, 92, 16);
		btnFast.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentCheckEnableFastScan);
		// Set Scan Period
		btnCheckButton = new Button(grpScanningInterval, SWT.CHECK);
		// Same sequence as the fast check box. Toggling this box also switches the slow-period
		// check on or off inside isFigureRange.
		btnCheckButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setBtnCheckButton(btnCheckButton.getSelection());
				imageManager();
				updateScanTimingControlsByScanMethodSetting();
				isFigureRange();
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		btnCheckButton.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		btnCheckButton.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentCheckSetScanPeriod);

		//Scanning Interval Image
		imageIcon = CpcPlugin.getImageDescriptor("resource/icons/qe_navi.png")
				.createImage();
		addDisposeListener((event)-> {
			if (imageIcon != null) {
				imageIcon.dispose();
				imageIcon = null;
			}
		});
		lblScanImageButton = new Label(grpScanningInterval, SWT.NONE);
		// Each press inverts the stored image flag, so repeated clicks alternate between showing
		// and hiding the diagram.
		lblScanImageButton.addMouseListener(new MouseAdapter() {

			public void mouseDown(MouseEvent e) {
				status.getScanningStatus().setCheckImage(!status.getScanningStatus().isCheckImage());
				imageManager();
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		lblScanImageButton.setTouchEnabled(true);
		lblScanImageButton.setImage(imageIcon);
		lblScanImageButton.setToolTipText(MESSAGE_SHOW_IMAGE);
		lblScanImageButton.setVisible(true);

		lblScanningImage = new Label(grpScanningInterval, SWT.NONE);
		lblScanningImage.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		lblScanningImage.setImage(scanningIntervalImage);
		// Starts hidden. imageManager, called at the end of the constructor, sets the real
		// visibility and layout exclusion.
		lblScanningImage.setVisible(false);

		Group grpFast = new Group(grpScanningInterval, SWT.NONE);
		// Thirteen columns: one spacer cell, then a caption, text box, unit label and error icon
		// for each of window, interval and period (1 + 3 × 4). This keeps the three fields on one
		// row.
		grpFast.setLayout(new GridLayout(13, false));
		GridData gdGrpFast = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdGrpFast.widthHint = 579;
		grpFast.setLayoutData(gdGrpFast);
		grpFast.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupFast);

		// エラーアイコン
		errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png").createImage();
		addDisposeListener((event)-> {
			if (errorIcon != null) {
				errorIcon.dispose();
				errorIcon = null;
			}
		});

		// Empty spacer that fills the first of the thirteen grid cells.
		new Label(grpFast, SWT.NONE);

		Label lblFastWindow = new Label(grpFast, SWT.NONE);
		lblFastWindow.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblFastWindow.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextFastScanWindow);

		txtFastWindow = new Text(grpFast, SWT.BORDER | SWT.RIGHT);
		GridData gdTxtFastWindow = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtFastWindow.widthHint = 59;
		txtFastWindow.setLayoutData(gdTxtFastWindow);
		// The modify listener only revalidates and notifies. The verify listener limits what the
		// box can contain to digits with at most one dot.
		txtFastWindow.addModifyListener(this::textModifyText);
		txtFastWindow.addVerifyListener(this::textVerifyText);
		txtFastWindow.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				// A read-only box is skipped, so text shown while fast scanning is off is never
				// saved to the model.
				if (!txtFastWindow.getEditable()) {
					return;
				}
				// An emptied box is filled with "0.0" before saving. 0.0 is on the 0.625 grid, so
				// 0.0 is stored and then flagged as below the 2.5 minimum.
				if (txtFastWindow.getText().trim().isEmpty()) {
					txtFastWindow.setText("0.0");
				}
				// Rounds and saves, then runs the range check on the text as rewritten by the
				// rounding.
				setTextWindowFigure(txtFastWindow.getText(), lblErrorFastWindow, FastSlowType.FAST);
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		// Enter on the main or keypad return key commits the value exactly as focus loss does.
		txtFastWindow.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (!txtFastWindow.getEditable()) {
					return;
				}
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					if (txtFastWindow.getText().trim().isEmpty()) {
						txtFastWindow.setText("0.0");
					}
					setTextWindowFigure(txtFastWindow.getText(), lblErrorFastWindow, FastSlowType.FAST);
					customProfileComposite.notifyAdvertiseScanDataChanaged();
				}
			}
		});

		Label lblFastWindowMs = new Label(grpFast, SWT.NONE);
		lblFastWindowMs.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextMs);

		lblErrorFastWindow = new Label(grpFast, SWT.NONE);
		GridData glblErrorFastWindow = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		glblErrorFastWindow.widthHint = 18;
		lblErrorFastWindow.setLayoutData(glblErrorFastWindow);
		lblErrorFastWindow.setImage(errorIcon);
		lblErrorFastWindow.setVisible(false);

		Label lblFastInterval = new Label(grpFast, SWT.NONE);
		lblFastInterval.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblFastInterval.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextFastScanInterval);

		txtFastInterval = new Text(grpFast, SWT.BORDER | SWT.RIGHT);
		GridData gdTxtFastInterva = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtFastInterva.widthHint = 59;
		txtFastInterval.setLayoutData(gdTxtFastInterva);
		txtFastInterval.addModifyListener(this::textModifyText);
		txtFastInterval.addVerifyListener(this::textVerifyText);
		// Same commit path as the window box, but it goes through interval rounding and the
		// interval setters.
		txtFastInterval.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				if (!txtFastInterval.getEditable()) {
					return;
				}
				if (txtFastInterval.getText().trim().isEmpty()) {
					txtFastInterval.setText("0.0");
				}
				setTextIntervalFigure(txtFastInterval.getText(), lblErrorFastInterval, FastSlowType.FAST);
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		txtFastInterval.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (!txtFastInterval.getEditable()) {
					return;
				}
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					if (txtFastInterval.getText().trim().isEmpty()) {
						txtFastInterval.setText("0.0");
					}
					setTextIntervalFigure(txtFastInterval.getText(), lblErrorFastInterval, FastSlowType.FAST);
					customProfileComposite.notifyAdvertiseScanDataChanaged();
				}
			}
		});

		Label lblFastIntervalMs = new Label(grpFast, SWT.NONE);
		lblFastIntervalMs.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextMs);

		lblErrorFastInterval = new Label(grpFast, SWT.NONE);
		GridData glblErrorFastInterval = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		glblErrorFastInterval.widthHint = 18;
		lblErrorFastInterval.setLayoutData(glblErrorFastInterval);
		lblErrorFastInterval.setImage(errorIcon);
		lblErrorFastInterval.setVisible(false);

		Label lblFastPeriod = new Label(grpFast, SWT.NONE);
		lblFastPeriod.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblFastPeriod.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextFastScanPeriod);

		txtFastPeriod = new Text(grpFast, SWT.BORDER | SWT.RIGHT);
		GridData gdTxtFastPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtFastPeriod.widthHint = 59;
		txtFastPeriod.setLayoutData(gdTxtFastPeriod);
		txtFastPeriod.addModifyListener(this::textModifyText);
		txtFastPeriod.addVerifyListener(this::textVerifyText);
		// An empty period box becomes "0". Rounding leaves 0 as 0, so 0 is saved and flagged as
		// below the minimum of 10.
		txtFastPeriod.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				if (!txtFastPeriod.getEditable()) {
					return;
				}
				if (txtFastPeriod.getText().trim().isEmpty()) {
					txtFastPeriod.setText("0");
				}
				setTextPeriodFigure(txtFastPeriod.getText(), lblErrorFastPeriod, FastSlowType.FAST);
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		txtFastPeriod.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (!txtFastPeriod.getEditable()) {
					return;
				}
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					if (txtFastPeriod.getText().trim().isEmpty()) {
						txtFastPeriod.setText("0");
					}
					setTextPeriodFigure(txtFastPeriod.getText(), lblErrorFastPeriod, FastSlowType.FAST);
					customProfileComposite.notifyAdvertiseScanDataChanaged();
				}
			}
		});

		Label lblFastPeriodMs = new Label(grpFast, SWT.NONE);
		lblFastPeriodMs.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextMs);

		lblErrorFastPeriod = new Label(grpFast, SWT.NONE);
		GridData glblErrorFastPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		glblErrorFastPeriod.widthHint = 18;
		lblErrorFastPeriod.setLayoutData(glblErrorFastPeriod);
		lblErrorFastPeriod.setImage(errorIcon);
		lblErrorFastPeriod.setVisible(false);

		Group grpSlow = new Group(grpScanningInterval, SWT.NONE);
		grpSlow.setLayout(new GridLayout(13, false));
		GridData gdGrpSlow = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdGrpSlow.widthHint = 583;
		grpSlow.setLayoutData(gdGrpSlow);
		grpSlow.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupSlow);

		new Label(grpSlow, SWT.NONE);

		Label lblSlowWindow = new Label(grpSlow, SWT.NONE);
		lblSlowWindow.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblSlowWindow.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextSlowScanWindow);

		txtSlowWindow = new Text(grpSlow, SWT.BORDER | SWT.RIGHT);
		GridData gdTxtSlowWindow = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtSlowWindow.widthHint = 59;
		txtSlowWindow.setLayoutData(gdTxtSlowWindow);
		txtSlowWindow.addModifyListener(this::textModifyText);
		txtSlowWindow.addVerifyListener(this::textVerifyText);
		// The guard matches the fast handlers. updateScanTimingControlsByScanMethodSetting makes
		// the slow window and interval boxes editable unconditionally.
		txtSlowWindow.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				if (!txtSlowWindow.getEditable()) {
					return;
				}
				if (txtSlowWindow.getText().trim().isEmpty()) {
					txtSlowWindow.setText("0.0");
				}
				setTextWindowFigure(txtSlowWindow.getText(), lblErrorSlowWindow, FastSlowType.SLOW);
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}

		});
		txtSlowWindow.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (!txtSlowWindow.getEditable()) {
					return;
				}
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					if (txtSlowWindow.getText().trim().isEmpty()) {
						txtSlowWindow.setText("0.0");
					}
					setTextWindowFigure(txtSlowWindow.getText(), lblErrorSlowWindow, FastSlowType.SLOW);
					customProfileComposite.notifyAdvertiseScanDataChanaged();
				}
			}
		});

		Label lblSlowMs = new Label(grpSlow, SWT.NONE);
		lblSlowMs.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextMs);

		lblErrorSlowWindow = new Label(grpSlow, SWT.NONE);
		GridData glblErrorSlowWindow = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		glblErrorSlowWindow.widthHint = 18;
		lblErrorSlowWindow.setLayoutData(glblErrorSlowWindow);
		lblErrorSlowWindow.setImage(errorIcon);
		lblErrorSlowWindow.setVisible(false);

		Label lblSlowInterval = new Label(grpSlow, SWT.NONE);
		lblSlowInterval.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblSlowInterval.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextSlowScanInterval);

		txtSlowInterval = new Text(grpSlow, SWT.BORDER | SWT.RIGHT);
		GridData gdTxtSlowInterval = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtSlowInterval.widthHint = 59;
		txtSlowInterval.setLayoutData(gdTxtSlowInterval);
		txtSlowInterval.addModifyListener(this::textModifyText);
		txtSlowInterval.addVerifyListener(this::textVerifyText);
		// Commits the slow interval through the same fill, round, save and check sequence as the
		// fast interval.
		txtSlowInterval.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				if (!txtSlowInterval.getEditable()) {
					return;
				}
				if (txtSlowInterval.getText().trim().isEmpty()) {
					txtSlowInterval.setText("0.0");
				}
				setTextIntervalFigure(txtSlowInterval.getText(), lblErrorSlowInterval, FastSlowType.SLOW);
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}

		});
		txtSlowInterval.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (!txtSlowInterval.getEditable()) {
					return;
				}
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					if (txtSlowInterval.getText().trim().isEmpty()) {
						txtSlowInterval.setText("0.0");
					}
					setTextIntervalFigure(txtSlowInterval.getText(), lblErrorSlowInterval, FastSlowType.SLOW);
					customProfileComposite.notifyAdvertiseScanDataChanaged();
				}
			}
		});

		Label lblSlowIntervalMs = new Label(grpSlow, SWT.NONE);
		lblSlowIntervalMs.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextMs);

		lblErrorSlowInterval = new Label(grpSlow, SWT.NONE);
		GridData glblErrorSlowInterval = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		glblErrorSlowInterval.widthHint = 18;
		lblErrorSlowInterval.setLayoutData(glblErrorSlowInterval);
		lblErrorSlowInterval.setImage(errorIcon);
		lblErrorSlowInterval.setVisible(false);

		Label lblSlowPeriod = new Label(grpSlow, SWT.NONE);
		lblSlowPeriod.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblSlowPeriod.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextSlowScanPeriod);

		txtSlowPeriod = new Text(grpSlow, SWT.BORDER | SWT.RIGHT);
		GridData gdTxtSlowPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtSlowPeriod.widthHint = 59;
		txtSlowPeriod.setLayoutData(gdTxtSlowPeriod);
		txtSlowPeriod.addModifyListener(this::textModifyText);
		txtSlowPeriod.addVerifyListener(this::textVerifyText);
		// This box is editable only while the scan-period check box is on, so the guard is what
		// keeps the displayed "0" out of the model.
		txtSlowPeriod.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				if (!txtSlowPeriod.getEditable()) {
					return;
				}
				if (txtSlowPeriod.getText().trim().isEmpty()) {
					txtSlowPeriod.setText("0");
				}
				setTextPeriodFigure(txtSlowPeriod.getText(), lblErrorSlowPeriod, FastSlowType.SLOW);
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		txtSlowPeriod.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (!txtSlowPeriod.getEditable()) {
					return;
				}
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					if (txtSlowPeriod.getText().trim().isEmpty()) {
						txtSlowPeriod.setText("0");
					}
					setTextPeriodFigure(txtSlowPeriod.getText(), lblErrorSlowPeriod, FastSlowType.SLOW);
					customProfileComposite.notifyAdvertiseScanDataChanaged();
				}
			}
		});

		Label lblSlowPeriodMs = new Label(grpSlow, SWT.NONE);
		lblSlowPeriodMs.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextMs);

		lblErrorSlowPeriod = new Label(grpSlow, SWT.NONE);
		GridData glblErrorSlowPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		glblErrorSlowPeriod.widthHint = 18;
		lblErrorSlowPeriod.setLayoutData(glblErrorSlowPeriod);
		lblErrorSlowPeriod.setImage(errorIcon);
		lblErrorSlowPeriod.setVisible(false);

		// Scan type: passive or active, stored as two opposite model flags.
		Group grpScanType = new Group(composite, SWT.NONE);
		grpScanType.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupScanType);
		grpScanType.setLayout(new GridLayout(1, false));

		btnPassiveScanning = new Button(grpScanType, SWT.RADIO);
		// SWT sends a selection event to the radio being cleared as well as to the one being set.
		// Both events write the same final state, because each setter also writes the opposite
		// flag of the pair. For example, moving from active to passive leaves passive true and
		// active false whichever event arrives first.
		btnPassiveScanning.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setBtnPassiveScanning(btnPassiveScanning.getSelection());
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		btnPassiveScanning.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		btnPassiveScanning.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentRadioPassiveScanning);

		btnActiveScanning = new Button(grpScanType, SWT.RADIO);
		btnActiveScanning.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setBtnActiveScanning(btnActiveScanning.getSelection());
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		btnActiveScanning.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		btnActiveScanning.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentRadioActiveScanning);

		Group grpDeviceFilter = new Group(composite, SWT.NONE);
		grpDeviceFilter.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupDeviceFilter);
		grpDeviceFilter.setLayout(new GridLayout(1, false));

		// Device filter pair, kept opposite in the model by setBtnAllowAll and
		// setBtnAllowOnlyWhitelist.
		btnAllowAll = new Button(grpDeviceFilter, SWT.RADIO);
		btnAllowAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setBtnAllowAll(btnAllowAll.getSelection());
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		btnAllowAll.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		btnAllowAll.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentRadioAllowAll);

		btnAllowOnlyWhitelist = new Button(grpDeviceFilter, SWT.RADIO);
		btnAllowOnlyWhitelist.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setBtnAllowOnlyWhitelist(btnAllowOnlyWhitelist.getSelection());
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		btnAllowOnlyWhitelist.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		btnAllowOnlyWhitelist.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentRadioAllowDirected);

		Group grpFilterDuplicates = new Group(composite, SWT.NONE);
		grpFilterDuplicates.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupFilterDuplicates);
		grpFilterDuplicates.setLayout(new GridLayout(1, false));

		btnDisabled = new Button(grpFilterDuplicates, SWT.RADIO);
		// After the model is written, isCheckReset enables or disables the reset box from the
		// radio selection.
		btnDisabled.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setBtnDisabled(btnDisabled.getSelection());
				isCheckReset();
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		btnDisabled.setBounds(8, 20, 66, 16);
		btnDisabled.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentRadioFilterDisabled);

		btnEnabled = new Button(grpFilterDuplicates, SWT.RADIO);
		btnEnabled.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setBtnEnabled(btnEnabled.getSelection());
				isCheckReset();
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		btnEnabled.setBounds(8, 41, 63, 16);
		btnEnabled.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentRadioFilterEnabled);

		// Its stored flag is left unchanged when the box is disabled; isFigureRange and
		// updateError ignore it.
		btnCheckReset = new Button(grpFilterDuplicates, SWT.CHECK);
		btnCheckReset.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setBtnCheckReset(btnCheckReset.getSelection());
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		btnCheckReset.setBounds(29, 63, 159, 16);
		btnCheckReset.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentRadioFilterReset);

		// Read-only multi-line help shown in the lower sash pane.
		txtHelp = new Text(sashForm, SWT.BORDER | SWT.READ_ONLY | SWT.MULTI);
		txtHelp.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextScanHelp);

		// The 175:30 weights give the settings pane about 85 percent of the sash height.
		sashForm.setWeights(new int[] {175, 30 });

		// Order matters here. initialize fills the widgets, and its setText calls already run the
		// range check. imageManager then uses the loaded flags, and isCheckReset reads the filter
		// radios that initialize has just selected.
		initialize();
		imageManager();
		isCheckReset();
	}

	/**
	 * Excluding the label from the GridLayout while it is hidden removes its empty space.
	 * layout(true) then recomputes the form with the label included or removed.
	 */
	public void imageManager() {
		if (status.getScanningStatus().isCheckImage()) {
			setImage();
		} else {
			// Only the label's image is cleared. scanningIntervalImage stays alive so the dispose
			// listener can still free it.
			lblScanningImage.setImage(null);
		}
		((GridData) lblScanningImage.getLayoutData()).exclude = !status.getScanningStatus().isCheckImage();
		lblScanningImage.setVisible(status.getScanningStatus().isCheckImage());
		composite.layout(true);
	}
	
	// 初期化
	public void initialize() {
		btnFast.setSelection(status.getScanningStatus().isCheckEnableFast());
		btnCheckButton.setSelection(status.getScanningStatus().isCheckSetAdvertisePeriod());
		txtFastWindow.setText(Double.toString(status.getScanningStatus().getFastWindow()));
		txtFastInterval.setText(Double.toString(status.getScanningStatus().getFastInterval()));
		txtFastPeriod.setText(Integer.toString(status.getScanningStatus().getFastPeriod()));
		txtSlowWindow.setText(Double.toString(status.getScanningStatus().getReduceWindow()));
		txtSlowInterval.setText(Double.toString(status.getScanningStatus().getReduceInterval()));
		txtSlowPeriod.setText(Integer.toString(status.getScanningStatus().getReducePeriod()));
		btnPassiveScanning.setSelection(status.getScanningStatus().isPassiveScanning());
		btnActiveScanning.setSelection(status.getScanningStatus().isActiveScanning());
		btnAllowAll.setSelection(status.getScanningStatus().isAllowAll());
		btnAllowOnlyWhitelist.setSelection(status.getScanningStatus().isAllowOnlyWhitelist());
		btnDisabled.setSelection(status.getScanningStatus().isFilterDisabled());
		btnEnabled.setSelection(status.getScanningStatus().isFilterEnabled());
		btnCheckReset.setSelection(status.getScanningStatus().isCheckFilterReset());
		updateScanTimingControlsByScanMethodSetting();
	}
	/**
	 * These setters store values without any range check; the error icons from isFigureRange are
	 * the only validation.
	 */
	public void setFastWindow(double state) {
		status.getScanningStatus().setFastWindow(state);
	}
	public void setFastInterval(double state) {
		status.getScanningStatus().setFastInterval(state);
	}
	public void setFastPeriod(int state) {
		status.getScanningStatus().setFastPeriod(state);
	}
	/**
	 * Slow values are stored in the model's Reduce fields.
	 */
	public void setSlowWindow(double state) {
		status.getScanningStatus().setReduceWindow(state);
	}
	public void setSlowInterval(double state) {
		status.getScanningStatus().setReduceInterval(state);
	}
	public void setSlowPeriod(int state) {
		status.getScanningStatus().setReducePeriod(state);
	}
	public void setBtnFast(boolean state) {
		status.getScanningStatus().setCheckEnableFast(state);
	}
	public void setBtnCheckButton(boolean state) {
		status.getScanningStatus().setCheckSetAdvertisePeriod(state);
	}
	/**
	 * Each pair writer sets its own flag and the opposite value on its partner, so these methods
	 * never leave both flags of a pair true.
	 */
	public void setBtnPassiveScanning(boolean state) {
		status.getScanningStatus().setPassiveScanning(state);
		status.getScanningStatus().setActiveScanning(!state);
	}
	public void setBtnActiveScanning(boolean state) {
		status.getScanningStatus().setActiveScanning(state);
		status.getScanningStatus().setPassiveScanning(!state);
	}
	public void setBtnAllowAll(boolean state) {
		status.getScanningStatus().setAllowAll(state);
		status.getScanningStatus().setAllowOnlyWhitelist(!state);
	}
	public void setBtnAllowOnlyWhitelist(boolean state) {
		status.getScanningStatus().setAllowOnlyWhitelist(state);
		status.getScanningStatus().setAllowAll(!state);
	}
	public void setBtnDisabled(boolean state) {
		status.getScanningStatus().setFilterDisabled(state);
		status.getScanningStatus().setFilterEnabled(!state);
	}
	public void setBtnEnabled(boolean state) {
		status.getScanningStatus().setFilterEnabled(state);
		status.getScanningStatus().setFilterDisabled(!state);
	}
	
	/**
	 * The reset flag stands alone and is not paired with another flag.
	 */
	public void setBtnCheckReset(boolean state) {
		status.getScanningStatus().setCheckFilterReset(state);
	}
	
	/**
	 * The four branches cover every combination of the two flags: fast on and period off gives
	 * image 1, both on give 2, both off give 3, and fast off with period on gives 4. A new image
	 * is therefore created on every call. The old image is disposed only after the label has
	 * switched to the new one, and the identity test keeps the current image from being freed.
	 */
	public void setImage() {
		Image oldImage = scanningIntervalImage;
		if (status.getScanningStatus().isCheckEnableFast() && !status.getScanningStatus().isCheckSetAdvertisePeriod()) {
			// 設定1
			scanningIntervalImage = CpcPlugin.getImageDescriptor("resource/icons/ScanninglImage1_en.png")
					.createImage();
			lblScanningImage.setVisible(true);

		} else if (status.getScanningStatus().isCheckEnableFast() && status.getScanningStatus().isCheckSetAdvertisePeriod()) {
			//　設定2
			scanningIntervalImage = CpcPlugin.getImageDescriptor("resource/icons/ScanninglImage2_en.png")
					.createImage();
			lblScanningImage.setVisible(true);
		} else if (!status.getScanningStatus().isCheckEnableFast() && !status.getScanningStatus().isCheckSetAdvertisePeriod()) {
			//　設定3
			scanningIntervalImage = CpcPlugin.getImageDescriptor("resource/icons/ScanninglImage3_en.png")
					.createImage();
			lblScanningImage.setVisible(true);
		} else if (!status.getScanningStatus().isCheckEnableFast() && status.getScanningStatus().isCheckSetAdvertisePeriod()) {
			//　設定4
			scanningIntervalImage = CpcPlugin.getImageDescriptor("resource/icons/ScanninglImage4_en.png")
					.createImage();
			lblScanningImage.setVisible(true);
		}
		lblScanningImage.setImage(scanningIntervalImage);
		if (oldImage != null && oldImage != scanningIntervalImage) {
			oldImage.dispose();
		}
	}
	
	/**
	 * Sets which boxes accept edits from the two check-box flags. Fast window and interval keep
	 * their last text while read-only; only the period boxes are reset for display.
	 */
	public void updateScanTimingControlsByScanMethodSetting() {
		final boolean enableFast = status.getScanningStatus().isCheckEnableFast();
		final boolean enablePeriod = status.getScanningStatus().isCheckSetAdvertisePeriod();

		// Fast Scanningがチェック済のときのみ有効にする
		txtFastWindow.setEditable(enableFast);
		txtFastInterval.setEditable(enableFast);
		txtFastPeriod.setEditable(enableFast);
		// Slow Scanningは常に有効
		txtSlowWindow.setEditable(true);
		txtSlowInterval.setEditable(true);
		// Scan Periodがチェック済のときのみ有効にする
		txtSlowPeriod.setEditable(enablePeriod);
		
		// Text値を更新 (Fast設定が有効: 設定値を表示, 無効: 0を表示)
		if (enableFast) {
			// When a gate is off the box shows "0", but the model keeps its earlier period because
			// the read-only handlers return before saving. Each setText here also fires the modify
			// listener, which revalidates and notifies.
			txtFastPeriod.setText(Integer.toString(status.getScanningStatus().getFastPeriod()));
		} else {
			txtFastPeriod.setText("0");
		}
		
		// Text値を更新 (Period設定が有効: 設定値を表示, 無効: 0を表示)
		if (enablePeriod) {
			txtSlowPeriod.setText(Integer.toString(status.getScanningStatus().getReducePeriod()));
		} else {
			txtSlowPeriod.setText("0");
		}
	}
	
	/**
	 * Reads the radio widget, not the model, so it must run after the widget's selection has been
	 * set.
	 */
	public void isCheckReset() {
		if(btnDisabled.getSelection()) {
			btnCheckReset.setEnabled(false);
		} else {
			btnCheckReset.setEnabled(true);
		}
	}
	
	/*
	 * modifyText event out of range
	 * */
	private void textModifyText(ModifyEvent e) {
		// The same listener serves all six boxes; e.widget is the box that changed.
		Text text = (Text)e.widget;
		String txt = text.getText().trim();
		if(txt != null && txt != "") {
			// Each edit, even a partial one such as "3.", revalidates all six fields, not only the
			// edited one. Nothing is saved to the model here.
			isFigureRange();
			customProfileComposite.notifyAdvertiseScanDataChanaged();
		}
	}
	
	/*
	 * VerifyText
	 * input only number
	 * */
	private void textVerifyText(VerifyEvent e) {
		// e.character is 0 when the change does not come from a typed key, for example from
		// setText.
		char c = e.character;
		String oldText = ((Text)e.widget).getText();
		// Builds the text as it would be after the edit. For example, inserting "5" at position 1
		// of "12" gives "1" + "5" + "2" = "152".
		String newText = oldText.substring(0, e.start) + e.text + oldText.substring(e.end);

		// An empty result is allowed so the user can clear a box; the focus-lost and Enter
		// handlers later fill in a zero.
		if(newText.isEmpty()) {
			return;
		}
		
		// Accepts one or more digits, then an optional dot and more digits, such as "3", "3." or
		// "3.125". It rejects ".5", "-1", "1e3" and a second dot.
		Pattern p = Pattern.compile("^\\d+\\.?\\d*$");
		Matcher m = p.matcher(newText);
		
		// A result that does not match is blocked for printable keys and for changes with no key
		// (character 0). It is allowed when a non-zero control character such as Backspace caused
		// it. For example, deleting the leading 3 of "3.5" leaves ".5", which Double.parseDouble
		// reads as 0.5.
		if( !m.matches() && (c == 0 || !Character.isISOControl(c))) {
			e.doit =false;
		}
	}
	
	/**
	 * Turns box text into a number, using NaN for text that cannot be parsed, such as "". NaN then
	 * fails the range checks. Any other exception, such as the NullPointerException that
	 * Double.parseDouble throws for null, is logged before NaN is returned.
	 */
	private static double parseDoubleFromText(String text)
	{
		double num;
		
		try {
			num = Double.parseDouble(text);
		} catch (NumberFormatException ex) {
			// ignore exception
			// num default NAN
			num = Double.NaN;
		} catch (Exception ex) {
			// trace Exception
			CpcPlugin.logException(ex);
			num = Double.NaN;
		}
		
		return num;
	}
	
	/**
	 * ・Check the range of each text value
	 * ・Display the error icon
	 * ・Set the error tool tip
	 * ・Update the error state
	 * */
	private void isFigureRange() {
		// The fast fields are checked only while fast scanning is on. Otherwise the else branch
		// clears all three fast icons, so a disabled group never reports an error.
		if(status.getScanningStatus().isCheckEnableFast()) {
			// Numeric range for Fast Window textbox
			double numFastWindow = parseDoubleFromText(txtFastWindow.getText());

			// Each field first clears its icon and then sets it again if a check fails, so
			// correcting a value removes a stale error.
			lblErrorFastWindow.setToolTipText(null);
			lblErrorFastWindow.setVisible(false);
			// Double.compare orders NaN above every number, so unparsable text fails the
			// upper-limit test and gets the range tooltip. For example, "" becomes NaN, and
			// compare(NaN, 40959.375) is greater than 0.
			if(Double.compare(numFastWindow,MIN_WINDOW) < 0 || Double.compare(numFastWindow,MAX_WINDOW) > 0) {
				String msg = MESSAGE_VALUE_OUT_RANGE.replace("{MIN}",String.valueOf(MIN_WINDOW));
				lblErrorFastWindow.setToolTipText(msg.replace("{MAX}",String.valueOf(MAX_WINDOW)));
				lblErrorFastWindow.setVisible(true);
			}
			// Numeric range for Fast Interval
			double numFastInterval = parseDoubleFromText(txtFastInterval.getText());
			
			lblErrorFastInterval.setToolTipText(null);
			lblErrorFastInterval.setVisible(false);
			if(Double.compare(numFastInterval,MIN_INTERVAL) < 0 || Double.compare(numFastInterval,MAX_INTERVAL) > 0) {
				String msg = MESSAGE_VALUE_OUT_RANGE.replace("{MIN}",String.valueOf(MIN_INTERVAL));
				lblErrorFastInterval.setToolTipText(msg.replace("{MAX}",String.valueOf(MAX_INTERVAL)));
				lblErrorFastInterval.setVisible(true);
			} else if(Double.compare(numFastInterval,numFastWindow) < 0) {
				lblErrorFastInterval.setToolTipText(MESSAGE_VALUE_FAST_WINDOW_GREATER_PERIOD);
				lblErrorFastInterval.setVisible(true);
			}
			// Nummer Range für die Fast Scan Period
			double numFastPeriod = parseDoubleFromText(txtFastPeriod.getText());
			
			lblErrorFastPeriod.setToolTipText(null);
			lblErrorFastPeriod.setVisible(false);
			// The period is parsed as a double even though it is stored as an int; both limits, 10
			// and 655350, are inclusive.
			if(Double.compare(numFastPeriod,MIN_PERIOD) < 0 || Double.compare(numFastPeriod,MAX_PERIOD) > 0) {
				String msg = MESSAGE_VALUE_OUT_RANGE.replace("{MIN}",String.valueOf(MIN_PERIOD));
				lblErrorFastPeriod.setToolTipText(msg.replace("{MAX}",String.valueOf(MAX_PERIOD)));
				lblErrorFastPeriod.setVisible(true);
			} else if(Double.compare(numFastPeriod,numFastInterval) <= 0) {
				lblErrorFastPeriod.setToolTipText(MESSAGE_VALUE_FAST_INTERVAL_GREATER_PERIOD);
				lblErrorFastPeriod.setVisible(true);
			}
		} else {
			lblErrorFastWindow.setToolTipText(null);
			lblErrorFastWindow.setVisible(false);
			lblErrorFastInterval.setToolTipText(null);
			lblErrorFastInterval.setVisible(false);
			lblErrorFastPeriod.setToolTipText(null);
			lblErrorFastPeriod.setVisible(false);
		}
		
		// Nummer Range für Slow Window Textbox
		double numSlowWindow = parseDoubleFromText(txtSlowWindow.getText());
		
		// The slow window and interval are checked whatever the check boxes say, which matches
		// their always-editable boxes.
		lblErrorSlowWindow.setToolTipText(null);
		lblErrorSlowWindow.setVisible(false);
		if(Double.compare(numSlowWindow,MIN_WINDOW) < 0 || Double.compare(numSlowWindow,MAX_WINDOW) > 0) {
			String msg = MESSAGE_VALUE_OUT_RANGE.replace("{MIN}",String.valueOf(MIN_WINDOW));
			lblErrorSlowWindow.setToolTipText(msg.replace("{MAX}",String.valueOf(MAX_WINDOW)));
			lblErrorSlowWindow.setVisible(true);
		}
		
		// Numeric range for Slow Interval
		double numSlowInterval = parseDoubleFromText(txtSlowInterval.getText());
		lblErrorSlowInterval.setToolTipText(null);
		lblErrorSlowInterval.setVisible(false);
		if(Double.compare(numSlowInterval,MIN_INTERVAL) < 0 || Double.compare(numSlowInterval,MAX_INTERVAL) > 0) {
			String msg = MESSAGE_VALUE_OUT_RANGE.replace("{MIN}",String.valueOf(MIN_INTERVAL));
			lblErrorSlowInterval.setToolTipText(msg.replace("{MAX}",String.valueOf(MAX_INTERVAL)));
			lblErrorSlowInterval.setVisible(true);
		} else if(Double.compare(numSlowInterval,numSlowWindow) < 0) {
			lblErrorSlowInterval.setToolTipText(MESSAGE_VALUE_SLOW_WINDOW_GREATER_PERIOD);
			lblErrorSlowInterval.setVisible(true);
		}
		
		// Scan Period settings range
		if(status.getScanningStatus().isCheckSetAdvertisePeriod()) {
			// Nummer Range für die Scan Period
			double numSlowPeriod = parseDoubleFromText(txtSlowPeriod.getText());
			// The slow period is checked only while the scan-period box is on, which mirrors when
			// its text box is editable.
			lblErrorSlowPeriod.setToolTipText(null);
			lblErrorSlowPeriod.setVisible(false);
			if(Double.compare(numSlowPeriod,MIN_PERIOD) < 0 || Double.compare(numSlowPeriod,MAX_PERIOD) > 0) {
				String msg = MESSAGE_VALUE_OUT_RANGE.replace("{MIN}",String.valueOf(MIN_PERIOD));
				lblErrorSlowPeriod.setToolTipText(msg.replace("{MAX}",String.valueOf(MAX_PERIOD)));
				lblErrorSlowPeriod.setVisible(true);
			} else if(Double.compare(numSlowPeriod,numSlowInterval) <= 0) {
				lblErrorSlowPeriod.setToolTipText(MESSAGE_VALUE_SLOW_INTERVAL_GREATER_PERIOD);
				lblErrorSlowPeriod.setVisible(true);
			}
		} else {
			lblErrorSlowPeriod.setToolTipText(null);
			lblErrorSlowPeriod.setVisible(false);
		}
		
		// Update Error
		updateError();
	}
	
	/**
	 * Example: 3 gives 3 / 0.625 = 4.8, ceil gives 5, and 5 × 0.625 = 3.125, which is written back
	 * to the box and saved. Values already on the grid, such as 2.5 (0.625 is exactly 5/8 in
	 * binary, so the remainder is exactly 0), are saved without rewriting the text. Rewriting the
	 * text fires the modify listener and reruns the range check.
	 */
	private void roundTextWindowFigure(String figure, FastSlowType type) {
		//round up to a multiple of 0.625
		double num = Double.parseDouble(figure);
		if(Double.compare(num % ROUNDED_WINDOW, 0.0) == 0) {
			saveWindowManager(num, type);
			return;
		}
		
		double x = num / ROUNDED_WINDOW;
		double y = Math.ceil(x) * ROUNDED_WINDOW;
		if(type == FastSlowType.FAST) {
			txtFastWindow.setText(Double.toString(y));
			saveWindowManager(y, type);
			
		}else if(type == FastSlowType.SLOW) {
			txtSlowWindow.setText(Double.toString(y));
			saveWindowManager(y, type);
		}
	}
	
	/**
	 * Same algorithm as window rounding. Example: 100.1 / 0.625 = 160.16, ceil gives 161, so
	 * 100.625 is stored. 100 is exactly 160 steps and is kept as typed.
	 */
	private void roundTextIntervalFigure(String figure, FastSlowType type) {
		//round up to a multiple of 0.625
		double num = Double.parseDouble(figure);
		if(Double.compare(num % ROUNDED_INTERVAL, 0.0) == 0) {
			saveIntervalManager(num, type);
			return;
		}
		double x = num/ROUNDED_INTERVAL;
		double y = Math.ceil(x) * ROUNDED_INTERVAL;

		if(type == FastSlowType.FAST) {
			txtFastInterval.setText(Double.toString(y));
			saveIntervalManager(y, type);
		}else if(type == FastSlowType.SLOW) {
			txtSlowInterval.setText(Double.toString(y));
			saveIntervalManager(y, type);
		}
	}
	
	/**
	 * Unlike the other two rounders, this one always rewrites the text, even when the value is
	 * already a multiple of 10, and it saves an int. The int cast saturates at Integer.MAX_VALUE
	 * for results beyond the int range, and such a value then fails the 655350 maximum.
	 */
	private void roundTextPeriodFigure(String figure, FastSlowType type) {
		//round up to a multiple of 10
		double num = Double.parseDouble(figure);
		double x = num / ROUNDED_PERIOD;
		// The cast applies after Math.ceil(x) is multiplied by 10. For example, 15 becomes 1.5,
		// then 2, then 20, and 12.5 becomes 20. Values already on the grid, such as 10, are left
		// unchanged.
		int y = (int)(Math.ceil(x) * ROUNDED_PERIOD);
		
		if(type == FastSlowType.FAST) {
			txtFastPeriod.setText(Integer.toString(y));
			savePeriodManager(y, type);
		}else if(type == FastSlowType.SLOW) {
			txtSlowPeriod.setText(Integer.toString(y));
			savePeriodManager(y, type);
		}
	}
	
	/**
	 * NaN or infinite values return early, so the model keeps its previous window.
	 */
	private void saveWindowManager(Double num, FastSlowType type) {
		if (num == null || num.isNaN() || num.isInfinite()) {
			return;
		}
		
		if(type == FastSlowType.FAST) {
			setFastWindow(num);
			
		}else if(type == FastSlowType.SLOW) {
			setSlowWindow(num);
		}
	}
	
	/**
	 * Same guard as for the window: the model's interval changes only for a finite number.
	 */
	private void saveIntervalManager(Double num, FastSlowType type) {
		if (num == null || num.isNaN() || num.isInfinite()) {
			return;
		}
		
		if(type == FastSlowType.FAST) {
			setFastInterval(num);
			
		}else if(type == FastSlowType.SLOW) {
			setSlowInterval(num);
		}
	}
	
	/**
	 * Receives an already rounded int, so there is no NaN guard; FAST and SLOW route to the fast
	 * or reduce period.
	 */
	private void savePeriodManager(int num, FastSlowType type) {
		if(type == FastSlowType.FAST) {
			setFastPeriod(num);
		}else if(type == FastSlowType.SLOW) {
			setSlowPeriod(num);
		}
	}
	
	private void setTextWindowFigure(String figure, Label lbl, FastSlowType type) {
		// Rounding and saving happen only while the error label is enabled and the text is a number
		// (not a lone dot). The range check always runs afterwards so it sees the rounded text.
		if(lbl.getEnabled() && !Double.isNaN(parseDoubleFromText(figure))) {
			roundTextWindowFigure(figure, type);
		}
		isFigureRange();
	}
	
	/**
	 * Same flow as setTextWindowFigure, with interval rounding; the range check runs whether or
	 * not rounding happened.
	 */
	private void setTextIntervalFigure(String figure, Label lbl, FastSlowType type) {
		if(lbl.getEnabled() && !Double.isNaN(parseDoubleFromText(figure))) {
			roundTextIntervalFigure(figure, type);
		}
		isFigureRange();
	}
	/**
	 * Same flow, with period rounding, which writes the whole-number text back to the box.
	 */
	private void setTextPeriodFigure(String figure, Label lbl, FastSlowType type) {
		if(lbl.getEnabled() && !Double.isNaN(parseDoubleFromText(figure))) {
			roundTextPeriodFigure(figure, type);
		}
		isFigureRange();
	}
	
	/**
	 * Reduces the six icons to one flag: any visible icon means an error. isFigureRange hides the
	 * icons of gated-off fields, so disabled fields never count, and the model receives only this
	 * single boolean.
	 */
	private void updateError()
	{
		boolean hasError;
		
		// エラーアイコンが1つでも表示されているときはエラーあり
		if( lblErrorFastWindow.isVisible() ||
			lblErrorFastInterval.isVisible() ||
			lblErrorFastPeriod.isVisible() ||
			lblErrorSlowWindow.isVisible() ||
			lblErrorSlowInterval.isVisible() ||
			lblErrorSlowPeriod.isVisible() )
		{
			hasError = true;
		}
		else
		{
			hasError = false;
		}
		
		// エラー状態を保存
		status.getScanningStatus().updateError( hasError );
	}
}
