/*
 * Emits C-style boilerplate from project-level tag lists. With param "init" it writes one indented
 * call for each listed function name, and with "include" one #include directive for each listed
 * header; any other param writes nothing.
 */
package com.velrator.smc.parser.action;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;

import java.util.List;

public class CommonAction extends Action {

	private String _param;

	public CommonAction(Template template, String param) {
		super(template);
		_param = param;
	}

	@Override
	public void generateCode(StringBuilder resultBuffer) {
		TagDictionary projectTag = _template.getSymbolTable()
				.getProjectTag();

		// For an init list [a, b], the output is four spaces, "a();" and CRLF, then the same for
		// b. A null list produces no output.
		if (this._param.equals("init")) {
			List<String> _inits = projectTag.getTagList("init");
			if (_inits != null) {
				for (String func : _inits) {
					resultBuffer.append("    ");
					resultBuffer.append(func);
					resultBuffer.append("();\r\n");
				}
			}
		} else if (this._param.equals("include")) {
			List<String> includeTag = projectTag
					.getTagList("include");
			if (includeTag != null) {
				for (String header : includeTag) {
					resultBuffer.append("#include \"");
					resultBuffer.append(header);
					resultBuffer.append("\"\r\n");
				}
			}
		}
	}
}
