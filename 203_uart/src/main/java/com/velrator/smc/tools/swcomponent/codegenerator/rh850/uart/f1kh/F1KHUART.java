/*
 * UART component for the F1KH, identified by its level-0 channel number. It plugs F1KH parts into
 * the shared AbstractUART: the settings screen source, three code templates, the PCLK dependence
 * key, and the baud-rate calculator with its per-rate conditions. During pin setup it stores the
 * project's pin information entry in a field. modifyPortTagValue later reads that field when code
 * setup fills the RLIN3nTX tag with the port name of the channel's TX pin. initializePin must
 * therefore run before initializeCode whenever that tag is effective, or the field is still null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kh;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.UARTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kh.ui.F1KHUARTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractUART;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

/**
 * F1KHシリーズのUARTコンポーネントクラスです。
 * 
 */
public class F1KHUART extends AbstractUART {

	/**
	 * Set only by initializePin and read by modifyPortTagValue.
	 */
	private IPinInformationServiceEntry pinInformationServiceEntry;

	/**
	 * Drive strength items greyed out by initDriveStrengthOptions. driveStrengthLow is not in this
	 * list and becomes the selection.
	 */
	private String[] driveStrengthMaskedItems = { "driveStrength1", "driveStrength2", "driveStrength3",
			"driveStrength4", "driveStrength5", "driveStrengthMid" };

	public F1KHUART() {
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {

		return new F1KHUARTCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Registers header, body and user code in that order, each bound to its F1KH template
		// resource.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(UARTPlugin.getEntry("resource/template/RH850F1KH/uart.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(UARTPlugin.getEntry("resource/template/RH850F1KH/uart.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(UARTPlugin.getEntry("resource/template/RH850F1KH/uart_user.c"));
		codeSource.addCode(code);

		// RLIN3nTXタグにチャネル対応のRLIN3xTXピンのポート名を設定
		modifyPortTagValue("RLIN3nTX", "RLIN3" + this.getChannel(ChannelLevel.Level0) + "TX");
	}

	/**
	 * Sets a tag to the port name behind a pin function, and does nothing when the tag is missing
	 * or not effective. A function that is itself a port is used directly; otherwise the port of
	 * the pin it is allocated to is used. If neither yields a port, the tag gets the literal
	 * "XXX". For channel 2 the pin looked up is "RLIN32TX".
	 */
	private void modifyPortTagValue(String tagKey, String pinname) {

		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
		TagBinding tag = (TagBinding) tags.getTag(tagKey);

		if (tag == null || tag.getEffective() == false) {
			return;
		}

		// Throws NullPointerException here if initializePin has not yet filled
		// pinInformationServiceEntry.
		IPinFunction pinFunc = this.pinInformationServiceEntry.getFun(pinname);

		IPinFunction portFunc = null;

		if (pinFunc != null) {
			if (pinFunc.isPort()) {
				portFunc = pinFunc;
			} else {
				// An unallocated function leaves portFunc null, which falls through to the "XXX"
				// value.
				if (pinFunc.getAllocate() != null) {
					portFunc = pinFunc.getAllocate().getPortFunction();
				}
			}

		}
		if (portFunc != null) {
			tag.setValue(portFunc.getName());
		} else {
			tag.setValue("XXX");
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Read before the anonymous writer runs, so operation can use it as a captured local.
		ISMCProject project = this.getAllocator().getProject();

		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
				IPinInformationService.class) {

			@Override
			protected void operation(IPinInformationService service) {
				pinInformationServiceEntry = service.getServiceEntry(project);
			}
		};
		// Fills pinInformationServiceEntry before the base pin setup runs and before code setup
		// needs it.
		parsePin.run();

		super.initializePin(pinSource, binding);
	}

	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		// Only the PCLK input gets an F1KH key. Channel "0" uses "rlinoutput" and every other
		// channel uses "rlinoutputorigin"; the base class then completes the binding.
		if (binding.getId().equals("PCLK")) {
			String channel = this.getChannel(ChannelLevel.Level0);
			binding.setDependenceKey("0".equals(channel) ? F1KHConstants.RLIN_DEPENDCE_KEY
					: F1KHConstants.RLIN_DEPENDCE_KEY_ORIGIN);
		}
		super.initializeInputBinding(dependenceSource, binding);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base options must exist first, because the following steps look up CBBaudrate and
		// RLIN3nTXDriveStrength.
		super.initializeOptionSource(optionSource);

		// 计算器设定
		addBaudrateCalculator(optionSource);
		// 波特率项目条件设定
		addBaudItemCondition(optionSource);
		// Drive Strength选项设定
		initDriveStrengthOptions(optionSource);

	}

	private void addBaudrateCalculator(AllocatableOptionSource optionSource) {

		// The LPRS and NSPB tag calculators later fetch this calculator back from the
		// BaudrateValue item through getAdapter and read its computed register values.
		Option optBaudrate = optionSource.getOption("CBBaudrate");

		optBaudrate.getItem("BaudrateValue").setValueCalculator(new F1KHBaudrateCalculator());
	}

	private void addBaudItemCondition(AllocatableOptionSource optionSource) {

		Option optBaudrate = optionSource.getOption("CBBaudrate");

		// Each of the twelve standard rates gets its own condition. The item id passed to getItem
		// and to the condition are kept identical, and the number is the rate in baud.
		optBaudrate.getItem("cmBaudrate_300").setCondition(new F1KHBaudItemCondition("cmBaudrate_300", 300));

		optBaudrate.getItem("cmBaudrate_600").setCondition(new F1KHBaudItemCondition("cmBaudrate_600", 600));

		optBaudrate.getItem("cmBaudrate_1200").setCondition(new F1KHBaudItemCondition("cmBaudrate_1200", 1200));

		optBaudrate.getItem("cmBaudrate_2400").setCondition(new F1KHBaudItemCondition("cmBaudrate_2400", 2400));

		optBaudrate.getItem("cmBaudrate_4800").setCondition(new F1KHBaudItemCondition("cmBaudrate_4800", 4800));

		optBaudrate.getItem("cmBaudrate_9600").setCondition(new F1KHBaudItemCondition("cmBaudrate_9600", 9600));

		optBaudrate.getItem("cmBaudrate_19200").setCondition(new F1KHBaudItemCondition("cmBaudrate_19200", 19200));

		optBaudrate.getItem("cmBaudrate_31250").setCondition(new F1KHBaudItemCondition("cmBaudrate_31250", 31250));

		optBaudrate.getItem("cmBaudrate_38400").setCondition(new F1KHBaudItemCondition("cmBaudrate_38400", 38400));

		optBaudrate.getItem("cmBaudrate_76800").setCondition(new F1KHBaudItemCondition("cmBaudrate_76800", 76800));

		optBaudrate.getItem("cmBaudrate_153600").setCondition(new F1KHBaudItemCondition("cmBaudrate_153600", 153600));

		optBaudrate.getItem("cmBaudrate_312500").setCondition(new F1KHBaudItemCondition("cmBaudrate_312500", 312500));

	}

	// 设定Drive Strength变量(非选、标记成灰色显示)
	private void initDriveStrengthOptions(AllocatableOptionSource optionSource) {
		Option optRLIN3nTXDriveStrength = optionSource.getAnyOption("RLIN3nTXDriveStrength");
		// The null checks let an option source without this option, or without some of these
		// items, pass unchanged.
		if (optRLIN3nTXDriveStrength != null) {
			for (String maskItemId : this.driveStrengthMaskedItems) {
				Item subItem = optRLIN3nTXDriveStrength.getAnyItem(maskItemId);
				if (subItem != null)
					subItem.setMasked(true);
			}
			// 默认执行值为Low
			optRLIN3nTXDriveStrength.setDefaultSelection("driveStrengthLow");
			// Setting the current selection as well as the default replaces any earlier choice,
			// which may have been one of the now masked items.
			optRLIN3nTXDriveStrength.setSelection("driveStrengthLow");
		}

	}

	@Override
	protected String getBindingId() {
		// The binding id is the F1KH package name held in F1KHConstants.F1KHUART.
		return F1KHConstants.F1KHUART;
	}

	@Override
	public String getId() {

		// For channel "3" this yields "UART3"; getName returns the same string.
		return "UART" + this.getChannel(ChannelLevel.Level0);

	}

	@Override
	public String getName() {

		return "UART" + this.getChannel(ChannelLevel.Level0);
	}

}
