/*
 * JavaFX controller for a clock-configuration page that extends the shared RH850F1KM controller
 * with a sub clock, PLL0 and its source switcher, an ADCA1 switcher/divider/output chain and a
 * ckdivmd mode combo box. The initialize and initialUi overrides wire the injected sub-controllers
 * to each other and register them in the controller map, and the service setters pass the pin,
 * problem, platform and option services down to them. Each refresh rechecks ckdivmd, the sub clock
 * status, the ADCA1 ratio, the PLL0 CLLCLK errors and the CPU divider enables. The platform's pin
 * count, RAM size and ROM size decide which parts are usable and which frequency limits apply.
 * ckdivmd is kept in step with its option item in both directions through a selection listener.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s4;

import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.clocks.common.controller.CommonOutPutController;
import com.velrator.smc.tools.clocks.common.controller.SwitcherController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;
import com.velrator.smc.tools.clocks.rh850f1km.common.RH850F1KMController;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequecnyModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequencyModel;
import com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.SubClockController;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.Parent;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

public class RH850F1KS4Controller extends RH850F1KMController {

	@FXML
	private Parent subClockView;

	@FXML
	private SubClockController subClockViewController;

	@FXML
	private Parent adca1swithcerView;

	@FXML
	private SwitcherController adca1swithcerViewController;

	@FXML
	private Parent adca1DividerView;

	@FXML
	private Adca1DividerController adca1DividerViewController;

	@FXML
	private ComboBox<FrequencyModel> ckdivmd;

	@FXML
	private Parent pll0View;

	@FXML
	private Pll0Controller pll0ViewController;

	@FXML
	private Parent pll0switcherView;

	@FXML
	private SwitcherController pll0switcherViewController;

	/**
	 * Option item whose id matches the ckdivmd combo; it is assigned in setOptionService and is
	 * read by the selection listener and by checkCkdivmd.
	 */
	private OptionItem optionItem;

	@FXML
	private Parent adca1OutputView;

	@FXML
	private CommonOutPutController adca1OutputViewController;

	@FXML
	private ImageView imageView;

	/**
	 * Tooltip is installed on imageView in initialUi; checkAdca1OutputStatus writes the ADCA1
	 * range message into it or clears it.
	 */
	private Tooltip tooltip = new Tooltip();

	/**
	 * Key under which the PLL0 division ratio is stored in dynamicMarco.
	 */
	private static String PLL0_DIVISION_RATIO = "CGC_PLL0_DIVISION_RATIO";

	@Override
	protected void initialUi() {
		// Sub-controllers are registered by view id before the base setup runs, so they are
		// already in the map when it executes.
		this.putControllerMap(subClockView.getId(), subClockViewController);
		this.putControllerMap(pll0View.getId(), pll0ViewController);
		this.putControllerMap(pll0switcherView.getId(),
				pll0switcherViewController);
		this.putControllerMap(adca1swithcerView.getId(),
				adca1swithcerViewController);
		this.putControllerMap(adca1DividerView.getId(),
				adca1DividerViewController);
		this.putControllerMap(adca1OutputView.getId(),
				adca1OutputViewController);
		super.initialUi();
		adca1OutputViewController.setTitleTxt("ADCA1 "
				+ Messages.clockString + "(C_ISO_ADCA)");
		subClockViewController.addAlwaysBindingLines(((LineController) lineViewController)
				.getSubAlwaysBindingLine());
		Tooltip.install(imageView, tooltip);
	}

	@Override
	public void refreshpage() {
		super.refreshpage();
		checkCkdivmd();
		setSubClockStatus();
		// The ADCA1 ratio check is skipped while the page is deserializing and on 100-pin
		// platforms, where the ADCA1 chain is disabled. The PLL0 checks below read ckdivmd's
		// display text, so ckdivmd must hold a selection at this point.
		if (!page.getIsDeserialing()
				&& platformServiceEntry.getPlatform().getPinCount() != 100)
			checkAdca1OutputStatus();
		checkPll0ViewMainError(ckdivmd.getSelectionModel().getSelectedItem()
				.getDisplay());
		checkPll0ViewHsError(ckdivmd.getSelectionModel().getSelectedItem()
				.getDisplay());
		refreshCpuClockDivision();
	}

	@Override
	public void setPinserviceEntry(IPinServiceEntry pinServiceEntry) {
		super.setPinserviceEntry(pinServiceEntry);
		subClockViewController.setPinserviceEntry(pinServiceEntry);
	}

	@Override
	public void setProblemServiceEntry(
			IProblemServiceEntry problemServiceEntry) {
		super.setProblemServiceEntry(problemServiceEntry);
		subClockViewController.setProblemServiceEntry(problemServiceEntry);
	}

	/**
	 * When the main clock feeds PLL0, sets the PLL0 division ratio macro from
	 * the main clock frequency and flags the CLLCLK selection "80" as an error.
	 * @param optionByte
	 */
	private void checkPll0ViewMainError(String optionByte) {
		// Only pll0ViewController is null-checked; pll0switcherViewController is used as if
		// present.
		if (pll0ViewController == null) {
			return;
		}

		if (pll0switcherViewController.getSelectInput().contains("main")
				&& !pll0switcherViewController.getDisable()) {
			int value = (int) mainClockViewController.getOutPutFrequency();

			// Frequencies other than these four leave whatever ratio was stored before. The main
			// and HS checks both run on each refresh, and the HS check runs second.
			if (value == 8000)
				dynamicMarco.put(PLL0_DIVISION_RATIO, "0000003B");
			if (value == 16000)
				dynamicMarco.put(PLL0_DIVISION_RATIO, "0000083B");
			if (value == 20000)
				dynamicMarco.put(PLL0_DIVISION_RATIO, "0000082F");
			if (value == 24000)
				dynamicMarco.put(PLL0_DIVISION_RATIO, "00000827");

			// With the main clock as source, selecting CLLCLK "80" is flagged, but only while the
			// PLL0 view itself is enabled. Any other value clears the flag.
			if (pll0ViewController.getCllClkComboValue().equals("80")) {

				if (!pll0ViewController.getDisable())
					pll0ViewController.setCllclkComboError(true, optionByte);

			} else
				pll0ViewController.setCllclkComboError(false, optionByte);

		}
		// A disabled switcher always clears the CLLCLK error, whatever its input.
		if (pll0switcherViewController.getDisable())
			pll0ViewController.setCllclkComboError(false, optionByte);

	}

	private void checkPll0ViewHsError(String optionByte) {
		if (pll0ViewController == null) {
			return;
		}
		if (pll0switcherViewController.getSelectInput().contains("hs")
				&& !pll0switcherViewController.getDisable()) {

			// The HS rule is the reverse of the main rule: with HS as source, every CLLCLK value
			// other than "80" is flagged. The division ratio is then fixed to a single value.
			if (!pll0ViewController.getCllClkComboValue().equals("80")) {

				if (!pll0ViewController.getDisable())
					pll0ViewController.setCllclkComboError(true, optionByte);

			} else
				pll0ViewController.setCllclkComboError(false, optionByte);

			dynamicMarco.put(PLL0_DIVISION_RATIO, "0000003B");
		}
		if (pll0switcherViewController.getDisable())
			pll0ViewController.setCllclkComboError(false, optionByte);
	}

	private void checkAdca1OutputStatus() {

		// Ratio of the CPU output frequency to the ADCA1 output frequency. For example, 240000 /
		// 40000 = 6, which is inside 4–9.6 when ckdivmd shows "1" but outside 2–4.8 otherwise.
		double value = cpuOutPutViewController.getOutPutFrequency()
				/ adca1OutputViewController.getOutPutFrequency();

		if ("1".equals(ckdivmd.getSelectionModel().getSelectedItem()
				.getDisplay())) {
			String tip = com.velrator.smc.tools.clocks.page.Messages.ClockPage_Value_Range.replace("xxx",
					String.valueOf(4)).replace("yyy",
					String.valueOf(9.6));

			if (4 <= value && value <= 9.6) {
				// Inside the range, the warning is cleared only when the ADCA1 frequency is at
				// least 8000; below that, the previous warning state is left as it was.
				if (adca1OutputViewController.getOutPutFrequency() >= 8000l) {
					imageView.setVisible(false);
					adca1OutputViewController.setFrequencyStatus(false);
					tooltip.setText("");
				}
			} else {
				// Out of range, the warning icon and error status appear only while the ADCA1
				// divider is enabled. The tooltip text is rewritten only when it changes.
				if (adca1DividerViewController.isEnabled()) {
					imageView.setVisible(true);
					adca1OutputViewController.setFrequencyStatus(true);
					if (!tip.equals(tooltip.getText())) {
						tooltip.setText(tip);
					}
				} else {
					imageView.setVisible(false);
					adca1OutputViewController.setFrequencyStatus(false);
					tooltip.setText("");
				}
			}
		} else {
			// Same logic as the "1" branch, but for every other ckdivmd mode the accepted ratio
			// range is halved to 2–4.8.
			String tip = com.velrator.smc.tools.clocks.page.Messages.ClockPage_Value_Range.replace("xxx",
					String.valueOf(2)).replace("yyy",
					String.valueOf(4.8));
			if (2 <= value && value <= 4.8) {
				if (adca1OutputViewController.getOutPutFrequency() >= 8000l) {
					imageView.setVisible(false);
					adca1OutputViewController.setFrequencyStatus(false);
					tooltip.setText("");
				}
			} else {
				if (adca1DividerViewController.isEnabled()) {
					imageView.setVisible(true);
					adca1OutputViewController.setFrequencyStatus(true);
					if (!tip.equals(tooltip.getText())) {
						tooltip.setText(tip);
					}
				} else {
					imageView.setVisible(false);
					adca1OutputViewController.setFrequencyStatus(false);
					tooltip.setText("");
				}
			}
		}
	}

	@Override
	protected void refreshOutPutValue() {
		super.refreshOutPutValue();
		// While deserializing, only the base outputs are refreshed, and the CPU limits below are
		// skipped as well.
		if (page.getIsDeserialing())
			return;
		if(platformServiceEntry.getPlatform().getPinCount() != 100){
			// The ADCA1 output value is derived from its divider, looked up through the controller
			// map. Output and divider are then both limited to 8000–40000.
			adca1OutputViewController.refreshOutputValue(
					adca1DividerViewController.getId(), this.getControllerMap());
			adca1OutputViewController.checkValue(8 * 1000l, 40 * 1000l);
			adca1DividerViewController.checkEnableDividerValue(8 * 1000l,
					40 * 1000l);

			refreshCapabilitesValue(adca1OutputView, adca1OutputViewController);
		}
		
		refreshCpuCLKOutput();
	}

	private static String cll0clkDivider = "cll0clk_divider";
	private static String cllclkDivider = "cllclk_divider";

	/**
	 * Enables at most one CPU divider: cllclk when PLL1 feeds the CPU clock switcher, cll0clk when
	 * PLL0 does, and neither for any other source.
	 */
	private void refreshCpuClockDivision() {
		OptionItem item = optionService.getOptionItem(cpllckswithcerViewController.getId());
		if (item.isActive("pll1_cpllckswitcher")) {
			optionService.getOptionItem(cll0clkDivider).setEnable(false);
			optionService.getOptionItem(cllclkDivider).setEnable(true);
		} else if (item.isActive("pll0_cpllckswitcher")) {
			optionService.getOptionItem(cll0clkDivider).setEnable(true);
			optionService.getOptionItem(cllclkDivider).setEnable(false);
		} else {
			optionService.getOptionItem(cll0clkDivider).setEnable(false);
			optionService.getOptionItem(cllclkDivider).setEnable(false);
		}
	}

	private void refreshCpuCLKOutput() {
		if (platformServiceEntry == null) {
			return;
		}
		IPlatform platform = platformServiceEntry.getPlatform();
		// This platform test matches the one in checkCkdivmd, which locks ckdivmd to its first
		// item on these parts. They get a 160000 limit and capability factor 4.0; all others get
		// 240000, with a factor of 4.0 in ckdivmd mode "1" and 2.0 otherwise.
		if ((platform.getRamSize() == 160)
				|| (platform.getRomSize() == 4 && platform.getRamSize() == 192)) {
			cpuOutPutViewController.checkValue(0L, 160 * 1000L);
			cpuDividerViewController.checkEnableDividerValue(0L, 160 * 1000L);
			refreshCapabilitesValue("cpuoutputl", cpuOutPutViewController, 4.0);

		} else {
			cpuOutPutViewController.checkValue(0L, 240 * 1000L);
			cpuDividerViewController.checkEnableDividerValue(0L, 240 * 1000L);
			if ("1".equals(ckdivmd.getSelectionModel().getSelectedItem()
					.getDisplay())) {
				refreshCapabilitesValue("cpuoutputl", cpuOutPutViewController,
						4.0);
			} else {
				refreshCapabilitesValue("cpuoutputl", cpuOutPutViewController,
						2.0);
			}
		}
	}

	@Override
	public void setOutputConsole(boolean outputConsole) {
		super.setOutputConsole(outputConsole);
		subClockViewController.setOutputConsole(outputConsole);
		adca1OutputViewController.setOutputConsole(outputConsole);
	}

	@Override
	public void initialize(URL location, ResourceBundle resources) {
		// Links the sub clock and HS clock controllers to each other, gives PLL0 its source
		// switcher, and connects the ADCA1 divider to its output and switcher, so each can read
		// the others' state.
		super.initialize(location, resources);
		ckdivmd.setConverter(new FrequecnyModeConverter(ckdivmd));
		subClockViewController.setEffectiveController(hsClockViewController);
		hsClockViewController.setSubclockController(subClockViewController);
		pll0ViewController.setSourceSwitcher(pll0switcherViewController);

		adca1DividerViewController.setConnectOutput(adca1OutputViewController);
		adca1DividerViewController
				.setSwitcherController(adca1swithcerViewController);
	}

	private void setSubClockStatus() {
		if (platformServiceEntry != null && optionService != null) {
			// On a 100-pin platform the sub clock and the whole ADCA1 chain are marked unused or
			// disabled. The RTCA option-one radio and the FOUT option-two radio are locked.
			if (platformServiceEntry.getPlatform().getPinCount() == 100) {
				subClockViewController.setUnused(true);
				adca1DividerViewController.setUnused(true);
				adca1OutputViewController.setOutPutDisable(true);
				adca1swithcerViewController.setDisabled(true);

				rtcaswitcherViewController.getRbOne().setDisable(true);
				fountswitcherViewController.getRbTwo().setDisable(true);

				OptionItem optionItem = optionService
						.getOptionItem(rtcaswitcherViewController.getId());
				// If the sub clock was the RTCA source, both the radio buttons and the option
				// model are moved to the disable choice, so the stored selection matches the
				// locked UI. FOUT is handled the same way below.
				if (optionItem.isActive("sub_rtcaswitcher")) {
					rtcaswitcherViewController.getRbTwo().setSelected(true);
					rtcaswitcherViewController.getRbOne().setSelected(false);
					(optionService
							.getOptionItem(rtcaswitcherViewController.getId()))
							.setSelection("disable_rtcaswitcher");
				}

				optionItem = optionService
						.getOptionItem(fountswitcherViewController.getId());
				if (optionItem.isActive("sub_foutswitcher")) {
					fountswitcherViewController.getRbTwo().setSelected(false);
					fountswitcherViewController.getRbOne().setSelected(true);
					(optionService
							.getOptionItem(fountswitcherViewController.getId()))
							.setSelection("disable_foutswitcher");
				}
			}
		}
	}

	@Override
	public void setOptionService(OptionService optionService) {
		super.setOptionService(optionService);
		pll0ViewController.setOptionService(optionService);
		// optionItem must be assigned before the listener is invoked, because the listener reads
		// it. The null-event call syncs the combo with the stored selection once, before later
		// changes arrive through the registered listener.
		optionItem = this.optionService.getOptionItem(ckdivmd
				.getId());
		ckdivmdSelectionListener.selectionChanged(null);
		optionItem.addSelectionListener(ckdivmdSelectionListener);
	}

	private IOptionSelectionListener ckdivmdSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Selects the combo item whose id equals the option's selection. If none matches, the
			// combo keeps its current item; if several match, the last one wins.
			for (FrequencyModel valueModel : ckdivmd.itemsProperty()
					.getValue()) {
				if (valueModel.getId().equals(optionItem.getSelection())) {
					ckdivmd.getSelectionModel().select(valueModel);
				}
			}
		}
	};

	@Override
	public void setPlatformServiceEntry(
			IPlatformServiceEntry platformServiceEntry) {
		super.setPlatformServiceEntry(platformServiceEntry);
		pll0ViewController.setPlatformServiceEntry(platformServiceEntry);
		// In the locked-platform case checkCkdivmd writes to optionItem, so setOptionService must
		// already have run.
		checkCkdivmd();
		setSubClockStatus();
	}

	public void changeCkdivmd() {
		// Pushes the combo's chosen item id into the option model; it needs a selected item and an
		// assigned optionItem.
		optionItem.setSelection(ckdivmd.getSelectionModel().getSelectedItem()
				.getId());
	}

	private void checkCkdivmd() {
		if (platformServiceEntry == null) {
			return;
		}
		IPlatform platform = platformServiceEntry.getPlatform();
		if ((platform.getRamSize() == 160)
				|| (platform.getRomSize() == 4 && platform.getRamSize() == 192)) {
			ckdivmd.setDisable(true);
			// On the RAM-160 or ROM-4/RAM-192 parts, ckdivmd is disabled and forced to its first
			// entry, and the option model is updated to match.
			ckdivmd.getSelectionModel().select(0);
			optionItem.setSelection(ckdivmd.getSelectionModel()
					.getSelectedItem().getId());
		} else {
			ckdivmd.setDisable(false);
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		// Removes the listener added in setOptionService so that the option item no longer calls
		// back into this controller.
		optionItem.removeSelectionListener(ckdivmdSelectionListener);
		capabilityBindingService.clearCache();
	}
}
