/*
 * Finds the register values for one pin. Each getPinSetValues call unmarshals the bundled
 * PinSettingInfo.xml, reads the device pin count and ROM size from the platform service, and scans
 * the items for the first one whose Id, portPin and Condition match. That item's register
 * attributes, except those that are null or "-", become TOKYO5PinsetValue entries. The result is
 * one list owned by the instance, cleared and refilled on every call, so a list returned earlier
 * changes with the next call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.riscvtokyo5.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;
import com.velrator.smc.tools.swcomponent.codegenerator.riscvtokyo5.pinsetinformation.PinSettingInformation;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class TOKYO5PinsetProvider implements IPinSetProvider {

	/**
	 * ピン情報（IPinSetValue）のリスト
	 */
	private List<IPinSetValue> pinSetValues;

	/**
	 * ピン情報設定ファイルの格納場所
	 */
	private static String path = "resource/pinsetinformation/PinSettingInfo.xml";

	/**
	 * 指定したピンに設定すべきピン設定情報のリストを返します。
	 * 
	 * @param pinName
	 *            端子名(ピン設定項目のId)
	 * @param portName
	 *            ポート名
	 * @param project
	 *            プロジェクト
	 * @return ピン設定情報のリスト
	 */
	@Override
	public List<IPinSetValue> getPinSetValues(String pinName, String portName, ISMCProject project) {
		// R_PFS->P807PFSに設定する値
		PinSettingInformation info = readPinSetInformation(project);
		// The list belongs to this instance and is cleared on every call, so every call fills
		// the same list and returns it.
		if (pinSetValues == null) {
			pinSetValues = new LinkedList<IPinSetValue>();
		}
		// Clearing instead of replacing means a list handed out by an earlier call is emptied and
		// refilled here.
		pinSetValues.clear();
		// Both values come from separate platform lookups and are compared below as decimal text
		// against each item's Condition.
		int pinCount = getPinCount(project);
		int romSize = getRomSize(project);
		// info is null only after a JAXBException in readPinSetInformation; the list then comes
		// back empty.
		if (info != null) {
			for (PinSettingInformation.PinSettingItem item : info.getPinSettingItem()) {

				String cond = null;
				String temp_pinCount = null;
				String temp_romSize = null;
				
				cond = item.getCondition();	

				// A Condition with "##" splits into a pin-count part before it and a ROM part
				// after it. Without "##" it counts as a pin-count condition if it mentions
				// PinCount, else as a ROM condition if it mentions Rom, else as no condition.
				if ((cond != null) && (cond.contains("##"))) {
					// PinCount ## Rom SIZE: 100 ## 512
					temp_pinCount = cond.split("##")[0];
					temp_romSize = cond.split("##")[1];
				} else if (cond == null) {
					// do nothing
				} else if (!cond.contains("##") && cond.contains("PinCount")) {
					// PinCount: 144
					temp_pinCount = cond;
				} else if (!cond.contains("##") && cond.contains("Rom")) {
					// Rom Size: 640
					temp_romSize = cond;
				}

	            
	            // An item is kept only when its Id equals pinName, its portPin equals portName,
	            // and each present condition part contains the device number as a substring. For
	            // example, pinCount 100 and romSize 512 accept "PinCount: 100 ## Rom: 512" and
	            // reject "PinCount: 64 ## Rom: 512".
	            if (!(
						(
								(temp_pinCount == null && temp_romSize == null) ||
								(
										temp_pinCount != null && 
										temp_romSize != null && 
										temp_pinCount.contains(Integer.toString(pinCount)) && 
										temp_romSize.contains(Integer.toString(romSize))
								) || (
										temp_pinCount != null &&
										temp_romSize == null && 
										temp_pinCount.contains(Integer.toString(pinCount)) 
								) ||(
										temp_pinCount == null &&
										temp_romSize != null && 
										temp_romSize.contains(Integer.toString(romSize))
								)
						) && (
								pinName.equals(item.getId()) && 
								portName.equals(item.getportPin())
						))) {
	            	continue;
	            }
				getPinsetValue(portName, item);

				// The first matching item wins; later items are not examined.
				return pinSetValues;

			}
		}

		return pinSetValues;
	}

	/**
	 * 指定したピン設定項目の値をピン設定情報のリストに追加します。
	 * 
	 * @param portName
	 *            ポート名
	 * @param item
	 *            ピン情報
	 */
	private void getPinsetValue(String portName, PinSettingInformation.PinSettingItem item) {
		// getPSEL returns two-digit hex of the binary text minus its last character, so "001010"
		// gives "05"; the other registers are copied as stored. Entries are added in the order
		// PSEL, ASEL, ISEL, PMR, PDR, PCR, PODR, NCODR.
		if (item.getPSEL() != null &&
				!"-".equals(item.getPSEL())) {
			pinSetValues.add(new TOKYO5PinsetValue("PSEL",item.getPSEL()));
		}
		if (item.getASEL() != null &&
				!"-".equals(item.getASEL())) {
			pinSetValues.add(new TOKYO5PinsetValue("ASEL",item.getASEL()));
		}
		if (item.getISEL() != null &&
				!"-".equals(item.getISEL())) {
			pinSetValues.add(new TOKYO5PinsetValue("ISEL",item.getISEL()));
		}
		if (item.getPMR() != null &&
				!"-".equals(item.getPMR())) {
			pinSetValues.add(new TOKYO5PinsetValue("PMR",item.getPMR()));
		}
		if (item.getPDR() != null &&
				!"-".equals(item.getPDR())) {
			pinSetValues.add(new TOKYO5PinsetValue("PDR",item.getPDR()));
		}
		if (item.getPCR() != null &&
				!"-".equals(item.getPCR())) {
			pinSetValues.add(new TOKYO5PinsetValue("PCR",item.getPCR()));
		}
		if (item.getPODR() != null &&
				!"-".equals(item.getPODR())) {
			pinSetValues.add(new TOKYO5PinsetValue("PODR",item.getPODR()));
		}
		if (item.getNCODR() != null &&
				!"-".equals(item.getNCODR())) {
			pinSetValues.add(new TOKYO5PinsetValue("NCODR",item.getNCODR()));
		}
	}


	/**
	 * プロジェクトに対してこのプロバイダが対応しているかを返します。
	 * 
	 * @param project
	 *            プロジェクト
	 * @return このプロバイダが対応している場合はtrue
	 */	
	public boolean isSupport(ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> readPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry serviceEntry = service.getServiceEntry(project);
				return serviceEntry.getPlatform();
			}
		};
		IPlatform mcuInfo = readPlatform.run();
		// Supported only when the platform group equals the R9A02G021 literal; a null group yields
		// false.
		return "R9A02G021".equals(mcuInfo.getGroup()); //$NON-NLS-1$
	}

	/**
	 * PinsetInformationを取得します。
	 * 
	 * @param project
	 *            プロジェクト
	 * @return 読み込んだPinSettingInformation。読み込みに失敗した場合はnull
	 */
	static PinSettingInformation readPinSetInformation(ISMCProject project) {
		try {
			// A fresh context and unmarshaller are built on every call, using this class's loader
			// so the package's ObjectFactory is found.
			JAXBContext jaxbContext = ContextFactory.createContext(PinSettingInformation.class.getPackage().getName(),
					TOKYO5PinsetProvider.class.getClassLoader(), null);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			InputStream stream = SWPlugin.getInputStream("com.velrator.smc.tools.swcomponent.codegenerator.riscvtokyo5",
					path);
			return (PinSettingInformation) unmarshaller.unmarshal(stream);
		} catch (JAXBException e) {
			// Only JAXBException is caught; it is logged and the method falls through to return
			// null.
			SWPlugin.logException(e);
		}
		return null;
	}

	/**
	 * マイコンのピン数を返します。
	 * 
	 * @param project
	 *            プロジェクト
	 * @return ピン数
	 */
	private static int getPinCount(ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> readPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry serviceEntry = service.getServiceEntry(project);
				return serviceEntry.getPlatform();
			}
		};
		IPlatform mcuInfo = readPlatform.run();
		return mcuInfo.getPinCount();
	}

	/**
	 * マイコンのロムサイズを返します。
	 * 
	 * @param project
	 *            プロジェクト
	 * @return ロムサイズ
	 */
	private static int getRomSize(ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> readPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry serviceEntry = service.getServiceEntry(project);
				return serviceEntry.getPlatform();
			}
		};
		IPlatform mcuInfo = readPlatform.run();
		return mcuInfo.getRomSize();
	}
}
