/*
 * Loads localized UI text through Eclipse NLS. The static block calls NLS.initializeMessages,
 * which fills each public static String field from the properties bundle named by BUNDLE_NAME by
 * matching the field name to a key. The field names are therefore bundle keys: renaming a field
 * without renaming its key means it no longer receives the bundle's text. Loading happens when the
 * class first initializes, for example when IPConstants copies fields from it. The private
 * constructor keeps instances from being made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac;

import org.eclipse.osgi.util.NLS;

/**
 * The Class Messages.
 */
public class Messages extends NLS
{
	/** The Constant BUNDLE_NAME. */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.dmac.messages"; //$NON-NLS-1$
	
	/**
	 * Declaration order has no effect on binding. The Level fields here run Level0, Level1,
	 * Level10 and so on, while IPConstants.priorityList reads them back in numeric order from
	 * Level0 to Level15.
	 */
	public static String IP1Constants_Level0;
	public static String IP1Constants_Level1;
	public static String IP1Constants_Level10;
	public static String IP1Constants_Level11;
	public static String IP1Constants_Level12;
	public static String IP1Constants_Level13;
	public static String IP1Constants_Level14;
	public static String IP1Constants_Level15;
	public static String IP1Constants_Level2;
	public static String IP1Constants_Level3;
	public static String IP1Constants_Level4;
	public static String IP1Constants_Level5;
	public static String IP1Constants_Level6;
	public static String IP1Constants_Level7;
	public static String IP1Constants_Level8;
	public static String IP1Constants_Level9;
	/**
	 * IPConstants.rangeInfo copies this value when IPConstants initializes.
	 */
	public static String IP1Constants_RangeInfo;
	public static String DMAC_16bits;
	public static String DMAC_32bits;
	public static String DMAC_8bits;
	public static String DMAC_ActSource;
	/**
	 * IPConstants.SOFTWAREACTITEM copies this value when IPConstants initializes.
	 */
	public static String DMAC_SoftwareTrigger;
	public static String DMAC_AddrOffsetSetting;
	public static String DMAC_BlockMode;
	public static String DMAC_BlockRepeatCount;
	public static String DMAC_BlockRepeatSetting;
	public static String DMAC_Bytes;
	public static String DMAC_ClearInterrupt;
	public static String DMAC_ColonMark;
	public static String DMAC_CommaMark;
	public static String DMAC_DesAddr;
	public static String DMAC_DesAddrSetting;
	public static String DMAC_DesAsExtArea;
	public static String DMAC_DesExtArea;
	public static String DMAC_DesExtAreaEndAddr;
	public static String DMAC_DesExtAreaStartAddr;
	public static String DMAC_ErrTipInfo;
	public static String DMAC_ExtAreaStartAddr;
	public static String DMAC_flagCtrl;
	public static String DMAC_FreeMode;
	public static String DMAC_IntSetting;
	public static String DMAC_IntTransferCMP;
	public static String DMAC_IntTransferDesOV;
	public static String DMAC_IntTransferEnd;
	public static String DMAC_IntTransferSrcOV;
	public static String DMAC_IssueInterrupt;
	public static String DMAC_NormalMode;
	public static String DMAC_OffsetAmt;
	public static String DMAC_Priority;
	/**
	 * Joins the two bounds in getRangeInfo. With min0 at 0 and max1 at 0xFFFFFFFF, the RX671
	 * calculators produce 0x00000000, then this text, then 0xFFFFFFFF.
	 */
	public static String DMAC_RangeMark;
	public static String DMAC_RepeatMode;
	public static String DMAC_SrcAddr;
	public static String DMAC_SrcAddrSetting;
	public static String DMAC_SrcAsExtArea;
	public static String DMAC_SrcExtArea;
	public static String DMAC_SrcExtAreaEndAddr;
	public static String DMAC_SrcExtAreaStartAddr;
	public static String DMAC_TotalSize;
	public static String DMAC_TransferCount;
	public static String DMAC_TransferDataSize;
	public static String DMAC_TransferDes;
	public static String DMAC_TransferMode;
	public static String DMAC_TransferSetting;
	public static String DMAC_TransferSrc;
	public static String DMAC_ErrTransCount;
	public static String DMAC_ErrBlockCount;
	public static String DMAC_ErrSrcAddress;
	public static String DMAC_ErrDesAddress;
	public static String DMAC_ErrOffsetNum;
	public static String DMAC_DecMode;
	/**
	 * IPConstants.EXTAREAITEM copies this value when IPConstants initializes.
	 */
	public static String DMAC_ExtRepeatArea;
	public static String DMAC_Fixed;
	public static String DMAC_IncMode;
	public static String DMAC_Offset;
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Instantiates a new messages.
	 */
	private Messages() {}
}
