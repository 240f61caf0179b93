/*
 * Builds an SWT panel for editing advertising event settings and keeps it synchronised with the
 * model returned by status.getAdvertisingEventsData(). The settings are fast and slow intervals
 * and periods, advertising channels 37–39, and public or random address type. Check boxes and
 * radio buttons write to the model at once. Text fields are filtered as the user types,
 * range-checked on every edit, and only rounded up to a step and stored when focus leaves or Enter
 * is pressed. Every check path ends in updateError, which pushes one combined error flag into the
 * model. Most change paths then call notifyAdvertiseScanDataChanaged on the parent profile
 * composite. The constructor must build every widget before initialize and imageManager run,
 * because both read those fields.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.BleCustomProfileComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertisingEventsData;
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
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class AdvertisingEventsDataSettingComposite extends Composite{
	
	/**
	 * Tells the shared round-and-save helpers whether to write the fast fields and setters or the
	 * slow ones.
	 */
	private enum FastSlowType {FAST, SLOW};
	private static final String MESSAGE_SHOW_IMAGE = Messages.E_QE002_0033;
	private static final String MESSAGE_NONE_CHECKED_CHANNEL = Messages.E_QE002_0034;
	private static final String MESSAGE_VALUE_OUT_RANGE = Messages.E_QE002_0049;
	private static final String MESSAGE_VALUE_FAST_GREATER_PERIOD = Messages.E_QE002_0057;
	private static final String MESSAGE_VALUE_SLOW_GREATER_PERIOD = Messages.E_QE002_0058;

	private Text txtHelp;
	private Text txtFastInterval;
	private Text txtFastPeriod;
	private Text txtSlowInterval;
	
	private Text txtSlowPeriod;
	private Label lblAdvertisinglImage;
	private Image advertisingIntervalImage;
	/**
	 * Holder of the edited model; every read and write goes through getAdvertisingEventsData(), so
	 * the panel keeps no copy of the values.
	 */
	private AdvertisingEventsData status;

	private Button btnFast;
	private Button btnPeriod;
	private Button btnCheckButtonCH37;
	private Button btnCheckButtonCH38;
	private Button btnCheckButtonCH39;
	private Button btnPublic;
	private Button btnRandom;
	private Label lblError;
	private Image errorIcon;
	private Image imageIcon;
	private Label lblErrorFastInterval;
	private Label lblErrorFastPeriod;
	private Label lblErrorSlowInterval;
	private Label lblErrorSlowPeriod;
	private Label lblAdvertiseingImageButton;
	private Group grpAdvertisingInterval;
	
	/**
	 * Bounds used by isFigureRange; the fields show them with the "ms" unit label, and values
	 * outside them only show an error icon, they are not clamped.
	 */
	private static final int MIN_INTERVAL = 20;
	private static final int MAX_INTERVAL = 655350;
	private static final int MIN_PERIOD = 10;
	private static final int MAX_PERIOD = 655350;
	/**
	 * Step sizes for rounding up on commit: intervals go to the next multiple of 0.625, and
	 * periods to the next multiple of 10.
	 */
	private static final double ROUNDED_INTERVAL  = 0.625;
	private static final int ROUNDED_PERIOD  = 10;

	/**
	 * Parent composite that is notified after each change so it can react to the new
	 * advertise/scan data.
	 */
	private BleCustomProfileComposite customProfileComposite;

	public AdvertisingEventsDataSettingComposite(Composite parent, AdvertisingEventsData eventStatus, BleCustomProfileComposite parentProfileComposite) {
		super(parent, SWT.NONE);
		
		status = eventStatus;
		customProfileComposite = parentProfileComposite;

		// The vertical sash splits the panel into the settings group on top and the read-only help
		// text below it.
		setLayout(new FillLayout(SWT.HORIZONTAL));
		SashForm sashForm = new SashForm(this, SWT.VERTICAL);

		//Image
		GridData gdLblAdvertisinglImage = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 2);
		gdLblAdvertisinglImage.heightHint = 70;
		// This first image is only a placeholder; setImage replaces it with one picked from the
		// check-box state when the preview is shown. The dispose listener frees whichever image
		// the field holds when the panel is disposed.
		advertisingIntervalImage = CpcPlugin.getImageDescriptor("resource/icons/AdvertisinglImage2_en.png").createImage();
		addDisposeListener(e -> {
			if (advertisingIntervalImage != null) {
				advertisingIntervalImage.dispose();
				advertisingIntervalImage = null;
			}
		});
		grpAdvertisingInterval = new Group(sashForm, SWT.BORDER);
		grpAdvertisingInterval.setLayout(new GridLayout(1, false));
		grpAdvertisingInterval.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentInitAdvertisingIntervalName);
		
		btnFast = new Button(grpAdvertisingInterval, SWT.CHECK);
		btnFast.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		btnFast.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The model flag must be written first, because imageManager, isSettingText and
				// isFigureRange all read it back from the model rather than from the button.
				setBtnFast(btnFast.getSelection());
				imageManager();
				isSettingText();
				isFigureRange();
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		btnFast.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentCheckEnableFastAdvertising);

		btnPeriod = new Button(grpAdvertisingInterval, SWT.CHECK);
		btnPeriod.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		btnPeriod.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBtnPeriod(btnPeriod.getSelection());
				imageManager();
				isSettingText();
				isFigureRange();
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		btnPeriod.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentCheckSetAdvertisingPeriod);
		// The icon is owned by this panel and freed by the dispose listener below, which nulls the
		// field so it is disposed only once.
		imageIcon = CpcPlugin.getImageDescriptor("resource/icons/qe_navi.png").createImage(); 
		addDisposeListener(e -> {
			if (imageIcon != null) {
				imageIcon.dispose();
				imageIcon = null;
			}
		});
		lblAdvertiseingImageButton = new Label(grpAdvertisingInterval,SWT.NONE);
		lblAdvertiseingImageButton.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// Clicking the icon label toggles the preview flag in the model; imageManager then
				// shows or hides the diagram to match.
				status.getAdvertisingEventsData().setCheckImage(!status.getAdvertisingEventsData().isCheckImage());
				imageManager();
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		lblAdvertiseingImageButton.setTouchEnabled(true);
		lblAdvertiseingImageButton.setImage(imageIcon);
		lblAdvertiseingImageButton.setToolTipText(MESSAGE_SHOW_IMAGE);
		lblAdvertiseingImageButton.setVisible(true);
			
		
		lblAdvertisinglImage = new Label(grpAdvertisingInterval, SWT.BORDER);
		lblAdvertisinglImage.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		lblAdvertisinglImage.setImage(advertisingIntervalImage);
		// Starts hidden; imageManager decides its visibility from the model's preview flag.
		lblAdvertisinglImage.setVisible(false);

		Group groupFast = new Group(grpAdvertisingInterval, SWT.NONE);
		// Nine columns hold the fast row: label, field, unit, error icon for the interval, the
		// same four for the period, and one extra empty label.
		groupFast.setLayout(new GridLayout(9, false));
		groupFast.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		groupFast.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupFast);

		errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png").createImage();
		addDisposeListener(e -> {
			if (errorIcon != null) {
				errorIcon.dispose();
				errorIcon = null;
			}
		});
		Label lblFastInterval = new Label(groupFast, SWT.NONE);
		lblFastInterval.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextFastInterval);

		txtFastInterval = new Text(groupFast, SWT.BORDER|SWT.RIGHT);
		GridData gdTxtFastInterval = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtFastInterval.widthHint = 59;
		txtFastInterval.setLayoutData(gdTxtFastInterval);
		// The modify listener re-runs the range checks on each keystroke; the verify listener
		// blocks characters that would make the text something other than an unsigned decimal.
		txtFastInterval.addModifyListener(this::textModifyText);
		txtFastInterval.addVerifyListener(this::textVerifyText);
		txtFastInterval.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
						// An emptied field is filled with "0.0" before committing; that value
						// saves as 0 and then shows the out-of-range icon, because 0 is below
						// MIN_INTERVAL.
						if(txtFastInterval.getText().trim().isEmpty()) {
							txtFastInterval.setText("0.0");
						}
						// Committing rounds the value up to the interval step, stores it in the
						// model and refreshes every error icon.
						setTextIntervalFigure(txtFastInterval.getText(), lblErrorFastInterval,FastSlowType.FAST);
						customProfileComposite.notifyAdvertiseScanDataChanaged();
				}
			}
		);
		txtFastInterval.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Enter or keypad Enter pressed
				if (e.keyCode == 13 || e.keyCode == 16777296) {
					if(txtFastInterval.getText().trim().isEmpty()) {
						txtFastInterval.setText("0.0");
					}
					setTextIntervalFigure(txtFastInterval.getText(), lblErrorFastInterval,FastSlowType.FAST);
					customProfileComposite.notifyAdvertiseScanDataChanaged();
				}
			}
		});

		Label lblFastIntervalMs = new Label(groupFast, SWT.NONE);
		lblFastIntervalMs.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextMs);

		lblErrorFastInterval = new Label(groupFast, SWT.NONE);
		GridData gdLblErrorFastInterval = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblErrorFastInterval.widthHint = 18;
		lblErrorFastInterval.setLayoutData(gdLblErrorFastInterval);
		lblErrorFastInterval.setImage(errorIcon);
		lblErrorFastInterval.setVisible(false);

		Label lblFastPeriod = new Label(groupFast, SWT.NONE);
		lblFastPeriod.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextFastPeriod);

		txtFastPeriod = new Text(groupFast, SWT.BORDER|SWT.RIGHT);
		GridData gdTxtFastPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtFastPeriod.widthHint = 59;
		txtFastPeriod.setLayoutData(gdTxtFastPeriod);
		txtFastPeriod.addModifyListener(this::textModifyText);
		txtFastPeriod.addVerifyListener(this::textVerifyText);
		txtFastPeriod.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
						if(txtFastPeriod.getText().trim().isEmpty()) {
							// Periods are whole numbers, so an empty field becomes "0" rather than
							// "0.0".
							txtFastPeriod.setText("0");
						}
						setTextPeriodFigure(txtFastPeriod.getText(), lblErrorFastPeriod, FastSlowType.FAST);
						customProfileComposite.notifyAdvertiseScanDataChanaged();
				}
			}
		);
		txtFastPeriod.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Enter or keypad Enter pressed
				if (e.keyCode == 13 || e.keyCode == 16777296) {
					if(txtFastPeriod.getText().trim().isEmpty()) {
						txtFastPeriod.setText("0");
					}
					setTextPeriodFigure(txtFastPeriod.getText(), lblErrorFastPeriod, FastSlowType.FAST);
					customProfileComposite.notifyAdvertiseScanDataChanaged();
				}
			}
		});
		Label lblFastPeriodMs = new Label(groupFast, SWT.NONE);
		lblFastPeriodMs.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextMs);

		lblErrorFastPeriod = new Label(groupFast, SWT.NONE);
		GridData gdLblErrorFastPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblErrorFastPeriod.widthHint = 18;
		lblErrorFastPeriod.setLayoutData(gdLblErrorFastPeriod);
		lblErrorFastPeriod.setImage(errorIcon);
		lblErrorFastPeriod.setVisible(false);
		
		// Fills the ninth grid column so the row lines up with the column count of the slow group.
		Label lblFastDammy = new Label(groupFast, SWT.NONE);

		Group groupSlow = new Group(grpAdvertisingInterval, SWT.NONE);
		groupSlow.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		groupSlow.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupSlow);
		groupSlow.setLayout(new GridLayout(9, false));

		Label lblSlowInterval = new Label(groupSlow, SWT.NONE);
		lblSlowInterval.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextSlowInterval);

		txtSlowInterval = new Text(groupSlow, SWT.BORDER|SWT.RIGHT);
		GridData gdTxtSlowInterval = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtSlowInterval.widthHint = 59;
		txtSlowInterval.setLayoutData(gdTxtSlowInterval);
		txtSlowInterval.addModifyListener(this::textModifyText);
		txtSlowInterval.addVerifyListener(this::textVerifyText);
		txtSlowInterval.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
						if(txtSlowInterval.getText().trim().isEmpty()) {
							txtSlowInterval.setText("0.0");
						}
						setTextIntervalFigure(txtSlowInterval.getText(), lblErrorSlowInterval, FastSlowType.SLOW);
						customProfileComposite.notifyAdvertiseScanDataChanaged();
				}
			}
		);
		txtSlowInterval.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Enter or keypad Enter pressed
				if (e.keyCode == 13 || e.keyCode == 16777296) {
					if(txtSlowInterval.getText().trim().isEmpty()) {
						txtSlowInterval.setText("0.0");
					}
					setTextIntervalFigure(txtSlowInterval.getText(), lblErrorSlowInterval, FastSlowType.SLOW);
					customProfileComposite.notifyAdvertiseScanDataChanaged();
				}
			}
		});

		Label lblSlowMs = new Label(groupSlow, SWT.NONE);
		lblSlowMs.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextMs);
		
		
		lblErrorSlowInterval = new Label(groupSlow, SWT.NONE);
		GridData gdLblErrorSlowInterval = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblErrorSlowInterval.widthHint = 18;
		lblErrorSlowInterval.setLayoutData(gdLblErrorSlowInterval);
		lblErrorSlowInterval.setImage(errorIcon);
		lblErrorSlowInterval.setVisible(false);

		Label lblSlowPeriod = new Label(groupSlow, SWT.NONE);
		lblSlowPeriod.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextSlowPeriod);

		txtSlowPeriod = new Text(groupSlow, SWT.BORDER|SWT.RIGHT);
		GridData gdTxtSlowPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtSlowPeriod.widthHint = 59;
		txtSlowPeriod.setLayoutData(gdTxtSlowPeriod);
		txtSlowPeriod.addModifyListener(this::textModifyText);
		txtSlowPeriod.addVerifyListener(this::textVerifyText);
		txtSlowPeriod.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
						if(txtSlowPeriod.getText().trim().isEmpty()) {
							txtSlowPeriod.setText("0");
						}
						setTextPeriodFigure(txtSlowPeriod.getText(), lblErrorSlowPeriod, FastSlowType.SLOW);
						customProfileComposite.notifyAdvertiseScanDataChanaged();
				}
			}
		);
		txtSlowPeriod.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Enter or keypad Enter pressed
				if (e.keyCode == 13 || e.keyCode == 16777296) {
					if(txtSlowPeriod.getText().trim().isEmpty()) {
						txtSlowPeriod.setText("0");
					}
					setTextPeriodFigure(txtSlowPeriod.getText(), lblErrorSlowPeriod, FastSlowType.SLOW);
					customProfileComposite.notifyAdvertiseScanDataChanaged();
				}
			}
		});

		Label lblSlowPeriodMs = new Label(groupSlow, SWT.NONE);
		lblSlowPeriodMs.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextMs);
		
		lblErrorSlowPeriod = new Label(groupSlow, SWT.NONE);
		GridData gdLblErrorSlowPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblErrorSlowPeriod.widthHint = 18;
		lblErrorSlowPeriod.setLayoutData(gdLblErrorSlowPeriod);
		lblErrorSlowPeriod.setImage(errorIcon);
		lblErrorSlowPeriod.setVisible(false);

		Label lblSlowDammy = new Label(groupSlow, SWT.NONE);

		Group groupAdvertisingChannel = new Group(grpAdvertisingInterval, SWT.NONE);
		// With no layout manager the check boxes and error icon are placed by the absolute
		// setBounds calls below.
		groupAdvertisingChannel.setLayout(null);
		GridData gdGroupAdvertisingChannel = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdGroupAdvertisingChannel.widthHint = 177;
		groupAdvertisingChannel.setLayoutData(gdGroupAdvertisingChannel);
		groupAdvertisingChannel.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupAdvertisingChannel);

		btnCheckButtonCH37 = new Button(groupAdvertisingChannel, SWT.CHECK);
		btnCheckButtonCH37.setBounds(3, 15, 422, 16);
		btnCheckButtonCH37.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBtnCheckButtonCH37(btnCheckButtonCH37.getSelection());
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		// These defaults are overwritten by initialize with the model's channel flags.
		btnCheckButtonCH37.setSelection(true);
		btnCheckButtonCH37.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupAdvertisingChannel37);

		btnCheckButtonCH38 = new Button(groupAdvertisingChannel, SWT.CHECK);
		btnCheckButtonCH38.setBounds(3, 31, 422, 16);
		btnCheckButtonCH38.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBtnCheckButtonCH38(btnCheckButtonCH38.getSelection());
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		btnCheckButtonCH38.setSelection(true);
		btnCheckButtonCH38.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentCheckAdvertisingChannel38);

		btnCheckButtonCH39 = new Button(groupAdvertisingChannel, SWT.CHECK);
		btnCheckButtonCH39.setBounds(3, 47, 422, 16);
		btnCheckButtonCH39.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBtnCheckButtonCH39(btnCheckButtonCH39.getSelection());
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		btnCheckButtonCH39.setSelection(true);
		btnCheckButtonCH39.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentCheckAdvertisingChannel39);

			// Error
			lblError = new Label(groupAdvertisingChannel, SWT.NONE);
			// The icon sits at fixed bounds in the channel group; isChButton shows it when no
			// channel is checked.
			lblError.setBounds(118, 0, 55, 15);
			lblError.setImage(errorIcon);
			lblError.setVisible(false);
		lblError.setImage(errorIcon);
		lblError.setVisible(false);

		Group groupAddressType = new Group(grpAdvertisingInterval, SWT.NONE);
		groupAddressType.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		groupAddressType.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupAddressType);

		groupAddressType.setLayout(new FillLayout(SWT.VERTICAL));

		btnPublic = new Button(groupAddressType, SWT.RADIO);
		btnPublic.setSelection(true);
		// Selecting one radio also sends an event to the one being deselected; each handler writes
		// both model flags, so they stay opposite whichever event comes last.
		btnPublic.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBtnPublic(btnPublic.getSelection());
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		btnPublic.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentRadioPublicAddress);

		btnRandom = new Button(groupAddressType, SWT.RADIO);
		btnRandom.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBtnRandom(btnRandom.getSelection());
				customProfileComposite.notifyAdvertiseScanDataChanaged();
			}
		});
		btnRandom.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentRadioRandomAddress);

		txtHelp = new Text(sashForm, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY);
		txtHelp.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextAdvertisingEventsHelp);

		// Relative weights: about 87% of the height goes to the settings and the rest to the help
		// text.
		sashForm.setWeights(new int[] {258, 39});

		// initialize loads the model into the widgets, and imageManager then applies the preview
		// flag, so both run only after all fields are created.
		initialize();
		imageManager();
	}

	public void imageManager(){

		// When the preview is off, the layout excludes the label so that it takes no space.
		// layout(true) then re-flows the group so the other widgets move up or down.
		if(status.getAdvertisingEventsData().isCheckImage()) setImage();
		else lblAdvertisinglImage.setImage(null);
		
		((GridData)lblAdvertisinglImage.getLayoutData()).exclude = !status.getAdvertisingEventsData().isCheckImage();
		lblAdvertisinglImage.setVisible(status.getAdvertisingEventsData().isCheckImage());
		
		grpAdvertisingInterval.layout(true);
		 
	}

	/**
	 * setText on the fields fires their modify listeners, so loading the texts also runs
	 * isFigureRange and notifies the parent. setSelection on buttons does not fire selection
	 * listeners, so the button handlers are not called here.
	 */
	public void initialize() {
        btnFast.setSelection(status.getAdvertisingEventsData().isCheckEnableFast());
        btnPeriod.setSelection(status.getAdvertisingEventsData().isCheckSetAdvertisePeriod());
        txtFastInterval.setText(Double.toString(status.getAdvertisingEventsData().getFastInterval()));
        txtFastPeriod.setText(Integer.toString(status.getAdvertisingEventsData().getFastPeriod()));
        txtSlowInterval.setText(Double.toString(status.getAdvertisingEventsData().getReduceInterval()));
        txtSlowPeriod.setText(Integer.toString(status.getAdvertisingEventsData().getReducePeriod()));
        btnCheckButtonCH37.setSelection(status.getAdvertisingEventsData().isCheckChannel37());
        btnCheckButtonCH38.setSelection(status.getAdvertisingEventsData().isCheckChannel38());
        btnCheckButtonCH39.setSelection(status.getAdvertisingEventsData().isCheckChannel39());
        btnPublic.setSelection(status.getAdvertisingEventsData().isPublicAddress());
        btnRandom.setSelection(status.getAdvertisingEventsData().isRandomAddress());
        isSettingText();
        isChButton();
	}

	/**
	 * Only updates the model; the button's selection handler does the image, editability and range
	 * refresh afterwards.
	 */
	public void setBtnFast(boolean state) {
        status.getAdvertisingEventsData().setCheckEnableFast(state);
	}

	public void setBtnPeriod(boolean state) {
        status.getAdvertisingEventsData().setCheckSetAdvertisePeriod(state);
	}

	/**
	 * Each channel setter re-runs isChButton, so the "no channel checked" icon and the model's
	 * error flag follow every change.
	 */
	public void setBtnCheckButtonCH37(boolean state) {
        status.getAdvertisingEventsData().setCheckChannel37(state);
        isChButton();
	}

	public void setBtnCheckButtonCH38(boolean state) {
        status.getAdvertisingEventsData().setCheckChannel38(state);
        isChButton();
	}

	public void setBtnCheckButtonCH39(boolean state) {
        status.getAdvertisingEventsData().setCheckChannel39(state);
        isChButton();
	}

	/**
	 * Public and random are kept mutually exclusive in the model: setting one writes the opposite
	 * value to the other.
	 */
	public void setBtnPublic(boolean state) {
        status.getAdvertisingEventsData().setPublicAddress(state);
        status.getAdvertisingEventsData().setRandomAddress(!state);
	}

	public void setBtnRandom(boolean state) {
        status.getAdvertisingEventsData().setRandomAddress(state);
        status.getAdvertisingEventsData().setPublicAddress(!state);
	}

	/**
	 * Integer.parseInt accepts only whole-number text, so input such as "20.0" throws
	 * NumberFormatException here.
	 */
	public void settxtFastInterval(String figure) {
        status.getAdvertisingEventsData().setFastInterval(Integer.parseInt(figure));
	}

	public void setFastInterval(double state) {
        status.getAdvertisingEventsData().setFastInterval(state);
	}

	public void setSlowInterval(double state) {
        status.getAdvertisingEventsData().setReduceInterval(state);
	}

	public void setFastPeriod(int state) {
        status.getAdvertisingEventsData().setFastPeriod(state);
	}

	public void setSlowPeriod(int state) {
        status.getAdvertisingEventsData().setReducePeriod(state);
	}


    
	/**
	 * Shows the channel error icon with its tooltip only when all three boxes are unchecked, then
	 * recomputes the combined error flag.
	 */
	public void isChButton() {
		if(btnCheckButtonCH37.getSelection() != true && btnCheckButtonCH38.getSelection() != true && btnCheckButtonCH39.getSelection() != true){
			lblError.setToolTipText(MESSAGE_NONE_CHECKED_CHANNEL);
			lblError.setVisible(true);
		}else{
			lblError.setToolTipText(null);
			lblError.setVisible(false);
		}
		updateError();
	}
	
	
	/**
	 * Picks one of four diagrams from the two flags, fast enabled and period set; each combination
	 * maps to exactly one branch. The previous image is disposed after the label switches to the
	 * new one, so only the displayed image stays allocated.
	 */
	public void setImage() {
		Image oldImage = advertisingIntervalImage;
		if(status.getAdvertisingEventsData().isCheckEnableFast() == true && status.getAdvertisingEventsData().isCheckSetAdvertisePeriod() != true)
		{
			advertisingIntervalImage = CpcPlugin.getImageDescriptor("resource/icons/AdvertisinglImage1_en.png").createImage();
			lblAdvertisinglImage.setVisible(true);
		}
		else if(status.getAdvertisingEventsData().isCheckEnableFast() == true && status.getAdvertisingEventsData().isCheckSetAdvertisePeriod() == true)
		{
			advertisingIntervalImage = CpcPlugin.getImageDescriptor("resource/icons/AdvertisinglImage2_en.png").createImage();
			lblAdvertisinglImage.setVisible(true);
		}
		else if(status.getAdvertisingEventsData().isCheckEnableFast() != true && status.getAdvertisingEventsData().isCheckSetAdvertisePeriod() != true)
		{
			advertisingIntervalImage = CpcPlugin.getImageDescriptor("resource/icons/AdvertisinglImage3_en.png").createImage();
			lblAdvertisinglImage.setVisible(true);
		}
		else if(status.getAdvertisingEventsData().isCheckEnableFast() != true && status.getAdvertisingEventsData().isCheckSetAdvertisePeriod() == true)
		{
			advertisingIntervalImage = CpcPlugin.getImageDescriptor("resource/icons/AdvertisinglImage4_en.png").createImage();
			lblAdvertisinglImage.setVisible(true);
		}
		lblAdvertisinglImage.setImage(advertisingIntervalImage);
		// The old image is freed only if it differs from the new one, so the image the label now
		// shows is never disposed here.
		if (oldImage != null && oldImage != advertisingIntervalImage) {
			oldImage.dispose();
		}
	}

	/**
	 * The slow interval is editable in all four cases. The fast fields are editable only while
	 * fast advertising is enabled, and the slow period only while the period box is checked.
	 */
	public void isSettingText() {
		if(status.getAdvertisingEventsData().isCheckEnableFast() == true && status.getAdvertisingEventsData().isCheckSetAdvertisePeriod() != true)
		{
			txtFastInterval.setEditable(true);
			txtFastPeriod.setEditable(true);
			txtSlowInterval.setEditable(true);
			txtSlowPeriod.setEditable(false);
		}
		else if(status.getAdvertisingEventsData().isCheckEnableFast() == true && status.getAdvertisingEventsData().isCheckSetAdvertisePeriod() == true)
		{
			txtFastInterval.setEditable(true);
			txtFastPeriod.setEditable(true);
			txtSlowInterval.setEditable(true);
			txtSlowPeriod.setEditable(true);			
		}
		else if(status.getAdvertisingEventsData().isCheckEnableFast() != true && status.getAdvertisingEventsData().isCheckSetAdvertisePeriod() != true)
		{
			txtFastInterval.setEditable(false);
			txtFastPeriod.setEditable(false);
			txtSlowInterval.setEditable(true);
			txtSlowPeriod.setEditable(false);
		}
		else if(status.getAdvertisingEventsData().isCheckEnableFast() != true && status.getAdvertisingEventsData().isCheckSetAdvertisePeriod() == true)
		{
			txtFastInterval.setEditable(false);
			txtFastPeriod.setEditable(false);
			txtSlowInterval.setEditable(true);
			txtSlowPeriod.setEditable(true);			
		}
	}

	/**
	 * Checks and notifies on each edit but does not write the model; values are stored only on
	 * focus loss or Enter, through the set*Figure methods.
	 */
	private void textModifyText(ModifyEvent  e) {
		Text text = (Text) e.widget;
		String txt = text.getText().trim();
		if(txt != null && txt != "")
		{
			isFigureRange();
			customProfileComposite.notifyAdvertiseScanDataChanaged();
		}
	}

	/**
	 * Validates the text as it would be after the edit, not the key alone. For example, typing "."
	 * into "12" gives "12.", which is allowed, while "1.2." or "-5" is rejected.
	 */
	private void textVerifyText(VerifyEvent e) {
		char c = e.character;
		Text text = (Text) e.widget;
		String oldText = text.getText();
		// e.start and e.end mark the replaced range, so this rebuilds the full candidate text for
		// paste, typing and deletion alike.
		String newText = oldText.substring(0, e.start) + e.text + oldText.substring(e.end);
		// An empty result is allowed so the user can clear a field; the commit handlers later
		// replace it with zero.
		if(newText.isEmpty()) return;
		// only unsigned decimal numbers are accepted
		Pattern p = Pattern.compile("^\\d+\\.?\\d*$");		
		Matcher m = p.matcher(newText);
		if (!m.matches()) {
			// A rejected text is blocked for printable keys and for character '\0', which SWT uses
			// for setText and paste. Control keys such as Backspace still pass, so deleting "1"
			// from "1." can leave a lone ".".
			if (c == '\0' || !Character.isISOControl(c)) {
				e.doit = false;
			}
		}
	}
	
	/**
	 * Returns NaN for empty text without calling the parser. For text that cannot be parsed, such
	 * as a lone ".", it logs the exception and returns NaN.
	 */
	private static double parseDoubleFromText(String text) {
		double num = Double.NaN;
		try {
			if (!text.isEmpty()) {
				num = Double.parseDouble(text);
			}
		} catch (Exception ex) {
			CpcPlugin.logException(ex);
			num = Double.NaN;
		}
		return num;
	}

	
	/**
	 * Each field's icon is cleared first and then set again if its check fails, so an icon never
	 * stays visible after the value is fixed. Fast fields are checked only while fast advertising
	 * is enabled, and the slow period only while the period box is checked.
	 */
	private void isFigureRange() {
		if(status.getAdvertisingEventsData().isCheckEnableFast() == true) {
			double numFastInterval = parseDoubleFromText(txtFastInterval.getText());
			lblErrorFastInterval.setToolTipText(null);
			lblErrorFastInterval.setVisible(false);
			// Double.compare orders NaN above every number, so an empty or unparsable field fails
			// the MAX check and shows the out-of-range message.
			if(Double.compare(numFastInterval,MIN_INTERVAL) < 0 || Double.compare(numFastInterval, MAX_INTERVAL) > 0 ) {
				String msg = MESSAGE_VALUE_OUT_RANGE.replace("{MIN}", String.valueOf(MIN_INTERVAL));
				lblErrorFastInterval.setToolTipText(msg.replace("{MAX}", String.valueOf(MAX_INTERVAL)));			
				lblErrorFastInterval.setVisible(true);
			}
			
			double numFastPeriod = parseDoubleFromText(txtFastPeriod.getText());
			lblErrorFastPeriod.setToolTipText(null);
			lblErrorFastPeriod.setVisible(false);
			if(Double.compare(numFastPeriod, MIN_PERIOD) < 0 || Double.compare(numFastPeriod, MAX_PERIOD) > 0 ) {			
				String msg = MESSAGE_VALUE_OUT_RANGE.replace("{MIN}", String.valueOf(MIN_PERIOD));
				lblErrorFastPeriod.setToolTipText(msg.replace("{MAX}", String.valueOf(MAX_PERIOD)));
				lblErrorFastPeriod.setVisible(true);
			}else if(Double.compare(numFastPeriod, numFastInterval) <= 0 ) {
				lblErrorFastPeriod.setToolTipText(MESSAGE_VALUE_FAST_GREATER_PERIOD);
				lblErrorFastPeriod.setVisible(true);
			}
		} else {
			lblErrorFastInterval.setToolTipText(null);
			lblErrorFastInterval.setVisible(false);
			lblErrorFastPeriod.setToolTipText(null);
			lblErrorFastPeriod.setVisible(false);
		}
		
		// The slow interval is always checked, which matches isSettingText keeping it editable in
		// every mode.
		double numSlowInterval = parseDoubleFromText(txtSlowInterval.getText());
		lblErrorSlowInterval.setToolTipText(null);
		lblErrorSlowInterval.setVisible(false);
		if(Double.compare(numSlowInterval,MIN_INTERVAL) < 0 || Double.compare(numSlowInterval, MAX_INTERVAL) > 0 ) {
			String msg = MESSAGE_VALUE_OUT_RANGE.replace("{MIN}", String.valueOf(MIN_INTERVAL));		
			lblErrorSlowInterval.setToolTipText(msg.replace("{MAX}", String.valueOf(MAX_INTERVAL)));			
			lblErrorSlowInterval.setVisible(true);
		}

		if(status.getAdvertisingEventsData().isCheckSetAdvertisePeriod() == true) {
			double numSlowPeriod = parseDoubleFromText(txtSlowPeriod.getText());
			lblErrorSlowPeriod.setToolTipText(null);
			lblErrorSlowPeriod.setVisible(false);
			if(Double.compare(numSlowPeriod, MIN_PERIOD) < 0 || Double.compare(numSlowPeriod, MAX_PERIOD) > 0 ) {			
				String msg = MESSAGE_VALUE_OUT_RANGE.replace("{MIN}", String.valueOf(MIN_PERIOD));
				lblErrorSlowPeriod.setToolTipText(msg.replace("{MAX}", String.valueOf(MAX_PERIOD)));
				lblErrorSlowPeriod.setVisible(true);
			}else if(Double.compare(numSlowPeriod, numSlowInterval) <= 0 ) {
				lblErrorSlowPeriod.setToolTipText(MESSAGE_VALUE_SLOW_GREATER_PERIOD);
				lblErrorSlowPeriod.setVisible(true);
			}
		} else {
			lblErrorSlowPeriod.setToolTipText(null);
			lblErrorSlowPeriod.setVisible(false);
		}
		// Runs last so the combined flag sees the icon states just set above.
		updateError();
	}
	
	/**
	 * Values already on a 0.625 step are stored unchanged, for example 20 (32 × 0.625). Others are
	 * raised to the next step, for example 21 / 0.625 = 33.6, ceil gives 34, and 34 × 0.625 =
	 * 21.25. That rounded value is written back to the field and stored.
	 */
	private void roundTextIntervalFigure(String figure, FastSlowType type) {
		double num = Double.parseDouble(figure);
		// 0.625 is exactly 5/8 in binary, so for a value such as 20 the remainder is exactly zero
		// and this branch is taken.
		if(Double.compare(num % ROUNDED_INTERVAL, 0) == 0){
			saveIntervalManager(num, type);
		}else{		
			double x = num / ROUNDED_INTERVAL;
			double y = Math.ceil(x) * ROUNDED_INTERVAL;			
			if(type == FastSlowType.FAST){
				// Writing the rounded text fires the modify listener, which re-runs the range
				// check on the new value.
				txtFastInterval.setText(Double.toString(y));
				saveIntervalManager(y, type);
			}else if(type == FastSlowType.SLOW){
				txtSlowInterval.setText(Double.toString(y));
				saveIntervalManager(y, type);
			}
		}	
	}
	
	/**
	 * Always rounds up to a multiple of 10 and writes the result back. For example, 15 becomes 20,
	 * and 655351 becomes 655360, which is above MAX_PERIOD, so the range check that follows flags
	 * it.
	 */
	private void roundTextPeriodFigure(String figure, FastSlowType type) {
		double num = Double.parseDouble(figure);
		
		double x = num / ROUNDED_PERIOD;
		
		// The cast applies to the product, so a huge value stops at Integer.MAX_VALUE.
		int y = (int)(Math.ceil(x) * ROUNDED_PERIOD);
		
		if(type == FastSlowType.FAST){
			txtFastPeriod.setText(Integer.toString(y));
			savePeriodManager(y, type);
		}else if(type == FastSlowType.SLOW){
			txtSlowPeriod.setText(Integer.toString(y));
			savePeriodManager(y, type);
		}

		
	}		
	
	/**
	 * Refuses null, NaN and infinite values, so an input too large for a double (parsed as
	 * Infinity) never reaches the model.
	 */
	private void saveIntervalManager(Double num, FastSlowType type) {
		if(num != null && !num.isNaN() && !num.isInfinite()) {
			if(type == FastSlowType.FAST){
				setFastInterval(num);
			}else if(type == FastSlowType.SLOW){
				setSlowInterval(num);
			}
		}
	}
	
	/**
	 * Periods reach here already rounded to an int, so no NaN check is needed.
	 */
	private void savePeriodManager(int num, FastSlowType type) {
	      if(type == FastSlowType.FAST){
	        setFastPeriod(num);
	      }else if(type == FastSlowType.SLOW){
	        setSlowPeriod(num);
	      }
	}
	
	/**
	 * Rounding and saving happen only while the given error label is enabled and the text is a
	 * number (not a lone dot). The range check runs in either case, so the icons reflect the
	 * rounded text.
	 */
	private void setTextIntervalFigure(String figure, Label lbl, FastSlowType type) {

		if(!(lbl.getEnabled() == false) && !Double.isNaN(parseDoubleFromText(figure)))
		{
			roundTextIntervalFigure(figure, type);
		}
		isFigureRange();
	}

	/**
	 * Same flow as the interval version, but rounds with the period step and stores an int.
	 */
	private void setTextPeriodFigure(String figure, Label lbl, FastSlowType type) {
		if(!(lbl.getEnabled() == false) && !Double.isNaN(parseDoubleFromText(figure)))
		{
			roundTextPeriodFigure(figure, type);
		}
		isFigureRange();
	}
	
	
	/**
	 * Combines the channel icon with the four field icons: any visible icon makes the flag true.
	 * The model therefore reflects what the icons show, not a separate check of the values.
	 */
	private void updateError() {
		boolean hasError = lblError.isVisible();
		if (lblErrorFastInterval.isVisible() || lblErrorFastPeriod.isVisible() || lblErrorSlowInterval.isVisible() || lblErrorSlowPeriod.isVisible()) {
			hasError = true;
		}
		status.getAdvertisingEventsData().updateError(hasError);
	}

}
