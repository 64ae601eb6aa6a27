package com.norravex.uitls;

/**
 * Finds emoji (characters outside the ranges ordinary text uses) in input.
 */
public class ContainsEmojiUtils {

    public static boolean containsEmoji(String source) {
        if (source == null) return false;
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            boolean plain = c == 0x0 || c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF)
                    || (c >= 0xE000 && c <= 0xFFFD);
            if (!plain) return true;
        }
        return false;
    }
}
