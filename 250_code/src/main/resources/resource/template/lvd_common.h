/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the voltage detector (LVD).
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef LVD_COMMON_H
#define LVD_COMMON_H

#include "r_cg_lvd.h"

<#foreach var_vector in getSubTag()>
<#if function == "r_lvd_interrupt">
/* INTLVI, shared by LVD0 and LVD1: vector ${intAdress} */
void r_lvd_interrupt(void);
</#if>
</#foreach>

${}<#usercode "function"/>

#endif
