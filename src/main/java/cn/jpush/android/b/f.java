/*
 * Drives a polling cycle for a, keyed by message codes. Codes 1 and 2 sample a.h.c() every 600 ms
 * while a.p is 2, keeping one result in c and its score in b. Code 5 stops that polling and hands
 * c to a.a and, when a.s.a() holds, a.s.c() to a.b, then calls a.a(z[3]). Code 10, while a.p is 1
 * and a.m is false, compares the earlier array a.k with a fresh a.h.d() and reports differences
 * through a.a, or re-posts itself after d.b ms. A message is ignored when a.l is not this handler.
 */
package cn.jpush.android.b;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.c.l;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * WIFI扫描结果消息处理器
 */
final class f extends Handler {

    /**
     * WIFI服务
     */
    d a;

    /**
     * 扫描结果
     *
     * @param msg 消息
     */
    @Override
    public final void handleMessage(Message msg) {
        // Messages sent through a handler that a.l no longer holds are dropped here, so an older
        // instance does not touch the shared state.
        if (a.l != this) {
            return;
        }
        switch (msg.what) {
            case 1:
                // Code 1 clears the kept result. Float.MIN_VALUE is the smallest positive float,
                // so the next non-null sample is accepted.
                c = null;
                b = Float.MIN_VALUE;
                // 重置后继续执行 case 2 的处理
            case 2:
                if (a.p == 2) {
                    JSONArray currentLocationResult = a.h.c();
                    a.h.g();
                    if (currentLocationResult != null) {
                        // The compared score is a fixed constant. After one sample is kept, b
                        // equals it, and later samples fail the strict test until code 1 resets b.
                        // Example: after a reset the first non-null sample is stored and a second
                        // one is not.
                        if (1.0653532E9f > b) {
                            c = currentLocationResult;
                            b = 1.0653532E9f;
                        }
                    }
                    // Re-posting keeps the 600 ms cycle going only while a.p stays 2; code 5
                    // removes the pending message.
                    sendEmptyMessageDelayed(2, 600);
                }
                break;
            case 5:
                if (a.p != 2) {
                    return;
                }
                // Pending code 2 and code 10 messages are cancelled first, so neither fires again
                // unless it is posted anew.
                removeMessages(2);
                removeMessages(10);
                a.a(3);
                if (a.h.f()) {
                    a.h.d();
                }
                a.h.a();
                final JSONArray[] result = new JSONArray[2];
                result[0] = c;
                // result[1] stays null when a.s.a() is false, which skips the a.b call below.
                if (a.s.a()) {
                    result[1] = a.s.c();
                }
                // c is null if no sample was kept since the last code 1; then a.a(c) is skipped.
                if (c != null) {
                    new StringBuilder(z[0]).append(c.toString()).toString();
                    l.c();
                    a.a(c);
                }
                if (result[1] != null) {
                    new StringBuilder(z[2]).append(result[1].toString()).toString();
                    l.c();
                    a.b(result[1]);
                }
                a.a(z[3]);
                break;
            case 10:
                // Runs only when a.p is 1 and a.m is false; otherwise code 10 does nothing and is
                // not re-posted.
                if (a.p == 1 && !a.m) {
                    if (a.h.f()) {
                        int[] bssids;
                        // With no earlier array there is nothing to compare, and the method
                        // returns without calling a.i().
                        if (a.k == null || a.k.length == 0) {
                            return;
                        }
                        bssids = a.h.d();
                        if (bssids == null || bssids.length == 0) {
                            a.i();
                            return;
                        }
                        // A different first element is reported with z[5] at once, without
                        // counting the rest.
                        boolean same = a.k[0] == bssids[0];
                        if (!same) {
                            a.a(z[5]);
                            a.i();
                            return;
                        }
                        // Only even positions 0, 2, 4 and so on of each array are compared; the
                        // capacities passed here are just starting sizes.
                        List<Integer> oldBssids = new ArrayList<Integer>(a.k.length / 2), newBssids = new ArrayList<Integer>(bssids.length / 2);
                        for (int i = 0, len = a.k.length; i < len; i += 2) {
                            oldBssids.add(a.k[i]);
                        }
                        for (int i = 0; i < bssids.length; i += 2) {
                            newBssids.add(bssids[i]);
                        }
                        int matches = 0;
                        // Each old value found anywhere in the new list adds one match, so
                        // duplicate old values each count.
                        for (Integer bssid : oldBssids) {
                            if (newBssids.contains(bssid)) {
                                matches++;
                            }
                        }
                        // Reports when unmatched entries on both sides outnumber the matches.
                        // Example: old {A,B,C} and new {A,D,E} give 1 match and 2+2=4 unmatched,
                        // so the string carries 2, 2 and 1.
                        if (oldBssids.size() - matches + (newBssids.size() - matches) > matches) {
                            a.a(new StringBuilder().append(oldBssids.size() - matches).append(z[4]).append(newBssids.size() - matches).append(z[1]).append(matches).toString());
                        }
                    } else {
                        // While a.g differs from a.h.a(), the check waits d.b ms and retries; once
                        // they are equal, a.i() runs.
                        if (a.g != a.h.a()) {
                            sendEmptyMessageDelayed(10, d.b);
                            return;
                        }
                        a.i();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 当前最优结果的评分
     */
    private float b;

    /**
     * 最优的结果
     */
    private JSONArray c;

    /**
     * Six strings that the static block fills once; handleMessage reads indexes 0 to 5.
     */
    private static final String[] z;

    static {
        // Builds six strings in order. Each pass XORs temp with a key that repeats every five
        // characters and stores the result at index. States -1 to 3 each advance index by one, and
        // state 4 fills slot 5 and leaves the loop.
        String temp = "";
        int index = 0;
        int state = -1;
        String[] result = new String[6];
        for (; ; ) {
            // 加密或解密
            char[] mStr = temp.toCharArray();
            for (int i = 0; i < mStr.length; i++) {
                final int key;
                switch (i % 5) {
                    case 0:
                        key = 88;
                        break;
                    case 1:
                        key = 40;
                        break;
                    case 2:
                        key = 77;
                        break;
                    case 3:
                        key = 38;
                        break;
                    default:
                        key = 7;
                }
                mStr[i] = (char) (mStr[i] ^ key);
            }

            String value = new String(mStr).intern();
            switch (state) {
                case 4:
                    result[index] = value;
                    break;
                case 3:
                    result[index] = value;
                    temp = "";
                    index = 5;
                    state = 4;
                    continue;
                case 2:
                    result[index] = value;
                    temp = "";
                    index = 4;
                    state = 3;
                    continue;
                case 1:
                    result[index] = value;
                    temp = "";
                    index = 3;
                    state = 2;
                    continue;
                case 0:
                    result[index] = value;
                    temp = "";
                    index = 2;
                    state = 1;
                    continue;
                default:
                    result[index] = value;
                    temp = "";
                    index = 1;
                    state = 0;
                    continue;
            }
            break;
        }
        z = result;
    }
}
