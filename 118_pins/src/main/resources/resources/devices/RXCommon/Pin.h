/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Tool-Chain       : ${versiontarget}
* Description      : This file declares the pin setting function and the symbolic names of the pins.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef PIN_H
#define PIN_H

<#if HAS_SYMBOLIC_NAME>
<#foreach var_pin in getSubTag()>
#define ${symbolicname} (PORT${port}.PODR.BIT.B${pin})
</#foreach>

</#if>
void R_Pins_Create(void);

#endif
