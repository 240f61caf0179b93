/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Tool-Chain       : ${versiontarget}
* Description      : This file declares the pin setting function, the symbolic names of the pins and the pins that PIOR selects.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef PIN_H
#define PIN_H

<#foreach var_pin in getSubTag()>
<#if symbolicname>
#define ${symbolicname} (P${port}_bit.no${pin})
</#if>
<#if function>
/* ${function}: P${port}${pin}, selected by the peripheral I/O redirection register (PIOR) */
</#if>
</#foreach>

void R_Pins_Create(void);

#endif
