/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
<#if OutputCurrentUsed == "PortmOutputCurrent" && CCDE != "Disable">
    volatile uint32_t w_count;
</#if>
<#foreach var_port in getSubTag()>
<#if PortmUsed == "PortmUsed">
    /* PORT${n1}: pin function settings (PCR, NCODR, EOFR; PMR = 0, general I/O) */
<#if PortmPullup == "PortmPullup" || PortmNCH == "PortmNCH" || PortmEdgeDetect == "PortmEdgeDetect">
<#if PFS00>
    R_PFS->${PFS00}PFS = <#regor PORT_BASE, PCR00, NCODR00, EOFR00/>;
</#if>
<#if PFS01>
    R_PFS->${PFS01}PFS = <#regor PORT_BASE, PCR01, NCODR01, EOFR01/>;
</#if>
<#if PFS02>
    R_PFS->${PFS02}PFS = <#regor PORT_BASE, PCR02, NCODR02, EOFR02/>;
</#if>
<#if PFS03>
    R_PFS->${PFS03}PFS = <#regor PORT_BASE, PCR03, NCODR03, EOFR03/>;
</#if>
<#if PFS04>
    R_PFS->${PFS04}PFS = <#regor PORT_BASE, PCR04, NCODR04, EOFR04/>;
</#if>
<#if PFS05>
    R_PFS->${PFS05}PFS = <#regor PORT_BASE, PCR05, NCODR05, EOFR05/>;
</#if>
<#if PFS06>
    R_PFS->${PFS06}PFS = <#regor PORT_BASE, PCR06, NCODR06, EOFR06/>;
</#if>
<#if PFS07>
    R_PFS->${PFS07}PFS = <#regor PORT_BASE, PCR07, NCODR07, EOFR07/>;
</#if>
<#if PFS08>
    R_PFS->${PFS08}PFS = <#regor PORT_BASE, PCR08, NCODR08, EOFR08/>;
</#if>
<#if PFS09>
    R_PFS->${PFS09}PFS = <#regor PORT_BASE, PCR09, NCODR09, EOFR09/>;
</#if>
<#if PFS10>
    R_PFS->${PFS10}PFS = <#regor PORT_BASE, PCR10, NCODR10, EOFR10/>;
</#if>
<#if PFS11>
    R_PFS->${PFS11}PFS = <#regor PORT_BASE, PCR11, NCODR11, EOFR11/>;
</#if>
<#if PFS12>
    R_PFS->${PFS12}PFS = <#regor PORT_BASE, PCR12, NCODR12, EOFR12/>;
</#if>
<#if PFS13>
    R_PFS->${PFS13}PFS = <#regor PORT_BASE, PCR13, NCODR13, EOFR13/>;
</#if>
<#if PFS14>
    R_PFS->${PFS14}PFS = <#regor PORT_BASE, PCR14, NCODR14, EOFR14/>;
</#if>
<#if PFS15>
    R_PFS->${PFS15}PFS = <#regor PORT_BASE, PCR15, NCODR15, EOFR15/>;
</#if>
</#if>
<#if PortmOut1 == "PortmOut1">
    R_PORT${n1}->PODR = <#regor PORT_BASE, PODR00, PODR01, PODR02, PODR03, PODR04, PODR05, PODR06, PODR07, PODR08, PODR09, PODR10, PODR11, PODR12, PODR13, PODR14, PODR15/>;
</#if>
    R_PORT${n1}->PDR = <#regor PORT_BASE, PDR00, PDR01, PDR02, PDR03, PDR04, PDR05, PDR06, PDR07, PDR08, PDR09, PDR10, PDR11, PDR12, PDR13, PDR14, PDR15/>;
<#if PortmELCOutputHigh == "PortmELCOutput">
    R_PORT${n1}->EOSR = <#regor PORT_BASE, EOSR00, EOSR01, EOSR02, EOSR03, EOSR04, EOSR05, EOSR06, EOSR07, EOSR08, EOSR09, EOSR10, EOSR11, EOSR12, EOSR13, EOSR14, EOSR15/>;
</#if>
<#if PortmELCOutputLow == "PortmELCOutput">
    R_PORT${n1}->EORR = <#regor PORT_BASE, EORR00, EORR01, EORR02, EORR03, EORR04, EORR05, EORR06, EORR07, EORR08, EORR09, EORR10, EORR11, EORR12, EORR13, EORR14, EORR15/>;
</#if>
</#if>
<#if PortmOutputCurrent == "PortmOutputCurrent">
<#if CCS00>
    /* ${CCDE00} */
    R_PORT_CC->P${n1}00CCS = ${CCS00};
</#if>
<#if CCS02>
    /* ${CCDE02} */
    R_PORT_CC->P${n1}02CCS = ${CCS02};
</#if>
<#if CCS03>
    /* ${CCDE03} */
    R_PORT_CC->P${n1}03CCS = ${CCS03};
</#if>
</#if>
</#foreach>
<#if PMR_P300 == "Enable">
    /* P300 is not used: PMR keeps its reset value (peripheral mode) */
    R_PFS->P300PFS_b.PMR = 1U;
</#if>
<#if PMR_P302 == "Enable">
    /* P302 is not used: PMR keeps its reset value (peripheral mode) */
    R_PFS->P302PFS_b.PMR = 1U;
</#if>
<#if PMR_P303 == "Enable">
    /* P303 is not used: PMR keeps its reset value (peripheral mode) */
    R_PFS->P303PFS_b.PMR = 1U;
</#if>
<#if PMR_P304 == "Enable">
    /* P304 is not used: PMR keeps its reset value (peripheral mode) */
    R_PFS->P304PFS_b.PMR = 1U;
</#if>
<#if OutputCurrentUsed == "PortmOutputCurrent" && CCDE != "Disable">
    /* Output current control */
    R_PORT_CC->CCTRM = ${CCTRM};
    R_PORT_CC->CCDE = ${CCDE};

    for (w_count = 0UL; w_count < _${ConfigurationName}_WAIT_COUNT_10US; w_count++)
    {
        /* wait 10 us for the output current to stabilize */
    }
</#if>

    R_${ConfigurationName}_Create_UserInit();
}
