package com.velrator.smc.tools.swcomponent.sms.gef.router;

/**
 * Selects the bend-point rule DiagramRouter applies. NORMAL, END_CONDITION_NO_TAIL,
 * END_CONDITION_YES_TAIL and LOOP_YES_HEADER get no bend points, so those connections are drawn
 * straight from start to end.
 */
public enum ConnectionLocation {
	NORMAL,			//流程出口默认规则

	CONDITION_NO_EMPTY,				//->if流程出口为NO,且If直接跟End ,则终点放在条件判定菱形下方
	CONDITION_NO_HEADER,			//->if流程出口为NO,末尾节点是If,则终点放在条件判定菱形开始处
	CONDITION_NO_TAIL,				//->if流程出口为NO,末尾节点不是End、If

	CONDITION_YES_EMPTY,			//->if流程出口为YES, 且If直接跟End ,则终点放在条件判定菱形上方
	CONDITION_YES_HEADER,			//->if流程出口为YES, 末尾节点是If,则终点放在条件判定菱形开始处
	CONDITION_YES_TAIL,				//->if流程出口为YES, 末尾节点不是End、If

	LOOP_NO_EMPTY,				//->loop流程出口为NO,且If直接跟End ,则终点放在条件判定菱形下方
	LOOP_NO_HEADER,				//->loop流程出口为NO, 首节点是Loop,则终点放在条件判定菱形开始处
	LOOP_NO_TAIL,				//->loop流程出口为NO, 末尾节点不是End、Loop

	LOOP_YES_EMPTY,				//->loop流程出口为YES, 且If直接跟End ,则终点放在条件判定菱形下方
	LOOP_YES_HEADER,			//->loop流程出口为YES, 末尾节点是If,则终点放在条件判定菱形开始处
	LOOP_YES_TAIL,				//->loop流程出口为YES, 末尾节点不是If、End
	
	END_CONDITION_NO_EMPTY,				//->if流程出口为NO,且If直接跟End。终点放在END图标处
	END_CONDITION_NO_HEADER,			//->if流程出口为NO,末尾节点是If,终点放在END图标处
	END_CONDITION_NO_TAIL,				//->if流程出口为NO,末尾节点不是End、If,终点放在END图标处

	END_CONDITION_YES_EMPTY,			//->if流程出口为YES, 且If直接跟End ,终点放在END图标处
	END_CONDITION_YES_HEADER,			//->if流程出口为YES, 末尾节点是If,终点放在END图标处
	END_CONDITION_YES_TAIL,				//->if流程出口为YES, 末尾节点不是End、If,终点放在END图标处
}
