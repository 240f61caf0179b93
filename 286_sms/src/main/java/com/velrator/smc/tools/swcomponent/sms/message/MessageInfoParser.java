/*
 * Builds MessageInfo objects from XML settings. parseMessageInfos collects the Message
 * sub-elements of the given element. For each, parseMessageInfo copies the id, name, jpName and
 * type attributes and turns the enable attribute into a condition. The results have no owner and
 * are not attached, so addTo and then attachTo must follow before their names can be read or their
 * conditions take effect.
 */
package com.velrator.smc.tools.swcomponent.sms.message;

import com.velrator.smc.tools.swcomponent.sms.condition.ConditionParser;
import com.velrator.smc.tools.swcomponent.sms.condition.IBaseCondition;
import com.velrator.smc.tools.swcomponent.sms.utility.XMLParser;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;

/**
 * <b>メッセージ情報設定データの解析</b>
 * 
 */
public class MessageInfoParser {
	private static final String ELE_MESSAGE = "Message"; //$NON-NLS-1$

	private static final String ATT_ID = "id"; //$NON-NLS-1$
	private static final String ATT_NAME = "name"; //$NON-NLS-1$
	private static final String ATT_JP_NAME = "jpName"; //$NON-NLS-1$
	private static final String ATT_TYPE = "type"; //$NON-NLS-1$
	private static final String ATT_ENABLE = "enable"; //$NON-NLS-1$

	/**
	 * コンストラクタ
	 */
	private MessageInfoParser(){
	}

	/**
	 * メッセージ情報多数の解析処理
	 * 
	 * @param element xml要素
	 * @return メッセージ情報の一覧
	 */
	public static Collection<IMessageInfo> parseMessageInfos(Element element) {
		Collection<IMessageInfo> messageInfos = new LinkedList<IMessageInfo>();

		Collection<Element> messageInfoElements = XMLParser.getSubElements(element, ELE_MESSAGE);
		for (Element messageInfoElement : messageInfoElements) {
			IMessageInfo ele = parseMessageInfo(messageInfoElement);
			// parseMessageInfo returns null only for a null element or a node not named Message;
			// such entries are skipped rather than added.
			if(ele != null){
				messageInfos.add(ele);
			}
		}

		return messageInfos;
	}

	/**
	 * メッセージ情報の解析
	 * 
	 * @param element xml要素
	 * @return メッセージ情報
	 */
	private static IMessageInfo parseMessageInfo(Element element) {
		if ((element == null) || !element.getNodeName().equals(ELE_MESSAGE)){
			return null;
		}

		MessageInfo messageInfo = new MessageInfo();
		// DOM getAttribute returns an empty string, not null, for a missing attribute. A missing
		// jpName therefore arrives empty and triggers the English fallback in getJpName.
		messageInfo.setId(element.getAttribute(ATT_ID));

		messageInfo.setEnName(element.getAttribute(ATT_NAME));
		messageInfo.setJpName(element.getAttribute(ATT_JP_NAME));

		// MessageType.getType matches only "warning" and "error". An empty or other string, such
		// as "info", gives a null type.
		messageInfo.setType(MessageType.getType(element.getAttribute(ATT_TYPE)));

		messageInfo.setCondition(parseCondition(element));

		return messageInfo;
	}

	/**
	 * 制約の解析処理
	 * 
	 * @param element xml要素
	 * @return 制約
	 */
	private static IBaseCondition parseCondition(Element element){
        // The raw enable text, empty when absent, is handed to ConditionParser.
        String parameters = element.getAttribute(ATT_ENABLE);
        return ConditionParser.parseCondition(parameters);
	}
}
