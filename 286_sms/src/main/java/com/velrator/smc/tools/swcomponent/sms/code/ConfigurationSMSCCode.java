/*
 * Fills a code template for one diagram's configuration and returns the resulting text. It sets
 * the configuration name tag and then builds two C parameter lists. Start arguments come from the
 * enabled tables on the diagram's header element, and each item becomes a "uint16_t name"
 * parameter whose name is recorded in startArgs. Return arguments come from enabled "returnValue"
 * share infos and become pointer parameters mapped in returnArgs. Both collections are cleared at
 * each generation, so they hold only the last run's values, and subclasses extend setParseTag to
 * add further tags.
 */
package com.velrator.smc.tools.swcomponent.sms.code;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.tools.swcomponent.sms.config.IConfigInfo;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableSource;
import com.velrator.smc.tools.swcomponent.sms.share.IBlockShareInfo;
import com.velrator.smc.tools.swcomponent.sms.share.IBlockShareManager;
import com.velrator.smc.tools.swcomponent.sms.share.IBlockShareSetting;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ConfigurationSMSCCode extends AbstractSMSCode {

	private Diagram diagram;

	protected IConfigInfo configInfo;

	/**
	 * Item names in the order they were emitted as start parameters; refilled on every
	 * generateArgumentsCode call.
	 */
	protected Collection<String> startArgs = new LinkedList<String>();

	/**
	 * Maps each generated pointer name, such as "*p_ret1", to its setting name; the LinkedHashMap
	 * keeps the order equal to the parameter order.
	 */
	protected Map<String, String> returnArgs = new LinkedHashMap<String, String>();

	/**
	 * The diagram must have a model and a configuration, since the config info, project and base
	 * file name are all read from them here.
	 */
	public ConfigurationSMSCCode(Diagram diagram) {
		this.diagram = diagram;
		this.configInfo = diagram.getModel().getConfigInfo();
		this.setProject(diagram.getConfiguration().getProject());
		setFileName(diagram.getConfiguration().getName());
	}

	protected Diagram getDiagram() {
		return diagram;
	}

	@Override
	protected String generateCode(Template template) {
		TagDictionary topTag = template.getSymbolTable().getTopTag();

		// set configuration name tag
		topTag.addTag("ConfigurationName", diagram.getConfiguration().getName());

		// set parse tag
		setParseTag(topTag);
		return template.getCode().toString();
	}

	protected void setParseTag(TagDictionary topTag) {
		// set arguments tag
		String startArgsCode = generateArgumentsCode();
		topTag.addTag("Start_Args", startArgsCode);

		// set return arguments tag
		String resultsCode = generateResultCode();
		topTag.addTag("Return_Args", resultsCode);
	}

	private String generateArgumentsCode() {
		startArgs.clear();
		StringBuilder argsCode = new StringBuilder();
		IElementConnectable startElement = getDiagram().getHeader();
		ITableSource tableSource = startElement.getAdapter(ITableSource.class);
		// Without a table source on the header, "Null Code" is returned and startArgs stays empty
		// after the clear above.
		if (tableSource == null) {
			return "Null Code";
		}
		for (ITableDataSource tableDataSource : tableSource.getTables()) {
			if (!tableDataSource.getEnable()) {
				continue;
			}
			for (ITableData tableData : tableDataSource.getTableDatas()) {
				for (IOption option : tableData.getOptions()) {
					List<IItem> items = (List) option.getItems();
					for (IItem item : items) {
						// The separator goes only before the second and later parameters, so items
						// a and b give "uint16_t a, uint16_t b".
						argsCode.append(argsCode.length() != 0 ? ", " : "");
						argsCode.append("uint16_t ");
						argsCode.append(item.getName());
						startArgs.add(item.getName());
					}
				}
			}
		}

		// With no items, or with every table disabled, the C empty parameter list "void" is used.
		if (argsCode.length() == 0) {
			return "void";
		}
		return argsCode.toString();
	}

	private String generateResultCode() {
		this.returnArgs.clear();

		// The index counts across all accepted settings of all share infos, so names run *p_ret1,
		// *p_ret2, and so on.
		int index = 1;
		StringBuilder resultCode = new StringBuilder();
		IBlockShareManager shareManager = getDiagram().getAdapter(IBlockShareManager.class);
		Collection<IBlockShareInfo> shareInfos = shareManager.getShareInfos("returnValue");
		// With no "returnValue" share infos the result is "void" and returnArgs stays empty.
		if (shareInfos == null) {
			return "void";
		}
		for (IBlockShareInfo shareInfo : shareInfos) {
			if (!shareInfo.getEnable()) {
				continue;
			}
			for (IBlockShareSetting shareSetting : shareInfo.getShareSettings()) {
				// Only SELECTION-type settings with a non-empty setting become return parameters;
				// the others leave the index unchanged.
				if (shareSetting.getType() == null
						|| !shareSetting.getType().equals(IBlockShareSetting.SettingType.SELECTION)
						|| shareSetting.getSetting() == null
						|| shareSetting.getSetting().isEmpty()) {
					continue;
				}

				if (resultCode.length() != 0) {
					resultCode.append(", ");
				}
				String resultName = "*p_ret" + (index++);
				this.returnArgs.put(resultName, shareSetting.getSettingName());
				resultCode.append("uint16_t ");
				resultCode.append(resultName);
			}
		}
		return resultCode.length() == 0 ? "void" : resultCode.toString();
	}

}
