/*
 * Hashes the UTF-8 bytes of a string with SHA-1 and returns the 20-byte digest as 40 lowercase hex
 * characters; empty input or any exception yields null instead of throwing.
 */
package app.digest;

import util.StringUtils;

import java.security.MessageDigest;

public final class Sha1Hasher {

    /**
     * 将字符串执行 SHA-1 哈希后返回16进制串
     * @param input 原始字符串
     * @return 16进制小写字符串；若输入为空或出错，返回 null
     */
    public static String sha1Hex(String input) {
        try {
            // Input that StringUtils reports as empty returns null before any hashing.
            if (StringUtils.isEmpty(input)) return null;
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(input.getBytes("UTF-8"));
            byte[] hash = sha1.digest();
            StringBuilder hexBuilder = new StringBuilder();
            for (int i = 0; i < hash.length; i++) {
                // 散列结果的每个字节转化为两位16进制的小写ASCII码表示
                hexBuilder.append(String.format("%02x", hash[i]));
            }
            return hexBuilder.toString();
        } catch (Exception ex) {
        }
        return null;
    }
}
