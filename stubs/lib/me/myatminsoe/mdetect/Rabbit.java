/*
 * Stand-in for the mdetect library's Rabbit converter (me.myatminsoe), which no reachable
 * registry serves. Written here from the Unicode and Zawgyi code charts of the Myanmar block:
 * only the two calls the app makes.
 */
package me.myatminsoe.mdetect;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts Myanmar text between Unicode and Zawgyi. Zawgyi stores a syllable in visual order (the
 * vowel sign E and medial RA before the consonant) and gives the medials, the asat and the stacked
 * consonants other code points; text outside the Myanmar block is left as it is.
 */
public class Rabbit {

    /** Consonants that stack under another one, and the precomposed Zawgyi codes of the stacks. */
    private static final String STACK_UNI = "\u1000\u1001\u1002\u1003\u1005\u1006\u1007\u1008\u100B\u100C\u100F\u1010"
            + "\u1011\u1012\u1013\u1014\u1015\u1016\u1017\u1018\u1019\u101C\u1006\u1010\u1011";
    private static final String STACK_ZG = "\u1060\u1061\u1062\u1063\u1065\u1066\u1068\u1069\u106C\u106D\u1070\u1071"
            + "\u1073\u1075\u1076\u1077\u1078\u1079\u107A\u107B\u107C\u1085\u1067\u1072\u1074";

    /** Kinzi, consonant, stacked consonant, medials YA RA WA HA, vowel sign E: Unicode order. */
    private static final Pattern UNI_SYLLABLE = Pattern.compile(
            "(\u1004\u103A\u1039)?([\u1000-\u1025\u1027-\u102A\u103F])(\u1039[" + STACK_UNI + "])?(\u103B)?(\u103C)?(\u103D)?(\u103E)?(\u1031)?");

    /** Vowel sign E, medial RA, consonant, kinzi, stacked consonant, medials YA WA HA: Zawgyi order. */
    private static final Pattern ZG_SYLLABLE = Pattern.compile(
            "(\u1031)?([\u103B\u107E-\u1084])?([\u1000-\u102A\u103F\u1086\u108F\u1090\u106A\u106B])([\u1064\u108B-\u108D])?"
                    + "([" + STACK_ZG + "])?([\u103A\u107D])?([\u103C\u108A])?([\u103D\u1087-\u1089])?");

    public static String uni2zg(String input) {
        if (input == null) {
            return null;
        }
        String text = input.replace("\u104E\u1004\u103A\u1038", "\u104E");
        StringBuilder out = new StringBuilder();
        Matcher m = UNI_SYLLABLE.matcher(text);
        int last = 0;
        while (m.find()) {
            appendUniChars(out, text, last, m.start());
            if (m.group(8) != null) out.append('\u1031');
            if (m.group(5) != null) out.append('\u103B');
            out.append(m.group(2));
            if (m.group(1) != null) out.append('\u1064');
            if (m.group(3) != null) out.append(STACK_ZG.charAt(STACK_UNI.indexOf(m.group(3).charAt(1))));
            if (m.group(4) != null) out.append('\u103A');
            if (m.group(6) != null) out.append('\u103C');
            if (m.group(7) != null) out.append('\u103D');
            last = m.end();
        }
        appendUniChars(out, text, last, text.length());
        return out.toString();
    }

    public static String zg2uni(String input) {
        if (input == null) {
            return null;
        }
        String text = input.replace("\u1025\u102E", "\u1026");
        StringBuilder out = new StringBuilder();
        Matcher m = ZG_SYLLABLE.matcher(text);
        int last = 0;
        while (m.find()) {
            appendZgChars(out, text, last, m.start());
            String kinzi = m.group(4);
            if (kinzi != null) out.append("\u1004\u103A\u1039");
            out.append(zgChar(m.group(3).charAt(0)));
            if (m.group(5) != null) out.append(zgChar(m.group(5).charAt(0)));
            if (m.group(6) != null) out.append('\u103B');
            if (m.group(2) != null) out.append('\u103C');
            if (m.group(7) != null) out.append(zgChar(m.group(7).charAt(0)));
            String ha = m.group(8) == null ? "" : zgChar(m.group(8).charAt(0));
            // a medial HA joined with a vowel sign U or UU: the vowel goes after the vowel sign E
            out.append(ha.isEmpty() ? "" : ha.substring(0, 1));
            if (m.group(1) != null) out.append('\u1031');
            out.append(ha.length() > 1 ? ha.substring(1) : "");
            if (kinzi != null && kinzi.charAt(0) != '\u1064') out.append("\u102D\u102E\u1036".charAt(kinzi.charAt(0) - '\u108B'));
            last = m.end();
        }
        appendZgChars(out, text, last, text.length());
        // Unicode keeps the dot below before the asat
        return out.toString().replace("\u103A\u1037", "\u1037\u103A");
    }

    private static void appendUniChars(StringBuilder out, String text, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\u103A': out.append('\u1039'); break;
                case '\u103B': out.append('\u103A'); break;
                case '\u103C': out.append('\u103B'); break;
                case '\u103D': out.append('\u103C'); break;
                case '\u103E': out.append('\u103D'); break;
                case '\u1026': out.append("\u1025\u102E"); break;
                default: out.append(c);
            }
        }
    }

    private static void appendZgChars(StringBuilder out, String text, int start, int end) {
        for (int i = start; i < end; i++) {
            out.append(zgChar(text.charAt(i)));
        }
    }

    /** The Unicode text of one Zawgyi code point. */
    private static String zgChar(char c) {
        int stack = STACK_ZG.indexOf(c);
        if (stack >= 0) {
            return "\u1039" + STACK_UNI.charAt(stack);
        }
        if (c >= '\u107E' && c <= '\u1084') {
            return "\u103C";
        }
        switch (c) {
            case '\u1039': return "\u103A";
            case '\u103A': case '\u107D': return "\u103B";
            case '\u103B': return "\u103C";
            case '\u103C': return "\u103D";
            case '\u103D': case '\u1087': return "\u103E";
            case '\u108A': return "\u103D\u103E";
            case '\u1088': return "\u103E\u102F";
            case '\u1089': return "\u103E\u1030";
            case '\u1033': return "\u102F";
            case '\u1034': return "\u1030";
            case '\u1094': case '\u1095': return "\u1037";
            case '\u108E': return "\u102D\u1036";
            case '\u105A': return "\u102B\u103A";
            case '\u104E': return "\u104E\u1004\u103A\u1038";
            case '\u1064': return "\u1004\u103A\u1039";
            case '\u1086': return "\u103F";
            case '\u108F': return "\u1014";
            case '\u1090': return "\u101B";
            case '\u106A': return "\u1009";
            case '\u106B': return "\u100A";
            case '\u106E': return "\u100D\u1039\u100D";
            case '\u106F': return "\u100D\u1039\u100E";
            case '\u1091': return "\u100F\u1039\u100D";
            case '\u1092': return "\u100B\u1039\u100C";
            case '\u1097': return "\u100B\u1039\u100B";
            default: return String.valueOf(c);
        }
    }
}
