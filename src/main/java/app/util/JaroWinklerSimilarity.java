package app.util;

/**
 * Jaro-Winkler similarity of two strings: 1.0 for equal strings, 0.0 for strings with no common
 * characters. A common prefix of up to four characters raises the score.
 */
public class JaroWinklerSimilarity {

    private static final double PREFIX_SCALE = 0.1;

    public double similarity(String first, String second) {
        if (first.equals(second)) {
            return 1.0;
        }
        double jaro = jaro(first, second);
        int prefix = 0;
        while (prefix < Math.min(4, Math.min(first.length(), second.length()))
                && first.charAt(prefix) == second.charAt(prefix)) {
            prefix++;
        }
        return jaro + prefix * PREFIX_SCALE * (1.0 - jaro);
    }

    private static double jaro(String first, String second) {
        if (first.isEmpty() || second.isEmpty()) {
            return 0.0;
        }
        // Characters match when equal and no further apart than half the longer length, less one.
        int window = Math.max(0, Math.max(first.length(), second.length()) / 2 - 1);
        boolean[] firstMatched = new boolean[first.length()];
        boolean[] secondMatched = new boolean[second.length()];
        int matches = 0;
        for (int i = 0; i < first.length(); i++) {
            int end = Math.min(second.length() - 1, i + window);
            for (int j = Math.max(0, i - window); j <= end; j++) {
                if (!secondMatched[j] && first.charAt(i) == second.charAt(j)) {
                    firstMatched[i] = true;
                    secondMatched[j] = true;
                    matches++;
                    break;
                }
            }
        }
        if (matches == 0) {
            return 0.0;
        }
        // Half the matched characters that stand in a different order.
        int outOfOrder = 0;
        int j = 0;
        for (int i = 0; i < first.length(); i++) {
            if (firstMatched[i]) {
                while (!secondMatched[j]) {
                    j++;
                }
                if (first.charAt(i) != second.charAt(j)) {
                    outOfOrder++;
                }
                j++;
            }
        }
        double m = matches;
        return (m / first.length() + m / second.length() + (m - outOfOrder / 2.0) / m) / 3.0;
    }
}
