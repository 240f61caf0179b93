package com.velrator.smc.tools.swcomponent.codegenerator.riscvtokyo5.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * TOKYO5のピン使用状況を解析します。
 */
public class TOKYO5PinsetAnalyzer extends AbstractPinsetAnalyzer {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isSupport(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> readPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry serviceEntry = service.getServiceEntry(project);
				return serviceEntry.getPlatform();
			}
		};

		IPlatform mcuInfo = readPlatform.run();

		// Only the platform group R9A02G021 is handled by this analyzer.
		return "R9A02G021".equals(mcuInfo.getGroup()); //$NON-NLS-1$
	}

	/**
	 * 冗長なレジスタ名を生成します。
	 * 
	 * @return レジスタ名
	 */
	private String getRealRegisterName(String regName, String strPort) {
		// For regName "PMR" and strPort "P807" this yields "R_PFS->P807PFS_b.PMR".
		return "R_PFS->" + strPort + "PFS_b." + regName;//$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * 指定したレジスタとその値を含むテキストを返します。
	 * 
	 * @param strPort
	 *            端子(ピン)
	 * @param registername
	 *            レジスタ名
	 * @param value
	 *            値
	 * @return 指定したレジスタとその値を含むテキスト
	 */
	public String getRegisterValueText(String strPort, String registername, String value) {
		// Null or empty values produce no text at all, so no assignment is written for that
		// register.
		if (value == null || value.isEmpty()) {
			return null;
		}

		String resultName = getRealRegisterName(registername, strPort);

		// PSELだけ、表示を分けます。
		if (registername.contains("PSEL")) { //$NON-NLS-1$
			// 先にPMRを出力します。
			String joinedResult = "";

			// A PSEL assignment is always preceded by a PMR clear. Value 1 makes the helper emit
			// "…PMR = 0U;", followed by a line break and the inherited alignment.
			joinedResult += getRegisterValueAndText(strPort, "PMR", 1) + "\r\n"; //$NON-NLS-1$ //$NON-NLS-2$
			joinedResult += pinSetAlignment;

			// The value is inserted as hex text with a U suffix. "05" gives "= 0x05U;".
			joinedResult += resultName + " = 0x" + value + "U;";
			return joinedResult;
		}
		return resultName + " = 0x" + value + "U;";//$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * 値が0以外の場合、指定したレジスタに0を設定するテキストを返します。
	 * 
	 * @param strPort
	 *            端子(ピン)
	 * @param registername
	 *            レジスタ名
	 * @param value
	 *            値
	 * @return 指定したレジスタに0を設定するテキスト。値が0の場合は空文字
	 */
	public String getRegisterValueAndText(String strPort, String registername, int value) {
		// Whatever non-zero value is passed, the emitted assignment is always 0.
		if (value == 0) {
			return "";//$NON-NLS-1$
		}

		String resultName = getRealRegisterName(registername, strPort);

		return resultName + " = 0U;";//$NON-NLS-1$
	}

	/**
	 * 値が0以外の場合、指定したレジスタに1を設定するテキストを返します。
	 * 
	 * @param strPort
	 *            端子(ピン)
	 * @param registername
	 *            レジスタ名
	 * @param value
	 *            値
	 * @return 指定したレジスタに1を設定するテキスト。値が0の場合は空文字
	 */
	public String getRegisterValueOrText(String strPort, String registername, int value) {
		if (value == 0) {
			return "";//$NON-NLS-1$
		}

		String resultName = getRealRegisterName(registername, strPort);

		// Whatever non-zero value is passed, the emitted assignment is always 1.
		return resultName + " = 1U;";//$NON-NLS-1$
	}

	/**
	 * 動的にレジスタのチャネルを返す場合はここに実装してください。
	 * 
	 * @param strPort
	 *            端子(ピン)
	 * @return チャネル
	 */
	public String getRegisterChannel(String strPort) {
		// Drops the first and last characters. "P807" gives "80".
		return strPort.substring(1, strPort.length() - 1);

	}

	/**
	 * 動的にレジスタのビット数を返す場合はここに実装してください。
	 * 
	 * @param strPort
	 *            端子(ピン)
	 * @return ビット数
	 */
	public int getRegisterBitNum(String strPort) {
		// Reads the last character as a number. "P807" gives 7, and a non-digit last character
		// throws.
		return Integer.parseInt(strPort.substring(strPort.length() - 1));
	}

	/**
	 * レジスタシーケンスを返します。
	 * 
	 * @return レジスタシーケンス
	 */
	public String getRegisterSequence() {
		// Register names separated by '#', in the order their settings are listed.
		return "NCODR#PSEL#ISEL#PMR#PCR#PODR#PDR#ASEL";//$NON-NLS-1$
	}
}
