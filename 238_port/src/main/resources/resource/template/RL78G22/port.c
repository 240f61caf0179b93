/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    PMS = ${PMS};
<#foreach var_port in getSubTag()>
<#if PortUsed == "PortUsed">
    /* PORT${n1} */
<#if PMCPIN>
<#if PMCAdefaultValue != "none">
    /* digital I/O on the used analog-capable pins (PMC reset value 0x${PMCAdefaultValue}) */
    PMC${n1} &= (uint8_t)~(<#regor PORT_BASE, PMCA0, PMCA1, PMCA2, PMCA3, PMCA4, PMCA5, PMCA6, PMCA7/>);
</#if>
</#if>
<#if PUPIN>
<#if PUExist == "hasPU" || PU4Exist == "hasPU4">
    PU${n1} = <#regor PORT_BASE, PU0, PU1, PU2, PU3, PU4, PU5, PU6, PU7/>;
</#if>
</#if>
<#if PIMPIN>
<#if PIMExist == "hasPIM">
    PIM${n1} = <#regor PORT_BASE, PIM0, PIM1, PIM2, PIM3, PIM4, PIM5, PIM6, PIM7/>;
</#if>
</#if>
<#if POMPIN>
<#if POMExist == "hasPOM">
    POM${n1} = <#regor PORT_BASE, POM0, POM1, POM2, POM3, POM4, POM5, POM6, POM7/>;
</#if>
</#if>
<#if PDIDISPIN>
<#if PDIDISExist == "hasPDIDIS">
    PDIDIS${n1} = <#regor PORT_BASE, PDIDIS0, PDIDIS1, PDIDIS2, PDIDIS3, PDIDIS4, PDIDIS5, PDIDIS6, PDIDIS7/>;
</#if>
</#if>
    P${n1} = <#regor PORT_BASE, P0, P1, P2, P3, P4, P5, P6, P7/>;
    PM${n1} = <#regor PORT_BASE, PM0, PM1, PM2, PM3, PM4, PM5, PM6, PM7/>;
</#if>
</#foreach>

    R_${ConfigurationName}_Create_UserInit();
}
