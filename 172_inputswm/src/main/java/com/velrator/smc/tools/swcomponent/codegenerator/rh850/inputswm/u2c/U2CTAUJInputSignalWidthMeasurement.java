/*
 * Sets up one TAUJ unit and channel as an input signal width measurement component. Its id is
 * built from the two channel levels, and most option checks key off that id. For TAUJ22, TAUJ23,
 * TAUJ32 and TAUJ33 the code handles options differently: it renames them, masks or unmasks them,
 * and gives them different dependency conditions and value calculators. Input bindings are
 * filtered by unit number, the interrupt tag is derived from unit and channel, and three code
 * templates are registered. initializeOptionSource lets the superclass build the options first,
 * then unmasks and renames them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMeasurementPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2.AbstractInputSignalWidthMeasurement;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c.ui.U2CTAUJInputSignalWidthCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Specialises the shared input width measurement logic for the TAUJ timer units. Several option
 * choices depend on which id getId returns.
 */
public class U2CTAUJInputSignalWidthMeasurement
		extends AbstractInputSignalWidthMeasurement {

	/**
	 * 可被使用的属性
	 */
	private String[] unmaskedOptions = { "NoiseFilterMode" };

	/**
	 * 将unmaskedOptions中列出的属性设置为可见。 <br/>
	 * 
	 * 调整的Option： <li>NoiseFilterMode：
	 * 设置为初始显示，后续的生效条件在initializeOptionTAUJ中设置。 <br/>
	 * 
	 * @param optionSource
	 */
	private void unmaskOptions(AllocatableOptionSource optionSource) {
		// Names that have no matching option are skipped, so the list may hold options that some
		// sources lack.
		for (String maskedOption : unmaskedOptions) {

			Option option = optionSource.getAnyOption(maskedOption);

			if (option == null) {
				continue;
			}

			option.setMasked(false);
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CTAUJInputSignalWidthCompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The superclass must fill the source before anything here can look up and unmask its
		// options.
		super.initializeOptionSource(optionSource);

		// 一些masked的属性做一些调整；
		unmaskOptions(optionSource);

		// These four ids have a selectable TTIN input, so only they get the unit- and
		// channel-specific label. The option is assumed to exist for them.
		if (getId().contains("TAUJ22") || getId().contains("TAUJ23") || getId().contains("TAUJ32") || getId().contains("TAUJ33")) {

			Option option = optionSource.getOption("TAUJTTINselection");
			String unitNo = getChannel(ChannelLevel.Level0);
			String ChannelNo = getChannel(ChannelLevel.Level1);

			// The placeholders are filled from the id parts. For TAUJ23, #m becomes "2" and #n
			// becomes "3".
			option.setName(Messages.textu2ctaujselection.replace("#m", unitNo).replace("#n", ChannelNo));

			// Unit 3 labels taujout with 0 and unit 2 with 1. This matches the mapping
			// initializeOption applies to the item's own name.
			if ("3".equals(unitNo)) {
				option.getItem("taujout").setName(Messages.textu2clbltaujtaujout.replace("#n", "0"));
			}

			if ("2".equals(unitNo)) {
				option.getItem("taujout").setName(Messages.textu2clbltaujtaujout.replace("#n", "1"));
			}
		}
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c.tauj";
	}

	@Override
	public String getId() {
		// Unit and channel are joined without a separator: unit 3, channel 2 gives "TAUJ32". Every
		// contains check in this class relies on this form.
		return "TAUJ" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUJ" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "TAUJ";
	}

	/**
	 * 根据TAUJ的组号对Option进行初始化的调整。 <br/>
	 * <li>1）调整项目taujout的显示文字，组2时将#n替换为1，否则替换为0。 <br/>
	 * <li>2）对TAUJ的特殊属性进行处理。
	 */
	protected void initializeOption(Option option) {
		// 通道组，从0开始
		String unitNo = getChannel(ChannelLevel.Level0);

		// Only the TAUJTTINselection option passes this test. In its taujout label, #n becomes 1
		// for unit 2 and 0 for any other unit.
		if (isOptionOrDirectory(option)) {
			// 根据通道更新显示的输入信号名称
			String taujinput = option.getItem("taujout").getName();
			if ("2".equals(unitNo)) {
				option.getItem("taujout").setName(taujinput.replace("#n", "1"));
			} else {
				option.getItem("taujout").setName(taujinput.replace("#n", "0"));
			}
		}

		// 对TAUJ的特殊属性的处理
		initializeOptionTAUJ(option);
	}

	/**
	 * 调整一些与TAUJ紧密关联的属性，主要是其依赖属性。 <br/>
	 * 调整的属性是： <br/>
	 * <li>taujrtc：即是taujrtc不可见。当TAUJ22/23时。
	 * <li>调整属性NoiseFilterMode：对于TAUJ22/23/32/33，选择taujport时生效。
	 * <li>调整属性TAUJTTINselection，taujout/taujrtc/taujport三个出力使用同一种出力计算器。
	 * <li>调整属性SampleNum和SampleFrequency：
	 * 对TAUJ22/23/32/33的该属性生效条件是Enable并且taujport的时候，
	 * 
	 * @param option
	 */
	private void initializeOptionTAUJ(Option option) {
		// Replaceinput and Taudselection are hidden for every TAUJ channel.
		if ("Replaceinput".equals(option.getId())) {
			option.setMasked(true);
		}

		// 隐藏taudsel
		if ("Taudselection".equals(option.getId())) {
			option.setMasked(true);
		}

		// 添加信号输入计算器
		if ("TAUJTTINselection".equals(option.getId())) {
			// Each of the three items gets its own calculator instance.
			option.getItem("taujout").setValueCalculator(
					new TaujSignalInputCalculater());
			option.getItem("taujrtc").setValueCalculator(
					new TaujSignalInputCalculater());
			option.getItem("taujport").setValueCalculator(
					new TaujSignalInputCalculater());
		}

		// TAUJ22/23/32/33以外时隐藏TAUJTTINselection
		if (isOptionOrDirectoryTAUJ()) {
			// For ids other than the four special ones, the TTIN selection option is hidden
			// completely.
			if (isOptionOrDirectory(option)) {
				option.setMasked(true);
			}
		}

		// TAUJ22/23的taujrtc设置为不可见
		if ((getId().contains("TAUJ22") || getId().contains("TAUJ23"))
				&& isOptionOrDirectory(option)) {
			// TAUJ22 and TAUJ23 keep the selection but lose the taujrtc choice. TAUJ32 and TAUJ33
			// keep all three items.
			option.getItem("taujrtc").setMasked(true);
		}

		// 将TAUDxx改为TAUJxx
		String optionName = option.getName();
		// This runs for every option passed in, so any "TAUD" in a display name is shown as
		// "TAUJ".
		option.setName(optionName.replace("TAUD", "TAUJ"));

		// NoiseFilterMode的依赖属性 -- TAUJ22/23/32/33时，TAUJTTIN选择taujport才生效
		String tauname = getId();

		// Other channels get no condition, so the filter mode always applies. The four special
		// channels apply it only when TAUJTTINselection is taujport.
		if (option.getId().equals("NoiseFilterMode")) {
			if (!tauname.contains("TAUJ22") && !tauname.contains("TAUJ23")
					&& !tauname.contains("TAUJ32")
					&& !tauname.contains("TAUJ33")) {
				option.setCondition(null);
			} else {
				SelectionCondition selectMode = new SelectionCondition(
						"TAUJTTINselection", "taujport");
				option.setCondition(selectMode);
			}
		}

		// SampleNum / SampleFrequency的依赖属性
		if (option.getId().equals("SampleNum")
				|| option.getId().equals("SampleFrequency")) {
			// Other channels enable these only when the noise filter is DigitalFilterEnable. The
			// four special channels also need taujport selected, which the AND condition combines.
			if (!tauname.contains("TAUJ22") && !tauname.contains("TAUJ23")
					&& !tauname.contains("TAUJ32")
					&& !tauname.contains("TAUJ33")) {
				// ---TAUJ22/23/32/33以外：NoiseFilterMode选Enable生效
				SelectionCondition selectMODE = new SelectionCondition(
						"NoiseFilterMode", "DigitalFilterEnable");
				option.setCondition(selectMODE);
			} else {
				// ---TAUJ22/23/32/33：TAUJTTINselection选taujport，
				// 且NoiseFilterMode选Enable生效
				AndCondition and = new AndCondition();
				SelectionCondition selectTAUJTTIN = new SelectionCondition(
						"TAUJTTINselection", "taujport");
				SelectionCondition selectMODE = new SelectionCondition(
						"NoiseFilterMode", "DigitalFilterEnable");
				and.addChild(selectTAUJTTIN);
				and.addChild(selectMODE);
				option.setCondition(and);
			}
		}
	}

	/**
	 * Returns true when the id is none of TAUJ22, TAUJ23, TAUJ32 or TAUJ33.
	 */
	private boolean isOptionOrDirectoryTAUJ() {
		String tauname = getId();
		return !tauname.contains("TAUJ32") && !tauname.contains("TAUJ33") &&
	 !tauname.contains("TAUJ22") && !tauname.contains("TAUJ23");
	}

	/**
	 * The id check runs first, so getItem is only called on the TAUJTTINselection option, which
	 * must then hold a taujout item.
	 */
	private static boolean isOptionOrDirectory(Option option) {
		if ("TAUJTTINselection".equals(option.getId())
				&& "taujout".equals(option.getItem("taujout").getId())) {
			return true;
		}
		return false;
	}

	/**
	 * 输入绑定过滤器。 <br/>
	 * <li>当TAUJ2/3时，使用CKtaujinput; <br/>
	 * <li>当TAUJ0/1时，使用CountingCKSCLKIPERI1
	 */
	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		// Units 2 and 3 accept only the CKtaujinput requirement, and units 0 and 1 accept only
		// CountingCKSCLKIPERI1. Any other binding is not added.
		if (("2".equals(getChannel(ChannelLevel.Level0)) || "3".equals(getChannel(ChannelLevel.Level0)))
				&& "CKtaujinput".equals(binding.getId())) {
			dependenceSource.addRequirement(binding);
		}

		if (("0".equals(getChannel(ChannelLevel.Level0)) || "1".equals(getChannel(ChannelLevel.Level0)))
				&& "CountingCKSCLKIPERI1".equals(binding.getId())) {
			dependenceSource.addRequirement(binding);
		}
	}

	/**
	 * 取出组m，通道n， 计算出中断号taujtagint为133+4*m+n
	 */
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		TagBinding tagBinding = tagSource.getTag("taujtagint");

		// Both channel levels must be decimal digits, or parseInt throws NumberFormatException.
		int channelm = Integer.parseInt(getChannel(ChannelLevel.Level0));

		int channeln = Integer.parseInt(getChannel(ChannelLevel.Level1));

		// Unit m and channel n give 133 + 4m + n. For example, unit 1, channel 2 gives 133 + 4 + 2
		// = 139.
		int tagintchannel = 133 + channelm * 4 + channeln;

		tagBinding.setValue(Integer.toString(tagintchannel));
		// 设置维度为整数型的中断号
		TagBinding intTagBinding = tagSource.getTag("taujtagintnum");
		// The same number goes into both tags, one of which is typed as an integer interrupt
		// number.
		intTagBinding.setValue(Integer.toString(tagintchannel));
	}

	// 创建和添加修改需要生产代码
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// 头文件相关代码
		ICode code = new ConfigurationCHeadCode(this);

		// Header, body and user code are each added as their own entry, in that order, from the
		// RH850U2C template set.
		code.setTempleate(InputSignalWidthMeasurementPlugin
				.getEntry("resource/template/RH850U2C/tauj.h"));

		codeSource.addCode(code);

		// 具体代码实现
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputSignalWidthMeasurementPlugin
				.getEntry("resource/template/RH850U2C/tauj.c"));

		codeSource.addCode(code);

		// 用户实现代码
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputSignalWidthMeasurementPlugin
				.getEntry("resource/template/RH850U2C/tauj_user.c"));

		codeSource.addCode(code);
	}

}
