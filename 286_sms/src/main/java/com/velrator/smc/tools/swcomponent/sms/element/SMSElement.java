package com.velrator.smc.tools.swcomponent.sms.element;

import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.Option;
import com.velrator.smc.tools.swcomponent.sms.interrupt.IInterruptRequest;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.sms.message.IMessageInfo;
import com.velrator.smc.tools.swcomponent.sms.replacer.IReplacerItem;
import com.velrator.smc.tools.swcomponent.sms.tag.calculator.ITagCalculator;
import com.velrator.smc.tools.swcomponent.sms.trigger.ITriggerRequester;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

/**
 * ソフトウェア部品を表わすクラス
 *    
 */
public final class SMSElement implements ISMSElement {

	/** ソフトウェア部品ID */
	private String id;
	/** 背景色 */
	private String fillColor;
	/** ソフトウェア部品英語名 */
	private String enName;
	/** ソフトウェア部品日本語名 */
	private String jpName;
	/** ソフトウェア部品英語ヒント */
	private String enToolTip;
	/** ソフトウェア部品日本ヒント */
	private String jpToolTip;
	/** ファイルバージョン */
	private String fileVersion;
	/** パレットコンテキストメニューエントリ名前（英語） */
	private String drawerEntryEnName;
	/** パレットコンテキストメニューエントリ名前（日本語） */
	private String drawerEntryJpName;
	/** ソフトウェア部品名に設定するオプションID */
	private String nameOptId;
	
	/** 偽の英語名 */
	private String noBranchEnName;
	/**
	 * True-branch English name. setYesBranchName fills it, and getYesBranchJpName falls back to
	 * it.
	 */
	private String yesBranchEnName;
	/** 偽の日本語名 */
	private String noBranchJpName;
	/**
	 * True-branch Japanese name. It is used only when non-null and non-empty.
	 */
	private String yesBranchJpName;
	/** RAM使用量 */
	private int ramSize = 0;
	
	/** パレットコンテキストメニューID */
	private String paletteDrawerId;
	/** イメージのパス */
	private String imagePath;
	
	/** ソフトウェア部品ダイアログを使うソフトウェア部品オプション */
	private Collection<IOption> generalOptions = new LinkedList<IOption>();
	/** 設定グループリスト */
	private Collection<ISettingGroup> settingGroups = new LinkedList<ISettingGroup>();
	/** コンフィグタグ計算エンジン */
	private Collection<ITagCalculator> tagCalculators = new LinkedList<ITagCalculator>();
	/** 入力ソケットリスト  */
	private Collection<IInputSocket> inputSockets = new LinkedList<IInputSocket>();
	/** 出力ソケットリスト */
	private Collection<IOutputSocket> outputSockets = new LinkedList<IOutputSocket>();
	/** 割り込みリスト */
	private Collection<IInterruptRequest> interruptRequests = new LinkedList<IInterruptRequest>();
	/** Replacerリスト */
	private Collection<IReplacerItem> replacerItems = new LinkedList<IReplacerItem>();
	/** Trigger Requester リスト */
	private Collection<ITriggerRequester> triggerRequesters = new LinkedList<ITriggerRequester>();
	/** Messagesリスト */
	private Collection<IMessageInfo> messageInfos = new LinkedList<IMessageInfo>();
	/** Template */
	private String template;
	/** IntMask */
	private String intMaskTemplate;
	
	/**
	 * ソフトウェア部品IDを設定する。
	 *
	 * @param id ソフトウェア部品ID
	 */
	void setId(String id) {
		this.id = id;
	}
	
	/**
	 * ファイルバージョンを設定する。
	 *
	 * @param fileVersion ファイルバージョン
	 */
	void setFileVersion(String fileVersion) {
		this.fileVersion = fileVersion;
	}
	
	/**
	 * 背景色を設定する。
	 *
	 * @param fillColor 背景色
	 */
	void setFillColor(String fillColor) {
		this.fillColor = fillColor;
	}
	
	/**
	 * ソフトウェア部品名に設定するオプションIDを設定する。
	 *
	 * @param nameOptId ソフトウェア部品名に設定するオプションID
	 */
	void setNameOptId(String nameOptId) {
		this.nameOptId = nameOptId;
	}
	
	/**
	 * 偽の英語名を設定する。
	 *
	 * @param noBranchEnName 偽の英語名
	 */
	void setNoBranchName(String noBranchEnName) {
		// Despite the method name, this fills the English false-branch field. The Japanese getter
		// falls back to this value.
		this.noBranchEnName = noBranchEnName;
	}
	
	/**
	 * 真の英語名を設定する。
	 *
	 * @param yesBranchEnName 真の英語名
	 */
	void setYesBranchName(String yesBranchEnName) {
		// Fills the English true-branch field, which the Japanese getter falls back to.
		this.yesBranchEnName = yesBranchEnName;
	}
	
	/**
	 * 偽の日本語名を設定する。
	 *
	 * @param noBranchJpName 偽の日本語名
	 */
	void setNoBranchJpName(String noBranchJpName) {
		this.noBranchJpName = noBranchJpName;
	}
	
	/**
	 * 真の日本語名を設定する。
	 *
	 * @param yesBranchJpName 真の日本語名
	 */
	void setYesBranchJpName(String yesBranchJpName) {
		this.yesBranchJpName = yesBranchJpName;
	}
	
	/**
	 * ソフトウェア部品のRAM使用量を設定する。
	 *
	 * @param ramSize ソフトウェア部品のRAM使用量
	 */
	void setRamSize(int ramSize) {
		// Negative sizes are ignored and the previous value is kept (initially 0). getRamSize
		// therefore never returns a negative number.
		if (ramSize < 0) {
			return;
		}
		
		this.ramSize = ramSize;
	}
	
	/**
	 * パレットコンテキストメニューIDを設定する。
	 *
	 * @param paletteDrawerId パレットコンテキストメニューID
	 */
	void setPaletteDrawerId(String paletteDrawerId) {
		this.paletteDrawerId = paletteDrawerId;
	}
	
	/**
	 * イメージのパスを設定する。
	 *
	 * @param imagePath イメージのパス
	 */
	void setImage(String imagePath) {
		this.imagePath = imagePath;
	}
	
	
	/**
	 * 設定グループを追加する。
	 *
	 * @param settingGrp 設定グループ
	 */
	void addSettingGroups(Collection<ISettingGroup> settingGrp) {
		// A null collection is ignored. Otherwise items are appended, not replaced, so repeated
		// calls accumulate and duplicates are kept.
		if (settingGrp == null) {
			return;
		}
		settingGroups.addAll(settingGrp);
	}
	
	/**
	 * コンフィグタグ計算エンジンを追加する。
	 *
	 * @param calculator コンフィグタグ計算エンジンのリスト
	 */
	void addTagCalculators(Collection<ITagCalculator> calculator) {
		if (calculator == null) {
			return;
		}
		tagCalculators.addAll(calculator);
	}
	
	/**
	 * 入力ソケットを追加する。
	 *
	 * @param sockets 入力ソケットリスト
	 */
	void addInputSockets(Collection<IInputSocket> sockets) {
		if (sockets == null) {
			return;
		}
		inputSockets.addAll(sockets);
	}
	
	/**
	 * 出力ソケットを追加する。
	 *
	 * @param sockets 出力ソケットリスト
	 */
	void addOutputSockets(Collection<IOutputSocket> sockets) {
		if (sockets == null) {
			return;
		}
		outputSockets.addAll(sockets);
	}
	
	/**
	 * 割り込み要求を追加する。
	 *
	 * @param requests 割り込み要求リスト
	 */
	void addInterruptRequests(Collection<IInterruptRequest> requests) {
		if (requests == null) {
			return;
		}
		interruptRequests.addAll(requests);
	}
	
	/**
	 * ソフトウェア部品ダイアログを使うソフトウェア部品オプションを追加する。
	 *
	 * @param options ソフトウェア部品ダイアログを使うソフトウェア部品オプション
	 */
	void addGeneralOptions(Collection<IOption> options) {
		if(options == null) {
			return;
		}
		
		// Appends, so options from several calls are all searched by getOption in insertion order.
		generalOptions.addAll(options);
	}
	
	/**
	 * Replacerアイテムを追加する。
	 *
	 * @param items Replacerアイテム
	 */
	void addReplacerItems(Collection<IReplacerItem> items) {
		if (items == null) {
			return;
		}
		replacerItems.addAll(items);
	}
	
	/**
	 * Template文字列を設定する。
	 *
	 * @param template Template文字列
	 */
	void setTemplate(String template) {
		this.template = template;
	}
	
	/**
	 * 割り込みマスクの文字列を設定する。
	 *
	 * @param template 割り込みマスクの文字列
	 */
	void setIntMaskTemplate(String template) {
		this.intMaskTemplate = template;
	}
	
	/**
	 * トリガリクエスタを追加する。
	 *
	 * @param requesters トリガリクエスタ
	 */
	void addTriggerRequesters(Collection<ITriggerRequester> requesters) {
		if (requesters == null) {
			return;
		}
		triggerRequesters.addAll(requesters);
	}
	
	/**
	 * メッセージ情報を追加する。
	 *
	 * @param messageInfos メッセージ情報
	 */
	void addMessageInfos(Collection<IMessageInfo> messageInfos) {
		if (messageInfos == null) {
			return;
		}
		// The field is qualified because the parameter shadows it.
		this.messageInfos.addAll(messageInfos);
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getId()
	 */
	@Override
	public String getId() {
		return id;
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getFillColor()
	 */
	@Override
	public String getFillColor() {
		return fillColor;
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getName()
	 */
	@Override
	public String getName() {
		// Locale decides the name. On a Japanese locale an empty or null Japanese name falls back
		// to the English one.
		return SMSUtility.isJpLocale() ? getJpName() : getEnName();
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getEnName()
	 */
	@Override
	public String getEnName() {
		return enName;
	}


	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getJpName()
	 */
	@Override
	public String getJpName() {
		// An empty Japanese label counts as missing. This matters because DOM getAttribute yields
		// an empty string, not null, for an absent attribute.
		return jpName != null && !jpName.isEmpty() ? jpName : enName;
	}


	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getToolTip()
	 */
	@Override
	public String getToolTip() {
		// Same locale rule as getName, applied to the tooltip.
		return SMSUtility.isJpLocale() ? getJpToolTip() : getEnToolTip();
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getEnToolTip()
	 */
	@Override
	public String getEnToolTip() {
		return enToolTip;
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getJpToolTip()
	 */
	@Override
	public String getJpToolTip() {
		// An empty or null Japanese tooltip falls back to the English one.
		return jpToolTip != null && !jpToolTip.isEmpty() ? jpToolTip : enToolTip;
	}


	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getFileVersion()
	 */
	@Override
	public String getFileVersion() {
		return fileVersion;
	}


	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getDrawerEntryName()
	 */
	@Override
	public String getDrawerEntryName() {
		// Same locale rule as getName, applied to the palette entry name.
		return SMSUtility.isJpLocale() ? getDrawerEntryJpName() : getDrawerEntryEnName();
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getDrawerEntryEnName()
	 */
	@Override
	public String getDrawerEntryEnName() {
		return drawerEntryEnName;
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getDrawerEntryJpName()
	 */
	@Override
	public String getDrawerEntryJpName() {
		// An empty or null Japanese entry name falls back to the English one.
		return drawerEntryJpName != null && !drawerEntryJpName.isEmpty() ? drawerEntryJpName : drawerEntryEnName;
	}

	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getNameOptId()
	 */
	@Override
	public String getNameOptId() {
		return nameOptId;
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getNoBranchName()
	 */
	@Override
	public String getNoBranchName() {
		// Locale picks the false-branch name. The Japanese path falls back to English.
		return SMSUtility.isJpLocale() ? getNoBranchJpName() : getNoBranchEnName();
	}
	
	/**
	 * Locale picks the true-branch name. The Japanese path falls back to English.
	 */
	@Override
	public String getYesBranchName() {
		return SMSUtility.isJpLocale() ? getYesBranchJpName() : getYesBranchEnName();
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getNoBranchEnName()
	 */
	@Override
	public String getNoBranchEnName() {
		return noBranchEnName;
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getYesBranchEnName()
	 */
	@Override
	public String getYesBranchEnName() {
		return yesBranchEnName;
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getNoBranchJpName()
	 */
	@Override
	public String getNoBranchJpName() {
		// An empty or null Japanese false-branch name falls back to the English one.
		return noBranchJpName != null && !noBranchJpName.isEmpty() ? noBranchJpName : noBranchEnName;
	}

	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getYesBranchJpName()
	 */
	@Override
	public String getYesBranchJpName() {
		// An empty or null Japanese true-branch name falls back to the English one.
		return yesBranchJpName != null && !yesBranchJpName.isEmpty() ? yesBranchJpName : yesBranchEnName;
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getRamSize()
	 */
	@Override
	public int getRamSize() {
		return ramSize;
	}
	
	/**
	 * ソフトウェア部品英語名を設定する。
	 *
	 * @param enName ソフトウェア部品英語名
	 */
	void setEnName(String enName) {
		this.enName = enName;
	}
	
	/**
	 * ソフトウェア部品日本語名を設定する。
	 *
	 * @param jpName ソフトウェア部品日本語名
	 */
	void setJpName(String jpName) {
		this.jpName = jpName;
	}
	
	/**
	 * ソフトウェア部品英語ヒントを設定する。
	 *
	 * @param enToolTip ソフトウェア部品英語ヒント
	 */
	void setEnToolTip(String enToolTip) {
		this.enToolTip = enToolTip;
	}
	
	/**
	 * ソフトウェア部品日本ヒントを設定する。
	 *
	 * @param jpToolTip ソフトウェア部品日本ヒント
	 */
	void setJpToolTip(String jpToolTip) {
		this.jpToolTip = jpToolTip;
	}
	
	/**
	 * パレットコンテキストメニューソフトウェア部品英語名を設定する。
	 *
	 * @param drawerEntryEnName パレットコンテキストメニューソフトウェア部品英語名
	 */
	void setDrawerEntryEnName(String drawerEntryEnName) {
		this.drawerEntryEnName = drawerEntryEnName;
	}
	
	/**
	 * パレットコンテキストメニューソフトウェア部品日本語名を設定する。
	 *
	 * @param drawerEntryJpName パレットコンテキストメニューソフトウェア部品日本語名
	 */
	void setDrawerEntryJpName(String drawerEntryJpName) {
		this.drawerEntryJpName = drawerEntryJpName;
	}

	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getPaletteDrawerId()
	 */
	@Override
	public String getPaletteDrawerId() {
		return paletteDrawerId;
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getImagePath()
	 */
	@Override
	public String getImagePath() {
		return imagePath;
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getOption(java.lang.String)
	 */
	@Override
	public IOption getOption(String optionId) {
		// General options are searched before setting groups, so a supported general option hides
		// a group option with the same id. Every option here must be an Option, or the cast throws
		// ClassCastException. An option whose id is null throws NullPointerException.
		for (IOption ele : generalOptions) {
			// Unsupported options are skipped and the search goes on. An unsupported general
			// option therefore does not hide a supported group option.
			if (ele.getId().equals(optionId) && ((Option) ele).getSupported()) {
				return ele;
			}
		}
        
        // Groups are searched in the order they were added, and the first supported match wins.
        for (ISettingGroup subSettingGrp : getSettingGroups()) {
        	IOption tmp = subSettingGrp.getOption(optionId);
        	if(tmp != null && ((Option) tmp).getSupported()) {
        		return tmp;
        	}
        }
        // Returns null when no option has the id or when every match is unsupported.
        return null;
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getSettingGroups()
	 */
	@Override
	public Collection<ISettingGroup> getSettingGroups() {
		// Returns the internal list itself, so changes made by the caller alter this element.
		return settingGroups;
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getTagCalculators()
	 */
	@Override
	public Collection<ITagCalculator> getTagCalculators() {
		// A read-only view. It still reflects items added later through addTagCalculators.
		return Collections.unmodifiableCollection(tagCalculators);
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getInputSockets()
	 */
	@Override
	public Collection<IInputSocket> getInputSockets() {
		// A read-only view over the live list.
		return Collections.unmodifiableCollection(inputSockets);
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getOutputSockets()
	 */
	@Override
	public Collection<IOutputSocket> getOutputSockets() {
		return Collections.unmodifiableCollection(outputSockets);
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getInterruptRequests()
	 */
	@Override
	public  Collection<IInterruptRequest> getInterruptRequests() {
		return Collections.unmodifiableCollection(interruptRequests);
	}
	
	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getGeneralOptions()
	 */
	@Override
	public Collection<IOption> getGeneralOptions() {
		// Returns the internal list itself, unlike the read-only views returned for sockets and
		// calculators.
		return generalOptions;
	}

	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getReplacerItems()
	 */
	@Override
	public Collection<IReplacerItem> getReplacerItems() {
		return Collections.unmodifiableCollection(replacerItems);
	}

	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getTemplate()
	 */
	@Override
	public String getTemplate() {
		return template;
	}

	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getIntMaskTemplate()
	 */
	@Override
	public String getIntMaskTemplate() {
		return intMaskTemplate;
	}

	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getTriggerRequesters()
	 */
	@Override
	public Collection<ITriggerRequester> getTriggerRequesters() {
		return Collections.unmodifiableCollection(triggerRequesters);
	}

	/* (非 Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.sms.element.ISMSElement#getMessageInfos()
	 */
	@Override
	public Collection<IMessageInfo> getMessageInfos() {
		// A read-only view. Items can only be added through addMessageInfos.
		return Collections.unmodifiableCollection(messageInfos);
	}
	
}
