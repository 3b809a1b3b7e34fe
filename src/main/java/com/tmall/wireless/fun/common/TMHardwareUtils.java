package com.tmall.wireless.fun.common;

import android.os.Build;

/**
 * 硬件信息，目前只有cpu ABI类型
 */
public class TMHardwareUtils {
    public enum CpuABI{
        ABI_ARM_DEFAULT(1),
        ABI_ARM_V7_LATER(2),
        ABI_ARM_X86(3),
        ABI_ARM_MIPS(4),
        ABI_ARM_UNKNOWN(5);

        /**
         * Codes 1 to 5 in declaration order; the field can be read only within this class.
         */
        private int abi;
        CpuABI(int i){
            abi = i;
        }
    };

    /**
     * The kind of the device's primary ABI (Build.CPU_ABI): "armeabi" is the default ARM, other
     * "arm..." ABIs are v7 or later.
     */
    public static CpuABI getCpuAbi() {
        String abi = Build.CPU_ABI == null ? "" : Build.CPU_ABI;
        if (abi.startsWith("x86")) {
            return CpuABI.ABI_ARM_X86;
        } else if (abi.startsWith("mips")) {
            return CpuABI.ABI_ARM_MIPS;
        } else if (abi.equals("armeabi")) {
            return CpuABI.ABI_ARM_DEFAULT;
        } else if (abi.startsWith("arm")) {
            return CpuABI.ABI_ARM_V7_LATER;
        }
        return CpuABI.ABI_ARM_UNKNOWN;
    }
}
