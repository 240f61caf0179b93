/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : The task functions of ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef TASK_FUNCTION_H_
#define TASK_FUNCTION_H_

<#foreach var_object in getSubTag()>
<#if TaskCode>
void ${TaskCode}(void * pvParameters);
</#if>
</#foreach>

#endif /* TASK_FUNCTION_H_ */
