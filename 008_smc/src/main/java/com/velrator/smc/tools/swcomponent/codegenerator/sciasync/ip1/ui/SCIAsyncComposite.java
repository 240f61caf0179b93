/*
 * Builds and wires the settings panel for one asynchronous serial (SCI) channel. It reads the
 * channel number and transfer mode from the allocatable and turns the mode into the
 * isMultiProcessor, isTx and isRv flags. It then adds the multiprocessor-ID or parity group,
 * disposes the widgets the mode doesn't use, and looks up the option objects by key. Two sets of
 * listeners are registered: option-to-widget listeners, fired once with a null event to fill the
 * widgets, and widget-to-option listeners. Every conditional add in initializeUI and
 * addOptionsListener has a matching remove in deinitializeUI and deinitializeOption under the same
 * flag test, so the two must be changed together.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.AbstractAsyncLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1.AbstractSCIAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * @brief SCIAsync设置界面
 */
public class SCIAsyncComposite extends AbstractAsyncLayout {

	/**
	 * Internal values for the transfer clock on channels with a TMR clock source; index i matches
	 * display label i in itemsTransClkTMR, so both arrays must keep the same order and length.
	 */
	protected String[] valTransClkTMR = { "Internal", "External", "TMRClk" };
	/**
	 * Display labels shown in cmbClock for TMR-capable channels, one per entry of valTransClkTMR
	 * at the same index.
	 */
	protected String[] itemsTransClkTMR = { Messages.INTERNALCLK,
			Messages.EXTERNALCLK, Messages.TMRCLK };

	/**
	 * 多处理器通信功能选择ID的事件触发
	 */
	protected IItemInputListener itemMultiIDListener = new ItemMultiIDListener();

	/**
	 * Copies the multiprocessor ID from the option model into txtMultiID; registered only when
	 * isMultiProcessor && !isTx, the only case in which txtMultiID and itemMultiID exist.
	 */
	private class ItemMultiIDListener implements IItemInputListener {
		public void inputChanged(ItemInputEvent event) {
			// The event is never read, which lets callMultiIDOptionListener pass null to run an
			// initial sync.
			String input = itemMultiID.getInput();
			// Writing only when the text differs keeps Text.setText, which raises a ModifyEvent,
			// from pushing the same value back to itemMultiID through TxtMultiIDModifyListener.
			if (!txtMultiID.getText().equals(input)) {
				txtMultiID.setText(input);
			}
			// Runs on every model change, including when the text was already in sync, so the
			// check always reflects the current input.
			checkMultiID();
		}
	}

	/**
	 * Widget-to-model half of the ID binding; ItemMultiIDListener is the model-to-widget half.
	 */
	protected ModifyListener txtMultiIDModifyListener = new TxtMultiIDModifyListener();

	private class TxtMultiIDModifyListener implements ModifyListener {
		/**
		 * Forwards each keystroke's raw text to the model, unvalidated; ItemMultiIDListener then
		 * syncs back and calls checkMultiID.
		 */
		public void modifyText(ModifyEvent e) {
			itemMultiID.setInput(txtMultiID.getText());
		}
	}

	/**
	 * Double-clicking the ID field shows the permitted ID range as a message.
	 */
	protected MouseAdapter txtMultiMouseListener = new MouseAdapter() {
		public void mouseDoubleClick(MouseEvent e) {
			// The range bounds come from minID and maxID as decimal strings, e.g. 1 and 255 would
			// give {"1", "255"} for the message arguments.
			String[] rangMsg = new String[]{Integer.toString(minID), Integer.toString(maxID)};
			messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", rangMsg));//$NON-NLS-1$
		}
	};

	/**
	 * 奇偶校验类型的事件触发
	 */
	protected IOptionSelectionListener optParityListener = new OptParityListener();

	/**
	 * Mirrors the parity option into the three radio buttons; each button is set from its own
	 * isActive check, so the buttons follow the model even if the model is not on None, Even or
	 * Odd.
	 */
	private class OptParityListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			btnNone.setSelection(optParity.isActive("None"));
			btnEven.setSelection(optParity.isActive("Even"));
			btnOdd.setSelection(optParity.isActive("Odd"));
		}

	}

	// 奇偶校验按钮选择后写回选项
	private SelectionAdapter btnParityListener = new SelectionAdapter() {
		// SWT raises a selection event on the radio button that loses selection as well as on the
		// one that gains it. Reading all three states here makes both events write the same, newly
		// selected value.
		public void widgetSelected(SelectionEvent e) {
			// The first selected button in None, Even, Odd order wins; if none is selected, the
			// option is left unchanged.
			if (btnNone.getSelection()) {
				optParity.setSelection("None");
			} else if (btnEven.getSelection()) {
				optParity.setSelection("Even");
			} else if (btnOdd.getSelection()) {
				optParity.setSelection("Odd");
			}
		}
	};

	/**
	 * @brief 构造SCIUART设置界面
	 * @param parent
	 * @param style
	 */
	public SCIAsyncComposite(Composite parent, int style) {
		// Widgets and option bindings are set up later, when the framework calls initializeOption
		// and initializeUI; the constructor only delegates to the base layout.
		super(parent, style);
	}

	/**
	 * @brief 初始化设置界面
	 * @param none
	 * @return 无返回值
	 */
	protected void initializeOption() {
		// 通道号
		chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		// The message service is looked up here and is later used by txtMultiMouseListener, so the
		// ID field's double-click handler depends on this having run.
		messageService = Activator.getInstance().getService(
				IMessageService.class);
		// Option lookups by key in iniOptions go through this source, taken from the same
		// allocatable as the channel and mode.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		Allocatable asyncAllocatable = getAllocatable();
		// mode and pinCount are only read from allocatables of type AbstractSCIAsync; otherwise
		// they keep whatever values they already held.
		if (asyncAllocatable instanceof AbstractSCIAsync) {

			mode = ((AbstractSCIAsync) asyncAllocatable).getMode();
			pinCount = ((AbstractSCIAsync) asyncAllocatable).getPinCount();
		}

		// Mode strings set all three flags. For example, "MultiRecvMode" gives isMultiProcessor
		// true, isTx false and isRv true, while "MultiBothMode" gives only isMultiProcessor true.
		// isTx and isRv are never both true.
		isMultiProcessor = (mode.equals("MultiTransMode"))
				|| (mode.equals("MultiRecvMode"))
				|| (mode.equals("MultiBothMode"));
		isTx = (mode.equals("TransMode") || mode
				.equals("MultiTransMode"));
		isRv = (mode.equals("RecvMode") || mode
				.equals("MultiRecvMode"));

		// Must run before adjustUI, because it sets the text of widgets such as btnHWCts and
		// lblRXIPriority that removeUI may dispose, and setting text on a disposed widget throws.
		setChanNOItems();
		adjustUI();
		setFocus();

		// Binding and listener registration come after the widgets are created or disposed, since
		// the listener calls check isDisposed and the mode flags.
		iniOptions(options);
		// 添加事件监听
		addOptionsListener();
		// 触发事件监听
		callOptionsListener();
	}

	/**
	 * Fills in the channel number wherever a label holds the "#x" placeholder, e.g. channel "3"
	 * turns "#x" into "3". Widgets that will be disposed are still updated here, because this runs
	 * first.
	 */
	protected void setChanNOItems() {
		btnLowLvl.setText(btnLowLvl.getText().replace("#x", chanNo)); //$NON-NLS-1$
		btnFallEdg.setText(btnFallEdg.getText().replace("#x", chanNo)); //$NON-NLS-1$
		lblSCKPinFun.setText(lblSCKPinFun.getText().replace("#x", chanNo)); //$NON-NLS-1$
		btnHWCts.setText(btnHWCts.getText().replace("#x", chanNo)); //$NON-NLS-1$
		btnHWRtsx.setText(btnHWRtsx.getText().replace("#x", chanNo)); //$NON-NLS-1$
		lblTXIPriority.setText(lblTXIPriority.getText().replace("#x", chanNo)); //$NON-NLS-1$
		lblRXIPriority.setText(lblRXIPriority.getText().replace("#x", chanNo)); //$NON-NLS-1$
		btnERIInterrupt.setText(btnERIInterrupt.getText().replace("#x", chanNo)); //$NON-NLS-1$
		lblTeixErixPriority.setText(lblTeixErixPriority.getText().replace(
				"#x", chanNo)); //$NON-NLS-1$

		// Only channels 5, 12 and 6 get a TMR output note; on any other channel the "xxx" and
		// "yyy" placeholders are left as they are.
		if ("5".equals(chanNo) || "12".equals(chanNo)) { //$NON-NLS-1$ //$NON-NLS-2$
			lblTMRNote.setText(lblTMRNote.getText().replace("xxx", "TMO0")); //$NON-NLS-1$ //$NON-NLS-2$
			lblTMRNote.setText(lblTMRNote.getText().replace("yyy", "TMO1")); //$NON-NLS-1$ //$NON-NLS-2$
		} else if ("6".equals(chanNo)) { //$NON-NLS-1$
			lblTMRNote.setText(lblTMRNote.getText().replace("xxx", "TMO2")); //$NON-NLS-1$ //$NON-NLS-2$
			lblTMRNote.setText(lblTMRNote.getText().replace("yyy", "TMO3")); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Done last so that cmbClock gets its TMR item list after the channel-dependent labels are
		// set.
		setClkTMRItems();
	}

	protected void setClkTMRItems() {
		// For channels 5, 6 and 12 the inherited clock value and label arrays are replaced, so
		// later lookups in the base class use these three entries instead of the defaults.
		if ("5".equals(chanNo) || "6".equals(chanNo) || "12".equals(chanNo)) { //$NON-NLS-1$ //$NON-NLS-2$
			valTransClk = valTransClkTMR;
			itemsTransClk = itemsTransClkTMR;
			cmbClock.setItems(itemsTransClk);
		}
	}

	/**
	 * Groups are added before unused widgets are disposed; the new groups are placed relative to
	 * grpEdgDetectSetting and grpDataLengthSetting.
	 */
	protected void adjustUI() {
		addNewUI();
		removeUI();
	}

	protected void removeUI() {
		removeTxItems();
		removeRvItems();
	}

	/**
	 * Despite the name, this disposes the transmit-only controls, and only in a receive mode
	 * (isRv). Listener setup later skips them through the matching !isRv tests.
	 */
	protected void removeRvItems() {
		if (isRv) {
			// 移除发送专用项
			grpStopBitSetting.dispose();
			btnHWCts.dispose();
			lblTransDataHandling.dispose();
			cmbTransHandle.dispose();
			lblNoteTxConfig.dispose();

			lblTXIPriority.dispose();
			cmbTXIPriority.dispose();
			btnTransEnd.dispose();
		}
	}

	/**
	 * Despite the name, this disposes the receive-only controls, and only in a transmit mode
	 * (isTx). Both-direction modes dispose nothing.
	 */
	protected void removeTxItems() {
		if (isTx) {
			// 移除接收专用项
			grpEdgDetectSetting.dispose();
			grpNoiseFiltSetting.dispose();
			btnHWRtsx.dispose();
			lblRecvDataHandling.dispose();
			cmbRecvHandle.dispose();
			lblNoteRvConfig.dispose();

			lblRXIPriority.dispose();
			cmbRXIPriority.dispose();
			btnERIInterrupt.dispose();
			btnRecvEnd.dispose();
			btnRecvError.dispose();
		}
	}

	protected void addNewUI() {
		// The multiprocessor ID is shown for multiprocessor receive and both-direction modes,
		// never for a pure transmit mode. The same test guards itemMultiID and txtMultiID
		// everywhere else.
		if (isMultiProcessor && !isTx) {
			createMultiIDGroup();
		}

		// Parity and the multiprocessor ID never appear together; non-multiprocessor modes get the
		// parity radio group.
		if (!isMultiProcessor) {
			createParityGroup();
		}
	}

	/**
	 * @brief 初始化优先级选项默认值
	 * @param options
	 * @return 无返回值
	 */
	protected void iniOptions(IAllocatableOptionSource options) {
		// 获取各项设置名
		// 时钟选择
		inputSocketClockI = options.getInputSocket("CountingClockI"); //$NON-NLS-1$
		// Each field is bound by a fixed option key. Keys for mode-specific options may be absent,
		// which is why addOptionsListener null-checks most of them.
		inputSocketClockB = options.getInputSocket("CountingClockB"); //$NON-NLS-1$
		optEdgDetect = options.getOption("BitEdge"); //$NON-NLS-1$
		optDataLnth = options.getOption("DataLength"); //$NON-NLS-1$

		optStopBit = options.getOption("StopBit"); //$NON-NLS-1$
		optTransDir = options.getOption("TransDir"); //$NON-NLS-1$
		optTransClk = options.getOption("TransClock"); //$NON-NLS-1$
		optBaseClk = options.getOption("BaseClk"); //$NON-NLS-1$

		// 波特率
		optBitrate = options.getOption("Bitrate"); //$NON-NLS-1$
		// The bit rate's free-entry item is fetched from the same "Bitrate" option and cast to
		// IDynamicItem, so it can carry typed input and input listeners.
		itemBitrate = (IDynamicItem) options.getOption("Bitrate").getItem( //$NON-NLS-1$
				"FreeValue"); //$NON-NLS-1$
		optDuty = options.getOption("DutyCorrection"); //$NON-NLS-1$

		// SCIUART 高级选项
		optSCKPinFun = options.getOption("SCKPinFun"); //$NON-NLS-1$
		optNoiseFltEnable = options.getOption("NoiseFilt"); //$NON-NLS-1$
		optNoiseFltClk = options.getOption("FiltClk"); //$NON-NLS-1$
		optHWFlow = options.getOption("FlowControl"); //$NON-NLS-1$
		optTransHdl = options.getOption("TransDataHandle"); //$NON-NLS-1$
		optRvHdl = options.getOption("RecvDataHandle"); //$NON-NLS-1$
		optTXIPriority = options.getOption("TXIPriority"); //$NON-NLS-1$
		optRXIPriority = options.getOption("RXIPriority"); //$NON-NLS-1$
		optERIEnable = options.getOption("ERIEnable"); //$NON-NLS-1$
		optERIPriority = options.getOption("ERIPriority"); //$NON-NLS-1$
		optTransEnd = options.getOption("TransEnd"); //$NON-NLS-1$
		optRvEnd = options.getOption("RecvEnd"); //$NON-NLS-1$
		optRvErr = options.getOption("RecvError"); //$NON-NLS-1$

		// 多处理器选项及奇偶校验选项
		if (isMultiProcessor && !isTx) {
			// Bound under the same condition that created txtMultiID, so the model and widget
			// halves of the ID binding always exist together.
			itemMultiID = (IDynamicItem) options.getOption("MultiID").getItem( //$NON-NLS-1$
					"MultiID"); //$NON-NLS-1$
		}
		if (!isMultiProcessor) {
			optParity = options.getOption("Parity"); //$NON-NLS-1$
		}
	}

	/**
	 * Each option-to-widget listener is called once with a null event to copy current model values
	 * into the widgets. This must follow addOptionsListener and iniOptions, and every listener
	 * must tolerate a null event.
	 */
	protected void callOptionsListener() {
		inputSocketClockIValueListener.valueChanged(null);
		inputSocketClockBValueListener.valueChanged(null);
		optDataLnthListener.selectionChanged(null);
		optTransDirListener.selectionChanged(null);
		optTransClkListener.selectionChanged(null);
		optBaseClkListener.selectionChanged(null);
		optBitrateListener.selectionChanged(null);
		optDutyListener.selectionChanged(null);
		// Skipped when the SCK pin combo has been disposed, so its listener never touches a dead
		// widget.
		if (!cmbSCKPinFun.isDisposed()) {
			optSCKPinFunListener.selectionChanged(null);
		}
		if (!btnHWNone.isDisposed()) {
			optHWFlowListener.selectionChanged(null);
		}
		optERIPriorityListener.selectionChanged(null);

		// Receive-side and transmit-side refreshes each run under the opposite flag of the widgets
		// removed for that mode, so a both-direction mode runs both.
		callRvOptionsListener();
		callTxOptionsListener();
		callMultiIDOptionListener();
		callParityOptionListener();
	}

	/**
	 * Same condition as createParityGroup and the parity listener registration.
	 */
	protected void callParityOptionListener() {
		if (!isMultiProcessor) {
			optParityListener.selectionChanged(null);
		}
	}

	protected void callMultiIDOptionListener() {
		if (isMultiProcessor && !isTx) {
			itemMultiIDListener.inputChanged(null);
		}
	}

	/**
	 * Runs when not in a receive-only mode, so the stop-bit and transmit-handling widgets still
	 * exist.
	 */
	protected void callTxOptionsListener() {
		if (!isRv) {
			optStopBitListener.selectionChanged(null);
			optTransHdlListener.selectionChanged(null);
			optTransEndListener.selectionChanged(null);
		}
	}

	/**
	 * Runs when not in a transmit-only mode, so the edge, noise-filter and receive-handling
	 * widgets still exist.
	 */
	protected void callRvOptionsListener() {
		if (!isTx) {
			optEdgDetectListener.selectionChanged(null);
			optNoiseFltEnableListener.selectionChanged(null);
			optNoiseFltClkListener.selectionChanged(null);
			optRvHdlListener.selectionChanged(null);
			optERIEnableListener.selectionChanged(null);
			optRvEndListener.selectionChanged(null);
			optRvErrListener.selectionChanged(null);
		}
	}

	/**
	 * @brief 添加设置项的事件触发
	 * @param none
	 * @return 无返回值
	 */
	protected void addOptionsListener() {
		// 通道选择
		inputSocketClockI.addInputListener(inputSocketClockIInputListener);
		// Each option here must be non-null, since none of them is null-checked.
		// deinitializeOption removes exactly the same listeners under the same tests.
		inputSocketClockI.addValueListener(inputSocketClockIValueListener);
		inputSocketClockB.addInputListener(inputSocketClockBInputListener);
		inputSocketClockB.addValueListener(inputSocketClockBValueListener);

		// 时钟等设置
		optDataLnth.addSelectionListener(optDataLnthListener);
		optTransDir.addSelectionListener(optTransDirListener);
		optTransClk.addSelectionListener(optTransClkListener);
		optBaseClk.addSelectionListener(optBaseClkListener);
		itemBitrate.addInputListener(bitrateItemInputListener);
		optDuty.addSelectionListener(optDutyListener);
		// The null checks cover options whose keys may be absent for the channel or mode, leaving
		// those listeners unregistered.
		if (optSCKPinFun != null) {
			optSCKPinFun.addSelectionListener(optSCKPinFunListener);
		}

		if (optHWFlow != null) {
			optHWFlow.addSelectionListener(optHWFlowListener);
		}
		// ERI priority is listened to in every mode, unlike ERI enable, which is null-checked.
		optERIPriority.addSelectionListener(optERIPriorityListener);

		if (optEdgDetect != null) {
			optEdgDetect.addSelectionListener(optEdgDetectListener);
		}

		if (optNoiseFltEnable != null) {
			optNoiseFltEnable
					.addSelectionListener(optNoiseFltEnableListener);
		}
		if (optNoiseFltClk != null) {
			optNoiseFltClk.addSelectionListener(optNoiseFltClkListener);
		}
		if (optRvHdl != null) {
			optRvHdl.addSelectionListener(optRvHdlListener);
		}
		if (optERIEnable != null) {
			optERIEnable.addSelectionListener(optERIEnableListener);
		}
		if (optRvEnd != null) {
			optRvEnd.addSelectionListener(optRvEndListener);
		}
		if (optRvErr != null) {
			optRvErr.addSelectionListener(optRvErrListener);
		}
		if (optStopBit != null) {
			optStopBit.addSelectionListener(optStopBitListener);
		}
		if (optTransHdl != null) {
			optTransHdl.addSelectionListener(optTransHdlListener);
		}
		if (optTransEnd != null) {
			optTransEnd.addSelectionListener(optTransEndListener);
		}

		// These two tests must match iniOptions, or itemMultiID or optParity would be null here.
		if (isMultiProcessor && !isTx) {
			itemMultiID.addInputListener(itemMultiIDListener);
		}
		if (!isMultiProcessor) {
			optParity.addSelectionListener(optParityListener);
		}
	}

	/**
	 * @brief 移除设置项的事件触发
	 * @param none
	 * @return 无返回值
	 */
	protected void deinitializeOption() {
		// 通道选择
		inputSocketClockI.removeInputListener(inputSocketClockIInputListener);
		// Mirror of addOptionsListener: every listener added there is removed here under the same
		// null or flag test.
		inputSocketClockI.removeValueListener(inputSocketClockIValueListener);
		inputSocketClockB.removeInputListener(inputSocketClockBInputListener);
		inputSocketClockB.removeValueListener(inputSocketClockBValueListener);

		// 时钟等设置
		optDataLnth.removeSelectionListener(optDataLnthListener);
		optTransDir.removeSelectionListener(optTransDirListener);
		optTransClk.removeSelectionListener(optTransClkListener);
		optBaseClk.removeSelectionListener(optBaseClkListener);
		itemBitrate.removeInputListener(bitrateItemInputListener);
		optDuty.removeSelectionListener(optDutyListener);
		if (optSCKPinFun != null) {
			optSCKPinFun.removeSelectionListener(optSCKPinFunListener);
		}

		if (optHWFlow != null) {
			optHWFlow.removeSelectionListener(optHWFlowListener);
		}
		optERIPriority.removeSelectionListener(optERIPriorityListener);
		if (optEdgDetect != null) {
			optEdgDetect.removeSelectionListener(optEdgDetectListener);
		}

		if (optNoiseFltEnable != null) {
			optNoiseFltEnable
					.removeSelectionListener(optNoiseFltEnableListener);
		}
		if (optNoiseFltClk != null) {
			optNoiseFltClk.removeSelectionListener(optNoiseFltClkListener);
		}
		if (optRvHdl != null) {
			optRvHdl.removeSelectionListener(optRvHdlListener);
		}
		if (optERIEnable != null) {
			optERIEnable.removeSelectionListener(optERIEnableListener);
		}
		if (optRvEnd != null) {
			optRvEnd.removeSelectionListener(optRvEndListener);
		}
		if (optRvErr != null) {
			optRvErr.removeSelectionListener(optRvErrListener);
		}
		if (optStopBit != null) {
			optStopBit.removeSelectionListener(optStopBitListener);
		}
		if (optTransHdl != null) {
			optTransHdl.removeSelectionListener(optTransHdlListener);
		}
		if (optTransEnd != null) {
			optTransEnd.removeSelectionListener(optTransEndListener);
		}

		// Uses the same flags set in initializeOption, so it removes exactly the mode-specific
		// listeners that were added.
		if (isMultiProcessor && !isTx) {
			itemMultiID.removeInputListener(itemMultiIDListener);
		}
		if (!isMultiProcessor) {
			optParity.removeSelectionListener(optParityListener);
		}

	}

	// 多处理器动能选择
	protected void createMultiIDGroup() {
		// The group goes into this composite's grid as a full-width row with a label column and a
		// text column.
		grpMultiIDSetting = new Group(this, SWT.NONE);
		grpMultiIDSetting.setLayout(new GridLayout(2, false));
		grpMultiIDSetting.setLayoutData(
				new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpMultiIDSetting.setText(Messages.MULTIIDSETTING);

		lblMultiID = new Label(grpMultiIDSetting, SWT.NONE);
		lblMultiID.setText(Messages.MULTIID);

		GridData gdlblMultiID = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblMultiID.widthHint = firstColumWidth;
		lblMultiID.setLayoutData(gdlblMultiID);

		txtMultiID = new Text(grpMultiIDSetting, SWT.BORDER);

		GridData gdtxtMultiID = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdtxtMultiID.widthHint = comboItemWidth;
		txtMultiID.setLayoutData(gdtxtMultiID);
		// Starts with a default ID, which the model overwrites through ItemMultiIDListener on the
		// initial listener call.
		txtMultiID.setText("0x01");

		// The error decoration sits on the right of the text field and starts hidden, with a
		// not-an-integer message ready for when the check shows it.
		ctlMultiID = new MyControlDecoration(txtMultiID, SWT.CENTER | SWT.RIGHT,
				grpMultiIDSetting);
		ctlMultiID.setImage(ResourceManager.getPluginImage(
				"com.velrator.smc.tools.swcomponent.codegenerator.sciasyncmode", "resource/icons/icon_error.png")); //$NON-NLS-1$ //$NON-NLS-2$
		ctlMultiID.setDescriptionText(Messages.errInputNotInt);
		ctlMultiID.hide();

		// Places the ID group just before the edge-detection group; this only runs when !isTx, so
		// that group is never disposed at this point.
		grpMultiIDSetting.moveAbove(grpEdgDetectSetting);
	}

	// 奇偶校验类型
	protected void createParityGroup() {
		// Added as a full-width row holding three radio buttons that form one exclusive choice.
		grpParitySetting = new Group(this, SWT.NONE);
		grpParitySetting.setText(Messages.PARITYSETTING);
		// Three equal-width columns put None, Even and Odd on one row; only the first button gets
		// a width hint, so it lines up with the first column of other groups.
		grpParitySetting.setLayout(new GridLayout(3, true));
		grpParitySetting.setLayoutData(
				new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		btnNone = new Button(grpParitySetting, SWT.RADIO);
		btnNone.setText(Messages.NONE);

		GridData gdbtnNone = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdbtnNone.widthHint = firstColumWidth;
		btnNone.setLayoutData(gdbtnNone);

		btnEven = new Button(grpParitySetting, SWT.RADIO);
		btnEven.setText(Messages.EVEN);

		btnOdd = new Button(grpParitySetting, SWT.RADIO);
		btnOdd.setText(Messages.ODD);
		// Moves the parity group to just after the data-length group in the layout order.
		grpParitySetting.moveBelow(grpDataLengthSetting);
	}

	/**
	 * Enables or disables the bit-rate label, combo, unit label, actual-value label and
	 * duty-correction button together, so the bit-rate controls always share one state.
	 */
	protected void updateBitrateCtrlStatus(boolean enable) {
		lblBitRate.setEnabled(enable);
		cmbBitrate.setEnabled(enable);
		lblbps.setEnabled(enable);
		lblActualValue.setEnabled(enable);
		btnMdlDuty.setEnabled(enable);
	}

	/**
	 * @brief 事件触发
	 * @param none
	 * @return 无返回值
	 */
	protected void initializeUI() {
		// 数据长度Button
		btn9Bits.addSelectionListener(btnDataLnthListener);
		// Widget-to-model listeners. All three data-length buttons share one listener, which
		// presumably reads the current button states, like btnParityListener.
		btn8Bits.addSelectionListener(btnDataLnthListener);
		btn7Bits.addSelectionListener(btnDataLnthListener);
		// 传输方向Button
		btnLsbfirst.addSelectionListener(btnTranDirectListener);
		btnMsbfirst.addSelectionListener(btnTranDirectListener);
		// 时钟
		cmbClock.addSelectionListener(cmbTransClockListener);
		cmbBaseClk.addSelectionListener(cmbBaseClkListener);

		// 波特率
		cmbBitrate.addSelectionListener(cmbBitrateListener);
		// The bit-rate combo takes selection, double-click and free-text edits, each handled by
		// its own listener from the base layout.
		cmbBitrate.addMouseListener(cmbBitrateDoubleClickListener);
		cmbBitrate.addModifyListener(cmbBitrateModifyListener);

		btnMdlDuty.addSelectionListener(btnDutyCorrectionListener);

		// 优先级
		cmbERIPriority.addSelectionListener(cmbAL0PriorityListener);

		// SCIUART 高级设置
		if (!cmbSCKPinFun.isDisposed()) {
			// Disposal checks keep listeners off widgets that no longer exist.
			cmbSCKPinFun.addSelectionListener(cmbSCKPinFunListener);
		}

		// The hardware flow-control buttons share btnHWCtlListener. btnHWRtsx and btnHWCts are
		// added only under the flags that keep them alive, and are still checked for disposal.
		if (!btnHWNone.isDisposed()) {
			btnHWNone.addSelectionListener(btnHWCtlListener);
		}

		// Receive-side widgets exist only when the mode is not transmit-only, the same case in
		// which removeTxItems left them in place.
		if (!isTx) {
			btnLowLvl.addSelectionListener(btnEdgDetectListener);
			btnFallEdg.addSelectionListener(btnEdgDetectListener);

			btnNoiseFltEnable.addSelectionListener(btnNoiseFltEnableListener);
			cmbNoiseFilt.addSelectionListener(cmbNoiseFiltListener);

			if (!btnHWRtsx.isDisposed()) {
				btnHWRtsx.addSelectionListener(btnHWCtlListener);
			}

			cmbRecvHandle.addSelectionListener(cmbRecvHandleListener);
			btnERIInterrupt.addSelectionListener(btnERIEnableListener);
			btnRecvEnd.addSelectionListener(btnRvEndListener);
			btnRecvError.addSelectionListener(btnRvErrListener);
		}
		// Transmit-side widgets exist only when the mode is not receive-only.
		if (!isRv) {
			btn1Bit.addSelectionListener(btnStopBitListener);
			btn2Bits.addSelectionListener(btnStopBitListener);
			if (!btnHWCts.isDisposed()) {
				btnHWCts.addSelectionListener(btnHWCtlListener);
			}
			cmbTransHandle.addSelectionListener(cmbTransHandleListener);
			btnTransEnd.addSelectionListener(btnTransEndListener);
		}
		// The ID field gets both its edit binding and its double-click range message.
		if (isMultiProcessor && !isTx) {
			txtMultiID.addModifyListener(txtMultiIDModifyListener);
			txtMultiID.addMouseListener(txtMultiMouseListener);
		}
		// All three parity buttons share one listener, which reads every button's state.
		if (!isMultiProcessor) {
			btnNone.addSelectionListener(btnParityListener);
			btnEven.addSelectionListener(btnParityListener);
			btnOdd.addSelectionListener(btnParityListener);
		}
	}

	/**
	 * @brief 去除事件触发
	 * @param none
	 * @return 无返回值
	 */
	protected void deinitializeUI() {
		// 数据长度Button
		btn9Bits.removeSelectionListener(btnDataLnthListener);
		// Must mirror initializeUI exactly, including the disposal and flag tests, so every
		// listener added there is removed here.
		btn8Bits.removeSelectionListener(btnDataLnthListener);
		btn7Bits.removeSelectionListener(btnDataLnthListener);
		// 传输方向Button
		btnLsbfirst.removeSelectionListener(btnTranDirectListener);
		btnMsbfirst.removeSelectionListener(btnTranDirectListener);
		// 时钟
		cmbClock.removeSelectionListener(cmbTransClockListener);
		cmbBaseClk.removeSelectionListener(cmbBaseClkListener);

		// 波特率
		cmbBitrate.removeSelectionListener(cmbBitrateListener);
		cmbBitrate.removeMouseListener(cmbBitrateDoubleClickListener);
		cmbBitrate.removeModifyListener(cmbBitrateModifyListener);

		btnMdlDuty.removeSelectionListener(btnDutyCorrectionListener);

		// 优先级
		cmbERIPriority.removeSelectionListener(cmbAL0PriorityListener);

		// SCIUART 高级设置
		if (!cmbSCKPinFun.isDisposed()) {
			cmbSCKPinFun.removeSelectionListener(cmbSCKPinFunListener);
		}

		if (!btnHWNone.isDisposed()) {
			btnHWNone.removeSelectionListener(btnHWCtlListener);
		}

		// Uses the same flags as initializeUI. Changing a mode test in one method without the
		// other would leave listeners attached, or call remove on disposed widgets.
		if (!isTx) {
			btnLowLvl.removeSelectionListener(btnEdgDetectListener);
			btnFallEdg.removeSelectionListener(btnEdgDetectListener);

			btnNoiseFltEnable.removeSelectionListener(btnNoiseFltEnableListener);
			cmbNoiseFilt.removeSelectionListener(cmbNoiseFiltListener);

			if (!btnHWRtsx.isDisposed()) {
				btnHWRtsx.removeSelectionListener(btnHWCtlListener);
			}

			cmbRecvHandle.removeSelectionListener(cmbRecvHandleListener);
			btnERIInterrupt.removeSelectionListener(btnERIEnableListener);
			btnRecvEnd.removeSelectionListener(btnRvEndListener);
			btnRecvError.removeSelectionListener(btnRvErrListener);
		}
		if (!isRv) {
			btn1Bit.removeSelectionListener(btnStopBitListener);
			btn2Bits.removeSelectionListener(btnStopBitListener);
			if (!btnHWCts.isDisposed()) {
				btnHWCts.removeSelectionListener(btnHWCtlListener);
			}
			cmbTransHandle.removeSelectionListener(cmbTransHandleListener);
			btnTransEnd.removeSelectionListener(btnTransEndListener);
		}
		if (isMultiProcessor && !isTx) {
			txtMultiID.removeModifyListener(txtMultiIDModifyListener);
			txtMultiID.removeMouseListener(txtMultiMouseListener);
		}
		if (!isMultiProcessor) {
			btnNone.removeSelectionListener(btnParityListener);
			btnEven.removeSelectionListener(btnParityListener);
			btnOdd.removeSelectionListener(btnParityListener);
		}
	}

}
