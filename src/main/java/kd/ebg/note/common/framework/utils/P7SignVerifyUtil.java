package kd.ebg.note.common.framework.utils;

public class P7SignVerifyUtil {

    public static void init() {
    }

    // 验签未实现，始终返回true
    public static boolean p7Verify(byte[] src, byte[] signData) {
        return true;
    }
}
