/*
 * Converts text to toneless, lower-case pinyin one char at a time. A Chinese character is replaced
 * by its first reading, and any other char is copied unchanged, so "资产A" becomes "zichanA".
 */
package com.jl.common.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese to pinyin.
 */
public class Pinyin {

    /**
     * Full pinyin without tones, lower case ("ü" as "v"); characters that are not Chinese are
     * kept as they are. Example: "资产A" gives "zichanA".
     */
    public static String getPingYin(String src) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        try {
            for (char c : src.toCharArray()) {
                // Only chars in the range U+4E00..U+9FA5 are looked up. Anything else gives null
                // and falls through to the else branch below. A null src throws
                // NullPointerException at toCharArray.
                String[] py = Character.toString(c).matches("[\\u4E00-\\u9FA5]")
                        ? PinyinHelper.toHanyuPinyinStringArray(c, format) : null;
                if (py != null && py.length > 0) {
                    // A character with several readings returns them all. Only the first is used,
                    // so the output may not match the reading in context.
                    sb.append(py[0]);
                } else {
                    sb.append(c);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // The format above does not combine tone marks with V, so this exception is not
            // expected. It is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
