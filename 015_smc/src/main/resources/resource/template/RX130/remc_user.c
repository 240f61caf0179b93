/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}

#pragma interrupt r_${ConfigurationName}_remci${n0}_interrupt(vect=VECT(REMC${n0}, REMCI${n0}))
static void r_${ConfigurationName}_remci${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_remci" + n0 + "_interrupt"/>
}
