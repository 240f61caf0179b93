/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : This file sets the port registers of the pins that the Pins page assigns.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Pin.h"

void R_Pins_Create(void)
{
<#if NO_PIN_ASSIGNED>
    /* No pin function is assigned */
</#if>
<#foreach var_pin in getSubTag()>

    /* Set ${name} pin (${portpin}) */
<#if registerprefix>
    /* ${portpin} is an analog input: no port register is set */
<#else/>
    PORT.PMC${portindex} &= ${pmc_initvalue};
    PORT.PM${portindex} |= ${pm_initvalue};
<#if pfcae_opt == "OR">
    PORT.PFCAE${portindex} |= ${pfcae_value};
<#else/>
    PORT.PFCAE${portindex} &= ${pfcae_value};
</#if>
<#if pfce_opt == "OR">
    PORT.PFCE${portindex} |= ${pfce_value};
<#else/>
    PORT.PFCE${portindex} &= ${pfce_value};
</#if>
<#if pfc_opt == "OR">
    PORT.PFC${portindex} |= ${pfc_value};
<#else/>
    PORT.PFC${portindex} &= ${pfc_value};
</#if>
<#if pm_value>
    PORT.PM${portindex} &= ${pm_value};
</#if>
    PORT.PMC${portindex} |= ${pmc_value};
</#if>
</#foreach>
}
