// Part of the firebase-database stand-in (firebase-database is served by no registry here): makes
// the 20-character keys of DatabaseReference.push(): 8 characters of the time in milliseconds, then
// 12 random characters, all from an alphabet in ASCII order, so keys sort by creation time. Within
// one millisecond the random part is incremented so later keys still sort after earlier ones.
package com.google.firebase.database;

import java.security.SecureRandom;

final class PushIdGenerator {

    private static final String ALPHABET =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int[] lastRandom = new int[12];
    private static long lastTime = -1;

    private PushIdGenerator() {
    }

    static synchronized String next() {
        long now = System.currentTimeMillis();
        if (now == lastTime) {
            int i = lastRandom.length - 1;
            while (i >= 0 && lastRandom[i] == ALPHABET.length() - 1) {
                lastRandom[i] = 0;
                i--;
            }
            if (i >= 0) lastRandom[i]++;
        } else {
            for (int i = 0; i < lastRandom.length; i++) {
                lastRandom[i] = RANDOM.nextInt(ALPHABET.length());
            }
            lastTime = now;
        }
        char[] id = new char[20];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            id[i] = ALPHABET.charAt((int) (time % 64));
            time /= 64;
        }
        for (int i = 0; i < 12; i++) {
            id[8 + i] = ALPHABET.charAt(lastRandom[i]);
        }
        return new String(id);
    }
}
