/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
<#foreach var_port in getSubTag()>
<#if PortUsed == "PortUsed">
    /* PORT${n1}: output data, output type, pull-up, drive capacity and direction */
    PORT${n1}.PODR.BYTE = <#regor PORT_BASE, PODR0, PODR1, PODR2, PODR3, PODR4, PODR5, PODR6, PODR7/>;
<#if ODR0 || ODR1 || ODR2 || ODR3>
    PORT${n1}.ODR0.BYTE = <#regor PORT_BASE, ODR0, ODR1, ODR2, ODR3/>;
</#if>
<#if ODR4 || ODR5 || ODR6 || ODR7>
    PORT${n1}.ODR1.BYTE = <#regor PORT_BASE, ODR4, ODR5, ODR6, ODR7/>;
</#if>
<#if PCR0 || PCR1 || PCR2 || PCR3 || PCR4 || PCR5 || PCR6 || PCR7>
    PORT${n1}.PCR.BYTE = <#regor PORT_BASE, PCR0, PCR1, PCR2, PCR3, PCR4, PCR5, PCR6, PCR7/>;
</#if>
<#if HIDRV0 || HIDRV1 || HIDRV2 || HIDRV3 || HIDRV4 || HIDRV5 || HIDRV6 || HIDRV7>
    PORT${n1}.DSCR.BYTE = <#regor PORT_BASE, HIDRV0, HIDRV1, HIDRV2, HIDRV3, HIDRV4, HIDRV5, HIDRV6, HIDRV7/>;
</#if>
<#if HISPD0 || HISPD1 || HISPD2 || HISPD3 || HISPD4 || HISPD5 || HISPD6 || HISPD7>
    PORT${n1}.DSCR2.BYTE = <#regor PORT_BASE, HISPD0, HISPD1, HISPD2, HISPD3, HISPD4, HISPD5, HISPD6, HISPD7/>;
</#if>
    PORT${n1}.PDR.BYTE = <#regor PORT_BASE, PDR_DEFAULT, PDR0, PDR1, PDR2, PDR3, PDR4, PDR5, PDR6, PDR7/>;

</#if>
</#foreach>
<#if UnusedPinsCode>
${UnusedPinsCode}
</#if>
    R_${ConfigurationName}_Create_UserInit();
}
