/*
 * Models one ADCA unit for the S1S4 variant. It sets the virtual channel and scan group counts
 * from the platform's pin count, creates the scan group and virtual channel children, and
 * registers the header, body and user C code templates. It also masks or re-conditions the
 * TH-related options depending on channel, package path and pin count. The shared state is the
 * cached platform and the option source kept by initializeOptions, and each private helper that
 * masks options returns at once while that source is null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4.ui.S1S4ADCACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractADCA;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.THGrpAStartSettingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.THGrpBStartSettingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

/**
 * S1S4ADCA component.
 * 
 */
public class S1S4ADCA extends AbstractADCA {

	/** 10 virtual channel.*/
	private static final int VIR_CHAN_10 = 10;

	/** THn count */
	private static final int TH_COUNT = 6;

	/** the platform data. */
	private IPlatform platform;

	/** the options source. */
	private AllocatableOptionSource optionSource;

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		// Deserialization is delegated to an S1S4ADCAllocatableDeserializer bound to this
		// instance.
		return new S1S4ADCAllocatableDeserializer(this);
	}

	@Override
	public void initialize(final Allocatable parent, final Allocator allocator) {
		super.initialize(parent, allocator);
		// initVariable must come before the two add calls, because it sets scanGrpCount and
		// virChanCount, which are their loop bounds.
		initVariable();
		addScanGrpChildren();
		addVirtualChanChildren();
	}

	@Override
	protected void initializeCode(final AllocatableCodeSource codeSource) {
		// Three code outputs are added after the base ones, in the order header, body, user, and
		// each reads its template from the plugin's F1km folder.
		super.initializeCode(codeSource);

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(ADCAPlugin.getEntry("resource/template/F1km/adc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ADCAPlugin.getEntry("resource/template/F1km/adc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(ADCAPlugin.getEntry("resource/template/F1km/adc_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// Kept in a field because the masking helpers below read it, and until this runs they
		// return without effect.
		optionSource = super.initializeOptions();

		IOption scanGrp1Opt = optionSource.getOption("useScanGroup1");
		// Both states of the useScanGroup1 option get their own S1S4ScanGrpIssueChecker. The casts
		// require both items to be StaticItem instances, or a ClassCastException is thrown.
		IItem item = scanGrp1Opt.getItem("unchecked");
		((StaticItem) item).setIssueChecker(new S1S4ScanGrpIssueChecker());
		item = scanGrp1Opt.getItem("checked");
		((StaticItem) item).setIssueChecker(new S1S4ScanGrpIssueChecker());

		// Must follow the assignment of optionSource, since initializeOptByChip and
		// resetGrpCondition both work on that field.
		initializeOptByChip();

		return optionSource;
	}

	/**
	 * initialize option's status by chip number.
	 */
	private void initializeOptByChip() {
		// Level0 channel "1" masks every TH-related option, while any other channel goes on to the
		// package and pin check.
		if ("1".equals(getChannel(ChannelLevel.Level0))) {
			// S4
			setAllTHOptMasked(true);
		} else {
			// S1
			if (this.platform == null) {
				// The platform is fetched once and cached in the field that initVariable also
				// uses.
				platform = ADCAUtility.getPlatform(this);
			}
			int pinCount = platform.getPinCount();
			String packagePath = platform.getProperty(S1S4ADCAConstants.PACKAGE_PATH);
			// Only a package path containing RH850F1KMS1 can narrow the options, and any other
			// path leaves them as they are.
			if (packagePath.contains(S1S4ADCAConstants.RH850F1KMS1)) {
				// pin < 100pin
				switch (pinCount) {
				// Example: a 64-pin package lands here. It masks th1, th3 and th5, and limits both
				// group conditions to 0,2,4, which are the TH numbers left unmasked. 100 and 144
				// pins, and any unlisted count, change nothing.
				case S1S4ADCAConstants.PIN_COUNT_48:
				case S1S4ADCAConstants.PIN_COUNT_64:
				case S1S4ADCAConstants.PIN_COUNT_80:
					setPartThOptMasked(true);
					resetGrpCondition();
					break;

				case S1S4ADCAConstants.PIN_COUNT_100:
				case S1S4ADCAConstants.PIN_COUNT_144:
				default:
					break;
				}
			}
		}
	}

	/**
	 * set select group mask.
	 * 
	 * @param masked
	 *            mask.
	 */
	private void setPartThOptMasked(final boolean masked) {
		if (this.optionSource == null) {
			return;
		}
		this.optionSource.getOption("th1").setMasked(masked);
		this.optionSource.getOption("th3").setMasked(masked);
		this.optionSource.getOption("th5").setMasked(masked);
	}

	/**
	 * reset the condition of group
	 */
	private void resetGrpCondition() {
		// grp A
		THGrpAStartSettingCondition grpACondition = new THGrpAStartSettingCondition();
		// One condition object is shared by the three group A options, so all three follow the
		// same TH list.
		grpACondition.initialize("0,2,4");

		this.optionSource.getOption("grpAScanGroupSelect").setCondition(grpACondition);
		this.optionSource.getOption("grpAEnableSelfdiagnosis").setCondition(grpACondition);
		this.optionSource.getOption("grpAStartTrigger").setCondition(grpACondition);

		// grp B
		THGrpBStartSettingCondition grpBCondition = new THGrpBStartSettingCondition();
		// Group B gets its own condition object with the same list, shared by its three options.
		grpBCondition.initialize("0,2,4");

		this.optionSource.getOption("grpBScanGroupSelect").setCondition(grpBCondition);
		this.optionSource.getOption("grpBEnableSelfdiagnosis").setCondition(grpBCondition);
		this.optionSource.getOption("grpBStartTrigger").setCondition(grpBCondition);
	}

	/**
	 * Set all TH's option masked.
	 * 
	 * @param masked
	 *            option masked.
	 */
	private void setAllTHOptMasked(final boolean masked) {
		setExternalAnalogMultiplexerSettingMasked(masked);
		setThSettingMasked(masked);
		setThGrpAMasked(masked);
		setThGrpBMasked(masked);
	}

	/**
	 * set external analog multiplexer masked.
	 * 
	 * @param masked
	 *            mask.
	 */
	private void setExternalAnalogMultiplexerSettingMasked(final boolean masked) {
		if (this.optionSource == null) {
			return;
		}
		this.optionSource.getAnyOption("mpxStabilizationTime0").setMasked(masked);
		this.optionSource.getAnyOption("mpxStabilizationTime1").setMasked(masked);
		this.optionSource.getAnyOption("mpxStabilizationTime2").setMasked(masked);
		this.optionSource.getAnyOption("mpxStabilizationTime3").setMasked(masked);
		this.optionSource.getAnyOption("mpxStabilizationTime4").setMasked(masked);
		this.optionSource.getAnyOption("mpxStabilizationTime5").setMasked(masked);
		this.optionSource.getAnyOption("mpxStabilizationTime6").setMasked(masked);
		this.optionSource.getAnyOption("mpxStabilizationTime7").setMasked(masked);
	}

	/**
	 * Set TH's option masked.
	 * 
	 * @param masked
	 *            option masked.
	 */
	private void setThSettingMasked(final boolean masked) {
		if (this.optionSource == null) {
			return;
		}
		for (int thChan = 0; thChan < TH_COUNT; thChan++) {
			// Builds the ids th0 to th5 from the template, so thChan 3 gives "th3". An id with no
			// option is skipped.
			String optId = "th[#m]".replace("[#m]", Integer.toString(thChan));
			Option optTHnEnable = this.optionSource.getOption(optId);
			if (optTHnEnable != null) {
				optTHnEnable.setMasked(masked);
			}
		}

		Option optUsedAutomicSampling = this.optionSource.getOption("usedAutomicSampling");
		if (optUsedAutomicSampling != null) {
			optUsedAutomicSampling.setMasked(masked);
		}
	}

	/**
	 * Set THGrpA's option masked.
	 * 
	 * @param masked
	 *            option masked.
	 */
	private void setThGrpAMasked(final boolean masked) {
		if (this.optionSource == null) {
			return;
		}
		// A missing scan group select option is skipped.
		Option optGrpAScanGroup = this.optionSource.getOption("grpAScanGroupSelect");
		if (optGrpAScanGroup != null) {
			optGrpAScanGroup.setMasked(masked);
		}
		this.optionSource.getAnyOption("grpAEnableSelfdiagnosis").setMasked(masked);
		this.optionSource.getAnyOption("grpAStartTrigger").setMasked(masked);
	}

	/**
	 * Set THGrpB's option masked.
	 * 
	 * @param masked
	 *            option masked.
	 */
	private void setThGrpBMasked(final boolean masked) {
		if (this.optionSource == null) {
			return;
		}
		Option optGrpBScanGroup = this.optionSource.getOption("grpBScanGroupSelect");
		if (optGrpBScanGroup != null) {
			optGrpBScanGroup.setMasked(masked);
		}
		this.optionSource.getAnyOption("grpBEnableSelfdiagnosis").setMasked(masked);
		this.optionSource.getAnyOption("grpBStartTrigger").setMasked(masked);
	}

	/**
	 * Initialize the variable's value.
	 */
	private void initVariable() {
		if (this.platform == null) {
			platform = ADCAUtility.getPlatform(this);
		}
		int pinCount = platform.getPinCount();
		// Pin count picks the virtual channel count: 48 gives 20, 64 gives 29 and 80 gives 37.
		// 100, 144, 176 or any other count gives 50 when the allocator's Level0 channel is "0",
		// and 36 otherwise. Unlike initializeOptByChip, the package path is not checked here.
		switch (pinCount) {
		case S1S4ADCAConstants.PIN_COUNT_48:
			virChanCount = S1S4ADCAConstants.VIR_CHAN_COUNT_48PIN;
			break;
		case S1S4ADCAConstants.PIN_COUNT_64:
			virChanCount = S1S4ADCAConstants.VIR_CHAN_COUNT_64PIN;
			break;
		case S1S4ADCAConstants.PIN_COUNT_80:
			virChanCount = S1S4ADCAConstants.VIR_CHAN_COUNT_80PIN;
			break;
		case S1S4ADCAConstants.PIN_COUNT_144:
		case S1S4ADCAConstants.PIN_COUNT_176:
		case S1S4ADCAConstants.PIN_COUNT_100:
		default:
			virChanCount = "0".equals(getAllocator().getChannelLevel0()) ? S1S4ADCAConstants.VIR_CHAN_COUNT_OTHER0
					: S1S4ADCAConstants.VIR_CHAN_COUNT_OTHER1;
			break;
		}
		// The scan group count is 3 for every pin count.
		scanGrpCount = S1S4ADCAConstants.SCAN_GRP_COUNT;
	}

	/**
	 * Add scan group children.
	 */
	private void addScanGrpChildren() {
		for (int index = 0; index < scanGrpCount; index++) {
			S1S4ADCAScanGroup scanGroup = new S1S4ADCAScanGroup(index);
			scanGroup.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
			// Level1 is 1-based and Level2 is 0-based, so index 0 gives Level1 "1" and Level2 "0".
			// Level0 is copied from this ADCA.
			scanGroup.setChannel(ChannelLevel.Level1, Integer.toString(index + 1));
			scanGroup.setChannel(ChannelLevel.Level2, Integer.toString(index));
			addChild(scanGroup);
		}
	}

	/**
	 * Add virtual channel children.
	 */
	private void addVirtualChanChildren() {
		for (int index = 0; index < virChanCount; index++) {
			// Each virtual channel receives its index plus both counts set by initVariable.
			S1S4ADCAVirtualChannel virtualChannel = new S1S4ADCAVirtualChannel(index, scanGrpCount, virChanCount);
			virtualChannel.setChannel(ChannelLevel.Level0, getChannel(ChannelLevel.Level0));
			// Level1 is padded to two digits below 10, so index 7 gives "07" and index 12 gives
			// "12". virChanCount is at most 50, so indices stay within two digits.
			virtualChannel.setChannel(ChannelLevel.Level1, index < VIR_CHAN_10 ? "0" + Integer.toString(index)
					: Integer.toString(index));
			addChild(virtualChannel);
		}
	}

	// ============================== Override API ===============================

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getBindingId() {
		return S1S4ADCAConstants.F1KM_ADCA_BINDING_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getId() {
		// Id and name are built the same way, so Level0 "1" gives "ADCA1".
		return "ADCA" + getChannel(ChannelLevel.Level0);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() {
		return "ADCA" + getChannel(ChannelLevel.Level0);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The UI side is a new S1S4ADCACompositeSource bound to this model.
		return new S1S4ADCACompositeSource(this);
	}

}
