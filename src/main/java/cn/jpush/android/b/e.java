/*
 * Reacts to broadcasts for the object held in a, in two modes chosen by a.x, d.a(a.j) and a.p. In
 * the first mode it may start a Wi-Fi scan through a.s.b(). It then waits for a non-empty result
 * list or for 10 seconds, stores a.s.c() into a.z, unregisters a.n from a.j, and calls a.h()
 * unless a.x is set. In the second mode, where a.p is 2, it either schedules message 5 on a.l or,
 * when a.r is set, sets a.d and calls a.a(false). The strings it compares come from z, which the
 * static block builds once.
 */
package cn.jpush.android.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;

import cn.jpush.android.c.l;

import java.util.List;

/**
 * WIFI扫描结果广播接收器
 */
final class e extends BroadcastReceiver {

    /**
     * WIFI服务
     */
    final d a;

    /**
     * WIFI扫描结果广播接收器
     *
     * @param service WIFI服务
     */
    private e(d service) {
        this.a = service;
    }

    /**
     * Delegates to the private constructor; the byte argument is not read and only gives this
     * constructor a different signature.
     */
    e(d service, byte ignored) {
        this(service);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The scan path runs whenever a.x is false or d.a(a.j) returns false; only otherwise is
        // a.p checked.
        if (!a.x || !d.a(a.j)) {
            // The extra defaults to 4 when absent, so a missing extra never starts a scan.
            if (intent.getIntExtra(z[1], 4) == 3) {
                if (a.s.b().startScan()) {
                    long startScanTime = System.currentTimeMillis();
                    // The intent is not changed inside the loop, so this condition stays true and
                    // the loop ends only through one of the breaks.
                    while (intent.getIntExtra(z[1], 4) == 3) {
                        try {
                            List<ScanResult> wifiList = a.s.b().getScanResults();
                            if (wifiList == null || wifiList.size() == 0) {
                                // Null or empty results are fetched again without pause until more
                                // than 10000 ms have passed since startScan succeeded; then the
                                // finish steps run anyway.
                                if (System.currentTimeMillis() - startScanTime <= 10000) {
                                    continue;
                                }
                                a.z = a.s.c();
                                a.j.unregisterReceiver(a.n);
                                if (!a.x) {
                                    a.h();
                                }
                                break;
                            }
                        } catch (Exception e) {
                            l.i();
                            break;
                        }
                        // A non-empty list takes the same finish steps as the timeout.
                        a.z = a.s.c();
                        a.j.unregisterReceiver(a.n);
                        if (!a.x) {
                            a.h();
                        }
                        break;
                    }
                }
            }
        } else if (a.p == 2) {
            String action = intent.getAction();
            if (z[0].equals(action)) {
                a.l.removeMessages(5);
                // Example: if a.o was 5000 ms ago the message waits 4000 ms; if 3000 ms ago it is
                // sent at once. The removal above leaves at most one pending message 5.
                if (System.currentTimeMillis() - a.o > 4000) {
                    a.l.sendEmptyMessageDelayed(5, 4000);
                } else {
                    a.l.sendEmptyMessage(5);
                }
            } else if (a.r) {
                String action1 = intent.getAction();
                // Runs only when the action matches z[2] and the z[1] extra is 2.
                if (z[2].equals(action1) && intent.getIntExtra(z[1], 4) == 2) {
                    a.d = true;
                    a.a(false);
                    l.b();
                }
            }
        }
    }

    private static final String[] z;

    static {
        // Fills z in order. Each pass XORs temp with a key that repeats every five characters and
        // stores the result at index. States -1 and 0 advance to slots 1 and 2, and state 1 leaves
        // the loop.
        String temp = "";
        int index = 0;
        int state = -1;
        String[] result = new String[3];
        for (; ; ) {
            // 加密或解密
            char[] mStr = temp.toCharArray();
            for (int i = 0; i < mStr.length; i++) {
                final int key;
                switch (i % 5) {
                    case 0:
                        key = 96;
                        break;
                    case 1:
                        key = 44;
                        break;
                    case 2:
                        key = 6;
                        break;
                    case 3:
                        key = 47;
                        break;
                    default:
                        key = 8;
                }
                mStr[i] = (char) (mStr[i] ^ key);
            }

            String value = new String(mStr).intern();
            switch (state) {
                case 1:
                    result[index] = value;
                    break;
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
