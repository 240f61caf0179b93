/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : This file sets the port control register of the pins that the Pins page assigns.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Pin.h"

void R_Pins_Create(void)
{
<#if NO_PIN_ASSIGNED>
    /* No pin function is assigned */
</#if>
<#if !NO_PIN_ASSIGNED>
    /* Enable writing to the port registers */
    PORT.PKCPROT = _PORT_PKCPROT_ENABLE_WRITE;
</#if>
<#foreach var_pin in getSubTag()>

    /* Set ${name} pin (${portpin}) */
<#if protectflag == "true">
    PORT.PWE |= (1UL << ${pweindex}U);
</#if>
<#if registerprefix>
    ${portprefixname}.${registerprefix}PCR${pcrindex} = ${pcr_value};
<#else/>
    ${portprefixname}.PCR${pcrindex} = ${pcr_value};
</#if>
</#foreach>
<#if !NO_PIN_ASSIGNED>

    /* Disable writing to the port registers */
    PORT.PWE = 0UL;
    PORT.PKCPROT = _PORT_PKCPROT_DISABLE_WRITE;
</#if>
}
