/*
 * Signs data of type T, optionally saving it as well, and checks it through validate or
 * validateStrict.
 */
package kd.ebg.note.common.core.security;

public interface Signer<T> {
    /**
     * 对数据进行签名
     */
    String sign(T data);

    /**
     * 对所签数据, 右进行持久化保存
     */
    String signAndSave(T data);

    /**
     * 对所签数据进行校验
     */
    boolean validate(T data);

    /**
     * 对数据进行签名, 校验获取到的签名与本地对数据进行签名计算的签名是否一致
     */
    boolean validateStrict(T data);
}
