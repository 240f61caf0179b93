/***********************************************************************************************************************
* File Name    : ${ConfigurationName}_user.c
* Description  : User code of the PPG driver ${ConfigurationName}
***********************************************************************************************************************/
#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
