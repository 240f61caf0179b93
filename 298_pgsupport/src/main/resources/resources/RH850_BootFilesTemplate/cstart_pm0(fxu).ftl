; cstart.asm, created ${date}
; C start-up of PE0: stack and global pointers, then main
    .public __cstart_pe0
    .section ".text", text
__cstart_pe0:
    mov #__stack_top, sp
    mov #__gp_data, gp
    ; enable the FPU (FPU and FXU)
    stsr 5, r10, 0
    mov 0x00010000, r11
    or r11, r10
    ldsr r10, 5, 0
    jarl _main, lp
__exit_pe0:
    br __exit_pe0
