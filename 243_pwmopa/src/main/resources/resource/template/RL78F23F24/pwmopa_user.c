/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}

${}<#usercode "function"/>
